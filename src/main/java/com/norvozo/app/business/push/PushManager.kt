package com.norvozo.app.business.push

import androidx.core.app.NotificationManagerCompat
import cn.jpush.android.api.JPushInterface
import com.norvozo.util_base_module.utils.GlobalContext

/**
 * The app's push: JPush is started once the home screen is up ([INSTANCE].init()); on logout the
 * notifications that came for the user who left are taken down ([onLogout]).
 */
class PushManager private constructor() {

    interface Helper {
        fun init()
    }

    companion object {

        @JvmField
        val INSTANCE: Helper = object : Helper {
            override fun init() {
                JPushInterface.setDebugMode(GlobalContext.isDebug())
                JPushInterface.init(GlobalContext.getAppContext())
            }
        }

        @JvmStatic
        fun onLogout() {
            NotificationManagerCompat.from(GlobalContext.getAppContext()).cancelAll()
        }
    }
}
