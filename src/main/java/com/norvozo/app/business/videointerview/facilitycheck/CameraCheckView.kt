/*
 * Camera check step that shows the local camera feed and reports the user's verdict. startPreview
 * takes the shared TRTCCloud from WaitRoomDataManager and renders into the frames view. release
 * stops that preview, and the base class runs it when the view is detached. Both buttons feed the
 * inherited nextAction: tvNext reports true and tvNoFrames reports false.
 */
package com.norvozo.app.business.videointerview.facilitycheck

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.norvozo.app.business.videointerview.manager.WaitRoomDataManager
import com.norvozo.app.databinding.FacilityCheckCameraBinding
import com.tencent.trtc.TRTCCloud

class CameraCheckView : CheckBaseView {
    private val binding: FacilityCheckCameraBinding
    /**
     * Null until startPreview runs; kept so that release knows which instance to stop, and reset
     * so that a second release does nothing.
     */
    private var trtcCloud: TRTCCloud? = null

    constructor(context: Context) : super(context) {
        binding = FacilityCheckCameraBinding.inflate(LayoutInflater.from(context), this)
        binding.tvNext.setOnClickListener {
            nextAction?.call(true)
        }
        binding.tvNoFrames.setOnClickListener {
            nextAction?.call(false)
        }
        binding.tvNext.isEnabled = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = FacilityCheckCameraBinding.inflate(LayoutInflater.from(context), this)
        binding.tvNext.setOnClickListener {
            nextAction?.call(true)
        }
        binding.tvNoFrames.setOnClickListener {
            nextAction?.call(false)
        }
        binding.tvNext.isEnabled = true
    }

    override fun release() {
        trtcCloud?.stopLocalPreview()
        trtcCloud = null
    }

    fun startPreview() {
        trtcCloud = WaitRoomDataManager.ins.tRTCCloud
        trtcCloud?.startLocalPreview(true, binding.frames)
    }
}
