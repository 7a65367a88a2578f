/*
 * Links ArrivalPointView's tvArrivalTime field to the tv_arrival_time view under a source view,
 * and clears it again on unbind. The one-argument constructor uses the view itself as the source,
 * and a missing or non-TextView match fails during construction.
 */
package tr.com.sydenor.yolo.presentation.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class ArrivalPointView_ViewBinding implements Unbinder {
  private ArrivalPointView target;

  @UiThread
  public ArrivalPointView_ViewBinding(ArrivalPointView target) {
    this(target, target);
  }

  @UiThread
  public ArrivalPointView_ViewBinding(ArrivalPointView target, View source) {
    this.target = target;

    target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time, "field 'tvArrivalTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrivalPointView target = this.target;
    // target is captured and then nulled, so any later unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArrivalTime = null;
  }
}
