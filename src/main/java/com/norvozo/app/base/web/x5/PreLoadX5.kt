/*
 * Configures and starts the Tencent X5 web engine through QbSdk, using the app-wide context.
 * preInit runs three steps in order: it passes loader settings, starts environment initialization
 * with a callback that only logs the view result, and then runs a core pre-init.
 */
package com.norvozo.app.base.web.x5

import android.util.Log
import com.norvozo.util_base_module.utils.GlobalContext
import com.tencent.smtt.sdk.QbSdk

object PreLoadX5 {
    private fun initTbsSettings() {
        val map = HashMap<String,Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
    }
    private fun initX5Environment() {
        val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(arg0: Boolean) {
                Log.d("TbsInit", " onViewInitFinished is $arg0")
            }
            override fun onCoreInitFinished() {
            }
        }
        //x5内核初始化接口
        QbSdk.initX5Environment(GlobalContext.getAppContext(),  cb)
    }

    private fun preInitIfNeeded(){
        // The core pre-init is skipped when QbSdk reports the core as already initialized.
        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.preInit(GlobalContext.getAppContext(), null)
        }
    }

    fun preInit(){
        initTbsSettings()
        initX5Environment()
        preInitIfNeeded()
    }
}
