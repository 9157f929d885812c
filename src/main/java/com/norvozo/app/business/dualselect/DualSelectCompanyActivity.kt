/*
 * Shows a paged list of one company's jobs at a dual-select event. onCreate copies the company id
 * and event id from the intent into requestParam and loads page 1. Search and filter changes write
 * into that same requestParam and reload from page 1, while pulling up the list fetches the
 * following page. hasMore, set from each response's page_size and total, decides whether the
 * footer stays ready or shows finished. attendStatus, taken from the first-page response, decides
 * whether tapping a job opens its detail page.
 */
package com.norvozo.app.business.dualselect

import com.norvozo.util_base_module.func.Action0
import com.tool.common.util.optional.Action1
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.app.R
import com.norvozo.app.databinding.ActivityDualSelectCompanyBinding
import com.norvozo.app.hall.job.JobDetailActivity
import com.norvozo.app.hall.job.net.JobNetApi
import com.tool.common.base.BaseActivity
import com.tool.common.entity.ApplyTrackData
import com.tool.common.entity.CompanyInfo
import com.tool.common.entity.DualSelectCompanyJobFilter
import com.tool.common.entity.DualSelectCompanyResult
import com.tool.common.entity.InterchoiceParams
import com.tool.common.entity.JobDetail
import com.tool.common.entity.ReqDualSelectCompanyParam
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsFooterView
import com.tool.common.util.ToastUtils
import com.yan.pullrefreshlayout.PullRefreshLayout
import retrofit2.Response

/**
 * [com.norvozo.app.business.dualselect.DualSelectCompanyActivity]
 * @description 双选会企业职位列表页
 */
class DualSelectCompanyActivity : BaseActivity() {

    companion object {
        const val COMPANY_ID = "company_id"
        const val DUAL_SELECT_ID = "dual_select_id"
    }

    /**
     * The first access inflates the layout and sets it as the content view. initView touches
     * binding first, so the content is set before any view is used.
     */
    private val binding by lazy { ActivityDualSelectCompanyBinding.inflate(layoutInflater).apply { setContentView(this.root) } }
    /**
     * Built on first use. Its search callback reloads with a keyword, and its filter callback
     * opens the condition page.
     */
    private val headerViewLazy by lazy {
        DualSelectCompanyHeaderView(this).apply {
            searchAction = Action1 { keyword ->
                onSearchSubmitted(keyword)
            }
            filterAction = Action0 {
                openFilterPage()
            }
        }
    }
    private var hasMore: Boolean = false
    /**
     * Registered while fields are initialised, because the activity result API needs registration
     * before the activity is started.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onFilterResult(it)
    }
    private var filter: DualSelectCompanyJobFilter? = null
    private val jobs = mutableListOf<JobDetail>()
    /**
     * The adapter shares the jobs list. replaceJobs refills that list in place before handing it
     * back to the adapter.
     */
    private val adapter = DualSelectCompanyAdapter(jobs)
    private var footerView: ClassicsFooterView? = null
    /**
     * Paging starts at page 1 with 20 items per page. page is moved by both the first-page and
     * next-page requests.
     */
    private var requestParam = ReqDualSelectCompanyParam().apply {
        page = 1
        page_size = 20
    }
    private var companyInfo: CompanyInfo? = null
    /**
     * A value of 2 blocks opening job details. It is refreshed on every first-page response.
     */
    private var attendStatus: Int = 0
    private var attendMsg: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        requestParam.company_id = intent?.getStringExtra(COMPANY_ID)
        // Defaults to 0 when the extra is absent.
        requestParam.interchoice_id = intent?.getIntExtra(DUAL_SELECT_ID, 0)
        loadFirstPage()

    }

    private fun initView() {
        binding.ivBack.setOnClickListener(::onBackClick)
        initRefresh()
        adapter.setHeaderView(headerView)
        adapter.addChildClickViewIds(R.id.spread_container, R.id.tv_duty)
        adapter.setOnItemChildClickListener(::onItemChildClick)
        adapter.setOnItemClickListener(::onItemClick)
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@DualSelectCompanyActivity)
            setHasFixedSize(true)
            itemAnimator = null
            adapter = this@DualSelectCompanyActivity.adapter
        }
    }

    private fun initRefresh() {
        val container = binding.pullRefreshLayout
        // Pull-down refresh is off, so only pull-up load-more is active.
        container.setRefreshEnable(false)
        container.setLoadMoreEnable(true)
        container.setTargetView(binding.recycler)
        footerView = ClassicsFooterView(container.context, container)
        container.setFooterView(footerView)
        container.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
            override fun onLoading() {
                loadNextPage()
            }
        })
        // The footer starts as finished until a first-page response reports more data.
        footerView?.loadFinish(true)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun appendJobs(list: List<JobDetail>?) {
        // An empty page shows the footer as finished and ends the load-more state.
        if (list.isNullOrEmpty()) {
            footerView?.loadFinish(true)
            binding.pullRefreshLayout.loadMoreComplete()
            return
        }
        // When this page is the last one, the footer is marked finished, but the page's items are
        // still added below.
        if (!hasMore) {
            footerView?.loadFinish(true)
        }
        adapter.addData(list)
        footerView?.startBackAnimation()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.spread_container -> { //点击展开/收起工作内容
                this.adapter.changeSpreadState(position)
            }
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Shows the server's message, or a fixed fallback when that message is empty.
        if (attendStatus == 2) {
            ToastUtils.show(attendMsg.ifEmpty { "请先报名双选会。" })
            return
        }
        val item = this.adapter.getItem(position)
        val tracking = ApplyTrackData().apply {
            event = "apply_interchoice"
            content = InterchoiceParams().apply {
                id = this@DualSelectCompanyActivity.companyInfo?.interchoice_id.toString()
                title = this@DualSelectCompanyActivity.companyInfo?.interchoice_title
            }
        }
        startActivity(Intent(this, JobDetailActivity::class.java).apply {
            putExtra("job_id", item.id)
            putExtra("tracking", tracking)
        })
    }

    private fun onFilterResult(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            // If the result has no filter, or one of another type, the method returns and the
            // current filter and list stay as they are.
            val filter = it.data?.getSerializableExtra("condition_data") as? DualSelectCompanyJobFilter ?: return
            this.filter = filter
            // The filter writes its conditions into requestParam. The page number is reset later,
            // in requestFirstPage.
            filter.transform(requestParam)
            headerView.updateFilter(filter.getFilterCount())
            loadFirstPage()
        }

    }

    private fun onSearchSubmitted(keyword: String) {
        requestParam.keyword = keyword
        loadFirstPage()
    }

    private fun openFilterPage() {
        Intent(this, DualSelectCompanyJobConditionActivity::class.java)
            .apply {
                putExtra("condition_pre_select", filter)
            }
            .let(filterLauncher::launch)
    }

    private fun loadFirstPage() {
        showLoading()
        requestFirstPage()
    }

    private fun requestFirstPage() {
        // Resetting to page 1 makes a search or filter change start the list over.
        requestParam.page = 1
        JobNetApi.reqDualSelectCompany(requestParam)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext(::onFirstPageResponse)
            .subscribe()
    }

    private fun onFirstPageResponse(it: Response<DualSelectCompanyResult>) {
        cancelLoading()
        val isSuccess = it.succeed(false)
        val data = it.body()?.data

        // The title and header are updated even when the request failed, in which case they
        // receive null.
        binding.tvTitle.text = data?.company_info?.interchoice_title

        headerView.setData(data?.company_info)
        this.attendStatus = data?.company_info?.interchoice_attend_status ?: 0
        this.attendMsg = data?.company_info?.interchoice_attend_msg ?: ""
        this.companyInfo = data?.company_info
        if (isSuccess && data != null) {
            // Only page 1 is loaded here, so more data exists when one page holds fewer than
            // total. For example, 20 < 45 gives true.
            hasMore = data.page_size < data.total
            // On failure the else branch clears the list, so stale jobs from an older search or
            // filter never remain.
            replaceJobs(it.body()?.data?.list)
        } else {
            hasMore = false
            replaceJobs(null)
        }
    }

    /**
     * All callers go through this getter, so the lazy header is built by its first use in
     * initView.
     */
    private val headerView get() = headerViewLazy

    private fun loadNextPage() {
        // The page is advanced before the request. onLoadMoreResponse undoes this when the request
        // fails.
        requestParam.page++
        JobNetApi.reqDualSelectCompany(requestParam)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext(::onLoadMoreResponse)
            .subscribe()
    }

    private fun onLoadMoreResponse(it: Response<DualSelectCompanyResult>) {
        val isSuccess = it.succeed(false)
        val data = it.body()?.data
        if (isSuccess && data != null) {
            // Items loaded so far are page_size × page. For example, with total 45, page 2 gives
            // 40 < 45 (more), and page 3 gives 60 < 45 (done).
            hasMore = data.page_size * requestParam.page < data.total
            appendJobs(it.body()?.data?.list)
        } else {
            // Stepping back lets the next pull retry the same page. The check keeps page from
            // dropping below 1.
            if (requestParam.page > 1) {
                requestParam.page--
            }
            binding.pullRefreshLayout.loadMoreComplete()
        }
    }

    private fun replaceJobs(list: List<JobDetail>?) {
        jobs.clear()
        if (!list.isNullOrEmpty()) {
            jobs.addAll(list)
        }
        adapter.setList(jobs)
        if (hasMore) {
            // With more pages left, the footer is reset so a further pull can load again.
            footerView?.holdReset()
        } else {
            footerView?.loadFinish(true)
        }
    }

}
