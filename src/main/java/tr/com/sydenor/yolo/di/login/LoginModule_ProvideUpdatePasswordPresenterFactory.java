/*
 * Supplies an UpdatePasswordPresenter from LoginModule.provideUpdatePasswordPresenter, feeding it
 * a LoginInteractor taken from the stored provider on each request.
 */
package tr.com.sydenor.yolo.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.login.presenters.UpdatePasswordPresenter;

public final class LoginModule_ProvideUpdatePasswordPresenterFactory implements Factory<UpdatePasswordPresenter> {
  private final LoginModule module;

  /**
   * Queried on every get(), so each presenter gets the interactor this provider returns at that
   * call, which is not necessarily the same object as for earlier calls.
   */
  private final Provider<LoginInteractor> loginInteractorProvider;

  public LoginModule_ProvideUpdatePasswordPresenterFactory(
      LoginModule module,
      Provider<LoginInteractor> loginInteractorProvider) {
    assert module != null;
    this.module = module;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public UpdatePasswordPresenter get() {
    // Turns a null from the module into a NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(
        module.provideUpdatePasswordPresenter(loginInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdatePasswordPresenter> create(
      LoginModule module,
      Provider<LoginInteractor> loginInteractorProvider) {
    return new LoginModule_ProvideUpdatePasswordPresenterFactory(module, loginInteractorProvider);
  }

  /** Proxies {@link LoginModule#provideUpdatePasswordPresenter(LoginInteractor)}. */
  public static UpdatePasswordPresenter proxyProvideUpdatePasswordPresenter(
      LoginModule instance,
      LoginInteractor loginInteractor) {
    // Bypasses both the provider and the null check; the caller supplies the interactor and gets
    // the module's result unchanged.
    return instance.provideUpdatePasswordPresenter(loginInteractor);
  }
}
