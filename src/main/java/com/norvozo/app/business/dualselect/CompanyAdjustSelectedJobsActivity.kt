/*
 * Lets a company review which jobs are selected for a dual-selection event, starting from job ids
 * passed in the intent. Paging happens on the client: the ids are cut into 20-id slices, and
 * requestFirstPage and loadNextPage each send one slice as job_ids to fetch full job rows.
 * Responses replace or extend the adapter's list, hasMore sets the footer state, and taps toggle
 * selection. Saving returns the adapter's selected ids under ID_LIST with RESULT_OK.
 */
package com.norvozo.app.business.dualselect

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.app.databinding.ActivityDualSelectAdjustCompanySelectedJobsBinding
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseActivity
import com.tool.common.entity.JobDetail
import com.tool.common.entity.ReqCompanyApplyStep1Param
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsFooterView
import com.tool.common.util.RichText
import com.yan.pullrefreshlayout.PullRefreshLayout
import java.util.ArrayList
import kotlin.math.ceil

class CompanyAdjustSelectedJobsActivity : BaseActivity() {

    companion object {
        const val DUAL_SELECT_ID = "dual_select_id"
        const val ID_LIST = "id_list"
    }

    // 反射调用 inflate 创建布局并设置为内容视图
    private val binding: ActivityDualSelectAdjustCompanySelectedJobsBinding by lazy {
        // The first read of binding calls setContentView, which happens at the start of initView.
        val binding = ActivityDualSelectAdjustCompanySelectedJobsBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityDualSelectAdjustCompanySelectedJobsBinding
        setContentView(binding.root)
        binding
    }
    private var footerView: ClassicsFooterView? = null

    private val adapter = CompanyAdjustJobAdapter(null)

    private val originalIds = arrayListOf<String>()

    /**
     * page_size equals pageSize below, the length of each id slice sent as job_ids.
     */
    private var request = ReqCompanyApplyStep1Param().apply {
        page = 1
        page_size = 20
    }

    /**
     * Callers set hasMore first, so a last page shows the finished footer instead of staying ready
     * to load.
     */
    private fun setJobList(list: List<JobDetail>?) {
        adapter.setList(list)
        if (hasMore)footerView?.holdReset() else footerView?.loadFinish(true)
        updateSelectedTitle()
    }

    private var hasMore = false
    /**
     * Null or empty input ends the load gesture and marks loading finished; a non-empty last page
     * is appended after being marked finished.
     */
    private fun appendJobs(list: List<JobDetail>?) {
        if (list.isNullOrEmpty()) {
            footerView?.loadFinish(true)
            binding.pullRefreshLayout.loadMoreComplete()
            return
        } else if (!hasMore) {
            footerView?.loadFinish(true)
        }
        adapter.addData(list)
        footerView?.startBackAnimation()
    }


    private fun updateSelectedTitle() {
        // The count comes from the adapter's selected ids, so it changes on taps, not on pages
        // loaded.
        val size = adapter.selectIds.size
        binding.tvTitle.text = RichText.compose(RichText.decorate("已选职位·")
                .color(Color.parseColor("#333333")).asCharsequence(),
                RichText.decorate(size.toString()).color(Color.parseColor("#2D93FA")).asCharsequence())
    }

    private fun initData() {
        request.interchoice_id = intent?.getIntExtra(DUAL_SELECT_ID, 0)
        val list: ArrayList<String>? = intent?.getStringArrayListExtra(ID_LIST)
        if (!list.isNullOrEmpty()) originalIds.addAll(list)
        // Seeds the adapter's selection with the incoming ids before any rows arrive.
        adapter.initSelected(originalIds)
        // For 45 ids, ceil(45 / 20.0) = 3 pages; with no ids it is 0, and page 1 then sends an
        // empty slice.
        totalPages = ceil(originalIds.size * 1.0 / pageSize).toInt()
        requestFirstPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs first so footerView and the recycler adapter exist before the first
        // response is handled.
        initView()
        initData()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        setupRefresh()
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@CompanyAdjustSelectedJobsActivity)
            setHasFixedSize(true)
            itemAnimator = null
            adapter = this@CompanyAdjustSelectedJobsActivity.adapter
        }
        // A tap toggles the row's selection and refreshes the count in the title.
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            adapter.changeSelected(position)
            updateSelectedTitle()
        }
        binding.tvSave.setOnClickListener {
            toResult()
        }
    }

    private fun toResult() {
        // The result uses the same ID_LIST key that the screen reads on input.
        val list = arrayListOf<String>()
        list.addAll(adapter.selectIds)
        val intent = Intent().putExtra(ID_LIST, list)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupRefresh() {
        // Only pull-up loading is enabled, and its onLoading callback calls loadNextPage.
        binding.pullRefreshLayout.apply {
            setLoadMoreEnable(true)
            setRefreshEnable(false)
            setTargetView(binding.recycler)
            val view = ClassicsFooterView(context, this).apply { alpha = 0f }
            this@CompanyAdjustSelectedJobsActivity.footerView = view
            setFooterView(view)
            setRefreshTriggerDistance(DisplayUtil.dip2px(80f))
            setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
                override fun onLoading() {
                    loadNextPage()
                }
            })
        }
        // The footer starts transparent and in the finished state, then becomes visible 200 ms
        // later.
        footerView?.loadFinish(true)
        binding.pullRefreshLayout.postDelayed({
            showFooterAlpha()
        }, 200)
    }

    private fun showFooterAlpha() {
        footerView?.alpha = 1f
    }


    private fun getPageIds(page: Int): MutableList<String> {
        // Page p covers indices (p - 1) * 20 up to min(size, p * 20); with 45 ids, page 3 is 40
        // until 45. The result is a view of originalIds, and callers keep page within totalPages.
        return originalIds.subList((page - 1) * pageSize, originalIds.size.coerceAtMost(page * pageSize))
    }

    /**
     * 总页数
     */
    private var totalPages = 1
    private val pageSize = 20
    private fun requestFirstPage() {
        showLoading()
        request.page = 1
        request.job_ids = getPageIds(request.page)
        // eResponse turns an error into a response, so doOnNext still runs and dismisses the
        // loading indicator.
        JobNetApi.reqJoinJobList(request)
                .transformerThread()
                .onErrorReturn {
                    it.eResponse()
                }
                .doOnNext {
                    cancelLoading()
                    if (it.succeed(failHintStr = "请求失败")
                            && it.body()?.data != null
                    ) {
                        // With totalPages 3, a reported page 1 sets hasMore to true; a failure or
                        // empty body clears the list instead.
                        hasMore = it.body()?.data!!.page < totalPages
                        setJobList(it.body()?.data?.list)
                    } else {
                        hasMore = false
                        setJobList(null)
                    }
                }.subscribe()
    }

    private fun loadNextPage() {
        // Past the last page no ids are left to ask for.
        if (request.page >= totalPages) return appendJobs(null)
        // The page moves forward before slicing, so job_ids holds the next 20 ids.
        request.apply {
            page += 1
            job_ids = getPageIds(request.page)
        }
        JobNetApi.reqJoinJobList(request)
                .transformerThread()
                .onErrorReturn {
                    it.eResponse()
                }
                .doOnNext {
                    if (it.succeed(false)
                            && it.body()?.data != null
                    ) {
                        hasMore = it.body()?.data!!.page < totalPages
                        appendJobs(it.body()?.data?.list)
                    } else {
                        // Step back so the next pull asks for the same slice again;
                        // appendJobs(null) then ends the load gesture.
                        if (request.page > 1) request.page -= 1
                        appendJobs(null)
                    }
                }
                .subscribe()
    }

}
