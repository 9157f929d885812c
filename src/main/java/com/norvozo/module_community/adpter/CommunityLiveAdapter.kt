package com.norvozo.module_community.adpter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.util_base_module.utils.DateUtils
import com.norvozo.util_base_module.utils.DisplayUtil
import com.lihang.ShadowLayout
import com.tool.common.entity.bean.CommunityLiveBean
import com.tool.common.expandfun.dp2px
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.MediaUtils
import com.tool.common.util.optional.Action1

class CommunityLiveAdapter :
    BaseQuickAdapter<CommunityLiveBean, BaseViewHolder>(R.layout.community_layout_item_live) {
    /**
     * One third of the screen width, read once when the adapter is built. It is used as the decode
     * width for cover images, so covers are requested at about a third of screen width in pixels.
     */
    private val itemWidth = DisplayUtil.screenWidth / 3
    var itemClickAction: Action1<CommunityLiveBean>? = null
    private fun dispatchItemClick(adapter: CommunityLiveAdapter, item: CommunityLiveBean, view: View) {
        adapter.itemClickAction?.call(item)
    }

    var reversationClickAction: Action1<CommunityLiveBean>? = null
    private fun dispatchReservationClick(
        adapter: CommunityLiveAdapter, item: CommunityLiveBean, view: View
    ) {
        adapter.reversationClickAction?.call(item)
    }

    private fun bindReservationStatus(item: CommunityLiveBean, tvReservation: TextView) {
        // "0" shows the red reserve button and "1" the grey reserved button. Any other value,
        // including null, hides the button, so a recycled holder never keeps an earlier state.
        if (TextUtils.equals("0", item.appointmentStatus)) {
            visible(tvReservation)
            tvReservation.setBackgroundResource(R.drawable.bg_color_e01616_corner_100)
            tvReservation.setTextColor(ContextCompat.getColor(context!!, R.color.color_FFFFFFFF))
            tvReservation.text = "预约"
        } else if (TextUtils.equals("1", item.appointmentStatus)) {
            visible(tvReservation)
            tvReservation.setBackgroundResource(R.drawable.bg_color_f3f3f3_corner_100)
            tvReservation.setTextColor(ContextCompat.getColor(context!!, R.color.color_FF666666))
            tvReservation.text = "已预约"
        } else {
            gone(tvReservation)
        }
    }


    override fun convert(holder: BaseViewHolder, item: CommunityLiveBean) {
        val tvTitle: TextView = holder.getView(R.id.tv_title)
        val shadowLayout: ShadowLayout = holder.getView(R.id.shadowLayout)

        val sdvHead: SimpleDraweeView = holder.getView(R.id.sdv_head_gp_number)
        val tvNameGpNumber: TextView = holder.getView(R.id.tv_name_gp_number)
        val ivIdentify: ImageView = holder.getView(R.id.iv_identify_gp_number)

        val sdvPic: SimpleDraweeView = holder.getView(R.id.sdv_pic)
        val tvJobInfo: TextView = holder.getView(R.id.tv_job_info)
        val tvJobNum: TextView = holder.getView(R.id.tv_job_num)
        val tvReservation: TextView = holder.getView(R.id.tv_reservation)
        val ivVideoIdentify: ImageView = holder.getView(R.id.iv_video_identify)
        val tvLiveBeginTime: TextView = holder.getView(R.id.tv_live_begin_time)



        LoadPicUtils.loadPortraitWithDp(sdvHead, item.avatar, 24f, 24f)
        tvNameGpNumber.text = item.orgNickname
        ivIdentify.setImageResource(R.mipmap.icon_blue_v_biaoshi)
        if (item.isBlueV()) {
            visible(ivIdentify)
        } else {
            gone(ivIdentify)
        }

        tvTitle.text = item.sessionName
        //加载封面图
        if (sdvPic.layoutParams is ConstraintLayout.LayoutParams) {
            // A missing cover passes 0 for width and height. The returned pair is width:height,
            // and it feeds both the layout ratio and the decode size.
            val ratio = MediaUtils.getFinalRatio(
                item.coverFile?.width?:0,
                item.coverFile?.height?:0,
                0.75f,
                1.34f,
                intArrayOf(3, 4)
            )
            (sdvPic.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                "H," + ratio[0] + ":" + ratio[1]
            // The decode height follows the same ratio using integer division. For example,
            // itemWidth 360 with ratio 3:4 gives 360 * 4 / 3 = 480 px.
            LoadPicUtils.loadPortraitWithPx(
                sdvPic,
                item.coverFile?.smallUrl,
                itemWidth,
                itemWidth * ratio[1] / ratio[0]
            )
        }
        // Status "0" and status "4" are both treated as not yet started.
        if (TextUtils.equals(item.liveStreamingStatus, "0") || TextUtils.equals(
                item.liveStreamingStatus,
                "4"
            )
        ) {
            //待开始
            ivVideoIdentify.layoutParams.width = 18.dp2px()
            ivVideoIdentify.layoutParams.height = 18.dp2px()
            // Clearing cancels any GIF request left on this recycled view. Without it, a pending
            // living GIF could later overwrite the static icon.
            Glide.with(context!!).clear(ivVideoIdentify)
            ivVideoIdentify.setImageResource(R.mipmap.community_icon_live_reservation)
            visible(ivVideoIdentify)
            bindReservationStatus(item, tvReservation)
            // If startTime cannot be parsed, the time line is hidden instead of keeping a previous
            // item's text.
            val date = DateUtils.yMdHmsToDate(item.startTime)
            if (date != null) {
                tvLiveBeginTime.text = DateUtils.dateToString(date, "MM月dd日 HH:mm")
                visible(tvLiveBeginTime)
            } else {
                gone(tvLiveBeginTime)
            }
        } else if (TextUtils.equals(item.liveStreamingStatus, "1")) {
            //进行中
            ivVideoIdentify.layoutParams.width = 18.dp2px()
            ivVideoIdentify.layoutParams.height = 18.dp2px()
            Glide.with(context!!).asGif()
                .load(R.drawable.community_icon_living).into(ivVideoIdentify)
            visible(ivVideoIdentify)
            gone(tvReservation)
            gone(tvLiveBeginTime)
        } else if (TextUtils.equals(item.liveStreamingStatus, "3")) {
            //直播回放视频
            ivVideoIdentify.layoutParams.width = 38.dp2px()
            ivVideoIdentify.layoutParams.height = 18.dp2px()
            Glide.with(context!!).clear(ivVideoIdentify)
            ivVideoIdentify.setImageResource(R.mipmap.community_icon_live_play_back_small)
            visible(ivVideoIdentify)
            gone(tvReservation)
            gone(tvLiveBeginTime)
        } else {
            Glide.with(context!!).clear(ivVideoIdentify)
            gone(ivVideoIdentify)
            gone(tvReservation)
            gone(tvLiveBeginTime)
        }

        // Both views are shown or hidden together. They appear only when the count is positive and
        // a subtitle exists.
        item.bindingJobsNum?.apply {
            if (this > 0 && !TextUtils.isEmpty(item.subTitle)) {
                tvJobInfo.text = item.subTitle
                tvJobNum.text = "等" + item.bindingJobsNum + "个职位"
                visible(tvJobInfo)
                visible(tvJobNum)
            } else {
                gone(tvJobInfo)
                gone(tvJobNum)
            }
        } ?: apply {
            gone(tvJobInfo)
            gone(tvJobNum)
        }

        // Listeners are set again on every bind so they capture the item now shown, not the one
        // this holder showed before.
        shadowLayout.setOnClickListener {
            dispatchItemClick(this, item, it)
        }

        tvReservation.setOnClickListener {
            dispatchReservationClick(this, item, it)
        }


    }
}
