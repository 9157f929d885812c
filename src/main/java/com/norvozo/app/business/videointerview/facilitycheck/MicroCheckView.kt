/*
 * Microphone step page: startListenVolume borrows the shared TRTCCloud from WaitRoomDataManager,
 * turns on local audio with volume reports every 300 ms and draws each reported level on the meter
 * image. release stops the audio, detaches the listener and drops the reference. The two buttons
 * report pass or fail through nextAction.
 */
package com.norvozo.app.business.videointerview.facilitycheck

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.norvozo.app.business.videointerview.manager.WaitRoomDataManager
import com.norvozo.app.databinding.FacilityCheckMicroBinding
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

class MicroCheckView : CheckBaseView {

    private val binding = FacilityCheckMicroBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Non-null only between startListenVolume and release; the instance is shared, so release must
     * not leave this page's listener on it.
     */
    private var trtcCloud: TRTCCloud? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun onNextClick(view: View) {
        nextAction?.call(true)
    }

    private fun onNoSeeClick(view: View) {
        nextAction?.call(false)
    }

    private fun updateVolume(value: TRTCCloudDef.TRTCVolumeInfo?) {

        if (value == null) return
        // TRTC volume runs 0 to 100 and drawable levels 0 to 10000, so volume 42 becomes level
        // 4200.
        binding.microTest.setImageLevel(value.volume * 100)

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The meter starts empty each time the page is attached.
        binding.microTest.setImageLevel(0)
    }

    override fun release() {
        trtcCloud?.apply {
            stopLocalAudio()
            setListener(null)
        }
        trtcCloud = null
    }


    private inner class TRTCCloudImplListener : TRTCCloudListener() {
        override fun onUserVoiceVolume(volumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>, totalVolume: Int) {
            // Only the first entry of the volume list is drawn.
            if (volumes.isEmpty()) return
            updateVolume(volumes[0])
        }
    }

    fun startListenVolume() {
        trtcCloud = WaitRoomDataManager.ins.tRTCCloud
        trtcCloud?.apply {
            setListener(TRTCCloudImplListener())
            enableAudioVolumeEvaluation(300)
            startLocalAudio(1)
        }
    }

    init {
        binding.tvNext.setOnClickListener {
            onNextClick(it)
        }
        binding.tvNoSee.setOnClickListener {
            onNoSeeClick(it)
        }
        binding.tvNext.isEnabled = true
    }
}
