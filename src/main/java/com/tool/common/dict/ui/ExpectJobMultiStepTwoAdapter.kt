/*
 * Lists dictionary entries with no position-based highlight, so each row's text and selected state
 * come only from the item and its direct children. A row reads "label(n)" when n children are
 * selected, and it is marked selected when n is above zero or the item itself is selected.
 */
package com.tool.common.dict.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.R
import com.tool.common.dict.entity.DictModel

class ExpectJobMultiStepTwoAdapter(data: MutableList<DictModel>?) :
    BaseQuickAdapter<DictModel, BaseViewHolder>(-1, data) {

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        private val tvContent by lazy { getView<TextView>(R.id.tvContent) }
        fun setData(item: DictModel) {
            val childSize = getChildSelectedCount(item.children)
            tvContent.text = if (childSize > 0) "${item.label}" + "($childSize)" else item.label
            tvContent.isSelected = childSize > 0 || item.isSelected ?: false
        }
    }

    private fun getItemView(parent: ViewGroup, @LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
    }

    /**
     * Counts direct children only, and a null list or a null isSelected adds nothing. For example,
     * three children with two selected gives 2.
     */
    fun getChildSelectedCount(children: List<DictModel>?): Int {
        if (children == null) return 0
        var result = 0
        children.forEach { if (it.isSelected == true) result++ }
        return result
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(getItemView(parent, R.layout.expect_job_step_two_item))
    }

    override fun convert(holder: BaseViewHolder, item: DictModel) {
        (holder as BaseItemHolder).setData(item)
    }
}
