/*
 * Wires the rating screen. The constructor stores the comment field, progress bar, toolbar, tag
 * list, rating text and rating bar in the fragment, then sends taps on the send text view to
 * sendClick. unbind() nulls each of those fields and removes the send listener.
 */
package tr.com.sydenor.yolo.presentation.rate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;

/**
 * Binds RateDriverFragment's views and click handlers; unbind() clears them and may run only once.
 */
public class RateDriverFragment_ViewBinding implements Unbinder {
  private RateDriverFragment target;

  /**
   * The send view, kept so its listener can be removed in unbind().
   */
  private View view2131231114;

  @UiThread
  public RateDriverFragment_ViewBinding(final RateDriverFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: an absent id or a view of another class throws during
    // construction, before any later field is set.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.rbDriver = Utils.findRequiredViewAsType(source, R.id.rb_driver, "field 'rbDriver'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.send_text_view, "method 'sendClick'");
    view2131231114 = view;
    // Repeated taps on send are debounced, so sendClick is not run again for a tap that arrives
    // before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateDriverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding is spent; a second call throws above.
    this.target = null;

    target.etComment = null;
    target.progressBar = null;
    target.toolbar = null;
    target.rvTags = null;
    target.tvRating = null;
    target.rbDriver = null;

    view2131231114.setOnClickListener(null);
    view2131231114 = null;
  }
}
