package com.norvozo.app.hall.mine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R
import com.tool.common.fresco.util.LoadPicUtils
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseImageBanner

/**
 * 我的>广告轮播: the long ad banner of the mine tab, drawn like the hall's ad banner.
 */
class MineAdBanner : BaseImageBanner<MineAdBanner> {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun getItemWidth(): Int {
        // 30dp narrower than the base width, the margins of the tab.
        return super.getItemWidth() - DensityUtils.dp2px(context, 30f)
    }

    override fun getImageViewId(): Int = R.id.riv

    override fun getItemLayoutId(): Int = R.layout.hall_home_ad_banner_item

    override fun onCreateItemView(position: Int): View {
        val view = RelativeLayout.inflate(context, itemLayoutId, null)
        val imageView = view.findViewById<SimpleDraweeView>(imageViewId)
        val width = itemWidth
        LoadPicUtils.loadPortraitWithPx(
            imageView,
            getItem(position).imgUrl,
            width,
            (width * ASPECT_RATIO).toInt(),
            R.drawable.bg_round_rect_eeeeee_6radius
        )
        return view
    }

    companion object {
        /** Height over width of the ad pictures. */
        private const val ASPECT_RATIO = 0.232F
    }
}
