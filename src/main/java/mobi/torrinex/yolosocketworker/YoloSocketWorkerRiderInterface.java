package mobi.torrinex.yolosocketworker;

import io.reactivex.Observable;

import mobi.torrinex.yolosocketworker.models.YoloDestinationPlaceModel;
import mobi.torrinex.yolosocketworker.models.YoloEtaModel;
import mobi.torrinex.yolosocketworker.models.YoloLocationModel;
import mobi.torrinex.yolosocketworker.models.YoloPickupPlaceModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketConnection;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverLocationEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloInitiateRideRequestEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRideRequestEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRideStatusEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRiderInRideDataEvent;
import mobi.torrinex.yolosocketworker.models.events.YoloSocketNearbyDriversEventModel;

/**
 * What a rider does on the socket. The rider is connected to one namespace at a time: the global
 * one, or the one of a ride. The event streams carry the events of whichever is connected.
 */
public interface YoloSocketWorkerRiderInterface {

    /**
     * Connects to the global namespace, leaving a ride namespace first if connected to one.
     */
    Observable<YoloSocketConnection.State> connect();

    /**
     * Connects to the namespace of the ride, leaving the one connected before.
     */
    Observable<YoloSocketConnection.State> connect(String rideId);

    boolean isGlobalNamespace();

    Observable<YoloDriverLocationEventModel> getDriverLocationObservable();

    Observable<YoloRideRequestEventModel> getRideRequestObservable();

    Observable<YoloInitiateRideRequestEventModel> getInitiateRideRequestObservable();

    Observable<YoloRiderInRideDataEvent> getInRideDataEventObservable();

    Observable<YoloRideStatusEventModel> getRideStatusObservable();

    Observable<YoloSocketNearbyDriversEventModel> getNearbyDriversObservable();

    void initiateRideRequest(YoloPickupPlaceModel start, YoloDestinationPlaceModel destination, float distance, float arrivalTime, float price, String vehicleTypeId, String cardId, String cityId, String riderProfile, String riderProfileId);

    void cancelRideRequest(String rideId, YoloLocationModel location);

    void abortRideRequest(String rideId, String driverId, boolean cancelFee, YoloLocationModel location, YoloEtaModel eta);

    void getNearbyDrivers(double longitude, double latitude);

    void changeDestination(String rideId, String placeTitle, double longitude, double latitude);
}
