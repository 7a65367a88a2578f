/*
 * Binds PromotionsAdapter.ItemViewHolder to its row layout. The constructor finds the logo image,
 * title text and selected-tick image in the row view and assigns them to the holder's public
 * fields. unbind sets those fields back to null. The holder is kept in this object's own field so
 * that unbind can reach its views.
 */
package tr.com.sydenor.yolo.presentation.promotions.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class PromotionsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PromotionsAdapter.ItemViewHolder target;

  @UiThread
  public PromotionsAdapter$ItemViewHolder_ViewBinding(PromotionsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivPromotionLogo = Utils.findRequiredViewAsType(source, R.id.iv_promotion_logo, "field 'ivPromotionLogo'", ImageView.class);
    target.tvPromotionTitle = Utils.findRequiredViewAsType(source, R.id.tv_promotion_title, "field 'tvPromotionTitle'", TextView.class);
    target.selectedTick = Utils.findRequiredViewAsType(source, R.id.image_selected_code, "field 'selectedTick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before the views means a second unbind fails the check above and
    // throws.
    this.target = null;

    target.ivPromotionLogo = null;
    target.tvPromotionTitle = null;
    target.selectedTick = null;
  }
}
