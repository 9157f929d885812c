/*
 * Two-button dialog that asks for one line of text. Callers assign leftClick and rightClick, then
 * call setContent to fill the labels and clear the field. The right button refuses blank input
 * with a toast and keeps the dialog open; otherwise it hides the keyboard, dismisses the dialog
 * and passes on the trimmed text.
 */
package com.norvozo.app.base.ui.dialog

import android.content.Context
import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogEdittextTwoBtnBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1

class TwoBtnEditTextDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {

    private val binding by lazy {
        DialogEdittextTwoBtnBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    var leftClick: Action1<String>? = null
    var rightClick: Action1<String>? = null

    /**
     * Only used as the prefix of the empty-input toast; setContent turns null into an empty
     * string.
     */
    var title = ""

    init {
        initView()
    }

    private fun initView() {
        binding.tvLeft.setOnClickListener {
            onLeftClick()
        }

        binding.tvRight.setOnClickListener {
            onRightClick()
        }
    }

    fun setContent(
        content: String?, hint: String?,
        title: String?,
        maxLen: Int? = 10,
        left: String? = "取消",
        right: String? = "确定"
    ) {
        binding.tvContent.text = content
        binding.etKey.hint = hint
        binding.etKey.setText("")
        // A null maxLen falls back to 10 characters, the same as the default.
        binding.etKey.filters = arrayOf(InputFilter.LengthFilter(maxLen ?: 10))
        this.title = title ?: ""
        binding.tvLeft.text = left
        binding.tvRight.text = right
    }

    private fun onLeftClick() {
        hideKeyboard()
        dismiss()
        // Cancel always reports an empty string, never what was typed.
        leftClick?.call("")
    }

    private fun onRightClick() {
        val input = binding.etKey.text?.toString()?.trim()
        // Whitespace-only input counts as empty after trim; for example "  " shows the toast and
        // the dialog stays up.
        if (input.isNullOrEmpty()) {
            ToastUtils.show(title + "不能为空")
            return
        }
        hideKeyboard()
        dismiss()
        rightClick?.call(input)
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.etKey.windowToken, 0)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.let {
            it.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(95f)
        }
    }
}
