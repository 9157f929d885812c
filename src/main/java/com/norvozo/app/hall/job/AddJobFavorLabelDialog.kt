/*
 * Shows an input dialog for a new label of at most seven characters and hands the trimmed text to
 * confirmAction. show attaches a text watcher that shortens overlong input and checks the text
 * against selectLabels and labels. A match shows tvTip and sets labelExists, which blocks
 * confirmation. Both sets are read on each text change, so they need to be assigned before the
 * user types.
 */
package com.norvozo.app.hall.job

import android.content.Context
import android.text.Editable
import android.view.Gravity
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogAddJobFavorLabelBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.expandfun.invisible
import com.tool.common.expandfun.visible
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils

class AddJobFavorLabelDialog(context: Context) : CommonDialog(context, R.style.EditDialog) {

    /**
     * Inflating also sets the content view, so the first access, made from init, installs the
     * layout.
     */
    private val binding by lazy {
        DialogAddJobFavorLabelBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    var labels: HashSet<String>? = null

    var selectLabels: List<String>? = null

    init {
        initView()
    }

    private fun initView() {
        val hPadding = DisplayUtil.dip2px(10F)
        binding.edit.setPadding(hPadding, 0, hPadding, 0)
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        binding.tvSure.setOnClickListener { onSureClick(it) }
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private var labelExists = false

    private fun onSureClick(v: View) {
        val content = binding.edit.text?.toString()?.trim()
        if (content.isNullOrEmpty()) {
            ToastUtils.show("请输入内容")
            return
        }
        // A duplicate leaves the dialog open without a toast, because the visible tip already
        // explains the refusal.
        if (labelExists) {
            return
        }
        dismiss()
        confirmAction?.call(content)
    }

    private fun focusEditAndShowKeyboard() {
        binding.edit.requestFocus()
        KeyboardUtils.showSoftInput(binding.edit)
    }


    override fun dismiss() {
        KeyboardUtils.forceCloseKeyboard(binding.edit)
        // Removing the watcher here pairs with adding it in show, so repeated show and dismiss
        // cycles do not stack watchers.
        binding.edit.removeTextChangedListener(mWatcher)
        super.dismiss()
    }

    private val mWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            val content = s?.toString()?.trim()
            // Length is measured after trimming. For example, eight characters are cut to the
            // first seven, and that setText runs the watcher again, which then passes and performs
            // the duplicate check.
            if ((content?.length ?: 0) > MAX_LABEL_LENGTH) {
                binding.edit.setText(content!!.substring(0, MAX_LABEL_LENGTH))
                binding.edit.setSelection(MAX_LABEL_LENGTH)
                return
            }
            labelExists = selectLabels?.contains(content) == true || labels?.contains(content) == true
            if (labelExists) {
                binding.tvTip.visible()
            } else {
                binding.tvTip.invisible()
            }
        }
    }


    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.run {
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(90F)
            gravity = Gravity.CENTER
        }
    }

    var confirmAction: Action1<String>? = null

    override fun show() {
        super.show()
        binding.edit.run {
            // Focus and the keyboard are requested after a 200 ms delay, once the dialog window is
            // showing.
            postDelayed({
                focusEditAndShowKeyboard()
            }, 200)
        }
        binding.edit.addTextChangedListener(mWatcher)
    }

    companion object {
        private const val MAX_LABEL_LENGTH = 7
    }

}
