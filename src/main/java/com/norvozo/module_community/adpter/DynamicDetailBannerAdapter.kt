/*
 * Feeds a banner of remote pictures where every page is cropped to one fixed width:height ratio
 * given by finalRatio. onCreateHolder builds each page with a ConstraintLayout ratio taken from
 * finalRatio. onBindView compares each picture's own ratio against it to choose the size and flag
 * passed to LoadPicUtils.setControllerListener. Pictures with an unknown size skip that comparison
 * and load straight from their small URL.
 */
package com.norvozo.module_community.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.util_base_module.utils.BigDecimalUtils
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.DynamicRemoteFileInfoBean
import com.tool.common.fresco.util.LoadPicUtils
import com.youth.banner.adapter.BannerAdapter

class DynamicDetailBannerAdapter(
    val context: Context,
    bannerDataList: List<DynamicRemoteFileInfoBean>,
    private val finalRatio: IntArray, //图片最终的宽高比例，数组中第一个代表宽占比，第二个代表高占比
) : BannerAdapter<DynamicRemoteFileInfoBean, DynamicDetailBannerAdapter.BannerHolder>(bannerDataList) {

    /**
     * Returns true when the picture's width/height exceeds finalRatio[0]/finalRatio[1], with both
     * quotients taken through BigDecimalUtils.divide with 2 as its third argument; e.g. 1200x800
     * gives 1.5 against 1.33 for 4:3, so the result is true.
     */
    private fun isWiderThanFinalRatio(picWidth: Int, picHeight: Int): Boolean {
        val picWidthDecimal = BigDecimalUtils.convertToBigDecimal(picWidth)
        val picHeightDecimal = BigDecimalUtils.convertToBigDecimal(picHeight)
        val finalWidthDecimal = BigDecimalUtils.convertToBigDecimal(finalRatio[0])
        val finalHeightDecimal = BigDecimalUtils.convertToBigDecimal(finalRatio[1])
        val picRatioValue = BigDecimalUtils.divide(picWidthDecimal, picHeightDecimal, 2)
        val finalRatioValue = BigDecimalUtils.divide(finalWidthDecimal, finalHeightDecimal, 2)
        return picRatioValue.toFloat() > finalRatioValue.toFloat()
    }

    /**
     * Exposes the list held by the banner base class, so callers read the same items that are
     * bound.
     */
    fun getDatas(): List<DynamicRemoteFileInfoBean> {
        return mDatas
    }

    override fun onBindView(
        holder: BannerHolder?,
        data: DynamicRemoteFileInfoBean?,
        position: Int,
        size: Int
    ) {
        holder?.apply {
            val pic = data?.smallUrl

            val imageWidth = data?.width ?: 0
            val imageHeight = data?.height ?: 0
            val screenWidth = DisplayUtil.getScreenWidth()
            // A zero or missing dimension would make the ratio meaningless, so such items go to
            // plain setImageURI. On a 1080 px screen with ratio 4:3, a wider picture passes 1080
            // and a narrower one passes 1080*3/4 = 810; a zero finalRatio[0] is replaced by 1 as
            // the divisor.
            if (imageWidth > 0 && imageHeight > 0) {
                val isWiderThanFinalRatio = isWiderThanFinalRatio(imageWidth, imageHeight)
                LoadPicUtils.setControllerListener(sdv_cover, pic,
                    if (isWiderThanFinalRatio) screenWidth else screenWidth * finalRatio[1] / if(finalRatio[0] > 0) finalRatio[0] else 1, isWiderThanFinalRatio)
            } else {
                sdv_cover.setImageURI(pic)
            }

        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.dynamic_detail_item_banner,
            parent,
            false
        )
        val cl_container = view.findViewById<ConstraintLayout>(R.id.cl_container)
        // Replaces the inflated params so each page fills the banner in both directions; the inner
        // container then takes its height from its width through the "H,w:h" ratio.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val layoutParams = cl_container.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.dimensionRatio = "H,${finalRatio[0]}:${finalRatio[1]}"
        }
        return BannerHolder(view)
    }

    class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        var sdv_cover: SimpleDraweeView = itemView.findViewById(R.id.sdv_cover)

    }
}
