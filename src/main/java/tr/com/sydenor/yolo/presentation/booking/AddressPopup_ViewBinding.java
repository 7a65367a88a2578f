/*
 * Fills and clears AddressPopup's two bound text views; ButterKnife.bind in AddressPopup.init
 * finds this class by its name.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class AddressPopup_ViewBinding implements Unbinder {
  private AddressPopup target;

  @UiThread
  public AddressPopup_ViewBinding(AddressPopup target) {
    this(target, target);
  }

  @UiThread
  public AddressPopup_ViewBinding(AddressPopup target, View source) {
    this.target = target;

    // Each lookup throws if the view with that id is absent or is not a TextView, so a layout
    // lacking either fails at bind time.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressPopup target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
    target.addressTextView = null;
  }
}
