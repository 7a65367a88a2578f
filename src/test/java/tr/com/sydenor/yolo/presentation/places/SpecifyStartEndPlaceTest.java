/*
 * Robolectric tests cover the screen for choosing the pickup and the destination, opened from the
 * home screen's search field. The geocoder is shadowed by HomeDriver.StreetGeocoder, and the
 * pickup at the device location reads "Street at 41.0082, 28.9784". Each test signs in and may
 * allow location, save tags or add a past trip at the backend. It then opens the screen, waits for
 * rows of text with rows, taps one with row, and reads the Trip from the arguments of the
 * BookingFragment that follows. The fused location client is reset after each test.
 */
package tr.com.sydenor.yolo.presentation.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.android.gms.location.FusedLocationProviderClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.HomeDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.local.data.Trip;
import tr.com.sydenor.yolo.presentation.booking.BookingFragment;
import tr.com.sydenor.yolo.presentation.initial.InitialRiderFragment;

/** Choosing the pickup and the destination. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeDriver.StreetGeocoder.class)
public class SpecifyStartEndPlaceTest {

    @After
    public void forgetTheDevice() {
        // Reset after each test so no device location state carries into the next one.
        FusedLocationProviderClient.reset();
    }

    @Test
    public void theRiderSearchesTheDestinationFromWhereTheyAre() {
        String phone = "905553230001";
        AppDriver.signIn(phone);
        AppDriver.allowLocation();
        MainActivity activity = AppDriver.launch().get();
        SpecifyStartEndPlaceFragment places = openPlaces(activity);
        EditText start = places.getView().findViewById(R.id.startAddressEditText);
        // The pickup is filled from the device location before the test touches the screen.
        AppDriver.waitFor("the pickup at my location", () -> start.getText().toString().equals("Street at 41.0082, 28.9784"));

        // No destination yet: Done goes nowhere.
        places.getView().findViewById(R.id.doneButton).performClick();
        // Done with no destination stays here: the list still shows Work, and no booking screen is
        // added.
        AppDriver.waitFor("the list", () -> rows(places).contains("Work"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(BookingFragment.TAG));

        ((EditText) places.getView().findViewById(R.id.endAddressEditText)).setText("Taksim");
        AppDriver.waitFor("the search results", () -> rows(places).contains("Taksim Square, Beyoğlu, İstanbul, Türkiye"));
        // With a destination chosen, the tap moves on to booking.
        row(places, "Taksim Square, Beyoğlu, İstanbul, Türkiye").performClick();

        Trip trip = trip(AppDriver.waitForFragment(activity, BookingFragment.class));
        assertEquals("Street at 41.0082, 28.9784", trip.getStartPlace().getTitle());
        // The start latitude is checked to 1e-4 and the destination to 1e-9.
        assertEquals(41.0082, trip.getStartPlace().getLat(), 1e-4);
        assertEquals(41.0369, trip.getEndPlace().getLat(), 1e-9);
        assertEquals(28.9850, trip.getEndPlace().getLon(), 1e-9);
    }

    /** A past ride's destination was chosen without its coordinates, so the trip went to 0,0. */
    @Test
    public void aPastRidesDestinationKeepsItsPlace() {
        String phone = "905553230002";
        String token = AppDriver.signIn(phone);
        AppDriver.rest(token, "POST", "cards/create", "{\"cardHolderName\":\"Ayse Kaya\",\"cardNumber\":\"4111111111111111\","
                + "\"expireMonth\":\"12\",\"expireYear\":\"2030\",\"cvc\":\"123\"}");
        // A past trip from Taksim Square to Galata Tower; the list shows the destination with its
        // full address.
        AppDriver.backend().addPastTrip(phone, "Taksim Square", "Galata Tower");
        AppDriver.allowLocation();
        MainActivity activity = AppDriver.launch().get();
        SpecifyStartEndPlaceFragment places = openPlaces(activity);
        AppDriver.waitFor("the past rides", () -> rows(places).contains("Galata Tower, Beyoğlu, İstanbul, Türkiye"));

        row(places, "Galata Tower, Beyoğlu, İstanbul, Türkiye").performClick();

        Trip trip = trip(AppDriver.waitForFragment(activity, BookingFragment.class));
        // Galata Tower's coordinates, not 0,0, show the place kept its location.
        assertEquals(41.0256, trip.getEndPlace().getLat(), 1e-9);
        assertEquals(28.9742, trip.getEndPlace().getLon(), 1e-9);
    }

    /** A saved place picked for the pickup only filled the field; the trip kept the old pickup. */
    @Test
    public void aTagPickedForThePickupIsTheTripsStart() {
        String phone = "905553230004";
        String token = AppDriver.signIn(phone);
        // Saves Work at longitude 28.9742, latitude 41.0256, which the pickup later reads back as
        // 41.0256, 28.9742.
        HomeDriver.placeWork(phone, token, 28.9742, 41.0256);
        AppDriver.allowLocation();
        MainActivity activity = AppDriver.launch().get();
        SpecifyStartEndPlaceFragment places = openPlaces(activity);
        EditText start = places.getView().findViewById(R.id.startAddressEditText);
        AppDriver.waitFor("the pickup at my location", () -> start.getText().toString().equals("Street at 41.0082, 28.9784"));

        // Focusing the pickup field makes the list offer tags for it.
        start.requestFocus();
        AppDriver.waitFor("the tags", () -> rows(places).contains("Work"));
        row(places, "Work").performClick();
        AppDriver.waitFor("the pickup at Work", () -> start.getText().toString().equals("Street at 41.0256, 28.9742"));
        EditText end = places.getView().findViewById(R.id.endAddressEditText);
        // Focus moves to the destination before typing, so the search result fills the
        // destination.
        end.requestFocus();
        end.setText("Taksim");
        AppDriver.waitFor("the search results", () -> rows(places).contains("Taksim Square, Beyoğlu, İstanbul, Türkiye"));
        row(places, "Taksim Square, Beyoğlu, İstanbul, Türkiye").performClick();

        Trip trip = trip(AppDriver.waitForFragment(activity, BookingFragment.class));
        // The start is Work's latitude, not the device's 41.0082.
        assertEquals(41.0256, trip.getStartPlace().getLat(), 1e-4);
        assertEquals(41.0369, trip.getEndPlace().getLat(), 1e-9);
    }

    /** take(3) limited the answers, not the tags, so every tag was listed. */
    @Test
    public void theListOffersAtMostThreeTags() {
        String phone = "905553230003";
        String token = AppDriver.signIn(phone);
        // Gym and School are added to the tags the list can offer, and the assertion below pins
        // the rows at 4.
        AppDriver.rest(token, "POST", "loc-tags/user/tags", "{\"tagName\":\"Gym\",\"location\":[28.9742,41.0256]}");
        AppDriver.rest(token, "POST", "loc-tags/user/tags", "{\"tagName\":\"School\",\"location\":[28.985,41.0369]}");
        MainActivity activity = AppDriver.launch().get();
        SpecifyStartEndPlaceFragment places = openPlaces(activity);

        AppDriver.waitFor("the tags", () -> rows(places).contains("Gym"));
        // Counts the adapter's items, not the laid-out children, so rows off screen count too.
        assertEquals(4, ((RecyclerView) places.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    private static SpecifyStartEndPlaceFragment openPlaces(MainActivity activity) {
        InitialRiderFragment home = AppDriver.waitForFragment(activity, InitialRiderFragment.class);
        home.getView().findViewById(R.id.searchLayout).performClick();
        return AppDriver.waitForFragment(activity, SpecifyStartEndPlaceFragment.class);
    }

    private static List<String> rows(SpecifyStartEndPlaceFragment places) {
        RecyclerView list = places.getView().findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        // Reads only the children the RecyclerView has laid out, joining each row's texts with ",
        // " so that "Taksim Square, Beyoğlu, İstanbul, Türkiye" matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(String.join(", ", AppDriver.texts(list.getChildAt(i))));
        }
        return rows;
    }

    private static android.view.View row(SpecifyStartEndPlaceFragment places, String text) {
        RecyclerView list = places.getView().findViewById(R.id.recyclerView);
        // indexOf gives -1 for absent text, and getChildAt(-1) then returns null, so call this
        // only after waiting for the row.
        return list.getChildAt(rows(places).indexOf(text));
    }

    private static Trip trip(BookingFragment booking) {
        // The booking screen holds the chosen trip as the serializable "trip" argument.
        return (Trip) booking.getArguments().getSerializable("trip");
    }
}
