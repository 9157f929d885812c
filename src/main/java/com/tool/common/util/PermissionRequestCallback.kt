package com.tool.common.util

import android.app.Activity
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.util_base_module.permissions.OnPermissionCallback

/**
 * The answer to CheckPermissionUtlis' requests: runnable runs once every requested permission is
 * granted (a partial grant does nothing); a permanent refusal shows the dialog that leads to the
 * app's permission settings, while an ordinary refusal stays silent, so the next tap asks again.
 */
class PermissionRequestCallback(
    private val runnable: Runnable,
    private val activity: Activity
) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
        if (all) runnable.run()
    }

    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
        if (never) {
            AppNotification.showPermissionDialog(
                activity,
                "发现您关闭了所需权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-开启"
            )
        }
    }
}
