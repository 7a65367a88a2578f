/*
 * Dagger MembersInjector that fills HelpFragment's router field from a Provider, either through
 * injectMembers, which rejects a null fragment with NullPointerException, or through the static
 * injectRouter, which skips that check.
 */
package tr.com.sydenor.yolo.presentation.help;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<MainRouter> routerProvider;

  public HelpFragment_MembersInjector(Provider<MainRouter> routerProvider) {
    // The assert only runs when Java assertions are enabled.
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<HelpFragment> create(Provider<MainRouter> routerProvider) {
    return new HelpFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(HelpFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
