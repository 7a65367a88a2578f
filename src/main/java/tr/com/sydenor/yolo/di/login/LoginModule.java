/*
 * Supplies the login flow's presenters and the LoginInteractor they all depend on. Dagger resolves
 * each presenter method's argument through provideLoginInteractor. That method needs the REST
 * interface and two repositories that this module does not bind, so they must come from outside
 * it. Every method carries LoginScope, so within one component each object is built once.
 */
package tr.com.sydenor.yolo.di.login;

import dagger.Provides;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.repositories.TurkcellRepository;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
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

@dagger.Module
public class LoginModule {
    /**
     * All eleven presenter methods have this shape: each wraps the shared interactor and adds
     * nothing else, so the presenters of one component see the same interactor object.
     */
    @LoginScope
    @Provides
    EnterPhonePresenter provideEnterPhonePresenter(LoginInteractor loginInteractor) {
        return new EnterPhonePresenter(loginInteractor);
    }

    @LoginScope
    @Provides
    ChooseSocialAccountPresenter provideChooseSocialAccountPresenter(LoginInteractor loginInteractor) {
        return new ChooseSocialAccountPresenter(loginInteractor);
    }

    @LoginScope
    @Provides
    EnterFullInfoPresenter provideEnterFullInfoPresenter(LoginInteractor loginInteractor) {
        return new EnterFullInfoPresenter(loginInteractor);
    }

    @LoginScope
    @Provides
    EnterCodePresenter provideEnterCodePresenter(LoginInteractor loginInteractor) {
        return new EnterCodePresenter(loginInteractor);
    }

    @LoginScope
    @Provides
    EnterEmailPresenter provideEnterEmailPresenter(LoginInteractor loginInteractor) {
        return new EnterEmailPresenter(loginInteractor);
    }

    @LoginScope
    @Provides
    EnterNamePresenter provideEnterNamePresenter(LoginInteractor loginInteractor) {
        return new EnterNamePresenter(loginInteractor);
    }

    @LoginScope
    @Provides
    EnterPasswordPresenter provideEnterPasswordPresenter(LoginInteractor loginInteractor) {
        return new EnterPasswordPresenter(loginInteractor);
    }

    @LoginScope
    @Provides
    CheckPasswordPresenter provideCheckPasswordPresenter(LoginInteractor loginInteractor) {
        return new CheckPasswordPresenter(loginInteractor);
    }

    @LoginScope
    @Provides
    ResetPasswordPresenter provideResetPasswordPresenter(LoginInteractor loginInteractor) {
        return new ResetPasswordPresenter(loginInteractor);
    }

    @LoginScope
    @Provides
    UpdatePasswordPresenter provideUpdatePasswordPresenter(LoginInteractor loginInteractor) {
        return new UpdatePasswordPresenter(loginInteractor);
    }

    /**
     * Scoped so that the presenters built from one component share this one interactor; without
     * the scope, each presenter would get its own copy. An exception thrown by its constructor
     * surfaces from whichever presenter lookup first needs it.
     */
    @LoginScope
    @Provides
    LoginInteractor provideLoginInteractor(RestApiInterface restApiInterface,
                                           PreferencesRepository preferencesRepository,
                                           TurkcellRepository turkcellRepository) {
        return new LoginInteractor(restApiInterface, preferencesRepository, turkcellRepository);
    }

    /**
     * Declared after the interactor it uses, but the order of methods in a module does not matter
     * to Dagger.
     */
    @LoginScope
    @Provides
    TurkcellPresenter provideTurkcellPresenter(LoginInteractor loginInteractor) {
        return new TurkcellPresenter(loginInteractor);
    }
}
