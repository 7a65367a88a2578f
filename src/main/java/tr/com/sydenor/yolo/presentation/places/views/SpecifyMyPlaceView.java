/*
 * Callbacks a presenter uses to give a place-saving screen a place, past rides, search-result
 * places, fetched place details and a signal when saving is done.
 */
package tr.com.sydenor.yolo.presentation.places.views;

import java.util.List;

import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.remote.data.history.HistoryRidesData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface SpecifyMyPlaceView extends BaseMvpView {

  void showPlace(Place place);

  void showHistoryRides(List<HistoryRidesData> historyRidesDataList);

  void showGooglePlacesList(List<Place> places);

  void placeDetailsReceived(Place place);

  void onSavePlace();
}
