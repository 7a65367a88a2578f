/*
 * Checks the reason screen that follows cancelling a ride while a driver is still being searched
 * for. The test chooses a reason, unchooses it and submits it, and the reason must reach the
 * backend for that ride before the screen closes and home shows its idle prompt. A step of 5000 ms
 * keeps the ride searching while the cancel is made. The wait for the RIDE_REQUEST_INITIATED toast
 * makes sure the app knows the request before it is cancelled.
 */
package tr.com.sydenor.yolo.presentation.cancel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.RideDriver;
import tr.com.sydenor.yolo.presentation.initial.InitialRiderFragment;

/** The reason for a cancelled ride. */
@RunWith(RobolectricTestRunner.class)
public class CancelTagsTest {

    @After
    public void finishRides() {
        RideDriver.finishRides();
    }

    @Test
    public void aReasonIsGivenForACancelledRequest() {
        StandIns.rides().setStepMillis(5000);
        RideDriver.riderWithCard("905552220301");
        MainActivity activity = AppDriver.launch().get();
        RideDriver.request(activity, "Yolo");
        InitialRiderFragment home = RideDriver.waitForHome(activity, "Looking for a driver near you...");
        AppDriver.waitFor("the request to be known", () -> ShadowToast.showedToast("RIDE_REQUEST_INITIATED"));
        home.getView().findViewById(R.id.tv_cancel).performClick();
        // Yes in the confirm dialog cancels the ride and opens CancelTagsFragment.
        RideDriver.waitForDialog(R.id.btn_yes).findViewById(R.id.btn_yes).performClick();

        CancelTagsFragment reasons = AppDriver.waitForFragment(activity, CancelTagsFragment.class);
        RecyclerView list = reasons.getView().findViewById(R.id.rv_tags);
        View submit = reasons.getView().findViewById(R.id.btn_submit);
        // A reason tapped again is unchosen, and there is nothing to submit.
        RideDriver.waitForRow(list, "Changed my mind").performClick();
        assertTrue(submit.isEnabled());
        RideDriver.waitForRow(list, "Changed my mind").performClick();
        assertFalse(submit.isEnabled());

        RideDriver.waitForRow(list, "Changed my mind").performClick();
        submit.performClick();
        // The reason is looked up on the backend under the id of the last ride recorded in
        // StandIns.
        String rideId = RideDriver.lastRide().getId();
        AppDriver.waitFor("the reason at the stand-in", () -> "Changed my mind".equals(AppDriver.backend().cancelReasonOf(rideId)));
        AppDriver.waitFor("the reasons screen to close", () -> !reasons.isAdded());
        RideDriver.waitForHome(activity, "Where to?");
    }
}
