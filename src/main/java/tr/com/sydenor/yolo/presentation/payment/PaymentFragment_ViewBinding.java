/*
 * Connects a PaymentFragment to its inflated layout. The constructor looks up the toolbar and
 * writes it into the fragment, then wires a tap on the promo code layout to
 * promoCodeLayoutOnClick. unbind() reverses both and may run only once.
 */
package tr.com.sydenor.yolo.presentation.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class PaymentFragment_ViewBinding implements Unbinder {
  private PaymentFragment target;

  /**
   * Kept only so unbind() can detach the click listener it set.
   */
  private View view2130706596;

  @UiThread
  public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.promoCodeLayout, "method 'promoCodeLayoutOnClick'");
    view2130706596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promoCodeLayoutOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFragment target = this.target;
    // A second unbind() fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    view2130706596.setOnClickListener(null);
    view2130706596 = null;
  }
}
