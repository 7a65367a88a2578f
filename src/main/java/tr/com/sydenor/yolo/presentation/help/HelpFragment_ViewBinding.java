/*
 * Binds eight views of HelpFragment's layout, among them a Google MapView and a trip summary, and
 * sends clicks on tripItemLayout to tripItemLayoutOnClick(). The fragment has no field for
 * tripItemLayout, so view2131231191 is the only reference to it, and unbind() uses that reference
 * to remove the listener.
 */
package tr.com.sydenor.yolo.presentation.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;

/**
 * Binds HelpFragment's views and click handlers; unbind() clears them and may run only once.
 */
public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  /**
   * Set in the constructor, and read only by unbind() to detach the click listener.
   */
  private View view2131231191;

  @UiThread
  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.driverImageView = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'driverImageView'", ImageView.class);
    target.vehicleTextView = Utils.findRequiredViewAsType(source, R.id.tv_vehicle, "field 'vehicleTextView'", TextView.class);
    // The description names only the method, because this view is not stored anywhere in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tripItemLayout, "method 'tripItemLayoutOnClick'");
    view2131231191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tripItemLayoutOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    // Only the fragment's reference to the MapView is dropped here; the map's own lifecycle is not
    // touched.
    target.mapView = null;
    target.progressBar = null;
    target.statusTextView = null;
    target.dateTextView = null;
    target.priceTextView = null;
    target.driverImageView = null;
    target.vehicleTextView = null;

    view2131231191.setOnClickListener(null);
    view2131231191 = null;
  }
}
