/*
 * Shows a swipeable image banner for a dynamic's detail page, with a "current/total" counter and
 * an indicator list kept in step with the selected page. setData hides the whole view when the
 * list is empty. Otherwise it sizes the banner from the first image, installs a new
 * DynamicDetailBannerAdapter and refills the indicator adapter with the same list. Page selection
 * moves the indicator and rewrites the counter. Tapping a page opens an image preview over every
 * banner image, starting at the tapped position and labelled with the nickname stored by setData.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicDetailBannerAdapter
import com.norvozo.module_community.adpter.IndicatorAdapter
import com.norvozo.util_base_module.utils.LList
import com.tool.common.entity.DynamicRemoteFileInfoBean
import com.tool.common.ui.decoration.VerticalDecoration
import com.tool.common.ui.imagepreview.PreviewExtraParams
import com.tool.common.ui.imagepreview.PreviewImageActivity
import com.tool.common.ui.imagepreview.PreviewImageBean
import com.tool.common.ui.imagepreview.PreviewImageIntentBuilder
import com.tool.common.util.MediaUtils
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener

class DynamicDetailBannerView : ConstraintLayout {

    private lateinit var tvIndicator: TextView
    private lateinit var rvIndicatorList: RecyclerView
    private var indicatorAdapter: IndicatorAdapter<DynamicRemoteFileInfoBean>? = null
    private var bannerAdapter: DynamicDetailBannerAdapter? = null
    private lateinit var bannerView: Banner<DynamicRemoteFileInfoBean, DynamicDetailBannerAdapter>

    var bannerLifecycleObserver: LifecycleOwner? = null
        private set
    /**
     * Kept apart from View.getContext as a nullable copy. Both constructors assign it before
     * init(), which is why the !! unwraps in initView and setData hold.
     */
    private var context: Context? = null
    private var nickname: String? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        this.context = context
        init()
    }

    private fun init() {
        initView()
        initEventListener()
    }

    private fun initEventListener() {
        bannerView.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * Property initializers run after the super call but before either constructor body, so this
     * listener and bannerListener already exist when init() registers them.
     */
    private val pageChangeListener = object : OnPageChangeListener {
        override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            indicatorAdapter?.currentSelectPosition = position
            // The counter is 1-based: selecting position 0 of 3 images shows "1/3". The total
            // comes from the indicator adapter, which setData fills with the banner's list.
            tvIndicator.text = "${position + 1}/${LList.getCount(indicatorAdapter?.data)}"
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    private fun initView() {
        val view = inflate(context, R.layout.dynamic_view_layout_dynamic_detail_banner, this)
        bannerView = view.findViewById(R.id.bannerView)
        tvIndicator = view.findViewById(R.id.tv_indicator)
        rvIndicatorList = view.findViewById(R.id.rv_indicator_list)


        val context = context!!
        indicatorAdapter = IndicatorAdapter(context)
        rvIndicatorList.addItemDecoration(VerticalDecoration(context, 6,false))
        rvIndicatorList.adapter = indicatorAdapter

    }

    /**
     * Passes the owner on to the banner and keeps it readable through bannerLifecycleObserver.
     */
    fun addBannerLifecycleObserver(owner: LifecycleOwner) {
        bannerView.addBannerLifecycleObserver(owner)
        bannerLifecycleObserver = owner
    }

    fun setData(bannerDataList: List<DynamicRemoteFileInfoBean>?, nickname: String) {
        this.nickname = nickname
        // A null or empty list hides the view and returns early, leaving any previous adapters in
        // place.
        if (LList.getCount(bannerDataList) > 0) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
            return
        }
        val firstImgInfoData = LList.getElement(bannerDataList, 0)
        // A missing first element, or missing sizes, falls back to 0.
        val imgWidth = firstImgInfoData?.width ?: 0
        val imgHeight = firstImgInfoData?.height ?: 0

        // 设置banner的比例以第一张为准
        // 处理图片的比例，宽高比1:0.75~1:1.34之间的保持不变；小于1：0.75的设置为1:0.75；大于1:1.34的设置为1:1.34
        val finalRatio = MediaUtils.getFinalRatio(
            imgWidth,
            imgHeight,
            0.75f,
            1.34f,
            intArrayOf(4, 3)
        )
        (bannerView.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            // The "H," prefix makes ConstraintLayout derive the height from the width. For a
            // result of {4, 3} the string is "H,4:3", so a 1080px-wide banner becomes 810px tall.
            dimensionRatio = "H,${finalRatio[0]}:${finalRatio[1]}"
        }
        // The !! is safe to reach because the count check above returned early on null. Each call
        // replaces the banner's adapter.
        bannerAdapter = DynamicDetailBannerAdapter(context!!, bannerDataList!!,finalRatio)
        bannerAdapter?.setOnBannerListener(bannerListener)
        bannerView.setAdapter(bannerAdapter)
        // Reset before refilling so the indicator highlights the first item, matching the "1/n"
        // counter set below.
        indicatorAdapter?.currentSelectPosition = 0
        // The cast does not copy, so the indicator adapter receives the same list object passed to
        // the banner adapter.
        indicatorAdapter?.setNewInstance(bannerDataList as MutableList<DynamicRemoteFileInfoBean>)
        tvIndicator.text = "${1}/${LList.getCount(indicatorAdapter?.data)}"
        // With a single image, both the indicator list and the counter are hidden.
        rvIndicatorList.visibility = if (LList.getCount(bannerDataList) > 1) View.VISIBLE else View.GONE
        tvIndicator.visibility = if (LList.getCount(bannerDataList) > 1) View.VISIBLE else View.GONE
    }

    private val bannerListener =
            OnBannerListener<DynamicRemoteFileInfoBean> { data, position ->
                val imgList  = arrayListOf<PreviewImageBean>()
                // The preview list is rebuilt from the adapter's data on every tap, pairing
                // smallUrl with url for each image.
                bannerAdapter?.getDatas()?.forEach { imgList.add(PreviewImageBean(it.smallUrl,it.url)) }
                if (LList.getCount(imgList) == 0) return@OnBannerListener
                // The intent stays null if context is null, and that null is what gets passed to
                // launch.
                val intent: Intent? = context?.let {
                    PreviewImageIntentBuilder
                            .with(it)
                            .enableIndicator(true)
                            .enableSaveImg(true)
                            .images(imgList)
                            .setNickName(nickname)
                            .params(PreviewExtraParams(position))
                            .build()
                }

                PreviewImageActivity.launch(context, intent)
            }
}
