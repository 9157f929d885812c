/*
 * Hosts a ViewPager2 of community child pages under a scrollable tab strip, with a publish button
 * whose visibility and target follow the current tab. onViewCreated first resolves the tab list
 * from the view model, falling back to a single recommend tab. It then builds the tab strip,
 * creates one child fragment per tab and hands them to the adapter, which is attached after a 100
 * ms delay. tabList, fragmentList and currentTabIndex are shared by every step, so the call order
 * in onViewCreated matters. The EventBus subscription lives from initView to onDestroyView and
 * lets other screens switch the selected tab.
 */
package com.norvozo.module_community.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentCompanyCommunityBinding
import com.norvozo.module_community.helper.MasterHostAuthHelper
import com.norvozo.module_community.viewmodel.CommunityViewModel
import com.norvozo.ui_base_module.view.indicator.GradualChangeColorLinePagerIndicator
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.base.BaseVpAdapter
import com.tool.common.entity.FirstLevelTabBean
import com.tool.common.entity.JumpToDynamicAddParam
import com.tool.common.entity.TopicParamBean
import com.tool.common.event.HallBottomEvent
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.EventManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.util.AppUtil
import com.tool.common.util.ViewUtils
import kotlin.math.abs
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tool.common.util.optional.Func0

/**
 * mViewModel comes from the base class and is replaced with the activity-scoped instance in
 * initView, so it is shared with the hosting activity.
 */
class CompanyCommunityFragment :
    BaseMVVMFragment<CommunityViewModel>(R.layout.fragment_company_community) {

    private val bindingDelegate =
        FragmentBindingDelegate<FragmentCompanyCommunityBinding>(FragmentCompanyCommunityBinding::class.java, false)
    private val binding by bindingDelegate

    /**
     * Assigned in initView; doubleClick and onChangeCommunityTab read it, and reaching them before
     * initView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var baseVpAdapter: BaseVpAdapter

    //是否是第一次resume
    private var firstResume = true

    /**
     * Index of the page shown first, set by findDefaultTabIndex and applied in setupViewPager; it
     * is not updated when the user swipes.
     */
    private var currentTabIndex = 0

    /**
     * Lazy, so the fallback tab is built once and the same instance is reused on later calls.
     */
    private val recommendTabLazy = lazy {
        FirstLevelTabBean().apply {
            defaultTab = true
            tabCode = "TC001"
            tabName = "推荐"
        }
    }

    /**
     * Null until findDefaultTabIndex runs; the navigator count, the title views and the child
     * creation all read it, and its indices match fragmentList one to one.
     */
    private var tabList: List<FirstLevelTabBean>? = null

    private val fragmentList = ArrayList<BaseFragment>()

    // 持有pending的Runnable引用，防止在视图销毁后执行
    private var pendingRunnable: Runnable? = null

    private fun getRecommendTab(): FirstLevelTabBean = recommendTabLazy.value

    /**
     * 查找默认标签索引
     */
    private fun findDefaultTabIndex(): Int {
        // Returns the index of the first tab whose defaultTab is true, e.g. [A, B(default), C]
        // gives 1. A null view model or an empty list falls back to the recommend tab alone, which
        // is its own default, giving 0. It also stores tabList as a side effect.
        var list = mViewModel?.handleTabData()
        if (LList.getCount(list) <= 0) {
            list = mutableListOf<FirstLevelTabBean>().apply {
                add(getRecommendTab())
            }
        }
        tabList = list
        if (LList.getCount(tabList) > 0) {
            for (tabBean in tabList!!) {
                if (tabBean.defaultTab == true) {
                    return tabList!!.indexOf(tabBean)
                }
            }
        }
        return 0
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView must fill tabList before initViewPagerAndIndicator and addChildFragments read
        // it, and initData needs the fragments that addChildFragments builds.
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initViewPagerAndIndicator()
        addChildFragments()
        initData()
    }


    private fun initView() {
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
        // Assigned before updateDynamicAddButton and findDefaultTabIndex, because both read
        // mViewModel.
        mViewModel = getActivityViewModel(CommunityViewModel::class.java)

        // 应用状态栏内边距
        binding.clTitle.setPadding(0, BatteryFitUtil.getStatusBarHeight(mActivity), 0, 0)

        // 配置发布按钮显隐
        updateDynamicAddButton()

        // 查找默认tab索引
        currentTabIndex = findDefaultTabIndex()

        // 配置ViewPager
        ViewUtils.changeViewPagerTouchSlop(binding.viewPager2)
        // The adapter is created here but only attached to the pager in setupViewPager.
        baseVpAdapter = BaseVpAdapter(this)
    }

    private fun initEventListener() {
        binding.ivSearchIcon.setOnClickListener { onSearchClick(it) }

        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // The tab strip is not bound to the pager directly, so each pager callback is
            // forwarded to it by hand.
            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicatorTitle.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                binding.magicIndicatorTitle.onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                binding.magicIndicatorTitle.onPageSelected(position)
                // A position outside tabList gives null, which skips the button update.
                LList.getElement(tabList, position)?.let { tabBean ->
                    updateDynamicAddButton()
                    // The page source changes only when the view model returns a value; a null
                    // keeps the previous one.
                    mViewModel?.getDynamicAddFrom(tabBean)?.let {
                        binding.dynamicAddButtonView.dynamicAddPageFrom = it
                    }
                }
            }
        })

        // 动态添加参数提供者
        binding.dynamicAddButtonView.jumpParamSupplier = Func0 { buildDynamicAddParam() }
    }

    private fun initData() {
        // Fragments go to the adapter before setupViewPager attaches it.
        baseVpAdapter.setNewFragments(fragmentList)
        // 延迟设置ViewPager
        AppUtil.runOnUiThreadDelayed(Runnable { setupViewPager() }.also { pendingRunnable = it }, 100L)
    }

    private fun initViewPagerAndIndicator() {
        val commonNavigator = CommonNavigator(mActivity)
        // With adjust mode off, each title keeps its own width and the strip scrolls instead of
        // splitting the width evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.leftPadding = DisplayUtil.dip2px(5f)
        commonNavigator.rightPadding = DisplayUtil.dip2px(5f)

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Zero tabs gives an empty strip.
            override fun getCount(): Int = LList.getCount(tabList)

            override fun getIndicator(context: Context): IPagerIndicator {
                return GradualChangeColorLinePagerIndicator(context).apply {
                    gradualChangeColorStart =
                        ContextCompat.getColor(context, R.color.color_FFF31B1B)
                    gradualChangeColorEnd =
                        ContextCompat.getColor(context, R.color.color_FFFF8450)
                    setColors(ContextCompat.getColor(context, R.color.color_FFE01616))
                    // MODE_EXACTLY draws the line at the fixed 24 dp lineWidth whatever the title
                    // width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = DisplayUtil.dip2px(24f).toFloat()
                    lineHeight = DisplayUtil.dip2px(3f).toFloat()
                    roundRadius = DisplayUtil.dip2px(0f).toFloat()
                    // yOffset is given in raw pixels, not converted from dp.
                    yOffset = 4f
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val tabBean = LList.getElement(tabList, index)
                val titleView = CommonPagerTitleView(context)
                val customLayout =
                    LayoutInflater.from(context)
                        .inflate(R.layout.dynamic_pager_title_layout, null)
                val clCardIconContainer =
                    customLayout.findViewById<ConstraintLayout>(R.id.cl_icon_container)
                val sdv = customLayout.findViewById<SimpleDraweeView>(R.id.sdv_icon)
                val titleTextView = customLayout.findViewById<TextView>(R.id.tv_title)
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
                titleTextView.setText(tabBean?.tabName)
                // Adds 23% to the measured text width, which leaves room for the 1.12 scale-up in
                // onEnter. For example, text 40 px wide gives 49.2, truncated to 49 px.
                val width = titleTextView.paint.measureText(tabBean?.tabName) * 1.23f
                titleTextView.layoutParams.width = width.toInt()

                // A tab with a picture shows the image in place of its text.
                if (!TextUtils.isEmpty(tabBean?.tabPicture)) {
                    clCardIconContainer.visible()
                    titleTextView.gone()
                    sdv.setImageURI(tabBean?.tabPicture)
                } else {
                    clCardIconContainer.gone()
                    titleTextView.visible()
                }

                titleView.setContentView(customLayout)
                titleView.setOnPagerTitleChangeListener(object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    // Selection changes only colour and weight; size changes come from onLeave and
                    // onEnter.
                    override fun onSelected(index: Int, totalCount: Int) {
                        titleTextView.setTextColor(
                            ContextCompat.getColor(context, R.color.color_FF000000)
                        )
                        titleTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleTextView.setTextColor(
                            ContextCompat.getColor(context, R.color.color_FF333333)
                        )
                        titleTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }

                    override fun onLeave(
                        index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean
                    ) {
                        // Shrinks from 1.12 to 1.0 as leavePercent goes from 0 to 1; at 0.5 the
                        // scale is 1.06.
                        var scale = 1.12f
                        scale -= leavePercent * 0.12f
                        sdv.scaleX = scale
                        sdv.scaleY = scale
                        titleTextView.scaleX = scale
                        titleTextView.scaleY = scale
                    }

                    override fun onEnter(
                        index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean
                    ) {
                        // Mirrors onLeave, growing from 1.0 to 1.12; enterPercent 0.25 gives 1.03.
                        var scale = 1f + enterPercent * 0.12f

                        sdv.scaleX = scale
                        sdv.scaleY = scale
                        titleTextView.scaleX = scale
                        titleTextView.scaleY = scale
                    }
                })

                titleView.setOnClickListener {
                    // index is captured per title view, so each title jumps to its own page with
                    // animation.
                    binding.viewPager2.setCurrentItem(index, true)
                }

                return titleView
            }

        }
        binding.magicIndicatorTitle.navigator = commonNavigator

        // Posted so both widths are measured after layout when adjustIndicatorMargin reads them.
        binding.magicIndicatorTitle.post {
            adjustIndicatorMargin()
        }
    }

    private fun setupViewPager() {
        binding.viewPager2.adapter = baseVpAdapter
        // Without animation the pager jumps straight to the default tab, and the strip becomes
        // visible only once the pager has an adapter.
        binding.viewPager2.setCurrentItem(currentTabIndex, false)
        binding.magicIndicatorTitle.visible()
        // Sets the initial page source directly rather than waiting for a page-selected callback.
        LList.getElement(
            tabList,
            currentTabIndex
        )?.let { mViewModel?.getDynamicAddFrom(it) }
            ?.let { binding.dynamicAddButtonView.dynamicAddPageFrom = it }
    }

    private fun addChildFragments() {
        // Cleared first so repeated calls don't add duplicate pages.
        fragmentList.clear()
        if (LList.getCount(tabList) > 0) {
            tabList?.forEach { tabBean ->
                val bundle = Bundle().apply {
                    // Each child gets its own tab bean in the bundle under this key.
                    putSerializable(
                        "dynamic_tab_first_level_bean", tabBean
                    )
                }
                val fragment = CommunityChildFragment.getInstance(bundle)
                fragmentList.add(fragment)
            }
            // Keeps every page alive off screen; it is skipped for zero pages, because ViewPager2
            // rejects a limit of 0.
            binding.viewPager2.offscreenPageLimit = LList.getCount(fragmentList)
        }
    }

    /**
     * 构建动态发布参数
     */
    private fun buildDynamicAddParam(): JumpToDynamicAddParam {
        // Stays empty unless the current child belongs to a doings activity and the view model
        // holds doings data.
        val param = JumpToDynamicAddParam()

        // 当前页属于活动时，从ViewModel获取活动信息
        val fragment = fragmentList.getOrNull(binding.viewPager2.currentItem)
        if (fragment is CommunityChildFragment && fragment.isBelongDoings()) {
            mViewModel?.mDynamicDoingsData?.let { doings ->
                param.activityId = doings.activityId
                param.activityName = doings.activityName

                // 转换话题列表
                val topicBeans = mutableListOf<TopicParamBean>()
                // With no activity topics, topicList is set to an empty list, not null.
                doings.activityTopics?.map {
                    TopicParamBean().apply {
                        topicId = it.paramId
                        topicName = it.paramName
                    }
                }?.let { allTopics ->
                    // 最多取前5个话题
                    if (allTopics.size > 5) {
                        topicBeans.addAll(allTopics.subList(0, 5))
                    } else {
                        topicBeans.addAll(allTopics)
                    }
                }
                param.topicList = topicBeans
            }
        }

        return param
    }

    /**
     * 调整指示器边距
     */
    private fun adjustIndicatorMargin() {
        val indicatorWidth = (binding.magicIndicatorTitle.width)
        val indicatorLayoutParams = binding.magicIndicatorTitle.layoutParams
        // Only ConstraintLayout parameters are adjusted; any other kind leaves the margin
        // unchanged.
        if (indicatorLayoutParams is ConstraintLayout.LayoutParams) {
            val width = binding.viewFlag.width
            Log.d(
                "========",
                "======${indicatorWidth}" + "====$width" + "======${DisplayUtil.dip2px(45f)}"
            )
            // If the strip and viewFlag differ in width by at most 45 dp, the margin is 10 dp,
            // otherwise 45 dp. At a density of 3, 45 dp is 135 px, so widths of 900 and 1000 px
            // differ by 100 and get 10 dp.
            if (abs(indicatorWidth - (binding.viewFlag.width)) <= DisplayUtil.dip2px(45f)) {
                indicatorLayoutParams.leftMargin = DisplayUtil.dip2px(10f)
            } else {
                indicatorLayoutParams.leftMargin = DisplayUtil.dip2px(45f)
            }
            // Assigning the parameters back is what requests the new layout.
            binding.magicIndicatorTitle.layoutParams = indicatorLayoutParams
        }

    }

    /**
     * 更新动态发布按钮显示状态
     */
    private fun updateDynamicAddButton() {
        // A null view model counts as false and hides the button.
        val shouldShow = mViewModel?.isShowAddButton() == true
        with(binding.dynamicAddButtonView) {
            if (shouldShow) visible() else gone()
        }
    }

    fun doubleClick() {
        // Ignored while the fragment is detached or has no pages; otherwise the double click goes
        // to the current page if it is a CommunityChildFragment.
        if (!isAdded) return
        LList.getCount(baseVpAdapter.fragmentList).takeIf { it > 0 }?.let {
            (LList.getElement(baseVpAdapter.fragmentList, binding.viewPager2.currentItem) as? CommunityChildFragment)?.doubleClick()
        }
    }

    private fun onSearchClick(view: View) {
        PageJumpManager.Community.openDynamicSearchPage()
    }

    /**
     * 切换动态tab标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeCommunityTab(changeCommunityTab: EventManager.ChangeCommunityTab) {
        val tabCode = changeCommunityTab.tabCode
        // An empty or null code is ignored.
        if (TextUtils.isEmpty(tabCode)) return

        mViewModel?.getTargetFirstLevelTabIndex(
            baseVpAdapter.fragmentList, tabCode
        )?.let { index ->
            if (index >= 0) {
                binding.viewPager2.setCurrentItem(index, true)
            }
        }
    }

    override fun onVisible(visible: Boolean?) {
        super.onVisible(visible)
        // A null visibility is sent as false.
        EventBus.getDefault().post(HallBottomEvent(1, visible ?: false))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // 移除pending的Runnable，防止Handler泄漏
        AppUtil.removeHandlerCallbacks(pendingRunnable)
    }

    override fun onResume() {
        super.onResume()
        // 仅在第一次恢复时检查
        if (firstResume) {
            firstResume = false
            MasterHostAuthHelper.checkIsShowMasterHostDialog(mActivity)
        }
    }
}
