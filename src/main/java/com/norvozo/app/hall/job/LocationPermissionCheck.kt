/*
 * Reports whether the tab view's permissions are granted for its context, using XXPermissions.
 */
package com.norvozo.app.hall.job

import com.norvozo.util_base_module.permissions.XXPermissions

internal class LocationPermissionCheck(private val tabView: JobTabView) : () -> Boolean {
    override fun invoke(): Boolean {
        return XXPermissions.isGranted(tabView.context, tabView.permissions)
    }
}
