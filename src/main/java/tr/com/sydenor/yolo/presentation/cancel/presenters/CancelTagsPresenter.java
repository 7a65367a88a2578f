/*
 * Loads the cancellation tags and submits the chosen one through the interactor, with results
 * delivered on the Android main thread. Both calls follow the same pattern: they show loading on
 * subscribe and hide it on every notification. They hand results to the view only when the
 * response reports success and a view is attached. They show the error message for any failure
 * whose code is not 401. Each subscription is registered through addSubscription.
 */
package tr.com.sydenor.yolo.presentation.cancel.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.CancelTagsInteractor;
import tr.com.sydenor.yolo.model.source.local.data.EtaModel;
import tr.com.sydenor.yolo.model.source.remote.data.canceltag.CancelTagsData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.cancel.views.CancelTagsView;

public class CancelTagsPresenter extends BaseMvpPresenter<CancelTagsView> {
    private CancelTagsInteractor cancelTagsInteractor;

    public CancelTagsPresenter(CancelTagsInteractor cancelTagsInteractor) {
        this.cancelTagsInteractor = cancelTagsInteractor;
    }

    public void getCancelTags() {
        addSubscription(cancelTagsInteractor.getCancelTags()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(
                        disposable -> {
                            // The view is checked in every callback because it may detach while
                            // the request is in flight.
                            if(isViewAttached()) getView().showLoading();
                        }
                )
                .doOnEach(
                        data -> {
                            // doOnEach fires for items, errors and completion alike, so loading
                            // stops however the request ends.
                            if(isViewAttached()) getView().hideLoading();
                        }
                )
                .subscribe(
                        cancelTagsResponse -> {
                            // A response without a success part is ignored, and the list keeps
                            // whatever tags it had.
                            if(cancelTagsResponse.getSuccess() != null && isViewAttached()) {
                                getView().setCancelTags(cancelTagsResponse.getSuccess().getData());
                            }
                        }
                        ,
                        throwable -> {
                            // Errors with code 401 get no message here.
                            if (getErrorCode(throwable) != 401 && isViewAttached()) getView().showError(throwable.getMessage());

                        }
                ));
    }

    public void sendCancelTag(CancelTagsData tag, String rideId, EtaModel eta) {
        addSubscription(cancelTagsInteractor.sendCancelTag(tag, rideId, eta).
                observeOn(AndroidSchedulers.mainThread()).
                doOnSubscribe(
                        disposable -> {
                            if(isViewAttached()) getView().showLoading();
                        }
                )
                .doOnEach(
                        data -> {
                            if(isViewAttached()) getView().hideLoading();
                        }
                )
                .subscribe(
                        responseData -> {
                            // Only a successful response closes the screen; an unsuccessful one
                            // leaves it open with no message.
                            if(responseData.isSuccess() && isViewAttached()) {
                                getView().closeCancelTagsFragment();
                            }
                        }, throwable -> {
                            // Same filter as for loading: failures other than code 401 show their
                            // message, provided a view is attached.
                            if (getErrorCode(throwable) != 401 && isViewAttached()) getView().showError(throwable.getMessage());

                        }
                ));
    }
}
