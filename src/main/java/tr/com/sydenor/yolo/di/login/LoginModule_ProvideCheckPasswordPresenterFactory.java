/*
 * Adapts LoginModule.provideCheckPasswordPresenter to a Provider. The constructor stores the
 * module and the interactor provider, get asks that provider for a LoginInteractor and hands it to
 * the module, and create builds the factory. The static proxy runs the module method with an
 * interactor the caller already has.
 */
package tr.com.sydenor.yolo.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.login.presenters.CheckPasswordPresenter;

public final class LoginModule_ProvideCheckPasswordPresenterFactory
    implements Factory<CheckPasswordPresenter> {
  private final LoginModule module;

  private final Provider<LoginInteractor> loginInteractorProvider;

  public LoginModule_ProvideCheckPasswordPresenterFactory(
      LoginModule module, Provider<LoginInteractor> loginInteractorProvider) {
    // Checked only when assertions are enabled; otherwise a null is kept and fails on the first
    // get.
    assert module != null;
    this.module = module;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public CheckPasswordPresenter get() {
    // Builds a fresh presenter on each get; a null from the module throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideCheckPasswordPresenter(loginInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckPasswordPresenter> create(
      LoginModule module, Provider<LoginInteractor> loginInteractorProvider) {
    return new LoginModule_ProvideCheckPasswordPresenterFactory(module, loginInteractorProvider);
  }

  /**
   * Proxies {@link LoginModule#provideCheckPasswordPresenter(LoginInteractor)}.
   */
  public static CheckPasswordPresenter proxyProvideCheckPasswordPresenter(
      LoginModule instance, LoginInteractor loginInteractor) {
    return instance.provideCheckPasswordPresenter(loginInteractor);
  }
}
