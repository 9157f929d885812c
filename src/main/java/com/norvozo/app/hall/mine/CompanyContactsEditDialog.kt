/*
 * Shows a bottom sheet for editing one line of text, with a title, a cancel button and a save
 * button. The caller fills it through setContent. show then focuses the field and opens the
 * keyboard 200 ms later. Saving trims the text, and empty text shows the stored error toast while
 * the dialog stays open. Otherwise the dialog closes and the trimmed text goes to confirmAction.
 * Every close path runs through the overridden dismiss, which hides the keyboard first.
 */
package com.norvozo.app.hall.mine

import android.content.Context
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import androidx.core.view.postDelayed
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogCompanyContactsEditBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils

class CompanyContactsEditDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {

    var confirmAction: Action1<String>? = null
    /**
     * Stays empty until setContent is called with a non-null errMsg.
     */
    private var errorMessage: String = ""

    private val binding by lazy {
        DialogCompanyContactsEditBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    init {
        initView()
    }

    private fun initView() {
        val padding = DisplayUtil.dip2px(16f)
        binding.edit.setPadding(padding, padding, padding, padding)
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        binding.tvSave.setOnClickListener { onSaveClick(it) }
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    private fun onSaveClick(view: View?) {
        // For example, "  abc " becomes "abc". Text that is only spaces trims to empty and counts
        // as missing.
        val value = binding.edit.text?.toString()?.trim()
        if (value.isNullOrEmpty()) {
            ToastUtils.show(errorMessage)
            return
        }
        // The dialog is closed, and its keyboard hidden, before the callback receives the value.
        dismiss()
        confirmAction?.call(value)
    }

    private fun focusEditAndShowKeyboard() {
        binding.edit.requestFocus()
        KeyboardUtils.showSoftInput(binding.edit)
        val text = binding.edit.text?.toString()
        val length = text?.length ?: 0
        // Moves the cursor to the end of any existing text.
        if (length > 0) {
            binding.edit.setSelection(length)
        }
    }

    /**
     * The length filter is installed after setText, so a longer initial value is not cut by it.
     * The new filter array replaces any filters the field had before.
     */
    fun setContent(value: String?, title: String?, maxLength: Int = 50, errMsg: String?) {
        binding.tvTitle.text = title ?: ""
        binding.edit.setText(value)
        val filter = InputFilter.LengthFilter(maxLength)
        binding.edit.filters = arrayOf(filter)
        this.errorMessage = errMsg ?: ""
    }

    override fun dismiss() {
        KeyboardUtils.forceCloseKeyboard(binding.edit)
        super.dismiss()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        val window = this.window ?: return
        val params = window.attributes ?: return
        params.width = DisplayUtil.getScreenWidth()
        // The width matches the screen, and the height is fixed at 200 dp.
        params.height = DisplayUtil.dip2px(200f)
        params.gravity = Gravity.BOTTOM
    }

    override fun show() {
        super.show()
        // The focus and keyboard request is posted to the edit view and runs 200 ms after show
        // returns.
        binding.edit.postDelayed(200L) { focusEditAndShowKeyboard() }
    }
}
