/*
 * Drag callback for the media list of DynamicAddMediaListView. It reads item types from, and
 * reorders, the data list of that view's dynamicAddAdapter. getMovementFlags lets a drag start
 * only on an image, and onMove checks both ends again before it shifts the data and notifies the
 * adapter.
 */
package com.norvozo.module_community.view

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.module_community.itemmodel.DynamicAddItemModel
import com.norvozo.util_base_module.utils.LList
import java.util.Collections

/**
 * 拖动调整已选图片的顺序。Only image items move, and only onto other images: the add button and a
 * video keep their place. No swipe.
 */
class TouchMoveListener(
    private val mediaListView: DynamicAddMediaListView,
    dragDirs: Int
) : ItemTouchHelper.SimpleCallback(dragDirs, 0) {

    /**
     * A null item counts as not an image, the same as an item of another type.
     */
    private fun isImageAt(position: Int): Boolean {
        val item = LList.getElement(mediaListView.dynamicAddAdapter.data, position)
        return item?.itemType == DynamicAddItemModel.ITEM_TYPE_IMAGE
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Image holders keep the drag directions given to the constructor; every other holder gets
        // no flags.
        return if (isImageAt(viewHolder.bindingAdapterPosition)) {
            super.getMovementFlags(recyclerView, viewHolder)
        } else makeMovementFlags(0, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // Returning false leaves the data and the item where they are.
        if (!isImageAt(from) || !isImageAt(to)) return false
        val data = mediaListView.dynamicAddAdapter.data
        // Swapping neighbours one step at a time shifts each item in between by one, which matches
        // notifyItemMoved: from 0 to 2 turns [A,B,C] into [B,C,A].
        if (from < to) {
            for (i in from until to) Collections.swap(data, i, i + 1)
        } else {
            // Moving up works the same way: from 3 to 1 turns [A,B,C,D] into [A,D,B,C].
            for (i in from downTo to + 1) Collections.swap(data, i, i - 1)
        }
        mediaListView.dynamicAddAdapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
