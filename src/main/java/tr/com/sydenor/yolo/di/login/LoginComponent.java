/*
 * Subcomponent for the login flow, scoped to LoginScope and backed by LoginModule. Its thirteen
 * inject methods fill the injectable members of the login fragments and one activity, and its
 * eleven accessors return presenters directly. Every presenter binding and the LoginInteractor
 * they all take are scoped. As a result, one component instance shares a single interactor across
 * all these screens and returns the same presenter whether it is fetched here or injected into a
 * field.
 */
package tr.com.sydenor.yolo.di.login;

import dagger.Subcomponent;

import tr.com.sydenor.yolo.presentation.login.CheckPasswordFragment;
import tr.com.sydenor.yolo.presentation.login.ChooseSocialAccountFragment;
import tr.com.sydenor.yolo.presentation.login.EnterCodeFragment;
import tr.com.sydenor.yolo.presentation.login.EnterEmailFragment;
import tr.com.sydenor.yolo.presentation.login.EnterFullInfoFragment;
import tr.com.sydenor.yolo.presentation.login.EnterNameFragment;
import tr.com.sydenor.yolo.presentation.login.EnterPasswordFragment;
import tr.com.sydenor.yolo.presentation.login.EnterPhoneFragment;
import tr.com.sydenor.yolo.presentation.login.ResetPasswordFragment;
import tr.com.sydenor.yolo.presentation.login.StartFragment;
import tr.com.sydenor.yolo.presentation.login.TurkcellEmailFragment;
import tr.com.sydenor.yolo.presentation.login.TurkcellWebViewFragment;
import tr.com.sydenor.yolo.presentation.login.UpdatePasswordActivity;
import tr.com.sydenor.yolo.presentation.login.presenters.CheckPasswordPresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.ChooseSocialAccountPresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterCodePresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterEmailPresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterFullInfoPresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterNamePresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterPasswordPresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterPhonePresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.ResetPasswordPresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.TurkcellPresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.UpdatePasswordPresenter;

@LoginScope
@Subcomponent(modules = LoginModule.class)
public interface LoginComponent {
    /**
     * Members injection only sets what the target marks for injection; it must run before any
     * injected field is read, or that field is still null.
     */
    void inject(EnterPhoneFragment fragment);
    /**
     * The only activity among these targets; it gets its objects from the same scoped graph as the
     * fragments.
     */
    void inject(UpdatePasswordActivity activity);
    void inject(ChooseSocialAccountFragment fragment);
    void inject(EnterCodeFragment fragment);
    void inject(EnterEmailFragment fragment);
    void inject(EnterFullInfoFragment fragment);
    void inject(EnterNameFragment fragment);
    void inject(EnterPasswordFragment fragment);
    void inject(CheckPasswordFragment fragment);
    void inject(ResetPasswordFragment fragment);
    void inject(StartFragment fragment);
    void inject(TurkcellWebViewFragment fragment);
    void inject(TurkcellEmailFragment fragment);

    /**
     * Each accessor returns the component's single scoped presenter of that type, so calling it
     * twice gives the same object.
     */
    EnterPhonePresenter enterPhonePresenter();
    ChooseSocialAccountPresenter chooseSocialAccountPresenter();
    EnterFullInfoPresenter enterFullInfoPresenter();
    EnterCodePresenter enterCodePresenter();
    EnterEmailPresenter enterEmailPresenter();
    EnterNamePresenter enterNamePresenter();
    EnterPasswordPresenter enterPasswordPresenter();
    CheckPasswordPresenter checkPasswordPresenter();
    ResetPasswordPresenter resetPasswordPresenter();
    UpdatePasswordPresenter updatePasswordPresenter();
    TurkcellPresenter turkcellPresenter();

}
