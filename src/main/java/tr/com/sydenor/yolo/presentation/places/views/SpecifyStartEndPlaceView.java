/*
 * Callbacks a presenter uses to drive a start and end place picker: location tags and their
 * geocoded places, the start place, past rides, search results, a specified place and the trip to
 * open next.
 */
package tr.com.sydenor.yolo.presentation.places.views;

import java.util.List;

import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.Trip;
import tr.com.sydenor.yolo.model.source.remote.data.history.HistoryRidesData;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface SpecifyStartEndPlaceView extends BaseMvpView {

  /**
   * isStart tells the view whether the geocoded tag fills the start point or the end point.
   */
  void locationTagGeocoded(Place place, boolean isStart);

  void showLocationTags(List<LocationTag> locationTags);

  void showStartPlace(Place place);

  void showHistoryRides(List<HistoryRidesData> historyRidesDataList);

  void showGooglePlacesList(List<Place> places);

  void showSpecifiedPlace(Place place);

  void showNextView(Trip trip);
}
