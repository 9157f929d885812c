/*
 * Binds a list of interview participants into rows whose layout is picked by the adapter's type
 * when each view holder is created. Every row shares a base holder that fills the name, avatar
 * initial and role badge. Wait and finish rows add a selection toggle backed by the adapter-wide
 * selectedUid set, and interviewing rows add microphone, camera and kick-out controls. Partial
 * refreshes pass PAYLOAD_SELECT or PAYLOAD_FACILITY so that only the selection or device state is
 * redrawn. Holders that already exist keep the layout they were created with, so set type before
 * rows are created.
 */
package com.norvozo.app.business.videointerview.membermanage

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.entity.InterviewUserInfo
import com.norvozo.app.business.videointerview.manager.RoomDataManager
import com.norvozo.util_base_module.utils.GlobalContext

/**
 * The base layout id is -1 because onCreateDefViewHolder inflates its own layout for every row.
 */
class MembersAdapter(datas: MutableList<InterviewUserInfo>?) :
    BaseQuickAdapter<InterviewUserInfo, BaseViewHolder>(-1, datas) {

    companion object {
        const val PAYLOAD_SELECT = 100
        const val PAYLOAD_FACILITY = 101
    }

    /**
     * Read only in onCreateDefViewHolder, so changing it affects only holders created afterwards.
     */
    var type = 0
    /**
     * Holds the chosen user ids for the wait and finish lists. Binding a row whose user is offline
     * removes that id, so the set is pruned only for rows that have actually been bound.
     */
    val selectedUid = HashSet<String>()

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // 2: waiting list, 3: finished list, anything else: interviewing list
        return when (type) {
            2 -> WaitHolder(
                parent.getItemView(
                    R.layout.member_list_view_wait_item
                )
            )
            3 -> FinishHolder(
                parent.getItemView(
                    R.layout.member_list_view_finish_item
                )
            )
            else -> InterviewHolder(
                parent.getItemView(
                    R.layout.member_list_view_interview_item
                )
            )
        }
    }

    fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View =
        LayoutInflater.from(this.context).inflate(layoutResId, this, false)

    /**
     * Every holder this adapter creates extends BaseItemHolder, so this cast holds for all rows.
     */
    override fun convert(holder: BaseViewHolder, item: InterviewUserInfo) {
        (holder as BaseItemHolder).setData(item)
    }

    /**
     * Payloads that don't match the holder are skipped by the safe casts. For example,
     * PAYLOAD_FACILITY on a WaitHolder does nothing, and unknown payload values are ignored.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: InterviewUserInfo,
        payloads: List<Any>
    ) {
        for (payload in payloads) {
            when (payload) {
                PAYLOAD_SELECT -> {
                    (holder as? WaitHolder)?.refreshSelectStatus(item)
                    (holder as? FinishHolder)?.refreshSelectStatus(item)
                }
                PAYLOAD_FACILITY -> {
                    (holder as? InterviewHolder)?.refreshFacilityStatus(item)
                }
            }
        }

    }

    inner class WaitHolder(view: View) : BaseItemHolder(view) {
        private val ivSelect by lazy { getView<ImageView>(R.id.ivSelect) }
        private val tvOnline by lazy { getView<TextView>(R.id.tv_online) }
        override fun setData(item: InterviewUserInfo) {
            super.setData(item)
            refreshSelectStatus(item)
        }

        fun refreshSelectStatus(item: InterviewUserInfo) {
            // Selection is allowed only when wait_online is 1. Any other value, such as 0,
            // disables the toggle.
            ivSelect.isEnabled = item.wait_online == 1

            // The online label's selected state mirrors the toggle's enabled state, and its text
            // switches between two fixed labels.
            tvOnline.isSelected = ivSelect.isEnabled
            if (tvOnline.isSelected) {
                tvOnline.text = "在线"
            } else {
                tvOnline.text = "离线"
            }

            if (ivSelect.isEnabled) {
                ivSelect.isSelected = selectedUid.contains(item.user_id)
            } else {
                ivSelect.isSelected = false
                selectedUid.remove(item.user_id)
            }
        }
    }

    inner class FinishHolder(view: View) : BaseItemHolder(view) {

        private val ivSelect by lazy { getView<ImageView>(R.id.ivSelect) }

        override fun setData(item: InterviewUserInfo) {
            super.setData(item)
            refreshSelectStatus(item)
        }

        fun refreshSelectStatus(item: InterviewUserInfo) {
            // Uses the same wait_online rule as WaitHolder but has no online label.
            ivSelect.isEnabled = item.wait_online == 1
            if (ivSelect.isEnabled) {
                ivSelect.isSelected = selectedUid.contains(item.user_id)
            } else {
                ivSelect.isSelected = false
                selectedUid.remove(item.user_id)
            }
        }
    }

    inner class InterviewHolder(view: View) : BaseItemHolder(view) {
        private val tvMicro by lazy { getView<TextView>(R.id.tvMicro) }
        private val tvCamera by lazy { getView<TextView>(R.id.tvCamera) }
        private val tvKickOut by lazy { getView<TextView>(R.id.tvKickOut) }

        override fun setData(item: InterviewUserInfo) {
            super.setData(item)
            // When hidden is 1, all three controls are hidden. Otherwise microphone and camera are
            // shown, and kick-out appears only when t is 1.
            if (item.hidden == 1) {
                tvMicro.visibility = View.GONE
                tvCamera.visibility = View.GONE
                tvKickOut.visibility = View.GONE
            } else {
                tvMicro.visibility = View.VISIBLE
                tvCamera.visibility = View.VISIBLE
                tvKickOut.visibility = if (item.t == 1) View.VISIBLE else View.GONE
            }
            refreshFacilityStatus(item)
        }

        fun refreshFacilityStatus(item: InterviewUserInfo) {
            // speak_status 1 forces the microphone open and 2 forces it closed. Any other value
            // falls back to the room's audio set; for example, status 0 with the id present shows
            // it open.
            when (item.speak_status) {
                1 -> applyFacilityState(tvMicro, true)
                2 -> applyFacilityState(tvMicro, false)
                else -> applyFacilityState(
                    tvMicro,
                    RoomDataManager.ins.mAllAudioUid.contains(item.user_id)
                )
            }
            // Same rule for the camera, with the fallback checking the room's video set.
            when (item.video_status) {
                1 -> applyFacilityState(tvCamera, true)
                2 -> applyFacilityState(tvCamera, false)
                else -> applyFacilityState(
                    tvCamera,
                    RoomDataManager.ins.mAllVideoUid.contains(item.user_id)
                )
            }
        }

        /**
         * Sets the selected state and the matching icon text. A view that is neither the
         * microphone nor the camera would get only the selected state.
         */
        private fun applyFacilityState(view: TextView, open: Boolean) {
            view.isSelected = open
            if (view.id == R.id.tvMicro) {
                view.text =
                    GlobalContext.getString(if (open) R.string.icons_mic_open else R.string.icons_mic_close)
            } else if (view.id == R.id.tvCamera) {
                view.text =
                    GlobalContext.getString(if (open) R.string.icons_camera_open else R.string.icons_camera_close)
            }
        }
    }

    open inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        /**
         * Parsed once per holder rather than on each bind.
         */
        private val defaultTextColor = Color.parseColor("#333333")
        private val highlightColor = Color.parseColor("#026fff")

        private val tvProfile by lazy { getView<TextView>(R.id.tvProfile) }
        private val tvName by lazy { getView<TextView>(R.id.tvName) }
        private val tvRole by lazy { getView<TextView>(R.id.tvRole) }

        @SuppressLint("SetTextI18n")
        open fun setData(item: InterviewUserInfo) {
            tvName.text = item.name
            // Appends a marker to the name when the row is the local user of the current room.
            if (RoomDataManager.ins.roomEntity?.userInfo?.user_id == item.user_id) tvName.text =
                "${item.name}(我)"
            // The avatar shows the first character of the name, or stays empty when the name is
            // null or empty.
            tvProfile.text = if (item.name.isNullOrEmpty()) "" else item.name!!.substring(0, 1)
            tvRole.text = item.t_cn
            // Role 2 gets the highlight color and its own background, role 3 its own background,
            // and any other value a third background, both with the default color.
            when (item.t) {
                2 -> {
                    tvRole.setTextColor(highlightColor)
                    tvRole.setBackgroundResource(R.drawable.bg_round_rect_dbebff_3radius)
                }
                3 -> {
                    tvRole.setTextColor(defaultTextColor)
                    tvRole.setBackgroundResource(R.drawable.bg_round_rect_dddddd_3radius)
                }
                else -> {
                    tvRole.setTextColor(defaultTextColor)
                    tvRole.setBackgroundResource(R.drawable.bg_round_rect_ededed_3radius)
                }
            }
        }
    }
}
