/*
 * Links the card form's inputs to the fragment. The card number uses the custom CreditCardEditText
 * type, while expiry, CVC and holder name are plain EditTexts. The save button's clicks reach
 * saveButtonOnClick through a debouncing listener, so a fast double tap saves once.
 */
package tr.com.sydenor.yolo.presentation.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.CreditCardEditText;

/**
 * Binds EditCardFragment's views and wires the Save click; unbind() clears them and may run only
 * once.
 */
public class EditCardFragment_ViewBinding implements Unbinder {
  private EditCardFragment target;

  /**
   * Held so unbind can take the listener off the same save button.
   */
  private View view2131230781;

  @UiThread
  public EditCardFragment_ViewBinding(final EditCardFragment target, View source) {
    this.target = target;

    View view;
    // The cast is checked: a plain EditText under et_card_number makes this throw.
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", CreditCardEditText.class);
    target.etExpDate = Utils.findRequiredViewAsType(source, R.id.et_exp_date, "field 'etExpDate'", EditText.class);
    target.etCvc = Utils.findRequiredViewAsType(source, R.id.et_cvc, "field 'etCvc'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etHolderName = Utils.findRequiredViewAsType(source, R.id.et_holder_name, "field 'etHolderName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveButtonOnClick'");
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveButtonOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCardFragment target = this.target;
    // target is null only after a previous unbind, and this call refuses to run a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNumber = null;
    target.etExpDate = null;
    target.etCvc = null;
    target.toolbar = null;
    target.etHolderName = null;

    view2131230781.setOnClickListener(null);
    view2131230781 = null;
  }
}
