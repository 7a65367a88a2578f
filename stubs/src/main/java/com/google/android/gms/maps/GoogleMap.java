// Stand-in for Google Play services maps (a renderer that can't run here): keeps what the app sets on the map.
package com.google.android.gms.maps;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A map that draws nothing. It keeps the markers, circles, polylines, camera, padding, style, map
 * type, UI settings and listeners the app sets, so code and tests can read them back (the getters
 * marked "stand-in only" are not in the SDK).
 *
 * Camera moves behave as on a device, on the main looper: moveCamera changes the camera at once;
 * animateCamera changes it when the animation runs, on the next turn of the main looper (a newer
 * camera request cancels it). Each move then calls the move-started listener (reason
 * REASON_DEVELOPER_ANIMATION), the move listener, the animation callback and the idle listener.
 * A test that wants to pan the map calls moveCamera itself and lets the main looper run.
 */
public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final Rect padding = new Rect();

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private int cameraRequest;
    private MapStyleOptions mapStyle;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean indoorEnabled = true;

    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraIdleListener onCameraIdleListener;

    /**
     * @param view the view the map fills; its size is the map size
     */
    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        if (marker.getPosition() == null) {
            throw new IllegalArgumentException("no position in MarkerOptions");
        }
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        if (circle.getCenter() == null) {
            throw new IllegalArgumentException("no center in CircleOptions");
        }
        circles.add(circle);
        return circle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraRequest++;
        cameraPosition = resolve(update);
        mainHandler.post(() -> notifyCameraMove(null, null));
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        final int request = ++cameraRequest;
        final CameraPosition target = resolve(update);
        mainHandler.post(() -> {
            if (request != cameraRequest) {
                if (callback != null) {
                    callback.onCancel();
                }
                return;
            }
            notifyCameraMove(target, callback);
        });
    }

    public Projection getProjection() {
        return new Projection(cameraPosition, getWidth(), getHeight(), new Rect(padding), getDensity());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        return true;
    }

    /**
     * @return true: the stand-in accepts any style
     */
    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding.set(left, top, right, bottom);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    /**
     * Stand-in only: the markers on the map (removed ones are left out).
     */
    public List<Marker> getMarkers() {
        Iterator<Marker> iterator = markers.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isRemoved()) {
                iterator.remove();
            }
        }
        return new ArrayList<>(markers);
    }

    /**
     * Stand-in only: the circles on the map (removed ones are left out).
     */
    public List<Circle> getCircles() {
        Iterator<Circle> iterator = circles.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isRemoved()) {
                iterator.remove();
            }
        }
        return new ArrayList<>(circles);
    }

    /**
     * Stand-in only: the polylines on the map (removed ones are left out).
     */
    public List<Polyline> getPolylines() {
        Iterator<Polyline> iterator = polylines.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isRemoved()) {
                iterator.remove();
            }
        }
        return new ArrayList<>(polylines);
    }

    /**
     * Stand-in only: the padding set with setPadding, in pixels.
     */
    public Rect getPadding() {
        return new Rect(padding);
    }

    /**
     * Stand-in only.
     */
    public MapStyleOptions getMapStyle() {
        return mapStyle;
    }

    /**
     * Stand-in only.
     */
    public int getMapType() {
        return mapType;
    }

    /**
     * Stand-in only.
     */
    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    /**
     * Stand-in only.
     */
    public OnMarkerClickListener getOnMarkerClickListener() {
        return onMarkerClickListener;
    }

    /**
     * Stand-in only.
     */
    public OnCameraMoveStartedListener getOnCameraMoveStartedListener() {
        return onCameraMoveStartedListener;
    }

    /**
     * Stand-in only.
     */
    public OnCameraMoveListener getOnCameraMoveListener() {
        return onCameraMoveListener;
    }

    /**
     * Stand-in only.
     */
    public OnCameraIdleListener getOnCameraIdleListener() {
        return onCameraIdleListener;
    }

    /**
     * @param newPosition the camera an animation ends at, set after the move-started listener;
     *                    null when the camera has already been moved
     */
    private void notifyCameraMove(CameraPosition newPosition, CancelableCallback callback) {
        // Each listener is read when it is called, because an earlier one may replace it.
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(
                    OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        if (newPosition != null) {
            cameraPosition = newPosition;
        }
        if (onCameraMoveListener != null) {
            onCameraMoveListener.onCameraMove();
        }
        if (callback != null) {
            callback.onFinish();
        }
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    /**
     * Turns a camera update into a camera position. Bounds are centred at the largest zoom that
     * fits them into the map area inside the padding. While the map has no size yet (not laid
     * out), the zoom stays as it is, where the SDK would throw.
     */
    private CameraPosition resolve(CameraUpdate update) {
        float zoom = cameraPosition.zoom;
        LatLng target;
        if (update.bounds != null) {
            target = update.bounds.getCenter();
            int width = getWidth() - padding.left - padding.right - 2 * update.padding;
            int height = getHeight() - padding.top - padding.bottom - 2 * update.padding;
            if (width > 0 && height > 0) {
                zoom = fitZoom(update.bounds, width, height);
            }
        } else {
            target = update.target;
            zoom = update.zoom;
        }
        return new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), 0, 0);
    }

    private float fitZoom(LatLngBounds bounds, int width, int height) {
        double longitudeSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (longitudeSpan < 0) {
            longitudeSpan += 360;
        }
        double fractionX = longitudeSpan / 360.0;
        double fractionY = Projection.mercatorY(bounds.southwest.latitude)
                - Projection.mercatorY(bounds.northeast.latitude);
        double tile = Projection.worldSize(0, getDensity());
        double zoomX = fractionX > 0 ? log2(width / (tile * fractionX)) : MAX_ZOOM;
        double zoomY = fractionY > 0 ? log2(height / (tile * fractionY)) : MAX_ZOOM;
        return (float) Math.min(zoomX, zoomY);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private int getWidth() {
        return view != null ? view.getWidth() : 0;
    }

    private int getHeight() {
        return view != null ? view.getHeight() : 0;
    }

    private float getDensity() {
        return view != null ? view.getResources().getDisplayMetrics().density : 1f;
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraMoveStartedListener {

        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {

        void onCameraMove();
    }

    public interface OnCameraIdleListener {

        void onCameraIdle();
    }

    public interface CancelableCallback {

        void onFinish();

        void onCancel();
    }
}
