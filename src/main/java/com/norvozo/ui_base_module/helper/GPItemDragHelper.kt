/*
 * Adds drag-to-reorder to a RecyclerView backed by a BaseQuickAdapter by reordering the adapter's
 * data list in place. bindItemDragHelper stores the direction, the optional no-drag condition and
 * the swap callback in fields, then attaches an ItemTouchHelper whose callback reads those fields
 * on every gesture. Because of that, later calls to enableDrag or setOnSwapedAction change the
 * behaviour without binding again. Swiping is disabled, and an item the condition marks as fixed
 * can neither be dragged nor be dropped onto.
 */
package com.norvozo.ui_base_module.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.LList
import java.util.Collections

class GPItemDragHelper<T, VH : BaseViewHolder> {
    /**
     * Gets the whole data list plus a position, and a true result keeps the item at that position
     * fixed.
     */
    private var condition: ICondition<List<T>>? = null
    private var direction = DIRECTION.VERTICAL
    private var swapAction: Action0? = null
    /**
     * Checked in both getMovementFlags and onMove, so turning it off also stops any further moves
     * of a drag that is already under way.
     */
    private var dragEnabled = true

    private fun getDirectionFlags(direction: DIRECTION): Int {
        return when (direction) {
            DIRECTION.VERTICAL -> ItemTouchHelper.DOWN or ItemTouchHelper.UP
            DIRECTION.HORIZONTAL -> ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            DIRECTION.HORIZONTAL_AND_VERTICAL -> ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        }
    }

    fun bindItemDragHelper(
        direction: DIRECTION,
        rvList: RecyclerView,
        mAdapter: BaseQuickAdapter<T, VH>,
        mNoDragCondition: ICondition<List<T>>? = null,
        onSwapedAction: Action0? = null
    ) {
        this.direction = direction
        this.condition = mNoDragCondition
        this.swapAction = onSwapedAction
        val flags = getDirectionFlags(direction)
        // The swipe flags are 0, and the super getMovementFlags calls below return exactly these
        // drag flags.
        val callback: ItemTouchHelper.Callback = object : ItemTouchHelper.SimpleCallback(flags, 0) {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // 未开启拖拽时不允许拖拽
                if (!dragEnabled) {
                    return makeMovementFlags(0, 0)
                }
                val fromPosition = viewHolder.bindingAdapterPosition
                // With no data, or with no element at the touched position, the default flags are
                // returned and the condition is never consulted.
                if (LList.getCount(mAdapter.data) == 0
                    || LList.getElement(mAdapter.data, fromPosition) == null
                ) {
                    return super.getMovementFlags(recyclerView, viewHolder)
                }
                // Only an explicit true locks the item, so a null condition or a false result
                // allows the drag.
                return if (condition?.getCondition(mAdapter.data, fromPosition) == true) {
                    makeMovementFlags(0, 0)
                } else super.getMovementFlags(recyclerView, viewHolder)
                //进行数据过滤
            }

            override fun onMove(
                recyclerView: RecyclerView,
                current: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                if (!dragEnabled) {
                    return false
                }
                // A move onto a position that holds no element is rejected before any swap takes
                // place.
                if (LList.getElement(mAdapter.data, target.bindingAdapterPosition) == null) {
                    return false
                }
                val fromPosition = current.bindingAdapterPosition
                val toPosition = target.bindingAdapterPosition
                //拖动项或目标项满足不可拖动条件时不交换
                if (condition?.getCondition(mAdapter.data, fromPosition) == true
                    || condition?.getCondition(mAdapter.data, toPosition) == true
                ) {
                    return false
                }
                // The data is reordered before notifyItemMoved, so the list already matches the
                // new order when the adapter animates it.
                swapItems(fromPosition, toPosition)
                mAdapter.notifyItemMoved(current.bindingAdapterPosition, toPosition)
                // Runs once for each accepted onMove step, so a single long drag can call it
                // several times.
                swapAction?.call()
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {}
            // Moves the item by swapping neighbours, which shifts the items in between by one
            // place. From 1 to 3 in [A,B,C,D] the list becomes [A,C,B,D] and then [A,C,D,B]; from
            // 3 to 1 it becomes [A,B,D,C] and then [A,D,B,C]. When both positions are equal the
            // downTo range is empty, so nothing is swapped.
            private fun swapItems(fromPosition: Int, toPosition: Int) {
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(mAdapter.data, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(mAdapter.data, i, i - 1)
                    }
                }
            }
        }

        class GPItemTouchHelper(callback: ItemTouchHelper.Callback) : ItemTouchHelper(callback) {}

        GPItemTouchHelper(callback).attachToRecyclerView(rvList)
    }

    interface ICondition<T> {
        fun getCondition(t: T, targetAdapterPosition: Int): Boolean
    }

    enum class DIRECTION {
        HORIZONTAL, VERTICAL, HORIZONTAL_AND_VERTICAL
    }

    fun enableDrag(isEnable: Boolean) {
        dragEnabled = isEnable
    }

    fun setOnSwapedAction(swappedAction: Action0?) {
        swapAction = swappedAction
    }

}
