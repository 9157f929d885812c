/*
 * Binds the hall home list by turning each HallItem into a typed row and filling it. The item's
 * mType picks the view type, onCreateDefViewHolder inflates the matching binding into a
 * BaseItemHolder subclass, and convert passes the item to that holder's setData. Banner rows turn
 * their HallBannerItem lists into BannerItem sources and send clicks through openBanner, which
 * opens the link and reports the click. The payload form of convert never rebinds a row; it only
 * moves the rolling ad row on. getSpanSize gives each row's share of the 6-span grid.
 */
package com.norvozo.app.hall.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.databinding.HallHomeItemAdBannerBinding
import com.norvozo.app.databinding.HallHomeItemAdLongBinding
import com.norvozo.app.databinding.HallHomeItemFamousCompanyBinding
import com.norvozo.app.databinding.HallHomeItemMultiSelectBinding
import com.norvozo.app.databinding.HallHomeItemNewsBinding
import com.norvozo.app.databinding.HallHomeItemSpecialRecBinding
import com.norvozo.app.databinding.HallHomeItemTitleBinding
import com.norvozo.app.databinding.HallHomeItemTopBannerBinding
import com.norvozo.app.databinding.HallHomeItemTopBannerSingleBinding
import com.norvozo.app.databinding.HallHomeItemTopGoldBinding
import com.norvozo.app.databinding.HallHomeItemVAdLoopBinding
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.SchemeUtils
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem

/**
 * 首页>职位大厅 列表。A row's view type is its HallItem.mType, as HallPresenter builds them:
 * 1 top banner, 2 single top banner, 3 channels, 4 news, 5 long ad, 6 ad banner, 7 section
 * title, 8 special recommendation, 9 famous company, 10 job fair, 11 rolling long ads.
 * The list lays out on a 6-span grid: 8 and 10 take half a row, 9 a third, the rest a full row.
 */
class HallAdapter(data: MutableList<HallItem>?) :
    BaseQuickAdapter<HallItem, BaseViewHolder>(-1, data) {

    /**
     * An item that is missing or has an unlisted type gets the full 6 spans. For example, two
     * type-8 rows at 3 spans each fill one grid row, and three type-9 rows at 2 spans each fill
     * one grid row.
     */
    fun getSpanSize(position: Int): Int {
        return when (getItemOrNull(position)?.mType) {
            8, 10 -> 3
            9 -> 2
            else -> 6
        }
    }

    /**
     * The view type is the raw mType with no mapping, so an mType outside 1..11 reaches the else
     * branch of onCreateDefViewHolder.
     */
    override fun getDefItemViewType(position: Int): Int = data[position].mType

    /**
     * Each binding is inflated with attachToParent false, because the RecyclerView attaches the
     * row view itself.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An unknown type gets a bare View in a plain BaseItemHolder, whose empty setData leaves
        // the row blank instead of failing.
        return when (viewType) {
            1 -> TopBannerHolder(HallHomeItemTopBannerBinding.inflate(inflater, parent, false))
            2 -> SingleBannerHolder(HallHomeItemTopBannerSingleBinding.inflate(inflater, parent, false))
            3 -> ChannelHolder(HallHomeItemTopGoldBinding.inflate(inflater, parent, false))
            4 -> NewsHolder(HallHomeItemNewsBinding.inflate(inflater, parent, false))
            5 -> LongAdHolder(HallHomeItemAdLongBinding.inflate(inflater, parent, false))
            6 -> AdBannerHolder(HallHomeItemAdBannerBinding.inflate(inflater, parent, false))
            7 -> TitleHolder(HallHomeItemTitleBinding.inflate(inflater, parent, false))
            8 -> SpecialHolder(HallHomeItemSpecialRecBinding.inflate(inflater, parent, false))
            9 -> CompanyHolder(HallHomeItemFamousCompanyBinding.inflate(inflater, parent, false))
            10 -> JobFairHolder(HallHomeItemMultiSelectBinding.inflate(inflater, parent, false))
            11 -> LoopAdHolder(HallHomeItemVAdLoopBinding.inflate(inflater, parent, false))
            else -> BaseItemHolder(View(parent.context))
        }
    }

    /**
     * Every holder built above is a BaseItemHolder, so setData runs the subclass for the row's
     * type. A holder of any other class is skipped by the safe cast.
     */
    override fun convert(holder: BaseViewHolder, item: HallItem) {
        (holder as? BaseItemHolder)?.setData(item)
    }

    /**
     * HallFragment's rolling timer sends payload 100 to the rolling row: it shows the next ad.
     */
    override fun convert(holder: BaseViewHolder, item: HallItem, payloads: List<Any>) {
        // Only the rolling payload is acted on, and only by a LoopAdHolder. Any other payload
        // leaves the row as it is, because this overload never falls back to the full convert.
        if (payloads.contains(HallVerticalAdLoopView.PAYLOAD_POS_CHANGE)) {
            (holder as? LoopAdHolder)?.roll()
        }
    }

    /**
     * Also used directly for unknown types, where its empty setData binds nothing.
     */
    open class BaseItemHolder(view: View) : BaseViewHolder(view) {
        open fun setData(item: HallItem) {}
    }

    /** Opens a banner's link and reports the click. */
    private fun openBanner(item: HallBannerItem?) {
        // A null banner makes the click do nothing. This happens when getOrNull is handed a
        // position past the list.
        item ?: return
        SchemeUtils.openPage(item.link_url, context)
        UserNetApi.clickReport(item.id, "ad")
    }

    /**
     * A null list gives an empty source. Each BannerItem keeps the index of its HallBannerItem, so
     * a click position maps back to the same banner.
     */
    private fun toBannerItems(list: List<HallBannerItem>?): List<BannerItem> =
        list.orEmpty().map { BannerItem().also { item -> item.imgUrl = it.content_url } }

    inner class TopBannerHolder(private val binding: HallHomeItemTopBannerBinding) :
        BaseItemHolder(binding.root) {
        /**
         * The click listener is set again on each bind and captures this item's list, so a reused
         * holder opens the current item's links rather than the previous ones.
         */
        override fun setData(item: HallItem) {
            val banners = item.topBanner
            binding.topBanner.setSource(toBannerItems(banners)).startScroll()
            binding.topBanner.setOnItemClickListener { _, _, position ->
                openBanner(banners?.getOrNull(position))
            }
        }
    }

    inner class SingleBannerHolder(private val binding: HallHomeItemTopBannerSingleBinding) :
        BaseItemHolder(binding.root) {
        override fun setData(item: HallItem) {
            // Only the first banner is used. With a null or empty list, the image gets a null url
            // and a click does nothing.
            val banner = item.topBanner?.firstOrNull()
            LoadPicUtils.loadPortraitFitWH(binding.ivImage, banner?.content_url, R.drawable.bg_round_rect_eeeeee_6radius)
            binding.root.setOnClickListener { openBanner(banner) }
        }
    }

    inner class ChannelHolder(private val binding: HallHomeItemTopGoldBinding) :
        BaseItemHolder(binding.root) {
        override fun setData(item: HallItem) {
            // The channel view reads what it needs from the whole item.
            binding.hallChannelView.setData(item)
        }
    }

    inner class NewsHolder(private val binding: HallHomeItemNewsBinding) :
        BaseItemHolder(binding.root) {
        override fun setData(item: HallItem) {
            // The news view reads what it needs from the whole item.
            binding.hallNewsView.setData(item)
        }
    }

    /** Clicks on long ads are handled by HallFragment (type 5). */
    inner class LongAdHolder(private val binding: HallHomeItemAdLongBinding) :
        BaseItemHolder(binding.root) {
        override fun setData(item: HallItem) {
            LoadPicUtils.loadPortraitFitWH(binding.ivLongPic, item.adLongBannerItem?.content_url, R.drawable.bg_round_rect_eeeeee_6radius)
        }
    }

    inner class AdBannerHolder(private val binding: HallHomeItemAdBannerBinding) :
        BaseItemHolder(binding.root) {
        override fun setData(item: HallItem) {
            // Works the same way as TopBannerHolder, but reads adLongBanners.
            val banners = item.adLongBanners
            binding.adBanner.setSource(toBannerItems(banners)).startScroll()
            binding.adBanner.setOnItemClickListener { _, _, position ->
                openBanner(banners?.getOrNull(position))
            }
        }
    }

    /** Its "more" link (R.id.tvMore) is a child click, handled by HallFragment. */
    inner class TitleHolder(private val binding: HallHomeItemTitleBinding) :
        BaseItemHolder(binding.root) {
        override fun setData(item: HallItem) {
            binding.tvTitle.text = item.title
            // GONE rather than INVISIBLE, so no space is kept for the link when it is hidden.
            binding.tvMore.visibility = if (item.showMore) View.VISIBLE else View.GONE
        }
    }

    inner class SpecialHolder(private val binding: HallHomeItemSpecialRecBinding) :
        BaseItemHolder(binding.root) {
        override fun setData(item: HallItem) {
            binding.tvTitle.text = item.specialItem?.title
            LoadPicUtils.loadPortraitFitWH(binding.ivImage, item.specialItem?.content_url, R.drawable.bg_round_rect_eeeeee_6radius)
        }
    }

    inner class CompanyHolder(private val binding: HallHomeItemFamousCompanyBinding) :
        BaseItemHolder(binding.root) {
        override fun setData(item: HallItem) {
            // The title and logo come from companyItem; a null companyItem gives a null title and
            // a null load.
            binding.tvTitle.text = item.companyItem?.companyname
            Glide.with(binding.ivImage).load(item.companyItem?.logo).into(binding.ivImage)
        }
    }

    inner class JobFairHolder(private val binding: HallHomeItemMultiSelectBinding) :
        BaseItemHolder(binding.root) {
        override fun setData(item: HallItem) {
            val fair = item.jobFairItem
            binding.tvTitle.text = fair?.title
            binding.tvTime.text = fair?.registration_time
            binding.tvStatus.text = fair?.status_text
            // Only whether class_text has text matters here; the text itself is never shown, it
            // only shows or hides the label image.
            binding.ivLabel.visibility = if (fair?.class_text.isNullOrEmpty()) View.GONE else View.VISIBLE
            LoadPicUtils.loadPortraitFitWH(binding.ivImage, fair?.cover_img, R.drawable.bg_round_rect_eeeeee_6radius)
        }
    }

    inner class LoopAdHolder(private val binding: HallHomeItemVAdLoopBinding) :
        BaseItemHolder(binding.root) {
        override fun setData(item: HallItem) {
            // Replaces the loop view's ads. Later payload binds call roll on this same holder
            // without calling setData again.
            binding.loopView.setData(item.adVerticalLoopItems)
        }

        fun roll() {
            // Called only from the payload form of convert.
            binding.loopView.autoScroll()
        }
    }
}
