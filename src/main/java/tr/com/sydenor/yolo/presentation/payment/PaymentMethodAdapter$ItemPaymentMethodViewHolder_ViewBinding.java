/*
 * Binds a payment row's icon and text fields to the views with ids iv_card and tv_card in the row,
 * and throws if either view is missing or of the wrong type. unbind clears both fields and the
 * target. A second unbind throws IllegalStateException, so each binding can be unbound only once.
 */
package tr.com.sydenor.yolo.presentation.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class PaymentMethodAdapter$ItemPaymentMethodViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodAdapter.ItemPaymentMethodViewHolder target;

  @UiThread
  public PaymentMethodAdapter$ItemPaymentMethodViewHolder_ViewBinding(PaymentMethodAdapter.ItemPaymentMethodViewHolder target,
      View source) {
    this.target = target;

    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodAdapter.ItemPaymentMethodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCard = null;
    target.tvCard = null;
  }
}
