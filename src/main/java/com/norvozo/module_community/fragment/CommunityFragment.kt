/*
 * Shows a row of tab titles above a ViewPager2 that holds one child community page per first-level
 * tab. onViewCreated runs the setup in a fixed order. initView loads the tab list from the
 * activity-scoped view model, or falls back to a single default tab, and picks the starting index.
 * The navigator then builds titles from that list, createChildFragments makes the pages, and
 * initData posts setupPager 100 ms later to attach the adapter. Page changes drive the indicator
 * and the add button's source. The EventBus registration and the delayed runnable are both
 * released in onDestroyView.
 */
package com.norvozo.module_community.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.graphics.Typeface

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentCommunityBinding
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
import com.tool.common.manager.LauncherManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.util.AppUtil
import com.tool.common.util.ViewUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tool.common.util.optional.Func0

class CommunityFragment : BaseMVVMFragment<CommunityViewModel>(R.layout.fragment_community) {

    private val _binding by FragmentBindingDelegate(FragmentCommunityBinding::class.java, false)

    /**
     * Assigned only in findDefaultTabIndex and never empty afterwards. The navigator, the page
     * callback, createChildFragments and setupPager all read it, so initView has to run before any
     * of them.
     */
    private var tabList: List<FirstLevelTabBean>? = null
    /**
     * Index of the first tab flagged defaultTab, or 0 if none is. It is applied without animation
     * in setupPager.
     */
    private var selectedTabIndex = 0
    /**
     * Kept so onDestroyView can cancel setupPager if the view is torn down within the 100 ms
     * delay.
     */
    private var pendingInitRunnable: Runnable? = null

    /**
     * Fallback tab used when the view model yields no tabs. It is flagged as default, so the
     * starting index becomes 0.
     */
    private val RECOMMEND by lazy {
        FirstLevelTabBean().apply {
            defaultTab = true
            tabCode = "TC001"
            tabName = "推荐"
        }
    }

    private val _baseVpAdapter by lazy {
        BaseVpAdapter(this)
    }

    /**
     * Positions match tabList. The list is handed to the adapter in initData and indexed by the
     * pager's currentItem in buildDynamicAddParam.
     */
    private val fragments = ArrayList<BaseFragment>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView goes first because it assigns mViewModel and tabList, which every later step
        // reads. createChildFragments must fill fragments before initData passes them to the
        // adapter.
        initView()
        initEventListener()
        initViewPagerAndIndicator()
        createChildFragments()
        initData()
    }

    private fun initView() {
        EventBus.getDefault().register(this)
        // Shared with the activity, so tab data and the activity ("doings") data come from the
        // activity-level instance. It must be set before updateAddButtonVisibility and
        // findDefaultTabIndex, which treat a null model as no button and no tabs.
        mViewModel = getActivityViewModel(CommunityViewModel::class.java)
        // Top padding equals the status bar height so the title row sits below the status bar.
        _binding.clTitle.setPadding(0, BatteryFitUtil.getStatusBarHeight(mActivity), 0, 0)
        updateAddButtonVisibility()
        selectedTabIndex = findDefaultTabIndex()
        LauncherManager.getIns().launchModel?.apply {
            // The VIP entry is shown only when a URL exists. onVipClick checks the URL again
            // before opening it.
            _binding.ivZxpVip.visibility = if (zxp_vip_url.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        _binding.viewPager2.apply {
            ViewUtils.changeViewPagerTouchSlop(this)
        }
    }

    private fun initViewPagerAndIndicator() {
        val commonNavigator = CommonNavigator(mActivity).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = LList.getCount(tabList)

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val element = LList.getElement(tabList, index)
                    val realPagerTitleView = CommonPagerTitleView(context)
                    val itemView = LayoutInflater.from(context).inflate(R.layout.dynamic_pager_title_layout, null)
                    val clIconContainer = itemView.findViewById<ConstraintLayout>(R.id.cl_icon_container)
                    val sdvIcon = itemView.findViewById<SimpleDraweeView>(R.id.sdv_icon)
                    val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17F)
                    tvTitle.text = element?.tabName
                    // Widens the label by 23% over the measured text so it still fits when scaled
                    // to 1.12 while selected. For example, 100 px of text gets a 123 px label, and
                    // the scaled text takes 112 px.
                    val mTitleTextWidth = tvTitle.paint.measureText(element?.tabName) * 1.23f
                    tvTitle.layoutParams.width = mTitleTextWidth.toInt()
                    // A tab with a picture shows only the icon. Otherwise only the text is shown.
                    if (!TextUtils.isEmpty(element?.tabPicture)) {
                        clIconContainer.visible()
                        tvTitle.gone()
                        sdvIcon.setImageURI(element?.tabPicture)
                    } else {
                        clIconContainer.gone()
                        tvTitle.visible()
                    }
                    realPagerTitleView.contentView = itemView
                    realPagerTitleView.onPagerTitleChangeListener = object :
                        CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_FF000000))
                            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD) // 选中状态下字体加粗
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_FF333333))
                            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL) // 未选中状态下字体正常
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                            // 离开时的缩放处理
                            val scaleFactor = leavePercent * -0.12F + 1.12F
                            // Shrinks as the tab is left. leavePercent 0 gives 1.12, 0.5 gives
                            // 1.06, and 1 gives 1.0.
                            sdvIcon.scaleX = scaleFactor
                            sdvIcon.scaleY = scaleFactor
                            tvTitle.scaleX = scaleFactor
                            tvTitle.scaleY = scaleFactor
                        }


                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                            // 进入时的缩放处理
                            val scaleFactor = enterPercent * 0.12f + 1.0F
                            // Mirrors onLeave. enterPercent 0 gives 1.0 and 1 gives 1.12, so the
                            // selected tab settles at 1.12.
                            sdvIcon.scaleX = scaleFactor
                            sdvIcon.scaleY = scaleFactor
                            tvTitle.scaleX = scaleFactor
                            tvTitle.scaleY = scaleFactor
                        }
                    }
                    realPagerTitleView.setOnClickListener {
                        // A click only moves the pager with animation. The indicator and title
                        // styles follow through the page-change callback.
                        switchToTab(index, it)
                    }
                    return realPagerTitleView
                }

                private fun switchToTab(index: Int, realPagerTitleView: View) {
                    _binding.viewPager2.setCurrentItem(index, true)
                }

                // Gradient underline 24 dp wide and 3 dp high with square corners. Unlike the
                // dp-converted sizes, yOffset is passed as a raw value.
                override fun getIndicator(context: Context): IPagerIndicator = GradualChangeColorLinePagerIndicator(context).apply {
                    gradualChangeColorStart = ContextCompat.getColor(context, R.color.color_FFF31B1B)
                    gradualChangeColorEnd = ContextCompat.getColor(context, R.color.color_FFFF8450)
                    setColors(ContextCompat.getColor(context, R.color.color_FFE01616))
                    mode = GradualChangeColorLinePagerIndicator.MODE_EXACTLY
                    lineWidth = DisplayUtil.dip2px(24f).toFloat()
                    lineHeight = DisplayUtil.dip2px(3f).toFloat()
                    roundRadius = DisplayUtil.dip2px(0f).toFloat()
                    yOffset = 4F // 设置Y轴偏移量
                }
            }

        }
        _binding.magicIndicatorTitle.navigator = commonNavigator

        // Posted so that the indicator and viewFlag have been laid out and report real widths when
        // the margin is computed.
        _binding.magicIndicatorTitle.post {
            adjustIndicatorMargin()
        }
    }

    private fun initEventListener() {
        _binding.apply {
            ivSearchIcon.setOnClickListener { onSearchClick(it) }
            // Forwards every pager event to the indicator, so it tracks both swipes and
            // setCurrentItem calls.
            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    _binding.magicIndicatorTitle.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    _binding.magicIndicatorTitle.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    _binding.magicIndicatorTitle.onPageSelected(position)
                    // A position with no matching tab stops here, leaving the add button's source
                    // unchanged.
                    val firstLevelTabBean = LList.getElement(tabList, position) ?: return
                    updateAddButtonVisibility()
                    mViewModel?.getDynamicAddFrom(firstLevelTabBean)?.let { dynamicAddFrom ->
                        _binding.dynamicAddButtonView.dynamicAddPageFrom = dynamicAddFrom
                    }
                }
            })
            // Evaluated when the add button asks for parameters, so it reflects whichever page is
            // current at that moment.
            dynamicAddButtonView.jumpParamSupplier = Func0 {
                buildDynamicAddParam()
            }

            ivZxpVip.setOnClickListener { onVipClick(it) }
        }
    }

    private fun initData() {
        _baseVpAdapter.setNewFragments(fragments)
        // The adapter is attached only when this runnable fires 100 ms later. The adapter's
        // fragmentList is filled right away.
        pendingInitRunnable = Runnable { setupPager() }
        AppUtil.runOnUiThreadDelayed(pendingInitRunnable, 100)
    }

    private fun setupPager() {
        _binding.viewPager2.adapter = _baseVpAdapter
        // Jumps straight to the default tab without animation. The title strip is shown only once
        // the pager has pages.
        _binding.viewPager2.setCurrentItem(selectedTabIndex, false)
        _binding.magicIndicatorTitle.visible()
        // 初始化时绑定参数，页面切换时再更新
        LList.getElement(tabList, selectedTabIndex)?.let { firstLevelTabBean ->
            mViewModel?.getDynamicAddFrom(firstLevelTabBean)?.let { dynamicAddFrom ->
                _binding.dynamicAddButtonView.dynamicAddPageFrom = dynamicAddFrom
            }
        }
    }

    private fun onSearchClick(view: View) {
        PageJumpManager.Community.openDynamicSearchPage()
    }

    /**
     * 向动态添加入口提供活动参数，仅当前页属于活动时填充。
     */
    private fun buildDynamicAddParam(): JumpToDynamicAddParam {
        val jumpToDynamicAddParam = JumpToDynamicAddParam()
        // Anything other than a CommunityChildFragment at the current position, including an
        // out-of-range index, yields an empty parameter.
        val doingsChildFragment = fragments.getOrNull(_binding.viewPager2.currentItem) as? CommunityChildFragment
        // Activity fields are filled only when the current page belongs to the activity and the
        // view model holds its data. Otherwise the empty parameter goes back.
        if (doingsChildFragment?.isBelongDoings() != true) return jumpToDynamicAddParam
        val dynamicDoingsData = mViewModel?.mDynamicDoingsData ?: return jumpToDynamicAddParam
        jumpToDynamicAddParam.activityId = dynamicDoingsData.activityId
        jumpToDynamicAddParam.activityName = dynamicDoingsData.activityName
        val topicList = ArrayList<TopicParamBean>()
        // Null activityTopics leaves topicList empty but still non-null.
        dynamicDoingsData.activityTopics?.map {
            TopicParamBean().apply {
                topicId = it.paramId
                topicName = it.paramName
            }
        }?.let { activityTopics ->
            topicList.addAll(activityTopics)
        }
        jumpToDynamicAddParam.topicList = topicList
        return jumpToDynamicAddParam
    }

    private fun onVipClick(view: View) {
        LauncherManager.getIns().launchModel?.apply {
            if (zxp_vip_url.isNullOrEmpty()) return@apply
            PageJumpManager.GuoPin.openWebPage(
                this.zxp_vip_url
            )
        }
    }

    private fun createChildFragments() {
        // Cleared first so a repeated call does not add duplicate pages.
        fragments.clear()
        if (LList.getCount(tabList) > 0) {
            tabList?.forEach { firstLevelTabBean ->
                fragments.add(Bundle().let { bundle ->
                    bundle.putSerializable(
                        "dynamic_tab_first_level_bean",
                        firstLevelTabBean
                    )
                    CommunityChildFragment.getInstance(bundle)
                })
            }
            // The offscreen limit equals the page count, so every tab's page stays alive once
            // created.
            _binding.viewPager2.offscreenPageLimit = LList.getCount(fragments)
        }
    }

    // 调整动态列表indicator
    private fun adjustIndicatorMargin() {
        val titleWidth = _binding.magicIndicatorTitle.width
        val params = _binding.magicIndicatorTitle.layoutParams as? ConstraintLayout.LayoutParams
        params?.let {
            val flagWidth = _binding.viewFlag.width
            Log.d(
                "========",
                "======$titleWidth====$flagWidth======${DisplayUtil.dip2px(45F)}"
            )
            // If the title strip and viewFlag widths differ by at most 45 dp, the margin is 10 dp,
            // otherwise 45 dp. For example, at 3x density 45 dp is 135 px, so widths of 300 px and
            // 320 px (a difference of 20) give 10 dp.
            val leftMargin = if (Math.abs(titleWidth - _binding.viewFlag.width) <= DisplayUtil.dip2px(45F)) {
                DisplayUtil.dip2px(10f)
            } else {
                DisplayUtil.dip2px(45f)
            }
            it.leftMargin = leftMargin
            _binding.magicIndicatorTitle.layoutParams = it
        }
    }

    /**
     * Also assigns tabList as a side effect. For tabs [A, B(default), C] it returns 1. A null or
     * empty result from the view model becomes [RECOMMEND] and returns 0.
     */
    private fun findDefaultTabIndex(): Int {
        tabList = mViewModel?.handleTabData()
        if (LList.getCount(tabList) <= 0) {
            tabList = ArrayList<FirstLevelTabBean>().apply {
                add(RECOMMEND)
            }
        }
        if (LList.getCount(tabList) > 0) {
            tabList?.let { resultTabList ->
                resultTabList.forEach {
                    if (it.defaultTab == true) {
                        return resultTabList.indexOf(it)
                    }
                }
            }
        }
        return 0
    }

    private fun updateAddButtonVisibility() {
        // A null view model counts as false, so the button is hidden.
        if (mViewModel?.isShowAddButton() == true) {
            _binding.dynamicAddButtonView.visible()
        } else {
            _binding.dynamicAddButtonView.gone()
        }
    }

    /**
     * Passes a double tap to the current child page. It is ignored when the fragment is detached,
     * when there are no pages, or when the current page is not a CommunityChildFragment.
     */
    fun doubleClick() {
        if (!isAdded) {
            return
        }
        if (LList.getCount(_baseVpAdapter.fragmentList) > 0) {
            val currentFragment =
                LList.getElement(_baseVpAdapter.fragmentList, _binding.viewPager2.currentItem)
            if (currentFragment is CommunityChildFragment) {
                currentFragment.doubleClick()
            }
        }
    }

    /**
     * Switches tab by code. The view model maps the code to a position in the adapter's list. An
     * empty code, a null result or a negative index leaves the current page as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeCommunityTab(event: EventManager.ChangeCommunityTab) {
        val tabCode = event.tabCode
        if (TextUtils.isEmpty(tabCode)) {
            return
        }
        val targetIndex = mViewModel?.getTargetFirstLevelTabIndex(
            _baseVpAdapter.fragmentList,
            tabCode
        )
        if (targetIndex != null && targetIndex >= 0) {
            _binding.viewPager2.setCurrentItem(targetIndex, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Cancels a setupPager that has not run yet, so it cannot touch the binding after the view
        // is gone.
        AppUtil.removeHandlerCallbacks(pendingInitRunnable)
    }

    /**
     * Makes the master-host dialog check run only on the first resume of this fragment instance.
     */
    private var isFirst = true
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            MasterHostAuthHelper.checkIsShowMasterHostDialog(mActivity)
        }
    }

    override fun onVisible(isVisible: Boolean?) {
        super.onVisible(isVisible)
        // Reports visibility with type 1, treating a null flag as hidden.
        EventBus.getDefault().post(HallBottomEvent(1, isVisible ?: false))
    }
}
