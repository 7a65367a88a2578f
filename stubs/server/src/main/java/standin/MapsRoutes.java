// Stand-in backend: Google's place autocomplete, place details, directions, geocoding and static map, as the app's proxy and the Google web API answer them, computed from the stand-in place list.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class MapsRoutes {

    /**
     * Answers a path below the proxy root or below Google's maps/api/, e.g.
     * "place/autocomplete/json". The Google web API needs a key; the proxy does not.
     */
    Response handle(String method, String path, Map<String, String> query, boolean needsKey) {
        if (!"GET".equals(method)) {
            return null;
        }
        // Staticmap is answered before the key check, so it needs no key even under Google's
        // maps/api/ path, unlike Google's Maps Static API, which rejects a request that has none.
        if (path.equals("staticmap")) {
            return staticMap(query);
        }
        JsonObject answer;
        if (needsKey && empty(query.get("key"))) {
            answer = Json.obj("status", "REQUEST_DENIED", "error_message", "You must use an API key to authenticate each request.");
        } else if (path.equals("place/autocomplete/json")) {
            answer = autocomplete(query);
        } else if (path.equals("place/details/json")) {
            answer = details(query);
        } else if (path.equals("directions/json")) {
            answer = directions(query);
        } else if (path.equals("geocode/json")) {
            answer = geocode(query);
        } else {
            return null;
        }
        return Response.json(200, answer.toString());
    }

    private JsonObject autocomplete(Map<String, String> query) {
        String input = query.get("input");
        if (empty(input)) {
            return Json.obj("predictions", new JsonArray(), "status", "INVALID_REQUEST");
        }
        double[] center = Geo.parse(query.get("location"));
        double radius = parseDouble(query.get("radius"), Double.MAX_VALUE);
        List<Places.Place> found = Places.search(input);
        if (center != null) {
            found.sort((a, b) -> Double.compare(Geo.meters(center, a.point()), Geo.meters(center, b.point())));
        }
        JsonArray predictions = new JsonArray();
        for (Places.Place place : found) {
            // Places farther than radius are dropped outright, whereas in Google's Place
            // Autocomplete the radius only biases results unless strictbounds is also sent.
            if (center != null && Geo.meters(center, place.point()) > radius) {
                continue;
            }
            predictions.add(Json.obj(
                    "description", place.address(),
                    "place_id", place.id,
                    "structured_formatting", Json.obj("main_text", place.name, "secondary_text", place.area)));
        }
        return Json.obj("predictions", predictions, "status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
    }

    private JsonObject details(Map<String, String> query) {
        // Only placeid is read; Google's Place Details also takes the newer place_id parameter,
        // which this stub ignores.
        String id = query.get("placeid");
        if (empty(id)) {
            return Json.obj("status", "INVALID_REQUEST");
        }
        Places.Place place = Places.byId(id);
        if (place == null) {
            return Json.obj("status", "NOT_FOUND");
        }
        return Json.obj("result", placeJson(place), "status", "OK");
    }

    private JsonObject directions(Map<String, String> query) {
        String origin = query.get("origin");
        String destination = query.get("destination");
        if (empty(origin) || empty(destination)) {
            return Json.obj("routes", new JsonArray(), "status", "INVALID_REQUEST");
        }
        double[] from = Places.resolve(origin);
        double[] to = Places.resolve(destination);
        if (from == null || to == null) {
            return Json.obj("routes", new JsonArray(), "status", "NOT_FOUND");
        }
        String language = query.get("language");
        Geo.Route route = Geo.route(from, to);
        double north = -90;
        double south = 90;
        double east = -180;
        double west = 180;
        for (double[] point : route.points) {
            north = Math.max(north, point[0]);
            south = Math.min(south, point[0]);
            east = Math.max(east, point[1]);
            west = Math.min(west, point[1]);
        }
        // The one leg has no steps array, unlike Google's Directions API, and mode, waypoints and
        // alternatives are ignored, so the answer always holds exactly one route with one leg.
        JsonObject leg = Json.obj(
                "distance", Json.obj("text", Geo.distanceText(route.meters, language), "value", route.meters),
                "duration", Json.obj("text", Geo.durationText(route.seconds, language), "value", route.seconds),
                "start_address", Places.describe(from),
                "end_address", Places.describe(to),
                "start_location", latLng(from),
                "end_location", latLng(to));
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject routeJson = Json.obj(
                "bounds", Json.obj("northeast", latLng(new double[]{north, east}), "southwest", latLng(new double[]{south, west})),
                "legs", legs,
                "overview_polyline", Json.obj("points", Geo.encode(route.points)),
                "summary", "Stand-in route");
        JsonArray routes = new JsonArray();
        routes.add(routeJson);
        return Json.obj("routes", routes, "status", "OK");
    }

    /**
     * address= gives the places that match it; latlng= gives the places within 5 km, nearest
     * first.
     */
    private JsonObject geocode(Map<String, String> query) {
        List<Places.Place> found = new ArrayList<>();
        if (!empty(query.get("address"))) {
            found.addAll(Places.search(query.get("address")));
        } else if (Geo.parse(query.get("latlng")) != null) {
            double[] point = Geo.parse(query.get("latlng"));
            for (Places.Place place : Places.byDistance(point)) {
                if (Geo.meters(point, place.point()) <= 5000) {
                    found.add(place);
                }
            }
        } else {
            // Google's Geocoding API also accepts components= or place_id= without address or
            // latlng; here those requests get INVALID_REQUEST.
            return Json.obj("results", new JsonArray(), "status", "INVALID_REQUEST");
        }
        JsonArray results = new JsonArray();
        for (Places.Place place : found) {
            results.add(placeJson(place));
        }
        return Json.obj("results", results, "status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
    }

    /**
     * A PNG of the path "lat,lng|lat,lng|..." (Google's static map path, points only) drawn on a
     * plain background; size=WxH, at most 640x640.
     */
    private Response staticMap(Map<String, String> query) {
        int width = 600;
        int height = 300;
        String size = query.get("size");
        // A missing or malformed size falls back to 600x300 instead of failing as Google's Maps
        // Static API does, and a side over 640 is cut to 640.
        if (size != null && size.matches("\\d+x\\d+")) {
            width = Math.max(1, Math.min(640, Integer.parseInt(size.split("x")[0])));
            height = Math.max(1, Math.min(640, Integer.parseInt(size.split("x")[1])));
        }
        List<double[]> points = new ArrayList<>();
        String path = query.get("path");
        if (path != null) {
            for (String part : path.split("\\|")) {
                double[] point = Geo.parse(part);
                if (point != null) {
                    points.add(point);
                }
            }
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xEDEBE6));
        g.fillRect(0, 0, width, height);
        if (!points.isEmpty()) {
            double north = -90;
            double south = 90;
            double east = -180;
            double west = 180;
            for (double[] point : points) {
                north = Math.max(north, point[0]);
                south = Math.min(south, point[0]);
                east = Math.max(east, point[1]);
                west = Math.min(west, point[1]);
            }
            double span = Math.max(Math.max(north - south, east - west), 1e-4);
            double scale = Math.min(width, height) * 0.8 / span;
            int[] xs = new int[points.size()];
            int[] ys = new int[points.size()];
            for (int i = 0; i < points.size(); i++) {
                xs[i] = (int) Math.round(width / 2.0 + (points.get(i)[1] - (east + west) / 2) * scale);
                ys[i] = (int) Math.round(height / 2.0 - (points.get(i)[0] - (north + south) / 2) * scale);
            }
            g.setColor(new Color(0x2B6CB0));
            g.setStroke(new BasicStroke(4));
            g.drawPolyline(xs, ys, points.size());
            g.setColor(new Color(0x2F855A));
            g.fillOval(xs[0] - 6, ys[0] - 6, 12, 12);
            g.setColor(new Color(0xC53030));
            g.fillOval(xs[points.size() - 1] - 6, ys[points.size() - 1] - 6, 12, 12);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Response(200, "image/png", png.toByteArray());
    }

    private static JsonObject placeJson(Places.Place place) {
        return Json.obj(
                "place_id", place.id,
                "name", place.name,
                "formatted_address", place.address(),
                "geometry", Json.obj("location", latLng(place.point())));
    }

    private static JsonObject latLng(double[] point) {
        return Json.obj("lat", point[0], "lng", point[1]);
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static double parseDouble(String text, double fallback) {
        try {
            return text == null ? fallback : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
