/*
 * Collects a short note: the text box is capped at 20 characters and shows an error tip when its
 * text equals any tag name in tagInfos. Confirming non-blank text closes the dialog and passes the
 * trimmed text to confirmAction. The watcher is only registered while the window is attached, and
 * show() focuses the box and raises the keyboard once a posted step runs.
 */
package com.norvozo.module_talent.dialog

import android.content.Context
import android.text.Editable
import android.view.View
import com.norvozo.module_talent.R
import com.norvozo.module_talent.databinding.DialogAddCommentBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.ui.widget.dragflow.bean.TagInfo
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils

/**
 * @desGive 备注
 */
class AddCommentDialog(context: Context, var tagInfos: List<TagInfo> ?=null) : CommonDialog(context, R.style.NoAnimDialog) {

    /**
     * Inflating on first access also sets the content view; initView in init triggers this during
     * construction.
     */
    private val binding by lazy { DialogAddCommentBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    var confirmAction: Action1<String>? = null

    init {
        initView()
    }

    private fun initView() {

        val padding = DisplayUtil.dip2px(10f)
        binding.edit.setPadding(padding, 0, padding, 0)

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        // Blank input only shows a toast; otherwise the dialog closes first, then the callback
        // gets " ab " as "ab".
        binding.tvSure.setOnClickListener {
            val content = binding.edit.text?.toString()?.trim()
            if (content.isNullOrEmpty()) {
                ToastUtils.show("请输入批注")
                return@setOnClickListener
            }
            dismiss()
            confirmAction?.call(content)
        }
    }

    override fun dismiss() {
        KeyboardUtils.forceCloseKeyboard(binding.edit)
        super.dismiss()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            // If dip2px(90f) gives 270 px, a 1080 px screen yields an 810 px dialog.
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(90f)
        }
    }


    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            s?.toString()?.let {
                // setText re-enters this method with 20 characters, so no second cut happens;
                // pasting 25 characters keeps the first 20, cursor at the end.
                if (it.length > 20) {
                    binding.edit.setText(it.subSequence(0, 20))
                    binding.edit.setSelection(20)
                }

                val curContent = binding.edit.text.toString()
                // Matching is exact on untrimmed text; a null tagInfos leaves isRepeat null,
                // hiding the tip.
                val isRepeat = tagInfos?.map {
                    it?.tagName
                }?.contains(curContent)

                binding.tvErrorTip.visibility = if(isRepeat == true) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Paired with removal on detach, repeated shows never stack watchers.
        binding.edit.addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.edit.removeTextChangedListener(textWatcher)
    }

    fun setContent(nick: String?) {
        binding.edit.setText(nick)
    }

    override fun show() {
        super.show()
        // Posting defers focus and keyboard until after the current message, once the window is
        // attached.
        binding.edit.post {
            showKeyboardAndFocus()
        }
    }

    private fun showKeyboardAndFocus() {
        binding.edit.requestFocus()
        KeyboardUtils.showSoftInput(binding.edit)
    }
}
