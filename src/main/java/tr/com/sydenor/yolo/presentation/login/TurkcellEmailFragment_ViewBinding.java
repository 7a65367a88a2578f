/*
 * Connects a fragment's e-mail, first-name and last-name fields, each with its TextInputLayout, to
 * the layout under the given root, and sends taps on the save button to saveButtonOnClick. The
 * constructor needs every listed view to exist with the stated type. unbind nulls the same six
 * fields, so the fragment must not touch them after unbinding.
 */
package tr.com.sydenor.yolo.presentation.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

/**
 * Binds TurkcellEmailFragment's views and click handlers; unbind() clears them and may run only
 * once.
 */
public class TurkcellEmailFragment_ViewBinding implements Unbinder {
  private TurkcellEmailFragment target;

  /**
   * Keeps the save button so unbind can remove its listener, which otherwise would keep a
   * reference to the fragment.
   */
  private View view2131231083;

  @UiThread
  public TurkcellEmailFragment_ViewBinding(final TurkcellEmailFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing or the view is not an
    // EditText.
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.emailTextInputLayout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", EditText.class);
    target.firstNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.firstNameTextInputLayout, "field 'firstNameTextInputLayout'", TextInputLayout.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", EditText.class);
    target.lastNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.lastNameTextInputLayout, "field 'lastNameTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'saveButtonOnClick'");
    view2131231083 = view;
    // Repeated taps in quick succession reach saveButtonOnClick only once.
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
    TurkcellEmailFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditText = null;
    target.emailTextInputLayout = null;
    target.firstNameEditText = null;
    target.firstNameTextInputLayout = null;
    target.lastNameEditText = null;
    target.lastNameTextInputLayout = null;

    view2131231083.setOnClickListener(null);
    view2131231083 = null;
  }
}
