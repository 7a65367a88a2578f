/*
 * Looks up the four child views ArrivalBottomView needs and stores them in its fields, and
 * unbind() later empties those fields. The stored target is the only state this binding has, and
 * it doubles as the flag that tells whether the binding is still live.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

/**
 * Binds ArrivalBottomView's views; unbind() clears them and may run only once.
 */
public class ArrivalBottomView_ViewBinding implements Unbinder {
  private ArrivalBottomView target;

  @UiThread
  public ArrivalBottomView_ViewBinding(ArrivalBottomView target) {
    // The bottom view is itself a view tree, so it serves as the source that its own children are
    // searched in.
    this(target, target);
  }

  @UiThread
  public ArrivalBottomView_ViewBinding(ArrivalBottomView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another class, so a layout mismatch fails at bind time.
    target.clChangeDestination = Utils.findRequiredViewAsType(source, R.id.destinationLayout, "field 'clChangeDestination'", ConstraintLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.clShareLocation = Utils.findRequiredViewAsType(source, R.id.cl_share_location, "field 'clShareLocation'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrivalBottomView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clChangeDestination = null;
    target.tvAddress = null;
    target.clShareLocation = null;
    target.tvTime = null;
  }
}
