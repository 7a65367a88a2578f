/*
 * Callbacks a presenter uses to hand a change-destination screen one place, recent and
 * search-result place lists, and the chosen destination.
 */
package tr.com.sydenor.yolo.presentation.places.views;

import java.util.List;

import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface ChangeDestinationView extends BaseMvpView {

  void showPlace(Place place);

  void showRecentPlaces(List<Place> placeList);

  void showGooglePlaces(List<Place> placeList);

  void sendChangeDestinationAction(Place place);
}
