/*
 * Formats doubles and floats to a fixed number of decimals, and parses strings into numbers,
 * returning a default instead of throwing. isNumber gates each parse, so only text that
 * Double.parseDouble accepts reaches the typed parsers.
 */
package com.norvozo.util_base_module.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class NumberConvertUtils {


    /**
     * 浮点型转字符串
     *
     * @param value //要转的浮点型数字
     * @param i     //要去小数后几位
     */
    public static String getDouble(double value, int i) {
        // With i = 2 the pattern becomes "##0.00", so 3.14159 formats as "3.14" and 0.5 as "0.50".
        // An i of 0 or less gives a whole number. Symbols follow the default locale, so the
        // decimal separator may be a comma.
        String newi = "##0";
        if (i > 0) {
            newi = newi + ".";
            for (int j = 0; j < i; j++) {
                newi = newi + "0";
            }
        }
        DecimalFormat df = new DecimalFormat(newi);
        return df.format(value);
    }

    /**
     * 浮点型转字符串
     *
     * @param value //要转的浮点型数字
     * @param i     //要去小数后几位
     */
    public static String getFloat(float value, int i) {
        String newi = "##0";
        if (i > 0) {
            newi = newi + ".";
            for (int j = 0; j < i; j++) {
                newi = newi + "0";
            }
        }
        DecimalFormat df = new DecimalFormat(newi);
        return df.format(value);
    }

    /**
     * Accepts anything Double.parseDouble does, including "1e3", "NaN" and text with surrounding
     * spaces.
     */
    public static boolean isNumber(String value) {
        if (TextUtils.isEmpty(value)) return false;
        try {
            double d = Double.parseDouble(value);//暂时不考虑d
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static int getInt(String text) {
        return getInt(text, 0);
    }

    /**
     * Text that passes isNumber can still fail here: "3.5", " 12 " and values beyond the int range
     * all return defaultValue.
     */
    public static int getInt(String text, int defaultValue) {
        if (!isNumber(text)) return defaultValue;
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // 小数或超出范围的数字
            return defaultValue;
        }
    }

    public static int getInt(Integer value) {
        return value!=null?value:0;
    }

    public static double getDouble(String text) {
        return isNumber(text) ? Double.parseDouble(text) : 0;
    }

    public static float getFloat(String value, float defaultValue) {
        return isNumber(value) ? Float.parseFloat(value) : defaultValue;
    }

    public static long getLong(String text) {
        return getLong(text, 0);
    }

    public static long getLong(String text, long defaultValue) {
        if (!isNumber(text)) return defaultValue;
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            // 小数或超出范围的数字
            return defaultValue;
        }
    }


}
