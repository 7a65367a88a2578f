/*
 * Supplies an EditCardPresenter that MainRiderModule builds around a CardInteractor; each get()
 * fetches the interactor from cardInteractorProvider anew and asks the module again.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.presentation.payment.presenters.EditCardPresenter;

public final class MainRiderModule_ProvideEditCardPresenterFactory
    implements Factory<EditCardPresenter> {
  private final MainRiderModule module;

  private final Provider<CardInteractor> cardInteractorProvider;

  public MainRiderModule_ProvideEditCardPresenterFactory(
      MainRiderModule module, Provider<CardInteractor> cardInteractorProvider) {
    // Skipped unless Java assertions are enabled, so without them a null module fails only when
    // get() dereferences it.
    assert module != null;
    this.module = module;
    assert cardInteractorProvider != null;
    this.cardInteractorProvider = cardInteractorProvider;
  }

  @Override
  public EditCardPresenter get() {
    // A null from provideEditCardPresenter becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNull(
        module.provideEditCardPresenter(cardInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditCardPresenter> create(
      MainRiderModule module, Provider<CardInteractor> cardInteractorProvider) {
    return new MainRiderModule_ProvideEditCardPresenterFactory(module, cardInteractorProvider);
  }

  /** Proxies {@link MainRiderModule#provideEditCardPresenter(CardInteractor)}. */
  public static EditCardPresenter proxyProvideEditCardPresenter(
      MainRiderModule instance, CardInteractor cardInteractor) {
    // The caller supplies the interactor; the result is not checked for null.
    return instance.provideEditCardPresenter(cardInteractor);
  }
}
