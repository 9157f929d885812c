/*
 * A full-width bottom menu with switch company, switch job hunter, logout and cancel entries. The
 * first three report 0, 1 and 2 to clickAction, while cancel reports nothing. hideSwitchCompany
 * can remove the first entry before showing.
 */
package com.norvozo.app.user.role.company

import android.content.Context
import android.view.Gravity
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogCompanyAuthMoreBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.optional.Action1

class CompanyAuthMoreDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {
    private val binding by lazy {
        DialogCompanyAuthMoreBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }
    }

    var clickAction: Action1<Int>? = null

    /**
     * Dismisses before reporting, the reverse of the order used in AcquireImageAndFileDialog.
     */
    private fun onSwitchCompanyClicked(v: View) {
        dismiss()
        clickAction?.call(0)
    }

    private fun onSwitchJobHunterClicked(v: View) {
        dismiss()
        clickAction?.call(1)
    }

    /**
     * Sits after binding so the lazy delegate is already initialised when initView reads it.
     */
    init {
        initView()
    }


    private fun onLogoutClicked(v: View) {
        dismiss()
        clickAction?.call(2)
    }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun initView() {
        binding.apply {
            itemSwitchCompany.setOnClickListener(this@CompanyAuthMoreDialog::onSwitchCompanyClicked)
            itemSwitchJobHunter.setOnClickListener(this@CompanyAuthMoreDialog::onSwitchJobHunterClicked)
            itemLogout.setOnClickListener(this@CompanyAuthMoreDialog::onLogoutClicked)
            tvCancel.setOnClickListener(this@CompanyAuthMoreDialog::onCancelClicked)

        }

    }

    /**
     * Hides the divider together with the entry so no orphan separator remains.
     */
    fun hideSwitchCompany() {
        binding.apply {
            itemSwitchCompany.visibility = View.GONE
            lineSwitchCompany.visibility = View.GONE
        }
    }


    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            // Uses the measured screen width in pixels rather than MATCH_PARENT.
            width = DisplayUtil.getScreenWidth()
            gravity = Gravity.BOTTOM
        }
    }
}
