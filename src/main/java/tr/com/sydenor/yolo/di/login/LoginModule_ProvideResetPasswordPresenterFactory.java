/*
 * Supplies a ResetPasswordPresenter by resolving a LoginInteractor from its provider and passing
 * it to LoginModule.provideResetPasswordPresenter, rejecting a null result.
 */
package tr.com.sydenor.yolo.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.login.presenters.ResetPasswordPresenter;

public final class LoginModule_ProvideResetPasswordPresenterFactory implements Factory<ResetPasswordPresenter> {
  private final LoginModule module;

  /**
   * Asked once per get() call, so the presenter receives whatever instance this provider hands out
   * at that moment, fresh or shared depending on its scope.
   */
  private final Provider<LoginInteractor> loginInteractorProvider;

  public LoginModule_ProvideResetPasswordPresenterFactory(
      LoginModule module,
      Provider<LoginInteractor> loginInteractorProvider) {
    assert module != null;
    this.module = module;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    // A null return from the module method throws NullPointerException with this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideResetPasswordPresenter(loginInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPasswordPresenter> create(
      LoginModule module,
      Provider<LoginInteractor> loginInteractorProvider) {
    return new LoginModule_ProvideResetPasswordPresenterFactory(module, loginInteractorProvider);
  }

  /** Proxies {@link LoginModule#provideResetPasswordPresenter(LoginInteractor)}. */
  public static ResetPasswordPresenter proxyProvideResetPasswordPresenter(
      LoginModule instance,
      LoginInteractor loginInteractor) {
    // Calls the module directly with an interactor the caller already holds, with no provider
    // lookup and no null check.
    return instance.provideResetPasswordPresenter(loginInteractor);
  }
}
