/*
 * The constructor pulls the toolbar, the email input layout and its edit text out of the inflated
 * layout into the fragment's fields. It then routes a tap on the save button to saveButtonOnClick
 * through a debounced listener.
 */
package tr.com.sydenor.yolo.presentation.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

/**
 * Binds ProfileUpdateEmailFragment's views and click handlers; unbind() clears them and may run
 * only once.
 */
public class ProfileUpdateEmailFragment_ViewBinding implements Unbinder {
  private ProfileUpdateEmailFragment target;

  /**
   * The save button, kept so unbind() can remove its listener.
   */
  private View view2131231083;

  @UiThread
  public ProfileUpdateEmailFragment_ViewBinding(final ProfileUpdateEmailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout without
    // these views fails here rather than on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.emailTextInputLayout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'saveButtonOnClick'");
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveButtonOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileUpdateEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails the check above.
    this.target = null;

    target.toolbar = null;
    target.emailTextInputLayout = null;
    target.emailEditText = null;

    view2131231083.setOnClickListener(null);
    view2131231083 = null;
  }
}
