/*
 * Shows a plain list of dictionary labels where only the text view of one row is marked selected,
 * with no extra marker view. selectPos holds that row, and setSelected rebinds the old and new
 * rows so that setData can compare selectPos with each holder's binding position.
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

class ExpectJobStepTwoAdapter(data: MutableList<DictModel>?) :
    BaseQuickAdapter<DictModel, BaseViewHolder>(-1, data) {

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        private val tvContent by lazy { getView<TextView>(R.id.tvContent) }
        fun setData(item: DictModel) {
            tvContent.text = item.label
            // The selected state depends only on selectPos, not on the item's isSelected flag.
            tvContent.setSelected(selectPos == bindingAdapterPosition)
        }
    }

    private fun getItemView(parent: ViewGroup, @LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(getItemView(parent, R.layout.expect_job_step_two_item))
    }

    override fun convert(holder: BaseViewHolder, item: DictModel) {
        (holder as BaseItemHolder).setData(item)
    }

    var selectPos = -1
    /**
     * An out-of-range position is still stored but triggers no rebind for that side, and -1 clears
     * the highlight.
     */
    fun setSelected(pos:Int){
        if(pos == selectPos){
            return
        }
        val last = selectPos
        selectPos = pos
        if(last>=0 &&last<data.size) notifyItemChanged(last)
        if(selectPos>=0 &&selectPos<data.size)  notifyItemChanged(selectPos)
    }
}
