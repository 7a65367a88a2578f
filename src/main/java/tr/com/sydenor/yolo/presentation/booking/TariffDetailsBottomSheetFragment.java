/*
 * Shows one fare option in a bottom sheet: its name, formatted final fare, estimated minutes and a
 * capacity line. newInstance parcels the FareArr into the arguments, onCreate reads it back, and
 * onCreateDialog binds the views and fills them from it. Once shown, the sheet opens to its full
 * content height. Done dismisses the sheet, and the info icon dismisses it and opens the fee info
 * screen for the same fare.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.estimate.FareArr;
import tr.com.sydenor.yolo.utils.Utils;

public class TariffDetailsBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Key under which the fare option is parcelled.
     */
    private static final String TARIFF_NAME = "TARIFF_NAME";

    private View.OnClickListener onDoneClickListener;

    @BindView(R.id.fareTextView)
    TextView tvFare;
    @BindView(R.id.timeTextView)
    TextView tvEstimatedTime;
    @BindView(R.id.capacityTextView)
    TextView capacityTextView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.doneButton)
    Button doneButton;
    /**
     * Read in onCreate. onCreateDialog and the info click both dereference it, so the fragment
     * must be created through newInstance.
     */
    private FareArr car;

    public static TariffDetailsBottomSheetFragment newInstance(FareArr car) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(TARIFF_NAME, car);

        TariffDetailsBottomSheetFragment fragment = new TariffDetailsBottomSheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so car survives. onDestroyView
        // handles the matching dialog side.
        setRetainInstance(true);

        if (getArguments() != null) {
            car = getArguments().getParcelable(TARIFF_NAME);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final View view = View.inflate(getContext(), R.layout.dialog_bottom_tariff_details, null);

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), getTheme());
        bottomSheetDialog.setContentView(view);

        ButterKnife.bind(this, view);

        // The image is the same drawable for every fare option.
        imageView.setImageResource(R.drawable.minivan);
        titleTextView.setText(car.getName());
        tvFare.setText(Utils.getFormatedPrice(getActivity(), car.getFare().getFinalFare()));
        // intValue drops the fraction, so 12.7 minutes reads as "12" followed by the min string.
        tvEstimatedTime.setText(String.format("%d %s", car.getFare().getTime().intValue(), getString(R.string.min)));
        // Capacity is the constant 4, put into the quantity_range format string whatever the fare.
        capacityTextView.setText(String.format(getString(R.string.quantity_range), 4));

        doneButton.setOnClickListener(v -> dismiss());

        return bottomSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Expand the sheet fully once it is shown
        getDialog().setOnShowListener(dialog -> {
            FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // Setting the peek height to the sheet's measured height makes the collapsed state
            // show all of the content.
            bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());
            // Requests a new layout so the changed peek height takes effect right away.
            coordinatorLayout.getParent().requestLayout();
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // For a retained instance, clearing the dismiss message stops view teardown from
        // dismissing the dialog, so the sheet survives recreation.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @OnClick(R.id.infoImageView)
    public void infoImageViewOnClick() {
        // Dismisses the sheet first so the fee info screen is not opened under it.
        dismiss();
        App.getComponent().mainRouter().showFeeInfoFragment(car);
    }
}
