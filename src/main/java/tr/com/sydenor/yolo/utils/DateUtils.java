package tr.com.sydenor.yolo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date and time conversions between the server's date strings and what the screens show. The
 * server writes dates as ISO 8601 in UTC (e.g. "2019-03-05T11:30:00.000Z", the milliseconds
 * optional); the screens show them in the device's time zone.
 */
public class DateUtils {

    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String SERVER_DATE_FORMAT_NO_MILLIS = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private static final String TRIP_DATE_FORMAT = "d MMM yyyy, HH:mm";
    private static final String FUTURE_TRIP_DATE_FORMAT = "E, MMM d, HH:mm";
    private static final String ARRIVAL_TIME_FORMAT = "HH:mm";

    /**
     * A null value counts as 0 minutes.
     */
    public static long convertMinToMillis(Long minutes) {
        return minutes != null ? TimeUnit.MINUTES.toMillis(minutes) : 0;
    }

    /**
     * Seconds (as the directions API gives a leg's duration) to whole minutes, rounded to the
     * nearest: 89 gives 1, 90 gives 2. A null value counts as 0.
     */
    public static long getTimeInMins(Long seconds) {
        return seconds != null ? Math.round(seconds / 60.0) : 0;
    }

    /**
     * A past trip's date for the trip lists, e.g. "5 Mar 2019, 14:30". Text that is not a server
     * date is returned as it is.
     */
    public static String formatDate(String serverDate) {
        Date date = formatStringToDate(serverDate);
        return date != null ? format(date, TRIP_DATE_FORMAT) : serverDate;
    }

    /**
     * An upcoming trip's pickup time, e.g. "Tue, Mar 5, 14:30". Text that is not a server date is
     * returned as it is.
     */
    public static String formatDateFutureTrip(String serverDate) {
        Date date = formatStringToDate(serverDate);
        return date != null ? format(date, FUTURE_TRIP_DATE_FORMAT) : serverDate;
    }

    /**
     * Clock time of an arrival, e.g. "14:30".
     */
    public static String formatDateArrivalTime(long timeInMillis) {
        return format(new Date(timeInMillis), ARRIVAL_TIME_FORMAT);
    }

    /**
     * A future trip's pickup time in the server's format, as the booking request carries it.
     */
    public static String formatDateFutureTripTime(long timeInMillis) {
        SimpleDateFormat serverFormat = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US);
        serverFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return serverFormat.format(new Date(timeInMillis));
    }

    /**
     * Parses a server date, with or without milliseconds. Returns null for null or for text in
     * another format.
     */
    public static Date formatStringToDate(String serverDate) {
        if (serverDate == null) {
            return null;
        }
        for (String pattern : new String[]{SERVER_DATE_FORMAT, SERVER_DATE_FORMAT_NO_MILLIS}) {
            SimpleDateFormat serverFormat = new SimpleDateFormat(pattern, Locale.US);
            serverFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            serverFormat.setLenient(false);
            try {
                return serverFormat.parse(serverDate);
            } catch (ParseException e) {
                // Tries the next pattern.
            }
        }
        return null;
    }

    /**
     * Whether a picked day can hold a future trip: today or a later day. The time of day is
     * checked separately by validateFutureTime. Neither calendar is changed; month is 0-based, as
     * Calendar and the date picker give it.
     */
    public static boolean validateFutureDate(Calendar now, Calendar selected, int year, int month, int dayOfMonth) {
        Calendar pickedDay = (Calendar) selected.clone();
        pickedDay.set(year, month, dayOfMonth, 0, 0, 0);
        pickedDay.set(Calendar.MILLISECOND, 0);

        Calendar today = (Calendar) now.clone();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        return !pickedDay.before(today);
    }

    /**
     * Whether the selected day at the picked hour and minute lies after now. Neither calendar is
     * changed.
     */
    public static boolean validateFutureTime(Calendar now, Calendar selected, int hourOfDay, int minute) {
        Calendar pickedTime = (Calendar) selected.clone();
        pickedTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        pickedTime.set(Calendar.MINUTE, minute);
        pickedTime.set(Calendar.SECOND, 0);
        pickedTime.set(Calendar.MILLISECOND, 0);

        return pickedTime.after(now);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
