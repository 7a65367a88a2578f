/*
 * Presenter for choosing a trip's start and end before moving on. On attach it geocodes the
 * current location as the start, then loads the place list, the location tags and the ride
 * history. Map moves and location tags are geocoded only for display, and the view reports its
 * choices back through onStartPlaceSelected and onEndPlaceSelected. done needs both places and
 * builds a Trip from them. The start is resolved by Google place id when it is selected, while the
 * end is resolved inside done.
 */
package tr.com.sydenor.yolo.presentation.places.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import tr.com.sydenor.yolo.model.interactors.LocationTagsInteractor;
import tr.com.sydenor.yolo.model.interactors.SearchHistoryInteractor;
import tr.com.sydenor.yolo.model.interactors.SpecifyPlaceInteractor;
import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.Trip;
import tr.com.sydenor.yolo.model.source.remote.data.history.HistoryRidesData;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.places.views.SpecifyStartEndPlaceView;
import tr.com.sydenor.yolo.utils.Utils;

public class SpecifyStartEndPlacePresenter extends BaseMvpPresenter<SpecifyStartEndPlaceView> {

    /**
     * Upper bound on how many location tags reach the view.
     */
    private static final int MAX_TAGS_COUNT = 3;

    private SpecifyPlaceInteractor specifyPlaceInteractor;
    private SearchHistoryInteractor searchHistoryInteractor;
    private LocationTagsInteractor locationTagsInteractor;

    /**
     * Both ends stay null until selected, and done does nothing until both are set.
     */
    private Place startPlace;
    private Place endPlace;

    public SpecifyStartEndPlacePresenter(SpecifyPlaceInteractor specifyPlaceInteractor, SearchHistoryInteractor searchHistoryInteractor, LocationTagsInteractor locationTagsInteractor) {
        this.specifyPlaceInteractor = specifyPlaceInteractor;
        this.searchHistoryInteractor = searchHistoryInteractor;
        this.locationTagsInteractor = locationTagsInteractor;
    }

    @Override
    public void attachView(SpecifyStartEndPlaceView mvpView) {
        super.attachView(mvpView);

        // The geocoded current location becomes the start selection, as well as being shown.
        subscribe(false, specifyPlaceInteractor.geocodeCurrentLocation(),
                place -> {
                    onStartPlaceSelected(place);
                    getView().showStartPlace(place);
                });
        subscribe(false, specifyPlaceInteractor.searchGooglePlaces(),
                places -> getView().showGooglePlacesList(places));

        getLocationTags();
        getSearchHistory(null);
    }

    public void onMapCenterChanged(double lat, double lon) {
        // Unlike the other place presenters, the map center is only shown here; the view must call
        // a selection method to change either end.
        subscribe(false, specifyPlaceInteractor.geocode(lat, lon),
                place -> getView().showSpecifiedPlace(place));
    }

    public void geocodeLocationTag(Place locationTagPlace, boolean isStart) {
        // Re-geocodes the tag's coordinates, and isStart tells the view which end the result is
        // for.
        subscribe(false, specifyPlaceInteractor.geocode(locationTagPlace.getLat(), locationTagPlace.getLon()),
                place -> getView().locationTagGeocoded(place, isStart));
    }

    public void searchPlaces(String query) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Only the interactor is told about the query; the history is not refetched or filtered
        // here.
        specifyPlaceInteractor.onSearchQueryChange(query);

    }

    public void onStartPlaceSelected(Place startPlace) {
        // A null place, or one without a Google place id, is stored directly. Otherwise the
        // fetched details replace it, and the previous start stays until that fetch emits.
        if (startPlace == null || startPlace.getGooglePlaceId() == null) {
            this.startPlace = startPlace;
        } else
            subscribe(true, specifyPlaceInteractor.getGooglePlace(startPlace.getGooglePlaceId()),
                    place -> this.startPlace = place);
    }

    public void onEndPlaceSelected(Place place) {
        this.endPlace = place;
    }

    public void done() {
        // The end is refreshed from its Google details when it has an id. The start is used as
        // stored, because any id it had was resolved in onStartPlaceSelected.
        if (startPlace != null && endPlace != null) {
            if (endPlace.getGooglePlaceId() != null)
                subscribe(true, specifyPlaceInteractor.getGooglePlace(endPlace.getGooglePlaceId()),
                        place -> {
                            this.endPlace = place;
                            getView().showNextView(new Trip(startPlace, endPlace));
                        });
            else getView().showNextView(new Trip(startPlace, endPlace));
        }
    }

    public void getSearchHistory(String query) {
        // Same client-side filter as in the other presenter: a non-empty query keeps only rides
        // whose end place contains it, ignoring case, and errors show an empty list.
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
                if (isViewAttached()) {
                    getView().showHistoryRides(new ArrayList<>());
                }
            }));
    }

    public void getLocationTags() {
        addSubscription(locationTagsInteractor.getLocationTags()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                if (isViewAttached())
                    getView().showLoading();
            })
            .doOnEach(tokenDataResponseData -> {
                if (isViewAttached())
                    getView().hideLoading();
            })
            .subscribe(locationTagsResponse -> {
                if (locationTagsResponse.getSuccess() != null && isViewAttached()) {
                    List<LocationTag> tags = locationTagsResponse.getSuccess().getData();
                    // The min keeps subList in range; for example, 5 tags give subList(0, 3) and 2
                    // tags give subList(0, 2).
                    getView().showLocationTags(tags.subList(0, Math.min(MAX_TAGS_COUNT, tags.size())));
                }
            }, throwable -> {
                // Errors whose code is 401 show no message; the others are shown only while the
                // view is attached.
                if (getErrorCode(throwable) != 401) {
                    if (isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }
            }));
    }
}
