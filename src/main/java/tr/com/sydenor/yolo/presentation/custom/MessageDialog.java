/*
 * Non-cancelable alert dialog that shows a title, a message and an OK button from its own layout.
 * The setters only store values. onCreate, which runs when the dialog is first shown, copies them
 * into the views, so they must be set before show. OK dismisses the dialog first and then calls
 * the optional listener.
 */
package tr.com.sydenor.yolo.presentation.custom;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import tr.com.sydenor.yolo.R;

@SuppressWarnings("unused")
public class MessageDialog extends AlertDialog {

    private String title;
    private String message;
    private View.OnClickListener onOkClickListener;
    private int titleColor;
    private int messageColor;

    public MessageDialog(@NonNull Context context) {
        super(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_message, null);
        setContentView(view);
        // The back key and outside touches do not close the dialog; only OK does.
        setCancelable(false);

        TextView titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        titleTextView.setText(title);

        // A colour of 0 counts as unset, so the layout's colour stays and fully transparent cannot
        // be requested.
        if (titleColor != 0) {
            titleTextView.setTextColor(titleColor);
        }

        TextView messageTextView = (TextView) view.findViewById(R.id.messageTextView);
        messageTextView.setText(message);

        if (messageColor != 0) {
            messageTextView.setTextColor(messageColor);
        }

        TextView okTextView = (TextView) view.findViewById(R.id.okTextView);
        okTextView.setOnClickListener(v -> {
            dismiss();

            if (onOkClickListener != null) {
                onOkClickListener.onClick(v);
            }
        });
    }

    /**
     * For a String argument this overload is chosen over Dialog's setTitle(CharSequence), so the
     * value is only stored for onCreate.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnOkClickListener(View.OnClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setMessageColor(int messageColor) {
        this.messageColor = messageColor;
    }
}
