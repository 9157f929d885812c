/*
 * Binds each first-level recommended channel to a RecommendChannelItemView, handing it the shared
 * selection list and the selection callback. Both fields are read at bind time, so set them before
 * the data is shown, or rebind afterwards.
 */
package com.norvozo.module_community.adpter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.entity.result.ChannelBean
import com.norvozo.module_community.view.RecommendChannelItemView
import com.tool.common.util.optional.Action2

/**
 * 推荐频道一级页面Adapter
 */
class RecommendChannelFirstLevelAdapter(
    context: Context

) : BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.dynamic_layout_item_recommend_channel_first_level) {
    var allSelectList: ArrayList<ChannelBean>? = null

    var channelSelectAction: Action2<ChannelBean, Boolean>? = null

    override fun convert(holder: BaseViewHolder, item: ChannelBean) {
        val recommendChannelItemView = holder.getView<RecommendChannelItemView>(R.id.recommendChannelItemView)
        // The callback is assigned before renderData, so the view already holds it while
        // rendering.
        recommendChannelItemView.channelSelectAction = channelSelectAction
        recommendChannelItemView.renderData(allSelectList, item)
    }


}
