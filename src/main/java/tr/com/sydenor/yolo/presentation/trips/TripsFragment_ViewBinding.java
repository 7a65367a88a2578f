/*
 * Connects a TripsFragment to its toolbar, toolbar progress bar, tab layout and view pager. The
 * constructor fills those four fields from source, and unbind clears the same four, after which
 * this binding cannot be unbound again.
 */
package tr.com.sydenor.yolo.presentation.trips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;

/**
 * Binds TripsFragment's views; unbind() clears them and may run only once.
 */
public class TripsFragment_ViewBinding implements Unbinder {
  private TripsFragment target;

  @UiThread
  public TripsFragment_ViewBinding(TripsFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The tab layout and the pager are only looked up here; nothing in this binding links one to
    // the other.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripsFragment target = this.target;
    // A second unbind throws here, because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
