/*
 * Connects a BusinessProfileDetailsFragment to its layout through Butter Knife. The constructor
 * finds each bound view inside the source view and stores it on the fragment. It also sets
 * debounced click listeners that call the fragment's handlers. unbind undoes this by clearing the
 * fragment's view fields and the stored clickable views, so the fragment no longer holds the view
 * tree. It can run only once; a second call throws.
 */
package tr.com.sydenor.yolo.presentation.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;

public class BusinessProfileDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private BusinessProfileDetailsFragment target;

  /**
   * These five fields keep the clickable views so unbind can remove their listeners; each one is
   * set in the constructor and cleared in unbind.
   */
  private View view2131230853;

  private View view2131231182;

  private View view2131230881;

  private View view2131231072;

  private View view2131231036;

  @UiThread
  public BusinessProfileDetailsFragment_ViewBinding(final BusinessProfileDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.emailTextView, "field 'emailTextView'", TextView.class);
    target.paymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.paymentMethodTextView, "field 'paymentMethodTextView'", TextView.class);
    target.reportTextView = Utils.findRequiredViewAsType(source, R.id.reportTextView, "field 'reportTextView'", TextView.class);
    // The delete view is looked up once, then cast for the field and given the click handler, so
    // one view serves both bindings.
    view = Utils.findRequiredView(source, R.id.deleteProfileTextView, "field 'deleteProfileTextView' and method 'onDeleteProfileTextViewClicked'");
    target.deleteProfileTextView = Utils.castView(view, R.id.deleteProfileTextView, "field 'deleteProfileTextView'", TextView.class);
    view2131230853 = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap runs
    // the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteProfileTextViewClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
    // The layout rows from here on are only click targets; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.topLayout, "method 'onTopLayoutClicked'");
    view2131231182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.emailLayout, "method 'onEmailLayoutClicked'");
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reportLayout, "method 'onReportLayoutClicked'");
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.paymentMethodLayout, "method 'onPaymentMethodLayoutClicked'");
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentMethodLayoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessProfileDetailsFragment target = this.target;
    // Catches a second unbind, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageView = null;
    target.nameTextView = null;
    target.emailTextView = null;
    target.paymentMethodTextView = null;
    target.reportTextView = null;
    target.deleteProfileTextView = null;
    target.progressBar = null;

    // The listener has to be removed before the field is nulled, because the field is the only
    // reference used to reach that view.
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
    view2131231182.setOnClickListener(null);
    view2131231182 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
  }
}
