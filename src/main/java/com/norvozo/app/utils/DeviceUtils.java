package com.norvozo.app.utils;

import android.os.Build;

/**
 * Devices whose soft keyboard mishandles password fields.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** Meizu phones keep their own secure keyboard on password fields. */
    public static boolean isSpecialDevice() {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean needsPasswordInputFix() {
        return isSpecialDevice();
    }
}
