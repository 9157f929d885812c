/*
 * Keeps waiting-room state in one shared instance, chiefly a lazily obtained TRTCCloud shared
 * instance that releaseTRTCCloud stops and destroys; the next read of tRTCCloud then obtains a
 * fresh one.
 */
package com.norvozo.app.business.videointerview.manager

import com.norvozo.app.business.videointerview.entity.CheckNetworkSignInfo
import com.norvozo.util_base_module.utils.GlobalContext
import com.tencent.trtc.TRTCCloud

class WaitRoomDataManager private constructor() {

    private object SingletonHolder {
        private val instance = WaitRoomDataManager()
        fun getInstance() = instance
    }

    companion object{
        val ins =  SingletonHolder.getInstance()
    }

    private var trtcCloud : TRTCCloud? = null
    var interviewToken = ""
    //存储推流设置的按钮状态配置
    var pair : Pair<Boolean, Boolean>? = null
    var networkSignInfo: CheckNetworkSignInfo? = null

    /**
     * 预览窗口高度
     */
    var rootHeight = 0

    val tRTCCloud: TRTCCloud
        get() {
            if (trtcCloud == null){
                trtcCloud  = TRTCCloud.sharedInstance(GlobalContext.getAppContext())
            }
            return trtcCloud!!
        }

    fun releaseTRTCCloud() {
        // Runs only if tRTCCloud was read since the last release; the listener is cleared before
        // the shared instance is destroyed.
        trtcCloud?.apply {
            stopSpeedTest()
            stopLocalPreview()
            stopLocalAudio()
            setListener(null)
            TRTCCloud.destroySharedInstance()
        }
        // Nulling the field makes the next tRTCCloud read call sharedInstance again.
        trtcCloud = null
    }

}
