package com.norvozo.util_base_module.permissions;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Permission states that no runtime request changes.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * Whether the user lets the app show notifications.
     */
    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
