/*
 * Creates LocationTagsRepository instances on demand. get() obtains a RestApiInterface and lets
 * MainRiderModule.provideLocationTagsRepository build the repository. The result has the type that
 * the location tags interactor factory takes as its tags input.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.repositories.LocationTagsRepository;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;

public final class MainRiderModule_ProvideLocationTagsRepositoryFactory
    implements Factory<LocationTagsRepository> {
  private final MainRiderModule module;

  private final Provider<RestApiInterface> restApiInterfaceProvider;

  public MainRiderModule_ProvideLocationTagsRepositoryFactory(
      MainRiderModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    // These asserts check the arguments only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
  }

  @Override
  public LocationTagsRepository get() {
    // The provider is queried on every call, and a null repository from the module is turned into
    // a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLocationTagsRepository(restApiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationTagsRepository> create(
      MainRiderModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    // create only forwards to the constructor, so both paths share the same assertion behaviour.
    return new MainRiderModule_ProvideLocationTagsRepositoryFactory(
        module, restApiInterfaceProvider);
  }

  /** Proxies {@link MainRiderModule#provideLocationTagsRepository(RestApiInterface)}. */
  public static LocationTagsRepository proxyProvideLocationTagsRepository(
      MainRiderModule instance, RestApiInterface restApiInterface) {
    // No provider and no null check: the module result is returned exactly as produced.
    return instance.provideLocationTagsRepository(restApiInterface);
  }
}
