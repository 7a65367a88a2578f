/*
 * Drives the promotions screen through PromocodeInteractor. getPromotions fetches the list, and
 * addPromocode submits a typed code. promocodeSelected sends a selection and then reloads the list
 * by calling getPromotions. Every request is registered with addSubscription, and its results
 * arrive on the main thread. The view is touched only when isViewAttached is true, except in the
 * error path of promocodeSelected.
 */
package tr.com.sydenor.yolo.presentation.promotions.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.PromocodeInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.promotions.views.PromotionsView;

public class PromotionsPresenter extends BaseMvpPresenter<PromotionsView> {

    private PromocodeInteractor promocodeInteractor;

    public PromotionsPresenter(PromocodeInteractor promocodeInteractor) {
        this.promocodeInteractor = promocodeInteractor;
    }

    public void getPromotions() {
        addSubscription(promocodeInteractor
                .getPromotions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A successful response with null data leaves the view unchanged. An empty
                    // list is still passed to showPromotions.
                    if (response.getSuccess().getData() != null) {
                        if (isViewAttached())
                            getView().showPromotions(response.getSuccess().getData());
                    }
                }, throwable -> {
                    // Error codes map to the view: 404 shows the empty-list state, 401 shows
                    // nothing, and any other code, such as 500, shows getErrorMessage's text.
                    if (getErrorCode(throwable) == 404) {
                        if (isViewAttached())
                            getView().showListEmpty();
                    } else if (getErrorCode(throwable) != 401) {
                        if (isViewAttached())
                            getView().showError(getErrorMessage(throwable));
                    }
                }));
    }

    public void addPromocode(String promoCode) {
        addSubscription(promocodeInteractor
                .addPromocode(promoCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseData -> {
                    // If isSuccess is false, the view is told neither of success nor of failure.
                    if (responseData.isSuccess()) {
                        if (isViewAttached())
                            getView().promocodeAdded();
                    }
                }, throwable -> {
                    if (isViewAttached())
                        getView().promocodeAddFailure(getErrorMessage(throwable));
                }));
    }

    public void promocodeSelected(String id) {
        addSubscription(promocodeInteractor
                .promocodeSelected(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(promotionsResponse ->
                        getPromotions(), throwable -> {
                    if (getErrorCode(throwable) != 401) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }
}
