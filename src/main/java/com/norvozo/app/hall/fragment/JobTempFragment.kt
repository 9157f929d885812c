/*
 * Shows job search results in a pull-to-refresh RecyclerView, filtered by keyword, one district,
 * education, experience, salary and a set of extra conditions. Every filter handler writes into
 * the shared reqParam and then calls search(), which only starts the refresh animation. The
 * refresh listener then reads the keyword and calls reqFirstPage, while pulling up calls reqMore
 * to append the next page. Dictionary data for the three drop-down panels is loaded when the
 * fragment becomes visible, and a one-shot location lookup fills the city label, requesting
 * permissions first if needed.
 */
package com.norvozo.app.hall.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.norvozo.app.R
import com.norvozo.app.base.BaseActivity
import com.tool.common.base.BaseFragment
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.map.GaodeMapUtil
import com.tool.common.map.MapDataManager
import com.norvozo.app.permissions.PermissionCallback
import com.norvozo.util_base_module.permissions.PermissionHelper
import com.norvozo.ui_base_module.view.EmptyView
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsFooterView
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.norvozo.app.base.web.HomeEventPlanActivity
import com.tool.common.dict.entity.DictList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictManager
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.entity.ConditionFilterData
import com.tool.common.entity.JobDetail
import com.norvozo.app.hall.job.JobDetailActivity
import com.tool.common.entity.JobSearchParam
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.app.hall.job.search.JobSearchAdapter
import com.norvozo.app.hall.job.search.MoreConditionActivity
import com.norvozo.app.hall.job.search.SearchRecordManager
import com.norvozo.app.hall.job.search.view.EduExpSelectView
import com.norvozo.app.hall.job.search.view.JobSearchDropDownMenu
import com.norvozo.module_job.widget.SalarySelectView
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.JointUtil
import com.tool.common.ui.statusbar.StatusBarUtils
import com.tool.common.util.SimpleTextWatcher
import com.tool.common.util.optional.Action1
import com.yan.pullrefreshlayout.PullRefreshLayout

class JobTempFragment : BaseFragment() {
    /**
     * Each of these getters calls findViewById through requireView on every access, so they only
     * work while the view exists and throw between onDestroyView and the next onCreateView.
     */
    private val titleBg: View get() = requireView().findViewById(R.id.titleBg)
    private val posContainer: LinearLayout get() = requireView().findViewById(R.id.posContainer)
    private val tvPosition: TextView get() = requireView().findViewById(R.id.tvPosition)
    private val editSearch: EditText get() = requireView().findViewById(R.id.editSearch)
    private val ivClear: View get() = requireView().findViewById(R.id.ivClear)
    private val dropdownMenu: JobSearchDropDownMenu get() = requireView().findViewById(R.id.dropdownMenu)
    private val pullRefreshLayout: PullRefreshLayout get() = requireView().findViewById(R.id.pullRefreshLayout)
    private val recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)

    /**
     * Stays null until the dictionary callback delivers a non-null list, so onVisible retries the
     * request each time the fragment becomes visible until it succeeds.
     */
    private var jobRelatedDictList: DictList? = null

    private var mFooterView: ClassicsFooterView? = null
    /**
     * Each holds the dispose call for the latest first-page or load-more subscription only; a
     * newer request overwrites the older handle without disposing it.
     */
    private var firstPageCancel: (() -> Unit)? = null
    private var moreCancel: (() -> Unit)? = null
    override fun onVisible(visible: Boolean) {
        if (visible && jobRelatedDictList == null) {
            reqDictData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent and attachToRoot false, so the root's layout_* attributes
        // are not resolved against container.
        return LayoutInflater.from(activity).inflate(R.layout.fragment_job_temp, null, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing in-flight requests here keeps their callbacks from reaching pullRefreshLayout
        // or other view getters after requireView starts throwing.
        firstPageCancel?.invoke()
        moreCancel?.invoke()
        releaseLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // the view is already gone at this point
        view?.findViewById<EditText>(R.id.editSearch)?.removeTextChangedListener(mWatcher)
        releaseLocation()
    }

    private var position: DistrictBean? = null

    /**
     * Registered during construction, as the result API requires registration before the fragment
     * is started. Only the first picked district is used, matching the max_num of 1 sent by the
     * picker launch.
     */
    private val districtLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result == null || result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }

            val list =
                result.data?.getSerializableExtra("district_list")
                        as? List<DistrictBean>
                    ?: return@registerForActivityResult

            if (list.isEmpty()) {
                return@registerForActivityResult
            }

            position = list.firstOrNull()
            tvPosition.text =
                JointUtil.textMaxLength(position?.label, 3, "...")
            // The district filter becomes a one-element list; a null full_value is sent as an
            // empty string.
            reqParam.district = arrayListOf(position?.full_value ?: "")
            search()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar fit is only applied on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.fitStatusBar(titleBg)
        }
        editSearch.setPadding(0, 0, 0, 0)
        initView()
        initFreshLayout()
        // initFreshLayout must run before search(), because search only triggers autoRefresh and
        // the request is sent by the refresh listener registered there.
        search()
        initLocationService()
    }

    /**
     * Shows the clear button only while the search box has text.
     */
    private val mWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            ivClear.visibility =
                if (editable.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The adapter is built on mList; showFirstPage clears and refills this same list before
     * handing it to setList.
     */
    private val mList = arrayListOf<JobDetail>()
    private val mAdapter = JobSearchAdapter(mList)

    private val emptyView by lazy { EmptyView(requireContext()) }
    private var keyword = ""
    /**
     * Number of the last page requested; reqMore increments it before sending and rolls it back on
     * failure.
     */
    private var page = 1
    private var hasMore = false
    /**
     * Single request object shared by the keyword, district, drop-down and more-condition filters;
     * each handler overwrites only its own fields.
     */
    private val reqParam = JobSearchParam().apply {
        page_size = 20
    }

    private fun initFreshLayout() {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(
                this@JobTempFragment.context, LinearLayoutManager.VERTICAL, false
            )
            adapter = mAdapter
        }
        mAdapter.addChildClickViewIds(R.id.companyClick)
        // Opens the job detail with the tapped item's job_id, which is null if the position has no
        // item.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItemOrNull(position)
            val id = item?.job_id
            val intent = Intent(this.activity, JobDetailActivity::class.java)
            intent.putExtra("job_id", id)
            startActivity(intent)
        }
        // Only the companyClick child is registered above, so this branch opens the item's
        // company_url in the web page activity.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.companyClick -> {
                    val item = mAdapter.getItemOrNull(position)
                    HomeEventPlanActivity.newInstanceUrl(
                        activity, item?.company_url
                    )
                }

            }
        }
        pullRefreshLayout.apply {
            this.setLoadMoreEnable(true)
            this.setRefreshEnable(true)
            this.setTargetView(recyclerView)
            this.setHeaderView(
                ClassicsHeader(
                    this.context, false
                )
            )

            mFooterView =
                ClassicsFooterView(
                    this.context, this
                )
            this.setFooterView(mFooterView)
            this.setRefreshTriggerDistance(DisplayUtil.dip2px(80f))
            this.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
                // Pull-up loading appends the next page through reqMore.
                override fun onLoading() {
                    reqMore()
                }

                override fun onRefresh() {
                    // The keyword is read only when a refresh fires, so typing alone does not
                    // change the query until a refresh starts.
                    keyword = editSearch.text?.toString()?.trim() ?: ""
                    SearchRecordManager.ins.record(1, keyword)
                    reqFirstPage()
                }
            })
        }
    }

    private fun initView() {
        // Closes any open drop-down first, then opens the district picker limited to one choice.
        posContainer.setOnClickListener {
            dropdownMenu.closeMenu()
            val intent = Intent(activity, DistrictActivity::class.java)
            intent.putExtra("max_num", 1)
            districtLauncher.launch(intent)
        }
        editSearch.setOnClickListener {
            dropdownMenu.closeMenu()
        }
        // Only the IME search action is consumed; other actions return false so the default
        // handling still applies.
        editSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                com.xuexiang.xui.utils.KeyboardUtils.forceCloseKeyboard(editSearch)
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
        editSearch.addTextChangedListener(mWatcher)
        ivClear.setOnClickListener {
            editSearch.setText("")
        }

        dropdownMenu.apply {
            // The order of this list gives the panel indices used by updateSelectCount: 0
            // education, 1 experience, 2 salary; index 3 is the more-conditions entry.
            setDropDownMenu(
                arrayListOf<FrameLayout>(eduView, expView, salaryView)
            )
            moreClickAction = Action0 {
                dropdownMenu.closeMenu()
                val intent = Intent(activity, MoreConditionActivity::class.java)
                // The previously returned conditions are passed back so the conditions screen can
                // preselect them.
                intent.putExtra("condition_pre_select", preMoreConditions)
                moreConditionLauncher.launch(intent)
            }
            closeAction = Action1 {
                when (it) {
                    2 -> {
                        com.xuexiang.xui.utils.KeyboardUtils.forceCloseKeyboard(editSearch)
                    }
                }
            }
        }
    }

    /**
     * Last conditions returned by MoreConditionActivity, kept only to preselect them on the next
     * launch.
     */
    private var preMoreConditions: ConditionFilterData? = null
    private val moreConditionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result == null || result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }

            val data =
                result.data?.getSerializableExtra("more_condition_data")
                        as? ConditionFilterData
                    ?: return@registerForActivityResult
            preMoreConditions = data
            // Only these seven fields are copied from the transformed conditions, so keyword,
            // district, education, experience and wage in reqParam stay as they were.
            val param = data.transform()
            with(reqParam) {
                nature = param.nature
                industry = param.industry
                company_nature = param.company_nature
                company_scale = param.company_scale
                company_financing_stage = param.company_financing_stage
                update_time_range = param.update_time_range
                without_applied = param.without_applied
            }
            dropdownMenu.apply {
                updateSelectCount(3, data.getConditionCount())
                updateMenuText(3)
            }
            search()
        }

    private fun reqDictData() {
        DictManager.instance.getConditionDict {
            jobRelatedDictList = it
            it?.let {
                eduView.setData(it.job_education)
                expView.setData(it.job_experience)
                salaryView.setData(it.wage)
            }
        }
    }

    /**
     * Starts from page 1 with the current keyword. hasMore compares the response's page_size with
     * total, e.g. 20 < 45 is true, while 20 < 20 is false and marks the footer finished.
     */
    private fun reqFirstPage() {
        page = 1
        reqParam.page = page
        reqParam.keyword = keyword
        transformerThread(JobNetApi.searchJob(reqParam))
            .onErrorReturn {
                eResponse(it)
            }.doOnNext {
                val success =
                    succeed(it, false)
                if (success && it.body()?.data != null) {
                    val data = it.body()?.data
                    hasMore = data!!.page_size < data.total
                    showFirstPage(data.list)
                } else if (mList.isNotEmpty()) {
                    pullRefreshLayout.refreshComplete()
                } else {
                    hasMore = false
                    showFirstPage(null)
                }
            }.subscribe().let { d -> firstPageCancel = { d.dispose() } }
    }

    private fun reqMore() {
        // The page is incremented before the request so reqParam carries the next page number.
        reqParam.page = ++page
        transformerThread(JobNetApi.searchJob(reqParam))
            .onErrorReturn {
                eResponse(it)
            }.doOnNext {
                val success =
                    succeed(it, false)
                if (success && it.body()?.data != null) {
                    val data = it.body()?.data
                    // hasMore uses the cumulative count, e.g. with page_size 20 and total 45: page
                    // 2 gives 40 < 45, more; page 3 gives 60 < 45, none.
                    hasMore = data!!.page_size * page < data.total
                    showMore(data.list)
                } else {
                    // Rolling the page back on failure makes the next pull-up request the same
                    // page again.
                    if (page > 1) {
                        --page
                    }
                    pullRefreshLayout.loadMoreComplete()
                }
            }.subscribe().let { d -> moreCancel = { d.dispose() } }
    }

    private fun search() {
        // Used by every filter change; the first-page request runs from the refresh listener once
        // the animation starts.
        pullRefreshLayout.autoRefresh()
    }

    private fun setCity(city: String?) {
        // An empty or null city shows the placeholder text instead; other names are cut to three
        // characters plus the ellipsis.
        if (city.isNullOrEmpty()) {
            tvPosition.text = "定位中"
        } else {
            tvPosition.text =
                JointUtil.textMaxLength(city, 3, "...")
        }

    }

    private fun showFirstPage(list: List<JobDetail>?) {
        // Ends the refresh animation before replacing the rows, whether or not the response held
        // any.
        pullRefreshLayout.refreshComplete()
        mList.clear()
        if (list.isNullOrEmpty()) {
            mAdapter.setEmptyView(emptyView)
        } else {
            mAdapter.removeEmptyView()
            mList.addAll(list)
        }
        mAdapter.setList(mList)
        // The footer is reset for more loading only when reqFirstPage computed hasMore; otherwise
        // it shows finished.
        if (hasMore) {
            mFooterView?.holdReset()
        } else {
            mFooterView?.loadFinish(true)
        }
    }

    private fun showMore(list: List<JobDetail>?) {
        // An empty page ends paging by marking the footer as having no more.
        if (list.isNullOrEmpty()) {
            mFooterView?.loadFinish(true)
            pullRefreshLayout.loadMoreComplete()
        } else {
            // A last non-empty page is still appended after the footer is marked finished.
            if (!hasMore) {
                mFooterView?.loadFinish(true)
            }
            mAdapter.addData(list)
            mFooterView?.startBackAnimation()
        }
    }


    /**
     * Created lazily on first use, which is either setDropDownMenu in initView or the dictionary
     * callback, each wired to its own selection action.
     */
    private val eduView by lazy {
        EduExpSelectView(requireContext()).also {
            it.action = eduSelAction
        }
    }
    private val expView by lazy {
        EduExpSelectView(requireContext()).also {
            it.action = expSelAction
        }
    }
    private val salaryView by lazy {
        SalarySelectView(requireContext()).also {
            it.action = salSelAction
        }
    }
    private var education = listOf<String>()
    private val eduSelAction by lazy {
        Action1<List<DictModel>> { list ->
            education = list.filter { !it.value.isNullOrEmpty() }.map { it.value!! }
            dropdownMenu.updateSelectCount(0, education.size)
            dropdownMenu.closeMenu()
            // An empty selection is sent as null instead of an empty list.
            reqParam.education = education.ifEmpty { null }
            search()
        }
    }
    private var exp = listOf<String>()
    private val expSelAction by lazy {
        Action1<List<DictModel>> { list ->
            exp = list.filter { !it.value.isNullOrEmpty() }.map { it.value!! }
            dropdownMenu.updateSelectCount(1, exp.size)
            dropdownMenu.closeMenu()
            reqParam.experience = exp.ifEmpty { null }
            search()
        }
    }
    private var sal: DictModel? = null
    private val salSelAction by lazy {
        Action1<DictModel> { model ->
            // id -1 stands for "no salary limit"
            sal = if (model == null || model.id == -1) {
                null
            } else {
                model
            }
            // Salary is single choice, so the menu count is either 0 or 1.
            dropdownMenu.updateSelectCount(2, if (sal == null) 0 else 1)
            dropdownMenu.closeMenu()
            reqParam.wage = sal?.value
            search()
        }
    }

    private val gaodeMapUtil by lazy {
        GaodeMapUtil()
    }

    private fun initLocationService() {
        // The cached position's city is shown first, or the placeholder if none, until a fresh fix
        // arrives.
        val positionData = MapDataManager.getIns().pos
        setCity(positionData?.city)
        // Location starts at once only if all three permissions are granted; otherwise the request
        // flow decides.
        if (PermissionHelper.isGranted(activity, permissions)) {
            startLocation(0)
        } else {
            checkLocationPermission()
        }
    }

    /**
     * The listener is attached before start is posted. The start runs on the hosting
     * BaseActivity's lazyHandler after delay milliseconds; without that handler, the listener is
     * attached but start is never called.
     */
    private fun startLocation(delay: Long) {
        gaodeMapUtil.addLocationChangedListener(locationListener)

        (activity as? BaseActivity)?.lazyHandler?.postDelayed({
            gaodeMapUtil.start()
        }, delay)
    }

    /**
     * Called from both onDestroyView and onDestroy, and again after each location result.
     */
    private fun releaseLocation() {
        gaodeMapUtil.removeLocationChangedListener(locationListener)
        gaodeMapUtil.stop()
    }

    /**
     * One-shot: both success and failure stop updates and detach the listener, so the city is set
     * at most once per start.
     */
    private val locationListener = object : GaodeMapUtil.OnAMapLocationListener {
        override fun onFail(location: AMapLocation?) {
            releaseLocation()
        }

        override fun onSuccess(location: AMapLocation?) {
            setCity(location?.city)
            releaseLocation()
        }
    }

    private val permissions = arrayListOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    private fun checkLocationPermission() {
        PermissionHelper.with(activity).permission(permissions)
            .request(object : PermissionCallback {
                override fun onDenied(denied: List<String>, doNotAsk: Boolean) {
                    // The settings dialog appears when the user chose not to be asked again or
                    // denied phone-state access; any other denial is silent.
                    if (doNotAsk || denied.contains(Manifest.permission.READ_PHONE_STATE)) {
                        AppNotification.showPermissionDialog(
                            activity,
                            "职达发现您关闭了位置/手机信息权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-职达-开启"
                        )
                    }
                }

                override fun onGranted(granted: List<String>, allGranted: Boolean) {
                    // Location starts when coarse location is granted, even if other permissions
                    // were denied, after a 300 ms delay.
                    if (granted.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        startLocation(300)
                    }
                }
            })
    }


}
