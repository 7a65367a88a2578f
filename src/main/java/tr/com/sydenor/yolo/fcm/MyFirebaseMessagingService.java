/*
 * Handles incoming Firebase Cloud Messaging messages along two independent paths. A data payload
 * is parsed for rideId, userId and eventTypeCode, checked against the signed-in user through the
 * injected profileInteractor, and for event code 415 it launches MainActivity to start that ride.
 * A notification payload is shown as a system notification; if its body contains a web URL, the
 * image at that URL becomes the large icon and the URL suffix is removed from the text. A message
 * carrying both payloads runs both paths, the data path first. profileInteractor is injected in
 * the constructor, so it is set before any message arrives.
 */
package tr.com.sydenor.yolo.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.util.Patterns;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.regex.Matcher;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    private static final String FIELD_USER_ID = "userId";
    private static final String FIELD_TITLE = "title";
    private static final String FIELD_BODY = "body";
    private static final String FIELD_RIDE_ID = "rideId";
    private static final String FIELD_EVENT_TYPE_CODE = "eventTypeCode";
    /**
     * Values of the eventTypeCode field that handleEventType tells apart; any other code falls
     * through the switch and does nothing.
     */
    private static final int EVENT_END_TRIP = 0;
    private static final int EVENT_FUTURE_RIDE = 415;
    /**
     * Used only by the pre-O branch of sendNotification; the O branch posts under its local
     * notifyID instead.
     */
    private static final int NOTIFICATION_ID = 342;

    @Inject
    ProfileInteractor profileInteractor;

    public MyFirebaseMessagingService() {
        // Builds a subcomponent with MainRiderModule and injects this service, filling
        // profileInteractor for isForCurrentUser.
        App.getComponent().plus(new MainRiderModule()).inject(this);
    }

    /**
     * Downloads and decodes an image on the calling thread, which is the message-handling thread
     * when sendNotification calls it. It returns null when any IOException occurs (including a
     * malformed URL, where connection stays null) and when BitmapFactory cannot decode the stream.
     */
    public static Bitmap getBitmapFromURL(String src) {
        Bitmap myBitmap = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(src);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // The inner finally closes the stream even if decoding throws, and the outer finally
            // disconnects in every case.
            try {
                myBitmap = BitmapFactory.decodeStream(input);
            } finally {
                input.close();
            }
        } catch (IOException e) {
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return myBitmap;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Data handling does not stop notification handling; the two checks run one after the
        // other.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            handlePushNotification(remoteMessage);
        }

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage.getNotification().getBody());
        }
    }

    /**
     * FCM data values arrive as strings, but JSONObject.getInt also parses numeric strings.
     * Example: {rideId:"r1", userId:"U7", eventTypeCode:"415"} gives 415, and if the current user
     * id is "u7" the ride "r1" is opened. If any of the three fields is missing, a JSONException
     * is thrown, the stack trace is printed and the message is dropped.
     */
    private void handlePushNotification(RemoteMessage remoteMessage) {
        try {
            Map<String, String> params = remoteMessage.getData();
            JSONObject json = new JSONObject(params);
            String rideId = json.getString(FIELD_RIDE_ID);
            String userId = json.getString(FIELD_USER_ID);
            int eventTypeCode = json.getInt(FIELD_EVENT_TYPE_CODE);
            if (isForCurrentUser(userId)) {
                handleEventType(eventTypeCode, rideId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean isForCurrentUser(String userId) {
        // Case-insensitive match; no stored user id matches nobody.
        return userId.equalsIgnoreCase(profileInteractor.getCurrentUserId());
    }

    private void handleEventType(int eventTypeCode, String rideId) {
        switch (eventTypeCode) {
            case EVENT_END_TRIP:
                break;
            case EVENT_FUTURE_RIDE:
                openAppAndStartRide(rideId);
                break;
        }
    }

    private void openAppAndStartRide(String rideId) {
        startActivity(MainActivity.getLaunchIntentAndStartRide(this, rideId));
    }

    /**
     * Public, so it can be called with any text, not only a message body. Example: for "Trip done,
     * roadMapUrl: " followed by a URL, that URL is fetched as the large icon and the text shown is
     * "Trip done". If the URL is not preceded by exactly ", roadMapUrl: ", the replace changes
     * nothing and the URL stays visible.
     */
    public void sendNotification(String messageBody) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 1073741824);
        String roadMapUrl = null;
        Bitmap roadMapImage = null;
        Matcher m = Patterns.WEB_URL.matcher(messageBody);
        // Only the first substring that Patterns.WEB_URL matches is used.
        if (m.find()) {
            roadMapUrl = m.group();
            roadMapImage = getBitmapFromURL(roadMapUrl);
            // Strip the literal road map URL suffix from the displayed text
            messageBody = messageBody.replace(", roadMapUrl: " + roadMapUrl, "");
        }
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        int importance = NotificationManager.IMPORTANCE_HIGH; //Set the importance level
        int notifyID = 1;
        String CHANNEL_ID = "my_channel_01";// The id of the channel.
        CharSequence name = "Yolo";// The user-visible name of the channel.
        // From API 26 on, the channel must exist before notify, so it is created here on every
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

            // setChannelId below replaces the channelId passed to the builder, so the notification
            // is posted to the channel just created.
            Notification notification = new Notification.Builder(this, channelId)
                    .setLargeIcon(roadMapImage)
                    .setSmallIcon(R.drawable.ic_notification_logo_white)
                    .setContentTitle("FCM Message")
                    .setStyle(new Notification.BigTextStyle().bigText(messageBody))
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setChannelId(CHANNEL_ID)
                    .build();

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
            // Posting under a fixed id replaces the previous notification from this branch instead
            // of stacking a new one.
            mNotificationManager.notify(notifyID, notification);
        } else {
            // Before API 26 there are no channels, so sound and priority are set on the builder
            // itself.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                    .setLargeIcon(roadMapImage)
                    .setSmallIcon(R.drawable.ic_notification_logo_white)
                    .setContentTitle("FCM Message")
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_MAX);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Each call with NOTIFICATION_ID replaces the earlier notification posted with that
            // id.
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }
    }

}
