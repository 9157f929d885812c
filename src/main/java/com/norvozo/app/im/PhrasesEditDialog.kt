/*
 * A bottom dialog for editing a short phrase: setContent fills a title and the current text, show
 * focuses the field and opens the keyboard, and save hands back the trimmed text. Empty input
 * shows a toast and keeps the dialog open. Every close path goes through the dismiss override, so
 * the keyboard is forced shut first.
 */
package com.norvozo.app.im

import android.content.Context
import android.view.Gravity
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogPhrasesEditBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils

class PhrasesEditDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {
    private val binding: DialogPhrasesEditBinding by lazy {
        DialogPhrasesEditBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    var confirmAction: Action1<String>? = null

    init {
        initView()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSaveClick(view: View) {
        // Trimming makes whitespace-only input count as empty; "  hi " is passed on as "hi".
        val text = binding.edit.text?.toString()?.trim()
        if (text.isNullOrEmpty()) {
            ToastUtils.show("请输入...")
            return
        }
        // The dialog closes, and so the keyboard too, before the caller receives the text.
        dismiss()
        confirmAction?.call(text)
    }


    private fun initView() {
        binding.apply {
            val padding = DisplayUtil.dip2px(16f)
            edit.setPadding(
                padding,
                padding,
                padding,
                padding
            )
            tvCancel.setOnClickListener {
                onCancelClick(it)
            }
            tvSave.setOnClickListener {
                onSaveClick(it)
            }
        }
    }

    override fun dismiss() {
        // Covers cancel, save and any outside dismiss call alike.
        KeyboardUtils.forceCloseKeyboard(binding.edit)
        super.dismiss()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            // Full screen width at a fixed 200 dp height, anchored to the bottom.
            this.width = DisplayUtil.getScreenWidth()
            this.height = DisplayUtil.dip2px(200f)
            this.gravity = Gravity.BOTTOM
        }
    }

    fun setContent(
        title: String?,
        content: String?
    ) {
        binding.apply {
            edit.setText(content)
            tvNick.text = title
        }

    }

    override fun show() {
        super.show()
        // Waiting 200 ms gives the window time to attach before focus and the keyboard are
        // requested.
        binding.edit.postDelayed({
            focusAndSelectEdit()
        }, 200)
    }

    private fun focusAndSelectEdit() {
        binding.edit.requestFocus()
        KeyboardUtils.showSoftInput(binding.edit)

        // 光标移到内容末尾
        val text = binding.edit.text?.toString()
        if (!text.isNullOrEmpty()) {
            // For content "hello" the cursor goes to index 5, after the last character.
            binding.edit.setSelection(text.length)
        }
    }
}
