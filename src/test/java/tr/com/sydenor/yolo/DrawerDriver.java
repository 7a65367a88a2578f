package tr.com.sydenor.yolo;

import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import tr.com.sydenor.yolo.model.source.local.YoloDatabase;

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
        AppDriver.allowLocation();
        return ProfilesDriver.openFromDrawer(drawerEntryId);
    }

    /** Adds a card (the rider's first is the default) and returns its id. */
    public static String addCard(String token) {
        return AppDriver.call(token, "POST", "cards/create", "{\"cardHolderName\":\"Ayse Kaya\",\"cardNumber\":\"4111111111111111\","
                + "\"expireMonth\":\"12\",\"expireYear\":\"2099\",\"cvc\":\"123\"}").get("_id").getAsString();
    }

    /** Books a ride from Taksim Square to Galata Tower the minutes from now, paid with the card. */
    public static String bookFutureTrip(String token, String cardId, int minutes) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = format.format(new Date(System.currentTimeMillis() + minutes * 60000L));
        return AppDriver.call(token, "POST", "rides/book/future", "{\"pickUp\":{\"coordinates\":[\"28.985\",\"41.0369\"],\"time\":\"" + time
                + "\",\"place\":\"Taksim Square\"},\"dropOff\":{\"coordinates\":[\"28.9742\",\"41.0256\"],\"place\":\"Galata Tower\"},"
                + "\"vehicleTypeId\":\"standard\",\"cardId\":\"" + cardId + "\"}").get("_id").getAsString();
    }

    /** Adds a place tag at Galata Tower to the rider's places. */
    public static void addPlace(String token, String name) {
        AppDriver.rest(token, "POST", "loc-tags/user/tags", "{\"tagName\":\"" + name + "\",\"location\":[28.9742,41.0256]}");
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
        return AppDriver.answer(null, "POST", "riders/password/check", "{\"loginPhoneNo\":\"" + phone + "\",\"password\":\"" + password + "\"}")
                .getStatus() == 200;
    }
}
