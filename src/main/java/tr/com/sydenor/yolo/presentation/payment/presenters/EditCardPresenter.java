/*
 * Submits edited card details from the edit screen and reports success through cardEdited. The
 * request is an AddCardRequest sent through cardInteractor.addCard. Loading is shown on subscribe
 * and hidden on each notification, and results are observed on the Android main thread. View calls
 * are made only while the view is attached.
 */
package tr.com.sydenor.yolo.presentation.payment.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.source.remote.data.card.AddCardRequest;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.payment.views.EditCardView;

public class EditCardPresenter extends BaseMvpPresenter<EditCardView> {

    private CardInteractor cardInteractor;

    public EditCardPresenter(CardInteractor cardInteractor) {
        this.cardInteractor = cardInteractor;
    }

    public void editCard(String cardHolderName,
                         String cardNumber,
                         String expireMonth,
                         String expireYear,
                         String cvc,
                         boolean isDefault) {

        // Built like the add-card request, with the fixed alias androidCard, but no associated
        // profile type or id is set.
        AddCardRequest addCardRequest = new AddCardRequest();
        addCardRequest.setCardAlias("androidCard");
        addCardRequest.setCardHolderName(cardHolderName);
        addCardRequest.setCardNumber(cardNumber);
        addCardRequest.setExpireMonth(expireMonth);
        addCardRequest.setExpireYear(expireYear);
        addCardRequest.setCvc(cvc);
        addCardRequest.setIsDefault(isDefault);

        addSubscription(cardInteractor.addCard(addCardRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(notification -> {
                    // Runs for each notification, so hideLoading can repeat.
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(responseData -> {
                    // Only a successful response triggers cardEdited; otherwise the view just
                    // loses its loader.
                    if (responseData.isSuccess()) {
                        if (isViewAttached()) {
                            getView().cardEdited();
                        }
                    }
                }, (throwable) -> {
                    // Non-401 errors show the text produced by getErrorMessage.
                    if (getErrorCode(throwable) != 401) {
                        if (isViewAttached()) {
                            getView().showError(getErrorMessage(throwable));
                        }
                    }
                }));
    }
}
