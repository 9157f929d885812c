/*
 * Centered guide dialog inviting the user to apply for one of two certifications, with authType
 * choosing which. Type 2 gets the taller official-account variant, and any other value gets the
 * job-host variant. The secondary button only closes the dialog; the primary one runs
 * rightClickAction first and then closes it.
 */
package com.norvozo.module_community.dialog

import android.content.Context
import android.view.Gravity
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.MasterHostAuthGuideDialogBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.inflate

/**
 * 【社区】职场伯主认证引导弹窗
 *
 */
class MasterHostAuthGuideDialog(context: Context, val authType :Int = TYPE_MASTER_HOST_AUTH) : CommonDialog(context, R.style.NoAnimDialog) {

    private val binding: MasterHostAuthGuideDialogBinding by inflate()

    /**
     * Passed to setCanceledOnTouchOutside in initDialogAttrs; cancelling with the back key stays
     * enabled whatever its value.
     */
    var dismissWhenTouchOutside = true

    init {
        setContentView(R.layout.master_host_auth_guide_dialog)
        initView()
        bindListeners()
    }

    private fun bindListeners() {
        binding.apply {
            tvNextSay.setOnClickListener {
                dismiss()
            }
            tvAdd.setOnClickListener {
                rightClickAction?.call()
                dismiss()
            }
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        setCanceledOnTouchOutside(dismissWhenTouchOutside)
        setCancelable(true)
        window?.apply {
            attributes?.apply {
                width = DisplayUtil.dip2px(280f)
                // This matches the clRoot height set in initView so the window and content agree:
                // authType 2 gives 286dp and anything else 259dp, with the width fixed at 280dp.
                height = DisplayUtil.dip2px(if (authType == TYPE_GP_NUMBER_AUTH) 286f else 259f)
                gravity = Gravity.CENTER

            }
        }
    }

    private fun initView() {
        binding.apply {
            clRoot.layoutParams.height = DisplayUtil.dip2px(if (authType == TYPE_GP_NUMBER_AUTH) 286f else 259f)
            // The background image, the prompt text and the button label all switch together on
            // the type.
            if(authType == TYPE_GP_NUMBER_AUTH){
                clRoot.setBackgroundResource(R.mipmap.dynamic_gp_number_guide_bg)
                tvTip.text = "优才社区邀请贵单位认证机构优才号，机构优才号享有优才认证标识特权！"
                tvAdd.text = "立即认证"
            }else{
                clRoot.setBackgroundResource(R.mipmap.dynamic_master_host_auth_guide_bg)
                tvTip.text = "优才社区邀您成为职场伯主，认证即享伯主标识特权！"
                tvAdd.text = "立即加入"
            }
        }
    }


    /**
     * If null, the primary button only dismisses.
     */
    var rightClickAction: Action0? = null
    companion object {
        const val TYPE_MASTER_HOST_AUTH = 1
        const val TYPE_GP_NUMBER_AUTH = 2
    }
}
