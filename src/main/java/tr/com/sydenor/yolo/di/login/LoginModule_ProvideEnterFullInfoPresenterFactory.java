/*
 * Turns LoginModule.provideEnterFullInfoPresenter into a Factory. The module and the interactor
 * provider are fixed at construction; each get pulls an interactor, calls the module and rejects a
 * null presenter. create is the static entry point, and the proxy runs the module method without
 * the provider or the null check.
 */
package tr.com.sydenor.yolo.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterFullInfoPresenter;

public final class LoginModule_ProvideEnterFullInfoPresenterFactory
    implements Factory<EnterFullInfoPresenter> {
  private final LoginModule module;

  private final Provider<LoginInteractor> loginInteractorProvider;

  public LoginModule_ProvideEnterFullInfoPresenterFactory(
      LoginModule module, Provider<LoginInteractor> loginInteractorProvider) {
    // With assertions disabled, a null argument gets past this point and surfaces in get as a
    // NullPointerException.
    assert module != null;
    this.module = module;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public EnterFullInfoPresenter get() {
    // No caching here: two get calls give two presenters unless a scoping wrapper sits in front of
    // this factory.
    return Preconditions.checkNotNull(
        module.provideEnterFullInfoPresenter(loginInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnterFullInfoPresenter> create(
      LoginModule module, Provider<LoginInteractor> loginInteractorProvider) {
    return new LoginModule_ProvideEnterFullInfoPresenterFactory(module, loginInteractorProvider);
  }

  /** Proxies {@link LoginModule#provideEnterFullInfoPresenter(LoginInteractor)}. */
  public static EnterFullInfoPresenter proxyProvideEnterFullInfoPresenter(
      LoginModule instance, LoginInteractor loginInteractor) {
    return instance.provideEnterFullInfoPresenter(loginInteractor);
  }
}
