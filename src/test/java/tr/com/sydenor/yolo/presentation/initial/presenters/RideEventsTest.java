/*
 * Builds MainRiderPresenter from the app's component for a rider with a card, attaches a proxy
 * view that records each method name, and refreshes the profile twice, which starts the socket
 * twice. It then requests a ride from Taksim Square to Galata Tower through checkIllegibility and
 * waits for rideEnd. It requires rideRequestAccepted, rideBegan and rideEnd to be shown exactly
 * once each despite the second start.
 */
package tr.com.sydenor.yolo.presentation.initial.presenters;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mobi.torrinex.yolosocketworker.models.YoloDestinationPlaceModel;
import mobi.torrinex.yolosocketworker.models.YoloPickupPlaceModel;
import standin.StandIns;
import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.RideDriver;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.model.source.local.data.RequestRideModel;
import tr.com.sydenor.yolo.presentation.initial.views.MainRiderView;

/** The rider's home follows the ride socket's events, each once. */
@RunWith(RobolectricTestRunner.class)
public class RideEventsTest {

    @Test
    public void eachRideEventIsHandledOnceThoughTheSocketIsStartedAgain() {
        // Not launched: the app's database is the one of this test only once its instance is reset.
        AppDriver.freshDatabase();
        RideDriver.riderWithCard("905552220601");
        StandIns.start();
        RideDriver.slowRides();
        // Copy-on-write because the proxy appends while the waits and counts read the list.
        List<String> shown = new CopyOnWriteArrayList<>();
        MainRiderView view = (MainRiderView) Proxy.newProxyInstance(MainRiderView.class.getClassLoader(),
                new Class<?>[]{MainRiderView.class}, (proxy, method, args) -> {
                    shown.add(method.getName());
                    return null;
                });
        MainRiderPresenter presenter = App.getComponent().plus(new MainRiderModule()).mainRiderPresenter();
        presenter.attachView(view);

        // Each refresh of the user starts the socket; only the refreshes show the header here.
        presenter.refreshProfile();
        presenter.refreshProfile();
        // Waiting for exactly 2 headers makes sure both refreshes, and so both socket starts, have
        // finished before the ride is requested.
        AppDriver.waitFor("the user, refreshed twice", () -> Collections.frequency(shown, "showDrawerHeaderView") == 2);
        RequestRideModel ride = new RequestRideModel();
        ride.setStart(new YoloPickupPlaceModel("Taksim Square", 41.0369, 28.9850));
        ride.setDestination(new YoloDestinationPlaceModel("Galata Tower", 41.0256, 28.9742));
        ride.setVehicleTypeId("standard");
        presenter.checkIllegibility(ride);

        // The counts are read only once rideEnd is in; a handler registered twice would show as 2
        // for the events below.
        AppDriver.waitFor("the end of the ride", () -> shown.contains("rideEnd"));
        assertEquals(1, Collections.frequency(shown, "rideRequestAccepted"));
        assertEquals(1, Collections.frequency(shown, "rideBegan"));
        assertEquals(1, Collections.frequency(shown, "rideEnd"));
        presenter.detachView(false);
    }
}
