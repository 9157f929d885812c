/*
 * Binds each community live item to a list row: host avatar and nickname, title, cover, a state
 * area chosen by liveStreamingStatus, and a job-link line. Rows are recycled, so every branch of
 * convert sets or clears the views it shares (icon image, state label, its click listener, start
 * time) so nothing from the previous item stays visible. Reservation taps are not handled here but
 * passed to clickReservationAction, set by whoever owns the adapter.
 */
package com.norvozo.module_live.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_live.R
import com.norvozo.util_base_module.utils.DateUtils
import com.tool.common.entity.bean.CommunityLiveBean
import com.tool.common.expandfun.dp2px
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.RichText
import com.tool.common.util.optional.Action1

class AudienceLiveAdapter : BaseQuickAdapter<CommunityLiveBean, BaseViewHolder>(R.layout.live_layout_item_audience_live) {

    /**
     * Receives the tapped item when a reservation label is clicked; while null, taps do nothing.
     */
    var clickReservationAction: Action1<CommunityLiveBean>? = null
    /**
     * Styles the state label as a reserve or reserved button from appointmentStatus and hides it
     * for any other value; the click listener is attached in every case, even when the label is
     * hidden.
     */
    private fun bindReservationState(item: CommunityLiveBean, tv_reservation: TextView) {
        if (TextUtils.equals(item.appointmentStatus, "0")) {// 预约状态(0-未预约，1-已预约）
            tv_reservation.visible()
            tv_reservation.setBackgroundResource(R.drawable.bg_color_e01616_corner_100)
            tv_reservation.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFFFF))
            tv_reservation.text = "预约"
        } else if (TextUtils.equals(item.appointmentStatus, "1")) {
            tv_reservation.visible()
            tv_reservation.setBackgroundResource(R.drawable.bg_color_f3f3f3_corner_100)
            tv_reservation.setTextColor(ContextCompat.getColor(context, R.color.color_FF666666))
            tv_reservation.text = "已预约"
        } else {
            tv_reservation.gone()
        }

        //点击预约、取消预约直播
        tv_reservation.setOnClickListener {
            clickReservationAction?.call(item)
        }
    }

    /**
     * Chooses one of three layouts for the state area: statuses "0" and "4" show the reservation
     * icon, button and start time, "1" shows an animated live icon with a non-clickable label, and
     * any other value hides all three.
     */
    override fun convert(holder: BaseViewHolder, item: CommunityLiveBean) {
        val sdv_cover = holder.getView<SimpleDraweeView>(R.id.sdv_cover)
        val tv_title = holder.getView<TextView>(R.id.tv_title)
        val tv_job_link = holder.getView<TextView>(R.id.tv_job_link)
        val sdv_head = holder.getView<SimpleDraweeView>(R.id.sdv_head)
        val tv_nickname = holder.getView<TextView>(R.id.tv_nickname)
        val tv_live_state = holder.getView<TextView>(R.id.tv_live_state)//状态 直播中、预约按钮、已预约按钮
        val iv_video_identify = holder.getView<ImageView>(R.id.iv_video_identify)//状态icon
        val tv_live_begin_time = holder.getView<TextView>(R.id.tv_live_begin_time)//开始时间

        //头像、昵称
        LoadPicUtils.loadPortraitWithDp(sdv_head, item.avatar, 30f, 30f)
        tv_nickname.text = item.orgNickname

        //直播标题
        tv_title.text = item.sessionName

        //直播封面
        sdv_cover.setImageURI(item.coverFile?.smallUrl)

        if (TextUtils.equals(item.liveStreamingStatus, "0") || TextUtils.equals(item.liveStreamingStatus, "4")) {//直播预约
            iv_video_identify.layoutParams.width = 18.dp2px()
            iv_video_identify.layoutParams.height = 18.dp2px()
            // Clears any GIF Glide may still be loading into this recycled icon so it cannot
            // replace the static reservation image set next.
            Glide.with(context).clear(iv_video_identify)
            iv_video_identify.setImageResource(R.mipmap.community_icon_live_reservation)
            iv_video_identify.visible()

            bindReservationState(item, tv_live_state)


            //开始直播时间
            val date = DateUtils.yMdHmsToDate(item.startTime)
            // A missing or unparseable startTime hides the line; otherwise it is shown in the
            // "MM月dd日 HH:mm" pattern.
            if (date != null) {
                tv_live_begin_time.text = DateUtils.dateToString(date, "MM月dd日 HH:mm")
                tv_live_begin_time.visible()
            } else {
                tv_live_begin_time.gone()
            }
        } else if (TextUtils.equals(item.liveStreamingStatus, "1")) { //直播中
            iv_video_identify.layoutParams.width = 18.dp2px()
            iv_video_identify.layoutParams.height = 18.dp2px()
            //动画图
            Glide.with(context).asGif()
                    .load(R.drawable.community_icon_living)
                    .into(iv_video_identify)

            iv_video_identify.visible()

            tv_live_state.setBackgroundResource(R.drawable.bg_stroke_14radius_e01616)
            tv_live_state.setTextColor(ContextCompat.getColor(context, R.color.color_FFE01616))
            tv_live_state.text = "直播中"
            tv_live_state.visible()

            // Drops a reservation listener left from a previous item bound to this row.
            tv_live_state.setOnClickListener(null)
            tv_live_begin_time.gone()
        } else {
            //不显示
            Glide.with(context).clear(iv_video_identify)
            iv_video_identify.gone()
            tv_live_state.gone()
            tv_live_state.setOnClickListener(null)
            tv_live_begin_time.gone()
        }



        //聘岗挂接数
        if (item.bindingJobsNum != null && item.bindingJobsNum!! > 0 && !TextUtils.isEmpty(item.subTitle)) {
            // Built only when bindingJobsNum is positive and subTitle non-empty: subTitle in one
            // color followed by the job count in another, so subTitle "A" with 3 jobs reads
            // "A等3个职位".
            tv_job_link.text = RichText.compose(
                    RichText.decorate(item.subTitle ?: "")
                            .color(ContextCompat.getColor(context, R.color.color_FFE01616))
                            .asCharsequence(),
                    RichText.decorate("等${item.bindingJobsNum}个职位")
                            .color(ContextCompat.getColor(context, R.color.color_FF666666))
                            .asCharsequence(),
            )
            tv_job_link.visible()
        } else {
            tv_job_link.gone()
        }
    }

}
