/*
 * Binds the base presenter to TripDetailsView and adds no state or calls of its own.
 */
package tr.com.sydenor.yolo.presentation.trips.presenters;

import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.trips.views.TripDetailsView;

public class TripDetailsPresenter extends BaseMvpPresenter<TripDetailsView> {
}
