/*
 * Builds a LoginInteractor on demand for a Dagger graph. It pulls a RestApiInterface, a
 * PreferencesRepository and a TurkcellRepository from their providers and hands them to
 * LoginModule.provideLoginInteractor. The module and the three providers are fixed at construction
 * and reused by every get() call. The static create method wraps the constructor, and the static
 * proxy calls the module method with instances the caller already holds.
 */
package tr.com.sydenor.yolo.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.repositories.TurkcellRepository;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;

public final class LoginModule_ProvideLoginInteractorFactory implements Factory<LoginInteractor> {

  /**
   * The module's provideLoginInteractor does the actual building; this class keeps no state beyond
   * these references.
   */
  private final LoginModule module;

  private final Provider<RestApiInterface> restApiInterfaceProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<TurkcellRepository> turkcellRepositoryProvider;

  public LoginModule_ProvideLoginInteractorFactory(
      LoginModule module,
      Provider<RestApiInterface> restApiInterfaceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TurkcellRepository> turkcellRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; without them a null argument is
    // stored and fails later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    assert turkcellRepositoryProvider != null;
    this.turkcellRepositoryProvider = turkcellRepositoryProvider;
  }

  @Override
  public LoginInteractor get() {
    // Each call asks all three providers again and calls the module again, with nothing cached
    // here, so any reuse of the result depends on how the providers and the module are scoped; a
    // null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideLoginInteractor(
            restApiInterfaceProvider.get(),
            preferencesRepositoryProvider.get(),
            turkcellRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, typed as the Factory interface so callers need not name this
   * class.
   */
  public static Factory<LoginInteractor> create(
      LoginModule module,
      Provider<RestApiInterface> restApiInterfaceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TurkcellRepository> turkcellRepositoryProvider) {
    return new LoginModule_ProvideLoginInteractorFactory(
        module,
        restApiInterfaceProvider,
        preferencesRepositoryProvider,
        turkcellRepositoryProvider);
  }

  /** Proxies {@link LoginModule#provideLoginInteractor(RestApiInterface, PreferencesRepository, TurkcellRepository)}. */
  public static LoginInteractor proxyProvideLoginInteractor(
      LoginModule instance,
      RestApiInterface restApiInterface,
      PreferencesRepository preferencesRepository,
      TurkcellRepository turkcellRepository) {
    // Unlike get(), this skips the providers and the null check, so a null from the module is
    // returned as is.
    return instance.provideLoginInteractor(restApiInterface, preferencesRepository, turkcellRepository);
  }
}
