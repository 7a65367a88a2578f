// Stand-in for Google Play services maps (a renderer that can't run here): a view that holds a GoogleMap and draws nothing.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * An empty FrameLayout whose size is the map size. As in the SDK, the map is made in onCreate;
 * getMapAsync hands it to the callback on the main looper, and a callback asked for before
 * onCreate waits for it.
 */
public class MapView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap(this);
            for (OnMapReadyCallback callback : pendingCallbacks) {
                deliver(callback);
            }
            pendingCallbacks.clear();
        }
    }

    /** Nothing is drawn, so there is nothing to start or stop. */
    public void onResume() {
    }

    public void onPause() {
    }

    /** A callback still waiting for the map is not called after the view is destroyed. */
    public void onDestroy() {
        pendingCallbacks.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            deliver(callback);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        final GoogleMap readyMap = map;
        mainHandler.post(() -> callback.onMapReady(readyMap));
    }
}
