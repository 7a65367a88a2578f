/*
 * Offers the social sign-in choices and routes their outcomes. Facebook and Google taps go to the
 * presenter, while the third option opens a webview through the injected router. Activity results
 * are forwarded to the presenter, and the two view callbacks lead either to the main rider screen
 * or to the full-info form, carrying id, service type, email and names.
 */
package tr.com.sydenor.yolo.presentation.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.transition.Slide;
import android.transition.Transition;
import android.view.Gravity;

import butterknife.OnClick;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.login.LoginComponent;
import tr.com.sydenor.yolo.di.login.LoginModule;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.login.presenters.ChooseSocialAccountPresenter;
import tr.com.sydenor.yolo.presentation.login.views.ChooseSocialAccountView;
import tr.com.sydenor.yolo.utils.LoginRouter;
import tr.com.sydenor.yolo.utils.Utils;

public class ChooseSocialAccountFragment extends BaseMvpFragment<ChooseSocialAccountView, ChooseSocialAccountPresenter> implements ChooseSocialAccountView {
    private LoginComponent loginComponent;
    /**
     * Read only in onCreate, so their setters must be called before the fragment is created for
     * the listeners to be attached to the transitions.
     */
    private Transition.TransitionListener exitTransitionListener, enterTransitionListener;

    @Inject
    LoginRouter router;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_social_account;
    }

    @Override
    protected void injectDependencies() {
        // Must run before createPresenter, which reads loginComponent.
        loginComponent = App.getComponent().plus(new LoginModule());
        loginComponent.inject(this);
    }

    @NonNull
    @Override
    public ChooseSocialAccountPresenter createPresenter() {
        return loginComponent.
                chooseSocialAccountPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same instance, with its fields, survives configuration changes instead of being
        // rebuilt.
        setRetainInstance(true);
        setSharedElementEnterTransition(new SharedElementTransition());
        setSharedElementReturnTransition(new SharedElementTransition().addListener(exitTransitionListener));

        // Entering slides up from the bottom over 1200 ms and going back slides down over 400 ms;
        // being covered and uncovered slides along the start edge, reentering over 700 ms.
        setEnterTransition(new Slide(Gravity.BOTTOM).setDuration(1200).addListener(enterTransitionListener));
        setReturnTransition(new Slide(Gravity.BOTTOM).setDuration(400));
        setExitTransition(new Slide(Utils.getStartSlideEdge(getActivity())));
        setReenterTransition(new Slide(Utils.getStartSlideEdge(getActivity())).setDuration(700));
    }

    @OnClick(R.id.facebookLayout)
    public void onClickFacebookLayout() {
        presenter.loginWithFacebook();
    }

    @OnClick(R.id.turkcellLayout)
    public void onClickTurkcellLayout() {
        router.showTurkcellWebview();
    }

    @OnClick(R.id.googleLayout)
    public void onClickGoogleLayout() {
        presenter.loginWithGoogle(this);
    }

    @Override
    public void showLoginNextView() {
        router.showMainRiderFragment();
    }

    @Override
    public void showRegisterNextView(String id, String serviceType, String email, String name, String lastname) {
        router.showEnterFullInfoFragment(id, serviceType, email, name, lastname);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both handlers; the fragment does no request-code filtering itself.
        presenter.onFacebookLoginResult(requestCode, resultCode, data);
        presenter.onGoogleLoginResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        // Unlike the password step, only the overlay is shown; there is no progress bar here.
        showOverlay();
    }

    @Override
    public void hideLoading() {
        hideOverlay();
    }

    public void setExitTransitionListener(Transition.TransitionListener exitTransitionListener) {
        this.exitTransitionListener = exitTransitionListener;
    }

    public void setEnterTransitionListener(Transition.TransitionListener enterTransitionListener) {
        this.enterTransitionListener = enterTransitionListener;
    }
}
