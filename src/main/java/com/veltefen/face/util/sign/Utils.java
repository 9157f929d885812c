/*
 * Static helpers for request signing: hex and Base64 encoding, random identifiers and bytes,
 * timestamps in two text formats, and a check that several strings are all non-empty. They share
 * no state except the two formatter fields and can be called in any order.
 */
package com.veltefen.face.util.sign;

import android.util.Base64;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

public class Utils {

    private static SimpleDateFormat compactTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * Builds uppercase hex, two digits per byte: masking with 0xFF turns -1 into 255, giving "FF",
     * and a one-digit result such as "a" for 10 is padded to "0A". An empty array yields "".
     */
    public static String byte2Hex(byte[] bytes) {
        String hs = "";
        String stmp = "";
        for (int n = 0; n < bytes.length; n++) {
            stmp = (Integer.toHexString(bytes[n] & 0XFF));
            if (stmp.length() == 1)
                hs = hs + "0" + stmp;
            else
                hs = hs + stmp;
        }
        return hs.toUpperCase();
    }

    public static String createUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getBASE64(byte[] data) {
        if (data != null && data.length != 0)
            return Base64.encodeToString(data, Base64.NO_WRAP);
        else
            return "";
    }

    public static String getBizTime() {
        // A new formatter is built on each call, so fixing GMT+08 here leaves the shared
        // formatters untouched; the result is 14 digits, year through second.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * 获取当期时间
     */
    public static String getCurrentTime() {
        Date currentDate = new Date();
        return dateTimeFormat.format(currentDate);
    }

    public static String getRandom16Number() {

        byte[] tb = new byte[16];

        Random random = new SecureRandom();

        random.nextBytes(tb);

        // 16 random bytes encode to 24 Base64 characters, the last two being "=" padding.
        return Base64.encodeToString(tb, Base64.NO_WRAP);

    }

    public static byte[] hex2Byte(String hex) {//将16进制字符串解码为字节数组，为空、长度为奇数或解析失败时返回null
        if (hex == null)
            return null;

        // Trimming comes before the length check, so surrounding whitespace is neither counted nor
        // rejected.
        hex = hex.trim();
        int len = hex.length();
        if (len == 0 || len % 2 == 1)
            return null;
        byte[] b = new byte[len / 2];
        try {
            for (int i = 0; i < hex.length(); i += 2) {
                // Each pair is parsed as a value from 0 to 255 and narrowed, e.g. "ff" gives 255
                // and is stored as -1.
                b[i / 2] = (byte) Integer.decode("0x" + hex.substring(i, i + 2)).intValue();
            }
            return b;
        } catch (Exception localException) {
            return null;
        }
    }

    /**
     * Returns false at the first null or empty string; with no arguments it returns true.
     */
    public static boolean isAllNotNull(String... strings) {
        for (String value : strings) {
            if (value == null || value.length() == 0) {
                return false;
            }
        }
        return true;
    }
}
