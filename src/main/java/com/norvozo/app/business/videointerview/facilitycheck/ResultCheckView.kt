/*
 * Summary screen of the facility check: setResult paints one status label per check, and setSelect
 * marks the microphone and camera choices. Recheck hands control to checkAction, while next always
 * reports true to nextAction.
 */
package com.norvozo.app.business.videointerview.facilitycheck

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.norvozo.app.databinding.FacilityCheckResultBinding
import com.norvozo.util_base_module.func.Action0

class ResultCheckView : CheckBaseView {
    internal val binding =
        FacilityCheckResultBinding.inflate(LayoutInflater.from(context), this)

    var checkAction: Action0? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    init {
        binding.tvReCheck.setOnClickListener { onRecheckClick(it) }
        binding.tvNext.setOnClickListener { onResultNextClick(it) }
    }


    private fun onRecheckClick(v: View) {
        checkAction?.call()
    }

    private fun onResultNextClick(v: View) {
        nextAction?.call(true)
    }

    /**
     * The list order fixes which result index feeds which label: 0 is net, 1 camera, 2 voice and 3
     * microphone.
     */
    private val resultTextViews by lazy {
        arrayListOf(
            binding.tvNetResult,
            binding.tvCameraResult,
            binding.tvVoiceResult,
            binding.tvMicroResult
        )
    }

    fun setResult(results: List<Boolean>) {
        // A list with fewer than four entries leaves every label untouched, and entries past the
        // fourth are ignored.
        if (results.size < resultTextViews.size) return
        for (index in resultTextViews.indices) {
            // Each true entry shows "正常" in blue, and each false entry shows "异常" in red.
            if (results[index]) {
                resultTextViews[index].text = "正常"
                resultTextViews[index].setTextColor(Color.parseColor("#026FFF"))
            } else {
                resultTextViews[index].text = "异常"
                resultTextViews[index].setTextColor(Color.parseColor("#dd0000"))
            }
        }
    }

    /**
     * The first value flags the microphone and the second the camera; a null pair changes nothing.
     */
    fun setSelect(selectPair: Pair<Boolean, Boolean>?) {
        selectPair ?: return
        binding.tvSelectMicro.isSelected = selectPair.first
        binding.tvSelectCamera.isSelected = selectPair.second
    }
}
