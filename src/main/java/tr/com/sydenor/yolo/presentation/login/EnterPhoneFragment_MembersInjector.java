/*
 * Fills EnterPhoneFragment's injected router from a Provider. injectMembers rejects a null
 * fragment with a NullPointerException and then assigns whatever the provider returns.
 */
package tr.com.sydenor.yolo.presentation.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.LoginRouter;

public final class EnterPhoneFragment_MembersInjector implements MembersInjector<EnterPhoneFragment> {
  private final Provider<LoginRouter> routerProvider;

  public EnterPhoneFragment_MembersInjector(Provider<LoginRouter> routerProvider) {
    // Runs only when Java assertions are enabled; otherwise a null provider is accepted and fails
    // later in get().
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<EnterPhoneFragment> create(Provider<LoginRouter> routerProvider) {
    return new EnterPhoneFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(EnterPhoneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(EnterPhoneFragment instance, Provider<LoginRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
