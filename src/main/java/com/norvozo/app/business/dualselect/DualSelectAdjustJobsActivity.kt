/*
 * Shows the jobs of one dual-select session page by page, lets the user tick jobs, and submits the
 * ticked ids as an adjustment. Pull-to-refresh calls requestFirstPage and load-more calls
 * requestNextPage. Both change one shared request object, and its page, keyword, session id and
 * filter values feed every call. The adapter holds the selection, and each change to it is
 * followed by updateCountText so the counter and the select-all toggle stay in step. Two launched
 * screens return results: the selected-jobs screen replaces the selection, and the filter screen
 * is applied to the request before a refresh.
 */
package com.norvozo.app.business.dualselect

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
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

class DualSelectAdjustJobsActivity : BaseActivity() {


    // Inflated on first access and set as the content view
    private val binding by lazy {
        ActivityDualSelectCompanyAdjustJobsBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Set from each page response. It decides whether the footer is reset for more loading or
     * shown as finished.
     */
    private var hasNextPage: Boolean = false
    private var footerView: ClassicsFooterView? = null

    private var jobFilter: CompanySearchJobFilter? = null

    /**
     * One instance is reused by every list request and by submitAdjust. Page size stays 20, so the
     * next-page check treats page n as covering 20 * n items.
     */
    private val request = ReqCompanyApplyStep1Param().apply {
        page = 1
        page_size = 20
    }

    private val jobs: ArrayList<JobDetail> = arrayListOf()

    private val adapter: CompanyAdjustJobAdapter = CompanyAdjustJobAdapter(jobs)

    /**
     * Returned ids replace the adapter's selection. A result without "id_list" leaves the
     * selection as it was.
     */
    private val select: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        if (it?.resultCode == Activity.RESULT_OK) {
            val ids = it.data?.getStringArrayListExtra("id_list") ?: return@registerForActivityResult
            adapter.setSelectedList(ids)
            updateCountText()
        }
    }


    companion object {
        const val DUAL_SELECT_ID = "dual_select_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        initView()

        // Read after initView but before autoRefresh, so the first request already carries the
        // session id. A missing extra gives 0.
        request.interchoice_id = intent?.getIntExtra(DUAL_SELECT_ID, 0)

        // Starts the header refresh, whose onRefresh listener loads page 1.
        autoRefresh()
    }

    private fun requestFirstPage() {

        request.page = 1
        // The keyword is read again on every refresh, so a search action picks up the text
        // currently in the box.
        request.keyword = binding.commonEditView.getWord()

        JobNetApi.reqJoinJobList(request).transformerThread()

            .onErrorReturn { it.eResponse() }
            .doOnNext { response ->

                val result = response.succeed(failHintStr = "请求失败")
                val data = response.body()?.data
                if (result) {
                    // On every successful first page, the server's attend_job_ids go to the
                    // adapter before the rows are shown. A null list is passed through as is.
                    adapter.initSelected(data?.attend_job_ids)
                }
                if (result && data != null) {

                    // The first page compares page_size with total. For example, size 20 and total
                    // 45 gives true, while total 20 gives false.
                    hasNextPage = data.page_size < data.total
                    showFirstPage(response.body()?.data?.list)
                } else {

                    hasNextPage = false
                    showFirstPage(null)
                }
            }
            .subscribe()
    }

    private fun requestNextPage() {

        request.page += 1

        JobNetApi.reqJoinJobList(request).transformerThread()

            .onErrorReturn { it.eResponse() }
            .doOnNext { response ->

                val result = response.succeed(false)
                val data = response.body()?.data
                if (result && data != null) {

                    // Size 20 with total 45 gives 40 < 45 on page 2, so more remain. On page 3, 60
                    // < 45 is false.
                    hasNextPage = data.page_size * request.page < data.total
                    showNextPage(response.body()?.data?.list)
                } else {
                    // Rolls the counter back so the next load-more asks for the same page again.
                    // It never goes below 1.
                    if (request.page > 1) {
                        request.page -= 1
                    }
                    binding.pullRefreshLayout.loadMoreComplete()
                }
            }
            .subscribe()
    }

    private fun showFirstPage(list: List<JobDetail>?) {

        binding.pullRefreshLayout.refreshComplete()

        // jobs is the list the adapter was built with, so it is cleared and refilled in place. An
        // empty or failed result leaves no rows, and the empty view is kept.
        jobs.clear()
        if (!list.isNullOrEmpty()) {
            adapter.removeEmptyView()
            jobs.addAll(list)
        }

        adapter.setList(jobs)

        if (hasNextPage) {

            footerView?.holdReset()
        } else {

            footerView?.loadFinish(true)
        }

        // Recomputed because the new rows can change whether everything is selected.
        updateCountText()
    }

    private fun showNextPage(list: List<JobDetail>?) {

        // An empty next page ends loading without touching the rows already shown.
        if (list.isNullOrEmpty()) {

            footerView?.loadFinish(true)
            binding.pullRefreshLayout.loadMoreComplete()
            return
        }

        // On the last page the footer is marked finished, but the rows are still appended below.
        if (!hasNextPage) {
            footerView?.loadFinish(true)
        }

        adapter.addData(list)

        footerView?.startBackAnimation()
        updateCountText()
    }


    private fun initView() {

        binding.ivBack.setOnClickListener { finish() }
        binding.tvSure.setOnClickListener { submitAdjust() }

        initPullRefresh()

        binding.recycler.run {

            layoutManager = LinearLayoutManager(this@DualSelectAdjustJobsActivity)
            setHasFixedSize(true)
            itemAnimator = null
            adapter = this@DualSelectAdjustJobsActivity.adapter
        }
        binding.tvCount.setOnClickListener { openSelectedJobs() }
        // A tap toggles the selection of that row only.
        adapter.setOnItemClickListener { _, _, position -> adapter.changeSelected(position); updateCountText() }
        binding.commonEditView.setHint("请输入职位、部门关键词")
        binding.commonEditView.setSearchAction {

            // A search reloads from page 1 with the new keyword.
            autoRefresh()
        }

        binding.tvFilter.setOnClickListener {

            val intent = Intent(this, CompanySearchJobConditionActivity::class.java).apply {
                // The current filter is sent as the pre-selection, so the screen reopens with
                // earlier choices. It is null on first use.
                putExtra("condition_pre_select", jobFilter)
            }

            filter.launch(intent)
        }

        binding.tvSelect.setOnClickListener {

            toggleSelectAll()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateFilterText(count: Int) {

        // A count of 0 or less restores the plain grey label. A count of 3 shows the label with
        // "·3" in the selected blue style.
        if (count <= 0) {
            binding.tvFilter.isSelected = false
            binding.tvFilter.text = "筛选"
            binding.ivFilterArrow.setImageResource(R.drawable.arrow_down_solid_gray)
        } else {
            binding.tvFilter.isSelected = true
            binding.tvFilter.text = "筛选·$count"
            binding.ivFilterArrow.setImageResource(R.drawable.arrow_down_solid_blue)
        }
    }

    private fun submitAdjust() {

        // An empty selection blocks the submit and shows a toast instead.
        if (adapter.selectIds.size == 0) {
            ToastUtils.show("请选择职位")
            return
        }

        showLoading()
        // Copies the selection into a new ArrayList for the request.
        val ids = arrayListOf<String>()
        ids.addAll(adapter.selectIds)
        // A missing session id falls back to 0.
        val id = request.interchoice_id ?: 0
        JobNetApi.reqAdjustJobs(id, ids).transformerThread()

            .onErrorReturn { it.eResponse() }
            .doOnNext { response ->

                cancelLoading()
                // Loading is dismissed on both outcomes, but the screen closes only on success.
                if (response.succeed()) {
                    ToastUtils.show("操作成功")
                    finish()
                }
            }
            .subscribe()
    }

    private fun openSelectedJobs() {

        if (adapter.selectIds.size == 0) {
            ToastUtils.show("请选择职位")
            return
        }

        val ids = arrayListOf<String>()
        ids.addAll(adapter.selectIds)

        val intent = Intent(this, CompanyAdjustSelectedJobsActivity::class.java).apply {
            putExtra("id_list", ids)
            // The session id is forwarded along with the selected ids.
            putExtra(DUAL_SELECT_ID, request.interchoice_id)
        }

        select.launch(intent)
    }

    private fun updateCountText() {

        val count = adapter.selectIds.size
        // tvSelect's selected state mirrors isSelectAll. toggleSelectAll reads it to choose
        // between selecting and unselecting.
        binding.tvSelect.isSelected = adapter.isSelectAll()
        binding.tvCount.text = RichText.compose(
            RichText.decorate("已选").color(Color.parseColor("#999999")).asCharsequence(),
            RichText.decorate("$count").color(Color.parseColor("#2D93FA")).asCharsequence(),
            RichText.decorate("个职位>").color(Color.parseColor("#999999")).asCharsequence()
        )
    }

    private fun initPullRefresh() {

        val pullRefreshLayout = binding.pullRefreshLayout
        pullRefreshLayout.setLoadMoreEnable(true)
        pullRefreshLayout.setRefreshEnable(true)
        pullRefreshLayout.setTargetView(binding.recycler)
        pullRefreshLayout.setHeaderView(ClassicsHeader(pullRefreshLayout.context, false))
        footerView = ClassicsFooterView(pullRefreshLayout.context, pullRefreshLayout).apply {
            // The footer starts transparent and marked finished. It becomes visible 200 ms later,
            // once the layout has settled.
            alpha = 0f
        }
        pullRefreshLayout.setFooterView(footerView)
        pullRefreshLayout.setRefreshTriggerDistance(DisplayUtil.dip2px(80f))
        pullRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {

            override fun onLoading() {

                requestNextPage()
            }

            override fun onRefresh() {
                requestFirstPage()
            }
        })

        footerView?.loadFinish(true)

        pullRefreshLayout.postDelayed({ footerView?.alpha = 1f }, 200)

    }

    private fun autoRefresh() {
        // Scrolls to the top first so the refresh header can show above the first row.
        if (adapter.itemCount > 0) {
            binding.recycler.scrollToPosition(0)
        }

        binding.pullRefreshLayout.autoRefresh()
    }

    private fun toggleSelectAll() {
        // With no rows and the toggle already on, a tap does nothing. Otherwise the toggle's
        // current state picks unselect-all or select-all.
        if (adapter.itemCount == 0 && binding.tvSelect.isSelected) {
            return
        }
        if (binding.tvSelect.isSelected) {
            adapter.unSelectAll()
        } else {
            adapter.selectAll()
        }
        updateCountText()
    }

    /**
     * Declared as a property so it is registered during construction, before onCreate runs.
     * initView's click handler therefore finds it ready even though it appears later in the class.
     */
    private val filter: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        if (it?.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val filter = it.data?.getSerializableExtra("condition_data") as? CompanySearchJobFilter ?: return@registerForActivityResult
        jobFilter = filter
        // The returned filter is applied to the shared request first. Then the count badge is
        // updated and the list reloads from page 1.
        filter.transform(request)
        updateFilterText(jobFilter?.getFilterCount() ?: 0)
        autoRefresh()
    }

}
