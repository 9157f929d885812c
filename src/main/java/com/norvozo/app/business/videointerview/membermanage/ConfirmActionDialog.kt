/*
 * A two-button confirmation dialog. Its left button only closes it, and its right button closes it
 * and then runs the caller's confirmAction. Creating the dialog touches the lazy binding through
 * initView, which inflates the layout, attaches it and wires the clicks. After that, the setters
 * only change the texts, and initDialogAttrs sizes the window.
 */
package com.norvozo.app.business.videointerview.membermanage

import android.content.Context
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogInterviewRightConfirmBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil

class ConfirmActionDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {

    /**
     * Inflating also sets the content view, so the first access to binding (made from init)
     * attaches the layout, and every later access reuses those same views.
     */
    private val binding by lazy { DialogInterviewRightConfirmBinding.inflate(layoutInflater).also {
        setContentView(it.root)
    } }

    init {
        initView()
    }

    var confirmAction :Action0 ? = null

    private fun onLeftClick() {
        dismiss()
    }

    private fun onRightClick() {
        dismiss()
        // The dialog is dismissed before the action runs; with a null action the right button just
        // closes it.
        confirmAction?.call()
    }


    private fun initView() {

        binding.apply {
            tvLeft.setOnClickListener { onLeftClick() }
            tvRight.setOnClickListener { onRightClick() }
        }

    }

    fun setLeft(text: String) {
        binding.apply {
            tvLeft.text = text
        }
    }

    fun setRight(text: String) {
        binding.apply {
            tvRight.text = text
        }
    }

    fun setTitle(title: String) {
        binding.apply {
            tvTitle.text = title
            // Setting a title also forces the title view visible, whatever visibility the layout
            // gives it.
            tvTitle.visibility = View.VISIBLE
        }
    }

    fun setContent(text: CharSequence) {
        binding.apply {
            tvContent.text = text
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // 设置dialog的一些属性
        window?.apply {
            attributes?.apply {
                // The width leaves a total of 30dp of horizontal margin against the screen, and
                // the height is fixed at 270dp regardless of content.
                width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(30f)
                height = DisplayUtil.dip2px(270f)
            }
        }
    }
}
