/*
 * Shows job postings for the current recruit project, split into four classification tabs (ids 1
 * to 4) that a magic indicator keeps in step with a ViewPager. onCreate runs initView, which wires
 * the header buttons, the app bar offset listener and the pager, and then initData, which shows
 * the project, requests per-classify counts and hands the same classifies list to both adapters.
 * Pages report count changes through onCountChanged into the tab views held in
 * NavigatorAdapter.classifyTabViews. Filters come back from the condition page through
 * filterLauncher and go to the page currently shown. The text of tvRight doubles as the
 * multi-select flag: "多选" means the mode is off.
 */
package com.norvozo.app.hall.job.manage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.norvozo.app.business.manager.RecruitProjectDataManager
import com.norvozo.app.databinding.ActivityJobManageBinding
import com.norvozo.app.hall.dialog.RecruitProjectListDialog
import com.norvozo.app.hall.job.manage.JobClassifyTabView.JobClassify
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.app.hall.talent.SearchRecActivity
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseActivity
import com.tool.common.entity.JobManageFilter
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.AlonePagerIndicator
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf
import com.tool.common.util.ClickUtils
import com.tool.common.util.RichText
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Action2
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import kotlin.math.abs

@FitBatterySelf
class JobManageActivity : BaseActivity() {
    // Inflates the layout and sets it as the content view on first access
    private val binding by lazy {
        ActivityJobManageBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Serves both the tab titles and the indicator; initView attaches it to navigator, and
     * initData later fills it with classifies.
     */
    private val navigatorAdapter = NavigatorAdapter()
    /**
     * Built on first use inside initViewPager, after the content view already exists.
     */
    private val navigator by lazy {
        CommonNavigator(this).apply {
            isSkimOver = true
            isFollowTouch = false
            isEnablePivotScroll = true
        }
    }
    private val pagerAdapter = JobManageTabPagerAdapter()

    /**
     * Both adapters get this same list, so tab index i and page i always refer to the same
     * classify; initData also relies on ids 1 to 4 when it maps the count response.
     */
    private val classifies = arrayListOf(
        JobClassify(1),
        JobClassify(2),
        JobClassify(3),
        JobClassify(4)
    )

    /**
     * Pages call this with (classifyId, count). The tab is looked up by id, so nothing happens if
     * that tab's view has not been created yet.
     */
    private val onCountChanged = Action2<Int, Int> { classifyId, count ->
        updateClassifyCount(classifyId, count)
    }

    /**
     * Only action code 1 is handled, and it leaves multi-select mode; any other code is ignored.
     */
    private val onTabAction = Action1<Int> {
        if (it == 1) {
            exitMultiSelMode()
        }
    }

    /**
     * Registered as a field initializer so it exists before the activity starts. The filter is
     * applied only on RESULT_OK with a JobManageFilter under "condition_data"; a cancel or a
     * missing extra leaves the current filter unchanged.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it?.resultCode == Activity.RESULT_OK) {
            val filterData = it.data?.getSerializableExtra("condition_data") as? JobManageFilter
                ?: return@registerForActivityResult
            pagerAdapter.getItemView(binding.viewPager.currentItem)?.setFilterData(filterData)
            updateFilterText()
        }
    }

    /**
     * Reads the mode from the button text: "多选" means not selecting yet, and any other text means
     * the mode is active.
     */
    private fun onRightClick(v: View) {
        if (binding.tvRight.text == "多选") {
            enterMultiSelMode()
        } else {
            exitMultiSelMode()
        }
    }

    /**
     * Last selected pager position, passed to pageSelected so the adapter knows which page was
     * left.
     */
    private var lastPage = 0
    /**
     * Snapshot taken at construction; initData replaces it with the current selection each time it
     * runs.
     */
    private var curProject = RecruitProjectDataManager.ins.curSelItem

    private fun onProjectClick(v: View) {
        showProjectDialog(v)
    }

    /**
     * The icon and its background area both open the same condition page.
     */
    private fun onFilterClick(it: View) {
        openConditionPage(it)

    }

    private fun onFilterBgClick(it: View) {
        openConditionPage(it)
    }

    private fun onSearchClick(it: View) {
        openSearch(it)
    }

    private fun onSearchBgClick(it: View) {
        openSearch(it)
    }

    /**
     * Ignores rapid repeat taps. It passes search type 3, the current classify id (0 when the
     * index has no classify) and the current page's filter, which is null if that page's view is
     * not available.
     */
    private fun openSearch(it: View) {
        if (ClickUtils.isFastDoubleClick(it)) {
            return
        }
        startActivity(Intent(this, SearchRecActivity::class.java).apply {
            putExtra("search_type", 3)
            putExtra("classify_id", navigatorAdapter.curClassifyId)
            val child = pagerAdapter.getItemView(binding.viewPager.currentItem)
            putExtra("filter_data", child?.getFilterData())
        })
    }

    /**
     * An empty page is rejected with a toast before the already-active check runs. The text check
     * makes repeat calls no-ops.
     */
    private fun enterMultiSelMode() {
        if (pagerAdapter.getItemView(binding.viewPager.currentItem)?.isEmpty() == true) {
            ToastUtils.show("暂无数据")
            return
        }
        if (binding.tvRight.text == "完成") return
        binding.tvRight.text = "完成"
        // Locks paging because multi-select acts only on the view of the current page.
        binding.viewPager.setNoScroll(true)
        binding.tabCover.visibility = View.VISIBLE
        binding.barCover.visibility = View.VISIBLE
        setViewsEnabled(false, binding.ivFilter, binding.ivSearch, binding.projectContainer)
        binding.barLayout.alpha = 0.5f
        // Dims every tab except the selected one; the flag is kept so later rebuilds dim the tabs
        // again.
        navigatorAdapter.enableUnSelectTab(false)
        pagerAdapter.getItemView(binding.viewPager.currentItem)?.multiSelMode()
    }

    /**
     * Binds the navigator to the indicator and uses ViewPagerHelper to forward pager scroll events
     * to it. The page listener is added before the adapter is set.
     */
    private fun initViewPager() {
        navigator.adapter = navigatorAdapter
        binding.indicator.navigator = navigator
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Old and new positions go to the adapter before lastPage moves on. The filter
                // label is then refreshed because each page keeps its own filter.
                pagerAdapter.pageSelected(position, lastPage)
                lastPage = position
                updateFilterText()
            }
        })
        binding.viewPager.adapter = pagerAdapter
    }

    private fun showProjectDialog(v: View) {
        // Does nothing on a double tap or when there is no project list to choose from.
        if (ClickUtils.isFastDoubleClick(v)) return
        if (!RecruitProjectDataManager.ins.hasRecruitProjectList()) return
        RecruitProjectListDialog.show(this) {
            resetProjectSelection()
        }
    }

    /**
     * Goes back to the first page, then initData reloads the name, counts and adapters for the
     * newly selected project.
     */
    private fun resetProjectSelection() {
        binding.viewPager.currentItem = 0
        initData()
        updateFilterText()
    }

    private fun setHeaderSpread(spread: Boolean) {
        // The early return matters because changeSpreadMode toggles the mode rather than setting
        // it, so repeated offset callbacks would otherwise flip it back and forth. In spread mode
        // the filter and search icons and the line are hidden.
        if (spread == navigatorAdapter.spread) return
        ViewUtils.setVisibility(
            if (spread) View.GONE else View.VISIBLE,
            binding.ivFilter,
            binding.ivSearch,
            binding.hLine
        )
        navigatorAdapter.changeSpreadMode()
    }

    private fun updateClassifyCount(classifyId: Int, count: Int) {
        navigatorAdapter.classifyTabViews.get(classifyId)?.changeCount(count)
    }

    /**
     * Takes the filter count from the current page, or 0 with no page view or no filter. For
     * example, a count of 2 shows "筛选" followed by a red "(2)" and selects the icon, while 0 shows
     * plain "筛选".
     */
    private fun updateFilterText() {
        val item = pagerAdapter.getItemView(binding.viewPager.currentItem)
        val filterCount = item?.getFilterData()?.getFilterCount() ?: 0
        binding.ivFilter.isSelected = filterCount > 0
        if (filterCount > 0) {
            binding.tvFilter.text = RichText.compose(
                RichText.decorate("筛选").color(Color.parseColor("#666666")).asCharsequence(),
                RichText.decorate("($filterCount)")
                    .color(Color.parseColor("#E01616")).asCharsequence()
            )
        } else {
            binding.tvFilter.text = "筛选"
        }
    }


    private fun initData() {
        with(binding) {
            // The arrow that hints at project switching shows only when a project list exists.
            ivArrow.visibility =
                if (RecruitProjectDataManager.ins.hasRecruitProjectList()) View.VISIBLE else View.GONE
        }
        curProject = RecruitProjectDataManager.ins.curSelItem
        binding.tvProject.text = curProject.project_name
        // onErrorReturn turns a failure into a response object, so the stream completes instead of
        // erroring. Tab ids 1 to 4 take the online, offline, processing and refuse counts; a tab
        // whose view does not exist yet is skipped.
        transformerThread(JobNetApi.reqJobClassifyCount(curProject.id))
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                if (it.succeed(false)) {
                    val data = it.body()?.data
                    if (data != null) {
                        navigatorAdapter.classifyTabViews.get(1)?.changeCount(data.online_count)
                        navigatorAdapter.classifyTabViews.get(2)?.changeCount(data.offline_count)
                        navigatorAdapter.classifyTabViews.get(3)?.changeCount(data.processing_count)
                        navigatorAdapter.classifyTabViews.get(4)?.changeCount(data.refuse_count)
                    }
                }
            }.subscribe()
        // Runs after the request is issued. Both adapters rebuild from the same list.
        navigatorAdapter.setParams(classifies)
        pagerAdapter.setParams(classifies, onCountChanged, onTabAction)
    }

    private fun initView() {
        // Makes the status bar transparent and pads the title under it, only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BatteryFitUtil.transparencyBar(this)
            BatteryFitUtil.fitBatteryMargin(binding.tvTitle)
        }
        with(binding) {
            ivBack.setOnClickListener(this@JobManageActivity::onBackClick)
            tvRight.setOnClickListener(this@JobManageActivity::onRightClick)
            projectContainer.setOnClickListener(this@JobManageActivity::onProjectClick)
            ivFilter.setOnClickListener(this@JobManageActivity::onFilterClick)
            bgFilter.setOnClickListener(this@JobManageActivity::onFilterBgClick)
            ivSearch.setOnClickListener(this@JobManageActivity::onSearchClick)
            bgSearch.setOnClickListener(this@JobManageActivity::onSearchBgClick)
            barLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val offset = abs(verticalOffset)
                if (offset <= 5) {
                    setHeaderSpread(true)
                }
                if (offset + 5 >= DisplayUtil.dip2px(60f)) {
                    setHeaderSpread(false)
                }
            })
        }
        initViewPager()
    }


    /**
     * Reverses enterMultiSelMode step for step. It returns early when the mode is already off, so
     * calling it twice does no harm.
     */
    private fun exitMultiSelMode() {
        if (binding.tvRight.text == "多选") return
        binding.tvRight.text = "多选"
        binding.viewPager.setNoScroll(false)
        binding.tabCover.visibility = View.GONE
        binding.barCover.visibility = View.GONE
        binding.barLayout.alpha = 1.0f
        navigatorAdapter.enableUnSelectTab(true)
        setViewsEnabled(true, binding.ivFilter, binding.ivSearch, binding.projectContainer)
        pagerAdapter.getItemView(binding.viewPager.currentItem)?.cancelMultiSel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    /**
     * While multi-select is active, back only leaves the mode; the next back press closes the
     * activity.
     */
    override fun onBackPressed() {
        if (binding.tvRight.text != "多选") {
            exitMultiSelMode()
            return
        }
        super.onBackPressed()
    }

    /**
     * Disabled views are also drawn at half opacity so their state is visible.
     */
    private fun setViewsEnabled(enable: Boolean, vararg view: View) {
        view.forEach {
            it.isEnabled = enable
            it.alpha = if (enable) 1f else 0.5f
        }
    }

    /**
     * Opens the condition page preset with the current page's filter. The result arrives through
     * filterLauncher.
     */
    private fun openConditionPage(it: View) {
        if (ClickUtils.isFastDoubleClick(it)) {
            return
        }
        val preSelect = Intent(this, JobManageConditionActivity::class.java).apply {
            val item = pagerAdapter.getItemView(binding.viewPager.currentItem)
            putExtra("condition_pre_select", item?.getFilterData())
        }
        filterLauncher.launch(preSelect)
    }

    /**
     * Creates the tab title views and the indicator. classifyTabViews is keyed by classifyId and
     * filled as title views are created; each rebuild replaces the entry for the same id.
     */
    inner class NavigatorAdapter : CommonNavigatorAdapter() {
        private val classifyList = ArrayList<JobClassify>()
        val params: ArrayList<JobClassify>
            get() = classifyList
        val classifyTabViews = SparseArray<JobClassifyTabView>()
        /**
         * Starts true and follows the header state through changeSpreadMode.
         */
        var spread = true
        private var unSelectEnabled = true
        private val spreadColors = AlonePagerIndicator.ColorGradient(
            Color.parseColor("#FA1919"),
            Color.parseColor("#FF9980")
        )
        /**
         * A colour int of 0 is transparent, so the indicator is invisible in spread mode; the
         * collapsed header gets the two-colour gradient.
         */
        private val normalColors =
            AlonePagerIndicator.ColorGradient(0, 0)

        private fun onTabClick(index: Int, v: View) {
            binding.viewPager.setCurrentItem(index)
        }

        /**
         * Toggles the mode, then notifyDataSetChanged rebuilds the title views and the indicator.
         * Those new views start at full opacity, so the dimming is applied again afterwards.
         */
        fun changeSpreadMode() {
            spread = !spread
            notifyDataSetChanged()
            enableUnSelectTab(unSelectEnabled)
        }

        /**
         * The current tab keeps its opacity. For example, on page 1 classify 2 stays at 1 while
         * ids 1, 3 and 4 go to 0.5; if the current index has no classify, every tab is changed.
         */
        fun enableUnSelectTab(enable: Boolean) {
            unSelectEnabled = enable
            val curClassId = classifyList.getOrNull(binding.viewPager.currentItem)?.classifyId
            val size = classifyTabViews.size()
            for (i in 0 until size) {
                val classifyId = classifyTabViews.keyAt(i)
                val classifyView = classifyTabViews.valueAt(i)
                if (curClassId == null || curClassId != classifyId) {
                    classifyView.alpha = if (unSelectEnabled) 1f else 0.5f
                }
            }
        }

        override fun getCount(): Int {
            return classifyList.size
        }

        /**
         * Returns 0 when the current index falls outside the list, for example before setParams
         * has run.
         */
        val curClassifyId: Int
            get() {
                return classifyList.getOrNull(binding.viewPager.currentItem)?.classifyId
                    ?: 0
            }

        override fun getIndicator(context: Context): IPagerIndicator {
            return with(AlonePagerIndicator(context)) {
                roundRadius = DisplayUtil.dip2px(2f).toFloat()
                mode = AlonePagerIndicator.MODE_EXACTLY
                setLineHeight(DisplayUtil.dip2px(4f).toFloat())
                setLineWidth(DisplayUtil.dip2px(25f).toFloat())
                setYOffset(DisplayUtil.dip2px(9f).toFloat())
                if (spread) {
                    setColors(normalColors)
                } else {
                    setColors(spreadColors)
                }
                this
            }
        }

        /**
         * A missing classify is stored under key 0.
         */
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val classify = classifyList.getOrNull(index)
            return with(JobClassifyTabView(context)) {
                setSpread(this@NavigatorAdapter.spread)
                setContent(classify)
                setOnClickListener { onTabClick(index, it) }
                classifyTabViews.put(classify?.classifyId ?: 0, this)
                this
            }
        }

        /**
         * Replaces the contents of the list rather than keeping a reference to it, then asks the
         * navigator to rebuild every tab.
         */
        fun setParams(list: List<JobClassify>) {
            classifyList.clear()
            classifyList.addAll(list)
            notifyDataSetChanged()
        }

    }
}
