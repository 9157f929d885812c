package com.norvozo.util_base_module.permissions;

import android.os.Build;

/**
 * Which Android version the device runs.
 */
public final class SdkVersionUtils {

    private SdkVersionUtils() {
    }

    /** Android 6 (API 23) or newer. */
    public static boolean isMinM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Android 12 (API 31) or newer. */
    public static boolean isS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** Android 13 (API 33) or newer. */
    public static boolean isTIRAMISU() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
