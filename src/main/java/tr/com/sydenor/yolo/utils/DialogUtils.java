package tr.com.sydenor.yolo.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.MessageDialog;

/**
 * Shows MessageDialog, the app's one-button message box.
 */
public class DialogUtils {

    public static void showMessageDialog(Context context, String title, String message) {
        showMessageDialog(context, title, message, 0, 0);
    }

    /**
     * The colours are colour values, not resource ids; 0 keeps the layout's own colour, as in
     * MessageDialog. The background colour fills the dialog window, the action colour is the text
     * colour of the OK button.
     */
    public static void showMessageDialog(Context context, String title, String message,
                                         int backgroundColor, int actionButtonColor) {
        MessageDialog messageDialog = new MessageDialog(context);
        messageDialog.setTitle(title);
        messageDialog.setMessage(message);
        // show() runs the dialog's onCreate, which builds its content, so the OK button can only
        // be coloured after it.
        messageDialog.show();

        if (backgroundColor != 0 && messageDialog.getWindow() != null) {
            messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        }

        if (actionButtonColor != 0) {
            TextView okTextView = (TextView) messageDialog.findViewById(R.id.okTextView);
            if (okTextView != null) {
                okTextView.setTextColor(actionButtonColor);
            }
        }
    }
}
