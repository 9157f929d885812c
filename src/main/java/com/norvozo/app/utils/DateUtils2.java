package com.norvozo.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and lengths of time as the forms and profiles show them.
 */
public final class DateUtils2 {

    private DateUtils2() {
    }

    private static String fmt(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** "yyyy-MM-dd". */
    public static String formatDate(Date date) {
        return fmt("yyyy-MM-dd", date);
    }

    public static String format(Date date) {
        return formatDate(date);
    }

    /** "yyyy-MM". */
    public static String formatYearMonth(Date date) {
        return fmt("yyyy-MM", date);
    }

    public static Date getToday() {
        return new Date();
    }

    public static Date now() {
        return new Date();
    }

    public static String getCurrentDate() {
        return formatDate(new Date());
    }

    /** Seconds as "hh:mm:ss". */
    public static String formatDuration(long seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Minutes as "h:mm". */
    public static String formatMinutes(int minutes) {
        return String.format(Locale.ROOT, "%d:%02d", minutes / 60, minutes % 60);
    }

    /** A time in milliseconds as "yyyy-MM-dd HH:mm". */
    public static String formatTimestamp(long millis) {
        return fmt("yyyy-MM-dd HH:mm", new Date(millis));
    }
}
