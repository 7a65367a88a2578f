/*
 * Fills the router field of a RateDriverFragment from a Dagger provider. injectMembers rejects a
 * null fragment, while the static injectRouter sets the field with no such check.
 */
package tr.com.sydenor.yolo.presentation.rate;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class RateDriverFragment_MembersInjector
    implements MembersInjector<RateDriverFragment> {
  private final Provider<MainRouter> routerProvider;

  public RateDriverFragment_MembersInjector(Provider<MainRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<RateDriverFragment> create(Provider<MainRouter> routerProvider) {
    return new RateDriverFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(RateDriverFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider for a router on every injection, so whether fragments share one depends on
    // how the provider is bound.
    instance.router = routerProvider.get();
  }

  public static void injectRouter(RateDriverFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
