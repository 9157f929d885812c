/*
 * Collects a new job label of up to ten characters and gives the trimmed text to confirmAction,
 * flagging it while typing if it already exists. A duplicate is any exact match in either
 * selectLabels or the labels set; while that holds, the tip view is shown and saving does nothing.
 * The watcher lives only between show and dismiss, and both buttons end in the dismiss override
 * that first hides the keyboard.
 */
package com.norvozo.module_mine.dialog

import android.content.Context
import android.text.Editable
import android.view.Gravity
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.DialogAddJobLabelBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.expandfun.invisible
import com.tool.common.expandfun.visible
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils

/**
 * 添加职位标签
 */
class AddJobLabelDialog(context: Context) : CommonDialog(context, R.style.EditDialog) {
    var confirmAction: Action1<String>? = null
    /**
     * A null set counts as holding no labels, because the null-safe contains result must equal
     * true.
     */
    var labels: HashSet<String>? = null
    /**
     * Labels already chosen; checked alongside labels, so a match in either one blocks saving.
     */
    var selectLabels: List<String>? = null
    // 1. 初始化
    private val binding: DialogAddJobLabelBinding by lazy {
        DialogAddJobLabelBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val mWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            val content = s?.toString()?.trim()
            // E.g. 12 trimmed characters are cut to the first 10 with the caret at the end; the
            // setText re-enters this method, which does the duplicate check, so this pass returns
            // early.
            if (content != null && content.length > MAX_LENGTH) {
                val truncatedText = content.substring(0, MAX_LENGTH)
                binding.edit.setText(truncatedText)
                binding.edit.setSelection(MAX_LENGTH)
                return
            }
            // Comparison uses the trimmed text, so leading or trailing spaces cannot get around a
            // match.
            duplicate = content in selectLabels.orEmpty() || (labels?.contains(content) == true)
            if (duplicate) {
                binding.tvTip.visible()
            } else {
                binding.tvTip.invisible()
            }
        }
    }
    private var duplicate = false

    // 3. 初始化，监听
    private fun initView() {
        val px10 = DisplayUtil.dip2px(10f)
        binding.edit.setPadding(px10, 0, px10, 0)
        binding.tvCancel.setOnClickListener {
            onCancelClick()
        }
        binding.tvSure.setOnClickListener {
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
        if (content == null) {
            ToastUtils.show("请输入内容")
            return
        }
        // Ignored while the tip warns of a duplicate; the user has to change the text first.
        if (duplicate){
            return
        }
        // The dialog closes before the callback runs, with the keyboard hidden and the watcher
        // removed.
        dismiss()
        confirmAction?.call(content)
    }

    override fun dismiss() {
        KeyboardUtils.forceCloseKeyboard(binding.edit)
        binding.edit.removeTextChangedListener(mWatcher)
        super.dismiss()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        val window = this.window
        val layoutParams = window?.attributes
        layoutParams?.apply {
            width = DisplayUtil.screenWidth - DisplayUtil.dip2px(90f)
            gravity = Gravity.CENTER
        }
    }

    override fun show() {
        super.show()
        binding.edit.postDelayed({
            showKeyboard()
        }, 200)
        // Added on every show and removed in dismiss, so watchers do not stack across reopenings.
        binding.edit.addTextChangedListener(mWatcher)
    }


    private fun showKeyboard() {
        binding.edit.run {
            requestFocus() // 获取焦点
            // 主动尝试弹出输入法
            KeyboardUtils.showSoftInput(this)
        }
    }

    companion object{
        private const val MAX_LENGTH = 10
    }
}
