/*
 * Sets the LoginRouter field of an EnterFullInfoFragment from a Provider, calling get() once per
 * injection. injectMembers throws NullPointerException for a null fragment. The static
 * injectRouter assigns the same field directly on a given instance.
 */
package tr.com.sydenor.yolo.presentation.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.LoginRouter;

public final class EnterFullInfoFragment_MembersInjector implements MembersInjector<EnterFullInfoFragment> {
  /**
   * Stored once and queried on each injection; nothing here caches the router it returns.
   */
  private final Provider<LoginRouter> routerProvider;

  public EnterFullInfoFragment_MembersInjector(Provider<LoginRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<EnterFullInfoFragment> create(Provider<LoginRouter> routerProvider) {
    return new EnterFullInfoFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(EnterFullInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(EnterFullInfoFragment instance, Provider<LoginRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
