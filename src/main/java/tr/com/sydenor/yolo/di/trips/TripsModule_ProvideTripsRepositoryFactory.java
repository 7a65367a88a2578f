/*
 * Creates TripsRepository, the bottom of the trips chain. Each get() takes a RestApiInterface from
 * its provider and passes it to TripsModule.provideTripsRepository, so every call yields a new
 * repository. create constructs the factory for the component, and the proxy takes a ready
 * RestApiInterface.
 */
package tr.com.sydenor.yolo.di.trips;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.repositories.TripsRepository;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;

public final class TripsModule_ProvideTripsRepositoryFactory implements Factory<TripsRepository> {
  private final TripsModule module;
  private final Provider<RestApiInterface> restApiInterfaceProvider;

  public TripsModule_ProvideTripsRepositoryFactory(TripsModule module,
      Provider<RestApiInterface> restApiInterfaceProvider) {
    assert module != null;
    this.module = module;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
  }

  @Override
  public TripsRepository get() {
    // The REST interface comes from the enclosing graph through the provider, and a null
    // repository from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTripsRepository(restApiInterfaceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripsRepository> create(TripsModule module,
      Provider<RestApiInterface> restApiInterfaceProvider) {
    return new TripsModule_ProvideTripsRepositoryFactory(module, restApiInterfaceProvider);
  }

  /** Proxies {@link TripsModule#provideTripsRepository(RestApiInterface)}. */
  public static TripsRepository proxyProvideTripsRepository(TripsModule instance, RestApiInterface restApiInterface) {
    return instance.provideTripsRepository(restApiInterface);
  }
}
