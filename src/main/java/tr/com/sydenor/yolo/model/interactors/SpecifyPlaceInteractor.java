/*
 * Finds places for the rider from three sources: a typed query sent to the proxy place-search
 * endpoint, places stored in the local repository, and reverse geocoding with the Android
 * Geocoder. Text typed by the user is pushed into a subject by onSearchQueryChange and consumed by
 * the stream from the public searchGooglePlaces. Search results carry only an id and text, so
 * getGooglePlace turns a chosen result into a place with coordinates. The last location kept in
 * preferences is sent with each search and feeds geocodeCurrentLocation.
 */
package tr.com.sydenor.yolo.model.interactors;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tr.com.sydenor.yolo.model.repositories.PlaceRepository;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.PlaceType;
import tr.com.sydenor.yolo.model.source.remote.api.GoogleApiInterface;
import tr.com.sydenor.yolo.model.source.remote.api.YoloProxyApiInterface;
import tr.com.sydenor.yolo.model.source.remote.data.google.GooglePlace;
import tr.com.sydenor.yolo.model.source.remote.data.google.GooglePlacePrediction;
import tr.com.sydenor.yolo.utils.Utils;

public class SpecifyPlaceInteractor {

    private PlaceRepository placeRepository;
    private PreferencesRepository preferencesRepository;
    private GoogleApiInterface googleApiInterface;
    private YoloProxyApiInterface yoloProxyApiInterface;
    private Geocoder geocoder;

    /**
     * A PublishSubject keeps no history, so queries pushed before searchGooglePlaces() is
     * subscribed are dropped.
     */
    private PublishSubject<String> searchQuery = PublishSubject.create();

    public SpecifyPlaceInteractor(GoogleApiInterface googleApiInterface, PlaceRepository placeRepository,
                                  Geocoder geocoder, PreferencesRepository preferencesRepository,
                                  YoloProxyApiInterface yoloProxyApiInterface) {
        this.googleApiInterface = googleApiInterface;
        this.placeRepository = placeRepository;
        this.yoloProxyApiInterface = yoloProxyApiInterface;
        this.geocoder = geocoder;
        this.preferencesRepository = preferencesRepository;
    }

    public void onSearchQueryChange(String query) {
        searchQuery.onNext(query);
    }

    public Observable<List<Place>> searchGooglePlaces() {
        // debounce waits until no new query arrives for one second and emits only the latest;
        // switchMap then drops the in-flight search for an older query when a newer one starts, so
        // stale results are discarded.
        return searchQuery
                .debounce(1000, TimeUnit.MILLISECONDS)
                .switchMap(this::searchGooglePlaces);
    }

    private Observable<List<Place>> searchGooglePlaces(String query) {

        Location location = preferencesRepository.getLastLocation();
        // Latitude goes before longitude here, the reverse of the order the socket calls use.
        String locationString = Utils.join(",", location.getLatitude(), location.getLongitude());

        return yoloProxyApiInterface.searchPlaces(locationString, query, 200000)
                .onErrorResumeNext(throwable -> {
                    return Observable.empty();
                })
                .map(result -> {
                    List<Place> places = new ArrayList<>();
                    // Each prediction becomes a place holding only the Google place id and its two
                    // text lines; coordinates come later from getGooglePlace.
                    for (GooglePlacePrediction prediction : result.getPredictions()) {
                        Place place = new Place();
                        place.setGooglePlaceId(prediction.getPlaceId());
                        place.setTitle(prediction.getMainText());
                        place.setSubTitle(prediction.getSecondaryText());
                        places.add(place);
                    }
                    return places;
                });
    }

    public Observable<List<Place>> searchRecentPlaces(String query) {
        return searchPlaces(query, PlaceType.RECENT);
    }

    private Observable<List<Place>> searchPlaces(String query, PlaceType... typeList) {
        return placeRepository.getPlaces(typeList)
                .map(places -> {
                    // With a non-empty query, the filter keeps places whose title or subtitle
                    // contains it, ignoring case; for example "air" keeps a place titled "Airport
                    // Road". An empty query returns the repository's list untouched.
                    if (!Utils.empty(query)) {
                        List<Place> filtered = new ArrayList<>();
                        for (Place place : places) {
                            if (place.getTitle().toLowerCase().contains(query.toLowerCase())
                                    || place.getSubTitle().toLowerCase().contains(query.toLowerCase())) {
                                filtered.add(place);
                            }
                        }
                        return filtered;
                    } else {
                        return places;
                    }
                });
    }

    private boolean containsPlaceType(PlaceType[] typeList, PlaceType type) {
        boolean contains = false;
        for (PlaceType placeType : typeList) {
            if (placeType == type) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    public Observable<Place> geocode(double lat, double lon) {
        return fromLocation(lat, lon, 1)
                .flatMap(addresses -> {
                    Place place = null;
                    // When the geocoder finds nothing, the stream completes empty instead of
                    // emitting a null place.
                    if (!Utils.empty(addresses)) {
                        Address address = addresses.get(0);
                        place = new Place();
                        // The first address line becomes the title; the coordinates are read from
                        // the address, not from the lat and lon passed in.
                        place.setTitle(address.getAddressLine(0));
                        place.setLat(address.getLatitude());
                        place.setLon(address.getLongitude());
                    }
                    return place != null ? Observable.just(place) : Observable.<Place>empty();
                });
    }

    private Observable<List<Address>> fromLocation(double lat, double lon, int maxResult) {
        // fromCallable defers the geocoder call until subscription and turns an exception it
        // throws, such as IOException, into a stream error; no scheduler is set, so it runs on the
        // subscribing thread.
        return Observable.fromCallable(() -> geocoder.getFromLocation(lat, lon, maxResult));
    }

    public Observable<Place> savePlace(Place place) {
        return Observable.fromCallable(() -> placeRepository.savePlace(place));
    }

    public Observable<List<Place>> getMyPlaces() {
        return placeRepository.getPlaces(PlaceType.getMyPlaceTypes());
    }

    public Observable<Place> geocodeCurrentLocation() {
        Location location = preferencesRepository.getLastLocation();
        // Without a stored location nothing is geocoded and the stream completes empty.
        if (location != null) {
            return geocode(location.getLatitude(), location.getLongitude());
        } else {
            return Observable.empty();
        }
    }

    public Observable<Place> getGooglePlace(String googlePlaceId) {
        return yoloProxyApiInterface.getPlace(googlePlaceId)
                .map(result -> {
                    // The formatted address becomes the title, so a place picked from search gets
                    // its full address here instead of its short main text.
                    GooglePlace googlePlace = result.getResult();
                    Place place = new Place();
                    place.setTitle(googlePlace.getFormattedAddress());
                    place.setLat(googlePlace.getLat());
                    place.setLon(googlePlace.getLon());
                    return place;
                });
    }
}
