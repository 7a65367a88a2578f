/*
 * Only the toolbar is bound and no click handler is set, so unbind() has no listener to detach.
 */
package tr.com.sydenor.yolo.presentation.promotions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

/**
 * Binds FreeRidesHowWorkFragment's views; unbind() clears them and may run only once.
 */
public class FreeRidesHowWorkFragment_ViewBinding implements Unbinder {
  private FreeRidesHowWorkFragment target;

  @UiThread
  public FreeRidesHowWorkFragment_ViewBinding(FreeRidesHowWorkFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id of type Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeRidesHowWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() throw at the check above.
    this.target = null;

    target.toolbar = null;
  }
}
