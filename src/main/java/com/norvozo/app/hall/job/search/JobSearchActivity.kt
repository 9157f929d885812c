/*
 * Searches job listings by keyword, district and filter choices, and shows the results in a paged
 * pull-to-refresh list with a multi-select mode for forwarding jobs to a conversation. All request
 * state lives in one shared searchParam: each filter source (intent extras, dropdown actions,
 * district and more-condition results) writes into it and then calls refreshJobList. That starts
 * the layout's auto refresh, whose onRefresh reads the keyword and calls searchJobs for page 1,
 * while onLoading calls loadMoreJobs for the next page. Responses reach the list through showJobs
 * or appendJobs, and hasMore decides the footer state. A long press enters select mode, which
 * disables pull refresh until exitSelectMode undoes it.
 */
package com.norvozo.app.hall.job.search

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bolts.Task
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.hall.job.JobDetailActivity
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.app.hall.job.search.view.EduExpSelectView
import com.norvozo.app.im.SelectConversationActivity
import com.norvozo.module_job.adapter.JobSearchAdapter
import com.norvozo.module_job.widget.JobEmptyView
import com.norvozo.module_job.widget.SalarySelectView
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseActivity
import com.tool.common.db.DistrictDao
import com.tool.common.dict.entity.DictList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.entity.ApplyTrackData
import com.tool.common.entity.ConditionFilterData
import com.tool.common.entity.JobDetail
import com.tool.common.entity.JobSearchParam
import com.tool.common.entity.SearchJobParams
import com.tool.common.entity.interfaces.GPCallbackData
import com.tool.common.map.MapDataManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.storage.cache.ACache
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsFooterView
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.tool.common.util.JointUtil
import com.tool.common.util.RichText
import com.tool.common.util.SchemeUtils
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.norvozo.util_base_module.func.Action0
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils
import com.yan.pullrefreshlayout.PullRefreshLayout

class JobSearchActivity : BaseActivity() {

    private val binding by lazy(JobSearchActivityInflater(this))

    //下拉刷新和加载更多的头部和尾部
    private var header: ClassicsHeader? = null
    /**
     * initRecyclerView creates both. enterSelectMode detaches the header and exitSelectMode
     * reattaches this same instance. showJobs and appendJobs switch the footer between further
     * loading and finished according to hasMore.
     */
    private var footer: ClassicsFooterView? = null

    //地区
    private var posDistrict: DistrictBean? = null

    /**
     * Trimmed search box text, captured only in onRefresh. Typing alone sends nothing until the
     * next refresh, and loadMoreJobs reuses the keyword already placed in searchParam.
     */
    private var keyword = ""
    /**
     * 1-based page index: searchJobs resets it to 1, and loadMoreJobs increments it before the
     * request and steps it back if the request fails.
     */
    private var pageNo = 1
    /**
     * Whether the server reported more rows than have been loaded so far, recomputed after each
     * successful response.
     */
    private var hasMore = false
    /**
     * The single mutable request object read by both requests and by onPause logging. page_size
     * stays 20, which the hasMore arithmetic depends on.
     */
    private var searchParam = JobSearchParam().apply {
        page_size = 20
        caller_type = "2"
    }

    /**
     * 第一个筛选条件选项：教育学历
     */
    private val eduView: EduExpSelectView by lazy {
        // Created on first access in initView, after every property initializer has run, so
        // eduSelectAction is already assigned when it is attached here; the same holds for expView
        // and salaryView.
        EduExpSelectView(this).apply { action = eduSelectAction }
    }

    /**
     * 第二个筛选条件选项：工作经验
     */
    private val expView: EduExpSelectView by lazy {
        EduExpSelectView(this).apply { action = expSelectAction }
    }

    /**
     * 第三个筛选条件选项：薪资
     */
    private val salaryView: SalarySelectView by lazy {
        SalarySelectView(this).apply { action = salarySelectAction }
    }

    /**
     * These hold only non-empty option values picked in the dropdowns, and wageSelection is null
     * when no wage limit is chosen.
     */
    private var selectedEducation = listOf<String>()
    private var selectedExperience = listOf<String>()
    private var wageSelection: DictModel? = null

    /**
     * 更多筛选条件
     */
    private var conditionFilter: ConditionFilterData? = null


    /**
     * Wraps the jobs list declared further down; the lazy delegate defers construction until after
     * that list is initialized.
     */
    private val adapter: JobSearchAdapter by lazy {
        JobSearchAdapter(jobs)
    }

    //数据为空View
    private val emptyView by lazy {
        // Shown by showJobs whenever a first-page search yields no rows, either an empty result or
        // a failure with nothing already displayed.
        JobEmptyView(this)
    }

    /**
     * Posted from exitSelectMode after the header is reattached: refits the footer's vertical
     * offset and scrolls the list by one pixel.
     */
    private fun nudgeRecyclerView() {
        footer?.fitTranslationY()
        binding.recyclerView.scrollBy(0, -1)
    }

    /**
     * Guarded so repeated long presses do nothing. It rebinds every row so the selection state
     * shows, disables pull refresh and removes the header so a pull cannot start a search while
     * rows are being picked, dims the filter bars, and resets the send label to zero selected.
     */
    private fun enterSelectMode() {
        if (adapter.selectMode) {
            return
        }

        adapter.selectMode = true
        binding.bottomContainer.visibility = View.VISIBLE
        binding.coverView.visibility = View.VISIBLE

        adapter.notifyItemRangeChanged(0, adapter.itemCount)

        binding.pullRefreshLayout.setRefreshEnable(false)
        binding.pullRefreshLayout.setHeaderView(null)
        binding.topContainer.alpha = .5f
        binding.dropdownMenu.mTabMenuView.alpha = .5f

        updateSendButton(0)
    }

    /**
     * Filled from intent extras, then used twice: to seed searchParam in parseIntentExtras and to
     * preselect matching dictionary models in applyDictData.
     */
    private var jobNatureList: ArrayList<String>? = null
    private var highEnd: String? = null

    /**
     * 来自其他页面传入的岗位性质和高端岗位筛选条件
     */
    private fun parseIntentExtras() {
        // Only the first entry of the HIGH_END list is used. The tab count adds one for it to the
        // nature count, e.g. two natures plus a high-end tag shows 3 on tab index 3. With no
        // extras, the menu and searchParam are left untouched.
        jobNatureList = intent?.getStringArrayListExtra(JOB_NATURE)
        highEnd = intent?.getStringArrayListExtra(HIGH_END)?.getOrNull(0)
        var totalLength = (jobNatureList?.size ?: 0) + if (highEnd != null) 1 else 0
        if (totalLength == 0) {
            return
        }
        binding.dropdownMenu.updateSelectCount(3, totalLength)
        binding.dropdownMenu.updateMenuText(3)
        jobNatureList?.let { searchParam.nature = it }
        highEnd?.let { searchParam.om = arrayListOf(it) }
    }

    /**
     * Reset on each onResume and passed to the search log in onPause; the initial value covers the
     * span before the first resume.
     */
    private var lastResumeTime = System.currentTimeMillis()

    /**
     * Order matters: initView attaches the text watcher before setText so the clear icon reflects
     * the initial keyword, and parseIntentExtras runs before restoreDistrict, which issues the
     * first search on every path. The extra read here is the KEY_WORD key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.editSearch.setPadding(0, 0, 0, 0)
        initView()
        initRecyclerView()
        binding.editSearch.setText(intent?.getStringExtra("key_word"))
        parseIntentExtras()
        restoreDistrict()
        loadJobSearchDicts()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the watcher registered in initView.
        binding.editSearch.removeTextChangedListener(textWatcher)
    }

    /**
     * Back closes an open dropdown first, then leaves select mode, and only finishes the screen
     * when neither applies.
     */
    override fun onBackPressed() {
        if (binding.dropdownMenu.isShowing) {
            binding.dropdownMenu.closeMenu()
            return
        }

        if (adapter.selectMode) {
            exitSelectMode()
            return
        }
        super.onBackPressed()

    }

    override fun onPause() {
        super.onPause()
        // Logs the search made with the current searchParam together with the time this screen was
        // resumed.
        GPLogger.jobSearchResultLog(lastResumeTime, searchParam)
    }

    override fun onResume() {
        super.onResume()
        lastResumeTime = System.currentTimeMillis()
    }

    /**
     * ------------------------------------------------------------
     * Region: Activity result handlers
     * ------------------------------------------------------------
     */

    /**
     * 地理位置
     */
    private val districtLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Registered in a property initializer, so registration happens during construction,
            // before the activity starts, as registerForActivityResult requires.
            onDistrictResult(it)
        }

    /**
     * Ignores cancelled or empty results and keeps only the first district, matching the max_num
     * of 1 sent in onPositionClick. A missing full_value is sent as an empty string. The cache
     * write runs on a background executor after the refresh has been requested.
     */
    private fun onDistrictResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data?.getSerializableExtra("district_list") as? List<DistrictBean>
        if (data.isNullOrEmpty()) {
            return
        }
        posDistrict = data.firstOrNull()
        binding.tvPosition.text = JointUtil.textMaxLength(posDistrict?.label, 3, "...")

        searchParam.district = arrayListOf(posDistrict?.full_value ?: "")
        refreshJobList()
        Task.BACKGROUND_EXECUTOR.execute {
            cacheDistrict()
        }
    }

    /**
     * 更多筛选
     */
    private val moreConditionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onMoreConditionResult(it)
        }

    /**
     * Overwrites eight filter fields of searchParam, including nature and om that may have come
     * from intent extras. It keeps cData so the next onMoreClick reopens the screen with these
     * choices preselected, and shows its condition count on tab 3.
     */
    private fun onMoreConditionResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val cData = result.data?.getSerializableExtra("more_condition_data")
            as? ConditionFilterData ?: return

        conditionFilter = cData
        val p = cData.transform()
        searchParam.nature = p.nature
        searchParam.industry = p.industry
        searchParam.company_nature = p.company_nature
        searchParam.company_scale = p.company_scale
        searchParam.company_financing_stage = p.company_financing_stage
        searchParam.update_time_range = p.update_time_range
        searchParam.without_applied = p.without_applied
        searchParam.om = p.om

        binding.dropdownMenu.updateSelectCount(3, cData.getConditionCount())
        binding.dropdownMenu.updateMenuText(3)
        refreshJobList()

    }


    /**
     * ------------------------------------------------------------
     * Region: Job search
     * ------------------------------------------------------------
     */

    /**
     * 加载职位筛选字典数据
     */
    private fun loadJobSearchDicts() {
        // The callback fills the dropdown options and rebuilds the more-condition preselection
        // from the intent extras.
        DictDataManager.ins.getJobSearchRelated {
            applyDictData(it)
        }
    }

    /**
     * 根据字典数据设置筛选条件选项
     */
    private fun applyDictData(dict: DictList?) {
        // Gives the three dropdowns their options, then builds a fresh conditionFilter that holds
        // the dictionary models matching the intent's nature values and the last high-end tag
        // whose value equals highEnd, so MoreConditionActivity opens with them checked.
        if (dict == null) return

        eduView.setData(dict.job_education)
        expView.setData(dict.job_experience)
        salaryView.setData(dict.wage)

        var natureModel: List<DictModel>? = null
        var highEndModel: DictModel? = null
        if (!jobNatureList.isNullOrEmpty()) {
            natureModel = dict.job_nature?.filter { jobNatureList!!.contains(it.value) }
        }
        if (!highEnd.isNullOrEmpty()) {
            highEndModel = dict.job_tags_high_end?.findLast {
                highEnd == it.value
            }
        }
        conditionFilter = ConditionFilterData()
        if (!natureModel.isNullOrEmpty()) {
            conditionFilter?.jobNature = natureModel as ArrayList<DictModel>
        }
        if (highEndModel != null) {
            conditionFilter?.highEnd = highEndModel
        }
    }

    /**
     * 搜索职位信息
     */
    private fun searchJobs() {
        // Always requests page 1. hasMore compares the returned page_size with total: with 20 and
        // 45 it is true, with 20 and 20 it is false. onErrorReturn turns stream errors into a
        // response, so doOnNext handles both outcomes. On failure, rows already shown are kept and
        // only the refresh indicator stops; otherwise the empty view appears.
        pageNo = 1
        searchParam.page = pageNo
        searchParam.keyword = keyword
        JobNetApi.searchJob(searchParam)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                val success = it.succeed()
                val jobList = it.body()?.data
                if (success && jobList != null) {
                    hasMore = jobList.page_size < jobList.total
                    showJobs(jobList.list)
                } else {
                    if (jobs.isNotEmpty()) {
                        binding.pullRefreshLayout.refreshComplete()
                        return@doOnNext
                    }
                    hasMore = false
                    showJobs(null)
                }
            }.subscribe()
    }

    /**
     * 加载更多职位信息
     */
    private fun loadMoreJobs() {
        // hasMore multiplies page_size by the page just loaded: at page 2 with 20 per page and
        // total 45, 40 < 45 keeps loading, and at page 3, 60 < 45 ends it. A failed request steps
        // pageNo back, so the next pull asks for the same page.
        pageNo++
        searchParam.page = pageNo

        JobNetApi.searchJob(searchParam)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                val success = it.succeed()
                val jobList = it.body()?.data
                if (success && jobList != null) {
                    hasMore = jobList.page_size * pageNo < jobList.total
                    appendJobs(jobList.list)
                } else {
                    if (pageNo > 1) pageNo--
                    binding.pullRefreshLayout.loadMoreComplete()
                }
            }.subscribe()
    }

    /**
     * Every filter change goes through here: it scrolls to the top when rows exist so the header
     * can show, then autoRefresh fires onRefresh and thus searchJobs.
     */
    private fun refreshJobList() {
        if (adapter.itemCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
        binding.pullRefreshLayout.autoRefresh()
    }

    /**
     * ------------------------------------------------------------
     * Region: Job search end
     * ------------------------------------------------------------
     */

    private fun initView() {
        binding.posContainer.setOnClickListener { onPositionClick(it) }
        binding.cancel.setOnClickListener { onBackClick(it) }
        binding.editSearch.setOnClickListener { onSearchBoxClick(it) }
        binding.editSearch.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        binding.editSearch.addTextChangedListener(textWatcher)
        binding.ivClear.setOnClickListener { onClearClick(it) }

        // Tab order here gives the indices used by updateSelectCount: 0 education, 1 experience, 2
        // salary; index 3 is the more-conditions tab reached through moreClickAction.
        binding.dropdownMenu.setDropDownMenu(arrayListOf(eduView, expView, salaryView))
        binding.dropdownMenu.moreClickAction = Action0 { onMoreClick() }
        binding.dropdownMenu.closeAction = Action1 { onDropdownClosed(it) }

        binding.tvSend.setOnClickListener { onSendClick(it) }
        binding.tvCancel.setOnClickListener { onCancelSelectClick(it) }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // The company area is registered for both click and long click so it opens the company
        // page and can also start select mode.
        adapter.addChildClickViewIds(R.id.companyClick)
        adapter.addChildLongClickViewIds(R.id.companyClick)
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        adapter.setOnItemLongClickListener { adapter, view, position ->
            onItemLongClick(adapter, view, position)
        }
        adapter.setOnItemChildLongClickListener { adapter, view, position ->
            onItemChildLongClick(adapter, view, position)
        }

        binding.pullRefreshLayout.apply {
            setLoadMoreEnable(true)
            setRefreshEnable(true)
            setTargetView(binding.recyclerView)

            header = ClassicsHeader(context, false)
            setHeaderView(header)

            footer = ClassicsFooterView(context, this)
            setFooterView(footer)

            setRefreshTriggerDistance(DisplayUtil.dip2px(80f))
            setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
                override fun onLoading() {
                    loadMoreJobs()
                }

                override fun onRefresh() {
                    // The keyword is read from the box at refresh time and recorded even when
                    // empty, before the page-1 search runs.
                    keyword = binding.editSearch.text?.toString()?.trim() ?: ""
                    SearchRecordManager.ins.record(1, keyword)
                    searchJobs()
                }
            })
        }
    }

    /**
     * In select mode a tap only toggles the row and updates the send count. Otherwise it opens the
     * job detail, sending tracking data that carries the keyword and the whole search condition,
     * and logs the card click.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (this.adapter.selectMode) {
            this.adapter.changeSelect(position)
            updateSendButton(this.adapter.selectList.size)
            return
        }
        val jobId = this.adapter.getItemOrNull(position)?.job_id
        val applyTrackData = ApplyTrackData()
        val searchContent = SearchJobParams()
        applyTrackData.event = "apply_job_search_k"

        searchContent.keyword = searchParam.keyword
        searchContent.condition = searchParam
        applyTrackData.content = searchContent

        val intent = Intent(this, JobDetailActivity::class.java)
        intent.putExtra("job_id", jobId)
        intent.putExtra("page_from", "search")
        intent.putExtra("tracking", applyTrackData)
        startActivity(intent)

        GPLogger.jobCardClickLog(this.adapter.getItemOrNull(position), position, "jobSearch")
    }

    /**
     * Opens the company page only when the row has company_info; select mode takes precedence, as
     * in onItemClick.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (this.adapter.selectMode) {
            this.adapter.changeSelect(position)
            updateSendButton(this.adapter.selectList.size)
            return
        }
        when (view.id) {
            R.id.companyClick -> {
                if (this.adapter.getItemOrNull(position)?.company_info != null) {
                    SchemeUtils.openPage(
                        this.adapter.getItemOrNull(position)?.company_url,
                        this
                    )
                }
            }
        }
    }

    /**
     * Returns true so the press is consumed and no click follows it.
     */
    private fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        enterSelectMode()
        return true
    }

    private fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        enterSelectMode()
        return true
    }

    /**
     * Only the search action is handled; returning false for any other action lets the editor
     * apply its default behaviour.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            refreshJobList()
            KeyboardUtils.forceCloseKeyboard(binding.editSearch)
            return true
        }

        return false
    }

    private fun onClearClick(v: View) {
        // Clearing the text starts no search; the watcher hides the clear icon.
        binding.editSearch.setText("")
    }

    /**
     * conditionFilter may still be null if the dictionary callback has not run yet.
     */
    private fun onMoreClick() {
        binding.dropdownMenu.closeMenu()
        val intent = Intent(this, MoreConditionActivity::class.java)
        intent.putExtra("condition_pre_select", conditionFilter)
        moreConditionLauncher.launch(intent)
    }

    private fun onDropdownClosed(integer: Int?) {
        // Closes the keyboard only when the value passed is 2.
        if (integer == 2) {
            KeyboardUtils.forceCloseKeyboard(binding.editSearch)
        }
    }

    /**
     * The selected jobs are forwarded as a whole list; an empty selection shows a prompt instead.
     */
    private fun onSendClick(v: View) {
        val jobIds = this.adapter.selectList
        if (jobIds.isEmpty()) {
            ToastUtils.show("请选择职位")
            return
        }

        SelectConversationActivity.openPage(this, jobIds)
    }

    private fun onCancelSelectClick(v: View) {
        exitSelectMode()
    }

    /**
     * Allows a single pick, preselecting the current district value or an empty string when none
     * is set.
     */
    private fun onPositionClick(v: View) {
        binding.dropdownMenu.closeMenu()
        val intent = Intent(this, DistrictActivity::class.java)
        intent.putExtra("max_num", 1) //最多选择个数
        intent.putStringArrayListExtra("selected", arrayListOf(posDistrict?.value ?: ""))
        districtLauncher.launch(intent)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onSearchBoxClick(v: View) {
        binding.dropdownMenu.closeMenu()
    }

    /**
     * Tries the cached district first, then the nearest city to the current location, else
     * searches with no district. Each path ends in refreshJobList, possibly asynchronously, so
     * this issues the screen's first search. Only value is copied into posDistrict, leaving its
     * label and full_value null after a restore. Missing coordinates fall back to 0.0.
     */
    private fun restoreDistrict() {
        val city = ACache.get().getAsObject("job_search_pre_pos_sel_cache_key")
                as? DistrictBean
        if (city != null) {
            binding.tvPosition.text = JointUtil.textMaxLength(city.label, 3, "...")
            searchParam.district = arrayListOf(city.full_value ?: "")

            posDistrict = DistrictBean().apply {
                this.value = city.value
            }
            refreshJobList()
        } else {
            val position = MapDataManager.ins.getPos()
            if (position == null) {
                refreshJobList()
                return
            }
            DistrictDao.getInstance()
                .getNearestCity(
                    position.latitude ?: 0.0,
                    position.longitude ?: 0.0,
                    3,
                    object : GPCallbackData {
                        override fun onSuccess(model: Any?) {
                            (model as? DistrictBean)?.let {
                                searchParam.district = arrayListOf(it.full_value ?: "")
                                posDistrict = DistrictBean().apply {
                                    this.value = it.value
                                }
                                //如果定位可获得则进行城市映射
                                it.label?.let { city ->
                                    binding.tvPosition.text = JointUtil.textMaxLength(city, 3, "...")
                                }
                            }
                            refreshJobList()

                        }

                        override fun onError(errorCode: Int, errorMessage: String?) {
                            refreshJobList()
                        }
                    }
                )
        }
    }

    /**
     * Writes under the key read by restoreDistrict; called only off the main thread from
     * onDistrictResult.
     */
    private fun cacheDistrict() {
        ACache.get().put("job_search_pre_pos_sel_cache_key", posDistrict)
    }

    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // The clear icon is visible only while the box holds text.
            binding.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Backing list passed to the adapter. searchJobs checks it to decide whether a failed refresh
     * keeps the current rows.
     */
    private val jobs: ArrayList<JobDetail> = ArrayList()

    /**
     * Zero or less shows the plain label. A count such as 3 shows the label with a dot in dark
     * grey followed by 3 in red.
     */
    private fun updateSendButton(count: Int) {
        if (count <= 0) {
            binding.tvSend.text = "转发"
            return
        }
        binding.tvSend.text = RichText.compose(
            RichText.decorate("转发·")
                .color(Color.parseColor("#333333"))
                .asCharsequence(),
            RichText.decorate(count.toString())
                .color(Color.parseColor("#BA0E14"))
                .asCharsequence()
        )
    }

    /**
     * Replaces all rows and ends the refresh indicator. An empty or null list shows the empty
     * view. The footer is reset for more loading only while hasMore is true.
     */
    private fun showJobs(jobInfo: List<JobDetail>?) {
        binding.pullRefreshLayout.refreshComplete()
        jobs.clear()
        if (jobInfo.isNullOrEmpty()) {
            adapter.setEmptyView(emptyView)
        } else {
            adapter.removeEmptyView()
            jobs.addAll(jobInfo)
        }
        adapter.setList(jobs)

        if (hasMore) {
            footer?.holdReset()
        } else {
            footer?.loadFinish(true)
        }
    }

    /**
     * An empty page ends loading even if hasMore was true. Otherwise the footer is marked finished
     * when no pages remain, before the rows are added and its back animation runs.
     */
    private fun appendJobs(jobInfo: List<JobDetail>?) {
        if (jobInfo.isNullOrEmpty()) {
            footer?.loadFinish(true)
            binding.pullRefreshLayout.loadMoreComplete()
            return
        }

        if (!hasMore) {
            footer?.loadFinish(true)
        }

        adapter.addData(jobInfo)
        footer?.apply {
            startBackAnimation()
        }
    }

    /**
     * These forward dropdown selections to the save methods and are attached by the lazily created
     * filter views.
     */
    private val eduSelectAction = Action1<List<DictModel>> {
        saveEducation(it)
    }

    private val expSelectAction = Action1<List<DictModel>> {
        saveExperience(it)
    }

    private val salarySelectAction = Action1<DictModel> {
        saveWage(it)
    }

    /**
     * Options whose value is null or empty are dropped, so choosing only such an option shows
     * count 0 on tab 0 and sends no education filter.
     */
    private fun saveEducation(models: List<DictModel>) {
        selectedEducation = models.filter { !it.value.isNullOrEmpty() }
            .map { it.value!! }
        binding.dropdownMenu.updateSelectCount(0, selectedEducation.size)
        binding.dropdownMenu.closeMenu()
        searchParam.education = if (selectedEducation.isEmpty()) null else selectedEducation
        refreshJobList()
    }

    /**
     * Same rules as saveEducation, applied to tab 1 and the experience filter.
     */
    private fun saveExperience(models: List<DictModel>) {
        selectedExperience = models.filter { !it.value.isNullOrEmpty() }
            .map { it.value!! }
        binding.dropdownMenu.updateSelectCount(1, selectedExperience.size)
        binding.dropdownMenu.closeMenu()
        searchParam.experience = if (selectedExperience.isEmpty()) null else selectedExperience
        refreshJobList()
    }

    /**
     * An option with id -1 counts as no selection, giving tab 2 a count of 0 and a null wage
     * filter; any other pick gives a count of 1.
     */
    private fun saveWage(model: DictModel?) {
        wageSelection = if (model?.id == -1) null else model
        binding.dropdownMenu.updateSelectCount(2, if (wageSelection == null) 0 else 1)
        binding.dropdownMenu.closeMenu()

        searchParam.wage = if (wageSelection == null) null else wageSelection?.value
        refreshJobList()
    }

    /**
     * Reverses enterSelectMode: clears the selection and rebinds the rows, re-enables refresh with
     * the same header instance, and posts the nudge so it runs after the header is back in place.
     */
    private fun exitSelectMode() {
        if (!adapter.selectMode) {
            return
        }
        adapter.selectMode = false
        adapter.selectList.clear()
        binding.bottomContainer.visibility = View.GONE
        binding.coverView.visibility = View.GONE
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        binding.pullRefreshLayout.setRefreshEnable(true)
        binding.pullRefreshLayout.setHeaderView(header)
        binding.recyclerView.post { nudgeRecyclerView() }
        binding.topContainer.alpha = 1f
        binding.dropdownMenu.mTabMenuView.alpha = 1f
    }

    companion object {
        /**
         * KEY_WORD matches the literal read in onCreate; JOB_NATURE and HIGH_END are read there as
         * string array lists by parseIntentExtras.
         */
        const val KEY_WORD = "key_word"

        /**
         * 工作性质标签的集合
         */
        const val JOB_NATURE = "job_nature"

        /**
         * 高端标签的集合
         */
        const val HIGH_END = "high_end"
    }
}
