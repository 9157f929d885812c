package com.norvozo.ui_base_module.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.ui_base_module.bean.BaseMultiItemEntity
import com.norvozo.ui_base_module.render.BaseItemRender

/**
 * A list with several kinds of rows: each item's itemType picks the render registered for it
 * ([registerRender]), which gives the row's layout and fills it.
 */
open class BaseMultiItemAdapter<T : BaseMultiItemEntity<*>, VH : BaseViewHolder>(data: MutableList<T>?) :
    BaseQuickAdapter<T, VH>(0, data) {

    private val renders = SparseArray<BaseItemRender<T>>()

    fun registerRender(render: BaseItemRender<T>) {
        renders.put(render.getItemType(), render)
    }

    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val render = renders.get(viewType)
            ?: throw IllegalStateException("no render for item type $viewType")
        return createBaseViewHolder(LayoutInflater.from(parent.context).inflate(render.getItemLayout(), parent, false))
    }

    override fun convert(holder: VH, item: T) {
        renders.get(item.itemType)?.renderData(holder, item)
    }
}
