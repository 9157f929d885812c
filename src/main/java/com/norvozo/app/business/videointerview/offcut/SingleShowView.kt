/*
 * Shows one interview participant enlarged, either in a resume-browsing layout with a PDF viewer
 * above the video or in a full-screen layout. Callers set trtcCloud and the callbacks, call
 * setUser, then setType, and afterwards push room changes through update. setType reads
 * currentUser, so calling it first leaves the recording mark unset and the resume lookup on key 0.
 * Audio, video and recording state are only read from the shared RoomDataManager. Resume PDFs come
 * from a server request or a stored URL, are downloaded to one fixed cache file and rendered on
 * success; exit hides the view and reports back through exitFullAction.
 */
package com.norvozo.app.business.videointerview.offcut

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IntRange
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.norvozo.app.R
import com.norvozo.app.base.net.DownloadManager
import com.norvozo.app.base.rx.RxExecutors
import com.norvozo.app.business.videointerview.InterviewAdapter
import com.norvozo.app.business.videointerview.entity.InterviewUserInfo
import com.norvozo.app.business.videointerview.entity.ResumeResult
import com.norvozo.app.business.videointerview.manager.RoomDataManager
import com.norvozo.app.business.videointerview.net.InterviewNetApi
import com.norvozo.app.databinding.SingleVideoShowViewBinding
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import com.tool.common.storage.StorageUtils
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.util.ClickUtils
import com.tool.common.util.FileUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import java.io.File
import retrofit2.Response

class SingleShowView : LinearLayout {

    /**
     * The TYPE values are the range setType accepts (1 to 2) and the ACTION values the range
     * update accepts (1 to 3).
     */
    companion object {
        const val TYPE_BROWSE_RESUME = 1
        const val TYPE_FULL_SCREEN = 2

        const val ACTION_VIDEO = 1
        const val ACTION_AUDIO = 2
        const val ACTION_EXIT = 3

        private const val RESUME_FILE_NAME = "resume.pdf"
    }

    constructor(context: Context) : this(context, null)

    /**
     * The binding property declared below is already initialized here, because Kotlin runs
     * property initializers before a secondary constructor's body, so the listeners can be
     * attached safely.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BatteryFitUtil.fitBatteryMargin(binding.topGap)
        }
        binding.ivOrientation.setOnClickListener { v: View ->
            onOrientationClick(v)
        }
        binding.ivExitFull.setOnClickListener { v: View ->
            onExitFullClick(v)
        }
        binding.tvClose.setOnClickListener { v: View ->
            onCloseClick(v)
        }
    }

    /**
     * Passing this as root attaches the inflated layout directly to this LinearLayout.
     */
    private val binding: SingleVideoShowViewBinding = SingleVideoShowViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * One video view is created on first use and reused for every user; updateVideoView only adds
     * it to or removes it from videoContainer.
     */
    private val mVideoView by lazy { TXCloudVideoView(context) }

    var currentUser: InterviewUserInfo? = null

    @get:JvmName("getTRTCCloud")
    @set:JvmName("setTRTCCloud")
    var trtcCloud: TRTCCloud? = null

    /**
     * Stays 0 until setType is called, which matches neither layout branch.
     */
    private var type: Int = 0

    fun setType(@IntRange(from = 1, to = 2) type: Int) {
        this.type = type
        val roomEntity = RoomDataManager.ins.roomEntity
        val selfIsCompany = roomEntity?.userInfo?.t == 2
        val mPeerIds = RoomDataManager.ins.recordUIDs
        val peerIsRecording = mPeerIds.contains(currentUser?.user_id)

        // the recording mark is only shown to a company user
        binding.recordStateMark.visibility =
            if (selfIsCompany && peerIsRecording) VISIBLE else GONE

        if (this.type == TYPE_BROWSE_RESUME) {
            val padding = DisplayUtil.dip2px(3f)
            binding.topGap.visibility = VISIBLE
            binding.readContainer.visibility = VISIBLE
            binding.rightContainer.visibility = GONE
            // set height
            binding.videoPart.layoutParams.height = DisplayUtil.dip2px(310f)
            binding.videoPart.setPadding(padding, padding, padding, padding)
            binding.videoPart.setBackgroundColor(Color.WHITE)
            binding.bottomContainer.layoutParams.width = LayoutParams.WRAP_CONTENT

            // load resume
            binding.pdfView.recycle()
            binding.progressBar.visibility = VISIBLE
            // check resume
            val userId = currentUser?.id ?: 0
            val data = RoomDataManager.ins.resumeList[userId]
            // A pull_resume of 1 asks the server for a fresh URL; any other value uses the
            // resume_url already stored in the list.
            if (data.pull_resume == 1) {
                // pull first
                val token = RoomDataManager.ins.interviewToken
                val id = currentUser?.id ?: 0
                // Errors are mapped to a response so failures also reach handleResumeResponse and
                // end in loadResume's checks.
                InterviewNetApi.reqResume(token, id).transformerThread()
                    .onErrorReturn { it.toErrorResponse() }
                    .doOnNext { response -> response.handleResumeResponse() }
                    .subscribe()
            } else {
                // load static
                val resumeUrl = data.resume_url
                if (TextUtils.isEmpty(resumeUrl)) {
                    ToastUtils.show("暂无简历")
                } else {
                    loadResume(resumeUrl)
                }
            }
        } else if (this.type == TYPE_FULL_SCREEN) {
            binding.topGap.visibility = GONE
            binding.readContainer.visibility = GONE
            binding.rightContainer.visibility = VISIBLE
            // set height
            binding.videoPart.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.videoPart.setPadding(0, 0, 0, 0)
            binding.videoPart.setBackgroundColor(Color.TRANSPARENT)
            binding.bottomContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Receives the current user after exit has hidden the view.
     */
    var exitFullAction: Action1<InterviewUserInfo>? = null

    /**
     * Called on orientation taps and from exit when the device is in landscape.
     */
    var changeOrientation: Action0? = null

    private fun onOrientationClick(v: View) {
        handleOrientationChange(v)
    }

    private fun onExitFullClick(v: View) {
        // Both the exit-full button and the close text end in exit; a quick second tap is dropped
        // here.
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        exit()
    }

    private fun onCloseClick(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        exit()
    }

    private fun handleOrientationChange(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        changeOrientation?.call()
    }

    private fun loadResume(resumeUrl: String?) {
        // Also catches the server path, where the response may carry no URL.
        if (resumeUrl == null || resumeUrl.isEmpty()) {
            binding.progressBar.visibility = GONE
            ToastUtils.show("加载简历失败")
            return
        }
        // start load static
        val model = DownloadManager.DownloadModel()
        model.url = resumeUrl
        model.targetFolder = (StorageUtils.getCachePath("pdf"))
        model.targetFileName = (RESUME_FILE_NAME)
        // Every load writes the same fixed file name, so the previous resume is deleted before the
        // new download.
        FileUtils.deleteFile(model.targetFolder + model.targetFileName)
        model.listener = object : DownloadManager.DownloadListener {
            override fun onFail() {
                binding.progressBar.visibility = GONE
                ToastUtils.show("加载简历失败")
            }

            override fun onSuccess() {
                showPdf(model.targetFolder + model.targetFileName)
            }

            override fun onProgress(progress: Int) {
                // nothing
            }
        }
        // download pdf
        RxExecutors.Io.execute { downloadResume(model) }
    }

    private fun downloadResume(model: DownloadManager.DownloadModel) {
        DownloadManager.download(model)
    }

    /**
     * If both ids are null, they compare equal and the user counts as self.
     */
    private fun isCurrentUserSelf(): Boolean {
        val selfId = RoomDataManager.ins.roomEntity?.userInfo?.user_id
        return selfId == currentUser?.user_id
    }

    private fun updateVoiceIndicator() {
        // Skips users whose voice container setUser hid, so they get no mic updates.
        if (binding.voiceContainer.visibility != VISIBLE) {
            // do nothing
            return
        }
        if (currentUser == null) {
            // do nothing
            return
        }

        // Reset first so a user with audio but no volume entry shows an empty meter.
        binding.ivMicroProgress.setImageLevel(0)

        var needStopBorder = true

        if (RoomDataManager.ins.mAllAudioUid.contains(currentUser?.user_id)) {
            binding.ivMicroBg.setImageResource(R.drawable.micro_white_open)

            if (RoomDataManager.ins.mAllVolumes.containsKey(currentUser?.user_id)) {
                val volume = RoomDataManager.ins.mAllVolumes[currentUser?.user_id] ?: 0
                // Worked example: volume 20 gives level 6000 and volume 100 gives 10000.
                val level = volume * 50 + 5000
                binding.ivMicroProgress.setImageLevel(level)
                // The border blinks only above 15; at 15 or below, when muted or without a volume
                // entry, needStopBorder stays true and cancelBlink runs.
                needStopBorder = volume <= 15
                if (!needStopBorder)
                    binding.vBorder.startBlink()
            }
        } else {
            binding.ivMicroBg.setImageResource(R.drawable.micro_white_close)
        }

        if (needStopBorder)
            binding.vBorder.cancelBlink()
    }

    /**
     * true (from setUser) reattaches an existing remote stream with updateRemoteView; false (from
     * update ACTION_VIDEO) starts the remote view and sets its render parameters. The local user
     * always goes through updateLocalView.
     */
    private fun updateVideoView(updateView: Boolean) {
        if (currentUser == null) {
            // do nothing
            return
        }

        val self = isCurrentUserSelf()
        val hasVideo = RoomDataManager.ins.mAllVideoUid.contains(currentUser?.user_id)

        mVideoView.visibility = if (hasVideo) VISIBLE else GONE
        mVideoView.alpha = (if (hasVideo) 1f else 0f)

        // The local user keeps the view in the container even without video; remote users without
        // video have it removed.
        if (!hasVideo && !self) {
            // remove video
            if (binding.videoContainer.childCount > 0)
                binding.videoContainer.removeAllViews()
            return
        }

        // add video if necessary
        if (binding.videoContainer.childCount == 0)
            binding.videoContainer.addView(mVideoView)

        if (self) {
            // show local
            trtcCloud?.updateLocalView(mVideoView)
        } else if (updateView) {
            // update size
            trtcCloud?.updateRemoteView(
                currentUser?.user_id, 1, mVideoView
            )
        } else {
            // active video
            trtcCloud?.startRemoteView(
                currentUser?.user_id, 1, mVideoView
            )
            trtcCloud?.setRemoteRenderParams(
                currentUser?.user_id,
                1,
                InterviewAdapter.getRenderParam(currentUser?.user_id)
            )
        }
    }

    private fun Throwable.toErrorResponse(): Response<ResumeResult>? {
        return this.eResponse()
    }

    private fun Response<*>.handleResumeResponse() {
        // A missing body or URL passes null on, which loadResume turns into the failure toast.
        val result = body() as ResumeResult?
        val url = result?.data?.resume_url
        loadResume(url)
    }

    private fun showPdf(path: String) {
        // Called once the download has succeeded; renders pages scrolling vertically, fitted to
        // width, from page 0.
        binding.progressBar.visibility = GONE
        binding.pdfView.fromFile(File(path))
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .defaultPage(0)
            .enableAnnotationRendering(false)
            .password(null)
            .scrollHandle(null)
            .enableAntialiasing(true)
            .spacing(0)
            .autoSpacing(false)
            .pageFitPolicy(FitPolicy.WIDTH)
            .fitEachPage(false)
            .pageSnap(false)
            .pageFling(false)
            .nightMode(false)
            .load()
    }

    private fun stopRemoteVideo() {
        // Only a remote user's stream is stopped; the local user's view is left running.
        if (currentUser == null) {
            // do nothing
            return
        }
        if (isCurrentUserSelf()) {
            return
        }

        trtcCloud?.stopRemoteView(currentUser?.user_id, 1)
    }

    fun exit(): Boolean {
        // Already hidden means no side effects and false, so buttons and update(ACTION_EXIT) act
        // only once. The stream is stopped and orientation restored before hiding, then
        // exitFullAction is told.
        if (visibility != VISIBLE) {
            return false
        }

        stopRemoteVideo()

        // Reads the app-wide configuration through GlobalContext rather than this view's context.
        if (GlobalContext.getResources().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            changeOrientation?.call()

        visibility = GONE
        exitFullAction?.call(currentUser)

        return true
    }

    fun setUser(user: InterviewUserInfo?) {
        currentUser = user
        if (user != null) {
            binding.tvName.text = user.name
            // The avatar text is the first character of the name, or empty when there is no name.
            binding.tvProfile.text = if (user.name.isNullOrEmpty()) "" else user.name!!.substring(0, 1)
            val isShare = user.user_id?.contains("share") == true
            if (isShare) {
                binding.ivOrganize.visibility = GONE
                binding.voiceContainer.visibility = GONE
            } else {
                binding.ivOrganize.visibility = if (user.t == 2) VISIBLE else GONE
                binding.voiceContainer.visibility = VISIBLE
            }
        }
        // Both refreshes also run for a null user, where they return early.
        updateVoiceIndicator()
        updateVideoView(true)
    }

    fun update(@IntRange(from = 1, to = 3) action: Int) {
        // Values outside 1 to 3 do nothing.
        when (action) {
            ACTION_VIDEO -> {
                updateVideoView(false)
            }
            ACTION_AUDIO -> {
                updateVoiceIndicator()
            }
            ACTION_EXIT -> {
                exit()
            }
        }
    }
}
