/*
 * Single-choice adapter that tracks one selected position. Each row highlights itself by comparing
 * its bindingAdapterPosition with selectPos. setSelected redraws only the old and new rows, and
 * selected resolves the position to an item or null.
 */
package com.norvozo.module_job.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_job.R
import com.tool.common.dict.entity.DictModel

class ConditionSelSingleAdapter(
    data: MutableList<DictModel>?,
    private val layoutType: Int = TYPE_SINGLE_LINE,
) : BaseQuickAdapter<DictModel, BaseViewHolder>(-1, data) {

    companion object {
        const val TYPE_MULTI_LINE = 0X001

        const val TYPE_SINGLE_LINE = 0X002

        const val TYPE_BLUE_MULTI_LINE = 0X003
    }

    /**
     * -1 means nothing is selected; the value changes only through setSelected.
     */
    var selectPos = -1
        private set

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {

        private val nameView = getView<TextView>(R.id.tvName)
        fun setData(item: DictModel) {
            nameView.text = item.label
            // The highlight is tied to position, so changing the data without calling setSelected
            // moves it to whatever item now sits there.
            nameView.isSelected = selectPos == bindingAdapterPosition
        }
    }

    /**
     * Yields null for -1 or any position past the end of the data.
     */
    val selected: DictModel? get() = if (selectPos in 0 until data.size) getItemOrNull(selectPos) else null


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (layoutType) {
            TYPE_SINGLE_LINE -> BaseItemHolder(parent.getItemView(R.layout.job_search_select_item))
            TYPE_BLUE_MULTI_LINE -> BaseItemHolder(parent.getItemView(R.layout.job_search_select_item_blue_multi_line))
            else -> BaseItemHolder(parent.getItemView(R.layout.job_search_select_item_multi_line))
        }
    }

    fun setSelected(pos: Int) {
        if (pos == selectPos) return

        val old = selectPos

        selectPos = pos
        // The range checks skip notifications for -1 and stale positions; for example, moving from
        // 2 to -1 redraws only row 2.
        if (old in 0 until data.size) {
            notifyItemChanged(old)
        }
        if (selectPos in 0 until data.size) {
            notifyItemChanged(selectPos)
        }
    }

    override fun convert(holder: BaseViewHolder, item: DictModel) {
        holder as BaseItemHolder
        holder.setData(item)
    }
}
