/*
 * Fills GPVideoPlayActivity's videoPlayBean from the launching intent's "video_play_bean" extra
 * when ARouter calls inject with that activity.
 */
package com.tool.common.ui.videopreview.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.ui.videopreview.entity.VideoPlayBean

class `GPVideoPlayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException here; an intent without the extra leaves
        // videoPlayBean null.
        val substitute = target as GPVideoPlayActivity
        substitute.videoPlayBean =
            substitute.intent.getSerializableExtra("video_play_bean") as VideoPlayBean?
    }
}
