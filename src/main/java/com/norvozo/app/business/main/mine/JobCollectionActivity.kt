/*
 * Shows the user's saved jobs with pull-to-refresh and load-more, plus a manage mode for selecting
 * jobs and removing them from the collection. JobCollectPresenter does the loading and removal,
 * and reports back through onJobsLoaded, onMoreJobsLoaded and resetManageMode, which update
 * jobList, the adapter and the footer. Manage mode is held as the selected state of the llManage
 * view. The selection lives in the adapter's selectedJobs map, keyed by jobs_id. onCreate builds
 * every view before autoRefresh starts the first load, and onDestroy detaches the presenter.
 */
package com.norvozo.app.business.main.mine

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.app.R
import com.norvozo.app.business.job.JobDetailActivity
import com.norvozo.app.business.main.mine.mvp.JobCollectPresenter
import com.norvozo.app.business.main.mine.mvp.JobCollectionView
import com.norvozo.app.utils.ToastUtils2
import com.norvozo.app.utils.AppUtils
import com.norvozo.app.widget.PullRefreshLayoutView
import com.tool.common.util.AppContext
import com.tool.common.util.ClickUtils
import com.tool.common.util.SpanTextBuilder
import com.yan.pullrefreshlayout.PullRefreshLayout

/**
 * @FileName:com.norvozo.app.business.main.mine.JobCollectionActivity
 * @Description: 收藏的职位
 */
class JobCollectionActivity : FragmentActivity(), JobCollectionView {

    /**
     * The adapter is given this same list, and onJobsLoaded clears and refills it in place.
     */
    private val jobList = mutableListOf<JobCollectionInfo>()
    private val adapter = JobCollectAdapter(jobList)
    private val presenter = JobCollectPresenter(this)
    /**
     * Lazy, so the empty view is built only the first time a refresh returns no jobs.
     */
    private val emptyView by lazy {
        EmptyView(this).apply {
            setText("暂无收藏")
        }
    }
    /**
     * Stays null until initRefreshLayout runs, and every use goes through ?., so earlier calls do
     * nothing.
     */
    private var footerView: PullRefreshLayoutView.LoadMoreFooterView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_job_collection)
        initView()
    }

    /**
     * Pulling down calls presenter.refresh and pulling up at the end calls presenter.loadMore. The
     * results arrive in onJobsLoaded and onMoreJobsLoaded.
     */
    private fun initRefreshLayout() {
        findViewById<PullRefreshLayout>(R.id.pullRefreshLayout).apply {
            setLoadMoreEnable(true)
            setRefreshEnable(true)
            setHeaderView(
                PullRefreshLayoutView.RefreshHeaderView(
                    context,
                    false
                )
            )
            this@JobCollectionActivity.footerView =
                PullRefreshLayoutView.LoadMoreFooterView(context, this@apply)
            setFooterView(this@JobCollectionActivity.footerView)
            setFooterFront(false)
            setTargetView(this@JobCollectionActivity.findViewById<RecyclerView>(R.id.recyclerView))
            // The 80dp trigger distance is converted to pixels for the current screen density.
            setRefreshTriggerDistance(AppUtils.dp2px(AppContext.getContext(), 80F))
            setOnRefreshListener(object :
                com.yan.pullrefreshlayout.PullRefreshLayout.OnRefreshListener {
                override fun onLoading() {
                    presenter.loadMore()
                }

                override fun onRefresh() {
                    presenter.refresh()
                }

            })
        }
    }

    /**
     * In manage mode a tap toggles the row's selection, rebinds only that row with payload 101 and
     * refreshes the count. Otherwise the tap opens JobDetailActivity. getItemOrNull drops taps on
     * a position with no data.
     */
    private fun onJobItemClick(view: View, position: Int) {
        if (ClickUtils.isFastClick(view)) {
            return
        }
        val job = adapter.getItemOrNull(position) ?: return
        val ll_manage = findViewById<LinearLayout>(R.id.llManage)
        if (ll_manage.isSelected) {
            adapter.toggleSelection(job)
            adapter.notifyItemChanged(position, 101)
            updateSelectionInfo()
            return
        } else {
            JobDetailActivity.start(
                this,
                job.jobs_id,
                job.source,
                job.jobs_url,
                job.company_url
            )
        }
    }

    /**
     * Click handlers are wired and manage mode is forced off before the list is set up.
     * autoRefresh comes after, so its onRefresh finds the adapter already attached.
     */
    private fun initView() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.llManage).apply {
            setOnClickListener(::toggleManageMode)
        }
        findViewById<ImageView>(R.id.ivSelectAll)
            .setOnClickListener(::selectAll)

        findViewById<TextView>(R.id.tvSelectAll)
            .setOnClickListener {
                selectAll(findViewById(R.id.ivSelectAll))
            }

        findViewById<TextView>(R.id.tvCancelCollect).setOnClickListener(::cancelCollect)
        findViewById<LinearLayout>(R.id.llManage).isSelected = false
        initRefreshLayout()
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@JobCollectionActivity)
            adapter = this@JobCollectionActivity.adapter
        }
        findViewById<PullRefreshLayout>(R.id.pullRefreshLayout).autoRefresh()
        adapter.setOnItemClickListener { _, view, i ->
            onJobItemClick(view, i)
        }
    }

    /**
     * A refresh result replaces the whole list and drops any selection. A null or empty result
     * shows the empty view. The footer is then reset or marked as having no more data, according
     * to presenter.hasMore().
     */
    override fun onJobsLoaded(collectJobs: MutableList<JobCollectionInfo>?) {
        findViewById<PullRefreshLayout>(R.id.pullRefreshLayout).refreshComplete()
        adapter.selectedJobs.clear()
        jobList.clear()
        if (collectJobs.isNullOrEmpty()) {
            adapter.setEmptyView(emptyView)
        } else {
            jobList.addAll(collectJobs)
            adapter.removeEmptyView()
        }
        adapter.setList(jobList)
        //底部提示已经加载全部，没有更多数据
        if (presenter.hasMore()) {
            footerView?.resetLoadMore()
        } else {
            footerView?.setNoMoreData(true)
        }
        updateSelectionInfo()
    }

    /**
     * An empty page marks the end of the data and closes loading. A non-empty page is appended,
     * and no-more is set when the presenter reports it was the last page.
     */
    override fun onMoreJobsLoaded(collectJobs: MutableList<JobCollectionInfo>?) {
        if (collectJobs.isNullOrEmpty()) {
            footerView?.setNoMoreData(true)
            findViewById<PullRefreshLayout>(R.id.pullRefreshLayout).loadMoreComplete()
        } else {
            if (!presenter.hasMore()) {
                footerView?.setNoMoreData(true)
            }
            adapter.addData(collectJobs)
            footerView?.finishLoadMore()
            updateSelectionInfo()
        }
    }

    /**
     * Leaves manage mode, clears the selection, scrolls to the top and rebinds every row with both
     * payloads. It then fetches the list again through presenter.refresh.
     */
    override fun resetManageMode() {
        findViewById<LinearLayout>(R.id.llManage).apply {
            isSelected = false
        }
        findViewById<TextView>(R.id.tvManage).apply {
            text = "管理"
        }
        findViewById<ConstraintLayout>(R.id.bottomContainer).apply {
            visibility = View.GONE
        }
        footerView?.restore()
        adapter.setManageMode(false)
        adapter.selectedJobs.clear()
        findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        adapter.notifyItemRangeChanged(0, adapter.itemCount, 100)
        adapter.notifyItemRangeChanged(0, adapter.itemCount, 101)
        presenter.refresh()
    }


    /**
     * 切换管理模式
     */
    private fun toggleManageMode(v: View) {
        if (ClickUtils.isFastClick(v)) {
            return
        }
        // Manage mode cannot be entered while the adapter reports no items.
        if (adapter.itemCount <= 0) return
        // onJobItemClick and updateSelectionInfo read this selected flag as the manage-mode state.
        v.isSelected = !v.isSelected
        if (v.isSelected) {
            findViewById<TextView>(R.id.tvManage).apply {
                text = "退出管理"
            }
            findViewById<ConstraintLayout>(R.id.bottomContainer).apply {
                visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.tvManage).apply {
                text = "管理"
            }
            findViewById<ConstraintLayout>(R.id.bottomContainer).apply {
                visibility = View.GONE
            }
            footerView?.restore()
        }
        adapter.setManageMode(v.isSelected)
        // Entering or leaving manage mode always starts with an empty selection.
        adapter.selectedJobs.clear()
        // Every row is rebound with payloads 100 and 101 instead of a full data change.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, 100)
        adapter.notifyItemRangeChanged(0, adapter.itemCount, 101)
        // The bottom container's visibility is set before this call, because updateSelectionInfo
        // does nothing while the container is hidden.
        updateSelectionInfo()
    }

    /**
     * 全选 取消全选
     */
    private fun selectAll(v: View) {
        if (ClickUtils.isFastClick(v)) {
            return
        }
        findViewById<ImageView>(R.id.ivSelectAll).apply {
            isSelected = !findViewById<ImageView>(R.id.ivSelectAll).isSelected
        }
        if (findViewById<ImageView>(R.id.ivSelectAll).isSelected) {
            // Every loaded job goes into the map under its jobs_id, so rows sharing a jobs_id take
            // a single entry.
            adapter.data.forEach {
                adapter.selectedJobs[it.jobs_id] = it
            }
        } else {
            adapter.selectedJobs.clear()
        }
        adapter.notifyItemRangeChanged(0, adapter.itemCount, 101)
        updateSelectionInfo()
    }

    /**
     * Writes the selected count into tvDes in red between grey text, and keeps the select-all icon
     * in step: 3 of 3 selected marks the icon, 2 of 3 clears it.
     */
    private fun updateSelectionInfo() {
        val ll_bottom_delete_container =
            findViewById<ConstraintLayout>(R.id.bottomContainer)
        // Outside manage mode the container is hidden, so neither the text nor the icon is
        // updated.
        if (ll_bottom_delete_container.visibility != View.VISIBLE) return
        val selectedCount = adapter.selectedJobs.size
        val text = SpanTextBuilder.concat(
            SpanTextBuilder.create("已选择")
                .apply { setTextColor(Color.parseColor("#666666")) }
                .build(),
            SpanTextBuilder.create(selectedCount.toString())
                .apply { setTextColor(Color.parseColor("#dd0000")) }
                .build(),
            SpanTextBuilder.create("个职位")
                .apply { setTextColor(Color.parseColor("#666666")) }
                .build()
        )
        findViewById<TextView>(R.id.tvDes).apply {
            this.text = text
        }
        findViewById<ImageView>(R.id.ivSelectAll).apply {
            isSelected = selectedCount == adapter.itemCount
        }
    }

    /**
     * 取消收藏
     */
    private fun cancelCollect(v: View) {
        if (ClickUtils.isFastClick(v)) {
            return
        }
        // Nothing is sent to the presenter when no job is selected; a toast asks the user to
        // choose one.
        if (adapter.selectedJobs.size <= 0) {
            ToastUtils2.show("请选择职位")
            return
        }
        // The map's values go into a new list, so later changes to selectedJobs do not change the
        // list passed to the presenter.
        val selectedJobs = mutableListOf<JobCollectionInfo>().apply {
            addAll(adapter.selectedJobs.values)
        }
        presenter.cancelCollect(selectedJobs)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
