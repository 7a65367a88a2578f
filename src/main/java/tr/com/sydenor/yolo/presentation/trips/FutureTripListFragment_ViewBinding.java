/*
 * Fills FutureTripListFragment's single recyclerView field from the inflated layout passed to the
 * constructor. unbind sets that field back to null and clears the stored target.
 */
package tr.com.sydenor.yolo.presentation.trips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

/**
 * Binds FutureTripListFragment's views; unbind() clears them and may run only once.
 */
public class FutureTripListFragment_ViewBinding implements Unbinder {
  private FutureTripListFragment target;

  @UiThread
  public FutureTripListFragment_ViewBinding(FutureTripListFragment target, View source) {
    this.target = target;

    // Throws if source lacks R.id.recyclerView or that view is not a RecyclerView, so a layout
    // mismatch fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FutureTripListFragment target = this.target;
    // The first call nulls this.target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
