/*
 * Binds the base presenter to TripsView and stores the given TripsInteractor. It defines no calls
 * that use it, so it adds no behaviour beyond the base presenter.
 */
package tr.com.sydenor.yolo.presentation.trips.presenters;

import tr.com.sydenor.yolo.model.interactors.TripsInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.trips.views.TripsView;

public class TripsPresenter extends BaseMvpPresenter<TripsView> {

    private TripsInteractor tripsInteractor;

    public TripsPresenter(TripsInteractor tripsInteractor){
        this.tripsInteractor = tripsInteractor;

    }
}
