/*
 * Assigns a provider's MainRouter to the router field of a CreditCardDetailsFragment, taking a
 * value from the provider on each injection. injectMembers throws NullPointerException for a null
 * fragment, and the static injectRouter does the same assignment with no such check. The
 * provider's null check in the constructor is an assert and runs only with assertions enabled.
 */
package tr.com.sydenor.yolo.presentation.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class CreditCardDetailsFragment_MembersInjector implements MembersInjector<CreditCardDetailsFragment> {
  private final Provider<MainRouter> routerProvider;

  public CreditCardDetailsFragment_MembersInjector(Provider<MainRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CreditCardDetailsFragment> create(Provider<MainRouter> routerProvider) {
    return new CreditCardDetailsFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(CreditCardDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(CreditCardDetailsFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
