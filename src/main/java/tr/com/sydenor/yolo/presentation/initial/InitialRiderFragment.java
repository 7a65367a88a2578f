/*
 * Runs the rider's main map screen as a state machine with five modes: choosing a destination,
 * searching for a driver, following a driver to the pick-up point, riding to the destination, and
 * a no-driver screen that returns to booking after a delay. Every change goes through setMode,
 * which stores the mode, clears map overlays and the searching animation, collapses the bottom
 * sheet, and then builds that mode's visibility, toolbar title and bottom-sheet cards. Public
 * callbacks such as rideRequestAccepted, rideBegan, driverLocationUpdated and destinationChanged
 * feed ride data in, and the presenter answers with directions that drive the route polyline, the
 * ETA texts and a floating arrival marker. The ride model and request model are shared state that
 * these callbacks must set before either driver mode is built, because those modes read them
 * without checks.
 */
package tr.com.sydenor.yolo.presentation.initial;

import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import javax.inject.Inject;

import mobi.torrinex.yolosocketworker.models.YoloRiderRequestSuccessDataModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverLocationEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloSocketNearbyDriversEventModel;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.map.MainRiderComponent;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.model.source.local.data.AbortRideModel;
import tr.com.sydenor.yolo.model.source.local.data.EtaModel;
import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.local.data.RequestRideModel;
import tr.com.sydenor.yolo.model.source.remote.data.GoogleDirection;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.base.OnBackPressedListener;
import tr.com.sydenor.yolo.presentation.booking.ArrivalBottomView;
import tr.com.sydenor.yolo.presentation.booking.DriverBottomView;
import tr.com.sydenor.yolo.presentation.booking.FutureTripBottomSheetFragment;
import tr.com.sydenor.yolo.presentation.booking.ProfilePaymentMethodLayout;
import tr.com.sydenor.yolo.presentation.custom.ArrivalPointView;
import tr.com.sydenor.yolo.presentation.custom.SearchingDriversBottomView;
import tr.com.sydenor.yolo.presentation.custom.search_car.SearchCarView;
import tr.com.sydenor.yolo.presentation.initial.adapters.LocationTagsAdapter;
import tr.com.sydenor.yolo.presentation.initial.listeners.OnLocationTagClickListener;
import tr.com.sydenor.yolo.presentation.initial.presenters.InitialRiderPresenter;
import tr.com.sydenor.yolo.presentation.initial.views.InitialRiderView;
import tr.com.sydenor.yolo.presentation.places.SpecifyStartEndPlaceFragment;
import tr.com.sydenor.yolo.presentation.settings.ProfileTopSheetFragment;
import tr.com.sydenor.yolo.utils.AnimationUtils;
import tr.com.sydenor.yolo.utils.DateUtils;
import tr.com.sydenor.yolo.utils.MainRouter;
import tr.com.sydenor.yolo.utils.Utils;

/**
 * Serves as the view for InitialRiderPresenter, receives back presses from the host through
 * OnBackPressedListener, and gets taps from the location tag list through
 * OnLocationTagClickListener.
 */
public class InitialRiderFragment extends BaseMvpFragment<InitialRiderView, InitialRiderPresenter> implements OnBackPressedListener, InitialRiderView, OnLocationTagClickListener {
    public static final String TAG = InitialRiderFragment.class.getSimpleName();

    /**
     * Argument keys. newInstance writes them and onViewCreated reads them back.
     */
    private static final String BUNDLE_REQUEST_RIDE_MODEL = "request_ride_model";
    public static final String BUNDLE_MODE = "mode";

    /**
     * Time in milliseconds that the no-driver screen stays up before newEstimateRunnable reopens
     * booking.
     */
    private static final long DELAY_NEW_ESTIMATE = 3000L;

    /**
     * These mode values are stored in the mode field and the arguments bundle, and setMode
     * switches on them. A value outside 0 to 4 gets only the common reset in setMode.
     */
    public static final int MODE_INITIAL = 0;
    public static final int MODE_SEARCHING = 1;
    public static final int MODE_DRIVER_ON_THE_WAY_TO_PICK_UP = 2;
    public static final int MODE_DRIVER_ON_THE_WAY_TO_DESTINATION = 3;
    public static final int MODE_NO_DRIVER_FOUND = 4;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    @BindView(R.id.backgroundLayout)
    ViewGroup backgroundLayout;

    @BindView(R.id.mainLayout)
    ViewGroup mainLayout;

    @BindView(R.id.bottomSheetLayout)
    NestedScrollView bottomSheetLayout;

    @BindView(R.id.layout_no_driver_found)
    CardView layoutNoDriverFound;

    @BindView(R.id.layout_wait_for_car)
    CardView layoutWaitForCar;

    @BindView(R.id.whereToView)
    WhereToView whereToView;

    @BindView(R.id.favoriteAddressesLayout)
    ViewGroup favoriteAddressesLayout;

    @BindView(R.id.search_car_view)
    SearchCarView searchCarView;

    @BindView(R.id.profileImageView)
    ImageView profileImageView;

    @BindView(R.id.rv_location_tags)
    RecyclerView rvLocationTags;

    /**
     * Found by its tag in the fragment manager, not created here. The code casts and uses it
     * directly, so it has to be present whenever the view is created or resumed.
     */
    private RiderMapFragment riderMapFragment;
    /**
     * May be null. Every use is guarded, and onResume fetches it again if it is still missing.
     */
    private GoogleMap map;

    /**
     * Assigned in onViewCreated before the first setMode call, because setMode collapses the sheet
     * through it.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * The first card in contentLayout. Its side margins shrink from peekViewStartMargin to 0 as
     * the sheet expands.
     */
    private View peekView;

    private LocationTagsAdapter locationTagsAdapter;

    /**
     * Side margin in pixels that the peek card has while the sheet is collapsed.
     */
    private int peekViewStartMargin;

    private int mode;

    /**
     * Taken from the arguments, or created in setRideModel. Its start and end locations are the
     * endpoints for every direction request.
     */
    private RequestRideModel requestRideModel;

    // region DI

    private MainRiderComponent mainRiderComponent;

    @Inject
    MainRouter router;

    // endregion

    private YoloDriverLocationEventModel.YoloDriverLocationModel driverLocationModel;

    /**
     * Set only through setRideModel. The driver modes, the arrival card, the call buttons and the
     * abort dialog read the driver, ride end and id from it.
     */
    private YoloRiderRequestSuccessDataModel.RideModel rideModel;
    /**
     * The most recent directions result. The arrival marker, the toolbar subtitle and getEta all
     * read its duration, distance or end location.
     */
    private GoogleDirection googleDirection;

    /**
     * Floating view added to mainLayout in destination mode and moved to the route end's screen
     * position on every camera move.
     */
    private ArrivalPointView arrivalPointView;

    private ArrivalBottomView arrivalBottomView;

    /**
     * Created in onCreate. It is used only to delay newEstimateRunnable, which onDestroy removes.
     */
    private Handler handler;
    /**
     * Resets the screen to the initial mode first, so its views and the driver markers are back
     * before booking is reopened with the same trip.
     */
    private Runnable newEstimateRunnable = () -> {
        setMode(MODE_INITIAL);
        startNewEstimate();
    };

    /**
     * Leaves requestRideModel null until setRideModel creates one.
     */
    public static InitialRiderFragment newInstance(int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_MODE, mode);

        InitialRiderFragment fragment = new InitialRiderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The request model travels as a Parcelable so it is kept in the arguments.
     */
    public static InitialRiderFragment newInstance(int mode, RequestRideModel requestRideModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_REQUEST_RIDE_MODEL, requestRideModel);
        bundle.putInt(BUNDLE_MODE, mode);

        InitialRiderFragment fragment = new InitialRiderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_initial_rider;
    }

    /**
     * createPresenter reads the component stored here, so this has to run before the presenter is
     * created.
     */
    @Override
    protected void injectDependencies() {
        mainRiderComponent = App.getComponent().plus(new MainRiderModule());
        mainRiderComponent.inject(this);
    }

    @Override
    public InitialRiderPresenter createPresenter() {
        return mainRiderComponent.createInitialRiderPresenter();
    }

    /**
     * The order matters here. The bottom sheet behaviour and the map fragment are set up before
     * setMode, which collapses the sheet and clears the map. Arguments are read first so the saved
     * mode and request model are applied. presenter.loadData runs last, after the views are set
     * up.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //setup toolbar
        setToolbar(toolbar, true);

        //init location tags
        initLocationTagsList();

        //setup bottom view
        bottomSheetLayout.setSmoothScrollingEnabled(false);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        // The peek height in pixels is reused by setBottomViews as the map padding and the
        // favourites margin, so the collapsed cards never cover them.
        bottomSheetBehavior.setPeekHeight((int) getResources().getDimension(R.dimen.peek_height_bottom_view));

        peekViewStartMargin = (int) getResources().getDimension(R.dimen.margin_16);

        riderMapFragment = (RiderMapFragment) getFragmentManager().findFragmentByTag(RiderMapFragment.TAG);
        map = riderMapFragment.getMap();
        setOnCameraIdleListener();

        // With no arguments, mode keeps its default of 0, which is MODE_INITIAL, and
        // requestRideModel stays null.
        if (getArguments() != null) {
            mode = getArguments().getInt(BUNDLE_MODE);
            requestRideModel = getArguments().getParcelable(BUNDLE_REQUEST_RIDE_MODEL);
        }

        setMode(mode);

        setBottomSheetListener();
        setWhereToViewListeners();

        presenter.loadData();
    }

    /**
     * Vertical, non-reversed list. The tags arrive later through the presenter's call to
     * setLocationTags.
     */
    private void initLocationTagsList() {
        rvLocationTags.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        locationTagsAdapter = new LocationTagsAdapter(getActivity());
        rvLocationTags.setAdapter(locationTagsAdapter);
        presenter.getLocationTags();
        locationTagsAdapter.setOnLocationTagClickListener(this);
    }

    /**
     * Each time the camera stops, sends a broadcast with the camera centre so nearby drivers are
     * looked up around that point. It does nothing while the map is null.
     */
    private void setOnCameraIdleListener() {
        if (map != null) {
            map.setOnCameraIdleListener(() -> {
                // The broadcast goes through the activity, so the check skips it when the fragment
                // is detached or the activity is finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    LatLng centerLatLng = map.getCameraPosition().target;
                    // The provider string is only a label. Only latitude and longitude are filled
                    // in.
                    Location location = new Location("Location");
                    location.setLatitude(centerLatLng.latitude);
                    location.setLongitude(centerLatLng.longitude);
                    getActivity().sendBroadcast(MainRiderFragment.getNearbyDriversActionIntent(location));
                }
            });
        }
    }

    /**
     * The tooltip is shown only in the initial mode while the fragment is visible. The map is
     * fetched again if it was not ready at view creation, and the idle listener is registered
     * again against it.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mode == MODE_INITIAL && isVisible()) {
            whereToView.showTooltip();
        }

        if (map == null) {
            riderMapFragment = (RiderMapFragment) getFragmentManager().findFragmentByTag(RiderMapFragment.TAG);
            map = riderMapFragment.getMap();
        }

        setOnCameraIdleListener();
    }

    /**
     * The anonymous callback keeps its own state: the previous slide offset, used to tell the
     * direction, and the first measured Y of two views, used as the baseline for moving them.
     */
    private void setBottomSheetListener() {
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            private float lastSlideOffset;

            private float whereToViewY;
            private float favoriteAddressesLayoutY;

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    // Expanded turns the light status bar setting off. Collapsed turns it back on
                    // and hides the toolbar, which onSlide shows again as soon as the sheet moves
                    // up.
                    case BottomSheetBehavior.STATE_EXPANDED:
                        Utils.setupLightStatusBar(getActivity().getWindow(), false);
                        break;

                    case BottomSheetBehavior.STATE_COLLAPSED:
                        toolbar.setVisibility(View.GONE); // for hiding
                        Utils.setupLightStatusBar(getActivity().getWindow(), true);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // With no cards, as in the initial and no-driver modes, all slide effects are
                // skipped.
                if (contentLayout.getChildCount() > 0) {
                    boolean slideDown = lastSlideOffset > slideOffset;
                    if (slideDown) {
                        // While sliding down, the sheet's content scrolls back to the top so the
                        // peek card is the one left visible.
                        if (bottomSheetLayout.getScrollY() != 0) {
                            bottomSheetLayout.fullScroll(View.FOCUS_UP);
                        }
                    } else {
                        toolbar.setVisibility(View.VISIBLE);
                    }
                    // Toolbar alpha runs from -1 at offset 0, passes 0 at 1/3 and reaches 1 at
                    // 2/3. For example, offset 0.5 gives 0.5.
                    toolbar.setAlpha(slideOffset * 3 - 1);

                    // In the searching mode the background keeps the fixed 0.80 set by
                    // setSearchingMode. Otherwise it grows three times as fast as the offset.
                    if (mode != MODE_SEARCHING) {
                        backgroundLayout.setAlpha(slideOffset * 3);
                    }

                    // The margin shrinks linearly to 0 at full expansion. For example, a 48 px
                    // start margin at offset 0.25 gives (int)(48 - 12) = 36.
                    int dynamicMargin = (int) (peekViewStartMargin - (peekViewStartMargin * slideOffset));
                    setPeekViewStartEndMargin(dynamicMargin);

                    // Scale falls from 1 to 0.5 and yOffset rises from 0 to 0.5, so the views end
                    // at half size and half their baseline Y.
                    float dynamicScale = 1 - slideOffset / 2;
                    float yOffset = slideOffset / 2;
                    if (whereToView.getVisibility() == View.VISIBLE) {
                        whereToView.setScaleX(dynamicScale);
                        whereToView.setScaleY(dynamicScale);

                        // Posted so that getY is read after layout. The first run only records the
                        // baseline, with 0 meaning not yet recorded. Later runs move the view, for
                        // example baseline 400 at offset 0.5 gives 400 - 100 = 300.
                        whereToView.post(() -> {
                            if (whereToViewY == 0) {
                                whereToViewY = whereToView.getY();
                            } else {
                                whereToView.setY(whereToViewY - whereToViewY * yOffset);
                            }
                        });
                    }

                    if (favoriteAddressesLayout.getVisibility() == View.VISIBLE) {
                        favoriteAddressesLayout.setScaleX(dynamicScale);
                        favoriteAddressesLayout.setScaleY(dynamicScale);

                        favoriteAddressesLayout.post(() -> {
                            if (favoriteAddressesLayoutY == 0) {
                                favoriteAddressesLayoutY = favoriteAddressesLayout.getY();
                            } else {
                                favoriteAddressesLayout.setY(favoriteAddressesLayoutY - favoriteAddressesLayoutY * yOffset);
                            }
                        });
                    }

                    // Stored after all effects so the next call can compare against it to find the
                    // direction.
                    lastSlideOffset = slideOffset;
                }
            }
        });
    }

    /**
     * Search replaces the main container with the place picker and adds it to the back stack, so
     * back returns here. Plan trip opens the future-trip sheet.
     */
    private void setWhereToViewListeners() {
        whereToView.setOnSearchClickListener(v -> getFragmentManager().beginTransaction()
                .replace(R.id.mainRiderFragmentContainer, new SpecifyStartEndPlaceFragment(), SpecifyStartEndPlaceFragment.TAG)
                .addToBackStack(null)
                .commit());

        whereToView.setOnPlanTripClickListener(v -> {
            FutureTripBottomSheetFragment futureTripBottomSheetFragment = new FutureTripBottomSheetFragment();
            futureTripBottomSheetFragment.show(getFragmentManager(), futureTripBottomSheetFragment.getTag());
        });
    }

    /**
     * The avatar is hidden while the profile top sheet is open and brought back when the sheet is
     * dismissed.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.profileImageView)
    public void profileImageViewOnClick(ImageView profileImageView) {
        AnimationUtils.animateAppearance(profileImageView, false);

        ProfileTopSheetFragment profileTopSheetFragment = new ProfileTopSheetFragment();
        profileTopSheetFragment.setOnDismissListener(dialog -> AnimationUtils.animateAppearance(profileImageView, true));
        profileTopSheetFragment.show(getFragmentManager(), profileTopSheetFragment.getTag());
    }

    @Override
    public void showProfile(Profile profile) {
        // The avatar image depends only on the profile type.
        profileImageView.setImageResource(profile.getType().getImageResourceId());
    }

    /**
     * Rebuilds the sheet from scratch. Each view is wrapped in a card, the first card becomes the
     * tappable peek view, and the map padding is set to the peek height. Calling it with no views
     * hides the sheet and removes the padding.
     */
    public void setBottomViews(View... views) {
        contentLayout.removeAllViews();
        if (views.length > 0) {
            bottomSheetLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < views.length; i++) {
                contentLayout.addView(wrapToCardView(views[i]), i);
            }

            setBottomPadding(bottomSheetBehavior.getPeekHeight());
            // At this point peekView still refers to the previous first card, so this clears that
            // card's margins before the new card takes over.
            setPeekViewStartEndMargin(0);
            setPeekView(contentLayout.getChildAt(0));
        } else {
            bottomSheetLayout.setVisibility(View.GONE); // for hiding
            setBottomPadding(0);
        }
    }

    /**
     * Tapping the peek card expands the sheet. The card starts with the full side margin that
     * matches the collapsed state.
     */
    private void setPeekView(View view) {
        peekView = view;
        peekView.setOnClickListener(v -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED));
        setPeekViewStartEndMargin(peekViewStartMargin);
    }

    /**
     * The cast holds because wrapToCardView gives every card LinearLayout params. A null peekView,
     * before any cards exist, is skipped.
     */
    private void setPeekViewStartEndMargin(int margin) {
        if (peekView != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) peekView.getLayoutParams();
            params.leftMargin = margin;
            params.rightMargin = margin;
            peekView.requestLayout();
        }
    }

    /**
     * Full-width card with its corner radius, elevation and bottom margin taken from dimension
     * resources, so stacked cards are spaced apart.
     */
    private CardView wrapToCardView(View view) {
        CardView cardView = new CardView(getContext());
        cardView.setRadius(getResources().getDimension(R.dimen.corners_radius_6));
        cardView.setCardElevation(getResources().getDimension(R.dimen.elevation_8));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = (int) getResources().getDimension(R.dimen.margin_16);
        params.bottomMargin = margin;
        cardView.setLayoutParams(params);
        cardView.addView(view);
        return cardView;
    }

    /**
     * The same value serves as both map paddings and the favourites bottom margin, so the map
     * controls and the favourites sit above the collapsed sheet.
     */
    private void setBottomPadding(int padding) {
        riderMapFragment.setPadding(padding, padding);

        ViewGroup.MarginLayoutParams favoriteAddressesLayoutParams = (ViewGroup.MarginLayoutParams) favoriteAddressesLayout.getLayoutParams();
        favoriteAddressesLayoutParams.bottomMargin = padding;
        favoriteAddressesLayout.requestLayout();
    }

    /**
     * Returns false when the press was handled here and true in every other case. Expanded
     * collapses the sheet. Collapsed in destination mode goes back to the initial mode. Collapsed
     * in the searching mode, for example, returns true.
     */
    @Override
    public boolean onBackPressed() {
        boolean exit;
        switch (bottomSheetBehavior.getState()) {
            case BottomSheetBehavior.STATE_EXPANDED:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                exit = false;
                break;

            case BottomSheetBehavior.STATE_COLLAPSED:
                if (mode == MODE_INITIAL) {
                    exit = true;
                } else {
                    if (mode == MODE_DRIVER_ON_THE_WAY_TO_DESTINATION) {
                        setMode(MODE_INITIAL);
                        exit = false;
                    } else {
                        exit = true;
                    }
                }
                break;

            default:
                exit = true;
                break;
        }

        return exit;
    }

    /**
     * Common reset before each mode's setup. clearMap removes any route and marker from the
     * previous mode, and hideSearchScreen stops the animation and zeroes the background, which
     * setSearchingMode then raises again.
     */
    private void setMode(int mode) {
        this.mode = mode;

        clearMap();

        hideSearchScreen();

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        switch (mode) {
            case MODE_INITIAL:
                setInitialMode();
                break;

            case MODE_SEARCHING:
                setSearchingMode();
                break;

            case MODE_DRIVER_ON_THE_WAY_TO_PICK_UP:
                setDriverOnTheWayToPickUpMode();
                break;

            case MODE_DRIVER_ON_THE_WAY_TO_DESTINATION:
                setDriverOnTheWayToDestinationMode();
                break;

            case MODE_NO_DRIVER_FOUND:
                setNoDriverFoundMode();
                break;
        }
    }

    /**
     * Clearing the arguments stops a later onViewCreated from reading the old mode and request
     * model again. An empty setBottomViews call hides the sheet.
     */
    private void setInitialMode() {
        getArguments().clear();
        riderMapFragment.clearMarkers();
        presenter.loadDrivers();

        profileImageView.setVisibility(View.VISIBLE);
        whereToView.setVisibility(View.VISIBLE);
        favoriteAddressesLayout.setVisibility(View.VISIBLE);
        layoutNoDriverFound.setVisibility(View.GONE);
        layoutWaitForCar.setVisibility(View.GONE);

        setToolbarTitle(getString(R.string.messages), "");

        setBottomViews();
    }

    /**
     * The cancel button asks for confirmation before anything is sent. The background is dimmed to
     * 0.80 after hideSearchScreen has zeroed it.
     */
    private void setSearchingMode() {
        profileImageView.setVisibility(View.GONE);
        whereToView.setVisibility(View.GONE);
        whereToView.dismissTooltip();
        favoriteAddressesLayout.setVisibility(View.GONE);
        layoutNoDriverFound.setVisibility(View.GONE);
        layoutWaitForCar.setVisibility(View.GONE);

        setToolbarTitle(getString(R.string.searching_for_nearest_drivers), "");

        SearchingDriversBottomView searchingDriversBottomView = new SearchingDriversBottomView(getContext());
        searchingDriversBottomView.setOnCancelClickListener(view -> showCancelRideDialog());
        setBottomViews(searchingDriversBottomView);
        backgroundLayout.setAlpha(0.80f);

        searchCarView.start();
    }

    /**
     * Needs rideModel and requestRideModel, so it runs only after setRideModel. Location arrays
     * are read index 1 first and then index 0, the same order used for the ride end, where
     * destinationChanged stores latitude at 1 and longitude at 0.
     */
    private void setDriverOnTheWayToPickUpMode() {
        double[] driverLocationArray = rideModel.getDriverId().getLocation().getLocation();
        tr.com.sydenor.yolo.model.source.local.data.Location driverLocation = new tr.com.sydenor.yolo.model.source.local.data.Location(driverLocationArray[1], driverLocationArray[0]);
        // The first route starts from the driver position stored in the ride model.
        // driverLocationUpdated requests later routes from live positions.
        presenter.getPickUpDirection(requestRideModel.getLocationStart(), driverLocation);

        profileImageView.setVisibility(View.GONE);
        whereToView.setVisibility(View.GONE);
        whereToView.dismissTooltip();
        favoriteAddressesLayout.setVisibility(View.GONE);
        layoutNoDriverFound.setVisibility(View.GONE);
        layoutWaitForCar.setVisibility(View.GONE);

        setToolbarTitle(getString(R.string.on_trip), null);

        // The driver card is passed first, so it becomes the peek card. The arrival and payment
        // cards follow below it.
        DriverBottomView driverBottomView = new DriverBottomView(getContext(), rideModel);
        driverBottomView.setOnCancelClickListener(view -> showAbortRideDialog());
        driverBottomView.setOnCallClickListener(view -> ((InitialRiderPresenter) presenter).callRider(rideModel.getDriverId().getLoginPhoneNo()));

        initArrivalBottomView();

        setBottomViews(driverBottomView, arrivalBottomView, new ProfilePaymentMethodLayout(getContext(), rideModel.getId()));
    }

    /**
     * Without a request model, nothing past the common reset in setMode is built. The cancel
     * button is disabled because the ride has already begun.
     */
    private void setDriverOnTheWayToDestinationMode() {
        if (requestRideModel != null) {
            presenter.getTripDirection(requestRideModel.getLocationStart(), requestRideModel.getLocationEnd());

            profileImageView.setVisibility(View.GONE);
            whereToView.setVisibility(View.GONE);
            whereToView.dismissTooltip();
            favoriteAddressesLayout.setVisibility(View.GONE);
            layoutNoDriverFound.setVisibility(View.GONE);
            layoutWaitForCar.setVisibility(View.GONE);

            setToolbarTitle(getString(R.string.on_trip), "");

            DriverBottomView driverBottomView = new DriverBottomView(getContext(), rideModel);
            driverBottomView.setOnCallClickListener(view -> ((InitialRiderPresenter) presenter).callRider(rideModel.getDriverId().getLoginPhoneNo()));
            driverBottomView.disableCancelButton();

            initArrivalBottomView();
            setBottomViews(driverBottomView, arrivalBottomView, new ProfilePaymentMethodLayout(getContext(), rideModel.getId()));
        }
    }

    /**
     * A new view is created for each mode build. Its address comes from the ride end, and the
     * arrival time is filled in later by the direction callbacks.
     */
    private void initArrivalBottomView() {
        arrivalBottomView = new ArrivalBottomView(getContext());
        arrivalBottomView.setOnChangeDestinationClickListener(view -> showChangeDestination());
        arrivalBottomView.setAddress(rideModel.getRideEnd().getPlace());
    }

    /**
     * The sheet is collapsed so the map is visible when the change-destination screen returns.
     */
    private void showChangeDestination() {
        router.showChangeDestinationFragment(rideModel.getRideEnd().getPlace());

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Updates the ride end's title and coordinates in place and rebuilds the request end from
     * them, so both models agree. The route is redrawn only in destination mode, because the
     * pick-up route does not use the end. Both models must already be set.
     */
    public void destinationChanged(Place newDestination) {
        rideModel.getRideEnd().setPlace(newDestination.getTitle());
        rideModel.getRideEnd().getLocation().set(1, newDestination.getLat());
        rideModel.getRideEnd().getLocation().set(0, newDestination.getLon());
        requestRideModel.setLocationEnd(new tr.com.sydenor.yolo.model.source.local.data.Location((Double) rideModel.getRideEnd().getLocation().get(1), (Double) rideModel.getRideEnd().getLocation().get(0)));

        if (arrivalBottomView != null) {
            arrivalBottomView.setAddress(newDestination.getTitle());
        }

        if (mode == MODE_DRIVER_ON_THE_WAY_TO_DESTINATION) {
            riderMapFragment.clearDirectionPolyline();
            presenter.getTripDirection(requestRideModel.getLocationStart(), requestRideModel.getLocationEnd());
        }
    }

    /**
     * Shows both no-driver cards with no sheet, and schedules newEstimateRunnable to fire after
     * DELAY_NEW_ESTIMATE. onDestroy cancels it if it is still pending.
     */
    private void setNoDriverFoundMode() {
        riderMapFragment.clearMarkers();
        presenter.loadDrivers();

        profileImageView.setVisibility(View.GONE);
        whereToView.setVisibility(View.GONE);
        whereToView.dismissTooltip();
        favoriteAddressesLayout.setVisibility(View.GONE);
        layoutNoDriverFound.setVisibility(View.VISIBLE);
        layoutWaitForCar.setVisibility(View.VISIBLE);

        setToolbarTitle(getString(R.string.messages), null);
        setBottomViews();

        handler.postDelayed(newEstimateRunnable, DELAY_NEW_ESTIMATE);
    }

    /**
     * Reopens booking only when the request model carries a trip. Otherwise the screen simply
     * stays in the initial mode.
     */
    private void startNewEstimate() {
        if (requestRideModel != null && requestRideModel.getTrip() != null) {
            router.showBookingFragment(requestRideModel.getTrip(), requestRideModel.isFutureTrip());
        }
    }

    /**
     * The ride model is stored before setMode because the pick-up mode reads it straight away.
     */
    public void rideRequestAccepted(YoloRiderRequestSuccessDataModel.RideModel rideModel) {
        setRideModel(rideModel);

        setMode(MODE_DRIVER_ON_THE_WAY_TO_PICK_UP);
    }

    public void rideBegan(YoloRiderRequestSuccessDataModel.RideModel rideModel) {
        setRideModel(rideModel);

        setMode(MODE_DRIVER_ON_THE_WAY_TO_DESTINATION);
    }

    /**
     * Keeps the ride model that is already stored, so an earlier setRideModel call is required.
     */
    public void rideBegan() {
        setMode(MODE_DRIVER_ON_THE_WAY_TO_DESTINATION);
    }

    /**
     * Reuses an existing request model, so fields other than the start and end, such as the trip
     * and ETA, are kept. The list entries are cast to Double.
     */
    private void setRideModel(YoloRiderRequestSuccessDataModel.RideModel rideModel) {
        this.rideModel = rideModel;
        if (requestRideModel == null) {
            requestRideModel = new RequestRideModel();
        }
        requestRideModel.setLocationStart(new tr.com.sydenor.yolo.model.source.local.data.Location((Double) this.rideModel.getRideBegin().getLocation().get(1), (Double) this.rideModel.getRideBegin().getLocation().get(0)));
        requestRideModel.setLocationEnd(new tr.com.sydenor.yolo.model.source.local.data.Location((Double) this.rideModel.getRideEnd().getLocation().get(1), (Double) this.rideModel.getRideEnd().getLocation().get(0)));
    }

    /**
     * setMode clears the map again as part of its own reset.
     */
    public void rideEnd() {
        clearMap();
        setMode(MODE_INITIAL);
    }

    public void noDriverFound() {
        setMode(MODE_NO_DRIVER_FOUND);
    }

    private void hideSearchScreen() {
        searchCarView.stop();
        backgroundLayout.setAlpha(0);
    }

    /**
     * Title and subtitle are text views inside the toolbar layout. The subtitle is shown only when
     * Utils.empty reports it as non-empty.
     */
    private void setToolbarTitle(String title, String subTitle) {
        if (toolbar != null) {
            TextView titleTextView = (TextView) toolbar.findViewById(R.id.titleTextView);
            titleTextView.setText(title);

            TextView subTitleTextView = (TextView) toolbar.findViewById(R.id.subTitleTextView);
            subTitleTextView.setText(subTitle);
            if (!Utils.empty(subTitle)) {
                subTitleTextView.setVisibility(View.VISIBLE);
            } else {
                subTitleTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLoading() {
        //ToDo Show loading
    }

    @Override
    public void hideLoading() {
        //ToDo Hide loading
    }

    /**
     * Nearby drivers are drawn only in the initial and searching modes. Once a ride is assigned,
     * the map shows only that driver.
     */
    public void showDrivers(List<YoloSocketNearbyDriversEventModel.YoloSocketNearbyDriversEventSuccessModel.YoloSocketNearbyDriversModel> nearbyDrivers) {
        if (map != null && (mode == MODE_INITIAL || mode == MODE_SEARCHING) && riderMapFragment != null) {
            riderMapFragment.showDrivers(nearbyDrivers);
        }
    }

    /**
     * Stores the result for getEta and the abort dialog, draws the route when it has points, and
     * writes the duration text to the toolbar subtitle and the arrival card.
     */
    @Override
    public void showDirectionToPickUp(GoogleDirection direction) {
        googleDirection = direction;
        if (!Utils.empty(direction.getDecodedPoints())) {
            riderMapFragment.drawDirectionPolyline(direction);
        }
        setToolbarTitle(getString(R.string.on_trip), direction.getDuration().getText());

        if (arrivalBottomView != null) {
            arrivalBottomView.setArrivalTime(direction.getDuration().getText());
        }
    }

    /**
     * Each result rebuilds the arrival marker and sets a camera-move listener that keeps it pinned
     * to the route end. clearMap removes that listener again.
     */
    @Override
    public void showDirectionToDestination(GoogleDirection direction) {
        googleDirection = direction;
        if (!Utils.empty(direction.getDecodedPoints())) {
            riderMapFragment.drawDirectionPolyline(direction);
        }

        // The old marker is removed first so that repeated results do not stack several markers on
        // mainLayout.
        clearArrivalPointView();
        createArrivalPointView();

        if (map != null) {
            map.setOnCameraMoveListener(() -> {
                moveArrivalPointView();
            });
        }
        setToolbarTitle(getString(R.string.on_trip), direction.getDuration().getText());

        if (arrivalBottomView != null) {
            arrivalBottomView.setArrivalTime(direction.getDuration().getText());
        }
    }

    /**
     * Posted so the new view is laid out before it is first moved to the route end.
     */
    private void createArrivalPointView() {
        setToolbarTitle(getString(R.string.on_trip), googleDirection.getDuration().getText());
        arrivalPointView = new ArrivalPointView(getContext());
        mainLayout.addView(arrivalPointView);

        arrivalPointView.post(() -> {
            arrivalPointView.setArrivalTime(googleDirection.getDuration().getText());
            moveArrivalPointView();
        });
    }

    /**
     * Projects the route end LatLng to a screen point on every camera move. It relies on
     * arrivalPointView and googleDirection already being set.
     */
    private void moveArrivalPointView() {
        setToolbarTitle(getString(R.string.on_trip), googleDirection.getDuration().getText());
        if (map != null) {
            Point point = map.getProjection().toScreenLocation(googleDirection.getEndLocation());
            arrivalPointView.move(point);
            arrivalPointView.setArrivalTime(googleDirection.getDuration().getText());
        }
    }

    /**
     * Updates outside the two driver modes are ignored. The latest position is kept for the abort
     * dialog. In pick-up mode the route is requested between the start and the driver. In
     * destination mode it is requested from the driver to the end, so the remaining ETA shrinks as
     * the ride goes on.
     */
    public void driverLocationUpdated(YoloDriverLocationEventModel.YoloDriverLocationModel yoloDriverLocationEventModel) {
        if (mode == MODE_DRIVER_ON_THE_WAY_TO_PICK_UP || mode == MODE_DRIVER_ON_THE_WAY_TO_DESTINATION) {
            this.driverLocationModel = yoloDriverLocationEventModel;
            riderMapFragment.setDriverLocation(driverLocationModel);
            double[] driverLocationArray = driverLocationModel.getData().getLocation();
            tr.com.sydenor.yolo.model.source.local.data.Location driverLocation = new tr.com.sydenor.yolo.model.source.local.data.Location(driverLocationArray[1], driverLocationArray[0]);
            switch (mode) {
                case MODE_DRIVER_ON_THE_WAY_TO_PICK_UP:
                    presenter.getPickUpDirection(requestRideModel.getLocationStart(), driverLocation);
                    riderMapFragment.zoomDriver();
                    break;

                case MODE_DRIVER_ON_THE_WAY_TO_DESTINATION:
                    // The marker is removed now and created again by showDirectionToDestination
                    // when the new route arrives.
                    clearArrivalPointView();
                    presenter.getTripDirection(driverLocation, requestRideModel.getLocationEnd());

                    riderMapFragment.zoomDriver();
                    break;
            }
        }
    }

    /**
     * Markers, the polyline and the camera-move listener are cleared only when a map exists. The
     * arrival marker is removed either way.
     */
    private void clearMap() {
        if (map != null) {
            riderMapFragment.clearMarkers();
            riderMapFragment.clearDirectionPolyline();
            map.setOnCameraMoveListener(null);
        }
        clearArrivalPointView();
    }

    private void clearArrivalPointView() {
        if (mainLayout != null && arrivalPointView != null) {
            mainLayout.removeView(arrivalPointView);
        }
    }

    @SuppressWarnings("unused")
    private void showCommunicateWithDriverDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(R.layout.dialog_bottom_communicate_with_driver);

        Button btnCall = (Button) bottomSheetDialog.findViewById(R.id.btn_call);
        btnCall.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            if (rideModel != null) {
                ((InitialRiderPresenter) presenter).callRider(rideModel.getDriverId().getLoginPhoneNo());
            }
        });

        Button btnMessage = (Button) bottomSheetDialog.findViewById(R.id.btn_message);
        btnMessage.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();
    }

    /**
     * Yes collapses the sheet, broadcasts a cancel carrying the request model's ETA and returns to
     * the initial mode. requestRideModel must be non-null at that point.
     */
    private void showCancelRideDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(R.layout.dialog_bottom_cancel_ride);

        Button btnYes = (Button) bottomSheetDialog.findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            getActivity().sendBroadcast(MainRiderFragment.getCancelRideActionIntent(requestRideModel.getEta()));
            setMode(MODE_INITIAL);
        });

        Button btnNo = (Button) bottomSheetDialog.findViewById(R.id.btn_no);
        btnNo.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();
    }

    /**
     * The driver position comes from the latest socket update when there has been one, and
     * otherwise from the ride model. The abort broadcast is sent only when a directions result
     * exists, because getEta reads it.
     */
    private void showAbortRideDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(R.layout.dialog_bottom_abort_ride);

        Button btnYes = (Button) bottomSheetDialog.findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();

            tr.com.sydenor.yolo.model.source.local.data.Location location;

            if (driverLocationModel != null) {
                double[] driverLocation = driverLocationModel.getData().getLocation();
                location = new tr.com.sydenor.yolo.model.source.local.data.Location(driverLocation[1], driverLocation[0]);
            } else {
                double[] driverLocation = rideModel.getDriverId().getLocation().getLocation();
                location = new tr.com.sydenor.yolo.model.source.local.data.Location(driverLocation[1], driverLocation[0]);
            }

            if (googleDirection == null) {
                Toast.makeText(getActivity(), "googleDirection null", Toast.LENGTH_SHORT).show();
            } else {
                AbortRideModel abortRideModel = new AbortRideModel(rideModel.getId(), rideModel.getDriverId().getId(), false, location, getEta());
                getActivity().sendBroadcast(MainRiderFragment.getAbortRideActionIntent(abortRideModel));
            }

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });

        Button btnNo = (Button) bottomSheetDialog.findViewById(R.id.btn_no);
        btnNo.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();
    }

    /**
     * The direction's distance value is converted by Utils.getDistanceInKM and its duration value
     * by DateUtils.getTimeInMins. googleDirection must be non-null.
     */
    private EtaModel getEta() {
        return new EtaModel(
                Utils.getDistanceInKM(googleDirection.getDistance().getValue()),
                DateUtils.getTimeInMins(googleDirection.getDuration().getValue()));
    }

    /**
     * ACTION_CALL dials directly and needs the CALL_PHONE permission. Permission results are
     * passed to the presenter below.
     */
    @Override
    public void onCallDriver(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    @Override
    public void setLocationTags(List<LocationTag> tags) {
        locationTagsAdapter.setTags(tags);
    }

    /**
     * A tag with no coordinates opens the screen for setting its place. A tag with coordinates
     * opens booking with the presenter's trip, and the future-trip flag comes from the request
     * model or is false when there is none.
     */
    @Override
    public void onLocationTagClick(LocationTag tag) {
        if (tag.getLocation() == null || tag.getLocation().length == 0) {
            setTagLocation(tag);
        } else {
            if (requestRideModel == null) {
                router.showBookingFragment(presenter.getTripForLocationTag(tag), false);
            } else {
                router.showBookingFragment(presenter.getTripForLocationTag(tag), requestRideModel.isFutureTrip());
            }
        }
    }

    private void setTagLocation(LocationTag tag) {
        router.showSpecifyMyPlaceFragment(tag);
    }

    /**
     * Reloads the tags from the presenter, and the new list arrives through setLocationTags.
     */
    public void updateLocationTags() {
        presenter.getLocationTags();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * A Handler created without arguments uses the current thread's looper, which is the main
     * thread here, so the delayed runnable can touch views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler();
    }

    /**
     * Removing the pending runnable stops setMode and booking navigation from running after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(newEstimateRunnable);
        }

        super.onDestroy();
    }
}
