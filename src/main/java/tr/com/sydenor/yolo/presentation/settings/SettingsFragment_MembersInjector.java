/*
 * Fills SettingsFragment's router field from a Provider<MainRouter>: create or the constructor
 * keeps the provider, and injectMembers or the static injectRouter asks it for a router and writes
 * it into the fragment.
 */
package tr.com.sydenor.yolo.presentation.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<MainRouter> routerProvider;

  public SettingsFragment_MembersInjector(Provider<MainRouter> routerProvider) {
    // The assert runs only when assertions are enabled, so a null provider may pass here and fail
    // later at get().
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<MainRouter> routerProvider) {
    return new SettingsFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The null check above runs first, so a null fragment never triggers get().
    instance.router = routerProvider.get();
  }

  public static void injectRouter(SettingsFragment instance, Provider<MainRouter> routerProvider) {
    // No null check here: for a null instance, get() still runs before the field write throws
    // NullPointerException.
    instance.router = routerProvider.get();
  }
}
