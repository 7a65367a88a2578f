/*
 * One Robolectric test rates the driver after a ride requested through RideDriver with slow rides.
 * Sending with no stars is refused and answered by a dialog. Four stars and a tag are then sent,
 * the backend holds that rating for the ride, and the app returns home. finishRides runs after
 * each test to end the rides RideDriver started.
 */
package tr.com.sydenor.yolo.presentation.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.RideDriver;

/** The driver rated after the trip. */
@RunWith(RobolectricTestRunner.class)
public class RateDriverTest {

    /**
     * Runs even when the test fails, so no ride started here stays open for the next test.
     */
    @After
    public void finishRides() {
        RideDriver.finishRides();
    }

    @Test
    public void theDriverIsRatedAfterTheTrip() {
        RideDriver.slowRides();
        RideDriver.riderWithCard("905552220501");
        MainActivity activity = AppDriver.launch().get();
        RideDriver.request(activity, "Yolo");
        RateDriverFragment rate = AppDriver.waitForFragment(activity, RateDriverFragment.class);
        // The ride id is taken once the rating screen is up, and the backend rating is looked up
        // by it.
        String rideId = RideDriver.lastRide().getId();

        // No stars: the server refuses the rating and the screen says so.
        rate.getView().findViewById(R.id.send_text_view).performClick();
        RideDriver.waitForDialog(R.id.okTextView).findViewById(R.id.okTextView).performClick();
        // A null rating shows the refused attempt stored nothing.
        assertNull(AppDriver.backend().ratingOf(rideId));

        ((RatingBar) rate.getView().findViewById(R.id.rb_driver)).setRating(4);
        RecyclerView tags = rate.getView().findViewById(R.id.rv_tags);
        // waitForRow waits until the tag list shows a row with this text, then taps that row's tag
        // view.
        RideDriver.waitForRow(tags, "Clean car").findViewById(R.id.tv_tag).performClick();
        rate.getView().findViewById(R.id.send_text_view).performClick();

        AppDriver.waitFor("the rating at the stand-in", () -> AppDriver.backend().ratingOf(rideId) != null);
        // A delta of 0 requires the stored rating to be exactly the 4 stars set on the bar.
        assertEquals(4f, AppDriver.backend().ratingOf(rideId), 0f);
        AppDriver.waitFor("the rating screen to close", () -> !rate.isAdded());
        // The rating screen is gone and the home screen shows its destination prompt again.
        RideDriver.waitForHome(activity, "Where to?");
    }
}
