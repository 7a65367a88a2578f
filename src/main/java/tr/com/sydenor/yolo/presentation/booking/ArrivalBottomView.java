/*
 * A bottom panel for the arrival state that inflates layout_arrival into itself and binds its
 * views. Callers fill in the address and arrival time and attach click handlers for changing the
 * destination and sharing the location. It has only a Context constructor, so it cannot be
 * inflated from XML and is built in code.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tr.com.sydenor.yolo.R;

public class ArrivalBottomView extends FrameLayout {
    @BindView(R.id.destinationLayout) ConstraintLayout clChangeDestination;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.cl_share_location) ConstraintLayout clShareLocation;
    @BindView(R.id.tv_time) TextView tvTime;

    public ArrivalBottomView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.layout_arrival, this);
        ButterKnife.bind(this, view);
    }

    /**
     * The listener goes on the whole destination row, not just the address text.
     */
    public void setOnChangeDestinationClickListener(OnClickListener onChangeDestinationClickListener) {
        clChangeDestination.setOnClickListener(onChangeDestinationClickListener);
    }

    public void setOnShareLocationClickListener(OnClickListener onShareLocationClickListener) {
        clShareLocation.setOnClickListener(onShareLocationClickListener);
    }

    public void setAddress(String address) {
        tvAddress.setText(address);
    }

    public void setArrivalTime(String time) {
        tvTime.setText(time);
    }

}
