/*
 * Drives the add-card screen: it prefills the holder name from the current user's profile and
 * submits a new card built from the form fields. Each request's subscription is handed to the base
 * presenter's addSubscription, and results are moved to the Android main thread. Every view call
 * is guarded by isViewAttached, so a detached screen receives nothing. Errors with code 401 are
 * never shown by this presenter.
 */
package tr.com.sydenor.yolo.presentation.payment.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.model.source.remote.data.card.AddCardRequest;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.payment.views.AddCardView;

public class AddCardPresenter extends BaseMvpPresenter<AddCardView> {

    private CardInteractor cardInteractor;
    private ProfileInteractor profileInteractor;

    public AddCardPresenter(CardInteractor cardInteractor,
                            ProfileInteractor profileInteractor) {
        this.cardInteractor = cardInteractor;
        this.profileInteractor = profileInteractor;
    }

    /**
     * Sets the holder name to the first and last name joined by one space, so first name A and
     * last name B give "A B"; non-401 errors show the raw throwable message instead of
     * getErrorMessage.
     */
    public void getCurrentUserName() {
        addSubscription(profileInteractor.getUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    if (isViewAttached()) {
                        getView().setHolderName(user.getFirstName() + " " + user.getLastName());
                    }
                }, (throwable) -> {
                    if (getErrorCode(throwable) != 401) {
                        if (isViewAttached()) {
                            getView().showError(throwable.getMessage());
                        }
                    }
                }));
    }

    public void addCard(String cardHolderName,
                        String cardNumber,
                        String expireMonth,
                        String expireYear,
                        String cvc,
                        boolean isDefault,
                        String profileType,
                        String profileId) {

        // The request always carries the fixed alias androidCard; every other field is copied
        // unchanged from the arguments, with no validation here.
        AddCardRequest addCardRequest = new AddCardRequest();
        addCardRequest.setCardAlias("androidCard");
        addCardRequest.setCardHolderName(cardHolderName);
        addCardRequest.setCardNumber(cardNumber);
        addCardRequest.setExpireMonth(expireMonth);
        addCardRequest.setExpireYear(expireYear);
        addCardRequest.setCvc(cvc);
        addCardRequest.setIsDefault(isDefault);
        addCardRequest.setAssociatedProfileType(profileType);
        addCardRequest.setAssociatedProfileId(profileId);

        addSubscription(cardInteractor.addCard(addCardRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(notification -> {
                    // This hook fires on every notification (a value, an error or completion), so
                    // hideLoading can be called more than once for one request.
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(responseData -> {
                    // A response that is not successful only hides the loader; no message or
                    // callback reaches the view.
                    if (responseData.isSuccess()) {
                        if (isViewAttached()) {
                            getView().cardAdded();
                        }
                    }
                }, (throwable) -> {
                    if (getErrorCode(throwable) != 401) {
                        if (isViewAttached()) {
                            getView().showError(getErrorMessage(throwable));
                        }
                    }
                }));
    }
}
