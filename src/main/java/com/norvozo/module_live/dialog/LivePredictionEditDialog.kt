/*
 * Bottom sheet for editing prediction text, with an on/off switch and a live character counter
 * capped at maxLength. Confirm hands the switch state and the trimmed text to confirmAction. show
 * focuses the editor shortly after opening, and dismiss closes the keyboard and detaches the
 * counter watcher.
 */
package com.norvozo.module_live.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.view.Gravity
import android.view.View
import com.norvozo.module_live.R
import com.norvozo.module_live.databinding.DialogLivePredictionEditBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action2
import com.xuexiang.xui.utils.KeyboardUtils

internal class LivePredictionEditDialog(context: Context) :
    CommonDialog(context, R.style.BottomDialog) {
    private val binding: DialogLivePredictionEditBinding by lazy {
        DialogLivePredictionEditBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val watcher = object : TextWatcherAdapter() {
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable?) {
            // Truncating inside afterTextChanged re-enters this watcher once, and the second pass
            // sees exactly maxLength and stops. E.g. pasting 520 characters keeps the first 500,
            // moves the cursor to the end and shows 500/500.
            var count = s?.toString()?.length ?: 0
            if (count > maxLength) {
                binding.edit.setText(s.toString().substring(0, maxLength))
                binding.edit.setSelection(maxLength)
                count = maxLength
            }
            binding.tvCount.text = count.toString() + "/" + maxLength
        }
    }

    init {
        initView()
    }

    var confirmAction: Action2<Boolean, String?>? = null


    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSureClick(view: View) {
        val content = binding.edit.text?.toString()?.trim();
        // Text is required only while the switch is on; whitespace-only input trims to empty and
        // is rejected with a toast, keeping the dialog open. With the switch off, empty or null
        // content is passed through.
        if (binding.switchBtn.isChecked) {
            if (content.isNullOrEmpty()) {
                ToastUtils.show("请输入内容")
                return
            }
        }
        dismiss()
        confirmAction?.call(binding.switchBtn.isChecked, content)
    }

    private fun initView() {
        binding.edit.setPadding(0, 0, 0, 0)
        binding.tvCancel.setOnClickListener {
            onCancelClick(it);
        }
        binding.tvSure.setOnClickListener {
            onSureClick(it);
        }
        binding.edit.addTextChangedListener(watcher)
    }

    fun setContent(open: Boolean, content: String?) {
        binding.switchBtn.isChecked = open
        binding.edit.setText(content)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.let {
            window?.attributes?.let {
                it.width = DisplayUtil.getScreenWidth()
                it.gravity = Gravity.BOTTOM
            }
        }
    }

    override fun show() {
        super.show()
        // The delay gives the window time to attach before the editor requests focus.
        binding.edit.postDelayed({
            focusEditAtEnd()
        }, 200)
    }

    private fun focusEditAtEnd() {
        binding.edit.requestFocus()
        val content = binding.edit.text?.toString();
        if (!content.isNullOrEmpty()) {
            binding.edit.setSelection(content.length);
        }

    }

    override fun dismiss() {
        // The keyboard is closed while the editor is still attached to the window, before the
        // dismissal.
        KeyboardUtils.forceCloseKeyboard(binding.edit);
        binding.edit.removeTextChangedListener(watcher)
        super.dismiss()
    }

    companion object {
        private const val maxLength = 500
    }
}
