/*
 * Shows clock-in destinations as tags and marks the one equal to selectItem as selected. A change
 * to selectItem shows only after the rows are bound again, for example by notifying the adapter.
 */
package com.norvozo.module_mine.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_mine.R
import com.tool.common.entity.result.ClockInDestinationBean

class ClockInDestinationAdapter :
    BaseQuickAdapter<ClockInDestinationBean, BaseViewHolder>(R.layout.mine_layout_item_clock_in_destination) {

    var selectItem: ClockInDestinationBean? = null

    override fun convert(holder: BaseViewHolder, item: ClockInDestinationBean) {
        holder.getView<TextView>(R.id.tv_tag_item).also {
            it.text = item.name
            it.isSelected = item == selectItem
        }
    }
}
