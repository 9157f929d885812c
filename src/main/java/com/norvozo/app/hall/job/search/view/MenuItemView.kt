/*
 * A menu tab with a label and an arrow icon. setData stores the base text, and updateCount
 * rebuilds the label from it, chooses the highlight or plain color and arrow, and turns the arrow
 * while the tab is open.
 */
package com.norvozo.app.hall.job.search.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.norvozo.app.R
import com.norvozo.app.databinding.JobSearchMenuItemBinding
import com.tool.common.expandfun.visible

class MenuItemView : FrameLayout {
    private val binding: JobSearchMenuItemBinding =
        JobSearchMenuItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var baseText: String = ""

    constructor(context: Context) : super(context) {
        binding.root.visible()
    }

    fun setData(text: String) {
        binding.tvName.setText(text)
        // Kept so updateCount can rebuild the label. If updateCount runs before setData with a
        // count of 2, the label is just "·2".
        baseText = text
    }

    fun updateCount(selected: Boolean, count: Int) {
        // Example: base "Type" with count 3 shows "Type·3", and a count of 0 or below shows just
        // "Type".
        binding.tvName.text = if (count <= 0) baseText else "$baseText·$count"
        // A tab stays highlighted while it has any selections, even when its popup is closed.
        if (selected || count > 0) {
            binding.tvName.setTextColor(Color.parseColor("#BA0E14"))
            binding.ivArrow.setImageResource(R.drawable.arrow_down_solid_red)
        } else {
            binding.ivArrow.setImageResource(R.drawable.arrow_down_solid_gray)
            binding.tvName.setTextColor(Color.parseColor("#333333"))
        }

        // The arrow is rotated only while this tab's popup is open.
        binding.ivArrow.rotation = if (selected) 180f else 0f
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.root.visible()
    }
}
