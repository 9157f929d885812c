/*
 * Receives JPush callbacks for registration, custom messages, and notification arrival and
 * opening. Each override only forwards to the JPushMessageReceiver implementation, so it adds no
 * handling of its own.
 */
package com.norvozo.app.business.push

import android.content.Context
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

class JPushReceiver : JPushMessageReceiver() {

    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        super.onMessage(context, customMessage)
    }

    override fun onNotifyMessageArrived(context: Context, notificationMessage: NotificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage)
    }

    /**
     * Context and message are nullable here and are passed to the base class unchecked.
     */
    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
    }

}
