/*
 * Renders one picked image cell, item type 1, for a DynamicAddItemModel whose data is a
 * DynamicAddItemBean. It loads either the remote small URL or a file URI built from the local
 * media path. Preview and delete taps go to the adapter's listener with the holder's position.
 */
package com.norvozo.module_community.render.dynamicadd

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicAddAdapter
import com.norvozo.module_community.entity.DynamicAddItemBean
import com.norvozo.module_community.itemmodel.DynamicAddItemModel
import com.norvozo.ui_base_module.render.BaseItemRender
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.util.ClickUtils

/**
 * Description : 图片
 *
 */
class DynamicImageRender(context: Context, private val eventListener: DynamicAddAdapter.EventListener) :
    BaseItemRender<DynamicAddItemModel<*>>(context) {
    override fun getItemLayout(): Int = R.layout.dynamic_add_item_layout_image

    override fun getItemType(): Int = 1

    override fun renderData(holder: BaseViewHolder, itemModel: DynamicAddItemModel<*>?) {
        itemModel ?: return
        // For a null model or other data types the recycled view is left untouched, so it keeps
        // whatever an earlier binding set, including old click listeners.
        if (itemModel.data !is DynamicAddItemBean) return
        val itemBean: DynamicAddItemBean = itemModel.data as DynamicAddItemBean
        val media = itemBean.localMedia
        val remoteFileInfo = itemBean.remoteFileInfo
        val sdvPic = holder.getView<SimpleDraweeView>(R.id.sdv_pic)
        val ivDelete = holder.getView<ImageView>(R.id.iv_delete)
        //加载图片
        if (itemBean.isRemote()) {
            // A remote item with a null remoteFileInfo passes a null URI to the view.
            sdvPic.setImageURI(remoteFileInfo?.smallUrl)
        } else {
            sdvPic.setImageURI(StringUtil.getFileUri(media?.availablePath))
        }
        //点击预览
        sdvPic.setOnClickListener {
            //防止频繁点击
            if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener
            // bindingAdapterPosition is read at click time rather than bind time, so the index
            // reflects moves or removals since binding. It can be RecyclerView.NO_POSITION (-1)
            // while the item is being removed.
            eventListener.onClickImage(holder.bindingAdapterPosition)
        }
        //点击删除
        ivDelete.setOnClickListener {
            //防止频繁点击
            if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener
            // The 1 equals this render's getItemType, identifying the deleted cell as an image.
            eventListener.onClickDelete(holder.bindingAdapterPosition, 1)
        }

    }
}
