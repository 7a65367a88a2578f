/*
 * Shows upcoming trips in a RecyclerView, one row inflated from item_future_trip for each
 * FutureTripData. setTrips swaps in the list and redraws. onBindViewHolder then fills each
 * recycled ViewHolder from its trip and wires three taps (the row, the cancel text and the
 * edit-time text) to the listeners given at construction. Any of those listeners may be null, and
 * a tap then does nothing.
 */
package tr.com.sydenor.yolo.presentation.trips.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.trip.FutureTripData;
import tr.com.sydenor.yolo.presentation.trips.listeners.OnCancelFutureTripClickListener;
import tr.com.sydenor.yolo.presentation.trips.listeners.OnEditFutureTripTImeClickListener;
import tr.com.sydenor.yolo.presentation.trips.listeners.OnFutureTripItemClickListener;
import tr.com.sydenor.yolo.utils.DateUtils;

public class FutureTripsAdapter extends RecyclerView.Adapter<FutureTripsAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before the first setTrips call.
     */
    private List<FutureTripData> futureTrips = new ArrayList<>();
    private Context context;
    private OnFutureTripItemClickListener onFutureTripItemClickListener;
    private OnCancelFutureTripClickListener onCancelFutureTripClickListener;
    private OnEditFutureTripTImeClickListener onEditFutureTripTImeClickListener;

    public FutureTripsAdapter(Context context
            , OnFutureTripItemClickListener onFutureTripItemClickListener
            , OnCancelFutureTripClickListener onCancelFutureTripClickListener
            , OnEditFutureTripTImeClickListener onEditFutureTripTImeClickListener) {
        this.context = context;
        this.onFutureTripItemClickListener = onFutureTripItemClickListener;
        this.onCancelFutureTripClickListener = onCancelFutureTripClickListener;
        this.onEditFutureTripTImeClickListener = onEditFutureTripTImeClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent to get its layout params but does not attach, since
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_future_trip, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FutureTripData trip = futureTrips.get(position);

        // Lower-casing makes the match case-insensitive, so "Company" and "COMPANY" both reach the
        // business label. "rider" and "personal" share the personal label, and any profile not
        // listed falls back to business.
        switch (trip.getProfile().toLowerCase()) {
            case "rider":
            case "personal":
                holder.tvBusiness.setText(R.string.personal);
                break;
            case "company":
                holder.tvBusiness.setText(R.string.business);
                break;
            case "family":
                holder.tvBusiness.setText(R.string.family);
                break;
            default:
                holder.tvBusiness.setText(R.string.business);
                break;
        }

        // Both branches set the visibility because holders are recycled. Without the else branch,
        // a row for a trip with no driver could keep showing the driver block of the trip it last
        // displayed.
        if (trip.getDriver() != null) {
            holder.llDriverInfo.setVisibility(View.VISIBLE);
            holder.tvDriverName.setText(trip.getDriver().getFname());
            holder.tvDriverNumber.setText(trip.getDriver().getLoginPhoneNo());
            holder.tvCarModel.setText(trip.getDriver().getCar().getModel());
            holder.tvCarMake.setText(trip.getDriver().getCar().getMake());
        } else {
            holder.llDriverInfo.setVisibility(View.GONE);
        }

        // getPrepaid returns a Boolean that may be null, and null counts as not prepaid. Checking
        // for null first keeps the unboxing from throwing.
        if (trip.getPrepaid() != null && trip.getPrepaid()) {
            holder.tvPrepaid.setVisibility(View.VISIBLE);
            holder.tvPrepaid.setText("Prepaid");
        } else {
            holder.tvPrepaid.setVisibility(View.GONE);
        }

        // The date, vehicle and both addresses are read without null checks, so each future trip
        // must carry rideBegin, rideEnd and vehicle.
        holder.tvDate.setText(DateUtils.formatDateFutureTrip(trip.getRideBegin().getTime()));
        holder.tvVehicle.setText(trip.getVehicle().getVehicleTypeName());
        holder.tvStartAddress.setText(trip.getRideBegin().getPlace());
        holder.tvEndAddress.setText(trip.getRideEnd().getPlace());
        // The same client logo URL is loaded into both image views. fit() sizes the request to the
        // target view, which is why centerCrop is paired with it.
        Picasso.with(context)
                .load(trip.getClient().getLogo())
                .centerCrop()
                .fit()
                .into(holder.ivIcon);
        Picasso.with(context)
                .load(trip.getClient().getLogo())
                .centerCrop()
                .fit()
                .into(holder.ivClientLogo);

        // Listeners are reattached on every bind so each lambda captures the trip now shown at
        // this position, not the one the holder showed before.
        holder.itemView.setOnClickListener(view -> {
            if (onFutureTripItemClickListener != null) {
                onFutureTripItemClickListener.futureTripClick(trip);
            }
        });

        holder.tvCancelTrip.setOnClickListener(view -> {
            if (onCancelFutureTripClickListener != null) {
                onCancelFutureTripClickListener.cancelFutureTripClick(trip);
            }
        });

        holder.tvEditPickupTime.setOnClickListener(view -> {
            if (onEditFutureTripTImeClickListener != null) {
                onEditFutureTripTImeClickListener.editFutureTripTimeClick(trip);
            }
        });
    }

    /**
     * Keeps the caller's list instance rather than a copy and redraws all rows. The list must not
     * be null, because getItemCount reads its size.
     */
    public void setTrips(List<FutureTripData> futureTrips) {
        this.futureTrips = futureTrips;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return futureTrips.size();
    }

    /**
     * Looks up the row's subviews once per inflated row, so binding does not search the view tree
     * each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public ImageView ivClientLogo;
        public TextView tvDate;
        public TextView tvVehicle;
        public TextView tvBusiness;
        public TextView tvStartAddress;
        public TextView tvEndAddress;
        public TextView tvCancelTrip;
        public TextView tvEditPickupTime;
        public LinearLayout llDriverInfo;
        public TextView tvDriverName;
        public TextView tvCarModel;
        public TextView tvCarMake;
        public TextView tvDriverNumber;
        public TextView tvPrepaid;

        public ViewHolder(View v) {
            super(v);
            ivIcon = (ImageView) v.findViewById(R.id.iv_icon);
            ivClientLogo = (ImageView) v.findViewById(R.id.iv_client_logo);
            tvDate = (TextView) v.findViewById(R.id.tv_date);
            tvVehicle = (TextView) v.findViewById(R.id.tv_vehicle);
            tvBusiness = (TextView) v.findViewById(R.id.tv_business);
            tvStartAddress = (TextView) v.findViewById(R.id.tv_start_address);
            tvEndAddress = (TextView) v.findViewById(R.id.tv_end_address);
            tvCancelTrip = (TextView) v.findViewById(R.id.tv_cancel_trip);
            tvEditPickupTime = (TextView) v.findViewById(R.id.tv_edit_pickup_time);
            llDriverInfo = (LinearLayout) v.findViewById(R.id.ll_driver_info);
            tvDriverName = (TextView) v.findViewById(R.id.tv_driver_name);
            tvCarModel = (TextView) v.findViewById(R.id.tv_car_model);
            tvCarMake = (TextView) v.findViewById(R.id.tv_car_make);
            // The driver number field maps to the tv_driver_phone view.
            tvDriverNumber = (TextView) v.findViewById(R.id.tv_driver_phone);
            tvPrepaid = (TextView) v.findViewById(R.id.tv_prepaid);
        }
    }
}
