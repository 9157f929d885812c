package com.norvozo.util_base_module.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates to text and back; texts that do not read give null.
 */
public final class DateUtils {

    private static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    private static final String YMD = "yyyy-MM-dd";

    private DateUtils() {
    }

    public static Date strToDate(String text, String pattern) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(pattern)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A "yyyy-MM-dd HH:mm:ss" text as a date. */
    public static Date yMdHmsToDate(String text) {
        return strToDate(text, YMD_HMS);
    }

    /** A "yyyy-MM-dd" text as a date. */
    public static Date yMdToDate(String text) {
        return strToDate(text, YMD);
    }

    public static String dateToString(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The date as "yyyy-MM-dd". */
    public static String dateToYmd(Date date) {
        return dateToString(date, YMD);
    }

    /** The moment (milliseconds) as "yyyy-MM-dd HH:mm:ss". */
    public static String toYmdhms(long millis) {
        return dateToString(new Date(millis), YMD_HMS);
    }

    public static Calendar dateToCalendar(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
