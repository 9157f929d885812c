package com.norvozo.module_community.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentCommunityChildBinding
import com.norvozo.module_community.entity.result.ChannelBean
import com.norvozo.module_community.log.CommunityLogger
import com.norvozo.module_community.manager.DynamicEventManager
import com.norvozo.module_community.viewmodel.CommunityChildViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.base.BaseVpAdapter
import com.tool.common.entity.FirstLevelTabBean
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.helper.ViewPagerHelper
import com.tool.common.ui.BoldPagerTitleView
import com.tool.common.util.AppUtil
import com.tool.common.util.BuildUtils
import com.tool.common.util.ViewUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * <p>Title: CommunityChildFragment</p>
 * 第一层
 */
class CommunityChildFragment :
    BaseMVVMFragment<CommunityChildViewModel>(R.layout.fragment_community_child) {
    private val _binding by FragmentBindingDelegate(FragmentCommunityChildBinding::class.java, false)

    private var navigator: CommonNavigator? = null

    private var navigatorAdapter: CommonNavigatorAdapter? = null

    //page Fragment
    private val pageFragments = ArrayList<BaseFragment>()

    companion object {
        fun getInstance(bundle: Bundle): CommunityChildFragment {
            val communityChildFragment = CommunityChildFragment()
            communityChildFragment.arguments = bundle
            return communityChildFragment
        }
    }

    private val baseVpAdapter by lazy {
        BaseVpAdapter(this)
    }

    private fun updateTabsAndSelect(
        allSelectList: List<ChannelBean>,
        needSelectTab: ChannelBean?,
    ) {
        // Work out the target index before the tabs are rebuilt. It is -1 when no tab is requested
        // or the tab is not in allSelectList, and then the current page is left as is.
        val needSelectChannelIndex = needSelectTab?.let { allSelectList.indexOf(it) } ?: -1
        val currentFragmentList = baseVpAdapter.fragmentList
        mViewModel?.handleInsertRefreshAllTabs(
            allSelectList,
            currentFragmentList
        ) { pageFragmentsList ->
            pageFragments.clear()
            // pageFragments is kept in step with the adapter's list so later reads see the rebuilt
            // pages.
            pageFragments.addAll(pageFragmentsList)
            baseVpAdapter.setNewFragments(pageFragmentsList)
            refreshAdapter()
            // Bounds check: the rebuilt fragment list may be shorter than allSelectList, so only
            // select the index if that page exists.
            if (needSelectChannelIndex >= 0 &&
                LList.getCount(baseVpAdapter.fragmentList) > needSelectChannelIndex
            ) {
                _binding.viewPager2.currentItem = needSelectChannelIndex
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshChannelTabs(refreshChannelTabs: DynamicEventManager.RefreshChannelTabs) {
        // Only the recommend tab owns channel management, so the other first-level tabs ignore
        // this event.
        if (mViewModel?.isBelongRecommend() != true) {
            return
        }
        val needSelectTab = refreshChannelTabs.needSelectTab
        val allSelectList = refreshChannelTabs.allSelectList
        updateTabsAndSelect(allSelectList, needSelectTab)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectChannelTab(selectChannelTab: DynamicEventManager.SelectChannelTab) {
        // Same rule as onRefreshChannelTabs: only the recommend tab reacts.
        if (mViewModel?.isBelongRecommend() != true) {
            return
        }
        val needSelectTab = selectChannelTab.needSelectTab
        if (LList.getCount(mViewModel?.channelTabList) == 0 || LList.getCount(mViewModel?.channelTabList) != LList.getCount(
                baseVpAdapter.fragmentList
            )
        ) {
            // 频道Tab和子Fragment不一样多可能出现越界，忽略了
            return
        }
        val needSelectChannelIndex =
            mViewModel?.channelTabList?.indexOfFirst {
                // 这里判断 channelCode 才是真正是否是同一个值
                TextUtils.equals(it.channelCode, needSelectTab?.channelCode)
            }
        // indexOfFirst gives -1 when no channelCode matches, and the result is null when the view
        // model or its list is null. Both cases leave the page unchanged.
        if (needSelectChannelIndex != null && needSelectChannelIndex >= 0) {
            _binding.viewPager2.currentItem = needSelectChannelIndex
        }
    }

    /**
     * Scrolls every added list or doings page to the top, not just the visible one. It does
     * nothing once the fragment is detached.
     */
    fun doubleClick() {
        if (isAdded.not()) {
            return
        }
        val fragments = baseVpAdapter.fragmentList
        if (LList.getCount(fragments) > 0) {
            for (fragment in fragments) {
                if (fragment != null && fragment.isAdded) {
                    if (fragment is CommunityListFragment) {
                        fragment.smoothScrollToTop()
                    } else if (fragment is CommunityDoingsFragment) {
                        fragment.smoothScrollToTop()
                    }
                }
            }
        }
    }

    fun isBelongArticle(): Boolean {
        return mViewModel?.isBelongArticle() == true
    }

    fun isBelongDoings(): Boolean {
        return mViewModel?.isBelongDoings() == true
    }

    /**
     * Order matters. initView attaches the adapter and seeds the ALL tab into channelTabList. The
     * navigator and createPageFragments both read that list. initData must run last, because it
     * hands the filled pageFragments to the adapter.
     */
    private fun initAll() {

        initView()

        initEventListener()

        initViewPagerAndIndicator()

        createPageFragments()

        initData()

    }

    private fun initData() {

        baseVpAdapter.setNewFragments(pageFragments)
        // 稍微延迟一下再显示第一页
        AppUtil.runOnUiThreadDelayed({
            showFirstPage()
        }, 100)

    }


    private fun initEventListener() {
        _binding.ivMoreTab.setOnClickListener {
            mViewModel?.showChannelManageDialogFragment(childFragmentManager)
            // 打点
            CommunityLogger.dotAllChannelIconClick()
        }
        // 绑定
        ViewPagerHelper.bindIndicatorWithViewPager(
            _binding.viewPager2,
            _binding.magicIndicatorTitle
        )


    }

    private fun initView() {
        // Registered here, when initAll runs. The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this@CommunityChildFragment)
        // 调整ViewPager2的横向滑动灵敏度
        ViewUtils.changeViewPagerTouchSlop(_binding.viewPager2)
        _binding.viewPager2.adapter = baseVpAdapter
        // 如果频道Tab为空，使用默认的ALL初始化一下
        if (LList.getCount(mViewModel?.channelTabList) == 0) {
            mViewModel?.ALL?.let {
                mViewModel?.channelTabList?.add(it)
            }
            _binding.clTopChannel.gone()
        } else {
            _binding.clTopChannel.visible()
        }

        if (mViewModel?.isBelongRecommend() == true) {
            _binding.ivMoreTab.visible()
        } else {
            _binding.ivMoreTab.gone()
        }
    }

    private fun initViewPagerAndIndicator() {
        // 设置ViewPager2和CommonNavigator
        navigator = CommonNavigator(mActivity)

        navigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count follows channelTabList. After that list changes, refreshAdapter
                // must be called to redraw the tabs.
                return LList.getCount(mViewModel?.channelTabList)
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(ContextCompat.getColor(context, R.color.color_FFE01616))
                // A zero line height means no underline is drawn. The selected tab is marked only
                // by the title color change.
                indicator.lineHeight = 0F
                indicator.roundRadius = 0F
                indicator.yOffset = 0F
                return indicator
            }

            override fun getTitleView(
                context: Context,
                index: Int,
            ): IPagerTitleView {
                val secondLevelTabBean =
                    LList.getElement(mViewModel?.channelTabList, index)
                // On Meizu devices the plain title view is used instead of BoldPagerTitleView.
                val simplePagerTitleView = if (BuildUtils.isMeiZu) {
                    SimplePagerTitleView(context)
                } else {
                    BoldPagerTitleView(context)
                }
                simplePagerTitleView.normalColor = ContextCompat.getColor(
                    context,
                    R.color.color_FF666666
                )
                simplePagerTitleView.selectedColor = ContextCompat.getColor(
                    context,
                    R.color.color_FF121212
                )
                simplePagerTitleView.text = mViewModel?.getChildTabName(secondLevelTabBean)
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)

                simplePagerTitleView.setOnClickListener {
                    _binding.viewPager2.setCurrentItem(index, true)
                    // 埋点
                    secondLevelTabBean?.let {
                        // Only the "channel" and "activity" source types are logged. Any other
                        // type just switches the page.
                        if (TextUtils.equals(it.sourceType, "channel")) {
                            CommunityLogger.dotChannelClick(it.channelCode, it.channelName)
                        } else if (TextUtils.equals(
                                it.sourceType,
                                "activity"
                            )
                        ) {
                            CommunityLogger.dotCommunityDoingsTabClick(
                                it.activityId,
                                it.activityName
                            )
                        }
                    }
                }
                return simplePagerTitleView
            }
        }
        navigator?.adapter = navigatorAdapter
        _binding.magicIndicatorTitle.navigator = navigator
    }

    private fun showFirstPage() {
        // 显示第一个
        _binding.viewPager2.setCurrentItem(0, false)
        _binding.magicIndicatorTitle.visible()
    }

    private fun mergeFilterChannels() {
        mViewModel?.filterSecondLevelList?.let {
            mViewModel?.channelTabList?.addAll(it)
        }
    }

    private fun createPageFragments() {
        if (LList.getCount(mViewModel?.channelTabList) > 0) {
            mViewModel?.channelTabList?.let {
                for (tabItem in it) {
                    mViewModel?.createPageFragment(tabItem)?.let { baseFragment ->
                        pageFragments.add(baseFragment)
                    }
                }
            }
            // 设置Fragment缓存个数
            _binding.viewPager2.offscreenPageLimit = 1000
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun parseFirstLevelTabArgument() {
        // The cast gives null when the argument is missing or has another type.
        mViewModel?.firstLevelTabBean = arguments?.getSerializable("dynamic_tab_first_level_bean") as? FirstLevelTabBean
    }

    private fun refreshAdapter() {
        // 刷新adapter
        navigatorAdapter?.notifyDataSetChanged()
        baseVpAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 这里尝试解析一下传参数据
        parseFirstLevelTabArgument()
        // For recommend, setup waits until checkLocalChannelData calls back. Registering with
        // EventBus and creating the pages happen only after that.
        if (mViewModel?.isBelongRecommend() == true) {
            // 所属为推荐时，应该调用 checkLocalChannelData
            // 方法，去展示频道相关的逻辑
            mViewModel?.checkLocalChannelData {
                initAll()
            }
        } else {
            // Filter channels must be merged before initAll, so that the navigator count and the
            // page fragments both include them.
            mergeFilterChannels()
            initAll()
        }
    }

}
