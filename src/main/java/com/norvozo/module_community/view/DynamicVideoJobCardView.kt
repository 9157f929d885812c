/*
 * Shows one recommended job as a card that starts hidden and appears only briefly. setData stores
 * the bean and its first job and fills the job name and detail line. show() then makes the card
 * visible and posts hideRunnable with a 3000 ms delay. That runnable fades the card out and hides
 * it. A tap on the card opens the job detail page with apply-tracking data, while the close button
 * and detaching from the window cancel the pending hide. setData must run before show(), because
 * show() does nothing while no job is cached.
 */
package com.norvozo.module_community.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvozo.module_community.databinding.DynamicVideoRelatedJobCardBinding
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.tool.common.entity.ApplyTrackData
import com.tool.common.entity.JobDetail
import com.tool.common.entity.TrendsParams
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.PageJumpManager
import com.tool.common.util.AppUtil
import com.tool.common.util.JointUtil

/**
 * 视频页推荐职位卡片
 */
class DynamicVideoJobCardView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private lateinit var binding: DynamicVideoRelatedJobCardBinding
    private var recommendBean: DynamicRecommendBean? = null
    private var jobDetail: JobDetail? = null

    private fun initView() {
        // The card is hidden right after inflation, so it appears only after setData and show().
        binding = DynamicVideoRelatedJobCardBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.gone()

        binding.ivClose.setOnClickListener {
            binding.root.gone()
            // Removing the pending runnable stops the delayed fade from running on a card that is
            // already gone.
            AppUtil.removeHandlerCallbacks(hideRunnable)
        }

        binding.root.setOnClickListener {
            // Cancels the auto-hide timer before navigating, so the fade cannot fire while the
            // detail page opens.
            AppUtil.removeHandlerCallbacks(hideRunnable)
            val data = ApplyTrackData().apply {
                event = "apply_trends"
                content = TrendsParams().apply {
                    id = recommendBean?.trendsId
                    im_id = recommendBean?.imId
                }
            }
            PageJumpManager.GuoPin.openJobDetail(
                jobDetail?.job_id ?: "",
                recommendBean?.trendsId,
                data
            )
            binding.root.gone()
        }
    }

    private var alphaAnimator: ObjectAnimator? = null
    /**
     * Posting and removal must use this same instance, which is why it is a stable field rather
     * than a new lambda per call.
     */
    private val hideRunnable = Runnable {
        fadeOutAndHide()
    }

    private fun fadeOutAndHide() {
        // Each fade creates a new animator and overwrites the reference. Alpha stays at 0
        // afterwards, and show() restores it.
        alphaAnimator = ObjectAnimator.ofFloat(binding.root, "alpha", 1f, 0f).apply {
            duration = 300
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.root.gone()
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed before cancel() so that the cancellation does not run
        // onAnimationEnd. The view is then hidden directly.
        alphaAnimator?.removeAllListeners()
        alphaAnimator?.cancel()
        alphaAnimator = null
        AppUtil.removeHandlerCallbacks(hideRunnable)
        binding.root.gone()
    }

    fun setData(data: DynamicRecommendBean?) {
        // A null bean keeps the previous job and the card's current visibility.
        if (data == null) {
            return
        }
        this.recommendBean = data
        // Only the first job is used. A null or empty list leaves jobDetail null, so the card is
        // hidden, the timer is cleared, and later show() calls return early.
        jobDetail = data.jobList?.getOrNull(0)
        if (jobDetail == null) {
            binding.root.gone()
            AppUtil.removeHandlerCallbacks(hideRunnable)
        }

        jobDetail?.let {
            binding.tvJobName.text = it.job_name
            // Districts with empty names are dropped before joining with a full-width comma. An
            // empty nature or empty district text is then filtered out before the " | " join.
            binding.tvNature.text = JointUtil.joint(
                listOf(
                    it.nature_cn,
                    JointUtil.joint(it.district_list?.filter { !it.area_cn.isNullOrEmpty() }
                        ?.map { it.area_cn ?: "" }, "，")
                ).filterNonEmpty(), " | "
            )
        }
    }

    /**
     * Keeps only strings that are neither null nor empty, typed as non-null.
     */
    private fun List<String?>.filterNonEmpty(): List<String> {
        return this.filter { !it.isNullOrEmpty() }.mapNotNull { it }
    }

    /**
     * 显示卡片，并启动 3 秒自动隐藏计时
     */
    fun show() {
        if (jobDetail == null) return
        // During a fade the card is still VISIBLE, so repeated calls neither restart the 3 s timer
        // nor interrupt the fade.
        if (binding.root.visibility == View.VISIBLE) return
        binding.root.visible()
        // Needed because a finished fade leaves alpha at 0.
        binding.root.alpha = 1f
        AppUtil.runOnUiThreadDelayed(hideRunnable, 3000)
    }
}
