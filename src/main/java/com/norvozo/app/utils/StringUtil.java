package com.norvozo.app.utils;

/**
 * Shortens text for small labels.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** The text cut to its first {@code max} characters and "...", when longer. */
    public static String limitLength(int max, String s) {
        return AppUtils.ellipsize(max, s);
    }
}
