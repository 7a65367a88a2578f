/*
 * Links SearchingDriversBottomView's cancelTextView field to the tv_cancel view under a source
 * view, or under the view itself with the one-argument constructor, and unbind nulls it again. A
 * missing or non-TextView match fails during construction.
 */
package tr.com.sydenor.yolo.presentation.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class SearchingDriversBottomView_ViewBinding implements Unbinder {
  private SearchingDriversBottomView target;

  @UiThread
  public SearchingDriversBottomView_ViewBinding(SearchingDriversBottomView target) {
    this(target, target);
  }

  @UiThread
  public SearchingDriversBottomView_ViewBinding(SearchingDriversBottomView target, View source) {
    this.target = target;

    target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancelTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchingDriversBottomView target = this.target;
    // target is captured and then nulled, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTextView = null;
  }
}
