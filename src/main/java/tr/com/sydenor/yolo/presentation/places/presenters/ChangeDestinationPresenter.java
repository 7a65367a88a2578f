/*
 * Presenter for choosing a new destination. On attach it asks the interactor for recent places and
 * for the place list, and pushes both to the view. Moving the map reverse-geocodes its center into
 * a place, which becomes the selection and is shown. Searching requests recent places again with
 * the query. The held place is shared by onMapCenterChanged, onPlaceSelected and done, and done
 * sends it to the view, first swapping in the fetched details when it has a Google place id.
 */
package tr.com.sydenor.yolo.presentation.places.presenters;

import tr.com.sydenor.yolo.model.interactors.SpecifyPlaceInteractor;
import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.places.views.ChangeDestinationView;

public class ChangeDestinationPresenter extends BaseMvpPresenter<ChangeDestinationView> {

    private SpecifyPlaceInteractor specifyPlaceInteractor;

    /**
     * Current selection. It is null until a geocode result or onPlaceSelected sets it, and done
     * does nothing while it is null.
     */
    private Place place;

    public ChangeDestinationPresenter(SpecifyPlaceInteractor specifyPlaceInteractor) {
        this.specifyPlaceInteractor = specifyPlaceInteractor;
    }

    @Override
    public void attachView(ChangeDestinationView mvpView) {
        super.attachView(mvpView);
        subscribe(false, specifyPlaceInteractor.searchRecentPlaces(""),
                places -> getView().showRecentPlaces(places));
        subscribe(false, specifyPlaceInteractor.searchGooglePlaces(),
                places -> getView().showGooglePlaces(places));

    }

    public void onMapCenterChanged(double lat, double lon) {
        subscribe(false, specifyPlaceInteractor.geocode(lat, lon),
                place -> {
                    onPlaceSelected(place);
                    getView().showPlace(place);
                });
    }

    public void searchPlaces(String query) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The interactor gets the query first, then recent places are requested again with the
        // same query; the place list from attachView is not re-subscribed here.
        specifyPlaceInteractor.onSearchQueryChange(query);
        subscribe(false, specifyPlaceInteractor.searchRecentPlaces(query),
                places -> getView().showRecentPlaces(places));

    }

    public void onPlaceSelected(Place place) {
        this.place = place;
    }

    public void done() {
        if (place != null) {
            // A place with a Google place id is replaced by its fetched details before sending.
            // The lambda parameter shadows the field, so the assignment stores the fetched place.
            if (place.getGooglePlaceId() != null)
                subscribe(true, specifyPlaceInteractor.getGooglePlace(place.getGooglePlaceId()),
                        place -> {
                            this.place = place;
                            getView().sendChangeDestinationAction(place);
                        });
            else getView().sendChangeDestinationAction(place);
        }
    }
}
