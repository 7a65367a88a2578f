/*
 * Connects PromotionsFragment to its layout: it binds the toolbar, the list and the empty label,
 * and sets a debouncing click listener on the add button that calls addPromotionTextViewOnClick.
 * unbind clears the fields and the listener, and a second call throws.
 */
package tr.com.sydenor.yolo.presentation.promotions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class PromotionsFragment_ViewBinding implements Unbinder {
  private PromotionsFragment target;

  private View view2131231194;

  @UiThread
  public PromotionsFragment_ViewBinding(final PromotionsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from source or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPromotions = Utils.findRequiredViewAsType(source, R.id.rv_promotions, "field 'rvPromotions'", RecyclerView.class);
    target.tvEmptyList = Utils.findRequiredViewAsType(source, R.id.tv_empty_list, "field 'tvEmptyList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_promo, "method 'addPromotionTextViewOnClick'");
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPromotionTextViewOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionsFragment target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvPromotions = null;
    target.tvEmptyList = null;

    // The listener is removed so the stale fragment is no longer called.
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
  }
}
