/*
 * Banner that shows one remote image per item, each sized from a reduced item width and a fixed
 * height-to-width ratio and loaded through LoadPicUtils.
 */
package com.norvozo.app.hall.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R
import com.tool.common.fresco.util.LoadPicUtils
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseImageBanner

class HallAdBanner : BaseImageBanner<HallAdBanner> {

    companion object {
        /**
         * Height divided by width: a 1000 px wide item loads its image at 232 px tall.
         */
        private const val ASPECT_RATIO = 0.232F
    }
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Narrows each item by 30 dp from the width the base banner computes; onCreateItemView sizes
     * the image from this narrowed width.
     */
    override fun getItemWidth(): Int {
        return super.getItemWidth() - DensityUtils.dp2px(context, 30f)
    }

    override fun getImageViewId(): Int = R.id.riv

    override fun getItemLayoutId(): Int = R.layout.hall_home_ad_banner_item

    override fun onCreateItemView(position: Int): View {
        // Inflated with no parent, so layout parameters are left to the banner that adds the view.
        val view = RelativeLayout.inflate(context, itemLayoutId, null)
        val imageView = view.findViewById<SimpleDraweeView>(imageViewId)
        val item = getItem(position)
        val width = itemWidth
        LoadPicUtils.loadPortraitWithPx(
            imageView,
            item.imgUrl,
            width,
            (width * HallAdBanner.ASPECT_RATIO).toInt(),
            R.drawable.bg_round_rect_eeeeee_6radius
        )

        return view
    }
}
