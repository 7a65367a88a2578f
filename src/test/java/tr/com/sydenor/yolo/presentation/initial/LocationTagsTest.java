/*
 * Signs a rider in, stores a Work place through HomeDriver, allows location, then launches the app
 * and checks that the home's tag list holds exactly two tags, Home then Work. Tapping Home, which
 * has no stored place, opens SpecifyMyPlaceFragment, and back returns to the home. Tapping Work
 * opens BookingFragment with a Trip in its "trip" argument, running from the device location to
 * the stored Work place, and the fare list fills. The @After method resets
 * FusedLocationProviderClient after each test.
 */
package tr.com.sydenor.yolo.presentation.initial;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import com.google.android.gms.location.FusedLocationProviderClient;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.HomeDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.local.data.Trip;
import tr.com.sydenor.yolo.presentation.booking.BookingFragment;
import tr.com.sydenor.yolo.presentation.places.SpecifyMyPlaceFragment;

/** The location-tag shortcuts of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LocationTagsTest {

    @After
    public void forgetTheDevice() {
        FusedLocationProviderClient.reset();
    }

    @Test
    public void aPlacedTagOpensBookingAndAnUnplacedOneAsksForItsPlace() {
        String phone = "905553220001";
        String token = AppDriver.signIn(phone);
        // placeWork takes longitude before latitude: 28.985, 41.0369 here comes back below as end
        // longitude 28.985 and end latitude 41.0369.
        HomeDriver.placeWork(phone, token, 28.985, 41.0369);
        AppDriver.allowLocation();

        MainActivity activity = AppDriver.launch().get();
        InitialRiderFragment home = AppDriver.waitForFragment(activity, InitialRiderFragment.class);
        RecyclerView tags = home.getView().findViewById(R.id.rv_location_tags);
        // The tags appear asynchronously, so the test waits for both children before reading their
        // texts by position.
        AppDriver.waitFor("the tags", () -> tags.getChildCount() == 2);
        assertEquals(Arrays.asList("Home"), AppDriver.texts(tags.getChildAt(0)));
        assertEquals(Arrays.asList("Work"), AppDriver.texts(tags.getChildAt(1)));

        // Home has no place yet: the app asks for it.
        tags.getChildAt(0).performClick();
        AppDriver.waitForFragment(activity, SpecifyMyPlaceFragment.class);
        activity.onBackPressed();
        AppDriver.waitForFragment(activity, InitialRiderFragment.class);

        // Work has one: a trip there from where the rider is.
        tags.getChildAt(1).performClick();
        BookingFragment booking = AppDriver.waitForFragment(activity, BookingFragment.class);
        Trip trip = (Trip) booking.getArguments().getSerializable("trip");
        // The start place comes from the device location and is compared within 1e-4, while the
        // end place is the stored Work place and must match its numbers to 1e-9.
        assertEquals(41.0082, trip.getStartPlace().getLat(), 1e-4);
        assertEquals(28.9784, trip.getStartPlace().getLon(), 1e-4);
        assertEquals(41.0369, trip.getEndPlace().getLat(), 1e-9);
        assertEquals(28.985, trip.getEndPlace().getLon(), 1e-9);
        RecyclerView cars = booking.getView().findViewById(R.id.recyclerView);
        AppDriver.waitFor("the fares", () -> cars.getChildCount() > 0);
    }
}
