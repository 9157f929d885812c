/*
 * Multi-select adapter for dictionary options that keeps its selection in a SparseArray keyed by
 * item id, so each row is highlighted by id rather than by position. The id -1 acts as an
 * exclusive option: picking it clears every other choice, and picking any other item drops it. A
 * tap cannot deselect the last remaining entry. maxCount caps the number of picks and shows maxTip
 * when the cap is hit. setSelectIds replaces the whole selection from outside.
 */
package com.norvozo.module_job.adapter

import android.annotation.SuppressLint
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.util.valueIterator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_job.R
import com.tool.common.dict.entity.DictModel
import com.tool.common.util.ToastUtils

open class ConditionSelMultiAdapter(
    data: MutableList<DictModel>?,
    private val layoutType: Int = TYPE_MULTI_LINE,
) : BaseQuickAdapter<DictModel, BaseViewHolder>(-1, data) {


    /**
     * Items that share an id are selected and deselected together, and each id appears only once.
     */
    private val selectedItems = SparseArray<DictModel>()
    /**
     * -1 means no limit; the cap is compared with getSelectedNum, so the exclusive -1 entry never
     * counts toward it.
     */
    var maxCount = -1
    var maxTip = ""

    companion object {
        const val TYPE_MULTI_LINE = 0X001

        const val TYPE_SINGLE_LINE = 0X002

        const val TYPE_BLUE_MULTI_LINE = 0X003
    }

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {

        private val nameView = getView<TextView>(R.id.tvName)
        fun setData(item: DictModel) {
            nameView.text = item.label
            // Membership is checked by id, so the highlight follows the item even if its position
            // changes.
            nameView.isSelected = selectedItems.indexOfKey(item.id) >= 0
        }
    }


    /**
     * @param pos in data list
     */
    @SuppressLint("NotifyDataSetChanged")
    fun changeSelect(pos: Int) {
        if (pos < 0 || pos >= data.size) return

        val select = getItem(pos)
        if (select.id == -1) {
            // Tapping the exclusive option while it is already selected does nothing and skips the
            // full redraw.
            if (selectedItems.indexOfKey(-1) >= 0) return
            selectedItems.clear()
            selectedItems.put(select.id, select)
            notifyDataSetChanged()
        } else {
            // Deselection happens only when another entry remains, so with exactly one item
            // selected, tapping it leaves it selected.
            if (selectedItems.indexOfKey(select.id) >= 0) {
                //取消选择
                if (selectedItems.size() > 1) {
                    selectedItems.remove(select.id)
                    notifyItemChanged(pos)
                }

            } else {
                //选择
                if (maxCount != -1 && getSelectedNum() >= maxCount) {
                    ToastUtils.show(maxTip)
                    return
                }
                selectedItems.put(select.id, select)
                notifyItemChanged(pos)

                if (selectedItems.indexOfKey(-1) >= 0) {
                    selectedItems.remove(-1)
                    notifyItemChanged(0)
                }
            }
        }

    }

    fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View =
        LayoutInflater.from(context).inflate(layoutResId, this, false)

    fun getSelectedList(): List<DictModel> {
        val list = mutableListOf<DictModel>()
        // SparseArray iterates in ascending key order, so the list is sorted by id, with -1 first
        // if it is present.
        selectedItems.valueIterator().forEach {
            list.add(it)
        }
        return list
    }

    /** getSelectedList() and getSelectedNum() in the property form most callers read. */
    val selectedList: List<DictModel> @JvmName("selectedListValue") get() = getSelectedList()
    val selectedNum: Int @JvmName("selectedNumValue") get() = getSelectedNum()

    fun getSelectedNum(): Int {
        val selectNum = selectedItems.size()
        // The exclusive entry is not counted, so {-1} gives 0 and {3, 7} gives 2.
        return if (selectedItems.indexOfKey(-1) >= 0) selectNum - 1 else selectNum
    }


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any layoutType other than single-line or blue falls back to the multi-line row layout.
        return when (layoutType) {
            TYPE_SINGLE_LINE -> BaseItemHolder(parent.getItemView(R.layout.job_search_select_item))
            TYPE_BLUE_MULTI_LINE -> BaseItemHolder(parent.getItemView(R.layout.job_search_select_item_blue_multi_line))
            else -> BaseItemHolder(parent.getItemView(R.layout.job_search_select_item_multi_line))
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setSelectIds(list: List<DictModel>) {
        // The list replaces the selection outright, without checking maxCount; if several entries
        // share an id, the last one wins.
        selectedItems.clear()
        list.forEach {
            selectedItems.put(it.id, it)
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: DictModel) {
        // The cast holds for data rows because onCreateDefViewHolder returns a BaseItemHolder in
        // every branch.
        holder as BaseItemHolder
        holder.setData(item)
    }
}
