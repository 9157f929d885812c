/*
 * Shows a single-button notice dialog with no animation: setContent places the message, and the
 * button only dismisses the dialog. The dialog is sized to the screen width minus 30dp by 270dp
 * tall.
 */
package com.norvozo.app.business.videointerview.offcut

import android.content.Context
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogTipKnowBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil

// 简单提示弹窗
class TipDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {
    /**
     * Inflated lazily; the listener setup in init triggers it, so the layout becomes the dialog's
     * content during construction.
     */
    private val binding: DialogTipKnowBinding by lazy {
        DialogTipKnowBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    init {
        initView()
    }

    private fun initView() {
        binding.tvKnow.setOnClickListener {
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
     * A null content shows an empty message.
     */
    fun setContent(content: String?) {
        binding.tvContent.text = content
    }
}
