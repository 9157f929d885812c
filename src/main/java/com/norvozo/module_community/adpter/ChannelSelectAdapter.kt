/*
 * Renders selectable channel chips. A chip is highlighted with blue text and a light blue
 * background when its channelCode matches selectChannel's code. All other chips get grey text on a
 * grey background.
 */
package com.norvozo.module_community.adpter

import android.content.Context
import android.text.TextUtils
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.entity.result.ChannelBean

/**
 * 动态模版选择 适配器
 */
class ChannelSelectAdapter(context: Context) :
    BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.layout_item_dynamic_channel_select) {

    /**
     * Null means no chip is highlighted. Changing this field needs an explicit notify from the
     * caller before the rows redraw.
     */
    var selectChannel:ChannelBean? = null

    override fun convert(holder: BaseViewHolder, item: ChannelBean) {
        val tvChannel = holder.getView<TextView>(R.id.tv_channel)
        tvChannel.text = item.channelName

        // The match uses codes, not object identity, so an equal copy of a bean still counts as
        // selected. TextUtils.equals treats two null codes as equal.
        if (selectChannel != null && TextUtils.equals(selectChannel!!.channelCode,item.channelCode)){
            tvChannel.setTextColor(ContextCompat.getColor(context, R.color.color_FF4267B2))
            tvChannel.setBackgroundResource(R.drawable.bg_4_corner_f2f7ff)
        }else{
            tvChannel.setTextColor(ContextCompat.getColor(context, R.color.color_FF333333))
            tvChannel.setBackgroundResource(R.drawable.bg_4_corner_f6f6f6)
        }
    }
}
