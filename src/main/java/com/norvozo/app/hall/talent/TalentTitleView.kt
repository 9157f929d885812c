/*
 * A tab title view for a MagicIndicator pager that shows a job name and, in some cases, a small
 * status badge beside it. The navigator calls onSelected and onDeselected, which swap the text
 * color and the scale. setData fills in the title and the badge. The enter and leave progress
 * callbacks do nothing, so the change happens all at once, with no gradual fade.
 */
package com.norvozo.app.hall.talent

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norvozo.app.R
import com.norvozo.app.databinding.TalentTabTitleViewBinding
import com.tool.common.entity.JobSimpleInfo
import com.tool.common.util.JointUtil
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class TalentTitleView(context: Context) : LinearLayout(context, null), IPagerTitleView {
    /**
     * Read only in onSelected and onDeselected, so changing these colors shows up at the next
     * selection change, not right away.
     */
    var selectedColor: Int = Color.parseColor("#000000")
    var normalColor: Int = Color.parseColor("#666666")

    /**
     * Passing this as the parent inflates the layout's children straight into this LinearLayout.
     */
    private val binding: TalentTabTitleViewBinding =
        TalentTabTitleViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setupView(context)
    }

    private fun setupView(context: Context) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = UIUtil.dip2px(context, 8.0)
        setPadding(padding, 0, padding, 0)
        // A single line with an end ellipsis keeps a long title on one row.
        binding.tvTitle.setSingleLine()
        binding.tvTitle.setEllipsize(TextUtils.TruncateAt.END)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onSelected(index: Int, totalCount: Int) {
        binding.tvTitle.setTextColor(selectedColor)
        scaleX = 1f
        scaleY = 1f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        binding.tvTitle.setTextColor(normalColor)
        // Deselected tabs shrink to 80% around the default centre pivot, and onSelected brings
        // them back to full size.
        scaleX = 0.8f
        scaleY = 0.8f
    }

    fun setData(jobInfo: JobSimpleInfo?) {
        // The badge is hidden first so a reused view drops the previous badge. With a null jobInfo
        // the badge stays hidden and the title is left as it was.
        binding.tvLabel.visibility = GONE
        if (jobInfo != null) {
            binding.tvTitle.text = JointUtil.textMaxLength(jobInfo.job_name, 8, "...")
            // Status is checked before the assistant flag. For example, status 0 with is_assistant
            // 1 shows only the grey badge. A null status counts as not 1.
            if (jobInfo.status == null || jobInfo.status != 1) {
                binding.tvLabel.visibility = VISIBLE
                binding.tvLabel.text = "未上线"
                binding.tvLabel.setTextColor(Color.parseColor("#999999"))
                binding.tvLabel.setBackgroundResource(R.drawable.bg_stroke_1radius_999999)
            } else if (jobInfo.is_assistant == 1) {
                binding.tvLabel.visibility = VISIBLE
                binding.tvLabel.text = "协作"
                binding.tvLabel.setTextColor(Color.parseColor("#4569de"))
                binding.tvLabel.setBackgroundResource(R.drawable.bg_stroke_1radius_4569de)
            }
        }
    }


}
