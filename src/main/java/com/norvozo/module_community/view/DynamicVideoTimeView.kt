/*
 * Shows a video's current playback position and total duration in two text views inflated from a
 * layout. The text arrives already formatted, and the setters only assign it. Construction is
 * possible only through the XML constructors, and each of them inflates the layout and binds both
 * views before any setter can run.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvozo.module_community.R

class DynamicVideoTimeView : ConstraintLayout {
    private lateinit var curPositionText: TextView
    private lateinit var totalDurationText: TextView
    private val context: Context

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
        init()
    }

    private fun init() {
        initView()
    }

    private fun initView() {
        // Inflation attaches the layout to this view, and the lateinit text views are bound here
        // for the setters.
        val contentView: View = inflate(context, R.layout.dynamic_layout_dynamic_video_time_view, this)
        curPositionText = contentView.findViewById(R.id.tv_cur_position)
        totalDurationText = contentView.findViewById(R.id.tv_total_duration)
    }

    fun setCurTime(time: String?) {
        curPositionText.text = time
    }

    fun setTotalTime(time: String?) {
        totalDurationText.text = time
    }
}
