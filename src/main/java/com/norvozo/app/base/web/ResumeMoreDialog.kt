/*
 * Presents a bottom sheet of resume actions and reports the tapped entry as an integer code
 * through one callback. The codes are 1 for tvItem1, 2 for tvItemDownResume and 3 for
 * tvItemCollectResume. Cancel only closes the sheet. Each action handler calls the callback first
 * and then dismisses through DialogUtils.safeDismiss. The collect entry's label is fixed at
 * construction from isResumeHaveCollect, so a changed collection state needs a new dialog
 * instance.
 */
package com.norvozo.app.base.web

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogResumeMoreBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.tool.common.util.DialogUtils
import com.tool.common.util.optional.Action1

class ResumeMoreDialog(context: Context, val isResumeHaveCollect: Boolean) :
    CommonDialog(context, R.style.BottomDialog) {
    /**
     * Null until setClickAction is called. Taps made before then still dismiss the dialog but
     * report nothing.
     */
    private var clickAction: Action1<Int>? = null

    private val binding: DialogResumeMoreBinding by lazy {
        DialogResumeMoreBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    init {
        initView()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleItem1Click(view: View) {
        clickAction?.call(1)
        DialogUtils.safeDismiss(this)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleDownResumeClick(view: View) {
        clickAction?.call(2)
        DialogUtils.safeDismiss(this)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleCollectClick(view: View) {
        clickAction?.call(3)
        DialogUtils.safeDismiss(this)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleCancelClick(view: View) {
        DialogUtils.safeDismiss(this)
    }

    private fun initView() {
        // Runs once from init. Nothing later rewrites this label, even if the collection state
        // changes.
        binding.tvItemCollectResume.text = if (isResumeHaveCollect) {
            "取消收藏"
        } else {
            "收藏简历"
        }
        binding.tvItem1.setOnClickListener(this::handleItem1Click)
        binding.tvItemDownResume.setOnClickListener(this::handleDownResumeClick)
        binding.tvItemCollectResume.setOnClickListener(this::handleCollectClick)
        binding.tvItemCancel.setOnClickListener(this::handleCancelClick)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            // Full width plus bottom gravity makes the dialog sit as a sheet along the lower
            // screen edge.
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }
    }

    /**
     * Passing null clears the callback.
     */
    fun setClickAction(action: Action1<Int>?) {
        clickAction = action
    }
}
