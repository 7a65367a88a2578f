// Stand-in backend: the geometry of the stand-in maps (distances, routes between two points, encoded polylines, distance and duration texts).
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

final class Geo {

    private static final double EARTH_RADIUS_M = 6371008.8;
    /** Average city speed the durations are computed with: 25 km/h. */
    private static final double SPEED_M_PER_S = 25000.0 / 3600.0;

    private Geo() {
    }

    /**
     * Great-circle distance in meters between two points given as {lat, lng}.
     */
    static double meters(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]);
        double lat2 = Math.toRadians(b[0]);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /**
     * "lat,lng" text as {lat, lng}, or null when it is not two numbers in range.
     */
    static double[] parse(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                return null;
            }
            return new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The way the stand-in drives from one point to another: along the origin's parallel to the
     * destination's meridian, then along that meridian (the corner is left out when it lies on
     * either end). Distance and duration follow from the points.
     */
    static Route route(double[] from, double[] to) {
        List<double[]> points = new ArrayList<>();
        points.add(from);
        double[] corner = {from[0], to[1]};
        if (meters(from, corner) > 10 && meters(corner, to) > 10) {
            points.add(corner);
        }
        points.add(to);
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            total += meters(points.get(i - 1), points.get(i));
        }
        long distance = Math.round(total);
        return new Route(Collections.unmodifiableList(points), distance, Math.round(distance / SPEED_M_PER_S));
    }

    /**
     * Google's encoded polyline algorithm (5 decimals, zig-zag signed, 5-bit chunks + 63).
     */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    /**
     * "850 m" or "12.3 km" ("12,3 km" in Turkish).
     */
    static String distanceText(long meters, String language) {
        if (meters < 1000) {
            return meters + " m";
        }
        Locale locale = "tr".equals(language) ? new Locale("tr") : Locale.US;
        return String.format(locale, "%.1f km", meters / 1000.0);
    }

    /**
     * "1 min", "25 mins", "1 hour 5 mins" (Turkish: "25 dk", "1 sa 5 dk").
     */
    static String durationText(long seconds, String language) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        boolean tr = "tr".equals(language);
        String minText = tr ? " dk" : (minutes % 60 == 1 ? " min" : " mins");
        if (minutes < 60) {
            return minutes + minText;
        }
        long hours = minutes / 60;
        long rest = minutes % 60;
        String hourText = tr ? hours + " sa" : hours + (hours == 1 ? " hour" : " hours");
        if (rest == 0) {
            return hourText;
        }
        return hourText + " " + rest + (tr ? " dk" : (rest == 1 ? " min" : " mins"));
    }

    static final class Route {

        final List<double[]> points;
        final long meters;
        final long seconds;

        Route(List<double[]> points, long meters, long seconds) {
            this.points = points;
            this.meters = meters;
            this.seconds = seconds;
        }

        double km() {
            return Json.round2(meters / 1000.0);
        }

        /** Whole minutes, at least one. */
        double minutes() {
            return Math.max(1, Math.round(seconds / 60.0));
        }
    }
}
