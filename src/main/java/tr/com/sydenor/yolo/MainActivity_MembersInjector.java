/*
 * Dagger members injector for MainActivity: it fills the injected preferencesRepository and router
 * fields from the two providers. injectMembers sets both fields, while the static helpers each set
 * one field on a given instance.
 */
package tr.com.sydenor.yolo;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.utils.LoginRouter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<LoginRouter> routerProvider;

  public MainActivity_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<LoginRouter> routerProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later on get().
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<LoginRouter> routerProvider) {
    return new MainActivity_MembersInjector(preferencesRepositoryProvider, routerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() afresh; whether that returns a shared instance depends on the
    // provider's scope.
    instance.preferencesRepository = preferencesRepositoryProvider.get();
    instance.router = routerProvider.get();
  }

  public static void injectPreferencesRepository(
      MainActivity instance, Provider<PreferencesRepository> preferencesRepositoryProvider) {
    instance.preferencesRepository = preferencesRepositoryProvider.get();
  }

  public static void injectRouter(MainActivity instance, Provider<LoginRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
