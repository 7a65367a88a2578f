/*
 * Supplies PlaceRepository values. Each get() takes a PlaceLocalDataSource, the type the place
 * data source factory builds from a YoloDatabase, and passes it to
 * MainRiderModule.providePlaceRepository. The module and provider are fixed at construction.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.repositories.PlaceRepository;
import tr.com.sydenor.yolo.model.source.local.PlaceLocalDataSource;

public final class MainRiderModule_ProvidePlaceRepositoryFactory
    implements Factory<PlaceRepository> {
  private final MainRiderModule module;

  private final Provider<PlaceLocalDataSource> placeLocalDataSourceProvider;

  public MainRiderModule_ProvidePlaceRepositoryFactory(
      MainRiderModule module, Provider<PlaceLocalDataSource> placeLocalDataSourceProvider) {
    // The null checks apply only under enabled assertions; with assertions off, the values are
    // stored as given.
    assert module != null;
    this.module = module;
    assert placeLocalDataSourceProvider != null;
    this.placeLocalDataSourceProvider = placeLocalDataSourceProvider;
  }

  @Override
  public PlaceRepository get() {
    // The data source is fetched on every call. A null repository from the module ends in a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePlaceRepository(placeLocalDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceRepository> create(
      MainRiderModule module, Provider<PlaceLocalDataSource> placeLocalDataSourceProvider) {
    return new MainRiderModule_ProvidePlaceRepositoryFactory(module, placeLocalDataSourceProvider);
  }

  /** Proxies {@link MainRiderModule#providePlaceRepository(PlaceLocalDataSource)}. */
  public static PlaceRepository proxyProvidePlaceRepository(
      MainRiderModule instance, PlaceLocalDataSource placeLocalDataSource) {
    // Bypasses the provider and the non-null check, so whatever the module returns is handed back.
    return instance.providePlaceRepository(placeLocalDataSource);
  }
}
