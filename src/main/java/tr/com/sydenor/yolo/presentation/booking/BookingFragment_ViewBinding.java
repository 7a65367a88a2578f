/*
 * Binds the views of a BookingFragment's layout to its fields and wires two click handlers, then
 * undoes all of it in unbind. The constructor looks up each id in the given root view and keeps
 * the button and image views it attached listeners to. Later, unbind clears the fragment's fields
 * and those listeners. Each binding can be unbound once; a second unbind throws.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;

public class BookingFragment_ViewBinding implements Unbinder {
  private BookingFragment target;

  /**
   * Kept only so unbind can detach this view's click listener after the fragment's field has been
   * cleared.
   */
  private View btnRequestView;

  private View ivFutureTripView;

  @UiThread
  public BookingFragment_ViewBinding(final BookingFragment target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_request, "field 'btnRequest' and method 'requestButtonOnClick'");
    target.btnRequest = Utils.castView(view, R.id.btn_request, "field 'btnRequest'", Button.class);
    btnRequestView = view;
    // Butter Knife's debouncing listener ignores further clicks posted before the next frame, so a
    // rapid double tap reaches requestButtonOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestButtonOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_future_trip, "field 'ivFutureTrip' and method 'futureTripImageViewClick'");
    target.ivFutureTrip = Utils.castView(view, R.id.iv_future_trip, "field 'ivFutureTrip'", ImageView.class);
    ivFutureTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.futureTripImageViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingFragment target = this.target;
    // A null target means unbind already ran. Clearing the target first makes any later call fail
    // here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.progressBar = null;
    target.bottomSheetLayout = null;
    target.recyclerView = null;
    target.btnRequest = null;
    target.ivFutureTrip = null;

    btnRequestView.setOnClickListener(null);
    btnRequestView = null;
    ivFutureTripView.setOnClickListener(null);
    ivFutureTripView = null;
  }
}
