/*
 * Launches MainActivity twice. With nothing stored, the start screen asking for a mobile number
 * appears. After AppDriver.signIn has stored a session for a phone number, the rider's home
 * fragment appears instead.
 */
package tr.com.sydenor.yolo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment;
import tr.com.sydenor.yolo.presentation.login.StartFragment;

/** The launch restores the session. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void aNewUserGetsTheStartScreen() {
        MainActivity activity = AppDriver.launch().get();

        StartFragment start = AppDriver.waitForFragment(activity, StartFragment.class);
        assertTrue(AppDriver.texts(start.getView()).contains("Enter your mobile number"));
    }

    @Test
    public void aStoredSessionOpensTheRidersHome() {
        // The sign-in happens before the launch, so the session is already stored when
        // MainActivity starts and picks its first screen.
        AppDriver.signIn("905551110001");

        MainActivity activity = AppDriver.launch().get();

        assertNotNull(AppDriver.waitForFragment(activity, MainRiderFragment.class));
    }
}
