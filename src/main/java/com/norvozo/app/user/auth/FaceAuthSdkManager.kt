/*
 * Holds one shared instance that starts two face verification SDKs. initAli installs
 * IdentityPlatform with the application context. initVelteFen passes the five connection fields of
 * a VelteFenConfig to FaceSdkManager.init.
 */
package com.norvozo.app.user.auth

import com.aliyun.identity.platform.api.IdentityPlatform
import com.veltefen.face.FaceSdkManager
import com.norvozo.app.user.entity.VelteFenConfig
import com.norvozo.util_base_module.utils.GlobalContext

class FaceAuthSdkManager private constructor() {
    companion object {
        val ins: FaceAuthSdkManager = SingletonHolder.getInstance()
    }

    fun initAli() {
        IdentityPlatform.getInstance(
        ).install(GlobalContext.getAppContext())
    }

    fun initVelteFen(config: VelteFenConfig) {
        // Each null config field becomes an empty string, so init always receives non-null
        // arguments.
        FaceSdkManager.init(
            config.ip ?: "",
            config.port ?: "",
            config.app_id ?: "",
            config.app_key ?: "",
            config.biz_type ?: ""
        )
    }

    private object SingletonHolder {
        private val instance = FaceAuthSdkManager()

        fun getInstance(): FaceAuthSdkManager {
            return instance
        }
    }
}
