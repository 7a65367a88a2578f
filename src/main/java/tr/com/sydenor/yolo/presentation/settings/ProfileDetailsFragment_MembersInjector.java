/*
 * Sets the router field of a ProfileDetailsFragment from a provider, which is why that field is
 * not private. injectMembers throws NullPointerException for a null fragment. Each call asks the
 * provider again, so whether routers are shared depends on the provider.
 */
package tr.com.sydenor.yolo.presentation.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class ProfileDetailsFragment_MembersInjector implements MembersInjector<ProfileDetailsFragment> {
  private final Provider<MainRouter> routerProvider;

  public ProfileDetailsFragment_MembersInjector(Provider<MainRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ProfileDetailsFragment> create(Provider<MainRouter> routerProvider) {
    return new ProfileDetailsFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(ProfileDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(ProfileDetailsFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
