/*
 * Shows a bottom-anchored field for entering one career label and passes the trimmed text to
 * confirmAction on save. A caller fills it through setContent (text, title, length cap,
 * blank-input message), then calls show, which focuses the field and raises the keyboard after a
 * short delay. Both buttons end in the overridden dismiss, which closes the keyboard first.
 */
package com.norvozo.module_mine.dialog

import android.content.Context
import android.text.InputFilter
import android.view.Gravity
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.MineDialogAddCareerLabelBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils

/**
 * 添加事业职业标签的dialog
 */
class AddCareerLabelDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {
    // 1. 初始化
    private val binding: MineDialogAddCareerLabelBinding by lazy {
        // Lazy inflation also sets the content view, so the first access, from initView in init,
        // attaches the layout.
        MineDialogAddCareerLabelBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    var confirmAction: Action1<String>? = null

    /**
     * Toast text for blank input; stays empty until setContent supplies one.
     */
    private var errorMessage: String = ""

    // 3. 初始化，监听
    private fun initView() {
        val dp16 = DisplayUtil.dip2px(16f)
        binding.edit.setPadding(dp16, dp16, dp16, dp16)
        binding.tvCancel.setOnClickListener {
            onCancelClick()
        }
        binding.tvSave.setOnClickListener {
            onSaveClick()
        }
    }

    init {
        initView()
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onSaveClick() {
        val content =
            binding.edit.text?.toString()
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
        // Null covers blank input too, e.g. "   " trims to "" and is rejected, leaving the dialog
        // open.
        if (content == null) {
            ToastUtils.show(errorMessage)
            return
        }
        // Dismissing before the callback means the keyboard is already closed when the caller
        // receives the label.
        dismiss()
        confirmAction?.call(content)
    }

    override fun dismiss() {
        KeyboardUtils.forceCloseKeyboard(binding.edit)
        super.dismiss()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        val window = this.window
        val layoutParams = window?.attributes
        // Nothing changes if the window is null; otherwise full screen width, 200dp tall, pinned
        // to the bottom.
        layoutParams?.apply {
            width = DisplayUtil.screenWidth
            height = DisplayUtil.dip2px(200f)
            gravity = Gravity.BOTTOM
        }
    }

    fun setContent(value: String?, title: String?, maxLength: Int = 50, errMsg: String?) {
        binding.tvTitle.text = title ?: ""
        binding.edit.run {
            this.setText(value)
            // Replaces any existing filters with a single length cap on the field.
            this.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        errorMessage = errMsg ?: ""
    }

    override fun show() {
        super.show()
        binding.edit.postDelayed({
            showKeyboard()
        }, 200)
    }


    private fun showKeyboard() {
        binding.edit.run {
            requestFocus() // 获取焦点
            // 主动尝试弹出输入法
            KeyboardUtils.showSoftInput(this)
            // Places the caret after prefilled text, e.g. a 5-character value leaves it at index
            // 5.
            val text = getText()
            if (text?.isNotEmpty() == true) {
                setSelection(text.length)
            }
        }
    }
}
