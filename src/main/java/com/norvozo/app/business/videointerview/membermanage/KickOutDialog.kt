/*
 * A dialog confirming a kick-out that has a toggleable image alongside the two buttons. The lazy
 * binding is inflated, attached and wired from init, as in the other dialog here. The left button
 * only dismisses. The right button dismisses and then hands confirmAction the inverse of the
 * toggle's selected state.
 */
package com.norvozo.app.business.videointerview.membermanage

import android.content.Context
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogInterviewKickoutBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.optional.Action1

class KickOutDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {

    private val binding by lazy { DialogInterviewKickoutBinding.inflate(layoutInflater).also {
        setContentView(it.root)
    } }

    init {
        initView()
    }

    var confirmAction :Action1<Boolean>? = null

    private fun onLeftClick() {
        dismiss()
    }

    private fun onRightClick() {
        dismiss()
        // The toggle's state is negated: unselected sends true and selected sends false.
        confirmAction?.call(!binding.ivSelect.isSelected)
    }

    private fun onSelectClick() {
        binding.ivSelect.apply {
            // Each tap flips the selection, and the state is read only when the right button is
            // pressed.
            isSelected = !isSelected
        }
    }


    private fun initView() {
        binding.apply {
            ivSelect.isEnabled = true
            // The toggle starts unselected, so confirming without touching it sends true.
            ivSelect.isSelected = false
            tvLeft.setOnClickListener { onLeftClick() }
            tvRight.setOnClickListener { onRightClick() }
            ivSelect.setOnClickListener { onSelectClick() }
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
                // The sizing matches the confirm dialog: 30dp less than the screen width, and a
                // fixed height of 270dp.
                width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(30f)
                height = DisplayUtil.dip2px(270f)
            }
        }
    }
}
