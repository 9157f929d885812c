/*
 * Shows a command dialog with a message and a confirm button. setData fills in the text and keeps
 * the bean, and confirm hands the bean's qrcode to QRCodeUtil.exec after it dismisses the dialog
 * and runs confirmAction.
 */
package com.norvozo.app.business.router.clipboard

import android.app.Activity
import android.content.Context
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogCommandBinding
import com.norvozo.app.util.QuickUtil
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.QRCodeUtil

open class CommandDialog(val mActivity: Activity) :
    CommonDialog(mActivity, R.style.NoAnimDialog) {

    /**
     * The first access inflates the layout and sets it as the content view, and init reaches it
     * through initView, so the layout is in place during construction.
     */
    private val binding by lazy { DialogCommandBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    protected var quickBean: QuickUtil.QuickBean? = null
    var confirmAction: Action0? = null

    init {
        initView()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            // The width is the screen width minus 90dp converted to pixels.
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(90f)
        }
    }

    private fun initView() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener { confirm() }
    }

    /**
     * The steps run in order: dismiss, then the optional callback, then the QR code. If setData
     * was never called, the bean is null.
     */
    open fun confirm() {
        dismiss()
        confirmAction?.call()
        QRCodeUtil.exec(mActivity, quickBean?.qrcode ?: "")
    }

    open fun setData(bean:QuickUtil.QuickBean) {
        quickBean = bean
        binding.tvContent.text = quickBean?.msg
        binding.tvConfirm.text = quickBean?.title
    }
}
