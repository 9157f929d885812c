package com.norvozo.app.utils;

/**
 * Passwords are sent as their MD5, never as typed.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static String encrypt(String password) {
        return EncryptUtils.encrypt(password);
    }
}
