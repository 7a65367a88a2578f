/*
 * Looks up the toolbar and the two text views for the card number and expiry date, and assigns
 * them to the fragment's fields. With no click bindings, unbind only nulls those three fields.
 */
package tr.com.sydenor.yolo.presentation.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

/**
 * Binds CreditCardDetailsFragment's views; unbind() clears them and may run only once.
 */
public class CreditCardDetailsFragment_ViewBinding implements Unbinder {
  private CreditCardDetailsFragment target;

  @UiThread
  public CreditCardDetailsFragment_ViewBinding(CreditCardDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if its id is missing or holds a different view
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cardNumberTextView = Utils.findRequiredViewAsType(source, R.id.cardNumberTextView, "field 'cardNumberTextView'", TextView.class);
    target.expDateTextView = Utils.findRequiredViewAsType(source, R.id.expDateTextView, "field 'expDateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cardNumberTextView = null;
    target.expDateTextView = null;
  }
}
