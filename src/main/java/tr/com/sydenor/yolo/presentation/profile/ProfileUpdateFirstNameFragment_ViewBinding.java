/*
 * Connects the first-name fragment's annotated fields and its save click to real views. The
 * constructor looks each id up under the source view and assigns the result into the target, and
 * unbind undoes every assignment. A binding can be cleared once; calling unbind a second time
 * throws.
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

public class ProfileUpdateFirstNameFragment_ViewBinding implements Unbinder {
  private ProfileUpdateFirstNameFragment target;

  private View view2131231083;

  @UiThread
  public ProfileUpdateFirstNameFragment_ViewBinding(final ProfileUpdateFirstNameFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.firstNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.firstNameTextInputLayout, "field 'firstNameTextInputLayout'", TextInputLayout.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'saveButtonOnClick'");
    view2131231083 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a double tap calls saveButtonOnClick once.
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
    ProfileUpdateFirstNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.firstNameTextInputLayout = null;
    target.firstNameEditText = null;

    // The button is held in view2131231083 only so its listener, which captures target, can be
    // detached here.
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
  }
}
