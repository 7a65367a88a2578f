// Stand-in for Google Play services maps (a renderer that can't run here): converts between map points and screen pixels.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * A snapshot of the map's camera, size and padding at the time GoogleMap.getProjection() was
 * called. It uses the Web Mercator projection of Google Maps: at zoom z the world is
 * 256 * 2^z density-independent pixels wide, and the camera target sits in the middle of the map
 * area left inside the padding. Tilt and bearing are always 0 here.
 */
public final class Projection {

    private final double targetX;
    private final double targetY;
    private final double worldSize;
    private final int centerX;
    private final int centerY;

    Projection(CameraPosition camera, int width, int height, Rect padding, float density) {
        this.worldSize = worldSize(camera.zoom, density);
        this.targetX = mercatorX(camera.target.longitude) * worldSize;
        this.targetY = mercatorY(camera.target.latitude) * worldSize;
        this.centerX = padding.left + (width - padding.left - padding.right) / 2;
        this.centerY = padding.top + (height - padding.top - padding.bottom) / 2;
    }

    public Point toScreenLocation(LatLng location) {
        double dx = mercatorX(location.longitude) * worldSize - targetX;
        // Takes the shorter way round the world.
        if (dx > worldSize / 2) {
            dx -= worldSize;
        } else if (dx < -worldSize / 2) {
            dx += worldSize;
        }
        double dy = mercatorY(location.latitude) * worldSize - targetY;
        return new Point((int) Math.round(centerX + dx), (int) Math.round(centerY + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = (targetX + point.x - centerX) / worldSize;
        double y = (targetY + point.y - centerY) / worldSize;
        double longitude = x * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, longitude);
    }

    /**
     * Width of the whole world in pixels at the given zoom.
     */
    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    /**
     * 0 at longitude -180 to 1 at +180.
     */
    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /**
     * 0 at the north edge of the map (about 85.05 degrees) to 1 at the south edge.
     */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
