/*
 * Sets the LoginRouter field of an EnterPasswordFragment from a Provider, calling get() once per
 * injection. injectMembers throws NullPointerException for a null fragment. The static
 * injectRouter sets the same field directly on a given instance.
 */
package tr.com.sydenor.yolo.presentation.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.LoginRouter;

public final class EnterPasswordFragment_MembersInjector implements MembersInjector<EnterPasswordFragment> {
  /**
   * Stored once and queried on each injection; nothing here keeps the router it hands out.
   */
  private final Provider<LoginRouter> routerProvider;

  public EnterPasswordFragment_MembersInjector(Provider<LoginRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<EnterPasswordFragment> create(Provider<LoginRouter> routerProvider) {
    return new EnterPasswordFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(EnterPasswordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(EnterPasswordFragment instance, Provider<LoginRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
