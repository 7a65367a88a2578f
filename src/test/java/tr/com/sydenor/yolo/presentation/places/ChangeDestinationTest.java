/*
 * One Robolectric test changes the destination of a ride that is under way. A rider with a card
 * requests a ride through RideDriver and opens the change screen from the home screen's
 * destination field. The test checks that Done without a new place does nothing, then picks
 * Kadıköy. It checks the new place and its coordinates on the ride RideDriver last made, and on
 * the home screen. RideDriver.finishRides runs after the test.
 */
package tr.com.sydenor.yolo.presentation.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.RideDispatch;
import standin.StandIns;
import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.RideDriver;
import tr.com.sydenor.yolo.presentation.initial.InitialRiderFragment;

/** A new destination during the ride. */
@RunWith(RobolectricTestRunner.class)
public class ChangeDestinationTest {

    @After
    public void finishRides() {
        RideDriver.finishRides();
    }

    @Test
    public void theDestinationIsChangedDuringTheRide() {
        // At 1000 ms a step and 10 steps a leg, a leg lasts about 10 s, long enough for the
        // destination change.
        StandIns.rides().setStepMillis(1000);
        StandIns.rides().setLegSteps(10);
        RideDriver.riderWithCard("905552220401");
        MainActivity activity = AppDriver.launch().get();
        RideDriver.request(activity, "Yolo");
        // Waits for the home screen to show the "Change destination" text.
        InitialRiderFragment home = RideDriver.waitForHome(activity, "Change destination");
        home.getView().findViewById(R.id.destinationLayout).performClick();
        ChangeDestinationFragment change = AppDriver.waitForFragment(activity, ChangeDestinationFragment.class);

        // Done before a new place is chosen changes nothing.
        change.getView().findViewById(R.id.doneButton).performClick();
        // Still resumed, so Done left the screen open.
        assertTrue(change.isResumed());

        RideDriver.pick(change.getView(), R.id.endAddressEditText, "Kadıköy");
        RideDispatch.Ride ride = RideDriver.lastRide();
        AppDriver.waitFor("the new destination at the stand-in", () -> "Kadıköy Pier, Kadıköy, İstanbul, Türkiye".equals(ride.getEndPlace()));
        // Locations are [longitude, latitude]: index 1 holds the latitude 40.9917, and index 0 the
        // longitude 29.0233.
        assertEquals(40.9917, ride.getEndLocation()[1], 1e-6);
        assertEquals(29.0233, ride.getEndLocation()[0], 1e-6);
        RideDriver.waitForHome(activity, "Kadıköy Pier, Kadıköy, İstanbul, Türkiye");
    }
}
