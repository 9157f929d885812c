/*
 * Shows volunteer options as a single-choice list: one stored position marks the chosen row, each
 * bound row picks a yes or no icon by comparing its own position with it, and tapping a row moves
 * that position and redraws every row. A position of -1 means nothing is chosen.
 */
package com.norvozo.app.hall.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.tool.common.entity.VolunteerItemBean

class VolunteerSelectAdapter(context: Context) : BaseQuickAdapter<VolunteerItemBean, BaseViewHolder>(R.layout.layout_item_volunteer_select, null) {

    //当前选中位置
    private var selectPosition = -1

    fun getSelectPosition(): Int {
        return selectPosition
    }

    /**
     * Stores the position without redrawing; call setCurrentSelectPosition when the icons on
     * screen must update.
     */
    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
    }

    private fun handleItemClick(adapter: VolunteerSelectAdapter, holder: BaseViewHolder, view: View) {
        // Tapping the row that is already chosen does nothing, so a row can never be deselected by
        // tapping.
        if (adapter.selectPosition == holder.bindingAdapterPosition) return
        adapter.selectPosition = holder.bindingAdapterPosition
        // A full redraw is used because the previously chosen row must switch its icon back to no.
        adapter.notifyDataSetChanged()

    }

    //设置当前的选中位置
    fun setCurrentSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: VolunteerItemBean) {
        val ivSelect = holder.getView<ImageView>(R.id.iv_select)
        val tvVolunteerContent = holder.getView<TextView>(R.id.tv_volunteer_content)
        val clItem = holder.getView<ConstraintLayout>(R.id.cl_item)
        tvVolunteerContent.text = item.label
        //判断是否选中状态
        ivSelect.setImageResource(
            if (selectPosition == holder.bindingAdapterPosition)
                R.mipmap.common_icon_select_yes
            else
                R.mipmap.common_icon_select_no
        )
        // The listener is set again on each bind and reads the holder's position at tap time, so a
        // reused holder reports its current row.
        clItem.setOnClickListener { view -> handleItemClick(this, holder, view) }
    }

}
