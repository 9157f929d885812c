/*
 * Shows a job icon only when the given live scene data reports bound jobs, and opens a related-job
 * dialog on tap. setJobData stores the data and toggles visibility; the click handler builds the
 * dialog on the first tap from whatever data is stored at that moment, then reuses it.
 */
package com.easefun.polyv.liveecommerce.scenes.fragments.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.easefun.polyv.liveecommerce.databinding.PlvecJobButtonViewBinding
import com.tool.common.entity.result.LiveSceneDetailData
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.live.LiveRoomRelatedJobDialog
import com.tool.common.util.ClickUtils

class PLVECJobButtonView : FrameLayout {

    private val _binding = PlvecJobButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var liveSceneDetailData: LiveSceneDetailData? = null

    private var relatedJobDialog: LiveRoomRelatedJobDialog? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initEventListener()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initEventListener()
    }

    private fun initEventListener() {
        // Taps that ClickUtils reports as a fast double click are dropped before any dialog work.
        _binding.ivJobIcon.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }

            // The dialog is built once and kept, so setJobData calls after this point do not reach
            // it.
            if (relatedJobDialog == null) {
                relatedJobDialog = LiveRoomRelatedJobDialog(context).apply {
                    setData(liveSceneDetailData)
                }
            }

            relatedJobDialog?.show()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setJobData(data: LiveSceneDetailData?) {
        liveSceneDetailData = data
        // Null data or a null count counts as zero: bindingJobsNum 2 shows this view, while 0 or
        // null hides it.
        if ((data?.bindingJobsNum ?: 0) > 0) {
            visible()
        } else {
            gone()
        }
    }
}
