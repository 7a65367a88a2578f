/*
 * Fills ProfilePaymentMethodLayout's injected mainRouter field from a Dagger provider. The
 * instance method rejects a null target, and the static helper makes the same assignment without
 * that check.
 */
package tr.com.sydenor.yolo.presentation.booking;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class ProfilePaymentMethodLayout_MembersInjector
    implements MembersInjector<ProfilePaymentMethodLayout> {
  /**
   * get() is called on every injection, so the provider's own scoping decides whether layouts
   * share one router.
   */
  private final Provider<MainRouter> mainRouterProvider;

  public ProfilePaymentMethodLayout_MembersInjector(Provider<MainRouter> mainRouterProvider) {
    // Runs only when assertions are enabled.
    assert mainRouterProvider != null;
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<ProfilePaymentMethodLayout> create(
      Provider<MainRouter> mainRouterProvider) {
    return new ProfilePaymentMethodLayout_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(ProfilePaymentMethodLayout instance) {
    // Explicit check, because assertions are usually off at run time.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainRouter = mainRouterProvider.get();
  }

  public static void injectMainRouter(
      ProfilePaymentMethodLayout instance, Provider<MainRouter> mainRouterProvider) {
    instance.mainRouter = mainRouterProvider.get();
  }
}
