package tr.com.sydenor.yolo.presentation.initial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.io.Serializable;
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
import tr.com.sydenor.yolo.model.source.local.data.RequestRideModel;
import tr.com.sydenor.yolo.model.source.local.data.User;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.base.OnBackPressedListener;
import tr.com.sydenor.yolo.presentation.initial.presenters.MainRiderPresenter;
import tr.com.sydenor.yolo.presentation.initial.views.MainRiderView;
import tr.com.sydenor.yolo.utils.CircleTransformation;
import tr.com.sydenor.yolo.utils.MainRouter;
import tr.com.sydenor.yolo.utils.Utils;

/**
 * The rider's home. It holds the map (RiderMapFragment) and, in mainRiderFragmentContainer, the
 * screen over it (InitialRiderFragment, then place choice and booking). Child screens talk to it
 * through the broadcast intents built below, and it passes the socket events of its presenter on
 * to InitialRiderFragment. A drawer opens the rider's other screens.
 */
public class MainRiderFragment extends BaseMvpFragment<MainRiderView, MainRiderPresenter>
        implements MainRiderView, OnBackPressedListener {

    public static final String TAG = MainRiderFragment.class.getSimpleName();

    private static final String BUNDLE_SHOW_FUTURE_TRIPS = "show_future_trips";
    private static final String BUNDLE_INVITE_CODE = "invite_code";

    private static final String ACTION_NEARBY_DRIVERS = "tr.com.sydenor.yolo.action.NEARBY_DRIVERS";
    private static final String ACTION_REQUEST_RIDE = "tr.com.sydenor.yolo.action.REQUEST_RIDE";
    private static final String ACTION_CANCEL_RIDE = "tr.com.sydenor.yolo.action.CANCEL_RIDE";
    private static final String ACTION_ABORT_RIDE = "tr.com.sydenor.yolo.action.ABORT_RIDE";
    private static final String ACTION_CHANGE_DESTINATION = "tr.com.sydenor.yolo.action.CHANGE_DESTINATION";
    // A signature permission: below Android 13 only senders signed like this app reach the receiver.
    private static final String PERMISSION_RIDE_ACTIONS = "tr.com.sydenor.yolo.permission.RIDE_ACTIONS";

    private static final String EXTRA_LOCATION = "location";
    private static final String EXTRA_REQUEST_RIDE_MODEL = "request_ride_model";
    private static final String EXTRA_ETA = "eta";
    private static final String EXTRA_ABORT_RIDE_MODEL = "abort_ride_model";
    private static final String EXTRA_PLACE = "place";

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawerMenuImageView)
    ImageView drawerMenuImageView;
    @BindView(R.id.drawerProfileImageView)
    ImageView drawerProfileImageView;
    @BindView(R.id.drawerNameTextView)
    TextView drawerNameTextView;
    @BindView(R.id.drawerPhoneTextView)
    TextView drawerPhoneTextView;

    @Inject
    MainRouter router;

    private MainRiderComponent mainRiderComponent;

    /**
     * Set once a driver has accepted the ride, and once the ride has begun. A ride that ends after
     * it began is followed by the rating screen; a cancelled request is not.
     */
    private boolean isRideAccepted;
    private boolean isRideBegan;

    /**
     * Follows the screens shown over the map, to offer the drawer on the home screen only.
     */
    private FragmentManager.FragmentLifecycleCallbacks hostedFragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            updateDrawerAvailability();
        }

        @Override
        public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
            updateDrawerAvailability();
        }
    };

    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onActionReceived(intent);
        }
    };

    /**
     * showFutureTrips opens the trips screen on its upcoming tab over the new home screen, as
     * after a future trip has been booked.
     */
    public static MainRiderFragment newInstance(boolean showFutureTrips) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_SHOW_FUTURE_TRIPS, showFutureTrips);

        MainRiderFragment fragment = new MainRiderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // region Actions sent by the child screens

    public static Intent getNearbyDriversActionIntent(Location location) {
        Intent intent = new Intent(ACTION_NEARBY_DRIVERS);
        intent.putExtra(EXTRA_LOCATION, location);
        return intent;
    }

    public static Intent getRequestRideActionIntent(RequestRideModel requestRideModel) {
        Intent intent = new Intent(ACTION_REQUEST_RIDE);
        intent.putExtra(EXTRA_REQUEST_RIDE_MODEL, requestRideModel);
        return intent;
    }

    public static Intent getCancelRideActionIntent(EtaModel etaModel) {
        Intent intent = new Intent(ACTION_CANCEL_RIDE);
        intent.putExtra(EXTRA_ETA, (Parcelable) etaModel);
        return intent;
    }

    public static Intent getAbortRideActionIntent(AbortRideModel abortRideModel) {
        Intent intent = new Intent(ACTION_ABORT_RIDE);
        intent.putExtra(EXTRA_ABORT_RIDE_MODEL, abortRideModel);
        return intent;
    }

    public static Intent getChangeDestinationActionIntent(Place place) {
        Intent intent = new Intent(ACTION_CHANGE_DESTINATION);
        intent.putExtra(EXTRA_PLACE, (Serializable) place);
        return intent;
    }

    // endregion

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_rider;
    }

    @Override
    protected void injectDependencies() {
        mainRiderComponent = App.getComponent().plus(new MainRiderModule());
        mainRiderComponent.inject(this);
    }

    @NonNull
    @Override
    public MainRiderPresenter createPresenter() {
        return mainRiderComponent.mainRiderPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rider's screens go into the activity's container, over this fragment.
        router.setup(R.id.fragmentContainer, getFragmentManager());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The home screen brings its own toolbars.
        View activityToolbar = getActivity().findViewById(R.id.activityToolbar);
        if (activityToolbar != null) {
            activityToolbar.setVisibility(View.GONE);
        }

        registerActionReceiver();
        getFragmentManager().registerFragmentLifecycleCallbacks(hostedFragmentCallbacks, false);
        updateDrawerAvailability();

        // A recreated activity restores the map and the screen over it by itself.
        if (savedInstanceState == null) {
            showRiderMapFragment();

            if (getArguments() != null) {
                if (getArguments().getBoolean(BUNDLE_SHOW_FUTURE_TRIPS)) {
                    router.showTripsFragmentAndOpenFutureTab();
                }
                String inviteCode = getArguments().getString(BUNDLE_INVITE_CODE);
                if (inviteCode != null) {
                    getArguments().remove(BUNDLE_INVITE_CODE);
                    presenter.acceptInviteCode(inviteCode);
                }
            }
        }

        presenter.loadData();
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(actionReceiver);
        getFragmentManager().unregisterFragmentLifecycleCallbacks(hostedFragmentCallbacks);
        // The map and the screens over it live in the activity's fragment manager, in this
        // fragment's views. They go when this fragment is removed for good.
        if (isRemoving()) {
            removeHostedFragments();
        }
        super.onDestroyView();
    }

    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_NEARBY_DRIVERS);
        filter.addAction(ACTION_REQUEST_RIDE);
        filter.addAction(ACTION_CANCEL_RIDE);
        filter.addAction(ACTION_ABORT_RIDE);
        filter.addAction(ACTION_CHANGE_DESTINATION);

        // The actions come from this app only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(actionReceiver, filter, PERMISSION_RIDE_ACTIONS, null);
        }
    }

    private void onActionReceived(Intent intent) {
        if (intent == null || intent.getAction() == null || presenter == null) {
            return;
        }

        switch (intent.getAction()) {
            case ACTION_NEARBY_DRIVERS:
                // No location is known before the first fix.
                Location location = intent.getParcelableExtra(EXTRA_LOCATION);
                if (location != null) {
                    presenter.getNearbyDrivers(location);
                }
                break;

            case ACTION_REQUEST_RIDE:
                RequestRideModel requestRideModel = intent.getParcelableExtra(EXTRA_REQUEST_RIDE_MODEL);
                presenter.checkIllegibility(requestRideModel);
                break;

            case ACTION_CANCEL_RIDE:
                EtaModel etaModel = intent.getParcelableExtra(EXTRA_ETA);
                cancelRide(etaModel);
                break;

            case ACTION_ABORT_RIDE:
                AbortRideModel abortRideModel = intent.getParcelableExtra(EXTRA_ABORT_RIDE_MODEL);
                abortRide(abortRideModel);
                break;

            case ACTION_CHANGE_DESTINATION:
                Place place = (Place) intent.getSerializableExtra(EXTRA_PLACE);
                presenter.changeDestination(place);
                InitialRiderFragment initialRiderFragment = getInitialRiderFragment();
                if (initialRiderFragment != null) {
                    initialRiderFragment.destinationChanged(place);
                }
                break;

            default:
                break;
        }
    }

    /**
     * The rider withdrew a request still searching for a driver. The reason is asked for once the
     * ride is known to the server.
     */
    private void cancelRide(EtaModel etaModel) {
        YoloRiderRequestSuccessDataModel.RideModel rideModel = presenter.getRideModel();
        presenter.cancelRideRequest();
        isRideAccepted = false;
        isRideBegan = false;

        if (rideModel != null) {
            router.showCancelTagsFragment(rideModel.getId(), etaModel);
        }
    }

    /**
     * The rider cancelled a ride a driver had accepted; the reason is asked for next.
     */
    private void abortRide(AbortRideModel abortRideModel) {
        presenter.abortRideRequest(abortRideModel);
        router.showCancelTagsFragment(abortRideModel.getRideId(), abortRideModel.getEtaModel());
    }

    // region Hosted screens

    /**
     * The screen over the map is added once the map is ready, because it draws on it from the
     * start.
     */
    private void showRiderMapFragment() {
        RiderMapFragment riderMapFragment = new RiderMapFragment();
        riderMapFragment.setOnMapReadyCallback(googleMap -> showInitialRiderFragment());

        getFragmentManager().beginTransaction()
                .replace(R.id.riderMapContainer, riderMapFragment, RiderMapFragment.TAG)
                .commitAllowingStateLoss();
    }

    private void showInitialRiderFragment() {
        if (!isAdded() || getScreenOverMap() != null) {
            return;
        }

        getFragmentManager().beginTransaction()
                .replace(R.id.mainRiderFragmentContainer, InitialRiderFragment.newInstance(InitialRiderFragment.MODE_INITIAL), InitialRiderFragment.TAG)
                .commitAllowingStateLoss();
    }

    /**
     * The InitialRiderFragment shown over the map, or null while another screen (place choice,
     * booking) has taken its place.
     */
    private InitialRiderFragment getInitialRiderFragment() {
        Fragment fragment = getScreenOverMap();
        if (fragment instanceof InitialRiderFragment && fragment.getView() != null) {
            return (InitialRiderFragment) fragment;
        }
        return null;
    }

    /**
     * The screen added last to mainRiderFragmentContainer. Only added fragments count: screens
     * kept for the back stack are not shown.
     */
    private Fragment getScreenOverMap() {
        if (!isAdded()) {
            return null;
        }
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.getId() == R.id.mainRiderFragmentContainer) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Socket and server results can arrive while the activity is stopped, when no screen may be
     * changed. The event is then only passed on to the home screen.
     */
    private boolean canChangeScreens() {
        return isAdded() && !getFragmentManager().isStateSaved();
    }

    private void removeHostedFragments() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null && fragment != this
                    && (fragment.getId() == R.id.mainRiderFragmentContainer || fragment.getId() == R.id.riderMapContainer)) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    // endregion

    /**
     * Called by MainActivity when an invite link arrives while this screen is up.
     */
    public void applyInviteCode(String inviteCode) {
        if (presenter != null && getView() != null) {
            presenter.acceptInviteCode(inviteCode);
        } else if (getArguments() != null) {
            // Applied in onViewCreated.
            getArguments().putString(BUNDLE_INVITE_CODE, inviteCode);
        }
    }

    /**
     * Called by MainActivity when the push for a planned ride that is starting arrives.
     */
    public void startRideFromPush(String rideId) {
        if (presenter != null && getView() != null) {
            presenter.rideBegan(rideId);
        }
    }

    // region Drawer

    /**
     * The drawer belongs to the home screen: its button shows, and the drawer can be swiped open,
     * only while InitialRiderFragment is the screen over the map.
     */
    private void updateDrawerAvailability() {
        if (drawerLayout == null || !isAdded()) {
            return;
        }
        boolean isHomeScreen = getScreenOverMap() instanceof InitialRiderFragment;
        drawerMenuImageView.setVisibility(isHomeScreen ? View.VISIBLE : View.GONE);
        drawerLayout.setDrawerLockMode(isHomeScreen ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @OnClick(R.id.drawerMenuImageView)
    public void onDrawerMenuClicked() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    private void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void showDrawerHeaderView(User user) {
        // A rider who has not finished sign-up may have no name yet.
        String firstName = user.getFirstName() != null ? user.getFirstName() : "";
        String lastName = user.getLastName() != null ? user.getLastName() : "";
        drawerNameTextView.setText((firstName + " " + lastName).trim());
        drawerPhoneTextView.setText(user.getPhone());

        if (!Utils.empty(user.getPicture())) {
            Picasso.with(getContext())
                    .load(user.getPicture())
                    .placeholder(R.drawable.profile_placeholder)
                    .error(R.drawable.profile_placeholder)
                    .transform(new CircleTransformation())
                    .into(drawerProfileImageView);
        } else {
            drawerProfileImageView.setImageResource(R.drawable.profile_placeholder);
        }
    }

    @OnClick(R.id.drawerProfileTextView)
    public void onDrawerProfileClicked() {
        closeDrawer();
        router.showProfileFragment();
    }

    @OnClick(R.id.drawerPaymentTextView)
    public void onDrawerPaymentClicked() {
        closeDrawer();
        router.showPaymentFragment();
    }

    @OnClick(R.id.drawerTripsTextView)
    public void onDrawerTripsClicked() {
        closeDrawer();
        router.showTripsFragment();
    }

    @OnClick(R.id.drawerPromotionsTextView)
    public void onDrawerPromotionsClicked() {
        closeDrawer();
        router.showPromotionsFragment();
    }

    @OnClick(R.id.drawerHelpTextView)
    public void onDrawerHelpClicked() {
        closeDrawer();
        router.showHelpFragment();
    }

    @OnClick(R.id.drawerSettingsTextView)
    public void onDrawerSettingsClicked() {
        closeDrawer();
        router.showSettingsFragment();
    }

    // endregion

    @Override
    public boolean onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
            return false;
        }

        // The screen over the map decides first; InitialRiderFragment returns true when the app
        // may close.
        Fragment fragment = getScreenOverMap();
        if (fragment instanceof OnBackPressedListener) {
            return ((OnBackPressedListener) fragment).onBackPressed();
        }

        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
            return false;
        }
        return true;
    }

    // region MainRiderView

    @Override
    public void applyInviteCodeSuccess() {
        showMessageDialog(getString(R.string.success),
                getString(R.string.invite_code_applied),
                0,
                getResources().getColor(R.color.green));
    }

    @Override
    public void applyInviteCodeError() {
        showMessageDialog(getString(R.string.error),
                getString(R.string.invite_code_error),
                0,
                getResources().getColor(R.color.red));
    }

    @Override
    public void promocodeAdded() {
        showMessageDialog(getString(R.string.success),
                getString(R.string.promo_successfully_added),
                0,
                getResources().getColor(R.color.green));
    }

    @Override
    public void promocodeAddFailure(String message) {
        showMessageDialog(getString(R.string.error),
                message,
                0,
                getResources().getColor(R.color.red));
    }

    @Override
    public void toastMessage(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The request is out: the screen over the map goes back to the home screen, now searching for
     * a driver. Place choice and booking leave the back stack.
     */
    @Override
    public void openSearchCarScreen(RequestRideModel requestRideModel) {
        isRideAccepted = false;
        isRideBegan = false;

        if (!canChangeScreens()) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(R.id.mainRiderFragmentContainer, InitialRiderFragment.newInstance(InitialRiderFragment.MODE_SEARCHING, requestRideModel), InitialRiderFragment.TAG)
                .commit();
    }

    @Override
    public void rideRequestAccepted(YoloRiderRequestSuccessDataModel.RideModel rideModel) {
        isRideAccepted = true;
        InitialRiderFragment initialRiderFragment = getInitialRiderFragment();
        if (initialRiderFragment != null) {
            initialRiderFragment.rideRequestAccepted(rideModel);
        }
    }

    @Override
    public void showRideAbortTripDialog() {
        showMessageDialog(getString(R.string.error),
                getString(R.string.ride_aborted_by_driver),
                0,
                0);
    }

    @Override
    public void rideAborted() {
        isRideAccepted = false;
        isRideBegan = false;
        InitialRiderFragment initialRiderFragment = getInitialRiderFragment();
        if (initialRiderFragment != null) {
            initialRiderFragment.rideEnd();
        }
    }

    /**
     * Without ride data the screen can only switch mode, which needs the ride it was given when
     * the driver accepted.
     */
    @Override
    public void rideBegan() {
        InitialRiderFragment initialRiderFragment = getInitialRiderFragment();
        if (isRideAccepted && initialRiderFragment != null) {
            isRideBegan = true;
            initialRiderFragment.rideBegan();
        }
    }

    @Override
    public void rideBegan(YoloRiderRequestSuccessDataModel.RideModel rideModel) {
        isRideAccepted = true;
        isRideBegan = true;
        InitialRiderFragment initialRiderFragment = getInitialRiderFragment();
        if (initialRiderFragment != null) {
            initialRiderFragment.rideBegan(rideModel);
        }
    }

    @Override
    public void rideEnd() {
        boolean wasRideBegan = isRideBegan;
        isRideAccepted = false;
        isRideBegan = false;

        InitialRiderFragment initialRiderFragment = getInitialRiderFragment();
        if (initialRiderFragment != null) {
            initialRiderFragment.rideEnd();
        }

        // A finished trip is followed by the driver's rating.
        if (wasRideBegan && canChangeScreens()) {
            router.showRateDriverFragment();
        }
    }

    @Override
    public void driverLocationUpdated(YoloDriverLocationEventModel.YoloDriverLocationModel driverLocationModel) {
        InitialRiderFragment initialRiderFragment = getInitialRiderFragment();
        if (initialRiderFragment != null) {
            initialRiderFragment.driverLocationUpdated(driverLocationModel);
        }
    }

    @Override
    public void displayNearbyDrivers(List<YoloSocketNearbyDriversEventModel.YoloSocketNearbyDriversEventSuccessModel.YoloSocketNearbyDriversModel> drivers) {
        InitialRiderFragment initialRiderFragment = getInitialRiderFragment();
        if (initialRiderFragment != null) {
            initialRiderFragment.showDrivers(drivers);
        }
    }

    @Override
    public void showPaymentScreen() {
        if (canChangeScreens()) {
            router.showPaymentFragment();
        }
    }

    @Override
    public void showAppVersionErrorDialog() {
        showMessageDialog(getString(R.string.update),
                getString(R.string.app_version_error),
                0,
                0);
    }

    @Override
    public void showIllegibilityErrorMessage() {
        showError(getString(R.string.illegibility_error_message));
    }

    @Override
    public void driverNotFound() {
        InitialRiderFragment initialRiderFragment = getInitialRiderFragment();
        if (initialRiderFragment != null) {
            initialRiderFragment.noDriverFound();
        }
    }

    @Override
    public void showLoading() {
        showOverlay();
    }

    @Override
    public void hideLoading() {
        hideOverlay();
    }

    // endregion
}
