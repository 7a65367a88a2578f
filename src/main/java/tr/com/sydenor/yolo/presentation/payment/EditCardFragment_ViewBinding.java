package tr.com.sydenor.yolo.presentation.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.CreditCardEditText;

/**
 * Binds EditCardFragment's views; unbind() clears them and may run only once.
 */
public class EditCardFragment_ViewBinding implements Unbinder {
  private EditCardFragment target;

  @UiThread
  public EditCardFragment_ViewBinding(EditCardFragment target, View source) {
    this.target = target;

    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", CreditCardEditText.class);
    target.etExpDate = Utils.findRequiredViewAsType(source, R.id.et_exp_date, "field 'etExpDate'", EditText.class);
    target.etCvc = Utils.findRequiredViewAsType(source, R.id.et_cvc, "field 'etCvc'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNumber = null;
    target.etExpDate = null;
    target.etCvc = null;
    target.toolbar = null;
  }
}
