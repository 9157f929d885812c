/*
 * Two-button confirmation dialog whose layout is inflated lazily and attached on first use of
 * binding, which initView forces during construction. Each button dismisses the dialog and then
 * runs its optional action. The cancel, touch-outside and key-listener flags are only stored by
 * their setters and take effect when the overridden initDialogAttrs and enableKeyListener read
 * them.
 */
package com.norvozo.ui_base_module.dialog

import android.content.Context
import android.view.View

import com.norvozo.ui_base_module.R
import com.norvozo.ui_base_module.databinding.DialogConfirmBinding
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil

class ConfirmDialog( context: Context) : CommonDialog(
    context,
    R.style.NoAnimDialog
) {

    private val binding: DialogConfirmBinding by lazy {
        DialogConfirmBinding.inflate(
            layoutInflater
        ).also { setContentView(it.root) }
    }

    private var keyListenerEnabled = true
    private var dismissWhenTouchOutside = true
    private var cancelable: Boolean = true
    var leftClickAction: Action0? = null

    /** Sets leftClickAction, for callers that do it in the setter's form. */
    @JvmName("leftClickActionBy")
    fun setLeftClickAction(action: Action0?) {
        leftClickAction = action
    }
    var rightClickAction: Action0? = null

    /** Sets rightClickAction, for callers that do it in the setter's form. */
    @JvmName("rightClickActionBy")
    fun setRightClickAction(action: Action0?) {
        rightClickAction = action
    }


    /**
     * Must stay after the binding declaration: Kotlin runs initializers in text order, and
     * initView reads binding, whose delegate would not exist yet.
     */
    init {
        initView()
    }

    /**
     * Dismisses before calling the action, and does nothing more when no action is set.
     */
    private fun onLeftClick(view: View) {
        dismiss()
        leftClickAction?.call()
    }


    private fun onRightClick(view: View) {
        dismiss()
        rightClickAction?.call()
    }

    private fun initView() {
        // The title starts hidden; only setSelfTitle with non-empty text shows it.
        binding.tvTitle.visibility = View.GONE
        binding.tvLeft.setOnClickListener(this::onLeftClick)
        binding.tvRight.setOnClickListener(this::onRightClick)
    }

    override fun enableKeyListener(): Boolean {
        return keyListenerEnabled
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        setCanceledOnTouchOutside(dismissWhenTouchOutside)
        setCancelable(cancelable)
        window?.let {
            // Width is the screen width minus dip2px(90F); if that returns 270 on a 1080-pixel
            // screen, the dialog is 810 pixels wide.
            it.attributes?.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(90F)
        }
    }

    fun setBtn(left: String? = "取消", right: String = "确定") {
        binding.tvLeft.text = left
        binding.tvRight.text = right
        // A null or empty left label hides the left button and the divider; nothing here shows
        // them again if a later call passes text.
        if (left.isNullOrEmpty()){
            binding.tvLeft.visibility = View.GONE
            binding.vLine.visibility = View.GONE
        }
    }

    fun setCancleAble(isCancel: Boolean) {
        cancelable = isCancel
    }

    fun setContent(content: CharSequence?) {
        binding.tvContent.text = content
    }

    fun setDismissWhenTouchOutside(dismissWhenTouchOutside: Boolean) {
        this.dismissWhenTouchOutside = dismissWhenTouchOutside
    }

    fun setIsEnableKeyListener(enableKeyListener: Boolean) {
        this.keyListenerEnabled = enableKeyListener
    }

    fun setRightBtnTextColor(color: Int) {
        binding.tvRight.setTextColor(color)
    }

    fun setSelfTitle(content: CharSequence?) {
        binding.tvTitle.text = content
        if (content.isNullOrEmpty()){
            binding.tvTitle.visibility = View.GONE
        }else{
            binding.tvTitle.visibility = View.VISIBLE
        }
    }
}
