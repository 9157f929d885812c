/*
 * Loads a paged list of jobs for one dual-select event and lets the user pick some of them. A
 * single request object holds the paging, keyword and filter state: the filter screen writes its
 * conditions into it, the search box supplies the keyword on each first-page load, and
 * pull-to-refresh or load-more set the page. The adapter owns the selection as a map whose keys
 * are sent on as job ids. The selected-jobs screen can replace that selection, and the count line
 * is redrawn after every change.
 */
package com.norvozo.app.business.dualselect

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvozo.app.R
import com.norvozo.app.databinding.ActivityDualSelectCompanyAdjustJobsBinding
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseActivity
import com.tool.common.entity.CompanySearchJobFilter
import com.tool.common.entity.JobDetail
import com.tool.common.entity.ReqCompanyApplyStep1Param
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsFooterView
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.tool.common.util.RichText
import com.tool.common.util.ToastUtils
import com.yan.pullrefreshlayout.PullRefreshLayout

/**
 * 双选-企业申请第一步：选择参会职位
 * 入参 ：dual_select_id, apply_anew: boolean 是否重新申请
 * The chosen jobs go on to CompanyApplyStep2Activity; when that one finishes the application, this
 * screen closes too. Shares the job-list layout with the adjust-jobs screen.
 */
class CompanyApplyStep1Activity : BaseActivity() {

    /**
     * The first access inflates the layout and calls setContentView. initView in onCreate is that
     * first access.
     */
    private val binding by lazy {
        ActivityDualSelectCompanyAdjustJobsBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * The same request is reused for every load, so filter fields and keyword carry over between
     * requests until they are replaced. Pages hold 20 entries.
     */
    private val request = ReqCompanyApplyStep1Param().apply {
        page = 1
        page_size = 20
    }
    private var hasNextPage = false
    private var footerView: ClassicsFooterView? = null
    private var jobFilter: CompanySearchJobFilter? = null
    private val adapter = CompanyJoinJobAdapter(arrayListOf())

    /**
     * Registered as a property, at construction, because registerForActivityResult must be called
     * before the activity is started. A cancelled result, or one without a list, keeps the current
     * selection.
     */
    private val selectedJobs = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        @Suppress("UNCHECKED_CAST")
        val list = it.data?.getSerializableExtra(CompanyApplySelectedJobsActivity.JOB_LIST) as? ArrayList<JobDetail>
            ?: return@registerForActivityResult
        adapter.setSelectedList(list)
        updateCountText()
    }

    /**
     * Any result other than RESULT_OK with the flag set to 1, such as plain back navigation,
     * leaves this screen and its selection as they were.
     */
    private val step2 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK &&
            it.data?.getIntExtra(CompanyApplyStep2Activity.BACK_AND_FINISH, 0) == 1
        ) {
            finish()
        }
    }

    private val filter = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val filter = it.data?.getSerializableExtra("condition_data") as? CompanySearchJobFilter
            ?: return@registerForActivityResult
        jobFilter = filter
        // transform writes the chosen conditions into the shared request. For example, a count of
        // 2 shows "筛选·2" with a blue arrow, while 0 restores the plain label. The list then
        // reloads from page 1.
        filter.transform(request)
        val count = filter.getFilterCount()
        binding.tvFilter.isSelected = count > 0
        binding.tvFilter.text = if (count > 0) "筛选·$count" else "筛选"
        binding.ivFilterArrow.setImageResource(
            if (count > 0) R.drawable.arrow_down_solid_blue else R.drawable.arrow_down_solid_gray
        )
        autoRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Set before the first autoRefresh so the first request already carries the event id; it
        // becomes 0 when the intent has no such extra.
        request.interchoice_id = intent?.getIntExtra(CompanyApplyStep2Activity.DUAL_SELECT_ID, 0)
        autoRefresh()
    }

    private fun initView() = with(binding) {
        ivBack.setOnClickListener { finish() }
        tvSure.text = "下一步"
        tvSure.setOnClickListener { openStep2() }
        recycler.layoutManager = LinearLayoutManager(this@CompanyApplyStep1Activity)
        // With no item animator, toggling a row's selection redraws it without a change animation.
        recycler.itemAnimator = null
        recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.changeSelected(position)
            updateCountText()
        }
        tvCount.setOnClickListener { openSelectedJobs() }
        tvSelect.setOnClickListener {
            // tvSelect mirrors adapter.isSelectAll(), so a tap clears the selection when every job
            // is selected and otherwise selects all.
            if (tvSelect.isSelected) adapter.unSelectAll() else adapter.selectAll()
            updateCountText()
        }
        commonEditView.setHint("请输入职位、部门关键词")
        commonEditView.setSearchAction { autoRefresh() }
        tvFilter.setOnClickListener {
            filter.launch(
                Intent(this@CompanyApplyStep1Activity, CompanySearchJobConditionActivity::class.java)
                    .putExtra("condition_pre_select", jobFilter)
            )
        }
        pullRefreshLayout.setLoadMoreEnable(true)
        pullRefreshLayout.setRefreshEnable(true)
        pullRefreshLayout.setTargetView(recycler)
        pullRefreshLayout.setHeaderView(ClassicsHeader(pullRefreshLayout.context, false))
        footerView = ClassicsFooterView(pullRefreshLayout.context, pullRefreshLayout)
        pullRefreshLayout.setFooterView(footerView)
        pullRefreshLayout.setRefreshTriggerDistance(DisplayUtil.dip2px(80f))
        // Refresh always asks for page 1; load-more asks for the page after the last one
        // requested.
        pullRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
            override fun onRefresh() {
                loadPage(1)
            }

            override fun onLoading() {
                loadPage(request.page + 1)
            }
        })
        // The footer starts finished until a response shows that more pages exist.
        footerView?.loadFinish(true)
        updateCountText()
    }

    private fun autoRefresh() {
        binding.pullRefreshLayout.autoRefresh()
    }

    private fun loadPage(page: Int) {
        request.page = page
        // The keyword is read only on page 1, so load-more pages keep matching the current list
        // even if the search text changed since.
        if (page == 1) {
            request.keyword = binding.commonEditView.getWord()
        }
        // onErrorReturn turns a failure into a response, so doOnNext handles success and error
        // alike.
        JobNetApi.reqJoinJobList(request).transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext { response ->
                val data = if (response.succeed(failHintStr = "请求失败")) response.body()?.data else null
                // Uses the page size from the response. With 20 per page and a total of 45, pages
                // 1 and 2 leave more to load, because 20 and 40 are below 45; page 3 gives 60,
                // which is not, so loading ends.
                hasNextPage = data != null && data.page_size * page < data.total
                val list = data?.list ?: emptyList()
                if (page == 1) {
                    binding.pullRefreshLayout.refreshComplete()
                    adapter.setList(list)
                } else {
                    // After a failed load-more the page number steps back, so the next load-more
                    // asks for the same page again.
                    if (data == null) request.page = page - 1
                    adapter.addData(list)
                    binding.pullRefreshLayout.loadMoreComplete()
                }
                if (hasNextPage) footerView?.holdReset() else footerView?.loadFinish(true)
                // Recounting is needed because new rows can change whether every job is selected.
                updateCountText()
            }
            .subscribe()
    }

    private fun openSelectedJobs() {
        // Both this screen and openStep2 refuse to continue with an empty selection.
        if (adapter.getSelectList().isEmpty()) {
            ToastUtils.show("请选择职位")
            return
        }
        selectedJobs.launch(
            Intent(this, CompanyApplySelectedJobsActivity::class.java)
                .putExtra(CompanyApplySelectedJobsActivity.JOB_LIST, ArrayList(adapter.getSelectList().values))
        )
    }

    private fun openStep2() {
        if (adapter.getSelectList().isEmpty()) {
            ToastUtils.show("请选择职位")
            return
        }
        // The selection's keys are sent as job ids, along with the event id (0 when unset) and
        // this screen's APPLY_ANEW extra, which defaults to false.
        step2.launch(
            Intent(this, CompanyApplyStep2Activity::class.java)
                .putStringArrayListExtra(CompanyApplyStep2Activity.JOB_IDS, ArrayList(adapter.getSelectList().keys))
                .putExtra(CompanyApplyStep2Activity.DUAL_SELECT_ID, request.interchoice_id ?: 0)
                .putExtra(
                    CompanyApplyStep2Activity.APPLY_ANEW,
                    intent?.getBooleanExtra(CompanyApplyStep2Activity.APPLY_ANEW, false) ?: false
                )
        )
    }

    /**
     * With 3 jobs selected, this shows "已选3个职位>" with the number in the second color.
     */
    private fun updateCountText() {
        binding.tvSelect.isSelected = adapter.isSelectAll()
        binding.tvCount.text = RichText.compose(
            RichText.decorate("已选").color(Color.parseColor("#999999")).asCharsequence(),
            RichText.decorate("${adapter.getSelectList().size}").color(Color.parseColor("#2D93FA")).asCharsequence(),
            RichText.decorate("个职位>").color(Color.parseColor("#999999")).asCharsequence()
        )
    }
}
