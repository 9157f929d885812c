package com.norvozo.util_base_module.permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The system settings pages where the user grants what a request can no longer ask for.
 */
public final class PermissionSettingPage {

    private PermissionSettingPage() {
    }

    /**
     * The app's notification settings (Android 8 on), else its details page.
     */
    public static Intent getNotifyPermissionIntent(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = getApplicationDetailsIntent(context);
        }
        return intent;
    }

    /**
     * The app's details page, where its permissions are listed.
     */
    public static Intent getApplicationDetailsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
