/*
 * Finds the toolbar and six fee TextViews in FeeInfoFragment's layout and stores them in the
 * fragment's fields, and unbind() sets all seven back to null. The stored target is cleared before
 * the fields are, so a second unbind() call throws instead of repeating silently.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

/**
 * Binds FeeInfoFragment's views; unbind() clears them and may run only once.
 */
public class FeeInfoFragment_ViewBinding implements Unbinder {
  private FeeInfoFragment target;

  @UiThread
  public FeeInfoFragment_ViewBinding(FeeInfoFragment target, View source) {
    this.target = target;

    // Every view here is required. A missing id, or a view of another class, throws
    // IllegalStateException with the quoted field description in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBaseFare = Utils.findRequiredViewAsType(source, R.id.tv_base_fare, "field 'tvBaseFare'", TextView.class);
    target.tvMinimumFare = Utils.findRequiredViewAsType(source, R.id.tv_minimum_fare, "field 'tvMinimumFare'", TextView.class);
    target.tvPerMinute = Utils.findRequiredViewAsType(source, R.id.tv_per_minute, "field 'tvPerMinute'", TextView.class);
    target.tvPerKilometer = Utils.findRequiredViewAsType(source, R.id.tv_per_kilometer, "field 'tvPerKilometer'", TextView.class);
    target.tvTollFee = Utils.findRequiredViewAsType(source, R.id.tv_toll_fee, "field 'tvTollFee'", TextView.class);
    // textFee reads text_toll_fee, which is a different id from the tv_toll_fee that tvTollFee
    // reads.
    target.textFee = Utils.findRequiredViewAsType(source, R.id.text_toll_fee, "field 'textFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvBaseFare = null;
    target.tvMinimumFare = null;
    target.tvPerMinute = null;
    target.tvPerKilometer = null;
    target.tvTollFee = null;
    target.textFee = null;
  }
}
