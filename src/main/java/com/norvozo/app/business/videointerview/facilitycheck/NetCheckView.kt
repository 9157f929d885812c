/*
 * Runs a network check each time the view is attached. It fetches a shared TRTCCloud from
 * WaitRoomDataManager, starts a speed test on a background executor, and fills the delay and
 * quality labels from the listener callback. The next button stays disabled from attach until a
 * result or an error arrives. Both of those paths set networkOk first, so the value passed to
 * nextAction comes from the current run. release() stops the test and detaches the listener, and a
 * later attach fetches the cloud again.
 */
package com.norvozo.app.business.videointerview.facilitycheck

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import bolts.Task
import com.norvozo.app.business.videointerview.manager.WaitRoomDataManager
import com.norvozo.app.databinding.FacilityCheckNetBinding
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

@SuppressLint("SetTextI18n")
class NetCheckView : CheckBaseView {
    private val binding =
        FacilityCheckNetBinding.inflate(LayoutInflater.from(context), this)

    private var trtcCloud: TRTCCloud? = null
    /**
     * Starts as true, but next is disabled until a result or error has overwritten it.
     */
    private var networkOk = true //网络状况是否满意

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    init {
        binding.tvModelDes.text = Build.MODEL
        binding.tvSysVersionDes.text = "Android:${Build.VERSION.RELEASE}"
        binding.tvNext.setOnClickListener { onNextClick(it) }
        binding.tvNext.isEnabled = false
    }

    private fun onNextClick(v: View) {
        nextAction?.call(networkOk)
    }

    private fun showSpeedTestResult(result: TRTCCloudDef.TRTCSpeedTestResult?) {
        result ?: return
        binding.tvNetDelayDes.text = "${result.rtt}ms"
        val quality = when (result.quality) {
            TRTCCloudDef.TRTC_QUALITY_Excellent -> "极佳"
            TRTCCloudDef.TRTC_QUALITY_Good -> "比较好"
            TRTCCloudDef.TRTC_QUALITY_Poor -> "一般"
            TRTCCloudDef.TRTC_QUALITY_Bad -> "较差"
            TRTCCloudDef.TRTC_QUALITY_Vbad -> "很差"
            TRTCCloudDef.TRTC_QUALITY_Down -> "不满足要求"
            else -> "未知"
        }
        binding.tvUpQualityDes.text = quality
        // The test yields one quality value, so the upload and download labels always show the
        // same text.
        binding.tvDownQualityDes.text = quality
        // Quality codes 1 to 5 pass, and any code outside that range marks the network
        // unsatisfactory; for example, quality 0 gives false.
        networkOk = result.quality in 1..5
        binding.tvNext.isEnabled = true
    }

    private val speedTestListener = object : TRTCCloudListener() {
        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
            // An error still enables next so the user can go on, but it reports the network as not
            // ok.
            networkOk = false
            binding.tvNext.isEnabled = true
        }

        override fun onSpeedTestResult(result: TRTCCloudDef.TRTCSpeedTestResult?) {
            showSpeedTestResult(result)
        }
    }

    private fun startSpeedTest() {
        trtcCloud = WaitRoomDataManager.ins.tRTCCloud
        trtcCloud?.setListener(speedTestListener)
        val speedTestParams = TRTCCloudDef.TRTCSpeedTestParams().apply {
            // Without sign info the params keep only the bandwidth targets, and a null sdkAppId
            // becomes 0.
            WaitRoomDataManager.ins.networkSignInfo?.let {
                userId = it.userIdDownLink
                userSig = it.downLinkSig
                try {
                    sdkAppId = it.sdkAppId?.toInt() ?: 0
                } catch (e: Exception) {

                }
            }
            expectedUpBandwidth = 5000 // 期望的上行带宽
            expectedDownBandwidth = 5000 // 期望的下行带宽
        }
        // The test is started off the main thread, and its results come back through
        // speedTestListener.
        Task.BACKGROUND_EXECUTOR.execute { runSpeedTest(speedTestParams) }
    }

    private fun runSpeedTest(speedTestParams: TRTCCloudDef.TRTCSpeedTestParams) {
        trtcCloud?.startSpeedTest(speedTestParams)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.tvNetDelayDes.text = ""
        binding.tvUpQualityDes.text = ""
        binding.tvDownQualityDes.text = ""
        // Reset on every attach so a view shown again does not offer stale results before the new
        // test reports.
        binding.tvNext.isEnabled = false
        startSpeedTest()
    }

    override fun release() {
        trtcCloud?.apply {
            stopSpeedTest()
            setListener(null)
        }
        trtcCloud = null
    }
}
