/*
 * Hosts the screen that changes organization authentication details: initialize inflates the
 * layout and places a fresh OrganizationAuthModifyFragment in its container.
 */
package com.norvozo.module_mine.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_mine.databinding.MineActivityOrganizationAuthModifyBinding
import com.norvozo.module_mine.fragment.OrganizationAuthModifyFragment
import com.norvozo.module_mine.viewmodel.OrganizationAuthModifyViewModel
import com.tool.common.base.BaseMVVMActivity

/**
 * 机构认证信息变更
 */

@Route(path = "/OrganizationAuthModifyActivity/service")
class OrganizationAuthModifyActivity : BaseMVVMActivity<OrganizationAuthModifyViewModel>() {

    // Inflated on first access; also sets the binding's root as the content view
    private val binding by lazy {
        MineActivityOrganizationAuthModifyBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun initialize() {
        initView()
        // The lazy binding is first read here, through flContainer, so the layout is inflated and
        // set as the content view before the transaction targets its container id.
        showAuthFragment()
    }

    private fun showAuthFragment() {
        // The replace call removes any fragment already in the container, and the new fragment
        // gets an empty Bundle. The commit does not throw after state is saved, but it may then be
        // lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(binding.flContainer.id, OrganizationAuthModifyFragment.getInstance(Bundle()))
            .commitAllowingStateLoss()
    }

    private fun initView() {

    }
}
