/*
 * Shows the follow relationships of a user as tabs (friends, followed, fans), with a
 * MagicIndicator tab strip bound to a ViewPager. Intent extras name the viewed user and which tabs
 * the caller may see, and viewing oneself turns on every tab. The filtered classify list is given
 * to both the navigator adapter and the pager adapter, so tab index i and page i refer to the same
 * classify. Every tab change at startup or on a title click goes through selectTab, and an item
 * change reported by a page is passed on to every page view the pager adapter holds.
 */
package com.norvozo.module_mine.activity

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_mine.adapter.FollowTabPagerAdapter
import com.norvozo.module_mine.bean.FollowListItem
import com.norvozo.module_mine.databinding.ActivityFollowBinding
import com.norvozo.module_mine.view.FollowClassifyTabView
import com.norvozo.module_mine.viewmodel.FollowViewModel
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.user.UserDataManager
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@Route(path = "/FollowActivity/service")
class FollowActivity : BaseMVVMActivity<FollowViewModel>() {
    /**
     * Visibility flags per classify, read from intent extras; 0 removes the matching tab in
     * initView.
     */
    private var roleFollowed = 0
    private var roleFriend = 0
    private var roleFans = 0

    /**
     * Being lazy, the layout is inflated and set as the content view on first access, which
     * happens inside initView.
     */
    private val binding: ActivityFollowBinding by lazy {
        ActivityFollowBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private var navigatorAdapter = TabNavigatorAdapter()
    private val commonNavigator: CommonNavigator by lazy {
        CommonNavigator(this).apply {
            isSkimOver = true
            isFollowTouch = false
            isEnablePivotScroll = true
            setClipChildren(false)
            setClipToPadding(false)
        }
    }
    /**
     * When a page reports a changed item, updateViews passes it on to all held page views.
     */
    private val pagerAdapter = FollowTabPagerAdapter().apply {
        action = Action1 { item ->
            updateViews(item)
        }
    }

    // classify ids: 2 = friends, 1 = followed, 3 = fans
    private val classifyList = arrayListOf(
        FollowClassifyTabView.FollowClassify(2),
        FollowClassifyTabView.FollowClassify(1),
        FollowClassifyTabView.FollowClassify(3)
    )
    /**
     * An index into the filtered classifyList, not a classify id.
     */
    private var currentTab = 0

    /**
     * Moves both the indicator and the pager; without force, asking for the current tab again does
     * nothing.
     */
    private fun selectTab(tab: Int, force: Boolean) {
        if (force || currentTab != tab) {
            binding.magicIndicator.onPageSelected(tab)
            binding.viewPager.setCurrentItem(tab, true)
            currentTab = tab
        }
    }

    private fun initView() {
        // The requested tab is a classify id that defaults to 2 (friends), and it is turned into a
        // list index after filtering.
        val tab = intent.getIntExtra("tab", 2)
        pagerAdapter.userId = intent.getStringExtra("user_id")
        pagerAdapter.companyId = intent.getStringExtra("company_id")
        pagerAdapter.userType = intent.getStringExtra("user_type")
        roleFollowed = intent.getIntExtra("role_followed", roleFollowed)
        roleFriend = intent.getIntExtra("role_friend", roleFriend)
        roleFans = intent.getIntExtra("role_fans", roleFans)
        // An empty user id, or one matching the logged-in user's id, type and company, counts as
        // the own profile, and all three roles are switched on.
        if (pagerAdapter.userId.isNullOrEmpty()
            || (pagerAdapter.userId == UserDataManager.ins.getUserId()
                    && pagerAdapter.userType == (UserDataManager.ins.userInfo?.user_type ?: "")
                    && pagerAdapter.companyId == (UserDataManager.ins.userInfo?.company_id ?: ""))
        ) {
            roleFollowed = 1
            roleFriend = 1
            roleFans = 1
            pagerAdapter.mIsSelf = true
        }
        // Roles absent from the extras stay 0, so their tabs are dropped unless the self check set
        // them.
        if (roleFollowed == 0) {
            classifyList.firstOrNull { it.classifyId == 1 }?.let {
                classifyList.remove(it)
            }
        }
        if (roleFriend == 0) {
            classifyList.firstOrNull { it.classifyId == 2 }?.let {
                classifyList.remove(it)
            }
        }
        if (roleFans == 0) {
            classifyList.firstOrNull { it.classifyId == 3 }?.let {
                classifyList.remove(it)
            }
        }
        if (classifyList.size == 0) {
            ToastUtils.show("无权限查看")
            finish()
        }
        // For example, with friends removed the list is [followed, fans], and tab=3 gives
        // currentTab=1; an id not in the list leaves currentTab at 0.
        for (i in 0 until classifyList.size) {
            if (classifyList[i].classifyId == tab) {
                currentTab = i
                break
            }
        }
        binding.ivBack.setOnClickListener { finish() }

        binding.magicIndicator.navigator = commonNavigator
        commonNavigator.adapter = navigatorAdapter
        setTabParams(classifyList)
        // Ties indicator highlighting to pager scrolling and selection, so swiping moves the tab
        // highlight.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        binding.viewPager.adapter = pagerAdapter
        // With at most three tabs, no page falls outside this limit.
        binding.viewPager.offscreenPageLimit = 3
        navigatorAdapter.setParams(classifyList)
        // Both adapters receive the same list, so titles and pages line up by index.
        pagerAdapter.setParams(classifyList)
        selectTab(currentTab, true)
    }

    private fun setTabParams(params: List<FollowClassifyTabView.FollowClassify>) {
        navigatorAdapter.setParams(params)
    }

    /**
     * Calls updateItem with the same item on each page view held in the adapter's indexed
     * collection.
     */
    private fun updateViews(data: FollowListItem) {
        val views = pagerAdapter.views
        for (i in 0 until views.size()) {
            views.valueAt(i).updateItem(data)
        }
    }

    /**
     * initView must run first, because it reads the intent and fills both adapters.
     */
    override fun initialize() {
        initView()
        initLater()
        initData()
    }

    private fun initLater() {
    }

    private fun initData() {
    }

    inner class TabNavigatorAdapter : CommonNavigatorAdapter() {
        val params = ArrayList<FollowClassifyTabView.FollowClassify>()

        override fun getCount() = params.size

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context)
                .apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    // These evaluate to a height of 8 and a width of 60.
                    lineHeight = 4f / 0.5f
                    lineWidth = 30f * 2
                    setColors(Color.parseColor("#E01616"))
                }
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return FollowClassifyTabView(context).apply {
                text = params[index].name
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                normalColor = Color.parseColor("#333333")
                selectedColor = Color.parseColor("#E01616")
                // A forced select re-syncs the indicator and the pager even when the tapped tab is
                // already current.
                setOnClickListener {
                    selectTab(index, true)
                }
            }
        }

        /**
         * Replaces the contents and notifies the navigator so that it rebuilds its title views.
         */
        fun setParams(list: List<FollowClassifyTabView.FollowClassify>) {
            params.clear()
            params.addAll(list)
            notifyDataSetChanged()
        }

    }
}
