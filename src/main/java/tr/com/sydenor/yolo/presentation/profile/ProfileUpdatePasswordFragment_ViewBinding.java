/*
 * Connects the password fragment's toolbar, both input layouts, both edit texts and its save click
 * to views found under the source view. The constructor fills every target field and attaches the
 * click listener. unbind clears those references and the listener, and it may be called only once.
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

public class ProfileUpdatePasswordFragment_ViewBinding implements Unbinder {
  private ProfileUpdatePasswordFragment target;

  private View view2131231083;

  @UiThread
  public ProfileUpdatePasswordFragment_ViewBinding(final ProfileUpdatePasswordFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view is not the
    // requested type, so a layout missing any of these views fails right here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.oldPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.oldPasswordTextInputLayout, "field 'oldPasswordTextInputLayout'", TextInputLayout.class);
    target.oldPasswordEditText = Utils.findRequiredViewAsType(source, R.id.oldPasswordEditText, "field 'oldPasswordEditText'", EditText.class);
    target.newPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.newPasswordTextInputLayout, "field 'newPasswordTextInputLayout'", TextInputLayout.class);
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.newPasswordEditText, "field 'newPasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'saveButtonOnClick'");
    view2131231083 = view;
    // Repeated taps that arrive before the earlier click has been handled are ignored, so save is
    // not triggered twice by a double tap.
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
    ProfileUpdatePasswordFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.oldPasswordTextInputLayout = null;
    target.oldPasswordEditText = null;
    target.newPasswordTextInputLayout = null;
    target.newPasswordEditText = null;

    // The listener captures target, so it is removed along with the field references; otherwise
    // the button would still point at the fragment.
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
  }
}
