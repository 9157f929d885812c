/*
 * Adapter for a filter list where exactly one DictModel row is chosen, tracked by its adapter
 * position. selectedPos starts at 0, so the first row shows as selected until something changes
 * it. Taps and setSelectList both go through setSelected, which repaints only the old and new
 * rows. getSelected and its helpers turn the position back into an item, or into nothing when the
 * position is outside the data.
 */
package com.norvozo.app.business.adpater

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.business.view.FilterItemView
import com.tool.common.dict.entity.DictModel
import javax.annotation.Nullable

class FilterSingleItemAdapter(val filterEventListener: FilterItemView.FilterEventListener?) :
    BaseQuickAdapter<DictModel, BaseViewHolder>(R.layout.item_layout_filter, null) {
    private var selectedPos = 0
    private fun handleItemClick(holder: BaseViewHolder, view: View) {
        // Reads the holder's position at tap time, not the position from when the row was bound.
        // The listener is told even when the same row is tapped again.
        setSelected(holder.bindingAdapterPosition)
        filterEventListener?.onChooseChange()
    }

    fun findTargetItemPosByValue(value: String?): Int {
        data.forEachIndexed { index, dictModel ->
            if (value == dictModel.value) {
                return index
            }
        }
        return -1
    }

    /**
     * Falls back to "-1001" when no row lies at selectedPos.
     */
    fun getSelectItemValue() = getSelected()?.value ?: "-1001"

    @Nullable
    fun getSelected(): DictModel? {
        val size = data.size
        return if (selectedPos < 0 || selectedPos >= size) null else getItemOrNull(selectedPos)
    }


    fun getSelectedValueList(): HashMap<String, DictModel> {
        val map = HashMap<String, DictModel>()
        val selected = getSelected() ?: return map
        // A selected "-1001" row yields an empty map, the same result as having no selection.
        if (selected.value == "-1001") {
            return map
        }
        map[selected.value.orEmpty()] = selected
        return map
    }

    fun setSelectList(selectArray: HashMap<String, DictModel>?) {
        if (selectArray.isNullOrEmpty()) {
            return
        }
        var selectedValue: String? = null
        // Keeps the key seen last in the map's iteration order. With one entry, that is simply its
        // key.
        selectArray.forEach {
            selectedValue = it.key
        }
        val findTargetItemPosByValue = findTargetItemPosByValue(selectedValue)
        // If no row has that value, the current selection stays unchanged.
        if (findTargetItemPosByValue == -1) {
            return
        }
        setSelected(findTargetItemPosByValue)
    }

    fun setSelected(pos: Int) {
        // Only the two affected rows are notified. For example, moving from 0 to 3 refreshes rows
        // 0 and 3, and each is skipped if it is outside data.
        if (pos == selectedPos) {
            return
        }
        var lastPos = selectedPos
        selectedPos = pos
        if (lastPos in data.indices) {
            notifyItemChanged(lastPos)
        }
        val size = data.size
        if (selectedPos in 0 until size) {
            notifyItemChanged(selectedPos)
        }
    }

    override fun convert(holder: BaseViewHolder, item: DictModel) {
        val tvName: TextView = holder.getView(R.id.tvName)
        tvName.text = item.label
        // Row highlighting compares positions, so it follows selectedPos and not the item's value.
        tvName.isSelected = selectedPos == holder.bindingAdapterPosition
        tvName.setOnClickListener {
            handleItemClick(holder, it)
        }
    }

}
