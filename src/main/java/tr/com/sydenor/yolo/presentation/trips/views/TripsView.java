package tr.com.sydenor.yolo.presentation.trips.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

/**
 * Host of the past and upcoming trip tabs; it needs only the loading and error calls.
 */
public interface TripsView extends BaseMvpView {
}
