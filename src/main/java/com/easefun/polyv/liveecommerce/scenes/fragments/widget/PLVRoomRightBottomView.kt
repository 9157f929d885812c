/*
 * Manages two bottom-right overlay cards, one for a website and one for a product, which all start
 * hidden. setWebsite and updateProduct store the data the click handlers read and fill the card
 * contents. showWebsite or a pushed product makes its own card visible and hides the other. Each
 * close button only hides its card, and tapping a card opens its URL through
 * PageJumpManager.GuoPin.openWebPage.
 */
package com.easefun.polyv.liveecommerce.scenes.fragments.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.easefun.polyv.liveecommerce.R
import com.easefun.polyv.liveecommerce.databinding.PlvecRoomRightBottomViewBinding
import com.tool.common.entity.result.RoomProduct
import com.tool.common.entity.result.Website
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.manager.PageJumpManager

class PLVRoomRightBottomView : FrameLayout {
    /**
     * Kept so the website click handler opens the URL from the latest setWebsite call.
     */
    private var mWebsite: Website? = null
    private var mProduct:RoomProduct? = null
    private val _binding = PlvecRoomRightBottomViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        _binding.website.gone()
        _binding.good.gone()

        //关闭网站
        _binding.websiteDel.setOnClickListener {
            _binding.website.gone()
        }
        //跳转到网站
        _binding.website.setOnClickListener {
            // Before any setWebsite call, this passes a null URL.
            PageJumpManager.GuoPin.openWebPage(mWebsite?.url)
        }
        //关闭商品
        _binding.goodDel.setOnClickListener {
            _binding.good.gone()
        }
        //跳转到商品
        _binding.good.setOnClickListener {
            PageJumpManager.GuoPin.openWebPage(mProduct?.productInfoUrl)
        }
    }

    fun hideGood() {
        _binding.good.gone()
    }

    fun hideWebsite() {
        _binding.website.gone()
    }

    /**
     * Only fills the card, which stays hidden until showWebsite. A null website clears the stored
     * URL but leaves the old logo and title on screen.
     */
    fun setWebsite(website: Website?) {
        mWebsite = website
        if (website != null) {
            LoadPicUtils.loadPortraitWithDp(
                _binding.websiteLogo,
                website.bannerMobile,
                120.0f,
                58.0f,
                R.drawable.website_default_icon
            )
            _binding.websiteName.text = website.title
        }
    }

    fun showWebsite() {
        _binding.good.gone()
        _binding.website.visible()
    }

    @SuppressLint("SetTextI18n")
    fun updateProduct(product: RoomProduct?, isPush:Boolean?){
        mProduct = product
        // A productId of "-1" is treated the same as no product and hides the card.
        if (mProduct == null || mProduct?.productId == "-1"){
            _binding.good.gone()
        }else {
            // Only a pushed product is made visible, and it replaces the website card; otherwise
            // the content is refreshed and visibility stays as it was.
            if (isPush == true) {
                _binding.website.gone()
                _binding.good.visible()
            }

            LoadPicUtils.loadPortraitWithDp(
                _binding.goodLogo, mProduct?.coverImg, 120.0f, 58.0f
            )
            _binding.goodName.text = mProduct?.productName
            // Both branches show amount_2, which is blank when null; only the label and colour
            // differ. For example, tag "1" with amount_2 "99" gives 会员价￥99 in #DFAB5C, and any
            // other tag gives ￥99 in #E01616.
            val isVip = mProduct?.productTag == "1"
            val vipPrice = mProduct?.amount_2?:""
            if (isVip){
                _binding.goodPrice.setTextColor(Color.parseColor("#DFAB5C"))
                _binding.goodPrice.text = "会员价￥$vipPrice"
            }else {
                _binding.goodPrice.setTextColor(Color.parseColor("#E01616"))
                _binding.goodPrice.text = "￥$vipPrice"
            }

            // A courseType of "member" labels the button 立即办理; any other value, null included,
            // gives 立即报名.
            if (mProduct?.courseType == "member"){
                _binding.tvGoodApply.text = "立即办理"
            }else{
                _binding.tvGoodApply.text = "立即报名"
            }
        }

    }
}
