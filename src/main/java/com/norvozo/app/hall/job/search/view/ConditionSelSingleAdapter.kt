/*
 * Shows a list of DictModel labels where at most one row is marked selected. The constructor's
 * type picks the row layout, and selectPos is the only selection state. setSelected updates it and
 * redraws just the changed rows, while each holder marks its label selected when its position
 * equals selectPos.
 */
package com.norvozo.app.hall.job.search.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.tool.common.dict.entity.DictModel

/**
 * 筛选单选适配器
 */
class ConditionSelSingleAdapter(data: MutableList<DictModel>?, type: Int = TYPE_SINGLE_LINE):
    BaseQuickAdapter<DictModel, BaseViewHolder>(-1, data) {
    private var selectPos = -1
    private val mType = type
    companion object {
        const val TYPE_MULTI_LINE = 1
        const val TYPE_SINGLE_LINE = 2
        const val TYPE_BLUE_MULTI_LINE = 3
    }
    override fun convert(holder: BaseViewHolder, item: DictModel) {
        (holder as BaseItemHolder).bind(item)
    }
    fun getSelectPos() = selectPos
    fun getSelectedItem(): DictModel? {
        // Null when nothing is selected (-1) or when the data has shrunk below selectPos.
        if(selectPos in 0 until data.size) return getItemOrNull(selectPos)
        return null
    }
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Type 1 and any unknown value fall through to the multi-line layout.
        return when(mType) {
            TYPE_SINGLE_LINE -> BaseItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.job_search_select_item, parent, false))
            TYPE_BLUE_MULTI_LINE -> BaseItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.job_search_select_item_blue_multi_line, parent, false))
            else -> BaseItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.job_search_select_item_multi_line, parent, false))
        }
    }
    fun setSelected(pos: Int) {
        if(pos == selectPos) return
        val oldSel = selectPos
        selectPos = pos
        // Moving from 2 to 5 redraws rows 2 and 5, moving from -1 to 0 redraws only row 0, and
        // passing -1 clears the selection.
        if(oldSel in data.indices) notifyItemChanged(oldSel)
        if(selectPos in data.indices) notifyItemChanged(selectPos)
    }

    inner class BaseItemHolder(view: View): BaseViewHolder(view) {
        private val tvName = getView<TextView>(R.id.tvName)
        fun bind(item: DictModel) {
            tvName.text = item.label
            tvName.isSelected = selectPos == bindingAdapterPosition
        }
    }
}
