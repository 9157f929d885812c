/*
 * Shows the participants of a video interview room as grid cells. Each cell holds the user's
 * video, microphone level, name initial, record dot and, for one user at a time, a shared actions
 * panel. Room state is read from the `RoomDataManager.ins` singleton: content height, the sets of
 * users with video and audio, volumes and recording ids. Full binds go through `setData`, while
 * partial refreshes arrive as payload constants and are routed to single holder methods. Adding or
 * removing items can change the span size, and when it does every cell gets a resize payload so
 * `cellHeight` is applied again.
 */
package com.norvozo.app.business.videointerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.entity.InterviewUserInfo
import com.norvozo.app.business.videointerview.manager.RoomDataManager
import com.norvozo.app.business.videointerview.offcut.ActionsView
import com.norvozo.app.business.videointerview.offcut.RecordDotView
import com.norvozo.app.business.videointerview.offcut.VoiceBorderView
import com.norvozo.util_base_module.utils.GlobalContext
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tool.common.util.ViewUtils

/**
 * The layout id `-1` is never used for inflation, because `onCreateDefViewHolder` inflates its own
 * layout.
 */
class InterviewAdapter(data: MutableList<InterviewUserInfo>?) :
    BaseQuickAdapter<InterviewUserInfo, BaseViewHolder>(-1, data) {

    /**
     * Fetched on the first full bind in `setData`; until then the remote view calls in
     * `refreshVideoStatus` are skipped through the safe call.
     */
    private var trtcCloud: TRTCCloud? = null
    /**
     * A single panel instance that `updateMoreActions` moves between cells; at most one cell holds
     * it at a time.
     */
    var actionView: ActionsView? = null
    /**
     * Id of the user whose cell should show `actionView`; an empty string means no cell matches.
     */
    var showActionsUserId: String? = null
    /**
     * Remote render views keyed by user id, or `"-1"` when the id is null, so a user keeps the
     * same view across rebinds and recycling.
     */
    private val videoViews = HashMap<String, TXCloudVideoView>()

    /**
     * Half the content height, or a third once `getSpanSize` returns 2; with a content height of
     * 1200 that is 600 or 400.
     */
    private val cellHeight: Int
        get() {
            val base = RoomDataManager.ins.contentHeight / 2
            return if (getSpanSize() == 2) {
                RoomDataManager.ins.contentHeight / 3
            } else base
        }

    override fun getDefItemViewType(position: Int): Int {
        // A null id counts as an empty string, and any id containing "share" is bound as a screen
        // share.
        val userId: String = getItem(position).user_id ?: ""
        val isShareUser: Boolean = userId.contains("share")
        return if (isShareUser) TYPE_SCREEN_SHARE else TYPE_VIDEO
    }

    fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
    }

    /**
     * Linear scan that returns the first matching index, or -1 when no item has that id.
     */
    fun getPosition(userId: String): Int {
        for (i in 0 until data.size) {
            if (data[i].user_id == userId) {
                return i
            }
        }
        return -1
    }

    /**
     * More than 4 items gives 2, 3 or 4 items gives 3, and 0 to 2 items give 6; for example, 5
     * items give 2 and 2 items give 6.
     */
    fun getSpanSize(): Int {
        val count = itemCount
        return if (count > 4) 2 else if (count > 2) 3 else 6
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder {
        // Both view types inflate the same layout and differ only in the holder class.
        val view = parent.getItemView(R.layout.interview_video_item)
        return if (viewType == TYPE_SCREEN_SHARE) {
            ScreenShareHolder(view)
        } else {
            VideoHolder(view)
        }
    }

    fun removeActionsView() {
        // When no item matches the id, nothing is refreshed and `showActionsUserId` is left
        // unchanged.
        val position: Int = getPosition(showActionsUserId ?: "")
        if (position >= 0 && position < itemCount) {
            showActionsUserId = ""
            notifyItemChanged(position, PAYLOAD_MORE_ACTION)
        }
    }

    /**
     * The span size is measured before and after the removal; only when the bucket changes, for
     * example from 5 items to 4, do all cells get `PAYLOAD_CHANGE_SIZE` to pick up the new
     * `cellHeight`.
     */
    override fun removeAt(position: Int) {
        val size = getSpanSize()
        super.removeAt(position)
        val sizeNew = getSpanSize()
        if (size != sizeNew) {
            notifyItemRangeChanged(0, itemCount, PAYLOAD_CHANGE_SIZE)
        }
    }

    /**
     * Same resize check as `removeAt`; going from 2 items to 3 changes the span from 6 to 3 and
     * triggers it.
     */
    override fun addData(data: InterviewUserInfo) {
        val size = getSpanSize()
        super.addData(data)
        val sizeNew = getSpanSize()
        if (size != sizeNew) {
            notifyItemRangeChanged(0, itemCount, PAYLOAD_CHANGE_SIZE)
        }
    }

    override fun addData(newData: Collection<InterviewUserInfo>) {
        val size = getSpanSize()
        super.addData(newData)
        val sizeNew = getSpanSize()
        if (size != sizeNew) {
            notifyItemRangeChanged(0, itemCount, PAYLOAD_CHANGE_SIZE)
        }
    }

    /**
     * The cast holds for both view types, because `ScreenShareHolder` extends `VideoHolder`.
     */
    override fun convert(holder: BaseViewHolder, item: InterviewUserInfo) {
        (holder as VideoHolder).setData(item)
    }

    override fun convert(holder: BaseViewHolder, item: InterviewUserInfo, payloads: List<Any>) {
        val vh = (holder as VideoHolder)
        // Each payload in the list is applied in order, and values not listed here are ignored.
        for (msg in payloads) {
            if (msg == PAYLOAD_VIDEO) {
                vh.refreshVideoStatus(item)
            } else if (msg == PAYLOAD_MICRO) {
                vh.refreshAudioStatus(item)
            } else if (msg == PAYLOAD_CHANGE_SIZE) {
                vh.changeViewSize()
            } else if (msg == PAYLOAD_MORE_ACTION) {
                vh.updateMoreActions(item)
            } else if (msg == PAYLOAD_RECORD_STATE) {
                vh.updateRecordState(item)
            }
        }
    }

    /**
     * One view for the local user, created with the adapter context on first access and moved into
     * whichever cell holds the local user's id.
     */
    val mineVideoView: TXCloudVideoView by lazy {
        TXCloudVideoView(context)
    }

    inner open class VideoHolder(view: View) : BaseViewHolder(view) {
        /**
         * Views are looked up lazily, once per holder.
         */
        private val tvName: TextView by lazy {
            getView<TextView>(R.id.tvName)
        }
        private val videoContainer: FrameLayout by lazy {
            getView<FrameLayout>(R.id.videoContainer)
        }
        private val actionContainer: FrameLayout by lazy {
            getView<FrameLayout>(R.id.actionContainer)
        }
        private val tvProfile: TextView by lazy {
            getView<TextView>(R.id.tvProfile)
        }
        protected val ivOrganize: ImageView by lazy {
            getView<ImageView>(R.id.ivOrganize)
        }
        private val ivMicroBg: ImageView by lazy {
            getView<ImageView>(R.id.ivMicroBg)
        }
        private val ivMicroProgress: ImageView by lazy {
            getView<ImageView>(R.id.ivMicroProgress)
        }
        protected val microContainer: View by lazy {
            getView<View>(R.id.microContainer)
        }
        private val vBorder: VoiceBorderView by lazy {
            getView<VoiceBorderView>(R.id.vBorder)
        }
        private val recordState: RecordDotView by lazy {
            getView<RecordDotView>(R.id.recordState)
        }

        open fun setData(item: InterviewUserInfo) {

            // The size is applied first so a recycled cell takes the height for the current item
            // count.
            changeViewSize()
            if (trtcCloud == null) {
                trtcCloud = TRTCCloud.sharedInstance(GlobalContext.getAppContext())
            }
            tvName.text = item.name
            ivOrganize.visibility = if (item.t == 2) View.VISIBLE else View.GONE
            // Shows the first character of the name, or nothing when the name is null or empty.
            tvProfile.text = if (item.name.isNullOrEmpty()) "" else item.name!!.substring(0, 1)
            refreshVideoStatus(item)
            refreshAudioStatus(item)
            updateMoreActions(item)
            updateRecordState(item)
        }

        open fun refreshVideoStatus(item: InterviewUserInfo) {
            val uid = item.user_id
            val roomData = RoomDataManager.ins
            // There are three cases: the local user gets `mineVideoView`; a remote user listed in
            // `mAllVideoUid` whose `videoFly` is not 1 gets a cached view; any other user gets an
            // empty container.
            if (uid == (roomData.roomEntity?.userInfo?.user_id)) {
                val videoView = mineVideoView
                if (videoContainer.indexOfChild(videoView) == -1) {
                    ViewUtils.removeViewFormParent(videoView)
                    videoContainer.addView(videoView)
                }
            } else if (roomData.mAllVideoUid.contains(item.user_id) && item.videoFly != 1) {
                // A recycled cell may still hold another user's view; a child tagged with a
                // different id, or one that is not a `TXCloudVideoView`, has a tag that differs
                // from the id, so the container is cleared.
                if (videoContainer.childCount > 0) {
                    val child = videoContainer.getChildAt(0)
                    val videoView = child as? TXCloudVideoView
                    val userId = videoView?.getTag(R.id.v_interview_uid)
                    if (userId != item.user_id) {
                        videoContainer.removeAllViews()
                    }
                }
                var videoView: TXCloudVideoView? = null
                if (videoContainer.childCount == 0) {
                    videoView = videoViews[item.user_id]
                    if (videoView == null) {
                        videoView = TXCloudVideoView(context)
                        videoView.setTag(R.id.v_interview_uid, item.user_id ?: "-1")
                        videoViews[item.user_id ?: "-1"] = videoView
                    }
                    // A cached view can still be attached to another cell, and Android's `addView`
                    // throws when a child already has a parent, so it is detached first.
                    ViewUtils.removeViewFormParent(videoView)
                    videoContainer.addView(videoView)
                } else {
                    videoView = videoContainer.getChildAt(0) as? TXCloudVideoView
                }
                // Remote rendering is restarted on every video refresh, even when the view was
                // already in place.
                trtcCloud?.startRemoteView(
                    item.user_id,
                    1,
                    videoView
                )
                // Share ids get FIT mode and all others get FILL, as decided by `getRenderParam`.
                trtcCloud?.setRemoteRenderParams(
                    item.user_id,
                    1,
                    getRenderParam(uid)
                )
            } else {
                if (videoContainer.childCount > 0) {
                    videoContainer.removeAllViews()
                }
            }
        }

        open fun refreshAudioStatus(item: InterviewUserInfo) {
            // The level resets to 0 first, so a muted user or one with no volume entry shows an
            // empty meter.
            ivMicroProgress.setImageLevel(0)
            var stopBlink = true
            val roomData = RoomDataManager.ins
            if (roomData.mAllAudioUid.contains(item.user_id)) {
                ivMicroBg.setImageResource(R.drawable.micro_white_open)
                if (roomData.mAllVolumes.containsKey(item.user_id)) {
                    val level = roomData.mAllVolumes[item.user_id] ?: 0
                    // The volume is mapped onto the drawable level: level 20 gives 20*50+5000 =
                    // 6000 and also blinks the border, while level 15 gives 5750 without blinking.
                    val arg = level * 50 + 5000
                    ivMicroProgress.setImageLevel(arg)
                    if (level > 15) {
                        vBorder.startBlink()
                        stopBlink = false
                    }
                }
            } else {
                ivMicroBg.setImageResource(R.drawable.micro_white_close)
            }
            // The blink is cancelled when the user is muted, has no volume entry or is at level 15
            // or below.
            if (stopBlink) {
                vBorder.cancelBlink()
            }
        }

        open fun changeViewSize() {
            // The height is only set when layout params exist; no layout pass is requested here.
            itemView.layoutParams?.height = cellHeight
        }


        open fun updateMoreActions(item: InterviewUserInfo) {
            val show = showActionsUserId == item.user_id
            // The container is always cleared, so a cell that no longer matches
            // `showActionsUserId` loses the panel.
            if (actionContainer.childCount > 0) {
                actionContainer.removeAllViews()
            }
            if (show) {
                actionView?.apply {
                    currentUser = item
                    // Copies the dot's current selection, which `updateRecordState` sets.
                    this.recording = recordState.isSelected
                    ViewUtils.removeViewFormParent(this)
                    actionContainer.addView(this)
                }
            }
        }

        open fun updateRecordState(item: InterviewUserInfo) {
            val roomData = RoomDataManager.ins
            // The dot is only visible when the local user's `t` is 2, and it is selected when this
            // item's id is in `recordUIDs`.
            if (roomData.roomEntity?.userInfo?.t == 2) {
                recordState.visibility = View.VISIBLE
                recordState.isSelected = roomData.recordUIDs.contains(item.user_id)
            } else {
                recordState.visibility = View.GONE
            }
        }
    }

    /**
     * Screen share cells hide the organizer icon and microphone, and skip all audio updates, so
     * their border never blinks.
     */
    inner class ScreenShareHolder(view: View) : VideoHolder(view) {

        override fun setData(item: InterviewUserInfo) {
            super.setData(item)
            ivOrganize.visibility = View.GONE
            microContainer.visibility = View.GONE
        }

        override fun refreshAudioStatus(item: InterviewUserInfo) {
            // screen share items show no microphone state
        }
    }

    companion object {
        private const val TYPE_VIDEO = 1
        private const val TYPE_SCREEN_SHARE = 2
        const val PAYLOAD_VIDEO = 100
        const val PAYLOAD_MICRO = 101
        const val PAYLOAD_CHANGE_SIZE = 102
        const val PAYLOAD_MORE_ACTION = 103
        const val PAYLOAD_RECORD_STATE = 104
        /**
         * Any id containing "share" renders with FIT and the rest with FILL; a null id gives FILL.
         */
        fun getRenderParam(userId: String?): TRTCCloudDef.TRTCRenderParams {
            val shareMode = if (userId?.contains("share") == true)
                TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT else TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL
            val params: TRTCCloudDef.TRTCRenderParams = TRTCCloudDef.TRTCRenderParams()
            params.fillMode = shareMode// 设置视频画面填充模式

            return params
        }
    }
}
