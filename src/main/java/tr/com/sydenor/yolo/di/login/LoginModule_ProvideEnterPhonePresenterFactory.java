/*
 * Provider of EnterPhonePresenter backed by LoginModule.provideEnterPhonePresenter. The
 * constructor records the module and the interactor provider, and get resolves the interactor and
 * calls the module on every request. create offers a static way to build the factory, and the
 * proxy calls the module with a given interactor.
 */
package tr.com.sydenor.yolo.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterPhonePresenter;

public final class LoginModule_ProvideEnterPhonePresenterFactory
    implements Factory<EnterPhonePresenter> {
  private final LoginModule module;

  private final Provider<LoginInteractor> loginInteractorProvider;

  public LoginModule_ProvideEnterPhonePresenterFactory(
      LoginModule module, Provider<LoginInteractor> loginInteractorProvider) {
    // Effective only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public EnterPhonePresenter get() {
    // Rejects a null presenter with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideEnterPhonePresenter(loginInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnterPhonePresenter> create(
      LoginModule module, Provider<LoginInteractor> loginInteractorProvider) {
    return new LoginModule_ProvideEnterPhonePresenterFactory(module, loginInteractorProvider);
  }

  /**
   * Proxies {@link LoginModule#provideEnterPhonePresenter(LoginInteractor)}.
   */
  public static EnterPhonePresenter proxyProvideEnterPhonePresenter(
      LoginModule instance, LoginInteractor loginInteractor) {
    // Unlike get, passes a null presenter through unchanged.
    return instance.provideEnterPhonePresenter(loginInteractor);
  }
}
