/*
 * Supplies an android.location.Geocoder that MainRiderModule builds from a Context; each get()
 * takes the Context from contextProvider, passes it to provideGeocoder, and throws a
 * NullPointerException if the module returns null.
 */
package tr.com.sydenor.yolo.di.map;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainRiderModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final MainRiderModule module;

  private final Provider<Context> contextProvider;

  public MainRiderModule_ProvideGeocoderFactory(
      MainRiderModule module, Provider<Context> contextProvider) {
    // Checked only with Java assertions on; otherwise nulls are kept and fail at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return Preconditions.checkNotNull(
        module.provideGeocoder(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Geocoder> create(
      MainRiderModule module, Provider<Context> contextProvider) {
    return new MainRiderModule_ProvideGeocoderFactory(module, contextProvider);
  }

  /** Proxies {@link MainRiderModule#provideGeocoder(Context)}. */
  public static Geocoder proxyProvideGeocoder(MainRiderModule instance, Context context) {
    // Skips the null check that get() applies.
    return instance.provideGeocoder(context);
  }
}
