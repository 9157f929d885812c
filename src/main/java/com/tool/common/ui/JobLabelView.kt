/*
 * Renders a Label as a small tag: an optional 12dp icon, the label text, and a rounded background.
 * The text colour and fill come from the label's colour strings, with grey defaults when they are
 * null. setData hides the whole view for a null label. It can be called again on the same view,
 * and each call resets icon visibility, text and colours.
 */
package com.tool.common.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.R
import com.tool.common.databinding.JobSearchItemLabelBinding
import com.tool.common.entity.Label
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils

/**
 * 自定义带背景的文本标签
 **/
class JobLabelView : FrameLayout {
    /**
     * Inflated and attached to this frame by both constructors, so the child views exist before
     * setData runs.
     */
    private val binding: JobSearchItemLabelBinding

    constructor(context: Context) : super(context) {
        binding = JobSearchItemLabelBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.visible()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = JobSearchItemLabelBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.visible()
    }

    fun setData(label: Label?) {
        if (label == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        if (label.icon.isNullOrEmpty()) {
            binding.icon.visibility = View.GONE
        } else {
            binding.icon.visibility = View.VISIBLE
            LoadPicUtils.loadPortraitWithDp(binding.icon, label.icon, 12f, 12f, R.drawable.bg_oval_00000000)
        }
        binding.tv.text = label.text
        // parseColor throws IllegalArgumentException on a malformed string. The catch then leaves
        // the remaining styling untouched: if the text colour parses but the background string
        // does not, only the text colour changes.
        try {
            binding.tv.setTextColor(Color.parseColor(label.text_color ?: "#808080"))
            val shape = GradientDrawable()
            shape.setColor(Color.parseColor(label.background_color ?: "#f6f6f6"))
            shape.cornerRadius = cornerRadius.toFloat()
            binding.bgView.background = shape
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * 2dp converted to pixels once, when the companion initialises, and shared by every
         * instance.
         */
        private val cornerRadius = DisplayUtil.dip2px(2f)
    }
}
