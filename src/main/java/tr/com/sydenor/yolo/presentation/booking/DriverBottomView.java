/*
 * Shows the assigned driver and car of a ride in a layout inflated into this frame. The
 * constructor stores the ride, and init fills the name, vehicle, masked plate, rating and photo.
 * The caller wires the cancel and call labels through the two setters, which rely on init having
 * bound the views. disableCancelButton greys out and disables cancel.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import mobi.torrinex.yolosocketworker.models.YoloRiderRequestSuccessDataModel;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.utils.CircleTransformation;
import tr.com.sydenor.yolo.utils.Utils;

public class DriverBottomView extends FrameLayout {
    @BindView(R.id.iv_driver)
    ImageView ivDriver;

    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;

    @BindView(R.id.tv_vehicle)
    TextView tvVehicle;

    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;

    @BindView(R.id.tv_rating)
    TextView tvRating;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_call)
    TextView tvCall;

    private YoloRiderRequestSuccessDataModel.RideModel rideModel;

    public DriverBottomView(@NonNull Context context, YoloRiderRequestSuccessDataModel.RideModel rideModel) {
        super(context);
        this.rideModel = rideModel;
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.layout_driver, this);

        // Binding must follow inflation, since the annotated fields are looked up inside the
        // inflated view.
        ButterKnife.bind(this, view);

        // With no ride, the text views keep whatever the layout sets. With a ride, the vehicle
        // line joins make and model with one space, so make X and model Y give "X Y", and the
        // rating is shown as its string value.
        if (rideModel!=null){
            tvDriverName.setText(Utils.getDriverFullName(rideModel.getDriverId()));
            tvVehicle.setText(rideModel.getCar().getMake() + " " + rideModel.getCar().getModel());
            tvPlateNumber.setText(Utils.getMaskedPlateNumber(rideModel.getCar().getPlateNo()));
            tvRating.setText(String.valueOf(rideModel.getDriverId().getRating()));
        }

        // Picasso loads the driver's picture URL cropped to a circle and shows the placeholder
        // while it loads. Without a ride, driver or picture, the placeholder itself is drawn
        // through the same circle transformation.
        if (rideModel!=null && rideModel.getDriverId()!=null && rideModel.getDriverId().getPicture()!=null){
            Picasso.with(getContext()).load(rideModel.getDriverId().getPicture())
                    .placeholder(R.drawable.profile_placeholder)
                    .transform(new CircleTransformation(false))
                    .into(ivDriver);
        }else {
            Picasso.with(getContext()).load(R.drawable.profile_placeholder).transform(new CircleTransformation(false)).into(ivDriver);
        }

    }

    public void setOnCancelClickListener(OnClickListener onCancelClickListener) {
        tvCancel.setOnClickListener(onCancelClickListener);
    }

    public void setOnCallClickListener(OnClickListener onCallClickListener) {
        tvCall.setOnClickListener(onCallClickListener);
    }

    public void disableCancelButton() {
        tvCancel.setEnabled(false);
        tvCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_line));
    }
}
