/*
 * Supplies a CardInteractor made by MainRiderModule from a CardRepository and a
 * PreferencesRepository. get() asks both providers, in that order since Java evaluates arguments
 * left to right, then the module, and throws a NullPointerException if the module returns null.
 * Repositories are fetched anew per call, so sharing between interactors depends on those
 * providers.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.repositories.CardRepository;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;

public final class MainRiderModule_ProvideCardInteractorFactory implements Factory<CardInteractor> {
  private final MainRiderModule module;

  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public MainRiderModule_ProvideCardInteractorFactory(
      MainRiderModule module,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Java asserts, skipped unless assertions are enabled, in which case a null argument fails
    // here rather than at get().
    assert module != null;
    this.module = module;
    assert cardRepositoryProvider != null;
    this.cardRepositoryProvider = cardRepositoryProvider;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public CardInteractor get() {
    // If cardRepositoryProvider.get() throws, the preferences provider is never asked.
    return Preconditions.checkNotNull(
        module.provideCardInteractor(
            cardRepositoryProvider.get(), preferencesRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardInteractor> create(
      MainRiderModule module,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new MainRiderModule_ProvideCardInteractorFactory(
        module, cardRepositoryProvider, preferencesRepositoryProvider);
  }

  /**
   * Proxies {@link MainRiderModule#provideCardInteractor(CardRepository, PreferencesRepository)}.
   */
  public static CardInteractor proxyProvideCardInteractor(
      MainRiderModule instance,
      CardRepository cardRepository,
      PreferencesRepository preferencesRepository) {
    // Calls the module directly with ready objects, with no null check on the result.
    return instance.provideCardInteractor(cardRepository, preferencesRepository);
  }
}
