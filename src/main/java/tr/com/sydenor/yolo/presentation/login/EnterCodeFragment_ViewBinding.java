/*
 * Binds EnterCodeFragment's phone text, code input layout and field, and progress bar from its
 * layout. It routes the next button and the resend text to onClickNextFab and
 * onClickResendCodeTextView. unbind releases the fields and both click listeners, and may be
 * called only once.
 */
package tr.com.sydenor.yolo.presentation.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class EnterCodeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private EnterCodeFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment itself holds no field for this
   * button.
   */
  private View view2130706578;

  private View view2131361816;

  /**
   * A missing id or a view of the wrong class makes the lookup throw while binding, naming the
   * quoted field or method.
   */
  @UiThread
  public EnterCodeFragment_ViewBinding(final EnterCodeFragment target, View source) {
    this.target = target;

    View view;
    target.phoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.phoneNumberTextView, "field 'phoneNumberTextView'", TextView.class);
    target.codeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.codeTextInputLayout, "field 'codeTextInputLayout'", TextInputLayout.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.codeEditText, "field 'codeEditText'", EditText.class);
    target.fabProgressBar = Utils.findRequiredViewAsType(source, R.id.fabProgressBar, "field 'fabProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.nextFab, "method 'onClickNextFab'");
    view2130706578 = view;
    // Debounced, so a fast double tap on next does not send the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.resendCodeTextView, "method 'onClickResendCodeTextView'");
    view2131361816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResendCodeTextView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterCodeFragment target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberTextView = null;
    target.codeTextInputLayout = null;
    target.codeEditText = null;
    target.fabProgressBar = null;

    // The listeners capture target, so they are removed before the references are dropped.
    view2130706578.setOnClickListener(null);
    view2130706578 = null;
    view2131361816.setOnClickListener(null);
    view2131361816 = null;
  }
}
