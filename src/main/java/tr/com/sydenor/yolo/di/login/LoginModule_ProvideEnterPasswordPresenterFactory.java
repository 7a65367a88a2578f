/*
 * Adapts LoginModule.provideEnterPasswordPresenter to the Factory interface. It keeps the module
 * and a LoginInteractor provider, and get combines them on demand. create is the static builder,
 * and the proxy method calls the module with an explicit interactor.
 */
package tr.com.sydenor.yolo.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterPasswordPresenter;

public final class LoginModule_ProvideEnterPasswordPresenterFactory
    implements Factory<EnterPasswordPresenter> {
  private final LoginModule module;

  private final Provider<LoginInteractor> loginInteractorProvider;

  public LoginModule_ProvideEnterPasswordPresenterFactory(
      LoginModule module, Provider<LoginInteractor> loginInteractorProvider) {
    // Assert statements run only when assertions are enabled, so null arguments are not reliably
    // caught here.
    assert module != null;
    this.module = module;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public EnterPasswordPresenter get() {
    // Each call resolves the interactor again and builds a presenter, then fails fast with
    // NullPointerException on a null result.
    return Preconditions.checkNotNull(
        module.provideEnterPasswordPresenter(loginInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnterPasswordPresenter> create(
      LoginModule module, Provider<LoginInteractor> loginInteractorProvider) {
    return new LoginModule_ProvideEnterPasswordPresenterFactory(module, loginInteractorProvider);
  }

  /** Proxies {@link LoginModule#provideEnterPasswordPresenter(LoginInteractor)}. */
  public static EnterPasswordPresenter proxyProvideEnterPasswordPresenter(
      LoginModule instance, LoginInteractor loginInteractor) {
    return instance.provideEnterPasswordPresenter(loginInteractor);
  }
}
