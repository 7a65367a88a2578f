/*
 * Wires FutureTripBottomSheetFragment to its layout. Two TextViews also act as buttons that call
 * startDateClick() and startTimeClick(), while btnSet and tvTitle are only stored. The binding
 * keeps the two clickable views in its own fields, because unbind() must remove their listeners as
 * well as clear the fragment's fields.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

/**
 * Binds FutureTripBottomSheetFragment's views and click handlers; unbind() clears them and may run
 * only once.
 */
public class FutureTripBottomSheetFragment_ViewBinding implements Unbinder {
  private FutureTripBottomSheetFragment target;

  /**
   * Kept so unbind() can detach the start-date listener; by that point the fragment's tvStartDate
   * field has already been nulled.
   */
  private View view2131231232;

  private View view2131231233;

  @UiThread
  public FutureTripBottomSheetFragment_ViewBinding(final FutureTripBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is found once and used twice, as a field and as a click source, so the description
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'startDateClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view2131231232 = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // run its queued re-enable, so a quick double tap calls startDateClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'startTimeClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTimeClick();
      }
    });
    target.btnSet = Utils.findRequiredViewAsType(source, R.id.btn_set, "field 'btnSet'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FutureTripBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartDate = null;
    target.tvStartTime = null;
    target.btnSet = null;
    target.tvTitle = null;

    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
  }
}
