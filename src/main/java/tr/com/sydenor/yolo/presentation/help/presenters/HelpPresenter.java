/*
 * Gives the help screen a summary of the first past trip the trips interactor returns and, on
 * request, a route for a trip. loadData converts the raw TripData into a display Trip with its
 * date, car name and price formatted. getTripDirection asks the directions API for a route between
 * that Trip's two points. It fills in any missing endpoints or bounds and decodes the polyline
 * before handing the result to the view.
 */
package tr.com.sydenor.yolo.presentation.help.presenters;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.PolyUtil;

import java.text.DecimalFormat;

import tr.com.sydenor.yolo.model.interactors.TripsInteractor;
import tr.com.sydenor.yolo.model.source.local.data.Trip;
import tr.com.sydenor.yolo.model.source.remote.api.GoogleApiInterface;
import tr.com.sydenor.yolo.model.source.remote.data.trip.TripData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.help.views.HelpView;
import tr.com.sydenor.yolo.utils.DateUtils;
import tr.com.sydenor.yolo.utils.Utils;

/**
 * Supplies the rider's last trip and its route geometry to the help screen.
 */
public class HelpPresenter extends BaseMvpPresenter<HelpView> {

    private GoogleApiInterface googleApiInterface;
    private TripsInteractor tripsInteractor;

    public HelpPresenter(GoogleApiInterface googleApiInterface, TripsInteractor tripsInteractor) {
        this.googleApiInterface = googleApiInterface;
        this.tripsInteractor = tripsInteractor;
    }



    /**
     * Shows the rider's most recent past trip, the first that the trips screen lists, with its
     * date, car and price as that list shows them. A rider with no past trip is shown none.
     */
    public void loadData() {
        subscribe(tripsInteractor.getPastTrips(), tripsResponse -> {
            // Nothing is shown when the response has no success part or its data list is empty.
            if (tripsResponse.getSuccess() != null && !Utils.empty(tripsResponse.getSuccess().getData())) {
                TripData trip = tripsResponse.getSuccess().getData().get(0);
                // Both ends come as [longitude, latitude].
                Double[] from = trip.getStartLocation().getLocation();
                Double[] to = trip.getEndLocation().getLocation();
                // The first argument is null, and each point is reordered to put latitude first. A
                // stored [29.0, 41.0] becomes latitude 41.0 and longitude 29.0.
                getView().showTrip(new Trip(
                        null,
                        DateUtils.formatDate(trip.getTripDate()),
                        trip.getCar().getMake() + " " + trip.getCar().getModel(),
                        String.format("₺%s", new DecimalFormat("##.##").format(trip.getGrandTotal())),
                        trip.getStatus(),
                        from[1],
                        from[0],
                        to[1],
                        to[0],
                        trip.getStartLocation().getPlace(),
                        trip.getEndLocation().getPlace(),
                        trip.getDriver().getFname(),
                        trip.getRating()));
            }
        });
    }


    /**
     * The origin and destination strings put latitude before longitude, joined with ",".
     */
    public void getTripDirection(Trip trip) {
        String origin = Utils.join(",", String.valueOf(trip.getLatitudeFrom()), String.valueOf(trip.getLongitudeFrom()));
        String destination = Utils.join(",", String.valueOf(trip.getLatitudeTo()), String.valueOf(trip.getLongitudeTo()));

        subscribe(googleApiInterface
                        .getDirection(origin, destination)
                        .doOnNext(direction -> {
                            if (direction.getStartLocation()==null)
                                direction.setStartLocation(
                                        new LatLng(trip.getLatitudeFrom(),trip.getLongitudeFrom()));
                            if (direction.getEndLocation()==null)
                                direction.setEndLocation(
                                        new LatLng(trip.getLatitudeTo(),trip.getLongitudeTo()));
                            // Missing bounds are built only from the two endpoints, which the two
                            // checks above guarantee are set by now.
                            if (direction.getBounds()==null )
                                direction.setBounds(new LatLngBounds.Builder()
                                        .include(direction.getStartLocation())
                                        .include(direction.getEndLocation()).build());
                            // Decoding happens in doOnNext, before the subscriber runs, so
                            // showDirection receives the route already as a list of LatLng points.
                            direction.setDecodedPoints(PolyUtil.decode(direction.getPoints()));
                        }),
                direction -> getView().showDirection(direction)
        );
    }
}
