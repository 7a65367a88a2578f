/*
 * Fills the fragment's last name input layout, last name edit text and toolbar from the inflated
 * layout, then sends save button taps to saveButtonOnClick. Each lookup stands alone, so their
 * order does not change the result.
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
 * Binds ProfileUpdateLastNameFragment's views and click handlers; unbind() clears them and may run
 * only once.
 */
public class ProfileUpdateLastNameFragment_ViewBinding implements Unbinder {
  private ProfileUpdateLastNameFragment target;

  /**
   * Holds the save button only so unbind() can detach its listener.
   */
  private View view2131231083;

  @UiThread
  public ProfileUpdateLastNameFragment_ViewBinding(final ProfileUpdateLastNameFragment target,
      View source) {
    this.target = target;

    View view;
    target.lastNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.lastNameTextInputLayout, "field 'lastNameTextInputLayout'", TextInputLayout.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'saveButtonOnClick'");
    view2131231083 = view;
    // The debouncing listener drops further taps until the main thread has handled the one before,
    // so a quick double tap runs saveButtonOnClick once.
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
    ProfileUpdateLastNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references; using those fields after this
    // throws a NullPointerException.
    target.lastNameTextInputLayout = null;
    target.lastNameEditText = null;
    target.toolbar = null;

    view2131231083.setOnClickListener(null);
    view2131231083 = null;
  }
}
