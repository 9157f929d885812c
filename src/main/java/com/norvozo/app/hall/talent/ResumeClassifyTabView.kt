/*
 * A tab title for an indicator navigator that shows a resume flow's process name and its resume
 * count. In spread mode the name and count sit in separate views. Otherwise the title reads
 * "name·count" and the count view stays invisible. The selected state follows onSelected and
 * onDeselected, while onEnter and onLeave do nothing. setContent stores the flow and redraws, and
 * changeCount updates the count in place.
 */
package com.norvozo.app.hall.talent

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norvozo.app.databinding.ResumeClassifyTabViewBinding
import com.tool.common.entity.ResumeFlow
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import kotlin.math.max

class ResumeClassifyTabView : LinearLayout, IPagerTitleView {
    private val binding: ResumeClassifyTabViewBinding
    private var flow: ResumeFlow? = null
    /**
     * Both constructors set this to true, so the combined title appears only after
     * setSpread(false).
     */
    private var spread = false

    constructor(context: Context) : super(context) {
        binding = ResumeClassifyTabViewBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val dip2px = UIUtil.dip2px(context, 10.0)
        setPadding(dip2px, 0, dip2px, 0)
        spread = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ResumeClassifyTabViewBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val dip2px = UIUtil.dip2px(context, 10.0)
        setPadding(dip2px, 0, dip2px, 0)
        spread = true
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onSelected(index: Int, totalCount: Int) {
        // isSelected on a ViewGroup is also passed down to its child views.
        isSelected = true
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        isSelected = false
    }

    fun setContent(cell: ResumeFlow?) {
        flow = cell
        refreshTexts()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshTexts() {
        if (spread) {
            binding.tvTitle.text = flow?.process_name
            binding.tvCount.visibility = VISIBLE
            binding.tvCount.text = flow?.resume_num
        } else {
            binding.tvTitle.text =
                flow?.process_name + "·" + flow?.resume_num
            // INVISIBLE rather than GONE keeps the count's space, so the tab's layout keeps its
            // size when switching between modes.
            binding.tvCount.visibility = INVISIBLE
            binding.tvCount.text = flow?.resume_num
        }
    }

    /**
     * Does not redraw; the new mode shows on the next setContent or changeCount.
     */
    fun setSpread(spread: Boolean) {
        this.spread = spread
    }

    fun changeCount(count: Int) {
        // Negative counts are clamped to zero, so -3 becomes "0". If the stored count already
        // equals that string, nothing redraws. When flow is null, the assignment is skipped but
        // refreshTexts still runs.
        val s = max(count, 0).toString()
        if (flow?.resume_num == s) return
        flow?.resume_num = s
        refreshTexts()
    }
}
