/*
 * Sets the fragment's router field from a Provider. injectMembers rejects a null fragment, while
 * the static injectRouter makes the same assignment without that check.
 */
package tr.com.sydenor.yolo.presentation.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class AddCardFragment_MembersInjector implements MembersInjector<AddCardFragment> {
  private final Provider<MainRouter> routerProvider;

  public AddCardFragment_MembersInjector(Provider<MainRouter> routerProvider) {
    // The assert acts only when assertions are enabled. Otherwise a null provider fails later, at
    // get().
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<AddCardFragment> create(Provider<MainRouter> routerProvider) {
    return new AddCardFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(AddCardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(AddCardFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
