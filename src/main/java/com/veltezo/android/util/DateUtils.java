package com.veltezo.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text by SimpleDateFormat pattern, in the device's time zone.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * The time in milliseconds as text, e.g. format("yyyy-MM", t) gives "2024-05".
     */
    public static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Same as format; kept for the callers that name it so.
     */
    public static String formatTime(String pattern, long millis) {
        return format(pattern, millis);
    }

    /**
     * The current time cut down to what the pattern shows: with "yyy.MM" it is the first
     * millisecond of this month, so it equals a month picked for the same month.
     */
    public static long getCurrentTime(String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        long now = System.currentTimeMillis();
        try {
            return dateFormat.parse(dateFormat.format(new Date(now))).getTime();
        } catch (ParseException e) {
            return now;
        }
    }
}
