/*
 * A bottom dialog for editing a nickname: building it inflates the layout and wires the two
 * buttons, show() opens the keyboard after a short delay, and Save passes the trimmed text to
 * confirmAction. Callers prefill with setContent and set confirmAction; every close goes through
 * dismiss(), which hides the keyboard first.
 */
package com.norvozo.app.hall.mine

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogNikenameEditBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils

/**
 * 编辑昵称弹窗
 */
class NicknameEditDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {

    /**
     * Calls the binding class's static inflate by reflection and, as a side effect, makes its root
     * the dialog's content view, so the layout is installed on the first read of binding.
     */
    private val binding by lazy {
        val layoutInflater = layoutInflater
        val clazz = DialogNikenameEditBinding::class.java
        val inflate = clazz.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater)
        this.setContentView((inflate as DialogNikenameEditBinding).root)
        inflate
    }

    /**
     * initView reads binding, so the content view is set during construction.
     */
    init {
        initView()
    }

    private fun initView() {
        // 设置边距
        val dip = DisplayUtil.dip2px(16f)
        binding.edit.setPadding(dip, dip, dip, dip)
        binding.tvCancel.setOnClickListener(this::onCancelClick)
        binding.tvSave.setOnClickListener(this::onSaveClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    var confirmAction: Action1<String>? = null

    /**
     * Input is trimmed, so " Tom " gives "Tom", while whitespace-only input shows a toast and
     * keeps the dialog open; dismiss runs before the callback.
     */
    private fun onSaveClick(view: View) {
        val s = binding.edit.text?.toString()?.trim()
        if (s.isNullOrEmpty()) {
            ToastUtils.show("请输入昵称")
            return
        }
        dismiss()
        confirmAction?.call(s)
    }

    private fun showKeyboardAndSelect() {
        binding.edit.requestFocus()
        KeyboardUtils.showSoftInput(binding.edit)
        // 光标移到文字末尾
        val s = binding.edit.text?.toString()
        if (!s.isNullOrEmpty()) {
            binding.edit.setSelection(s.length)
        }
    }

    override fun dismiss() {
        // 先隐藏输入法
        KeyboardUtils.forceCloseKeyboard(binding.edit)
        super.dismiss()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.screenWidth
            height = DisplayUtil.dip2px(200f)
            gravity = Gravity.BOTTOM
        }
    }

    fun setContent(nick: String?) {
        binding.edit.setText(nick)
    }

    override fun show() {
        super.show()
        // Waits 200 ms after showing, then focuses the field, opens the keyboard and moves the
        // cursor to the end of any prefilled text.
        binding.edit.postDelayed({
            showKeyboardAndSelect()
        }, 200)
    }
}
