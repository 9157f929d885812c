/*
 * Declares the "check all" cell of the horizontal live-entry list: it supplies view type 2 and its
 * layout, and binds no data to it.
 */
package com.norvozo.module_community.render.livehorizontal

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.LiveHorizontalAdapter
import com.norvozo.module_community.itemmodel.LiveHorizontalItemModel
import com.norvozo.ui_base_module.render.BaseItemRender

/**
 * **描述:**  动态页面头部直播入口-查看全部入口
 *
 */
class LivingCheckMoreRender(val context: Context, private val eventListener: LiveHorizontalAdapter.EventListener) :
    BaseItemRender<LiveHorizontalItemModel<*>>(context) {

    /**
     * Type 2 keeps this cell apart from LivingHorizontalRender, which returns 1 for the regular
     * live-entry cells.
     */
    override fun getItemType(): Int {
        return 2
    }

    override fun getItemLayout(): Int {
        return R.layout.item_live_horizontal_check_more
    }

    /**
     * Binds nothing, so the layout is shown unchanged whatever the model holds.
     */
    override fun renderData(holder: BaseViewHolder, data: LiveHorizontalItemModel<*>?) {

    }
}
