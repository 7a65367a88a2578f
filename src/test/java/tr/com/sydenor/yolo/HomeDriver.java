package tr.com.sydenor.yolo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tr.com.sydenor.yolo.model.source.local.YoloDatabase;
import standin.Response;

/**
 * For the tests of the rider's home (the map, profiles, tags, place choice and booking): a rider
 * alone on the device, who has allowed location, seeding through the stand-in's REST API, and a
 * geocoder.
 */
public final class HomeDriver {

    private HomeDriver() {
    }

    /**
     * AppDriver.signIn on a device where no other rider is stored: the app's Room database is a
     * static singleton that outlives a test, and its User table answers with its first row.
     */
    public static String signIn(String phone) {
        Thread clear = new Thread(() -> YoloDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables());
        clear.start();
        try {
            clear.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return AppDriver.signIn(phone);
    }

    /** The rider allowed location when the app asked at the start screen. */
    public static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Waits until the home has the rider's profile from the server (it stores the user id, then
     * starts the ride socket).
     */
    public static void waitForProfile(String phone) {
        String userId = AppDriver.backend().user(phone).getId();
        AppDriver.waitFor("the rider's profile", () -> userId.equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("user_id", null)));
    }

    /** A REST call to the stand-in as the rider with the token makes it; returns the JSON answer. */
    public static String rest(String token, String method, String path, String json) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);
        Response response = AppDriver.backend().handle(method, "/api/v2.0/" + path, new HashMap<>(), headers,
                json == null ? null : json.getBytes(StandardCharsets.UTF_8));
        String body = new String(response.getBody(), StandardCharsets.UTF_8);
        assertEquals(body, 200, response.getStatus());
        return body;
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
