package tr.com.sydenor.yolo;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * For the tests of the app's entries (links, pushes): the hand-over of an intent to the running app.
 */
public final class EntryDriver {

    private EntryDriver() {
    }

    /**
     * An intent started for MainActivity while it runs: as the manifest makes it single-task,
     * Android hands the intent to the running activity.
     */
    public static void deliver(ActivityController<MainActivity> app, Intent intent) {
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class), 0);
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        app.newIntent(intent);
    }
}
