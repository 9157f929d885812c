/*
 * Callback whose success and error handlers both do nothing.
 */
package com.norvozo.app.hall

import com.tencent.qcloud.tuicore.interfaces.TUICallback

class MainActivityImInitCallback : TUICallback() {
    override fun onSuccess() {
    }

    override fun onError(errorCode: Int, errorMessage: String) {
    }

}
