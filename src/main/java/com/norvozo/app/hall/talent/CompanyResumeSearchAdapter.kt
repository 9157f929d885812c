/*
 * Shows Apply records as rows: each row's holder inflates company_resume_list_item, and on bind it
 * copies the adapter's isTalentPool flag into the row's ResumeListItemView before handing it the
 * record.
 */
package com.norvozo.app.hall.talent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.tool.common.entity.Apply

/**
 * The -1 layout id is unused because onCreateDefViewHolder inflates the row itself.
 */
class CompanyResumeSearchAdapter(data: MutableList<Apply>?) :
    BaseQuickAdapter<Apply, BaseViewHolder>(-1, data) {
    /**
     * Read at each bind, so a change reaches only rows bound afterwards.
     */
    var isTalentPool=false
    fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(context).inflate(layoutResId, this, false)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(parent.getItemView(R.layout.company_resume_list_item))
    }

    /**
     * The cast relies on onCreateDefViewHolder creating every row holder.
     */
    override fun convert(holder: BaseViewHolder, item: Apply) {
        (holder as BaseItemHolder).setData(item)
    }

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        private val listItemView: ResumeListItemView by lazy {
            getView<ResumeListItemView>(R.id.item_view)
        }

        fun setData(item: Apply) {
            // Set before setData so binding sees the current flag.
            listItemView.isTalentPool=isTalentPool
            listItemView.setData(item)
        }
    }
}
