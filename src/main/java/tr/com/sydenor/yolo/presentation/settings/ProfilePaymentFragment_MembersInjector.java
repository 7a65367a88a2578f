/*
 * Sets the injected MainRouter field of a ProfilePaymentFragment from a provider. It writes the
 * package-private field directly, so it must stay in the same package.
 */
package tr.com.sydenor.yolo.presentation.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class ProfilePaymentFragment_MembersInjector implements MembersInjector<ProfilePaymentFragment> {
  private final Provider<MainRouter> mainRouterProvider;

  public ProfilePaymentFragment_MembersInjector(Provider<MainRouter> mainRouterProvider) {
    // This check runs only when Java assertions are enabled.
    assert mainRouterProvider != null;
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<ProfilePaymentFragment> create(
      Provider<MainRouter> mainRouterProvider) {
    return new ProfilePaymentFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(ProfilePaymentFragment instance) {
    // A null instance fails at once with a clear message, not later at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainRouter = mainRouterProvider.get();
  }

  /**
   * Static form that takes the provider per call and skips the null check. Each call asks the
   * provider for a fresh value.
   */
  public static void injectMainRouter(
      ProfilePaymentFragment instance, Provider<MainRouter> mainRouterProvider) {
    instance.mainRouter = mainRouterProvider.get();
  }
}
