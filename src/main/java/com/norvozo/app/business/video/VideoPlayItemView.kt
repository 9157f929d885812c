/*
 * Renders one entry of a vertical video feed and passes its user actions to a presenter. setData
 * stores the list item, asks the presenter for the poster's personal info, and fills the counters,
 * caption, scope badge and link label. bindVideo then moves a shared VideoView into this item's
 * container, and startVideo, pauseVideo and stopVideo drive that player. The presenter reports
 * back through the IVideoPlayView callbacks, and the like, collect and follow results first check
 * that they match the current itemEntity before changing anything. resetView clears all per-item
 * state so the view can be reused for another entry.
 */
package com.norvozo.app.business.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import com.easemob.chatuidemo.activity.ChatActivity
import com.norvozo.app.R
import com.norvozo.app.activitys.HomeEventPlanActivity
import com.norvozo.app.activitys.JobPageActivity
import com.norvozo.app.base.tools.BuildUtils
import com.norvozo.app.beans.PersonalPageBean
import com.norvozo.app.beans.ShareBean
import com.norvozo.app.beans.VideoResultBean
import com.norvozo.app.business.video.comment.VideoCommentDialog
import com.norvozo.app.business.video.contract.IVideoPlayPresenter
import com.norvozo.app.business.video.contract.IVideoPlayView
import com.norvozo.app.business.video.contract.presenter.VideoPlayPresenter
import com.tool.common.util.ViewUtils
import com.norvozo.app.share.CommonShare
import com.norvozo.app.user.home.UserHomeActivity
import com.norvozo.app.utils.AppUtils
import com.norvozo.app.utils.ImageLoader
import com.norvozo.app.utils.ShareUtils
import com.norvozo.app.utils.ToastUtils2
import com.norvozo.ui_base_module.view.expandview.ExpandableTextView
import com.norvozo.app.widget.ProgressImageView
import com.tool.common.ui.base.CommonBaseFrameLayout
import com.tool.common.util.ActivityStarter
import com.tool.common.util.AppContext
import com.tool.common.util.ClickUtils
import com.tool.common.util.optional.Callback

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import xyz.doikki.videoplayer.player.VideoView

/**
 * 视频播放列表中的单个条目视图：负责视频播放、进度控制以及点赞、评论、收藏、分享等交互。
 */
class VideoPlayItemView : CommonBaseFrameLayout, SeekBar.OnSeekBarChangeListener,
    IVideoPlayView {
    private val backgroundImage: ImageView
    private val nameText: TextView
    private val scopeText: TextView
    private val linkPageText: TextView
    private val chatText: TextView
    private val infoText: ExpandableTextView
    private val videoContainer: FrameLayout
    private val loadingView: ProgressImageView
    private val playButton: ImageView
    private val seekBar: SeekBar
    private val headerContainer: View
    private val headerImage: ImageView
    private val followText: TextView
    private val likeContainer: View
    private val likeImage: ImageView
    private val likeText: TextView
    private val commentContainer: View
    private val commentImage: ImageView
    private val commentText: TextView
    private val collectContainer: View
    private val collectImage: ImageView
    private val collectText: TextView
    private val shareContainer: View
    /**
     * Set by setController. updateProgress and onStopTrackingTouch dereference it with !!, so it
     * has to be set before progress updates or seek gestures reach this view.
     */
    private var controller: xyz.doikki.videoplayer.controller.ControlWrapper? =
        null
    /**
     * The current feed entry. It is null before setData and after resetView, and most click
     * handlers return early in that case. The like and collect callbacks change its flags and
     * counts in place.
     */
    var itemEntity: VideoResultBean.DataDTO.ListDTO? = null
    private var videoView: VideoView? = null
    /**
     * Filled by bindPersonalInfo. toggleFollow does nothing while it is null, and openChat then
     * passes null extras.
     */
    private var personalInfo: PersonalPageBean? = null
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch, so updateProgress does not move
     * the thumb while the user drags it.
     */
    private var isSeeking = false

    private val presenter: IVideoPlayPresenter
    /**
     * Built on the first open and kept until resetView, so it stays bound to the itemEntity that
     * was current at that first open.
     */
    private var commentDialog: VideoCommentDialog? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Assumes the layout is already inflated when this block runs, because every non-null field is
     * read with findViewById here. It then creates the presenter with this view as its callback
     * target and wires all the click handlers.
     */
    init {
        backgroundImage = findViewById(R.id.iv_background)
        nameText = findViewById(R.id.tvName)
        scopeText = findViewById<TextView>(R.id.tv_open_scope).apply {
            // The icon font lets the glyph strings that updateOpenScope puts before the label text
            // draw as icons.
            typeface = IconFont.instance.getTypeface()
        }
        linkPageText = findViewById(R.id.tv_link_page)
        chatText = findViewById(R.id.tv_to_chat)
        infoText = findViewById(R.id.tv_info)
        videoContainer = findViewById(R.id.video_container)
        loadingView = findViewById(R.id.loading_view)
        playButton = findViewById(R.id.play_btn)
        seekBar = findViewById(R.id.seekBar)
        headerContainer = findViewById(R.id.header_container)
        headerImage = findViewById(R.id.iv_video_header)
        followText = findViewById(R.id.tv_follow)
        likeContainer = findViewById(R.id.like_container)
        likeImage = findViewById(R.id.iv_video_like)
        likeText = findViewById(R.id.tv_video_like)
        commentContainer = findViewById(R.id.comment_container)
        commentImage = findViewById(R.id.iv_video_comment)
        commentText = findViewById(R.id.tv_video_comment)
        collectContainer = findViewById(R.id.collect_container)
        collectImage = findViewById(R.id.iv_video_collect)
        collectText = findViewById(R.id.tv_video_collect)
        shareContainer = findViewById(R.id.share_container)
        presenter = VideoPlayPresenter(this)

        seekBar.setOnSeekBarChangeListener(this)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            //判断sdk版本不高于5.1
            seekBar.layoutParams.height = LayoutParams.WRAP_CONTENT
        }
        loadingView.setColor(Color.WHITE)
        // A tap on the video area switches between paused and resumed; see togglePlayState.
        videoContainer.setOnClickListener { v: View -> togglePlayState(v) }
        chatText.setOnClickListener { v: View -> openChat(v) }
        linkPageText.setOnClickListener { v: View -> openRecruitPage(v) }
        headerContainer.setOnClickListener { v: View -> openUserHome() }
        followText.setOnClickListener { v: View -> toggleFollow(v) }
        likeContainer.setOnClickListener { v: View -> toggleLike(v) }
        commentContainer.setOnClickListener { v: View -> showCommentDialog(v) }
        collectContainer.setOnClickListener { v: View -> toggleCollect(v) }
        shareContainer.setOnClickListener { v: View -> shareVideo(v) }
        initInfoText()
    }

    companion object {
        init {
            // 预先计算屏幕尺寸
            AppUtils.getScreenWidth(AppContext.getContext())
            AppUtils.getScreenHeight(AppContext.getContext())
        }
    }

    /**
     * The play button doubles as the paused marker. If it is showing, stopVideo hides it and
     * resumes the player; otherwise it is shown and the player is paused. ClickUtils.isFastClick
     * drops rapid repeated taps.
     */
    private fun togglePlayState(v: View) {
        if (ClickUtils.isFastClick(v)) {
            return
        }
        if (playButton.visibility == View.VISIBLE) {
            stopVideo()
        } else {
            playButton.visibility = View.VISIBLE
            pauseVideo()
        }
    }

    /**
     * The caption width is the screen width minus 24dp. The caption collapses to two lines and has
     * expand and collapse suffixes, with the collapse suffix on its own line. The expand suffix is
     * semi-transparent white and the collapse suffix is opaque white.
     */
    private fun initInfoText() {
        infoText.initWidth(AppUtils.getScreenWidth(AppContext.getContext()) - AppUtils.dp2px(AppContext.getContext(), 24f))
        infoText.maxLines = 2
        infoText.setOpenSuffix("展开全文")
        infoText.setCloseSuffix("  收起")
        infoText.setCloseInNewLine(true)
        infoText.setOpenSuffixColor(Color.parseColor("#99ffffff"))
        infoText.setCloseSuffixColor(Color.parseColor("#ffffffff"))
    }

    @SuppressLint("SetTextI18n")
    private fun updateLinkText() {
        val currentItem = itemEntity ?: return
        var linkTip: CharSequence = ""
        when (currentItem.sendUserType) {
            1 -> linkTip = "查看招聘信息 >"
            2 -> linkTip = "查看Ta的技能/服务 >"
            3, 4 -> linkTip = "查看Ta的简历 >"
            else -> {}
        }
        val hideLink =
            linkTip.isEmpty() || currentItem.recruitInfo == null || currentItem.recruitInfo!!.isEmpty()
        linkPageText.visibility = if (hideLink) View.GONE else View.VISIBLE
        linkPageText.text = linkTip
    }

    /**
     * Opens chat with the poster's phone as userId and the nickname and photo from personalInfo.
     * If personalInfo has not arrived yet, these extras are null. The chat button only becomes
     * visible once bindPersonalInfo sees a non-empty phone.
     */
    private fun openChat(v: View) {
        if (ClickUtils.isFastClick(v)) {
            return
        }
        val currentItem = itemEntity ?: return
        val intent = Intent(context, ChatActivity::class.java)
        intent.putExtra("userId", personalInfo?.phone)
        intent.putExtra("memberid", currentItem.memberId)
        intent.putExtra("nickname", personalInfo?.nickname)
        intent.putExtra("photoUrl", personalInfo?.memPhoto)
        ActivityStarter.start(context, intent)
    }

    /**
     * Requests the opposite of the current state: isLoginLCollect 1 sends false, and any other
     * value sends true. The label changes only when onCollectChanged reports success.
     */
    private fun toggleCollect(v: View) {
        if (ClickUtils.isFastClick(v)) {
            return
        }
        val currentItem = itemEntity ?: return
        presenter.collect(currentItem.isLoginLCollect != 1, currentItem.positionId)
    }

    /**
     * The dialog is built with whatever itemEntity is current at its first open. Each dismiss
     * redraws the comment label from itemEntity.commentNum.
     */
    private fun showCommentDialog(v: View) {
        if (ClickUtils.isFastClick(v)) {
            return
        }

        if (commentDialog == null) {
            commentDialog = VideoCommentDialog(context).apply {
                setVideoData(itemEntity)
                setOnDismissListener { setNum(commentText) }
            }
        }

        commentDialog!!.show()
    }

    /**
     * isFollowed is true when the poster is not followed yet (isCollect is not "1"), so the
     * presenter is asked to follow. Otherwise it is asked to unfollow. Nothing happens until
     * personalInfo is loaded.
     */
    private fun toggleFollow(v: View) {
        if (ClickUtils.isFastClick(v)) {
            return
        }

        personalInfo?.let {
            val isFollowed = it.isCollect != "1"
            presenter.follow(isFollowed, itemEntity?.memberId)
        }
    }
    private fun toggleLike(v: View) {
        if (ClickUtils.isFastClick(v)) {
            return
        }
        val currentItem = itemEntity ?: return
        presenter.like(currentItem.isLoginLike != 1, currentItem.positionId)
    }

    /**
     * recruitInfo is parsed as JSON, and a null or malformed string shows the failure toast. Type
     * 1 opens a URL field chosen by pageType in the web screen. Type 2 opens the job page by id.
     * Types 3 and 4 ask the presenter for a URL, and the answer arrives through openUrl.
     */
    private fun openRecruitPage(v: View) {
        if (ClickUtils.isFastClick(v)) return
        val currentItem = itemEntity ?: return
        val recruitInfo = try {
            JSONObject(currentItem.recruitInfo ?: "")
        } catch (e: JSONException) {
            null
        }
        if (recruitInfo == null) {
            ToastUtils2.makeText(context, "查询失败", Toast.LENGTH_SHORT).show()
            return
        }
        when (currentItem.sendUserType) {
            1 -> {
                // For example, pageType 3 reads campus_jobs_url. When the chosen field is missing
                // or empty, the failure toast is shown instead of opening a page.
                val key = when (currentItem.pageType) {
                    1 -> "detail_url"
                    2 -> "company_url"
                    3 -> "campus_jobs_url"
                    4 -> "social_jobs_url"
                    5 -> "senior_url"
                    6 -> "internship_url"
                    else -> ""
                }
                val url = recruitInfo.optString(key)
                if (url.isNullOrEmpty()) {
                    ToastUtils2.makeText(context, "查询失败", Toast.LENGTH_SHORT).show()
                    return
                }
                HomeEventPlanActivity.startWithUrl(context, url)
            }

            2 -> {
                val intent = Intent(context, JobPageActivity::class.java)
                intent.putExtra("id", recruitInfo.getString("id"))
                intent.putExtra("type", "1")
                ActivityStarter.start(context, intent)
            }

            3, 4 -> {
                presenter.queryLinkUrl(
                    recruitInfo.getString("id"),
                    currentItem.sendUserId,
                    recruitInfo.getString("type")
                )
            }
        }
    }

    private fun openUserHome() {
        val currentItem = itemEntity ?: return
        UserHomeActivity.start(context, currentItem.memberId)
    }

    /**
     * Updates each passed label by its view id, and labels with other ids are ignored. A positive
     * count is formatted by CountFormatter, while zero or a missing item shows the action word;
     * for example, likeNum 0 shows the word rather than "0". The like and collect labels also set
     * their container's selected state from the item's flags.
     */
    private fun setNum(vararg tvs: TextView) {
        tvs.forEach { tv ->
            when (tv.id) {
                R.id.tv_video_like -> {
                    val likeCount = itemEntity?.likeNum ?: 0
                    tv.text = if (likeCount > 0) CountFormatter.format(likeCount) else "点赞"
                    likeContainer.isSelected = itemEntity?.isLoginLike == 1
                }

                R.id.tv_video_comment -> {
                    val likeCount = itemEntity?.commentNum ?: 0
                    tv.text = if (likeCount > 0) CountFormatter.format(likeCount) else "评论"
                }

                R.id.tv_video_collect -> {
                    val likeCount = itemEntity?.collectNum ?: 0
                    tv.text = if (likeCount > 0) CountFormatter.format(likeCount) else "收藏"
                    collectContainer.isSelected = itemEntity?.isLoginLCollect == 1
                }
            }
        }
    }

    /**
     * The VideoView is shared between items: it is detached from its current parent, released,
     * given this item's URL and added here. daoLianUrl wins over videoUrl when it is non-empty.
     * Nothing happens if itemEntity is not set, so setData has to run first. Playback does not
     * start until startVideo.
     */
    fun bindVideo(view: VideoView?) {
        val currentItem = itemEntity ?: return
        if (view == null) return
        videoView = view
        ViewUtils.removeViewFormParent(view)
        view.release()
        val url = if (currentItem.daoLianUrl.isNullOrEmpty()) {
            currentItem.videoUrl
        } else {
            currentItem.daoLianUrl
        }
        view.setUrl(url)
        videoContainer.removeAllViews()
        videoContainer.visibility = View.VISIBLE
        videoContainer.addView(view)
    }

    fun pauseVideo() {
        videoView?.pause()
    }

    /**
     * Detaches the player and drops this item's reference without releasing it. The next bindVideo
     * does the release.
     */
    fun releaseVideo() {
        videoContainer.removeAllViews()
        videoContainer.visibility = View.GONE
        videoView = null
    }

    /**
     * Returns the view to a blank state for reuse. It hides the overlays, zeroes both progress
     * values and resets the presenter. It also clears the item, the personal info and the comment
     * dialog, so none of them carry over to the next setData.
     */
    fun resetView() {
        videoContainer.visibility = View.GONE
        loadingView.visibility = View.GONE
        loadingView.stopSpinner()
        playButton.visibility = View.GONE
        seekBar.progress = 0
        seekBar.secondaryProgress = 0
        followText.visibility = View.GONE
        chatText.visibility = View.GONE
        linkPageText.visibility = View.GONE
        scopeText.visibility = View.GONE
        presenter.reset()
        itemEntity = null
        personalInfo = null
        commentDialog = null
    }

    /**
     * Hides the play button and calls resume on the player; togglePlayState uses this to leave the
     * paused state.
     */
    fun stopVideo() {
        playButton.visibility = View.GONE
        videoView?.resume()
    }

    /**
     * openScope 1 shows the lock icon with a private label, and 2 shows the company icon with a
     * visible-to-applied-units label. Any other value, and any scope left over from a previous
     * item, hides the badge.
     */
    @SuppressLint("SetTextI18n")
    fun updateOpenScope() {
        val item = itemEntity ?: return
        val scope = item.openScope
        if (scope == 1 || scope == 2) {
            scopeText.visibility = View.VISIBLE
            if (scope == 1) {
                scopeText.text = AppContext.getString(R.string.icons_lock) + "  仅自己可见"
            } else {
                scopeText.text = AppContext.getString(R.string.icons_company) + "  仅投递过的单位可见"
            }
        } else {
            scopeText.visibility = View.GONE
        }
    }

    fun startVideo() {
        playButton.visibility = View.GONE
        videoView?.start()
    }

    /**
     * Builds the share data from the current item with share type "1000", and the URL points to
     * another host in the test environment. The click action reports a share count to the
     * presenter. The in-app share path packs the content and an event object into JSON and sends
     * them through ShareUtils on the default EventBus.
     */
    fun shareVideo(v: View) {
        if (ClickUtils.isFastClick(v)) {
            return
        }
        val dialog = CommonShare()
        val shareBean = ShareBean()
        shareBean.shareType = "1000"
        shareBean.shareTitle = itemEntity?.videoTitle
        shareBean.shareDesc = itemEntity?.videoDetails
        shareBean.shareUrl = "https://m.video-share.example/video?id=${itemEntity?.positionId}"
        if (BuildUtils.DebugSwitch.isTestEnv()) {
            shareBean.shareUrl = "http://m.video-test.example/video?id=${itemEntity?.positionId}"
        }
        shareBean.shareImg = itemEntity?.coverUrl
        dialog.setClickAction(object : Callback {
            override fun call() {
                presenter.addShareCount(itemEntity?.positionId)
            }
        })
        dialog.setOnShareClickListener(object : CommonShare.OnShareClickListener {
            override fun onGPShare(bean: ShareBean?) {
                try {
                    val json = JSONObject()
                    json.put("shareDetail", bean?.shareDesc)
                    json.put("shareImage", bean?.shareImg)
                    json.put("shareTitlt", bean?.shareTitle)
                    json.put("shareUrl", bean?.bangShareUrl)

                    val shareEvent = JSONObject()
                    shareEvent.put("shareType", "1000")
                    shareEvent.put("nikeName", itemEntity?.sendUserName)
                    shareEvent.put("MemberId", itemEntity?.memberId)
                    shareEvent.put("videoId", itemEntity?.positionId)
                    json.put("key_shareEvent", shareEvent)

                    ShareUtils.sendShareMessage(context, bean?.shareTitle, json, EventBus.getDefault())
                } catch (e: Exception) {
                }
            }

            override fun onSuccess() {
                ToastUtils2.show(AppContext.getString(R.string.share_success))
            }
        })
        dialog.showShareDialog(shareBean, context)
    }

    /**
     * Only codes 3, 5 and 1 are handled, and the rest are ignored. Code 3 hides the play button
     * and spinner and restarts progress polling. Code 5 zeroes both seek bar values. Code 1 shows
     * the loader and spins it.
     */
    override fun onPlayStateChanged(t: Int) {
        when (t) {
            3 -> {
                playButton.visibility = View.GONE
                loadingView.visibility = View.GONE
                loadingView.stopSpinner()
                controller?.startProgress()
            }

            5 -> {
                seekBar.progress = 0
                seekBar.secondaryProgress = 0
            }

            1 -> {
                loadingView.visibility = View.VISIBLE
                loadingView.startSpinner()
            }
        }
    }

    /**
     * The follow button shows unless isCollect is "1", and the chat button shows only with a
     * non-empty phone. A null argument clears personalInfo but leaves both buttons as they were.
     */
    override fun bindPersonalInfo(data: PersonalPageBean?) {
        personalInfo = data
        personalInfo?.let {
            followText.visibility = if ("1" == it.isCollect) View.GONE else View.VISIBLE
            chatText.visibility = if (it.phone.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun setController(mediaController: xyz.doikki.videoplayer.controller.ControlWrapper) {
        controller = mediaController
    }

    /**
     * Maps the position into seek bar units: with max 1000, duration 200000 and position 50000,
     * the progress is 250. A zero or negative duration disables the bar. The buffered percent is
     * multiplied by 10, so 40 gives 400. Any value of 95 or more fills the bar to max.
     */
    override fun updateProgress(duration: Int, position: Int) {
        if (isSeeking) return
        if (duration > 0) {
            seekBar.isEnabled = true
            val pos = position * 1.0 / duration * seekBar.max
            seekBar.progress = pos.toInt()
        } else {
            seekBar.isEnabled = false
        }
        val percent = controller!!.bufferedPercentage
        if (percent >= 95) { //解决缓冲进度不能100%问题
            seekBar.secondaryProgress = seekBar.max
        } else {
            seekBar.secondaryProgress = percent * 10
        }
    }

    /**
     * Failures and results for a different memberId are ignored, so a late answer for an earlier
     * item leaves this one alone. On success it updates the follow button and shows a toast. It
     * also writes the new state into personalInfo.isCollect, so the next toggleFollow sends the
     * opposite request.
     */
    override fun onFollowChanged(isFollow: Boolean, success: Boolean, memberId: String) {
        if (!success) return
        if (itemEntity?.memberId != memberId) return
        followText.visibility = if (isFollow) View.GONE else View.VISIBLE
        ToastUtils2.makeText(AppContext.getContext(), if (isFollow) "已关注" else "已取消关注", Toast.LENGTH_SHORT).show()
        personalInfo?.isCollect = if (isFollow) "1" else "0"
    }

    /**
     * The result of queryLinkUrl. An empty URL shows msg, or the default failure text when msg is
     * null.
     */
    override fun openUrl(url: String?, msg: String?) {
        if (url.isNullOrEmpty()) {
            ToastUtils2.makeText(context, msg ?: "查询失败", Toast.LENGTH_SHORT).show()
        } else {
            HomeEventPlanActivity.startWithUrl(context, url)
        }
    }

    /**
     * Stops the loader animation once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadingView.stopSpinner()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        width
        height
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    /**
     * Pauses progress polling and the controller's auto-hide for the length of the drag.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isSeeking = true
        controller?.let {
            it.stopProgress()
            it.stopFadeOut()
        }
    }

    /**
     * Converts the thumb back into the controller's time units: duration 200000 and progress 250
     * of max 1000 give 50000. The seek happens before isSeeking is cleared and polling restarts,
     * so the next updateProgress already reflects the new position.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val duration = controller!!.duration
        val newPosition = duration * seekBar.progress / seekBar.max
        controller?.seekTo(newPosition)
        isSeeking = false
        controller?.let {
            it.startProgress()
            it.startFadeOut()
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_videoplay_item_view

    override fun initView() {

    }

    /**
     * A confirmed change is applied only when it matches the current positionId. The flag becomes
     * 1 or 0 and the count moves by one; for example, collectNum 4 becomes 5 on collect. The
     * collect label is then redrawn.
     */
    override fun onCollectChanged(isCollect: Boolean, success: Boolean, id: Long) {
        if (!success) return
        val bean = itemEntity ?: return
        if (bean.positionId != id) return
        bean.isLoginLCollect = if (isCollect) 1 else 0
        bean.collectNum += if (isCollect) 1 else -1
        setNum(collectText)
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: VideoResultBean.DataDTO.ListDTO?) {
        val bean = data ?: return
        itemEntity = bean
        presenter.loadPersonalInfo(bean.memberId)

        ImageLoader.loadCircleImage(context, bean.sendUserAvatar, headerImage,
            AppUtils.dp2px(AppContext.getContext(), 34f),
            AppUtils.dp2px(AppContext.getContext(), 1f), AppContext.getResources().getColor(R.color.white))

        setNum(likeText, commentText, collectText)
        updateOpenScope()
        nameText.text = "＠${bean.sendUserName}"
        infoText.setOriginalText(if (bean.videoDetails == null) "" else bean.videoDetails!!)
        updateLinkText()
    }

    /**
     * Works like onCollectChanged for likes: a success for the current positionId sets isLoginLike
     * to 1 or 0, moves likeNum by one and redraws the like label.
     */
    override fun onLikeChanged(isLike: Boolean, success: Boolean, id: Long) {
        if (!success) return
        val bean = itemEntity ?: return
        if (bean.positionId != id) return
        bean.isLoginLike = if (isLike) 1 else 0
        bean.likeNum += if (isLike) 1 else -1
        setNum(likeText)
    }

}
