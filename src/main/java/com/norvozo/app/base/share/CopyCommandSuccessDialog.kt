/*
 * Shows a prompt whose text is the first line of the string passed to setContent. The prompt
 * closes through the close icon. When the delay is positive, it also closes by itself once that
 * delay has passed after show.
 */
package com.norvozo.app.base.share

import android.content.Context
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogCopyCommandSuccessBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.AppUtil

/**
 * 复制口令成功弹窗
 */
class CopyCommandSuccessDialog constructor(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {

    private val binding
            by lazy { DialogCopyCommandSuccessBinding.inflate(layoutInflater).apply { setContentView(root) } }

    // 回调
    var confirmAction: Action0? = null

    // 多久之后会关闭 0 不关闭
    var delay: Long = 0
    init {
        initView()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * 展示时间的回调
     */
    private fun onDelayElapsed() {
        dismiss()
    }

    private fun initView() {
        binding.ivClose.setOnClickListener { onCloseClick(it) }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        val window = window ?: return
        val params = window.attributes ?: return
        // Keeps the dialog 90dp narrower than the screen.
        params.width=DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(90f)
    }

    /**
     * Only the text before the first newline is shown, so "A\nB" displays "A". A null delay
     * becomes 0, which turns auto-closing off.
     */
    fun setContent(content:String,delay: Long? = 0){
        binding.tvContent.text = content.split("\n")[0]
        this.delay = delay ?: 0
    }

    override fun show() {
        super.show()
        // The timer starts inside show, so delay must be set through setContent or the property
        // before show is called.
        if (delay > 0){
            AppUtil.runOnUiThreadDelayed({ onDelayElapsed() }, delay)
        }
    }
}
