/*
 * Runs two checks of the rider's home. The first signs in, raises the backend's app version to 257
 * and launches the app. The drawer must then show the profile's name and phone, and a dialog with
 * app_version_error must be showing. Moving the map camera must make the ride socket journal a
 * nearby-drivers request for the new centre and draw markers near it. The second builds
 * MainRiderPresenter from the app's component without launching any screen, attaches a proxy view
 * that records method names, and asks twice for nearby drivers to show that each socket answer
 * reaches the view exactly once.
 */
package tr.com.sydenor.yolo.presentation.initial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.location.Location;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.HomeDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.presentation.initial.presenters.MainRiderPresenter;
import tr.com.sydenor.yolo.presentation.initial.views.MainRiderView;
import standin.StandIns;

/** The rider's home after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class RiderHomeTest {

    @After
    public void announceTheCurrentVersion() {
        // Runs after every test so the 257 set by the first test does not leave later tests facing
        // the update dialog.
        AppDriver.backend().setAppVersion(256);
    }

    @Test
    public void theHomeShowsTheRiderConnectsTheRideSocketAndAsksForAnUpdate() {
        String phone = "905553190001";
        AppDriver.signIn(phone);
        AppDriver.backend().setAppVersion(257);

        MainActivity activity = AppDriver.launch().get();
        MainRiderFragment home = AppDriver.waitForFragment(activity, MainRiderFragment.class);
        HomeDriver.waitForProfile(phone);

        assertEquals("Ayse Kaya", ((TextView) home.getView().findViewById(R.id.drawerNameTextView)).getText().toString());
        assertEquals(phone, ((TextView) home.getView().findViewById(R.id.drawerPhoneTextView)).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.app_version_error)));

        // The map asks the ride socket for the drivers around its centre.
        RiderMapFragment map = AppDriver.waitForFragment(activity, RiderMapFragment.class);
        AppDriver.waitForFragment(activity, InitialRiderFragment.class);
        // A fixed zoom-14 camera move to 41.0256, 28.9742 gives the socket a known centre to
        // report.
        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(41.0256, 28.9742), 14));
        // The journal writes the location longitude first, so the point 41.0256, 28.9742 appears
        // as [28.9742,41.0256]; markersNear then needs at least one marker within 0.02 degrees of
        // it.
        AppDriver.waitFor("the socket's answer", () -> StandIns.rides().getJournal().contains(
                "<- nearby-drivers {\"location\":[28.9742,41.0256]}") && RiderMapTest.markersNear(map.getMap(), 41.0256, 28.9742) > 0);
    }

    /** The socket was initialised twice, so every socket event reached the view twice or more. */
    @Test
    public void eachAnswerOfTheRideSocketReachesTheHomeOnce() {
        String phone = "905553190002";
        // Not launched: the app's database is the one of this test only once its instance is reset.
        AppDriver.freshDatabase();
        AppDriver.signIn(phone);
        StandIns.start();
        // Synchronized because the proxy appends while waitFor and the final count read the same
        // list.
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        // Returning null from every call means only methods with void or object return types can
        // be used on this view; a method returning a primitive would throw a NullPointerException
        // when the proxy's null is unboxed.
        MainRiderView view = (MainRiderView) Proxy.newProxyInstance(MainRiderView.class.getClassLoader(),
                new Class<?>[]{MainRiderView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        MainRiderPresenter presenter = App.getComponent().plus(new MainRiderModule()).mainRiderPresenter();
        presenter.attachView(view);

        presenter.loadData();
        HomeDriver.waitForProfile(phone);
        Location here = new Location("test");
        here.setLatitude(41.0082);
        here.setLongitude(28.9784);
        presenter.getNearbyDrivers(here);
        // The waits use >= so they end at the first matching answer; the exact count of 2 at the
        // end is what catches an answer delivered twice, which would give 4 after two requests.
        AppDriver.waitFor("the drivers", () -> Collections.frequency(calls, "displayNearbyDrivers") >= 1);
        presenter.getNearbyDrivers(here);
        AppDriver.waitFor("the drivers again", () -> Collections.frequency(calls, "displayNearbyDrivers") >= 2);

        assertEquals(2, Collections.frequency(calls, "displayNearbyDrivers"));
        presenter.detachView(false);
    }
}
