/*
 * Exposes past ride searches by handing the call to the search history repository unchanged; the
 * history rides response comes back with no scheduling or filtering applied here.
 */
package tr.com.sydenor.yolo.model.interactors;

import io.reactivex.Observable;

import tr.com.sydenor.yolo.model.repositories.SearchHistoryRepository;
import tr.com.sydenor.yolo.model.source.remote.data.history.HistoryRidesResponse;

public class SearchHistoryInteractor {

    private SearchHistoryRepository searchHistoryRepository;

    public SearchHistoryInteractor(SearchHistoryRepository searchHistoryRepository) {
        this.searchHistoryRepository = searchHistoryRepository;
    }

    public Observable<HistoryRidesResponse> getSearchHistory() {
        return searchHistoryRepository.getSearchHistory();
    }
}
