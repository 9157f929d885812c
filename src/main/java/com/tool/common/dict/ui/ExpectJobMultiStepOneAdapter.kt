/*
 * Shows a list of dictionary entries with one highlighted row, and each label is followed by a
 * colored count of selected entries among its children and grandchildren. setSelected stores the
 * row in selectPos and rebinds the old and new rows, and setData then compares selectPos with each
 * holder's own position.
 */
package com.tool.common.dict.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.R
import com.tool.common.dict.entity.DictModel
import com.tool.common.util.RichText

/**
 * The -1 layout id passed to the base class is not used for rows, because onCreateDefViewHolder
 * inflates the item layout itself.
 */
class ExpectJobMultiStepOneAdapter(data: MutableList<DictModel>?) :
    BaseQuickAdapter<DictModel, BaseViewHolder>(-1, data) {
        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            private val rootView by lazy { getView<View>(R.id.rootView) }
            private val tvContent by lazy { getView<TextView>(R.id.tvContent) }
            private val vSign by lazy { getView<View>(R.id.vSign) }
            fun setData(item: DictModel) {
                val childrenSize = getChildSelectedCount(item.children)
                if (childrenSize > 0) {
                    tvContent.text = RichText.compose(
                        RichText.decorate(item.label.toString()).asCharsequence(),
                        RichText.decorate("($childrenSize)").color(Color.parseColor("#BA0E14"))
                            .asCharsequence()
                    )
                } else {
                    tvContent.text = item.label
                }
                // The highlight follows selectPos only, not the item's own isSelected flag, and
                // vSign is visible just on the highlighted row.
                rootView.isSelected = selectPos == bindingAdapterPosition
                vSign.visibility = if (rootView.isSelected) View.VISIBLE else View.GONE
        }
    }

        private fun getItemView(parent: ViewGroup, @LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        }

    /**
     * 统计本层及下一层中选中的节点个数
     */
    fun getChildSelectedCount(children: List<DictModel>?, ): Int {
        // Counts two levels only: each selected child and each selected grandchild adds one, a
        // null isSelected counts as unselected, and deeper levels are ignored. For example, A
        // (selected, one of two grandchildren selected) plus B (unselected) gives 2.
        if (children == null) return 0
        var result = 0
        children.forEach {
            if (it.isSelected == true) result++
            if (it.children != null) {
                it.children!!.forEach { child ->
                    if (child.isSelected == true) {
                        result++
                    }
                }
            }
        }
        return result
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(getItemView(parent, R.layout.expect_job_step_one_item))
    }

    override fun convert(holder: BaseViewHolder, item: DictModel) {
        (holder as BaseItemHolder).setData(item)
    }

    var selectPos = -1
    fun setSelected(pos:Int){
        // Repeating the current position causes no rebind. A value of -1 clears the highlight and
        // rebinds only the old row, since the range checks skip -1.
        if(pos == selectPos){
            return
        }
        val last = selectPos
        selectPos = pos
        if(last>=0 &&last<data.size) notifyItemChanged(last)
        if(selectPos>=0 &&selectPos<data.size)  notifyItemChanged(selectPos)
    }
}
