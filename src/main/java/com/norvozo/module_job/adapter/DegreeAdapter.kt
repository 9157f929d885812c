/*
 * Shows dictionary entries as list rows and marks the row whose value matches one stored
 * selection. Callers change that selection through renderSelect, which redraws every row.
 */
package com.norvozo.module_job.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_job.R
import com.tool.common.dict.entity.DictModel

/**
 * @describe：学历
 */
class DegreeAdapter(context: Context) :
    BaseQuickAdapter<DictModel, BaseViewHolder>(R.layout.job_layout_degree_item, null) {

    var currentSelectValue: String? = null

    /**
     * Rebinding every row also clears the mark from the row that was selected before.
     */
    fun renderSelect(selectValue: String?) {
        currentSelectValue = selectValue
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: DictModel) {
        val llRoot = helper.getView<ViewGroup>(R.id.cl_item)
        val tvTitle = helper.getView<TextView>(R.id.tv_degree)

        tvTitle.text = item.label

        // An item with an empty value is never marked, even when the selection is also empty or
        // null.
        val isSelect = !TextUtils.isEmpty(item.value) && TextUtils.equals(item.value, currentSelectValue)
        llRoot.isSelected = isSelect
        tvTitle.isSelected = isSelect
    }
}
