/*
 * Confirmation dialog with left and right buttons and a toggleable select icon. Each button first
 * dismisses the dialog and then runs its optional callback, and the right callback receives
 * whether the icon is selected. The window width is the screen width minus 95 dp.
 */
package com.norvozo.app.business.videointerview.chat

import android.content.Context
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogInterviewNoticeSendBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.optional.Action1

class ChatNoticeAffirmDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {

    private val binding by lazy {
        DialogInterviewNoticeSendBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    var leftClick: Action0? = null
    /**
     * Receives the selection state of ivSelect at the moment the right button is pressed.
     */
    var rightClick: Action1<Boolean>? = null

    private fun onLeftClick(view:View){
        dismiss()
        leftClick?.call()
    }
    private fun onRightClick(view:View){
        dismiss()
        rightClick?.call(binding.ivSelect.isSelected)
    }
    private fun onSelectClick(view:View){
        binding.ivSelect.isSelected = !binding.ivSelect.isSelected
    }

    private fun initView(){
        binding.tvLeft.setOnClickListener { onLeftClick(it) }
        binding.tvRight.setOnClickListener { onRightClick(it) }
        binding.ivSelect.setOnClickListener { onSelectClick(it) }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.run {
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(95f)
        }

    }

    /**
     * This init block runs after the binding delegate is created, so initView's first binding
     * access can inflate the layout and set it as the content view.
     */
    init {
        initView()
    }
}
