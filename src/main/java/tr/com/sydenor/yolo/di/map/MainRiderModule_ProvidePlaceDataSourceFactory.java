/*
 * Supplies PlaceLocalDataSource values. Each get() takes a YoloDatabase from the provider and
 * passes it to MainRiderModule.providePlaceDataSource. The result has the type that the place
 * repository factory takes as its input.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.source.local.PlaceLocalDataSource;
import tr.com.sydenor.yolo.model.source.local.YoloDatabase;

public final class MainRiderModule_ProvidePlaceDataSourceFactory
    implements Factory<PlaceLocalDataSource> {
  private final MainRiderModule module;

  private final Provider<YoloDatabase> yoloDatabaseProvider;

  public MainRiderModule_ProvidePlaceDataSourceFactory(
      MainRiderModule module, Provider<YoloDatabase> yoloDatabaseProvider) {
    // These asserts guard against null only when assertions are switched on.
    assert module != null;
    this.module = module;
    assert yoloDatabaseProvider != null;
    this.yoloDatabaseProvider = yoloDatabaseProvider;
  }

  @Override
  public PlaceLocalDataSource get() {
    // The database provider is consulted on each call. A null data source from the module throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePlaceDataSource(yoloDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceLocalDataSource> create(
      MainRiderModule module, Provider<YoloDatabase> yoloDatabaseProvider) {
    return new MainRiderModule_ProvidePlaceDataSourceFactory(module, yoloDatabaseProvider);
  }

  /** Proxies {@link MainRiderModule#providePlaceDataSource(YoloDatabase)}. */
  public static PlaceLocalDataSource proxyProvidePlaceDataSource(
      MainRiderModule instance, YoloDatabase yoloDatabase) {
    // A direct call with a database already in hand; there is no null check.
    return instance.providePlaceDataSource(yoloDatabase);
  }
}
