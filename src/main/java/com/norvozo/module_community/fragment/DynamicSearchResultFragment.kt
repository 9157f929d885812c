/*
 * Hosts search results in two ViewPager2 pages, a comprehensive page and a user page, with a
 * MagicIndicator tab strip above them. A DynamicSearchViewModel taken from the host activity is
 * the shared channel. refreshData stores the text there and posts an ExecuteSearchModel tagged
 * with the current tab, and each page selection publishes the tab type together with that page's
 * own search text. Two observed LiveData streams move the pager back to the first tab or to a
 * requested tab. Setup in onViewCreated runs in a fixed order because later steps use the view
 * model and adapter created first.
 */
package com.norvozo.module_community.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentDynamicSearchResultBinding
import com.norvozo.module_community.model.ExecuteSearchModel
import com.norvozo.module_community.viewmodel.DynamicSearchViewModel
import com.norvozo.ui_base_module.view.indicator.ScaleTransitionPagerTitleView
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.base.BaseVpAdapter
import com.tool.common.util.ViewUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * 搜索界面
 */
class DynamicSearchResultFragment : BaseMVVMFragment<DynamicSearchViewModel>(R.layout.fragment_dynamic_search_result) {
    private val _binding by FragmentBindingDelegate(FragmentDynamicSearchResultBinding::class.java, false)
    private var searchText: String? = null  // 搜索初始进入文本
    private var comprehensiveFragment: DynamicSearchComprehensiveResultFragment? = null
    private lateinit var baseVpAdapter: BaseVpAdapter
    private val fragmentList: ArrayList<BaseFragment> = ArrayList() // 搜索界面fragment集合
    private lateinit var commonNavigator: CommonNavigator
    /**
     * Indexes line up with fragmentList and with the tab types: index 0 is type 1 (comprehensive)
     * and index 1 is type 2 (user).
     */
    private val tabTitles = arrayOf("综合", "用户")
    private var firstLaunch = true // 是否第一次进入搜索结果界面

    companion object {
        /**
         * The bundle is attached as the fragment's arguments before the instance is returned.
         */
        fun getInstance(bundle: Bundle): DynamicSearchResultFragment {
            val fragment = DynamicSearchResultFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // 当前选择的tab类型，默认综合 1--综合 2--用户
    private var selectedTabType: Int = 1

    // 获取当前选择的tab类型
    fun getCurrentSelectTabType(): Int {
        return selectedTabType
    }

    /**
     * Builds the request from the view model's stored text rather than from a parameter, so
     * nothing is posted while that text is null. Example: refreshData("cat") with the user page
     * showing posts ExecuteSearchModel("cat", 2).
     */
    private fun postExecuteSearch() {
        mViewModel?.searchText?.let {
            val executeSearchModel = ExecuteSearchModel(
                searchText = it,
                selectTabType = getCurrentSelectTabType()
            )
            // postValue delivers later on the main thread, so several posts made before delivery
            // reach observers only as the last one.
            mViewModel?.executeSearchLiveData?.postValue(executeSearchModel)
        }
    }

    // 重置到第一个tab
    private fun resetToFirstTab(fragment: DynamicSearchResultFragment, clearList: Boolean?) {
        // Jumping to page 0 fires onPageSelected when the page actually changes, and that resets
        // selectedTabType to 1.
        fragment._binding.viewPager2.currentItem = 0
    }

    // 同步tab选择状态（当searchType变化时）
    private fun syncTabSelection(fragment: DynamicSearchResultFragment, searchType: Int?) {
        // 只有当值真正变化时才切换，避免不必要的操作
        if (fragment.selectedTabType == searchType) {
            return
        }

        // Only types 1 and 2 map to pages, so any other value, null included, leaves the pager
        // where it is. selectedTabType is not written here; it changes through onPageSelected once
        // the pager moves.
        when (searchType) {
            1 -> {
                // 切换到综合tab
                fragment._binding.viewPager2.currentItem = 0
            }

            2 -> {
                // 切换到用户tab
                fragment._binding.viewPager2.currentItem = 1
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (firstLaunch) {
            firstLaunch = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView creates the view model and adapter that later steps dereference,
        // the pages exist before initData hands them over, and the observers need mViewModel to be
        // set.
        initView()
        initFragments()
        initViewPagerAndIndicator()
        initEventListener()
        initLiveDataObserver()
        initData()
    }

    // 数据初始化
    private fun initData() {
        // The pages reach the adapter only after the page callback and the observers are wired up.
        baseVpAdapter.setNewFragments(fragmentList)
    }

    // 初始化事件监听
    private fun initEventListener() {
        // Forwards scroll events to the tab strip so the indicator follows swipes, and on
        // selection reports which tab is now active.
        _binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                _binding.magicIndicatorTitle.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                _binding.magicIndicatorTitle.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                _binding.magicIndicatorTitle.onPageSelected(position)
                // The page is looked up by position in the adapter's own list. If the cast below
                // does not match, the search text stays null.
                val fragment = LList.getElement(baseVpAdapter.fragmentList, position)
                var searchText: String? = null
                // A position other than 0 or 1 keeps the previous tab type and sends a null text.
                when (position) {
                    0 -> {
                        selectedTabType = 1
                        searchText = (fragment as? DynamicSearchComprehensiveResultFragment)?.getCurrentTabSearchText()
                    }

                    1 -> {
                        selectedTabType = 2
                        searchText = (fragment as? DynamicSearchUserResultFragment)?.getCurrentTabSearchText()
                    }
                }
                // This is set synchronously, unlike postExecuteSearch. Example: swiping to page 1
                // sets selectedTabType to 2 and publishes Pair(2, the user page's text).
                mViewModel?.checkNeedExecuteSearchLiveData?.value = Pair(selectedTabType, searchText)
            }
        })
    }

    // 添加liveData观察器
    private fun initLiveDataObserver() {
        // Captured so the helper methods receive this fragment explicitly from inside the observer
        // lambdas.
        val fragment = this@DynamicSearchResultFragment

        // 观察清空列表重置到综合tab的变化
        mViewModel?.clearListLiveData?.observe(
            viewLifecycleOwner
        ) { clearList: Boolean? ->
            resetToFirstTab(fragment, clearList)
        }

        // 观察searchType变化，同步tab选择状态
        mViewModel?.changeSearchResultTabLiveData?.observe(
            viewLifecycleOwner
        ) {
            //  用来同步搜索框界面 切换fragment 的顺序
            syncTabSelection(fragment, it)
        }
    }

    /**
     * The view model is scoped to the activity, so this instance is shared with anything else in
     * the same activity that asks for DynamicSearchViewModel.
     */
    private fun initView() {
        // 初始化viewModel
        mViewModel = ViewModelProvider(mActivity).get(DynamicSearchViewModel::class.java)
        // 更改viewpager2的触摸灵敏度
        ViewUtils.changeViewPagerTouchSlop(_binding.viewPager2)
        // The adapter starts empty; its pages arrive later through setNewFragments.
        baseVpAdapter = BaseVpAdapter(this)
        _binding.viewPager2.adapter = baseVpAdapter
    }

    // 初始化fragment
    private fun initFragments() {
        val bundle = Bundle()
        // The comprehensive page is also kept in its own field, and each page gets a fresh empty
        // bundle.
        comprehensiveFragment = DynamicSearchComprehensiveResultFragment
            .getInstance(bundle)
        val searchUserResultFragment = DynamicSearchUserResultFragment
            .getInstance(Bundle())
        // Clearing first keeps the list at two entries even if the view is created again for the
        // same fragment instance.
        fragmentList.clear()
        fragmentList.add(comprehensiveFragment!!)
        fragmentList.add(searchUserResultFragment)
        // The offscreen limit is taken from LList.getCount on this two-entry list.
        _binding.viewPager2.offscreenPageLimit = LList.getCount(fragmentList)
    }

    // 初始化viewpager2和指示器
    private fun initViewPagerAndIndicator() {
        commonNavigator = CommonNavigator(mActivity)
        commonNavigator.isAdjustMode = true //自动调节宽度
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            // Scrolls with animation. The page change callback then updates selectedTabType and
            // the tab strip.
            private fun scrollToTab(view: DynamicSearchResultFragment, index: Int, v: View?) {
                view._binding.viewPager2.setCurrentItem(index, true)
            }

            // Titles and pages are matched by index, so this count has to stay equal to the size
            // of fragmentList.
            override fun getCount() = tabTitles.size

            // 指示器样式
            override fun getIndicator(context: Context): IPagerIndicator {
                // The line takes the width of the title's content (MODE_WRAP_CONTENT), is 3dp high
                // with 2dp rounded corners, and has no vertical offset.
                val indicator = LinePagerIndicator(context)
                indicator.setColors(
                    ContextCompat.getColor(
                        context, R.color.color_FFE01616
                    )
                )
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setLineHeight(DisplayUtil.dip2px(3f).toFloat())
                indicator.roundRadius = DisplayUtil.dip2px(2f).toFloat()
                indicator.setYOffset(0f)
                return indicator
            }

            // 标题样式
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context) //徽标标题-本效果中使用不着
                //设置标题颜色大小变化
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.normalColor = ContextCompat.getColor(
                    context, R.color.color_FF333333
                )
                titleView.selectedColor = ContextCompat.getColor(
                    context, R.color.color_FFE01616
                )
                // Unselected titles shrink to 98% scale, and the selected title is bold and shifts
                // from the normal colour to the selected colour.
                titleView.minScale = 0.98f
                titleView.selectTextBold = true
                titleView.text = tabTitles[index]
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                // 点击事件跳转页面
                titleView.setOnClickListener { view: View? -> scrollToTab(this@DynamicSearchResultFragment, index, view) }
                badgePagerTitleView.innerPagerTitleView = titleView
                // The navigator receives the badge wrapper, with the styled title set inside it.
                return badgePagerTitleView
            }
        }

        // 把 tab和viewpager 绑定起来
        _binding.magicIndicatorTitle.navigator = commonNavigator
    }

    /**
     * 刷新搜索内容
     */
    fun refreshData(searchText: String) {
        // An empty string returns early and changes nothing, while text made only of whitespace
        // still passes.
        if (TextUtils.isEmpty(searchText)) return
        this.searchText = searchText
        // The text is stored in the view model before posting because postExecuteSearch reads it
        // from there.
        mViewModel?.searchText = searchText
        postExecuteSearch()
    }
}
