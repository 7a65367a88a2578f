// Stand-in backend: the small list of named places in Istanbul that the stand-in place search, place details, geocoding and addresses answer from.
package standin;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class Places {

    static final class Place {

        final String id;
        final String name;
        /** District and city, e.g. "Beyoğlu, İstanbul, Türkiye". */
        final String area;
        final double lat;
        final double lng;

        Place(String id, String name, String area, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.area = area;
            this.lat = lat;
            this.lng = lng;
        }

        String address() {
            return name + ", " + area;
        }

        double[] point() {
            return new double[]{lat, lng};
        }
    }

    static final List<Place> ALL = Collections.unmodifiableList(Arrays.asList(
            new Place("place-taksim-square", "Taksim Square", "Beyoğlu, İstanbul, Türkiye", 41.0369, 28.9850),
            new Place("place-galata-tower", "Galata Tower", "Beyoğlu, İstanbul, Türkiye", 41.0256, 28.9742),
            new Place("place-hagia-sophia", "Hagia Sophia", "Fatih, İstanbul, Türkiye", 41.0086, 28.9802),
            new Place("place-blue-mosque", "Blue Mosque", "Fatih, İstanbul, Türkiye", 41.0054, 28.9768),
            new Place("place-topkapi-palace", "Topkapı Palace", "Fatih, İstanbul, Türkiye", 41.0115, 28.9834),
            new Place("place-grand-bazaar", "Grand Bazaar", "Fatih, İstanbul, Türkiye", 41.0107, 28.9680),
            new Place("place-dolmabahce-palace", "Dolmabahçe Palace", "Beşiktaş, İstanbul, Türkiye", 41.0391, 29.0004),
            new Place("place-bebek-park", "Bebek Park", "Beşiktaş, İstanbul, Türkiye", 41.0771, 29.0436),
            new Place("place-kanyon-levent", "Kanyon Levent", "Şişli, İstanbul, Türkiye", 41.0787, 29.0108),
            new Place("place-uskudar-square", "Üsküdar Square", "Üsküdar, İstanbul, Türkiye", 41.0256, 29.0153),
            new Place("place-kadikoy-pier", "Kadıköy Pier", "Kadıköy, İstanbul, Türkiye", 40.9917, 29.0233),
            new Place("place-istanbul-airport", "Istanbul Airport", "Arnavutköy, İstanbul, Türkiye", 41.2753, 28.7519),
            new Place("place-sabiha-gokcen-airport", "Sabiha Gökçen Airport", "Pendik, İstanbul, Türkiye", 40.8986, 29.3092)));

    private Places() {
    }

    static Place byId(String id) {
        for (Place place : ALL) {
            if (place.id.equals(id)) {
                return place;
            }
        }
        return null;
    }

    /**
     * Places whose name or address contains every word of the text, ignoring case and accents
     * (so "kadikoy" finds "Kadıköy Pier").
     */
    static List<Place> search(String text) {
        List<Place> found = new ArrayList<>();
        String[] words = fold(text).trim().split("\\s+");
        if (words.length == 0 || words[0].isEmpty()) {
            return found;
        }
        for (Place place : ALL) {
            String haystack = fold(place.address());
            boolean all = true;
            for (String word : words) {
                all &= haystack.contains(word);
            }
            if (all) {
                found.add(place);
            }
        }
        return found;
    }

    /**
     * All places, nearest to the point first.
     */
    static List<Place> byDistance(double[] point) {
        List<Place> sorted = new ArrayList<>(ALL);
        sorted.sort(Comparator.comparingDouble(place -> Geo.meters(point, place.point())));
        return sorted;
    }

    /**
     * An address for a point: the named place within 500 m, or the district of the nearest place
     * with the coordinates.
     */
    static String describe(double[] point) {
        Place nearest = byDistance(point).get(0);
        if (Geo.meters(point, nearest.point()) <= 500) {
            return nearest.address();
        }
        return String.format(Locale.US, "%.5f, %.5f, ", point[0], point[1]) + nearest.area;
    }

    /**
     * A point from "lat,lng", "place_id:ID" or a place name.
     */
    static double[] resolve(String text) {
        double[] point = Geo.parse(text);
        if (point != null || text == null) {
            return point;
        }
        Place place = text.startsWith("place_id:") ? byId(text.substring("place_id:".length())) : null;
        if (place == null) {
            List<Place> found = search(text);
            place = found.isEmpty() ? null : found.get(0);
        }
        return place != null ? place.point() : null;
    }

    private static String fold(String text) {
        String lower = (text == null ? "" : text).replace('İ', 'i').replace('I', 'i').replace('ı', 'i')
                .toLowerCase(Locale.ROOT);
        return Normalizer.normalize(lower, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }
}
