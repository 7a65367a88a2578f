/*
 * Lets a rider pick a new destination in two ways. Typing into the address field sends each change
 * to the presenter as a place search, whose recent and searched places fill the bottom-sheet list.
 * Collapsing that sheet and panning the map sends the idle camera center to the presenter, which
 * answers through showPlace. Focusing the field attaches the text watcher, while onCollapsed
 * detaches it and, once the map is ready, attaches the camera listeners. Picking a list entry or
 * pressing done asks the presenter to finish; sendChangeDestinationAction then broadcasts the
 * place, hides the keyboard and pops this fragment.
 */
package tr.com.sydenor.yolo.presentation.places;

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
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.base.OnBackPressedListener;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;
import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment;
import tr.com.sydenor.yolo.presentation.initial.RiderMapFragment;
import tr.com.sydenor.yolo.presentation.places.presenters.ChangeDestinationPresenter;
import tr.com.sydenor.yolo.presentation.places.views.ChangeDestinationView;
import tr.com.sydenor.yolo.utils.Utils;

/**
 * {@link Fragment} to let the user
 * specify his/her current destination
 */

public class ChangeDestinationFragment extends BaseMvpFragment<ChangeDestinationView, ChangeDestinationPresenter> implements OnBackPressedListener, ChangeDestinationView {

    //region Constants

    private static final String BUNDLE_CURRENT_DESTINATION = "current_destination";

    //endregion

    //region Variables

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

    /**
     * Drives recyclerView as a bottom sheet; it is null until initBottomSheet runs from
     * onViewCreated, and the text watcher and list click listener read it.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Dagger component for dependency injection
     */
    private MainRiderComponent mainRiderComponent;

    /**
     * {@link GoogleMap} instance
     */
    private GoogleMap map;

    /**
     * Taken from the newInstance arguments and used only to prefill the address field.
     */
    private String currentDestination;

    private PlaceAdapter placeAdapter;

    //endregion

    //region BaseMvpFragment

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_specify_my_place;
    }

    @Override
    protected void injectDependencies() {
        // A fresh subcomponent is built for each fragment and kept, because createPresenter reads
        // the presenter from it and would fail on a null field.
        mainRiderComponent = App.getComponent()
                .plus(new MainRiderModule());

        mainRiderComponent.inject(this);
    }

    @Override
    public ChangeDestinationPresenter createPresenter() {
        return mainRiderComponent.changeDestinationPresenter();
    }

    //endregion

    //region Fragment

    public static ChangeDestinationFragment newInstance(String currentDestination) {

        // The destination travels in the arguments bundle, so it is still there when Android
        // recreates the fragment.
        Bundle args = new Bundle();

        args.putString(BUNDLE_CURRENT_DESTINATION, currentDestination);

        ChangeDestinationFragment fragment = new ChangeDestinationFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar(toolbar, true);

        // With no arguments, for instance when created by the bare constructor, the field keeps
        // its layout text and currentDestination stays null.
        if (getArguments() != null) {

            currentDestination = getArguments().getString(BUNDLE_CURRENT_DESTINATION);

            endAddressEditText.setText(currentDestination);
        }

        initRecyclerView();

        // Runs after the views are bound, because it reads recyclerView's CoordinatorLayout params
        // and finds the map child fragment.
        initBottomSheet();
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the field gains focus this way, the focus handler attaches the watcher and expands
        // the sheet, so the screen opens in typing mode.
        endAddressEditText.requestFocus();
    }

    //endregion

    //region Methods

    private void initRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        placeAdapter = new PlaceAdapter(getContext(), false);

        recyclerView.setAdapter(placeAdapter);

        // The location-on-map entry hides the keyboard and list and switches to map picking
        // through onCollapsed, without changing the sheet state.
        placeAdapter.setLocationOnMapOnClickListener(view -> {

            Utils.hideKeyboard(getActivity());

            recyclerView.setVisibility(View.GONE);

            onCollapsed();
        });

        // The pick is stored and then finished at once, so choosing from the list needs no
        // separate press of done.
        placeAdapter.setOnPlaceSelectedListener(place -> {

            presenter.onPlaceSelected(place);

            presenter.done();
        });

        recyclerView.setOnClickListener(view -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED));
    }

    private void initBottomSheet() {

        // BottomSheetBehavior.from throws IllegalArgumentException unless recyclerView is a
        // CoordinatorLayout child with a bottom-sheet behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(recyclerView);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            private float lastSlideOffset;

            // Params and start margin are read once when the callback is built, so the layout's
            // original margin stays the base for every slide.
            private CoordinatorLayout.LayoutParams bottomSheetLayoutParams = (CoordinatorLayout.LayoutParams) recyclerView.getLayoutParams();

            private int bottomSheetLayoutStartMargin = bottomSheetLayoutParams.getMarginStart();

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {

                    case BottomSheetBehavior.STATE_DRAGGING:

                        specifyLocationImageView.setVisibility(View.GONE);

                        break;

                    case BottomSheetBehavior.STATE_EXPANDED:

                        Utils.showKeyboard(getActivity());

                        break;

                    case BottomSheetBehavior.STATE_COLLAPSED:

                        // Dragging down to collapsed switches to map picking, the same as the
                        // list's location-on-map entry.
                        onCollapsed();

                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                // A falling offset means the sheet is moving down, so the keyboard is hidden while
                // it drops.
                if (lastSlideOffset > slideOffset) {

                    if (Utils.isKeyboardVisible()) Utils.hideKeyboard(getActivity());
                }

                // The margin shrinks linearly as the sheet opens: with a start margin of 16 px,
                // offset 0 gives 16, offset 0.5 gives 8 and offset 1 gives 0; the cast truncates.
                int dynamicMargin = (int) (bottomSheetLayoutStartMargin - bottomSheetLayoutStartMargin * slideOffset);

                // Both sides take the same value, so the sheet stays centered while it widens.
                bottomSheetLayoutParams.leftMargin = dynamicMargin;

                bottomSheetLayoutParams.rightMargin = dynamicMargin;

                if (recyclerView != null) {
                    recyclerView.requestLayout();
                }

                // Kept for the direction check on the next call.
                lastSlideOffset = slideOffset;
            }
        });

        // The cast assumes the child fragment with this id is a RiderMapFragment.
        RiderMapFragment riderMapFragment = (RiderMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFragment);

        riderMapFragment.setOnMapReadyCallback(googleMap -> {

            // map stays null until here; a collapse before this attaches no camera listeners until
            // the next collapse.
            map = googleMap;

            // Both padding values passed are the sheet's peek height.
            riderMapFragment.setPadding(bottomSheetBehavior.getPeekHeight(), bottomSheetBehavior.getPeekHeight());
        });
    }

    private void onCollapsed() {

        // The watcher must be off in map mode: onCameraMove clears the text and showPlace writes a
        // title, and with it attached each would start a search and could reopen the sheet.
        endAddressEditText.removeTextChangedListener(addressTextWatcher);

        specifyLocationImageView.setVisibility(View.VISIBLE);

        if (map != null) {

            map.setOnCameraIdleListener(onCameraIdleListener);

            map.setOnCameraMoveListener(onCameraMoveListener);
        }
    }

    //endregion

    //region OnClick

    @OnClick(R.id.doneButton)
    public void done() {
        // The presenter decides when to call back sendChangeDestinationAction with the chosen
        // place.
        presenter.done();
    }

    //endregion

    //region ChangeDestinationView

    @Override
    public void showRecentPlaces(List<Place> recentPlaces) {
        placeAdapter.setRecentPlaces(recentPlaces);
    }

    @Override
    public void showGooglePlaces(List<Place> places) {
        placeAdapter.setGooglePlaces(places);
    }

    @Override
    public void sendChangeDestinationAction(Place newPlace) {
        // The result goes back as a broadcast built by MainRiderFragment, and the fragment then
        // removes itself at once.
        getActivity().sendBroadcast(MainRiderFragment.getChangeDestinationActionIntent(newPlace));

        Utils.hideKeyboard(getActivity());

        getFragmentManager().popBackStackImmediate();
    }

    @Override
    public void showPlace(Place place) {

        endAddressEditText.setText(place.getTitle());

        // Ends the progress started by onCameraMove.
        hideLoading();
    }

    //endregion

    //region Listeners

    private TextWatcher addressTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // Typing while collapsed leaves map mode by hiding the pin and reopening the list.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {

                specifyLocationImageView.setVisibility(View.GONE);

                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            // Every change is sent as a query, including an empty string when the field is
            // cleared.
            presenter.searchPlaces(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private GoogleMap.OnCameraIdleListener onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {

        @Override
        public void onCameraIdle() {

            // map is set here, since these listeners are attached only after the map callback ran.
            LatLng centerLatLng = map.getCameraPosition().target;

            presenter.onMapCenterChanged(centerLatLng.latitude, centerLatLng.longitude);
        }
    };

    private GoogleMap.OnCameraMoveListener onCameraMoveListener = new GoogleMap.OnCameraMoveListener() {

        @Override
        public void onCameraMove() {

            // Fires repeatedly while the camera moves; the list stays hidden and the field empty
            // until the idle lookup comes back through showPlace.
            showLoading();

            recyclerView.setVisibility(View.GONE);

            endAddressEditText.setText(null);
        }
    };

    //endregion

    //region OnClick

    @OnClick(R.id.endAddressEditText)
    public void addressEditTextOnClick(EditText editText) {
        // A click takes the same path as gaining focus, so tapping an already focused field still
        // returns to list mode.
        addressEditTextOnFocusChange(editText, true);
    }

    @OnFocusChange(R.id.endAddressEditText)
    public void addressEditTextOnFocusChange(EditText editText, boolean hasFocus) {

        if (hasFocus) {

            specifyLocationImageView.setVisibility(View.GONE);

            // Removing before adding keeps just one watcher attached, since this runs on every
            // focus gain and click.
            editText.removeTextChangedListener(addressTextWatcher);

            editText.addTextChangedListener(addressTextWatcher);

            recyclerView.setVisibility(View.VISIBLE);

            if (getView() != null) {
                // Posting lets the newly visible list be laid out before the sheet expands; the
                // null check skips it once the view is gone.
                getView().post(() -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED));
            }
        }
    }

    //endregion

    //region OnBackPressedListener

    @Override
    public boolean onBackPressed() {

        Utils.hideKeyboard(getActivity());

        getFragmentManager().popBackStackImmediate();

        return false;
    }

    //endregion

    //region Loading

    @Override
    public void showLoading() {
        progressBar.start();
    }

    @Override
    public void hideLoading() {
        progressBar.stop();
    }

    //endregion
}
