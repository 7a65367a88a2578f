/*
 * Produces CancelTagsInteractor for Dagger from a cancel-tags repository provider and a
 * preferences provider. Each get() resolves both providers, in that order, and hands the results
 * to MainRiderModule.provideCancelTagsInteractor. Nothing is cached, so every call yields a new
 * interactor, and a null from the module becomes a NullPointerException.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.CancelTagsInteractor;
import tr.com.sydenor.yolo.model.repositories.CancelTagsRepository;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;

public final class MainRiderModule_ProvideCancelTagsInteractorFactory implements Factory<CancelTagsInteractor> {
  private final MainRiderModule module;
  private final Provider<CancelTagsRepository> cancelTagsRepositoryProvider;
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public MainRiderModule_ProvideCancelTagsInteractorFactory(
      MainRiderModule module,
      Provider<CancelTagsRepository> cancelTagsRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Active only with assertions enabled; otherwise a null module or provider is stored silently
    // and fails at get().
    assert module != null;
    this.module = module;
    assert cancelTagsRepositoryProvider != null;
    this.cancelTagsRepositoryProvider = cancelTagsRepositoryProvider;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public CancelTagsInteractor get() {
    // The repository is fetched before the preferences, because arguments evaluate left to right.
    return Preconditions.checkNotNull(
        module.provideCancelTagsInteractor(cancelTagsRepositoryProvider.get(), preferencesRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CancelTagsInteractor> create(
      MainRiderModule module,
      Provider<CancelTagsRepository> cancelTagsRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new MainRiderModule_ProvideCancelTagsInteractorFactory(module, cancelTagsRepositoryProvider, preferencesRepositoryProvider);
  }

  /** Proxies {@link MainRiderModule#provideCancelTagsInteractor(CancelTagsRepository, PreferencesRepository)}. */
  public static CancelTagsInteractor proxyProvideCancelTagsInteractor(
      MainRiderModule instance,
      CancelTagsRepository cancelTagsRepository,
      PreferencesRepository preferencesRepository) {
    // Direct call with ready instances, skipping both the providers and the null check in get().
    return instance.provideCancelTagsInteractor(cancelTagsRepository, preferencesRepository);
  }
}
