/*
 * Fills the router field of a CardsFragment from a provider and asks the provider for a value on
 * every injection. injectMembers refuses a null fragment with a NullPointerException, and the
 * static injectRouter makes the same assignment without that check. The constructor's null test is
 * an assert, so it runs only when assertions are enabled.
 */
package tr.com.sydenor.yolo.presentation.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class CardsFragment_MembersInjector implements MembersInjector<CardsFragment> {
  private final Provider<MainRouter> routerProvider;

  public CardsFragment_MembersInjector(Provider<MainRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CardsFragment> create(Provider<MainRouter> routerProvider) {
    return new CardsFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(CardsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(CardsFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
