package com.norvozo.util_base_module.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of entered text.
 */
public final class RegUtil {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private RegUtil() {
    }

    /**
     * True for an e-mail address such as name@example.com.
     */
    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text.trim()).matches();
    }
}
