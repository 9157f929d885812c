/*
 * Builds the job hall screen: a tab bar with a matching ViewPager2 of job list fragments, plus
 * search and intention-editing entry points. onViewCreated runs a fixed sequence. initView obtains
 * the activity-scoped view model, then event listeners, indicator and pager binding and live data
 * observers are set up, then addTabs fills tabItems and fragments in step and initData hands both
 * lists to the adapters. The two lists must stay index-aligned with pager positions, because tab
 * clicks, result forwarding and the intention-update jump all index pages by position. Live data
 * from the shared view model toggles the search bar and the card long-press mode.
 */
package com.norvozo.app.hall.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager2.widget.ViewPager2

import com.norvozo.app.R
import com.norvozo.app.databinding.FragmentJobBinding
import com.norvozo.app.hall.entity.JobTabBean
import com.norvozo.app.hall.job.JobIntentionActivity
import com.norvozo.app.hall.job.JobIntentionManager
import com.norvozo.app.hall.job.search.JobSearchRecActivity
import com.norvozo.app.hall.viewmodel.JobViewModel
import com.norvozo.module_job.manager.JobAgencyManager
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.base.BaseVpAdapter
import com.tool.common.event.HallBottomEvent
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.LauncherManager
import com.tool.common.ui.AlonePagerIndicator
import com.tool.common.ui.ViewPager2Helper
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.util.JointUtil
import com.tool.common.util.ViewUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import org.greenrobot.eventbus.EventBus

/**
 * 职位大厅fragment
 */
class JobFragment : BaseMVVMFragment<JobViewModel>(R.layout.fragment_job) {
    private val _binding by FragmentBindingDelegate(FragmentJobBinding::class.java, false)
    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * as registerForActivityResult requires; only an OK result carrying the intention_update extra
     * has an effect.
     */
    private val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it?.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                if (data.hasExtra("intention_update")) {
                    // 求意向发生了修改，切换到推荐tab，并通知推荐tab更新
                    val recIndex = fragments.indexOfFirst { f -> f is JobRecFragment }.coerceAtLeast(0)
                    // indexOfFirst yields -1 when no JobRecFragment exists, which coerceAtLeast
                    // turns into 0; since addTabs always adds the recommend tab, recIndex is 1
                    // when the agency tab is present and 0 otherwise.
                    _binding.viewPager.setCurrentItem(recIndex, false)
                    // Posting true tells whoever observes updateRecTabLiveData to reload; nothing
                    // is posted if mViewModel is still null.
                    mViewModel?.updateRecTabLiveData?.postValue(true)
                }
            }
        }
    }

    /**
     * Owned by this fragment, so its page fragments follow this fragment's lifecycle.
     */
    private val vpAdapter by lazy { BaseVpAdapter(this) }
    /**
     * The lazy initializer reads _binding.viewPager, so the first access must come after the view
     * is created.
     */
    private val navigatorAdapter by lazy { TabNavigatorAdapter(_binding.viewPager) }
    private val commonNavigator by lazy {
        CommonNavigator(requireContext()).apply {
            // Turning off clipping lets scaled titles and the indicator draw outside their parent
            // bounds.
            clipChildren = false
            clipToPadding = false
        }
    }

    /**
     * 当前的tab选项
     */
    private val tabItems = arrayListOf<JobTabBean>()
    /**
     * Runs parallel to tabItems: the fragment at index i is the page for the tab at index i.
     */
    private val fragments = arrayListOf<BaseFragment>()

    /**
     * 职位卡片选中后进入长按模式
     */
    var jobCardLongPressMode = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initLiveDataObserve because it assigns mViewModel; otherwise
        // the null-safe observe calls would silently register nothing.
        initView()
        initEventListener()
        initViewPagerAndIndicator()
        initLiveDataObserve()
        // addTabs must precede initData, which reads fragments.size and both lists.
        addTabs()
        initData()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        // Keeps every page alive offscreen; addTabs always adds at least two fragments, so the
        // limit is never below 2.
        _binding.viewPager.setOffscreenPageLimit(fragments.size)
        // Passes the tab list to the navigator, which copies it and refreshes the titles.
        navigatorAdapter.setParams(tabItems)
        vpAdapter.setNewFragments(fragments)
        vpAdapter.notifyDataSetChanged()
    }

    private fun initEventListener() {
        // The search container and the search icon open the same search screen; which one is
        // visible depends on applySearchBarVisibility.
        _binding.searchContainer.setOnClickListener { openSearchFromContainer(it) }
        _binding.ivSearch.setOnClickListener { openSearchFromIcon(it) }
        // Goes through intentLauncher so the editor's result comes back to this fragment.
        _binding.ivAdd.setOnClickListener { openIntentionEditor(it) }
    }

    private fun initLiveDataObserve() {
        mViewModel?.emptyIntentionLiveData?.observe(viewLifecycleOwner, ::onEmptyIntentionChanged)
        mViewModel?.longPressStatusLiveData?.observe(viewLifecycleOwner, ::onLongPressStatusChanged)
    }

    private fun initView() {
        // 把tab栏顶到状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The status bar margin is only fitted on API 23 and above.
            BatteryFitUtil.fitBatteryMargin(_binding.tabContainer)
        }
        // The cached intention list decides the initial search bar state; a null or empty list
        // shows the icons instead of the container.
        JobIntentionManager.getIntentionListCache(::onIntentionListLoaded)
        mViewModel = getActivityViewModel(JobViewModel::class.java)
        // Adjusts the pager's touch slop through ViewUtils.
        ViewUtils.changeViewPagerTouchSlop(_binding.viewPager)
    }

    private fun initViewPagerAndIndicator() {
        commonNavigator.adapter = navigatorAdapter
        _binding.magicIndicator.navigator = commonNavigator
        // Links the magic indicator to the pager so page changes and tab selection stay in step.
        ViewPager2Helper.bind(_binding.magicIndicator,_binding.viewPager)
        _binding.viewPager.setAdapter(vpAdapter)
    }

    private fun openSearchFromContainer(v: View) {
        startActivity(Intent(activity, JobSearchRecActivity::class.java))
    }

    private fun openSearchFromIcon(v: View) {
        startActivity(Intent(activity, JobSearchRecActivity::class.java))
    }

    private fun openIntentionEditor(v: View) {
        intentLauncher.launch(Intent(activity, JobIntentionActivity::class.java))
    }

    /**
     * 初始化选项卡
     */
    private fun addTabs() {
        // The agency tab is added first and only when the member list is non-null and non-empty,
        // which shifts every later tab by one.
        val memberList = JobAgencyManager.ins.memberList
        if (!memberList.isNullOrEmpty()) {
            tabItems.add(JobTabBean().apply {
                tabName = "代投"
                tabIcon = R.mipmap.icon_tab_agency
            })
            fragments.add(JobAgencyFragment())
        }

        tabItems.add(JobTabBean().apply {
            tabName = "推荐"
        })
        fragments.add(JobRecFragment())

        tabItems.add(JobTabBean().apply {
            tabName = "不限"
        })
        fragments.add(JobNoLimitFragment())

        // A null launch model or a null flag counts as false, so the subscribe tab is skipped.
        if (LauncherManager.getIns().launchModel?.is_subscribe == true) {
            tabItems.add(JobTabBean().apply {
                tabName = "订阅"
                tabIcon = R.mipmap.icon_tab_subscribe
            })
            fragments.add(JobSubscribeFragment())
        }

        if (LauncherManager.getIns().launchModel?.is_lookup == true) {
            tabItems.add(JobTabBean().apply {
                tabName = "查阅"
                tabIcon = R.mipmap.icon_tab_lookup
            })
            fragments.add(JobLookUpFragment())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards legacy results to the currently shown page; getOrNull returns null for an index
        // outside fragments, so nothing is forwarded then.
        fragments.getOrNull(_binding.viewPager.currentItem)?.onActivityResult(requestCode, resultCode, data)
    }

    private fun onEmptyIntentionChanged(empty: Boolean?) {
        // Null emissions are ignored and leave the search bar as it is.
        empty?.let { applySearchBarVisibility(it) }
    }

    private fun onLongPressStatusChanged(isLongPress: Boolean?) {
        // A null status is ignored and leaves the current mode unchanged.
        isLongPress ?: return
        applyLongPressMode(isLongPress)
    }

    private fun onIntentionListLoaded(jobIntentionBeans: List<*>?) {
        // Null and empty both count as having no intention.
        applySearchBarVisibility(jobIntentionBeans.isNullOrEmpty())
    }

    /**
     * Supplies the title views and the line indicator for the CommonNavigator, reading from its
     * own copy of the tabs.
     */
    class TabNavigatorAdapter(val viewpager: ViewPager2?) : CommonNavigatorAdapter() {
        private val tabs = arrayListOf<JobTabBean>()
        override fun getCount(): Int {
            return tabs.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val view = CommonPagerTitleView(context);
            val contentView: View = LayoutInflater.from(context).inflate(R.layout.job_tab_pager_title_layout, null);

            val titleImage: ImageView = contentView.findViewById(R.id.title_img);
            val titleText: TextView = contentView.findViewById(R.id.title_text);
            // jobTabBean is treated as nullable; a null bean falls to the text branch with a null
            // name.
            val jobTabBean = LList.getElement(tabs, index)
            if (jobTabBean?.tabIcon != null) {
                // Only a positive icon id shows the image alone; a null, zero or negative icon
                // shows the name, cut through JointUtil.textMaxLength with limit 8 and a "..."
                // suffix.
                if (jobTabBean.tabIcon!! > 0) {
                    titleText.visibility = View.GONE
                    titleImage.visibility = View.VISIBLE
                    titleImage.setImageResource(jobTabBean.tabIcon!!)
                } else {
                    titleText.visibility = View.VISIBLE
                    titleImage.visibility = View.GONE
                    titleText.text = JointUtil.textMaxLength(jobTabBean?.tabName, 8, "...")
                }
            } else {
                titleText.visibility = View.VISIBLE
                titleImage.visibility = View.GONE
                titleText.text = JointUtil.textMaxLength(jobTabBean?.tabName, 8, "...")
            }
            view.contentView = contentView
            view.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                override fun onSelected(index: Int, totalCount: Int) {
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                }

                override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    // Shrinks linearly from 1.0 to 0.85 as the tab is left; for example
                    // leavePercent 0.5 gives 1 + (-0.15 × 0.5) = 0.925.
                    val scale = 1.0f + (0.85f - 1.0f) * leavePercent
                    titleImage.setScaleX(scale)
                    titleImage.setScaleY(scale)
                    titleText.setScaleX(scale)
                    titleText.setScaleY(scale)
                }

                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    // Grows back from 0.85 to 1.0; for example enterPercent 0.4 gives 0.85 + 0.15
                    // × 0.4 = 0.91.
                    val scale = 0.85f + (1.0f - 0.85f) * enterPercent
                    titleImage.setScaleX(scale)
                    titleImage.setScaleY(scale)
                    titleText.setScaleX(scale)
                    titleText.setScaleY(scale)
                }
            }
            view.setOnClickListener {
                // Setting currentItem on ViewPager2 scrolls smoothly to the page; a null pager
                // makes the click do nothing.
                viewpager?.currentItem = index
            }
            return view
        }

        /**
         * Builds a rounded line indicator 3dp high with a two-colour gradient.
         */
        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = AlonePagerIndicator(context)
            indicator.setLineHeight(DisplayUtil.dip2px(3f).toFloat())
            indicator.setLineWidth(DisplayUtil.dip2px(20f).toFloat())
            indicator.setRoundRadius(DisplayUtil.dip2px(1f).toFloat())
            indicator.setYOffset(0f)
            indicator.setColors(AlonePagerIndicator.ColorGradient(
                Color.parseColor("#BA0E14"),
                Color.parseColor("#EC6D64")
            ))
            // MODE_EXACTLY makes the line use the fixed 20dp width instead of the title's width.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
            return indicator
        }

        /**
         * Copies the list, so later changes to the caller's list reach the navigator only through
         * another setParams call.
         */
        fun setParams(list: List<JobTabBean>) {
            this.tabs.clear()
            this.tabs.addAll(list)
            notifyDataSetChanged()
        }
    }

    private fun applyLongPressMode(isLongPress: Boolean) {
        // Keeps the public jobCardLongPressMode flag in step with the view model's long-press
        // status.
        jobCardLongPressMode = isLongPress
        if (isLongPress) {
            _binding.tabContainer.alpha = 0.5f
            // While long press is active, the tab bar is dimmed to half opacity and swiping
            // between pages is disabled; both are restored when it ends.
            _binding.viewPager.isUserInputEnabled = false
        } else {
            _binding.tabContainer.alpha = 1f
            _binding.viewPager.isUserInputEnabled = true
        }
    }

    private fun applySearchBarVisibility(empty: Boolean) {
        // With no intention, the search and add icons are shown and the search container is
        // hidden; otherwise the container is shown and both icons are hidden.
        if (empty) {
            // 没有求职意向
            ViewUtils.setVisibility(View.VISIBLE, _binding.ivSearch, _binding.ivAdd)
            _binding.searchContainer.gone()
        } else {
            // 已经求意向
            _binding.searchContainer.visible()
            ViewUtils.setVisibility(View.GONE, _binding.ivSearch, _binding.ivAdd)
        }
    }

    /**
     * 通知退出职位卡片的长按模式
     */
    fun cancelJobCardLongPressMode() {
        // Only posts the request to the shared view model, which other observers act on; the local
        // mode changes when longPressStatusLiveData emits.
        mViewModel?.backLongPressLiveMode?.postValue(true)
    }

    fun doubleClick() {
        // Posts a back-to-top request through the shared view model.
        mViewModel?.backTopLiveMode?.postValue(true)
    }

    override fun onVisible(visible: Boolean) {
        super.onVisible(visible)
        // Sends HallBottomEvent with code 2 and the new visibility on each visibility change.
        EventBus.getDefault().post(HallBottomEvent(2, visible))
    }
}
