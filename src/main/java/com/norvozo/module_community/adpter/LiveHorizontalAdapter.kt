/*
 * Shows live items in a horizontal list whose rows come from two registered renders, one for live
 * entries and one for a check-more entry; the list starts with no items.
 */
package com.norvozo.module_community.adpter

import android.content.Context
import com.norvozo.module_community.itemmodel.LiveHorizontalItemModel
import com.norvozo.module_community.render.livehorizontal.LivingCheckMoreRender
import com.norvozo.module_community.render.livehorizontal.LivingHorizontalRender
import com.norvozo.ui_base_module.adapter.BaseMultiItemAdapter
import com.norvozo.ui_base_module.holder.GPViewHolder

class LiveHorizontalAdapter(mContext: Context, eventListener: EventListener) :
    BaseMultiItemAdapter<LiveHorizontalItemModel<*>, GPViewHolder>(null) {

    init {
        registerRender(LivingHorizontalRender(mContext, eventListener))
        registerRender(LivingCheckMoreRender(mContext, eventListener))
    }

    /**
     * This is an empty callback type handed to both renders.
     */
    interface EventListener {

    }


}
