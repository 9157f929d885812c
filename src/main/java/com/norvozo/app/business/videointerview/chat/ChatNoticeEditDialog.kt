/*
 * Bottom-anchored dialog for viewing and publishing a chat notice in an interview room. setContent
 * fills the text field. The edit button first unlocks the field, then opens
 * ChatNoticeAffirmDialog. The confirm dialog's boolean choice becomes the waitShowNotice flag sent
 * through InterviewNetApi.sendNotice. On success, sendAction receives the text and the dialog
 * closes. While the dialog is attached to a window, a global layout listener compares the root
 * height with its first measured height to detect the soft keyboard and moves the edit button's
 * bottom margin.
 */
package com.norvozo.app.business.videointerview.chat

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.manager.RoomDataManager
import com.norvozo.app.business.videointerview.net.InterviewNetApi
import com.norvozo.app.databinding.DialogInterviewChatNoticeBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.KeyboardUtils
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1

class ChatNoticeEditDialog(context: Context) : CommonDialog(context, R.style.ChatSendScopeDialog) {

    /**
     * Inflated on first access; because init calls initView, this happens and the content view is
     * set during construction.
     */
    private val binding by lazy {
        DialogInterviewChatNoticeBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    init {
        initView()
    }

    private fun initView() {
        binding.tvClose.setOnClickListener { dismiss() }
        binding.tvEdit.setOnClickListener { handleEditClick(it) }
    }

    /**
     * The button works in two stages. While the field is disabled, a click enables it, focuses it,
     * opens the keyboard and puts the cursor after any existing text. Once it is enabled, a click
     * rejects empty text with a toast and otherwise asks for confirmation. Rapid repeat clicks are
     * dropped.
     */
    private fun handleEditClick(it: View) {
        if (ClickUtils.isFastDoubleClick(it)) {
            return
        }
        if (!binding.edit.isEnabled) {
            binding.tvEdit.text = "发布"
            binding.edit.isEnabled = true
            binding.edit.requestFocus()
            KeyboardUtils.openKeyboard(context, binding.edit)
            val content = binding.edit.text?.toString()
            if ((content?.length ?: 0) > 0) {
                binding.edit.setSelection(content!!.length)
            }
        } else {
            if (binding.edit.text == null || binding.edit.text.toString().isEmpty()) {
                ToastUtils.show("请输入公告内容")
            } else {
                showAffirmDialog()
            }
        }
    }

    /**
     * Invoked with the published text only after the server response passes the success check.
     */
    var sendAction: Action1<String>? = null

    fun setContent(content: String?) {
        binding.edit.setText(content?: "")
    }

    private fun showAffirmDialog() {
        KeyboardUtils.closeKeyboard(context, binding.edit)
        val affirmDialog = ChatNoticeAffirmDialog(context)
        affirmDialog.rightClick = Action1 {
            publishNotice(if (it) 1 else 0)
        }
        affirmDialog.show()
    }

    /**
     * waitShowNotice is 1 when the confirm dialog reports true, else 0. onErrorReturn turns a
     * failed request into a response so the stream still reaches doOnNext. The callback, toast and
     * dismiss run only when succeed passes; otherwise the dialog stays open.
     */
    private fun publishNotice(waitShowNotice: Int) {
        // Captured once so the same string goes to the server and to sendAction.
        val content = binding.edit.text?.toString()?:""
        
            InterviewNetApi.sendNotice(
                RoomDataManager.ins.interviewToken,
                content, waitShowNotice
            )
        .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                if (it.succeed(false, "发布失败")) {
                    this.sendAction?.call(content)
                    ToastUtils.show("发布成功")
                    dismiss()
                }
            }
            .subscribe()

    }

    /**
     * Every dismissal closes the keyboard first, whether from the close button or after a
     * successful publish.
     */
    override fun dismiss() {
        KeyboardUtils.closeKeyboard(context, binding.edit)
        super.dismiss()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // Nearly full height: screen height minus 15dp, pinned to the bottom.
            height = DisplayUtil.getScreenHeight() - DisplayUtil.dip2px(15f)
            gravity = Gravity.BOTTOM
        }
    }

    /**
     * -1 means not yet measured; the first non-zero root height becomes the keyboard-free
     * baseline.
     */
    private var initialHeight = -1
    private var keyboardShown = false

    // Treats a shrink of the root view by more than 100px as the soft keyboard being open.
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if(initialHeight == -1 && binding.rootView.height != 0) {
            initialHeight = binding.rootView.height
            // Sized once from the baseline, 55dp shorter than the root.
            binding.wholeBg.layoutParams?.apply {
                height = initialHeight - DisplayUtil.dip2px(55f)
            }
        }
        val currentHeight: Int = binding.rootView.height
        val heightDiff: Int = initialHeight - currentHeight
        // Example: baseline 2000px, root shrinks to 1200px, diff 800 > 100, so the keyboard counts
        // as visible.
        val isKeyboardVisible = heightDiff > 100

        // Acts only when the state flips, so repeated layout passes don't reapply the margin.
        if (keyboardShown != isKeyboardVisible) {
            keyboardShown = isKeyboardVisible
            updateButtonMargin(keyboardShown)
        }
    }

    private fun updateButtonMargin(isKeyboardShown: Boolean) {
        // 10dp while the keyboard is open, 80dp otherwise; reassigning layoutParams requests a new
        // layout.
        val margin = if (isKeyboardShown) DisplayUtil.dip2px(10f) else DisplayUtil.dip2px(80f)
        (binding.tvEdit.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            bottomMargin = margin
            binding.tvEdit.layoutParams = this
        }
    }

    private fun removeLayoutListener() {
        binding.rootView.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onAttachedToWindow() {
        // Paired with removal in onDetachedFromWindow, so the listener is registered only while
        // attached.
        binding.rootView.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeLayoutListener()
    }


}
