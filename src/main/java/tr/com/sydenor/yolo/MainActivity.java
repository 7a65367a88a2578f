/*
 * Hosts the rider's screens in one fragment container and decides which screen to show first. On
 * start, a deep link is routed through handleDeepLinking, a ride id from a push waits for the
 * rider fragment to resume, and otherwise the presenter's login check picks the start or rider
 * screen via openStartFragment or openMainRiderFragment. onNewIntent repeats the deep link and
 * ride handling for an activity that is already running, but it never triggers a login check. Back
 * presses go first to the fragment in the container when it implements OnBackPressedListener.
 */
package tr.com.sydenor.yolo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import butterknife.BindView;

import javax.inject.Inject;

import tr.com.sydenor.yolo.di.map.MainRiderComponent;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.presentation.base.BaseMvpActivity;
import tr.com.sydenor.yolo.presentation.base.OnBackPressedListener;
import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment;
import tr.com.sydenor.yolo.utils.LoginRouter;
import tr.com.sydenor.yolo.utils.deep_linking.DeepLinkingType;

public class MainActivity extends BaseMvpActivity<MainView, MainPresenter> implements MainView {

    private static final String LOG_TAG = "DEEPLINKING";
    /**
     * Intent extra keys shared by the static launch helpers and the readers in onCreate and
     * onNewIntent.
     */
    private static final String BUNLE_DEEP_LINKING_TYPE = "deep_linking_type";
    private static final String BUNLE_DEEP_LINKING_CODE = "deep_linking_code";
    private static final String BUNLE_RIDE_ID = "ride_id";

    @BindView(R.id.activityToolbar)
    Toolbar toolbar;

    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    LoginRouter router;

    private MainRiderComponent mainRiderComponent;

    /**
     * isFromDeepLinking later requires both extras, so a null code makes the intent count as an
     * ordinary launch.
     */
    public static Intent getLaunchIntent(Context context, DeepLinkingType deepLinkingType, String code) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(BUNLE_DEEP_LINKING_TYPE, deepLinkingType.getCode());
        intent.putExtra(BUNLE_DEEP_LINKING_CODE, code);
        return intent;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this intent be started from a context that is not an activity.
     */
    public static Intent getLaunchIntentAndStartRide(Context context, String rideId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(BUNLE_RIDE_ID, rideId);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        // createPresenter reads mainRiderComponent, so the component must be built before the
        // presenter is requested.
        mainRiderComponent = App.getComponent().plus(new MainRiderModule());
        mainRiderComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        setToolbar(toolbar, true);
        router.setup(R.id.fragmentContainer, getSupportFragmentManager());
        // The 401 handler logs out through MainRouter, also before a rider screen has set it up.
        App.getComponent().mainRouter().setup(R.id.fragmentContainer, getSupportFragmentManager());

        if (isFromDeepLinking(getIntent())) {
            // A missing type extra would be -1, but isFromDeepLinking has already ruled that out.
            DeepLinkingType type = DeepLinkingType.fromCode(getIntent().getIntExtra(BUNLE_DEEP_LINKING_TYPE, -1));
            String code = getIntent().getStringExtra(BUNLE_DEEP_LINKING_CODE);

            // Passing true lets non-invite links and logged-out users still reach the login check.
            handleDeepLinking(true, type, code);
        } else if (savedInstanceState == null) {
            // A ride push that started the app is handed to the rider's home once it is resumed.
            if (getIntent().hasExtra(BUNLE_RIDE_ID)) {
                String rideId = getIntent().getStringExtra(BUNLE_RIDE_ID);
                // The callback removes itself on the first MainRiderFragment resume, so the push
                // ride is started only once. The false argument keeps it from watching nested
                // child fragments.
                getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
                        if (fragment instanceof MainRiderFragment) {
                            fm.unregisterFragmentLifecycleCallbacks(this);
                            ((MainRiderFragment) fragment).startRideFromPush(rideId);
                        }
                    }
                }, false);
            }
            loadFragment();
        }
    }

    @NonNull
    @Override
    public MainPresenter createPresenter() {
        return mainRiderComponent.mainPresenter();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (isFromDeepLinking(intent)) {
            DeepLinkingType type = DeepLinkingType.fromCode(intent.getIntExtra(BUNLE_DEEP_LINKING_TYPE, -1));
            String code = intent.getStringExtra(BUNLE_DEEP_LINKING_CODE);

            // false means no login check here: a non-invite link, or a logged-out user, leaves the
            // current screen as it is.
            handleDeepLinking(false, type, code);
        } else if (intent.hasExtra(BUNLE_RIDE_ID)) {
            // If no rider fragment is present, the ride id from the intent is dropped.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(MainRiderFragment.TAG);

            if (fragment != null) {
                MainRiderFragment mainRiderFragment = (MainRiderFragment) fragment;
                mainRiderFragment.startRideFromPush(intent.getStringExtra(BUNLE_RIDE_ID));
            }
        }
    }

    /**
     * Both extras must be present: the type must differ from the -1 default and the code must be
     * non-null.
     */
    private boolean isFromDeepLinking(Intent intent) {
        return intent != null && intent.getIntExtra(BUNLE_DEEP_LINKING_TYPE, -1) != -1
                && intent.getStringExtra(BUNLE_DEEP_LINKING_CODE) != null;
    }

    /**
     * Only INVITE links are acted on, and only while a token is stored. Any other link, or a
     * logged-out user, goes through the login check, but only on first start.
     */
    private void handleDeepLinking(boolean onActivityStart, DeepLinkingType type, String code) {
        Log.d(LOG_TAG, "handleDeepLinking");
        if (isLoggedIn()) {
            if (type == DeepLinkingType.INVITE) {

                Fragment fragment = getSupportFragmentManager().findFragmentByTag(MainRiderFragment.TAG);

                if (fragment != null) {
                    MainRiderFragment mainRiderFragment = (MainRiderFragment) fragment;
                    mainRiderFragment.applyInviteCode(code);
                } else {
                    // With no rider fragment shown yet, the invite code is handed to the router so
                    // the new fragment receives it.
                    router.showMainRiderFragment(code);
                }
            } else if (onActivityStart) {
                loadFragment();
            }
        } else if (onActivityStart) {
            loadFragment();
        }
    }

    /**
     * Only checks that a token is stored; whether it is still valid is checked by the presenter.
     */
    private boolean isLoggedIn() {
        return preferencesRepository.getToken() != null;
    }

    private void loadFragment() {
        // The presenter answers through openStartFragment or openMainRiderFragment.
        presenter.checkLogin();
    }

    @Override
    public void openMainRiderFragment() {
        router.showMainRiderFragment();
    }

    @Override
    public void openStartFragment() {
        router.showStartFragment();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        if (fragment != null && (fragment instanceof OnBackPressedListener)) {
            OnBackPressedListener onBackPressedListenerFragment = (OnBackPressedListener) fragment;

            boolean onBackPressedNeeded = onBackPressedListenerFragment.onBackPressed();

            // Other listener fragments consume the press whatever they return. Only
            // MainRiderFragment returning true closes the activity.
            if (fragment instanceof MainRiderFragment && onBackPressedNeeded) {
                finish();
            }
        } else {
            // Also reached when the container is empty.
            super.onBackPressed();
        }
    }

    private Fragment getCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.findFragmentById(R.id.fragmentContainer);
    }

}
