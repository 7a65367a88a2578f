/*
 * Displays location tags in a settings RecyclerView with one inflated row per tag, and passes row
 * taps and delete taps to listeners set from outside. setTags swaps the whole backing list and
 * triggers a full rebind. Listeners are read when a tap happens, not when a row is bound, so they
 * can be set or replaced at any time. The delete control shows only for tags that are not
 * campaigns and that have a location.
 */
package tr.com.sydenor.yolo.presentation.settings.adapters;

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
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.presentation.initial.listeners.OnLocationTagClickListener;
import tr.com.sydenor.yolo.presentation.initial.listeners.OnLocationTagDeleteClickListener;

public class SettingsLocationTagsAdapter extends RecyclerView.Adapter<SettingsLocationTagsAdapter.ItemViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setTags is called; setTags then replaces this
     * reference with the caller's own list.
     */
    private List<LocationTag> tags = new ArrayList<>();
    private Context context;
    private OnLocationTagClickListener onLocationTagClickListener;
    private OnLocationTagDeleteClickListener onLocationTagDeleteClickListener;

    public SettingsLocationTagsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View v = LayoutInflater.from(context).inflate(R.layout.item_location_tag_settings, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The tag is captured as final so the click lambdas report the tag bound here; a recycled
        // holder gets fresh listeners on its next bind.
        final LocationTag tag = tags.get(position);
        holder.tvTitle.setText(tag.getTagName());

        // Both branches are set on every bind because holders are recycled. A campaign tag gives
        // GONE, a non-campaign tag with a null location gives GONE, and a non-campaign tag with a
        // location gives VISIBLE.
        holder.tvDelete.setVisibility(!tag.getIsCampaign() && tag.getLocation() != null ? View.VISIBLE : View.GONE);
        holder.tvDelete.setOnClickListener(view -> {
            // Taps are ignored until a delete listener has been set.
            if (onLocationTagDeleteClickListener != null) {
                onLocationTagDeleteClickListener.onLocationTagDeleteClick(tag);
            }
        });

        holder.itemView.setOnClickListener(view -> {
            if (onLocationTagClickListener != null) {
                onLocationTagClickListener.onLocationTagClick(tag);
            }
        });
    }

    /**
     * The list must not be null, since getItemCount calls size on it. notifyDataSetChanged rebinds
     * every visible row.
     */
    public void setTags(List<LocationTag> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    public void setOnLocationTagClickListener(OnLocationTagClickListener onLocationTagClickListener) {
        this.onLocationTagClickListener = onLocationTagClickListener;
    }

    public void setOnLocationTagDeleteClickListener(OnLocationTagDeleteClickListener onLocationTagDeleteClickListener) {
        this.onLocationTagDeleteClickListener = onLocationTagDeleteClickListener;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * Looks up the row's child views once per holder so that binding does not search the view
     * hierarchy again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvLocation;
        public ImageView ivIcon;
        public TextView tvDelete;

        public ItemViewHolder(View v) {
            super(v);
            tvTitle = (TextView) v.findViewById(R.id.tv_title);
            tvLocation = (TextView) v.findViewById(R.id.tv_location);
            ivIcon = (ImageView) v.findViewById(R.id.iv_icon);
            tvDelete = (TextView) v.findViewById(R.id.tv_delete);
        }
    }
}
