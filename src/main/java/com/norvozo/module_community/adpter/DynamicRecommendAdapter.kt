/*
 * Renders a recommendation list where each row becomes either a live-session card or a post card,
 * depending on whether its bean carries a non-null live object. The host passes fromSource at
 * construction and sets the public context fields (searchText, topicId and the rest) afterwards.
 * Those fields are read only when a post is tapped, so later changes still reach the detail page.
 * DynamicItemHolder draws a post's tags, cover, author and praise state; its praise click edits
 * the bean in place, refreshes the row and reports through clickPraiseAction. LiveItemHolder draws
 * a live session's cover and status badge and sends taps to a web page, the live page or the
 * replay page, according to the status.
 */
package com.norvozo.module_community.adpter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.model.ClickPraiseModel
import com.norvozo.module_community.utils.DynamicUtils
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.LList
import com.lihang.ShadowLayout
import com.tool.common.entity.DynamicDetailExtraParamBean
import com.tool.common.entity.bean.CommunityLiveBean
import com.tool.common.expandfun.dp2px
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.manager.PageJumpManager
import com.tool.common.routerservice.AppRouterService
import com.tool.common.routerservice.LiveRouterService
import com.tool.common.util.AnimUtil
import com.tool.common.util.MediaUtils
import com.tool.common.util.optional.Action1

/**
 * -1 is passed as the base layout id because the overridden onCreateDefViewHolder inflates the
 * layout itself for each view type.
 */
class DynamicRecommendAdapter(val mActivity: Activity, val fromSource: Int?) : BaseQuickAdapter<DynamicRecommendBean, BaseViewHolder>(-1) {

    /**
     * Context for the detail page: openDetailPage copies these fields into
     * DynamicDetailExtraParamBean when a tap happens, not when the row is bound.
     */
    var searchText: String? = null
    var topicId: String? = null
    var imId: String? = null
    var tabCode: String? = null
    var channelCode: String? = null
    var tabScene: String? = null
    var activityId: String? = null
    var orderRule: String? = null

    /**
     * Called after each praise toggle with the post's trendsId and the new liked state. When it is
     * null, a toggle only updates the local row.
     */
    var clickPraiseAction: Action1<ClickPraiseModel>? = null

    // 将来源映射为详情页使用的列表类型
    private fun mapFromSourceToType(): Int {
        // For example, fromSource 10 and 11 both give 15, and 7 and 8 both give 12. A null
        // fromSource or any unlisted value falls through to 1.
        return when (fromSource) {
            2 -> 2
            1 -> 1
            10 -> 15
            11 -> 15
            12 -> 16
            5 -> 4
            3 -> 3
            6 -> 11
            7, 8 -> 12
            13 -> 18
            14 -> 19
            15 -> 20
            16 -> 21
            else -> 1
        }
    }

    /**
     * These are the five sources of the tag branch in setData plus 7 and 8. The pinned-top flag
     * can appear only for these sources.
     */
    private fun isPinTopSource(): Boolean {
        return fromSource == 2 ||
                fromSource == 13 ||
                fromSource == 15 ||
                fromSource == 14 ||
                fromSource == 16 ||
                fromSource == 7 ||
                fromSource == 8
    }

    /**
     * A bean with a non-null live becomes type 2, the live card. Every other case, including a
     * null element from LList.getElement, becomes type 1.
     */
    override fun getDefItemViewType(position: Int): Int {
        val itemBean = LList.getElement(data, position)
        return if (itemBean?.live != null) 2 else 1
    }

    /**
     * attachToRoot is false so the parent's layout params are applied while RecyclerView, not the
     * inflater, attaches the view.
     */
    fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
    }

    /**
     * Must agree with getDefItemViewType: 2 selects the live layout, and any other value gets the
     * post layout.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == 2) {
            return LiveItemHolder(parent.getItemView(R.layout.community_item_community_live_recommend))
        }
        return DynamicItemHolder(parent.getItemView(R.layout.community_layout_item_dynamic_recommend))
    }

    override fun convert(holder: BaseViewHolder, item: DynamicRecommendBean) {
        if (holder is LiveItemHolder) {
            // item.live is non-null whenever getDefItemViewType chose type 2.
            // LiveItemHolder.setData still returns early on null.
            holder.setData(item.live)
        } else if (holder is DynamicItemHolder) {
            // The praise click reads the holder's current position when it refreshes this row.
            holder.setData(item, holder.bindingAdapterPosition)
        }
    }

    /**
     * Binds one post row. Every bind sets the visibility of each tag, badge and author view in
     * both directions, so a recycled view never keeps state from an earlier post.
     */
    open inner class DynamicItemHolder(view: View) : BaseViewHolder(view) {

        /**
         * A third of the screen width in pixels. It is the decode width for covers, and the decode
         * height is derived from it by the cover ratio.
         */
        private val itemWidth = DisplayUtil.getScreenWidth() / 3

        /**
         * Each view is looked up once per holder on first use and then cached. Each is nullable
         * because findViewById returns null when the layout lacks that id.
         */
        private val tv_title: TextView? by lazy { itemView.findViewById<TextView>(R.id.tv_title) }
        val tv_name: TextView? by lazy { itemView.findViewById<TextView>(R.id.tv_name) }
        val iv_identify_biaoshi: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.iv_identify_biaoshi) }
        val sdv_pic: SimpleDraweeView? by lazy { itemView.findViewById<SimpleDraweeView>(R.id.sdv_pic) }
        val sdv_head: SimpleDraweeView? by lazy { itemView.findViewById<SimpleDraweeView>(R.id.sdv_head) }

        // 蓝v 相关
        val cl_gp_number_info: ConstraintLayout? by lazy { itemView.findViewById<ConstraintLayout>(R.id.cl_gp_number_info) }
        val iv_identify_gp_number: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.iv_identify_gp_number) }
        val tv_name_gp_number: TextView? by lazy { itemView.findViewById<TextView>(R.id.tv_name_gp_number) }
        val sdv_head_gp_number: SimpleDraweeView? by lazy { itemView.findViewById<SimpleDraweeView>(R.id.sdv_head_gp_number) }

        val shadowLayout: ShadowLayout? by lazy { itemView.findViewById<ShadowLayout>(R.id.shadowLayout) }
        val cl_praise: ConstraintLayout? by lazy { itemView.findViewById<ConstraintLayout>(R.id.cl_praise) }
        val iv_praise: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.iv_praise) }
        val tv_praise_num: TextView? by lazy { itemView.findViewById<TextView>(R.id.tv_praise_num) }
        val iv_video_identify: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.iv_video_identify) }

        val tv_show_tag: TextView? by lazy { itemView.findViewById<TextView>(R.id.tv_show_tag) }
        val tv_private_tag: TextView? by lazy { itemView.findViewById<TextView>(R.id.tv_private_tag) }
        val tv_pin_top_flag: TextView? by lazy { itemView.findViewById<TextView>(R.id.tv_pin_top_flag) }

        open fun setData(item: DynamicRecommendBean, position: Int) {
            // A null or empty title falls back to the post's content.
            tv_title?.text = if (!TextUtils.isEmpty(item.title)) item.title else item.content

            // 展示：标签
            when (fromSource) {
                15,
                2,
                14,
                13,
                16 -> {
                    // 私密标识
                    if (item.privacySetting == 2) {
                        tv_private_tag.visible()
                    } else {
                        tv_private_tag.gone()
                    }

                    // 信息
                    tv_show_tag.visible()
                    // 0 means under review and 2 means rejected. 1 shows the view count, so a null
                    // viewNum is displayed as "0".
                    when (item.auditStatus) {
                        0 -> {
                            tv_show_tag?.setCompoundDrawablesWithIntrinsicBounds(
                                    R.mipmap.dynamic_icon_auditing,
                                    0,
                                    0,
                                    0
                            )
                            tv_show_tag?.text = "审核中"
                        }
                        1 -> {
                            tv_show_tag?.setCompoundDrawablesWithIntrinsicBounds(
                                    R.mipmap.dynamic_icon_scan_count,
                                    0,
                                    0,
                                    0
                            )
                            tv_show_tag?.text = "${item.viewNum?.toString() ?: "0"}"
                        }
                        2 -> {
                            tv_show_tag?.setCompoundDrawablesWithIntrinsicBounds(
                                    R.mipmap.dynamic_icon_audit_no_pass,
                                    0,
                                    0,
                                    0
                            )
                            tv_show_tag?.text = "审核未通过"
                        }
                        else -> tv_show_tag.gone()
                    }
                }
                else -> {
                    // Sources outside the branch above never show these tags, so both are hidden
                    // explicitly for recycled views.
                    tv_private_tag.gone()
                    tv_show_tag.gone()
                }
            }

            // 展示：封面占位，文章使用默认封面，其它使用默认的底色图
            if (item.type == 4) {
                // 文章
                sdv_pic?.run {
                    // The placeholder is set before the real cover load below. Articles get a
                    // default article cover; other types get a flat colour.
                    LoadPicUtils.setCoverPlaceHolderImage(this@DynamicRecommendAdapter.context, this, R.mipmap.dynamic_default_article_cover_img)
                }

            } else {
                // 视频，图文，默认的底色图
                sdv_pic?.run {
                    LoadPicUtils.setCoverPlaceHolderImage(this@DynamicRecommendAdapter.context, this, R.color.color_FFF0F0F0)
                }
            }

            // An article with no cover or an empty smallUrl gets a fixed 4:3 box. For example, an
            // itemWidth of 360 requests 360 x 270 and loads an empty URL.
            if (item.type == 4 && (item.coverImageFile == null || TextUtils.isEmpty(item.coverImageFile?.smallUrl))) {
                // 文章，如果无图，使用统一尺寸
                (sdv_pic?.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,4:3"
                sdv_pic.run {
                    LoadPicUtils.loadPortraitWithPx(this!!, "", itemWidth, itemWidth * 3 / 4)
                }
            } else {
                // 可以自适应高度
                if (sdv_pic?.layoutParams is ConstraintLayout.LayoutParams) {
                    // A missing width or height is passed as 0, and [4, 3] is the last argument.
                    // The returned pair is used as width:height parts. For example, [3, 4] with an
                    // itemWidth of 360 gives "H,3:4" and a height of 360 * 4 / 3 = 480, using
                    // integer division.
                    val coverSize = MediaUtils.getFinalRatio(
                            if (null != item.coverImageFile && null != item.coverImageFile?.width) item.coverImageFile?.width!! else 0,
                            if (null != item.coverImageFile && null != item.coverImageFile?.height) item.coverImageFile?.height!! else 0,
                            3f / 4f, 1.34f, intArrayOf(4, 3)
                    )
                    (sdv_pic?.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,${coverSize[0]}:${coverSize[1]}"
                    sdv_pic.run {
                        LoadPicUtils.loadPortraitWithPx(this!!, item.coverImageFile?.smallUrl, itemWidth, itemWidth * coverSize[1] / coverSize[0])
                    }
                }
            }

            // A blue-V post shows the organisation avatar, nickname and badge group and hides the
            // personal views. The else branch does the opposite.
            if (item.isBlueV()) {
                // 是蓝v 【集团号】用户信息处理
                sdv_head.gone()
                tv_name.gone()
                iv_identify_biaoshi.gone()

                cl_gp_number_info.visible()
                sdv_head_gp_number.run {
                    // Both branches load imFaceUrl at 17 x 17 dp. Only the target view and the
                    // name source (orgNickname or nickName) differ.
                    LoadPicUtils.loadPortraitWithDp(this!!, item.imFaceUrl, 17f, 17f)
                }
                tv_name_gp_number?.text = item.orgNickname
                iv_identify_gp_number?.setImageResource(R.mipmap.icon_blue_v_biaoshi)
                iv_identify_gp_number.visible()
            } else {
                // 不是蓝v，原有【用户】用户信息处理
                sdv_head.visible()
                tv_name.visible()
                cl_gp_number_info.gone()

                sdv_head.run {
                    LoadPicUtils.loadPortraitWithDp(this!!, item.imFaceUrl, 17f, 17f)
                }

                tv_name?.text = item.nickName

                iv_identify_biaoshi?.setImageResource(R.mipmap.icon_bozhu_biaoshi_small_1)
                // The personal badge icon is always assigned, but it is visible only for master
                // hosts.
                if (item.isMasterHost()) {
                    iv_identify_biaoshi.visible()
                } else {
                    iv_identify_biaoshi.gone()
                }
            }

            // 右上角类型图标
            if (item.type == 3 || item.type == 4 || (item.bindingJobsNum != null && item.bindingJobsNum!! > 0)) {
                iv_video_identify?.visible()
                if (item.type == 3) {
                    iv_video_identify?.setImageResource(R.mipmap.dynamic_icon_video_2)
                } else if (item.type == 4) {
                    iv_video_identify?.setImageResource(R.mipmap.dynamic_icon_article)
                } else {
                    iv_video_identify?.setImageResource(R.mipmap.dynamic_icon_association_job_biaoshi)
                }
            } else {
                iv_video_identify?.gone()
            }

            // The listener is replaced on every bind, so it always captures the bean currently
            // shown in this row.
            shadowLayout?.setOnClickListener { view: View -> openDetailPage(item, this@DynamicRecommendAdapter, view) }

            // Only meLike == 1 counts as liked. 0, null and any other value show the unliked icon.
            iv_praise?.setImageResource(
                    when (item.meLike == 1) {
                        true -> R.mipmap.icon_dynamic_click_praise_true
                        else -> R.mipmap.icon_dynamic_click_praise_false
                    }
            )
            tv_praise_num?.text = DynamicUtils.getBeyondNumResult(item.likeNum, "0")

            // togglePraise edits the same bean object that is stored in data, so the row refresh
            // it triggers redraws from the updated fields.
            cl_praise?.setOnClickListener { view: View ->
                togglePraise(this, item, this@DynamicRecommendAdapter, bindingAdapterPosition, view)
            }

            // 置顶标签的展示
            if (isPinTopSource() && item.isUserTop == true && item.privacySetting == 1) {
                tv_pin_top_flag.visible()
            } else {
                tv_pin_top_flag.gone()
            }
        }

        /**
         * Does nothing for a null or empty trendsId. Otherwise it opens the detail page with the
         * list type mapped from fromSource and the post type, using 2 when type is null. The
         * adapter's context fields are combined with the creator's imId and identity.
         */
        private fun openDetailPage(item: DynamicRecommendBean, adapter: DynamicRecommendAdapter, view: View) {
            if (TextUtils.isEmpty(item.trendsId)) return
            item.trendsId?.run {
                val type = adapter.mapFromSourceToType()
                PageJumpManager.Community.openDynamicDetailPageWithExtraParam(
                        type,
                        this,
                        item.type ?: 2,
                        DynamicDetailExtraParamBean().apply {
                            searchText = adapter.searchText
                            topicId = adapter.topicId
                            imId = adapter.imId
                            tabScene = adapter.tabScene
                            tabCode = adapter.tabCode
                            channelCode = adapter.channelCode
                            orderRule = adapter.orderRule
                            activityId = adapter.activityId
                            creatorImId = item.imId
                            creatorUserIdentity = item.userIdentity
                        }
                )
            }
        }

        /**
         * Flips meLike. Unliking decrements likeNum with a floor of 0, and liking increments it.
         * For example, liked with likeNum 0 becomes unliked with 0, and unliked with null becomes
         * liked with 1. The bean is updated before notifyItemChanged, and the callback then
         * receives the new state.
         */
        private fun togglePraise(holder: DynamicItemHolder, item: DynamicRecommendBean, adapter: DynamicRecommendAdapter, position: Int, view: View) {
            // Assumes the layout contains iv_praise; if the view is absent, the !! throws before
            // any state changes.
            AnimUtil.setScale(holder.iv_praise!!)
            if (item.meLike == 1) {
                item.meLike = 0
                if (item.likeNum != null) {
                    if (item.likeNum!! > 0) {
                        item.likeNum = item.likeNum!! - 1
                    } else {
                        item.likeNum = 0
                    }
                } else {
                    item.likeNum = 0
                }
            } else {
                item.meLike = 1
                if (item.likeNum != null) {
                    item.likeNum = item.likeNum!! + 1
                } else {
                    item.likeNum = 1
                }
            }
            adapter.notifyItemChanged(position)
            adapter.clickPraiseAction?.call(ClickPraiseModel(item.trendsId, item.meLike == 1))
        }
    }

    /**
     * Binds one live-session row from CommunityLiveBean, drawing its cover, organisation header
     * and a status badge that also decides where a tap goes.
     */
    open inner class LiveItemHolder(view: View) : BaseViewHolder(view) {

        /**
         * Same sizing rule as the post card: a third of the screen width, used as the decode width
         * for the cover.
         */
        private val itemWidth = DisplayUtil.getScreenWidth() / 3

        private val tv_title: TextView? by lazy { itemView.findViewById<TextView>(R.id.tv_title) }
        val shadowLayout: ShadowLayout? by lazy { itemView.findViewById<ShadowLayout>(R.id.shadowLayout) }
        val sdv_head_gp_number: SimpleDraweeView? by lazy { itemView.findViewById<SimpleDraweeView>(R.id.sdv_head_gp_number) }
        val tv_name_gp_number: TextView? by lazy { itemView.findViewById<TextView>(R.id.tv_name_gp_number) }
        val iv_identify_gp_number: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.iv_identify_gp_number) }
        val sdv_pic: SimpleDraweeView? by lazy { itemView.findViewById<SimpleDraweeView>(R.id.sdv_pic) }
        val iv_video_identify: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.iv_video_identify) }

        open fun setData(item: CommunityLiveBean?) {
            // A null bean leaves every view as it was from the previous bind.
            if (item == null) return
            sdv_head_gp_number.run {
                LoadPicUtils.loadPortraitWithDp(this!!, item.avatar, 24f, 24f)
            }

            tv_name_gp_number?.text = item.orgNickname
            iv_identify_gp_number?.setImageResource(R.mipmap.icon_blue_v_biaoshi)
            // The blue-V icon is always assigned; isBlueV only decides whether it is visible.
            if (item.isBlueV()) {
                iv_identify_gp_number.visible()
            } else {
                iv_identify_gp_number.gone()
            }

            tv_title?.text = item.sessionName

            // 展示：直播封面
            if (sdv_pic?.layoutParams is ConstraintLayout.LayoutParams) {
                // The last argument is [3, 4] here, whereas the post card passes [4, 3]. For
                // example, a result of [3, 4] with an itemWidth of 360 requests a 360 x 480 cover.
                val coverSize = MediaUtils.getFinalRatio(
                        if (null != item.coverFile && null != item.coverFile?.width) item.coverFile?.width!! else 0,
                        if (null != item.coverFile && null != item.coverFile?.height) item.coverFile?.height!! else 0,
                        3f / 4f, 1.34f, intArrayOf(3, 4)
                )
                (sdv_pic?.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,${coverSize[0]}:${coverSize[1]}"
                sdv_pic.run {
                    LoadPicUtils.loadPortraitWithPx(this!!, item.coverFile?.smallUrl, itemWidth, itemWidth * coverSize[1] / coverSize[0])
                }
            }

            // 展示：右上角视频预约，直播，回放标识
            if (item.liveStreamingStatus == "4" || item.liveStreamingStatus == "0") {
                iv_video_identify?.layoutParams?.run {
                    width = 18.dp2px()
                }
                iv_video_identify?.layoutParams?.run {
                    height = 18.dp2px()
                }
                // 展示：直播预约
                Glide.with(this@DynamicRecommendAdapter.context).clear(iv_video_identify!!)
                iv_video_identify?.setImageResource(R.mipmap.community_icon_live_reservation)
                iv_video_identify.visible()
            } else if (TextUtils.equals(item.liveStreamingStatus, "1")) {
                iv_video_identify?.layoutParams?.run {
                    width = 18.dp2px()
                }
                iv_video_identify?.layoutParams?.run {
                    height = 18.dp2px()
                }
                // 展示：直播中
                Glide.with(this@DynamicRecommendAdapter.context)
                        .asGif()
                        .load(R.drawable.community_icon_living)
                        .into(iv_video_identify!!)
                iv_video_identify.visible()
            } else if (item.liveStreamingStatus == "3") {
                iv_video_identify?.layoutParams?.run {
                    width = 38.dp2px()
                }
                iv_video_identify?.layoutParams?.run {
                    height = 18.dp2px()
                }
                // 展示：直播回放
                Glide.with(this@DynamicRecommendAdapter.context).clear(iv_video_identify!!)
                iv_video_identify?.setImageResource(R.mipmap.community_icon_live_play_back_small)
                iv_video_identify.visible()
            } else {
                // The view is cleared before it is hidden, so a GIF still loading from an earlier
                // bind cannot reappear on this row.
                Glide.with(this@DynamicRecommendAdapter.context).clear(iv_video_identify!!)
                iv_video_identify.gone()
            }

            // 直播相关点击
            shadowLayout?.setOnClickListener { view: View ->
                handleLiveClick(this@DynamicRecommendAdapter, item, view)
            }
        }

        /**
         * Returns unless the adapter's context is an Activity, but navigation itself uses
         * mActivity. The status mapping matches the badge: "0" or "4" opens shareUrl in a web
         * page, "1" opens the live page, and "3" opens replay. Any other status ignores the tap. A
         * null router service skips the call.
         */
        private fun handleLiveClick(adapter: DynamicRecommendAdapter, bean: CommunityLiveBean, view: View) {
            if (adapter.context !is Activity) return

            if (TextUtils.equals(bean.liveStreamingStatus, "0") || TextUtils.equals(bean.liveStreamingStatus, "4")) {
                // 直播预约
                AppRouterService.getAppRouterService()?.openWebPage(adapter.mActivity, bean.shareUrl)
            } else if (TextUtils.equals(bean.liveStreamingStatus, "1")) {
                // 直播中
                adapter.startLivePage(adapter.mActivity, bean)
            } else if (TextUtils.equals(bean.liveStreamingStatus, "3")) {
                // 直播回放
                LiveRouterService.getService()
                        ?.startWatchPlaybackPage(
                                adapter.mActivity,
                                bean.liveSessionNo,
                                bean.channelCode,
                                bean.polyReplayId
                        )
            }
        }
    }

    /**
     * Only liveSessionNo is passed to the live page. A null LiveRouterService makes this a no-op.
     */
    private fun startLivePage(activity: Activity, itemBean: CommunityLiveBean) {
        LiveRouterService.getService()
                ?.startWatchLivePage(
                        activity,
                        itemBean.liveSessionNo,
                )
    }

}
