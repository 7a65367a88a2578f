/*
 * Creates SpecifyStartEndPlacePresenter instances from a SpecifyPlaceInteractor, a
 * SearchHistoryInteractor and a LocationTagsInteractor. Each is taken from its own provider and
 * passed to MainRiderModule.provideSpecifyStartEndPlacePresenter. The module and providers are set
 * once, through the constructor or create, and every get call reuses them. The static proxy
 * reaches the same module method with arguments already in hand.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.LocationTagsInteractor;
import tr.com.sydenor.yolo.model.interactors.SearchHistoryInteractor;
import tr.com.sydenor.yolo.model.interactors.SpecifyPlaceInteractor;
import tr.com.sydenor.yolo.presentation.places.presenters.SpecifyStartEndPlacePresenter;

public final class MainRiderModule_ProvideSpecifyStartEndPlacePresenterFactory
    implements Factory<SpecifyStartEndPlacePresenter> {
  private final MainRiderModule module;

  private final Provider<SpecifyPlaceInteractor> interactorProvider;

  private final Provider<SearchHistoryInteractor> searchHistoryInteractorProvider;

  private final Provider<LocationTagsInteractor> locationTagsInteractorProvider;

  /**
   * Search history comes before location tags here, the reverse of the SpecifyMyPlacePresenter
   * factory's order. Both parameters are distinctly typed, so passing the providers in the wrong
   * order fails to compile.
   */
  public MainRiderModule_ProvideSpecifyStartEndPlacePresenterFactory(
      MainRiderModule module,
      Provider<SpecifyPlaceInteractor> interactorProvider,
      Provider<SearchHistoryInteractor> searchHistoryInteractorProvider,
      Provider<LocationTagsInteractor> locationTagsInteractorProvider) {
    // These null checks depend on assertions being enabled at run time; otherwise null values are
    // stored unchecked.
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert searchHistoryInteractorProvider != null;
    this.searchHistoryInteractorProvider = searchHistoryInteractorProvider;
    assert locationTagsInteractorProvider != null;
    this.locationTagsInteractorProvider = locationTagsInteractorProvider;
  }

  @Override
  public SpecifyStartEndPlacePresenter get() {
    // Each call asks all three providers again and calls the module again, with no caching here. A
    // null presenter from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSpecifyStartEndPlacePresenter(
            interactorProvider.get(),
            searchHistoryInteractorProvider.get(),
            locationTagsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecifyStartEndPlacePresenter> create(
      MainRiderModule module,
      Provider<SpecifyPlaceInteractor> interactorProvider,
      Provider<SearchHistoryInteractor> searchHistoryInteractorProvider,
      Provider<LocationTagsInteractor> locationTagsInteractorProvider) {
    return new MainRiderModule_ProvideSpecifyStartEndPlacePresenterFactory(
        module,
        interactorProvider,
        searchHistoryInteractorProvider,
        locationTagsInteractorProvider);
  }

  /**
   * Proxies {@link MainRiderModule#provideSpecifyStartEndPlacePresenter(SpecifyPlaceInteractor,
   * SearchHistoryInteractor, LocationTagsInteractor)}.
   */
  public static SpecifyStartEndPlacePresenter proxyProvideSpecifyStartEndPlacePresenter(
      MainRiderModule instance,
      SpecifyPlaceInteractor interactor,
      SearchHistoryInteractor searchHistoryInteractor,
      LocationTagsInteractor locationTagsInteractor) {
    // No null check is applied to this result.
    return instance.provideSpecifyStartEndPlacePresenter(
        interactor, searchHistoryInteractor, locationTagsInteractor);
  }
}
