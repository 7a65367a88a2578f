package tr.com.sydenor.yolo;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * For the tests of the rider's home (the map, profiles, tags, place choice and booking): the
 * rider's profile arriving, and a geocoder.
 */
public final class HomeDriver {

    private HomeDriver() {
    }

    /**
     * Waits until the home has the rider's profile from the server (it stores the user id, then
     * starts the ride socket).
     */
    public static void waitForProfile(String phone) {
        String userId = AppDriver.backend().user(phone).getId();
        AppDriver.waitFor("the rider's profile", () -> userId.equals(AppDriver.preferences().getString("user_id", null)));
    }

    /** Gives the rider's Work tag (the second of the tags every rider starts with) a place. */
    public static void placeWork(String phone, String token, double lon, double lat) {
        String workId = AppDriver.backend().locationTags(phone).get(1).getTagId();
        AppDriver.rest(token, "PUT", "loc-tags/user/tags/" + workId, "{\"location\":[" + lon + "," + lat + "]}");
    }

    /**
     * The device's geocoder (Robolectric's has no addresses): one address at the point asked for,
     * named after its coordinates.
     */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, String.format(Locale.US, "Street at %.4f, %.4f", latitude, longitude));
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }
}
