/*
 * Shows the opening login screen, which slides in with a fixed country code and moves on to phone
 * entry or social account entry when tapped. Both tap handlers hide the prompt views, then replace
 * this fragment through the router's fragment manager with shared elements and push it onto the
 * back stack. Listeners handed to the next fragment bring the hidden prompts back with a fade, and
 * slide the toolbar's navigation icon in and show the keyboard once that fragment has entered. The
 * location permission is checked again on every resume.
 */
package tr.com.sydenor.yolo.presentation.login;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.transition.Slide;
import android.transition.Transition;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.countries.CountryCodePicker;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.login.LoginModule;
import tr.com.sydenor.yolo.presentation.base.BaseFragment;
import tr.com.sydenor.yolo.utils.LoginRouter;
import tr.com.sydenor.yolo.utils.PermissionsHelper;
import tr.com.sydenor.yolo.utils.Utils;

public class StartFragment extends BaseFragment {

    @BindView(R.id.startMovingTextView) TextView startMovingTextView;
    @BindView(R.id.countryCodePicker) CountryCodePicker countryCodePicker;
    @BindView(R.id.titleTextView) TextView titleTextView;
    @BindView(R.id.bottomLayout) ViewGroup bottomLayout;
    @BindView(R.id.mainLayout) ViewGroup mainLayout;

    @Inject LoginRouter router;

    /**
     * Toolbar navigation icon captured in onViewCreated; it may be null, which is why the enter
     * listener checks it before moving it.
     */
    private View homeButton;
    /**
     * True until the first onViewCreated runs setupViews. A view recreated later, as on returning
     * from the back stack, skips that call and is shown again by exitNextViewTransitionListener
     * instead.
     */
    private boolean firstLaunch = true;

    public static StartFragment newInstance() {
        return new StartFragment();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_start;
    }

    @Override protected void injectDependencies() {
        App.getComponent().plus(new LoginModule()).inject(this);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides in from the bottom on entry and out toward the top on exit, each taking 700 ms.
        setEnterTransition(new Slide(Gravity.BOTTOM).setDuration(700));
        setExitTransition(new Slide(Gravity.TOP).setDuration(700));
    }

    @Override public void onResume() {
        super.onResume();
        // Runs on every resume, so the location check repeats each time the screen comes back.
        // The request code is the one matched in onRequestPermissionsResult.
        PermissionsHelper.checkPermissions(
            this, PermissionsHelper.ACCESS_FINE_LOCATION_PERMISSION_REQUEST, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity's toolbar is made visible and its navigation icon kept, so the enter
        // listener can animate the icon after the next screen has slid in.
        getActivity().findViewById(R.id.activityToolbar).setVisibility(View.VISIBLE);
        homeButton =
            Utils.getToolbarNavigationIcon((Toolbar) getActivity().findViewById(R.id.activityToolbar));
        // Set each time the view is created, because a recreated view starts from the layout's
        // defaults.
        countryCodePicker.setCountryForNameCode("TR");

        countryCodePicker.setClickable(false);

        // Only the first view gets the fade-in here; later views rely on the exit listener below.
        if (firstLaunch) {
            setupViews();
            firstLaunch = false;
        }
    }

    /**
     * Bound to mainLayout, so a tap anywhere on the screen leads to phone entry. The prompt views
     * are hidden first so they stay out of the shared-element transition; the two listeners
     * attached below are what restore them later.
     */
    @OnClick(R.id.mainLayout) public void onClickBottomLayout() {
        startMovingTextView.setVisibility(View.INVISIBLE);
        bottomLayout.setVisibility(View.INVISIBLE);

        EnterPhoneFragment enterPhoneFragment = new EnterPhoneFragment();
        enterPhoneFragment.setEnterTransitionListener(enterNextViewTransitionListener);
        enterPhoneFragment.setExitTransitionListener(exitNextViewTransitionListener);

        // Each shared-element name must match a transition name on the incoming fragment's views
        // for the title and picker to move across. commitAllowingStateLoss lets the transaction go
        // through even after state has been saved, at the cost of losing it if the activity is
        // restored.
        router.getFragmentManager()
            .beginTransaction()
            .addSharedElement(titleTextView, "titleTextView")
            .addSharedElement(countryCodePicker, "countryCodePicker")
            .replace(R.id.fragmentContainer, enterPhoneFragment)
            .addToBackStack(null)
            .commitAllowingStateLoss();
    }

    /**
     * The picker is hidden too because only the title is shared with the social account screen.
     * Unlike the phone path this uses commit, which throws if called after state has been saved.
     */
    @OnClick(R.id.connectSocialAccountTextView) public void onClickConnectSocialAccountTextView() {
        startMovingTextView.setVisibility(View.INVISIBLE);
        bottomLayout.setVisibility(View.INVISIBLE);
        countryCodePicker.setVisibility(View.INVISIBLE);

        ChooseSocialAccountFragment chooseSocialAccountFragment = new ChooseSocialAccountFragment();
        chooseSocialAccountFragment.setEnterTransitionListener(enterNextViewTransitionListener);
        chooseSocialAccountFragment.setExitTransitionListener(exitNextViewTransitionListener);
        router.getFragmentManager()
            .beginTransaction()
            .addSharedElement(titleTextView, "titleTextView")
            .replace(R.id.fragmentContainer, chooseSocialAccountFragment)
            .addToBackStack(null)
            .commit();
    }

    /**
     * Handed to the next fragment through setExitTransitionListener. End, cancel and pause all
     * rerun setupViews, so the prompts hidden by the click handlers come back even when the
     * transition does not finish normally.
     */
    private Transition.TransitionListener exitNextViewTransitionListener =
        new Transition.TransitionListener() {
            @Override public void onTransitionStart(Transition transition) {

            }

            @Override public void onTransitionEnd(Transition transition) {
                setupViews();
            }

            @Override public void onTransitionCancel(Transition transition) {
                setupViews();
            }

            @Override public void onTransitionPause(Transition transition) {
                setupViews();
            }

            @Override public void onTransitionResume(Transition transition) {

            }
        };

    /**
     * Handed to the next fragment as its enter listener. At start the icon is shifted left by its
     * own right edge so it sits off screen; for example, an icon with right = 144 px starts at
     * translationX -144 and then slides back to 0 over 500 ms. getActivity is checked because the
     * fragment may be detached by the time the transition ends.
     */
    private Transition.TransitionListener enterNextViewTransitionListener =
        new Transition.TransitionListener() {
            @Override public void onTransitionStart(Transition transition) {
                if (homeButton != null) {
                    homeButton.setTranslationX(-homeButton.getRight());
                }
            }

            @Override public void onTransitionEnd(Transition transition) {
                if (homeButton != null) {
                    homeButton.animate().translationX(0).setDuration(500).start();
                }
                if (getActivity() != null) {
                    Utils.showKeyboard(getActivity());
                }
            }

            @Override public void onTransitionCancel(Transition transition) {

            }

            @Override public void onTransitionPause(Transition transition) {

            }

            @Override public void onTransitionResume(Transition transition) {

            }
        };

    /**
     * The null checks cover calls from the transition listeners after the views have been unbound.
     * Each prompt view is made visible at alpha 0 and then animated to 1 over 500 ms; the
     * animation starts on its own at the next frame without start(). mainLayout is made clickable
     * again so the screen accepts a tap once more.
     */
    private void setupViews() {
        if (mainLayout != null) mainLayout.setClickable(true);
        if (startMovingTextView != null) {
            startMovingTextView.setVisibility(View.VISIBLE);
            startMovingTextView.setAlpha(0);
            startMovingTextView.animate().alpha(1f).setDuration(500);
        }
        if (bottomLayout != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            bottomLayout.setAlpha(0);
            bottomLayout.animate().alpha(1f).setDuration(500);
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        // Only the location request from onResume is handled.
        switch (requestCode) {
            case PermissionsHelper.ACCESS_FINE_LOCATION_PERMISSION_REQUEST: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
            }
        }
    }
}
