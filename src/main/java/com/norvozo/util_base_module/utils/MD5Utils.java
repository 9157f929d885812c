/*
 * Hashes bytes with the platform MD5 digest and writes the 16-byte result as 32 lower-case hex
 * characters; convert first turns text into UTF-8 bytes.
 */
package com.norvozo.util_base_module.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lower-case hex digits.
 */
public final class MD5Utils {

    private MD5Utils() {
    }

    /**
     * The MD5 of the text's UTF-8 bytes; "" for null.
     */
    public static String convert(String text) {
        return text == null ? "" : encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String encode(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                // The high nibble is written first, then the low nibble, each masked to 0..15 so
                // the byte's sign has no effect: byte -1 (0xff) gives "ff".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is thrown as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
