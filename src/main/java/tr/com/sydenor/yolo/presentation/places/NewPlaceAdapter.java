/*
 * Maps one flat row position onto a fixed map row and three lists, all drawn with the same row
 * layout. getItemViewType and onBindViewHolder subtract the same offsets: one for the map row,
 * then the tag count, then the ride count. getItemCount must therefore stay the sum of the same
 * parts. Each row's click handler reads its listener field only when tapped, so a listener may be
 * set before or after binding, and a missing one makes the tap do nothing. The places handed to
 * the listeners are built from tags and rides by the two getPlace overloads.
 */
package tr.com.sydenor.yolo.presentation.places;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.PlaceType;
import tr.com.sydenor.yolo.model.source.local.data.SetLocationOnMapItem;
import tr.com.sydenor.yolo.model.source.remote.data.history.HistoryRidesData;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.presentation.initial.listeners.OnLocationTagClickListener;

/**
 * Place search list: a "set location on map" row first, then the rider's location tags, the
 * destinations of past rides and the Google search results, each group in the order given. A
 * tapped tag with a location is reported as a place; a tag not placed yet asks to be specified.
 */
public class NewPlaceAdapter extends RecyclerView.Adapter<NewPlaceAdapter.ItemViewHolder> {

    /**
     * Row kinds returned by getItemViewType. onCreateViewHolder ignores them because every kind
     * uses item_place, and TYPE_PLACE is handled by the default branch of onBindViewHolder.
     */
    private static final int TYPE_LOCATION_ON_MAP = 0;
    private static final int TYPE_LOCATION_TAG = 1;
    private static final int TYPE_HISTORY_RIDE = 2;
    private static final int TYPE_PLACE = 3;

    private Context context;

    private SetLocationOnMapItem setLocationOnMapItem = new SetLocationOnMapItem();
    private List<LocationTag> locationTags = new ArrayList<>();
    private List<HistoryRidesData> historyRidesList = new ArrayList<>();
    private List<Place> googlePlacesList = new ArrayList<>();

    private View.OnClickListener locationOnMapOnClickListener;
    private OnLocationTagSelectedListener onLocationTagSelectedListener;
    /**
     * Called instead of onLocationTagSelectedListener when the tapped tag has no location yet.
     */
    private OnLocationTagClickListener onLocationTagSpecifyClickListener;
    private OnPlaceSelectedListener onPlaceSelectedListener;

    public NewPlaceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // so the layout params from item_place are kept.
        View v = LayoutInflater.from(context).inflate(R.layout.item_place, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Picasso may still be loading a tag logo into a recycled row.
        Picasso.with(context).cancelRequest(holder.ivIcon);
        // A recycled row may still show the previous row's icon or address, so both are reset here
        // and each branch sets only what its kind shows.
        holder.ivIcon.setImageDrawable(null);
        holder.tvAddress.setVisibility(View.GONE);

        switch (getItemViewType(position)) {
            case TYPE_LOCATION_ON_MAP:
                holder.ivIcon.setImageResource(R.drawable.marker_direction_end);
                holder.tvTitle.setText(setLocationOnMapItem.getTitle());
                holder.itemView.setOnClickListener(view -> {
                    if (locationOnMapOnClickListener != null) {
                        locationOnMapOnClickListener.onClick(view);
                    }
                });
                break;

            case TYPE_LOCATION_TAG:
                // Minus one for the map row: with two tags, positions 1 and 2 give indexes 0 and
                // 1.
                LocationTag tag = locationTags.get(position - 1);
                // Without a logo the icon stays empty, as cleared above.
                if (tag.getLogo() != null && !tag.getLogo().isEmpty()) {
                    Picasso.with(context).load(tag.getLogo()).fit().centerCrop().into(holder.ivIcon);
                }
                holder.tvTitle.setText(tag.getTagName());
                // The lambda captures this row's tag, and whether the tag has a location is
                // checked when it is tapped, not when it is bound.
                holder.itemView.setOnClickListener(view -> {
                    if (tag.getLocation() != null) {
                        if (onLocationTagSelectedListener != null) {
                            onLocationTagSelectedListener.onLocationTagSelected(getPlace(tag));
                        }
                    } else if (onLocationTagSpecifyClickListener != null) {
                        onLocationTagSpecifyClickListener.onLocationTagClick(tag);
                    }
                });
                break;

            case TYPE_HISTORY_RIDE:
                // With 2 tags and 3 rides, positions 3 to 5 give ride indexes 0 to 2.
                HistoryRidesData historyRide = historyRidesList.get(position - 1 - locationTags.size());
                // A ride without an end yields a null title, which a TextView shows as empty text.
                holder.tvTitle.setText(historyRide.getRideEnd() != null ? historyRide.getRideEnd().getPlace() : null);
                holder.itemView.setOnClickListener(view -> {
                    if (onPlaceSelectedListener != null) {
                        onPlaceSelectedListener.onPlaceSelected(getPlace(historyRide));
                    }
                });
                break;

            default:
                // With 2 tags, 3 rides and 4 results, getItemCount is 10, and position 7 gives
                // result index 7 - 1 - 2 - 3 = 1.
                Place place = googlePlacesList.get(position - 1 - locationTags.size() - historyRidesList.size());
                holder.tvTitle.setText(place.getTitle());
                // Only search results show a second line, so only this branch makes the address
                // visible.
                holder.tvAddress.setText(place.getSubTitle());
                holder.tvAddress.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(view -> {
                    if (onPlaceSelectedListener != null) {
                        onPlaceSelectedListener.onPlaceSelected(place);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each group is tested after removing the rows that come before it. Anything past the
        // rides is a search result, which keeps the index in range only while getItemCount counts
        // the same lists.
        if (position == 0) {
            return TYPE_LOCATION_ON_MAP;
        }
        position -= 1;
        if (position < locationTags.size()) {
            return TYPE_LOCATION_TAG;
        }
        position -= locationTags.size();
        if (position < historyRidesList.size()) {
            return TYPE_HISTORY_RIDE;
        }
        return TYPE_PLACE;
    }

    @Override
    public int getItemCount() {
        // The leading 1 is the map row, which is always present, so the count is at least 1 even
        // when every list is empty.
        return 1 + locationTags.size() + historyRidesList.size() + googlePlacesList.size();
    }

    /**
     * A tag's location is [longitude, latitude].
     */
    private Place getPlace(LocationTag tag) {
        // Only called for a tag whose location is not null, and that array needs at least two
        // entries. No place type is set.
        Place place = new Place();
        place.setTitle(tag.getTagName());
        place.setSubTitle("");
        place.setLon(tag.getLocation()[0]);
        place.setLat(tag.getLocation()[1]);
        return place;
    }

    /**
     * A past ride's destination: its address text and [longitude, latitude], without a Google id.
     */
    private Place getPlace(HistoryRidesData historyRide) {
        Place place = new Place();
        // Uses an empty title rather than null when the ride has no end, unlike the row text.
        place.setTitle(historyRide.getRideEnd() != null ? historyRide.getRideEnd().getPlace() : "");
        place.setSubTitle("");
        // Unlike places built from tags, places built from rides carry the RECENT type.
        place.setType(PlaceType.RECENT);
        // Without an end location, the coordinates are left as Place sets them by default.
        if (historyRide.getRideEnd() != null && historyRide.getRideEnd().getLocation() != null) {
            place.setLon(historyRide.getRideEnd().getLocation()[0]);
            place.setLat(historyRide.getRideEnd().getLocation()[1]);
        }
        return place;
    }

    /**
     * Each setter keeps the list by reference, treats null as empty and redraws every row.
     */
    public void setLocationTags(List<LocationTag> locationTags) {
        // Items added to the passed list afterwards appear only once some notify call redraws the
        // list.
        this.locationTags = locationTags != null ? locationTags : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setHistoryRidesList(List<HistoryRidesData> historyRidesList) {
        this.historyRidesList = historyRidesList != null ? historyRidesList : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setGooglePlacesList(List<Place> googlePlacesList) {
        this.googlePlacesList = googlePlacesList != null ? googlePlacesList : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setLocationOnMapOnClickListener(View.OnClickListener locationOnMapOnClickListener) {
        this.locationOnMapOnClickListener = locationOnMapOnClickListener;
    }

    public void setOnLocationTagSelectedListener(OnLocationTagSelectedListener onLocationTagSelectedListener) {
        this.onLocationTagSelectedListener = onLocationTagSelectedListener;
    }

    public void setOnLocationTagSpecifyClickListener(OnLocationTagClickListener onLocationTagSpecifyClickListener) {
        this.onLocationTagSpecifyClickListener = onLocationTagSpecifyClickListener;
    }

    public void setOnPlaceSelectedListener(OnPlaceSelectedListener onPlaceSelectedListener) {
        this.onPlaceSelectedListener = onPlaceSelectedListener;
    }

    /**
     * Holds the three views of item_place, looked up once per created row so binding does not
     * search the view tree again.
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
     * Receives a tapped ride destination or search result.
     */
    public interface OnPlaceSelectedListener {
        void onPlaceSelected(Place place);
    }

    /**
     * Receives a placed tag as a place, with the tag's name as title and its coordinates.
     */
    public interface OnLocationTagSelectedListener {
        void onLocationTagSelected(Place place);
    }
}
