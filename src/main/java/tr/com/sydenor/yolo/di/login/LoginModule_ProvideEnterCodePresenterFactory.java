/*
 * Provider for EnterCodePresenter that defers to LoginModule: get fetches the current
 * LoginInteractor from its provider, passes it to provideEnterCodePresenter and null-checks the
 * result. The static create mirrors the constructor, and proxyProvideEnterCodePresenter lets
 * callers reuse the module method with their own interactor.
 */
package tr.com.sydenor.yolo.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterCodePresenter;

public final class LoginModule_ProvideEnterCodePresenterFactory
    implements Factory<EnterCodePresenter> {
  private final LoginModule module;

  private final Provider<LoginInteractor> loginInteractorProvider;

  public LoginModule_ProvideEnterCodePresenterFactory(
      LoginModule module, Provider<LoginInteractor> loginInteractorProvider) {
    // Assertions are off unless enabled at launch, so this is not a guaranteed null check.
    assert module != null;
    this.module = module;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public EnterCodePresenter get() {
    // The interactor provider is read on each call, so a scoped provider yields the same
    // interactor every time; a null presenter triggers NullPointerException.
    return Preconditions.checkNotNull(
        module.provideEnterCodePresenter(loginInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnterCodePresenter> create(
      LoginModule module, Provider<LoginInteractor> loginInteractorProvider) {
    return new LoginModule_ProvideEnterCodePresenterFactory(module, loginInteractorProvider);
  }

  /** Proxies {@link LoginModule#provideEnterCodePresenter(LoginInteractor)}. */
  public static EnterCodePresenter proxyProvideEnterCodePresenter(
      LoginModule instance, LoginInteractor loginInteractor) {
    return instance.provideEnterCodePresenter(loginInteractor);
  }
}
