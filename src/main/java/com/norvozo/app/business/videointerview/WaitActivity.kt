/*
 * Runs an interview waiting room that polls the server for waiting info while the screen is
 * visible. It fills the title, HTML notice and image once, and counts unread chat messages on a
 * badge until a response reports that video has started. Control flows from loadWaitingInfo to
 * handleWaitingResponse, then either to enterRoom or to scheduleRetry, which posts MSG_WAIT on
 * waitHandler to poll again. onPause drops the pending request and message, and onResume starts a
 * fresh poll. enterRoom passes the token, the toggle states and the read and unread chat lists to
 * InterviewRoomActivity, then finishes this screen.
 */
package com.norvozo.app.business.videointerview

import com.norvozo.util_base_module.func.Action0
import com.tool.common.util.optional.Action1
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.norvozo.app.base.web.x5.PathUtils
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.business.videointerview.chat.ChatDialog
import com.norvozo.app.business.videointerview.entity.InterviewMsg
import com.norvozo.app.business.videointerview.entity.WaitingInfo
import com.norvozo.app.business.videointerview.entity.WaitingResult
import com.norvozo.app.business.videointerview.facilitycheck.FacilityLinkDialog
import com.norvozo.app.business.videointerview.helper.InterviewUploadFileHelper
import com.norvozo.app.business.videointerview.manager.WaitRoomDataManager
import com.norvozo.app.business.videointerview.net.InterviewNetApi
import com.norvozo.app.business.videointerview.offcut.ConfirmDialog
import com.norvozo.app.databinding.ActivityInterviewWaitBinding
import com.norvozo.ui_base_module.dialog.NoticeDialog
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.SdkVersionUtils
import com.norvozo.util_base_module.permissions.XXPermissions
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseActivity
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.statusbar.FitStatusBarColor
import com.tool.common.util.ClickUtils
import com.tool.common.util.DataTransfer
import io.reactivex.disposables.CompositeDisposable
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import retrofit2.Response

@UnSupportCommand
@FitStatusBarColor(statusColor = 0x19000000)
class WaitActivity : BaseActivity() {
    // Inflates the layout on first access and sets it as the content view
    private val binding by lazy {
        ActivityInterviewWaitBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * Read from the intent in onCreate and copied to WaitRoomDataManager; an empty string is used
     * as is when the extra is missing.
     */
    private var interviewToken: String = ""
    /**
     * Set in bindRoomInfo when userInfo.hidden is 1; it lets enterRoom proceed without camera and
     * microphone permission.
     */
    private var hiddenUser = false
    private var waitingInfo: WaitingInfo? = null
    /**
     * Makes bindRoomInfo apply room info only from the first successful response, even though
     * polling repeats.
     */
    private var infoApplied = false
    private var chatDialog: ChatDialog? = null
    /**
     * Becomes true once enterRoom launches the room; after that scheduleRetry stops polling and
     * enterRoom cannot launch a second time.
     */
    private var entering = false
    /**
     * Poll interval in seconds, taken from wait_time on each success and defaulting to 5; zero or
     * below stops scheduleRetry from polling again.
     */
    private var waitSeconds: Int = 5

    /**
     * Unread messages collected while the chat dialog is not showing; they drive the badge and are
     * handed over as the unread list on entering.
     */
    private val chatMessages = mutableListOf<InterviewMsg>()

    /**
     * Turns a stream error into an error Response, so the failure still reaches
     * handleWaitingResponse instead of ending the stream.
     */
    private fun toErrorResponse(it: Throwable) = it.eResponse<WaitingResult>()
    /**
     * For example, a wait_time of 3 sets waitSeconds to 3, so the next poll is posted 3000 ms
     * later.
     */
    private fun handleWaitingResponse(it: Response<WaitingResult>) {
        if (it.succeed(false)) {
            val data = it.body()?.data
            data?.also {
                WaitRoomDataManager.ins.networkSignInfo = it.checkNetworkSignInfo
                waitSeconds = it.wait_time?.toInt() ?: 5
                waitingInfo = it
                bindRoomInfo()
                syncChatData()
            }
            // A null data also lands here: the video check is not true, so another poll is
            // scheduled.
            if (data?.video == true) enterRoom() else scheduleRetry()
        } else {
            scheduleRetry()
        }
    }

    /**
     * Lazy, so it is first built when the chat dialog is created or a picked file arrives; its
     * callback shows or hides the loading indicator.
     */
    private val uploadHelper by lazy {
        InterviewUploadFileHelper(this, pickLauncher).apply {
            loadingAction = Action1 {
                if (it == true) showLoading() else cancelLoading()
            }
        }
    }

    /**
     * Registered during construction because result launchers must be registered before the
     * activity starts; only a RESULT_OK result carrying a URI leads to an upload.
     */
    private val pickLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it?.resultCode == Activity.RESULT_OK) {
                val uri = it.data?.data ?: return@registerForActivityResult
                val filePath =
                    PathUtils.getFilePathByUri(GlobalContext.getAppContext(), uri)
                uploadHelper.uploadFile(filePath)
            }
        }

    /**
     * Holds the current poll subscription; it is cleared on pause, before each retry and when
     * entering the room.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The microphone defaults to on and the camera to off unless the caller passes extras;
        // these set the toggles, which are later forwarded to the room.
        val enableMicro = intent?.getBooleanExtra("default_micro_open", true) ?: true
        val enableCamera = intent?.getBooleanExtra("default_camera_open", false) ?: false
        binding.flMicro.isSelected = enableMicro
        binding.flCamera.isSelected = enableCamera
        binding.flMicro.setOnClickListener { it.isSelected = !it.isSelected }
        binding.flCamera.setOnClickListener { it.isSelected = !it.isSelected }
        // If either permission is missing, this asks for permissions again instead of opening the
        // device check.
        binding.flCheck.setOnClickListener {
            binding.checkTip.visibility = View.GONE
            if (!XXPermissions.isGranted(
                    this,
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO"
                )
            ) {
                requestPermissions()
                return@setOnClickListener
            }
            openFacilityCheck()
        }
        binding.flChat.setOnClickListener { openChat(it) }
        binding.tvLeave.setOnClickListener { showLeaveConfirm() }
        binding.ivTipClose.setOnClickListener { binding.checkTip.visibility = View.GONE }
        requestPermissions()
        // The token is read here, and onResume runs after onCreate, so the first poll already has
        // the token.
        interviewToken = intent?.getStringExtra(INTERVIEW_TOKEN) ?: ""
        WaitRoomDataManager.ins.interviewToken = interviewToken
    }

    companion object {
        const val INTERVIEW_TOKEN = "interview_token"
        private const val MSG_WAIT = 1
    }

    /**
     * Microphone and camera are requested together, and only a permanent denial shows the settings
     * notice; when isS() is true, Bluetooth connect is also requested and its result is ignored.
     */
    private fun requestPermissions() {
        XXPermissions.with(this)
            .permission("android.permission.RECORD_AUDIO")
            .permission("android.permission.CAMERA")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    if (never) {
                        showPermissionNotice()
                    }
                }
            })
        if (SdkVersionUtils.isS()) {
            XXPermissions.with(this)
                .permission("android.permission.BLUETOOTH_CONNECT").request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    }

                    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // enterRoom also releases this before launching the room.
        WaitRoomDataManager.ins.releaseTRTCCloud()
    }

    override fun onPause() {
        super.onPause()
        // Stops both the in-flight request and any queued poll while the screen is not visible.
        disposables.clear()
        waitHandler.removeMessages(MSG_WAIT)
    }

    override fun onResume() {
        super.onResume()
        loadWaitingInfo()
    }

    /**
     * Runs on the main looper; MSG_WAIT is the only message it acts on, and it triggers the next
     * poll.
     */
    private val waitHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_WAIT -> loadWaitingInfo()
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Each call adds a new subscription; the result is handled in doOnNext, and subscribe has no
     * error callback because onErrorReturn already turns errors into responses.
     */
    private fun loadWaitingInfo() {
        disposables.add(
            InterviewNetApi.reqWaitingInfo(interviewToken)
                .transformerThread()
                .onErrorReturn(::toErrorResponse)
                .doOnNext(::handleWaitingResponse)
                .subscribe()
        )
    }

    /**
     * For example, waitSeconds 5 posts MSG_WAIT after 5000 ms; nothing is posted once entering is
     * set or the interval is not positive.
     */
    private fun scheduleRetry() {
        disposables.clear()
        if (entering) return
        if (waitSeconds <= 0) return
        waitHandler.sendEmptyMessageDelayed(MSG_WAIT, waitSeconds * 1000L)
    }

    private fun enterRoom() {
        disposables.clear()
        waitHandler.removeMessages(MSG_WAIT)
        // Without both permissions, a non-hidden user keeps polling every 5 seconds instead of
        // entering, so entry happens on a later response once permission is granted.
        if (!hasPermissions() && !hiddenUser) {
            waitHandler.sendEmptyMessageDelayed(MSG_WAIT, 5000)
            return
        }
        if (entering) return
        entering = true
        WaitRoomDataManager.ins.releaseTRTCCloud()
        val intent = Intent(this, InterviewRoomActivity::class.java)
        intent.putExtra(INTERVIEW_TOKEN, interviewToken)
        intent.putExtra("default_micro_open", binding.flMicro.isSelected)
        intent.putExtra("default_camera_open", binding.flCamera.isSelected)
        // The read list is a copy of the dialog's messages and is empty if chat was never opened;
        // both lists are stored under keys suffixed with the token.
        val hasReadData = mutableListOf<InterviewMsg>()
        chatDialog?.msgList?.let {
            hasReadData.addAll(it)
        }
        DataTransfer.openAndSet("chat_data_has_read_${interviewToken}", hasReadData)
        DataTransfer.openAndSet("chat_data_unread_${interviewToken}", chatMessages)
        startActivity(intent)
        finish()
    }

    private fun hasPermissions(): Boolean {
        return XXPermissions.isGranted(this, "android.permission.CAMERA", "android.permission.RECORD_AUDIO")
    }

    /**
     * For example, a count of 0 clears and hides the badge, 7 shows "7" and 150 shows "99+".
     */
    private fun updateChatDot() {
        val count = chatMessages.size
        if (count <= 0) {
            binding.chatDot.text = ""
            binding.chatDot.visibility = View.GONE
        } else {
            binding.chatDot.text = if (count > 99) "99+" else count.toString()
            binding.chatDot.visibility = View.VISIBLE
        }
    }

    private fun bindRoomInfo() {
        if (infoApplied) return
        infoApplied = true
        var content: String? = null
        var logo: String? = null
        waitingInfo?.also {
            hiddenUser = it.userInfo?.hidden == 1
            binding.tvTheme.text = it.roomInfo?.room_name
            content = it.roomInfo?.msg
            logo = it.roomInfo?.waiting_img_url
            // The chat button is shown only when userInfo.t is 1; it otherwise keeps its layout
            // visibility.
            if (it.userInfo?.t == 1) {
                binding.flChat.visibility = View.VISIBLE
            }
        }
        // With neither notice text nor image, the scroll area and the title margin are left
        // unchanged.
        if (content.isNullOrEmpty() && logo.isNullOrEmpty()) return
        binding.nestScroll.visibility = View.VISIBLE
        val lp = binding.tvTheme.layoutParams as? ViewGroup.MarginLayoutParams
        // The value 50 is in dp and is converted to pixels before it is set as the title's top
        // margin.
        lp?.topMargin = DisplayUtil.dip2px(50f)

        if (!content.isNullOrEmpty()) {
            // Renders the HTML notice, with its images fetched over HTTP and compressed.
            val imageGetter = HtmlHttpImageGetter(binding.tvContent)
            imageGetter.enableCompressImage(true)
            binding.tvContent.setHtml(content!!, imageGetter)
        } else {
            binding.tvContent.visibility = View.GONE
        }
        if (!logo.isNullOrEmpty()) {
            // The image is sized to the screen width minus 70 dp, at half that height; for
            // example, on a 1080 px screen at density 3 this gives 870 by 435 px.
            val maxWidth =
                (DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(70f))
            LoadPicUtils.loadPortraitWithPx(
                binding.ivLogo,
                logo!!,
                maxWidth,
                maxWidth / 2
            )
        } else {
            binding.ivLogo.visibility = View.GONE
        }
    }

    private fun syncChatData() {
        // While the dialog is open, polled messages go straight to it; otherwise each poll's
        // chatData is appended to the unread list and the badge is refreshed.
        if (chatDialog?.isShowing == true) {
            chatDialog!!.match(waitingInfo?.chatData, waitingInfo?.roomInfo)
        } else {
            waitingInfo?.chatData?.also {
                chatMessages.addAll(it)
            }
            updateChatDot()
        }
    }

    private fun openChat(view: View) {
        // Fast double taps are ignored; the dialog is built once with the user info, mode 2 and
        // the token, then reused.
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        if (chatDialog == null) {
            chatDialog = ChatDialog(this, uploadHelper).apply {
                setData(waitingInfo?.userInfo, 2)
                roomToken = interviewToken
            }
        }
        chatDialog?.show()
        // A copy is passed so that clearing the unread list right after does not empty what the
        // dialog received.
        chatDialog?.match(ArrayList(chatMessages), waitingInfo?.roomInfo)
        chatDialog?.scrollBottom()
        chatMessages.clear()
        updateChatDot()
    }

    private fun showLeaveConfirm() {
        // The screen closes only after the user confirms.
        ConfirmDialog(this).apply {
            confirmAction = Action0 {
                finish()
            }
        }.show()
    }

    private fun openFacilityCheck() {
        // Stores the root height and the current toggle states on the shared manager before the
        // device-check dialog opens.
        WaitRoomDataManager.ins.rootHeight = binding.rootView.height
        WaitRoomDataManager.ins.pair = Pair(
            binding.flMicro.isSelected,
            binding.flCamera.isSelected
        )
        FacilityLinkDialog(this).show()
    }

    private fun showPermissionNotice() {
        NoticeDialog(this).apply {
            setContent("国聘发现您关闭了麦克风/相机权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-国聘-开启")
            // The dialog cannot be dismissed by tapping outside; its right button calls
            // openAppSettings.
            setCanceledOnTouchOutside(false)
            setRightClick {
                openAppSettings(this@WaitActivity)
            }
        }.show()
    }

    private fun openAppSettings(activity: Activity) {
        AppNotification.getAppDetailSettingIntent(activity)
    }
}
