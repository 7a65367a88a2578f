/*
 * Writes the mainRouter field of a ProfileInviteFragment from the provider it was created with, so
 * that field is not private. injectMembers throws NullPointerException for a null fragment. Every
 * call takes a fresh value from the provider, so whether one router is reused depends on the
 * provider.
 */
package tr.com.sydenor.yolo.presentation.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class ProfileInviteFragment_MembersInjector implements MembersInjector<ProfileInviteFragment> {
  private final Provider<MainRouter> mainRouterProvider;

  public ProfileInviteFragment_MembersInjector(Provider<MainRouter> mainRouterProvider) {
    assert mainRouterProvider != null;
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<ProfileInviteFragment> create(Provider<MainRouter> mainRouterProvider) {
    return new ProfileInviteFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(ProfileInviteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainRouter = mainRouterProvider.get();
  }

  public static void injectMainRouter(ProfileInviteFragment instance, Provider<MainRouter> mainRouterProvider) {
    instance.mainRouter = mainRouterProvider.get();
  }
}
