/*
 * Applies a promo code for the payment screen and reports either promocodeAdded or
 * promocodeAddFailure to the view, observed on the Android main thread.
 */
package tr.com.sydenor.yolo.presentation.payment.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.PromocodeInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.payment.views.PaymentView;

public class PaymentPresenter extends BaseMvpPresenter<PaymentView> {

    private PromocodeInteractor promocodeInteractor;

    public PaymentPresenter(PromocodeInteractor promocodeInteractor) {
        this.promocodeInteractor = promocodeInteractor;
    }

    /**
     * No loading indicator is shown, and unlike the card presenters, every error, 401 included, is
     * passed to promocodeAddFailure with the text from getErrorMessage.
     */
    public void addPromocode(String promocode) {
        addSubscription(promocodeInteractor.addPromocode(promocode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseData -> {
                    // An unsuccessful response calls neither callback.
                    if (responseData.isSuccess()) {
                        if (isViewAttached()) {
                            getView().promocodeAdded();
                        }
                    }
                }, (throwable) -> {
                    if (isViewAttached()) {
                        getView().promocodeAddFailure(getErrorMessage(throwable));
                    }
                }));
    }
}
