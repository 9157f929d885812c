/*
 * Shows a full-width bottom dialog with two selectable options and a cancel row. The view binding
 * is inflated lazily, and its first access in the init block also sets the content view. Tapping
 * option one or two reports 1 or 2 to the click action and then dismisses through
 * DialogUtils.safeDismiss. Cancel only dismisses.
 */
package com.tool.common.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.tool.common.R
import com.tool.common.databinding.DialogAcquireImageBinding
import com.tool.common.util.DialogUtils
import com.tool.common.util.optional.Action1

/**
 *  描述 : 获取图片弹出框（拍照or从相册中选择）
 */
class AcquireImageDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {

    // Inflates the view binding through its static inflate method and sets it as the content view
    private val binding by lazy {
        (DialogAcquireImageBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogAcquireImageBinding).run {
            setContentView(root)
            this
        }
    }

    /**
     * Listeners read this field when a click happens, not when they are bound, so setting it after
     * construction still works. While it is null, option taps just dismiss.
     */
    private var clickAction: Action1<Int>? = null
    init {
        // This is the first read of binding, so the layout is inflated and set as the content view
        // here, before any caller can reach the dialog.
        initView()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }
    }

    fun setClickAction(action: Action1<Int>?) {
        this.clickAction = action
    }

    private fun initView() {
        binding.tvItem1.setOnClickListener {
            // The callback runs before dismissal, so it fires while the dialog is still showing.
            clickAction?.call(1)
            DialogUtils.safeDismiss(this)
        }

        binding.tvItem2.setOnClickListener {
            clickAction?.call(2)
            DialogUtils.safeDismiss(this)
        }

        binding.tvItemCancel.setOnClickListener {
            // Cancel dismisses without calling clickAction, so the listener never receives a
            // cancel code.
            DialogUtils.safeDismiss(this)
        }
    }


    /**
     * Calling this with no arguments puts back the default labels. Any argument replaces only its
     * own row's text.
     */
    fun setText(item1: String = "拍照", item2: String = "从相册中选择", cancelText: String = "取消") {
        binding.tvItem1.text = item1
        binding.tvItem2.text = item2
        binding.tvItemCancel.text = cancelText
    }

}
