package tr.com.sydenor.yolo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.StandIns;

/**
 * Seeds what the trips and account tests need before the app starts, through the stand-in's own
 * REST API as the app would send it: a card for a signed-in rider, a booked future ride.
 */
public final class TripsDriver {

    private TripsDriver() {
    }

    /** Adds a card (the rider's first is the default) and returns its id. */
    public static String addCard(String token) {
        return post(token, "cards/create", "{\"cardHolderName\":\"Ayse Kaya\",\"cardNumber\":\"4111111111111111\","
                + "\"expireMonth\":\"12\",\"expireYear\":\"2099\",\"cvc\":\"123\"}").getAsJsonObject("success")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("_id").getAsString();
    }

    /** Books a ride from Taksim Square to Galata Tower the minutes from now, paid with the card. */
    public static String bookFutureTrip(String token, String cardId, int minutes) {
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US) {{
            setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        }}.format(new java.util.Date(System.currentTimeMillis() + minutes * 60000L));
        return post(token, "rides/book/future", "{\"pickUp\":{\"coordinates\":[\"28.985\",\"41.0369\"],\"time\":\"" + time
                + "\",\"place\":\"Taksim Square\"},\"dropOff\":{\"coordinates\":[\"28.9742\",\"41.0256\"],\"place\":\"Galata Tower\"},"
                + "\"vehicleTypeId\":\"standard\",\"cardId\":\"" + cardId + "\"}").getAsJsonObject("success")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("_id").getAsString();
    }

    private static JsonObject post(String token, String path, String json) {
        StandIns.start();
        Request request = new Request.Builder()
                .url(System.getProperty("yolo.server") + "api/v2.0/" + path)
                .header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new AssertionError(path + ": " + response.code() + " " + body);
            }
            return new JsonParser().parse(body).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
