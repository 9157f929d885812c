/*
 * Shows two fixed subscription tabs, 职位 and 单位, over a ViewPager2 holding SubscribeJobFragment and
 * SubscribeCompanyFragment. initView builds everything each time the view is created. Titles and
 * pages match by index, the navigator is bound to the pager, and the pager adapter is filled
 * before it is attached.
 */
package com.norvozo.app.hall.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.FragmentJobTabSubscribeBinding
import com.norvozo.app.hall.viewmodel.JobViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.base.BaseVpAdapter
import com.tool.common.ui.ViewPager2Helper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 订阅
 */
class JobSubscribeFragment : BaseMVVMFragment<JobViewModel>(R.layout.fragment_job_tab_subscribe) {

    private val _binding: FragmentJobTabSubscribeBinding by FragmentBindingDelegate(FragmentJobTabSubscribeBinding::class.java, false)
    private val pagerAdapter by lazy {
        BaseVpAdapter(this@JobSubscribeFragment)
    }
    /**
     * Index 0 pairs with SubscribeJobFragment and index 1 with SubscribeCompanyFragment, so
     * reordering one list requires reordering the other.
     */
    private val titles = arrayListOf<String>("职位", "单位")
    private val fragments = ArrayList<BaseFragment>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 初始化ui方法
     */
    private fun initView() {
        val commonNavigator = CommonNavigator(requireContext())
        val noSelectColor = Color.parseColor("#999999")
        val selectColor = Color.parseColor("#333333")
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                // index is always below getCount, which is titles.size, so this lookup stays in
                // range.
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.textSize = 15f
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD,Typeface.BOLD)
                simplePagerTitleView.normalColor = noSelectColor
                simplePagerTitleView.selectedColor = selectColor
                simplePagerTitleView.setOnClickListener {
                    onTabClick(this@JobSubscribeFragment,index,it)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

            private fun onTabClick(
                jobSubscribeFragment: JobSubscribeFragment,
                index: Int,
                it: View?
            ) {
                // ViewPager2.setCurrentItem(int) animates the scroll to the tapped page.
                _binding.viewPager.setCurrentItem(index)
            }

        }
        // The fragments list is a field that outlives the view. Clearing it keeps a recreated view
        // from holding four pages instead of two.
        fragments.clear()
        fragments.add(SubscribeJobFragment())
        fragments.add(SubscribeCompanyFragment())
        // With a limit of 2 for two pages, both pages stay alive while the other is shown.
        _binding.viewPager.offscreenPageLimit = fragments.size
        _binding.magicIndicator.navigator = commonNavigator
        ViewPager2Helper.bind(_binding.magicIndicator, _binding.viewPager)
        pagerAdapter.setNewFragments(fragments)
        // The adapter is attached after setNewFragments, so the pager's first layout already sees
        // both pages.
        _binding.viewPager.adapter = pagerAdapter
    }
}
