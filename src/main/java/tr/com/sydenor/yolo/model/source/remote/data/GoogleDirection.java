/*
 * Holds a Google Directions response and reads summary values from the first route and that
 * route's first leg only. Getters that return coordinates or bounds build new LatLng objects from
 * the raw JSON coordinates. When `routes` is empty, or the needed coordinate block is null, they
 * fall back to the `bounds`, `startLocation` and `endLocation` fields filled through the setters.
 * `decodedPoints` is never derived here: callers store it with `setDecodedPoints`, and `getPoints`
 * returns the still-encoded polyline string.
 */
package tr.com.sydenor.yolo.model.source.remote.data;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import tr.com.sydenor.yolo.utils.DateUtils;
import tr.com.sydenor.yolo.utils.Utils;

public class GoogleDirection {

    /**
     * Fallback returned by `getBounds` when there are no routes or the first route carries no
     * bounds.
     */
    private LatLngBounds bounds;

    /**
     * Fallback for `getStartLocation`, used only when no first-leg start coordinate is available.
     */
    private LatLng startLocation;

    private LatLng endLocation;

    /**
     * Decoded path points, set and read only through the accessor pair, independent of
     * `getPoints`.
     */
    private List<LatLng> decodedPoints;

    /**
     * Raw routes from the response; every getter reads only index 0.
     */
    private List<Route> routes;

    /**
     * Builds a fresh LatLngBounds from the first route's southwest and northeast corners, with
     * southwest first as the LatLngBounds constructor expects.
     */
    public LatLngBounds getBounds() {
        if (!Utils.empty(routes)) {
            Bounds bounds = routes.get(0).bounds;

            if (bounds != null)
                return new LatLngBounds(new LatLng(bounds.southwest.lat, bounds.southwest.lng), new LatLng(bounds.northeast.lat, bounds.northeast.lng));
        }

        return bounds;
    }

    /**
     * Returns the encoded overview polyline of the first route, or "" when there are no routes.
     */
    public String getPoints() {
        return !Utils.empty(routes) ? routes.get(0).overview_polyline.points : "";
    }

    /**
     * Returns the first leg's duration object, or null when there are no routes; `getArrivalTime`
     * reads its value.
     */
    public Duration getDuration() {
        return !Utils.empty(routes) ? routes.get(0).legs.get(0).duration : null;
    }

    public Distance getDistance() {
        return !Utils.empty(routes) ? routes.get(0).legs.get(0).distance : null;
    }

    public String getEndAddress() {
        return !Utils.empty(routes) ? routes.get(0).legs.get(0).end_address : "";
    }

    /**
     * Converts the first leg's end coordinate into a new LatLng, otherwise falls back to the
     * stored `endLocation`.
     */
    public LatLng getEndLocation() {
        if (!Utils.empty(routes)) {
            Coordinate coordinate = routes.get(0).legs.get(0).end_location;

            if (coordinate != null)
                return new LatLng(coordinate.lat, coordinate.lng);
        }

        return endLocation;
    }

    public LatLng getStartLocation() {
        if (!Utils.empty(routes)) {
            Coordinate coordinate = routes.get(0).legs.get(0).start_location;

            if (coordinate != null)
                return new LatLng(coordinate.lat, coordinate.lng);
        }

        return startLocation;
    }

    /**
     * Computes the current clock time plus the first leg's duration value passed through
     * `DateUtils.convertMinToMillis`, then formats the result. Because it reads the current time,
     * each call can return a later time; it returns "" when there are no routes.
     */
    public String getArrivalTime() {
        String arrivalTime = "";

        if (!Utils.empty(routes)) {

            long arrivalTimeWithMillis = System.currentTimeMillis() + DateUtils.convertMinToMillis(routes.get(0).legs.get(0).duration.getValue());

            arrivalTime = DateUtils.formatDateArrivalTime(arrivalTimeWithMillis);

        }

        return arrivalTime;
    }

    public List<LatLng> getDecodedPoints() {
        return decodedPoints;
    }

    public void setDecodedPoints(List<LatLng> decodedPoints) {
        this.decodedPoints = decodedPoints;
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public void setStartLocation(LatLng startLocation) {
        this.startLocation = startLocation;
    }

    public void setEndLocation(LatLng endLocation) {
        this.endLocation = endLocation;
    }

    /**
     * Pairs the display text of a leg's duration with its numeric value.
     */
    public class Duration {
        String text;
        Long value;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Long getValue() {
            return value;
        }

        public void setValue(Long value) {
            this.value = value;
        }
    }

    public class Distance {
        String text;
        Long value;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Long getValue() {
            return value;
        }

        public void setValue(Long value) {
            this.value = value;
        }
    }

    /**
     * Raw latitude/longitude pair that the getters copy into LatLng objects.
     */
    public class Coordinate {
        double lat;
        double lng;
    }

    /**
     * Mirrors one route entry; the underscore field names are used as the JSON keys because they
     * carry no SerializedName.
     */
    class Route {
        Bounds bounds;

        OverviewPolyline overview_polyline;
        List<Leg> legs;

    }

    /**
     * Corner coordinates that `getBounds` turns into a LatLngBounds.
     */
    class Bounds {
        Coordinate northeast;
        Coordinate southwest;
    }

    class OverviewPolyline {
        String points;
    }

    /**
     * One leg of a route; only the first leg is ever read.
     */
    class Leg {
        Duration duration;
        Distance distance;

        String end_address;

        Coordinate end_location;
        Coordinate start_location;
    }
}
