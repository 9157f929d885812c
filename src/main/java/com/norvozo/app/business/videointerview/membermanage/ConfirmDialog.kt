package com.norvozo.app.business.videointerview.membermanage

import android.content.Context
import android.view.View
import com.norvozo.ui_base_module.R
import com.norvozo.ui_base_module.databinding.DialogConfirmBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.ObjectUtils

/**
 * Asks the user to confirm an action: a message, a cancel button on the left and a confirm button
 * on the right. Either button closes the dialog; confirm then calls the listener.
 */
class ConfirmDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {

    private val binding: DialogConfirmBinding by lazy {
        DialogConfirmBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private var confirmListener: ObjectUtils.Callback? = null

    init {
        binding.tvTitle.visibility = View.GONE
        binding.tvLeft.setOnClickListener { dismiss() }
        binding.tvRight.setOnClickListener {
            dismiss()
            confirmListener?.call()
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(90F)
    }

    fun setCancelText(text: CharSequence?) {
        binding.tvLeft.text = text
    }

    fun setConfirmText(text: CharSequence?) {
        binding.tvRight.text = text
    }

    fun setMessage(message: CharSequence?) {
        binding.tvContent.text = message
    }

    fun setOnConfirmListener(listener: ObjectUtils.Callback?) {
        confirmListener = listener
    }
}
