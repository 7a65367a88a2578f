/*
 * Drives the booking screen. It fetches a route between the trip's start and end places and fills
 * in any parts the response lacks, fetches a fare estimate, records the chosen car, and books the
 * ride. getTripDirection stores the trip and selectCar stores the car; requestTrip, setFutureTrip
 * and bookRide read those fields, so those two calls must come first. checkIllegibility starts a
 * booking: it fetches rider data from the socket interactor and passes the first entry to
 * bookRide, which builds a BookTripRequest from the trip, the car's fare and that data. A failed
 * check goes to handleIllegibilityError, which can open the payment screen instead of showing an
 * error.
 */
package tr.com.sydenor.yolo.presentation.booking.presenters;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.PolyUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tr.com.sydenor.yolo.model.interactors.EstimateInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.model.interactors.TripsInteractor;
import tr.com.sydenor.yolo.model.interactors.YoloSocketInteractor;
import tr.com.sydenor.yolo.model.source.local.data.LocationForEstimate;
import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.Trip;
import tr.com.sydenor.yolo.model.source.remote.RetrofitException;
import tr.com.sydenor.yolo.model.source.remote.api.YoloProxyApiInterface;
import tr.com.sydenor.yolo.model.source.remote.data.estimate.FareArr;
import tr.com.sydenor.yolo.model.source.remote.data.illegibility.Data;
import tr.com.sydenor.yolo.model.source.remote.data.trip.book.BookTripRequest;
import tr.com.sydenor.yolo.model.source.remote.data.trip.book.DropOff;
import tr.com.sydenor.yolo.model.source.remote.data.trip.book.PickUp;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.booking.views.BookingView;
import tr.com.sydenor.yolo.utils.Utils;

public class BookingPresenter extends BaseMvpPresenter<BookingView> {

    private YoloProxyApiInterface yoloProxyApiInterface;

    private ProfileInteractor profileInteractor;
    private YoloSocketInteractor yoloSocketInteractor;
    private EstimateInteractor estimateInteractor;
    private TripsInteractor tripsInteractor;
    /**
     * Set only by getTripDirection; requestTrip and bookRide read its start and end places.
     */
    private Trip trip;
    /**
     * Last car passed to selectCar, possibly null; requestTrip, setFutureTrip and bookRide read
     * it.
     */
    private FareArr car;


    public BookingPresenter(YoloProxyApiInterface yoloProxyApiInterface,
                            EstimateInteractor estimateInteractor, TripsInteractor tripsInteractor,
                            ProfileInteractor profileInteractor,
                            YoloSocketInteractor yoloSocketInteractor) {
        this.yoloProxyApiInterface = yoloProxyApiInterface;
        this.estimateInteractor = estimateInteractor;
        this.tripsInteractor = tripsInteractor;
        this.profileInteractor = profileInteractor;
        this.yoloSocketInteractor = yoloSocketInteractor;
    }


    /**
     * Stores the trip first, so later booking calls see it even if the direction request fails.
     * The direction response is completed in doOnNext before it reaches the view, so showDirection
     * always gets a start, end, bounds and decoded points.
     */
    public void getTripDirection(final Trip trip) {
        this.trip = trip;

        final Place startPlace = trip.getStartPlace();
        final Place endPlace = trip.getEndPlace();

        // Each point is sent as latitude then longitude: a start at lat 41.0, lon 29.0 gives the
        // values "41.0" and "29.0" joined by a comma.
        String origin = Utils.join(",",
                String.valueOf(startPlace.getLat()), String.valueOf(startPlace.getLon()));
        String destination = Utils.join(",",
                String.valueOf(endPlace.getLat()), String.valueOf(endPlace.getLon()));
        String lang = Locale.getDefault().getLanguage();
        if (!lang.equalsIgnoreCase("tr")) {
            // Only "tr" is passed through; every other language falls back to "en".
            lang = "en";
        }

        // subscribe comes from the base presenter; the direction reaches the view only through the
        // consumer given here.
        subscribe(yoloProxyApiInterface.getDirection(origin, destination, lang)

                        .doOnNext(direction -> {
                            // If direction start location is missing, set user pickup location.
                            if (direction.getStartLocation() == null) {
                                direction.setStartLocation(new LatLng(startPlace.getLat(),
                                        startPlace.getLon()));
                            }

                            // Same as above for end location.
                            if (direction.getEndLocation() == null) {
                                direction.setEndLocation(new LatLng(endPlace.getLat(),
                                        endPlace.getLon()));
                            }

                            // If bounds is missing, calculate them using new direction start and
                            // end locations.
                            if (direction.getBounds() == null) {
                                direction.setBounds(new LatLngBounds.Builder()
                                        .include(direction.getStartLocation())
                                        .include(direction.getEndLocation()).build());
                            }

                            // Parse overviewPolyline.points parameter.
                            direction.setDecodedPoints(PolyUtil.decode(direction.getPoints()));
                        }),
                direction -> getView().showDirection(direction));

    }

    public void selectCar(FareArr car) {
        // The flag compares references, so it is true only when the same non-null FareArr instance
        // is selected twice in a row. Selecting car A and then A again passes true the second
        // time; selecting A and then an equal but separate object passes false. The view is told
        // before the field is updated, so the comparison uses the previous selection.
        getView().onSelectCar(car, car != null && this.car == car);
        this.car = car;
    }

    public void requestTrip() {
        // Sends the view the stored car and the trip's start place; a booking request is not made
        // here.
        getView().onRequest(car, trip.getStartPlace());
    }

    public void setFutureTrip(long time) {
        // Hands the stored car and the given time to the view unchanged; no booking is made here.
        getView().onSetFutureTrip(car, time);
    }

    public void getEstimate(LocationForEstimate location, boolean isFutureTrip) {
        // The estimate is fetched on the io scheduler and delivered on the main thread, so the
        // view callbacks below run on the UI thread.
        addSubscription(estimateInteractor.getEstimate(location, isFutureTrip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(estimate -> {
                    if (isViewAttached()) {
                        if (estimate.getSuccess() != null &&
                                estimate.getSuccess().getData() != null &&
                                !estimate.getSuccess().getData().isEmpty()) {

                            // Only the first entry of the data list is shown; a missing success,
                            // missing data or empty list shows "No estimate" instead.
                            getView().showEstimate(estimate.getSuccess().getData().get(0));

                        } else {
                            getView().showToast("No estimate");
                        }
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        // Any failure, including a 401, is shown as a toast with the throwable's
                        // raw message.
                        getView().showToast(throwable.getMessage());
                    }
                }));
    }
    public void checkIllegibility(final String time) {
        // Loading is shown on subscribe and hidden on each signal (item, error or completion), so
        // it can be hidden more than once per call.
        addSubscription(yoloSocketInteractor.checkIllegibility()

                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(tokenDataResponseData -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(checkIllegibilityResponse -> {
                    // Booking goes ahead only when the response has a success part with a
                    // non-empty data list and the view is still attached; otherwise nothing
                    // happens and no message is shown.
                    if (checkIllegibilityResponse != null && checkIllegibilityResponse.getSuccess() != null
                            && !checkIllegibilityResponse.getSuccess().getData().isEmpty() && isViewAttached()
                            ) {

                       // The caller's time string is passed through to bookRide and ends up in the
                       // pickup part of the request.
                       bookRide(time,checkIllegibilityResponse.getSuccess().getData().get(0));
                    }
                }, throwable -> {
                      if(isViewAttached()){
                          handleIllegibilityError( throwable);
                      }

                }));
           }

    /**
     * An HTTP 404 opens the payment screen, and any other HTTP code shows the generic message. A
     * RetrofitException of another kind shows its error message. Any other throwable shows its
     * message unless its code is 401.
     */
    private void handleIllegibilityError(Throwable throwable) {
        if(throwable instanceof RetrofitException){
            RetrofitException exception = (RetrofitException) throwable;
            if(exception.getKind() == RetrofitException.Kind.HTTP){
                if(exception.getResponse().code() == 404){
                    getView().showPaymentScreen();
                }else{
                    getView().showIllegibilityErrorMessage();
                }
            }else{
                getView().showError(getErrorMessage(throwable));
            }
        }else {
            if(getErrorCode(throwable) != 401) {
                getView().showError(getErrorMessage(throwable));
            }
        }
    }
    private void bookRide(String time,Data illegibilityData){
        // Coordinates go in longitude-then-latitude order, unlike the direction request: a start
        // at lat 41.0, lon 29.0 becomes ["29.0", "41.0"].
        List<String> pickupCoordinates = new ArrayList<String>();
        pickupCoordinates.add(String.valueOf(trip.getStartPlace().getLon()));
        pickupCoordinates.add(String.valueOf(trip.getStartPlace().getLat()));
        PickUp pickUp = new PickUp(trip.getStartPlace().getTitle(),pickupCoordinates,time );
        List<String> dropoffCoordinates = new ArrayList<String>();
        dropoffCoordinates.add(String.valueOf(trip.getEndPlace().getLon()));
        dropoffCoordinates.add(String.valueOf(trip.getEndPlace().getLat()));
        // The drop-off takes only a title and coordinates; the time is set only on the pickup.
        DropOff dropOff = new DropOff(trip.getEndPlace().getTitle(),dropoffCoordinates);
        // Rider profile, profile id and card id come from the check's first data entry; city,
        // distance, time, final fare and driver payout come from the selected car's fare, so the
        // booked price is the one that car showed.
        BookTripRequest bookTripRequest = new BookTripRequest(illegibilityData.getRiderProfile(),
                illegibilityData.getRiderProfileId(),
                illegibilityData.getCardId(),
                car.getFare().getCityId(),
                car.getId(),pickUp,
                dropOff,
                car.getFare().getDistance(),
                car.getFare().getTime(),
                car.getFare().getFinalFare(),
                car.getFare().getDriverPayout()
        );

        // Uses the same loading show and hide pattern as checkIllegibility.
        addSubscription(tripsInteractor.bookTrip(bookTripRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(tokenDataResponseData -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(responseData -> {
                    // Only a non-null data payload counts as booked; the view then gets the pickup
                    // title and the car's final fare.
                    if (responseData.getData() != null) {
                        getView().futureTripBooked(trip.getStartPlace().getTitle(),car.getFare().getFinalFare());
                    }
                }, throwable -> {
                    // A 401 is not shown here, and neither is any error while the view is
                    // detached.
                    if (getErrorCode(throwable) != 401 && isViewAttached()) {

                        getView().showError(getErrorMessage(throwable));

                    }
                }));
    }



}
