/*
 * Connects ProfileFragment to its inflated layout. The constructor looks up each bound view by id,
 * casts it into the matching fragment field, and attaches click listeners that call the fragment's
 * handlers. The five clickable views are also held in fields so unbind can detach their listeners.
 * unbind reverses all of this once and sets the fragment's view fields to null, so late callbacks
 * in ProfileFragment find those fields null.
 */
package tr.com.sydenor.yolo.presentation.profile;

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

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment, cleared by unbind and used there to detect a second unbind.
   */
  private ProfileFragment target;

  /**
   * These views are kept only so unbind can remove their listeners; each one matches a click-bound
   * layout found in the constructor.
   */
  private View view2131230939;
  private View view2131230912;
  private View view2131230963;
  private View view2131230881;
  private View view2131231032;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.overlayLayout = Utils.findRequiredViewAsType(source, R.id.overlayLayout, "field 'overlayLayout'", ViewGroup.class);
    target.firstNameTextView = Utils.findRequiredViewAsType(source, R.id.firstNameTextView, "field 'firstNameTextView'", TextView.class);
    target.lastNameTextView = Utils.findRequiredViewAsType(source, R.id.lastNameTextView, "field 'lastNameTextView'", TextView.class);
    target.phoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.phoneNumberTextView, "field 'phoneNumberTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.emailTextView, "field 'emailTextView'", TextView.class);
    target.passwordTextView = Utils.findRequiredViewAsType(source, R.id.passwordTextView, "field 'passwordTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imageLayout, "method 'imageLayoutOnClick'");
    view2131230939 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap on the photo opens only one bottom sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageLayoutOnClick();
      }
    });
    // The same local variable is reused for each clickable view, and its value is saved to a field
    // before it is reassigned.
    view = Utils.findRequiredView(source, R.id.firstNameLayout, "method 'firstNameLayoutOnClick'");
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.firstNameLayoutOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lastNameLayout, "method 'lastNameLayoutOnClick'");
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastNameLayoutOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.emailLayout, "method 'emailLayoutOnClick'");
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailLayoutOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.passwordLayout, "method 'passwordLayoutOnClick'");
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordLayoutOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any repeated call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.imageView = null;
    target.overlayLayout = null;
    target.firstNameTextView = null;
    target.lastNameTextView = null;
    target.phoneNumberTextView = null;
    target.emailTextView = null;
    target.passwordTextView = null;
    target.progressBar = null;

    // Removing the listeners stops these views, which may outlive this binding, from calling into
    // the fragment.
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
