/*
 * A presenter passes the loaded past trips to the screen through showPastTrips.
 */
package tr.com.sydenor.yolo.presentation.trips.views;

import java.util.List;

import tr.com.sydenor.yolo.model.source.remote.data.trip.TripData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

/**
 * List of the rider's past trips.
 */
public interface PastTripListView extends BaseMvpView {
    void showPastTrips(List<TripData> trips);
}
