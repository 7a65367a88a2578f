/*
 * Fetches a route between a trip's start and end points and passes it to TripItemView for display
 * on a map. The trip's coordinates become origin and destination strings. The returned direction
 * is completed and its polyline decoded in doOnNext, then the subscriber hands it to
 * showDirection.
 */
package tr.com.sydenor.yolo.presentation.trips.presenters;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.PolyUtil;

import tr.com.sydenor.yolo.model.source.local.data.Trip;
import tr.com.sydenor.yolo.model.source.remote.api.GoogleApiInterface;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.trips.views.TripItemView;
import tr.com.sydenor.yolo.utils.Utils;

public class TripItemPresenter extends BaseMvpPresenter<TripItemView> {
    private GoogleApiInterface googleApiInterface;

    public TripItemPresenter(GoogleApiInterface googleApiInterface) {
        this.googleApiInterface = googleApiInterface;
    }

    public void getTripDirection(Trip trip) {
        // Each endpoint's latitude and longitude are turned into strings and passed to Utils.join
        // with a comma separator; latitude 41.0 and longitude 29.0 give the parts "41.0" and
        // "29.0".
        String origin = Utils.join(",", String.valueOf(trip.getLatitudeFrom()), String.valueOf(trip.getLongitudeFrom()));
        String destination = Utils.join(",", String.valueOf(trip.getLatitudeTo()), String.valueOf(trip.getLongitudeTo()));
        subscribe(
                (googleApiInterface.getDirection(origin, destination)).doOnNext(direction -> {
                            // Missing endpoints fall back to the trip's own coordinates. This has
                            // to happen before the bounds step, which is built from them.
                            if (direction.getStartLocation() == null)
                                direction.setStartLocation(new LatLng(trip.getLatitudeFrom(), trip.getLongitudeFrom()));
                            if (direction.getEndLocation() == null)
                                direction.setEndLocation(new LatLng(trip.getLatitudeTo(), trip.getLongitudeTo()));
                            // A missing bounds box is built to just enclose the two endpoints,
                            // which are non-null by this point.
                            if (direction.getBounds() == null)
                                direction.setBounds(new LatLngBounds.Builder().include(direction.getStartLocation()).include(direction.getEndLocation()).build());
                            // PolyUtil.decode turns the encoded polyline string from getPoints
                            // into a list of LatLng points.
                            direction.setDecodedPoints(PolyUtil.decode(direction.getPoints()));
                        }
                ), (direction) -> {
                    getView().showDirection(direction);
                }
        );

    }
}
