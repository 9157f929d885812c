package com.norvozo.app.business.video

import com.norvozo.util_base_module.permissions.OnPermissionCallback

/**
 * The answer to the lecture page's camera/storage request for its file chooser: with every
 * permission granted the chooser opens, otherwise the page's pending file callback is answered
 * with nothing, so the page can ask again.
 */
class ChooserPermissionRequest(private val activity: PreachActivity) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>?, all: Boolean) {
        if (all) {
            activity.openFileChooser()
        } else {
            activity.clearFileCallback()
        }
    }

    override fun onDenied(permissions: List<String>?, never: Boolean) {
        activity.clearFileCallback()
    }
}
