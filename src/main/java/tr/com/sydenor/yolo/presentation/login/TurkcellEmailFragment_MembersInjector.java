/*
 * Sets the email registration fragment's router from a provider, through either injectMembers or
 * the static injectRouter. A null fragment passed to injectMembers raises a NullPointerException,
 * while the provider's null check in the constructor is an assert that only runs with assertions
 * enabled.
 */
package tr.com.sydenor.yolo.presentation.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.LoginRouter;

public final class TurkcellEmailFragment_MembersInjector
    implements MembersInjector<TurkcellEmailFragment> {
  private final Provider<LoginRouter> routerProvider;

  public TurkcellEmailFragment_MembersInjector(Provider<LoginRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<TurkcellEmailFragment> create(
      Provider<LoginRouter> routerProvider) {
    return new TurkcellEmailFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(TurkcellEmailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again for a router.
    instance.router = routerProvider.get();
  }

  public static void injectRouter(TurkcellEmailFragment instance,
      Provider<LoginRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
