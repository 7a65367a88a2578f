/*
 * Lets the user set the location of a location tag, either by typing an address and picking from a
 * list in a bottom sheet, or by collapsing the sheet and panning the map. The two modes are
 * switched by the sheet state and by focus on the address field. Focus attaches the text watcher
 * and expands the sheet. Collapsing removes the watcher and attaches the camera listeners. Both
 * modes write the shared newLocation field, which done() sends to the presenter; onSavePlace then
 * refreshes other screens and leaves.
 */
package tr.com.sydenor.yolo.presentation.places;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.map.MainRiderComponent;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.remote.data.history.HistoryRidesData;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.base.OnBackPressedListener;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;
import tr.com.sydenor.yolo.presentation.initial.RiderMapFragment;
import tr.com.sydenor.yolo.presentation.places.presenters.SpecifyMyPlacePresenter;
import tr.com.sydenor.yolo.presentation.places.views.SpecifyMyPlaceView;
import tr.com.sydenor.yolo.presentation.settings.SettingsFragment;
import tr.com.sydenor.yolo.utils.Utils;

public class SpecifyMyPlaceFragment extends BaseMvpFragment<SpecifyMyPlaceView, SpecifyMyPlacePresenter>
        implements OnBackPressedListener, SpecifyMyPlaceView {
    /**
     * Key under which newInstance stores the tag and onViewCreated reads it back.
     */
    private final static String BUNDLE_LOCATION_TAG = "location_tag";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ToolbarProgressBar progressBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.specifyLocationImageView)
    ImageView specifyLocationImageView;
    @BindView(R.id.endAddressEditText)
    EditText endAddressEditText;
    private BottomSheetBehavior bottomSheetBehavior;
    private LocationTag locationTag;
    private NewPlaceAdapter placeAdapter;
    private MainRiderComponent mainRiderComponent;
    private GoogleMap map;
    /**
     * Longitude first, then latitude, as built in showPlace and placeDetailsReceived; null until
     * one of them runs.
     */
    private Double[] newLocation;
    /**
     * onCollapsed removes this watcher before attaching the map listeners, so address text written
     * during map panning does not start a search until the field gains focus and re-adds it.
     */
    private TextWatcher addressTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing while collapsed hides the image and expands the sheet so results are visible;
            // every change, including clearing the text, is passed to searchPlaces.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                specifyLocationImageView.setVisibility(View.GONE);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            presenter.searchPlaces(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Registered only by onCollapsed, and only once map is set. It passes latitude then longitude,
     * the reverse of the order newLocation uses.
     */
    private GoogleMap.OnCameraIdleListener onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
        @Override
        public void onCameraIdle() {
            LatLng latLng = map.getCameraPosition().target;
            presenter.onMapCenterChanged(latLng.latitude, latLng.longitude);
        }
    };
    /**
     * While panning, the progress bar runs, the list is hidden and the address is cleared;
     * showPlace later refills the text and stops the bar.
     */
    private GoogleMap.OnCameraMoveListener onCameraMoveListener = new GoogleMap.OnCameraMoveListener() {
        @Override
        public void onCameraMove() {
            showLoading();
            recyclerView.setVisibility(View.GONE);
            endAddressEditText.setText(null);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_specify_my_place;
    }

    /**
     * done() reads locationTag without a null check, so the fragment must be built here with a
     * tag.
     */
    public static SpecifyMyPlaceFragment newInstance(LocationTag locationTag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_LOCATION_TAG, locationTag);

        SpecifyMyPlaceFragment specifyMyPlaceFragment = new SpecifyMyPlaceFragment();
        specifyMyPlaceFragment.setArguments(bundle);
        return specifyMyPlaceFragment;
    }

    /**
     * createPresenter reads mainRiderComponent, so this must run before it.
     */
    @Override
    protected void injectDependencies() {
        mainRiderComponent = App.getComponent().plus(new MainRiderModule());
        mainRiderComponent.inject(this);
    }

    @Override
    public SpecifyMyPlacePresenter createPresenter() {
        return mainRiderComponent.specifyMyPlacePresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);

        // Without arguments locationTag stays null.
        if (getArguments() != null) {
            locationTag = (LocationTag) getArguments().getSerializable(BUNDLE_LOCATION_TAG);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        placeAdapter = new NewPlaceAdapter(getContext());
        recyclerView.setAdapter(placeAdapter);
        // The "on map" row switches to map mode at once by calling onCollapsed directly, without
        // waiting for the sheet callback.
        placeAdapter.setLocationOnMapOnClickListener(view1 -> {
            Utils.hideKeyboard(getActivity());
            recyclerView.setVisibility(View.GONE);
            onCollapsed();
        });
        placeAdapter.setOnPlaceSelectedListener(place -> presenter.onPlaceSelected(place, true));

        recyclerView.setOnClickListener(l -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED));
        // Assigned only here; the watcher, click listener and map callback above all use it later,
        // so none of them may fire before this line.
        bottomSheetBehavior = BottomSheetBehavior.from(recyclerView);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            private CoordinatorLayout.LayoutParams bottomSheetLayoutParams;
            private int bottomSheetLayoutStartMargin;
            private float lastSlideOffset;

            {
                // The same params object is captured once and mutated in onSlide. The start margin
                // is saved here so each slide scales from the original margin instead of
                // compounding.
                bottomSheetLayoutParams = (CoordinatorLayout.LayoutParams) recyclerView.getLayoutParams();
                bottomSheetLayoutStartMargin = bottomSheetLayoutParams.getMarginStart();
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // EXPANDED shows the keyboard, DRAGGING hides the image, COLLAPSED switches to map
                // mode; other states are ignored.
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        Utils.showKeyboard(getActivity());
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        specifyLocationImageView.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        onCollapsed();
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // A falling offset means the sheet is moving down, so the keyboard is hidden.
                if (lastSlideOffset > slideOffset && Utils.isKeyboardVisible()) {
                    Utils.hideKeyboard(getActivity());
                }

                // Side margins shrink to zero as the sheet expands
                int dynamicMargin = (int) (bottomSheetLayoutStartMargin - (bottomSheetLayoutStartMargin * slideOffset));
                // Example: a start margin of 16 at offset 0.5 gives 16 - 8 = 8, and at offset 1.0
                // gives 0. The start margin is applied to both sides.
                bottomSheetLayoutParams.leftMargin = dynamicMargin;
                bottomSheetLayoutParams.rightMargin = dynamicMargin;

                if (recyclerView != null) {
                    recyclerView.requestLayout();
                }

                lastSlideOffset = slideOffset;
            }
        });

        // Map padding uses the peek height for both arguments. If the sheet collapses before this
        // callback runs, map is still null and no camera listeners are attached until the next
        // collapse.
        RiderMapFragment riderMapFragment = (RiderMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.mapFragment);
        riderMapFragment.setOnMapReadyCallback(googleMap -> {
            map = googleMap;
            riderMapFragment.setPadding(bottomSheetBehavior.getPeekHeight(),
                    bottomSheetBehavior.getPeekHeight());
        });
    }

    /**
     * The endAddressEditText check skips all work once the view bindings have been cleared.
     */
    private void onCollapsed() {
        if (endAddressEditText != null) {
            endAddressEditText.removeTextChangedListener(addressTextWatcher);
            specifyLocationImageView.setVisibility(View.VISIBLE);
            if (map != null) {
                map.setOnCameraIdleListener(onCameraIdleListener);
                map.setOnCameraMoveListener(onCameraMoveListener);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gaining focus runs addressEditTextOnFocusChange, which attaches the watcher and expands
        // the sheet.
        endAddressEditText.requestFocus();
    }

    /**
     * A tag with no location yet is added; one with a location is edited. An added tag takes
     * newLocation, which stays null if no place was shown or selected; an edited tag keeps its
     * location unless a new one was shown or selected.
     */
    @OnClick(R.id.doneButton)
    public void done() {
        if (locationTag.getLocation() == null) {
            locationTag.setLocation(newLocation);
            presenter.addLocationTag(locationTag);
        } else {
            if (newLocation != null) {
                locationTag.setLocation(newLocation);
            }
            presenter.editLocationTag(locationTag);
        }
    }

    @Override
    public void onSavePlace() {
        updateSettingsFragment();
        updateSpecifyStartEndPlaceFragment();
        onBackPressed();
    }

    @Override
    public void showHistoryRides(List<HistoryRidesData> historyRidesList) {
        placeAdapter.setHistoryRidesList(historyRidesList);
    }

    @Override
    public void showGooglePlacesList(List<Place> googlePlacesList) {
        placeAdapter.setGooglePlacesList(googlePlacesList);
    }

    private void updateSettingsFragment() {
        // A missing fragment, or one of another type under this tag, is skipped.
        Fragment settingsFragment = getFragmentManager().findFragmentByTag(SettingsFragment.TAG);
        if (settingsFragment != null && settingsFragment instanceof SettingsFragment) {
            ((SettingsFragment) settingsFragment).updateLocationTags();
        }
    }

    private void updateSpecifyStartEndPlaceFragment() {
        Fragment specifyStartEndPlaceFragment = getFragmentManager()
                .findFragmentByTag(SpecifyStartEndPlaceFragment.TAG);
        if (specifyStartEndPlaceFragment != null && specifyStartEndPlaceFragment
                instanceof SpecifyStartEndPlaceFragment) {
            ((SpecifyStartEndPlaceFragment) specifyStartEndPlaceFragment).updateLocationTags();
        }
    }

    @Override
    public void placeDetailsReceived(Place place) {
        // A place picked from the list is saved right away through done(), unlike showPlace, which
        // waits for the Done button.
        newLocation = new Double[]{place.getLon(), place.getLat()};
        done();
    }

    @Override
    public void showPlace(Place place) {
        // In map mode the watcher is detached, so filling the text here does not start a search.
        // It also stops the progress bar started by the camera move.
        endAddressEditText.setText(place.getTitle());
        newLocation = new Double[]{place.getLon(), place.getLat()};
        hideLoading();
    }

    @OnClick(R.id.endAddressEditText)
    public void addressEditTextOnClick(EditText editText) {
        // A tap is treated as gaining focus, so tapping a field that already has focus still
        // expands the sheet.
        addressEditTextOnFocusChange(editText, true);
    }

    @OnFocusChange(R.id.endAddressEditText)
    public void addressEditTextOnFocusChange(EditText editText, boolean hasFocus) {
        if (hasFocus) {
            specifyLocationImageView.setVisibility(View.GONE);

            // Removing before adding keeps a single copy of the watcher, so one keystroke never
            // triggers duplicate searches.
            editText.removeTextChangedListener(addressTextWatcher);
            editText.addTextChangedListener(addressTextWatcher);
            recyclerView.setVisibility(View.VISIBLE);
            if (getView() != null) {
                // Posted so the expansion runs after the current event is handled; skipped if the
                // view is already gone.
                getView().post(() -> bottomSheetBehavior.setState(BottomSheetBehavior
                        .STATE_EXPANDED));
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        Utils.hideKeyboard(getActivity());
        // Pops synchronously after hiding the keyboard; returns false.
        getFragmentManager().popBackStackImmediate();
        return false;
    }

    @Override
    public void showLoading() {
        // Guarded because camera moves can call this after the bindings are cleared.
        if (progressBar != null) {
            progressBar.start();
        }
    }

    @Override
    public void hideLoading() {
        progressBar.stop();
    }
}
