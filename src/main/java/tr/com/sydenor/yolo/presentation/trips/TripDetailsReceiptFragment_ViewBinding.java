/*
 * Connects a TripDetailsReceiptFragment to the eight receipt text views of its layout, from
 * opening fee, time and distance through discount, subtotal, tax and total to the card line. Each
 * lookup is required, so a layout lacking any of the eight ids fails when the binding is built.
 */
package tr.com.sydenor.yolo.presentation.trips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

/**
 * Binds TripDetailsReceiptFragment's views; unbind() clears them and may run only once.
 */
public class TripDetailsReceiptFragment_ViewBinding implements Unbinder {
  private TripDetailsReceiptFragment target;

  @UiThread
  public TripDetailsReceiptFragment_ViewBinding(TripDetailsReceiptFragment target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first failure, so the error names the first
    // missing or mistyped view.
    target.tvOpeningFee = Utils.findRequiredViewAsType(source, R.id.tv_opening_fee, "field 'tvOpeningFee'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubtotal'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDetailsReceiptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of clearing the fields again.
    this.target = null;

    // From here on the fragment's receipt fields are null until a new binding is created.
    target.tvOpeningFee = null;
    target.tvTime = null;
    target.tvDistance = null;
    target.tvDiscount = null;
    target.tvSubtotal = null;
    target.tvTax = null;
    target.tvTotal = null;
    target.tvCard = null;
  }
}
