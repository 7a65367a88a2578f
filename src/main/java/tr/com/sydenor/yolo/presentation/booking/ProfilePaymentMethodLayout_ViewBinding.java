/*
 * Binds ProfilePaymentMethodLayout's icon and card-name views and its click handler through
 * ButterKnife, and clears them again. The constructor looks up each view in source and throws if
 * one is missing or has the wrong type. It wires mainLayout's click to
 * paymentMethodCardViewOnClick, and unbind reverses all of it exactly once.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class ProfilePaymentMethodLayout_ViewBinding implements Unbinder {
  private ProfilePaymentMethodLayout target;

  /**
   * The clicked view is kept so unbind can detach its listener.
   */
  private View view2131230980;

  @UiThread
  public ProfilePaymentMethodLayout_ViewBinding(ProfilePaymentMethodLayout target) {
    // Uses the layout itself as the root in which views are looked up.
    this(target, target);
  }

  @UiThread
  public ProfilePaymentMethodLayout_ViewBinding(final ProfilePaymentMethodLayout target,
      View source) {
    this.target = target;

    View view;
    target.profileTypeImageView = Utils.findRequiredViewAsType(source, R.id.profileTypeImageView, "field 'profileTypeImageView'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.paymentMethodNameTextView, "field 'tvCardName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mainLayout, "method 'paymentMethodCardViewOnClick'");
    view2131230980 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one quick double tap reaches
    // the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paymentMethodCardViewOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePaymentMethodLayout target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileTypeImageView = null;
    target.tvCardName = null;

    view2131230980.setOnClickListener(null);
    view2131230980 = null;
  }
}
