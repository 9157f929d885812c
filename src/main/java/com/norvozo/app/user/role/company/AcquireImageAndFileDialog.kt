/*
 * A bottom sheet offering three choices plus cancel. Each choice reports 1, 2 or 3 to the Action1
 * given to setClickAction and then closes the dialog. Listeners are wired during construction, so
 * the layout exists before setText is called or the dialog is shown.
 */
package com.norvozo.app.user.role.company

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogAcquireImageAndFileBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.tool.common.util.DialogUtils
import com.tool.common.util.optional.Action1

/**
 * 获取图片和文件弹窗
 */
class AcquireImageAndFileDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {
    /**
     * Inflating also installs the view as the dialog content, so the first read of binding, made
     * from init, is what puts the layout on screen.
     */
    private val binding by lazy {
        DialogAcquireImageAndFileBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }
    }

    private var clickAction: Action1<Int>? = null

    fun setClickAction(action: Action1<Int>?) {
        clickAction = action
    }

    /**
     * Reports first and dismisses second; with no action set, a tap only closes the dialog.
     */
    private fun onItem1Clicked(v: View) {
        clickAction?.call(1)
        DialogUtils.safeDismiss(this)
    }

    private fun onItem2Clicked(v: View) {
        clickAction?.call(2)
        DialogUtils.safeDismiss(this)
    }

    private fun onItem3Clicked(v: View) {
        clickAction?.call(3)
        DialogUtils.safeDismiss(this)
    }

    /**
     * Must stay below the binding declaration, because properties and init blocks run in textual
     * order and an earlier init would read a lazy delegate that is still null.
     */
    init {
        initView()
    }

    /**
     * Cancel closes without calling the action, so callers receive no code for it.
     */
    private fun onCancelClicked(v: View) {
        DialogUtils.safeDismiss(this)
    }

    private fun initView() {
        binding.apply {
            tvItem1.setOnClickListener(this@AcquireImageAndFileDialog::onItem1Clicked)
            tvItem2.setOnClickListener(this@AcquireImageAndFileDialog::onItem2Clicked)
            tvItem3.setOnClickListener(this@AcquireImageAndFileDialog::onItem3Clicked)
            tvItemCancel.setOnClickListener(this@AcquireImageAndFileDialog::onCancelClicked)
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }
    }

    /**
     * 设置文本
     */
    fun setText(
        item1: String = "拍照",
        item2: String = "从相册中选择",
        item3: String = "文件",
        cancelText: String = "取消"
    ) {
        binding.apply {
            tvItem1.text = item1
            tvItem2.text = item2
            tvItem3.text = item3
            tvItemCancel.text = cancelText
        }
    }
}
