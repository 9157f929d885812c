/*
 * Shows parent dictionary entries as a single-selection list in which each row can add a coloured
 * count of its chosen sub items. Counts are kept per parent id and changed through
 * updateSelectedCount or addSubItems. Each change finds the parent's row by id and sends a count
 * payload, so only that row's label is redrawn. setSelected moves the highlight by refreshing the
 * old and new rows, and setList rebuilds an id lookup map alongside the data.
 */
package com.norvozo.app.business.dict

import android.graphics.Color
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.tool.common.dict.entity.DictModel
import com.tool.common.util.SpanUtil

/**
 * The layout id -1 goes to the base class because rows are inflated in onCreateDefViewHolder.
 */
class ExpectIndustryStepOneAdapter(list: MutableList<DictModel>?) :
    BaseQuickAdapter<DictModel, BaseViewHolder>(-1, list) {


    companion object {
        // Payload that refreshes only the selected-count label of an item
        private const val PAYLOAD_COUNT = 100
    }

    // Number of selected sub items, keyed by parent id
    private val selectedCount = SparseIntArray()
    /**
     * Entries of the current list keyed by their id, rebuilt on every setList.
     */
    private val dictMap = SparseArray<DictModel>()

    private fun inflateItemView(parent: ViewGroup, @LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
    }


    fun updateSelectedCount(subItem: DictModel, add: Boolean) {
        // A missing key reads as 0, so the first add stores 1, and removing from 0 stores 0 rather
        // than -1.
        var count = selectedCount[subItem.parentid]
        if (add) {
            count += 1
            selectedCount.put(subItem.parentid, count)
        } else {
            count -= 1
            selectedCount.put(subItem.parentid, count.coerceAtLeast(0))
        }
        // The parent row is found by matching parentid against row ids. If no row matches, the
        // count is still stored and appears once such a row binds.
        val position = findPositionById(subItem.parentid)
        if (position != -1) {
            notifyItemChanged(position, PAYLOAD_COUNT)
        }
    }

    fun addSubItems(subItems: List<DictModel>?) {
        if (subItems.isNullOrEmpty()) {
            return
        }
        // Each sub item bumps its parent separately, so three children of one parent give a count
        // of 3 and three payload refreshes.
        subItems.forEach {
            updateSelectedCount(it, true)
        }

    }



    var selectPos = -1

    /**
     * Picking the current position again does nothing. An out-of-range position, such as -1, is
     * stored but only the old row is refreshed, which clears its highlight.
     */
    fun setSelected(pos: Int) {
        if (pos == selectPos) {
            return
        }
        val origin = selectPos
        selectPos = pos
        if (origin >= 0 && origin < data.size) {
            notifyItemChanged(origin)
        }
        if (selectPos >= 0 && selectPos < data.size) {
            notifyItemChanged(selectPos)
        }
    }

    override fun convert(holder: BaseViewHolder, item: DictModel) {
        (holder as BaseItemHolder).bind(item)
    }

    /**
     * Only PAYLOAD_COUNT is handled, and it redraws the label without touching the selection
     * state.
     */
    override fun convert(holder: BaseViewHolder, item: DictModel, payloads: List<Any>) {
        payloads.forEach {
            if (it == PAYLOAD_COUNT) {
                (holder as? BaseItemHolder)?.updateLabel(item)
            }
        }
    }

    /**
     * Linear scan that returns the first matching index, or -1.
     */
    fun findPositionById(id: Int): Int {
        var index = -1
        for (i in 0 until data.size) {
            if (data[i].id == id) {
                index = i
                break
            }
        }
        return index
    }

    fun getDictById(id: Int): DictModel? {
        return dictMap[id]
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(inflateItemView(parent, R.layout.expect_industry_step_one_item))
    }

    override fun setList(collection: Collection<DictModel>?) {
        super.setList(collection)
        // Cleared even for a null or empty list, so ids from the previous list do not survive.
        dictMap.clear()
        if (collection.isNullOrEmpty()) {
            return
        }
        collection.forEach {
            dictMap.put(it.id, it)
        }
    }

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {

        private val rootView by lazy {
            getView<View>(R.id.rootView)
        }

        private val vSign by lazy {
            getView<View>(R.id.vSign)
        }


        private val tvContent by lazy {
            getView<TextView>(R.id.tvContent)
        }

        fun bind(item: DictModel) {
            // The highlight compares selectPos with this holder's current position, so a row
            // reflects a new selection only after setSelected has refreshed it.
            rootView.isSelected = selectPos == bindingAdapterPosition
            vSign.visibility = if (rootView.isSelected) View.VISIBLE else View.GONE
            updateLabel(item)
        }


        fun updateLabel(item: DictModel) {
            // Keyed by the row's own id, which matches the parentid used when counting. For
            // example, a count of 2 shows the label followed by a red "(2)", and 0 shows the plain
            // label.
            val count = selectedCount[item.id]
            if (count > 0) {
                tvContent.text = SpanUtil.concat(
                    SpanUtil.with(item.label.toString()).build(),
                    SpanUtil.with("($count)").setForegroundColor(
                        Color.parseColor("#BA0E14")
                    ).build()
                )
            } else {
                tvContent.text = item.label
            }
        }

    }
}
