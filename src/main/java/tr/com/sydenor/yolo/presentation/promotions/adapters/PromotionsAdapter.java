/*
 * Shows a list of PromotionData in a RecyclerView. Each row is inflated from item_promotion and
 * shows the promo code's title and a logo loaded with Picasso. A row gets a tick when the
 * promotion's enable flag is true. setData replaces the whole list and redraws every row. Tapping
 * a row passes that row's promotion id to the PromotionOnClick given to the constructor. Rows are
 * reused, so each bind resets both the stored PromotionData and the tick.
 */
package tr.com.sydenor.yolo.presentation.promotions.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.promotion.PromotionData;

public class PromotionsAdapter extends RecyclerView.Adapter<PromotionsAdapter.ItemViewHolder> {

    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setData. setData then stores the
     * caller's list reference itself.
     */
    private List<PromotionData> promotions;
    /**
     * Read by each ItemViewHolder, an inner class of this adapter.
     */
    private PromotionOnClick promotionOnClick;


    public PromotionsAdapter(Context context, PromotionOnClick adapterOnClick) {
        this.promotions = new ArrayList<>();
        this.context = context;

        promotionOnClick = adapterOnClick;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(context)
                .inflate(R.layout.item_promotion, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        PromotionData promotionData = promotions.get(position);
        holder.tvPromotionTitle.setText(promotionData.getPromocodeId().getTitle());
        Picasso
                .with(context)
                .load(promotionData.getPromocodeId().getLogo())
                .centerCrop()
                .fit()
                .into(holder.ivPromotionLogo);

        // Runs on every bind, so after a recycled row is rebound, its click reports the promotion
        // it now shows.
        holder.bind(promotionData);
    }

    public void setData(List<PromotionData> data) {
        this.promotions = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_promotion_logo)
        public ImageView ivPromotionLogo;

        @BindView(R.id.tv_promotion_title)
        public TextView tvPromotionTitle;

        @BindView(R.id.image_selected_code)
        public ImageView selectedTick;

        private PromotionData currPromotionData;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }

        void bind(PromotionData promotionData) {
            currPromotionData = promotionData;

            // A missing promotion or a null enable flag counts as not selected. INVISIBLE, unlike
            // GONE, keeps the tick's space in the row in both states.
            if (currPromotionData == null || currPromotionData.getEnable() == null) {
                selectedTick.setVisibility(View.INVISIBLE);
            } else {
                if (promotionData.getEnable()) {
                    selectedTick.setVisibility(View.VISIBLE);
                } else {
                    selectedTick.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Reads the promotion stored by the latest bind, so the id matches the row's current
            // content.
            promotionOnClick.onClick(currPromotionData.getId());
        }
    }
}
