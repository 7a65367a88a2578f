/*
 * Connects PromotionFreeRidesView to its layout: it binds the code text view and gives three
 * clickable views debouncing listeners that call the matching handler methods on the target.
 * unbind reverses this by clearing the field, removing the listeners and dropping all references.
 * It may run only once.
 */
package tr.com.sydenor.yolo.presentation.promotions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class PromotionFreeRidesView_ViewBinding implements Unbinder {
  private PromotionFreeRidesView target;

  /**
   * These keep the clicked views so unbind can remove their listeners.
   */
  private View view2131230932;

  private View view2131231057;

  private View view2131231113;

  @UiThread
  public PromotionFreeRidesView_ViewBinding(PromotionFreeRidesView target) {
    // The target view also serves as the source to search for ids.
    this(target, target);
  }

  @UiThread
  public PromotionFreeRidesView_ViewBinding(final PromotionFreeRidesView target, View source) {
    this.target = target;

    View view;
    // This fails if the id is missing from source or is not a TextView. The strings name the field
    // or method in that error.
    target.promoCodeTextView = Utils.findRequiredViewAsType(source, R.id.promoCodeTextView, "field 'promoCodeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.howInvitesWorkTextView, "method 'howInvitesWorkTextViewOnClick'");
    view2131230932 = view;
    // Debouncing ignores repeated taps that arrive too close together, and each listener just
    // forwards to the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.howInvitesWorkTextViewOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.promoCodeLayout, "method 'promoCodeLayoutOnClick'");
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promoCodeLayoutOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendInvitesButton, "method 'sendInvitesButtonOnClick'");
    view2131231113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendInvitesButtonOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionFreeRidesView target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoCodeTextView = null;

    // Listeners are removed before the references are dropped, so the views no longer call the old
    // target.
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231113.setOnClickListener(null);
    view2131231113 = null;
  }
}
