// Stand-in for Google Play services location (no device here): a device that reports a location from a setting or a test.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's location is the last one a test set with setDeviceLocation, or else the one given
 * by the system properties yolo.location.latitude and yolo.location.longitude (default: central
 * Istanbul, 41.0082, 28.9784), with an accuracy of 10 m. Like a device that is not moving, it
 * reports a location when updates are requested and again whenever a test sets a new one; each
 * report runs on the looper given with the request. There is one device, so the registered
 * callbacks are shared by every client until removeLocationUpdates (or reset) drops them.
 */
public class FusedLocationProviderClient {

    private static final String DEFAULT_LATITUDE = "41.0082";
    private static final String DEFAULT_LONGITUDE = "28.9784";
    private static final float ACCURACY_METRES = 10f;

    private static final Map<LocationCallback, Handler> callbacks = new LinkedHashMap<>();
    private static Location deviceLocation;

    FusedLocationProviderClient(Context context) {
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        Handler handler = new Handler(looper);
        synchronized (callbacks) {
            callbacks.put(callback, handler);
        }
        report(callback, handler, getDeviceLocation());
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
        return Tasks.forResult(null);
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(getDeviceLocation());
    }

    /**
     * Stand-in only: moves the device. Every registered callback gets the new location on its
     * looper. null goes back to the location of the system properties (and reports nothing).
     */
    public static void setDeviceLocation(Location location) {
        List<Map.Entry<LocationCallback, Handler>> targets;
        synchronized (callbacks) {
            deviceLocation = location != null ? new Location(location) : null;
            if (location == null) {
                return;
            }
            targets = new ArrayList<>(callbacks.entrySet());
        }
        for (Map.Entry<LocationCallback, Handler> target : targets) {
            report(target.getKey(), target.getValue(), getDeviceLocation());
        }
    }

    /**
     * Stand-in only: forgets the location a test set and every registered callback, for a test's
     * tear-down (static state outlives a Robolectric test).
     */
    public static void reset() {
        synchronized (callbacks) {
            deviceLocation = null;
            callbacks.clear();
        }
    }

    private static Location getDeviceLocation() {
        synchronized (callbacks) {
            if (deviceLocation != null) {
                return new Location(deviceLocation);
            }
        }
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(System.getProperty("yolo.location.latitude", DEFAULT_LATITUDE)));
        location.setLongitude(Double.parseDouble(System.getProperty("yolo.location.longitude", DEFAULT_LONGITUDE)));
        location.setAccuracy(ACCURACY_METRES);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private static void report(LocationCallback callback, Handler handler, Location location) {
        handler.post(() -> {
            boolean registered;
            synchronized (callbacks) {
                registered = callbacks.get(callback) == handler;
            }
            // Updates removed before the report ran are not delivered.
            if (registered) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        });
    }
}
