/*
 * Fills the router field of a StartFragment from a provider, either through injectMembers or
 * through the static injectRouter helper. injectMembers throws a NullPointerException for a null
 * fragment, while the constructor's null check on the provider runs only when assertions are
 * enabled.
 */
package tr.com.sydenor.yolo.presentation.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.LoginRouter;

public final class StartFragment_MembersInjector implements MembersInjector<StartFragment> {
  private final Provider<LoginRouter> routerProvider;

  public StartFragment_MembersInjector(Provider<LoginRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<StartFragment> create(Provider<LoginRouter> routerProvider) {
    return new StartFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(StartFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether fragments share one router depends on
    // the provider's scope.
    instance.router = routerProvider.get();
  }

  public static void injectRouter(StartFragment instance, Provider<LoginRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
