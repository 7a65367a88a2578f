/*
 * Checks PreferencesRepository.clearUser on the "preferences" file. After a token, login number,
 * user id and ride id are stored, clearing leaves the token and ride id null, while the login
 * number and user id keep their values.
 */
package tr.com.sydenor.yolo.model.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesRepositoryTest {

    @Test
    public void clearUserDropsTheSessionButKeepsLoginNumberAndUserId() {
        // Uses the application's SharedPreferences file named "preferences", written and read
        // directly here.
        PreferencesRepository preferences = new PreferencesRepository(RuntimeEnvironment.getApplication()
                .getSharedPreferences("preferences", Context.MODE_PRIVATE));
        preferences.updateToken("token-1");
        preferences.updateLoginNumber("905551112233");
        preferences.setUserId("user-1");
        preferences.setRideId("ride-1");

        preferences.clearUser();

        assertNull(preferences.getToken());
        assertNull(preferences.getRideId());
        assertEquals("905551112233", preferences.getLoginNumber());
        assertEquals("user-1", preferences.getUserId());
    }
}
