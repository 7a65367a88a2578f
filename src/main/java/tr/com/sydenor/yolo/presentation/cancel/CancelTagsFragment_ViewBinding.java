/*
 * Binds CancelTagsFragment's tag list, progress bar and submit button, and routes submit-button
 * clicks to submitClick(). The button is reachable through the fragment's btnSubmit field and
 * through view2131230784. This binding keeps the second reference so unbind() can detach the
 * listener after the fragment's fields are nulled.
 */
package tr.com.sydenor.yolo.presentation.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;

/**
 * Binds CancelTagsFragment's views and click handlers; unbind() clears them and may run only once.
 */
public class CancelTagsFragment_ViewBinding implements Unbinder {
  private CancelTagsFragment target;

  private View view2131230784;

  @UiThread
  public CancelTagsFragment_ViewBinding(final CancelTagsFragment target, View source) {
    this.target = target;

    View view;
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    // The layout must hold this app's ToolbarProgressBar under this id; a view of any other class
    // makes the cast fail with IllegalStateException.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelTagsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTags = null;
    target.progressBar = null;
    target.btnSubmit = null;

    // Removing the listener stops a late click on a still-attached button from calling
    // submitClick() on a fragment that is no longer bound.
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
  }
}
