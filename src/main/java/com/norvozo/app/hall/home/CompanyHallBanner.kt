/*
 * Extends XUI's BaseImageBanner with its own item layout, loading each item's imgUrl into a
 * SimpleDraweeView through LoadPicUtils at the banner's item width and a height derived from a
 * fixed ratio.
 */
package com.norvozo.app.hall.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R
import com.tool.common.fresco.util.LoadPicUtils
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseImageBanner

class CompanyHallBanner : BaseImageBanner<CompanyHallBanner> {
    companion object {
        /**
         * Height is width times this ratio, truncated by toInt; a 1080 px item width gives 415.8,
         * so 415 px.
         */
        private const val IMAGE_RATIO = 0.385f
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun getItemLayoutId(): Int = R.layout.company_hall_home_top_banner_item

    override fun getImageViewId(): Int = R.id.riv

    override fun onCreateItemView(position: Int): View {
        val view = RelativeLayout.inflate(context, itemLayoutId, null)
        val imageView = view.findViewById<SimpleDraweeView>(imageViewId)
        val item = getItem(position)
        val width = itemWidth
        LoadPicUtils.loadPortraitWithPx(imageView, item.imgUrl, width, (width * IMAGE_RATIO).toInt(), R.drawable.bg_round_rect_eeeeee_6radius)
        return view
    }

    override fun getItemWidth(): Int {
        return super.getItemWidth()
    }
}
