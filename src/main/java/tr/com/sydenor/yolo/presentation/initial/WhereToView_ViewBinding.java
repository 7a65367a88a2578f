/*
 * Fills WhereToView's two view fields from a root view and sets them back to null in unbind.
 */
package tr.com.sydenor.yolo.presentation.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class WhereToView_ViewBinding implements Unbinder {
  private WhereToView target;

  @UiThread
  public WhereToView_ViewBinding(WhereToView target) {
    // The view itself serves as the root that is searched.
    this(target, target);
  }

  @UiThread
  public WhereToView_ViewBinding(WhereToView target, View source) {
    this.target = target;

    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", ViewGroup.class);
    target.calendarImageView = Utils.findRequiredViewAsType(source, R.id.calendarImageView, "field 'calendarImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhereToView target = this.target;
    // A second unbind throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLayout = null;
    target.calendarImageView = null;
  }
}
