/*
 * Shows DictModel entries as list rows, each putting the entry's label into one TextView. The base
 * adapter gets -1 instead of a layout id, so rows are built in onCreateDefViewHolder, which
 * inflates expect_job_selected_item into a BaseItemHolder. convert then casts the holder back and
 * calls bind.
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

/**
 * 描述：期望工作岗位横向
 */
class ExpectJobTypeHorizontalAdapter(list: MutableList<DictModel>?) :
    BaseQuickAdapter<DictModel, BaseViewHolder>(
        -1,
        list
    ) {

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        /**
         * Lazy, so the view lookup runs once per holder and is reused each time the row is
         * recycled.
         */
        private val tvContent: TextView by lazy { getView<TextView>(R.id.tvContent) }

        fun bind(item: DictModel) {
            tvContent.text = item.label
        }
    }

    private fun inflateItemView(parent: ViewGroup, @LayoutRes id: Int): View {
        // attachToRoot is false because the list attaches the row itself; the parent is passed
        // only so its layout params apply.
        return LayoutInflater.from(parent.context).inflate(id, parent, false)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(
            inflateItemView(parent, R.layout.expect_job_selected_item)
        )
    }

    override fun convert(holder: BaseViewHolder, item: DictModel) {
        // The cast depends on onCreateDefViewHolder returning a BaseItemHolder for every row.
        val h = holder as BaseItemHolder
        h.bind(item)
    }
}
