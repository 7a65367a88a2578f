/*
 * Looks up the views of an InitialRiderFragment in its layout, stores them in the fragment's
 * fields and attaches a debounced click handler to the profile image. unbind undoes both. Each
 * binding can be unbound once: the first unbind clears the target, so a second call throws.
 */
package tr.com.sydenor.yolo.presentation.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.search_car.SearchCarView;

public class InitialRiderFragment_ViewBinding implements Unbinder {
  private InitialRiderFragment target;

  /**
   * Keeps the profile image view so unbind can detach its listener after the fragment's own field
   * has been nulled.
   */
  private View view2131231048;

  @UiThread
  public InitialRiderFragment_ViewBinding(final InitialRiderFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view has another type, so the
    // layout must contain every one of these ids.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", NestedScrollView.class);
    target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.backgroundLayout, "field 'backgroundLayout'", ViewGroup.class);
    target.searchCarView = Utils.findRequiredViewAsType(source, R.id.search_car_view, "field 'searchCarView'", SearchCarView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    // The profile image is found once and serves as both a field and a click target. The
    // description text names both for error messages.
    view = Utils.findRequiredView(source, R.id.profileImageView, "field 'profileImageView' and method 'profileImageViewOnClick'");
    target.profileImageView = Utils.castView(view, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
    view2131231048 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // The clicked view is cast back to ImageView for the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileImageViewOnClick(Utils.<ImageView>castParam(p0, "doClick", 0, "profileImageViewOnClick", 0, ImageView.class));
      }
    });
    target.whereToView = Utils.findRequiredViewAsType(source, R.id.whereToView, "field 'whereToView'", WhereToView.class);
    target.favoriteAddressesLayout = Utils.findRequiredViewAsType(source, R.id.favoriteAddressesLayout, "field 'favoriteAddressesLayout'", ViewGroup.class);
    target.rvLocationTags = Utils.findRequiredViewAsType(source, R.id.rv_location_tags, "field 'rvLocationTags'", RecyclerView.class);
    target.layoutNoDriverFound = Utils.findRequiredViewAsType(source, R.id.layout_no_driver_found, "field 'layoutNoDriverFound'", CardView.class);
    target.layoutWaitForCar = Utils.findRequiredViewAsType(source, R.id.layout_wait_for_car, "field 'layoutWaitForCar'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and then nulled, so a second call finds null and throws
    // instead of clearing twice.
    InitialRiderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.toolbar = null;
    target.bottomSheetLayout = null;
    target.backgroundLayout = null;
    target.searchCarView = null;
    target.contentLayout = null;
    target.profileImageView = null;
    target.whereToView = null;
    target.favoriteAddressesLayout = null;
    target.rvLocationTags = null;
    target.layoutNoDriverFound = null;
    target.layoutWaitForCar = null;

    // The listener is removed through the kept view, because the fragment's field was already set
    // to null above.
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
  }
}
