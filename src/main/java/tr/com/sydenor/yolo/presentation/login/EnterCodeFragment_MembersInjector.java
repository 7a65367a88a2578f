/*
 * Sets EnterCodeFragment's router field from a LoginRouter provider, either through injectMembers
 * or the static injectRouter helper.
 */
package tr.com.sydenor.yolo.presentation.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.LoginRouter;

public final class EnterCodeFragment_MembersInjector implements MembersInjector<EnterCodeFragment> {
  private final Provider<LoginRouter> routerProvider;

  public EnterCodeFragment_MembersInjector(Provider<LoginRouter> routerProvider) {
    // The assert only runs when Java assertions are enabled; otherwise a null provider is accepted
    // and fails with NullPointerException at the first injection.
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<EnterCodeFragment> create(Provider<LoginRouter> routerProvider) {
    return new EnterCodeFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(EnterCodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on every injection; whether the same router comes back depends on the provider's
    // scope.
    instance.router = routerProvider.get();
  }

  public static void injectRouter(EnterCodeFragment instance, Provider<LoginRouter> routerProvider) {
    // Unlike injectMembers, this performs no null check on instance.
    instance.router = routerProvider.get();
  }
}
