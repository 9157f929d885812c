/*
 * Shows a back button, a search box and three swipeable list pages, one per status tab, with a tab
 * indicator bound to the ViewPager. The three list views are created once and reused by the pager
 * adapter. They all share one keyword supplier that reads the search box. A search refreshes the
 * current page, a page switch clears the box and refreshes the new page, and onCreate refreshes
 * page 0.
 */
package com.norvozo.app.business.dualselect

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.norvozo.app.databinding.ActivityMyDualSelectBinding
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseActivity
import com.tool.common.util.optional.Func0

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 我的双选
 */
class MyDualSelectActivity : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, which happens at
     * initView's first binding read in onCreate.
     */
    private val binding: ActivityMyDualSelectBinding by lazy {
        ActivityMyDualSelectBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val tabTitles = arrayListOf("进行中", "预约中", "已结束")

    /**
     * This is assigned in init, before views is first touched, because each list view receives it
     * in setParam.
     */
    private lateinit var keywordSupplier: Func0<String?>

    /**
     * Built on first use with the activity as context, passing 1, 2 and 3 to setParam in tab
     * order.
     */
    private val views: ArrayList<MyDualSelectListView> by lazy {
        arrayListOf(
            MyDualSelectListView(this).also { it.setParam(1, keywordSupplier) },
            MyDualSelectListView(this).also { it.setParam(2, keywordSupplier) },
            MyDualSelectListView(this).also { it.setParam(3, keywordSupplier) },
        )
    }

    init {
        keywordSupplier = object : Func0<String?> {
            // The box is read on each call, so the current text is returned, with an empty string
            // in place of null.
            override fun call(): String = readKeyword()
        }
    }

    /**
     * 读取搜索框
     */
    private fun readKeyword():String = binding.commonEditView.getWord().orEmpty()

    private fun initView() {
        // 返回按钮事件
        binding.ivBack.setOnClickListener { finish() }
        // 设置搜索的提示语
        binding.commonEditView.setHint("请输入双选会标题")

        // 搜索按钮事件
        binding.commonEditView.setSearchAction {
            refreshCurrentList()
        }

        // 切换顶部tab
        setupTabs()
    }

    // ================== tab切换逻辑 ==================
    private fun setupTabs() {
        binding.viewPager.setAdapter(SimplePagerAdapter())

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the three titles across the indicator's width.
        commonNavigator.setAdjustMode(true)
        commonNavigator.setSkimOver(true)

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // One dp in pixels, so the line is 2.5 dp tall with a 1 dp corner radius.
            val dp = DisplayUtil.dip2px(1f)

            override fun getCount() = tabTitles.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight = 2.5f * dp
                indicator.roundRadius = dp * 1f
                indicator.setColors(Color.parseColor("#E01616"))
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val common = ColorTransitionPagerTitleView(context)
                common.text = tabTitles[index]
                common.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                common.normalColor = Color.parseColor("#333333")
                common.selectedColor = Color.parseColor("#E01616")
                // A title tap moves the pager with a smooth scroll. ViewPagerHelper.bind below
                // keeps the indicator in step with swipes.
                common.setOnClickListener { binding.viewPager.setCurrentItem(index, true) }
                return common
            }
        }

        binding.indicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The box is cleared before the new page's refresh runs, and getOrNull skips any
                // position without a list view.
                binding.commonEditView.clear()
                views.getOrNull(position)?.autoRefresh()
            }
        })
    }

    private fun refreshCurrentList() {
        // getOrNull yields null for a page index outside the three views, so the search then
        // refreshes nothing.
        views.getOrNull(binding.viewPager.currentItem)?.autoRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // The page-change listener only fires on later page changes, so page 0 is refreshed here.
        views[0].autoRefresh()
    }

    /**
     * Serves the same three views for every position instead of creating new ones.
     */
    inner class SimplePagerAdapter : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(views[position])
        }

        override fun getCount() = views.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = views[position]
            // A view can still be attached when its page is requested again, and adding a view
            // that already has a parent throws, so the view is added only when missing.
            if (container.indexOfChild(view) == -1) {
                container.addView(views[position])
            }
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the view itself as the page key, so the match is the view's
            // identity.
            return view == obj
        }
    }

}
