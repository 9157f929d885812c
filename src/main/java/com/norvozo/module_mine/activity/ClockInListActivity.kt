/*
 * Shows a paged list of clock-in records that the user can filter by keyword, date range and, for
 * auth type 2, confirmation status. Every query goes through the shared requestParam: the filter
 * handlers change it and call autoRefresh. The pull-to-refresh listener then runs requestRefresh,
 * or requestLoadMore for the next page. Both network calls write into the adapter and keep hasMore
 * in step, so the footer shows either a reset state or a finished state. EventBus events from
 * other pages update, remove or reload items while the activity is registered between onStart and
 * onDestroy.
 */
package com.norvozo.module_mine.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_mine.R
import com.norvozo.module_mine.adapter.ClockInListAdapter
import com.norvozo.module_mine.bean.ClockInListItem
import com.norvozo.module_mine.bean.ReqClockInListParam
import com.norvozo.module_mine.databinding.ActivityClockInListBinding
import com.norvozo.module_mine.net.MineNetApi
import com.norvozo.module_mine.popup.ClockInDateFilterPopWindow
import com.norvozo.module_mine.view.EmptyView
import com.norvozo.module_mine.viewmodel.ClockInListViewModel
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.manager.EventManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsFooterView
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.tool.common.util.ClickUtils
import com.yan.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Routed by path, so other modules can open this page without a compile-time reference; the
 * optional "auth" int extra chooses the mode read in initViews.
 */
@Route(path = "/ClockInListActivity/service")
class ClockInListActivity : BaseMVVMActivity<ClockInListViewModel>() {

    /**
     * True while the server reports more records than are shown; it decides the footer state after
     * each refresh or load-more.
     */
    private var hasMore: Boolean = false

    private var total = 0
    /**
     * The raw dates last chosen in the popup, passed back so it can show the current selection;
     * the request uses the day-bounded strings built in applyDateRange.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Audit codes sent with each list request; null means no status filter, which is always the
     * case outside auth type 2.
     */
    private var auditFilter: List<Int>? = null

    /**
     * Inflating also sets the content view, so the first access of binding (in initViews) attaches
     * the layout.
     */
    private val binding: ActivityClockInListBinding by lazy {
        ActivityClockInListBinding.inflate(layoutInflater).also { binding ->
            setContentView(binding.root)
        }
    }

    private val items = arrayListOf<ClockInListItem>()

    /**
     * The adapter is built over items; refreshes clear items and then replace the adapter list,
     * and load-more appends through the adapter.
     */
    private val adapter: ClockInListAdapter = ClockInListAdapter(items)

    private var keyword: String = ""

    private val disposables = CompositeDisposable()

    private var authType = 1

    /**
     * Carries every filter between requests; page starts at 1 with 20 rows and is the only paging
     * state.
     */
    private val requestParam: ReqClockInListParam = ReqClockInListParam().apply {
        page = 1
        page_size = 20
    }

    /**
     * Created on first use and attached only when a refresh returns no rows.
     */
    private val emptyView by lazy {
        EmptyView(this).apply {
            setBackgroundColor(Color.WHITE)
            setContent(R.drawable.no_data, "暂无打卡数据")
        }
    }

    /**
     * Status codes for the two tabs: code 1 for unconfirmed, codes 2 and 3 for confirmed.
     */
    private val unconfirmedAuditList = mutableListOf<Int>(1)
    private val confirmedAuditList = mutableListOf<Int>(2, 3)

    /**
     * Date-filter wiring; the other click handlers live in initViews.
     */
    private fun bindListeners() {
        binding.tvDateFilter.setOnClickListener {
            // Clicks within 1000 ms of the last one are ignored, so a second popup does not open.
            if (ClickUtils.isFastDoubleClick(1000L, it)) {
                return@setOnClickListener
            }

            // Highlights the label in red with an up arrow while the popup is open.
            run {
                binding.tvDateFilter.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FFE01616
                    )
                )
                binding.tvDateFilter.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.common_up_icon_red,
                    0
                )
            }

            ClockInDateFilterPopWindow().showPopupWindow(
                this,
                binding.llTopFilterLayout,
                startDate,
                endDate,
                {
                    // On dismiss the label stays red only if a date range is active, meaning
                    // create_time holds values; otherwise it returns to grey with a down arrow.
                    var is_show_red = false
                    if (LList.getCount(requestParam.create_time) > 0) {
                        is_show_red = true
                    }
                    binding.tvDateFilter.setTextColor(
                        ContextCompat.getColor(
                            this,
                            if (is_show_red) R.color.color_FFE01616 else R.color.color_333333
                        )
                    )
                    binding.tvDateFilter.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        if (is_show_red) R.mipmap.common_up_icon_red else R.drawable.common_down_icon,
                        0
                    )
                }) { startDate, endDate ->
                applyDateRange(startDate, endDate)
            }

        }
    }

    /**
     * Reloads page 1 with the current audit filter and keyword, replaces the list, and then
     * refreshes the header counts.
     */
    private fun requestRefresh() {
        requestParam.page = 1

        requestParam.audit = auditFilter

        // The search box is read at request time, so the search and clear actions only need to
        // call autoRefresh.
        keyword = binding.editSearch.word ?: ""

        // A blank keyword sends null, so no keyword filter is applied; otherwise the word is sent
        // as a one-element list.
        if (!TextUtils.isEmpty(keyword)) {
            requestParam.keyword = mutableListOf(keyword)
        } else {
            requestParam.keyword = null
        }

        MineNetApi.reqClockList(requestParam)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext {
                val success = it.succeed(false)
                val data = it.body()?.data
                if (success && data != null) {
                    // Example: 20 rows with total 45 gives hasMore true; 12 rows with total 12
                    // gives false.
                    hasMore = (data.list?.size ?: 0) < data.total
                    total = data.total
                    showList(it.body()?.data?.list)
                } else {
                    hasMore = false
                    showList(null)
                }
            }.subscribe().let { disposables.add(it) }

        // Starts in parallel with the list request; the counts do not wait for the list.
        requestCount()
    }

    /**
     * Asks for the next page with the same filters; the keyword is not re-read, so the page stays
     * in step with the last refresh.
     */
    private fun requestLoadMore() {
        requestParam.page++
        requestParam.audit = auditFilter
        
        MineNetApi.reqClockList(requestParam)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext {
                val success = it.succeed(false)
                val data = it.body()?.data

                if (success && data != null) {
                    total = data.total
                    // Counts rows already shown plus the new page: 20 + 20 < 45 keeps more; 40 + 5
                    // = 45 ends it.
                    hasMore = adapter.data.size + (data.list?.size ?: 0) < data.total
                    appendList(it.body()?.data?.list)
                } else {
                    // The page was already incremented, so a failure rolls it back and the next
                    // pull retries the same page; it never goes below 1.
                    if (requestParam.page > 1) {
                        requestParam.page -= 1
                    }
                    binding.pullRefreshLayout.loadMoreComplete()
                }
            }.subscribe().let { disposables.add(it) }
    }

    /**
     * Ends the refresh animation and replaces the content, showing the empty view for a null or
     * empty result.
     */
    private fun showList(data: List<ClockInListItem>?) {
        binding.pullRefreshLayout.refreshComplete()

        items.clear()
        if (data.isNullOrEmpty()) {
            adapter.setEmptyView(emptyView)
        } else {
            adapter.removeEmptyView()
            items.addAll(data)
        }
        adapter.setList(data)

        // The footer is reset so load-more stays possible, or marked finished so no more pages are
        // requested.
        if (hasMore) {
            footerView?.holdReset()
        } else {
            footerView?.loadFinish(true)
        }

    }

    /**
     * Appends one loaded page; unlike the failure path in requestLoadMore, a successful page
     * relies on the footer's back animation to end loading.
     */
    private fun appendList(data: List<ClockInListItem>?) {
        // An empty page marks the footer finished and ends the loading state; returning
        // early skips the back animation.
        if (data.isNullOrEmpty()) {
            footerView?.loadFinish(true)
            binding.pullRefreshLayout.loadMoreComplete()
            return
        }

        // The page is still added when it is the last one; the footer is just marked finished
        // first.
        if (!hasMore) {
            footerView?.loadFinish(true)
        }

        adapter.addData(data)
        footerView?.startBackAnimation()
    }

    private var headerView: ClassicsHeader? = null

    private var footerView: ClassicsFooterView? = null

    private fun initData() {
        autoRefresh()
    }

    /**
     * Stores the popup's range and widens it to whole days. Example: a start picked at 15:30
     * becomes 00:00:01 that day, and the end becomes 23:59:59.
     */
    private fun applyDateRange(start: Date?, end: Date?) {
        startDate = start
        endDate = end

        if (start != null && end != null) {
            val calStart = Calendar.getInstance().apply {
                time = start
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 1)
            }
            val calEnd = Calendar.getInstance().apply {
                time = end
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
            }
            // Sent as a two-element list [start, end] in the view model's date format; if either
            // date is null the date filter is cleared.
            requestParam.create_time =
                mutableListOf((mViewModel as ClockInListViewModel).formatDate(calStart.time), (mViewModel as ClockInListViewModel).formatDate(calEnd.time))
        } else {
            requestParam.create_time = null
        }

        // Any change, including clearing the range, reloads from page 1.
        autoRefresh()
    }

    /**
     * Fills the header counters for authType; on any failure they fall back to zero instead of
     * keeping old numbers.
     */
    private fun requestCount() {
        MineNetApi.reqClockInCount(authType)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext {
                val success = it.succeed(false)
                val data = it.body()?.data

                // The confirmed label shows confirm plus denial, matching the two codes in
                // confirmedAuditList.
                if (success && data != null) {
                    // 本月打卡数
                    binding.tvCount.text = "当月打卡数：${data.current_month}"
                    // 待确认数
                    binding.tvStatusConfirm.text = "待确认·${data.unconfirm}"
                    // 已确认数
                    binding.tvStatusConfirmed.text = "已确认·${data.confirm + data.denial}"
                } else {
                    // 本月打卡数
                    binding.tvCount.text = "当月打卡数：0"
                    // 待确认数
                    binding.tvStatusConfirm.text = "待确认·0"
                    // 已确认数
                    binding.tvStatusConfirmed.text = "已确认·0"
                }
            }.subscribe().let { disposables.add(it) }
    }

    /**
     * Scrolls to the top when rows exist, then starts the pull-to-refresh whose listener calls
     * requestRefresh.
     */
    fun autoRefresh() {
        if (adapter.getItemCount() > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
        binding.pullRefreshLayout.autoRefresh()
    }

    /**
     * Public accessors return the live mutable lists, not copies.
     */
    fun getAudit_confirmed(): List<Int> = confirmedAuditList

    fun getAudit_unconfirmed(): List<Int> = unconfirmedAuditList

    /**
     * Must run before bindListeners and initData: it sets authType and auth on the request and
     * installs the refresh listener that autoRefresh depends on.
     */
    fun initViews() {
        authType = intent.getIntExtra("auth", 1)
        requestParam.auth = authType
        
        // Auth type 2 shows the status tabs, hides the monthly count and the add button, and
        // starts on the unconfirmed filter; any other value does the opposite with no status
        // filter.
        if (authType == 2) {
            binding.tvStatusConfirm.visibility = View.VISIBLE
            binding.tvStatusConfirmed.visibility = View.VISIBLE
            
            binding.tvCount.visibility = View.GONE
            
            binding.dynamicAddButtonView.visibility = View.GONE
            
            auditFilter = unconfirmedAuditList
            
        } else {
            binding.tvStatusConfirm.visibility = View.GONE
            binding.tvStatusConfirmed.visibility = View.GONE
            
            binding.tvCount.visibility = View.VISIBLE

            binding.dynamicAddButtonView.visibility = View.VISIBLE
            
            auditFilter = null
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.editSearch.setHint("搜索服务对象、目的")
        binding.editSearch.setSearchAction {
            autoRefresh()
        }
        binding.editSearch.setClearAction {
            autoRefresh()
        }

        binding.dynamicAddButtonView.setOnClickListener {
            PageJumpManager.Mine.openClockInPage()
        }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Opens the detail page with the same authType, so the detail page runs in the same mode
        // as the list.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            PageJumpManager.Mine.openClockInDetailPage(authType, item.id)
        }

        // Each tab colors itself red and the other grey, swaps the audit filter and reloads.
        binding.tvStatusConfirm.setOnClickListener {
            binding.tvStatusConfirm.setTextColor(Color.parseColor("#E01616"))
            binding.tvStatusConfirmed.setTextColor(Color.parseColor("#333333"))
            auditFilter = unconfirmedAuditList
            autoRefresh()
        }
        binding.tvStatusConfirmed.setOnClickListener {
            binding.tvStatusConfirm.setTextColor(Color.parseColor("#333333"))
            binding.tvStatusConfirmed.setTextColor(Color.parseColor("#E01616"))
            auditFilter = confirmedAuditList
            autoRefresh()
        }
        binding.pullRefreshLayout.run {
            setLoadMoreEnable(true)
            setRefreshEnable(true)
            setTargetView(binding.recyclerView)
            this@ClockInListActivity.headerView = ClassicsHeader(context, false)
            setHeaderView(this@ClockInListActivity.headerView)

            // The footer is hidden at first and marked finished, so no load-more can start before
            // the first refresh; it becomes visible 200 ms later.
            this@ClockInListActivity.footerView = ClassicsFooterView(context, this)
            this@ClockInListActivity.footerView?.alpha = 0f
            setFooterView(this@ClockInListActivity.footerView)

            setRefreshTriggerDistance(DisplayUtil.dip2px(80f))

            setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
                override fun onRefresh() {
                    requestRefresh()
                }

                override fun onLoading() {
                    requestLoadMore()
                }
            })

            this@ClockInListActivity.footerView?.loadFinish(true)
            binding.pullRefreshLayout.postDelayed({
                this@ClockInListActivity.footerView?.alpha = 1f
            }, 200)
        }
    }

    /**
     * Runs the set-up in the order initViews, bindListeners, initData; the first refresh needs the
     * views and listeners already in place.
     */
    override fun initialize() {
        initViews()
        bindListeners()
        initData()
    }

    /**
     * Another page changed a record's audit status; the row is updated in place and any exception
     * is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClockInCheck(param: EventManager.ClockInCheck) {
        // 更新adapter
        try {
            adapter.update(param.id, param.audit, param.getAudit_cn())
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClockInDelete(param: EventManager.ClockInDelete?) {
        try {
            param?.id
            // Events that are null or carry a non-positive id are ignored.
            if (param != null && param.id > 0) {
                adapter.delete(param.id)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打卡成功 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClockInSuccess(param: EventManager.ClockInSuccess) {
        autoRefresh()
    }

    /**
     * Pending requests are disposed so their callbacks do not touch a destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Registration is checked first because onStart runs on every return to the page, and a second
     * register call would fail.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
