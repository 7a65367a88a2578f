/*
 * Launches the app for a signed-in rider before location is allowed, checks that fine location is
 * requested and that no latitude is stored, then grants it and feeds the result to
 * RiderMapFragment. After that the rider's marker, the map's first circle and the camera must all
 * sit at 41.0082, 28.9784, and the latitude must be saved in preferences. More than one marker
 * must then be near that point, and the ride socket journal must hold a nearby-drivers request for
 * it. markersNear is shared with RiderHomeTest.
 */
package tr.com.sydenor.yolo.presentation.initial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.HomeDriver;
import tr.com.sydenor.yolo.MainActivity;
import standin.StandIns;

/** My location and the nearby drivers on the map. */
@RunWith(RobolectricTestRunner.class)
public class RiderMapTest {

    @After
    public void forgetTheDevice() {
        FusedLocationProviderClient.reset();
    }

    @Test
    public void theMapShowsMyLocationAndTheDriversAroundMe() {
        String phone = "905553200001";
        AppDriver.signIn(phone);
        MainActivity activity = AppDriver.launch().get();
        RiderMapFragment riderMap = AppDriver.waitForFragment(activity, RiderMapFragment.class);
        AppDriver.waitForFragment(activity, InitialRiderFragment.class);
        HomeDriver.waitForProfile(phone);

        // Location is not allowed yet: the app asks for it and knows no location.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(request.requestedPermissions));
        SharedPreferences preferences = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        assertFalse(preferences.contains("LATITUDE"));

        // The rider allows it.
        int journalSize = StandIns.rides().getJournal().size();
        AppDriver.allowLocation();
        // The support library sends a fragment's permission request through its activity with the
        // fragment's index in the upper 16 bits of the code, so masking with 0xffff gives back the
        // code the fragment itself asked with.
        riderMap.onRequestPermissionsResult(request.requestCode & 0xffff, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        GoogleMap map = riderMap.getMap();
        AppDriver.waitFor("my location", () -> riderMap.getMyLocationMarker() != null
                && near(riderMap.getMyLocationMarker().getPosition(), 41.0082, 28.9784, 1e-6));
        // Stored as a float, so it is compared to 41.0082f with a looser 1e-4 tolerance.
        assertEquals(41.0082f, preferences.getFloat("LATITUDE", 0), 1e-4);
        assertTrue(near(map.getCircles().get(0).getCenter(), 41.0082, 28.9784, 1e-6));
        assertTrue(near(map.getCameraPosition().target, 41.0082, 28.9784, 1e-6));
        // More than one, so a single marker near the point is not enough.
        AppDriver.waitFor("the drivers around me", () -> markersNear(map, 41.0082, 28.9784) > 1);
        assertTrue(StandIns.rides().getJournal().subList(journalSize, StandIns.rides().getJournal().size())
                .contains("<- nearby-drivers {\"location\":[28.9784,41.0082]}"));
    }

    /** The markers within about 2 km of the point. */
    static int markersNear(GoogleMap map, double latitude, double longitude) {
        int count = 0;
        for (Marker marker : map.getMarkers()) {
            if (near(marker.getPosition(), latitude, longitude, 0.02)) {
                count++;
            }
        }
        return count;
    }

    /**
     * A square box, not a circle: both differences must be strictly under the limit. For a marker
     * at 41.0256, 28.9742 and the point 41.0082, 28.9784 the differences are 0.0174 and 0.0042,
     * both under 0.02, so it counts.
     */
    private static boolean near(LatLng position, double latitude, double longitude, double degrees) {
        return Math.abs(position.latitude - latitude) < degrees && Math.abs(position.longitude - longitude) < degrees;
    }
}
