/*
 * Offers the same place autocomplete, directions and place details queries, but against another
 * base URL whose paths lack the maps/api prefix. Each method returns an RxJava Observable that
 * runs its request when subscribed.
 */
package tr.com.sydenor.yolo.model.source.remote.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import tr.com.sydenor.yolo.model.source.remote.data.GoogleDirection;
import tr.com.sydenor.yolo.model.source.remote.data.google.GooglePlacePredictionResult;
import tr.com.sydenor.yolo.model.source.remote.data.google.GooglePlaceResult;

public interface YoloProxyApiInterface {

    @GET("place/autocomplete/json")
    Observable<GooglePlacePredictionResult> searchPlaces(
            @Query("location") String location,
            @Query("input") String input,
            @Query("radius") int radius);

    /**
     * Unlike the other directions call, this one adds a language query, and a null value leaves it
     * out of the URL.
     */
    @GET("directions/json")
    Observable<GoogleDirection> getDirection(
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("language") String language);

    @GET("place/details/json")
    Observable<GooglePlaceResult> getPlace(
            @Query("placeid") String placeId);

}
