/*
 * Supplies a CardDetailsPresenter that MainRiderModule builds around one CardInteractor. get()
 * asks cardInteractorProvider first, so any exception from that provider comes out of this get()
 * before the module is reached.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.presentation.payment.presenters.CardDetailsPresenter;

public final class MainRiderModule_ProvideCardDetailsPresenterFactory
    implements Factory<CardDetailsPresenter> {
  private final MainRiderModule module;

  private final Provider<CardInteractor> cardInteractorProvider;

  public MainRiderModule_ProvideCardDetailsPresenterFactory(
      MainRiderModule module, Provider<CardInteractor> cardInteractorProvider) {
    // Enforced only with Java assertions enabled; otherwise a null provider throws a
    // NullPointerException at get().
    assert module != null;
    this.module = module;
    assert cardInteractorProvider != null;
    this.cardInteractorProvider = cardInteractorProvider;
  }

  @Override
  public CardDetailsPresenter get() {
    // The check stops a null presenter here, with the given message naming the cause.
    return Preconditions.checkNotNull(
        module.provideCardDetailsPresenter(cardInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardDetailsPresenter> create(
      MainRiderModule module, Provider<CardInteractor> cardInteractorProvider) {
    return new MainRiderModule_ProvideCardDetailsPresenterFactory(module, cardInteractorProvider);
  }

  /** Proxies {@link MainRiderModule#provideCardDetailsPresenter(CardInteractor)}. */
  public static CardDetailsPresenter proxyProvideCardDetailsPresenter(
      MainRiderModule instance, CardInteractor cardInteractor) {
    // Takes a ready interactor and returns the module's result as is, null included.
    return instance.provideCardDetailsPresenter(cardInteractor);
  }
}
