/*
 * Binds a list of interview participants for appraisal, one row per InterviewUserInfo. Each row
 * shows the name, a one-character avatar, a colored role badge, an appraise button and a resume
 * icon. The appraise and resume state are not on the item; they are looked up in
 * RoomDataManager.ins maps keyed by item.id. A change sent with PAYLOAD_APPRAISE_STATE refreshes
 * only the appraise button and leaves the rest of the row as it is.
 */
package com.norvozo.app.business.videointerview.appraise

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.entity.InterviewUserInfo
import com.norvozo.app.business.videointerview.manager.RoomDataManager

/**
 * The layout id is -1 because onCreateDefViewHolder inflates the row layout itself.
 */
class AppraiseAdapter(data: MutableList<InterviewUserInfo>?) :
    BaseQuickAdapter<InterviewUserInfo, BaseViewHolder>(-1, data) {

    companion object {
        /**
         * Notify an item with this payload to update only its appraise label instead of rebinding
         * the whole row.
         */
        const val PAYLOAD_APPRAISE_STATE = 100
    }

    private fun getItemView(parent: ViewGroup, @LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(getItemView(parent, R.layout.member_appraise_list_view_interview_item))
    }

    override fun convert(holder: BaseViewHolder, item: InterviewUserInfo) {
        holder as BaseItemHolder
        holder.setData(item)
    }

    /**
     * Only PAYLOAD_APPRAISE_STATE is acted on; any other payload leaves the row unchanged rather
     * than triggering a full convert.
     */
    override fun convert(holder: BaseViewHolder, item: InterviewUserInfo, payloads: List<Any>) {
        payloads.forEach {
            if (it == PAYLOAD_APPRAISE_STATE) {
                (holder as? BaseItemHolder)?.refreshAppraiseState(item)
            }
        }
    }

    /**
     * Views are looked up lazily, once per holder, and then reused across rebinds.
     */
    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        private val grayTextColor = Color.parseColor("#333333")
        private val accentTextColor = Color.parseColor("#026fff")

        private val tvProfile: TextView by lazy {
            getView<TextView>(R.id.tvProfile)
        }
        private val tvName: TextView by lazy {
            getView<TextView>(R.id.tvName)
        }
        private val tvRole: TextView by lazy {
            getView<TextView>(R.id.tvRole)
        }
        private val tvAppraise: TextView by lazy {
            getView<TextView>(R.id.tvAppraise)
        }
        private val ivResume : ImageView by lazy {
            getView<ImageView>(R.id.ivResume)
        }

        /**
         * An evaluation counts as existing only when evaluation_id is above 0; a missing entry or
         * a null id becomes 0, so the button is unselected and reads "评价".
         */
        fun refreshAppraiseState(item: InterviewUserInfo) {
            val appraiseDetailsEntity = RoomDataManager.ins.appraiseList[item.id]
            val evaluationId = appraiseDetailsEntity?.evaluation_id ?: 0
            tvAppraise.isSelected = evaluationId > 0
            if (tvAppraise.isSelected) {
                tvAppraise.text = "修改评价"
            } else {
                tvAppraise.text = "评价"
            }
        }

        @SuppressLint("SetTextI18n")
        fun setData(item: InterviewUserInfo) {
            tvName.text = item.name
            val roomEntity = RoomDataManager.ins.roomEntity
            // Appends "(我)" when the participant's user_id matches the current room user.
            if (roomEntity?.userInfo?.user_id == item.user_id) {
                // 面试者为自己
                tvName.text = "${item.name}(我)"
            }
            // The avatar text is the first character of the name, for example "张三" gives "张"; a
            // null or empty name gives "".
            tvProfile.text =
                if (item.name.isNullOrEmpty()) "" else item.name?.substring(0, 1)
            tvRole.text = item.t_cn
            // Role 2 gets accent text on a blue background, role 3 gray text on a dddddd
            // background, and anything else gray text on an ededed background.
            when (item.t) {
                2 -> {
                    tvRole.setTextColor(accentTextColor)
                    tvRole.setBackgroundResource(R.drawable.bg_round_rect_dbebff_3radius)
                }
                3 -> {
                    tvRole.setTextColor(grayTextColor)
                    tvRole.setBackgroundResource(R.drawable.bg_round_rect_dddddd_3radius)
                }
                else -> {
                    tvRole.setTextColor(grayTextColor)
                    tvRole.setBackgroundResource(R.drawable.bg_round_rect_ededed_3radius)
                }
            }
            refreshAppraiseState(item)

            val resume = RoomDataManager.ins.resumeList[item.id]
            // 是否显示简历按钮
            var showResume = false
            // The icon shows if there is a non-empty resume_url or pull_resume equals 1; a
            // participant with no resume entry keeps it hidden.
            if (!resume?.resume_url.isNullOrEmpty() || (resume?.pull_resume ?: 0) == 1) {
                showResume = true
            }
            ivResume.isGone = !showResume
        }
    }
}
