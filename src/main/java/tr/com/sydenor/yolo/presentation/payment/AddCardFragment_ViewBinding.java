/*
 * Binds the fragment's annotated fields to views in the given layout and wires the save button's
 * click, and unbind undoes all of it. Each lookup fails with the field's name in its message if
 * the view is missing or has the wrong type. The constructor needs the inflated layout. unbind may
 * run only once, since a second call finds target cleared and throws.
 */
package tr.com.sydenor.yolo.presentation.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.CreditCardEditText;

public class AddCardFragment_ViewBinding implements Unbinder {
  private AddCardFragment target;

  /**
   * Kept so that unbind removes the click listener from the same view it was set on.
   */
  private View view2131230781;

  @UiThread
  public AddCardFragment_ViewBinding(final AddCardFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tilHolderName = Utils.findRequiredViewAsType(source, R.id.til_holder_name, "field 'tilHolderName'", TextInputLayout.class);
    target.etHolderName = Utils.findRequiredViewAsType(source, R.id.et_holder_name, "field 'etHolderName'", EditText.class);
    target.tilCardNumber = Utils.findRequiredViewAsType(source, R.id.til_card_number, "field 'tilCardNumber'", TextInputLayout.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", CreditCardEditText.class);
    target.tilExpDate = Utils.findRequiredViewAsType(source, R.id.til_exp_date, "field 'tilExpDate'", TextInputLayout.class);
    target.etExpDate = Utils.findRequiredViewAsType(source, R.id.et_exp_date, "field 'etExpDate'", EditText.class);
    target.tilCvc = Utils.findRequiredViewAsType(source, R.id.til_cvc, "field 'tilCvc'", TextInputLayout.class);
    target.etCvc = Utils.findRequiredViewAsType(source, R.id.et_cvc, "field 'etCvc'", EditText.class);
    // The save button is looked up once and serves both the field and the click handler, so its
    // error text names both.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'saveButtonOnClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131230781 = view;
    // DebouncingOnClickListener ignores repeat clicks until the first has been handled on the main
    // thread, so a quick double tap calls saveButtonOnClick once.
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
    AddCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // again.
    this.target = null;

    target.toolbar = null;
    target.tilHolderName = null;
    target.etHolderName = null;
    target.tilCardNumber = null;
    target.etCardNumber = null;
    target.tilExpDate = null;
    target.etExpDate = null;
    target.tilCvc = null;
    target.etCvc = null;
    target.btnSave = null;

    // The anonymous listener holds the fragment, so removing it stops the button from keeping the
    // fragment reachable.
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
  }
}
