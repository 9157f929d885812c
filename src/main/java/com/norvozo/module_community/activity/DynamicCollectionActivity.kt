/*
 * Shows a list screen inside one container. On initialize it paints the title bar white and puts a
 * CommunityListFragment into flContainer, passing FROM_SOURCE 5 in its arguments. It then wires
 * the title bar's left icon to the back path. The hardware back key and that icon both end in
 * onBackPressed, which finishes the activity.
 */
package com.norvozo.module_community.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.ActivityDynamicCollectionBinding
import com.norvozo.module_community.fragment.CommunityListFragment
import com.norvozo.module_community.viewmodel.DynamicCollectionViewModel
import com.tool.common.base.BaseMVVMActivity

/**
 * @Description 收藏页
 */
@Route(path = "/DynamicCollectionActivity/service")
class DynamicCollectionActivity: BaseMVVMActivity<DynamicCollectionViewModel>() {

    /**
     * The first access inflates the layout and calls setContentView. initView is that first
     * access, so it is the step that puts the layout on screen.
     */
    private val binding by lazy {
        ActivityDynamicCollectionBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun initialize() {
        initView()
        showCommunityList()
        setupTitleBar()
        initData()
    }

    private fun initView() {
        binding.commonTitleView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFFFFFFF))
    }

    private fun setupTitleBar() {
        binding.commonTitleView.setLeftIconClickAction(::handleBackClick)
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    private fun showCommunityList() {
        // The fragment is swapped in without addToBackStack, so back never removes it.
        // commitAllowingStateLoss lets the commit go through even after the state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(
                binding.flContainer.id, CommunityListFragment.getInstance(
                    Bundle().apply {
                        putInt(
                            "FROM_SOURCE",
                            5)
                    }
                )
            ).commitAllowingStateLoss()
    }

    private fun initData() {

    }

    /**
     * Overrides the default so back always finishes at once and skips any fragment back stack.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Sends the back key to onBackPressed and consumes it. Every other key gets the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
