/*
 * Binds the seven child views of a DriverBottomView to its fields by id and clears them again in
 * unbind. Each lookup is required, so a layout missing any id makes the constructor throw rather
 * than leave a null field.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class DriverBottomView_ViewBinding implements Unbinder {
  /**
   * Holds the view whose fields get cleared; it is null after unbind.
   */
  private DriverBottomView target;

  @UiThread
  public DriverBottomView_ViewBinding(DriverBottomView target) {
    // The view serves as its own root, so the ids are searched among its own children.
    this(target, target);
  }

  @UiThread
  public DriverBottomView_ViewBinding(DriverBottomView target, View source) {
    this.target = target;

    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvVehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle, "field 'tvVehicle'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverBottomView target = this.target;
    // Unbind works once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDriver = null;
    target.tvDriverName = null;
    target.tvVehicle = null;
    target.tvPlateNumber = null;
    target.tvRating = null;
    target.tvCancel = null;
    target.tvCall = null;
  }
}
