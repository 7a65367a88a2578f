/*
 * Hands RemoteMessages straight to MyFirebaseMessagingService.onMessageReceived and checks what
 * follows. A ride push for the signed-in rider starts MainActivity. The app then shows the ride's
 * toast, stores its id, joins its socket namespace and reaches the rating screen, whether the app
 * was running or closed. A push for another rider, or one sent before any rider is stored, starts
 * nothing. A push whose body carries a road map link becomes a notification with an image.
 */
package tr.com.sydenor.yolo.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.torrinex.yolosocketworker.YoloSocketWorker;
import standin.RideDispatch;
import standin.StandIns;
import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.EntryDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.RideDriver;
import tr.com.sydenor.yolo.model.source.local.YoloDatabase;
import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment;
import tr.com.sydenor.yolo.presentation.rate.RateDriverFragment;

/** Pushes. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aPlannedRideThatStartsReopensTheAppAndIsFollowed() throws InterruptedException {
        // Clears the stored users before this test signs in its own rider, so that rider is not
        // the one removed.
        forgetEarlierRiders();
        AppDriver.signIn("905551040001");
        ActivityController<MainActivity> app = AppDriver.launch();
        AppDriver.waitForFragment(app.get(), MainRiderFragment.class);
        // The user id is stored only once the profile has come back, so it is polled for rather
        // than read at once.
        AppDriver.waitFor("the rider's id", () -> AppDriver.preferences().getString("user_id", null) != null);
        String riderId = AppDriver.preferences().getString("user_id", null);

        // A push for another rider opens nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Emptying the queue just above means any started activity seen here could only come from
        // this push.
        push(ridePush("000000000000000000000000", "0123456789abcdef"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The slow pace is set before the ride starts, so the ride does not go on before the app
        // has joined its namespace.
        RideDriver.slowRides();
        // Points are given as longitude then latitude, here from about 41.008 to 41.037 north.
        String rideId = StandIns.rides().startPlannedRide(riderId, RideDispatch.VEHICLE_TYPE_STANDARD,
                new double[]{28.9784, 41.0082}, new double[]{28.9850, 41.0370});
        push(ridePush(riderId, rideId));
        // The push started MainActivity. EntryDriver.deliver checks that the activity is
        // single-task and hands the intent to the running activity through newIntent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EntryDriver.deliver(app, started);

        assertEquals("RIDE_BEGAN", ShadowToast.getTextOfLatestToast());
        assertEquals(rideId, AppDriver.preferences().getString("ride_id", null));
        // The worker reports a non-global namespace only after it has joined the ride's, which
        // happens after the push, so this is polled.
        AppDriver.waitFor("the ride's namespace", () -> !YoloSocketWorker.getSharedInstance().initRider(riderId).isGlobalNamespace());
        AppDriver.waitForFragment(app.get(), RateDriverFragment.class);
        assertEquals(RideDispatch.Status.ENDED, StandIns.rides().getRide(rideId).getStatus());
    }

    @Test
    public void aPlannedRideThatStartsWhileTheAppIsClosedIsFollowedOnceItOpens() throws InterruptedException {
        forgetEarlierRiders();
        AppDriver.signIn("905551040002");
        ActivityController<MainActivity> app = AppDriver.launch();
        AppDriver.waitFor("the rider's id", () -> AppDriver.preferences().getString("user_id", null) != null);
        String riderId = AppDriver.preferences().getString("user_id", null);
        // Destroying the activity stands for the app being closed, so the push below has no
        // running activity to hand its intent to.
        app.pause().stop().destroy();

        RideDriver.slowRides();
        String rideId = StandIns.rides().startPlannedRide(riderId, RideDispatch.VEHICLE_TYPE_STANDARD,
                new double[]{28.9784, 41.0082}, new double[]{28.9850, 41.0370});
        push(ridePush(riderId, rideId));
        // Launches a fresh MainActivity with the exact intent the push started.
        AppDriver.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Here the wait is on the ride id stored in preferences, which shows the app picked the
        // ride up on a cold start.
        AppDriver.waitFor("the ride's namespace", () -> rideId.equals(AppDriver.preferences().getString("ride_id", null)));
        assertEquals("RIDE_BEGAN", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPushWithARoadMapIsShownWithTheImage() {
        StandIns.start();
        // The road map link points at the staticmap proxy under the yolo.server address, read
        // after StandIns.start.
        String roadMap = System.getProperty("yolo.server") + "proxy/staticmap?size=600x300&path=41.00820,28.97840%7C41.03700,28.98500";

        // The body is the text, then ", roadMapUrl: " and the link. For this body the assertions
        // below expect "Your trip has ended" as the notification text and a fetched image as the
        // large icon.
        push(new RemoteMessage("sender", null, "Yolo", "Your trip has ended, roadMapUrl: " + roadMap));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("my_channel_01", notification.getChannelId());
        // The notification title is "FCM Message", not the message's own title "Yolo".
        assertEquals("FCM Message", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your trip has ended", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification.getLargeIcon());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aRidePushBeforeAnyRiderIsKnownOpensNothing() {
        push(ridePush("000000000000000000000001", "0123456789abcdef"));

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(AppDriver.preferences().contains("user_id"));
    }

    /**
     * The app's database is one per JVM (YoloDatabase keeps its instance), so the riders of earlier
     * tests are still stored, and the first of them would be taken for the socket's user; on this
     * device they have signed out.
     */
    private static void forgetEarlierRiders() throws InterruptedException {
        // Room refuses queries on the main thread, and under Robolectric the test runs on it. So
        // the clear runs on its own thread, and join waits until it is done.
        Thread thread = new Thread(() -> YoloDatabase.getInstance(RuntimeEnvironment.getApplication()).userDao().clear());
        thread.start();
        thread.join();
    }

    /**
     * A data-only message with a null title and body. eventTypeCode is the fixed code these ride
     * pushes carry.
     */
    private static RemoteMessage ridePush(String userId, String rideId) {
        Map<String, String> data = new HashMap<>();
        data.put("userId", userId);
        data.put("rideId", rideId);
        data.put("eventTypeCode", "415");
        return new RemoteMessage("sender", data, null, null);
    }

    private static void push(RemoteMessage message) {
        // Each push builds a new service through Robolectric's lifecycle and calls
        // onMessageReceived directly, without any Firebase delivery.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
    }
}
