/*
 * Lists second-level DictModel entries, showing each label with the number of its selected
 * children in plain text. A row's text is marked selected when the entry itself or any of its
 * children is selected; counts come from the current data each time a row binds.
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

class ExpectJobMultiStepTwoAdapter(list: MutableList<DictModel>?)
    : BaseQuickAdapter<DictModel, BaseViewHolder>(-1, list) {
    private fun inflateItemView(group: ViewGroup, @LayoutRes layoutResId: Int): View {
        val infalter = LayoutInflater.from(group.context)
        return infalter.inflate(layoutResId, group, false)
    }
    override fun convert(holder: BaseViewHolder, item: DictModel) {
        (holder as BaseItemHolder).bind(item)
    }
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(inflateItemView(parent, R.layout.expect_job_step_two_item))
    }
    /**
     * Counts only one level: the selected entries of the given list, with 0 for null or empty.
     */
    fun countSelected(list: List<DictModel>?): Int {
        var count = 0
        if (list.isNullOrEmpty()) return 0
        list.forEach {
            if (it.isSelected == true) {
                count++
            }
        }
        return count
    }
    
    inner class BaseItemHolder(view: View)
        : BaseViewHolder(view) {
        
        private val tvContent by lazy { getView<TextView>(R.id.tvContent) }
        
        
        fun bind(item: DictModel) {
            val count = countSelected(item.children)
            // Two selected children of "Sales" display "Sales(2)"; with none, only the label.
            tvContent.text = if (count > 0) item.label + "(" + count + ")" else item.label
            // A selected entry with no selected children is still highlighted but shows no count.
            tvContent.isSelected = count > 0 || item.isSelected == true
        }
        
    }
    
    
}
