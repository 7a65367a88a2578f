/*
 * Supplies a CardsPresenter that MainRiderModule builds from a CardInteractor and a
 * ProfileInteractor. get() asks the card provider, then the profile provider, in Java's
 * left-to-right argument order, then passes both to the module and throws a NullPointerException
 * if it returns null. Nothing is cached here, so each get() repeats all three calls.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.payment.presenters.CardsPresenter;

public final class MainRiderModule_ProvideCardsPresenterFactory implements Factory<CardsPresenter> {
  private final MainRiderModule module;

  private final Provider<CardInteractor> cardInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public MainRiderModule_ProvideCardsPresenterFactory(
      MainRiderModule module,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    // Java asserts, inactive unless assertions are enabled; then a null module or provider fails
    // here instead of at get().
    assert module != null;
    this.module = module;
    assert cardInteractorProvider != null;
    this.cardInteractorProvider = cardInteractorProvider;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public CardsPresenter get() {
    // If the card provider throws, the profile provider is never asked.
    return Preconditions.checkNotNull(
        module.provideCardsPresenter(cardInteractorProvider.get(), profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardsPresenter> create(
      MainRiderModule module,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new MainRiderModule_ProvideCardsPresenterFactory(
        module, cardInteractorProvider, profileInteractorProvider);
  }

  /** Proxies {@link MainRiderModule#provideCardsPresenter(CardInteractor, ProfileInteractor)}. */
  public static CardsPresenter proxyProvideCardsPresenter(
      MainRiderModule instance,
      CardInteractor cardInteractor,
      ProfileInteractor profileInteractor) {
    // Passes the module's result through with no null check.
    return instance.provideCardsPresenter(cardInteractor, profileInteractor);
  }
}
