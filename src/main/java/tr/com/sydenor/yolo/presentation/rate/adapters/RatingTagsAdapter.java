/*
 * Lists rating tags as toggleable text items and keeps each tag's selected flag on its TagData, so
 * the state survives rebinding and can be read back through getSelectedTags. setTags takes the
 * caller's list itself and redraws every item.
 */
package tr.com.sydenor.yolo.presentation.rate.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.tag.TagData;

public class RatingTagsAdapter extends RecyclerView.Adapter<RatingTagsAdapter.ItemViewHolder> {

    /**
     * Starts empty, so getItemCount returns zero before setTags is called.
     */
    private List<TagData> tags = new ArrayList<>();
    private Context context;

    public RatingTagsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_rating_tag, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final TagData tagData = tags.get(position);
        holder.tvTag.setText(tagData.getTagName());
        // Restores the highlight from the data, because a recycled holder may still show the
        // previous item's state.
        holder.tvTag.setSelected(tagData.isSelected());
        holder.tvTag.setOnClickListener((View view) -> {
            // Sets the data flag from the view's state before the view is toggled, so both end up
            // flipped to the same value.
            tagData.setSelected(!view.isSelected());
            view.setSelected(!view.isSelected());
        });
    }

    public void setTags(List<TagData> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * Returns the names in list order; if there are no tags, or none is selected, the list is
     * empty.
     */
    public List<String> getSelectedTags() {
        List<String> result = new ArrayList<>();
        for (TagData tag : tags) {
            if (tag.isSelected()) {
                result.add(tag.getTagName());
            }
        }
        return result;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTag;

        public ItemViewHolder(View v) {
            super(v);
            tvTag = (TextView) v.findViewById(R.id.tv_tag);
        }
    }
}
