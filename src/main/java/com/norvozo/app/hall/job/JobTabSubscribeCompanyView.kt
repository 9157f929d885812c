/*
 * Shows a pull-to-refresh list of subscribed companies, loaded page by page from
 * JobNetApi.reqSubscribeCompany. A filter button and a one-city picker both write into the shared
 * request object reqParam2 and then start a refresh. A refresh calls requestFirstPage, which
 * resets the page counter. If the server reports a subscription, the list is filled through
 * bindFirstPage. If not, showNoSubscribe replaces the list with a web header. Pulling up calls
 * loadNextPage, which appends rows. The fields page, hasMore, isSubscribed and renewal are shared
 * by these paths and decide the footer state and whether the renewal tip dialog appears.
 */
package com.norvozo.app.hall.job

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.app.R
import com.norvozo.app.databinding.JobTabSubscribeViewBinding
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.app.hall.job.search.JobSubscribeCompanyFilterActivity
import com.norvozo.app.hall.job.search.JobSubscribeCompanyItemAdapter
import com.norvozo.ui_base_module.helper.ActivityResultFragment
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.entity.JobSubscribeComList
import com.tool.common.entity.JobSubscribeComReqParam
import com.tool.common.entity.JobSubscribeCompanyDetail
import com.tool.common.entity.JobSubscribeFilterData
import com.tool.common.entity.Renewal
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.LauncherManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsFooterView
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.tool.common.util.JointUtil
import com.yan.pullrefreshlayout.PullRefreshLayout

/**
 * 大厅-订阅公司
 */
class JobTabSubscribeCompanyView : JobTabBaseView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Inflating with this as the root attaches the layout to this view; property initializers run
     * in declaration order, so the binding exists before the init block calls initViews.
     */
    private val _binding = JobTabSubscribeViewBinding.inflate(LayoutInflater.from(context), this)
    private var classicsHeader: ClassicsHeader? = null
    private var footerView: ClassicsFooterView? = null

    /**
     * Last page requested: set to 1 on refresh, raised before each load-more request and lowered
     * again when that request fails.
     */
    private var page = 1
    /**
     * Backing list handed to the adapter; showCompanyList clears and refills it, while
     * appendCompanyList adds rows through the adapter.
     */
    private val companyList = ArrayList<JobSubscribeCompanyDetail>()
    private val adapter = JobSubscribeCompanyItemAdapter(companyList)
    /**
     * One request object is reused for every page, so filters and area chosen earlier stay in
     * effect for later requests until a callback overwrites them.
     */
    private val reqParam2 = JobSubscribeComReqParam().apply {
        page_size = 20
    }

    /**
     * 订阅条件
     */
    private var filterData: JobSubscribeFilterData? = null

    /**
     * 已选择地址
     */
    private var expectPlace: DistrictBean? = null

    /**
     * 暂无订阅内容界面
     */
    private var noSubscribeView: TabWebView? = null

    /**
     * 是否已订阅
     */
    private var isSubscribed = false

    /**
     * 续订，提示
     */
    private var renewal: Renewal? = null
    /**
     * Whether the server has rows beyond those loaded; it decides whether the footer is reset for
     * more loading or marked finished.
     */
    private var hasMore: Boolean = false

    /**
     * Replaces the whole list with a first page. The empty view is set only when the list is empty
     * and no header is attached, so a voice header is never pushed under an empty view.
     */
    private fun showCompanyList(list: List<JobSubscribeCompanyDetail>?) {
        companyList.clear()
        if (!list.isNullOrEmpty()) {
            companyList += list
        }
        if (list.isNullOrEmpty() && adapter.headerLayoutCount <= 0) {
            adapter.setEmptyView(emptyView)
        } else {
            adapter.removeEmptyView()
        }
        adapter.setList(companyList)
        if (hasMore) {
            footerView?.holdReset()
        } else {
            footerView?.loadFinish(true)
        }
    }

    /**
     * Null or empty input ends the load-more gesture without touching the list; otherwise rows are
     * appended, and the footer is marked finished first when hasMore is false.
     */
    private fun appendCompanyList(list: List<JobSubscribeCompanyDetail>?) {
        if (list.isNullOrEmpty()) {
            footerView?.loadFinish(true)
            _binding.pullRefreshLayout.loadMoreComplete()
            return
        }
        if (!hasMore) {
            footerView?.loadFinish(true)
        }
        adapter.addData(list)
        footerView?.startBackAnimation()
    }

    /**
     * 暂无订阅
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showNoSubscribe() {
        // Resets everything tied to a subscribed list: both pull states end, paging stops, rows,
        // empty view and voice header are removed, and the web view becomes the only header.
        gone(_binding.subscribeScrollView)
        _binding.pullRefreshLayout.refreshComplete()
        _binding.pullRefreshLayout.loadMoreComplete()
        hasMore = false
        if (companyList.isNotEmpty()) {
            companyList.clear()
            adapter.setList(companyList)
        }
        if (adapter.hasEmptyView()) {
            adapter.removeEmptyView()
            adapter.notifyDataSetChanged()
        }
        adapter.removeHeaderView(voiceHeaderView)

        // The web view is created once with the URL from the launch model and reused; the parent
        // check keeps it from being added as a header twice.
        if (noSubscribeView == null) {
            noSubscribeView = TabWebView(context).apply {
                val model = LauncherManager.getIns().launchModel
                setUrl(model?.job_subscribe_url)
            }
        }
        if (noSubscribeView!!.parent == null) {
            adapter.setHeaderView(noSubscribeView!!)
        }
        footerView?.loadFinish(true)
        // Posted so the scroll runs after the adapter changes above are laid out.
        post {
            _binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Example: count 0 gives "筛选" in gray with a gray arrow; count 3 gives "筛选·3" in red with a
     * red arrow. Bounds are set because setCompoundDrawables draws with the drawable's own bounds.
     */
    private fun updateFilterStyle(count: Int) {
        _binding.tvFilter.text = if (count <= 0) {
            "筛选"
        } else {
            "筛选·${count}"
        }
        if (count > 0) {
            _binding.tvFilter.setTextColor(Color.parseColor("#BA0E14"))
            val drawable = ResourcesCompat.getDrawable(
                GlobalContext.getResources(),
                R.drawable.arrow_down_solid_red, null
            )?.apply {
                setBounds(
                    0, 0, DisplayUtil.dip2px(10f),
                    DisplayUtil.dip2px(5f)
                )
            }
            _binding.tvFilter.setCompoundDrawables(null, null, drawable, null)
        } else {
            _binding.tvFilter.setTextColor(Color.parseColor("#333333"))
            val drawable = ResourcesCompat.getDrawable(
                GlobalContext.getResources(),
                R.drawable.arrow_down_solid_gray, null
            )?.apply {
                setBounds(
                    0, 0, DisplayUtil.dip2px(10f),
                    DisplayUtil.dip2px(5f)
                )
            }
            _binding.tvFilter.setCompoundDrawables(null, null, drawable, null)
        }
    }

    /**
     * Cancelled results and extras of another type are ignored. The stored filterData is passed
     * back as the pre-selection the next time the filter screen opens.
     */
    private val conditionCallback = object : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult?) {
            if (result == null || result.resultCode != Activity.RESULT_OK) {
                return
            }
            val data = result.data?.getSerializableExtra("subscribe_condition_data")
            if (data == null || data !is JobSubscribeFilterData) {
                return
            }
            filterData = data
            // If transformCompany returns null, reqParam2 keeps its previous company fields while
            // the filter label still updates.
            data.transformCompany()?.let {
                reqParam2.company_name = it.company_name
                reqParam2.job_min_edu = it.job_min_edu
                reqParam2.company_nature = it.company_nature
            }
            updateFilterStyle(filterData!!.conditionCount)
            autoRefresh()
        }
    }

    /**
     * Created on first use. Callback value 0 shows the header and scrolls to the top, and 2 hides
     * it; other values change nothing.
     */
    private val voiceHeaderView by lazy {
        VoiceHeaderView(context).apply {
            setLifecycleOwner(this@JobTabSubscribeCompanyView)
            setVoiceHeaderCallback {
                if (it == 0) {
                    visible(this@apply)
                    post {
                        _binding.recyclerView.scrollToPosition(0)
                    }
                } else if (it == 2) {
                    gone(this@apply)
                }
            }
        }
    }


    /**
     * Skips when a refresh is already running, so a second request for the first page is not
     * started; scrolling to the top first keeps the pull header in view.
     */
    private fun autoRefresh() {
        if (_binding.pullRefreshLayout.isRefreshing) {
            return
        }
        if (adapter.itemCount > 0) {
            _binding.recyclerView.scrollToPosition(0)
        }
        _binding.pullRefreshLayout.autoRefresh()
    }

    /**
     * The tip needs the tab to be selected, a subscription, and a list that is not showing the
     * empty view.
     */
    private fun showSubscribeTipIfNeeded() {
        if (!pageSelected || !isSubscribed || adapter.hasEmptyView()) {
            return
        }
        renewal?.let {
            if (it.disable != 1) {
                // The flag is set before showing, so reselecting the page or rebinding with the
                // same Renewal object does not show the dialog again.
                it.disable = 1
                JobSubscribeTipDialog(context).let { dialog ->
                    dialog.setData(it)
                    dialog.show()
                }
            }
        }
    }

    /**
     * Runs after the fields above it but before posSelCallback is initialized; initViews reads
     * posSelCallback only inside a click listener, so it is set by the time a click happens.
     */
    init {
        initViews()

        setCity("全国")
    }

    /**
     * 请求订阅列表第一页
     */
    private fun requestFirstPage() {
        // Both counters reset, so a refresh always restarts from page 1 whatever loadNextPage
        // reached.
        page = 1
        reqParam2.page = 1
        // onErrorReturn turns a failure into a response, so doOnNext still runs and the refresh
        // indicator is ended on the failure branch.
        transformerThread(JobNetApi.reqSubscribeCompany(reqParam2))
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                val succeed = succeed(it, pageSelected)
                val jobList = it.body()?.data
                if (succeed && jobList != null) {
                    _binding.broadcastView.setVoiceData(jobList)
                    isSubscribed = jobList.is_subscribe ?: false
                    if (isSubscribed) {
                        // Example with page_size 20: total 45 gives hasMore true; total 20 gives
                        // false.
                        hasMore = jobList.page_size < jobList.total
                        visible(_binding.subscribeScrollView)
                        // 订阅列表 接口结果返回后 公告模块数据更新
                        bindFirstPage(jobList)
                    } else {
                        showNoSubscribe()
                    }
                } else {
                    // On failure, bindFirstPage(null) ends the refresh, removes both headers and
                    // shows the empty state.
                    hasMore = false
                    _binding.broadcastView.setVoiceData(null)
                    bindFirstPage(null)
                }
            }
            .subscribe()
    }


    /**
     * Header order matters: the no-subscribe web view is removed first, and the voice header stays
     * only when the ad entry has a non-empty content_url.
     */
    private fun bindFirstPage(jobList: JobSubscribeComList?) {
        _binding.pullRefreshLayout.refreshComplete()

        noSubscribeView?.let {
            adapter.removeHeaderView(it)
        }

        jobList?.ads_list_by_alias?.let { entity ->
            if (!entity.content_url.isNullOrEmpty()) {
                voiceHeaderView.setData(entity)
                if (voiceHeaderView.parent == null) {
                    adapter.setHeaderView(voiceHeaderView)
                }
            } else {
                adapter.removeHeaderView(voiceHeaderView)
            }
        } ?: kotlin.run {
            adapter.removeHeaderView(voiceHeaderView)
        }

        showCompanyList(jobList?.list)

        // The renewal is replaced only when the new link is non-empty; otherwise the previous
        // renewal object and its disable flag are kept.
        if (!jobList?.renewal_link?.renewal_link.isNullOrEmpty()) {
            renewal = jobList?.renewal_link
        }

        showSubscribeTipIfNeeded()
    }

    /**
     * 请求订阅列表下一页
     */
    private fun loadNextPage() {
        // The page is raised before the request and lowered on failure, so the next pull-up asks
        // for the same page again.
        page++
        reqParam2.page = page
        transformerThread(JobNetApi.reqSubscribeCompany(reqParam2))
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                val succeed = succeed(it)
                val jobList = it.body()?.data
                if (succeed && jobList != null) {
                    _binding.broadcastView.setVoiceData(jobList, true)
                    isSubscribed = jobList.is_subscribe ?: false
                    if (isSubscribed) {
                        // Example: page 3 with page_size 20 covers 60 rows, so total 65 gives true
                        // and total 60 gives false.
                        hasMore = jobList.page_size * page < jobList.total
                        appendCompanyList(jobList.list)
                    } else {
                        showNoSubscribe()
                    }

                } else {
                    if (page > 1) {
                        // 加载更多失败
                        page--
                    }
                    appendCompanyList(null)
                }
            }
            .subscribe()
    }

    /**
     * 初始化列表相关
     */
    private fun initList() {
        // Pull-down refresh calls requestFirstPage and pull-up load calls loadNextPage; both rely
        // on the footer states set by the list methods.
        _binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        _binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val id = adapter.getItemOrNull(position)?.id
            val intent = Intent(context, JobSubscribeCompanyActivity::class.java)
            intent.putExtra("company_id", id)
            context.startActivity(intent)
        }
        val pullRefreshLayout = _binding.pullRefreshLayout
        pullRefreshLayout.setLoadMoreEnable(true)
        pullRefreshLayout.setRefreshEnable(true)
        pullRefreshLayout.targetView = _binding.recyclerView
        classicsHeader = ClassicsHeader(pullRefreshLayout.context, false)
        pullRefreshLayout.headerView = classicsHeader
        footerView = ClassicsFooterView(pullRefreshLayout.context, pullRefreshLayout)
        // The footer starts transparent and in the finished state, and becomes visible 200 ms
        // later; showCompanyList switches it back to loading when hasMore is true.
        footerView!!.alpha = 0f
        pullRefreshLayout.footerView = footerView
        pullRefreshLayout.setRefreshTriggerDistance(DisplayUtil.dip2px(80f))
        pullRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
            override fun onLoading() {
                loadNextPage()
            }

            override fun onRefresh() {
                requestFirstPage()
            }
        })
        footerView?.loadFinish(true)
        _binding.pullRefreshLayout.postDelayed({ footerView?.alpha = 1f }, 200)
    }

    private fun initViews() {
        initList()
        _binding.tvFilter.setOnClickListener {
            // Opens the filter screen with the current filterData as pre-selection; its result
            // goes to conditionCallback.
            ActivityResultFragment.launchActivityResult(
                (context as? BaseActivity)?.supportFragmentManager,
                conditionCallback,
                Intent(context, JobSubscribeCompanyFilterActivity::class.java).apply {
                    putExtra("condition_pre_select", filterData)
                }
            )
        }

        _binding.tvPos.setOnClickListener {
            // Opens the district picker limited to one choice, pre-selecting the current value or
            // an empty string when none is chosen.
            ActivityResultFragment.launchActivityResult(
                (context as? BaseActivity)?.supportFragmentManager,
                posSelCallback,
                Intent(context, DistrictActivity::class.java).apply {
                    putExtra("max_num", 1)
                    putStringArrayListExtra("selected", arrayListOf(expectPlace?.value ?: ""))
                }
            )
        }

        // Hidden until a subscribed first page arrives and requestFirstPage makes it visible
        // again.
        gone(_binding.subscribeScrollView)

        _binding.broadcastView.setOnClickListener { backTop() }
    }

    private fun setCity(city: String?) {
        // Shows the city label through JointUtil.textMaxLength with a limit of 3 and "..." as the
        // suffix; init sets "全国" before any choice.
        _binding.tvPos.text = JointUtil.textMaxLength(city, 3, "...")
    }

    /**
     * Only the first returned district is used: its label is shown, sent as the request area, and
     * then a refresh is started.
     */
    private val posSelCallback = object : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult?) {
            if (result == null || result.resultCode != Activity.RESULT_OK) {
                return
            }
            val list = result.data?.getSerializableExtra("district_list") as? List<*>
            if (list.isNullOrEmpty()) {
                return
            }
            expectPlace = list.firstOrNull() as DistrictBean?
            setCity(expectPlace?.label)
            reqParam2.area = expectPlace?.label
            autoRefresh()
        }
    }

    /**
     * Scrolls only when the adapter has items, counting headers and the empty view.
     */
    override fun backTop() {
        if (adapter.itemCount > 0) {
            _binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun onPageSelected(pageSelect: Boolean) {
        super.onPageSelected(pageSelect)
        // An unsubscribed tab is refreshed each time it is selected, so a subscription made
        // elsewhere shows up without a manual pull.
        if (pageSelected && !isSubscribed) {
            autoRefresh()
        }
        if (!pageSelected) {
            // Touching the lazy header here creates it even if it was never shown.
            voiceHeaderView.onPause()
        }
        showSubscribeTipIfNeeded()
    }
}
