/*
 * Read-only dialog that shows the text passed to setContent and closes from its close icon. Its
 * window is the screen width minus 95 dp wide and a fixed 360 dp high.
 */
package com.norvozo.app.business.videointerview.chat

import android.content.Context
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogInterviewNoticeDisplayBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil

class ChatNoticeDisplayDialog(context: Context) : CommonDialog(context,R.style.NoAnimDialog) {
    private val binding by lazy {
        DialogInterviewNoticeDisplayBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private fun onCloseClick(view: View){
        dismiss()
    }

    private fun initView(){
        binding.ivClose.setOnClickListener { onCloseClick(it) }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.run {
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(95f)
            height = DisplayUtil.dip2px(360f)
        }
    }

    /**
     * Null content leaves the text view empty.
     */
    fun setContent(content:String?){
        binding.tvContent.text = content
    }

    /**
     * Declared after the binding delegate, so initView's first binding access finds it initialised
     * and sets the content view.
     */
    init {
        initView()
    }
}
