/*
 * Declares do-not-disturb controls for messages: set a quiet window from a start hour and a
 * duration, restore normal receiving, and read the current setting through a three-value callback.
 * The implementation is found through ARouter's "/tui_core_module/service" path, and null comes
 * back when none matches.
 */
package com.tool.common.routerservice

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.util.optional.Action3

interface TuiCoreRouterService : IProvider {

    /*设置消息免打扰*/
    fun setAllReceiveMessageOpt(startHour: Int, duration: Long)

    /*设置接收消息*/
    fun setAllReceiveMessageOptNormal()

    /*获取消息免打扰*/
    fun getAllReceiveMessageOpt(action3: Action3<Int?, Long?, Boolean?>)


    companion object {
        fun getAppRouterService(): TuiCoreRouterService? {
            val service = ARouter.getInstance().build("/tui_core_module/service").navigation()
            return service as? TuiCoreRouterService
        }
    }
}
