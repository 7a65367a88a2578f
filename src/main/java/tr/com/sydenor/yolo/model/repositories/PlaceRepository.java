/*
 * Gives access to stored places by delegating to PlaceLocalDataSource, with no network source and
 * no scheduler switching.
 */
package tr.com.sydenor.yolo.model.repositories;

import io.reactivex.Observable;

import java.util.List;

import tr.com.sydenor.yolo.model.source.local.PlaceLocalDataSource;
import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.PlaceType;

public class PlaceRepository {

  private PlaceLocalDataSource placeLocalDataSource;

  public PlaceRepository(PlaceLocalDataSource placeLocalDataSource) {
    this.placeLocalDataSource = placeLocalDataSource;
  }

  /**
   * When no types are passed, the varargs array is empty rather than null; the local source
   * decides what that selects.
   */
  public Observable<List<Place>> getPlaces(PlaceType... types) {
    return placeLocalDataSource.getPlaces(types);
  }

  public Place savePlace(Place place){
    return placeLocalDataSource.savePlace(place);
  }
}
