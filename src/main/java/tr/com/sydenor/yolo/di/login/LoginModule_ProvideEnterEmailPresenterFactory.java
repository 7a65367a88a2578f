/*
 * Exposes LoginModule.provideEnterEmailPresenter through the Factory interface. It holds the
 * module and a Provider of LoginInteractor, which it reads only inside get. create builds the
 * factory statically, and the proxy method forwards a caller-supplied interactor straight to the
 * module.
 */
package tr.com.sydenor.yolo.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterEmailPresenter;

public final class LoginModule_ProvideEnterEmailPresenterFactory
    implements Factory<EnterEmailPresenter> {
  private final LoginModule module;

  private final Provider<LoginInteractor> loginInteractorProvider;

  public LoginModule_ProvideEnterEmailPresenterFactory(
      LoginModule module, Provider<LoginInteractor> loginInteractorProvider) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public EnterEmailPresenter get() {
    // Builds a new presenter per call and throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.provideEnterEmailPresenter(loginInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnterEmailPresenter> create(
      LoginModule module, Provider<LoginInteractor> loginInteractorProvider) {
    return new LoginModule_ProvideEnterEmailPresenterFactory(module, loginInteractorProvider);
  }

  /** Proxies {@link LoginModule#provideEnterEmailPresenter(LoginInteractor)}. */
  public static EnterEmailPresenter proxyProvideEnterEmailPresenter(
      LoginModule instance, LoginInteractor loginInteractor) {
    // Returns whatever the module gives, including null.
    return instance.provideEnterEmailPresenter(loginInteractor);
  }
}
