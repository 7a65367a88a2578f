/*
 * A presenter hands the screen a single trip's data through showTrip.
 */
package tr.com.sydenor.yolo.presentation.trips.views;

import tr.com.sydenor.yolo.model.source.remote.data.trip.TripData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

/**
 * Details of one past trip.
 */
public interface TripDetailsView extends BaseMvpView {
    void showTrip(TripData trip);
}
