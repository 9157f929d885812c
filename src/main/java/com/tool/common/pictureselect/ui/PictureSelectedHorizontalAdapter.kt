/*
 * Shows chosen media as a horizontal strip of rounded thumbnails. The base adapter gets -1 as its
 * layout id. Every holder is instead built in onCreateDefViewHolder from a fixed item layout.
 * convert hands each item to that holder, which loads the image with Glide.
 */
package com.tool.common.pictureselect.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.util_base_module.utils.DisplayUtil
import com.luck.picture.lib.entity.LocalMedia
import com.tool.common.R

class PictureSelectedHorizontalAdapter(data: MutableList<LocalMedia>?) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(-1, data) {

    /**
     * Thumbnail edge in pixels, used to size the Glide load as a square.
     */
    private val itemSize = DisplayUtil.dip2px(68f)
    /**
     * Reused as the corner radius of the thumbnails.
     */
    private val itemSpacing = DisplayUtil.dip2px(4f)
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(parent.getItemView(R.layout.picture_horizontal_selected_item))
    }

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        // This cast holds because onCreateDefViewHolder creates every holder as a BaseItemHolder.
        val h = holder as BaseItemHolder
        h.setData(item)
    }

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        private val ivPic by lazy { getView<ImageView>(R.id.iv_picture) }
        fun setData(item: LocalMedia) {
            // CenterCrop runs before RoundedCorners, so the picture first fills the square and
            // then the square's corners are rounded.
            Glide.with(context).asBitmap().load(item.path).override(itemSize, itemSize).transform(
                CenterCrop(), RoundedCorners(itemSpacing)
            ).placeholder(R.drawable.ps_image_placeholder).into(ivPic)
        }
    }
}
