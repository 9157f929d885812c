/*
 * Drives a company-side talent screen with a row of job tabs, a row of hiring-stage sub tabs
 * beneath it, and a ViewPager holding one resume list per stage. initData fetches the job list for
 * the current recruit project and prepends a fixed leading tab. Selecting a job goes through
 * loadJobPage, which refetches for that job and hands the stages to applyFlows. applyFlows fills
 * the sub tabs and the pager from the same list, so that sub-tab index and pager index always
 * point at the same stage. The app bar offset switches the sub tabs between a spread layout and a
 * merged one, and the filter, search and job-pick screens are opened with the current tab and
 * stage.
 */
package com.norvozo.app.hall.fragment

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.business.manager.RecruitProjectDataManager
import com.norvozo.app.databinding.FragmentCompanyTalentBinding
import com.norvozo.app.hall.dialog.RecruitProjectListDialog
import com.norvozo.app.hall.talent.MoreJobActivity
import com.norvozo.app.hall.talent.ResumeClassifyTabView
import com.norvozo.app.hall.talent.ResumeConditionActivity
import com.norvozo.app.hall.talent.ResumeTabPagerAdapter
import com.norvozo.app.hall.talent.SearchRecActivity
import com.norvozo.app.hall.talent.TalentTitleView
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseApplication
import com.tool.common.base.BaseFragment
import com.tool.common.entity.JobSimpleInfo
import com.tool.common.entity.RecentPostResult
import com.tool.common.entity.ReqRecentPostParam
import com.tool.common.entity.ReqResumeListParam
import com.tool.common.entity.ResumeFilterData
import com.tool.common.entity.ResumeFlow
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.LauncherManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.AlonePagerIndicator
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.util.ClickUtils
import com.tool.common.util.RichText
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action2
import com.tool.common.viewmodel.GlobalViewModel
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.abs
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 企业主业 - 人才
 */
class CompanyTalentFragment : BaseFragment(R.layout.fragment_company_talent) {
    /**
     * Delegate-backed view binding; it is only read from onViewCreated onward and inside callbacks
     * tied to the view, such as network callbacks that onDestroyView disposes.
     */
    private val binding: FragmentCompanyTalentBinding by FragmentBindingDelegate(
        FragmentCompanyTalentBinding::class.java,
        false
    )
    // 当前数据
    private var selectedJob: JobSimpleInfo? = null
    /**
     * Main job-tab adapter; its list is the source for currentIndex lookups and for hasJobTabs.
     */
    private val tabAdapter = TabNavigatorAdapter()
    /**
     * Lazy because requireActivity cannot be called while the fragment is being constructed; it is
     * first touched in initView.
     */
    private val mMainNavigator: CommonNavigator by lazy {
        CommonNavigator(requireActivity()).also {
            it.isSkimOver = true
            it.isFollowTouch = false
            it.isEnablePivotScroll = true
            it.clipChildren = false
            it.clipToPadding = false
        }
    }
    /**
     * Index of the selected job tab in tabAdapter; loadJobPage sets it and compares against it
     * when a response arrives.
     */
    private var currentIndex = 0
    /**
     * Pager position before the latest page change, passed to resumePagerAdapter.pageSelected so
     * the previous page can be told it was left.
     */
    private var lastPageIndex = 0
    // 子级 tab
    private val subTabAdapter = SubTabNavigatorAdapter()
    private val mSubNavigator: CommonNavigator by lazy {
        CommonNavigator(requireActivity()).also {
            it.isSkimOver = true
            it.isFollowTouch = false
            it.isEnablePivotScroll = true
        }
    }
    /**
     * Shared by the pager, the filter and search launchers, and doubleClick, all of which look up
     * the list view at viewPager.currentItem.
     */
    private val resumePagerAdapter = ResumeTabPagerAdapter()
    // 招聘流程(taskId)固定顺序
    private val flows = arrayListOf(
        ResumeFlow("selecting", "待筛选"),
        ResumeFlow("selected", "初筛通过"), ResumeFlow("exam", "笔试"),
        ResumeFlow("interview", "面试"), ResumeFlow("employ", "拟录用"),
        ResumeFlow("eliminate", "不合适"), ResumeFlow("refund", "简历退回"),
        ResumeFlow("stock", "人才库"),
    )

    // 全部 标签数据
    private val allJobInfo = JobSimpleInfo().apply {
        // Leading tab that is always inserted at index 0; no id is assigned here, so lookups on it
        // fall back to an empty job id.
        job_name = "全部"
        status = 1
    }
    /**
     * Stays false until onVisible has run once, so the first visible call does not reload on top
     * of the load started in onViewCreated.
     */
    private var dataLoaded = false
    // 部门 职位选择
    private val jobSelectLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A result without a JobSimpleInfo extra is ignored; otherwise selectJob either jumps
            // to the matching tab or inserts a new one.
            if (it?.resultCode == RESULT_OK) {
                val extra =
                    it.data?.getSerializableExtra("job_select_back") as? JobSimpleInfo
                        ?: return@registerForActivityResult
                // tab存在刷新当前 不存在则创建一个新tab
                selectJob(extra)

            }
        }
    // 条件筛选
    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it?.resultCode == RESULT_OK) {
                // The filter applies only to the list on the current pager page; other stage pages
                // keep their own filterData.
                val filterData =
                    it.data?.getSerializableExtra("condition_data") as? ResumeFilterData
                        ?: return@registerForActivityResult
                // 刷新当前简历列表
                resumePagerAdapter.getItemView(binding.viewPager.currentItem)?.setFilterData(filterData)
                // Refreshes the filter count label after the page's filter changed.
                updateFilterLabel()
            }
        }
    // 更新分类标签数量
    private val classifyCountCallback = Action2 { taskId: String, count: Int ->
        subTabAdapter.getClassifyTabViews()[taskId]?.changeCount(count)
    }
    // 来源
    private var pageSource: String = "2"

    /**
     * Taken from the manager at construction and refreshed in initData; onVisible compares its id
     * with the manager's to detect a project switch.
     */
    private var currentProject = RecruitProjectDataManager.ins.curSelItem
    /**
     * Single request object reused by initData and loadJobPage; each call rewrites project_ids and
     * job_id before sending.
     */
    private val recentPostParam = ReqRecentPostParam()
    /**
     * Start of the current showing period, logged together with pageSource when the page is hidden
     * or the job tab changes.
     */
    private var showStartTime = System.currentTimeMillis()
    /**
     * Disposers for the in-flight job-list and job-page requests; invoking one before a new
     * request drops the older response.
     */
    private var cancelJobList: (() -> Unit)? = null
    private var cancelJobPage: (() -> Unit)? = null

    /**
     * initView must run before initData, because the load callbacks write into the adapters and
     * navigators that initView attaches.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initLiveDataObserve()
        initData()
    }

    /**
     * Disposing both requests here keeps their callbacks from touching the binding after the view
     * is gone.
     */
    override fun onDestroyView() {
        cancelJobList?.invoke()
        cancelJobList = null
        cancelJobPage?.invoke()
        cancelJobPage = null
        super.onDestroyView()
    }

    private fun initView() {
        // Adjusts the title container's margin on API 23 and above only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BatteryFitUtil.fitBatteryMargin(binding.titleContainer)
        }
        binding.titleContainer.setOnClickListener { onProjectClick(it) }
        binding.ivMore.setOnClickListener { openJobPage(it) }
        binding.ivFilter.setOnClickListener { openConditionPage(it) }
        binding.bgFilter.setOnClickListener { openConditionPage(it) }
        binding.ivSearch.setOnClickListener { openSearch(it) }
        binding.bgSearch.setOnClickListener { openSearch(it) }
        // config
        mMainNavigator.adapter = tabAdapter
        // From here on the main navigator redraws each time tabAdapter calls notifyDataSetChanged.
        binding.magicIndicator.navigator = mMainNavigator
        binding.barLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            // 接近顶部时展开，滚出 60dp 后合并
            val offset = abs(verticalOffset)
            // Either end of the offset range triggers a switch, and offsets in between keep the
            // current state. For example, if dip2px(60F) returns 180, an offset of 3 spreads the
            // tabs, 175 or more merges them, and 6 through 174 change nothing.
            if (offset <= 5) {
                setSpreadState(true)
            }
            if (offset + 5 >= DisplayUtil.dip2px(60F)) {
                setSpreadState(false)
            }
        })
        setupViewPager()
    }

    /**
     * The sub indicator is bound to the pager, so swipes and sub-tab clicks both move the
     * indicator.
     */
    private fun setupViewPager() {
        mSubNavigator.adapter = subTabAdapter
        binding.subIndicator.navigator = mSubNavigator
        ViewPagerHelper.bind(binding.subIndicator, binding.viewPager)
        // config viewpager
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Tells the adapter which page was entered and which was left, then stores the new
            // position for the next change and refreshes the filter label for the new page.
            override fun onPageSelected(position: Int) {
                resumePagerAdapter.pageSelected(position, lastPageIndex)
                lastPageIndex = position
                updateFilterLabel()
            }
        })
        binding.viewPager.adapter = resumePagerAdapter
    }

    private fun initLiveDataObserve() {
        // Throws when the application is not a BaseApplication, because the shared GlobalViewModel
        // comes from its provider.
        val baseApplication = (requireActivity().application as? BaseApplication)
            ?: throw NullPointerException("Application does not inherit from BaseApplication")
        // Observing with viewLifecycleOwner stops updates at onDestroyView; the emitted flag
        // controls whether the project arrow is shown.
        baseApplication.getAppViewModelProvider()
            .get(GlobalViewModel::class.java)
            .getRecruitProjectListLiveData()
            .observe(this.viewLifecycleOwner) {
                // ArrowView
                binding.ivArrow.isVisible = it
            }
    }

    /**
     * 获取人才分类tab数据和默认职位信息
     */
    private fun initData() {
        // Resets the whole screen for whichever project the manager currently holds: header,
        // request parameters, job tabs and stages.
        binding.ivArrow.isVisible = RecruitProjectDataManager.ins.hasRecruitProjectList()
        currentProject = RecruitProjectDataManager.ins.curSelItem
        binding.tvProject.text = currentProject.project_name
        showLoading()
        // 更新当前url参数
        if (!currentProject.isDaily) {
            // Daily projects send no project filter, while other projects send their id, or an
            // empty string when the id is null.
            recentPostParam.project_ids = arrayListOf(currentProject.id ?: "")
        } else {
            recentPostParam.project_ids = null
        }
        // Clearing job_id makes the request return the job list along with the project-wide stage
        // list.
        recentPostParam.job_id = null
        cancelJobList?.invoke()
        val jobListTask = UserNetApi
            .reqTalentJobList(recentPostParam)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                cancelLoading()
                // On failure the list area is swapped for the empty view, and tabs and stages keep
                // their old content.
                val succeed = it.succeed(false)
                val baseData = it.body()
                val data = baseData?.data
                if (!succeed) {
                    binding.listRoot.gone()
                    binding.emptyView.visible()
                    return@doOnNext
                }
                binding.emptyView.gone()
                binding.listRoot.visible()
                // Example: a response with jobs A and B yields the tabs [leading entry, A, B], and
                // currentIndex is reset to 0.
                val list = (data?.list ?: arrayListOf<JobSimpleInfo>()).toMutableList()
                val flows = data?.process_list?.list
                list.add(0, allJobInfo)
                tabAdapter.setParams(list)
                currentIndex = 0
                binding.magicIndicator.onPageSelected(currentIndex)
                // 设置简历，筛选选中
                applyFlows(flows, null, "")
                // Re-applies a job chosen earlier through showJob; with no such job, selectJob
                // returns at once.
                selectJob(selectedJob)
            }.subscribe()
        cancelJobList = { jobListTask.dispose() }
    }

    /**
     * 请求职位内简历流程信息
     */
    private fun loadJobPage(index: Int, targetProcess: String? = "") {
        // Highlights the tab and records it before the request, so the check inside the response
        // can tell whether the user moved on.
        binding.magicIndicator.onPageSelected(index)
        currentIndex = index
        // The leading tab resolves to an empty job id, so the request carries a list holding one
        // empty string.
        val job_id = tabAdapter.getItem(index).id ?: ""
        // 更新当前url参数
        if (!currentProject.isDaily) {
            recentPostParam.project_ids = arrayListOf(currentProject.id ?: "")
        } else {
            recentPostParam.project_ids = null
        }
        recentPostParam.job_id = arrayListOf(job_id)
        cancelJobPage?.invoke()
        val jobPageTask = UserNetApi
            .reqTalentJobList(recentPostParam)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                // Drops the response if the tab at currentIndex no longer has this job id, for
                // example after a quicker second tap.
                if ((tabAdapter.getParams().getOrNull(currentIndex)?.id ?: "") != job_id) return@doOnNext
                val data = it.body()?.data
                val flows = data?.process_list?.list
                // Rebuilds stages for this job; a failed or empty response falls back to the fixed
                // flows list inside applyFlows.
                applyFlows(flows, job_id, targetProcess)
            }.subscribe()
        cancelJobPage = { jobPageTask.dispose() }
        // Closes the current showing period in the log, then starts a new one tagged "1", meaning
        // it began with a tab switch; onVisible tags periods with "2".
        GPLogger.companyTalentShowLog(showStartTime, pageSource)
        pageSource = "1"
        showStartTime = System.currentTimeMillis()
    }

    // 筛选数据，选中
    private fun applyFlows(remoteFlow: List<ResumeFlow>?, job_id: String?, targetProcess: String?) {
        // A new list is filled each call, so the adapters never share a list with the field flows
        // or with the response.
        val cacheFlows = ArrayList<ResumeFlow>()
        if (remoteFlow.isNullOrEmpty()) {
            cacheFlows.addAll(flows)
        } else {
            cacheFlows.addAll(remoteFlow)
        }
        // 判断是否定位targetProcess
        var targetPos = 0
        if (!targetProcess.isNullOrEmpty()) {
            // Looks up the target inside remoteFlow using ResumeFlow's equals against a probe that
            // carries only process. A null remoteFlow gives 0, and a miss (-1) is turned into 0.
            targetPos = remoteFlow?.indexOf(ResumeFlow().apply {
                process = targetProcess
            }) ?: 0
            targetPos = if (targetPos == -1) 0 else targetPos
        }
        // The sub tabs and the pager take the same list, which keeps openSearch's indexing of
        // subTabAdapter by viewPager.currentItem in step with the pages.
        subTabAdapter.setParams(cacheFlows)
        // 设置指定index
        resumePagerAdapter.setParams(cacheFlows, job_id, classifyCountCallback)
        // Jumps without animation. The post then reports the selection after the pager has laid
        // out the new adapter data, with 0 as the previous page.
        binding.viewPager.setCurrentItem(targetPos, false)
        binding.viewPager.post {
            resumePagerAdapter.pageSelected(targetPos, 0)
            lastPageIndex = targetPos
        }
        updateFilterLabel()
    }

    /**
     * 展开或合并模式
     * 依据于 appbar 的滚动状态
     */
    private fun setSpreadState(offset: Boolean) {
        // 保持状态 不一样的 时候才改变UI
        if (offset == subTabAdapter.getSpread()) return
        // In spread mode the filter and search icons and the divider are hidden; in merged mode
        // they are shown.
        ViewUtils.setVisibility(
            if (offset) View.GONE else View.VISIBLE,
            binding.ivFilter, binding.ivSearch, binding.hLine
        )
        // Toggles mSpread and makes the navigator rebuild its title views and indicator with the
        // new mode.
        subTabAdapter.changeSpreadMode()
    }

    /**
     * Scrolls the resume list on the current pager page back to the top; does nothing if no view
     * exists at that position.
     */
    fun doubleClick() {
        val listView = resumePagerAdapter.getItemView(binding.viewPager.currentItem)
        listView?.backTop()
    }

    /**
     * 页面可见性变化：可见时按需刷新数据，不可见时上报展示日志
     */
    override fun onVisible(visible: Boolean) {
        // Forwards visibility to the current page's list before any reload happens.
        val listView = resumePagerAdapter.getItemView(binding.viewPager.currentItem)
        listView?.setFragmentVisible(visible)
        if (!visible) {
            // Hiding closes the showing period in the log and skips the reload check.
            GPLogger.companyTalentShowLog(showStartTime, pageSource)
            return
        }
        // 判断当前的项目和更新是否发生变化 且 当前页为刷新
        if (RecruitProjectDataManager.ins
                .curSelItem.id != currentProject.id || (!hasJobTabs() && dataLoaded)
        ) {
            initData()
        }
        dataLoaded = true
        // Each visible period restarts the timer and is tagged "2".
        showStartTime = System.currentTimeMillis()
        pageSource = "2"
    }

    private fun onProjectClick(it: View) {
        // Ignores quick repeat taps and does nothing when no project list exists; the dialog's
        // callback reloads the whole screen.
        if (ClickUtils.isFastDoubleClick(it)) return
        if (!RecruitProjectDataManager.ins.hasRecruitProjectList()) return
        RecruitProjectListDialog.show(requireActivity()) {
            initData()
        }
    }

    /**
     * 打开待筛选职位界面
     */
    private fun openJobPage(it: View) {
        // Nothing opens before the job tabs have loaded; the picked job returns through
        // jobSelectLauncher.
        if (!hasJobTabs()) return
        val launcher = jobSelectLauncher
        val intentJob = Intent(activity, MoreJobActivity::class.java)
        launcher.launch(intentJob)
    }

    /**
     * 打开搜简历筛选条件
     */
    private fun openSearch(it: View) {
        if (ClickUtils.isFastDoubleClick(it)) return
        if (!hasJobTabs()) return
        val searchParam = ReqResumeListParam()
        // The leading tab has no id, so in that case the search carries no job filter.
        val job_id = tabAdapter.getItem(currentIndex).id ?: ""
        if (!job_id.isNullOrEmpty()) {
            searchParam.job_id = arrayListOf(job_id)
        }
        // Throws if the stage list is empty, since the index is applied to it directly; hasJobTabs
        // only checks the job tabs.
        val process =
            subTabAdapter.getParams()[binding.viewPager.currentItem].process ?: ""
        val process_name =
            subTabAdapter.getParams()[binding.viewPager.currentItem].process_name
        // 添加指定process参数
        searchParam.process = arrayListOf(process)
        // Passes the current stage's key and name to SearchRecActivity, together with the page's
        // current filter.
        searchParam.process_name = process_name
        val intent = Intent(activity, SearchRecActivity::class.java)
        intent.putExtra("search_type", 2)
        intent.putExtra("condition_param", searchParam)
        intent.putExtra(
            "filter_data",
            resumePagerAdapter.getItemView(binding.viewPager.currentItem)?.filterData
        )
        startActivity(intent)
    }

    /**
     * 打开筛选界面
     */
    private fun openConditionPage(it: View) {
        if (ClickUtils.isFastDoubleClick(it)) return
        if (!hasJobTabs()) return
        val launcher = filterLauncher
        val intent = Intent(activity, ResumeConditionActivity::class.java)
        // 预选条件
        intent.putExtra(
            "condition_pre_select",
            resumePagerAdapter.getItemView(binding.viewPager.currentItem)?.filterData
        )
        // 是否显示筛选部门
        val jobInfo = tabAdapter.getItem(currentIndex)
        // 是否显示档案筛选
        val flow =
            resumePagerAdapter.getItem(binding.viewPager.currentItem)?.process == "stock"
        //是否显示来源渠道导入筛选
        val launchModel = LauncherManager.getIns().launchModel
        // When the launch model lists import project ids, the import filter is shown for projects
        // in that list. Otherwise it is shown only for the single hard-coded id. A null launch
        // model also takes the second branch.
        var isImportJobHint = if (LList.getCount(launchModel?.import_user_project_ids) > 0) {
            LauncherManager.getIns().launchModel?.import_user_project_ids?.contains(currentProject.id)
        } else {
            arrayListOf("119338058985242841").contains(currentProject.id)
        }
        // The department option is shown when the current tab has no job id, as with the leading
        // tab.
        intent.putExtra("show_department", jobInfo.id.isNullOrEmpty())
        intent.putExtra("show_archive", flow)
        intent.putExtra(
            "show_import_where", isImportJobHint
        )
        launcher.launch(intent)
    }

    // 选择 部门 职位
    private fun selectJob(jobInfo: JobSimpleInfo?) {
        // Does nothing before the job tabs exist; initData calls it again once they have loaded.
        if (jobInfo == null) return
        if (tabAdapter.getParams().isEmpty()) return
        // Matching depends on JobSimpleInfo equality; a match reloads that tab, aiming at the
        // job's process stage.
        val index = tabAdapter.getParams().indexOf(jobInfo)
        if (index != -1) {
            loadJobPage(index, jobInfo.process)
        } else {
            // 创建一个新tab，默认是第二个
            val genData = ArrayList<JobSimpleInfo>().apply {
                addAll(tabAdapter.getParams())
            }
            insertJobTab(genData, jobInfo, jobInfo.process)
        }
    }

    /**
     * Already on the leading tab, it only moves the pager to the first stage; otherwise it reloads
     * the leading tab with no target stage.
     */
    fun showWhole() {
        if (currentIndex == 0) {
            binding.viewPager.setCurrentItem(0, false)
        } else {
            loadJobPage(0, "")
        }
    }

    // 这里代表用户选择的默认tab项
    fun showJob(jobInfo: JobSimpleInfo?) {
        // Remembered so that a later initData can re-apply it.
        selectedJob = jobInfo
        selectJob(jobInfo)
    }

    // 在第二个位置插入职位标签，最多保留 6 个
    private fun insertJobTab(
        dataList: MutableList<JobSimpleInfo>, job: JobSimpleInfo, process: String?
    ) {
        // Example: [leading, A, B, C, D, E] plus J becomes [leading, J, A, B, C, D, E], and the
        // while loop trims it to [leading, J, A, B, C, D].
        dataList.add(1, job)
        while (dataList.size > 6) {
            dataList.removeLast()
        }
        tabAdapter.setParams(dataList)
        // loadJobPage then moves to index 1, which now holds the inserted job.
        currentIndex = 0
        loadJobPage(1, process)
    }

    private fun updateFilterLabel() {
        val filter =
            resumePagerAdapter.getItemView(binding.viewPager.currentItem)?.filterData
        // A missing page or missing filter counts as zero. With a count of 3 the label shows the
        // text plus "(3)" in a second color, and the icon is marked selected.
        val filterCount = filter?.filterCount ?: 0
        binding.ivFilter.isSelected = (filterCount > 0)
        // 更新UI状态
        if (filterCount > 0) {
            binding.tvFilter.text = RichText.compose(
                RichText.decorate("筛选").color(Color.parseColor("#666666")).asCharsequence(),
                RichText.decorate("($filterCount)").color(Color.parseColor("#E01616")).asCharsequence()
            )
        } else {
            binding.tvFilter.text = "筛选"
        }
    }

    /**
     * True once the job list has loaded at least the leading tab; the launchers and the reload
     * check in onVisible depend on it.
     */
    private fun hasJobTabs(): Boolean = tabAdapter.getParams().isNotEmpty()

    // 首页顶部标签
    inner class TabNavigatorAdapter : CommonNavigatorAdapter() {
        // Holds the tab items; getParams returns this same list, so callers that change it alter
        // the tabs without a redraw.
        private val mParams = ArrayList<JobSimpleInfo>()

        override fun getCount(): Int {
            return mParams.size
        }

        fun getParams(): ArrayList<JobSimpleInfo> {
            return mParams
        }

        fun getItem(index: Int): JobSimpleInfo {
            // Throws for an index outside the list; callers pass currentIndex or indices of tabs
            // that exist.
            return mParams[index]
        }

        // Each title view is bound to its index, and tapping it reloads that job with no target
        // stage.
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView = TalentTitleView(context)
            simplePagerTitleView.setData(mParams.getOrNull(index))
            simplePagerTitleView.setOnClickListener { onTabClick(index, it) }
            return simplePagerTitleView
        }

        // Main job tabs draw no indicator.
        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }

        fun setParams(data: List<JobSimpleInfo>) {
            mParams.clear()
            mParams.addAll(data)
            notifyDataSetChanged()
        }

        private fun onTabClick(index: Int, view: View) {
            loadJobPage(index, "")
        }
    }

    // 首页顶部子级标签
    inner class SubTabNavigatorAdapter : CommonNavigatorAdapter() {
        /**
         * Stages in the same order as the pager pages.
         */
        private val mParams = ArrayList<ResumeFlow>()

        /**
         * Maps a stage's process key to its title view so classifyCountCallback can update counts.
         * Views are overwritten on each rebuild and not removed, and a null item is stored under
         * "".
         */
        private val mClassifyTabViews = HashMap<String, ResumeClassifyTabView>()
        /**
         * True means spread mode; it starts spread, matching the expanded app bar.
         */
        private var mSpread = true
        private val expandedColors =
            AlonePagerIndicator.ColorGradient(
                Color.parseColor("#FA1919"),
                Color.parseColor("#FF9980")
            )
        private val collapsedColors =
            AlonePagerIndicator.ColorGradient(Color.TRANSPARENT, Color.TRANSPARENT)

        override fun getCount(): Int {
            return mParams.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = AlonePagerIndicator(context).apply {
                lineHeight = DisplayUtil.dip2px(4F).toFloat()
                lineWidth = DisplayUtil.dip2px(25F).toFloat()
                roundRadius = DisplayUtil.dip2px(2F).toFloat()
                yOffset = DisplayUtil.dip2px(9f).toFloat()
                mode = AlonePagerIndicator.MODE_EXACTLY
                // Picks the indicator colors from the current mode; changeSpreadMode's notify
                // rebuilds the indicator when the mode flips.
                if (mSpread) {
                    setColors(collapsedColors)
                } else {
                    setColors(expandedColors)
                }
            }
            return indicator
        }

        fun getParams(): ArrayList<ResumeFlow> {
            return mParams
        }

        fun getSpread(): Boolean {
            return mSpread
        }

        /**
         * The only mode switch used in this class; setSpreadState calls it only when the mode
         * actually changes.
         */
        fun changeSpreadMode() {
            mSpread = !mSpread
            // 对于视图更新即可
            notifyDataSetChanged()
        }

        fun getClassifyTabViews(): HashMap<String, ResumeClassifyTabView> {
            return mClassifyTabViews
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val data = mParams.getOrNull(index)
            val simplePagerTitleView = ResumeClassifyTabView(context)
            // The mode is applied when the view is built, so a mode change takes effect through
            // the rebuild that notifyDataSetChanged triggers.
            simplePagerTitleView.setSpread(mSpread)
            simplePagerTitleView.setContent(data)
            simplePagerTitleView.setOnClickListener { onSubTabClick(index, data, it) }
            mClassifyTabViews[data?.process ?: ""] = simplePagerTitleView
            return simplePagerTitleView
        }

        fun setParams(data: List<ResumeFlow>) {
            mParams.clear()
            mParams.addAll(data)
            notifyDataSetChanged()
        }

        fun setSpread(c: Boolean) {
            mSpread = c
        }

        private fun onSubTabClick(index: Int, item: ResumeFlow?, view: View) {
            // Moving the pager fires onPageSelected, which updates lastPageIndex and the filter
            // label; the click is then logged with the current job tab and stage key.
            binding.viewPager.currentItem = index
            GPLogger.companyTalentSubTabClickLog(
                tabAdapter.getItem(currentIndex), item?.process ?: ""
            )
        }
    }
}
