package com.norvozo.app.business.push

import android.os.Handler
import androidx.core.app.NotificationManagerCompat
import cn.jpush.android.api.JPushInterface
import com.norvozo.app.user.UserNetApi
import com.tool.common.net.transformerThread
import com.norvozo.util_base_module.utils.GlobalContext

/**
 * The app's push: JPush is started once the home screen is up ([INSTANCE].init()); on logout the
 * notifications that came for the user who left are taken down ([onLogout]). [Helper.bind] tells
 * the server this device's JPush id, so the logged-in user's pushes reach it.
 */
class PushManager private constructor() {

    interface Helper {
        fun init()

        /** Sends the JPush id to the server; JPush hands it out a while after init, so until then
         * the handler asks again every few seconds, a few times. */
        fun bind(handler: Handler)
    }

    companion object {

        @JvmField
        val INSTANCE: Helper = object : Helper {
            override fun init() {
                JPushInterface.setDebugMode(GlobalContext.isDebug())
                JPushInterface.init(GlobalContext.getAppContext())
            }

            private var tries = 0

            override fun bind(handler: Handler) {
                val id = JPushInterface.getRegistrationID(GlobalContext.getAppContext())
                if (id.isNullOrEmpty()) {
                    if (++tries < BIND_TRIES) handler.postDelayed({ bind(handler) }, BIND_DELAY_MS) else tries = 0
                    return
                }
                tries = 0
                UserNetApi.registerJpush(id).transformerThread().subscribe({}, { it.printStackTrace() })
            }
        }

        private const val BIND_TRIES = 5
        private const val BIND_DELAY_MS = 3000L

        @JvmStatic
        fun onLogout() {
            NotificationManagerCompat.from(GlobalContext.getAppContext()).cancelAll()
        }
    }
}
