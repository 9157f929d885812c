/*
 * Shows a pull-to-refresh, load-more list of SxhInfo records fetched page by page through
 * JobNetApi.reqMyDualSelectList. The constructors inflate the binding and wire up the refresh
 * layout and the recycler. The refresh layout's callbacks call refreshData and loadMoreData, which
 * share one mutable request object and move its page field. Results go to showList, which replaces
 * the rows or shows the empty view, or to appendList, which adds rows; hasMore decides whether the
 * footer is reset or marked finished. Callers set the status and title source with setParam before
 * autoRefresh starts a load.
 */
package com.norvozo.app.business.dualselect

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvozo.app.R
import com.norvozo.app.databinding.MyDualSelectListViewBinding
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.ui_base_module.view.EmptyView
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.ReqMyDualSelectListParam
import com.tool.common.entity.SxhInfo
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsFooterView
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.tool.common.user.UserDataManager
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Func0
import com.yan.pullrefreshlayout.PullRefreshLayout

class MyDualSelectListView : FrameLayout {
    private val binding: MyDualSelectListViewBinding
    /**
     * Built only on the first empty result, so a view that always has data never creates it.
     */
    private var emptyViewLazy: Lazy<EmptyView> = lazy {
        EmptyView(context).apply {
            setBackgroundColor(Color.WHITE)
            setContent(
                R.drawable.talent_tab_no_data,
                "暂无双选会报名记录"
            )
        }
    }
    private val emptyView: EmptyView by emptyViewLazy
    /**
     * Backing list handed to the adapter; showList clears and refills it on every refresh.
     */
    private val items = mutableListOf<SxhInfo>()
    private val adapter = MyDualSelectAdapter(items)
    private var footerView: ClassicsFooterView? = null
    private var titleProvider: Func0<String?>? = null
    /**
     * Recomputed from the totals of each successful response and read by showList and appendList
     * to pick the footer state.
     */
    private var hasMore = false;
    /**
     * One object serves both refresh and load-more: page is changed in place, status comes from
     * setParam, and title is read again on each refresh.
     */
    private val requestParam = ReqMyDualSelectListParam().apply {
        page = 1
        page_size = 20
    }

    constructor(context: Context) : super(context) {
        // Passing this as parent attaches the inflated root to the frame; setupRecycler then also
        // configures the pull-refresh layout.
        binding = MyDualSelectListViewBinding.inflate(LayoutInflater.from(context), this)
        setupRecycler()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = MyDualSelectListViewBinding.inflate(LayoutInflater.from(context), this)
        setupRecycler()
    }

    private fun setupRefreshLayout() {
        binding.pullRefreshLayout.apply {
            setLoadMoreEnable(true)
            setRefreshEnable(true)
            setTargetView(binding.recycler)
            setHeaderView(ClassicsHeader(context, false))
            // The footer starts transparent, is put into its finished state below, and is made
            // visible after 200 ms.
            this@MyDualSelectListView.footerView = ClassicsFooterView(context, this).apply {
                alpha = 0f
            }
            setFooterView(this@MyDualSelectListView.footerView)
            setRefreshTriggerDistance(DisplayUtil.dip2px(80f))
            setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
                override fun onRefresh() {
                    refreshData()
                }

                override fun onLoading() {
                    loadMoreData()
                }
            })
            // Until the first refresh resets it, the footer stays in the finished state.
            this@MyDualSelectListView.footerView?.loadFinish(true)
            binding.pullRefreshLayout.postDelayed({
                this@MyDualSelectListView.footerView?.apply {
                    alpha = 1f
                }
            }, 200)
        }
    }

    private fun setupRecycler() {
        setupRefreshLayout()
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            itemAnimator = null
            adapter = this@MyDualSelectListView.adapter
        }
        adapter.apply {
            addChildClickViewIds(
                R.id.tv_adjust,
                R.id.tv_apply_anew,
                R.id.tv_talents,
                R.id.tv_company,
                R.id.tv_status
            )
            // Only ids registered in addChildClickViewIds above reach this listener.
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as SxhInfo
                when(view.id) {
                    R.id.tv_status -> {
                        // A tap on the status shows a toast only when audit is 3 and audit_reason
                        // is non-empty; otherwise nothing happens.
                        if (item.audit == 3) {
                            item.audit_reason?.takeIf {
                                it.isNotEmpty()
                            }?.run {
                                ToastUtils.show(item.audit_reason)
                            }
                        }
                    }
                    R.id.tv_company -> {
                        context.startActivity(
                            Intent(context, DualSelectCompanyActivity::class.java).apply {
                                // The company id comes from the current user data, not from the
                                // row, and is null when no user info is loaded.
                                putExtra("company_id", UserDataManager.ins.userInfo?.company_id)
                                putExtra("dual_select_id", item.id)
                            }
                        )
                    }
                    R.id.tv_adjust -> {
                        context.startActivity(
                            Intent(
                                context,
                                DualSelectAdjustJobsActivity::class.java
                            ).apply {
                                putExtra("dual_select_id", item.id)
                            }
                        )
                    }
                    R.id.tv_apply_anew -> {
                        context.startActivity(
                            Intent(context, CompanyApplyStep1Activity::class.java).apply {
                                putExtra("dual_select_id", item.id)
                                putExtra("apply_anew", true)
                            }
                        )
                    }
                    R.id.tv_talents -> {
                        DualInfoActivity.openPage(context, item.id, 3)
                    }
                }
            }
            // A tap on the row body opens the same page as tv_talents, but without the third
            // argument.
            setOnItemClickListener { _, _, position ->
                DualInfoActivity.openPage(context, adapter.getItem(position).id)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun refreshData() {
        // Each refresh restarts at page 1 and reads the title again, so a changed title applies on
        // the next pull.
        requestParam.page = 1
        requestParam.title = titleProvider?.call()
        JobNetApi.reqMyDualSelectList(requestParam).transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext {
                if (it.succeed(false, "请求失败") && it.body()?.data != null) {
                    // For example, page_size 20 and total 45 give true; total 20 gives false.
                    hasMore = it.body()?.data!!.page_size < it.body()?.data!!.total
                    showList(it.body()?.data?.list)
                } else {
                    hasMore = false
                    // A failure goes through showList(null), which stops the refresh and shows the
                    // empty view.
                    showList(null)
                }
            }
            .subscribe()
    }

    @SuppressLint("CheckResult")
    private fun loadMoreData() {
        // The page is advanced before the request. On failure it is stepped back, so the next pull
        // asks for the same page again.
        requestParam.page += 1
        JobNetApi.reqMyDualSelectList(requestParam).transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext {
                if (it.succeed(false, "请求失败") && it.body()?.data != null) {
                    hasMore =
                        it.body()?.data!!.page_size * requestParam.page < it.body()?.data!!.total
                    appendList(it.body()?.data?.list)
                } else {
                    if (requestParam.page > 1) {
                        requestParam.page -= 1
                    }
                    // On failure only the loading indicator is stopped; the footer state is left
                    // as it was.
                    binding.pullRefreshLayout.loadMoreComplete()
                }
            }
            .subscribe()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showList(list: List<SxhInfo>?) {
        // Ends the refresh indicator first, whatever the result.
        binding.pullRefreshLayout.refreshComplete()
        items.clear()
        if (list.isNullOrEmpty()) {
            adapter.setEmptyView(emptyView)
            // The layout params may not exist yet, so the 8 dp top margin is set only when they
            // are margin params.
            emptyView.layoutParams?.run {
                if (this is ViewGroup.MarginLayoutParams) {
                    topMargin = DisplayUtil.dip2px(8f)
                }
            }
        } else {
            adapter.removeEmptyView()
            items.addAll(list)
        }
        adapter.setList(items)
        // More pages reset the footer so load-more can fire again; otherwise it is marked
        // finished.
        if (hasMore) {
            footerView?.holdReset()
        } else {
            footerView?.loadFinish(true)
        }
    }

    private fun appendList(list: List<SxhInfo>?) {
        // An empty page is treated as the end of the data.
        if (list.isNullOrEmpty()) {
            footerView?.loadFinish(true)
            binding.pullRefreshLayout.loadMoreComplete()
        } else {
            if (!hasMore) {
                footerView?.loadFinish(true)
            }
            adapter.addData(list)
            footerView?.startBackAnimation()
        }
    }

    fun autoRefresh() {
        // Jumps to the first row before triggering the refresh, which in turn calls onRefresh and
        // then refreshData.
        if (adapter.itemCount > 0) {
            binding.recycler.scrollToPosition(0)
        }
        binding.pullRefreshLayout.autoRefresh()
    }

    /**
     * Does not load anything itself; status stays on the request for all later pages, and the
     * provider is read on each refresh.
     */
    fun setParam(status: Int, titleProvider: Func0<String?>?) {
        requestParam.status = status
        this.titleProvider = titleProvider
    }
}
