/*
 * Searches the jobs the user manages by keyword, narrowed by a classification passed in the
 * intent, an optional filter and the currently selected project, and lets the user take jobs
 * online, take them offline or delete them, one at a time or in bulk. onCreate wires the views,
 * parseIntent fills the shared requestParam, then autoRefresh drives the pull layout, whose
 * refresh callback reloads page one and whose load-more callback appends later pages. The tvMulti
 * label text and adapter.selectMode together track multi-select mode, and the operate bar shown in
 * that mode sends numbered actions back here. Every successful server action goes through
 * removeJobs, which drops the jobs, leaves multi-select and reloads once the list is empty.
 */
package com.norvozo.app.hall.job.manage

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvozo.app.R
import com.norvozo.app.business.manager.RecruitProjectDataManager
import com.norvozo.app.databinding.ActivityJobManageSearchBinding
import com.norvozo.app.hall.MainActivity
import com.norvozo.app.hall.job.JobDetailActivity
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.app.hall.job.search.SearchRecordManager
import com.norvozo.ui_base_module.view.EmptyView
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseActivity
import com.tool.common.entity.JobDetail
import com.tool.common.entity.JobManageFilter
import com.tool.common.entity.JobSimpleInfo
import com.tool.common.entity.ReqJobManageListParam
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.PickerViewUtil
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsFooterView
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.tool.common.util.RichText
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.norvozo.util_base_module.func.Action0
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.yan.pullrefreshlayout.PullRefreshLayout
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds all list, selection and request state for one search session, so each of its callbacks
 * reads and writes the same jobList, requestParam and filter.
 */
class JobManageSearchActivity : BaseActivity() {

    companion object {
        /**
         * Read in parseIntent as a serializable JobManageFilter, which is then applied on top of
         * the classify constraints.
         */
        const val FILTER_DATA = "filter_data"
        /**
         * Prefilled into the search box; the first request takes its keyword from the box, not
         * from this extra.
         */
        const val KEY_WORD = "key_word"
        /**
         * Picks which status/audit constraints parseIntent writes into the request and which tab
         * label is shown.
         */
        const val CLASSIFY_ID = "classify_id"
    }

    // 职位分类类型
    private var classifyId = 0
    /**
     * Recomputed after each page loads and decides whether the footer waits for more or shows that
     * loading is finished.
     */
    private var hasMore = false
    /**
     * Comes from the intent or the condition screen; its count drives the filter label and it is
     * passed back as the preselection when the filter is reopened.
     */
    private var filter : JobManageFilter? = null

    /**
     * Shows the clear icon only while the box has text, including text set by code such as the
     * prefilled keyword.
     */
    private val searchWatcher = object :TextWatcherAdapter(){
        override fun afterTextChanged(s: Editable?) {
            binding.ivCancel.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The first access inflates the layout and also calls setContentView, so whichever method
     * touches binding first installs the screen.
     */
    private val binding by lazy { ActivityJobManageSearchBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    private val jobList = arrayListOf<JobDetail>()
    /**
     * The adapter is built over jobList, and showJobs clears and refills that same list before
     * handing it to setList.
     */
    private val adapter = JobManageListAdapter(jobList)
    /**
     * Kept so exitMultiSelect can put the header back after enterMultiSelect detached it with
     * null.
     */
    private var headerView: ClassicsHeader? = null
    private var footerView: ClassicsFooterView? = null

    /**
     * Built only when a load returns no jobs, and reused after that.
     */
    private val emptyView by lazy {
        EmptyView(this).apply {
            setBackgroundColor(Color.WHITE)
            setContent(R.drawable.talent_tab_no_data, "暂无相关职位")
            setBias(0.39f)
        }
    }

    /**
     * The activity's root content container, which the operate bar is added to so it sits above
     * the list.
     */
    private val contentView by lazy { findViewById<View>(android.R.id.content) as? ViewGroup }
    /**
     * Created on first use with the classifyId current at that moment, so it must not be touched
     * before parseIntent. Action codes: 1 selects all and 2 clears, both refreshing the count; 3
     * goes offline, 4 opens the online time picker and 5 deletes, each acting on the whole
     * selection.
     */
    private val operateView by lazy {
        JobManageOperateView(this).apply {
            setClassifyId(this@JobManageSearchActivity.classifyId)
            clickAction = Action1 {
                when(it){
                    1 -> {adapter.selectAll();setSelectCount(adapter.selectList.size)}
                    2 -> {adapter.clearAll();setSelectCount(adapter.selectList.size)}
                    3 -> confirmOfflineList(adapter.selectList)
                    4 -> showOnlineTimePicker(adapter.selectList)
                    5 -> showDeleteDialog(adapter.selectList, true)
                }
            }
        }
    }
    /**
     * Replaced each time the online picker opens.
     */
    private var timePicker: TimePickerView? = null

    /**
     * Two guards run in order: the label check returns early if not in multi-select, then the
     * adapter check skips the teardown if selection mode was never switched on. Calling it twice
     * is therefore harmless.
     */
    private fun exitMultiSelect(){
        if (binding.tvMulti.text == "多选") return
        binding.tvMulti.text = "多选"
        binding.topCover.visibility = View.GONE
        binding.topContainer.alpha = 1f
        binding.tvFilter.isEnabled = true
        binding.tvFilter.alpha = 1f

        if (!adapter.selectMode) return
        adapter.selectMode = false
        binding.bottomPlaceholder.visibility = View.GONE
        operateView.hide()
        // Rebinds every row so the selection marks go away.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        binding.pullRefreshLayout.setRefreshEnable(true)
        binding.pullRefreshLayout.setHeaderView(headerView)

        // Posted so it runs after the rebind and header change are applied, then repositions the
        // footer and nudges the list by one pixel.
        binding.recyclerView.post(){
            footerView?.fitTranslationY()
            binding.recyclerView.scrollBy(0, -1)
        }
    }

    /**
     * Must run after initView so that setting the keyword triggers the watcher and the clear icon
     * matches it.
     */
    private fun parseIntent(){
        val key = intent.getStringExtra(KEY_WORD)
        classifyId = intent.getIntExtra(CLASSIFY_ID, 0)
        binding.etInput.setText(key)
        // Example: classify 2 sets status [2] and audit [2]; classify 4 sets only audit [3]; any
        // other value leaves both unset.
        when(classifyId){
            1 -> requestParam.status = arrayListOf(1)
            2 -> requestParam.status = arrayListOf(2).apply { requestParam.audit = arrayListOf(2) }
            3 -> requestParam.audit = arrayListOf(1)
            4 -> requestParam.audit = arrayListOf(3)
        }
        adapter.mType = classifyId
        val name = JobClassifyTabView.JobClassify(classifyId).name
        binding.tvProcess.text = name
        filter = intent.getSerializableExtra(FILTER_DATA) as? JobManageFilter
        // The filter is applied after the classify mapping, and the project constraint is added
        // last.
        filter?.transform(requestParam)
        // Adds the current project only when its id is present and non-empty.
        RecruitProjectDataManager.ins.curSelItem.id?.let {
            if (it.isNotEmpty()) requestParam.project_id = arrayListOf(it)
        }
        updateFilterLabel()
    }

    /**
     * Deletion is refused if any job has a positive apply_num, with null counted as 0. The dialog
     * names the first such job, and multi only chooses between the bulk and single wording.
     */
    private fun showDeleteDialog(list: List<JobDetail>, multi: Boolean){
        if (list.isEmpty()) {
            ToastUtils.show("请选择职位")
            return
        }

        var exist = false
        var name = ""
        for (job in list) {
            if ( (job.apply_num ?: 0) > 0){
                exist = true
                name = job.job_name ?: ""
                break
            }
        }
        if (exist) {
            JobOperateDialog(this).apply {
                setContent(if (multi) "${name}或更多职位，已有求职者投递过简历，不可删除，请重新选择" else "已有求职者投递过简历，不可删除")
                setBtn("", "我知道了")
            }.show()
            return
        }

        JobOperateDialog(this).apply {
            setContent("删除后不可恢复，是否确认删除所选职位？")
            confirmAction = Action0 {
                // A job with a null id is sent as an empty string.
                val jobs = list.map { job -> job.id ?: "" }
                // onErrorReturn turns a stream error into an error response, so doOnNext still
                // runs and succeed shows the failure hint; the jobs leave the list only on
                // success.
                transformerThread(JobNetApi.delJob(jobs))
                    .onErrorReturn { eResponse(it) }
                    .doOnNext { response ->
                        if (succeed(response, failHintStr = "操作失败")) removeJobs(list)
                    }
                    .subscribe()
            }
        }.show()
    }

    /**
     * Same confirm, request and remove flow as delete, but with no apply_num check.
     */
    private fun confirmOfflineList(list: List<JobDetail>){
        if (list.isEmpty()) {
            ToastUtils.show("请选择职位")
            return
        }
        JobOperateDialog(this).apply {
            setContent("职位下线后将无法继续接收简历，是否确定下线？")
            confirmAction = Action0 {
                val jobs = list.map { job -> job.id ?: "" }
                transformerThread(JobNetApi.reqOfflineJob(jobs))
                    .onErrorReturn { eResponse(it) }
                    .doOnNext { response ->
                        if (succeed(response, failHintStr = "操作失败")) removeJobs(list)
                    }
                    .subscribe()
            }
        }.show()
    }

    /**
     * Rejects the whole batch if any job was created more than 90 days before the chosen end time,
     * for example 91 days before is refused and 89 is accepted. Jobs whose create_time is null or
     * won't parse are skipped rather than blocking.
     */
    @SuppressLint("SimpleDateFormat")
    private fun confirmOnline(list: List<JobDetail>, endTime: Date){
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var exist = false
        var name = ""
        for (job in list){
            try {
                val date = format.parse(job.create_time ?: "") ?: continue
                // 90 days is 7,776,000,000 ms, more than Int can hold (2,147,483,647), so the
                // 1000L keeps the product in Long.
                if (endTime.time - date.time > 1000L * 60 * 60 * 24 * 90 ) {
                    exist = true
                    name = job.job_name ?: ""
                    break
                }
            }catch (_: Exception){
            }
        }
        if (exist){
            ToastUtils.show("""职位"${name}"的在线招聘时间不得超过90天 (按职位初次发布时间开始计算)""")
            return
        }
        // The end time goes to the server in the same pattern used to parse create_time.
        val endTimeStr = try {
            format.format(endTime)
        }catch (e: Exception){""}
        val jobs = list.map { job -> job.id ?: "" }
        transformerThread(JobNetApi.reqOnlineJob(jobs, endTimeStr))
            .onErrorReturn { eResponse(it) }
            .doOnNext { response ->
                if (succeed(response, failHintStr = "操作失败")) removeJobs(list)
            }
            .subscribe()
    }

    /**
     * One job uses the adapter's single-item removal; several are removed from the data in one
     * pass and the whole list is rebound. An emptied list then triggers a fresh reload.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun removeJobs(list: List<JobDetail>){
        if (list.size == 1) adapter.remove(list[0])
        else {
            adapter.data.removeAll(list)
            adapter.notifyDataSetChanged()
        }
        exitMultiSelect()
        if (adapter.itemCount == 0) autoRefresh()
    }

    //------------------------------------------------ request ------------------------------------------
    private var requestParam =  ReqJobManageListParam().apply { page = 1;page_size = 50 }
    /**
     * Always restarts at page 1 with the box's current text, and records that keyword before
     * sending.
     */
    private fun reloadList(){
        requestParam.page = 1
        requestParam.keyword = binding.etInput.text?.toString()
        SearchRecordManager.ins.record(3,requestParam.keyword)
        transformerThread(JobNetApi.reqJobManageList(requestParam))
            .onErrorReturn { eResponse(it) }
            .doOnNext { response ->
                val ret = response.succeed(false)
                val data = response.body()?.data
                if (ret && data != null) {
                    // Example: page_size 50 and total 120 give hasMore true; total 50 gives false.
                    hasMore = data.page_size < data.total!!
                    showJobs(response.body()?.data?.list)
                } else{
                    hasMore = false
                    showJobs(null)
                }
            }
            .subscribe()
    }
    /**
     * The page number goes up before the request; on failure it is rolled back, never below 1, so
     * the next pull asks for the same page again.
     */
    private fun loadNextPage(){
        requestParam.page++
        transformerThread(JobNetApi.reqJobManageList(requestParam))
            .onErrorReturn { eResponse(it) }
            .doOnNext { response ->
                val ret = response.succeed()
                val data = response.body()?.data
                if (ret && data != null) {
                    // Example: page 3 with page_size 50 covers 150 items, which is not below a
                    // total of 120, so hasMore becomes false.
                    hasMore = data.page_size * requestParam.page < data.total!!
                    appendJobs(response.body()?.data?.list)
                } else {
                    if (requestParam.page > 1) requestParam.page--
                    binding.pullRefreshLayout.loadMoreComplete()
                }
            }
            .subscribe()

    }

    private fun initView(){
        binding.tvCancel.setOnClickListener(){
            onBackPressed()
        }

        binding.tvFilter.setOnClickListener(){
            KeyboardUtils.forceCloseKeyboard(binding.etInput)
            // The current filter is passed along so the condition screen opens with it already
            // selected.
            filterLauncher.launch(
                Intent(this, JobManageConditionActivity::class.java).apply {
                    putExtra("condition_pre_select", filter)
                }
            )
        }

        binding.tvMulti.setOnClickListener(){
            KeyboardUtils.forceCloseKeyboard(binding.etInput)
            // The label text decides which way the toggle goes.
            if (binding.tvMulti.text == "多选") enterMultiSelect()
            else exitMultiSelect()
        }

        binding.etInput.setPadding(DisplayUtil.dip2px(10f), 0, DisplayUtil.dip2px(10f), 0)
        binding.etInput.addTextChangedListener(searchWatcher)
        // The keyboard search action starts a pull refresh, which calls reloadList with the
        // current text, and returns true to consume the action.
        binding.etInput.setOnEditorActionListener(){ _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                autoRefresh()
                true
            }else false
        }
        binding.ivCancel.setOnClickListener { binding.etInput.setText("") }

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Child views must be registered here, or setOnItemChildClickListener never receives their
        // clicks.
        adapter.addChildClickViewIds(R.id.ll_count_container)
        adapter.addChildClickViewIds(R.id.tv_on)
        adapter.addChildClickViewIds(R.id.tv_off)
        adapter.addChildClickViewIds(R.id.tv_del)
        adapter.addChildClickViewIds(R.id.tv_reason)
        adapter.addChildClickViewIds(R.id.bottom_container)
        // In selection mode a row tap toggles the row and marks the bar as all selected when the
        // count equals itemCount; otherwise it opens the detail, in preview when audit is 1 or 3.
        adapter.setOnItemClickListener { _, _, i ->
            if (adapter.selectMode) {
                adapter.changeSelect(i)
                operateView.setSelectCount(adapter.selectList.size)
                operateView.setWholeSelected(adapter.selectList.size == adapter.itemCount)
            } else {
                val job = adapter.getItem(i)
                startActivity(Intent(this, JobDetailActivity::class.java).apply {
                    putExtra("job_id", job.id)
                    putExtra("job_preview", job.audit == 1 || job.audit == 3)
                    putExtra("self_company", true)
                    putExtra("page_from", "search")
                })
            }
        }
        adapter.setOnItemChildClickListener { _, view, i ->
            val job = adapter.getItem(i)
            when(view.id){
                // Opens the main screen's apply tab, passing a small copy of the job's fields.
                R.id.ll_count_container -> startActivity(
                    Intent(this, MainActivity::class.java).apply {
                        putExtra("tab", "apply")
                        putExtra("job_info", JobSimpleInfo().apply {
                            id = job.id
                            job_name = job.job_name
                            status = job.status
                            is_assistant = job.is_assistant
                        })
                    }
                )
                // Single-row actions wrap the job in a one-item list so they share the bulk flows.
                R.id.tv_on -> showOnlineTimePicker(arrayListOf(job))
                R.id.tv_off -> confirmOfflineList(arrayListOf(job))
                R.id.tv_del -> showDeleteDialog(arrayListOf(job), false)
                R.id.tv_reason -> AuditFailDialog(this).apply { setContent(job.audit_result) }.show()
                // Toggles the row only in selection mode; otherwise the tap is ignored.
                R.id.bottom_container -> {
                    if (adapter.selectMode){
                        adapter.changeSelect(i)
                        operateView.setSelectCount(adapter.selectList.size)
                        operateView.setWholeSelected(adapter.selectList.size == adapter.itemCount)
                    }
                }
            }
        }

        binding.pullRefreshLayout.apply {
            setLoadMoreEnable(true)
            setRefreshEnable(true)
            setTargetView(binding.recyclerView)
            this@JobManageSearchActivity.headerView = ClassicsHeader(context, false)
            setHeaderView(this@JobManageSearchActivity.headerView)
            // The footer starts invisible and is marked finished, then shown 200 ms later.
            this@JobManageSearchActivity.footerView = ClassicsFooterView(context, this).apply { alpha = 0f }
            setFooterView(this@JobManageSearchActivity.footerView)
            setRefreshTriggerDistance(DisplayUtil.dip2px(80f))

            // Pull-down calls reloadList and pull-up calls loadNextPage; both reuse requestParam.
            setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
                override fun onLoading() { loadNextPage() }
                override fun onRefresh() { reloadList() }
            })
        }
        footerView?.loadFinish(true)
        binding.pullRefreshLayout.postDelayed({ footerView?.alpha = 1f }, 200)
    }

    /**
     * Refuses to start with no data. It uses the same two guards as exitMultiSelect, clears the
     * old selection, then disables pull-to-refresh and removes the header so the list can't reload
     * while jobs are selected.
     */
    private fun enterMultiSelect(){
        if (adapter.data.isEmpty()) {
            ToastUtils.show("暂无数据")
            return
        }
        if (binding.tvMulti.text == "完成") return
        binding.tvMulti.text = "完成"
        binding.topCover.visibility = View.VISIBLE
        binding.topContainer.alpha = 0.5f
        binding.tvFilter.isEnabled = false
        binding.tvFilter.alpha = 0.5f

        if (adapter.selectMode) return
        adapter.selectMode = true
        adapter.selectList.clear()
        binding.bottomPlaceholder.visibility = View.VISIBLE
        contentView?.addView(operateView)
        operateView.setSelectCount(0)
        operateView.setWholeSelected(false)
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        binding.pullRefreshLayout.setRefreshEnable(false)
        binding.pullRefreshLayout.setHeaderView(null)
    }

    /**
     * Ends the refresh and replaces the whole list, showing the empty view when the result is null
     * or empty. The footer then waits for more or shows that loading is finished, following
     * hasMore.
     */
    private fun showJobs(jobs: List<JobDetail>?){
        binding.pullRefreshLayout.refreshComplete()
        jobList.clear()
        if (jobs.isNullOrEmpty()) adapter.setEmptyView(emptyView)
        else{
            adapter.removeEmptyView()
            jobList.addAll(jobs)
        }
        adapter.setList(jobList)
        if (hasMore) footerView?.holdReset() else footerView?.loadFinish(true)
    }

    /**
     * An empty page ends loading at once; otherwise the rows are appended and the footer slides
     * back, first marked finished if this was the last page.
     */
    private fun appendJobs(jobs: List<JobDetail>?){
        if (jobs.isNullOrEmpty()) {
            footerView?.loadFinish(true)
            binding.pullRefreshLayout.loadMoreComplete()
            return
        }
        if (!hasMore) footerView?.loadFinish(true)
        adapter.addData(jobs)
        footerView?.startBackAnimation()
    }

    private fun showOnlineTimePicker(list: List<JobDetail>){
        if (list.isEmpty()) {
            ToastUtils.show("请选择职位")
            return
        }

        // A null date is ignored. A date more than 60,000 ms in the past is refused, so picking
        // the current minute still passes.
        timePicker = TimePickerBuilder(this) { date, _ ->
            if (date == null) return@TimePickerBuilder
            if (System.currentTimeMillis() - date.time > 1000 * 60) {
                ToastUtils.show("选择时间不能早于当前时间")
                return@TimePickerBuilder
            }
            confirmOnline(list, date)
        }
            .setType(true, true, true, true, true, false)
            .let { PickerViewUtil.setJobOnlineTimeParam(it, this, "结束时间") }
        timePicker?.show()
    }

    /**
     * With a count of 2 the label shows the grey word followed by a red "(2)"; with 0 or no filter
     * it shows the plain word.
     */
    private fun updateFilterLabel(){
        val count = filter?.getFilterCount() ?: 0
        if (count > 0) binding.tvFilter.text = RichText.compose(
            RichText.decorate("筛选").color(Color.parseColor("#666666")).asCharsequence(),
            RichText.decorate("($count)").color(Color.parseColor("#E01616")).asCharsequence()
        )
        else binding.tvFilter.text = "筛选"
    }

    /**
     * Scrolls to the top first so the refresh header is reachable, then fires the layout's
     * refresh, which runs reloadList.
     */
    fun autoRefresh(){
        if (adapter.itemCount > 0) binding.recyclerView.scrollToPosition(0)
        binding.pullRefreshLayout.autoRefresh()
    }

    // ---------------------------------------- 生命周期 -----------------------------------------
    override fun onBackPressed() {
        // While in multi-select, back leaves that mode instead of closing the screen.
        if (binding.tvMulti.text != "多选"){
            exitMultiSelect()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: views and listeners first, then the intent fills requestParam, then the
        // first load uses it.
        initView()
        parseIntent()
        autoRefresh()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the watcher that initView added.
        binding.etInput.removeTextChangedListener(searchWatcher)
    }

    // --------------------------------------- ActivityResultLauncher -------------------
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result?.resultCode != RESULT_OK) return@registerForActivityResult
        // Nothing changes unless the result is OK and carries a filter.
        val tmp = result.data?.getSerializableExtra("condition_data") as? JobManageFilter
        tmp ?: return@registerForActivityResult
        filter = tmp
        // The new filter is written into requestParam, the label is updated and the list reloads
        // from page 1.
        filter?.transform(requestParam)
        updateFilterLabel()
        autoRefresh()
    }
}
