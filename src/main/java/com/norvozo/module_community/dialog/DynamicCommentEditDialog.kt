/*
 * Bottom-anchored dialog for writing a community comment, with an optional single picture and, for
 * qualifying official accounts, a choice between personal and organization identity. Each show()
 * refreshes the portrait row and the picture area, then focuses the input after a delay. Opening
 * the picker, the image preview or the role switcher first dismisses this dialog, and their
 * callbacks call show() again, so the typed text and selectedMedia persist across the hide. On
 * send, a selected picture is uploaded first, and then text, upload result and role flag reach
 * confirmAction as one SendContent. While attached, a layout listener dismisses the dialog when
 * the soft keyboard collapses.
 */
package com.norvozo.module_community.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DialogDynamicCommentEditBinding
import com.norvozo.module_community.helper.DynamicCommentPicUploadHelper
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.ui_base_module.helper.ActivityResultFragment
import com.norvozo.util_base_module.utils.DisplayUtil
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.entity.ProguardKeep
import com.tool.common.entity.UploadFileEntity
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.helper.DelayTaskDispatcher
import com.tool.common.manager.GrayManager
import com.tool.common.pictureselect.ui.GPPictureSelector
import com.tool.common.ui.imagepreview.PreviewExtraParams
import com.tool.common.ui.imagepreview.PreviewImageBean
import com.tool.common.ui.imagepreview.PreviewImageIntentBuilder
import com.tool.common.user.UserDataManager
import com.tool.common.util.ClickUtils
import com.tool.common.util.FileUtils
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils
import java.util.ArrayList

/**
 * 输入的对话框
 * */
class DynamicCommentEditDialog(context: Context) : CommonDialog(context, R.style.EditDialog) {


    /**
     * currentRole lives in the companion, so every instance shares it and it outlasts any single
     * dialog; switchRoleDialog writes it, while refreshUserPortrait and dispatchSend read it.
     */
    companion object {
        /**
         * 个人
         */
        const val ROLE_PERSONAL = 1

        /**
         * 单位
         */
        const val ROLE_ORGANIZATION = 2

        /**
         * 当前发布所用的身份
         */
        var currentRole = ROLE_PERSONAL
    }


    /**
     * openPicker does nothing while this is null; previewImage falls back to context for building
     * the intent.
     */
    var mActivity: Activity? = null


    /**
     * Receives the assembled SendContent; when null, sending shows only the progress toast.
     */
    var confirmAction: Action1<SendContent>? = null


    fun setHint(hint: String?) {
        _binding.edit.hint = hint
    }


    /**
     * 最大长度
     */
    private val maxLength = 500


    private var selectedMedia: LocalMedia? = null


    /**
     * Inflating on first access also sets the content view; initView in init is what first touches
     * it.
     */
    private val _binding by lazy {
        DialogDynamicCommentEditBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * When false, initDialogAttrs clears the dim-behind flag from the window.
     */
    var behindDim = true
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.let { lp ->
            lp.width = DisplayUtil.getScreenWidth()
            // The window is full screen width, a fixed 600dp tall and pinned to the bottom.
            lp.height = DisplayUtil.dip2px(600f)
            lp.gravity = Gravity.BOTTOM
        }
        if (!behindDim) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    init {
        initView()
    }


    /**
     * Created on first use; picking a role writes the shared currentRole, and dismissing it
     * reshows this dialog, whose show() reloads the portrait for the new role.
     */
    private val switchRoleDialog by lazy {
        CommentSwitchRoleDialog(context).apply {
            setSelected(currentRole)
            setClickAction {
                currentRole = it
            }
            setOnDismissListener {
                reshowDialog()
            }
        }
    }


    /**
     * 是否允许 进行官方交互
     */
    private var officialSendAllowed = false

    /**
     * 是否可以以组织身份发送
     */
    private fun canSendAsOfficial(): Boolean {
        // True only for official users who are admins, or general admins that also hold the
        // manage-dynamic permission.
        return UserDataManager.ins.let { it.isOfficial() && (it.isAdminUser() || (it.isGeneralAdmin() && it.generalAdminHaveManageDynamicAuth())) }
    }

    private fun reshowDialog() {
        show()
    }


    /**
     * Any result from the preview screen, including a cancel, brings the dialog back.
     */
    private val previewCallback = ActivityResultCallback<ActivityResult> {
        reshowDialog()
    }


    private fun initView() {
        _binding.tvSend.setOnClickListener {
            sendComment(it)
        }
        _binding.root.setOnClickListener {
            dismiss()
        }
        _binding.ivPicAdd.setOnClickListener {
            openPicker()
        }
        _binding.ivPicDel.setOnClickListener {
            // Removing the picture clears the selection and hides its container immediately.
            selectedMedia = null
            _binding.picContainer.gone()
        }
        _binding.ivPic.setOnClickListener {
            previewImage(it)
        }
        val padding = DisplayUtil.dip2px(12f)
        val paddingV = DisplayUtil.dip2px(8f)
        _binding.edit.setPadding(padding, paddingV, padding, paddingV)
        // The IME send key goes through sendComment with the edit as the double-click guard view;
        // other actions return false so default handling continues.
        _binding.edit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendComment(_binding.edit)
                return@setOnEditorActionListener true
            }
            false
        }
        ViewUtils.setTouchDelegate(_binding.ivPortrait, DisplayUtil.dip2px(7f))
        _binding.ivPortrait.setOnClickListener {
            // This dialog is dismissed first and the role dialog is shown through
            // DelayTaskDispatcher.
            dismiss()
            DelayTaskDispatcher().addTask {
                switchRoleDialog.show()
            }.start()
        }

    }

    private fun refreshUserPortrait() {
        officialSendAllowed = canSendAsOfficial()
        val userInfo = UserDataManager.ins.userInfo
        // Portrait and switch icon are visible only for accounts allowed to send officially; the
        // organization role loads show_logo, otherwise show_avatars, with an empty URL and the
        // default drawable when missing.
        if (officialSendAllowed) {
            ViewUtils.setVisibility(View.VISIBLE, _binding.ivPortrait, _binding.switchIcon)
            val url = if (currentRole == ROLE_ORGANIZATION) {
                userInfo?.show_logo
            } else {
                userInfo?.show_avatars
            }
            LoadPicUtils.loadPortraitWithDp(
                _binding.ivPortrait,
                url ?: "",
                30f,
                30f,
                R.drawable.gp_user_default
            )
        } else {
            ViewUtils.setVisibility(View.GONE, _binding.ivPortrait, _binding.switchIcon)
        }

    }

    private fun refreshPicture() {
        // When the gray switch is off, both the add button and the picture container are hidden
        // whatever selectedMedia holds.
        if (GrayManager.isShowCommunityPicComment()) {
            _binding.ivPicAdd.visible()
            _binding.picContainer.visibility = if (selectedMedia == null) View.GONE else View.VISIBLE

            LoadPicUtils.loadPortraitWithDp(
                _binding.ivPic,
                selectedMedia?.availablePath ?: "",
                44f,
                44f
            )
        } else {
            _binding.ivPicAdd.gone()
            _binding.picContainer.gone()
        }

    }


    private val uploadHelper by lazy { DynamicCommentPicUploadHelper() }

    private fun openPicker() {
        mActivity?.let { act ->
            dismiss()
            GPPictureSelector.create(act, SelectMimeType.ofImage())
                .withCompressImage()
                .setMaxImageSelectNum(1)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onCancel() {
                        reshowDialog()
                    }

                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // An empty result or a media without a path keeps the previous selection.
                        val media = result?.getOrNull(0) ?: return reshowDialog()
                        if (media.availablePath.isNullOrEmpty()) {
                            return reshowDialog()
                        }
                        // The limit is 5 * 1024 * 1024 = 5,242,880 bytes; a larger file shows a
                        // toast and leaves the earlier selection unchanged.
                        if (FileUtils.getFileSize(media.availablePath) > 5 * 1024 * 1024L) {
                            ToastUtils.show("单张图片不能超过5MB")
                            return reshowDialog()
                        }
                        selectedMedia = media
                        reshowDialog()
                    }
                })
        }

    }


    /**
     * Resets text and picture; the picture container itself is only updated on the next show().
     */
    @SuppressLint("SetTextI18n")
    fun clear() {
        _binding.edit.setText("")
        selectedMedia = null
    }


    override fun dismiss() {
        // The keyboard is closed before the window goes away.
        KeyboardUtils.forceCloseKeyboard(_binding.edit)
        super.dismiss()
    }


    private val layoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            onGlobalLayout()
        }
    }

    /**
     * Reset on each attach so the first layout after showing starts from a hidden keyboard.
     */
    private var keyboardVisible = false
    /**
     * -1 marks the height as unmeasured; it is captured once at the first layout and never reset
     * afterwards.
     */
    private var initialHeight = -1

    /**
     * 根布局高度比初始高度小100以上视为键盘弹出，键盘收起时关闭对话框
     */
    private fun onGlobalLayout() {
        if (initialHeight == -1) {
            initialHeight = _binding.root.height
        }
        // Pixels, not dp: with an initial height of 1800 and a root shrunk to 1000 by the
        // keyboard, 800 > 100 counts as visible; returning to 1800 flips it back and dismisses.
        val visible = (initialHeight - _binding.root.height) > 100
        if (keyboardVisible != visible) {
            keyboardVisible = visible
            if (!keyboardVisible) {
                dismiss()
            }
        }
    }

    private fun sendComment(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        val content = _binding.edit.text?.toString()
        // Whitespace-only text is rejected unless a picture is selected; with a picture, the text
        // is passed on untrimmed and may be blank.
        if (content?.trim().isNullOrEmpty() && selectedMedia == null) {
            ToastUtils.show("请输入内容")
            return
        }
        ToastUtils.show("发送中...")
        if (selectedMedia != null) {
            // The upload happens before dispatch; on failure only a toast is shown, and on success
            // the possibly null file is forwarded as is.
            uploadHelper.uploadImage(selectedMedia!!, object : DynamicCommentPicUploadHelper.UploadListener {
                override fun onFail(msg: String?) {
                    ToastUtils.show(msg ?: "发送失败")
                }

                override fun onSuccess(file: UploadFileEntity?) {
                    dispatchSend(content, file)

                }

            })
        } else {
            dispatchSend(content, null)
        }
    }

    private fun dispatchSend(
        content: String?,
        file: UploadFileEntity?
    ) {
        // isOrganization is true only when the last show() allowed official sending and the shared
        // role is organization; this method neither clears nor dismisses the dialog.
        confirmAction?.call(
            SendContent(
                content,
                file,
                officialSendAllowed && currentRole == ROLE_ORGANIZATION // 注意检查权限
            )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        keyboardVisible = false
        // Listener and watcher are added on every attach and removed on detach, keeping one
        // registration per showing.
        _binding.root.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        _binding.edit.addTextChangedListener(mWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding.root.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        _binding.edit.removeTextChangedListener(mWatcher)
    }


    private fun focusEditWithDelay() {
        // Focus and keyboard are requested 200 ms after posting, not synchronously in show().
        _binding.edit.postDelayed({
            focusEdit()
        }, 200)
    }

    private fun focusEdit() {
        _binding.edit.requestFocus()
        KeyboardUtils.showSoftInput(_binding.edit)
        val text = _binding.edit.text?.toString()
        // The cursor moves to the end of existing text, such as text set through setContent.
        if (text?.isNotEmpty() == true) {
            _binding.edit.setSelection(text.length)
        }


    }


    private fun previewImage(it: View) {
        if (ClickUtils.isFastDoubleClick(it)) {
            return
        }
        // The preview shows only the selected picture's path, with no indicator or save option,
        // and previewCallback reshows the dialog afterwards.
        dismiss()
        val previewImageIntent = PreviewImageIntentBuilder.with(mActivity ?: context)
            .enableIndicator(false)
            .enableSaveImg(false)
            .images(
                arrayListOf(
                    PreviewImageBean(
                        true,
                        selectedMedia?.availablePath
                    )
                )
            )
            .params(PreviewExtraParams(0))
            .build()

        ActivityResultFragment.launchActivityResult(
            (mActivity as? FragmentActivity)?.supportFragmentManager,
            previewCallback,
            previewImageIntent
        )
    }


    fun setContent(nick: String?) {
        // Over-long text set here is cut by mWatcher only while the dialog is attached.
        _binding.edit.setText(nick)
    }

    override fun show() {
        super.show()
        // Portrait, picture area and delayed focus are refreshed after the window is shown, each
        // time.
        refreshUserPortrait()
        refreshPicture()
        focusEditWithDelay()
    }


    private val mWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            val length = s?.toString()?.length ?: 0
            // Pasting 520 characters shows the toast, keeps the first 500 and puts the cursor at
            // 500; setText fires this callback again with length 500, which passes.
            if (length > maxLength) {
                ToastUtils.show("评论字数限制${maxLength}字以内")
                _binding.edit.setText(s.toString().subSequence(0, maxLength))
                _binding.edit.setSelection(maxLength)
            }
        }
    }

    /**
     * The single payload handed to confirmAction; it implements ProguardKeep.
     */
    data class SendContent(
        val content: String?,
        val file: UploadFileEntity?,
        val isOrganization: Boolean
    ) : ProguardKeep

}
