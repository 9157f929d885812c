/*
 * Fills each interview history row with the room name, invite code, start date, start time and a
 * status label, where the label's text, background drawable and text color all come from the
 * record's type and user_status. The base adapter gets -1 as its layout id, so
 * onCreateDefViewHolder inflates the row itself and wraps it in a BaseItemHolder. convert then
 * hands each bound record to that holder's setData. The companion object holds the drawable ids
 * and parsed colors that every holder shares.
 */
package com.norvozo.app.business.videointerview.history

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.entity.InterviewInfo

class InterviewHistoryAdapter(data: MutableList<InterviewInfo>?) :
    BaseQuickAdapter<InterviewInfo, BaseViewHolder>(-1, data) {
    /**
     * Passing false for attachToRoot leaves the view detached, so the RecyclerView can attach it
     * itself, while the parent still supplies the layout params.
     */
    fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
    }

    /**
     * Every viewType gets the same row layout, because -1 was passed to the base class in place of
     * a real layout id.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(parent.getItemView(R.layout.interview_center_item))
    }

    /**
     * The cast holds for rows made by onCreateDefViewHolder, which only ever creates a
     * BaseItemHolder.
     */
    override fun convert(holder: BaseViewHolder, item: InterviewInfo) {
        (holder as BaseItemHolder).setData(item)
    }


    /**
     * Looks up each TextView once per holder on first use, rather than on every bind.
     */
    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {

        private val titleLazy = lazy { getView<TextView>(R.id.tvTitle) }
        private val inviteCodeLazy = lazy { getView<TextView>(R.id.tvInviteCode) }
        private val dateLazy = lazy { getView<TextView>(R.id.tvDate) }
        private val timeLazy = lazy { getView<TextView>(R.id.tvTime) }
        private val labelLazy = lazy { getView<TextView>(R.id.tvLabel) }

        private val titleView: TextView get() = titleLazy.value
        private val inviteCodeView: TextView get() = inviteCodeLazy.value
        private val dateView: TextView get() = dateLazy.value
        private val timeView: TextView get() = timeLazy.value
        private val labelView: TextView get() = labelLazy.value

        /**
         * The lint warning is suppressed because each label is a fixed literal prefix joined to a
         * field value.
         */
        @SuppressLint("SetTextI18n")
        fun setData(item: InterviewInfo) {
            titleView.text = item.room_name
            inviteCodeView.text = "邀请码：${item.code}"
            dateView.text = "面试日期：${item.start_date}"
            timeView.text = "开始时间：${item.start_time}"
            // Every branch below assigns all three values, so labelStr and labelTextColor are
            // definitely set by the time they are used, and the initial 0 of labelIcon never
            // reaches the view.
            var labelStr: String
            var labelIcon: Int = 0
            var labelTextColor: Int
            // Type 2 adds a separate state at user_status 1, which shows the yellow drawable with
            // orange text. Under any other type, 1 already maps to the blue in-video label and 2
            // or 3 maps to ended. For example, user_status 2 is in-video when type is 2 but ended
            // when type is 1. Any unlisted status, including negative values, falls to the gray
            // else branch.
            if (item.type == 2) {
                when (item.user_status) {
                    0 -> {
                        labelStr = "待面试"
                        labelIcon = redIconRes
                        labelTextColor = redColor
                    }

                    1 -> {
                        labelStr = "等待中"
                        labelIcon = yellowIconRes
                        labelTextColor = orangeColor
                    }

                    2, 3 -> {
                        labelStr = "视频中"
                        labelIcon = blueIconRes
                        labelTextColor = blueColor
                    }

                    4, 5 -> {
                        labelStr = "已结束"
                        labelIcon = grayIconRes
                        labelTextColor = whiteColor
                    }

                    else -> {
                        labelStr = "已取消"
                        labelIcon = grayIconRes
                        labelTextColor = whiteColor
                    }
                }
            } else {
                when (item.user_status) {
                    0 -> {
                        labelStr = "待面试"
                        labelIcon = redIconRes
                        labelTextColor = redColor
                    }

                    1 -> {
                        labelStr = "视频中"
                        labelIcon = blueIconRes
                        labelTextColor = blueColor
                    }

                    2, 3 -> {
                        labelStr = "已结束"
                        labelIcon = grayIconRes
                        labelTextColor = whiteColor
                    }

                    else -> {
                        labelStr = "已取消"
                        labelIcon = grayIconRes
                        labelTextColor = whiteColor
                    }
                }
            }

            // Text, background and color are all reset on every bind, so a recycled holder never
            // keeps the styling of an earlier row.
            labelView.text = labelStr
            labelView.setBackgroundResource(labelIcon)
            labelView.setTextColor(labelTextColor)
        }
    }


    companion object {
        private val redIconRes = R.drawable.interview_status_red
        private val yellowIconRes = R.drawable.interview_status_yellow
        private val blueIconRes = R.drawable.interview_status_blue
        private val grayIconRes = R.drawable.interview_status_gray

        /**
         * Color.parseColor runs once, when the class loads, and would throw
         * IllegalArgumentException on a malformed string.
         */
        private val redColor = Color.parseColor("#dd0000")
        private val orangeColor = Color.parseColor("#ff7100")
        private val blueColor = Color.parseColor("#026fff")
        private val whiteColor = Color.parseColor("#ffffff")
    }
}
