package com.tool.common.routerservice

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.norvozo.util_base_module.func.Action0
import com.tool.common.entity.jump.LiveEndJumpParam
import com.tool.common.util.optional.Action1

interface LiveRouterService : IProvider {
    companion object {
        /**
         * The safe cast yields null when the provider at "/live_module/service" is not found or
         * has another type, so callers must handle null.
         */
        fun getService() =
            ARouter.getInstance().build("/live_module/service")
                .navigation() as? LiveRouterService

        /** The same provider, for callers that read it as a property. */
        val service: LiveRouterService?
            @JvmName("serviceValue") get() = getService()
    }

    /**
     * 跳转到直播结束页
     */
    fun starLiveEndPage(jumpParam: LiveEndJumpParam)

    /**
     * 跳转到观看直播页面
     * @param liveSessionNo 直播场次号
     */
    fun startWatchLivePage(activity: Activity, liveSessionNo: String?)

    /**
     * 跳转到直播回放页面
     * @param liveSessionNo 直播场次号
     * @param channelId 直播频道号
     */
    fun startWatchPlaybackPage(
        activity: Activity,
        liveSessionNo: String?,
        channelId: String?,
        vid: String?
    )

    /**
     * 检测直播权限
     * @param successAction 成功回调
     * @param errorAction 失败回调
     * @param isShowToast 是否弹出提示toast
     */
    fun checkLiveAuth(successAction: Action1<Boolean>?, isShowToast: Boolean = true, errorAction: Action0? = null)

}
