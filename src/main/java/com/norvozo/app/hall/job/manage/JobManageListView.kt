/*
 * A FrameLayout that shows one tab of a job-management list, loads jobs from JobNetApi in pages of
 * 50 through pull-to-refresh and load-more, and takes offline, online and delete actions on one
 * job or on a multi-selection. setContent sets the tab's status or audit filter, then refreshToTop
 * calls autoRefresh, whose listener runs requestRefresh; requestLoadMore takes later pages by
 * raising queryParam.page. After an action succeeds, the rows are removed, the host gets new
 * counts through updateTotalCountAction, and tabs are flagged stale in the shared refreshedTabs.
 * setPageSelected reloads a flagged tab the next time it is shown.
 */
package com.norvozo.app.hall.job.manage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvozo.app.R
import com.norvozo.app.business.manager.RecruitProjectDataManager
import com.norvozo.app.databinding.JobClassifyListViewBinding
import com.norvozo.app.hall.MainActivity
import com.norvozo.app.hall.job.JobDetailActivity
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.ui_base_module.view.EmptyView
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.JobClassifyCount
import com.tool.common.entity.JobClassifyResult
import com.tool.common.entity.JobDetail
import com.tool.common.entity.JobManageFilter
import com.tool.common.entity.JobManageResult
import com.tool.common.entity.JobSimpleInfo
import com.tool.common.entity.ReqJobManageListParam
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.PickerViewUtil
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsFooterView
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.tool.common.util.ToastUtils
import com.norvozo.util_base_module.func.Action0
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Action2
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.yan.pullrefreshlayout.PullRefreshLayout
import java.text.SimpleDateFormat
import java.util.Date
import retrofit2.Response

/**
 * A tab's classifyId picks its filters and is its key in refreshedTabs; the values are listed
 * above updateClassifyCounts.
 */
class JobManageListView : FrameLayout {
    /**
     * Declared before the init block, so the binding is inflated and attached before initView
     * runs.
     */
    private val binding =
        JobClassifyListViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The adapter's backing list; applyRefreshedJobs clears and refills it on each refresh, and
     * load-more appends through adapter.addData.
     */
    private val jobList = arrayListOf<JobDetail>()
    internal val adapter = JobManageListAdapter(jobList)
    /**
     * The three views are lazy and are built on first use; cancelMultiSel returns early outside
     * select mode, so only multiSelMode first builds operateView.
     */
    private val emptyView by lazy { createEmptyView() }
    /**
     * Null when the context is not an Activity; multiSelMode then adds no operate bar to the
     * screen.
     */
    private val activityContentView by lazy { createActivityContentView() }
    private val operateView by lazy { createOperateView() }

    /**
     * After each response, decides whether the footer is reset for more loading or marked
     * finished.
     */
    private var hasMore = false
    private var header: ClassicsHeader? = null
    private var footerView: ClassicsFooterView? = null
    internal var classifyId = 0
    private var filter: JobManageFilter? = null
    private var timePickerView: TimePickerView? = null

    /**
     * This object is changed in place: page by refresh and load-more, project_id by refresh,
     * status and audit by setContent, the rest by the filter's transform.
     */
    private val queryParam: ReqJobManageListParam = ReqJobManageListParam().apply {
        page = 1
        page_size = 50
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        initView()
    }

    /**
     * Undoes multiSelMode: hides the operate bar, rebinds every row so it drops its selection
     * state, and restores pull-to-refresh and its header. The footer fit is posted so it runs
     * after the list has laid out again.
     */
    fun cancelMultiSel() {
        if (!adapter.selectMode) return
        adapter.selectMode = false
        binding.bottomPlaceholder.visibility = View.GONE
        operateView.hide()
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        binding.pullRefreshLayout.setRefreshEnable(true)
        binding.pullRefreshLayout.setHeaderView(header)
        binding.recyclerView.post {
            fitFooterAndScroll()
        }
    }

    fun isEmpty(): Boolean {
        return adapter.data.isEmpty()
    }

    /**
     * Clears any earlier selection and starts the bar at zero selected. Refresh is turned off and
     * the header is removed, so a pull does not reload the list while jobs are picked.
     */
    fun multiSelMode() {
        if (adapter.selectMode) return
        adapter.selectMode = true
        adapter.selectList.clear()
        binding.bottomPlaceholder.visibility = View.VISIBLE
        activityContentView?.addView(operateView)
        operateView.setSelectCount(0)
        operateView.setWholeSelected(false)
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        binding.pullRefreshLayout.setRefreshEnable(false)
        binding.pullRefreshLayout.setHeaderView(null)
    }

    /**
     * Example: classifyId 2 sets status [2] and audit [2], and 3 sets only audit [1]. Values
     * outside 1 to 4 leave both filters as they were, and nothing here clears a filter set before.
     */
    fun setContent(classifyId: Int) {
        this.classifyId = classifyId
        when (this.classifyId) {
            1 -> {
                queryParam.status = arrayListOf(1)
            }
            2 -> {
                queryParam.status = arrayListOf(2)
                queryParam.audit = arrayListOf(2)
            }
            3 -> {
                queryParam.audit = arrayListOf(1)
            }
            4 -> {
                queryParam.audit = arrayListOf(3)
            }
        }
        adapter.mType = this.classifyId
        refreshToTop()
    }

    /**
     * Reloads only when the tab is shown and its shared flag is set; the flag is cleared first, so
     * each mark causes one reload.
     */
    fun setPageSelected(pageSelect: Boolean) {
        if (pageSelect) {
            if (refreshedTabs.get(classifyId)) {
                refreshedTabs.put(classifyId, false)
                refreshToTop()
            }
        }
    }

    fun getFilterData(): JobManageFilter? {
        return filter
    }

    /**
     * The filter writes its fields into queryParam, and the list reloads from page 1.
     */
    fun setFilterData(data: JobManageFilter) {
        filter = data
        data.transform(queryParam)
        refreshToTop()
    }

    /**
     * removeJobs calls this with 1 after rows are removed.
     */
    var selectAction: Action1<Int>? = null

    /**
     * Gets (classifyId, total) after a refresh and all four tab counts after an action.
     */
    var updateTotalCountAction: Action2<Int, Int>? = null

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Only the child views registered here reach handleItemChildClick.
        adapter.addChildClickViewIds(R.id.ll_filter, R.id.ll_total)
        adapter.addChildClickViewIds(R.id.tv_on)
        adapter.addChildClickViewIds(R.id.tv_off)
        adapter.addChildClickViewIds(R.id.tv_del)
        adapter.addChildClickViewIds(R.id.tv_reason)
        adapter.addChildClickViewIds(R.id.bottom_container)
        adapter.setOnItemClickListener { _, _, position ->
            handleItemClick(position)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            handleItemChildClick(view, position)
        }
        binding.pullRefreshLayout.setLoadMoreEnable(true)
        binding.pullRefreshLayout.setRefreshEnable(true)
        binding.pullRefreshLayout.setTargetView(binding.recyclerView)
        header = ClassicsHeader(binding.pullRefreshLayout.context, false)
        binding.pullRefreshLayout.setHeaderView(header)
        footerView = ClassicsFooterView(binding.pullRefreshLayout.context, binding.pullRefreshLayout)
        // The footer starts invisible and becomes visible 200 ms later through showFooter.
        footerView?.alpha = 0f
        binding.pullRefreshLayout.setFooterView(footerView)
        binding.pullRefreshLayout.setRefreshTriggerDistance(DisplayUtil.dip2px(80f))
        binding.pullRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
                override fun onLoading() {
                    requestLoadMore()
                }
                override fun onRefresh() {
                    requestRefresh()
                }
            })
        // The footer starts in its finished state until a refresh that finds more pages calls
        // holdReset.
        footerView?.loadFinish(true)
        binding.pullRefreshLayout.postDelayed({ showFooter() }, 200)
    }

    /**
     * In select mode a tap toggles the row, and the bar shows all selected when the selection size
     * equals itemCount. Otherwise it opens the detail screen, which gets job_preview true when
     * audit is 1 or 3.
     */
    private fun handleItemClick(position: Int) {
        if (adapter.selectMode) {
            adapter.changeSelect(position)
            operateView.setSelectCount(adapter.selectList.size)
            operateView.setWholeSelected(adapter.selectList.size == adapter.itemCount)
            return
        }
        val item = adapter.getItem(position)
        val intent = Intent(context, JobDetailActivity::class.java)
        intent.putExtra("job_id", item.id)
        intent.putExtra(
            "job_preview",
            (item.audit == 1 || item.audit == 3)
        )
        intent.putExtra("self_company", true)
        intent.putExtra("page_from", "job_list")
        context.startActivity(intent)
    }

    /**
     * Each single-item action wraps the row in a one-element list, so it takes the same path as a
     * multi-selection.
     */
    private fun handleItemChildClick(view: View, position: Int) {
        val item = adapter.getItem(position)
        when (view.id) {
            R.id.tv_reason -> {
                val dialog = AuditFailDialog(context)
                dialog.setContent(item.audit_result)
                dialog.show()
            }
            R.id.ll_total -> {
                openJobApplies(item, "stock")
            }
            R.id.ll_filter -> {
                openJobApplies(item, "selecting")
            }
            R.id.tv_off -> {
                showOfflineConfirm(arrayListOf(item))
            }
            R.id.tv_on -> {
                showOnlineTimePicker(arrayListOf(item))
            }
            R.id.tv_del -> {
                confirmDelete(arrayListOf(item))
            }
            R.id.bottom_container -> {
                if (adapter.selectMode) {
                    adapter.changeSelect(position)
                    operateView.setSelectCount(adapter.selectList.size)
                    operateView.setWholeSelected(adapter.selectList.size == adapter.itemCount)
                }
            }
        }
    }

    //region offline
    internal fun showOfflineConfirm(list: List<JobDetail>) {
        // An empty selection shows a toast, and no request is made.
        if (list.isEmpty()) {
            ToastUtils.show("请选择职位")
            return
        }
        JobOperateDialog(context).apply {
            setContent("职位下线后将无法继续接收简历，是否确定下线？")
            confirmAction = Action0 { requestOffline(list) }
        }.show()
    }

    private fun requestOffline(list: List<JobDetail>) {
        // A null id is sent as an empty string.
        val ids = list.map { it.id ?: "" }
        // onErrorReturn turns a stream error into a response through eResponse, so doOnNext still
        // runs and succeed decides the outcome.
        JobNetApi.reqOfflineJob(ids)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext { onOfflineResponse(list, it) }
            .subscribe()
    }

    /**
     * On success it updates the counts, removes the rows, and flags tab 2 and the current tab as
     * stale.
     */
    private fun onOfflineResponse(list: List<JobDetail>, response: Response<*>) {
        if (succeed(response, failHintStr = "操作失败")) {
            updateClassifyCounts((response.body() as? JobClassifyResult)?.data)
            removeJobs(list)
            // mark the offline tab and the current tab for refresh
            refreshedTabs.put(2, true)
            refreshedTabs.put(classifyId, true)
        }
    }
    //endregion

    //region online
    @SuppressLint("SimpleDateFormat")
    private fun requestOnline(list: List<JobDetail>, date: Date) {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var job: JobDetail? = null
        val has90 = list.firstOrNull { j ->
            try {
                val create = sdf.parse(j.create_time ?: "")
                if (create != null) date.time - create.time > 1000L * 3600 * 24 * 90 else false
            } catch (e: Exception) {
                false
            }
        }
        if (has90 != null) {
            job = has90
        }
        if (job != null) {
            ToastUtils.show("职位\"${job.job_name ?: ""}\"的在线招聘时间不得超过90天 (按职位初次发布时间开始计算)")
            return
        }

        // If formatting fails, the end time is sent as an empty string.
        val endTime = try {
            sdf.format(date)
        } catch (e: Exception) {
            ""
        }
        val ids = list.map { it.id ?: "" }
        JobNetApi.reqOnlineJob(ids, endTime)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext { onOnlineResponse(list, it) }
            .subscribe()
    }

    /**
     * Like onOfflineResponse, but it flags tab 1 with the current tab.
     */
    private fun onOnlineResponse(list: List<JobDetail>, response: Response<*>) {
        if (succeed(response, failHintStr = "操作失败")) {
            updateClassifyCounts((response.body() as? JobClassifyResult)?.data)
            removeJobs(list)
            // mark the online tab and the current tab for refresh
            refreshedTabs.put(1, true)
            refreshedTabs.put(classifyId, true)
        }
    }
    //endregion

    @SuppressLint("NotifyDataSetChanged")
    private fun removeJobs(list: List<JobDetail>) {
        if (list.size == 1) {
            adapter.remove(list[0])
        } else {
            adapter.data.removeAll(list)
            adapter.notifyDataSetChanged()
        }
        selectAction?.call(1)
        if (adapter.itemCount == 0) {
            refreshToTop()
        }
    }

    //region refresh
    private fun requestRefresh() {
        queryParam.page = 1
        val selectedProject = RecruitProjectDataManager.ins.curSelItem
        val projectId = selectedProject.id
        if (projectId.isNullOrEmpty()) {
            queryParam.project_id = null
        } else {
            queryParam.project_id = arrayListOf(projectId)
        }
        JobNetApi.reqJobManageList(queryParam)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext { onRefreshResponse(it) }
            .subscribe()
    }

    /**
     * On the first page, more pages exist when page_size < total: size 50 with total 120 gives
     * true. On failure or null data the list is cleared and the empty view is shown.
     */
    private fun onRefreshResponse(response: Response<*>) {
        val success = response.succeed(needFailHint = false)
        val data = (response.body() as? JobManageResult)?.data
        if (success && data != null) {
            hasMore = data.page_size < data.total
            applyRefreshedJobs((response.body() as? JobManageResult)?.data?.list)
            updateTotalCountAction?.call(classifyId, (response.body() as? JobManageResult)?.data?.total ?: 0)
        } else {
            hasMore = false
            applyRefreshedJobs(null)
        }
    }

    private fun applyRefreshedJobs(list: List<JobDetail>?) {
        // Called first, so the header closes whether or not rows came back.
        binding.pullRefreshLayout.refreshComplete()
        jobList.clear()
        if (list.isNullOrEmpty()) {
            adapter.setEmptyView(this.emptyView)
        } else {
            adapter.removeEmptyView()
            jobList.addAll(list)
        }
        adapter.setList(jobList)
        if (hasMore) {
            footerView?.holdReset()
        } else {
            footerView?.loadFinish(true)
        }
    }
    //endregion

    //region loadMore
    private fun requestLoadMore() {
        // The page is raised before the request and lowered again on failure, so the next pull
        // asks for the same page.
        queryParam.page++
        JobNetApi.reqJobManageList(queryParam)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext { onLoadMoreResponse(it) }
            .subscribe()
    }

    private fun onLoadMoreResponse(response: Response<*>) {
        val success = response.succeed(needFailHint = false)
        val data = (response.body() as? JobManageResult)?.data
        if (success && data != null) {
            // Example with size 50 and total 120: page 2 gives 100 < 120, so more remain; page 3
            // gives 150, so loading stops.
            hasMore = data.page_size * queryParam.page < data.total
            showLoadMoreJobs((response.body() as? JobManageResult)?.data?.list)
        } else {
            if (queryParam.page > 1) queryParam.page--
            binding.pullRefreshLayout.loadMoreComplete()
        }
    }

    private fun showLoadMoreJobs(list: List<JobDetail>?) {
        // An empty page ends loading at once; otherwise the rows are appended and the
        // footer animates back.
        if (list.isNullOrEmpty()) {
            footerView?.loadFinish(true)
            binding.pullRefreshLayout.loadMoreComplete()
            return
        }
        // Rows are still appended when this is the last page; the footer only switches to
        // finished.
        if (!hasMore) {
            footerView?.loadFinish(true)
        }
        adapter.addData(list)
        footerView?.startBackAnimation()
    }
    //endregion

    //region online
    internal fun showOnlineTimePicker(list: List<JobDetail>) {
        if (list.isEmpty()) {
            ToastUtils.show("请选择职位")
            return
        }
        val timePickerBuilder = TimePickerBuilder(context
        ) { date, _ ->
            onOnlineTimeSelected(list, date)
        }
                .setType(true, true, true, true, true, false)
        timePickerView = PickerViewUtil.setJobOnlineTimeParam(timePickerBuilder, context, "结束时间")
        timePickerView?.show()
    }

    /**
     * A null date is ignored. A time up to 60 s in the past is accepted: one 30 s ago passes, one
     * 2 minutes ago is rejected with a toast.
     */
    private fun onOnlineTimeSelected(list: List<JobDetail>, date: Date?) {
        date ?: return
        val dateTime = date.time
        val currentTime = System.currentTimeMillis()
        val timeBuffer = 60 * 1000
        if (currentTime - dateTime > timeBuffer) {
            ToastUtils.show("选择时间不能早于当前时间")
            return
        }
        requestOnline(list, date)
    }
    //endregion

    internal fun confirmDelete(list: List<JobDetail>, multiSelect: Boolean = false) {
        if (list.isEmpty()) {
            ToastUtils.show("请选择职位")
            return
        }
        var jobName = ""
        val has = list.firstOrNull {
            val has = (it.apply_num ?: 0) > 0
            if (has) {
                jobName = it.job_name ?: ""
            }
            has
        } != null
        if (has) {
            val content = if (multiSelect) "$jobName" + "或更多职位，已有求职者投递过简历，不可删除，请重新选择" else "已有求职者投递过简历，不可删除"
            JobOperateDialog(context).apply {
                setContent(content)
                setBtn("", "我知道了")
            }.show()
        } else {
            showDeleteConfirm(list)
        }
    }

    private fun showDeleteConfirm(list: List<JobDetail>) {
        JobOperateDialog(context).apply {
            setContent("删除后不可恢复，是否确认删除所选职位？")
            confirmAction = Action0 { requestDelete(list) }
        }.show()
    }

    private fun requestDelete(list: List<JobDetail>) {
        val ids = list.map { it.id ?: "" }
        JobNetApi.delJob(ids)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext { onDeleteResponse(list, it) }
            .subscribe()
    }

    /**
     * Unlike offline and online, a delete flags only the current tab as stale.
     */
    private fun onDeleteResponse(list: List<JobDetail>, response: Response<*>) {
        if (succeed(response, failHintStr = "操作失败")) {
            updateClassifyCounts((response.body() as? JobClassifyResult)?.data)
            removeJobs(list)
            refreshedTabs.put(classifyId, true)
        }
    }

    // classify ids: 1 online, 2 offline, 3 in review, 4 refused
    private fun updateClassifyCounts(jobClassifyCount: JobClassifyCount?) {
        if (jobClassifyCount != null) {
            updateTotalCountAction?.call(1, jobClassifyCount.online_count)
            updateTotalCountAction?.call(2, jobClassifyCount.offline_count)
            updateTotalCountAction?.call(3, jobClassifyCount.processing_count)
            updateTotalCountAction?.call(4, jobClassifyCount.refuse_count)
        }
    }

    // region multi
    private fun createActivityContentView(): ViewGroup? {
        return (context as? Activity)?.findViewById(android.R.id.content)
    }

    private fun createOperateView() = OperateViewProvider(this).invoke()
    // endregion

    // region emptyView
    private fun createEmptyView(): EmptyView {
        return EmptyViewProvider(this).invoke()
    }

    /**
     * Scrolls to the top only when rows exist; autoRefresh then starts the refresh listener, which
     * calls requestRefresh.
     */
    private fun refreshToTop() {
        if (adapter.itemCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
        binding.pullRefreshLayout.autoRefresh()
    }

    // region footer
    private fun fitFooterAndScroll() {
        footerView?.fitTranslationY()
        binding.recyclerView.scrollBy(0, -1)
    }

    private fun showFooter() {
        footerView?.alpha = 1f
    }

    /**
     * A null job is ignored. Opens MainActivity on its apply tab with a JobSimpleInfo whose
     * process is "stock" from the total area or "selecting" from the filter area.
     */
    private fun openJobApplies(job: JobDetail?, resumeProcess: String) {
        if (job == null) return
        val jobInfo = JobSimpleInfo().apply {
            id = job.id
            job_name = job.job_name
            status = job.status
            is_assistant = job.is_assistant
            process = resumeProcess
        }
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("tab", "apply")
        intent.putExtra("job_info", jobInfo)
        context.startActivity(intent)
    }

    companion object {
        /**
         * A single static array shared by every instance and keyed by classifyId, so an action in
         * one tab can flag another tab; setPageSelected reads and clears each flag.
         */
        private val refreshedTabs = SparseBooleanArray()
    }
}
