/*
 * Shows a paged, filterable list of jobs inside a tab, with filters and a city held in the shared
 * reqParam from the base view. setJobIntention seeds reqParam from the intention, optionally from
 * a stored or freshly located nearest city, and then calls refreshFromTop. Pull-to-refresh reloads
 * page 1 through refreshJobList, and load-more appends pages through loadNextPage; both go through
 * JobNetApi.searchJob. The filter and district screens return through ActivityResultFragment
 * callbacks that write into reqParam and refresh. A long press switches the adapter into a
 * multi-select mode, shown with an overlay added to the activity's content frame.
 */
package com.norvozo.app.hall.job

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.JobTabViewBinding
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.module_job.activity.WholeConditionActivity
import com.norvozo.module_job.widget.JobCardTransposedView
import com.norvozo.ui_base_module.helper.ActivityResultFragment
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.XXPermissions
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseActivity
import com.tool.common.db.DistrictDao
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.entity.ApplyTrackData
import com.tool.common.entity.ConditionFilterData
import com.tool.common.entity.JobDetail
import com.tool.common.entity.JobIntention
import com.tool.common.entity.SearchJobParams
import com.tool.common.entity.interfaces.GPCallbackData
import com.tool.common.map.GaodeMapUtil
import com.tool.common.map.MapDataManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.storage.PreferenceStore
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsFooterView
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.tool.common.util.JointUtil
import com.tool.common.util.SchemeUtils
import com.tool.common.util.optional.Action1
import com.yan.pullrefreshlayout.PullRefreshLayout

class JobTabView : JobTabBaseView {

    /**
     * Last intention passed to setJobIntention; its id decides whether location lookup runs and
     * where the card guide fits.
     */
    internal var jobIntention: JobIntention? = null

    private lateinit var binding: JobTabViewBinding

    @SuppressLint("SetTextI18n")
    override fun setJobIntention(data: JobIntention?) {
        // Intentions with ids other than -100 and -200, including a null intention, take the first
        // branch and return early; those two ids fall through to the location-based city lookup
        // below.
        jobIntention = data
        val expectation = data?.position
        if (!expectation.isNullOrEmpty()) {
            // Only a non-empty position replaces expectation_category, so an empty one keeps the
            // previous category filter.
            reqParam.expectation_category = arrayListOf(expectation)
        }
        if (data?.id != -100 && data?.id != -200) {
            var cityName = data?.location_cn
            if (cityName.isNullOrEmpty()) {
                cityName = "全国"
            }

            if (data?.location?.isNotEmpty() == true) {
                // A dotted location such as "x.y.z" is kept whole in reqParam.district, while
                // selectedDistrict keeps only the last segment "z"; that value preselects the
                // district picker.
                reqParam.district = arrayListOf(data?.location ?: "")
                selectedDistrict = DistrictBean().apply {
                    value = data?.location?.split(".")?.lastOrNull()
                }
            }
            // The label is set before joinParam and the refresh, so the list and its city label
            // change together.
            setCity(cityName)
            reqParam.joinParam(jobIntention)
            refreshFromTop()
            initLocation()
            return
        }
        if (data?.id == -200) {
            val eduNoDegree = JobTabBaseView.EDUCATION_NO_DEGREE
            val expNoExp = JobTabBaseView.EXPERIENCE_NO_LIMIT
            //允许包含的工作经验:在校生 或 无经验
            eduNoDegree.value?.let {
                reqParam.education = mutableListOf(it)
            }
            expNoExp.value?.let {
                reqParam.experience = mutableListOf(it)
            }

            // The filter object is created here so the filter screen opens with these two
            // conditions already selected, and the label shows their count.
            if (conditionFilter == null) {
                conditionFilter = ConditionFilterData()
            }
            conditionFilter?.let {
                it.edu = mutableListOf(eduNoDegree)
                it.exp = mutableListOf(expNoExp)
                updateFilterText(it.conditionCount)
            }
        } else {
            if (data != null) {
                if (data.id == -100) {
                    // An id of -100 only sets tab_type; education and experience stay as they
                    // were.
                    reqParam.tab_type = 1
                }
            }
        }

        //优先设置默认定位的城市
        val pos = MapDataManager.getIns().pos
        if (pos != null) {
            // A stored position missing a coordinate falls back to 0.0. Both the error and success
            // callbacks refresh, so the list loads even when no nearest city is found.
            DistrictDao.getInstance().getNearestCity(
                pos.latitude?.toDouble() ?: 0.0, pos.longitude?.toDouble() ?: 0.0,
                3, object : GPCallbackData {
                    override fun onError(errorCode: Int, errorMessage: String?) {
                        refreshFromTop()
                    }

                    override fun onSuccess(model: Any?) {
                        if (model is DistrictBean) {
                            // A null full_value becomes an empty string, so district still holds
                            // exactly one entry.
                            reqParam.district = arrayListOf(model.full_value ?: "")
                            selectedDistrict = DistrictBean().apply {
                                value = model.value
                            }
                            model.label?.let { setCity(it) }
                        }
                        refreshFromTop()
                    }
                })
        } else {
            // Without a stored position, the refresh uses whatever district reqParam already has.
            refreshFromTop()
        }
        initLocation()
    }

    fun setCity(city: String?) {
        // Shortens the label through JointUtil with a limit of 3 and a "..." suffix, so long city
        // names fit the button.
        binding.tvPos.text = JointUtil.textMaxLength(city, 3, "...")
    }

    override fun backTop() {
        // Scrolling is skipped when the list is empty.
        if (adapter.itemCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Persistent flag recording that the long-press guide was shown; showJobCardGuide sets it the
     * first time it runs.
     */
    private val longPressStore = PreferenceStore.ofBoolean("long_press_multi_send", false)
    /**
     * Optional observer told true on entering select mode and false on leaving it.
     */
    var longPressMode: Action1<Boolean>? = null

    override fun onBack() {
        // Back only leaves select mode; exitSelectMode returns at once when the view is not
        // selecting.
        exitSelectMode()
    }

    constructor(context: Context) : super(context) {
        // Property initializers such as adapter and the result callbacks have already run before
        // this body, so init can wire them; binding must be inflated first because init uses it.
        binding = JobTabViewBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the location listener and destroys the map helper so no callback reaches a
        // detached view.
        releaseMap()
    }

    override fun onPageSelected(pageSelect: Boolean) {
        super.onPageSelected(pageSelect)
        if (pageSelected) {
            // showJobCardGuide applies its own checks, so calling it on every selection shows the
            // guide at most once.
            showJobCardGuide()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = JobTabViewBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    private fun openConditionFilter(view: View) {
        // Without a BaseActivity context the fragment manager passed is null.
        ActivityResultFragment.launchActivityResult(
            (context as? BaseActivity)?.supportFragmentManager,
            conditionCallback,
            Intent(context, WholeConditionActivity::class.java).apply {
                // Passes the current filter so the screen reopens with its previous choices.
                putExtra("condition_pre_select", conditionFilter)
            })
    }

    /**
     * Last filter returned by the condition screen, or the preset built in setJobIntention.
     */
    private var conditionFilter: ConditionFilterData? = null
    private val conditionCallback = object : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult?) {
            // Cancelled results and results without a ConditionFilterData extra leave reqParam
            // untouched.
            if (result?.resultCode == Activity.RESULT_OK) {
                val data =
                    result.data?.getSerializableExtra("whole_condition_data") as? ConditionFilterData
                        ?: return
                conditionFilter = data
                val modifyParam = data.transform()
                // Only the filter-owned fields are copied over, so district, keyword, expectation
                // and page in reqParam survive a filter change.
                val param = reqParam
                param.education = modifyParam.education
                param.experience = modifyParam.experience
                param.wage = modifyParam.wage
                param.nature = modifyParam.nature
                param.industry = modifyParam.industry
                param.company_nature = modifyParam.company_nature
                param.company_scale = modifyParam.company_scale
                param.company_financing_stage = modifyParam.company_financing_stage
                param.update_time_range = modifyParam.update_time_range
                param.without_applied = modifyParam.without_applied

                param.om = modifyParam.om
                //更新ui
                updateFilterText(data.conditionCount)

                refreshFromTop()
            }
        }
    }

    /**
     * Current district for the picker's preselection; from the picker it holds the full bean, from
     * location lookups only its value.
     */
    private var selectedDistrict: DistrictBean? = null
    private val districtCallback = object : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult?) {
            if (result?.resultCode == Activity.RESULT_OK) {
                @Suppress("UNCHECKED_CAST")
                val data = result.data?.getSerializableExtra("district_list") as? List<DistrictBean>
                // Even with max_num 1 the result is a list, so only its first entry is used.
                if (data.isNullOrEmpty()) return
                val first = data.firstOrNull()
                selectedDistrict = first
                setCity(selectedDistrict?.label)
                reqParam.district = arrayListOf(selectedDistrict?.full_value ?: "")
                refreshFromTop()
            }
        }
    }

    private fun openDistrictPicker(view: View) {
        ActivityResultFragment.launchActivityResult(
            (context as? BaseActivity)?.supportFragmentManager,
            districtCallback,
            Intent(
                context,
                DistrictActivity::class.java
            ).apply {
                // Limits the picker to a single district, matching the single-entry district list
                // in reqParam.
                putExtra("max_num", 1)
                // With no selection the picker receives one empty string rather than an empty
                // list.
                val valueList = arrayListOf(selectedDistrict?.value ?: "")
                putStringArrayListExtra("selected", valueList)
            })
    }

    /**
     * Created in initLocation before location starts; stays null for intentions that skip
     * location.
     */
    private var mapUtil: GaodeMapUtil? = null

    private fun releaseMap() {
        mapUtil?.removeLocationChangedListener(locationListener)
        mapUtil?.destroy()
    }

    /**
     * Whether the server reports rows beyond those loaded; it drives the footer's finished state.
     */
    private var hasMore = false

    /**
     * 刷新职位列表
     */
    fun refreshJobList() {
        // Page 1 is written into reqParam before the request, so a refresh after load-more starts
        // from the top again.
        pageIndex = 1
        reqParam.page = pageIndex
        val param = reqParam
        JobNetApi
            .searchJob(param)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                val ok = it.succeed(pageSelected)
                val data = it.body()?.data
                if (!ok || data == null) {
                    //加载失败展示本地数据
                    if (dataList.isNotEmpty()) {
                        binding.pullRefreshLayout.refreshComplete()
                    } else {
                        hasMore = false
                        showRefreshedJobs(null)
                    }
                    return@doOnNext
                }
                // For example page_size 20 and total 45 give hasMore true.
                hasMore = (data.page_size < data.total)
                showRefreshedJobs(data.list)
            }.subscribe()
    }

    private fun loadNextPage() {
        // The page is advanced before the request and stepped back on failure, so the next
        // load-more retries the same page.
        pageIndex++
        reqParam.page = pageIndex
        JobNetApi
            .searchJob(reqParam)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                val ok = it.succeed()
                val data = it.body()?.data
                if (!ok || data == null) {
                    if (pageIndex > 1) {
                        pageIndex--
                    }
                    binding.pullRefreshLayout.loadMoreComplete()
                    return@doOnNext
                }
                // Continuing the example, page 2 gives 40 < 45, so hasMore stays true; page 3
                // gives 60 < 45, so it turns false.
                hasMore = (data.page_size * pageIndex < data.total)
                showLoadMoreJobs(data.list)
            }.subscribe()
    }

    private var headerView: ClassicsHeader? = null
    private var footerView: ClassicsFooterView? = null

    private fun showRefreshedJobs(list: List<JobDetail>?) {
        // dataList is cleared and refilled, then handed back to the adapter, which was built on
        // the same list.
        binding.pullRefreshLayout.refreshComplete()
        dataList.clear()
        if (list.isNullOrEmpty()) {
            adapter.setEmptyView(emptyView)
        } else {
            adapter.removeEmptyView()
            dataList.addAll(list)
        }
        adapter.setList(dataList)
        // A first non-empty load is one of the points where the long-press guide can appear.
        showJobCardGuide()
        if (hasMore) {
            // holdReset leaves load-more open; loadFinish(true) marks the end of the list.
            footerView?.holdReset()
        } else {
            footerView?.loadFinish(true)
        }
    }

    private fun showLoadMoreJobs(list: List<JobDetail>?) {
        // An empty page is treated as the end of the list even if hasMore was true.
        if (list.isNullOrEmpty()) {
            footerView?.loadFinish(true)
            binding.pullRefreshLayout.loadMoreComplete()
        } else {
            if (!hasMore) {
                footerView?.loadFinish(true)
            }
            adapter.addData(list)
            // On this path loadMoreComplete is not called; the footer's back animation ends the
            // load.
            footerView?.startBackAnimation()
        }
    }

    private fun startLocation(delay: Long) {
        // The listener is attached before the start is posted. Without a BaseActivity or its
        // lazyHandler the start never runs.
        mapUtil?.addLocationChangedListener(locationListener)
        (context as? BaseActivity)?.lazyHandler?.postDelayed({
            mapUtil?.start()
        }, delay)
    }

    /**
     * Each outcome calls releaseMap, so every started location request delivers at most one
     * result.
     */
    private val locationListener = object : GaodeMapUtil.OnAMapLocationListener {
        override fun onFail(aMapLocation: AMapLocation?) {
            releaseMap()
        }

        override fun onSuccess(aMapLocation: AMapLocation?) {
            // preHasLocPermission is read once, so it is still false when permission was granted
            // through this view's request; only then does a located city replace the district.
            val noRequestLocPermission = !preHasLocPermission
            if (noRequestLocPermission) {
                DistrictDao.getInstance().getNearestCity(
                    aMapLocation?.latitude ?: 0.0, (aMapLocation?.longitude ?: 0.0),
                    3, object : GPCallbackData {
                        // A failed lookup leaves the district and list as they are.
                        override fun onError(errorCode: Int, errorMessage: String?) {
                        }

                        override fun onSuccess(model: Any?) {
                            if (model is DistrictBean) {
                                reqParam.district = arrayListOf(model.full_value ?: "")
                                selectedDistrict = DistrictBean().apply {
                                    value = model.value
                                }
                                model.label?.let { it1 -> setCity(it1) }
                            }
                            refreshFromTop()
                        }
                    })
            }
            releaseMap()
        }
    }

    /**
     * Shared backing list of the adapter; refreshes rebuild it in place.
     */
    private val dataList = arrayListOf<JobDetail>()

    internal val adapter: JobTabView.mAdapter = mAdapter(dataList)

    /**
     * Page number last sent to the server, starting at 1.
     */
    private var pageIndex = 1

    private fun updateFilterText(conditionCount: Int) {
        //更新ui
        binding.tvFilter.text = if (conditionCount > 0) "筛选·$conditionCount" else "筛选"
        // A positive count shows it in the label, e.g. 3 gives the label ending "·3", with red
        // text and arrow; zero restores the gray style.
        if (conditionCount > 0) {
            binding.tvFilter.setTextColor(Color.parseColor("#BA0E14"))
            val drawable =
                ResourcesCompat.getDrawable(
                    GlobalContext.getResources(),
                    R.drawable.arrow_down_solid_red,
                    null
                )?.apply {
                    // setCompoundDrawables draws with the bounds already set on the drawable, so
                    // each arrow is sized here to 10 by 5 dp.
                    setBounds(0, 0, DisplayUtil.dip2px(10f), DisplayUtil.dip2px(5f))
                }
            binding.tvFilter.setCompoundDrawables(null, null, drawable, null)

        } else {
            binding.tvFilter.setTextColor(Color.parseColor("#333333"))
            val drawable =
                ResourcesCompat.getDrawable(
                    GlobalContext.getResources(),
                    R.drawable.arrow_down_solid_gray,
                    null
                )?.apply {
                    setBounds(0, 0, DisplayUtil.dip2px(10f), DisplayUtil.dip2px(5f))
                }
            binding.tvFilter.setCompoundDrawables(null, null, drawable, null)
        }
    }

    /**
     * The activity's content frame, found once; null when the context is not an Activity, and then
     * the overlay and guide are not added.
     */
    private val activityContentLazy = lazy {
        val activity = context as? Activity
        ((activity?.window?.decorView as? ViewGroup)
            ?.findViewById<View>(Window.ID_ANDROID_CONTENT) as? ViewGroup)
    }
    private val activityContentView: ViewGroup? by activityContentLazy

    /**
     * The select-mode overlay is built on first use and sized to fill its parent.
     */
    private val jobCardTransposedLazy = lazy {
        JobCardTransposedView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
    private val jobCardTransposedView: JobCardTransposedView by jobCardTransposedLazy

    internal fun exitSelectMode() {
        // Returns early when not selecting, so repeated back presses are harmless.
        if (!adapter.selectMode) return
        jobCardTransposedView.hide()
        adapter.selectMode = false
        adapter.selectList.clear()
        // Every row is redrawn so convert hides the select icons.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        binding.pullRefreshLayout.setRefreshEnable(true)
        // Refresh and the header come back only on exit, since entering select mode removed them.
        binding.pullRefreshLayout.setHeaderView(headerView)
        setViewsEnabled(true, binding.tvPos, binding.tvFilter)
        longPressMode?.call(false)
    }

    private fun enterSelectMode() {
        // A long press while already selecting does nothing further.
        if (adapter.selectMode) return
        adapter.selectMode = true
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        // Overlay goes into the activity content frame so it covers the whole screen, not only
        // this tab.
        activityContentView?.addView(jobCardTransposedView)
        binding.pullRefreshLayout.setRefreshEnable(false)
        binding.pullRefreshLayout.setHeaderView(null)
        setViewsEnabled(false, binding.tvPos, binding.tvFilter)
        longPressMode?.call(true)
        // The count starts at 0 on each entry; item taps update it from selectList.
        jobCardTransposedView.setSendCount(0)
    }

    private val preHasLocPermissionLazy = lazy {
        // Evaluated on first read and then fixed for the life of this view.
        XXPermissions.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private val preHasLocPermission: Boolean by preHasLocPermissionLazy

    /**
     * Phone state is requested with the two location permissions in one prompt.
     */
    internal val permissions = arrayListOf(
        "android.permission.READ_PHONE_STATE",
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_FINE_LOCATION"
    )

    private fun requestLocationPermission() {
        XXPermissions.with(context)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // When the denial is permanent, the dialog asks the user to enable the
                    // permissions in settings.
                    if (never) {
                        AppNotification.showPermissionDialog(
                            context as? Activity,
                            "示例应用发现您关闭了位置/手机信息权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-示例应用-开启"
                        )
                    } else {
                        // For a non-permanent denial the dialog only appears when phone state is
                        // among the denied permissions.
                        if (permissions.contains("android.permission.READ_PHONE_STATE")) {
                            AppNotification.showPermissionDialog(
                                context as? Activity,
                                "示例应用发现您关闭了位置/手机信息权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-示例应用-开启"
                            )
                        }
                    }
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // Coarse location alone is enough to start locating; the 300 ms delay goes
                    // through startLocation.
                    if (permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        startLocation(300L)
                    }
                }
            })
    }

    private fun showJobCardGuide() {
        // The guide needs rows to point at, must not have been shown before and needs the tab to
        // be visible.
        if (dataList.isEmpty()) return
        if (longPressStore.get()) return
        if (!pageSelected) return
        // The flag is stored before adding the view, so the guide appears once even if it is later
        // dismissed some other way.
        longPressStore.set(true)
        activityContentView?.let {
            JobCardGuideView(context).apply {
                // Intentions with ids -100 or -200 get the fitTop variant of the guide.
                fitTop(jobIntention?.id == -100 || jobIntention?.id == -200)
            }.also { v -> it.addView(v) }
        }
    }

    private fun setViewsEnabled(enable: Boolean, vararg views: View?) {
        // Disabled views are dimmed to half opacity as well as made unclickable.
        val alpha = if (enable) 1.0f else 0.5f
        views.forEach {
            it?.isEnabled = enable
            it?.alpha = alpha
        }
    }

    /**
     * 初始化执行
     */
    private fun initViews() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.adapter = this@JobTabView.adapter
        }
        adapter.run {
            // The company area is registered for both tap and long press, so a long press there
            // also enters select mode.
            addChildClickViewIds(R.id.companyClick)
            addChildLongClickViewIds(R.id.companyClick)
            setOnItemClickListener { adapter, _, i ->
                if (this.selectMode) {
                    this.changeSelect(i)
                    jobCardTransposedView.setSendCount(this.selectList.size)
                } else {
                    val itemJobId = this.getItemOrNull(i)?.job_id
                    // Tracking data carries the whole current reqParam as the search condition
                    // along with its keyword.
                    val trackingData = ApplyTrackData().apply {
                        this.event = "apply_job_list"
                        this.content = SearchJobParams().apply {
                            this.keyword = this@JobTabView.reqParam.keyword
                            this.condition = this@JobTabView.reqParam
                        }
                    }
                    this@JobTabView.context.startActivity(
                        Intent(
                            this@JobTabView.context,
                            JobDetailActivity::class.java
                        ).apply {
                            putExtra("job_id", itemJobId)
                            putExtra("page_from", "job_list")
                            putExtra("tracking", trackingData)
                        })
                    GPLogger.jobCardClickLog(this.getItemOrNull(i), i, "jobTab")
                }
            }
            setOnItemChildClickListener { adapter, view, i ->
                if (this.selectMode) {
                    this.changeSelect(i)
                    jobCardTransposedView.setSendCount(this.selectList.size)
                } else {
                    when (view.id) {
                        R.id.companyClick -> {
                            //公司详情
                            val company_info = this.getItemOrNull(i)?.company_info
                            // The company page opens only when company_info is present, although
                            // the link comes from company_url.
                            if (company_info != null) {
                                SchemeUtils.openPage(
                                    this.getItemOrNull(i)?.company_url,
                                    this@JobTabView.context
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
            setOnItemLongClickListener { adapter, view, i ->
                enterSelectMode()
                true
            }
            setOnItemChildLongClickListener { adapter, view, i ->
                enterSelectMode()
                true
            }
        }
        binding.pullRefreshLayout.run {
            setLoadMoreEnable(true)
            setRefreshEnable(true)
            setTargetView(binding.recyclerView)
            //自定义header
            this@JobTabView.headerView = ClassicsHeader(context, false)
            setHeaderView(this@JobTabView.headerView)
            this@JobTabView.footerView = ClassicsFooterView(this.context, this)
            // The footer starts invisible and marked finished, then fades in after 200 ms, so no
            // load-more hint shows before the first load.
            this@JobTabView.footerView?.alpha = 0f
            setFooterView(this@JobTabView.footerView)
            setRefreshTriggerDistance(DisplayUtil.dip2px(80f))
            setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
                override fun onRefresh() {
                    // Both the manual pull and autoRefresh from refreshFromTop end here.
                    refreshJobList()
                }

                override fun onLoading() {
                    loadNextPage()
                }
            })
        }
        footerView?.loadFinish(true)
        binding.pullRefreshLayout.postDelayed({
            footerView?.alpha = 1.0f
        }, 200)
    }

    private fun init() {
        initViews()

        // The click listeners are set after initViews, so both pickers open against a configured
        // list.
        binding.tvFilter.setOnClickListener {
            openConditionFilter(it)
        }
        binding.tvPos.setOnClickListener {
            openDistrictPicker(it)
        }
    }

    private fun refreshFromTop() {
        if (adapter.itemCount > 0) {
            // Scroll comes first so the refresh header is visible when autoRefresh starts the
            // reload.
            binding.recyclerView.scrollToPosition(0)
        }
        binding.pullRefreshLayout.autoRefresh()
    }

    private fun initLocation() {
        // Only intentions with ids -100 or -200 start location work.
        val locationOk = jobIntention?.id == -100 || jobIntention?.id == -200
        if (!locationOk) return
        if (preHasLocPermission) {
            // With permission already held, locating starts at once, but its result does not
            // change the district (see locationListener).
            mapUtil = GaodeMapUtil()
            startLocation(0)
        } else {
            val hasShowLocPermission =
                PreferenceStore.ofBoolean("has_show_location_permission", false)
            // The permission prompt is shown only once across launches, tracked by a stored flag;
            // mapUtil is created first so onGranted can start it.
            if (hasShowLocPermission.get() == false) {
                mapUtil = GaodeMapUtil()
                requestLocationPermission()
                hasShowLocPermission.set(true)
            }
        }
    }

    /**
     * Binds jobs into cards and holds multi-select state; selectMode and selectList are read and
     * cleared by the enclosing view.
     */
    inner class mAdapter(list: MutableList<JobDetail>?) :
        BaseQuickAdapter<JobDetail, JobCardHolder>(R.layout.job_tab_item_view, list) {

        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): JobCardHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.job_tab_item_view, parent, false)
            return JobCardHolder(itemView)
        }

        var selectMode = false
        val selectList = arrayListOf<JobDetail>()
        fun changeSelect(position: Int) {
            // Membership uses JobDetail equality, so selectList.contains and remove match by
            // equals.
            getItem(position).let {
                if (selectList.contains(it)) {
                    selectList.remove(it)
                } else {
                    // Selection is capped at 5 jobs, and further taps on unselected rows are
                    // ignored. selectList alone holds the selection.
                    if (selectList.size >= 5) {
                        return
                    }
                    selectList.add(it)
                }
            }
            // Only the tapped row is rebound, refreshing its select icon.
            notifyItemChanged(position)
        }

        override fun convert(holder: JobCardHolder, item: JobDetail) {
            // The holder binds the card; the select icon is visible in select mode and reflects
            // membership in selectList.
            holder.setData(item)
            holder.setVisible(R.id.imgSelect, selectMode)
            holder.setImageResource(
                R.id.imgSelect,
                if (selectList.contains(item)) R.drawable.job_svg_ic_item_select_ok
                else R.drawable.job_svg_ic_item_select_not
            )
        }
    }
}
