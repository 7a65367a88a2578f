/*
 * Connects a TripDetailsFragment to its layout. The constructor fills sixteen of its fields from
 * source: the toolbar and progress bar, a scroll view, a tab layout with a pager, and a trip
 * summary. That summary covers a map image, date, vehicle, price, status, both addresses, and the
 * driver's name, rating and photo. unbind sets the same sixteen fields back to null.
 */
package tr.com.sydenor.yolo.presentation.trips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;

/**
 * Binds TripDetailsFragment's views; unbind() clears them and may run only once.
 */
public class TripDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind throws on it.
   */
  private TripDetailsFragment target;

  @UiThread
  public TripDetailsFragment_ViewBinding(TripDetailsFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // findRequiredView has no type check, so any kind of view with this id is accepted; only a
    // missing id throws.
    target.tripItemLayout = Utils.findRequiredView(source, R.id.tripItemLayout, "field 'tripItemLayout'");
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvVehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle, "field 'tvVehicle'", TextView.class);
    // The tvPrice field is bound to the view with id tv_payment; renaming either side must keep
    // that pairing.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.rbDriver = Utils.findRequiredViewAsType(source, R.id.rb_driver, "field 'rbDriver'", RatingBar.class);
    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated call hits the check above.
    this.target = null;

    // Clears the same sixteen fields the constructor set; a field added there must be added here
    // too, or the fragment keeps a view from the old layout after unbind.
    target.progressBar = null;
    target.toolbar = null;
    target.nestedScrollView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tripItemLayout = null;
    target.ivMap = null;
    target.tvDate = null;
    target.tvVehicle = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvDriverName = null;
    target.rbDriver = null;
    target.ivDriver = null;
  }
}
