/*
 * Supplies SharedPreferences from AppModule: get() first pulls a Context from contextProvider,
 * then hands it to provideSharedPreferences and rejects a null result with a NullPointerException.
 * The Context is fetched again on each call rather than kept.
 */
package tr.com.sydenor.yolo.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferencesFactory(
      AppModule module, Provider<Context> contextProvider) {
    // Active only with Java assertions on; otherwise nulls are stored and fail later inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideSharedPreferences(Context)}. */
  public static SharedPreferences proxyProvideSharedPreferences(
      AppModule instance, Context context) {
    // The caller supplies the Context, and a null result passes through unchecked.
    return instance.provideSharedPreferences(context);
  }
}
