/*
 * Wraps BigDecimal arithmetic and DecimalFormat formatting in static helpers. Values enter through
 * convertToBigDecimal, and the arithmetic methods return toPlainString text. The float and Number
 * overloads turn that text back into a float through NumberConvertUtils.getFloat. The formatting
 * helpers build a DecimalFormat pattern from a decimal count, using '0' for padded digits or '#'
 * for optional ones.
 */
package com.norvozo.util_base_module.utils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 系统精确计算类
 */
public class BigDecimalUtils {
    //BigDecimal部分
    /*********************************************************BigDecimal**********************************************************/
    /*以字符串传递值，会得到更精确的结果*/
    public static BigDecimal convertToBigDecimal(String importVal) {
        // Malformed text throws NumberFormatException.
        return new BigDecimal(importVal);
    }

    /*获取int值*/
    public static BigDecimal convertToBigDecimal(int importVal) {
        return new BigDecimal(importVal);
    }

    /*获取long值*/
    public static BigDecimal convertToBigDecimal(long importVal) {
        return new BigDecimal(importVal);
    }

    /*获取float值*/
    public static BigDecimal convertToBigDecimal(float importVal) {
        // The float constructor keeps the exact binary value, so 0.1f becomes
        // 0.100000001490116119384765625 rather than 0.1.
        return new BigDecimal(importVal);
    }

    /*获取double值*/
    public static BigDecimal convertToBigDecimal(double importVal) {
        //使用 valueOf，与字符串传参结果一致
        return BigDecimal.valueOf(importVal);
    }
    /*转String*/
    public static String convertToString(@NonNull BigDecimal importVal) {
        return importVal.toPlainString();
    }
    /*转double*/
    public static double convertToDouble(@NonNull BigDecimal importVal) {
        return importVal.doubleValue();
    }
    /*加*/
    public static String add(@NonNull BigDecimal importVal1, @NonNull BigDecimal importVal2) {
        return importVal1.add(importVal2).toPlainString();
    }

    /*减*/
    public static String subtract(@NonNull BigDecimal importVal1, @NonNull BigDecimal importVal2) {
        return importVal1.subtract(importVal2).toPlainString();
    }
    public static float subtract(@NonNull float importVal1, @NonNull float importVal2) {
        // The difference is computed on the floats' exact binary values, and its plain string is
        // read back by getFloat with 0.0F as the second argument.
        return NumberConvertUtils.getFloat(subtract(convertToBigDecimal(importVal1), convertToBigDecimal(importVal2)), 0.0F);
    }
    /*乘*/
    public static String multiply(@NonNull BigDecimal importVal1, @NonNull BigDecimal importVal2) {
        return importVal1.multiply(importVal2).toPlainString();
    }

    /***
     * 如果不设置精度，则取整数
     */
    public static String divide(@NonNull BigDecimal importVal1, @NonNull BigDecimal importVal2) {
        // Scale 0 with HALF_UP gives a whole number, so 7 / 2 gives "4".
        return divide(importVal1, importVal2, 0);
    }
    /***
     * 设置精度，默认ROUND_HALF_UP
     */
    public static String divide(@NonNull BigDecimal importVal1, @NonNull BigDecimal importVal2, int scale) {
        // A zero divisor makes BigDecimal.divide throw ArithmeticException.
        return divide(importVal1, importVal2, scale, RoundingMode.HALF_UP);
    }
    /***
     * 设置精度，默认ROUND_HALF_UP
     */
    public static float divide(@NonNull float importVal1, @NonNull float importVal2, int scale) {
        // For example, divide(1f, 3f, 2) produces the text "0.33", which getFloat turns into
        // 0.33f.
        return NumberConvertUtils.getFloat(divide(convertToBigDecimal(importVal1), convertToBigDecimal(importVal2), scale), 0.0F);
    }

    /**
     * The same division for any mix of int, long and float, as Kotlin callers pass them (Kotlin does
     * not widen Int or Long to Float): divide(512L, 2048L, 2) gives 0.25. Java callers with
     * primitives keep reaching the float overload. Each number is taken at its exact value.
     */
    public static float divide(@NonNull Number importVal1, @NonNull Number importVal2, int scale) {
        return NumberConvertUtils.getFloat(divide(toBigDecimal(importVal1), toBigDecimal(importVal2), scale), 0.0F);
    }

    private static BigDecimal toBigDecimal(Number value) {
        if (value instanceof BigDecimal) return (BigDecimal) value;
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            // All four integer types fit in a long, so longValue keeps their exact value.
            return convertToBigDecimal(value.longValue());
        }
        // Floats keep their exact binary value, the same as convertToBigDecimal(float).
        if (value instanceof Float) return convertToBigDecimal(value.floatValue());
        // Any other Number, such as a Double, goes through doubleValue and then
        // BigDecimal.valueOf.
        return convertToBigDecimal(value.doubleValue());
    }

    /***
     * 设置精度，及舍入模型
     */
    public static String divide(@NonNull BigDecimal importVal1, @NonNull BigDecimal importVal2, int scale, RoundingMode RoundIngMode) {
        // toPlainString never uses exponent notation, so a result of 1E+3 is written as "1000".
        return importVal1.divide(importVal2, scale, RoundIngMode).toPlainString();
    }



    /***
     * 除，并返回余数
     */
    public static BigDecimal[] divideAndRemainder(@NonNull BigDecimal importVal1, @NonNull BigDecimal importVal2) {
        // Returns {quotient, remainder}; 7 and 2 give {3, 1}, and the remainder takes the sign of
        // the dividend.
        return importVal1.divideAndRemainder(importVal2);
    }

    //带精度的小部分，若不带精度{@例如 new DecimalFormat("0.00").format(double类型数据)}
    /*********************************************************带精度的小部分**********************************************************/
    /*数字格式化*/
    public static String formatNumber(double number, @IntRange(from = 0) int decimals) {
        // Trailing '#' digits do not pad, so formatNumber(1.5, 2) gives "1.5".
        return formatNumberEndZero(number, decimals, false);
    }

    /*数字百分比*/
    public static String formatNumberPercent(double number, @IntRange(from = 0) int decimals, boolean isMustEndZero) {
        // With decimals 2 and isMustEndZero true, the pattern becomes "#.00%". The '%' suffix
        // multiplies by 100, so 0.1234 prints "12.34%". The '#' integer digit prints no leading
        // zero, so 0.005 prints ".50%".
        StringBuilder patternStringBuilder = new StringBuilder(decimals > 0 ? "." : "");
        for (int i = 0; i < decimals; i++) {
            if (isMustEndZero) {
                patternStringBuilder.append("0");
            } else {
                patternStringBuilder.append("#");
            }
        }
        // The decimal separator comes from the default locale, and DecimalFormat rounds HALF_EVEN.
        return new DecimalFormat(String.format(Locale.getDefault(), "#%s%%", patternStringBuilder)).format(number);
    }

    /*数字百分比*/
    public static String formatNumberPercent(float number, @IntRange(from = 0) int decimals, boolean isMustEndZero) {
        // The float is widened to double, so its exact binary value is what gets formatted.
        StringBuilder patternStringBuilder = new StringBuilder(decimals > 0 ? "." : "");
        for (int i = 0; i < decimals; i++) {
            if (isMustEndZero) {
                patternStringBuilder.append("0");
            } else {
                patternStringBuilder.append("#");
            }
        }
        return new DecimalFormat(String.format(Locale.getDefault(), "#%s%%", patternStringBuilder)).format(number);
    }

    /**
     * 格式化数字，保留小数点后指定位数，isMustEndZero 为 true 时不足位数补‘0’
     */
    public static String formatNumberEndZero(double number, @IntRange(from = 0) int decimals, boolean isMustEndZero) {
        StringBuilder patternStringBuilder = new StringBuilder(decimals > 0 ? "." : "");
        for (int i = 0; i < decimals; i++) {
            if (isMustEndZero) {
                patternStringBuilder.append("0");
            } else {
                patternStringBuilder.append("#");
            }
        }
        // The '0' guarantees at least one integer digit, so 0.5 with two padded decimals prints
        // "0.50". With decimals 0 the pattern is "######0", so HALF_EVEN turns 2.5 into "2".
        return new DecimalFormat(String.format(Locale.getDefault(), "######0%s", patternStringBuilder)).format(number);
    }

    /**
     * 格式化数字（取整操作）
     *
     * @param number 数字
     * @return 返回处理过的数字
     */
    public static String formatNumberIntegral(double number) {
        // The default HALF_EVEN rounding makes 2.5 print as "2" and 3.5 as "4".
        return new DecimalFormat("#").format(number);
    }

    /**
     * 格式化数字（千分位分隔）
     * 形如 1,112,333
     *
     * @param number 数字
     * @return 返回处理过的数字
     */
    public static String formatNumberSplitComma(long number) {
        // Groups digits in threes using the default locale's grouping separator.
        return new DecimalFormat(",###").format(number);
    }


}
