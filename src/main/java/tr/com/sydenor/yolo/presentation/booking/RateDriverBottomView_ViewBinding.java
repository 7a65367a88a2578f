/*
 * Binds RateDriverBottomView's driverImageView to the iv_driver view and clears it on unbind. The
 * lookup throws if the view is missing or is not an ImageView. unbind may run only once, and a
 * second call throws IllegalStateException.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class RateDriverBottomView_ViewBinding implements Unbinder {
  private RateDriverBottomView target;

  @UiThread
  public RateDriverBottomView_ViewBinding(RateDriverBottomView target) {
    // Uses the view itself as the lookup root.
    this(target, target);
  }

  @UiThread
  public RateDriverBottomView_ViewBinding(RateDriverBottomView target, View source) {
    this.target = target;

    target.driverImageView = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'driverImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateDriverBottomView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.driverImageView = null;
  }
}
