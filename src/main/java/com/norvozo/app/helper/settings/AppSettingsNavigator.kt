package com.norvozo.app.helper.settings

import android.app.Activity
import com.norvozo.util_base_module.permissions.PermissionSettingPage

/**
 * Opens the system page of this app's details, where the user turns its permissions back on.
 */
object AppSettingsNavigator {

    @JvmStatic
    fun open(activity: Activity) {
        activity.startActivity(PermissionSettingPage.getApplicationDetailsIntent(activity))
    }
}
