/*
 * Sets the LoginRouter field of an EnterNameFragment from a Provider, calling get() once per
 * injection. injectMembers throws NullPointerException for a null fragment. The static
 * injectRouter sets the same field directly.
 */
package tr.com.sydenor.yolo.presentation.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.LoginRouter;

public final class EnterNameFragment_MembersInjector implements MembersInjector<EnterNameFragment> {
  /**
   * Stored once and queried on each injection; the fragment receives whatever get() returns at
   * that moment.
   */
  private final Provider<LoginRouter> routerProvider;

  public EnterNameFragment_MembersInjector(Provider<LoginRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<EnterNameFragment> create(Provider<LoginRouter> routerProvider) {
    return new EnterNameFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(EnterNameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(EnterNameFragment instance, Provider<LoginRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
