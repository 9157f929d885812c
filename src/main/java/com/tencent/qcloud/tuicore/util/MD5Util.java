/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 uppercase hex characters. It
 * returns null when hashing throws, as it does for null input.
 */
package com.tencent.qcloud.tuicore.util;

import java.security.MessageDigest;

public class MD5Util {
    private static char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' } ;

    public static String md5_(String plainText) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            if (md == null) {
                return null;
            }
            md.update(plainText.getBytes("utf-8"));
            byte[] byteDigest = md.digest();
            int i;

            char buf[] = new char[byteDigest.length * 2];
            int index=0;
            // Each byte yields two digits, high nibble first. For byte -1, both i >>> 4 & 0xf and
            // i & 0xf are 15, which gives "ff" and becomes "FF" after uppercasing.
            for (int offset = 0; offset < byteDigest.length; offset++) {
                i = byteDigest[offset];
                buf[index++] = hexDigits[i >>> 4 & 0xf];
                buf[index++] = hexDigits[i & 0xf] ;
            }
            return new String(buf).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
