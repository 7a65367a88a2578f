/*
 * Shows location tags as rows with a title and an optional logo that Picasso loads, and reports
 * row taps to a click listener if one is set. setTags swaps the whole list and redraws every row.
 * The listener field is read when a tap happens, not when a row is bound, so it can be set before
 * or after the data arrives.
 */
package tr.com.sydenor.yolo.presentation.initial.adapters;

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
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.presentation.initial.listeners.OnLocationTagClickListener;

public class LocationTagsAdapter extends RecyclerView.Adapter<LocationTagsAdapter.ItemViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 before setTags is first called.
     */
    private List<LocationTag> tags = new ArrayList<>();
    private Context context;
    private OnLocationTagClickListener onLocationTagClickListener;

    public LocationTagsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_location_tag_main, parent, false);

        ItemViewHolder vh = new ItemViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        LocationTag tag = tags.get(position);

        // A recycled holder may still have a pending load or an image from an earlier row, so an
        // empty logo cancels that request and clears the image instead of leaving stale content.
        if (!tag.getLogo().isEmpty()) {
            Picasso.with(context)
                    .load(tag.getLogo())
                    .fit()
                    .centerCrop()
                    .into(holder.ivIcon);
        } else {
            Picasso.with(context).cancelRequest(holder.ivIcon);
            holder.ivIcon.setImageDrawable(null);
        }

        holder.tvTitle.setText(tag.getTagName());

        // The lambda keeps the tag bound at this position, and the listener is checked only when
        // tapped, so taps before a listener is set do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (onLocationTagClickListener != null) {
                onLocationTagClickListener.onLocationTagClick(tag);
            }
        });

    }

    /**
     * Keeps the given list itself rather than a copy, and notifyDataSetChanged rebinds every
     * visible row.
     */
    public void setTags(List<LocationTag> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    public void setOnLocationTagClickListener(OnLocationTagClickListener onLocationTagClickListener) {
        this.onLocationTagClickListener = onLocationTagClickListener;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * Looks up the title and icon views once per inflated row so binding does not search the
     * layout again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public ImageView ivIcon;

        public ItemViewHolder(View v) {
            super(v);

            tvTitle = (TextView) v.findViewById(R.id.tv_title);
            ivIcon = (ImageView) v.findViewById(R.id.iv_icon);
        }
    }
}
