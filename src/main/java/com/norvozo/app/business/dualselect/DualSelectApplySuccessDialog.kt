/*
 * Shows a dialog whose body text callers set with setContent and which closes when its close icon
 * is tapped. The binding is created lazily, and its first use in the constructor also installs it
 * as the content view.
 */
package com.norvozo.app.business.dualselect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogDualSelectApplySuccessBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil

class DualSelectApplySuccessDialog(context: Context) :
    CommonDialog(context, R.style.NoAnimDialog) {
    // Inflates the binding reflectively and makes its root the dialog's content view
    private val binding by lazy {
        (DialogDualSelectApplySuccessBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogDualSelectApplySuccessBinding).apply {
            setContentView(root)
        }
    }

    init {
        // Uses binding during construction, so the layout is inflated and set before any call to
        // setContent.
        initView()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun initView() {
        binding.ivClose.setOnClickListener(this::onCloseClick)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // Set after the base attributes, so the width ends up 70dp less than the screen width.
        window?.attributes?.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(70f)
    }

    fun setContent(content: String?) {
        binding.tv2.text = content
    }
}
