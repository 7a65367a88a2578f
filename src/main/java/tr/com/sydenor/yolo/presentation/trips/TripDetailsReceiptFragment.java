/*
 * Fills the receipt tab of the trip details screen from a trip passed in the arguments. Money
 * values are formatted the same way as in the details header, the duration is shown in whole
 * minutes, and the card line combines the card's profile name with its last four digits.
 */
package tr.com.sydenor.yolo.presentation.trips;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.text.DecimalFormat;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.trip.TripData;
import tr.com.sydenor.yolo.presentation.base.BaseFragment;
import tr.com.sydenor.yolo.utils.Utils;

public class TripDetailsReceiptFragment extends BaseFragment {

    /**
     * Uses the same key string as TripDetailsFragment, but the two fragments each have their own
     * argument bundle, so the keys do not clash.
     */
    private static final String BUNDLE_TRIP = "trip";

    @BindView(R.id.tv_opening_fee) TextView tvOpeningFee;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_distance) TextView tvDistance;
    @BindView(R.id.tv_discount) TextView tvDiscount;
    @BindView(R.id.tv_subtotal) TextView tvSubtotal;
    @BindView(R.id.tv_tax) TextView tvTax;
    @BindView(R.id.tv_total) TextView tvTotal;
    @BindView(R.id.tv_card) TextView tvCard;

    public static TripDetailsReceiptFragment newInstance(TripData trip) {
        TripDetailsReceiptFragment tripDetailsFragment = new TripDetailsReceiptFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TRIP, trip);
        tripDetailsFragment.setArguments(bundle);
        return tripDetailsFragment;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_trip_details_receipt;
    }

    @Override protected void injectDependencies() {

    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the views keep whatever text the layout defines.
        if (getArguments() != null) {
            TripData trip = (TripData) getArguments().getSerializable(BUNDLE_TRIP);
            setData(trip);
        }
    }

    private void setData(TripData trip) {
        // Each amount uses the "##.##" pattern: at most two decimals and no trailing zeros. An
        // opening fee of 5.0 shows as "₺5".
        tvOpeningFee.setText(String.format("\u20BA%s", new DecimalFormat("##.##").format(trip.getOpeningFee())));
        // intValue() drops the fraction instead of rounding, so a duration of 12.8 shows as 12
        // followed by the R.string.min text.
        tvTime.setText(String.format("%d %s", trip.getTripDuration().intValue(), getString(R.string.min)));
        tvDistance.setText(String.format("%s km", new DecimalFormat("##.##").format(trip.getTripDistance())));
        tvTax.setText(String.format("\u20BA%s", new DecimalFormat("##.##").format(trip.getTax())));
        // The subtotal row shows getTotalFare, and the total row further down shows getGrandTotal.
        tvSubtotal.setText(String.format("\u20BA%s", new DecimalFormat("##.##").format(trip.getTotalFare())));
        tvDiscount.setText(String.format("\u20BA%s", new DecimalFormat("##.##").format(trip.getDiscount())));
        tvTotal.setText(String.format("\u20BA%s", new DecimalFormat("##.##").format(trip.getGrandTotal())));
        // Stays empty when the card has no profile, so the card line still formats without the
        // text "null".
        String profile = "";
        if (trip.getCard().getProfile() != null) {
            // The profile name's first letter is capitalized by Utils.capitalizeFirstLetter before
            // it goes into the card line.
            profile = Utils.capitalizeFirstLetter(trip.getCard().getProfile());
        }
        // The R.string.receipt_card_info format gets two arguments, in this order: the profile
        // name, then the card's last four digits.
        tvCard.setText(String.format(getResources().getString(R.string.receipt_card_info),
                profile, trip.getCard().getLastFourDigits()));
    }
}
