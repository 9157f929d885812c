/*
 * Shows a two-button confirmation dialog with no animation, sized to the screen width minus 30dp
 * and 270dp tall. The left button dismisses and then runs confirmAction, while the right button
 * only dismisses. setContent fills in the message and both button labels.
 */
package com.norvozo.app.business.videointerview.offcut

import android.content.Context
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogInterviewLeaveBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil

// 确认弹窗
class ConfirmDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {
    /**
     * The layout is inflated on first access, and initView touches it from init, so setContentView
     * runs during construction.
     */
    private val binding: DialogInterviewLeaveBinding by lazy {
        DialogInterviewLeaveBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * When this is null, the confirm button only closes the dialog.
     */
    var confirmAction: Action0? = null

    init {
        initView()
    }

    private fun initView() {
        binding.tvLeft.setOnClickListener {
            dismiss()
            confirmAction?.call()
        }
        binding.tvRight.setOnClickListener {
            dismiss()
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(30f)
            height = DisplayUtil.dip2px(270f)
        }
    }

    /**
     * cancelTxt comes before confirmTxt in the parameter list but goes to the right button, so
     * callers should use named arguments to avoid swapping the labels.
     */
    fun setContent(content: String?, cancelTxt: String = "取消", confirmTxt: String = "确认") {
        binding.tvContent.text = content
        binding.tvLeft.text = confirmTxt
        binding.tvRight.text = cancelTxt
    }
}
