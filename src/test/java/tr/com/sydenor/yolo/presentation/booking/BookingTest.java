/*
 * Takes a signed-in rider from the home screen to booking and checks the fares, the route drawn on
 * the map, the trip time and the fare breakdown of one car. HomeDriver stores a Work place, which
 * gives the home screen's tag list a second entry to tap. The test then walks from the chosen car
 * to the tariff sheet and on to the fee info, in that order. The @After hook resets the
 * FusedLocationProviderClient, so a location allowed here does not carry into the next test.
 */
package tr.com.sydenor.yolo.presentation.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.HomeDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.initial.InitialRiderFragment;
import tr.com.sydenor.yolo.presentation.initial.RiderMapFragment;

/** The route, the fares and the tariff details of a trip. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @After
    public void forgetTheDevice() {
        FusedLocationProviderClient.reset();
    }

    @Test
    public void theTripShowsItsRouteFaresAndFareBreakdown() {
        String phone = "905553240001";
        String token = AppDriver.signIn(phone);
        // Work is placed at latitude 41.0369, which is where the route's last point is expected to
        // end.
        HomeDriver.placeWork(phone, token, 28.985, 41.0369);
        AppDriver.allowLocation();
        MainActivity activity = AppDriver.launch().get();
        InitialRiderFragment home = AppDriver.waitForFragment(activity, InitialRiderFragment.class);
        RecyclerView tags = home.getView().findViewById(R.id.rv_location_tags);
        // Two tags are expected, and the second is tapped to book a trip to Work.
        AppDriver.waitFor("the tags", () -> tags.getChildCount() == 2);
        tags.getChildAt(1).performClick();

        BookingFragment booking = AppDriver.waitForFragment(activity, BookingFragment.class);
        RecyclerView cars = booking.getView().findViewById(R.id.recyclerView);
        // Three cars are listed; index 1 is the XL row, and its third text is its price.
        AppDriver.waitFor("the fares", () -> cars.getChildCount() == 3);
        List<String> xl = AppDriver.texts(cars.getChildAt(1));
        assertEquals("Yolo XL", xl.get(0));
        assertTrue(xl.get(2), xl.get(2).startsWith("₺"));
        Button request = booking.getView().findViewById(R.id.btn_request);
        assertEquals("Request Yolo", request.getText().toString());

        // The route from where the rider is to Work.
        List<Polyline> routes = AppDriver.waitForFragment(activity, RiderMapFragment.class).getMap().getPolylines();
        assertEquals(1, routes.size());
        List<LatLng> points = routes.get(0).getPoints();
        // The route starts at about 41.0082, where the rider is, within a tolerance of 0.001.
        assertEquals(41.0082, points.get(0).latitude, 1e-3);
        assertEquals(41.0369, points.get(points.size() - 1).latitude, 1e-3);
        assertTrue(AppDriver.texts(booking.getView()).contains("9 mins"));

        // One tap chooses a car, the next opens its tariff, whose info icon opens the fare breakdown.
        cars.getChildAt(1).performClick();
        // The first tap only selects the car, and the request button then names it.
        assertEquals("Request Yolo XL", request.getText().toString());
        cars.getChildAt(1).performClick();
        Dialog tariff = AppDriver.waitForFragment(activity, TariffDetailsBottomSheetFragment.class).getDialog();
        List<String> details = AppDriver.texts(tariff.getWindow().getDecorView());
        // The sheet must name the car and repeat the exact price shown on its list row.
        assertTrue(details.toString(), details.contains("Yolo XL") && details.contains(xl.get(2)));
        tariff.findViewById(R.id.infoImageView).performClick();
        FeeInfoFragment feeInfo = AppDriver.waitForFragment(activity, FeeInfoFragment.class);
        List<String> breakdown = AppDriver.texts(feeInfo.getView());
        // Yolo XL: base fare 8, minimum 20, 1 a minute, 5 a kilometre.
        assertEquals(Arrays.asList("Fare breakdown", "Base fare", "₺8", "Minimum fare", "₺20", "Per minute", "₺1",
                "Per kilometre", "₺5"), breakdown);
    }
}
