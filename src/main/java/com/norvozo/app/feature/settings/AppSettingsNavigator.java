package com.norvozo.app.feature.settings;

import android.app.Activity;

import com.norvozo.util_base_module.permissions.PermissionSettingPage;
import com.norvozo.util_base_module.permissions.PermissionUtils;

/**
 * The system settings pages that the home screen sends the user to: the app's notification
 * switch, when notifications are off, and the app's details page, where its permissions are
 * turned back on (helper.settings.AppSettingsNavigator).
 */
public final class AppSettingsNavigator {

    public interface Helper {
        boolean hasPermission(Activity activity);

        void requestPermission(Activity activity);

        void openSettings(Activity activity);
    }

    public static final Helper INSTANCE = new Helper() {
        @Override
        public boolean hasPermission(Activity activity) {
            return PermissionUtils.areNotificationsEnabled(activity);
        }

        @Override
        public void requestPermission(Activity activity) {
            activity.startActivity(PermissionSettingPage.getNotifyPermissionIntent(activity));
        }

        @Override
        public void openSettings(Activity activity) {
            com.norvozo.app.helper.settings.AppSettingsNavigator.open(activity);
        }
    };

    private AppSettingsNavigator() {
    }
}
