package com.norvozo.app.utils;

import java.util.Locale;

/**
 * Lengths of sound shown as minutes and seconds.
 */
public final class TimeFormatUtils {

    private TimeFormatUtils() {
    }

    /** Seconds as "m:ss". */
    public static String formatDuration(int seconds) {
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Milliseconds as "mm:ss". */
    public static String formatTime(long millis) {
        long s = millis / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }
}
