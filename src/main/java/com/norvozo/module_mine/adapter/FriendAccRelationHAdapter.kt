/*
 * Shows relation labels where at most one row is marked selected: changeSelect stores the index
 * and refreshes only the old and new rows, and each holder compares its own position to that index
 * when it is bound.
 */
package com.norvozo.module_mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_mine.databinding.FriendAccRelationHItemBinding
import com.tool.common.entity.FriendAccRelation

class FriendAccRelationHAdapter(data: MutableList<FriendAccRelation>?) :
    BaseQuickAdapter<FriendAccRelation, BaseViewHolder>(-1, data) {

    /**
     * -1 means nothing is selected and lies outside data.indices, so it is never passed to
     * notifyItemChanged.
     */
    private var selectedPosition = -1

    fun changeSelect(pos: Int) {
        val oldPos = selectedPosition
        if (pos == oldPos) return
        selectedPosition = pos
        // Skips an old index that is -1 or that lies beyond a list that has since shrunk.
        if (oldPos in data.indices) {
            notifyItemChanged(oldPos)
        }
        if (selectedPosition in data.indices) {
            notifyItemChanged(selectedPosition)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(
            FriendAccRelationHItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    override fun convert(holder: BaseViewHolder, item: FriendAccRelation) {
        (holder as BaseItemHolder).setData(item)
    }

    inner class BaseItemHolder(private val binding: FriendAccRelationHItemBinding) :
        BaseViewHolder(binding.root) {

        fun setData(item: FriendAccRelation) {
            binding.root.apply {
                text = item.label
                // For example, after changeSelect(2) only the row at position 2 binds as selected.
                isSelected = (selectedPosition == bindingAdapterPosition)
            }
        }
    }
}
