/*
 * Sets the router field of a BusinessProfileDetailsFragment from a Dagger provider. injectMembers
 * throws NullPointerException for a null fragment, while the static injectRouter writes the field
 * directly with no check. The assert in the constructor is checked only when assertions are
 * enabled.
 */
package tr.com.sydenor.yolo.presentation.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class BusinessProfileDetailsFragment_MembersInjector
    implements MembersInjector<BusinessProfileDetailsFragment> {
  private final Provider<MainRouter> routerProvider;

  public BusinessProfileDetailsFragment_MembersInjector(Provider<MainRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BusinessProfileDetailsFragment> create(
      Provider<MainRouter> routerProvider) {
    return new BusinessProfileDetailsFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(BusinessProfileDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider for a router on each call.
    instance.router = routerProvider.get();
  }

  public static void injectRouter(
      BusinessProfileDetailsFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
