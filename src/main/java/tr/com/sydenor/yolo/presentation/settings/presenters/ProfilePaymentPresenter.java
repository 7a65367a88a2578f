/*
 * Marks a saved card as the default and tells the view which card was chosen. The request is
 * registered with addSubscription and observed on the main thread. The loading indicator is shown
 * on subscribe and hidden on every signal.
 */
package tr.com.sydenor.yolo.presentation.settings.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.CardData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.settings.views.ProfilePaymentView;

public class ProfilePaymentPresenter extends BaseMvpPresenter<ProfilePaymentView> {

    private CardInteractor cardInteractor;
    private ProfileInteractor profileInteractor;

    public ProfilePaymentPresenter(CardInteractor cardInteractor, ProfileInteractor profileInteractor) {
        this.cardInteractor = cardInteractor;
        this.profileInteractor = profileInteractor;
    }

    public void makeCardDefault(CardData card) {
        addSubscription(cardInteractor.makeCardDefault(card.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().showLoading())
                .doOnEach(tokenDataResponseData -> getView().hideLoading())
                .subscribe(responseData -> {
                    // The view is told only when the response reports success, and it gets back
                    // the card that was passed in, not data from the response. An unsuccessful
                    // response ends silently.
                    if (responseData.isSuccess()) {
                        getView().defaultCardSelected(card);
                    }
                }, throwable -> {
                    // 401 errors are ignored; any other error shows its message through
                    // getErrorMessage.
                    if (getErrorCode(throwable) != 401) {
                        getView().showError(getErrorMessage(throwable));
                    }
                }));
    }
}
