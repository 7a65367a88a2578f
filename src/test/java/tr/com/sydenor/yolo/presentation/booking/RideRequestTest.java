/*
 * Checks rides requested from the booking screen between Taksim and Galata, using RideDriver
 * helpers and the ride record kept by StandIns. The first test shows that a rider without a card
 * is sent to payment and that no ride is recorded until a card is added. The second schedules a
 * trip for tomorrow through the date and time pickers and checks the backend's future trips. The
 * third calls the fragment's callbacks directly with no car and checks that nothing starts. @After
 * finishes any rides so they do not reach other tests.
 */
package tr.com.sydenor.yolo.presentation.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import standin.RideDispatch;
import standin.StandIns;
import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.RideDriver;
import tr.com.sydenor.yolo.model.source.remote.data.trip.FutureTripData;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;
import tr.com.sydenor.yolo.presentation.payment.PaymentFragment;
import tr.com.sydenor.yolo.presentation.trips.TripsFragment;
import tr.com.sydenor.yolo.utils.DateUtils;

/** A ride requested now, and one scheduled for later, from the booking screen. */
@RunWith(RobolectricTestRunner.class)
public class RideRequestTest {

    @After
    public void finishRides() {
        RideDriver.finishRides();
    }

    @Test
    public void aRideIsRequestedNowOnceTheRiderHasACard() {
        // Long enough to see the search.
        StandIns.rides().setStepMillis(3000);
        String phone = "905552220101";
        String token = RideDriver.rider(phone);
        MainActivity activity = AppDriver.launch().get();
        BookingFragment booking = RideDriver.book(activity, "Taksim", "Galata");
        // The ride count taken before any request is the baseline that both later checks compare
        // against.
        int rides = StandIns.rides().getRides().size();

        // Without a card the rider is sent to the payment screen, and no ride is requested.
        booking.getView().findViewById(R.id.btn_request).performClick();
        AppDriver.waitForFragment(activity, PaymentFragment.class);
        assertEquals(rides, StandIns.rides().getRides().size());

        // The card is added through the backend with the session token, and going back then
        // returns to BookingFragment so the request can be pressed again.
        String cardId = RideDriver.addCard(token, "4111111111111111", null);
        activity.onBackPressed();
        AppDriver.waitForFragment(activity, BookingFragment.class).getView().findViewById(R.id.btn_request).performClick();

        RideDriver.waitForHome(activity, "Looking for a driver near you...");
        // The count must grow past the baseline, so a ride recorded by an earlier test cannot
        // satisfy the wait.
        AppDriver.waitFor("the ride at the stand-in", () -> StandIns.rides().getRides().size() > rides);
        RideDispatch.Ride ride = RideDriver.lastRide();
        assertEquals(AppDriver.backend().user(phone).getId(), ride.getRiderId());
        // The short names typed at booking resolve to the full place names that the recorded ride
        // carries.
        assertEquals("Taksim Square, Beyoğlu, İstanbul, Türkiye", ride.getStartPlace());
        assertEquals("Galata Tower, Beyoğlu, İstanbul, Türkiye", ride.getEndPlace());
        // The default car row gives the vehicle type id standard, and the ride is charged to the
        // card just added.
        assertEquals("standard", ride.getVehicleTypeId());
        assertEquals(cardId, ride.getCardId());
    }

    @Test
    public void aRideIsScheduledForTomorrow() {
        String phone = "905552220102";
        RideDriver.addCard(RideDriver.rider(phone), "4111111111111111", null);
        MainActivity activity = AppDriver.launch().get();
        BookingFragment booking = RideDriver.book(activity, "Taksim", "Galata");
        booking.getView().findViewById(R.id.iv_future_trip).performClick();
        Dialog sheet = RideDriver.waitForDialog(R.id.btn_set);

        // The time the sheet opens with is now, which is too early.
        sheet.findViewById(R.id.tv_start_time).performClick();
        // AppDriver.press confirms the picker unchanged; the sheet answers with an error dialog
        // and keeps its set button disabled.
        AppDriver.press(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Dialog error = RideDriver.waitForDialog(R.id.okTextView);
        assertEquals("Please choose a time later than now.", ((TextView) error.findViewById(R.id.messageTextView)).getText().toString());
        assertFalse(sheet.findViewById(R.id.btn_set).isEnabled());
        error.findViewById(R.id.okTextView).performClick();

        Calendar tomorrow = Calendar.getInstance();
        // Adding one day through Calendar rolls the month and year over, so the last day of a
        // month becomes the first of the next.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        sheet.findViewById(R.id.tv_start_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        AppDriver.press(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // With the date moved to tomorrow, the time kept from now lies in the future, so set
        // becomes enabled.
        assertTrue(sheet.findViewById(R.id.btn_set).isEnabled());
        sheet.findViewById(R.id.btn_set).performClick();
        TextView request = booking.getView().findViewById(R.id.btn_request);
        // Once a future time is set, the request button turns into a schedule button.
        assertEquals("Schedule Yolo", request.getText().toString());

        request.performClick();
        Dialog booked = RideDriver.waitForDialog(R.id.doneButton);
        // The confirmation quotes an estimated fare of ₺22 for this route with the default car.
        assertTrue(AppDriver.texts(booked.getWindow().getDecorView()).contains("Your trip from Taksim Square, Beyoğlu, İstanbul, Türkiye is scheduled. Estimated fare: ₺22."));
        booked.findViewById(R.id.doneButton).performClick();
        AppDriver.waitForFragment(activity, TripsFragment.class);

        List<FutureTripData> trips = AppDriver.backend().futureTrips(phone);
        assertEquals(1, trips.size());
        Calendar pickup = Calendar.getInstance();
        // The stored begin time is parsed back with DateUtils and compared by day of year with the
        // date that was picked.
        pickup.setTime(DateUtils.formatStringToDate(trips.get(0).getRideBegin().getTime()));
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), pickup.get(Calendar.DAY_OF_YEAR));
        assertEquals("Yolo", trips.get(0).getVehicle().getVehicleTypeName());
    }

    @Test
    public void aFutureTripIsNotBookedBeforeACarIsChosen() {
        RideDriver.riderWithCard("905552220103");
        MainActivity activity = AppDriver.launch().get();
        BookingFragment booking = RideDriver.book(activity, "Taksim", "Galata");
        ToolbarProgressBar progress = booking.getView().findViewById(R.id.progressBar);
        // Waiting for the progress bar to stop means the route request has finished, so any bar
        // started later can only come from the calls below.
        AppDriver.waitFor("the route", () -> !progress.isStarted());

        // What the presenter hands over for a future trip while no car is chosen, as when the
        // estimate has no cars: no booking is started.
        booking.onSetFutureTrip(null, System.currentTimeMillis() + 86400000L);
        booking.onRequest(null, null);
        assertFalse(progress.isStarted());
    }
}
