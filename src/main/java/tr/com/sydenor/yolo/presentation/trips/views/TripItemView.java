package tr.com.sydenor.yolo.presentation.trips.views;

import tr.com.sydenor.yolo.model.source.remote.data.GoogleDirection;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

/**
 * One trip drawn on a map; receives the route between the trip's two ends.
 */
public interface TripItemView extends BaseMvpView {
    void showDirection(GoogleDirection direction);
}
