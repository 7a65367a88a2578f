/*
 * Binds cancellation tags to rows holding a checkbox and a label, and keeps at most one tag
 * selected through taps. The selected state lives on the CancelTagsData objects themselves, so
 * getSelectedTag and isAnyTagSelected read it straight from the list. A tap anywhere on a row
 * toggles that tag, clears the others, notifies the listener and redraws every row.
 */
package tr.com.sydenor.yolo.presentation.cancel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.canceltag.CancelTagsData;

public class CancelTagsAdapter extends RecyclerView.Adapter<CancelTagsAdapter.ItemViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setTags. setTags stores the given list itself,
     * so selection flags are written into the caller's objects.
     */
    private List<CancelTagsData> tags = new ArrayList<>();
    private Context context;

    private OnCancelTagSelectedListener onCancelTagSelectedListener;

    public CancelTagsAdapter(Context context) {
        this.context = context;
    }

    public void setOnCancelTagSelectedListener(OnCancelTagSelectedListener onCancelTagSelectedListener) {
        this.onCancelTagSelectedListener = onCancelTagSelectedListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_cancel_tag, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        CancelTagsData tag = tags.get(position);
        holder.tvTag.setText(tag.getTagName());
        holder.cbChecked.setChecked(tag.isSelected());

        // The lambda captures this row's tag. The new flag is read before uncheckAllTags; read
        // afterwards, it would always be true and a selected tag could never be cleared. Example:
        // with A selected, a tap on A gives a flag of false, everything is cleared, and A stays
        // cleared.
        View.OnClickListener onClickListener = v -> {
            boolean selectionFlag = !tag.isSelected();
            uncheckAllTags();
            tag.setSelected(selectionFlag);
            if (onCancelTagSelectedListener != null) {
                onCancelTagSelectedListener.onCancelTagSelectionChanged();
            }
            // A full refresh is needed because the previously selected row, wherever it sits in
            // the list, also has to redraw as unchecked.
            notifyDataSetChanged();
        };
        holder.itemView.setOnClickListener(onClickListener);
        // The checkbox shares the same listener so its taps also go through the single-selection
        // logic, and the rebind then sets its checked state from the tag.
        holder.cbChecked.setOnClickListener(onClickListener);
        holder.tvTag.setOnClickListener(onClickListener);
    }

    public void setTags(List<CancelTagsData> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    private void uncheckAllTags() {
        for(CancelTagsData cancelTagsData : tags) {
            cancelTagsData.setSelected(false);
        }
    }

    /**
     * Returns the first selected tag, or null when none is selected. Taps leave at most one
     * selected, so at most one can match.
     */
    public CancelTagsData getSelectedTag() {
        for(CancelTagsData cancelTagsData : tags) {
            if (cancelTagsData.isSelected()) {
                return cancelTagsData;
            }
        }

        return null;
    }

    public boolean isAnyTagSelected() {
        for(CancelTagsData cancelTagsData : tags) {
            if (cancelTagsData.isSelected()) return true;
        }
        return false;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public CheckBox cbChecked;
        public TextView tvTag;

        public ItemViewHolder(View v) {
            super(v);
            cbChecked = (CheckBox) v.findViewById(R.id.cb_checked);
            tvTag = (TextView) v.findViewById(R.id.tv_tag);
        }
    }

    public interface OnCancelTagSelectedListener {
        void onCancelTagSelectionChanged();
    }
}
