// Stand-in for the Crisp chat SDK (no chat service here): a fragment that shows the user and session data set on Crisp.
package im.crisp.sdk.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

import im.crisp.sdk.Crisp;

/**
 * There is no chat; its view is a plain TextView listing the user's name, e-mail and phone, the
 * session data and the segments, as they were when the view was made.
 */
public class CrispFragment extends Fragment {

    public CrispFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(inflater.getContext());
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(describe());
        return textView;
    }

    private static String describe() {
        StringBuilder text = new StringBuilder("Crisp chat\n");
        text.append("Name: ").append(orEmpty(Crisp.User.getNickname())).append('\n');
        text.append("E-mail: ").append(orEmpty(Crisp.User.getEmail())).append('\n');
        text.append("Phone: ").append(orEmpty(Crisp.User.getPhone())).append('\n');
        for (Map.Entry<String, String> entry : Crisp.Session.getData().entrySet()) {
            text.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        text.append("Segments: ").append(TextUtils.join(", ", Crisp.Session.getSegments()));
        return text.toString();
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }
}
