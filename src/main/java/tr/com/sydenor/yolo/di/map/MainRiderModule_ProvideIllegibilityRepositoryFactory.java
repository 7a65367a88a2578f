/*
 * Supplies the IllegibilityRepository that MainRiderModule builds from a RestApiInterface. On
 * every get() the API is taken from its provider and the module is called again; the factory keeps
 * nothing, and a null repository triggers a NullPointerException with the message below.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.repositories.IllegibilityRepository;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;

public final class MainRiderModule_ProvideIllegibilityRepositoryFactory
    implements Factory<IllegibilityRepository> {
  private final MainRiderModule module;

  private final Provider<RestApiInterface> restApiInterfaceProvider;

  public MainRiderModule_ProvideIllegibilityRepositoryFactory(
      MainRiderModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    // Java asserts do nothing unless assertions are enabled, so these null checks may not run.
    assert module != null;
    this.module = module;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
  }

  @Override
  public IllegibilityRepository get() {
    // The API provider runs first; if it throws, the module is never reached.
    return Preconditions.checkNotNull(
        module.provideIllegibilityRepository(restApiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IllegibilityRepository> create(
      MainRiderModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    return new MainRiderModule_ProvideIllegibilityRepositoryFactory(
        module, restApiInterfaceProvider);
  }

  /** Proxies {@link MainRiderModule#provideIllegibilityRepository(RestApiInterface)}. */
  public static IllegibilityRepository proxyProvideIllegibilityRepository(
      MainRiderModule instance, RestApiInterface restApiInterface) {
    // No null check on this path.
    return instance.provideIllegibilityRepository(restApiInterface);
  }
}
