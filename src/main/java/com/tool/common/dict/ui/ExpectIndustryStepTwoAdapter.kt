/*
 * Lists second-level industry DictModels and marks the chosen ones. Selection is a map from item
 * id to parentid; addSelected and removeSelected update it and redraw the item's row if the item
 * is in the current data, and the holder reads the same map to set the text view's selected state.
 */
package com.tool.common.dict.ui

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.R
import com.tool.common.dict.entity.DictModel

class ExpectIndustryStepTwoAdapter constructor(
    data: MutableList<DictModel>?
) : BaseQuickAdapter<DictModel, BaseViewHolder>(-1, data) {

    /**
     * Values hold parentid, but only the keys are read in this adapter.
     */
    private val selectedIds = SparseIntArray()

    private fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
    }

    /**
     * Putting an id that is already present overwrites it, so repeated adds leave a single entry.
     */
    fun addSelected(item: DictModel) {
        selectedIds.put(item.id, item.parentid)
        refreshItem(item)
    }

    fun addSelectedIds(items: List<DictModel>?) {
        if (items.isNullOrEmpty()) {
            return
        }
        items.forEach {
            addSelected(it)
        }
    }

    fun isSelectedItem(item: DictModel): Boolean {
        return selectedIds.indexOfKey(item.id) >= 0
    }

    fun removeSelected(item: DictModel) {
        selectedIds.delete(item.id)
        refreshItem(item)
    }

    override fun convert(holder: BaseViewHolder, item: DictModel) {
        (holder as BaseItemHolder).setData(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(parent.getItemView(R.layout.expect_industry_step_two_item))
    }

    /**
     * A position of -1 means the item is not in the current list, so only the stored selection
     * changes and nothing is redrawn.
     */
    private fun refreshItem(item: DictModel) {
        val position = getItemPosition(item)
        if (position != -1) {
            notifyItemChanged(position)
        }
    }


    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        private val tvContent by lazy { getView<TextView>(R.id.tvContent) }
        fun setData(item: DictModel) {
            tvContent.text = item.label
            tvContent.isSelected = selectedIds.indexOfKey(item.id) >= 0
        }
    }

}
