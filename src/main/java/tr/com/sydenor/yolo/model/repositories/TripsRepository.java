/*
 * Groups the trip endpoints of the REST API: listing past and scheduled trips, booking a scheduled
 * trip, and cancelling or rescheduling one. Each method forwards its argument unchanged and
 * applies subscribeOn(Schedulers.io()), so the HTTP call happens on the IO pool only when the
 * Observable is subscribed, and emissions stay on that pool.
 */
package tr.com.sydenor.yolo.model.repositories;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.model.source.remote.data.ResponseData;
import tr.com.sydenor.yolo.model.source.remote.data.trip.FutureTripsResponse;
import tr.com.sydenor.yolo.model.source.remote.data.trip.TripsResponse;
import tr.com.sydenor.yolo.model.source.remote.data.trip.book.BookTripRequest;
import tr.com.sydenor.yolo.model.source.remote.data.trip.book.EditFutureTripTimeRequest;

public class TripsRepository {

    private RestApiInterface restApiInterface;

    public TripsRepository(RestApiInterface restApiInterface) {
        this.restApiInterface = restApiInterface;
    }

    public Observable<TripsResponse> getPastTrips() {
        return restApiInterface.getPastTrips().subscribeOn(Schedulers.io());
    }

    public Observable<FutureTripsResponse> getFutureTrips() {
        return restApiInterface.getFutureTrips().subscribeOn(Schedulers.io());
    }

    /**
     * Calls the future-trip booking endpoint; the result is a plain ResponseData, not a trip list.
     */
    public Observable<ResponseData> bookTrip(BookTripRequest bookTripRequest) {
        return restApiInterface.bookFutureTrip(bookTripRequest).subscribeOn(Schedulers.io());
    }

    /**
     * The order id selects the trip to cancel and is sent as given.
     */
    public Observable<ResponseData> cancelFutureTrip(String orderId) {
        return restApiInterface.cancelFutureTrip(orderId).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData> editFutureTripTime(EditFutureTripTimeRequest editFutureTripTimeRequest) {
        return restApiInterface.editFutureTripTime(editFutureTripTimeRequest).subscribeOn(Schedulers.io());
    }

}
