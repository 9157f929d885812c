/*
 * Renders channel names as a category strip and highlights exactly one row. The highlighted row is
 * the one whose adapter position equals selectPosition: its indicator is shown and its text is
 * blue. Every other row hides the indicator and uses grey text.
 */
package com.norvozo.module_community.adpter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.entity.result.ChannelBean
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible

/**
 * 动态模版分类 适配器
 */
class ChannelCategoryAdapter(context: Context) :
    BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.layout_item_dynamic_channel_category) {

    /**
     * Defaults to 0, so the first row starts highlighted. Assigning this field does not redraw
     * anything, so the caller must notify the adapter afterwards.
     */
    var selectPosition:Int = 0

    override fun convert(holder: BaseViewHolder, item: ChannelBean) {
        val tvCategory = holder.getView<TextView>(R.id.tv_category)
        val viewIndicator = holder.getView<View>(R.id.view_indicator)
        tvCategory.text = item.channelName

        // Compares the holder's position at bind time, so rows rebound after a move pick up the
        // new highlight.
        if (holder.bindingAdapterPosition == selectPosition){
            viewIndicator.visible()
            tvCategory.setTextColor(ContextCompat.getColor(context, R.color.color_FF4267B2))
        }else{
            viewIndicator.gone()
            tvCategory.setTextColor(ContextCompat.getColor(context, R.color.color_FF333333))
        }
    }
}
