/*
 * Shows a bottom sheet where the user enters a reason and hands the trimmed text to confirmAction,
 * but only if it is non-empty and no longer than 100 characters. The view binding is created
 * lazily and set as the content view the first time it is read, which happens during init through
 * initView. show raises the keyboard after a short delay, and dismiss forces the keyboard closed
 * before the window goes away.
 */
package com.norvozo.module_mine.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.DialogClockInNopassBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils

class ClockInNoPassDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {

    /**
     * Keep the init block below this declaration: property initializers run in order, so reading
     * the delegate from an earlier init block would find it not yet created.
     */
    private val binding: DialogClockInNopassBinding by lazy {
        DialogClockInNopassBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    init {
        initView()
    }

    private fun initView() {
        val padding = DisplayUtil.dip2px(5f)
        binding.edit.setPadding(padding, padding, padding, padding)
        binding.tvCancel.setOnClickListener { onCancelClick(this, it) }
        binding.tvConfirm.setOnClickListener { onConfirmClick(this, it) }
    }

    var confirmAction: Action1<String>? = null

    override fun dismiss() {
        KeyboardUtils.forceCloseKeyboard(binding.edit)
        super.dismiss()
    }


    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            height = DisplayUtil.dip2px(240f).toInt()
            gravity = Gravity.BOTTOM
        }
    }

    fun setContent(nick: String?) {
        binding.edit.setText(nick)
    }


    override fun show() {
        super.show()
        // The 200 ms delay lets the window show before focus and the keyboard are requested. The
        // cursor then moves to the end of any preset text, so "abc" gets selection 3.
        binding.edit.postDelayed({
            binding.edit.requestFocus()
            KeyboardUtils.showSoftInput(binding.edit)
            val available = binding.edit.text?.toString()
            if (available?.isNotEmpty() == true) {
                binding.edit.setSelection(available.length)
            }
        }, 200)
    }

    companion object {

        private fun onCancelClick(dialog: ClockInNoPassDialog, view: View) {
            dialog.dismiss()
        }

        private fun onConfirmClick(dialog: ClockInNoPassDialog, view: View) {
            val text = dialog.binding.edit.text?.toString()?.trim()
            if (TextUtils.isEmpty(text)) {
                ToastUtils.show("请输入原因")
                return
            }
            if (text != null) {
                // Length is counted after trimming, so surrounding spaces don't count. With 101
                // characters the toast appears and the dialog stays open.
                if (text.length > 100) {
                    ToastUtils.show("最多可以输入100个字")
                    return
                }
            }
            dialog.dismiss()
            dialog.confirmAction?.call(text)
        }
    }
}
