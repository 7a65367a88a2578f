/*
 * Binds the eight child views of one fare tile, an EstimatedCarsAdapter.ItemView, to its fields
 * and clears them again in unbind. The tile's setSelected and the adapter's onBindViewHolder write
 * to these fields, so they must be bound before the tile is shown or selected. A missing id makes
 * the constructor throw.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class EstimatedCarsAdapter$ItemView_ViewBinding implements Unbinder {
  private EstimatedCarsAdapter.ItemView target;

  @UiThread
  public EstimatedCarsAdapter$ItemView_ViewBinding(EstimatedCarsAdapter.ItemView target) {
    // Uses the tile as its own root for the id lookups.
    this(target, target);
  }

  @UiThread
  public EstimatedCarsAdapter$ItemView_ViewBinding(EstimatedCarsAdapter.ItemView target, View source) {
    this.target = target;

    target.overlayLayout = Utils.findRequiredViewAsType(source, R.id.overlayLayout, "field 'overlayLayout'", ViewGroup.class);
    target.tileLayout = Utils.findRequiredViewAsType(source, R.id.tileLayout, "field 'tileLayout'", ViewGroup.class);
    target.quantityImageView = Utils.findRequiredViewAsType(source, R.id.quantityImageView, "field 'quantityImageView'", ImageView.class);
    target.vehicleImageView = Utils.findRequiredViewAsType(source, R.id.vehicleImageView, "field 'vehicleImageView'", ImageView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantityTextView, "field 'quantityTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The adapter writes the struck-through price and the final price into these two fields.
    target.tvPriceWithoutPromocode = Utils.findRequiredViewAsType(source, R.id.tv_price_without_promocode, "field 'tvPriceWithoutPromocode'", TextView.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstimatedCarsAdapter.ItemView target = this.target;
    // A second unbind throws here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.overlayLayout = null;
    target.tileLayout = null;
    target.quantityImageView = null;
    target.vehicleImageView = null;
    target.quantityTextView = null;
    target.titleTextView = null;
    target.tvPriceWithoutPromocode = null;
    target.tvFinalPrice = null;
  }
}
