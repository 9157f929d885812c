/*
 * Hosts the organization authentication flow in a single container. It first shows either a
 * fragment supplied by the router, when the user's is_official is 1, or OrganizationAuthFragment.
 * When the view model's authSuccessLiveData emits true, AuthSuccessFragment is added on top with
 * auth_type 2 under a fixed tag. While that tagged fragment exists, back closes the whole
 * activity.
 */
package com.norvozo.module_mine.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.ActivityFrameContainerBinding
import com.norvozo.module_mine.fragment.AuthSuccessFragment
import com.norvozo.module_mine.fragment.OrganizationAuthFragment
import com.norvozo.module_mine.viewmodel.GPAuthViewModel
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.routerservice.AppRouterService
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf
import com.tool.common.user.UserDataManager

/**
 * 机构认证
 */
@FitBatterySelf
@Route(path = "/OrganizationAuthActivity/service")
class OrganizationAuthActivity : BaseMVVMActivity<GPAuthViewModel>() {
    private val binding by lazy { ActivityFrameContainerBinding.inflate(layoutInflater).apply { setContentView(root) } }
    /**
     * The tag both prevents adding the success fragment twice and lets onBackPressed detect it.
     */
    private val authSuccessTag = "auth_success"
    private val viewBinding: ActivityFrameContainerBinding
        get() = binding

    override fun initialize() {
        initView()
        loadInitialFragment()
        observeAuthSuccess()
        initData()
    }

    private fun initView() {
        BatteryFitUtil.setStatusBarLightMode(this@OrganizationAuthActivity)
    }

    private fun initData() {

    }

    private fun loadInitialFragment() {
        // A null userInfo, or any value other than 1, falls to the regular auth fragment.
        if (UserDataManager.ins.userInfo?.is_official == 1) {
            val fragment = AppRouterService.getAppRouterService()?.getOrganizationDynamicFragment(Bundle())
            // If the router returns no fragment, the container is left empty.
            if (fragment != null)
                supportFragmentManager.beginTransaction().replace(viewBinding.flContainer.id, fragment).commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().replace(viewBinding.flContainer.id, OrganizationAuthFragment.getInstance(Bundle())).commitAllowingStateLoss()
        }
    }

    private fun observeAuthSuccess() {
        // The observer is bound to this activity's lifecycle, and only true values act.
        mViewModel?.authSuccessLiveData?.observe(this@OrganizationAuthActivity) {
            if (it) {
                showFragment(AuthSuccessFragment.getInstance(Bundle().apply {
                    putInt("auth_type", 2)
                }))
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        // add, not replace, keeps the current fragment underneath. The fragment is added only when
        // no fragment with this tag exists, so repeated true values don't stack.
        if (ActivityCompatHelper.checkFragmentNonExits(this@OrganizationAuthActivity, authSuccessTag)) supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, fragment, authSuccessTag)
            .addToBackStack(authSuccessTag)
            .commitAllowingStateLoss()
    }

    /**
     * With the success fragment present, the activity finishes instead of popping back to the
     * form.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentByTag(authSuccessTag) != null) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
