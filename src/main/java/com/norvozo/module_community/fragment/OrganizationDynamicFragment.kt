/*
 * Shows an organization's dynamic feed as four swipeable pages under a title bar, with the tab
 * indicator kept in step with the pager. onViewCreated runs setup in a fixed order. initView
 * creates the pager adapter, initChildFragments builds the pages, the tab titles are bound to the
 * indicator, pager scroll events are relayed to that indicator, and initData finally hands the
 * pages to the adapter. The adapter is lateinit and assigned only in initView, so initData must
 * run after it. Every onResume requests the draft count and toggles a red dot on the title bar's
 * second right icon.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentOrganizationDynamicBinding
import com.norvozo.module_community.utils.DynamicUtils
import com.norvozo.module_community.viewmodel.OrganizationDynamicViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.base.BaseVpAdapter
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.helper.ViewPagerHelper
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.util.ViewUtils

class OrganizationDynamicFragment :
    BaseMVVMFragment<OrganizationDynamicViewModel>(R.layout.fragment_organization_dynamic) {

    /**
     * Stores the given bundle as the fragment's arguments; this class reads no keys from it.
     */
    companion object {
        fun getInstance(bundle: Bundle): OrganizationDynamicFragment {
            val fragment = OrganizationDynamicFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val _binding by FragmentBindingDelegate(
        FragmentOrganizationDynamicBinding::class.java,
        false
    )

    //Tabs
    private val tabTitles = arrayOf(
        "全部",
        "图文",
        "视频",
        "文章"
    )

    /**
     * Filled once in initChildFragments; the order of insertion is the page order, matching the
     * indexes of tabTitles.
     */
    private val childFragments = arrayListOf<BaseFragment>()

    /**
     * Assigned in initView; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var baseVpAdapter: BaseVpAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initChildFragments()
        initViewPagerAndIndicator()
        initEventListener()
        initData()
    }

    private fun initData() {
        baseVpAdapter.setNewFragments(childFragments)
    }

    private fun initChildFragments() {

        // Each page gets its own Bundle holding an int under "ORGNIZATION_DYNAMIC_TYPE", 1 to 4 in
        // add order, so tab 0 gets 1 and tab 3 gets 4.
        var bundle = Bundle()
        bundle.putInt(
            "ORGNIZATION_DYNAMIC_TYPE",
            1
        )
        var fragment_graphic_text = OrganizationDynamicChildFragment.getInstance(bundle)
        childFragments.add(fragment_graphic_text)

        bundle = Bundle()
        bundle.putInt(
            "ORGNIZATION_DYNAMIC_TYPE",
            2
        )
        var fragment_video = OrganizationDynamicChildFragment.getInstance(bundle)
        childFragments.add(fragment_video)

        bundle = Bundle()
        bundle.putInt(
            "ORGNIZATION_DYNAMIC_TYPE",
            3
        )
        var fragment_article = OrganizationDynamicChildFragment.getInstance(bundle)
        childFragments.add(fragment_article)

        bundle = Bundle()
        bundle.putInt(
            "ORGNIZATION_DYNAMIC_TYPE",
            4
        )
        var fragment_check = OrganizationDynamicChildFragment.getInstance(bundle)
        childFragments.add(fragment_check)
        // The limit equals the page count (4 here), so the pager keeps every page alive once
        // created instead of tearing it down when it is swiped away.
        _binding.viewPager2.offscreenPageLimit = LList.getCount(childFragments)
    }

    private fun initViewPagerAndIndicator() {
        // The navigator is built from the four tabTitles against viewPager2, so title index n
        // labels page n of childFragments.
        val commonNavigator = ViewPagerHelper.bindWithNavigator(
            mActivity,
            tabTitles,
            _binding.viewPager2
        )
        _binding.magicIndicatorTitle.navigator = commonNavigator
    }

    private fun onBackClick(it: View) {
        // Closes the whole host activity, not only this fragment.
        mActivity.finish()
    }

    private fun onRightIconClick(it: View) {
        PageJumpManager.Mine.openOrganizationAuthModifyPage()
    }

    private fun onRightIcon2Click(it: View) {
        PageJumpManager.Community.openDynamicDraftPage(3)
    }

    private fun initEventListener() {

        //title click
        _binding.commonTitleView.setLeftIconClickAction { onBackClick(it) }
        _binding.commonTitleView.setRightIconClickAction { onRightIconClick(it) }
        _binding.commonTitleView.setRightIcon2ClickAction { onRightIcon2Click(it) }

        //viewpager indicator
        _binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                _binding.magicIndicatorTitle.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                _binding.magicIndicatorTitle.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                _binding.magicIndicatorTitle.onPageSelected(position)
            }
        })
    }

    private fun initView() {

        //统一修改状态栏,使其与周边颜色一致
        _binding.clRoot.setPadding(0, BatteryFitUtil.getStatusBarHeight(mActivity), 0, 0)

        //修改添加按钮的可见性
        updateAddButtonVisibility()

        _binding.commonTitleView.setBackgroundColor(
            ContextCompat.getColor(
                mActivity,
                R.color.color_FFFFFFFF
            )
        )
        //修改ViewPager滑动的敏感度
        ViewUtils.changeViewPagerTouchSlop(_binding.viewPager2)

        // Created empty here; initData supplies the page list after the pages are built.
        baseVpAdapter = BaseVpAdapter(this)
        _binding.viewPager2.adapter = baseVpAdapter
    }

    override fun onResume() {
        super.onResume()

        //获取草稿箱数量
        DynamicUtils.getDynamicDraftNum { _, orgNum ->
            updateDraftRedDot(orgNum)
        }
    }

    //刷新草稿箱数量
    private fun updateDraftRedDot(num: Int) {

        // For example, 0 hides the dot and 3 shows it; negative counts also hide it.
        val visibility = if (num > 0) View.VISIBLE else View.GONE
        _binding.commonTitleView.setRightIcon2RedHotVisibility(visibility)
    }

    private fun updateAddButtonVisibility() {

        // A null view model counts as false, so the add button is hidden.
        val showType = mViewModel?.isShowAddButton() ?: false

        if (showType) {
            _binding.dynamicAddButtonView.visible()
        } else {
            _binding.dynamicAddButtonView.gone()
        }
    }
}
