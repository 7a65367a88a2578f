/*
 * Wraps AppModule.providePreferencesRepository as a Factory. get() first pulls SharedPreferences
 * from its provider, then passes it to the module, and throws NullPointerException if the module
 * returns null. proxyProvidePreferencesRepository takes the SharedPreferences as an argument and
 * skips both the provider and the null check.
 */
package tr.com.sydenor.yolo.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;

public final class AppModule_ProvidePreferencesRepositoryFactory
    implements Factory<PreferencesRepository> {
  private final AppModule module;

  /**
   * It is asked on every get() instead of being held as a value, so the provider's own scoping
   * decides whether the same SharedPreferences is reused.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvidePreferencesRepositoryFactory(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesRepository get() {
    // The dependency is resolved before the module call, so a failure inside the SharedPreferences
    // provider surfaces here before any repository is built.
    return Preconditions.checkNotNull(
        module.providePreferencesRepository(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesRepository> create(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvidePreferencesRepositoryFactory(
        module, sharedPreferencesProvider);
  }

  public static PreferencesRepository proxyProvidePreferencesRepository(
      AppModule instance, SharedPreferences sharedPreferences) {
    return instance.providePreferencesRepository(sharedPreferences);
  }
}
