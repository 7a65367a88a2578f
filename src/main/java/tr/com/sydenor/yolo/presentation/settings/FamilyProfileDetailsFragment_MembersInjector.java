/*
 * Injects a FamilyProfileDetailsFragment by setting its router field from a provider, either
 * through injectMembers or through the static injectRouter.
 */
package tr.com.sydenor.yolo.presentation.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class FamilyProfileDetailsFragment_MembersInjector implements MembersInjector<FamilyProfileDetailsFragment> {
  private final Provider<MainRouter> routerProvider;

  public FamilyProfileDetailsFragment_MembersInjector(Provider<MainRouter> routerProvider) {
    // This check runs only when assertions are enabled.
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<FamilyProfileDetailsFragment> create(Provider<MainRouter> routerProvider) {
    return new FamilyProfileDetailsFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(FamilyProfileDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Makes a new get() call on each injection; whether it returns the same router depends on the
    // provider.
    instance.router = routerProvider.get();
  }

  public static void injectRouter(FamilyProfileDetailsFragment instance, Provider<MainRouter> routerProvider) {
    // Unlike injectMembers, a null instance fails here without the descriptive message.
    instance.router = routerProvider.get();
  }
}
