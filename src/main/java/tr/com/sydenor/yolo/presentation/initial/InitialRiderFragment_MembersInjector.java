/*
 * Sets the router field of an InitialRiderFragment to whatever its Provider returns. injectMembers
 * refuses a null fragment. The static injectRouter makes the same assignment for a caller that
 * already holds the provider.
 */
package tr.com.sydenor.yolo.presentation.initial;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class InitialRiderFragment_MembersInjector implements MembersInjector<InitialRiderFragment> {
  private final Provider<MainRouter> routerProvider;

  public InitialRiderFragment_MembersInjector(Provider<MainRouter> routerProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider first fails at
    // get().
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<InitialRiderFragment> create(Provider<MainRouter> routerProvider) {
    return new InitialRiderFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(InitialRiderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(InitialRiderFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
