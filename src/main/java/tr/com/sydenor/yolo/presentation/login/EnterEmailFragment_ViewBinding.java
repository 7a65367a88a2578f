/*
 * Ties an EnterEmailFragment to its views. The constructor finds the e-mail input layout, the
 * e-mail field and the progress bar under source, stores them in the fragment, and sends
 * next-button clicks to onClickNextFab. unbind undoes all of this and works once per binding.
 */
package tr.com.sydenor.yolo.presentation.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class EnterEmailFragment_ViewBinding implements Unbinder {
  private EnterEmailFragment target;

  /**
   * Kept only so unbind can detach the click listener from the next button.
   */
  private View view2130706578;

  @UiThread
  public EnterEmailFragment_ViewBinding(final EnterEmailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, so the layout must contain all three ids.
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.emailTextInputLayout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.fabProgressBar = Utils.findRequiredViewAsType(source, R.id.fabProgressBar, "field 'fabProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.nextFab, "method 'onClickNextFab'");
    view2130706578 = view;
    // The debouncing listener drops a quick second tap until its posted re-enable runs, so one
    // double tap calls onClickNextFab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextFab();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterEmailFragment target = this.target;
    // target is cleared first, so a repeated unbind throws here instead of nulling fields of a
    // fragment that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailTextInputLayout = null;
    target.emailEditText = null;
    target.fabProgressBar = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    view2130706578.setOnClickListener(null);
    view2130706578 = null;
  }
}
