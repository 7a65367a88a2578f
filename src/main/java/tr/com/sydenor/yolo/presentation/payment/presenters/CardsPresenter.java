/*
 * Loads the card list for the cards screen, either all of the user's cards or only those tied to
 * one profile. getCards chooses the source, and both private loaders share the same pipeline. They
 * show loading, hide it on each notification, pass the data of the success payload to setCards,
 * and show non-401 errors with the raw throwable message. Work is observed on the Android main
 * thread, and every view call checks isViewAttached.
 */
package tr.com.sydenor.yolo.presentation.payment.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.payment.views.CardsView;

public class CardsPresenter extends BaseMvpPresenter<CardsView> {

    private CardInteractor cardInteractor;
    private ProfileInteractor profileInteractor;

    public CardsPresenter(CardInteractor cardInteractor,
                          ProfileInteractor profileInteractor) {
        this.cardInteractor = cardInteractor;
        this.profileInteractor = profileInteractor;
    }

    /**
     * A null profileId loads all cards; any non-null value, even an empty string, goes to the
     * profile-specific request.
     */
    public void getCards(String profileId) {
        if (profileId != null) {
            getCardsByProfile(profileId);
        } else {
            getAllCards();
        }
    }


    private void getAllCards() {
        addSubscription(cardInteractor.getCards()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(notification -> {
                    // Fires on every notification, so hideLoading may run more than once.
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(getCardsResponse -> {
                    // When the response has no success part, setCards is not called, so the view
                    // keeps whatever list it already shows.
                    if (getCardsResponse.getSuccess() != null) {
                        if (isViewAttached()) {
                            getView().setCards(getCardsResponse.getSuccess()
                                    .getData());
                        }
                    }
                }, (throwable) -> {
                    if (getErrorCode(throwable) != 401) {
                        if (isViewAttached()) {
                            getView().showError(throwable.getMessage());
                        }
                    }
                }));
    }

    /**
     * Same flow as getAllCards; only the interactor call differs, filtering by profileId.
     */
    private void getCardsByProfile(String profileId) {
        addSubscription(cardInteractor.getCardsByProfile(profileId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(notification -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(getCardsResponse -> {
                    if (getCardsResponse.getSuccess() != null) {
                        if (isViewAttached()) {
                            getView().setCards(getCardsResponse.getSuccess()
                                    .getData());
                        }
                    }
                }, (throwable) -> {
                    // A 401 error is dropped; other errors show getMessage of the throwable rather
                    // than getErrorMessage.
                    if (getErrorCode(throwable) != 401) {
                        if (isViewAttached()) {
                            getView().showError(throwable.getMessage());
                        }
                    }
                }));
    }
}
