package tr.com.sydenor.yolo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import tr.com.sydenor.yolo.presentation.initial.InitialRiderFragment;
import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment;

/**
 * For the payment and promotion job tests: the home drawer's entries, and the rider's REST calls
 * to the stand-in for what a test needs in place before the app starts.
 */
public final class PaymentsDriver {

    private PaymentsDriver() {
    }

    /** Opens the drawer on the home screen and taps the entry. */
    public static void tapDrawerEntry(MainActivity activity, int entryId) {
        MainRiderFragment home = AppDriver.waitForFragment(activity, MainRiderFragment.class);
        AppDriver.waitForFragment(activity, InitialRiderFragment.class);
        View menu = home.getView().findViewById(R.id.drawerMenuImageView);
        AppDriver.waitFor("the drawer button", () -> menu.getVisibility() == View.VISIBLE);
        menu.performClick();
        // The drawer slides in as frames are drawn, which Robolectric does not do; its entries
        // take taps all the same once the button's tap has been handled.
        shadowOf(Looper.getMainLooper()).idle();
        home.getView().findViewById(entryId).performClick();
    }

    /** The stand-in's answer to a REST call (path below api/v2.0/) of the rider with the token. */
    public static String call(String method, String path, String token, String body) {
        return new String(AppDriver.backend().handle(method, "/api/v2.0/" + path, Collections.<String, String>emptyMap(),
                Collections.singletonMap("Authorization", token), body == null ? null : body.getBytes(StandardCharsets.UTF_8)).getBody(),
                StandardCharsets.UTF_8);
    }
}
