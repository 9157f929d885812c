/*
 * A plain dialog that shows one message and a single button; tapping the button closes the dialog
 * and then runs the btnCLick callback, if set. The window width is the screen width less 60dp, so
 * at a density where 60dp is 180px, a 1080px-wide screen gives a 900px-wide dialog.
 */
package com.norvozo.ui_base_module.dialog

import android.content.Context
import android.view.View
import com.norvozo.ui_base_module.R
import com.norvozo.ui_base_module.databinding.DialogToastBinding
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil

class ToastDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {
    /**
     * Inflated on first access, which happens in init through initView, and that same access
     * installs the layout as the dialog's content view.
     */
    private val binding:DialogToastBinding by lazy {
        DialogToastBinding
            .inflate(layoutInflater)
            .also { setContentView(it.root) }
    }
    var btnCLick:Action0? = null

    init {
        initView()
    }

    private fun onBtnClick(view: View) {
        // The dialog is dismissed before the callback runs, so the callback always sees it already
        // closed.
        dismiss()
        btnCLick?.call()
    }

    private fun initView() {
        binding.tvBtn.setOnClickListener(::onBtnClick)
    }

    /**
     * Both the message and the button text are reset on every call, and the button falls back to
     * its default label when btnStr is omitted.
     */
    fun setContent(content: String?, btnStr: String = "确认") {
        binding.tvContent.text = content
        binding.tvBtn.text = btnStr
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(60.0f)
        }
    }
}
