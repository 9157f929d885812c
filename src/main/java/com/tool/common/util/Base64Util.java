/*
 * Encodes and decodes Base64 bytes through Android's Base64 class.
 */
package com.tool.common.util;

import android.util.Base64;

/**
 * Base64 without line breaks.
 */
public final class Base64Util {

    private Base64Util() {
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] data) {
        // DEFAULT decoding also accepts input that does contain line breaks.
        return Base64.decode(data, Base64.DEFAULT);
    }
}
