/*
 * Lists dictionary entries with at most one row marked, the mark held as an index in selectPos.
 * Rows are inflated by onCreateDefViewHolder rather than from a layout id, since the base adapter
 * gets -1. setSelected refreshes the rows that lose and gain the mark, and bindItem reads
 * selectPos to style each row.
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

class ExpectJobStepOneAdapter(list: MutableList<DictModel>?) :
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
                R.layout.expect_job_step_one_item
            )
        )
    }

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {

        private val rootView: View by lazy { getView<View>(R.id.rootView) }

        private val vSign: View by lazy { getView<View>(R.id.vSign) }
        private val tvContent: TextView by lazy { getView<TextView>(R.id.tvContent) }

        fun bindItem(item: DictModel) {

            tvContent.text = item.label
            // Compares selectPos with the holder's current adapter position, so only the row at
            // that index is marked; with selectPos at -1 no row is.
            rootView.isSelected = selectPos == bindingAdapterPosition

            vSign.visibility = if (rootView.isSelected) View.VISIBLE else View.GONE

        }

    }

    fun setSelected(pos: Int) {
        if (pos == selectPos) {
            return
        }
        val tempPos = selectPos
        selectPos = pos

        // The range checks skip the refresh for -1 or an index past the data, so setSelected(2)
        // from -1 refreshes only row 2.
        if (tempPos in 0 until data.size) {
            notifyItemChanged(tempPos)
        }

        if (selectPos in 0 until data.size) {
            notifyItemChanged(selectPos)
        }
    }

}
