/*
 * Drives MainActivity through AppDriver to check that a session the backend has expired sends the
 * rider back to StartFragment with the stored token removed. One test expires the session while
 * the rider is on the home screen and triggers a request from the drawer. The other expires it
 * before launch and also checks that Crashlytics recorded no exception. token() reads the TOKEN
 * key from the "preferences" shared preferences.
 */
package tr.com.sydenor.yolo.model.source.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment;
import tr.com.sydenor.yolo.presentation.login.StartFragment;

/** A 401 from the backend ends the session, wherever the rider is. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    @Test
    public void anExpiredSessionEndsOnTheStartScreen() {
        // Waiting for the drawer name confirms that the profile loaded under the still-valid
        // session before it is expired.
        AppDriver.signIn("905551020001");
        MainActivity activity = AppDriver.launch().get();
        AppDriver.waitForFragment(activity, MainRiderFragment.class);
        AppDriver.waitFor("the rider's name in the drawer",
                () -> ((TextView) activity.findViewById(R.id.drawerNameTextView)).getText().toString().equals("Ayse Kaya"));

        AppDriver.backend().expireSessions("905551020001");
        // Opening trips from the drawer makes the first request under the expired session.
        activity.findViewById(R.id.drawerTripsTextView).performClick();

        AppDriver.waitForFragment(activity, StartFragment.class);
        assertNull(token());
        // The home fragment must be gone from the fragment manager, not just covered by the start
        // screen.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(MainRiderFragment.TAG));
    }

    @Test
    public void aSessionExpiredBeforeTheLaunchEndsWithoutAFault() {
        AppDriver.signIn("905551020002");
        AppDriver.backend().expireSessions("905551020002");
        // Clearing Crashlytics first means the empty-list check sees only exceptions from this
        // launch.
        Crashlytics.clear();

        MainActivity activity = AppDriver.launch().get();

        AppDriver.waitForFragment(activity, StartFragment.class);
        assertNull(token());
        assertEquals(Collections.emptyList(), Crashlytics.getLoggedExceptions());
    }

    private static String token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("TOKEN", null);
    }
}
