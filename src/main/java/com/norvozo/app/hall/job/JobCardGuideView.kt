/*
 * Overlay that guides the user through card mode. It inflates its layout into itself and places
 * the image below the status bar. It removes itself from its parent when the button is tapped, and
 * fitTop can move the image further down.
 */
package com.norvozo.app.hall.job

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norvozo.app.databinding.JobCardGuideViewBinding
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.util.ViewUtils

/**
 * 卡片模式引导提示，点击按钮后移除
 */
class JobCardGuideView : FrameLayout {
    /**
     * Property initialisers run before either constructor body, so binding is already inflated
     * when initViews uses it.
     */
    private val binding = JobCardGuideViewBinding.inflate(LayoutInflater.from(context), this, true)
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    /**
     * The image sits 82dp plus the status bar height from the top, so its offset follows the
     * status bar height.
     */
    private fun initViews() {
        (binding.ivImage.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            DisplayUtil.dip2px(82f) + BatteryFitUtil.getStatusBarHeight(GlobalContext.getAppContext())
        binding.tvBtn.setOnClickListener {
            dismiss(it)
        }
    }

    /**
     * The view argument is not used, and the whole overlay is detached from its parent rather than
     * hidden.
     */
    private fun dismiss(view: View) {
        ViewUtils.removeViewFormParent(this)
    }

    /**
     * Passing true keeps the 82dp offset set by initViews. Passing false replaces it with 122dp
     * plus the status bar height.
     */
    fun fitTop(isRecOrNoLimit: Boolean) {
        if (!isRecOrNoLimit) {
            // 非推荐或不限时，图片需再下移
            (binding.ivImage.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                DisplayUtil.dip2px(122f) + BatteryFitUtil.getStatusBarHeight(GlobalContext.getAppContext())
        }
    }
}
