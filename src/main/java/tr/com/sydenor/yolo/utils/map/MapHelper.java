package tr.com.sydenor.yolo.utils.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

/**
 * Map drawing shared by the screens that show a map.
 */
public class MapHelper {

    private static final float DIRECTION_WIDTH = 12f;

    /**
     * Size used for a drawable that has no size of its own, such as a plain colour.
     */
    private static final int DEFAULT_ICON_SIZE = 48;

    /**
     * The app's map style: points of interest and transit are hidden, so only the streets, the
     * rider and the cars stand out.
     */
    private static final String MAP_STYLE_JSON = "["
            + "{\"featureType\":\"poi\",\"stylers\":[{\"visibility\":\"off\"}]},"
            + "{\"featureType\":\"transit\",\"stylers\":[{\"visibility\":\"off\"}]}"
            + "]";

    /**
     * The style is built into the app, so the context is not read; it is taken so that every map
     * screen asks for its style the same way.
     */
    public static MapStyleOptions getMapStyleOptions(Context context) {
        return new MapStyleOptions(MAP_STYLE_JSON);
    }

    /**
     * Draws the drawable at its own size into a bitmap that a marker or a line cap can show.
     */
    public static BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : DEFAULT_ICON_SIZE;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : DEFAULT_ICON_SIZE;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public static Polyline drawDirection(GoogleMap map, int color, List<LatLng> points) {
        return drawDirection(map, color, points, null, null);
    }

    /**
     * Draws the route as one line. The start and end icons, where given, are the line's caps, so
     * removing the returned polyline removes them with it.
     */
    public static Polyline drawDirection(GoogleMap map, int color, List<LatLng> points,
                                         BitmapDescriptor startIcon, BitmapDescriptor endIcon) {
        PolylineOptions polylineOptions = new PolylineOptions()
                .addAll(points)
                .color(color)
                .width(DIRECTION_WIDTH);

        if (startIcon != null) {
            polylineOptions.startCap(new CustomCap(startIcon));
        }
        if (endIcon != null) {
            polylineOptions.endCap(new CustomCap(endIcon));
        }

        return map.addPolyline(polylineOptions);
    }
}
