/*
 * Creation-page list that mixes an add button, image items and video items. Each kind is drawn by
 * its own render, registered when the adapter is built. All three renders receive the same context
 * and EventListener, so every click is reported to one owner. The base adapter starts with a null
 * list, which the caller fills later.
 */
package com.norvozo.module_community.adpter

import android.content.Context

import com.norvozo.module_community.itemmodel.DynamicAddItemModel
import com.norvozo.module_community.render.dynamicadd.DynamicAddRender
import com.norvozo.module_community.render.dynamicadd.DynamicImageRender
import com.norvozo.module_community.render.dynamicadd.DynamicVideoRender
import com.norvozo.ui_base_module.adapter.BaseMultiItemAdapter
import com.norvozo.ui_base_module.holder.GPViewHolder

/**
 * 创建动态 列表适配器
 */
class DynamicAddAdapter(mContext: Context, eventListener: EventListener) :
    BaseMultiItemAdapter<DynamicAddItemModel<*>, GPViewHolder>(null) {

    /**
     * Click callbacks receive the holder's adapter position. The add button has no position, and
     * delete also reports the item's type so the owner can tell an image from a video.
     */
    interface EventListener {
        fun onClickVideo(bindingAdapterPosition: Int)
        fun onClickImage(bindingAdapterPosition: Int)
        fun onClickEditCover(bindingAdapterPosition: Int)
        fun onClickAddButton()
        fun onClickDelete(bindingAdapterPosition: Int, type: Int)
    }

    init {
        registerRender(DynamicAddRender(mContext, eventListener))
        registerRender(DynamicImageRender(mContext, eventListener))
        registerRender(DynamicVideoRender(mContext, eventListener))
    }
}
