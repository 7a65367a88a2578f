/*
 * Moves a map marker from where it is now to a target over 300 ms. A ValueAnimator produces a
 * 0-to-1 fraction on each frame, and that fraction goes to a LatLngInterpolator. A null marker
 * makes the call do nothing.
 */
package tr.com.sydenor.yolo.utils.map;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MarkerAnimation {

    public static void animateMarker(final LatLng location,
                                     final Marker marker) {
        if (marker != null) {
            final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();
            final ValueAnimator valueAnimator = new ValueAnimator();
            // The start point is taken once, before the animator runs, so each frame works between
            // the same two ends rather than from the marker's moved position.
            final LatLng startPosition = marker.getPosition();

            marker.getRotation();

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        if (marker != null) {
                            float v = animation.getAnimatedFraction();
                            // For example, fraction 0.5 places the marker at the point the
                            // interpolator gives for half the way.
                            LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, location);
                            marker.setPosition(newPosition);
                        }
                    } catch (Exception ex) {
                        // A failure in one frame is printed and dropped, so later frames still
                        // run.
                        ex.printStackTrace();
                    }
                }
            });
            valueAnimator.setFloatValues(0, 1);
            valueAnimator.setDuration(300);
            valueAnimator.start();
        }
    }
}
