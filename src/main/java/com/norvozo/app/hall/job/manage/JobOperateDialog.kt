/*
 * Asks for confirmation with a cancel button and a confirm button. Both buttons close the dialog,
 * and only the confirm button then runs confirmAction. Text comes from setContent and setBtn, and
 * the width is the screen width minus 90dp.
 */
package com.norvozo.app.hall.job.manage

import android.content.Context
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogJobOperateBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil

class JobOperateDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {
  private val binding: DialogJobOperateBinding by lazy {
    DialogJobOperateBinding.inflate(layoutInflater).apply {
      setContentView(root)
    }
  }

  var confirmAction: Action0? = null

  init {
    initView()
  }

  private fun initView() {
    binding.tvLeft.setOnClickListener {
      dismiss()
    }
    binding.tvRight.setOnClickListener {
      // The dialog is dismissed before the callback runs, so it closes even when confirmAction is
      // null.
      dismiss()
      confirmAction?.call()
    }
  }

  override fun initDialogAttrs(context: Context) {
    super.initDialogAttrs(context)
    window?.attributes?.apply {
      width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(90f)
    }
  }

  fun setBtn(left : String? = "取消", right : String = "确定") {
    binding.tvLeft.text = left
    binding.tvRight.text = right

    // A null or empty left label hides tvLeft and vLine, leaving only the confirm button; nothing
    // here makes them visible again.
    if (left.isNullOrEmpty()) {
      binding.tvLeft.visibility = View.GONE
      binding.vLine.visibility = View.GONE
    }
  }

  fun setContent(content: String?) {
    binding.tvContent.text = content
  }
}
