/*
 * Shows a dialog with content text and two buttons. Each button dismisses the dialog and then runs
 * its optional callback, so a null callback just closes it. The width is the screen width minus a
 * fixed margin.
 */
package com.norvozo.app.user.login

import android.content.Context
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogRegisterTipBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil

class RegisterTipDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {
    /**
     * initView touches this from init, so the layout is inflated and set when the dialog is built.
     */
    private val binding by lazy {
        DialogRegisterTipBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    init {
        initView()
    }

    fun setContent(content: String?){
        // A null content keeps whatever text the layout already shows.
        if (content == null) return
        binding.tvContent.text = content
    }

    var leftClick: Action0? = null
    var rightClick: Action0? = null

    private fun onLeftClick(view: View){
        dismiss()
        leftClick?.call()
    }

    private fun onRightClick(view: View){
        dismiss()
        rightClick?.call()
    }

    private fun initView() {
        binding.tvLeft.setOnClickListener(this::onLeftClick)
        binding.tvRight.setOnClickListener(this::onRightClick)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // For example, if the screen width is 1080 and dip2px(95f) returns 285, the window is 795
        // wide.
        window?.attributes?.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(95f)
    }
}
