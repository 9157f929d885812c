/*
 * Runs the talent scout authentication flow in a single frame container. initFrame puts
 * TalentScoutAuthFragment in as the root page. When GPAuthViewModel's authSuccessLiveData emits
 * true, the success page is added over it with a tag and a back-stack entry. The back key then
 * closes the whole activity rather than returning to the form.
 */
package com.norvozo.module_mine.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.ActivityFrameContainerBinding
import com.norvozo.module_mine.fragment.AuthSuccessFragment
import com.norvozo.module_mine.fragment.TalentScoutAuthFragment
import com.norvozo.module_mine.viewmodel.GPAuthViewModel
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf

@FitBatterySelf
@Route(path = "/TalentScoutAuthActivity/service")
class TalentScoutAuthActivity : BaseMVVMActivity<GPAuthViewModel>() {

    private val binding: ActivityFrameContainerBinding by lazy {
        ActivityFrameContainerBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * 顺利通过Fragment的tag
     */
    private val authSuccessTag = "auth_success"

    override fun initialize() {
        initView()
        initFrame()
        initListener()
        initData()
    }

    private fun initView() {
        BatteryFitUtil.setStatusBarLightMode(this)
    }

    /**
     * 显示根布局fragment
     */
    private fun initFrame() {
        // The root uses replace without a back-stack entry, and commitAllowingStateLoss lets the
        // commit go through even after state is saved.
        supportFragmentManager.beginTransaction()
            .replace(
                binding.flContainer.id,
                TalentScoutAuthFragment.getInstance(Bundle())
            )
            .commitAllowingStateLoss()
    }

    /**
     * 监听验证通过
     */
    private fun initListener() {
        mViewModel?.authSuccessLiveData?.observe(this) {
            // A false emission is ignored, and the form stays visible.
            if (!it) return@observe

            val bundle = Bundle()
            // The auth_type value of 1 is passed on to AuthSuccessFragment.
            bundle.putInt("auth_type",1)
            showFragment(AuthSuccessFragment.getInstance(bundle))
        }
    }

    /**
     * 展示认证成功页
     */
    private fun showFragment(fragment: Fragment) {
        // The page is added only when the helper reports no fragment under this tag, so repeated
        // true emissions cannot stack duplicate success pages.
        if (ActivityCompatHelper.checkFragmentNonExits(this, authSuccessTag)) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, fragment, authSuccessTag)
                .addToBackStack(authSuccessTag)
                .commitAllowingStateLoss()
        }
    }

    private fun initData() {

    }

    override fun onBackPressed() {
        // While the success page is showing, back finishes the activity instead of popping back to
        // the completed form.
        if (supportFragmentManager.findFragmentByTag(authSuccessTag) != null) {
            finish()
            return
        }
        super.onBackPressed()
    }


}
