/*
 * Connects a ProfileDetailsFragment to its inflated layout. The constructor finds each bound view
 * by id, stores it in the fragment's fields and sends clicks on the leave row to
 * onLeaveProfileTextViewClicked. unbind reverses all of this and may run once; a second call
 * throws IllegalStateException because target is already null.
 */
package tr.com.sydenor.yolo.presentation.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;

public class ProfileDetailsFragment_ViewBinding implements Unbinder {
  private ProfileDetailsFragment target;

  /**
   * Keeps the leave row so unbind can remove its click listener.
   */
  private View view2131361811;

  @UiThread
  public ProfileDetailsFragment_ViewBinding(final ProfileDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time rather than on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.paymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.paymentMethodTextView, "field 'paymentMethodTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
    view = Utils.findRequiredView(source, R.id.leaveProfileTextView, "method 'onLeaveProfileTextViewClicked'");
    view2131361811 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread message, so a quick double tap leaves the profile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeaveProfileTextViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageView = null;
    target.nameTextView = null;
    target.paymentMethodTextView = null;
    target.progressBar = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131361811.setOnClickListener(null);
    view2131361811 = null;
  }
}
