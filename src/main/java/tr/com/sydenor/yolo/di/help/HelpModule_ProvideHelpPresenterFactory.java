/*
 * Turns HelpModule.provideHelpPresenter into a Provider. The factory holds the module and one
 * provider per argument, and each get pulls both API interfaces at call time and passes them to
 * the module method. create is a static shortcut for the constructor, and
 * proxyProvideHelpPresenter calls the module method directly with values the caller already has.
 */
package tr.com.sydenor.yolo.di.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.source.remote.api.GoogleApiInterface;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.presentation.help.presenters.HelpPresenter;

public final class HelpModule_ProvideHelpPresenterFactory implements Factory<HelpPresenter> {
  private final HelpModule module;

  private final Provider<GoogleApiInterface> googleApiInterfaceProvider;

  private final Provider<RestApiInterface> restApiInterfaceProvider;

  public HelpModule_ProvideHelpPresenterFactory(
      HelpModule module,
      Provider<GoogleApiInterface> googleApiInterfaceProvider,
      Provider<RestApiInterface> restApiInterfaceProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // and fails later, in get.
    assert module != null;
    this.module = module;
    assert googleApiInterfaceProvider != null;
    this.googleApiInterfaceProvider = googleApiInterfaceProvider;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
  }

  @Override
  public HelpPresenter get() {
    // Calls the module on every get, so no caching happens here; a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideHelpPresenter(googleApiInterfaceProvider.get(), restApiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpPresenter> create(
      HelpModule module,
      Provider<GoogleApiInterface> googleApiInterfaceProvider,
      Provider<RestApiInterface> restApiInterfaceProvider) {
    return new HelpModule_ProvideHelpPresenterFactory(
        module, googleApiInterfaceProvider, restApiInterfaceProvider);
  }

  /** Proxies {@link HelpModule#provideHelpPresenter(GoogleApiInterface, RestApiInterface)}. */
  public static HelpPresenter proxyProvideHelpPresenter(
      HelpModule instance, GoogleApiInterface googleApiInterface, RestApiInterface restApiInterface) {
    // Skips both the providers and the null check, so a null presenter passes straight through.
    return instance.provideHelpPresenter(googleApiInterface, restApiInterface);
  }
}
