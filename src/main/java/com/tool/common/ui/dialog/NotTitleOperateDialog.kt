/*
 * Shows a confirmation dialog with no title: a content text and a left and right button, with a
 * width of the screen width minus 90 dp. The left button only dismisses. The right button
 * dismisses and then runs confirmAction. setBtn can hide the left button and its divider, which
 * leaves only the confirm button.
 */
package com.tool.common.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.R
import com.tool.common.databinding.DialogConfirmNotTitleBinding

class NotTitleOperateDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {

    // Inflates the view binding through its static inflate method and sets it as the content view
    private val binding by lazy {
        (DialogConfirmNotTitleBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogConfirmNotTitleBinding).run {
            setContentView(root)
            this
        }
    }

    var confirmAction: Action0? = null

    /** Sets confirmAction, for callers that do it in the setter's form. */
    @JvmName("confirmActionBy")
    fun setConfirmAction(action: Action0?) {
        confirmAction = action
    }

    init {
        initView()
    }

    private fun initView() {
        binding.tvLeft.setOnClickListener {
            dismiss()
        }

        binding.tvRight.setOnClickListener {
            dismiss()
            // Dismissal is requested before the callback runs, which is the reverse of
            // AcquireImageDialog's order.
            confirmAction?.call()
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.screenWidth - DisplayUtil.dip2px(90f)
        }
    }

    /**
     * @param left null右按钮单独
     */
    fun setBtn(left: String? = "取消", right: String = "确定") {
        binding.tvLeft.text = left
        binding.tvRight.text = right
        // The left button and vLine are only ever hidden here. A later call with a non-empty left
        // label sets the text but leaves both views GONE.
        if (left.isNullOrEmpty()) {
            binding.tvLeft.visibility = View.GONE
            binding.vLine.visibility = View.GONE
        }
    }

    fun setContent(content:String?){
        // If content is null, the TextView shows empty text.
        binding.tvContent.text = content
    }
}
