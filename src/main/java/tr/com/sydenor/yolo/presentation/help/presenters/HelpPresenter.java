package tr.com.sydenor.yolo.presentation.help.presenters;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.PolyUtil;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import tr.com.sydenor.yolo.model.source.local.data.Trip;
import tr.com.sydenor.yolo.model.source.remote.api.GoogleApiInterface;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.help.views.HelpView;
import tr.com.sydenor.yolo.utils.Utils;

/**
 * Supplies a trip and its route geometry to the help screen.
 */
public class HelpPresenter extends BaseMvpPresenter<HelpView> {

    private GoogleApiInterface googleApiInterface;

    public HelpPresenter(GoogleApiInterface googleApiInterface) {
        this.googleApiInterface = googleApiInterface;
    }



    /**
     * Emits one fixed Trip to the view after a one-second timer.
     */
    public void loadData() {
        subscribe(Observable.timer(1, TimeUnit.SECONDS), aLong ->
                getView().showTrip(
                        new Trip(
                                "0",
                                "11/05/18 at 11:00", "Audi A8", "$35",
                                "",
                                55.65,
                                37.53,
                                55.66,
                                37.62,
                                "Primorskiy prospekt 50, Saint Petersburg",
                                "Nevskiy pr. 332, Saint Petersburg",
                                "Sergey",
                                4.56f
                        )
                )
        );
    }


    public void getTripDirection(Trip trip) {
        // Origin and destination are sent as "lat,lng" strings, e.g. "55.65,37.53".
        String origin = Utils.join(",", String.valueOf(trip.getLatitudeFrom()), String.valueOf(trip.getLongitudeFrom()));
        String destination = Utils.join(",", String.valueOf(trip.getLatitudeTo()), String.valueOf(trip.getLongitudeTo()));

        subscribe(googleApiInterface
                        .getDirection(origin, destination)
                        .doOnNext(direction -> {
                            // A missing start or end falls back to the trip's own coordinates.
                            if (direction.getStartLocation()==null)
                                direction.setStartLocation(
                                        new LatLng(trip.getLatitudeFrom(),trip.getLongitudeFrom()));
                            if (direction.getEndLocation()==null)
                                direction.setEndLocation(
                                        new LatLng(trip.getLatitudeTo(),trip.getLongitudeTo()));
                            // This must stay after both fallbacks, so the bounds are built from
                            // locations that are already set.
                            if (direction.getBounds()==null )
                                direction.setBounds(new LatLngBounds(
                                        direction.getStartLocation(),
                                        direction.getEndLocation()));
                            // Decodes the encoded polyline into points before the view draws it,
                            // because doOnNext runs ahead of showDirection.
                            direction.setDecodedPoints(PolyUtil.decode(direction.getPoints()));
                        }),
                direction -> getView().showDirection(direction)
        );
    }
}
