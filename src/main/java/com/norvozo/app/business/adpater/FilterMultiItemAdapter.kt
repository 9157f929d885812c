/*
 * Adapter for a filter list where several DictModel entries can be chosen at once. The selection
 * is kept in a map keyed by each entry's value, so it survives re-binding and does not depend on
 * row positions. A tap goes through handleItemClick, which updates the map, repaints the rows and
 * tells the listener. Callers restore a selection with setSelectList and read it back with
 * getSelectedValueList.
 */
package com.norvozo.app.business.adpater

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.business.view.FilterItemView
import com.tool.common.dict.entity.DictModel
import com.tool.common.util.ToastUtils

class FilterMultiItemAdapter(val filterEventListener: FilterItemView.FilterEventListener?) :
    BaseQuickAdapter<DictModel, BaseViewHolder>(R.layout.item_layout_filter, null) {

    private val selectedMap: HashMap<String, DictModel> = HashMap()

    private fun handleItemClick(item: DictModel, view: View) {
        // Tapping a selected entry deselects it, unless it is the only one left. In that case the
        // tap is ignored and the listener is not called.
        if (selectedMap.containsKey(item.value)) {
            if (selectedMap.size != 1) {
                selectedMap.remove(item.value)
                refreshItem(item)
            } else {
                return
            }
        } else {
            // "-1001" is exclusive: choosing it clears every other entry, and choosing any other
            // value removes it. New values stop at 10 entries, so with 10 selected an eleventh tap
            // only shows the toast.
            if (item.value == "-1001") {
                selectedMap.clear()
            } else {
                if (selectedMap.size >= 10) {
                    ToastUtils.show("最多可选10个")
                    return
                }
                selectedMap.remove("-1001")
            }
            // An entry with a null value is stored under the key "".
            selectedMap[item.value.orEmpty()] = item
            notifyDataSetChanged()
        }
        filterEventListener?.onChooseChange()
    }


    private fun refreshItem(item: DictModel) {
        val index = data.indexOf(item)
        if (index in 0 until data.size) {
            notifyItemChanged(index)
        }
    }

    /**
     * Returns a copy without "-1001", so changes the caller makes do not reach this adapter's map.
     */
    fun getSelectedValueList(): HashMap<String, DictModel> {
        val temp = HashMap<String, DictModel>()
        temp.putAll(selectedMap)
        temp.remove("-1001")
        return temp
    }

    /**
     * Null or empty input keeps the current selection as it is.
     */
    fun setSelectList(selectArray: HashMap<String, DictModel>?) {
        if (selectArray.isNullOrEmpty()) {
            return
        }
        selectedMap.clear()
        selectedMap.putAll(selectArray)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: DictModel) = holder.bindItem(item)

    private fun BaseViewHolder.bindItem(item: DictModel) {
        val tvName: TextView = getView(R.id.tvName)
        tvName.text = item.label
        tvName.isSelected = selectedMap.containsKey(item.value)
        tvName.setOnClickListener {
            handleItemClick(item, it)
        }
    }

}
