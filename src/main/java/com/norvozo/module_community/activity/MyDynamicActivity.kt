/*
 * Shows the user's own dynamics list as a single ViewPager2 page holding one
 * CommunityListFragment, under a white title bar. The title bar's right icon opens the draft page,
 * and its red dot is refreshed on every resume. initialize runs its steps in a fixed order.
 * initView sets titles and creates the lateinit adapter, setupIndicator reads titles, and initData
 * needs both that adapter and the fragments added by addListFragment. Calling initData early would
 * throw on the uninitialized adapter. The title indicator is hidden, but it is still bound to the
 * pager and fed its page callbacks.
 */
package com.norvozo.module_community.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.ActivityMyDynamicBinding
import com.norvozo.module_community.fragment.CommunityListFragment
import com.norvozo.module_community.utils.DynamicUtils
import com.norvozo.module_community.viewmodel.MyDynamicViewModel
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.base.BaseVpAdapter
import com.tool.common.expandfun.gone
import com.tool.common.helper.ViewPagerHelper
import com.tool.common.manager.PageJumpManager
import com.tool.common.util.ViewUtils

/**
 * 个人的动态列表
 */
@Route(path = "/MyDynamicActivity/service")
class MyDynamicActivity : BaseMVVMActivity<MyDynamicViewModel>() {

    private lateinit var baseVpAdapter: BaseVpAdapter

    private val fragments = ArrayList<BaseFragment>()

    /**
     * The first access inflates the layout and calls setContentView at that moment. That first
     * access comes inside initView, so the view exists only after initialize starts.
     */
    private val _binding by lazy {
        ActivityMyDynamicBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Stays null until initView sets it; setupIndicator uses let, so a null value gives the
     * indicator a null navigator.
     */
    private var titles: Array<String>? = null

    override fun initialize() {
        initView()

        addListFragment()

        setupIndicator()

        setupListeners()

        initData()
    }

    private fun initData() {
        baseVpAdapter.setNewFragments(fragments)
    }

    private fun setupListeners() {
        _binding.commonTitleView.setLeftIconClickAction {
            onBackPressed()
        }
        _binding.commonTitleView.setRightIconClickAction {
            PageJumpManager.Community.openDynamicDraftPage(2)
        }

        // Mirrors each scroll, selection and scroll-state change from the pager into the
        // indicator, so the indicator's highlight follows swipes as well as taps.
        _binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                _binding.magicIndicatorTitle.onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                _binding.magicIndicatorTitle.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                _binding.magicIndicatorTitle.onPageScrollStateChanged(state)
            }
        })
    }

    private fun initView() {
        _binding.commonTitleView.setBackgroundColor(
            ContextCompat.getColor(
                this, R.color.color_FFFFFFFF
            )
        )
        titles = arrayOf("个人动态")
        _binding.constraintLayoutIndicator.gone()

        ViewUtils.changeViewPagerTouchSlop(_binding.viewPager2)
        baseVpAdapter = BaseVpAdapter(this)
        _binding.viewPager2.adapter = baseVpAdapter
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * The back key is consumed here: onBackPressed finishes the activity and returning true skips
     * the superclass handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 添加列表
     */
    private fun addListFragment() {
        val params = Bundle()
        // The same value 2 is passed to the draft page from the title bar's right icon.
        params.putInt("FROM_SOURCE", 2)
        val communityListFragment = CommunityListFragment.getInstance(params)
        fragments.add(communityListFragment)
        // Set after adding, so the limit equals the list's count (one page here) and no page is
        // dropped while offscreen.
        _binding.viewPager2.offscreenPageLimit = LList.getCount(fragments)
    }

    /**
     * 设置指示器
     */
    private fun setupIndicator() {
        _binding.magicIndicatorTitle.navigator =
            titles?.let { ViewPagerHelper.bindWithNavigator(this@MyDynamicActivity, it, _binding.viewPager2) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the draft page. Only personNum decides the
        // dot: 0 hides it and 3 shows it. totalNum is ignored.
        DynamicUtils.getDynamicDraftNum { personNum, totalNum ->
            _binding.commonTitleView.rightIconRedHotVisibility = if (personNum>0) View.VISIBLE else View.GONE
        }
    }
}
