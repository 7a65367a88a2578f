/*
 * Robolectric tests that sign a rider in with AppDriver, open the settings screen from the drawer
 * with DrawerDriver, act on its views, and then read the results back from the backend that
 * AppDriver.backend() exposes. Each test signs in with a different phone number and reads the
 * backend by that number. Results of clicks arrive later, so every check on loaded data waits with
 * AppDriver.waitFor until its condition holds. The row helper finds a list row by its visible
 * text.
 */
package tr.com.sydenor.yolo.presentation.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.DrawerDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.presentation.login.StartFragment;
import tr.com.sydenor.yolo.presentation.places.SpecifyMyPlaceFragment;

/** The settings screen opened from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsShowTheAccountProfilesAndPlaces() {
        String phone = "905552060201";
        AppDriver.signIn(phone);
        MainActivity activity = DrawerDriver.open(R.id.drawerSettingsTextView);
        SettingsFragment settings = AppDriver.waitForFragment(activity, SettingsFragment.class);
        RecyclerView places = settings.getView().findViewById(R.id.rv_location_tags);
        // A rider who has added no place is expected to have exactly two rows, which the checks
        // below read as Home and Work. Waiting on the child count keeps the assertions from
        // running before the adapter has bound any rows.
        AppDriver.waitFor("the places", () -> places.getChildCount() == 2);

        List<String> texts = AppDriver.texts(settings.getView());
        // texts collects the strings shown under the view, and containsAll ignores their order and
        // any extra texts. The whole list is the failure message, so a failing run shows what was
        // actually on screen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "Ayse Kaya", phone, phone + "@example.com", "Personal", "Home", "Work")));
        // Places without a location have nothing to delete.
        assertEquals(View.GONE, places.getChildAt(0).findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void theRiderGivesHomeAPlace() {
        String phone = "905552060202";
        AppDriver.signIn(phone);
        MainActivity activity = DrawerDriver.open(R.id.drawerSettingsTextView);
        SettingsFragment settings = AppDriver.waitForFragment(activity, SettingsFragment.class);
        RecyclerView places = settings.getView().findViewById(R.id.rv_location_tags);
        AppDriver.waitFor("the places", () -> places.getChildCount() == 2);
        // Row 0 is Home, which the backend check at the end confirms by reading tag 0 and its
        // name.
        places.getChildAt(0).performClick();

        SpecifyMyPlaceFragment specify = AppDriver.waitForFragment(activity, SpecifyMyPlaceFragment.class);
        // The search looks around where the device is.
        AppDriver.waitFor("the device's location", () -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("preferences", Context.MODE_PRIVATE).contains("LATITUDE"));
        ((EditText) specify.getView().findViewById(R.id.endAddressEditText)).setText("Galata");
        RecyclerView results = specify.getView().findViewById(R.id.recyclerView);
        // Waits until a result row with this exact text is shown before row looks for it, because
        // row throws as soon as no child matches.
        AppDriver.waitFor("the search result", () -> AppDriver.texts(results).contains("Galata Tower"));
        row(results, "Galata Tower").performClick();

        // Choosing a result closes the place screen. The delete view of row 0 turning visible then
        // shows that Home now has a location, the reverse of the GONE state checked in the first
        // test.
        AppDriver.waitFor("settings again", () -> !specify.isAdded());
        AppDriver.waitFor("the place's delete", () -> places.getChildAt(0).findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
        LocationTag home = AppDriver.backend().locationTags(phone).get(0);
        assertEquals("Home", home.getTagName());
        // The backend keeps the coordinates of the chosen result, and the 0.0001 delta allows for
        // rounding in the doubles.
        assertEquals(28.9742, home.getLocation()[0], 0.0001);
        assertEquals(41.0256, home.getLocation()[1], 0.0001);
    }

    /** Done on a place that has its location, with no new one chosen, saved it without one. */
    @Test
    public void aPlaceKeepsItsLocationWhenDoneIsTappedWithNoNewOne() {
        String phone = "905552060205";
        // addPlace gets the token that signIn returns, so Gym exists on the backend before
        // settings loads. The list then has three rows, and the test relies on Gym already having
        // a location.
        DrawerDriver.addPlace(AppDriver.signIn(phone), "Gym");
        MainActivity activity = DrawerDriver.open(R.id.drawerSettingsTextView);
        SettingsFragment settings = AppDriver.waitForFragment(activity, SettingsFragment.class);
        RecyclerView places = settings.getView().findViewById(R.id.rv_location_tags);
        AppDriver.waitFor("the places", () -> places.getChildCount() == 3);
        row(places, "Gym").performClick();

        SpecifyMyPlaceFragment specify = AppDriver.waitForFragment(activity, SpecifyMyPlaceFragment.class);
        // Done is tapped without searching, so no new result has been chosen.
        specify.getView().findViewById(R.id.doneButton).performClick();
        AppDriver.waitFor("settings again", () -> !specify.isAdded());
        // Gym is index 2 on the backend, after the two default places.
        LocationTag gym = AppDriver.backend().locationTags(phone).get(2);
        // Only index 1 is checked. Finding 41.0256 there shows the earlier location was kept and
        // not cleared.
        assertEquals(41.0256, gym.getLocation()[1], 0.0001);
    }

    @Test
    public void theRiderDeletesAPlace() {
        String phone = "905552060203";
        DrawerDriver.addPlace(AppDriver.signIn(phone), "Gym");
        MainActivity activity = DrawerDriver.open(R.id.drawerSettingsTextView);
        SettingsFragment settings = AppDriver.waitForFragment(activity, SettingsFragment.class);
        RecyclerView places = settings.getView().findViewById(R.id.rv_location_tags);
        AppDriver.waitFor("the places", () -> places.getChildCount() == 3);

        // Only the delete view inside the Gym row is clicked, so the two default rows should
        // remain.
        row(places, "Gym").findViewById(R.id.tv_delete).performClick();
        AppDriver.waitFor("the place gone", () -> places.getChildCount() == 2);
        assertFalse(AppDriver.texts(places).contains("Gym"));
        // The backend list shrinks as well, so the delete reached the server and not only the
        // adapter.
        assertEquals(2, AppDriver.backend().locationTags(phone).size());
    }

    @Test
    public void theRiderSignsOut() {
        String phone = "905552060204";
        AppDriver.signIn(phone);
        MainActivity activity = DrawerDriver.open(R.id.drawerSettingsTextView);
        SettingsFragment settings = AppDriver.waitForFragment(activity, SettingsFragment.class);
        // The account name being shown means settings has loaded before sign-out is tapped.
        AppDriver.waitFor("the account", () -> AppDriver.texts(settings.getView()).contains("Ayse Kaya"));

        settings.getView().findViewById(R.id.signOutTextView).performClick();
        StartFragment start = AppDriver.waitForFragment(activity, StartFragment.class);
        assertTrue(AppDriver.texts(start.getView()).contains("Enter your mobile number"));
        // The token stored under key TOKEN in the preferences file must be removed, not just left
        // unused.
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .getString("TOKEN", null));
        // The locally stored rider is removed some time after the start screen appears, so this
        // waits until storedUsers counts none.
        AppDriver.waitFor("the rider gone from the device", () -> DrawerDriver.storedUsers() == 0);
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Scans only the children the RecyclerView currently has laid out and returns the first
        // one whose texts include the text exactly, since List.contains uses equals. A row
        // scrolled off screen would not be found. With no match it throws an AssertionError that
        // lists every text shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + text + " in " + AppDriver.texts(list));
    }
}
