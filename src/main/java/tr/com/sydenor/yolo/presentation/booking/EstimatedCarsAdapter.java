/*
 * Lists fare estimates as tiles and keeps one of them selected. onBindViewHolder fills each tile
 * from a FareArr and routes clicks to onSelect. onSelect tells the listener, unselects the
 * previous tile and marks the new one. Selection is tracked both by the chosen FareArr and by the
 * tile showing it, because RecyclerView reuses tiles for other positions. setData replaces the
 * list and redraws every row.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.estimate.FareArr;
import tr.com.sydenor.yolo.utils.Utils;

public class EstimatedCarsAdapter extends RecyclerView.Adapter<EstimatedCarsAdapter.ViewHolder> {
  private Context context;
  /**
   * The tile currently drawn as selected, or null once that tile has been rebound to another car.
   */
  private ItemView selectedItemView;
  private FareArr selectedCar;
  private OnItemSelectedListener onItemSelectedListener;
  private List<FareArr> carList = new ArrayList<>();

  public EstimatedCarsAdapter(Context context) {
    this.context = context;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(new ItemView(context));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    FareArr car = carList.get(position);
    final ItemView view = (ItemView) holder.itemView;
    // Compares by reference, so equal but distinct objects from a new list do not count as the
    // selected car.
    boolean selected = car == selectedCar;
    view.setSelected(selected);
    // A recycled tile that showed the selected car but now shows another must be forgotten, or
    // onSelect would later unselect the wrong row.
    if (selected) selectedItemView = view;
    else if (selectedItemView == view) selectedItemView = null;
    int margin = (int) context.getResources().getDimension(R.dimen.margin_8);
    // Each bind of position 0 runs onSelect, so the first car is selected and reported to the
    // listener whenever that row is bound. Only the outer tiles get margin_8 padding on their
    // outer side; inner tiles get none.
    if (position == 0) {
      onSelect(view, car);
      // add space to start
      view.setPadding(margin, view.getPaddingTop(),
          0, view.getPaddingBottom());
    } else if (position == getItemCount() - 1) {
      // add space to end
      view.setPadding(0, view.getPaddingTop(),
          margin, view.getPaddingBottom());
    } else {
      view.setPadding(0, view.getPaddingTop(), 0, view.getPaddingBottom());
    }
    view.quantityTextView.setText(String.format(context.getString(R.string.quantity_range), 4));
    view.titleTextView.setText(car.getName());
    view.vehicleImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.minivan));

    // With a promo code, the tax-inclusive applicable fare is shown struck through beside the
    // final fare. Otherwise that label is GONE and takes no space.
    if(car.getFare().isWithPromocode()){
      view.tvPriceWithoutPromocode.setVisibility(View.VISIBLE);
      view.tvPriceWithoutPromocode.setText(Utils.getFormatedPrice(context, car.getFare().getApplicableFareWithTax()));
      view.tvPriceWithoutPromocode.setPaintFlags(view.tvPriceWithoutPromocode.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }else{
      view.tvPriceWithoutPromocode.setVisibility(View.GONE);
    }

    view.tvFinalPrice.setText(Utils.getFormatedPrice(context, car.getFare().getFinalFare()));

    // The lambda captures this row's car and tile, so a click selects exactly what this bind drew.
    view.setOnClickListener(v -> onSelect(view, car));

  }

  /**
   * Takes the caller's list as is and rebinds all rows. The selection is not cleared, but position
   * 0 selects its car again when bound.
   */
  public void setData(List<FareArr> carList) {
    this.carList = carList;
    notifyDataSetChanged();
  }

  /**
   * Notifies the listener first, then moves the selected look from the previous tile to this one.
   * Choosing the already selected tile still notifies the listener.
   */
  private void onSelect(ItemView view, FareArr car) {
    if (onItemSelectedListener != null) onItemSelectedListener.onSelected(car);
    if (selectedItemView != null) selectedItemView.setSelected(false);
    selectedItemView = view;
    selectedCar = car;
    selectedItemView.setSelected(true);
  }

  @Override
  public int getItemCount() {
    return carList.size();
  }

  public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
    this.onItemSelectedListener = onItemSelectedListener;
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    ViewHolder(View itemView) {
      super(itemView);
    }
  }

  class ItemView extends FrameLayout {
    @BindView(R.id.overlayLayout)
    ViewGroup overlayLayout;

    @BindView(R.id.tileLayout)
    ViewGroup tileLayout;

    @BindView(R.id.quantityImageView)
    ImageView quantityImageView;

    @BindView(R.id.vehicleImageView)
    ImageView vehicleImageView;

    @BindView(R.id.quantityTextView)
    TextView quantityTextView;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.tv_price_without_promocode)
    TextView tvPriceWithoutPromocode;

    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;

    public ItemView(@NonNull Context context) {
      super(context);

      View view = inflate(context, R.layout.item_tariff, this);
      ButterKnife.bind(this, view);
    }

    /**
     * A selected tile hides the overlay, swaps the profile icon and rises by elevation_8. An
     * unselected tile shows the overlay and drops to zero elevation.
     */
    @Override
    public void setSelected(boolean selected) {
      super.setSelected(selected);
      if (selected) {
        overlayLayout.setVisibility(GONE);
        quantityImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_tariff_profile_selected));
        tileLayout.setElevation(getResources().getDimension(R.dimen.elevation_8));
      } else {
        overlayLayout.setVisibility(VISIBLE);
        quantityImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_tariff_profile_unselected));
        tileLayout.setElevation(0f);
      }
    }
  }

  public interface OnItemSelectedListener {
    void onSelected(FareArr fareArr);
  }
}
