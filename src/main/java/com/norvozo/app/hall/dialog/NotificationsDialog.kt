/*
 * A full-width bottom dialog that shows a text message over a background image. The close icon
 * dismisses it. The confirm button only runs setAction and leaves the dialog open, so closing it
 * afterwards is up to the caller. setContent replaces the message text.
 */
package com.norvozo.app.hall.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogNotificationsBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.fresco.util.LoadPicUtils

class NotificationsDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {
    private val binding: DialogNotificationsBinding by lazy {
        DialogNotificationsBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }
    }

    /**
     * Runs on confirm; this dialog does not dismiss itself afterwards.
     */
    var setAction: Action0? = null

    init {
        initView()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onSureClick(v: View) {
        setAction?.call()
    }

    private fun initView() {
        // 设置背景图
        val sw = DisplayUtil.getScreenWidth()
        // The image spans the screen width and is width/2.13 tall, so a 1080 px wide screen gives
        // 507 px. It is loaded from the drawable, with null passed in the second argument.
        LoadPicUtils.loadPortraitWithPx(
            binding.ivBg,
            null,
            sw,
            (sw / 2.13f).toInt(),
            R.drawable.notifications_bg
        )

        binding.ivCancel.setOnClickListener(this::onCancelClick)
        binding.tvSure.setOnClickListener(this::onSureClick)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.also {
            it.width = DisplayUtil.getScreenWidth()
            // No height is set here, so the height comes from the base dialog's attributes.
            it.gravity = Gravity.BOTTOM
        }
    }

    fun setContent(content: String?) {
        binding.tvContent.text = content
    }
}
