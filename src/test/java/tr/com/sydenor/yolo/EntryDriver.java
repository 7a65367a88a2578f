package tr.com.sydenor.yolo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import standin.StandIns;

/**
 * For the tests of the app's entries (links, pushes): what another party does at the stand-in
 * backend, and the hand-over of an intent to the running app.
 */
public final class EntryDriver {

    private EntryDriver() {
    }

    /** A REST call to the stand-in backend as another app or rider makes it; returns the answer. */
    public static String post(String path, String token, String json) {
        StandIns.start();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("yolo.server") + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                connection.setRequestProperty("Authorization", token);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            assertTrue(path + " answered " + connection.getResponseCode(), connection.getResponseCode() < 300);
            try (InputStream in = connection.getInputStream()) {
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    public static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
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
