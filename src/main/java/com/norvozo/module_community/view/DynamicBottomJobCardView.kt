/*
 * Displays a job card for a recommended post, filled from the first entry of its job list, that
 * fades out and collapses on its own after a delay. setData shows the card and restarts the
 * pending hideRunnable, which runs fadeOut. Closing or tapping the card drops that pending hide,
 * and a tap also opens the job detail with tracking data.
 */
package com.norvozo.module_community.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.norvozo.module_community.databinding.DynamicImageRelatedJobCardBinding
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.tool.common.entity.ApplyTrackData
import com.tool.common.entity.JobDetail
import com.tool.common.entity.TrendsParams
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.PageJumpManager
import com.tool.common.util.AppUtil
import com.tool.common.util.JointUtil

class DynamicBottomJobCardView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Kept so a later card tap can pass trendsId and imId. jobDetail is the first job of its
     * jobList, or null when the list is missing or empty.
     */
    private var recommendBean: DynamicRecommendBean? = null
    private var jobDetail: JobDetail? = null
    private val binding: DynamicImageRelatedJobCardBinding =
        DynamicImageRelatedJobCardBinding.inflate(LayoutInflater.from(context), this, true)

    private var alphaAnimator: ObjectAnimator? = null

    private fun setupListeners() {
        gone(binding.root)
        // Removing hideRunnable keeps a later fade from running on a card the user already closed.
        binding.ivClose.setOnClickListener {
            gone(binding.root)
            AppUtil.removeHandlerCallbacks(hideRunnable)
        }
        binding.root.setOnClickListener {
            AppUtil.removeHandlerCallbacks(hideRunnable)
            val postResumeBagbeanData = ApplyTrackData()
            postResumeBagbeanData.event = "apply_trends"
            val trendsParams = TrendsParams()
            trendsParams.id = recommendBean?.trendsId
            trendsParams.im_id = recommendBean?.imId
            postResumeBagbeanData.content = trendsParams

            // A missing job passes an empty job_id, and the card is hidden once the call returns.
            PageJumpManager.GuoPin.openJobDetail(
                jobDetail?.job_id ?: "",
                recommendBean?.trendsId,
                postResumeBagbeanData
            )
            gone(binding.root)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the listeners keeps a running fade from calling gone after detach, and the
        // pending hide is removed so it cannot fire later.
        alphaAnimator?.removeAllListeners()
        AppUtil.removeHandlerCallbacks(hideRunnable)
    }

    fun setData(data: DynamicRecommendBean?) {
        data ?: return
        recommendBean = data
        jobDetail = data.jobList?.getOrNull(0)
        // Returning here leaves the card's text and visibility unchanged, though recommendBean has
        // already been replaced.
        jobDetail ?: return
        binding.tvJobName.text = jobDetail?.job_name
        val stringList = jobDetail?.let { detail ->
            filterNonEmpty(detail.nature_cn, JointUtil.joint(detail.district_list?.filter { !it.area_cn.isNullOrEmpty() }
                ?.map { it.area_cn ?: "" }, "，"))
        }
        binding.tvNature.text = JointUtil.joint(stringList, " | ")
        // Cancel must come before visible because cancelling an ObjectAnimator also calls
        // onAnimationEnd, which runs gone. Alpha is reset because a fade stopped midway leaves the
        // card partly transparent.
        alphaAnimator?.cancel()
        binding.root.alpha = 1f
        visible(binding.root)
        AppUtil.removeHandlerCallbacks(hideRunnable)
        AppUtil.runOnUiThreadDelayed(hideRunnable, 3000)
    }

    /**
     * Keeps only non-null, non-empty values in argument order, e.g. (null, "", "Full-time") yields
     * ["Full-time"].
     */
    private fun filterNonEmpty(vararg values: String?): List<String> {
        return ArrayList<String>().apply {
            values.forEach { value ->
                if (!value.isNullOrEmpty()) {
                    add(value)
                }
            }
        }
    }

    private fun fadeOut() {
            alphaAnimator = ObjectAnimator.ofFloat(binding.root, "alpha", 1f, 0f).apply {
                duration = 300
                interpolator = LinearInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        gone(binding.root)
                    }
                })
                start()
            }
    }

    // Hides the card with a fade once the display delay has passed
    private val hideRunnable = Runnable {
        fadeOut()
    }

    /**
     * Runs after binding and hideRunnable are initialised, since Kotlin initialises properties and
     * init blocks in source order and setupListeners uses binding right away.
     */
    init {
        setupListeners()
    }
}
