/*
 * A FrameLayout that shows a pull-to-refresh, paged list of resume applications filtered by
 * process, job and project, and keeps that list in step with EventBus messages. setContent and
 * setFilterData change the shared ReqResumeListParam, scroll to the top and start the layout's
 * auto refresh, whose listener calls refreshList; pulling up calls loadMore, and the two share the
 * param's page counter. Results refill dataList through the adapter, set hasMore to drive the
 * footer, and report totals through updateTotalCountAction. Process-change events only set pending
 * flags, which setPageSelected and setFragmentVisible act on later, and a tip header is added or
 * removed as ResumeListTipManager decides.
 */
package com.norvozo.app.hall.talent

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.norvozo.app.R
import com.norvozo.app.base.web.ResumeBrowseActivity
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.business.manager.RecruitProjectDataManager
import com.norvozo.app.databinding.ResumeClassifyListViewBinding
import com.norvozo.app.im.IMTools
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.ui_base_module.view.EmptyView
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.Apply
import com.tool.common.entity.ApplyComment
import com.tool.common.entity.JumpToResumeBrowseParam
import com.tool.common.entity.ReqRecentPostParam
import com.tool.common.entity.ReqResumeListParam
import com.tool.common.entity.ResumeFilterData
import com.tool.common.entity.ResumeProcess
import com.tool.common.event.EventMessage
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsFooterView
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.norvozo.util_base_module.func.Action0
import com.tool.common.util.optional.Action2
import com.yan.pullrefreshlayout.PullRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ResumeListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Receives a process key and a count: refreshList passes the current process (or "") with the
     * server total, and requestTalentJobList passes one call per process entry.
     */
    var updateTotalCountAction: Action2<String, Int>? = null
    private var footerView: ClassicsFooterView? = null
    private val binding: ResumeClassifyListViewBinding = ResumeClassifyListViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Backing list for the adapter; showRefreshResult clears and refills it on each refresh, while
     * loadMore appends through adapter.addData instead.
     */
    private val dataList: ArrayList<Apply> = ArrayList()
    private val adapter = CompanyResumeSearchAdapter(dataList)
    /**
     * Lazy, so one instance is built on first need and reused each time a refresh comes back
     * empty.
     */
    private val emptyView by lazy {
        EmptyView(getContext()).apply {
            setBackgroundColor(Color.WHITE)
            setContent(R.drawable.talent_tab_no_data, "暂时没有简历")
        }
    }
    /**
     * Request state shared by setContent, setFilterData, refreshList and loadMore; paging changes
     * only its page field.
     */
    private val requestParam = ReqResumeListParam()
    private var tipView: ResumeTipView? = null

    /**
     * Set by refreshList and loadMore; decides whether the footer is reset for more loading or
     * marked finished.
     */
    private var hasMore = false
    /**
     * Set when an event moves a resume into the process this list shows; setPageSelected(true)
     * consumes it with one refresh.
     */
    private var pendingRefresh = false
    /**
     * Set when an event removes an item from this list; setFragmentVisible(true) consumes it by
     * re-requesting per-process counts.
     */
    private var pendingJobReload = false
    /**
     * Gates onceShow in updateTipView, so the tip is shown only while this page is selected.
     */
    private var pageSelected = false

    var filterData: ResumeFilterData? = null
        private set

    init {
        requestParam.page = 1
        requestParam.page_size = 50
        // A daily project sends no project filter; otherwise a single-element list with the
        // current id, or "" when that id is null.
        requestParam.project_ids =
            if (RecruitProjectDataManager.ins.curSelItem.isDaily) null else arrayListOf(
                RecruitProjectDataManager.ins.curSelItem.id ?: ""
            )
        setupList()
    }

    /**
     * Requests counts for each process using the first job id (or "" when there is none) and the
     * current project ids. onErrorReturn turns an error into a response, so a failure reaches
     * doOnNext, where succeed skips the loop.
     */
    private fun requestTalentJobList() {
        val param = ReqRecentPostParam()
        param.job_id = arrayListOf(requestParam.job_id?.getOrNull(0) ?: "")
        param.project_ids = requestParam.project_ids
        transformerThread(UserNetApi.reqTalentJobList(param))
            .onErrorReturn {
                eResponse(it)
            }
            .doOnNext {
                if (succeed(it)) {
                    it.body()?.data?.process_list?.list?.forEach { item ->
                        try {
                            // An exception from one entry, whether from the conversion or the
                            // callback, is caught so later entries are still reported.
                            updateTotalCountAction?.call(item.process ?: "", item.resume_num?.toInt() ?: 0)
                        }catch (ex:Exception){

                        }
                    }
                }
            }
            .subscribe()
    }

    /**
     * Scrolls up before the layout's autoRefresh, which reaches refreshList through the onRefresh
     * listener set in setupList.
     */
    private fun autoRefresh() {
        backTop()
        binding.pullRefreshLayout.autoRefresh()
    }

    /**
     * Creates the tip view once, when the manager says the current process should show it; its
     * close action records the close and then tries to remove the header.
     */
    private fun updateTipView() {
        val process = requestParam.process?.getOrNull(0)
        if (ResumeListTipManager.ins.checkShow(process)) {
            if (tipView == null) {
                tipView = ResumeTipView(context).apply {
                    setText(ResumeListTipManager.ins.getTipsStr(process))
                    closeAction = Action0 {
                        ResumeListTipManager.ins.recordClose(process)
                        removeTipIfNeeded()
                    }
                }
            }

            tipView?.let { tview ->
                if (tview.parent == null) {
                    adapter.setHeaderView(tview)
                }
                if (pageSelected) {
                    tview.onceShow()
                }
            }
        }

    }

    private fun setupList() {
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            // Keeps the tip header visible while the empty view is shown.
            adapter.headerWithEmptyEnable = true
            adapter.addChildClickViewIds(R.id.tvToIM)
            // Builds parallel lists over every loaded item, not just the clicked one, so the
            // browse screen can page through them, starting at the clicked id. Each isStock entry
            // holds the same flag, which is true only when the current process is "stock".
            adapter.setOnItemClickListener { adapter, view, position ->
                val item = this@ResumeListView.adapter.getItem(position)
                val resumeUrlList = java.util.ArrayList<String>()
                val recordUrlList = java.util.ArrayList<String>()
                val idList = java.util.ArrayList<String>()
                val isStock = java.util.ArrayList<Boolean>()
                val process = requestParam.process?.getOrNull(0)
                val isJustStock = process == "stock"
                for (apply in this@ResumeListView.adapter.data) {
                    resumeUrlList.add(apply.resume_url ?: "")
                    recordUrlList.add(apply.record_url ?: "")
                    idList.add(apply.id ?: "")
                    isStock.add(isJustStock)
                }
                ResumeBrowseActivity.newInstanceUrl(
                    context, JumpToResumeBrowseParam(
                        resumeUrlList, recordUrlList, idList,
                        item.id, "list", isStock
                    )
                )
                GPLogger.resumeCardClickLog("2", item)
            }
            // tvToIM is the only child id registered for clicks, so only that branch is handled.
            adapter.setOnItemChildClickListener { adapter, view, position ->
                val apply = this@ResumeListView.adapter.getItem(position)
                when (view.id) {
                    R.id.tvToIM -> {
                        IMTools.sendC2CChat(apply.contact_user?.im_id, "", true)
                        GPLogger.resumeToChatClickLog("1", apply)
                    }
                }
            }

            pullRefreshLayout.apply {
                isLoadMoreEnable = true
                isRefreshEnable = true
                targetView = recyclerView
                headerView = ClassicsHeader(getContext(), false)
                val footer = ClassicsFooterView(
                    getContext(),
                    this
                ).also {
                    // The footer starts fully transparent; the delayed post after setup makes it
                    // opaque 200 ms later.
                    it.alpha = 0f
                }
                this@ResumeListView.footerView = footer
                setFooterView(footer)
                setRefreshTriggerDistance(DisplayUtil.dip2px(80f))
                setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
                    override fun onLoading() = loadMore()
                    override fun onRefresh() = refreshList()
                })
                // With nothing loaded yet the footer starts out finished; showRefreshResult calls
                // holdReset when more pages exist.
                this@ResumeListView.footerView?.loadFinish(true)
            }
            binding.pullRefreshLayout.postDelayed({
                this@ResumeListView.footerView?.alpha = 1f
            }, 200)
        }
    }

    /**
     * Keeps the tip while the manager still wants it for the current process; otherwise it removes
     * the header and drops the reference, so a later updateTipView builds a fresh one.
     */
    private fun removeTipIfNeeded() {
        val tview = tipView ?: return
        if (ResumeListTipManager.ins.checkShow(requestParam.process?.getOrNull(0))) {
            return
        }
        adapter.removeHeaderView(tview)
        tipView = null
    }

    /**
     * Resets the page to 1. hasMore compares the first page's size with the total: with page_size
     * 50, a total of 120 gives true and a total of 50 gives false.
     */
    private fun refreshList() {
        requestParam.page = 1
        transformerThread(UserNetApi.reqCompanyProjectResumeList(requestParam))
            .onErrorReturn { t -> eResponse(t) }
            .doOnNext { t ->
                val success = succeed(t)
                val bean = t.body()?.data

                if (success && bean != null) {
                    hasMore = bean.page_size < bean.total
                    showRefreshResult(t.body()?.data?.list)
                    updateTotalCountAction?.call(requestParam.process?.getOrNull(0) ?: "", t.body()?.data?.total ?: 0)
                } else {
                    // A failed or empty-body response is shown as an empty list with loading
                    // finished.
                    hasMore = false

                    showRefreshResult(null)
                }
            }
            .subscribe()
    }

    /**
     * Advances the page before requesting. With the server's page_size of 50 on page 3 and a total
     * of 120, 150 < 120 is false, so the footer is marked finished.
     */
    private fun loadMore() {
        requestParam.page += 1
        transformerThread(UserNetApi.reqCompanyProjectResumeList(requestParam))
            .onErrorReturn { t -> eResponse(t) }
            .doOnNext { t ->
                val success = succeed(t)
                val bean = t.body()?.data

                if (success && bean != null) {
                    hasMore = bean.page_size * requestParam.page < bean.total
                    showLoadMoreResult(t.body()?.data?.list)
                } else {
                    // On failure the page is rolled back, never below 1, so the next pull asks for
                    // the same page again.
                    if (requestParam.page > 1) --requestParam.page
                    binding.pullRefreshLayout.loadMoreComplete()
                }
            }
            .subscribe()
    }

    /**
     * Ends the refresh header first, then replaces the list; null or empty data shows the empty
     * view. The tip is updated after the list is set.
     */
    private fun showRefreshResult(data: List<Apply>?) {
        binding.pullRefreshLayout.refreshComplete()
        dataList.clear()
        if (data.isNullOrEmpty()) {
            adapter.setEmptyView(emptyView)
        } else {
            adapter.removeEmptyView()
            dataList.addAll(data)
        }
        adapter.setList(dataList)
        if (hasMore) {
            footerView?.holdReset()
        } else {
            footerView?.loadFinish(true)
        }
        updateTipView()
    }

    private fun showLoadMoreResult(data: List<Apply>?) {
        // An empty page ends loading but leaves hasMore unchanged.
        if (data.isNullOrEmpty()) {
            footerView?.loadFinish(true)
            binding.pullRefreshLayout.loadMoreComplete()
            return
        }

        // On the last page the footer is marked finished before the new rows are appended.
        if (!hasMore) {
            footerView?.loadFinish(true)
        }
        adapter.addData(data)
        footerView?.startBackAnimation()
    }

    fun backTop() {
        // Scrolls only when the adapter reports items.
        if (adapter.itemCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The registration check keeps repeated attaches from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The check keeps a detach without a prior register from calling unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 接收eventBus的消息
     *
     * @param eventMessage
     */
    @Subscribe
    fun onMessageEvent(eventMessage: EventMessage<*>?) {
        if (eventMessage == null) return
        try {
            val event = eventMessage.event
            val id = eventMessage.getId()
            val objs = eventMessage.getObject()
            when (event) {
                // comment list of a resume changed
                10001 -> {

                    // comments stays null when objs is null or not a MutableList; the cast does
                    // not check element types.
                    var comments: MutableList<ApplyComment>? = null
                    when (objs == null) {
                        true -> {}
                        false -> {
                            if (objs is MutableList<*>) {
                                comments = objs as MutableList<ApplyComment>
                            }
                        }
                    }
                    // Finds the item with adapter.getItemPosition on a probe Apply that holds only
                    // the id; -1 means the resume is not in this list.
                    val data = Apply()
                    data.id = id
                    val index = adapter.getItemPosition(data)
                    if (index != -1) {
                        this.adapter.getItem(index).comment = comments
                        // The index is offset by headerLayoutCount because adapter positions
                        // include the tip header: index 2 with one header notifies 3.
                        this.adapter.notifyItemChanged(index + adapter.headerLayoutCount)
                    }
                }
                // process of a resume changed
                10002 -> {
                    val resumeFlow = objs as? ResumeProcess
                    val process = resumeFlow?.process
                    val curProcess = requestParam.process?.getOrNull(0)
                    val data = Apply()
                    data.id = id
                    val index = adapter.getItemPosition(data)
                    // A listed resume that moved to another process is removed and counts are
                    // reloaded later. A resume that moved into the shown process, listed or not,
                    // triggers a refresh on the next selection: showing "stock" and receiving
                    // "stock" sets pendingRefresh.
                    if (index != -1 && process != curProcess) {
                        pendingJobReload = true
                        adapter.removeAt(index)

                    } else if (process == curProcess) {
                        pendingRefresh = true
                    }
                }
                // resume has been viewed
                10003 -> {
                    val data = Apply()
                    data.id = id
                    val index = adapter.getItemPosition(data)
                    if (index != -1) {
                        val item = adapter.getItem(index)
                        // This return leaves the whole handler, because an already viewed item
                        // needs no redraw.
                        if (item.is_viewed == true) return
                        item.is_viewed = true
                        this.adapter.notifyItemChanged(index + adapter.headerLayoutCount)
                    }
                }
                else -> {
                }
            }
        } catch (exception: Exception) {
            // Exceptions such as a failed cast are printed and not rethrown to EventBus.
            exception.printStackTrace()
        }
    }

    /**
     * Empty strings mean no filter. The adapter is switched to talent-pool mode only for "stock",
     * then the list refreshes.
     */
    fun setContent(process: String?, jobId: String?) {
        requestParam.process = if (process.isNullOrEmpty()) null else arrayListOf(process)
        requestParam.job_id = if (jobId.isNullOrEmpty()) null else arrayListOf(jobId)
        adapter.isTalentPool = process == "stock"
        autoRefresh()
    }

    fun setFilterData(filterData: ResumeFilterData) {
        this.filterData = filterData
        // transform is given requestParam before the refresh, which uses the updated request.
        this.filterData?.transform(requestParam)
        autoRefresh()
    }

    fun setFragmentVisible(visible: Boolean) {
        // Becoming visible runs a pending count reload once and shows the tip; becoming hidden
        // does nothing.
        if (visible) {
            if (pendingJobReload) {
                requestTalentJobList()
                pendingJobReload = false
            }
            tipView?.onceShow()
        }
    }

    fun setPageSelected(pageSelect: Boolean) {
        pageSelected = pageSelect
        // On selection it runs a pending refresh once, drops the tip if it is no longer due, and
        // shows any remaining tip.
        if (pageSelect) {
            if (pendingRefresh) {
                autoRefresh()
                pendingRefresh = false
            }

            removeTipIfNeeded()
            tipView?.onceShow()
        }
    }
}
