/*
 * Runs one live video interview room: it polls the server for room state, joins a TRTC call, shows
 * participants as grid tiles, and drives the microphone, camera, screen sharing, recording, group
 * countdown and chat badge. Control loops through loadRoomInfo, onRoomLoaded and scheduleRefresh,
 * with the main-looper handler posting each next poll after waitTime seconds. TRTC callbacks add
 * and remove tiles by looking ids up in userMap; ids not yet known are parked in pendingUserIds
 * until the next load resolves them. RoomDataManager.ins is the shared state: it holds the video
 * and audio uid sets, volumes and recorded ids that the adapter and dialogs read. The first
 * successful load must come before initTrtc, and release stops the screen-share sub cloud before
 * the main cloud is destroyed.
 */
package com.norvozo.app.business.videointerview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager

import com.norvozo.app.R
import com.norvozo.app.base.web.x5.PathUtils
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.business.videointerview.appraise.AppraiseDialog
import com.norvozo.app.business.videointerview.chat.ChatDialog
import com.norvozo.app.business.videointerview.counttime.RemindSound
import com.norvozo.app.business.videointerview.counttime.SelectTimeCountDialog
import com.norvozo.app.business.videointerview.counttime.TimeCountDownDialog
import com.norvozo.app.business.videointerview.entity.CountDownInfo
import com.norvozo.app.business.videointerview.entity.InterviewMsg
import com.norvozo.app.business.videointerview.entity.InterviewRoom
import com.norvozo.app.business.videointerview.entity.InterviewUserInfo
import com.norvozo.app.business.videointerview.entity.RoomResult
import com.norvozo.app.business.videointerview.guide.ItemLongPressGuideView
import com.norvozo.app.business.videointerview.guide.RecordGuideDialog
import com.norvozo.app.business.videointerview.helper.InterviewUploadFileHelper
import com.norvozo.app.business.videointerview.manager.RoomDataManager
import com.norvozo.app.business.videointerview.membermanage.ConfirmActionDialog
import com.norvozo.app.business.videointerview.membermanage.MemberManageDialog
import com.norvozo.app.business.videointerview.net.InterviewNetApi
import com.norvozo.app.business.videointerview.offcut.ActionsView
import com.norvozo.app.business.videointerview.offcut.MoreActionDialog
import com.norvozo.app.business.videointerview.offcut.RecordChangeDialog
import com.norvozo.app.business.videointerview.offcut.SingleShowView
import com.norvozo.app.business.videointerview.offcut.TipDialog
import com.norvozo.app.business.videointerview.screen.ScreenShareService
import com.norvozo.app.databinding.ActivityInterviewRoomBinding
import com.norvozo.util_base_module.guava.Supplier
import com.norvozo.util_base_module.utils.inflate
import com.norvozo.app.util.DialogStyleToast
import com.norvozo.ui_base_module.dialog.NoticeDialog
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.XXPermissions
import com.norvozo.util_base_module.utils.GlobalContext
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.tool.common.base.BaseActivity
import com.tool.common.entity.BaseModel
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf
import com.tool.common.util.ClickUtils
import com.tool.common.util.DataTransfer
import com.tool.common.util.RichText
import com.tool.common.util.TimeUtil
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action1

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

import retrofit2.Response

/**
 * Much of the behaviour branches on room?.userInfo?.t: the visible buttons, the exit flow, the
 * countdown dialog and recording sync. Before the first successful load, every such check sees
 * null.
 */
@UnSupportCommand
@FitBatterySelf
class InterviewRoomActivity : BaseActivity() {
    private val binding: ActivityInterviewRoomBinding by inflate()
    /**
     * Read from the interview_token extra in onCreate and sent with every network call. It also
     * keys the chat hand-off data in DataTransfer and is copied to RoomDataManager.
     */
    private var interviewToken: String = ""

    /**
     * Backing list handed to the adapter and to the member, appraise, record guide and record
     * change dialogs. Its contains checks depend on InterviewUserInfo equality, so duplicates are
     * kept out only as far as that equality goes.
     */
    private val userList = ArrayList<InterviewUserInfo>()
    /**
     * Keyed by user_id from each polled onlineUserList, with "-1" used when the id is null.
     * Entries are added or replaced on every load but never removed, so a user who left is still
     * found here by TRTC callbacks.
     */
    private val userMap: HashMap<String, InterviewUserInfo> = HashMap()
    /**
     * Holds users with hidden == 1, plus this user in hidden mode; none of them get a tile.
     * onRemoteUserLeaveRoom removes entries with a probe object, so removal only matches through
     * InterviewUserInfo equality.
     */
    private var observeUsers = ArrayList<InterviewUserInfo>() //观察者
    /**
     * TRTC user ids that entered before userMap knew them. flushPendingUsers resolves them after
     * the next room load. An id that never resolves stays here until that user leaves.
     */
    private val pendingUserIds = HashSet<String>()
    /**
     * Built with the application context during construction. The adapter places it over the tile
     * whose user matches showActionsUserId, and its item clicks are routed to onActionItemClick.
     */
    private val actionsView = ActionsView(GlobalContext.getAppContext()).apply {
        itemClick = object : ActionsView.ItemClickListener {
            override fun itemClick(actionId: Int, user: InterviewUserInfo?) {
                onActionItemClick(actionId, user)
            }
        }
    }
    /**
     * The adapter also owns mineVideoView, the local preview target used by initTrtc,
     * setCameraState and exitFullAction.
     */
    private val adapter = InterviewAdapter(userList).apply {
        actionView = actionsView
    }
    /**
     * The grid has 6 spans, and spanSizeLookup gives every position adapter.getSpanSize() of them.
     * A span size of 3 gives two tiles per row; a span size of 2 gives three.
     */
    private val layoutManager: GridLayoutManager = GridLayoutManager(this, 6)
    private val disposables = CompositeDisposable()
    /**
     * Replaced by room.wait_time (or 3 if missing) on every load. Nothing but scheduleRefresh
     * posts MSG_REQUEST_ROOM, so a value of 0 or less ends polling for the rest of the session.
     */
    private var waitTime = 3 //房间数据轮询间隔（秒）
    /**
     * Applied in onEnterRoom. initView turns the microphone on first, and when this flag is false
     * the microphone is turned off once the main cloud has entered the room.
     */
    private var defaultMicroOpen = true //默认打开麦克风
    private val permissions = listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA) //权限组
    /**
     * The comma-separated id string last applied by refreshRecordingUsers. Because it starts as an
     * empty string, a room reporting null ids still counts as a change on the first load, since
     * TextUtils.equals(null, "") is false.
     */
    private var recordUserIds: String? = "" //正在录制的用户id
    /**
     * Lets onResume trigger loadRoomInfo only once; every later load comes from the handler loop.
     */
    private var firstResume = true
    /**
     * Lazy, so it is built on first use, after pickFileLauncher has been registered. The loading
     * action shows or hides the progress overlay, and the supplier reads the camera button's
     * selected state at upload time.
     */
    private val uploadFileHelper by lazy {
        InterviewUploadFileHelper(
            this,
            pickFileLauncher
        ).apply {
            loadingAction = Action1 {
                if (it == true) {
                    showLoading("正在上传，请稍等...")
                } else {
                    cancelLoading()
                }
            }
            isOpenCameraSupplier = Supplier { binding.cameraContainer.isSelected }

        }
    }
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return adapter.getSpanSize()
        }
    }

    /**
     * Set from the server by refreshRecordingUsers (only when t == 2) and by the record actions.
     * While it is true, a new tile whose id is not in RoomDataManager.ins.recordUIDs brings up the
     * record tip.
     */
    private var recording = false

    /**
     * DEFAULT_* are boolean extras read in onCreate. The CHAT_DATA_* prefixes plus the token key
     * the chat lists taken from DataTransfer. A TRTC user id containing SCREEN_SHARE_KEY is
     * treated as a screen stream.
     */
    companion object {
        const val DEFAULT_MICRO_OPEN = "default_micro_open"
        const val DEFAULT_CAMERA_OPEN = "default_camera_open"
        const val SCREEN_SHARE_KEY = "share"
        const val CHAT_DATA_UNREAD = "chat_data_unread_"
        const val CHAT_DATA_HAS_READ = "chat_data_has_read_"
        private const val MSG_REQUEST_ROOM = 1
    }

    /**
     * Runs on the main looper. scheduleRefresh posts MSG_REQUEST_ROOM with a delay, which starts
     * the next loadRoomInfo, and release drops every pending message and posted runnable.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_REQUEST_ROOM -> {
                    loadRoomInfo()
                }
            }
            super.handleMessage(msg)
        }
    }
    /**
     * Registered during construction, which meets the rule that activity result launchers are
     * registered before the activity starts. A cancelled result, or one with no Uri, does nothing;
     * otherwise the Uri is turned into a file path and uploaded.
     */
    private val pickFileLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it?.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        val intentResult = it?.data
        val getUriFromResult_uri = intentResult?.data ?: return@registerForActivityResult
        val path = PathUtils.getFilePathByUri(
            GlobalContext.getAppContext(),
            getUriFromResult_uri
        )
        uploadFileHelper.uploadFile(path)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        BatteryFitUtil.setStatusBarLightMode(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BatteryFitUtil.fitBatteryMargin(binding.titleBg)
        }
        // When extras are missing, the token is empty, the microphone defaults to on and the
        // camera to off.
        interviewToken = intent?.getStringExtra("interview_token") ?: ""
        defaultMicroOpen = intent?.getBooleanExtra(DEFAULT_MICRO_OPEN, true) ?: true
        defaultCameraOpen = intent?.getBooleanExtra(DEFAULT_CAMERA_OPEN, false) ?: false
        // The singleton outlives this activity, so it is cleared before this room's token is
        // stored in it.
        RoomDataManager.ins.clear()
        RoomDataManager.ins.interviewToken = interviewToken
        // getAndClose takes the chat lists handed over under keys built from the prefix plus the
        // token, defaulting to empty lists. Read and unread messages stay apart so that only the
        // unread count drives the badges.
        readChatMsgs.addAll(
            DataTransfer.getAndClose(
                CHAT_DATA_HAS_READ + interviewToken,
                ArrayList<InterviewMsg>()
            )
        )
        unreadChatMsgs.addAll(
            DataTransfer.getAndClose(
                CHAT_DATA_UNREAD + interviewToken,
                ArrayList<InterviewMsg>()
            )
        )
        initView()
        addGuideView()
    }

    private fun initView() {
        // A selected tvVolume means remote audio plays. Each tap flips the selection, mutes or
        // unmutes all remote audio to match, and swaps the icon text.
        binding.tvVolume.isSelected = true
        binding.screenShareContainer.isSelected = false
        binding.tvVolume.setOnClickListener { v ->
            if (ClickUtils.isFastDoubleClick(v)) {
                return@setOnClickListener
            }
            binding.tvVolume.isSelected = !binding.tvVolume.isSelected
            trtcCloud?.muteAllRemoteAudio(!binding.tvVolume.isSelected)
            if (binding.tvVolume.isSelected) {
                binding.tvVolume.text =
                    GlobalContext.getString(R.string.icons_sound_open)
            } else {
                binding.tvVolume.text =
                    GlobalContext.getString(R.string.icons_sound_close)
            }
        }
        binding.tvCameraSwitch.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            // Switches to the other camera. It does nothing until initTrtc has set deviceManager.
            deviceManager?.also { d ->
                d.switchCamera(!d.isFrontCamera)
            }
        }
        binding.tvTopRight.setOnClickListener { handleExit(it) }
        // User taps pass check and click as true, so a fixed organiser setting can refuse the
        // change and fast double taps are dropped.
        binding.microContainer.setOnClickListener {
            setMicroState(!binding.microContainer.isSelected, true, true)
        }
        binding.cameraContainer.setOnClickListener {
            setCameraState(!binding.cameraContainer.isSelected, true, true)
        }
        binding.screenShareContainer.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            toggleScreenShare(!it.isSelected)
        }
        binding.memberManageContainer.setOnClickListener { showMemberManage(it) }
        binding.appraiseContainer.setOnClickListener { showAppraise(it) }
        binding.chatContainer.setOnClickListener { showChat(it) }
        binding.moreContainer.setOnClickListener { showMoreActions(it) }
        layoutManager.spanSizeLookup = spanSizeLookup
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        // Both start on before the room is known. trtcCloud and the user id are still null at this
        // point, so only the buttons and the local view change; onEnterRoom and syncDeviceStatus
        // adjust them later.
        setMicroState(true)
        setCameraState(true)
        setupRecyclerListeners()
    }

    /**
     * Back first closes the long-press guide, then leaves the single-user view. Only when neither
     * consumes it does the activity handle back normally.
     */
    override fun onBackPressed() {
        if (guideView?.removeGuide() == true) {
            return
        }
        if (singleShowView != null && singleShowView?.exit() == true) {
            return
        }
        super.onBackPressed()
    }

    /**
     * On the first resume, room is still null, so uploadUserInPage(1) returns without a request.
     * After that, each resume reports 1 and each stop reports 0, but only for t == 1.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            loadRoomInfo()
        }
        uploadUserInPage(1)
        firstResume = false
    }

    override fun onStop() {
        super.onStop()
        uploadUserInPage(0)
    }

    /**
     * release runs here and again from onDestroy. On the second pass, trtcCloud, screenCloud and
     * remindSound are already null.
     */
    override fun finish() {
        super.finish()
        release()
    }

    /**
     * Called on every room load. Example: duration 300, start_time 1000 and curr_time 1120 give
     * 180; the dialog gets 180 as is, and CTTimer gets 180 * 1000 = 180000 ms with 1000 ms ticks.
     * A countdown that is already running is left alone, so later loads don't restart it, while an
     * ended or absent countdown stops the local one.
     */
    private fun initCountdown() {
        countDownInfo = room?.countdown
        countDownInfo.apply {
            if (this == null || this.timeEnd()) {
                stopCountdown()
                return
            }
            if (countingDown) {
                return
            }
            val remainingMs =
                (this.duration - (this.curr_time - this.start_time)) //倒计时剩余时间
            // Only for t == 2 is the countdown dialog set up, and its cancel button asks the
            // server to clear the countdown.
            if (room?.userInfo?.t == 2) {
                if (timeCountDialog == null) {
                    timeCountDialog = TimeCountDownDialog(this@InterviewRoomActivity)
                }
                timeCountDialog?.apply {
                    leftAction = countCancelAction
                    setDuration(countDownInfo!!.duration)
                    setTime(remainingMs.toInt(), false)
                }
            }
            countDownTimer?.cancel()
            countDownTimer = CTTimer(remainingMs * 1000, 1000, this@InterviewRoomActivity)
            countDownTimer?.start()
            countingDown = true
        }
    }

    /**
     * True from the start of a CTTimer until its zero tick or a stopCountdown call.
     * showCountDialog and initCountdown branch on it.
     */
    private var countingDown = false
    private var countDownTimer: CTTimer? = null
    private var countDownInfo: CountDownInfo? = null
    private var singleShowView: SingleShowView? = null
    /**
     * A view stub can be inflated only once, so this flag guards the inflate in showSingleView.
     */
    private var viewDetailInflated = false
    private var guideView: ItemLongPressGuideView? = null
    /**
     * The guide is added full-size on top of the root view on every creation. onBackPressed and
     * showRecordTip both defer to it while it is showing.
     */
    private fun addGuideView() {
        //添加首次长按引导页
        guideView = ItemLongPressGuideView(this@InterviewRoomActivity)
        binding.rootView.addView(
            guideView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private var tipDialog: TipDialog? = null
    private var memberManageDialog: MemberManageDialog? = null
    /**
     * The dialog is created once with the activity's user lists. Each opening calls resetData
     * after show, so the dialog reflects the lists as they are at that moment.
     */
    private fun showMemberManage(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        if (memberManageDialog == null) {
            memberManageDialog = MemberManageDialog(this@InterviewRoomActivity).apply {
                variableUsers = userList
                observeUsers = this@InterviewRoomActivity.observeUsers
            }
        }
        memberManageDialog?.show()
        memberManageDialog?.resetData()
    }

    //评价弹窗
    private var appraiseDialog: AppraiseDialog? = null
    /**
     * Picking a user's resume dismisses the dialog and opens that user in the single view with
     * type 1.
     */
    private fun showAppraise(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        if (appraiseDialog == null) {
            appraiseDialog = AppraiseDialog(this).apply {
                variableUsers = userList
                clickResumeAction = Action1 {
                    this@apply.dismiss()
                    showSingleView(it, 1)
                }
            }
        }
        appraiseDialog?.show()
        appraiseDialog?.resetData()
    }

    //聊天弹窗
    private var chatDialog: ChatDialog? = null
    /**
     * v is null when chat is opened from the more-actions dialog, which skips the double-click
     * check. All held messages, read first and then unread, go to match with the room info. Both
     * local lists are then emptied, so only a later poll's chatData can raise the badge again.
     */
    private fun showChat(v: View? = null) {
        if (v != null && ClickUtils.isFastDoubleClick(v)) {
            return
        }
        if (chatDialog == null) {
            chatDialog =
                ChatDialog(this@InterviewRoomActivity, uploadFileHelper).apply {
                    setData(room?.userInfo)
                    roomToken = this@InterviewRoomActivity.interviewToken
                }
        }
        chatDialog?.show()
        chatDialog?.match(ArrayList<InterviewMsg>().apply {
            addAll(readChatMsgs)
            addAll(unreadChatMsgs)
        }, room?.roomInfo)
        chatDialog?.scrollBottom()
        readChatMsgs.clear()
        unreadChatMsgs.clear()
        updateUnreadBadge()
    }

    //更多弹窗
    private var moreActionDialog: MoreActionDialog? = null
    /**
     * Item 0 opens chat, 1 toggles screen share, 2 toggles recording and 3 opens the countdown;
     * the Boolean is the item's new selected state. The dialog is created only once, so items 1
     * and 2 are re-synced with screenSharing and recording, and item 0's badge with the unread
     * count, on every opening.
     */
    private fun showMoreActions(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        if (moreActionDialog == null) {
            moreActionDialog = MoreActionDialog(room?.userInfo, this).apply {
                itemClickListener = object : MoreActionDialog.ItemClickListener {
                    override fun itemClick(itemId: Int, statue: Boolean) {
                        when (itemId) {
                            0 -> {
                                showChat()
                            }

                            1 -> {
                                toggleScreenShare(statue)
                            }

                            2 -> {
                                toggleRecord(statue)
                            }

                            3 -> {
                                showCountDialog()
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
        moreActionDialog?.changeItemSelect(
            Pair(1, screenSharing),
            Pair(2, recording)
        )
        moreActionDialog?.setUnreadNum(0, unreadChatMsgs.size)
        moreActionDialog?.show()
    }

    //群控计时
    private var selectTimeDialog: SelectTimeCountDialog? = null
    private var timeCountDialog: TimeCountDownDialog? = null
    private var sizeRecorded = false
    /**
     * While a countdown runs, the existing countdown dialog is resumed and shown; that dialog
     * exists only if initCountdown (for t == 2) or startCountdown created it. Otherwise the
     * selection dialog opens with the last chosen hours, minutes and seconds.
     */
    private fun showCountDialog() {
        if (countingDown) {
            timeCountDialog?.apply {
                resume()
                show()
            }
        } else {
            if (selectTimeDialog == null) {
                selectTimeDialog = SelectTimeCountDialog(this)
            }
            selectTimeDialog?.show(getSelectTimeAction(), RoomDataManager.ins.preSelectTime)
        }
    }

    /**
     * Any tap or long press on the list hides the actions popup. Taps on a tile's action area hide
     * it too.
     */
    private fun setupRecyclerListeners() {
        val gestureDetector =
            GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                    adapter.removeActionsView()
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    adapter.removeActionsView()
                    return super.onSingleTapUp(e)
                }
            })
        binding.recyclerView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
        adapter.addChildClickViewIds(R.id.actionContainer)
        adapter.addChildLongClickViewIds(R.id.actionContainer)
        adapter.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.actionContainer) {
                adapter.removeActionsView()
            }
        }
        // Long-pressing a tile's action area stores that user's id as showActionsUserId and
        // redraws only that item with payload 103. Returning true reports the long press as
        // handled.
        adapter.setOnItemChildLongClickListener { baseQuickAdapter, view, position ->
            if (view.id == R.id.actionContainer) {
                adapter.showActionsUserId = (baseQuickAdapter.getItem(position) as InterviewUserInfo)
                    .user_id
                adapter.notifyItemChanged(position, 103)
                true
            } else {
                false
            }
        }
    }

    /**
     * Action 1 opens the record change dialog, and actions 2 and 3 open the single view with types
     * 1 and 2. Any other id only hides the popup.
     */
    private fun onActionItemClick(actionId: Int, user: InterviewUserInfo?) {
        adapter.removeActionsView()
        when (actionId) {
            1 -> showRecordChangeDialog(user)
            2 -> showSingleView(user, 1)
            3 -> showSingleView(user, 2)
        }
    }

    private var trtcCloud: TRTCCloud? = null
    private var deviceManager: TXDeviceManager? = null
    /**
     * Called once from onRoomLoaded, because the room id and signature come from the loaded room.
     * A non-numeric sdkAppId is swallowed and leaves the field at its default. In hidden mode,
     * neither local preview nor local audio starts. Volume evaluation every 1000 ms drives
     * onUserVoiceVolume.
     */
    private fun initTrtc() {
        //添加TRTC
        trtcCloud = TRTCCloud.sharedInstance(GlobalContext.getAppContext())
        trtcCloud?.setListener(TRTCCloudImplListener(this))
        deviceManager = trtcCloud?.deviceManager
        val params = TRTCCloudDef.TRTCParams()
        params.roomId = room?.userInfo?.room_id ?: 0
        room?.signInfo?.let {
            params.userId = it.userId
            params.userSig = it.userSig
            try {
                params.sdkAppId = it.sdkAppId?.toInt() ?: 0
            } catch (e: Exception) {
            }
        }
        if (!hiddenMode) {
            trtcCloud?.startLocalPreview(true, adapter.mineVideoView)
            trtcCloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
        }
        trtcCloud?.enableAudioVolumeEvaluation(1000)
        trtcCloud?.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
    }

    /**
     * Stays quiet while the guide or the tip is already showing; otherwise it reuses a single
     * TipDialog.
     */
    private fun showRecordTip() {
        if (guideView?.isShowing() == true) { //引导页显示中
            return
        }
        if (tipDialog?.isShowing == true) {
            return
        }
        if (tipDialog == null) {
            tipDialog = TipDialog(this)
        }
        tipDialog?.setContent("如需录制新入会成员视频，请结束当前录制后重新开始录制")
        tipDialog?.show()
    }

    /**
     * Only onError goes through activityRef. The other callbacks, being in an inner class, read
     * and change the activity's fields directly.
     */
    private inner class TRTCCloudImplListener(activity: InterviewRoomActivity) :
        TRTCCloudListener() {
        private val activityRef: WeakReference<InterviewRoomActivity> = WeakReference(activity)

        /**
         * In hidden mode, this user is only listed among the observers. Otherwise the intent
         * defaults are applied now that the main cloud is in the room, overriding the on state set
         * in initView.
         */
        override fun onEnterRoom(result: Long) {
            if (hiddenMode) {
                room?.userInfo?.let {
                    if (!observeUsers.contains(it)) {
                        observeUsers.add(it)
                    }
                }
                return
            }
            if (!defaultMicroOpen) {
                setMicroState(false)
            }
            if (!defaultCameraOpen) {
                setCameraState(false)
            }
        }

        /**
         * Every error message is toasted. Only code -3301 also closes the activity, and the error
         * is dropped if the activity is already gone.
         */
        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
            val activity = activityRef.get() ?: return
            ToastUtils.show(errMsg)
            if (errCode == -3301) {
                activity.finish()
            }
        }

        /**
         * A screen stream's id contains SCREEN_SHARE_KEY; removing "share_" gives the owner's id,
         * so "share_42" becomes "42". A synthetic user then copies the owner's id, role, room and
         * name, adding a suffix to the name. If the owner isn't in userMap, the synthetic user
         * keeps only the stream id, so screen streams are never parked. Plain ids missing from
         * userMap go to pendingUserIds.
         */
        override fun onRemoteUserEnterRoom(userId: String) {
            val userInfo: InterviewUserInfo? = if (userId.contains(SCREEN_SHARE_KEY)) {
                val uId = userId.replace("share_", "")
                val temp = userMap[uId]
                InterviewUserInfo().also {
                    it.user_id = userId
                    if (temp != null) {
                        it.id = temp.id
                        it.t = temp.t
                        it.t_cn = temp.t_cn
                        it.name = (temp.name ?: "") + "的共享屏幕"
                        it.room_id = temp.room_id
                    }
                }
            } else {
                userMap[userId]
            }
            if (userInfo == null) {
                pendingUserIds.add(userId)
            }
            userInfo?.let {
                if (it.hidden == 1) {
                    if (!observeUsers.contains(it)) {
                        observeUsers.add(it)
                    }
                } else {
                    if (!userList.contains(it)) {
                        adapter.addData(it)
                        // A new tile that appears during recording, and is not among the recorded
                        // ids, prompts the tip to restart recording.
                        if (recording && !RoomDataManager.ins.recordUIDs.contains(userId)) {
                            showRecordTip()
                        }
                    }
                }
            }
        }

        /**
         * Drops the id from the pending set and the observers, then removes the tile. If the user
         * had no tile, nothing more happens; otherwise an open single view of that user gets
         * update 3.
         */
        override fun onRemoteUserLeaveRoom(userId: String, reason: Int) {
            pendingUserIds.remove(userId)
            observeUsers.remove(InterviewUserInfo().also {
                it.user_id = userId
                it.room_id = room?.userInfo?.room_id ?: 0
            })
            val position = adapter.getPosition(userId)
            if (position == -1) {
                return
            }
            adapter.removeAt(position)
            refreshSingleShow(userId, 3)
        }

        /**
         * RoomDataManager decides whether the change counts. Only then are the single view updated
         * with 2 and the tile redrawn with payload 101.
         */
        override fun onUserAudioAvailable(userId: String, available: Boolean) {
            val hasMicro = RoomDataManager.ins.onUserAudioAvailable(userId, available)
            if (hasMicro) {
                refreshSingleShow(userId, 2)
                notifyUserItem(userId, 101)
            }
        }

        /**
         * Works the same way as the audio callback, but uses update 1 and payload 100, and hands
         * trtcCloud to RoomDataManager.
         */
        override fun onUserVideoAvailable(userId: String, available: Boolean) {
            val hasCamera = RoomDataManager.ins.onUserVideoAvailable(userId, available, trtcCloud)
            if (hasCamera) {
                refreshSingleShow(userId, 1)
                notifyUserItem(userId, 100)
            }
        }

        /**
         * Sorts from loudest to quietest: o2 - o1 puts a volume of 80 before one of 30.
         */
        private val volumeComparator = Comparator<TRTCCloudDef.TRTCVolumeInfo>
                { o1, o2 ->
                    o2.volume - o1.volume
                }

        /**
         * Example: volumes A 60, B 0 and C 20 sort to A, C, B and build "A；C；", since B is silent;
         * updateVoiceTip then drops the trailing separator. mAllVolumes is cleared first, so a
         * user missing from this batch reads as 0 in updateMicroLevel. A null or empty batch only
         * resets the tip.
         */
        override fun onUserVoiceVolume(
            userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?,
            totalVolume: Int
        ) {
            if (userVolumes.isNullOrEmpty()) {
                updateVoiceTip("")
                return
            }
            RoomDataManager.ins.mAllVolumes.clear()
            val sortList = userVolumes.sortedWith(volumeComparator)
            var spearkText = ""
            for (volumeInfo in sortList) {
                RoomDataManager.ins.mAllVolumes[volumeInfo.userId] = volumeInfo.volume
                userMap[volumeInfo.userId]?.apply {
                    if (name != null) {
                        if (volumeInfo.volume > 0) {
                            spearkText += "${name}；"
                        }
                    }
                }
                refreshSingleShow(volumeInfo.userId, 2)
            }
            updateVoiceTip(spearkText)
            updateMicroLevel()
            refreshVisibleVolume()
        }
    }

    /**
     * Rebinds only the on-screen tiles with payload 101, so the once-a-second volume events redraw
     * just what is visible. Example: first visible 2 and last 7 notify 6 items starting at 2.
     * Feeding the layout manager its own saved state back keeps the scroll position across the
     * update.
     */
    private fun refreshVisibleVolume() {
        visibleRange()?.also {
            adapter.notifyItemRangeChanged(
                it.first,
                it.second - it.first + 1,
                101
            )
            layoutManager.onRestoreInstanceState(layoutManager.onSaveInstanceState())
        }
    }

    /**
     * Forwards an update type only when the single view is visible and showing this user. Callers
     * pass 1 from the camera paths, 2 from the microphone and volume paths, and 3 when a user
     * leaves.
     */
    private fun refreshSingleShow(userId: String, action: Int) {
        singleShowView?.apply {
            if (this.visibility == View.VISIBLE && this.currentUser?.user_id == userId) {
                this.update(action)
            }
        }
    }

    /**
     * Skipped while the microphone is off, because setMicroState resets the level to 0. The level
     * is 5000 plus 50 per volume unit: volume 0 gives 5000, 40 gives 7000, and 100 gives 10000,
     * the top of Android's drawable level range.
     */
    private fun updateMicroLevel() {
        val myId = room?.userInfo?.user_id
        if (myId == null) {
            return
        }
        if (!binding.microContainer.isSelected) {
            return
        }
        val volume = RoomDataManager.ins.mAllVolumes[myId] ?: 0
        binding.ivMicroProgress.setImageLevel(5000 + volume * 50)
    }

    /**
     * A negative action forces a full rebind; otherwise the action is passed as a payload. Users
     * without a tile are ignored.
     */
    private fun notifyUserItem(userId: String, action: Int) {
        val position = adapter.getPosition(userId)
        if (position == -1) {
            return
        }
        if (action < 0) {
            adapter.notifyItemChanged(position)
        } else {
            adapter.notifyItemChanged(position, action)
        }
        layoutManager.onRestoreInstanceState(layoutManager.onSaveInstanceState())
    }

    /**
     * An empty adapter yields null. The start is clamped to 0 and the end to the last index; if
     * both visible positions are -1, the result is (0, -1), which makes the notified count 0.
     */
    private fun visibleRange(): Pair<Int, Int>? {
        if (adapter.itemCount == 0) {
            return null
        }
        val min = Math.max(0, layoutManager.findFirstVisibleItemPosition())
        val max = Math.min(layoutManager.findLastVisibleItemPosition(), adapter.itemCount - 1)
        return Pair(min, max)
    }

    /**
     * A sub cloud of the shared TRTCCloud that publishes the screen under the signature's share
     * user. It is null whenever no share is running.
     */
    private var screenCloud: TRTCCloud? = null
    private var screenShareIntent: Intent? = null

    /**
     * On API 26 and above, a foreground ScreenShareService starts first; on lower versions no
     * service is started. The encoder is fixed at 1280x720 portrait, 10 fps and 1200 kbps with
     * resolution adjustment off, and sent as the small stream. The sharing flag and button text
     * are set straight after enterRoom is called, not on a success callback; error -1308 from the
     * sub cloud reverts them through toggleScreenShare(false).
     */
    private fun startScreenShareCloud() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (screenShareIntent == null) {
                screenShareIntent = Intent(this, ScreenShareService::class.java)
            }
            startForegroundService(
                screenShareIntent
            )
        }
        if (screenCloud == null) {
            screenCloud =
                TRTCCloud.sharedInstance(GlobalContext.getAppContext()).createSubCloud()
        }
        screenCloud?.let { shareCloud ->
            shareCloud.setListener(object : TRTCCloudListener() {
                override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
                    when (errCode) {
                        -1308 -> {//无法正常开启屏幕共享
                            toggleScreenShare(false)
                        }
                    }
                }
            })

            val mShareParams = TRTCCloudDef.TRTCParams()
            mShareParams.roomId = room?.userInfo?.room_id ?: 0
            // Uses the share user id and signature, so the screen joins the room as a participant
            // separate from this user.
            room?.signInfo?.let {
                mShareParams.userId = it.shareUserId
                mShareParams.userSig = it.shareUserSig
                try {
                    mShareParams.sdkAppId = it.sdkAppId?.toInt() ?: 0
                } catch (e: Exception) {
                }
            }

            val encParams =
                TRTCCloudDef.TRTCVideoEncParam()
            encParams.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720
            encParams.videoResolutionMode =
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT
            encParams.videoFps = 10
            encParams.enableAdjustRes = false
            encParams.videoBitrate = 1200
            shareCloud.startScreenCapture(
                TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL,
                encParams,
                TRTCCloudDef.TRTCScreenShareParams()
            )
            //进入房间前静音所有远端音频
            shareCloud.muteAllRemoteAudio(true)
            shareCloud.enterRoom(mShareParams, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
            screenSharing = true
            binding.screenShareContainer.isSelected = true
            binding.tvScreenShare.text = "停止共享"
        }
    }

    /**
     * Asks for both the microphone and the camera, and sharing starts only if all are granted. A
     * permanent denial shows the settings notice; a plain denial or a partial grant does nothing,
     * leaving the button unselected.
     */
    private fun requestSharePermissions() {
        XXPermissions.with(this).permission(permissions).request(object : OnPermissionCallback {
            override fun onDenied(permissions: List<String>?, never: Boolean) {
                if (never) {
                    showPermissionNotice()
                }
            }

            override fun onGranted(permissions: List<String>?, all: Boolean) {
                if (all) {
                    startScreenShareCloud()
                }
            }
        })
    }

    private var screenSharing = false //是否正在共享屏幕
    /**
     * Turning sharing on checks the same two permissions before starting. Turning it off resets
     * the flag and the button before tearing down the sub cloud and stopping the service.
     */
    private fun toggleScreenShare(on: Boolean) {
        if (on) {//开启屏幕共享
            if (XXPermissions.isGranted(this, permissions)) {
                startScreenShareCloud()
            } else {
                requestSharePermissions()
            }
        } else { //结束共享
            screenSharing = false
            binding.screenShareContainer.isSelected = false
            binding.tvScreenShare.text = "共享屏幕"
            stopScreenShare()
        }
    }

    //开启或结束录制
    private var recordGuideDialog: RecordGuideDialog? = null
    /**
     * Stopping asks for confirmation and then calls recordEnd, whose result runs recordStopAction.
     * Starting goes through RecordGuideDialog with the current users, and a successful start there
     * runs recordStartAction.
     */
    private fun toggleRecord(on: Boolean) {
        if (!on) {
            val confirmActionDialog = ConfirmActionDialog(this)
            confirmActionDialog.setTitle("结束录制")
            confirmActionDialog.setLeft("取消")
            confirmActionDialog.setRight("结束录制")
            confirmActionDialog.setContent("结束录制后可在「电脑端」通过创建面试的后台“面试管理/查看视频录制”查看录制文件")
            confirmActionDialog.confirmAction = Action0 {
                recordEnd()
            }
            confirmActionDialog.show()
        } else {
            if (recordGuideDialog == null) {
                recordGuideDialog = RecordGuideDialog(this)
                recordGuideDialog?.recordStartSuccessAction1 = recordStartAction
            }
            recordGuideDialog?.setUsers(userList)
            recordGuideDialog?.show()
        }
    }

    /**
     * Any orientation other than portrait, including the unspecified default, switches to
     * portrait. So the first call from a screen that never set portrait leaves it in portrait.
     */
    private fun toggleOrientation() {
        if (this.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Errors are turned into a response by toErrorResponse, so both kinds of failure reach
     * doOnNext. A failed response or a null room schedules another try after waitTime. A good
     * response replaces room and RoomDataManager's copy and runs onRoomLoaded, which schedules the
     * next poll itself. Hidden mode, once set, is never cleared.
     */
    private fun loadRoomInfo() {
        disposables.add(InterviewNetApi.reqRoomInfo(interviewToken)
            .transformerThread()
            .onErrorReturn {
                toErrorResponse(it)
            }
            .doOnNext {
                if (!it.succeed(false)) {
                    scheduleRefresh()
                } else {
                    room = it.body()?.data
                    RoomDataManager.ins.roomEntity = room
                    if (room?.userInfo?.hidden == 1) {
                        hiddenMode = true
                    }
                    if (room == null) {
                        scheduleRefresh()
                    } else {
                        onRoomLoaded()
                    }
                }
            }.subscribe().also { roomDisposable = it })
    }

    /**
     * Kept so that scheduleRefresh can remove the finished room request from disposables.
     */
    private var roomDisposable: Disposable? = null
    private var room: InterviewRoom? = null

    /**
     * On success, recording is set and every tile is redrawn; on failure, recording is cleared
     * without a redraw.
     */
    private val recordStartAction = Action1<Boolean> {
        setRecordState(it, it)
    }
    /**
     * On success, recording is cleared and the tiles are redrawn; on failure, recording is set
     * back to true without a redraw.
     */
    private val recordStopAction = Action1<Boolean> {
        setRecordState(!it, it)
    }

    /**
     * Always redraws the tiles, with recording following the result.
     */
    private val recordChangeAction = Action1<Boolean> {
        setRecordState(it, true)
    }
    private var hiddenMode = false
    /**
     * Runs after each successful poll. A room with video false closes the screen, showing a toast
     * first when userInfo.status is 5. The content height is recorded once, the first time wholeBg
     * has been measured. This user's own tile and the TRTC join happen only on the first pass.
     * userMap is rebuilt before flushPendingUsers so that ids parked by TRTC callbacks resolve
     * against this load, and scheduleRefresh comes last.
     */
    private fun onRoomLoaded() {
        if (room?.video == false) {//video 是否可视化，不可视化直接退出房间
            if (room?.userInfo?.status == 5) {
                ToastUtils.show("您已被主持人移出面试间，面试结束")
            }
            finish()
            return
        }
        if (binding.wholeBg.height != 0 && !sizeRecorded) {
            sizeRecorded = true
            RoomDataManager.ins.contentHeight = binding.wholeBg.height
        }
        binding.tvName.text = room?.roomInfo?.room_name
        if (!initialized) {
            room?.userInfo?.let {
                // This user starts out counted in both the video and the audio sets; setMicroState
                // and setCameraState adjust the sets later.
                RoomDataManager.ins.mAllVideoUid.add(it.user_id ?: "-1")
                RoomDataManager.ins.mAllAudioUid.add(it.user_id ?: "-1")
                if (!hiddenMode) {
                    adapter.addData(it)
                }
            }
            initTrtc() //有视频可视化的情况下 初始化trtc
        }
        RoomDataManager.ins.matchResumeListInfo()
        initialized = true
        // A missing wait_time falls back to 3 seconds.
        waitTime = room?.wait_time ?: 3
        updateButtonsByRole() //根据身份调整底部按钮状态
        room?.onlineUserList?.forEach { //重新构建用户池
            userMap[it.user_id ?: "-1"] = it
        }
        initCountdown() //初始化计时
        refreshRecordingUsers()
        flushPendingUsers()
        syncDeviceStatus()
        refreshChatData()
        scheduleRefresh() //房间数据轮询
    }

    private var defaultCameraOpen = false
    private var initialized = false

    /**
     * With the chat dialog open, new messages go straight into it; otherwise they pile up in
     * unreadChatMsgs and the badges update. Each poll's chatData is appended as it comes, with no
     * check against what is already held.
     */
    private fun refreshChatData() {
        if (chatDialog?.isShowing == true) {
            chatDialog?.match(room?.chatData, room?.roomInfo)
        } else {
            room?.chatData?.apply {
                unreadChatMsgs.addAll(this)
            }
            updateUnreadBadge()
        }
    }

    /**
     * Hidden users move to observeUsers but keep their pending id, so they are checked again on
     * every load. Visible users leave the pending set; any already in userList are dropped, the
     * rest are added as tiles together, and the record tip shows if recording is on.
     */
    private fun flushPendingUsers() {
        if (pendingUserIds.isEmpty()) {
            return
        }
        val temp = ArrayList<InterviewUserInfo>()
        for (uId in pendingUserIds) {
            val user = userMap[uId] ?: continue
            if (user.hidden == 1) {
                if (!observeUsers.contains(user)) {
                    observeUsers.add(user)
                }
            } else {
                temp.add(user)
            }
        }
        for (u in temp) {
            pendingUserIds.remove(u.user_id)
        }
        temp.removeAll(userList)
        if (temp.isEmpty()) {
            return
        }
        adapter.addData(temp)
        if (recording) {
            showRecordTip()
        }
    }

    //按组织员设置同步麦克风和摄像头状态
    private fun syncDeviceStatus() {
        if (hiddenMode) {
            return
        }
        room?.userInfo?.let {
            if (it.speak_status == 1 && !binding.microContainer.isSelected) {
                setMicroState(true)
            } else if (it.speak_status == 2 && binding.microContainer.isSelected) {
                setMicroState(false)
            }
            if (it.video_status == 1 && !binding.cameraContainer.isSelected) {
                setCameraState(true)
            } else if (it.video_status == 2 && binding.cameraContainer.isSelected) {
                setCameraState(false)
            }
        }
    }

    /**
     * Removing the room request from the disposables drops it before the next one is queued.
     * waitTime 3 means the next load runs in 3000 ms, and 0 or less ends polling.
     */
    private fun scheduleRefresh() {
        roomDisposable?.let { disposables.remove(it) }
        if (waitTime <= 0) {
            return
        }
        handler.sendEmptyMessageDelayed(MSG_REQUEST_ROOM, waitTime.times(1000).toLong())
    }


    /**
     * The chat and more-button dots always show the same count: 5 shows "5", 150 shows "99+", and
     * 0 hides both. An open more-actions dialog is updated as well.
     */
    private fun updateUnreadBadge() {
        val size = unreadChatMsgs.size
        if (size <= 0) {
            binding.chatDot.text = ""
            binding.moreDot.text = ""
            ViewUtils.setVisibility(View.GONE, binding.chatDot, binding.moreDot)
        } else {
            val text = if (size > 99) {
                "99+"
            } else {
                size.toString()
            }
            binding.chatDot.text = text
            binding.moreDot.text = text
            ViewUtils.setVisibility(View.VISIBLE, binding.chatDot, binding.moreDot)
        }
        if (moreActionDialog?.isShowing == true) {
            moreActionDialog?.setUnreadNum(0, size, true)
        }
    }

    private var recordChangeDialog: RecordChangeDialog? = null
    /**
     * Created once. Each opening passes the current users and the chosen one, and a change result
     * runs recordChangeAction.
     */
    private fun showRecordChangeDialog(user: InterviewUserInfo?) {
        if (recordChangeDialog == null) {
            recordChangeDialog = RecordChangeDialog(this)
            recordChangeDialog?.changeAction = recordChangeAction
        }
        recordChangeDialog?.setData(userList, user)
        recordChangeDialog?.show()
    }

    /**
     * Only for t == 1, reporting 1 on resume and 0 on stop. The subscription is not added to
     * disposables, and the result is only logged in debug builds.
     */
    private fun uploadUserInPage(curr: Int) {
        if (room?.userInfo?.t != 1) {
            return
        }
        InterviewNetApi.uploadUserInPage(interviewToken, curr)
            .transformerThread()
            .doOnNext { logResult(it) }
            .subscribe()
    }

    /**
     * stopScreenShare runs first because destroying the sub cloud goes through trtcCloud, which is
     * nulled once the shared instance is destroyed. removeCallbacksAndMessages(null) also cancels
     * a pending second end sound, and clearing disposables disposes any pending requests.
     */
    private fun release() {
        stopScreenShare()
        trtcCloud?.apply {
            stopLocalAudio()
            stopLocalPreview()
            exitRoom()
            setListener(null)
            TRTCCloud.destroySharedInstance()
        }
        trtcCloud = null

        countDownTimer?.cancel()
        remindSound?.release()
        remindSound = null
        handler.removeMessages(MSG_REQUEST_ROOM)
        handler.removeCallbacksAndMessages(null)
        disposables.clear()
    }

    private var remindSound: RemindSound? = null
    /**
     * Touching outside does not close it. The right button calls
     * AppNotification.getAppDetailSettingIntent with this activity.
     */
    private fun showPermissionNotice() {
        val noticeDialog = NoticeDialog(this)
        noticeDialog.setContent("星桥发现您关闭了麦克风/相机，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-星桥-开启")
        noticeDialog.setCanceledOnTouchOutside(false)
        noticeDialog.rightClick = Action0 {
            AppNotification.getAppDetailSettingIntent(this)
        }
        noticeDialog.show()
    }

    private fun recordEnd() {
        InterviewNetApi.recordEnd(interviewToken, recordStopAction)
    }

    /**
     * When no share is running, the cloud steps are skipped, and stopService runs only if the
     * service intent was created, which happens only on API 26 and above.
     */
    private fun stopScreenShare() {
        screenCloud?.apply {
            setListener(null)
            stopScreenCapture()
            exitRoom()
            trtcCloud?.destroySubCloud(this)
        }
        screenCloud = null
        screenShareIntent?.apply { stopService(this) }
        screenShareIntent = null
    }

    /**
     * t 1 shows screen share and chat with a leave button. t 2 shows member manage, appraise and
     * more, with the top button reading start or end depending on room status 2. t 3 shows screen
     * share, appraise and chat. Hidden mode also hides the device controls for t 2 and 3. Views
     * are only shown or hidden here, and any other t leaves the layout unchanged.
     */
    private fun updateButtonsByRole() {
        when (room?.userInfo?.t) {
            1 -> {
                binding.screenShareContainer.visibility = View.VISIBLE
                binding.memberManageContainer.visibility = View.GONE
                binding.appraiseContainer.visibility = View.GONE
                binding.chatContainer.visibility = View.VISIBLE
                binding.moreContainer.visibility = View.GONE
                binding.tvTopRight.text = "离开"
            }

            2 -> {
                binding.screenShareContainer.visibility = View.GONE
                binding.memberManageContainer.visibility = View.VISIBLE
                binding.appraiseContainer.visibility = View.VISIBLE
                binding.chatContainer.visibility = View.GONE
                binding.moreContainer.visibility = View.VISIBLE
                if (room?.roomInfo?.status == 2) {
                    binding.tvTopRight.text = "结束"
                } else {
                    binding.tvTopRight.text = "开始"
                }
                if (hiddenMode) {
                    binding.microContainer.visibility = View.GONE
                    binding.cameraContainer.visibility = View.GONE
                    binding.tvCameraSwitch.visibility = View.GONE
                    binding.tvTopRight.text = "离开"
                }
            }

            3 -> {
                binding.screenShareContainer.visibility = View.VISIBLE
                binding.memberManageContainer.visibility = View.GONE
                binding.appraiseContainer.visibility = View.VISIBLE
                binding.chatContainer.visibility = View.VISIBLE
                binding.moreContainer.visibility = View.GONE
                binding.tvTopRight.text = "离开"
                if (hiddenMode) {
                    binding.microContainer.visibility = View.GONE
                    binding.cameraContainer.visibility = View.GONE
                    binding.screenShareContainer.visibility = View.GONE
                    binding.chatContainer.visibility = View.GONE
                    binding.tvCameraSwitch.visibility = View.GONE
                }
            }
        }
    }

    private fun logResult(resp: Response<BaseModel>) {
        if (GlobalContext.isDebug()) {
            Log.d("result", "${resp.body()?.code ?: -1}")
        }
    }

    /**
     * Only for t == 2. Nothing happens when both the flag and the id string match what was last
     * applied. Otherwise recordUIDs is rebuilt from the string, so "12,34" gives 12 and 34, and
     * every tile is redrawn with payload 104. A null string leaves the set empty.
     */
    private fun refreshRecordingUsers() {
        if (room?.userInfo?.t != 2) {
            return
        }
        val isRecord = room?.roomInfo?.is_recording == 1
        val uIDs = room?.roomInfo?.recording_user_ids
        if (isRecord == recording) {
            if (TextUtils.equals(uIDs, recordUserIds)) {
                return
            }
        }
        recording = isRecord
        recordUserIds = uIDs
        RoomDataManager.ins.recordUIDs.clear()
        recordUserIds?.also { RoomDataManager.ins.recordUIDs.addAll(it.split(",")) }
        adapter.notifyItemRangeChanged(0, adapter.itemCount, 104)
    }

    /**
     * With check set, a video_status of 1 or 2 means the organiser fixed the camera, so the change
     * is refused with a toast. When off, the local view is hidden and made transparent. The uid
     * set and the single view are only updated once the user id is known.
     */
    private fun setCameraState(on: Boolean, check: Boolean = false, click: Boolean = false) {
        if (click && ClickUtils.isFastDoubleClick(binding.cameraContainer)) return
        if (check) {
            when (room?.userInfo?.video_status ?: 0) {
                1 -> {
                    ToastUtils.show("组织员设置了开启摄像头")
                    return
                }
                2 -> {
                    ToastUtils.show("组织员设置了关闭摄像头")
                    return
                }
            }
        }
        binding.cameraContainer.isSelected = on
        trtcCloud?.muteLocalVideo(0, !on)
        adapter.mineVideoView.visibility = if (on) View.VISIBLE else View.GONE
        adapter.mineVideoView.alpha = if (on) 1f else 0f
        val userId = room?.userInfo?.user_id ?: return
        if (on) {
            RoomDataManager.ins.mAllVideoUid.add(userId)
        } else {
            RoomDataManager.ins.mAllVideoUid.remove(userId)
        }
        refreshSingleShow(userId, 1)
    }

    /**
     * Follows the same check rules as setCameraState, using speak_status. It resets the level
     * meter to 0 and swaps the icon; updateMicroLevel then raises the level from the measured
     * volume.
     */
    private fun setMicroState(on: Boolean, check: Boolean = false, click: Boolean = false) {
        if (click && ClickUtils.isFastDoubleClick(binding.microContainer)) return
        if (check) {
            when (room?.userInfo?.speak_status ?: 0) {
                1 -> {
                    ToastUtils.show("组织员设置了开启麦克风")
                    return
                }
                2 -> {
                    ToastUtils.show("组织员设置了关闭麦克风")
                    return
                }
            }
        }
        binding.microContainer.isSelected = on
        val micImg = binding.ivMicroProgress
        micImg.setImageLevel(0)
        if (on) {
            binding.ivMicroBg.setImageResource(R.drawable.micro_black_open)
        } else {
            binding.ivMicroBg.setImageResource(R.drawable.micro_red_close)
        }
        trtcCloud?.muteLocalAudio(!on)
        val userId = room?.userInfo?.user_id ?: return
        if (on) {
            RoomDataManager.ins.mAllAudioUid.add(userId)
        } else {
            RoomDataManager.ins.mAllAudioUid.remove(userId)
        }
        updateMicroLevel()
        notifyUserItem(userId, 101)
        refreshSingleShow(userId, 2)
    }

    /**
     * Hidden users leave at once. t 1 confirms and then quits; t 2 starts the interview, or, once
     * status is 2, confirms and ends it for everyone; t 3 quits with no confirmation. Before the
     * room loads, t reads as -1 and the tap does nothing.
     */
    private fun handleExit(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        if (hiddenMode) {
            finish()
            return
        }
        when (room?.userInfo?.t ?: -1) {
            1 -> {
                val confirmActionDialog = ConfirmActionDialog(this@InterviewRoomActivity)
                confirmActionDialog.setLeft("取消")
                confirmActionDialog.setRight("确认离开")
                confirmActionDialog.setContent("中途离开，将影响面试过程及结果")
                confirmActionDialog.confirmAction = Action0 {
                    quitRoom()
                }
                confirmActionDialog.show()
            }

            2 -> {
                if (room?.roomInfo?.status == 2) {
                    val confirmActionDialog = ConfirmActionDialog(this@InterviewRoomActivity)
                    confirmActionDialog.setLeft("取消")
                    confirmActionDialog.setRight("结束并关闭")
                    confirmActionDialog.setContent("将结束所有人的面试并关闭面试房间，是否关闭？")
                    confirmActionDialog.confirmAction = Action0 {
                        finishInterview()
                    }
                    confirmActionDialog.show()
                } else {
                    startInterview()
                }
            }

            3 -> {
                quitRoom()
            }
        }
    }

    /**
     * On success, the local status becomes 2, so the next top-right tap takes the end branch.
     */
    private fun startInterview() {
        disposables.add(InterviewNetApi.startInterview(interviewToken)
            .transformerThread()
            .onErrorReturn { toStartErrorResponse(it) }
            .doOnNext {
                if (it.succeed(failHintStr = "请重试")) {
                    room?.roomInfo?.status = 2
                    binding.tvTopRight.text = "结束"
                    ToastUtils.show("面试开始")
                }
            }.subscribe())
    }

    private fun toStartErrorResponse(it: Throwable): Response<BaseModel>? {
        return it.eResponse()
    }

    /**
     * Only a successful response closes the screen; a failure shows a hint to retry.
     */
    private fun finishInterview() {
        disposables.add(InterviewNetApi.finishInterview(interviewToken)
            .transformerThread()
            .onErrorReturn { toFinishErrorResponse(it) }
            .doOnNext {
                if (it.succeed(failHintStr = "请重试")) {
                    room?.roomInfo?.status = 3
                    binding.tvTopRight.text = "已结束"
                    ToastUtils.show("面试结束")
                    finish()
                }
            }.subscribe())
    }

    private fun toFinishErrorResponse(it: Throwable): Response<BaseModel>? {
        return it.eResponse()
    }

    /**
     * Closes the screen on any emitted response, whether it succeeded or not, because
     * onErrorReturn turns errors into a response.
     */
    private fun quitRoom() {
        disposables.add(InterviewNetApi.quitRoom(interviewToken)
            .transformerThread()
            .onErrorReturn { toQuitErrorResponse(it) }
            .doOnNext {
                finish()
            }.subscribe())
    }

    private fun toQuitErrorResponse(it: Throwable): Response<BaseModel>? {
        return it.eResponse()
    }

    private fun toErrorResponse(it: Throwable): Response<RoomResult>? {
        return it.eResponse()
    }

    @SuppressLint("SetTextI18n")
    private fun updateVoiceTip(text: String) {
        if (text.isEmpty()) {
            binding.tvVoiceTip.text = "正在讲话："
            return
        }
        val names = if (text.endsWith("；")) {
            text.substring(0, text.length - 1)
        } else {
            text
        }
        val s1 = RichText.decorate("正在讲话：")
        s1.color(Color.parseColor("#026fff"))

        val s2 = RichText.decorate(names)
        s2.color(Color.parseColor("#333333"))
        binding.tvVoiceTip.text = RichText.compose(s1.asCharsequence(), s2.asCharsequence())
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
    }

    /**
     * Ticks every gap ms and reports whole seconds left: 4500 ms left gives 4, and onFinish
     * reports 0. Callbacks go through activityRef and do nothing once the activity has been
     * collected.
     */
    class CTTimer(
        time: Long,
        gap: Long,
        activity: InterviewRoomActivity
    ) : CountDownTimer(time, gap) {
        var activity: InterviewRoomActivity = activity
        private var activityRef: WeakReference<InterviewRoomActivity?>? = WeakReference(activity)

        override fun onFinish() {
            activityRef?.apply {
                get()?.onCountdownTick(0)
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            activityRef?.apply {
                get()?.onCountdownTick((millisUntilFinished / 1000).toInt())
            }
        }
    }

    /**
     * A tick of 1 plays the end cue; since ticks truncate, that tick comes with between 1000 and
     * 1999 ms left. A value of 0 ends counting and hides the bar, but still updates the dialog.
     * The reminder sound is only created on a positive tick, after the end-cue check.
     */
    private fun onCountdownTick(time: Int) {
        if (time == 1) {
            playCountdownEnd()
        }
        if (time <= 0) {
            countingDown = false
            binding.countContainer.visibility = View.GONE
            timeCountDialog?.setTime(time)
            return
        }
        timeCountDialog?.setTime(time)
        binding.tvCount.text = TimeUtil.fenToString(time)
        binding.countContainer.visibility = View.VISIBLE
        if (remindSound == null) {
            remindSound = RemindSound()
        }
    }

    /**
     * Shows the toast and plays the end sound twice, the second time 1800 ms later through the
     * handler, so release can cancel it.
     */
    private fun playCountdownEnd() {
        DialogStyleToast.ins.show("时间到，请结束发言")
        remindSound?.playEndSound()
        handler.postDelayed({
            remindSound?.playEndSound()
        }, 1800)
    }

    /**
     * Runs when the single view closes. It clears videoFly, then gives the local preview back to
     * this user's tile, or redraws a remote tile with payload 100 if that user has video. Users
     * without a tile are skipped.
     */
    private val exitFullAction = lazy {
        Action1<InterviewUserInfo> {
            it?.apply {
                videoFly = 0
                val position = adapter.getPosition(user_id ?: "")
                if (position == -1) {
                    return@apply
                }
                if (room?.userInfo?.user_id == user_id) {
                    trtcCloud?.updateLocalView(adapter.mineVideoView)
                } else if (RoomDataManager.ins.mAllVideoUid.contains(user_id)) {
                    adapter.notifyItemChanged(position, 100)
                }
            }
        }
    }

    private val changeOrientationAction = lazy {
        Action0 { toggleOrientation() }
    }

    /**
     * Converts hours, minutes and seconds to seconds: (1, 30, 15) gives (60 + 30) * 60 + 15 =
     * 5415. The choice is remembered for the next selection dialog, and the local timer starts
     * only if the server callback reports true.
     */
    private val startCountAction = lazy {
        Action1<Triple<Int, Int, Int>> {
            RoomDataManager.ins.preSelectTime = it
            val totalSec = (((it.first * 60) + it.second) * 60) + it.third
            InterviewNetApi.setTimeCount(
                interviewToken,
                totalSec
            ) { open ->
                if (open) {
                    startCountdown(totalSec)
                }
            }
        }
    }

    /**
     * Sending 0 clears the server countdown. When the callback reports true, the local countdown
     * stops and the selection dialog opens again.
     */
    private fun requestCancelCountdown(activity: InterviewRoomActivity) {
        InterviewNetApi.setTimeCount(activity.interviewToken, 0) { open ->
            onCancelCountdownResult(activity, open)
        }
    }

    private fun onCancelCountdownResult(activity: InterviewRoomActivity, open: Boolean) {
        if (open) {
            activity.stopCountdown(false)
        }
    }

    private val countCancelAction = Action0 {
        requestCancelCountdown(this)
    }

    private fun getExitFullAction(): Action1<InterviewUserInfo> {
        return exitFullAction.value
    }

    private fun getChangeOrientationAction(): Action0 {
        return changeOrientationAction.value
    }

    /**
     * A total of 0 or less does nothing. Otherwise the dialog is set up and shown, and any
     * previous timer is cancelled before the new one starts.
     */
    private fun startCountdown(totalSec: Int) {
        if (totalSec <= 0) { //无时间或者时间已经过了
            return
        }
        if (timeCountDialog == null) {
            timeCountDialog = TimeCountDownDialog(this@InterviewRoomActivity)
        }
        timeCountDialog?.apply {
            leftAction = countCancelAction
            this.setDuration(totalSec)
            setTime(totalSec, false)
            show()
        }

        countDownTimer?.cancel()
        countDownTimer = CTTimer(totalSec * 1000L, 1000, this)
        countDownTimer?.start()
        countingDown = true
    }

    private fun getSelectTimeAction(): Action1<Triple<Int, Int, Int>> {
        return startCountAction.value
    }

    /**
     * With local true (from initCountdown), the countdown just stops and the bar hides. With false
     * (after a server cancel), the selection dialog also reopens with the last choice, provided it
     * has been created.
     */
    private fun stopCountdown(local: Boolean = true) {
        countDownTimer?.cancel()
        countingDown = false
        binding.countContainer.visibility = View.GONE
        if (!local) {
            selectTimeDialog?.show(getSelectTimeAction(), RoomDataManager.ins.preSelectTime)
        }
        timeCountDialog?.dismiss()

    }

    /**
     * Only users with a tile can be opened, and the stub is inflated on first use. videoFly is set
     * to 1 before a remote user with video is redrawn with payload 100, and exitFullAction sets it
     * back to 0. This user's own tile is not redrawn here.
     */
    private fun showSingleView(user: InterviewUserInfo?, action: Int) {
        user ?: return
        val position = adapter.getPosition(user.user_id ?: "")
        if (position == -1) {
            return
        }
        if (!viewDetailInflated) {
            viewDetailInflated = true
            singleShowView = binding.viewDetailStub.inflate() as? SingleShowView
        }
        singleShowView ?: return
        user.videoFly = 1
        val isMine = room?.userInfo?.user_id == user.user_id
        if (RoomDataManager.ins.mAllVideoUid.contains(user.user_id) && !isMine) {
            adapter.notifyItemChanged(position, 100)
        }
        singleShowView?.apply {
            trtcCloud = this@InterviewRoomActivity.trtcCloud
            exitFullAction = this@InterviewRoomActivity.getExitFullAction()
            changeOrientation = this@InterviewRoomActivity.getChangeOrientationAction()
            setUser(user)
            setType(action)
            this.visibility = View.VISIBLE
        }

    }

    /**
     * Turning recording off clears recordUIDs; otherwise the id set is left to
     * refreshRecordingUsers.
     */
    private fun setRecordState(isRecord: Boolean, updateUI: Boolean) {
        recording = isRecord
        if (!recording) {
            RoomDataManager.ins.recordUIDs.clear()
        }
        if (updateUI) {
            adapter.notifyItemRangeChanged(0, adapter.itemCount, 104)
        }
    }

    /**
     * Filled from DataTransfer in onCreate and emptied into the chat dialog by showChat. Only
     * unreadChatMsgs counts toward the badges.
     */
    private var readChatMsgs: ArrayList<InterviewMsg> = ArrayList<InterviewMsg>()
    private var unreadChatMsgs: ArrayList<InterviewMsg> = ArrayList<InterviewMsg>()
}
