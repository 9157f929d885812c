/*
 * List adapter that shows each DictModel's label and highlights at most one row. selectPos marks
 * that row, and setSelected moves it while refreshing only the old and new rows. Each holder sets
 * its selected state by comparing its position with selectPos.
 */
package com.norvozo.app.user.role

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.tool.common.dict.entity.DictModel

class WorkStatusAdapter(data: MutableList<DictModel>?) :
    BaseQuickAdapter<DictModel, BaseViewHolder>(-1, data) {
    /**
     * -1 means no row is selected.
     */
    var selectPos = -1
    private fun getItemView(parent: ViewGroup, @LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
    }

    /**
     * Returns the first index whose value matches, or -1 if none does, which setSelected treats as
     * clearing the selection.
     */
    fun getPosByValue(value: String): Int {
        for (i in 0 until data.size) {
            if (data[i].value == value) {
                return i
            }
        }
        return -1
    }

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        private val tvContent by lazy { getView<TextView>(R.id.tvContent) }
        fun setData(item: DictModel) {
            tvContent.text = item.label
            tvContent.isSelected = selectPos == bindingAdapterPosition
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(
            getItemView(
                parent,
                R.layout.perfect_workstatus_item
            )
        )
    }


    fun setSelected(pos: Int) {
        if (pos == selectPos) {
            return
        }
        val oldPos = selectPos
        selectPos = pos
        // Out-of-range indexes, including -1, are stored but not refreshed, so moving from 2 to -1
        // refreshes only row 2.
        if (oldPos >= 0 && oldPos < data.size) {
            notifyItemChanged(oldPos)
        }
        if (selectPos >= 0 && selectPos < data.size) {
            notifyItemChanged(selectPos)
        }
    }

    override fun convert(holder: BaseViewHolder, item: DictModel) {
        (holder as BaseItemHolder).setData(item)
    }
}
