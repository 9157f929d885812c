/*
 * A bottom dialog confirms that a draft was saved. The flag passed at construction picks between
 * organization and personal wording and illustration. init first sets the layout resource.
 * initView then touches the lazy binding, which inflates its own copy and makes that root the
 * content view, so the shown views are the binding's. The close icon dismisses the dialog.
 */
package com.norvozo.module_community.dialog

import android.content.Context
import android.view.Gravity
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DynamicDialogDraftSaveSuccessBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil

class DynamicDraftSaveSuccessDialog(
        context: Context,
        val isOrgnizationIdentity: Boolean = false
) : CommonDialog(context, R.style.BottomDialog) {

    private val binding by lazy {
        DynamicDialogDraftSaveSuccessBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    init {
        // Replaced by the binding's root as soon as initView first accesses binding.
        setContentView(R.layout.dynamic_dialog_draft_save_success)
        initView()
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.ivClose.setOnClickListener { dismiss() }
    }

    private fun initView() {
        binding.tvTip.text = if (isOrgnizationIdentity) {
            "已保存至“机构云才号动态-草稿箱”"
        } else {
            "已保存至“我的动态-草稿箱”"
        }
        binding.ivPicture.setImageResource(
                if (isOrgnizationIdentity) {
                    R.mipmap.dynamic_icon_draft_save_company_indicator
                } else {
                    R.mipmap.dynamic_icon_draft_save_personal_indicator
                }
        )
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // Spans the full screen width and sits at the bottom. Height is not set here, so it keeps
        // whatever the base class or default window gives it.
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            gravity = Gravity.BOTTOM
        }
    }
}
