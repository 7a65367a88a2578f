/*
 * Sets the fragment's router field from a Provider, calling get() on every injection;
 * injectMembers rejects a null fragment with NullPointerException, while the static injectRouter
 * makes the same assignment without that check.
 */
package tr.com.sydenor.yolo.presentation.places;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class SpecifyStartEndPlaceFragment_MembersInjector implements MembersInjector<SpecifyStartEndPlaceFragment> {
  private final Provider<MainRouter> routerProvider;

  public SpecifyStartEndPlaceFragment_MembersInjector(Provider<MainRouter> routerProvider) {  
    // This check runs only when assertions are enabled.
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SpecifyStartEndPlaceFragment> create(Provider<MainRouter> routerProvider) {  
      return new SpecifyStartEndPlaceFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(SpecifyStartEndPlaceFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(SpecifyStartEndPlaceFragment instance, Provider<MainRouter> routerProvider) {  
    instance.router = routerProvider.get();
  }
}
