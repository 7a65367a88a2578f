package tr.com.sydenor.yolo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import standin.Backend;
import standin.Response;
import tr.com.sydenor.yolo.model.source.local.YoloDatabase;
import standin.StandIns;
import tr.com.sydenor.yolo.presentation.initial.InitialRiderFragment;
import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment;

/**
 * Drives the app as a user would in the job tests: the stand-in servers, a stored session, the
 * launch, and waiting for what the screens show (network answers arrive on other threads).
 */
public final class AppDriver {

    private AppDriver() {
    }

    public static Backend backend() {
        return StandIns.backend();
    }

    /** A rider known to the backend, signed in on this device as the app stores a session. */
    public static String signIn(String phone) {
        String token = backend().addUser(phone, "secret1", "Ayse", "Kaya", phone + "@example.com");
        preferences().edit().putString("TOKEN", token).putString("LOGIN_NUMBER", phone).commit();
        return token;
    }

    public static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /** The rider allowed location when the app asked at the start screen. */
    public static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The stand-in's answer to a REST call (path below api/v2.0/) of the rider with the token, if any. */
    public static Response answer(String token, String method, String path, String json) {
        return backend().handle(method, "/api/v2.0/" + path, Collections.<String, String>emptyMap(),
                token == null ? Collections.<String, String>emptyMap() : Collections.singletonMap("Authorization", token),
                json == null ? null : json.getBytes(StandardCharsets.UTF_8));
    }

    /** The body of the stand-in's answer to the REST call, which must succeed. */
    public static String rest(String token, String method, String path, String json) {
        Response response = answer(token, method, path, json);
        String body = new String(response.getBody(), StandardCharsets.UTF_8);
        assertEquals(path + ": " + body, 200, response.getStatus());
        return body;
    }

    /** The first of the "data" in the answer to the REST call, which must succeed. */
    public static JsonObject call(String token, String method, String path, String json) {
        return new JsonParser().parse(rest(token, method, path, json)).getAsJsonObject()
                .getAsJsonObject("success").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    public static ActivityController<MainActivity> launch(Intent intent) {
        StandIns.start();
        freshDatabase();
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * YoloDatabase keeps its one instance in a static field, which outlives the test's application
     * in the shared sandbox: that instance, opened for an earlier test, no longer tells the app's
     * queries of changes. The app builds a new one for this test.
     */
    public static void freshDatabase() {
        try {
            Field instance = YoloDatabase.class.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static ActivityController<MainActivity> launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds (a machine with two cores is slow). */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Presses the view, then runs the main looper: ButterKnife takes the next press once it has run. */
    public static void press(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the drawer on the home screen and taps the entry. */
    public static void tapDrawerEntry(MainActivity activity, int entryId) {
        MainRiderFragment home = waitForFragment(activity, MainRiderFragment.class);
        waitForFragment(activity, InitialRiderFragment.class);
        View menu = home.getView().findViewById(R.id.drawerMenuImageView);
        waitFor("the drawer button", () -> menu.getVisibility() == View.VISIBLE);
        // The drawer slides in as frames are drawn, which Robolectric does not do; its entries
        // take taps all the same once the button's tap has been handled.
        press(menu);
        press(home.getView().findViewById(entryId));
    }

    public static <T extends Fragment> T waitForFragment(FragmentActivity activity, Class<T> type) {
        final Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> (found[0] = find(activity.getSupportFragmentManager().getFragments(), type)) != null);
        return type.cast(found[0]);
    }

    private static Fragment find(List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment fragment : fragments) {
            if (fragment == null) {
                continue;
            }
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return fragment;
            }
            Fragment child = find(fragment.getChildFragmentManager().getFragments(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The texts of the visible views under the given one. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
