/*
 * Declares Retrofit calls for place autocomplete, directions and place details. Each relative path
 * resolves against the configured base URL, and each method returns an RxJava Observable that
 * performs its request when subscribed.
 */
package tr.com.sydenor.yolo.model.source.remote.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import tr.com.sydenor.yolo.model.source.remote.data.GoogleDirection;
import tr.com.sydenor.yolo.model.source.remote.data.google.GooglePlacePredictionResult;
import tr.com.sydenor.yolo.model.source.remote.data.google.GooglePlaceResult;

public interface GoogleApiInterface {

    /**
     * radius is a primitive int, so it is always sent, while a null location or input String makes
     * Retrofit leave that query parameter out.
     */
    @GET("maps/api/place/autocomplete/json")
    Observable<GooglePlacePredictionResult> searchPlaces(
            @Query("location") String location,
            @Query("input") String input,
            @Query("radius") int radius);

    @GET("maps/api/directions/json")
    Observable<GoogleDirection> getDirection(
            @Query("origin") String origin,
            @Query("destination") String destination);

    @GET("maps/api/place/details/json")
    Observable<GooglePlaceResult> getPlace(
            @Query("placeid") String placeId);
}
