/*
 * Banner widget for the hall top carousel. It inflates its own item layout and loads each item's
 * image sized from the item width. The base banner calls the overridden getters for width, layout
 * and image view id, and it calls onCreateItemView for each position.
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
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseImageBanner

class HallTopBanner : BaseImageBanner<HallTopBanner> {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getItemWidth(): Int {
        // Narrows the base item width by 24dp, converted to pixels for the current screen density.
        return super.getItemWidth() - DensityUtils.dp2px(context, 24f)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.hall_home_top_banner_item
    }

    override fun getImageViewId(): Int {
        return R.id.riv
    }

    override fun onCreateItemView(position: Int): View {
        val view: View = RelativeLayout.inflate(
            context,
            getItemLayoutId(), null
        )
        val drawee = view.findViewById<SimpleDraweeView>(getImageViewId())
        val itm = getItem(position)
        val bannerItemWidth = itemWidth
        // The height is the width times 0.385. For example, a 1000px wide item loads its image at
        // 1000 by 385px, with the height truncated to Int.
        val multiple = bannerItemWidth * ASPECT_RATIO
        LoadPicUtils.loadPortraitWithPx(
            drawee,
            itm.imgUrl,
            bannerItemWidth,
            multiple.toInt(),
            R.drawable.bg_round_rect_eeeeee_6radius
        )
        return view
    }

    companion object {
        // 高宽比
        private const val ASPECT_RATIO = 0.385f
    }
}
