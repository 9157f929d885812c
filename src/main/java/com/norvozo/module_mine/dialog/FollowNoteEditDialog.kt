/*
 * Shows a bottom sheet for editing a note, which setContent can prefill, and passes the trimmed
 * text to confirmAction on save. The lazy binding is inflated and set as the content view during
 * init. show raises the keyboard after 200 ms with the cursor at the end, and dismiss forces the
 * keyboard closed. On save, the text must match a pattern of letters, digits, underscores and the
 * Chinese character range. Any other text shows the hint as a toast and keeps the dialog open.
 */
package com.norvozo.module_mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.DialogFollowNoteEditBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils
import java.util.regex.Pattern

class FollowNoteEditDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {

    private val binding: DialogFollowNoteEditBinding by lazy {
        DialogFollowNoteEditBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    init {
        initView()
    }

    private fun initView() {
        val padding = DisplayUtil.dip2px(16f)
        // One string serves both as the field hint and as the toast shown when validation fails.
        // It is passed into onSaveClick so the two always match.
        val reg = "仅限中文、字母、数字和下划线"
        binding.edit.hint = reg
        binding.edit.setPadding(padding, padding, padding, padding)
        binding.tvCancel.setOnClickListener { onCancelClick(this, it) }
        binding.tvSave.setOnClickListener { onSaveClick(this, reg, it) }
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
            height = DisplayUtil.dip2px(200f).toInt()
            gravity = Gravity.BOTTOM
        }
    }

    fun setContent(nick: String?) {
        binding.edit.setText(nick)
    }


    override fun show() {
        super.show()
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

        private fun onCancelClick(dialog: FollowNoteEditDialog, view: View) {
            dialog.dismiss()
        }

        private fun onSaveClick(dialog: FollowNoteEditDialog, regTips: String, view: View) {
            // 仅限中文、字母、数字和下划线，为空时不校验
            val text = dialog.binding.edit.text?.toString()?.trim()
            // Null or empty text skips the pattern and counts as valid, so a cleared field is
            // still passed on. For example, "a_1" passes, while "a b" fails because of the space.
            val isNormal = if (text.isNullOrEmpty()) true else Pattern.matches(
                "^[a-zA-Z0-9_\u4e00-\u9fa5]*$",
                text
            )
            if (!isNormal) {
                ToastUtils.show(regTips)
                return
            }
            // dismiss runs first and closes the keyboard. Only after that does the callback
            // receive the trimmed text.
            dialog.dismiss()
            dialog.confirmAction?.call(text)
        }
    }
}
