/*
 * Robolectric tests of the trips screen: a past trip's row, details and receipt, and an upcoming
 * trip whose time is changed before it is cancelled. Trip data is put on the backend first through
 * AppDriver and DrawerDriver, and the screen is opened from the drawer. The second tab of the
 * ViewPagers on the trips and details screens is reached with setCurrentItem.
 */
package tr.com.sydenor.yolo.presentation.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.DrawerDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.booking.FutureTripBottomSheetFragment;
import tr.com.sydenor.yolo.utils.DateUtils;

/** The trips screen opened from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {

    @Test
    public void aPastTripShowsItsDetailsAndReceipt() {
        String phone = "905552060001";
        // The receipt is expected to show a card ending in 1111, which this card must supply.
        DrawerDriver.addCard(AppDriver.signIn(phone));
        AppDriver.backend().addPastTrip(phone, "Taksim Square", "Galata Tower");
        MainActivity activity = DrawerDriver.open(R.id.drawerTripsTextView);

        PastTripListFragment past = AppDriver.waitForFragment(activity, PastTripListFragment.class);
        RecyclerView list = past.getView().findViewById(R.id.recyclerView);
        AppDriver.waitFor("the past trip", () -> list.getChildCount() == 1);
        assertTrue(AppDriver.texts(list).contains("Completed"));
        list.getChildAt(0).performClick();

        TripDetailsFragment details = AppDriver.waitForFragment(activity, TripDetailsFragment.class);
        List<String> header = AppDriver.texts(details.getView());
        // The details show the pickup as a full address, not the short name passed to addPastTrip.
        assertTrue(header.toString(), header.contains("Taksim Square, Beyoğlu, İstanbul, Türkiye"));
        assertTrue(header.toString(), header.contains("Ahmet Y."));
        ((ViewPager) details.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        TripDetailsReceiptFragment receipt = AppDriver.waitForFragment(activity, TripDetailsReceiptFragment.class);
        // The expected total is the backend's grand total after the lira sign, formatted with
        // ##.##: up to two decimals and no trailing zeros. For example, 23.5 gives 23.5, 23.456
        // gives 23.46 and 12.0 gives 12.
        String total = "\u20BA" + new java.text.DecimalFormat("##.##").format(AppDriver.backend().pastTrips(phone).get(0).getGrandTotal());
        List<String> texts = AppDriver.texts(receipt.getView());
        assertTrue(texts.toString(), texts.contains(total));
        assertTrue(texts.toString(), texts.contains("Rider •••• 1111"));
    }

    @Test
    public void anUpcomingTripGetsANewTimeAndIsCancelled() {
        String phone = "905552060002";
        String token = AppDriver.signIn(phone);
        // The returned ride id is kept so the cancel reason can be looked up on the backend at the
        // end.
        String rideId = DrawerDriver.bookFutureTrip(token, DrawerDriver.addCard(token), 24 * 60);
        // The original begin time, kept so the test can tell when the update has reached the
        // backend.
        String time = AppDriver.backend().futureTrips(phone).get(0).getRideBegin().getTime();
        MainActivity activity = DrawerDriver.open(R.id.drawerTripsTextView);
        TripsFragment trips = AppDriver.waitForFragment(activity, TripsFragment.class);
        ((ViewPager) trips.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        FutureTripListFragment upcoming = AppDriver.waitForFragment(activity, FutureTripListFragment.class);
        RecyclerView list = upcoming.getView().findViewById(R.id.recyclerView);
        AppDriver.waitFor("the upcoming trip", () -> list.getChildCount() == 1);
        assertTrue(AppDriver.texts(list).contains("Galata Tower"));

        // The new time: tomorrow at 23:59, then Update.
        list.getChildAt(0).findViewById(R.id.tv_edit_pickup_time).performClick();
        FutureTripBottomSheetFragment sheet = AppDriver.waitForFragment(activity, FutureTripBottomSheetFragment.class);
        sheet.getDialog().findViewById(R.id.tv_start_time).performClick();
        // The time picker opens as an ordinary dialog, so Robolectric's most recently shown dialog
        // is taken.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(23, 59);
        // Setting the time and then pressing the positive button makes the picker report 23:59 to
        // its listener, as a user's pick would.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("23:59", ((TextView) sheet.getDialog().findViewById(R.id.tv_start_time)).getText().toString());
        sheet.getDialog().findViewById(R.id.btn_set).performClick();
        // The booking moves to the new time, and the list shows it.
        AppDriver.waitFor("the new time", () -> !time.equals(AppDriver.backend().futureTrips(phone).get(0).getRideBegin().getTime()));
        // The app's own formatter turns the new backend time into the text the list should show,
        // and that text must end in the picked 23:59.
        String moved = DateUtils.formatDateFutureTrip(AppDriver.backend().futureTrips(phone).get(0).getRideBegin().getTime());
        assertTrue(moved, moved.endsWith(", 23:59"));
        AppDriver.waitFor("the list with the new time", () -> list.getChildCount() == 1 && AppDriver.texts(list).contains(moved));

        list.getChildAt(0).findViewById(R.id.tv_cancel_trip).performClick();
        AppDriver.waitFor("the emptied list", () -> list.getChildCount() == 0);
        assertTrue(AppDriver.backend().futureTrips(phone).isEmpty());
        // Cancelling from the list stores this reason on the backend for the ride.
        assertEquals("Cancelled by rider", AppDriver.backend().cancelReasonOf(rideId));
    }
}
