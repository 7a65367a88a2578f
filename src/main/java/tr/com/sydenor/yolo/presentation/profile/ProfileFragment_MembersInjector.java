/*
 * Fills ProfileFragment's injected fields, cameraManager and router, with one value from each
 * provider per injection. Null providers are caught only by assert, which is off unless assertions
 * are enabled, while a null fragment fails with NullPointerException. The static inject methods
 * each set a single field, for callers that inject fields one at a time.
 */
package tr.com.sydenor.yolo.presentation.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.CameraManager;
import tr.com.sydenor.yolo.utils.MainRouter;

public final class ProfileFragment_MembersInjector
    implements MembersInjector<ProfileFragment> {
  @SuppressWarnings("NullableProblems")
  private final Provider<CameraManager> cameraManagerProvider;

  @SuppressWarnings("NullableProblems")
  private final Provider<MainRouter> routerProvider;

  public ProfileFragment_MembersInjector(
      Provider<CameraManager> cameraManagerProvider,
      Provider<MainRouter> routerProvider) {
    assert cameraManagerProvider != null;
    this.cameraManagerProvider = cameraManagerProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<CameraManager> cameraManagerProvider,
      Provider<MainRouter> routerProvider) {
    return new ProfileFragment_MembersInjector(cameraManagerProvider, routerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every get() goes back to the provider, so whether fragments share one instance depends on
    // the provider's scope.
    instance.cameraManager = cameraManagerProvider.get();
    instance.router = routerProvider.get();
  }

  public static void injectCameraManager(
      ProfileFragment instance, Provider<CameraManager> cameraManagerProvider) {
    instance.cameraManager = cameraManagerProvider.get();
  }

  public static void injectRouter(
      ProfileFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
