package tr.com.sydenor.yolo.presentation.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tr.com.sydenor.yolo.ProfilesDriver.click;
import static tr.com.sydenor.yolo.ProfilesDriver.openFromDrawer;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import im.crisp.sdk.ui.CrispFragment;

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

/** J57-J58: the drawer's help screen with the last trip, and the support chat it leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HelpTest.DeviceGeocoder.class)
public class HelpTest {

    @After
    public void forgetTheAddress() {
        DeviceGeocoder.addressLine = null;
    }

    @Test
    public void theHelpScreenShowsTheLastTripOnItsMap() {
        AppDriver.signIn("905551170031");
        MainActivity activity = openFromDrawer(R.id.drawerHelpTextView);

        HelpFragment help = AppDriver.waitForFragment(activity, HelpFragment.class);
        AppDriver.waitFor("the last trip", () -> AppDriver.texts(help.getView()).contains("Audi A8"));
        assertTrue(AppDriver.texts(help.getView()).containsAll(Arrays.asList("11/05/18 at 11:00", "$35")));
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) help.getView().findViewById(R.id.mapView)).getMapAsync(ready -> map[0] = ready);
        AppDriver.waitFor("the route", () -> map[0] != null && map[0].getPolylines().size() == 1);
        assertEquals(2, map[0].getMarkers().size());
    }

    @Test
    public void theRiderChatsWithSupportAboutTheLastTrip() {
        String phone = "905551170032";
        ProfilesDriver.addCard(AppDriver.signIn(phone), "4111111111111111", "Rider", null);
        DeviceGeocoder.addressLine = "Sultanahmet, Fatih";
        MainActivity activity = openFromDrawer(R.id.drawerHelpTextView);
        HelpFragment help = AppDriver.waitForFragment(activity, HelpFragment.class);
        AppDriver.waitFor("the last trip", () -> AppDriver.texts(help.getView()).contains("Audi A8"));

        click(help, R.id.tripItemLayout);

        String chat = AppDriver.texts(AppDriver.waitForFragment(activity, CrispFragment.class).getView()).get(0);
        assertTrue(chat, chat.contains("Name: Ayse Kaya\nE-mail: " + phone + "@example.com\nPhone: " + phone));
        assertTrue(chat, chat.contains("Location: Sultanahmet, Fatih\nCards: 1111"));
    }

    @Test
    public void theChatOpensWhereTheDeviceFindsNoAddress() {
        String phone = "905551170033";
        AppDriver.signIn(phone);
        MainActivity activity = openFromDrawer(R.id.drawerHelpTextView);
        HelpFragment help = AppDriver.waitForFragment(activity, HelpFragment.class);
        AppDriver.waitFor("the last trip", () -> AppDriver.texts(help.getView()).contains("Audi A8"));

        click(help, R.id.tripItemLayout);

        String chat = AppDriver.texts(AppDriver.waitForFragment(activity, CrispFragment.class).getView()).get(0);
        assertTrue(chat, chat.contains("Phone: " + phone) && chat.contains("Cards: No saved card"));
    }

    /** The device's geocoder: the address line set by the test, or none. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {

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
