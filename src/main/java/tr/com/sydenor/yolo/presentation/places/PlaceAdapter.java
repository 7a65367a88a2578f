/*
 * Lays out a flat position as an optional map row, followed by the recent list and then the search
 * list, all using the item_place row. getItemViewType, getPlace and getItemCount each add or
 * remove the map row according to the flag set in the constructor, which cannot change later. Taps
 * go to listener fields that are read at tap time, so a listener set after binding still receives
 * them.
 */
package tr.com.sydenor.yolo.presentation.places;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.SetLocationOnMapItem;

/**
 * Place list for changing a destination: an optional "set location on map" row, then the recent
 * places, then the Google search results. A place row shows its type's icon when it has one.
 */
public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.ItemViewHolder> {

    private static final int TYPE_LOCATION_ON_MAP = 0;
    private static final int TYPE_PLACE = 1;

    private Context context;
    /**
     * Fixed at construction. It decides both whether row 0 is the map row and the offset that
     * getPlace uses.
     */
    private boolean showLocationOnMapItem;

    /**
     * Left null when the map row is off. It is read only when binding TYPE_LOCATION_ON_MAP, which
     * then never occurs.
     */
    private SetLocationOnMapItem setLocationOnMapItem;
    private List<Place> recentPlaces = new ArrayList<>();
    private List<Place> googlePlaces = new ArrayList<>();

    private View.OnClickListener locationOnMapOnClickListener;
    private OnPlaceSelectedListener onPlaceSelectedListener;

    /**
     * Without the "set location on map" row, picking on the map is still reached by collapsing
     * the list.
     */
    public PlaceAdapter(Context context, boolean showLocationOnMapItem) {
        this.context = context;
        this.showLocationOnMapItem = showLocationOnMapItem;
        if (showLocationOnMapItem) {
            setLocationOnMapItem = new SetLocationOnMapItem();
        }
    }

    /**
     * viewType is ignored because both kinds share one layout.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_place, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Recycled rows are reset first, since a place row may leave an icon and a visible address
        // behind.
        holder.ivIcon.setImageDrawable(null);
        holder.tvAddress.setVisibility(View.GONE);

        if (getItemViewType(position) == TYPE_LOCATION_ON_MAP) {
            holder.ivIcon.setImageResource(R.drawable.marker_direction_end);
            holder.tvTitle.setText(setLocationOnMapItem.getTitle());
            holder.itemView.setOnClickListener(view -> {
                if (locationOnMapOnClickListener != null) {
                    locationOnMapOnClickListener.onClick(view);
                }
            });
        } else {
            // Captured by the click lambda below, so the tap reports the place bound into this
            // row.
            Place place = getPlace(position);
            // Recent places have no icon of their own (drawable id 0).
            if (place.getType() != null && place.getType().getDrawableId() != 0) {
                holder.ivIcon.setImageResource(place.getType().getDrawableId());
            }
            holder.tvTitle.setText(place.getTitle());
            holder.tvAddress.setText(place.getSubTitle());
            holder.tvAddress.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(view -> {
                if (onPlaceSelectedListener != null) {
                    onPlaceSelectedListener.onPlaceSelected(place);
                }
            });
        }
    }

    private Place getPlace(int position) {
        // With the map row on, 2 recent places and 3 results, position 4 gives placePosition 3.
        // That is past the recent list, so result index 3 - 2 = 1 is returned.
        int placePosition = showLocationOnMapItem ? position - 1 : position;
        if (placePosition < recentPlaces.size()) {
            return recentPlaces.get(placePosition);
        }
        return googlePlaces.get(placePosition - recentPlaces.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Only row 0 can be the map row, and only when the flag is set.
        return showLocationOnMapItem && position == 0 ? TYPE_LOCATION_ON_MAP : TYPE_PLACE;
    }

    @Override
    public int getItemCount() {
        // With the map row off and both lists empty, the count is zero and no rows show.
        return (showLocationOnMapItem ? 1 : 0) + recentPlaces.size() + googlePlaces.size();
    }

    /**
     * Both setters keep the list by reference, treat null as empty and redraw every row.
     */
    public void setRecentPlaces(List<Place> recentPlaces) {
        this.recentPlaces = recentPlaces != null ? recentPlaces : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setGooglePlaces(List<Place> googlePlaces) {
        this.googlePlaces = googlePlaces != null ? googlePlaces : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setLocationOnMapOnClickListener(View.OnClickListener locationOnMapOnClickListener) {
        this.locationOnMapOnClickListener = locationOnMapOnClickListener;
    }

    public void setOnPlaceSelectedListener(OnPlaceSelectedListener onPlaceSelectedListener) {
        this.onPlaceSelectedListener = onPlaceSelectedListener;
    }

    /**
     * Caches the three views of one item_place row.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvTitle;
        public TextView tvAddress;

        public ItemViewHolder(View v) {
            super(v);

            ivIcon = (ImageView) v.findViewById(R.id.iv_icon);
            tvTitle = (TextView) v.findViewById(R.id.tv_title);
            tvAddress = (TextView) v.findViewById(R.id.tv_address);
        }
    }

    /**
     * Receives the tapped recent place or search result unchanged.
     */
    public interface OnPlaceSelectedListener {
        void onPlaceSelected(Place place);
    }
}
