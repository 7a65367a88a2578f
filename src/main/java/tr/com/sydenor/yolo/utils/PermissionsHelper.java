/*
 * Checks Android runtime permissions for a fragment and requests only the missing ones, returning
 * true only when nothing had to be requested.
 */
package tr.com.sydenor.yolo.utils;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public class PermissionsHelper {

    public static final int ACCESS_FINE_LOCATION_PERMISSION_REQUEST = 8000;
    public static final int CALL_PHONE_PERMISSION_REQUEST = 8001;

    public static boolean checkPermissions(BaseMvpView baseView, int requestId, String... permissions) {
        // Casts the view to Fragment, so a BaseMvpView that is not a Fragment throws
        // ClassCastException.
        return checkPermissions((Fragment) baseView, requestId, permissions);
    }

    public static boolean checkPermissions(Fragment fragment, int requestId, String... permissions) {
        // Below API 23 permissions are granted at install time, so the method returns true without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> allNeededPermissions = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    allNeededPermissions.add(permission);
                }
            }
            if (!Utils.empty(allNeededPermissions)) {
                // The grant result arrives later in the fragment's onRequestPermissionsResult
                // under requestId; false tells the caller to wait for it.
                fragment.requestPermissions(allNeededPermissions.toArray(new String[allNeededPermissions.size()]), requestId);
                return false;
            }
        }
        return true;
    }
}
