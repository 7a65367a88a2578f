/*
 * Injects the router into the web sign-in fragment using a provider, either through injectMembers
 * or the static injectRouter. injectMembers rejects a null fragment with a NullPointerException,
 * and the constructor checks the provider only through an assert, which is skipped unless
 * assertions are enabled.
 */
package tr.com.sydenor.yolo.presentation.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.LoginRouter;

public final class TurkcellWebViewFragment_MembersInjector
    implements MembersInjector<TurkcellWebViewFragment> {
  private final Provider<LoginRouter> routerProvider;

  public TurkcellWebViewFragment_MembersInjector(Provider<LoginRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<TurkcellWebViewFragment> create(
      Provider<LoginRouter> routerProvider) {
    return new TurkcellWebViewFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(TurkcellWebViewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh provider call is made on each injection.
    instance.router = routerProvider.get();
  }

  public static void injectRouter(TurkcellWebViewFragment instance,
      Provider<LoginRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
