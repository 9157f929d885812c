/*
 * Hashes text with MD5 and returns the digest as 32 lowercase hex characters, and encode is the
 * same call.
 */
package com.norvozo.app.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 in lowercase hex, as the request signs use it.
 */
public final class EncryptUtils {

    private EncryptUtils() {
    }

    public static String encrypt(String text) {
        try {
            // Using UTF-8 bytes makes the hash independent of the device's default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending; byte -1 gives "ff"
                // and 10 gives "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encode(String text) {
        return encrypt(text);
    }
}
