/*
 * Checks the help screen opened from the drawer: the last past trip with its car, date, total,
 * status and a map route, an empty state when there are no trips, and the support chat opened from
 * the trip, whose first text carries the rider's details. DeviceGeocoder replaces Geocoder through
 * Robolectric, so each test chooses what address the device finds. The @After hook sets it back to
 * none, so one test's address never reaches the next.
 */
package tr.com.sydenor.yolo.presentation.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tr.com.sydenor.yolo.ProfilesDriver.click;
import static tr.com.sydenor.yolo.ProfilesDriver.openFromDrawer;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import im.crisp.sdk.ui.CrispFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.ProfilesDriver;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.trip.TripData;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;
import tr.com.sydenor.yolo.utils.DateUtils;

/** The drawer's help screen with the last trip, and the support chat it leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HelpTest.DeviceGeocoder.class)
public class HelpTest {

    @After
    public void forgetTheAddress() {
        DeviceGeocoder.addressLine = null;
    }

    @Test
    public void theHelpScreenShowsTheLastTripOnItsMap() throws InterruptedException {
        String phone = "905551170031";
        ProfilesDriver.addCard(AppDriver.signIn(phone), "4111111111111111", "Rider", null);
        AppDriver.backend().addPastTrip(phone, "Taksim Square", "Galata Tower");
        // The short sleep gives the two trips different times, so the later Grand Bazaar trip
        // comes first in pastTrips, as the check on index 0 confirms.
        Thread.sleep(5);
        AppDriver.backend().addPastTrip(phone, "Grand Bazaar", "Bebek Park");
        TripData last = AppDriver.backend().pastTrips(phone).get(0);
        assertEquals("Grand Bazaar, Fatih, İstanbul, Türkiye", last.getStartLocation().getPlace());
        MainActivity activity = openFromDrawer(R.id.drawerHelpTextView);

        HelpFragment help = AppDriver.waitForFragment(activity, HelpFragment.class);
        String car = last.getCar().getMake() + " " + last.getCar().getModel();
        AppDriver.waitFor("the last trip", () -> AppDriver.texts(help.getView()).contains(car));
        // The total is formatted as the screen shows it, with a lira sign and
        // DecimalFormat("##.##"), which drops trailing zeros, so 22.50 reads 22.5 and 22.00 reads
        // 22.
        assertTrue(AppDriver.texts(help.getView()).containsAll(Arrays.asList(DateUtils.formatDate(last.getTripDate()),
                "\u20BA" + new DecimalFormat("##.##").format(last.getGrandTotal()), "Completed")));
        // A one-element array lets the map callback hand the map back, because a lambda cannot
        // assign a local variable.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) help.getView().findViewById(R.id.mapView)).getMapAsync(ready -> map[0] = ready);
        // The wait needs both the map callback and the single route line before markers are
        // counted.
        AppDriver.waitFor("the route", () -> map[0] != null && map[0].getPolylines().size() == 1);
        // The two markers are the trip's ends; the first one's latitude and the second one's
        // longitude are checked within 0.001.
        assertEquals(2, map[0].getMarkers().size());
        assertEquals(41.0107, map[0].getMarkers().get(0).getPosition().latitude, 0.001);
        assertEquals(29.0436, map[0].getMarkers().get(1).getPosition().longitude, 0.001);
    }

    @Test
    public void aRiderWithNoPastTripSeesNoTrip() {
        AppDriver.signIn("905551170034");
        HelpFragment help = AppDriver.waitForFragment(openFromDrawer(R.id.drawerHelpTextView), HelpFragment.class);
        ToolbarProgressBar progress = help.getView().findViewById(R.id.progressBar);
        // Waiting for the progress bar to stop means the past trips request has returned before
        // the empty state is checked.
        AppDriver.waitFor("the past trips", () -> !progress.isStarted());
        assertEquals(View.GONE, help.getView().findViewById(R.id.tripItemLayout).getVisibility());
    }

    @Test
    public void theRiderChatsWithSupportAboutTheLastTrip() {
        String phone = "905551170032";
        ProfilesDriver.addCard(AppDriver.signIn(phone), "4111111111111111", "Rider", null);
        AppDriver.backend().addPastTrip(phone, "Taksim Square", "Galata Tower");
        // This address is the text the chat's Location line must show.
        DeviceGeocoder.addressLine = "Sultanahmet, Fatih";
        MainActivity activity = openFromDrawer(R.id.drawerHelpTextView);
        HelpFragment help = AppDriver.waitForFragment(activity, HelpFragment.class);
        AppDriver.waitFor("the last trip", () -> AppDriver.texts(help.getView()).contains("Completed"));

        click(help, R.id.tripItemLayout);

        String chat = AppDriver.texts(AppDriver.waitForFragment(activity, CrispFragment.class).getView()).get(0);
        // The chat's first text holds the name, e-mail, phone, location and card lines, in that
        // order and joined by newlines.
        assertTrue(chat, chat.contains("Name: Ayse Kaya\nE-mail: " + phone + "@example.com\nPhone: " + phone));
        // Cards shows the last four digits of the saved card.
        assertTrue(chat, chat.contains("Location: Sultanahmet, Fatih\nCards: 1111"));
    }

    @Test
    public void theChatOpensWhereTheDeviceFindsNoAddress() {
        String phone = "905551170033";
        String token = AppDriver.signIn(phone);
        String card = ProfilesDriver.addCard(token, "4111111111111111", "Rider", null);
        AppDriver.backend().addPastTrip(phone, "Taksim Square", "Galata Tower");
        // Deleting the card through the REST API leaves the rider without one, while addressLine
        // stays null, so the geocoder finds no address.
        AppDriver.rest(token, "GET", "cards/rider/delete/" + card, null);
        MainActivity activity = openFromDrawer(R.id.drawerHelpTextView);
        HelpFragment help = AppDriver.waitForFragment(activity, HelpFragment.class);
        AppDriver.waitFor("the last trip", () -> AppDriver.texts(help.getView()).contains("Completed"));

        click(help, R.id.tripItemLayout);

        String chat = AppDriver.texts(AppDriver.waitForFragment(activity, CrispFragment.class).getView()).get(0);
        // Without a saved card, the Cards line reads No saved card instead of digits.
        assertTrue(chat, chat.contains("Phone: " + phone) && chat.contains("Cards: No saved card"));
    }

    /** The device's geocoder: the address line set by the test, or none. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {

        /**
         * Static so that the test can set it before Robolectric makes any shadow instance; null
         * means no address is found.
         */
        static String addressLine;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (addressLine == null) {
                return new ArrayList<>();
            }
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, addressLine);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }
}
