/*
 * Shows the ride options for a chosen trip. It reads the trip and future-trip settings from its
 * arguments and asks the presenter for the route and the fare estimate. Results appear on the
 * shared RiderMapFragment's map and in a horizontal car list inside a bottom sheet. The
 * BookingView callbacks store the estimate, relabel the request button and open detail sheets, and
 * either broadcast an immediate ride request or run the future-trip check. Two AddressPopup labels
 * follow the start and end points as the camera moves, until clearMap detaches the listener.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.text.DecimalFormat;

import javax.inject.Inject;

import mobi.torrinex.yolosocketworker.models.YoloDestinationPlaceModel;
import mobi.torrinex.yolosocketworker.models.YoloPickupPlaceModel;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.map.MainRiderComponent;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.model.source.local.data.EtaModel;
import tr.com.sydenor.yolo.model.source.local.data.Location;
import tr.com.sydenor.yolo.model.source.local.data.LocationForEstimate;
import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.RequestRideModel;
import tr.com.sydenor.yolo.model.source.local.data.Trip;
import tr.com.sydenor.yolo.model.source.remote.data.GoogleDirection;
import tr.com.sydenor.yolo.model.source.remote.data.estimate.Estimate;
import tr.com.sydenor.yolo.model.source.remote.data.estimate.FareArr;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.base.OnBackPressedListener;
import tr.com.sydenor.yolo.presentation.booking.presenters.BookingPresenter;
import tr.com.sydenor.yolo.presentation.booking.views.BookingView;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;
import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment;
import tr.com.sydenor.yolo.presentation.initial.RiderMapFragment;
import tr.com.sydenor.yolo.presentation.places.SpecifyStartEndPlaceFragment;
import tr.com.sydenor.yolo.utils.DateUtils;
import tr.com.sydenor.yolo.utils.MainRouter;
import tr.com.sydenor.yolo.utils.Utils;
import tr.com.sydenor.yolo.utils.map.MapHelper;

public class BookingFragment extends BaseMvpFragment<BookingView, BookingPresenter>
        implements OnBackPressedListener, BookingView {

    /**
     * Argument keys; newInstance writes them and onViewCreated reads them back.
     */
    private static final String BUNDLE_TRIP = "trip";
    private static final String BUNDLE_FUTURE_TRIP_TIME = "future_trip_time";
    public static final String BUNDLE_FUTURE_TRIP = "future_trip";

    @Inject MainRouter mainRouter;
    @BindView(R.id.progressBar) ToolbarProgressBar progressBar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.bottomSheetLayout) ViewGroup bottomSheetLayout;
    @BindView(R.id.mainLayout) ViewGroup mainLayout;
    @BindView(R.id.iv_future_trip) ImageView ivFutureTrip;
    @BindView(R.id.btn_request) Button btnRequest;

    public static final String TAG = BookingFragment.class.getSimpleName();

    private MainRiderComponent mainRiderComponent;
    private GoogleMap map;
    private Polyline directionPolyline;
    private RiderMapFragment riderMapFragment;

    private EstimatedCarsAdapter estimatedCarsAdapter;

    /**
     * trip comes from the arguments in onViewCreated. eta is set by showDirection and estimate by
     * showEstimate, and both stay null until those callbacks arrive.
     */
    private Trip trip;
    private EtaModel eta;
    private Estimate estimate;
    private long futureTripTime;

    /**
     * When true, the button says schedule instead of request, the future-trip icon is hidden and
     * onRequest takes the check path; only onViewCreated and onSetFutureTrip write it.
     */
    private boolean isFutureTrip;

    public static BookingFragment newInstance(Trip trip, boolean isFutureTrip, long futureTripTime) {
        BookingFragment bookingFragment = new BookingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TRIP, trip);
        bundle.putBoolean(BUNDLE_FUTURE_TRIP, isFutureTrip);
        bundle.putLong(BUNDLE_FUTURE_TRIP_TIME, futureTripTime);
        bookingFragment.setArguments(bundle);
        return bookingFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booking;
    }

    @Override
    protected void injectDependencies() {
        // This component also supplies the presenter, so createPresenter depends on this having
        // run first.
        mainRiderComponent = App.getComponent().plus(new MainRiderModule());
        mainRiderComponent.inject(this);
    }

    @Override
    public BookingPresenter createPresenter() {
        return mainRiderComponent.createBookingPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sheet starts collapsed and is expanded after the first layout pass by the view.post
        // further down.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        riderMapFragment = (RiderMapFragment) getFragmentManager().findFragmentByTag(RiderMapFragment.TAG);
        // Posted because the sheet's height is known only after layout; that measured height is
        // passed to the map fragment's setPadding.
        bottomSheetLayout.post(() -> riderMapFragment.setPadding(0, bottomSheetLayout.getHeight()));

        map = riderMapFragment.getMap();

        if (getArguments() != null) {
            isFutureTrip = getArguments().getBoolean(BUNDLE_FUTURE_TRIP);
            trip = (Trip) getArguments().getSerializable(BUNDLE_TRIP);
            futureTripTime = getArguments().getLong(BUNDLE_FUTURE_TRIP_TIME);

            // The route request needs the trip, so it is sent only when arguments are present.
            presenter.getTripDirection(trip);
        }

        if (isFutureTrip) {
            ivFutureTrip.setVisibility(View.GONE);
        } else {
            ivFutureTrip.setVisibility(View.VISIBLE);
        }

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // Raising the peek height to the full sheet height once expanded means a
                        // later collapse still leaves the whole sheet visible.
                        bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        view.post(() -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        estimatedCarsAdapter = new EstimatedCarsAdapter(getContext());
        estimatedCarsAdapter.setOnItemSelectedListener(car -> presenter.selectCar(car));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(estimatedCarsAdapter);

        // Runs on every view creation and reads trip, so it relies on the arguments having
        // supplied one.
        getEstimate();
    }

    private void getEstimate() {
        LocationForEstimate locationForEstimate = new LocationForEstimate();
        locationForEstimate.setOrigin(new Location(trip.getStartPlace().getLat(), trip.getStartPlace().getLon()));
        locationForEstimate.setDestination(new Location(trip.getEndPlace().getLat(), trip.getEndPlace().getLon()));
        presenter.getEstimate(locationForEstimate, isFutureTrip);
    }

    @Override
    public void onSelectCar(FareArr car, boolean isSame) {
        // When isSame is true, the tariff details sheet opens for that car. Otherwise only the
        // button label changes to name the car, with schedule or request wording chosen by
        // isFutureTrip.
        if (isSame) {
            TariffDetailsBottomSheetFragment tariffDetailsBottomSheetFragment = TariffDetailsBottomSheetFragment.newInstance(car);
            tariffDetailsBottomSheetFragment.show(getFragmentManager(), tariffDetailsBottomSheetFragment.getTag());
        } else {
            if (isFutureTrip) {
                btnRequest.setText(String.format(getString(R.string.schedule_s), car.getName()));
            } else {
                btnRequest.setText(String.format(getString(R.string.request_s), car.getName()));
            }
        }
    }

    @Override
    public void showDirection(GoogleDirection direction) {
        // Distance and duration come from the route's raw values, converted to kilometres and
        // minutes by the helpers, and are kept for the ride request.
        eta = new EtaModel(Utils.getDistanceInKM(direction.getDistance().getValue()), DateUtils.getTimeInMins(direction.getDuration().getValue()));
        // With no decoded points, no line is drawn and directionPolyline keeps its previous value,
        // which clearMap handles when null.
        if (!Utils.empty(direction.getDecodedPoints())) {
            directionPolyline = MapHelper.drawDirection(map,
                    getResources().getColor(R.color.colorAccent),
                    direction.getDecodedPoints(),
                    MapHelper.getMarkerIconFromDrawable(getContext().getDrawable(R.drawable.marker_direction_start)),
                    MapHelper.getMarkerIconFromDrawable(getContext().getDrawable(R.drawable.marker_direction_end)));
        }

        Place startPlace = trip.getStartPlace();
        Place endPlace = trip.getEndPlace();

        // Each popup opens the place picker for its end of the trip, true for start and false for
        // end. The picker is pushed on the back stack so back returns here.
        AddressPopup startAddressPopup = new AddressPopup(getContext());
        mainLayout.addView(startAddressPopup);
        startAddressPopup.setOnClickListener(view -> {
            getFragmentManager().beginTransaction()
                    .replace(R.id.mainRiderFragmentContainer, SpecifyStartEndPlaceFragment.newInstance(true), SpecifyStartEndPlaceFragment.TAG)
                    .addToBackStack(null)
                    .commit();
        });
        startAddressPopup.setType(AddressPopup.TYPE_START);
        startAddressPopup.setText(startPlace.getTitle());
        // The top of the bottom sheet is the lower limit, so a popup flips above its point before
        // it runs into the sheet.
        startAddressPopup.setBounds(mainLayout.getTop(), bottomSheetLayout.getTop(), mainLayout.getLeft(), mainLayout.getRight());

        AddressPopup endAddressPopup = new AddressPopup(getContext());
        mainLayout.addView(endAddressPopup);
        endAddressPopup.setOnClickListener(view -> {
            getFragmentManager().beginTransaction()
                    .replace(R.id.mainRiderFragmentContainer, SpecifyStartEndPlaceFragment.newInstance(false), SpecifyStartEndPlaceFragment.TAG)
                    .addToBackStack(null)
                    .commit();
        });
        endAddressPopup.setType(AddressPopup.TYPE_END);
        endAddressPopup.setText(endPlace.getTitle());
        // Only the end popup shows a time, the route's duration text; setType(TYPE_END) keeps that
        // line visible.
        endAddressPopup.setTime(direction.getDuration().getText());
        endAddressPopup.setBounds(mainLayout.getTop(), bottomSheetLayout.getTop(), mainLayout.getLeft(), mainLayout.getRight());

        // Fits the whole route with 150 px padding over 400 ms. That camera animation fires the
        // move listener below, which first places and reveals the popups.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(direction.getBounds(), 150), 400, null);
        map.setOnCameraMoveListener(() -> {
            // On each camera step both places are projected to screen pixels and handed to their
            // popups.
            Point startPoint = map.getProjection().toScreenLocation(new LatLng(startPlace.getLat(), startPlace.getLon()));
            Point endPoint = map.getProjection().toScreenLocation(new LatLng(endPlace.getLat(), endPlace.getLon()));
            startAddressPopup.move(startPoint);
            endAddressPopup.move(endPoint);
        });
    }

    @OnClick(R.id.btn_request)
    public void requestButtonOnClick() {
        // Ignored until showEstimate has stored an estimate.
        if (estimate != null) {
            presenter.requestTrip();
        }
    }

    /**
     * Future trips only go through the eligibility check with the formatted time, once a car is
     * selected, since they are booked at its fare. Immediate trips are broadcast to
     * MainRiderFragment. If car is null, the distance, time, price, vehicle and city fields stay
     * unset.
     */
    @Override
    public void onRequest(FareArr car, Place startPlace) {
        if (isFutureTrip) {
            if (car != null) {
                presenter.checkIllegibility(DateUtils.formatDateFutureTripTime(futureTripTime));
            }
        } else {
            // Pickup and destination pair the estimate's address text with the trip's coordinates.
            Location locationStart = new Location(trip.getStartPlace().getLat(), trip.getStartPlace().getLon());
            Location locationEnd = new Location(trip.getEndPlace().getLat(), trip.getEndPlace().getLon());

            RequestRideModel requestRideModel = new RequestRideModel();
            requestRideModel.setStart(new YoloPickupPlaceModel(estimate.getOriginAddress(), locationStart.getLatitude(), locationStart.getLongitude()));
            requestRideModel.setDestination(new YoloDestinationPlaceModel(estimate.getDestinationAddress(), locationEnd.getLatitude(), locationEnd.getLongitude()));
            requestRideModel.setLocationStart(locationStart);
            requestRideModel.setLocationEnd(locationEnd);
            if (car != null) {
                requestRideModel.setDistance(car.getFare().getDistance().floatValue());
                requestRideModel.setArrivalTime(car.getFare().getTime().floatValue());
                requestRideModel.setPrice(car.getFare().getFinalFare().floatValue());
                requestRideModel.setVehicleTypeId(car.getId());
                requestRideModel.setCityId(car.getFare().getCityId());
                requestRideModel.setCar(car);
            }
            requestRideModel.setEstimate(estimate);
            requestRideModel.setFutureTrip(isFutureTrip);
            requestRideModel.setEta(eta);
            requestRideModel.setTrip(trip);

            // The model leaves this fragment in the intent built by
            // MainRiderFragment.getRequestRideActionIntent.
            getActivity().sendBroadcast(MainRiderFragment.getRequestRideActionIntent(requestRideModel));
        }
    }

    @OnClick(R.id.iv_future_trip)
    public void futureTripImageViewClick() {
        FutureTripBottomSheetFragment futureTripBottomSheetFragment = new FutureTripBottomSheetFragment();
        // The chosen time is handed to presenter.setFutureTrip; this fragment itself changes only
        // when onSetFutureTrip is called.
        futureTripBottomSheetFragment.setOnSetButtonClickListener(time -> presenter.setFutureTrip(time));
        futureTripBottomSheetFragment.show(getFragmentManager(), futureTripBottomSheetFragment.getTag());
    }

    @Override
    public void onSetFutureTrip(FareArr car, long futureTripTime) {
        // Switches into future mode and stores the time that onRequest formats later; the label
        // changes only when a car is passed.
        isFutureTrip = true;
        this.futureTripTime = futureTripTime;
        ivFutureTrip.setVisibility(View.GONE);
        if (car != null) {
            btnRequest.setText(String.format(getString(R.string.schedule_s), car.getName()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the camera listener stops the popups, which live in this view, from being moved
        // after the view is gone.
        clearMap();
    }

    @Override
    public boolean onBackPressed() {
        getFragmentManager().popBackStack();
        return false;
    }

    private void clearMap() {
        // Called from both futureTripBooked and onDestroyView; the null checks cover a map or
        // route line that was never set.
        if (map != null) {
            if (directionPolyline != null) {
                directionPolyline.remove();
            }
            map.setOnCameraMoveListener(null);
        }
    }

    @Override
    public void showLoading() {
        progressBar.start();
    }

    @Override
    public void hideLoading() {
        progressBar.stop();
    }

    @Override
    public void showEstimate(Estimate estimate) {
        // Kept for onRequest and for the request button's null check; the adapter shows its fare
        // list.
        this.estimate = estimate;
        estimatedCarsAdapter.setData(estimate.getFareArr());
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void futureTripBooked(String startPlace, double fare) {
        // Resets the map padding and hides this layout so the map is clear behind the confirmation
        // sheet.
        riderMapFragment.setPadding(0, 0);
        clearMap();
        mainLayout.setVisibility(View.GONE);
        showFutureTripBookedDialog(startPlace, fare);
    }

    @Override
    public void showPaymentScreen() {
        mainRouter.showPaymentFragment();
    }

    @Override
    public void showIllegibilityErrorMessage() {
        showError(getString(R.string.illegibility_error_message));
    }

    private void showFutureTripBookedDialog(String startPlace, double fare) {
        BottomSheetDialog warningBottomSheetDialog = new BottomSheetDialog(getContext());
        warningBottomSheetDialog.setContentView(R.layout.dialog_bottom_plan_trip_warning);

        TextView messageTextView = warningBottomSheetDialog.findViewById(R.id.messageTextView);
        if (messageTextView != null) {
            // The fare uses the pattern ##.## with a lira sign, so 45.678 shows as ₺45.68 and 12.0
            // as ₺12.
            messageTextView.setText(String.format(getString(R.string.plan_trip_warning), startPlace, String.format("₺%s", new DecimalFormat("##.##").format(fare))));
        }

        Button doneButton = warningBottomSheetDialog.findViewById(R.id.doneButton);
        if (doneButton != null) {
            doneButton.setOnClickListener(v -> {
                warningBottomSheetDialog.dismiss();
                mainRouter.goBackToInitialFragment();
            });
        }

        // Back and outside taps do not close it; the done button dismisses it and returns to the
        // initial fragment.
        warningBottomSheetDialog.setCancelable(false);

        warningBottomSheetDialog.show();
    }


}
