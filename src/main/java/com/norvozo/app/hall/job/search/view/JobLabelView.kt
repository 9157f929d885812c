/*
 * Shows a job label as a small row with an optional icon and colored text on a rounded background,
 * filled from a Label through setData. Both constructors inflate the same binding into this frame
 * and make its root visible. setData then hides the whole view for a null label, or shows it and
 * applies the icon, text and colors, using grey defaults when a color is absent.
 */
package com.norvozo.app.hall.job.search.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.norvozo.app.R
import com.norvozo.app.databinding.JobSearchItemLabelBinding
import com.tool.common.entity.Label
import com.norvozo.util_base_module.utils.DensityUtil
import com.tool.common.fresco.util.FrescoImageLoader

import com.tool.common.expandfun.visible

class JobLabelView : FrameLayout {

    companion object {
        /**
         * Computed once and shared by all instances, then used as the background's corner radius.
         */
        private val dp2 = DensityUtil.dp2px(2f)
    }

    private val _binding : JobSearchItemLabelBinding

    constructor(context: Context) : super(context) {
        _binding = JobSearchItemLabelBinding.inflate(LayoutInflater.from(context), this, true)
        _binding.root.visible()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        _binding = JobSearchItemLabelBinding.inflate(LayoutInflater.from(context), this, true)
        _binding.root.visible()
    }

    fun setData(label: Label?){
        if(label == null){
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // A null or empty icon hides the image, leaving the text alone.
        if(label.icon.isNullOrEmpty()) {
            _binding.icon.visibility = View.GONE
        }else{
            _binding.icon.visibility = View.VISIBLE
            FrescoImageLoader.loadImage(_binding.icon,label.icon,12f,12f,R.drawable.bg_oval_00000000)
        }

        _binding.text.text = label.text
        // Both colors share one try, so a malformed text color also leaves the background unset.
        try {
            _binding.text.setTextColor(Color.parseColor(label.text_color?:"#808080"))

            _binding.labelLayout.background = GradientDrawable().apply {
                setColor(Color.parseColor(label.background_color?:"#f6f6f6"))
                cornerRadius = dp2.toFloat()
            }
        }catch (e : Exception){
            // malformed color strings are ignored
        }
    }
}
