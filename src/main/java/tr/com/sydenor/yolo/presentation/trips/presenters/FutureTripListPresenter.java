/*
 * Drives the upcoming-trips screen through TripsInteractor: it loads the list, cancels a ride and
 * changes a ride's pickup time. Each call observes on the Android main thread, shows the view's
 * loading state when subscribed and hides it on each notification. Errors other than code 401 are
 * reported through showError. A successful time edit reloads the list through getFutureTrips,
 * while a successful cancel only calls futureTripCanceled.
 */
package tr.com.sydenor.yolo.presentation.trips.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.TripsInteractor;
import tr.com.sydenor.yolo.model.source.remote.data.trip.book.EditFutureTripTimeRequest;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.trips.views.FutureTripListView;

public class FutureTripListPresenter extends BaseMvpPresenter<FutureTripListView> {

    private TripsInteractor tripsInteractor;

    public FutureTripListPresenter(TripsInteractor tripsInteractor) {
        this.tripsInteractor = tripsInteractor;
    }

    public void cancelFutureTrip(String rideId) {
        // If isSuccess is false, the call ends with the loading state hidden and nothing else
        // shown.
        addSubscription(tripsInteractor.cancelFutureTrip(rideId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(notification -> {
                    // doOnEach fires for items, errors and completion alike, so loading is hidden
                    // whichever way the call ends.
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(responseData -> {
                    if (responseData.isSuccess()) {
                        getView().futureTripCanceled();
                    }
                }, throwable -> {
                    // Failures with code 401 are not reported here; every other error shows the
                    // throwable's message.
                    if (getErrorCode(throwable) != 401 && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Moves the ride to the new time, a server date string; on success the list is loaded again,
     * as after a cancellation.
     */
    public void editFutureTripTime(String rideId, String time) {
        addSubscription(tripsInteractor.editFutureTripTime(new EditFutureTripTimeRequest(rideId, time))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(notification -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(responseData -> {
                    if (responseData.isSuccess()) {
                        // Refetches the whole list rather than patching the edited row, so a
                        // second request runs with its own loading state.
                        getFutureTrips();
                    }
                }, throwable -> {
                    if (getErrorCode(throwable) != 401 && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    public void getFutureTrips() {
        // Loading is shown at once, before the subscription starts, and again in doOnSubscribe.
        getView().showLoading();
        addSubscription(tripsInteractor.getFutureTrips()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(notification -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(futureTripsResponse -> {
                    // A response with a null success part leaves the current list as it is; only
                    // the error path reports failures.
                    if (futureTripsResponse.getSuccess() != null) {
                        getView().showFutureTrips(futureTripsResponse.getSuccess().getData());
                    }
                }, throwable -> {
                    if (getErrorCode(throwable) != 401 && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }
}
