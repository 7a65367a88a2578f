/*
 * Supplies a TurkcellPresenter by taking a LoginInteractor from its provider and passing it to
 * LoginModule.provideTurkcellPresenter, checking that the result is not null.
 */
package tr.com.sydenor.yolo.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.login.presenters.TurkcellPresenter;

public final class LoginModule_ProvideTurkcellPresenterFactory implements Factory<TurkcellPresenter> {
  private final LoginModule module;

  /**
   * Read anew on every get() and never stored, so two presenters share an interactor only if this
   * provider returns the same one.
   */
  private final Provider<LoginInteractor> loginInteractorProvider;

  public LoginModule_ProvideTurkcellPresenterFactory(
      LoginModule module,
      Provider<LoginInteractor> loginInteractorProvider) {
    assert module != null;
    this.module = module;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public TurkcellPresenter get() {
    // The module method must not return null here; if it does, this throws NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(
        module.provideTurkcellPresenter(loginInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TurkcellPresenter> create(
      LoginModule module,
      Provider<LoginInteractor> loginInteractorProvider) {
    return new LoginModule_ProvideTurkcellPresenterFactory(module, loginInteractorProvider);
  }

  /** Proxies {@link LoginModule#provideTurkcellPresenter(LoginInteractor)}. */
  public static TurkcellPresenter proxyProvideTurkcellPresenter(
      LoginModule instance,
      LoginInteractor loginInteractor) {
    // Direct call for code that already has the module and the interactor in hand; a null result
    // passes through unchecked.
    return instance.provideTurkcellPresenter(loginInteractor);
  }
}
