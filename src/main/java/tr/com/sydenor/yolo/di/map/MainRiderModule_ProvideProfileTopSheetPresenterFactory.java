/*
 * Supplies ProfileTopSheetPresenter values from two interactors: a CardInteractor and a
 * ProfileInteractor. Both are drawn from their providers on every get() call and passed to
 * MainRiderModule.provideProfileTopSheetPresenter in that order. The class keeps only the module
 * and the two providers.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfileTopSheetPresenter;

public final class MainRiderModule_ProvideProfileTopSheetPresenterFactory
    implements Factory<ProfileTopSheetPresenter> {
  private final MainRiderModule module;

  /**
   * Feeds the first argument of provideProfileTopSheetPresenter.
   */
  private final Provider<CardInteractor> cardInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public MainRiderModule_ProvideProfileTopSheetPresenterFactory(
      MainRiderModule module,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    // Each assert checks its argument only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert cardInteractorProvider != null;
    this.cardInteractorProvider = cardInteractorProvider;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public ProfileTopSheetPresenter get() {
    // Left-to-right evaluation means the card provider is queried before the profile provider, and
    // a failure in the first skips the second. A null presenter throws a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideProfileTopSheetPresenter(
            cardInteractorProvider.get(), profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileTopSheetPresenter> create(
      MainRiderModule module,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    // Forwards both providers in constructor order; their types differ, so a mix-up fails to
    // compile.
    return new MainRiderModule_ProvideProfileTopSheetPresenterFactory(
        module, cardInteractorProvider, profileInteractorProvider);
  }

  /**
   * Proxies {@link MainRiderModule#provideProfileTopSheetPresenter(CardInteractor,
   * ProfileInteractor)}.
   */
  public static ProfileTopSheetPresenter proxyProvideProfileTopSheetPresenter(
      MainRiderModule instance,
      CardInteractor cardInteractor,
      ProfileInteractor profileInteractor) {
    // Takes both interactors ready-made; the result is not null-checked.
    return instance.provideProfileTopSheetPresenter(cardInteractor, profileInteractor);
  }
}
