/*
 * Loads past trips through TripsInteractor and passes them to PastTripListView on the main thread,
 * showing loading while the request runs. The list is shown only when the response has a success
 * part and the view is still attached. Errors other than code 401 show their message.
 */
package tr.com.sydenor.yolo.presentation.trips.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.TripsInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.trips.views.PastTripListView;

public class PastTripListPresenter extends BaseMvpPresenter<PastTripListView> {

    private TripsInteractor tripsInteractor;

    public PastTripListPresenter(TripsInteractor tripsInteractor) {
        this.tripsInteractor = tripsInteractor;
    }

    public void getPastTrips() {
        addSubscription(tripsInteractor.getPastTrips()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(notification -> {
                    // Runs on item, error and completion alike, so loading is hidden on both
                    // success and failure while the view is attached.
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(tripsResponse -> {
                    if (tripsResponse.getSuccess() != null) {
                        if(isViewAttached()) {
                            getView().showPastTrips(tripsResponse.getSuccess().getData());
                        }
                    }
                }, throwable -> {
                    // Errors with code 401 are left unreported here.
                    if (getErrorCode(throwable) != 401 && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }
}
