/*
 * Lists a second set of dictionary entries with at most one row marked through the selectPos
 * index. Rows are inflated by onCreateDefViewHolder, since the base adapter gets -1 as layout id.
 * setSelected refreshes only the rows that lose and gain the mark, and the selected state sits on
 * the text view itself.
 */
package com.norvozo.app.business.dict

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.tool.common.dict.entity.DictModel

class ExpectJobStepTwoAdapter(list: MutableList<DictModel>?) :
    BaseQuickAdapter<DictModel, BaseViewHolder>(-1, list) {

    /**
     * 已经选中的pos
     */
    var selectPos = -1

    private fun createItemView(group: ViewGroup, @LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(group.context).inflate(layoutResId, group, false)
    }

    /**
     * The cast holds because onCreateDefViewHolder only builds BaseItemHolder.
     */
    override fun convert(holder: BaseViewHolder, item: DictModel) {
        (holder as BaseItemHolder).bindItem(item)
    }


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(
            createItemView(
                parent,
                R.layout.expect_job_step_two_item
            )
        )
    }

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {

        private val tvContent: TextView by lazy { getView<TextView>(R.id.tvContent) }

        fun bindItem(item: DictModel) {
            tvContent.text = item.label
            // A row whose adapter position equals selectPos gets the selected state; -1 marks
            // none.
            tvContent.isSelected = selectPos == bindingAdapterPosition
        }

    }

    /**
     * Returns early on the same index, so no rows refresh needlessly; moving from 1 to 3 refreshes
     * rows 1 and 3.
     */
    fun setSelected(pos: Int) {
        if (pos == selectPos) {
            return
        }
        val tempPos = selectPos
        selectPos = pos

        if (tempPos in 0 until data.size) {
            notifyItemChanged(tempPos)
        }

        if (selectPos in 0 until data.size) {
            notifyItemChanged(selectPos)
        }
    }

}
