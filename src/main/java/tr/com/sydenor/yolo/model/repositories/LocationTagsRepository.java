/*
 * Provides the list, add, edit and delete calls for location tags against RestApiInterface. Every
 * call returns a LocationTagsResponse stream subscribed on the IO scheduler, and no tag list is
 * kept here.
 */
package tr.com.sydenor.yolo.model.repositories;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTagsResponse;

public class LocationTagsRepository {

  private RestApiInterface restApiInterface;

  public LocationTagsRepository(RestApiInterface restApiInterface) {
    this.restApiInterface = restApiInterface;
  }

  public Observable<LocationTagsResponse> getLocationTags() {
    return restApiInterface.getLocationTags()
        .subscribeOn(Schedulers.io());
  }

  /**
   * Delete and edit also answer with a LocationTagsResponse rather than ResponseData, so their
   * result can be read the same way as a fetch.
   */
  public Observable<LocationTagsResponse> deleteLocationTag(String id) {
    return restApiInterface.deleteLocationTag(id)
        .subscribeOn(Schedulers.io());
  }

  /**
   * The id picks the tag to change, and the LocationTag body carries its new values.
   */
  public Observable<LocationTagsResponse> editLocationTag(String id, LocationTag locationTagRequest) {
    return restApiInterface.editLocationTag(id, locationTagRequest)
        .subscribeOn(Schedulers.io());
  }

  public Observable<LocationTagsResponse> addLocationTag(LocationTag locationTagRequest) {
    return restApiInterface.addLocationTag(locationTagRequest)
        .subscribeOn(Schedulers.io());
  }
}
