/*
 * Lets the rider choose a trip's start and end places, either by typing into two address fields
 * and picking from a list in a bottom sheet, or by collapsing the sheet and panning the shared map
 * so that its center becomes the place. The arguments pick the mode: a nonzero time marks a future
 * trip and shows the date row, and a boolean picks which field takes focus on resume. Focusing an
 * address field attaches the shared text watcher and expands the sheet, typed text goes to
 * presenter.searchPlaces, and results come back through the show methods into the adapter.
 * Collapsing removes the watcher and hooks the camera listeners, so moving the map clears the
 * focused field and the camera coming to rest reports the center. Choosing an end place calls
 * presenter.done, which leads to showNextView and the booking screen.
 */
package tr.com.sydenor.yolo.presentation.places;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.map.MainRiderComponent;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.Trip;
import tr.com.sydenor.yolo.model.source.remote.data.history.HistoryRidesData;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.base.OnBackPressedListener;
import tr.com.sydenor.yolo.presentation.booking.FutureTripBottomSheetFragment;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;
import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment;
import tr.com.sydenor.yolo.presentation.initial.RiderMapFragment;
import tr.com.sydenor.yolo.presentation.places.presenters.SpecifyStartEndPlacePresenter;
import tr.com.sydenor.yolo.presentation.places.views.SpecifyStartEndPlaceView;
import tr.com.sydenor.yolo.utils.MainRouter;
import tr.com.sydenor.yolo.utils.Utils;

public class SpecifyStartEndPlaceFragment extends BaseMvpFragment<SpecifyStartEndPlaceView, SpecifyStartEndPlacePresenter>
        implements OnBackPressedListener, SpecifyStartEndPlaceView {

    public static final String TAG = SpecifyStartEndPlaceFragment.class.getSimpleName();

    /**
     * Argument keys; each factory writes only one, so the other key reads back as 0 or false.
     */
    private static final String BUNDLE_TIME = "time";
    private static final String BUNDLE_IS_START_FOCUSED = "is_start_focused";

    @Inject MainRouter router;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progressBar) ToolbarProgressBar progressBar;
    @BindView(R.id.coordinatorLayout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.specifyLocationImageView) ImageView specifyLocationImageView;

    @BindView(R.id.dateLayout) ViewGroup dateLayout;
    @BindView(R.id.dateEditText) EditText dateEditText;

    @BindView(R.id.startAddressEditText) EditText startAddressEditText;
    @BindView(R.id.endAddressEditText) EditText endAddressEditText;
    private BottomSheetBehavior bottomSheetBehavior;
    private GoogleMap map;
    private MainRiderComponent mainRiderComponent;
    private NewPlaceAdapter placeAdapter;
    /**
     * Set only when a nonzero time arrives in the arguments; it decides what showNextView passes
     * to the router.
     */
    private boolean isFutureTrip;
    private Date date;
    /**
     * Read from the arguments and used in onResume to choose which address field gets focus.
     */
    private boolean isStartFocused;

    /**
     * Stores the time as epoch millis; isStartFocused then reads false, so the end field is
     * focused. A time of exactly 0 ms would be read as no date.
     */
    public static SpecifyStartEndPlaceFragment newInstance(Date time) {
        Bundle args = new Bundle();
        args.putLong(BUNDLE_TIME, time.getTime());
        SpecifyStartEndPlaceFragment fragment = new SpecifyStartEndPlaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No time is stored, so getLong returns 0 in onViewCreated and the trip is not treated as a
     * future one.
     */
    public static SpecifyStartEndPlaceFragment newInstance(boolean isStartFocused) {
        Bundle args = new Bundle();
        args.putBoolean(BUNDLE_IS_START_FOCUSED, isStartFocused);
        SpecifyStartEndPlaceFragment fragment = new SpecifyStartEndPlaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_specify_start_end_place;
    }

    @Override
    protected void injectDependencies() {
        // createPresenter reads mainRiderComponent, so this must run before it.
        mainRiderComponent = App.getComponent().plus(new MainRiderModule());
        mainRiderComponent.inject(this);
    }

    @Override
    public SpecifyStartEndPlacePresenter createPresenter() {
        return mainRiderComponent.specifyStartEndPlacePresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);

        if (getArguments() != null) {
            // A missing key yields 0, which is how the boolean factory's fragments skip the date
            // row.
            Long time = getArguments().getLong(BUNDLE_TIME);
            if (time != 0) {
                isFutureTrip = true;
                date = new Date(time);
                setupDate(date);
            }
            isStartFocused = getArguments().getBoolean(BUNDLE_IS_START_FOCUSED);
        }

        // initMap reads the sheet's peek height, so it must come after initBottomSheet.
        initRecyclerView();
        initBottomSheet();
        initMap();
    }

    @OnClick(R.id.recyclerView)
    protected void recyclerViewClick() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        placeAdapter = new NewPlaceAdapter(getContext());
        recyclerView.setAdapter(placeAdapter);
        // The "location on map" item enters map-picking mode at once by calling onCollapsed
        // directly, not by waiting for the sheet callback.
        placeAdapter.setLocationOnMapOnClickListener(v -> {
            Utils.hideKeyboard(getActivity());
            recyclerView.setVisibility(View.GONE);
            onCollapsed();
        });

        placeAdapter.setOnLocationTagSelectedListener(place -> {
            // The focus is sampled now so that locationTagGeocoded can later apply the result to
            // the right field.
            presenter.geocodeLocationTag(place, startAddressEditText.isFocused());
        });

        placeAdapter.setOnPlaceSelectedListener(place -> {
            // A start choice only fills the field and keeps the screen open, while an end choice
            // finishes straight away. My-place types show just the subtitle; others show "title,
            // subtitle".
            if (startAddressEditText.isFocused()) {
                presenter.onStartPlaceSelected(place);
                startAddressEditText.setText(place.getType() != null && place.getType().isMyPlace()
                        ? place.getSubTitle() : place.getTitle() + ", " + place.getSubTitle());
            } else {
                presenter.onEndPlaceSelected(place);
                presenter.done();
            }
        });
        placeAdapter.setOnLocationTagSpecifyClickListener(locationTag -> {
            router.showSpecifyMyPlaceFragment(locationTag);
        });
    }

    private void initBottomSheet() {
        // The list itself acts as the bottom sheet, so its state decides between list mode and map
        // mode.
        bottomSheetBehavior = BottomSheetBehavior.from(recyclerView);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            private float lastSlideOffset;
            // Captured once, when the callback is built; the start margin is treated as the
            // resting side margin for both sides.
            private CoordinatorLayout.LayoutParams bottomSheetLayoutParams =
                    (CoordinatorLayout.LayoutParams) recyclerView.getLayoutParams();
            private int bottomSheetLayoutStartMargin = bottomSheetLayoutParams.getMarginStart();

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Collapsed switches to map picking, dragging hides the location pin, and expanded
                // brings up the keyboard for typing.
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        onCollapsed();
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        specifyLocationImageView.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        Utils.showKeyboard(getActivity());
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (lastSlideOffset > slideOffset) {

                }
                if (Utils.isKeyboardVisible()) {
                    Utils.hideKeyboard(getActivity());
                }

                // Shrink side margins as the bottom sheet is pulled up
                int dynamicMargin = (int) (bottomSheetLayoutStartMargin - bottomSheetLayoutStartMargin * slideOffset);
                bottomSheetLayoutParams.leftMargin = dynamicMargin;
                bottomSheetLayoutParams.rightMargin = dynamicMargin;
                // The view binding sets this field to null in unbind, so a late slide event must
                // not touch it.
                if (recyclerView != null) {
                    recyclerView.requestLayout();
                }

                // Keep track of last position
                lastSlideOffset = slideOffset;
            }
        });
    }

    private void initMap() {
        // Found by tag in the same fragment manager; the sheet's peek height goes to both padding
        // arguments, and map may stay null, which later uses check.
        RiderMapFragment riderMapFragment = (RiderMapFragment)
                getFragmentManager().findFragmentByTag(RiderMapFragment.TAG);
        riderMapFragment.setPadding(bottomSheetBehavior.getPeekHeight(), bottomSheetBehavior.getPeekHeight());
        map = riderMapFragment.getMap();
    }

    @OnClick(R.id.dateEditText)
    public void dateEditTextOnClick() {
        // The picker is seeded with the current date, null if none was set; pressing Set routes
        // the picked date through setupDate.
        FutureTripBottomSheetFragment futureTripBottomSheetFragment =
                FutureTripBottomSheetFragment.newInstance(date);
        futureTripBottomSheetFragment.setOnSetButtonClickListener(view -> {
            setupDate(futureTripBottomSheetFragment.getDate());
        });
        futureTripBottomSheetFragment.show(getFragmentManager(), futureTripBottomSheetFragment.getTag());
    }

    private void setupDate(Date date) {
        this.date = date;
        dateLayout.setVisibility(View.VISIBLE);
        // The date is rendered as a weekday-and-day part such as "Mon, Jan 5" and a 24-hour part
        // such as "14:30", then inserted into the date_at_time string.
        dateEditText.setText(String.format(getString(R.string.date_at_time),
                DateFormat.format("E, MMM d", date),
                DateFormat.format("HH:mm", date)));
    }

    /**
     * Removing the watcher stops map-driven text changes from starting searches; the camera
     * listeners then take over picking.
     */
    private void onCollapsed() {
        startAddressEditText.removeTextChangedListener(addressTextWatcher);
        endAddressEditText.removeTextChangedListener(addressTextWatcher);
        specifyLocationImageView.setVisibility(View.VISIBLE);
        if (map != null) {
            map.setOnCameraIdleListener(onCameraIdleListener);
            map.setOnCameraMoveListener(onCameraMoveListener);
        }
    }

    @OnClick(R.id.doneButton)
    public void doneButtonOnClick() {
        presenter.done();
    }

    @Override
    public void showNextView(Trip trip) {
        Utils.hideKeyboard(getActivity());
        // The time is sent only for a future trip; otherwise 0 is passed.
        router.showBookingFragment(trip, isFutureTrip, isFutureTrip ? date.getTime() : 0);
    }

    @Override
    public void showLocationTags(List<LocationTag> tags) {
        placeAdapter.setLocationTags(tags);
    }

    @Override
    public void showHistoryRides(List<HistoryRidesData> historyRidesList) {
        placeAdapter.setHistoryRidesList(historyRidesList);
    }

    @Override
    public void showGooglePlacesList(List<Place> googlePlacesList) {
        placeAdapter.setGooglePlacesList(googlePlacesList);
    }

    @Override
    public void locationTagGeocoded(Place place, boolean isStart) {
        if (isStart) {
            presenter.onStartPlaceSelected(place);
            startAddressEditText.setText(place.getType() != null && place.getType().isMyPlace()
                    ? place.getSubTitle() : place.getTitle());
        } else {
            presenter.onEndPlaceSelected(place);
            presenter.done();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting focus fires the focus handler, which attaches the watcher and expands the
        // sheet.
        if (isStartFocused) {
            startAddressEditText.requestFocus();
        } else {
            endAddressEditText.requestFocus();
        }
    }

    @Override
    public void showStartPlace(Place place) {
        startAddressEditText.setText(place.getTitle());
    }

    @Override
    public void showSpecifiedPlace(Place place) {
        if (startAddressEditText.isFocused()) {
            presenter.onStartPlaceSelected(place);
            startAddressEditText.setText(place.getTitle());
        }
        if (endAddressEditText.isFocused()) {
            presenter.onEndPlaceSelected(place);
            endAddressEditText.setText(place.getTitle() + ", " + place.getSubTitle());
        }
        hideLoading();
    }

    @OnClick({R.id.startAddressEditText, R.id.endAddressEditText})
    public void addressEditTextOnClick(EditText editText) {
        // A click is treated as gaining focus, so tapping a field that already has focus still
        // re-opens the list.
        addressEditTextOnFocusChange(editText, true);
    }

    @OnFocusChange({R.id.startAddressEditText, R.id.endAddressEditText})
    public void addressEditTextOnFocusChange(EditText editText, boolean focused) {
        if (focused) {
            // Removing first keeps exactly one copy of the watcher attached, since TextView keeps
            // duplicates and each would run a search.
            editText.removeTextChangedListener(addressTextWatcher);
            editText.addTextChangedListener(addressTextWatcher);
            recyclerView.setVisibility(View.VISIBLE);
            if (getView() != null) {
                // Posting defers the expansion until after this event, by which time the list has
                // been made visible.
                getView().post(() -> {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                });
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        Utils.hideKeyboard(getActivity());
        getFragmentManager().popBackStackImmediate();
        return false;
    }

    @Override
    public void showLoading() {
        progressBar.start();
    }

    @Override
    public void hideLoading() {
        progressBar.stop();
    }

    /**
     * Shared by both address fields; each change expands a collapsed sheet and starts a search
     * with the full current text.
     */
    private TextWatcher addressTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            presenter.searchPlaces(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Runs once panning stops: the camera target goes to the presenter and, as a Location, into a
     * broadcast built by MainRiderFragment.
     */
    private GoogleMap.OnCameraIdleListener onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
        @Override
        public void onCameraIdle() {
            LatLng centerLatLng = map.getCameraPosition().target;
            presenter.onMapCenterChanged(centerLatLng.latitude, centerLatLng.longitude);
            Location location = new Location("Location");
            location.setLatitude(centerLatLng.latitude);
            location.setLongitude(centerLatLng.longitude);
            getActivity().sendBroadcast(MainRiderFragment.getNearbyDriversActionIntent(location));
        }
    };

    /**
     * While the map moves, the list is hidden and the focused field and its selected place are
     * cleared, so the old place does not remain once the camera comes to rest.
     */
    private GoogleMap.OnCameraMoveListener onCameraMoveListener = new GoogleMap.OnCameraMoveListener() {
        @Override
        public void onCameraMove() {
            showLoading();
            recyclerView.setVisibility(View.GONE);
            if (startAddressEditText.isFocused()) {
                presenter.onStartPlaceSelected(null);
                startAddressEditText.setText(null);
            }
            if (endAddressEditText.isFocused()) {
                presenter.onEndPlaceSelected(null);
                endAddressEditText.setText(null);
            }
        }
    };

    @Override
    public void onDestroyView() {
        // The map belongs to RiderMapFragment, so the listeners are cleared to stop them calling
        // into this fragment after its view is gone.
        super.onDestroyView();
        if (map != null) {
            map.setOnCameraIdleListener(null);
            map.setOnCameraMoveListener(null);
        }
    }

    /**
     * Public hook to reload location tags; the result arrives through showLocationTags.
     */
    public void updateLocationTags() {
        presenter.getLocationTags();
    }
}
