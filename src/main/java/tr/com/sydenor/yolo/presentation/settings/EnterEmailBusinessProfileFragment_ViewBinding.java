/*
 * Connects the email fragment's annotated fields and click handlers to views in its inflated
 * layout, and undoes this in unbind. The constructor looks up each id in source and fails if a
 * view is missing or has the wrong type. The next and save buttons also get listeners that call
 * the fragment's handlers. unbind works once only: it clears target first, so a second call throws
 * IllegalStateException.
 */
package tr.com.sydenor.yolo.presentation.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class EnterEmailBusinessProfileFragment_ViewBinding implements Unbinder {
  private EnterEmailBusinessProfileFragment target;

  /**
   * The button views are kept so that unbind can detach their listeners after the fragment's own
   * fields are set to null.
   */
  private View nextFabView;

  private View saveButtonView;

  @UiThread
  public EnterEmailBusinessProfileFragment_ViewBinding(
      final EnterEmailBusinessProfileFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.emailTextInputLayout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.fabProgressBar = Utils.findRequiredViewAsType(source, R.id.fabProgressBar, "field 'fabProgressBar'", ProgressBar.class);
    // One lookup serves both the nextFab field and its onClickNextFab listener.
    view = Utils.findRequiredView(source, R.id.nextFab, "field 'nextFab' and method 'onClickNextFab'");
    target.nextFab = Utils.castView(view, R.id.nextFab, "field 'nextFab'", FloatingActionButton.class);
    nextFabView = view;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled, so
    // a quick double tap does not call onClickNextFab twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClickSaveButton'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterEmailBusinessProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the fragment from holding views after they are destroyed.
    target.toolbar = null;
    target.emailTextInputLayout = null;
    target.emailEditText = null;
    target.fabProgressBar = null;
    target.nextFab = null;
    target.saveButton = null;

    // Detaching the listeners removes the views' references to the fragment through the anonymous
    // classes.
    nextFabView.setOnClickListener(null);
    nextFabView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
