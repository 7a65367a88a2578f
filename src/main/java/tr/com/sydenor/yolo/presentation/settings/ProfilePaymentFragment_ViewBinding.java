/*
 * Fills ProfilePaymentFragment's toolbar and titleTextView fields from the inflated view and
 * empties them again in unbind. No click listeners are attached, so unbinding only clears these
 * two fields.
 */
package tr.com.sydenor.yolo.presentation.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

/**
 * Binds ProfilePaymentFragment's views; unbind() clears them and may run only once.
 */
public class ProfilePaymentFragment_ViewBinding implements Unbinder {
  private ProfilePaymentFragment target;

  @UiThread
  public ProfilePaymentFragment_ViewBinding(ProfilePaymentFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type, so a broken layout fails here
    // rather than at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTextView = null;
  }
}
