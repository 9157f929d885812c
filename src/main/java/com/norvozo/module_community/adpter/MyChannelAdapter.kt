/*
 * Shows the user's channels and, in edit mode, a delete icon on each removable channel. Taps on
 * that icon reach the base adapter's child-click listener, because the icon id is registered in
 * init. The entry with channelCode "ALL_CHANNEL_CODE" and channels with fixedStatus 1 are drawn
 * grey and never offer deletion.
 */
package com.norvozo.module_community.adpter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.entity.result.ChannelBean
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible

/**
 * 我的频道Adapter
 */
class MyChannelAdapter(context: Context, isEditMode: Boolean) :
    BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.dynamic_layout_item_my_channel) {
    /**
     * Changing this does not refresh any rows by itself; rows show the new mode only once they are
     * rebound.
     */
    var isEditMode = isEditMode

    init {
        addChildClickViewIds(R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: ChannelBean) {
        val textView = holder.getView<TextView>(R.id.tv_channel)
        val ivDelete = holder.getView<ImageView>(R.id.iv_delete)
        textView.text = item.channelName
        if (!TextUtils.equals(item.channelCode, "ALL_CHANNEL_CODE")) {
            if (item.fixedStatus == 1) {
                // Here, context is the base adapter's property, because the constructor parameter
                // is not stored.
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_FF999999))
                ivDelete.gone()
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_FF333333))
                if (isEditMode) {
                    ivDelete.visible()
                } else {
                    ivDelete.gone()
                }
            }
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_FF999999))
            ivDelete.gone()
        }
        addChildClickViewIds(R.id.iv_delete)
    }
}
