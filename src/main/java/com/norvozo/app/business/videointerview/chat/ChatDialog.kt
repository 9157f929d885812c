/*
 * Runs the chat panel of a video interview room as a bottom dialog: it lists messages, sends typed
 * text and uploaded files, and lets the user pick who receives them. Callers first call setData
 * with the user and room type, then call match with messages and room info, which sets input
 * rights, the notice bar and the list. Sending goes through InterviewNetApi using roomToken,
 * receiveType and sendToUserIds, and the returned messages are appended. A global layout listener
 * spots the soft keyboard from height changes and keeps the keyboard and the "more" panel from
 * showing at once.
 */
package com.norvozo.app.business.videointerview.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.chat.SendScopeView.ScopeItemModel
import com.norvozo.app.business.videointerview.entity.InterviewMsg
import com.norvozo.app.business.videointerview.entity.InterviewMsgSendParam
import com.norvozo.app.business.videointerview.entity.InterviewMsgSendResult
import com.norvozo.app.business.videointerview.entity.InterviewUploadModel
import com.norvozo.app.business.videointerview.entity.InterviewUserInfo
import com.norvozo.app.business.videointerview.entity.RoomInfo
import com.norvozo.app.business.videointerview.helper.InterviewOpenFileHelper
import com.norvozo.app.business.videointerview.helper.InterviewUploadFileHelper
import com.norvozo.app.business.videointerview.net.InterviewNetApi
import com.norvozo.app.databinding.DialogInterviewChatBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.KeyboardUtils
import com.tool.common.ui.imagepreview.PreviewExtraParams
import com.tool.common.ui.imagepreview.PreviewImageActivity
import com.tool.common.ui.imagepreview.PreviewImageBean
import com.tool.common.ui.imagepreview.PreviewImageIntentBuilder
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Action2

/**
 * Window size, position and child dialogs are set up here; the upload helper's finish callback is
 * hooked in initView, so finished uploads are sent as chat messages.
 */
class ChatDialog constructor(val mActivity: FragmentActivity, private val interviewUploadFileHelper: InterviewUploadFileHelper) :
    CommonDialog(mActivity, R.style.MemberManageDialog) {

    //当前用户身份
    private var userInfo: InterviewUserInfo? = null
    private var roomInfo: RoomInfo? = null

    //消息发送scope
    private var sendToUserIds = "ownerAndTeacherAndUser"
    /**
     * Goes into receive_type of every send; applyScope sets "waiting" for type 2 and "meeting"
     * otherwise.
     */
    private var receiveType = "meeting"

    //房间状态，1面试间。2是等候间
    private var roomType = 1

    //聊天消息隔离 房间token
    var roomToken = ""

    /**
     * The first access inflates the layout and sets it as content; initView in init makes that
     * happen while the dialog is built.
     */
    private val binding by lazy { DialogInterviewChatBinding.inflate(layoutInflater).apply { setContentView(root) } }

    private val msgAdapter = InterviewChatMsgAdapter(null)
    private val layoutManager by lazy { LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) }

    private val openFileHelper by lazy { InterviewOpenFileHelper(mActivity) }

    /**
     * Root height from the first layout pass with a positive height; -1 means it has not been
     * taken yet.
     */
    private var baseHeight = -1

    //键盘是否开启
    private var keyboardVisible = false

    //更多面板是否开启
    private var moreVisible = false

    init {
        initView()
    }

    /**
     * The adapter's live backing list, not a copy.
     */
    val msgList
        get() = msgAdapter.data

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        binding.tvClose.setOnClickListener(this::onCloseClick)
        binding.ivSwitch.setOnClickListener(this::onMoreClick)
        binding.recyclerView.setOnTouchListener(this::onListTouch)
        binding.editText.setOnEditorActionListener(this::onEditorAction)
        binding.ivSet.setOnClickListener(this::onSetClick)
        binding.tvScope.setOnClickListener(this::onScopeClick)
        binding.ivNotice.setOnClickListener(this::onNoticeEditClick)
        binding.noticeContainer.setOnClickListener(this::onNoticeDisplayClick)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = msgAdapter
        msgAdapter.addChildClickViewIds(R.id.iv_pic, R.id.file_container, R.id.notice_container)
        msgAdapter.setOnItemChildClickListener(this::onItemChildClick)

        // Taps on the more panel arrive as an Int code, handled by onMoreAction.
        binding.moreContainer.clickAction = Action1 { onMoreAction(it) }
        interviewUploadFileHelper.uploadFinishAction = Action1 { sendUploadedFile(it) }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onNoticeDisplayClick(v: View) {
        val dialog = ChatNoticeDisplayDialog(context)
        dialog.setContent(roomInfo?.notice)
        dialog.show()
    }

    private fun onNoticeEditClick(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        hidePanels()
        val dialog = ChatNoticeEditDialog(context)
        dialog.setContent(roomInfo?.notice)
        dialog.sendAction = Action1 {
            saveNotice(it)
        }
        dialog.show()
    }

    private fun saveNotice(content: String) {
        // Only the in-memory roomInfo changes; if roomInfo is null, the text is dropped.
        roomInfo?.notice = content
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Each message carries its image or file URL in msg.
        val msg = msgAdapter.getItem(position)
        when (view.id) {
            R.id.iv_pic -> {
                val images = ArrayList<PreviewImageBean>()
                // Only the tapped image is previewed, so the indicator is off and the start index
                // is 0.
                images.add(PreviewImageBean(msg.msg))
                val intent = PreviewImageIntentBuilder.with(context)
                    .enableIndicator(false)
                    .enableSaveImg(true)
                    .images(images)
                    .params(PreviewExtraParams(0))
                    .build()
                PreviewImageActivity.launch(
                    context,
                    intent
                )

            }

            R.id.file_container -> {
                val url = msg.msg
                // An empty or missing URL shows a toast instead of opening the file, which keeps
                // the !! below from failing.
                if (url.isNullOrEmpty()) {
                    ToastUtils.show("文件失效")
                    return
                }
                openFileHelper.openFile(msg.msg!!, msg.name)

            }

            R.id.notice_container -> {
                onNoticeDisplayClick(view)
            }

            else -> {}
        }
    }

    override fun initDialogAttrs(context: Context) {
        window?.attributes?.let { lp ->
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // Leaves 15dp of screen at the top; with Gravity.BOTTOM and y = 0 the dialog rests on
            // the bottom edge.
            lp.height = DisplayUtil.getScreenHeight() - DisplayUtil.dip2px(15f)
            lp.y = 0
            lp.gravity = Gravity.BOTTOM
        }
    }

    override fun onAttachedToWindow() {
        // Registered on every attach; resetMoreState removes it again on detach and dismiss.
        binding.rootView.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetMoreState()
    }

    override fun dismiss() {
        super.dismiss()
        resetMoreState()
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { this.onGlobalLayout() }
    private fun onGlobalLayout() {
        //获取基准高度
        if (baseHeight == -1) {
            // The height is taken only once the root has been measured; until then baseHeight
            // stays -1.
            if (binding.rootView.height > 0) {
                baseHeight = binding.rootView.height
                binding.wholeBg.layoutParams?.let {
                    // The background is made 55dp shorter than the full root height.
                    it.height = baseHeight - DisplayUtil.dip2px(55f)
                }
            }
        }
        // Example: base 2000px and a root that shrinks to 1200px give a diff of 800, which is over
        // 100, so the keyboard counts as shown; back at 2000 the diff is 0 and it counts as
        // hidden.
        val heightDiff = baseHeight - binding.rootView.height
        adjustLayerHeight(heightDiff)

        val show = heightDiff > 100
        // The handler runs only when the state flips, not on every layout pass.
        if (keyboardVisible != show) {
            keyboardVisible = show
            onKeyboardChanged(show)
        }

    }

    private inline fun adjustLayerHeight(heightDiff: Int) {
        // This always works out to the current root height, since baseHeight minus (baseHeight
        // minus rootHeight) is rootHeight.
        val layoutHeight = baseHeight - heightDiff
        val params = binding.layer.layoutParams
        // Layout params are set again only when the height changes, so each layout pass does not
        // ask for another layout.
        if (params != null && params.height != layoutHeight) {
            params.height = layoutHeight
            binding.layer.layoutParams = params
        }
    }

    private var setDialog: ChatSetDialog? = null
    private fun onSetClick(v: View) {
        showSetDialog(v)
    }

    private fun onScopeClick(v: View) {
        showScopeDialog(v)
    }

    private var sendScopeDialog: ChatSendScopeDialog? = null
    private fun showScopeDialog(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) return
        hidePanels()
        if (sendScopeDialog == null) {
            // The scope dialog is made once and keeps the userInfo it had at that first open.
            sendScopeDialog = ChatSendScopeDialog(context).apply {
                setData(userInfo)
                scopeSelAction = Action2 { t1, t2 -> onScopeSelected(t1, t2) }
            }
        }
        sendScopeDialog?.show()
    }

    private fun onScopeSelected(roomType: Int, model: ScopeItemModel?) {
        applyScope(roomType, model)
    }

    private fun showSetDialog(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        hidePanels()

        if (setDialog == null) {
            setDialog = ChatSetDialog(context)
        }

        setDialog?.show()
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the IME send action is handled; returning true consumes it even when the text is
        // empty.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            val text = binding.editText.text?.toString()
            if (text.isNullOrEmpty()) {
                ToastUtils.show("请输入文字")
                return true
            }
            val msgParam = InterviewMsgSendParam()
            msgParam.type = "text"
            msgParam.msg = text
            sendMessage(msgParam)
            return true
        }
        return false
    }

    private fun onListTouch(v: View, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            hidePanels()
        }

        // Returns false, so the list still scrolls after the panels are hidden.
        return false
    }

    private fun hidePanels() {
        moreVisible = false
        binding.moreContainer.visibility = View.GONE
        if (keyboardVisible) {
            KeyboardUtils.closeKeyboard(this.context, binding.editText)
        }
    }

    private fun onMoreClick(v: View) {
        toggleMore(v)
    }

    private fun onMoreAction(type: Int?) {
        when (type) {
            // Codes 1 to 3 start capture or picking in the upload helper; other codes are ignored.
            1 -> interviewUploadFileHelper.takePhoto()
            2 -> interviewUploadFileHelper.selectPic()
            3 -> interviewUploadFileHelper.selectFile()
            else -> {}
        }
    }

    private fun sendUploadedFile(model: InterviewUploadModel) {
        val msgParam = InterviewMsgSendParam()
        msgParam.type = model.type
        msgParam.name = model.fileName
        // The size goes to the request as text.
        msgParam.size = model.size.toString()
        msgParam.msg = model.url
        sendMessage(msgParam)
    }

    private fun toggleMore(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) return
        // The button only opens the panel; hidePanels, the keyboard or detach/dismiss close it.
        if (moreVisible) {
            return
        }
        //更多展开中
        moreVisible = !moreVisible
        if (binding.moreContainer.visibility == View.VISIBLE) {
            //已经展示
        } else {
            // With the keyboard up, the panel is not shown yet; the keyboard closes, and
            // onKeyboardChanged(false) then sees moreVisible true and shows the panel.
            if (keyboardVisible) {
                KeyboardUtils.closeKeyboard(this.context, binding.editText)
            } else {
                binding.moreContainer.visibility = View.VISIBLE
                scrollBottom()
            }
        }
    }

    private fun sendMessage(msgParam: InterviewMsgSendParam) {
        // The current scope is stamped on every message here, so text and files share the same
        // recipients.
        msgParam.receive_type = receiveType
        msgParam.to_user_ids = sendToUserIds
        InterviewNetApi.sendMsg(roomToken, msgParam)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                //更新完成请求
                if (it.succeed(failHintStr = "发送失败")) {
                    // On success the input is cleared and the returned messages are appended;
                    // otherwise the typed text stays.
                    binding.editText.setText("")
                    appendMessages(it.body()?.data?.list)
                }

            }
            .subscribe()
    }

    private fun onKeyboardChanged(show: Boolean) {
        if (show) {
            // The panel is closed when the keyboard opens; reopening it after the keyboard hides
            // happens only if toggleMore set moreVisible again.
            moreVisible = false
            binding.moreContainer.visibility = View.GONE
            scrollBottom()
        } else {
            if (moreVisible) {
                binding.moreContainer.visibility = View.VISIBLE
                scrollBottom()
            }
        }
    }

    fun scrollBottom() {
        // An empty list returns early, since scrolling to position -1 is not valid.
        if (msgAdapter.itemCount < 1) return
        binding.recyclerView.scrollToPosition(msgAdapter.itemCount - 1)
    }

    private fun resetMoreState() {
        binding.rootView.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        moreVisible = false
        binding.moreContainer.visibility = View.GONE
    }

    fun setData(user: InterviewUserInfo?, roomType: Int = 1) {
        this.roomType = roomType
        userInfo = user
        // When t is 2, the settings and notice edit buttons are shown; other values leave them as
        // they are.
        if (user?.t == 2) {
            ViewUtils.setVisibility(View.VISIBLE, binding.ivSet, binding.ivNotice)
        }

        // The waiting room fixes the scope: the selector is disabled, its arrow hidden and
        // recipients set to "owner".
        if (this.roomType == 2) {
            binding.tvScope.isClickable = false
            binding.tvScope.text = "仅组织员【等候间】"
            binding.ivScopeArrow.visibility = View.GONE
            sendToUserIds = "owner"
        }

    }

    fun match(msgList: List<InterviewMsg>?, roomInfo: RoomInfo?) {
        // roomInfo is stored first because updateNotice and later notice edits read it;
        // updateInputState relies on userInfo and roomType from setData.
        this.roomInfo = roomInfo
        updateInputState(roomInfo?.chat_status)
        setDialog?.matchSelect()
        appendMessages(msgList)
        updateNotice()
    }

    /**
     * Holds the negation of the last computed enable flag; null before the first call, so the
     * first call always applies the views.
     */
    private var inputEnabled: Boolean? = null
    private fun updateInputState(status: Int?) {
        // Example: chat_status 2 allows input only when roomType is 2, and chat_status 3 only when
        // roomType is 1; when t is 2, input is always allowed.
        val enableInput = when {
            userInfo?.t == 2 -> true //管理员永远放开
            status == 1 -> true //对所有人开放
            status == 2 && roomType == 2 -> true  //等候间允许候选人发言
            status == 3 && roomType == 1 -> true
            else -> false
        }
        // If the result is the same as last time, nothing is touched.
        if (inputEnabled == !enableInput) return
        inputEnabled = !enableInput
        if (!enableInput && keyboardVisible) {
            //禁止发言，并且键盘开启，则关闭
            KeyboardUtils.closeKeyboard(context, binding.editText)
        }

        binding.editText.isEnabled = enableInput
        binding.forbidContainer.visibility = if (binding.editText.isEnabled) View.GONE else View.VISIBLE

        // The more panel is muted together with the text field, so files can't be sent when input
        // is blocked.
        binding.moreContainer.mute(!enableInput)

    }

    private fun updateNotice() {
        val notice = roomInfo?.notice
        if (notice.isNullOrEmpty()) {
            binding.noticeContainer.visibility = View.GONE
            return
        }

        // In the waiting room the notice shows only when waiting_show_notice is 1.
        if (roomType == 2 && roomInfo?.waiting_show_notice != 1) {
            binding.noticeContainer.visibility = View.GONE
            return
        }

        binding.noticeContent.text = roomInfo?.notice
        binding.noticeContainer.visibility = View.VISIBLE

    }

    private fun appendMessages(list: List<InterviewMsg>?) {
        if (list.isNullOrEmpty()) return
        // New messages scroll into view only if the user was already at the bottom. With an empty
        // list, findLastVisibleItemPosition returns -1, which equals itemCount - 1, so the first
        // batch scrolls too.
        val needScroll = layoutManager.findLastVisibleItemPosition() == msgAdapter.itemCount - 1
        msgAdapter.addData(list)
        if (needScroll) {
            scrollBottom()
        }
    }

    private fun applyScope(type: Int, model: ScopeItemModel?) {
        // A null model leaves the scope unchanged.
        if (model == null) return
        val gou = type == 2
        receiveType = if (gou) "waiting" else "meeting"

        val prefix = if (gou) "等候中" else ""
        val tip: String
        // When model.id is 100, the label reads "私聊" in red and the target is that one user's
        // user_id; otherwise the label reads "发送至" and the target is model.toUsersId. A missing
        // value becomes an empty string.
        if (model.id == 100) {
            tip = "$prefix${model.user?.name ?: ""}"
            binding.tvPre.text = "私聊"
            binding.tvPre.setTextColor(Color.parseColor("#dd0000"))
            sendToUserIds = model.user?.user_id ?: ""
        } else {
            tip = "$prefix${model.str ?: ""}"
            binding.tvPre.text = "发送至"
            binding.tvPre.setTextColor(Color.parseColor("#333333"))
            sendToUserIds = model.toUsersId ?: ""
        }
        binding.tvScope.text = tip

    }

}
