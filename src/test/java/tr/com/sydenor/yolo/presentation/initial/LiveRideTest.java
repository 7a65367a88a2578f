/*
 * Follows a ride on the home screen through RideDriver and the ride dispatcher from StandIns,
 * whose step time and steps per leg set how fast a ride moves between states. The tests cover a
 * ride from search to rating, a car type no driver offers, cancelling while searching, aborting
 * once a driver is on the way, calling the driver after the call permission is granted, and moving
 * the payment to another profile during a ride. Each test sets the pace before it requests a ride,
 * and @After finishes rides so none carry into the next test.
 */
package tr.com.sydenor.yolo.presentation.initial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.RideDispatch;
import standin.StandIns;
import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.RideDriver;
import tr.com.sydenor.yolo.presentation.booking.BookingFragment;
import tr.com.sydenor.yolo.presentation.cancel.CancelTagsFragment;
import tr.com.sydenor.yolo.presentation.rate.RateDriverFragment;

/** The live ride on the home screen, from the request to its end. */
@RunWith(RobolectricTestRunner.class)
public class LiveRideTest {

    @After
    public void finishRides() {
        RideDriver.finishRides();
    }

    @Test
    public void aRideIsFollowedFromTheSearchToTheRating() {
        // A 3000 ms step with one step per leg keeps the search on screen long enough to see, and
        // each later leg takes a single step.
        StandIns.rides().setStepMillis(3000);
        StandIns.rides().setLegSteps(1);
        RideDriver.riderWithCard("905552220201");
        MainActivity activity = AppDriver.launch().get();

        RideDriver.request(activity, "Yolo");
        RideDriver.waitForHome(activity, "Looking for a driver near you...");
        // Once the search has been seen, the pace quickens to 1500 ms so the rest of the ride ends
        // sooner.
        StandIns.rides().setStepMillis(1500);

        InitialRiderFragment home = RideDriver.waitForHome(activity, "Call");
        RideDispatch.Ride ride = RideDriver.lastRide();
        // The driver is shown as a first name followed by the last name's initial and a dot.
        String driver = ride.getDriver().getFname() + " " + ride.getDriver().getLname().charAt(0) + ".";
        assertTrue(AppDriver.texts(home.getView()).contains(driver));
        assertTrue(AppDriver.texts(home.getView()).contains(ride.getDriver().getMake() + " " + ride.getDriver().getModel()));
        // The app stores the ride id under ride_id in the shared preferences, and the wait holds
        // until it matches this ride.
        AppDriver.waitFor("the ride's namespace", () -> ride.getId().equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("ride_id", null)));

        // Once the ride has begun it can no longer be cancelled.
        AppDriver.waitFor("the ride to begin", () -> !home.getView().findViewById(R.id.tv_cancel).isEnabled());

        // The rating screen appears when the ride ends, and by then the record's status is ENDED.
        AppDriver.waitForFragment(activity, RateDriverFragment.class);
        assertEquals(RideDispatch.Status.ENDED, ride.getStatus());
        RideDriver.waitForHome(activity, "Where to?");
    }

    @Test
    public void noDriverIsFoundForACarNobodyDrivesAndTheBookingComesBack() {
        RideDriver.riderWithCard("905552220202");
        MainActivity activity = AppDriver.launch().get();
        // The count before the request is the baseline for showing that no ride is recorded.
        int rides = StandIns.rides().getRides().size();

        RideDriver.request(activity, "Yolo VIP");
        RideDriver.waitForHome(activity, "No driver found");
        // No ride is recorded for a car type that no driver offers.
        assertEquals(rides, StandIns.rides().getRides().size());

        // It looks again three seconds later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        BookingFragment booking = AppDriver.waitForFragment(activity, BookingFragment.class);
        // The booking comes back with the VIP row still listed.
        RideDriver.waitForRow(booking.getView().findViewById(R.id.recyclerView), "Yolo VIP");
    }

    @Test
    public void aRequestIsCancelledWhileSearching() {
        StandIns.rides().setStepMillis(5000);
        RideDriver.riderWithCard("905552220203");
        MainActivity activity = AppDriver.launch().get();
        RideDriver.request(activity, "Yolo");
        InitialRiderFragment home = RideDriver.waitForHome(activity, "Looking for a driver near you...");
        // Waiting for the toast means the request is known before the cancel, so the cancel
        // applies to this ride.
        AppDriver.waitFor("the request to be known", () -> ShadowToast.showedToast("RIDE_REQUEST_INITIATED"));

        // No keeps the request.
        home.getView().findViewById(R.id.tv_cancel).performClick();
        RideDriver.waitForDialog(R.id.btn_no).findViewById(R.id.btn_no).performClick();
        // After No, the search text is still on screen.
        assertTrue(AppDriver.texts(home.getView()).contains("Looking for a driver near you..."));

        home.getView().findViewById(R.id.tv_cancel).performClick();
        RideDriver.waitForDialog(R.id.btn_yes).findViewById(R.id.btn_yes).performClick();
        // While searching, Yes ends the ride as CANCELED, and the reason screen follows.
        RideDriver.waitForStatus(RideDispatch.Status.CANCELED);
        RideDriver.waitForHome(activity, "Where to?");
        AppDriver.waitForFragment(activity, CancelTagsFragment.class);
    }

    @Test
    public void anAcceptedRideIsAbortedWhileTheDriverIsOnTheWay() {
        // Ten steps of 1000 ms per leg keep the driver on the way long enough for the abort.
        StandIns.rides().setStepMillis(1000);
        StandIns.rides().setLegSteps(10);
        RideDriver.riderWithCard("905552220204");
        MainActivity activity = AppDriver.launch().get();
        RideDriver.request(activity, "Yolo");
        InitialRiderFragment home = RideDriver.waitForHome(activity, "Call");
        // The abort carries the time to the pickup, known once the route to it has come.
        TextView arrival = home.getView().findViewById(R.id.tv_time);
        // The time text must read like 1 min or 12 mins before the abort is made.
        AppDriver.waitFor("the route to the pickup", () -> arrival.getText().toString().matches("\\d+ mins?"));

        home.getView().findViewById(R.id.tv_cancel).performClick();
        RideDriver.waitForDialog(R.id.btn_yes).findViewById(R.id.btn_yes).performClick();

        RideDriver.waitForStatus(RideDispatch.Status.ABORTED);
        RideDispatch.Ride ride = RideDriver.lastRide();
        // An abort this early carries no cancel fee but still records where it happened.
        assertFalse(ride.isCancelFee());
        assertNotNull(ride.getAbortLocation());
        String abort = null;
        // The loop keeps the last journal entry that starts with <- abort-ride-request, so a later
        // abort replaces an earlier one.
        for (String entry : StandIns.rides().getJournal()) {
            abort = entry.startsWith("<- abort-ride-request") ? entry : abort;
        }
        // The abort message must name the assigned driver and carry an eta object.
        assertTrue(abort, abort.contains("\"driverId\":\"" + ride.getDriver().getId() + "\"") && abort.contains("\"eta\":{"));
        RideDriver.waitForHome(activity, "Where to?");
        AppDriver.waitForFragment(activity, CancelTagsFragment.class);
    }

    @Test
    public void theDriverIsCalledOnceTheAppMayCall() {
        StandIns.rides().setStepMillis(1000);
        StandIns.rides().setLegSteps(10);
        RideDriver.riderWithCard("905552220205");
        MainActivity activity = AppDriver.launch().get();
        RideDriver.request(activity, "Yolo");
        InitialRiderFragment home = RideDriver.waitForHome(activity, "Call");

        // Without the permission the app asks for it and calls once it is given.
        home.getView().findViewById(R.id.tv_call).performClick();
        // Tapping call without the permission requests CALL_PHONE, which Robolectric records as a
        // started activity with the request-permissions action.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission is granted first and the result is then fed back by hand, which makes the
        // activity call the driver's login phone.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + RideDriver.lastRide().getDriver().getLoginPhoneNo(), call.getData().toString());
    }

    @Test
    public void theCurrentRideIsPaidByAnotherProfile() {
        StandIns.rides().setStepMillis(1000);
        StandIns.rides().setLegSteps(10);
        // A family profile with its own card is added beside the rider's own card.
        String token = RideDriver.riderWithCard("905552220206");
        String familyCard = RideDriver.addCard(token, "5555555555554444", RideDriver.addFamily(token));
        MainActivity activity = AppDriver.launch().get();
        RideDriver.request(activity, "Yolo");
        InitialRiderFragment home = RideDriver.waitForHome(activity, "Call");
        TextView card = home.getView().findViewById(R.id.paymentMethodNameTextView);
        // The ride first shows the rider's own card, ending in 1111.
        AppDriver.waitFor("the ride's card", () -> card.getText().toString().endsWith(" 1111"));

        ((View) card.getParent()).performClick();
        // Tapping the payment row opens a profile picker dialog.
        Dialog profiles = RideDriver.waitForDialog(R.id.recyclerView);
        RideDriver.waitForRow(profiles.findViewById(R.id.recyclerView), "Family").performClick();

        AppDriver.waitFor("the family's card", () -> card.getText().toString().endsWith(" 4444"));
        // Picking Family must change the ride's card on the backend, not only the label.
        assertEquals(familyCard, AppDriver.backend().cardIdOfRide(RideDriver.lastRide().getId()));
    }
}
