/*
 * Fills ProfileTopSheetFragment's recyclerView and titleTextView fields from the inflated view and
 * nulls them in unbind. No listeners are attached here, so unbinding only clears fields.
 */
package tr.com.sydenor.yolo.presentation.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

/**
 * Binds ProfileTopSheetFragment's views; unbind() clears them and may run only once.
 */
public class ProfileTopSheetFragment_ViewBinding implements Unbinder {
  private ProfileTopSheetFragment target;

  @UiThread
  public ProfileTopSheetFragment_ViewBinding(ProfileTopSheetFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is the wrong type, so both
    // fields are non-null once the constructor returns.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileTopSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTextView = null;
  }
}
