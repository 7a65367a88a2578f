package tr.com.sydenor.yolo.presentation.custom.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog that hangs from the top edge of the screen across its full width, the top-side
 * counterpart of a bottom sheet. A tap outside or Back closes it.
 */
public class TopSheetDialog extends AppCompatDialog {

    public TopSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        // The sheet has its own content and no title bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
