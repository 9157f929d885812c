/*
 * Lists first-level industry DictModels, highlights one selected row, and shows beside each label
 * how many of its sub-items are chosen. Callers report sub-item choices through addSelIds or
 * changeSelCount, which count them by parentid and redraw the matching row with a payload so that
 * only the count text changes. setList also indexes the models by id for getModelById, and
 * setSelected moves the highlight by redrawing the old and new rows.
 */
package com.tool.common.dict.ui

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
import com.tool.common.R
import com.tool.common.dict.entity.DictModel
import com.tool.common.util.RichText

class ExpectIndustryStepOneAdapter constructor(
    data: MutableList<DictModel>?
) : BaseQuickAdapter<DictModel, BaseViewHolder>(-1, data) {

    companion object {
        /**
         * Payload that tells the partial convert to redraw only the count.
         */
        private const val PAYLOAD_COUNT_CHANGED = 100
    }

    /**
     * Setting this stores the position but does not notify, unlike setSelected.
     */
    var selectPos: Int
        get() = selectedPos
        set(value) {
            selectedPos = value
        }
    private var selectedPos = -1

    /**
     * Chosen sub-item counts, keyed by the parent row's id.
     */
    private val selCounts = SparseIntArray()
    /**
     * Filled by setList, so getModelById only finds models passed through it.
     */
    private val modelsById = SparseArray<DictModel>()

    private fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
    }

    fun addSelIds(subItems: List<DictModel>?) {
        if (subItems.isNullOrEmpty()) {
            return
        }
        subItems.forEach {
            changeSelCount(it, true)
        }
    }

    /**
     * Example: for parentid 5, two adds then three removes store 1, 2, 1, 0, 0, because removals
     * never go below zero.
     */
    fun changeSelCount(subItem: DictModel, add: Boolean) {
        var preSelCount = selCounts.get(subItem.parentid, 0)
        if (add) {
            preSelCount += 1
            selCounts.put(
                subItem.parentid,
                preSelCount
            )
        } else {
            --preSelCount
            selCounts.put(
                subItem.parentid,
                preSelCount.coerceAtLeast(0)
            )
        }
        // The row whose id equals the sub-item's parentid is redrawn; if no row matches, the count
        // is still kept.
        val pos = getItemPosById(subItem.parentid)
        if (pos != -1) {
            notifyItemChanged(pos, PAYLOAD_COUNT_CHANGED)
        }
    }

    fun getItemPosById(id: Int): Int {
        val size = data.size
        for (i in 0 until size) {
            if (data[i].id == id) {
                return i
            }
        }
        return -1
    }

    fun getModelById(id: Int): DictModel? {
        return modelsById[id]
    }

    override fun convert(holder: BaseViewHolder, item: DictModel) {
        (holder as BaseItemHolder).setData(item)
    }

    /**
     * Any payload other than PAYLOAD_COUNT_CHANGED is ignored and leaves the row as drawn.
     */
    override fun convert(holder: BaseViewHolder, item: DictModel, payloads: List<Any>) {
        payloads.forEach {
            when (it) {
                PAYLOAD_COUNT_CHANGED -> {
                    (holder as? BaseItemHolder)?.updateCount(item)
                }
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(parent.getItemView(R.layout.expect_industry_step_one_item))
    }

    override fun setList(list: Collection<DictModel>?) {
        super.setList(list)
        if (list.isNullOrEmpty()) {
            return
        }
        list.forEach {
            modelsById.put(it.id, it)
        }
    }

    /**
     * Selecting the current position does nothing; an out-of-range old or new position is stored
     * but not redrawn.
     */
    fun setSelected(pos: Int) {
        val oldPos = selectedPos
        if (pos == oldPos) {
            return
        }
        selectedPos = pos
        if (oldPos in 0 until data.size) {
            notifyItemChanged(oldPos)
        }
        if (selectedPos in 0 until data.size) {
            notifyItemChanged(selectedPos)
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

        fun setData(item: DictModel) {
            // Compares against the holder's adapter position, so the highlight follows a row
            // position rather than an item.
            rootView.isSelected = selectPos == bindingAdapterPosition
            vSign.visibility = if (rootView.isSelected) View.VISIBLE else View.GONE
            updateCount(item)
        }

        fun updateCount(item: DictModel) {
            // SparseIntArray gives 0 for an unknown id, so a row with no chosen sub-items shows
            // its plain label.
            val selCount = selCounts[item.id]
            if (selCount > 0) {
                tvContent.text = RichText.compose(
                    RichText.decorate("${item.label}").asCharsequence(),
                    RichText.decorate("($selCount)").color(Color.parseColor("#BA0E14")).asCharsequence()
                )
            } else {
                tvContent.text = item.label
            }
        }
    }
}
