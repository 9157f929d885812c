/*
 * Binds each ChannelBean to a row showing its channel name and picks one of two background
 * drawables depending on whether the item is in allSelectList. The list is a plain field, so after
 * changing it the owner has to refresh the adapter before rows already on screen repaint.
 */
package com.norvozo.module_community.adpter

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.entity.result.ChannelBean

class RecommendChannelSecondLevelAdapter(context: Context) : BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.dynamic_layout_item_recommend_channel_second_level) {
    /**
     * Null leaves every row on the white background; matching uses contains, so ChannelBean
     * equality decides which rows look selected.
     */
    var allSelectList: ArrayList<ChannelBean>? = null
    override fun convert(holder: BaseViewHolder, item: ChannelBean) {
        val tvChannel = holder.getView<TextView>(R.id.tv_channel)
        val clItem = holder.getView<ConstraintLayout>(R.id.cl_item)
        tvChannel.text = item.channelName
        if (allSelectList?.contains(item) == true) {
            clItem.setBackgroundResource(R.drawable.bg_3_border_color_eeeeee_solid_color_f6f6f6)
        } else {
            clItem.setBackgroundResource(R.drawable.bg_3_border_color_eeeeee_solid_color_ffffff)
        }
    }
}
