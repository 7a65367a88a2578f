/*
 * Fetches a trip estimate from restApiInterface, picking the endpoint by whether the trip is
 * scheduled for later. No local state is read or written.
 */
package tr.com.sydenor.yolo.model.interactors;

import io.reactivex.Observable;

import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.source.local.data.LocationForEstimate;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.model.source.remote.data.estimate.EstimateResponse;

public class EstimateInteractor {

    private PreferencesRepository preferencesRepository;
    private RestApiInterface restApiInterface;

    public EstimateInteractor(PreferencesRepository preferencesRepository,
                              RestApiInterface restApiInterface) {
        this.preferencesRepository = preferencesRepository;
        this.restApiInterface = restApiInterface;
    }

    /**
     * Calls getFutureEstimate for a future trip and getInstantEstimate otherwise, with the location
     * as given; nothing is added locally.
     */
    public Observable<EstimateResponse> getEstimate(LocationForEstimate locationForEstimate, boolean isFutureTrip) {
        // No subscribeOn or other scheduler is applied here, so the caller decides where the
        // request runs and observes it.
        return isFutureTrip ? restApiInterface.getFutureEstimate(locationForEstimate) : restApiInterface.getInstantEstimate(locationForEstimate);
    }

}
