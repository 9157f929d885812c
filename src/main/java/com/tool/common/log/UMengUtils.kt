package com.tool.common.log

import android.content.Context
import com.tool.common.util.BuildUtils
import com.tool.common.util.GsonUtils
import com.tool.common.util.LogUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object UMengUtils {
    /**
     * Set by init or preInit. Events sent before either call pass a null context.
     */
    private var appContext: Context? = null
    fun init(context: Context) {
        appContext = context
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null)
    }

    fun getUMengID(context: Context): String {
        // Returns an empty string when no UMID is available, so callers never get null.
        return UMConfigure.getUMIDString(context) ?: ""
    }

    /**
     * 上报自定义事件
     * @param eventId 事件id
     */
    fun onEvent(eventId: String) {
        MobclickAgent.onEvent(appContext, eventId)
    }

    /**
     * 上报带参数的自定义事件
     * @param eventId 事件id
     * @param map 事件附带参数  是个Map
     */
    fun onEventObject(eventId: String, map: Map<String, Any>) {
        MobclickAgent.onEventObject(appContext, eventId, map)
    }

    /**
     * 预初始化，并开启页面自动采集
     * @param context 上下文
     * @param appKey UM公钥
     * @param channel 渠道
     */
    fun preInit(context: Context, appKey: String, channel: String) {
        appContext = context
        UMConfigure.preInit(context, appKey, channel)
        // AUTO mode lets the SDK record page views without manual calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    /**
     * 上报带参数的自定义事件，调试包下可打印日志
     * @param eventId 事件id
     * @param map 事件附带参数
     * @param showDebugLog 是否打印日志
     */
    fun onEvent(eventId: String, map: MutableMap<String, String>, showDebugLog: Boolean = false) {
        // Logs only in debug builds, and only when the caller asks. The event is sent either way.
        if (BuildUtils.isDebug() && showDebugLog)
            LogUtils.dAll(javaClass.simpleName, "eventId：$eventId====${GsonUtils.toJson(map)}")
        MobclickAgent.onEvent(appContext, eventId, map)
    }
}
