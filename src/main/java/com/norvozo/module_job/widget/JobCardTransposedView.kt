/*
 * Card bar with forward and cancel actions that reports taps through clickAction as 1 or 2. The
 * binding is inflated first. The init block then adjusts the top cover margin on API 23 and above.
 * Each constructor finally wires the click listeners. fitHeight, setSendCount and hide adjust the
 * bar afterwards.
 */
package com.norvozo.module_job.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.norvozo.module_job.databinding.JobCardTranspondViewBinding
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.util.RichText
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action1

class JobCardTransposedView : FrameLayout {
    /**
     * Declared above the init block so the binding already exists when that block reads topCover.
     */
    private val binding = JobCardTranspondViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        setupViews()
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            BatteryFitUtil.fitBatteryMargin(binding.topCover)
    }

    var clickAction: Action1<Int>? = null

    /** Sets clickAction, for callers that do it in the setter's form. */
    @JvmName("clickActionBy")
    fun setClickAction(action: Action1<Int>?) {
        clickAction = action
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupViews()
    }

    // 点击回调：1 = 转发，2 = 取消
    private fun setupViews() {
        binding.tvSend.setOnClickListener {
            // Taps made before a callback is set are dropped.
            clickAction?.call(1)
        }
        binding.tvCancel.setOnClickListener {
            clickAction?.call(2)
        }
    }

    fun fitHeight(hasSecondTab: Boolean) {
        // False leaves the cover height unchanged.
        if (hasSecondTab) {
            (binding.topCover.layoutParams as? ConstraintLayout.LayoutParams)?.height =
                DisplayUtil.dip2px(84f)
        }
    }

    fun hide() {
        ViewUtils.removeViewFormParent(this)
    }

    @SuppressLint("SetTextI18n")
    fun setSendCount(count: Int) {
        // A count of zero or below shows the bare label. For a count of 5, the label and dot take
        // the first colour and the 5 takes the second.
        if (count <= 0) {
            binding.tvSend.text = "转发"
        } else {
            binding.tvSend.text = com.tool.common.util.RichText.compose(
                RichText.decorate("转发·").color(Color.parseColor("#333333")).asCharsequence(),
                RichText.decorate(count.toString()).color(Color.parseColor("#BA0E14"))
                    .asCharsequence()
            )
        }
    }

    /**
     * Applies only when the cover's params are ConstraintLayout params; otherwise nothing changes.
     */
    fun fitHeight(heightDp: Float) {
        (binding.topCover.layoutParams as? ConstraintLayout.LayoutParams)?.height =
            com.norvozo.util_base_module.utils.DisplayUtil.dip2px(heightDp)
    }

}
