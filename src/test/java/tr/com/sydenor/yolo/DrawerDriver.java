package tr.com.sydenor.yolo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.StandIns;
import tr.com.sydenor.yolo.model.source.local.YoloDatabase;
import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment;

/**
 * For the tests of the screens in the rider's home drawer (trips, account, settings): opens them as
 * a user does, and seeds what they show through the stand-in's REST API as the app sends it.
 */
public final class DrawerDriver {

    private DrawerDriver() {
    }

    /**
     * Launches the app for the signed-in rider, who has let it know where the device is, and taps
     * the drawer entry (e.g. R.id.drawerTripsTextView).
     */
    public static MainActivity open(int drawerEntryId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = AppDriver.launch().get();
        MainRiderFragment home = AppDriver.waitForFragment(activity, MainRiderFragment.class);
        View menu = home.getView().findViewById(R.id.drawerMenuImageView);
        AppDriver.waitFor("the drawer button", () -> menu.getVisibility() == View.VISIBLE);
        menu.performClick();
        // ButterKnife takes the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        home.getView().findViewById(drawerEntryId).performClick();
        return activity;
    }

    /** Adds a card (the rider's first is the default) and returns its id. */
    public static String addCard(String token) {
        return post(token, "cards/create", "{\"cardHolderName\":\"Ayse Kaya\",\"cardNumber\":\"4111111111111111\","
                + "\"expireMonth\":\"12\",\"expireYear\":\"2099\",\"cvc\":\"123\"}").getAsJsonObject("success")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("_id").getAsString();
    }

    /** Books a ride from Taksim Square to Galata Tower the minutes from now, paid with the card. */
    public static String bookFutureTrip(String token, String cardId, int minutes) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = format.format(new Date(System.currentTimeMillis() + minutes * 60000L));
        return post(token, "rides/book/future", "{\"pickUp\":{\"coordinates\":[\"28.985\",\"41.0369\"],\"time\":\"" + time
                + "\",\"place\":\"Taksim Square\"},\"dropOff\":{\"coordinates\":[\"28.9742\",\"41.0256\"],\"place\":\"Galata Tower\"},"
                + "\"vehicleTypeId\":\"standard\",\"cardId\":\"" + cardId + "\"}").getAsJsonObject("success")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("_id").getAsString();
    }

    /** Adds a place tag at Galata Tower to the rider's places. */
    public static void addPlace(String token, String name) {
        post(token, "loc-tags/user/tags", "{\"tagName\":\"" + name + "\",\"location\":[28.9742,41.0256]}");
    }

    /** The riders the app keeps in its database. */
    public static int storedUsers() {
        int[] count = new int[1];
        // Room does not query on the main thread.
        Thread query = new Thread(() -> {
            try (Cursor cursor = YoloDatabase.getInstance(RuntimeEnvironment.getApplication()).query("SELECT COUNT(*) FROM User", null)) {
                cursor.moveToFirst();
                count[0] = cursor.getInt(0);
            }
        });
        query.start();
        try {
            query.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return count[0];
    }

    /** Whether the rider signs in with the password. */
    public static boolean signsIn(String phone, String password) {
        return post(null, "riders/password/check", "{\"loginPhoneNo\":\"" + phone + "\",\"password\":\"" + password + "\"}") != null;
    }

    /** The answer to a POST of the JSON, or null when it is an error. */
    private static JsonObject post(String token, String path, String json) {
        StandIns.start();
        Request.Builder request = new Request.Builder()
                .url(System.getProperty("yolo.server") + "api/v2.0/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("Authorization", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            String body = response.body().string();
            return response.isSuccessful() ? new JsonParser().parse(body).getAsJsonObject() : null;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
