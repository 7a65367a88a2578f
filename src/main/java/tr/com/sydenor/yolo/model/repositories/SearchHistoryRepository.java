/*
 * Fetches search history from the REST API as a HistoryRidesResponse, subscribed on RxJava's IO
 * scheduler. No observeOn is applied, so callers must move to the main thread before touching
 * views.
 */
package tr.com.sydenor.yolo.model.repositories;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.model.source.remote.data.history.HistoryRidesResponse;

public class SearchHistoryRepository {

    private RestApiInterface restApiInterface;

    public SearchHistoryRepository(RestApiInterface restApiInterface) {
        this.restApiInterface = restApiInterface;
    }

    public Observable<HistoryRidesResponse> getSearchHistory() {
        return restApiInterface.getSearchHistory().subscribeOn(Schedulers.io());
    }

}
