/*
 * Wraps LoginModule.provideChooseSocialAccountPresenter as a Factory. get resolves the
 * LoginInteractor through the stored provider at call time, not at construction, and then calls
 * the module. create and the constructor are two ways to build the same factory, and the proxy
 * bypasses the provider.
 */
package tr.com.sydenor.yolo.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.login.presenters.ChooseSocialAccountPresenter;

public final class LoginModule_ProvideChooseSocialAccountPresenterFactory
    implements Factory<ChooseSocialAccountPresenter> {
  private final LoginModule module;

  private final Provider<LoginInteractor> loginInteractorProvider;

  public LoginModule_ProvideChooseSocialAccountPresenterFactory(
      LoginModule module, Provider<LoginInteractor> loginInteractorProvider) {
    // Without assertions enabled these lines do nothing, so null arguments are not rejected here.
    assert module != null;
    this.module = module;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public ChooseSocialAccountPresenter get() {
    // get itself calls the module every time and rejects a null result; any reuse across calls
    // must come from outside this factory.
    return Preconditions.checkNotNull(
        module.provideChooseSocialAccountPresenter(loginInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChooseSocialAccountPresenter> create(
      LoginModule module, Provider<LoginInteractor> loginInteractorProvider) {
    return new LoginModule_ProvideChooseSocialAccountPresenterFactory(
        module, loginInteractorProvider);
  }

  /**
   * Proxies {@link LoginModule#provideChooseSocialAccountPresenter(LoginInteractor)}.
   */
  public static ChooseSocialAccountPresenter proxyProvideChooseSocialAccountPresenter(
      LoginModule instance, LoginInteractor loginInteractor) {
    // No null check here, unlike get.
    return instance.provideChooseSocialAccountPresenter(loginInteractor);
  }
}
