/*
 * Renders the add-button cell of the media grid as item type 0. A tap on view_add is debounced
 * through ClickUtils and then reported to the adapter's listener through onClickAddButton.
 */
package com.norvozo.module_community.render.dynamicadd

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicAddAdapter
import com.norvozo.module_community.itemmodel.DynamicAddItemModel
import com.norvozo.ui_base_module.render.BaseItemRender
import com.tool.common.util.ClickUtils

/**
 * Description : 加号
 *
 */
class DynamicAddRender(val context: Context, private val eventListener: DynamicAddAdapter.EventListener) :
    BaseItemRender<DynamicAddItemModel<*>>(context) {
    override fun getItemLayout(): Int = R.layout.dynamic_add_item_layout_add

    override fun getItemType(): Int = 0

    /**
     * The data argument is not read, so the cell looks the same for any model it is given.
     */
    override fun renderData(holder: BaseViewHolder, data: DynamicAddItemModel<*>?) {
        // 选择图片和视频
        holder.getView<View>(R.id.view_add).setOnClickListener {
           //防止频繁点击
            if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener
            eventListener.onClickAddButton()
        }
    }


}
