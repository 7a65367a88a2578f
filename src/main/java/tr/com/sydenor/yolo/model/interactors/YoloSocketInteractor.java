package tr.com.sydenor.yolo.model.interactors;

import android.location.Location;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import mobi.torrinex.yolosocketworker.YoloSocketWorker;
import mobi.torrinex.yolosocketworker.YoloSocketWorkerRiderInterface;
import mobi.torrinex.yolosocketworker.models.YoloEtaModel;
import mobi.torrinex.yolosocketworker.models.YoloLocationModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketConnection;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverLocationEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloInitiateRideRequestEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRideRequestEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRideStatusEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRiderInRideDataEvent;
import mobi.torrinex.yolosocketworker.models.events.YoloSocketNearbyDriversEventModel;

import tr.com.sydenor.yolo.model.repositories.IllegibilityRepository;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.repositories.ProfileRepository;
import tr.com.sydenor.yolo.model.source.local.data.AbortRideModel;
import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.RequestRideModel;
import tr.com.sydenor.yolo.model.source.remote.data.illegibility.CheckIllegibilityRequest;
import tr.com.sydenor.yolo.model.source.remote.data.illegibility.CheckIllegibilityResponse;

/**
 * Wraps the shared socket worker. initSocketWorker must run first, since every other method except
 * checkIllegibility calls through the socketWorker field.
 */
public class YoloSocketInteractor {

    private PreferencesRepository preferencesRepository;
    private ProfileRepository profileRepository;
    private IllegibilityRepository illegibilityRepository;
    private YoloSocketWorkerRiderInterface socketWorker;


    public YoloSocketInteractor(PreferencesRepository preferencesRepository, ProfileRepository profileRepository, IllegibilityRepository illegibilityRepository) {
        this.preferencesRepository = preferencesRepository;
        this.profileRepository = profileRepository;
        this.illegibilityRepository = illegibilityRepository;
    }

    public Observable<YoloSocketWorkerRiderInterface> initSocketWorker() {
        // Each call replaces the field with a worker bound to the current profile id.
        socketWorker = YoloSocketWorker.getSharedInstance().initRider(profileRepository.getProfile().getId());
        return Observable.just(socketWorker);
    }

    public Observable<YoloSocketConnection.State> connect() {
        return socketWorker.connect();
    }

    public Observable<YoloSocketConnection.State> reconnectToRideNamespace(String rideId) {
        // The ride id is saved before connecting, so changeDestination and
        // TagsInteractor.getRideId see it.
        preferencesRepository.setRideId(rideId);
        return socketWorker.connect(rideId);
    }

    public Observable<YoloDriverLocationEventModel> subscribeDriverLocation() {
        return socketWorker.getDriverLocationObservable().subscribeOn(Schedulers.io());
    }

    public Observable<YoloRideRequestEventModel> subscribeRideRequest() {
        return socketWorker.getRideRequestObservable().subscribeOn(Schedulers.io());
    }

    public Observable<YoloInitiateRideRequestEventModel> subscribeInitiateRideRequest() {
        return socketWorker.getInitiateRideRequestObservable().subscribeOn(Schedulers.io());
    }

    public Observable<YoloRiderInRideDataEvent> subscribeInRideDataEvent() {
        return socketWorker.getInRideDataEventObservable().subscribeOn(Schedulers.io());
    }

    public Observable<YoloRideStatusEventModel> subscribeRideStatus() {
        return socketWorker.getRideStatusObservable().subscribeOn(Schedulers.io());
    }

    public Observable<YoloSocketNearbyDriversEventModel> subscribeNearbyDrivers() {
        return socketWorker.getNearbyDriversObservable().subscribeOn(Schedulers.io());
    }

    public void abortRideRequest(AbortRideModel abortRideModel) {
        socketWorker.abortRideRequest(abortRideModel.getRideId(),
                abortRideModel.getDriverId(),
                abortRideModel.isCancelFee(),
                new YoloLocationModel(abortRideModel.getLocation().getLongitude(),
                        abortRideModel.getLocation().getLatitude()),
                new YoloEtaModel(abortRideModel.getEtaModel().getDistance(),
                        abortRideModel.getEtaModel().getTime()));
    }

    public void cancelRideRequest(String rideId) {
        socketWorker.cancelRideRequest(rideId,
                new YoloLocationModel(0.0, 0.0));
    }

    public void requestRide(RequestRideModel requestRideModel) {
        socketWorker.initiateRideRequest(requestRideModel.getStart(),
                requestRideModel.getDestination(),
                requestRideModel.getDistance(),
                requestRideModel.getArrivalTime(),
                requestRideModel.getPrice(),
                requestRideModel.getVehicleTypeId(),
                requestRideModel.getCardId(),
                requestRideModel.getCityId(),
                requestRideModel.getRiderProfile(),
                requestRideModel.getRiderProfileId());
    }

    public Observable<CheckIllegibilityResponse> checkIllegibility() {
        String profileId = profileRepository.getProfile().getDefaultProfileId();
        // A missing default profile id is replaced with "NODATA", so the request always carries a
        // value.
        if (profileId == null)
            profileId = "NODATA";
        return illegibilityRepository.checkIllegibility(new CheckIllegibilityRequest(profileId));
    }

    public boolean isGlobalNamespace() {
        return socketWorker.isGlobalNamespace();
    }

    public void getNearbyDrivers(Location location) {
        // Longitude is passed before latitude here too. The map can ask before the worker exists.
        if (socketWorker != null) socketWorker.getNearbyDrivers(location.getLongitude(), location.getLatitude());
    }

    public void changeDestination(Place place) {
        // Uses the ride id last saved by reconnectToRideNamespace, with longitude before latitude.
        socketWorker.changeDestination(preferencesRepository.getRideId(), place.getTitle(), place.getLon(), place.getLat());
    }
}
