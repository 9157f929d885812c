/*
 * Renders one video cell, item type 2, for a DynamicAddItemModel holding a DynamicAddItemBean. It
 * first sets the cover's ConstraintLayout dimension ratio from the video's width and height. It
 * then picks a cover image and switches between a progress bar and a play icon. Preview,
 * edit-cover and delete taps are debounced and reported to the adapter's listener with the
 * holder's click-time position. Remote items always show the play icon. A local item shows the
 * progress bar only while neither a custom cover nor the video file can be found.
 */
package com.norvozo.module_community.render.dynamicadd

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicAddAdapter
import com.norvozo.module_community.entity.DynamicAddItemBean
import com.norvozo.module_community.itemmodel.DynamicAddItemModel
import com.norvozo.ui_base_module.render.BaseItemRender
import com.luck.picture.lib.entity.LocalMedia
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.ClickUtils
import com.tool.common.util.FileUtils

/**
 * Description : 视频
 *
 */
class DynamicVideoRender(context: Context, private val eventListener: DynamicAddAdapter.EventListener) :
    BaseItemRender<DynamicAddItemModel<*>>(context) {
    override fun getItemLayout(): Int = R.layout.dynamic_add_item_layout_video

    override fun getItemType(): Int = 2

    override fun renderData(holder: BaseViewHolder, itemModel: DynamicAddItemModel<*>?) {
        itemModel ?: return
        if (itemModel.data !is DynamicAddItemBean) return
        val itemBean: DynamicAddItemBean = itemModel.data as DynamicAddItemBean
        val media: LocalMedia? = itemBean.localMedia
        val selfVideoCoverImg = itemBean.selfVideoCoverImg //自己的
        val remoteFileInfo = itemBean.remoteFileInfo
        val remoteVideoCoverFile = itemBean.remoteVideoCoverFile
        val sdvPic = holder.getView<SimpleDraweeView>(R.id.sdv_pic)
        val tvEdit = holder.getView<TextView>(R.id.tv_edit_cover)
        val ivDelete = holder.getView<ImageView>(R.id.iv_delete)
        val progressBar = holder.getView<android.widget.ProgressBar>(R.id.progress_bar_video)
        val ivPlay = holder.getView<ImageView>(R.id.iv_video_icon)

        // availablePath of the local media, used below as a cover fallback; null when there is no
        // local media.
        val path = media?.availablePath
        //调整布局大小

        if (sdvPic.layoutParams is ConstraintLayout.LayoutParams) {
            if (itemBean.isRemote()) {
                // The ratio is set only when the source info exists. Otherwise the ratio from the
                // previous binding of this recycled view stays.
                if (remoteFileInfo != null) {
                    (sdvPic.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                        if (remoteFileInfo.width != null && remoteFileInfo.height != null) {
                            // The null checks above make these !! unwrappings safe to evaluate.
                            if (remoteFileInfo.width!! < remoteFileInfo.height!!) {
                                "H,146:110"
                            } else {
                                "H,110:146"
                            }
                        } else {
                            // 宽高未知时按竖向比例处理
                            "H,146:110"
                        }
                }
            } else {
                // Local width and height are compared directly. Equal values, such as 0 by 0, fall
                // to "H,110:146", while a remote item with unknown size gets "H,146:110".
                if (media != null) {
                    (sdvPic.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                        if (media.width < media.height) {
                            "H,146:110"
                        } else {
                            "H,110:146"
                        }
                }
            }
        }
        //加载图片
        if (itemBean.isRemote()) {
            progressBar.gone()
            ivPlay.visible()
            //1.自己的
            if (!TextUtils.isEmpty(selfVideoCoverImg) && FileUtils.fileIsExists(selfVideoCoverImg)) {
                LoadPicUtils.loadLocalImg(sdvPic, selfVideoCoverImg!!)
            } else {
                //2.远端的
                sdvPic.setImageURI(remoteVideoCoverFile?.smallUrl)
            }
        } else {
            // Local items try the custom cover first and then the video file itself as the image
            // source. Both paths require a non-empty path and an existing file.
            if (!TextUtils.isEmpty(selfVideoCoverImg) && FileUtils.fileIsExists(selfVideoCoverImg)) {
                LoadPicUtils.loadLocalImg(sdvPic, selfVideoCoverImg!!)
                progressBar.gone()
                ivPlay.visible()
            } else if (!TextUtils.isEmpty(path) && FileUtils.fileIsExists(path)) {
                LoadPicUtils.loadLocalImg(sdvPic, path!!)
                progressBar.gone()
                ivPlay.visible()
            } else {
                sdvPic.setImageURI("")
                // With no usable file the cell shows loading instead of play, until a later rebind
                // finds the cover or the video file.
                progressBar.visible()
                ivPlay.gone()
            }
        }
        //点击预览
        sdvPic.setOnClickListener {
            //防止频繁点击
            if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener
            // The same position can be NO_POSITION (-1) here while the item is being removed.
            eventListener.onClickVideo(holder.bindingAdapterPosition)
        }
        //添加封面
        tvEdit.setOnClickListener {
            //防止频繁点击
            if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener
            // Reports the tap with the position read at click time, which can be NO_POSITION (-1)
            // during removal.
            eventListener.onClickEditCover(holder.bindingAdapterPosition)
        }
        //点击删除
        ivDelete.setOnClickListener {
            //防止频繁点击
            if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener
            // The second argument is 2, the same value getItemType returns here.
            eventListener.onClickDelete(holder.bindingAdapterPosition, 2)
        }
    }
}
