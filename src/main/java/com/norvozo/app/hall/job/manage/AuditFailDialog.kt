/*
 * Shows a message with one button that only closes the dialog. The text is set through setContent
 * after construction, and the width is the screen width minus 95dp.
 */
package com.norvozo.app.hall.job.manage

import android.content.Context
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogJobAuditFailBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil

class AuditFailDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {
  /**
   * The layout is inflated and made the content view on first access, which initView triggers from
   * init.
   */
  private val binding: DialogJobAuditFailBinding by lazy {
    DialogJobAuditFailBinding.inflate(layoutInflater).apply {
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
      width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(95f)
    }
  }

  fun setContent(content: String?) {
    binding.tvContent.text = content
  }
}
