/*
 * Produces a TagsInteractor by fetching a TagsRepository and a PreferencesRepository from their
 * providers and passing both to MainRiderModule.provideTagsInteractor. The constructor or create
 * fixes the module and providers, and get uses them on every call. The static proxy calls the
 * module method directly with the values it is given.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.TagsInteractor;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.repositories.TagsRepository;

public final class MainRiderModule_ProvideTagsInteractorFactory implements Factory<TagsInteractor> {
  private final MainRiderModule module;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public MainRiderModule_ProvideTagsInteractorFactory(
      MainRiderModule module,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Null checks here apply only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert tagsRepositoryProvider != null;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public TagsInteractor get() {
    // The tags repository is resolved before the preferences repository. A null return is rejected
    // with a NullPointerException, and no instance is kept between calls.
    return Preconditions.checkNotNull(
        module.provideTagsInteractor(
            tagsRepositoryProvider.get(), preferencesRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagsInteractor> create(
      MainRiderModule module,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new MainRiderModule_ProvideTagsInteractorFactory(
        module, tagsRepositoryProvider, preferencesRepositoryProvider);
  }

  /**
   * Proxies {@link MainRiderModule#provideTagsInteractor(TagsRepository, PreferencesRepository)}.
   */
  public static TagsInteractor proxyProvideTagsInteractor(
      MainRiderModule instance,
      TagsRepository tagsRepository,
      PreferencesRepository preferencesRepository) {
    // This result is returned without a null check.
    return instance.provideTagsInteractor(tagsRepository, preferencesRepository);
  }
}
