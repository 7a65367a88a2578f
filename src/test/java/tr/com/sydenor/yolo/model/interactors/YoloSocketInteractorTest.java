package tr.com.sydenor.yolo.model.interactors;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mobi.torrinex.yolosocketworker.models.events.YoloSocketNearbyDriversEventModel;
import standin.RideDispatch;
import standin.StandIns;
import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.model.repositories.ProfileRepository;
import tr.com.sydenor.yolo.model.source.local.UserLocalDataSource;
import tr.com.sydenor.yolo.model.source.local.YoloDatabase;
import tr.com.sydenor.yolo.model.source.local.data.User;

/**
 * The ride socket, through YoloSocketInteractor and the worker against the stand-in,
 * for what the ride screens' tests do not already cover.
 */
@RunWith(RobolectricTestRunner.class)
public class YoloSocketInteractorTest {

    @Test
    public void nearbyDriversComeBackAroundThePointAskedFor() throws Exception {
        StandIns.start();
        YoloDatabase database = YoloDatabase.getInstance(RuntimeEnvironment.getApplication());
        UserLocalDataSource users = new UserLocalDataSource(database.userDao(), database.profileDao());
        User user = new User();
        user.setId("nearby-drivers-rider");
        // Clearing all tables first leaves this user as the only one stored. Room refuses these
        // calls on the main thread, so they run on a separate thread, and join waits for them
        // before the interactor is built.
        Thread save = new Thread(() -> {
            database.clearAllTables();
            users.saveUser(user);
        });
        save.start();
        save.join();
        YoloSocketInteractor interactor = new YoloSocketInteractor(App.getComponent().preferencesRepository(),
                new ProfileRepository(users, null), null);
        // The worker must be initialised before connect; blockingFirst waits for its first item.
        interactor.initSocketWorker().blockingFirst();
        interactor.connect().subscribe();

        Location kadikoy = new Location("test");
        kadikoy.setLatitude(40.9917);
        kadikoy.setLongitude(29.0233);
        List<YoloSocketNearbyDriversEventModel> answers = new ArrayList<>();
        // The request is sent in doOnSubscribe, so the subscription is in place before any answer
        // can arrive. take(1) stops after the first answer, and the timeout fails the test if none
        // comes within 10 s.
        interactor.subscribeNearbyDrivers().take(1).timeout(10, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> interactor.getNearbyDrivers(kadikoy))
                .blockingForEach(answers::add);

        List<String> fleet = new ArrayList<>();
        for (RideDispatch.Driver driver : StandIns.rides().getDrivers()) {
            fleet.add(driver.getId());
        }
        List<YoloSocketNearbyDriversEventModel.YoloSocketNearbyDriversEventSuccessModel.YoloSocketNearbyDriversModel> drivers =
                answers.get(0).getSuccess().getData();
        assertFalse(drivers.isEmpty());
        for (YoloSocketNearbyDriversEventModel.YoloSocketNearbyDriversEventSuccessModel.YoloSocketNearbyDriversModel driver : drivers) {
            assertTrue(fleet.contains(driver.getDriverId()));
            float[] meters = new float[1];
            // A driver's location holds longitude at index 0 and latitude at 1, while
            // distanceBetween takes latitude first. The distance is written into meters[0].
            Location.distanceBetween(40.9917, 29.0233, driver.getLocation()[1], driver.getLocation()[0], meters);
            assertTrue(driver.getDriverId() + " is " + meters[0] + " m away", meters[0] < 1000);
        }
    }
}
