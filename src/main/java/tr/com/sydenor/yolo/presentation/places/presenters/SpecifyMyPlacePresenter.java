/*
 * Presenter for saving a place of the user's own, either as a typed place or as a location tag. On
 * attach it loads the place list and the ride history. After that, the map center, search rows or
 * geocode results set the held place, which savePlace renames and stores. Searching refetches the
 * history and filters it on the client by each ride's end place. editLocationTag and
 * addLocationTag work on a LocationTag passed in rather than on the held place. Both call
 * onSavePlace on success and hide errors whose code is 401.
 */
package tr.com.sydenor.yolo.presentation.places.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import tr.com.sydenor.yolo.model.interactors.LocationTagsInteractor;
import tr.com.sydenor.yolo.model.interactors.SearchHistoryInteractor;
import tr.com.sydenor.yolo.model.interactors.SpecifyPlaceInteractor;
import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.PlaceType;
import tr.com.sydenor.yolo.model.source.remote.data.history.HistoryRidesData;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.places.views.SpecifyMyPlaceView;
import tr.com.sydenor.yolo.utils.Utils;

public class SpecifyMyPlacePresenter extends BaseMvpPresenter<SpecifyMyPlaceView> {

    private SpecifyPlaceInteractor specifyPlaceInteractor;
    private LocationTagsInteractor locationTagsInteractor;
    private SearchHistoryInteractor searchHistoryInteractor;

    /**
     * Selection that savePlace works on. It stays null, and saving does nothing, until a place is
     * selected.
     */
    private Place place;

    public SpecifyMyPlacePresenter(SpecifyPlaceInteractor specifyPlaceInteractor, LocationTagsInteractor locationTagsInteractor, SearchHistoryInteractor searchHistoryInteractor) {
        this.specifyPlaceInteractor = specifyPlaceInteractor;
        this.locationTagsInteractor = locationTagsInteractor;
        this.searchHistoryInteractor = searchHistoryInteractor;
    }

    @Override
    public void attachView(SpecifyMyPlaceView mvpView) {
        super.attachView(mvpView);
        subscribe(false, specifyPlaceInteractor.searchGooglePlaces(),
                places -> getView().showGooglePlacesList(places));

        // The null query passes to getSearchHistory, which shows the list unfiltered when
        // Utils.empty accepts the query.
        getSearchHistory(null);
    }

    public void onMapCenterChanged(double lat, double lon) {
        subscribe(false, specifyPlaceInteractor.geocode(lat, lon),
                place -> {
                    onPlaceSelected(place, false);
                    getView().showPlace(place);
                });
    }

    public void searchPlaces(String query) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        specifyPlaceInteractor.onSearchQueryChange(query);
        // The interactor gets the query, then the history is fetched again and filtered by it.
        getSearchHistory(query);
    }

    public void onPlaceSelected(Place place, boolean fromSearchList) {
        // this happens when user try to select a place from searched places
        // so the place will be detail which we need to call the google place details
        if (fromSearchList) {
            // A row whose lat and lon are both exactly 0 counts as having no coordinates, so its
            // details are fetched by Google place id. For example, (0, 0) triggers the fetch,
            // while (41.0, 0) is stored as it is. Until the fetch emits, the field keeps its
            // previous place.
            if (place.getLat() == 0 && place.getLon() == 0) {
                subscribe(specifyPlaceInteractor.getGooglePlace(place.getGooglePlaceId()),
                        placeFromGoogle -> {
                            this.place = placeFromGoogle;
                            getView().placeDetailsReceived(this.place);
                        });
            } else {
                this.place = place;
            }
        } else {
            this.place = place;
        }
    }


    public void savePlace(PlaceType placeType, String title) {
        if (place != null) {
            // The old title must move to subtitle before the new title overwrites it. For example,
            // title "Main St 5" saved as "Home" ends with subtitle "Main St 5" and title "Home".
            // This changes the held object itself.
            place.setSubTitle(place.getTitle());
            place.setType(placeType);
            place.setTitle(title);
            subscribe(false, specifyPlaceInteractor.savePlace(place), place -> getView().onSavePlace());
        }
    }

    public void editLocationTag(LocationTag locationTag) {
        // Updates the tag identified by its own tag id. Loading shows on subscribe, and doOnEach
        // hides it on every notification, success or error.
        addSubscription(locationTagsInteractor.editLocationTag(locationTag.getTagId(), locationTag)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                if (isViewAttached())
                    getView().showLoading();
            })
            .doOnEach(tokenDataResponseData -> {
                if (isViewAttached())
                    getView().hideLoading();
            })
            .subscribe(locationTagDeleteResponse -> {
                // A response counts as saved only when its success part is non-null.
                if (locationTagDeleteResponse.getSuccess() != null && isViewAttached()) {
                    getView().onSavePlace();
                }
            }, throwable -> {
                // Errors whose code is 401 are passed over without a message.
                if (getErrorCode(throwable) != 401 && isViewAttached()) {
                    getView().showError(throwable.getMessage());
                }
            }));
    }

    public void addLocationTag(LocationTag locationTag) {
        // Same loading and 401 handling as editLocationTag, but for a new tag.
        addSubscription(locationTagsInteractor.addLocationTag(locationTag)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                if (isViewAttached())
                    getView().showLoading();
            })
            .doOnEach(tokenDataResponseData -> {
                if (isViewAttached())
                    getView().hideLoading();
            })
            .subscribe(locationTagDeleteResponse -> {
                if (locationTagDeleteResponse.getSuccess() != null) {
                    getView().onSavePlace();
                }
            }, throwable -> {
                if (getErrorCode(throwable) != 401) {
                    getView().showError(throwable.getMessage());
                }
            }));
    }

    public void getSearchHistory(String query) {
        // Always fetches the full history and filters it on the client. When the query is not
        // empty, a ride is kept if its end place contains the query, ignoring case; for example,
        // "air" keeps "Airport".
        addSubscription(searchHistoryInteractor.getSearchHistory()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                if (isViewAttached())
                    getView().showLoading();
            })
            .doOnEach(tokenDataResponseData -> {
                if (isViewAttached())
                    getView().hideLoading();
            })
            .subscribe(historyRidesResponse -> {
                if (historyRidesResponse.getSuccess() != null && isViewAttached()) {
                    if (!Utils.empty(query)) {
                        List<HistoryRidesData> filteredHistory = new ArrayList<>();
                        for (HistoryRidesData historyRide : historyRidesResponse.getSuccess().getData()) {
                            if (historyRide.getRideEnd().getPlace().toLowerCase().contains(query.toLowerCase())) {
                                filteredHistory.add(historyRide);
                            }
                        }
                        getView().showHistoryRides(filteredHistory);
                    } else {
                        getView().showHistoryRides(historyRidesResponse.getSuccess().getData());
                    }
                }
            }, throwable -> {
                // On failure the view gets an empty list instead of an error message.
                if (isViewAttached()) {
                    getView().showHistoryRides(new ArrayList<>());
                }
            }));
    }

}
