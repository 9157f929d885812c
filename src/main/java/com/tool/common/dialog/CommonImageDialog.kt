/*
 * Shows one advertisement image in a full-screen dialog with a close button. The image is 77% of
 * the screen width. Tapping the image opens jumpUrl through SchemeUtils and dismisses the dialog,
 * but only when jumpUrl is non-empty. Long-pressing passes adsImageUrl to ImageHandleHelper, and
 * only when the dialog was built with an Activity context. Outside-touch cancelling comes from a
 * flag that initDialogAttrs applies.
 */
package com.tool.common.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.R
import com.tool.common.databinding.CommonImageDialogBinding
import com.tool.common.image.ImageHandleHelper
import com.tool.common.util.SchemeUtils

/**
 * 广告弹窗（图片）
 * jumpUrl不为空则可以跳转
 */
class CommonImageDialog(context: Context, val adsImageUrl: String, val jumpUrl: String?) :
    CommonDialog(context, R.style.NoAnimDialog) {
    private val binding: CommonImageDialogBinding by lazy {
        // The first access, made inside initView, inflates the layout and makes its root the
        // content view, replacing the layout set in init; the listeners and sizing act on this
        // tree.
        CommonImageDialogBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * setDismissWhenTouchOutside only changes this field, so it takes effect when initDialogAttrs
     * runs.
     */
    private var dismissWhenTouchOutside = true

    /**
     * This is null for a non-Activity context, so the long press then does nothing.
     */
    private val imageHandleHelper: ImageHandleHelper? by lazy {
        if (context is Activity) {
            return@lazy ImageHandleHelper(context)
        } else {
            return@lazy null
        }
    }

    init {
        setContentView(R.layout.common_image_dialog)
        initView()
        bindListeners()
    }

    private fun bindListeners() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.sdvPic.setOnClickListener {
            // isEmpty treats null as empty, so in that case the tap is ignored and the dialog
            // stays open.
            if (TextUtils.isEmpty(jumpUrl)) {
                return@setOnClickListener
            }
            SchemeUtils.openPage(jumpUrl, context)
            dismiss()
        }
        binding.sdvPic.setOnLongClickListener {
            imageHandleHelper?.imageLongPress(adsImageUrl, "图片", "other")
            // Returning true consumes the long press, so no click fires afterwards.
            true
        }
    }

    private fun initView() {
        // For example, a 1080px screen gives 831.6, truncated to 831px.
        binding.sdvPic.layoutParams.width = (DisplayUtil.getScreenWidth() * .77F).toInt()
        binding.sdvPic.setImageURI(adsImageUrl)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        setCanceledOnTouchOutside(dismissWhenTouchOutside)
        setCancelable(true)
        //设置dialog宽高占满全屏
        val window = window ?: return
        val params = window.attributes
        if (params != null) {
            params.width = DisplayUtil.getScreenWidth()
            params.height = DisplayUtil.getScreenHeight()
            params.gravity = Gravity.CENTER
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    fun setDismissWhenTouchOutside(cancel: Boolean) {
        dismissWhenTouchOutside = cancel
    }


}
