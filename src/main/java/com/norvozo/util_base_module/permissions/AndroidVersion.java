package com.norvozo.util_base_module.permissions;

import android.os.Build;

/**
 * Android versions that change how permissions work.
 */
public final class AndroidVersion {

    private AndroidVersion() {
    }

    /**
     * Android 10 (API 29) or newer, where apps keep their files in their own storage and need no
     * storage permission for them.
     */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
