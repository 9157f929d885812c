/*
 * Bottom sheet that lets the current user choose to act either as themselves or as the official
 * account. Each row shows a name and picture read from UserDataManager. Tapping a row marks it,
 * passes the choice to selectAction and closes the dialog. Construction fills the views and wires
 * the clicks.
 */
package com.norvozo.module_community.dialog

import android.content.Context
import android.view.Gravity
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DynamicDialogSelectPublicIdentityBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.user.UserDataManager
import com.tool.common.util.optional.Action1
import com.norvozo.util_base_module.utils.inflate

/**
 * 【社区】动态身份选择弹窗
 *
 */
class DynamicSelectPublicIdentityDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {

    private val binding: DynamicDialogSelectPublicIdentityBinding  by inflate()

    init {
        setContentView(R.layout.dynamic_dialog_select_public_identity)
        initView()
        bindListeners()
    }

    private fun bindListeners() {
        binding.clPerson.setOnClickListener {
            setSelectItem(true)
            // The Pair holds true for the personal row plus the label text as initView set it, so
            // the callback receives the name that was shown.
            selectAction?.call(Pair(true,binding.tvPerson.text.toString()))
            dismiss()
        }
        binding.clGpNumber.setOnClickListener {
            setSelectItem(false)
            selectAction?.call(Pair(false,binding.tvGpNumber.text.toString()))
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.apply {
            attributes?.apply {
                // Full screen width anchored to the bottom is what makes the dialog sit as a
                // bottom sheet.
                width = DisplayUtil.getScreenWidth()
                gravity = Gravity.BOTTOM

            }
        }
    }

    private fun initView() {
        binding.apply {
            tvPerson.text = UserDataManager.getIns().getUserNickName()
            tvGpNumber.text = UserDataManager.getIns().getOfficalNickName()

            // getUserInfo may return null; every field is then read through this?. as null, which
            // sends the organisation picture down the generated-drawable branch.
            UserDataManager.getIns().getUserInfo().apply {
                LoadPicUtils.loadPortraitWithDp(personalHead,this?.show_avatars,30f,30f,R.drawable.gp_user_default)
                // A missing or empty logo falls back to a drawable built from the company id and
                // name, sized from half of 35dp in pixels; otherwise the logo URL loads the same
                // way as the avatar.
                if (this?.show_logo.isNullOrEmpty()) {
                    val drawable by lazy {
                        LoadPicUtils.getDrawable(
                            this?.company_id,
                            this?.company_name,
                            DisplayUtil.dip2px(35f) / 2,
                            20f
                        )
                    }
                    organHead.setImageDrawable(drawable)
                }else{
                    LoadPicUtils.loadPortraitWithDp(organHead,this?.show_logo,30f,30f,R.drawable.gp_user_default)

                }
            }

        }
    }




    /**
     * Only the tick marks follow the flag: true shows the personal tick, while false or null shows
     * the official tick, so setSelectItem(null) marks the official row.
     */
    fun setSelectItem(isPerson:Boolean?) {
        if (isPerson == true) {
            binding.ivSelectPersonTrue.visible()
            binding.ivSelectGpNumberTrue.gone()
        }else{
            binding.ivSelectPersonTrue.gone()
            binding.ivSelectGpNumberTrue.visible()
        }
    }

    /**
     * When this is left null, taps still update the ticks and dismiss, but nothing receives the
     * choice.
     */
    var selectAction: Action1<Pair<Boolean,String>>? = null
}
