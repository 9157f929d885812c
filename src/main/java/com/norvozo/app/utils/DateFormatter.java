package com.norvozo.app.utils;

import android.content.Context;

import com.norvozo.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * How long ago a post or comment was made: "just now", minutes, hours, days, or the date.
 */
public final class DateFormatter {

    private static final DateFormatter INSTANCE = new DateFormatter();

    private DateFormatter() {
    }

    public static DateFormatter getInstance() {
        return INSTANCE;
    }

    /** {@code time} is "yyyy-MM-dd HH:mm:ss"; text it can't read is returned as it is. */
    public static String format(Context context, String time) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(time);
        } catch (ParseException | NullPointerException e) {
            return time == null ? "" : time;
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return context.getString(R.string.just);
        }
        if (minutes < 60) {
            return context.getString(R.string.minutes_ago, minutes);
        }
        if (minutes < 24 * 60) {
            return context.getString(R.string.hours_ago, minutes / 60);
        }
        if (minutes < 7 * 24 * 60) {
            return context.getString(R.string.days_ago, minutes / 60 / 24);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date);
    }

    /** {@code time} ("yyyy-MM-dd HH:mm:ss") in the given pattern; text it can't read as it is. */
    public static String format(Context context, String time, String pattern) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(time);
            return new SimpleDateFormat(pattern, Locale.ROOT).format(date);
        } catch (ParseException | NullPointerException e) {
            return time == null ? "" : time;
        }
    }

    public static String formatTime(Context context, String time) {
        return format(context, time);
    }
}
