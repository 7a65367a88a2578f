package tr.com.sydenor.yolo.presentation.trips.views;

import java.util.List;

import tr.com.sydenor.yolo.model.source.remote.data.trip.FutureTripData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

/**
 * List of the rider's upcoming trips; futureTripCanceled reports a successful cancel without data.
 */
public interface FutureTripListView extends BaseMvpView {
    void showFutureTrips(List<FutureTripData> futureTrips);
    void futureTripCanceled();
}
