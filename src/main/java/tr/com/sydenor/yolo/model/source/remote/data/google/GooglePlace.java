package tr.com.sydenor.yolo.model.source.remote.data.google;

/**
 * The "result" of a place details reply. Fields keep Google's JSON names; only the address and the
 * coordinates are read.
 */
public class GooglePlace {

    private String formatted_address;

    private Geometry geometry;

    public String getFormattedAddress() {
        return formatted_address;
    }

    public double getLat() {
        return geometry.location.lat;
    }

    public double getLon() {
        return geometry.location.lng;
    }

    private static class Geometry {
        Coordinate location;
    }

    private static class Coordinate {
        double lat;
        double lng;
    }
}
