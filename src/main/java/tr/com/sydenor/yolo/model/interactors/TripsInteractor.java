/*
 * Forwards trip calls to the trips repository without changing arguments or results. Past and
 * future trips come back as separate response types, and booking, cancelling and retiming a future
 * trip each return a generic response. Booking and retiming take prebuilt request objects, while
 * cancelling needs only the ride id.
 */
package tr.com.sydenor.yolo.model.interactors;

import io.reactivex.Observable;

import tr.com.sydenor.yolo.model.repositories.TripsRepository;
import tr.com.sydenor.yolo.model.source.remote.data.ResponseData;
import tr.com.sydenor.yolo.model.source.remote.data.trip.FutureTripsResponse;
import tr.com.sydenor.yolo.model.source.remote.data.trip.TripsResponse;
import tr.com.sydenor.yolo.model.source.remote.data.trip.book.BookTripRequest;
import tr.com.sydenor.yolo.model.source.remote.data.trip.book.EditFutureTripTimeRequest;

public class TripsInteractor {

    private TripsRepository tripsRepository;

    public TripsInteractor(TripsRepository tripsRepository) {
        this.tripsRepository = tripsRepository;
    }

    public Observable<TripsResponse> getPastTrips() {
        return tripsRepository.getPastTrips();
    }

    public Observable<FutureTripsResponse> getFutureTrips() {
        return tripsRepository.getFutureTrips();
    }

    public Observable<ResponseData> bookTrip(BookTripRequest bookTripRequest) {
        return tripsRepository.bookTrip(bookTripRequest);
    }

    public Observable<ResponseData> cancelFutureTrip(String rideId) {
        return tripsRepository.cancelFutureTrip(rideId);
    }

    public Observable<ResponseData> editFutureTripTime(EditFutureTripTimeRequest editFutureTripTimeRequest){
        return tripsRepository.editFutureTripTime(editFutureTripTimeRequest);
    }
}
