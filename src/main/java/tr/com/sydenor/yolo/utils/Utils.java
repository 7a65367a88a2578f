/*
 * Static helpers grouped around soft-keyboard control, toolbar view lookup, emptiness checks and
 * joining, display and text formatting, and URL query parsing. The only shared state is a static
 * keyboard flag: the show and hide helpers write it and isKeyboardVisible reads it. It changes
 * only through those calls. Several helpers assume non-null, non-empty input and throw otherwise.
 */
package tr.com.sydenor.yolo.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import mobi.torrinex.yolosocketworker.models.YoloRiderRequestSuccessDataModel;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.trip.Driver;

public class Utils {

    /**
     * Written only by the helpers in this class, so a keyboard closed by the user or the system
     * leaves it true.
     */
    private static boolean isKeyboardVisible;

    public static View.OnFocusChangeListener onFocusChangeListener(Activity act) {
        // The work is posted to the view to run 100 ms later instead of inside the focus callback.
        // Losing focus does nothing, so the keyboard is never hidden by this listener.
        return (v, hasFocus) -> v.postDelayed(() -> {
            if (act != null && hasFocus) {
                InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (v != null && imm != null) {
                    isKeyboardVisible = true;
                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 100);
    }

    public static void showKeyboard(Activity act) {
        // Needs a focused view in the activity; with none, nothing is shown and the flag is left
        // unchanged.
        View v = act.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (v != null && imm != null) {
            isKeyboardVisible = true;
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity act) {
        // Hiding needs the focused view's window token; with no focused view the call is skipped
        // and the flag stays as it was.
        View v = act.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (v != null && imm != null) {
            isKeyboardVisible = false;
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public static boolean isKeyboardVisible() {
        return isKeyboardVisible;
    }

    public static View getToolbarNavigationIcon(Toolbar toolbar) {
        // The variable is true when the toolbar has no navigation description. In that case a
        // temporary "navigationIcon" description is set so findViewsWithText can match the
        // navigation button by content description. The first match is returned, or null if
        // nothing matched.
        boolean hadContentDescription = TextUtils.isEmpty(toolbar.getNavigationContentDescription());
        String contentDescription = !hadContentDescription ? String.valueOf(toolbar.getNavigationContentDescription()) : "navigationIcon";
        toolbar.setNavigationContentDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<>();
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View navIcon = null;
        if (potentialViews.size() > 0) {
            navIcon = potentialViews.get(0);
        }
        // Clears the temporary description again, so only a description the toolbar already had is
        // kept.
        if (hadContentDescription) {
            toolbar.setNavigationContentDescription(null);
        }
        return navIcon;
    }

    public static boolean empty(final String in) {
        // Only null and zero length count as empty, so " " is not empty.
        return in == null || in.length() == 0;
    }

    /**
     * @param value Value to check. Type will always be converted from its runtime type to one of the following:
     *              <ul><li>{@link String}</li>
     *              <li>{@link Collection}</li>
     *              <li>{@link Map}</li>
     *              <li>{@link Array}</li></ul>
     *              The values in any of these converted types will then be checked accordingly.<br>
     *              Note that if the object could not be converted to one of these types, it will not be considered empty.
     */
    public static boolean empty(Object value) {
        boolean result = false;

        if (value == null)
            result = true;

        else if (value instanceof String) {
            if (((String) value).length() == 0) {
                result = true;
            }
        } else if (value instanceof Collection<?>) {
            if (((Collection<?>) value).size() == 0) {
                result = true;
            }
        } else if (value instanceof Map<?, ?>) {
            if (((Map<?, ?>) value).size() == 0) {
                result = true;
            }
        } else if (value.getClass().isArray()) {
            if (Array.getLength(value) == 0) {
                result = true;
            }
        }

        return result;
    }


    public static String join(String separator, Collection<String> strings) {
        // Copies the strings into an Object array that becomes the whole varargs array; a null
        // collection throws at size().
        return join(separator , strings.toArray(new Object[strings.size()]));
    }
    public static String join(String separator, Object... objects) {
        StringBuilder result = new StringBuilder("");
        for (int i = 0; i < objects.length; i++) {
            // Each element's toString is used, so a null element throws NullPointerException.
            String s = objects[i].toString();
            // Elements whose text is empty are skipped without adding a separator: join(", ", "a",
            // "", "b") gives "a, b".
            if(!empty(s)) {
                if (result.length() > 0) {
                    result.append(separator);
                }
                result.append(s);
            }
        }
        return result.toString();
    }

    public static boolean isValidEmail(CharSequence target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isDebuggable() {
        // Returns a constant false whatever the build.
        return false;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, R.string.code_copied, Toast.LENGTH_SHORT).show();
    }

    public static void setupLightStatusBar(Window window, boolean isLightColor) {
        if (isLightColor) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions and the
            // dark case get just the layout flags, which let content draw under the status bar.
            // setSystemUiVisibility replaces the whole flag set, so any flags set earlier on the
            // decor view are cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public static float pxToDp(float px) {
        // Uses the system display density rather than a context's; at density 2.0, 48 px becomes
        // 24 dp, and dpToPx reverses the conversion.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static double getDistanceInKM(long distanceInMeter) {
        // Divides by 1000.0 so the result keeps its fraction: 1500 m gives 1.5 km.
        double distance = distanceInMeter / 1000.0;
        return distance;
    }

    public static String capitalizeFirstLetter(String s) {
        // Uppercases only the first character using the default locale; an empty string throws
        // StringIndexOutOfBoundsException.
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    public static String getMaskedPlateNumber(String plateNumber) {
        int plateLength = plateNumber.length();
        // Replaces the last two characters with "**", so "34ABC12" becomes "34ABC**"; a string
        // shorter than two characters is returned unchanged.
        if (plateLength >= 2) {
            plateNumber = plateNumber.substring(0, plateLength - 2) + "**";
        }
        return plateNumber;
    }

    public static String getDriverFullName(YoloRiderRequestSuccessDataModel.DriverUserModel driverUserModel){
        // Builds the first name plus the last name's initial and a period: "Jane" and "Doe" give
        // "Jane D."; an empty last name throws.
        return driverUserModel.getFname() + " " + driverUserModel.getLname().substring(0,1) + ".";
    }

    public static String getDriverFullName(Driver driverUserModel){
        // Same format for the trip Driver model.
        return driverUserModel.getFname() + " " + driverUserModel.getLname().substring(0,1) + ".";
    }

    public static String getFormatedPrice(Context context, Double price){
        // "##.##" keeps at most two decimals and drops trailing zeros, so 12.50 gives "12.5" and
        // 7.0 gives "7"; separators follow the default locale. The result is then placed into the
        // price_try string through String.format.
        DecimalFormat formatter = new DecimalFormat("##.##");
        return String.format(context.getString(R.string.price_try), formatter.format(price));
    }

    public static int getStartSlideEdge(Context context) {
        // Resolves the relative START edge to an absolute LEFT or RIGHT for the current layout
        // direction, so in right-to-left layouts it becomes RIGHT; getEndSlideEdge gives the
        // opposite side.
        return GravityCompat.getAbsoluteGravity(Gravity.START,
                context.getResources().getConfiguration().getLayoutDirection());
    }

    public static int getEndSlideEdge(Context context) {
        return GravityCompat.getAbsoluteGravity(Gravity.END,
                context.getResources().getConfiguration().getLayoutDirection());
    }

    /**
     * Uses a LinkedHashMap so keys come out in the order they first appear. Without a '?', indexOf
     * returns -1 and the whole string is parsed as the query.
     */
    public static Map<String, String> splitQuery(String url) {
        Map<String, String> query_pairs = new LinkedHashMap<String, String>();
        // skip the '?' so the first key is not prefixed with it
        String fullQuery = url.substring(url.indexOf("?") + 1);
        String[] pairs = fullQuery.split("&");
        for (String pair : pairs) {
            // Splits at the first '=', so "a=b=c" gives key a with value "b=c", "a=" gives an
            // empty value, and a pair with no '=' is skipped.
            int idx = pair.indexOf("=");
            if (idx < 0) {
                continue;
            }
            try {
                // Decoding turns '+' into a space and %XX escapes into characters; a malformed
                // escape throws IllegalArgumentException out of the method. A repeated key keeps
                // its first position but takes the later value. Every Java platform must support
                // UTF-8, so the empty catch is not expected to run.
                query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
            }
        }
        return query_pairs;
    }
}
