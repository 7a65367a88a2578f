/*
 * Handles actions on one card's detail screen: deleting the card and marking it as the default
 * card, each keyed by the card id. Results are observed on the Android main thread, and each
 * subscription goes to addSubscription in the base presenter.
 */
package tr.com.sydenor.yolo.presentation.payment.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.payment.views.CardDetailsView;

public class CardDetailsPresenter extends BaseMvpPresenter<CardDetailsView> {

    private CardInteractor cardInteractor;

    public CardDetailsPresenter(CardInteractor cardInteractor) {
        this.cardInteractor = cardInteractor;
    }

    public void deleteCard(String id) {
        addSubscription(cardInteractor.deleteCard(id)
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
                .subscribe(responseData -> {
                    // An unsuccessful response gives the view no callback beyond hideLoading.
                    if (responseData.isSuccess()) {
                        if (isViewAttached()) {
                            getView().cardDeleted();
                        }
                    }
                }, (throwable) -> {
                    // Errors are routed by code: 401 shows nothing, 422 calls showDeleteError, and
                    // any other code shows the message from getErrorMessage.
                    if (getErrorCode(throwable) != 401) {
                        if (getErrorCode(throwable) == 422) {
                            if (isViewAttached()) {
                                getView().showDeleteError();
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().showError(getErrorMessage(throwable));
                            }
                        }
                    }
                }));
    }

    /**
     * No loading indicator is shown and the success value is discarded; only non-401 errors reach
     * the view, as the raw throwable message.
     */
    public void makeCardDefault(String id) {
        addSubscription(cardInteractor.makeCardDefault(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignore -> {
                }, (throwable) -> {
                    if (getErrorCode(throwable) != 401) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }
}
