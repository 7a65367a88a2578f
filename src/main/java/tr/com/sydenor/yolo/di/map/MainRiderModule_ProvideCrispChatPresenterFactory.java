/*
 * Supplies a CrispChatPresenter that MainRiderModule builds from three interactors: profile, place
 * and card. get() asks their providers in that order, left to right as Java evaluates arguments,
 * hands all three to the module, and rejects a null presenter with a NullPointerException. The
 * providers are asked on each call, so the presenter gets whatever instances they hand out at that
 * moment.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.model.interactors.SpecifyPlaceInteractor;
import tr.com.sydenor.yolo.presentation.help.presenters.CrispChatPresenter;

public final class MainRiderModule_ProvideCrispChatPresenterFactory
    implements Factory<CrispChatPresenter> {
  private final MainRiderModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<SpecifyPlaceInteractor> placeInteractorProvider;

  private final Provider<CardInteractor> cardInteractorProvider;

  public MainRiderModule_ProvideCrispChatPresenterFactory(
      MainRiderModule module,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SpecifyPlaceInteractor> placeInteractorProvider,
      Provider<CardInteractor> cardInteractorProvider) {
    // Java asserts, checked only when assertions are enabled; with them off a null slips through
    // to get().
    assert module != null;
    this.module = module;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
    assert placeInteractorProvider != null;
    this.placeInteractorProvider = placeInteractorProvider;
    assert cardInteractorProvider != null;
    this.cardInteractorProvider = cardInteractorProvider;
  }

  @Override
  public CrispChatPresenter get() {
    // If one provider throws, those after it are not asked and the module is not called; for
    // example a failing place provider leaves the card provider untouched.
    return Preconditions.checkNotNull(
        module.provideCrispChatPresenter(
            profileInteractorProvider.get(),
            placeInteractorProvider.get(),
            cardInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrispChatPresenter> create(
      MainRiderModule module,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SpecifyPlaceInteractor> placeInteractorProvider,
      Provider<CardInteractor> cardInteractorProvider) {
    return new MainRiderModule_ProvideCrispChatPresenterFactory(
        module, profileInteractorProvider, placeInteractorProvider, cardInteractorProvider);
  }

  /**
   * Proxies {@link MainRiderModule#provideCrispChatPresenter(ProfileInteractor,
   * SpecifyPlaceInteractor, CardInteractor)}.
   */
  public static CrispChatPresenter proxyProvideCrispChatPresenter(
      MainRiderModule instance,
      ProfileInteractor profileInteractor,
      SpecifyPlaceInteractor placeInteractor,
      CardInteractor cardInteractor) {
    // Returns the module's presenter directly, with no null check.
    return instance.provideCrispChatPresenter(profileInteractor, placeInteractor, cardInteractor);
  }
}
