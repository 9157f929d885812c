package com.tool.common.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and durations as text.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /**
     * The moment (milliseconds since 1970) in the pattern, e.g. "yyyy-MM-dd HH:mm:ss".
     */
    public static String millisToStringDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A date text from one pattern to another; the text as it was when it does not read in the
     * first pattern, and "" for no text.
     */
    public static String changeFormat(String fromPattern, String toPattern, String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(text);
            return date == null ? text : new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return text;
        }
    }

    /**
     * A count of seconds as a clock: "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String fenToString(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    public static String fenToString(int seconds) {
        return fenToString((long) seconds);
    }

    /**
     * A time left in seconds as days, hours, minutes and seconds, e.g. "1天2小时3分4秒"; the
     * leading units that are 0 are left out.
     */
    public static String formatTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        StringBuilder text = new StringBuilder();
        if (days > 0) {
            text.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            text.append(hours).append("小时");
        }
        if (days > 0 || hours > 0 || minutes > 0) {
            text.append(minutes).append("分");
        }
        return text.append(secs).append("秒").toString();
    }

    /**
     * A duration in milliseconds in words, e.g. "1小时20分钟": the hours only when there are
     * any, the seconds only when showSeconds, and units that are 0 left out unless showZero.
     */
    public static String millisToStringShort(Context context, long millis, boolean showSeconds, boolean showZero) {
        long total = Math.max(0, millis / 1000);
        long hours = total / 3600;
        long minutes = total % 3600 / 60;
        long secs = total % 60;
        StringBuilder text = new StringBuilder();
        if (hours > 0) {
            text.append(hours).append("小时");
        }
        if (minutes > 0 || showZero || (!showSeconds && hours == 0)) {
            text.append(minutes).append("分钟");
        }
        if (showSeconds && (secs > 0 || showZero || text.length() == 0)) {
            text.append(secs).append("秒");
        }
        return text.toString();
    }
}
