/*
 * Lists finished trips in a RecyclerView, one item_past_trip row for each TripData, showing date,
 * car, total price, status and a map image. setTrips replaces the backing list and redraws.
 * Tapping a row passes its trip to the listener, if one was given.
 */
package tr.com.sydenor.yolo.presentation.trips.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.trip.TripData;
import tr.com.sydenor.yolo.presentation.trips.listeners.OnPastTripItemClickListener;
import tr.com.sydenor.yolo.utils.DateUtils;

public class PastTripsAdapter extends RecyclerView.Adapter<PastTripsAdapter.ViewHolder> {
    private List<TripData> trips = new ArrayList<>();
    private Context context;
    private OnPastTripItemClickListener onPastTripItemClickListener;

    public PastTripsAdapter(Context context, OnPastTripItemClickListener onPastTripItemClickListener) {
        this.context = context;
        this.onPastTripItemClickListener = onPastTripItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_past_trip, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TripData trip = trips.get(position);
        holder.tvDate.setText(DateUtils.formatDate(trip.getTripDate()));
        // Make and model are joined with one space, so make A and model B give "A B".
        holder.tvVehicle.setText(trip.getCar().getMake() + " " + trip.getCar().getModel());
        // The pattern "##.##" keeps at most two fraction digits and drops trailing zeros, using
        // the default locale's decimal separator. For example, 12.5 shows as ₺12.5, 40.0 as ₺40
        // and 7.456 as ₺7.46.
        holder.tvPrice.setText(String.format("₺%s", new DecimalFormat("##.##").format(trip.getGrandTotal())));
        holder.tvStatus.setText(trip.getStatus());
        Picasso.with(context)
                .load(trip.getMapUrl())
                .centerCrop()
                .fit()
                .into(holder.ivMap);
        // Reattached on each bind so the lambda captures the trip currently at this position. With
        // no listener, a tap is ignored.
        holder.itemView.setOnClickListener(view -> {
            if (onPastTripItemClickListener != null) {
                onPastTripItemClickListener.pastTripClick(trip);
            }
        });
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row. Null is not allowed, because
     * getItemCount reads its size.
     */
    public void setTrips(List<TripData> trips) {
        this.trips = trips;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivMap;
        public TextView tvDate;
        public TextView tvVehicle;
        public TextView tvPrice;
        public TextView tvStatus;

        public ViewHolder(View v) {
            super(v);
            ivMap = (ImageView) v.findViewById(R.id.iv_map);
            tvDate = (TextView) v.findViewById(R.id.tv_date);
            tvVehicle = (TextView) v.findViewById(R.id.tv_vehicle);
            // The price field is the tv_payment view.
            tvPrice = (TextView) v.findViewById(R.id.tv_payment);
            tvStatus = (TextView) v.findViewById(R.id.tv_status);
        }
    }
}
