/*
 * Sets the LoginRouter field of an EnterEmailFragment from a Provider. get() is called once per
 * injection, so each fragment gets whatever the provider hands out at that moment. injectMembers
 * refuses a null fragment. The static injectRouter sets the same field directly on a given
 * instance.
 */
package tr.com.sydenor.yolo.presentation.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.LoginRouter;

public final class EnterEmailFragment_MembersInjector implements MembersInjector<EnterEmailFragment> {
  /**
   * Held for the life of this injector and read on every injection, never cached in the fragment
   * beforehand.
   */
  private final Provider<LoginRouter> routerProvider;

  public EnterEmailFragment_MembersInjector(Provider<LoginRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<EnterEmailFragment> create(Provider<LoginRouter> routerProvider) {
    return new EnterEmailFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(EnterEmailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(EnterEmailFragment instance, Provider<LoginRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
