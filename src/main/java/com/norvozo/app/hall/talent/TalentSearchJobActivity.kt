/*
 * Searches jobs by keyword and hands the tapped job back to the calling screen as an activity
 * result. onCreate builds the views and then calls autoRefresh. The pull layout's refresh callback
 * runs refreshData, and its load-more callback runs loadMore. Both requests share reqParam and its
 * page counter, and the hasMore flag they set decides whether the footer resets or shows the
 * finished state. First pages replace jobList, which the adapter was built on, and later pages are
 * appended through the adapter.
 */
package com.norvozo.app.hall.talent

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.app.R
import com.norvozo.app.business.manager.RecruitProjectDataManager
import com.norvozo.app.databinding.ActivityTalentSearchJobBinding
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.ui_base_module.view.EmptyView
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseActivity
import com.tool.common.entity.JobSimpleInfo
import com.tool.common.entity.ReqJobListParam
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsFooterView
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.tool.common.util.TextWatcherAdapter
import com.yan.pullrefreshlayout.PullRefreshLayout

/**
 * 人才大厅搜索职位
 */
@Deprecated("2024-05-06 业务调整")
class TalentSearchJobActivity : BaseActivity() {

    /**
     * The lazy initializer calls setContentView on first access. initView touches the binding
     * first, inside onCreate, so the layout is attached there.
     */
    private val binding: ActivityTalentSearchJobBinding by lazy {
        ActivityTalentSearchJobBinding.inflate(layoutInflater).apply { setContentView(root)}
    }
    private var footerView: ClassicsFooterView? = null
    /** 输入框的监听 */
    private val searchTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // The clear icon shows only while the input holds text.
            binding.ivCancel.isVisible = !s.isNullOrEmpty()
        }
    }

    /** adapter 的数据源 */
    private val jobList = ArrayList<JobSimpleInfo>()

    /** 列表 ADP */
    private val adapter = CompanyTalentJobAdapter(jobList)

    /** 列表无数据 */
    private val emptyView: EmptyView by lazy {
        EmptyView(this).apply {
            setBackgroundColor(Color.WHITE)
            setContent(R.drawable.talent_tab_no_data, "暂无相关职位")
            setBias(0.27F)
        }
    }

    /** 是否有更多数据 */
    private var hasMore: Boolean = false

    /** 请求参数 */
    val reqParam: ReqJobListParam = ReqJobListParam().apply {
        // Every request sends statuses 0, 1 and 2 with pages of 50.
        status = arrayListOf(0,1,2)
        this.page = 1
        this.page_size = 50
        // The project filter is null when the current project is daily. Otherwise it is that
        // project's id, or an empty string if the id is null.
        project_id = if (RecruitProjectDataManager.ins.curSelItem.isDaily) {
            null
        } else RecruitProjectDataManager.ins.curSelItem.id?: ""
    }

    /** 获取到数据之后的列表初始化显示 */
    private fun showFirstPage(list: List<JobSimpleInfo>?) {
        binding.pullRefreshLayout.refreshComplete()
        jobList.clear()
        // jobList is cleared first, so a null or empty result removes stale rows and shows the
        // empty view instead.
        if (list.isNullOrEmpty()) {
            adapter.setEmptyView(emptyView)
        } else {
            adapter.removeEmptyView()
            jobList.addAll(list)
        }

        adapter.setList(jobList)
        // hasMore is set by the caller before this runs. Either the footer is reset for further
        // loads, or it is marked finished.
        if (hasMore) {
            footerView?.holdReset()
        } else {
            footerView?.loadFinish(true)
        }
    }

    private fun appendPage(list: List<JobSimpleInfo>?) {
        if (list.isNullOrEmpty()) {
            footerView?.loadFinish(true)
            binding.pullRefreshLayout.loadMoreComplete()
        } else {
            // A last page is still added, but the footer is marked finished first.
            if (!hasMore) footerView?.loadFinish(true)
            adapter.addData(list)
            footerView?.startBackAnimation()
        }
    }



    /** 初始化控件 */
    private fun initView() {
        binding.tvCancel.setOnClickListener { onBackClick(it) }
        binding.etInput.setPadding(DisplayUtil.dip2px(10F), 0, DisplayUtil.dip2px(10F), 0)
        binding.etInput.addTextChangedListener(searchTextWatcher)
        binding.etInput.setOnEditorActionListener(::onEditorAction)
        binding.ivCancel.setOnClickListener { onClearClick(it) }

        // 处理列表相关
        binding.recyclerView.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { a, v, p -> onJobItemClick(a, v, p)}


        // 处理下拉刷新相关
        binding.pullRefreshLayout.run {
            setLoadMoreEnable(true)
            setRefreshEnable(true)
            setTargetView(binding.recyclerView)
            setHeaderView(ClassicsHeader(context, false))
            // The footer starts fully transparent and stays hidden until revealFooter runs 200 ms
            // after setup.
            val footer = ClassicsFooterView(context, this).apply { alpha = 0F }
            this@TalentSearchJobActivity.footerView = footer
            setFooterView(footer)
            setRefreshTriggerDistance(DisplayUtil.dip2px(80F))

            setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
                override fun onRefresh() {
                    refreshData()
                }

                override fun onLoading() {
                    loadMore()
                }
            })
        }

        // The footer starts in the finished state until the first response sets it again.
        footerView?.loadFinish(true)
        binding.pullRefreshLayout.postDelayed({
            revealFooter()
        }, 200)
    }


    /** 取消按钮 */
    private fun onBackClick(iView: View) {
        finish()
    }

    /** 输入框的输入监听 */
    private fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the keyboard's search action triggers a refresh. Returning false leaves other
        // actions to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            autoRefresh()
            return true
        }
        return false
    }

    /** 点击取消按钮 */
    private fun onClearClick(iView: View) {
        binding.etInput.setText("")
    }

    private fun onJobItemClick(a: BaseQuickAdapter<*, *>, v: View, p: Int) {
        val jobInfo = adapter.getItem(p)
        selectJob(jobInfo)
    }



    private fun revealFooter() {
        footerView?.alpha = 1F
    }


    /** 刷新数据 */
    private fun refreshData() {
        reqParam.page = 1
        // The keyword is read only at refresh time. loadMore reuses it even if the input has
        // changed since.
        reqParam.keyword = binding.etInput.text?.toString()
        UserNetApi.reqCompanyProjectJobList(reqParam)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                val success = it.succeed(false)
                val jobList = it.body()?.data

                // 判断数据是否加载成功
                if (success && jobList != null) {
                    // Only the first page exists here. For example, page_size 50 with total 120
                    // gives hasMore true, while total 50 gives false. The local jobList is the
                    // response data, not the field of the same name.
                    hasMore = jobList.page_size < jobList.total
                    showFirstPage(it.body()?.data?.list)
                } else {
                    hasMore = false
                    showFirstPage(null)
                }
            }.subscribe()
    }

    private fun loadMore() {
        reqParam.page ++
        UserNetApi.reqCompanyProjectJobList(reqParam)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                val success = it.succeed()
                val jobList = it.body()?.data

                // 判断数据是否加载成功
                if (success && jobList != null) {
                    // The comparison counts all rows fetched so far. With page_size 50 and total
                    // 120, page 2 gives 100 < 120, so more remains. Page 3 gives 150, so loading
                    // stops.
                    hasMore = jobList.page_size*reqParam.page < jobList.total
                    appendPage(it.body()?.data?.list)
                } else {
                    // On failure the counter rolls back so the next pull retries the same page.
                    // The guard keeps it at 1 or above.
                    if (reqParam.page > 1) reqParam.page--
                    binding.pullRefreshLayout.loadMoreComplete()
                }
            }.subscribe()
    }

    /** 选择了某个职位 */
    private fun selectJob(jobInfo: JobSimpleInfo) {
        val intent = Intent()
        // The caller reads the chosen job under this key, together with RESULT_OK.
        intent.putExtra("job_select_back", jobInfo)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun autoRefresh() {
        // The list is scrolled to the top only when it has rows, so the refresh header is
        // reachable.
        if (adapter.itemCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
        binding.pullRefreshLayout.autoRefresh()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        autoRefresh()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The input's text watcher is removed when the window detaches.
        binding.etInput.removeTextChangedListener(searchTextWatcher)
    }
}
