/*
 * Shows each selected industry DictModel as a one-line label in a horizontal list:
 * onCreateDefViewHolder inflates the selected-item layout into a BaseItemHolder, and convert casts
 * the holder back to fill in its text.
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

class ExpectIndustryHorizontalAdapter constructor(
    data: MutableList<DictModel>?
) : BaseQuickAdapter<DictModel, BaseViewHolder>(-1, data) {

    private fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
    }

    /**
     * The cast holds because onCreateDefViewHolder always returns a BaseItemHolder.
     */
    override fun convert(holder: BaseViewHolder, item: DictModel) {
        (holder as BaseItemHolder).setData(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(parent.getItemView(R.layout.expect_industry_selected_item))
    }

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        /**
         * Looked up on first use, then reused each time the holder is rebound.
         */
        private val tvContent by lazy { getView<TextView>(R.id.tvContent) }

        fun setData(item: DictModel) {
            tvContent.text = item.label
        }
    }

}
