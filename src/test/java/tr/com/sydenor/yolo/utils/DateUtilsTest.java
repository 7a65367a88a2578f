/*
 * Checks the future-date and future-time validation in DateUtils and its formatters against a
 * fixed moment, time zone and locale.
 */
package tr.com.sydenor.yolo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtilsTest {

    @Test
    public void futureDayAndTimeChecksAndTheTimeFormats() {
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        // The expected strings depend on the default zone and locale, so both are pinned here and
        // restored in finally, leaving other tests in the same JVM unchanged.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Istanbul"));
        Locale.setDefault(Locale.US);
        try {
            Calendar now = Calendar.getInstance();
            // now is 5 March 2019 at 14:30:20. Its milliseconds keep the real clock's value until
            // they are cleared before the millisecond-based checks.
            now.set(2019, Calendar.MARCH, 5, 14, 30, 20);
            Calendar selected = (Calendar) now.clone();
            // Month is 0-based, as the date picker gives it.
            assertTrue(DateUtils.validateFutureDate(now, selected, 2019, 2, 5));
            // Month 3 is April, so 1 April is after 5 March, while month 2 day 4 is the day before
            // now.
            assertTrue(DateUtils.validateFutureDate(now, selected, 2019, 3, 1));
            assertFalse(DateUtils.validateFutureDate(now, selected, 2019, 2, 4));
            assertTrue(DateUtils.validateFutureTime(now, selected, 14, 31));
            // On the same day as now, 14:31 passes, but the current minute 14:30 and the earlier
            // 9:00 fail.
            assertFalse(DateUtils.validateFutureTime(now, selected, 14, 30));
            assertFalse(DateUtils.validateFutureTime(now, selected, 9, 0));
            selected.add(Calendar.DAY_OF_MONTH, 1);
            // Once selected is a day later, 9:00 counts as future.
            assertTrue(DateUtils.validateFutureTime(now, selected, 9, 0));
            // validateFutureTime leaves the hour of selected at 14; the 9 it was given is not
            // written into it.
            assertEquals(14, selected.get(Calendar.HOUR_OF_DAY));

            // The server's dates are UTC; the screens show Istanbul time (UTC+3).
            assertEquals("5 Mar 2019, 14:30", DateUtils.formatDate("2019-03-05T11:30:00.000Z"));
            // Both inputs are 11:30 UTC, which is 14:30 in Istanbul, and both parse with or
            // without milliseconds.
            assertEquals("Tue, Mar 5, 14:30", DateUtils.formatDateFutureTrip("2019-03-05T11:30:00Z"));
            // Text that does not parse as a date comes back unchanged.
            assertEquals("no date", DateUtils.formatDate("no date"));
            now.set(Calendar.MILLISECOND, 0);
            assertEquals("14:30", DateUtils.formatDateArrivalTime(now.getTimeInMillis()));
            // The 20 seconds survive and the result is written in UTC, 11:30:20, with zero
            // milliseconds.
            assertEquals("2019-03-05T11:30:20.000Z", DateUtils.formatDateFutureTripTime(now.getTimeInMillis()));
            assertEquals(2, DateUtils.getTimeInMins(90L));
        } finally {
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
    }
}
