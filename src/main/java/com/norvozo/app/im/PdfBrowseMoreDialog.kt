/*
 * A bottom sheet with two action rows and a cancel row. Each action row passes its code (1 or 2)
 * to the caller's callback and then closes the dialog, while cancel closes it without calling
 * back. The callback is read at click time, so it may be set after construction.
 */
package com.norvozo.app.im

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogPdfBrowseMoreBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.tool.common.util.DialogUtils
import com.tool.common.util.optional.Action1

class PdfBrowseMoreDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {
    /**
     * First access inflates the layout and sets it as content; initView in the init block is that
     * first access.
     */
    private val binding: DialogPdfBrowseMoreBinding by lazy {
        DialogPdfBrowseMoreBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private var clickAction: Action1<Int>? = null

    init {
        initView()
    }

    private fun onItem1Click(view: View) {
        // With no callback set, the row only closes the dialog.
        clickAction?.call(1)
        DialogUtils.safeDismiss(this)
    }

    private fun onDownResumeClick(view: View) {
        clickAction?.call(2)
        DialogUtils.safeDismiss(this)
    }

    private fun onCancelClick(view: View) {
        DialogUtils.safeDismiss(this)
    }

    private fun initView() {
        binding.apply {
            tvItem1.setOnClickListener {
                onItem1Click(it)
            }
            tvItemDownResume.setOnClickListener {
                onDownResumeClick(it)
            }
            tvItemCancel.setOnClickListener {
                onCancelClick(it)
            }
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // Full width and pinned to the bottom edge, so the sheet spans the screen.
        window?.attributes?.apply {
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            this.gravity = Gravity.BOTTOM
        }
    }

    /**
     * Passing null clears any earlier callback.
     */
    fun setClickAction(action: Action1<Int>?) {
        clickAction = action
    }
}
