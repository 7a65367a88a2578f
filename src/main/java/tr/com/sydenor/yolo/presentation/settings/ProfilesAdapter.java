package tr.com.sydenor.yolo.presentation.settings;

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
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.local.data.ProfileType;

/**
 * Lists the rider's profiles as a type icon and a name: the company name for a business profile
 * that has one, otherwise the type's name. With showSelection, the selected profile gets a tick.
 */
public class ProfilesAdapter extends RecyclerView.Adapter<ProfilesAdapter.ItemViewHolder> {

    private List<Profile> profiles = new ArrayList<>();
    private Context context;
    private boolean showSelection;
    private OnItemClickListener onItemClickListener;

    public ProfilesAdapter(Context context, boolean showSelection) {
        this.context = context;
        this.showSelection = showSelection;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_profile, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Profile profile = profiles.get(position);

        if (profile.getType() != null) {
            holder.ivProfileType.setImageResource(profile.getType().getImageResourceId());
            if (profile.getType() == ProfileType.BUSINESS && profile.getCompanyName() != null
                    && !profile.getCompanyName().isEmpty()) {
                holder.tvTitle.setText(profile.getCompanyName());
            } else {
                holder.tvTitle.setText(profile.getType().getNameResourceId());
            }
        }

        holder.ivSelected.setVisibility(showSelection && profile.isSelected() ? View.VISIBLE : View.INVISIBLE);

        // The listener is read at click time, so one set after binding still applies.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(profile);
            }
        });
    }

    /**
     * The list is kept by reference and every row is redrawn; null counts as empty.
     */
    public void setProfiles(List<Profile> profiles) {
        this.profiles = profiles != null ? profiles : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivProfileType;
        public TextView tvTitle;
        public ImageView ivSelected;

        public ItemViewHolder(View v) {
            super(v);

            ivProfileType = (ImageView) v.findViewById(R.id.profileTypeImageView);
            tvTitle = (TextView) v.findViewById(R.id.tv_title);
            ivSelected = (ImageView) v.findViewById(R.id.image_selected_code);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Profile profile);
    }
}
