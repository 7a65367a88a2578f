package tr.com.sydenor.yolo.utils.map;

import com.google.android.gms.maps.model.LatLng;

/**
 * Positions between two points for marker animations; fraction 0 gives a, 1 gives b.
 */
public interface LatLngInterpolator {

    LatLng interpolate(float fraction, LatLng a, LatLng b);

    /**
     * Straight line in latitude and longitude. The longitude step takes the short way across the
     * 180th meridian, so a marker moving from 179 to -179 travels 2 degrees, not 358.
     */
    class LinearFixed implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lngDelta = b.longitude - a.longitude;
            if (Math.abs(lngDelta) > 180) {
                lngDelta -= Math.signum(lngDelta) * 360;
            }
            double lng = lngDelta * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }
}
