/*
 * Produces LocationTagsInteractor values from two inputs: a LocationTagsRepository and a
 * PreferencesRepository. Each comes from its own provider on every get() call.
 * MainRiderModule.provideLocationTagsInteractor does the construction. This class gathers the
 * inputs and enforces a non-null result, and it also offers a static create and a proxy that skips
 * the providers.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.LocationTagsInteractor;
import tr.com.sydenor.yolo.model.repositories.LocationTagsRepository;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;

public final class MainRiderModule_ProvideLocationTagsInteractorFactory
    implements Factory<LocationTagsInteractor> {
  private final MainRiderModule module;

  /**
   * The tags repository has the type that the location tags repository factory builds from a
   * RestApiInterface.
   */
  private final Provider<LocationTagsRepository> tagsRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public MainRiderModule_ProvideLocationTagsInteractorFactory(
      MainRiderModule module,
      Provider<LocationTagsRepository> tagsRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Each assert is active only under enabled assertions. Without them, a null provider is
    // accepted here and would fail only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert tagsRepositoryProvider != null;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public LocationTagsInteractor get() {
    // Java evaluates the arguments left to right, so the tags provider is queried before the
    // preferences provider. If the first call throws, the second is never made.
    return Preconditions.checkNotNull(
        module.provideLocationTagsInteractor(
            tagsRepositoryProvider.get(), preferencesRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationTagsInteractor> create(
      MainRiderModule module,
      Provider<LocationTagsRepository> tagsRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Returns the instance typed as Factory, so callers rely only on the get() contract.
    return new MainRiderModule_ProvideLocationTagsInteractorFactory(
        module, tagsRepositoryProvider, preferencesRepositoryProvider);
  }

  /**
   * Proxies {@link MainRiderModule#provideLocationTagsInteractor(LocationTagsRepository,
   * PreferencesRepository)}.
   */
  public static LocationTagsInteractor proxyProvideLocationTagsInteractor(
      MainRiderModule instance,
      LocationTagsRepository tagsRepository,
      PreferencesRepository preferencesRepository) {
    // Takes both repositories ready-made and bypasses the providers and the non-null check that
    // get() applies.
    return instance.provideLocationTagsInteractor(tagsRepository, preferencesRepository);
  }
}
