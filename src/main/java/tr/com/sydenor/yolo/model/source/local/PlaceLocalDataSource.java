/*
 * Reads and writes saved places through the Room DAO, exposing reads as Observables.
 */
package tr.com.sydenor.yolo.model.source.local;

import io.reactivex.Observable;

import java.util.List;

import tr.com.sydenor.yolo.model.source.local.dao.PlaceDao;
import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.PlaceType;

public class PlaceLocalDataSource {

    private PlaceDao placeDao;

    public PlaceLocalDataSource(PlaceDao placeDao) {
        this.placeDao = placeDao;
    }

    public Observable<List<Place>> getPlaces(PlaceType... placeTypes) {
        return placeDao.getPlaces(placeTypes).toObservable();
    }

    /**
     * Writes on the caller's thread, which Room rejects on the main thread because the builder
     * does not allow main-thread queries. It returns the same object for chaining.
     */
    public Place savePlace(Place place) {
        placeDao.save(place);
        return place;
    }

}
