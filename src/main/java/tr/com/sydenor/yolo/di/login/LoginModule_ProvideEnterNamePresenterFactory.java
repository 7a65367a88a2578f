/*
 * Supplies EnterNamePresenter by calling LoginModule.provideEnterNamePresenter with an interactor
 * read from the stored provider on each get. create wraps the constructor, and
 * proxyProvideEnterNamePresenter calls the module directly for callers that already hold a
 * LoginInteractor.
 */
package tr.com.sydenor.yolo.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterNamePresenter;

public final class LoginModule_ProvideEnterNamePresenterFactory
    implements Factory<EnterNamePresenter> {
  private final LoginModule module;

  private final Provider<LoginInteractor> loginInteractorProvider;

  public LoginModule_ProvideEnterNamePresenterFactory(
      LoginModule module, Provider<LoginInteractor> loginInteractorProvider) {
    // These checks are skipped when the JVM runs without assertions.
    assert module != null;
    this.module = module;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public EnterNamePresenter get() {
    // If the module method returns null, this throws a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideEnterNamePresenter(loginInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnterNamePresenter> create(
      LoginModule module, Provider<LoginInteractor> loginInteractorProvider) {
    return new LoginModule_ProvideEnterNamePresenterFactory(module, loginInteractorProvider);
  }

  /** Proxies {@link LoginModule#provideEnterNamePresenter(LoginInteractor)}. */
  public static EnterNamePresenter proxyProvideEnterNamePresenter(
      LoginModule instance, LoginInteractor loginInteractor) {
    // Bypasses the null check that get performs.
    return instance.provideEnterNamePresenter(loginInteractor);
  }
}
