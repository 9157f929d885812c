/*
 * Confirmation dialog for removing a group member, with two buttons and two checkboxes. The left
 * button dismisses the dialog and fires leftClick. The right button dismisses it and reports the
 * checkbox state to rightClick as one integer code.
 */
package com.norvozo.app.base.ui.dialog

import android.content.Context
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogDeleteGroupMemberBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.optional.Action1

class TwoBtnDeleteGroupMemberDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {

    /**
     * Inflated on first access, which happens in init through initView, so the content view is set
     * before any listener is attached.
     */
    private val binding by lazy {
        DialogDeleteGroupMemberBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    var leftClick: Action0? = null
    var rightClick: Action1<Int>? = null

    init {
        initView()
    }

    private fun initView() {
        binding.tvLeft.setOnClickListener {
            onLeftClick()
        }

        binding.tvRight.setOnClickListener {
            onRightClick()
        }
    }

    private fun onLeftClick() {
        dismiss()
        leftClick?.call()
    }

    private fun onRightClick() {
        dismiss()
        // Codes: 1 when both cbAgree and cbDeleteAll are checked, 2 for cbAgree alone, 3 for
        // cbDeleteAll alone, 0 for neither.
        rightClick?.call(
            if (binding.cbAgree.isChecked && binding.cbDeleteAll.isChecked) {
                1
            } else if (binding.cbAgree.isChecked) {
                2
            } else if (binding.cbDeleteAll.isChecked) {
                3
            } else {
                0
            }
        )
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.let {
            it.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(95f)
        }
    }
}
