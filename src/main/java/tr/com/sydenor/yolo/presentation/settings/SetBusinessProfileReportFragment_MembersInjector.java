/*
 * Sets the injected MainRouter field of a SetBusinessProfileReportFragment from a provider. It
 * writes the package-private field directly, so it must stay in that fragment's package.
 */
package tr.com.sydenor.yolo.presentation.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class SetBusinessProfileReportFragment_MembersInjector
    implements MembersInjector<SetBusinessProfileReportFragment> {
  private final Provider<MainRouter> mainRouterProvider;

  public SetBusinessProfileReportFragment_MembersInjector(Provider<MainRouter> mainRouterProvider) {
    // Checked only when Java assertions are enabled.
    assert mainRouterProvider != null;
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<SetBusinessProfileReportFragment> create(
      Provider<MainRouter> mainRouterProvider) {
    return new SetBusinessProfileReportFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(SetBusinessProfileReportFragment instance) {
    // Rejects a null target with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainRouter = mainRouterProvider.get();
  }

  /**
   * Static form that takes the provider per call and skips the null check. Each call fetches a new
   * value from the provider.
   */
  public static void injectMainRouter(
      SetBusinessProfileReportFragment instance, Provider<MainRouter> mainRouterProvider) {
    instance.mainRouter = mainRouterProvider.get();
  }
}
