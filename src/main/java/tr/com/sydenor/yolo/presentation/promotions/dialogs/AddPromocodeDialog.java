/*
 * A dialog for typing a promo code. onCreate removes the title bar, inflates
 * dialog_bottom_add_promotion, finds the code field and the Add and Cancel buttons, and then wires
 * them. Add passes the field's text to an OnPromocodeAddButtonClickListener, and Cancel dismisses
 * the dialog. A text watcher keeps Add enabled and fully opaque only while the trimmed text is
 * non-empty. onStart stretches the window to full width, with its height fitting the content.
 */
package tr.com.sydenor.yolo.presentation.promotions.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import tr.com.sydenor.yolo.R;

public class AddPromocodeDialog extends Dialog {

    private EditText etPromocode;
    private Button btnAdd;
    private Button btnCancel;
    private OnPromocodeAddButtonClickListener onPromocodeAddButtonClickListener;


    public AddPromocodeDialog(@NonNull Context context) {
        super(context);
    }

    public AddPromocodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AddPromocodeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_add_promotion);

        initViews();
        initListeners();
    }

    private void initViews() {
        etPromocode = findViewById(R.id.promotionEditText);
        btnAdd = findViewById(R.id.addButton);
        btnCancel = findViewById(R.id.cancelButton);
    }

    private void initListeners() {
        // The listener is checked only once, here. A listener set after onCreate has run leaves
        // Add without a click handler.
        if (onPromocodeAddButtonClickListener != null) {
            btnAdd.setOnClickListener(view -> {
                onPromocodeAddButtonClickListener.onPromocodeAddButtonClick(etPromocode.getText().toString());
            });
        }

        btnCancel.setOnClickListener(view -> dismiss());

        etPromocode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Because the text is trimmed, input such as "   " disables Add and shows it at
                // half opacity. The watcher only reacts to edits, so Add's state before the first
                // keystroke comes from the layout.
                if (!charSequence.toString().trim().isEmpty()) {
                    btnAdd.setEnabled(true);
                    btnAdd.setAlpha(1.0f);
                } else {
                    btnAdd.setEnabled(false);
                    btnAdd.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void setOnPromocodeAddButtonClickListener(OnPromocodeAddButtonClickListener onPromocodeAddButtonClickListener) {
        this.onPromocodeAddButtonClickListener = onPromocodeAddButtonClickListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, after the window exists, so the size is applied every time the dialog
        // is shown.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnPromocodeAddButtonClickListener {
        void onPromocodeAddButtonClick(String promoCode);
    }
}
