/*
 * Links FamilyProfileDetailsFragment to its layout. Six views are found and stored in the
 * fragment's fields, and three views get debounced click listeners that call the payment, add
 * member and delete handlers. Each clickable view is kept in its own field so unbind() can remove
 * its listener. unbind() then clears target, all six fields and the three views, and throws if
 * called again.
 */
package tr.com.sydenor.yolo.presentation.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;

public class FamilyProfileDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); it is the marker that the repeated-call check tests.
   */
  private FamilyProfileDetailsFragment target;

  /**
   * The payment method row, whose taps go to onPaymentMethodLayoutClicked.
   */
  private View view2130706588;

  /**
   * The add member view, which calls onAddMemberTextViewClicked.
   */
  private View view2131361795;

  /**
   * The delete profile view, which calls onDeleteProfileTextViewClicked.
   */
  private View view2130706513;

  @UiThread
  public FamilyProfileDetailsFragment_ViewBinding(final FamilyProfileDetailsFragment target, View source) {
    this.target = target;

    View view;
    // An absent id or a wrong view class throws during construction, leaving the fields set before
    // it in place.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.membersLayout = Utils.findRequiredViewAsType(source, R.id.membersLayout, "field 'membersLayout'", ViewGroup.class);
    target.paymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.paymentMethodTextView, "field 'paymentMethodTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
    view = Utils.findRequiredView(source, R.id.paymentMethodLayout, "method 'onPaymentMethodLayoutClicked'");
    view2130706588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentMethodLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addMemberTextView, "method 'onAddMemberTextViewClicked'");
    view2131361795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMemberTextViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteProfileTextView, "method 'onDeleteProfileTextViewClicked'");
    view2130706513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteProfileTextViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyProfileDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a second unbind() throws at the check above.
    this.target = null;

    target.toolbar = null;
    target.imageView = null;
    target.nameTextView = null;
    target.membersLayout = null;
    target.paymentMethodTextView = null;
    target.progressBar = null;

    // Listeners are detached so the views no longer call into the fragment after unbinding.
    view2130706588.setOnClickListener(null);
    view2130706588 = null;
    view2131361795.setOnClickListener(null);
    view2131361795 = null;
    view2130706513.setOnClickListener(null);
    view2130706513 = null;
  }
}
