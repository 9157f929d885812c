/*
 * Shows a pull-to-refresh list of subscribed jobs. The filter and city pickers write into one
 * shared request object and then start a refresh. A refresh requests page 1, and scrolling to the
 * end requests later pages with the same object. Each response either binds the job list, with an
 * optional voice header and a renewal dialog, or swaps in a web-page header when the user has no
 * subscription. pageIndex, hasMore and subscribed are shared by both request paths, and hasMore
 * must be set before the footer state is chosen.
 */
package com.norvozo.app.hall.job

import android.annotation.SuppressLint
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
import com.norvozo.app.hall.job.search.JobSubscribeFilterActivity
import com.norvozo.app.hall.job.search.JobSubscribeItemAdapter
import com.norvozo.ui_base_module.helper.ActivityResultFragment
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.entity.JobSubscribeDetail
import com.tool.common.entity.JobSubscribeFilterData
import com.tool.common.entity.JobSubscribeList
import com.tool.common.entity.JobSubscribeReqParam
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

class JobTabSubscribeJobView : JobTabBaseView {

    internal val binding: JobTabSubscribeViewBinding

    private var header: ClassicsHeader? = null
    private var footer: ClassicsFooterView? = null

    /**
     * Reset to 1 on each refresh and raised by one for each next-page request. It is lowered again
     * when that request fails, so the same page is asked for next time.
     */
    private var pageIndex = 1
    /**
     * Decides whether the footer stays ready for more pages or shows the finished state. It is
     * computed from page_size and total in each successful subscribed response.
     */
    private var hasMore = false

    /**
     * Backing list handed to the adapter. applyList clears and refills it, while next pages go
     * through adapter.addData.
     */
    private val items = ArrayList<JobSubscribeDetail>()
    private val adapter = JobSubscribeItemAdapter(items)

    private var district: DistrictBean? = null

    private var filterData: JobSubscribeFilterData? = null
    private var renewal: Renewal? = null

    /**
     * Shared by every request. The page number is written before each call, and the filter fields
     * and district are overwritten by the picker callbacks, so later pages keep the current
     * conditions.
     */
    private val subscribeParam = JobSubscribeReqParam().apply {
        page_size = 20
    }

    /**
     * Created on the first unsubscribed response and reused after that. It is attached only as an
     * adapter header.
     */
    private var noSubscribeView: TabWebView? = null
    /**
     * False until a successful response says otherwise. While it is false, every tab selection
     * triggers a refresh.
     */
    private var subscribed = false

    /**
     * Ignored unless the result is RESULT_OK and carries a JobSubscribeFilterData. If transform()
     * returns null, the request fields keep their old values, but filterData and the label are
     * still updated.
     */
    private val conditionCallback = ActivityResultCallback<ActivityResult> { result ->
        if (result == null || result.resultCode != android.app.Activity.RESULT_OK) return@ActivityResultCallback
        val data = result.data?.getSerializableExtra("subscribe_condition_data") as? JobSubscribeFilterData ?: return@ActivityResultCallback
        filterData = data
        filterData?.transform()?.let { p ->
            subscribeParam.intention = p.intention
            subscribeParam.job_name = p.job_name
            subscribeParam.company_name = p.company_name
            subscribeParam.education = p.education
            subscribeParam.major = p.major
            subscribeParam.industry = p.industry
            subscribeParam.company_nature = p.company_nature
        }
        updateFilterLabel(data.conditionCount)
        autoRefresh()
    }

    /**
     * Only the first selected district is used, which matches the max_num of 1 sent to the picker.
     */
    private val districtCallback = ActivityResultCallback<ActivityResult> { result ->
        if (result == null || result.resultCode != android.app.Activity.RESULT_OK) return@ActivityResultCallback
        val list = result.data?.getSerializableExtra("district_list") as? List<*>
        if (list.isNullOrEmpty()) return@ActivityResultCallback
        district = list.firstOrNull() as DistrictBean?
        setCity(district?.label)

        // The request gets a one-element list holding the label, or an empty string when the label
        // is null.
        subscribeParam.district = arrayListOf(district?.label ?: "")
        autoRefresh()   // 选完城市重刷
    }

    /**
     * Built on first access. removeHeaderView calls in showNoSubscribeView and bindResult also
     * create it.
     */
    private val voiceHeaderLazy = lazy { VoiceHeaderView(context) }

    private fun getVoiceHeaderView(): VoiceHeaderView = voiceHeaderLazy.value

    /**
     * Both constructors inflate the layout into this view and show "全国" until a district is
     * picked.
     */
    constructor(context: Context) : super(context) {
        binding = JobTabSubscribeViewBinding.inflate(LayoutInflater.from(context), this)
        initView()
        setCity("全国")
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = JobTabSubscribeViewBinding.inflate(LayoutInflater.from(context), this)
        initView()
        setCity("全国")
    }

    private fun setupViews() {
        // RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val id = adapter.getItemOrNull(position)?.id
            Intent(context, JobSubscribeDetailActivity::class.java).apply {
                putExtra("job_id", id)
                context.startActivity(this)
            }
        }

        // PullRefresh
        binding.pullRefreshLayout.apply {
            setLoadMoreEnable(true)
            setRefreshEnable(true)
            setTargetView(binding.recyclerView)
            // Both pull-to-refresh and autoRefresh end in this listener: onRefresh loads page 1,
            // and onLoading loads the next page.
            header = ClassicsHeader(context, false)
            setHeaderView(header)
            // The footer starts transparent, is marked finished at setup, and becomes visible only
            // 200 ms later.
            footer = ClassicsFooterView(context, binding.pullRefreshLayout).apply {
                alpha = 0f
            }
            setFooterView(footer)

            setRefreshTriggerDistance(DisplayUtil.dip2px(80f))

            setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
                override fun onLoading() = loadNextPage()
                override fun onRefresh() = requestFirstPage()
            })

            footer?.loadFinish(true)
            binding.pullRefreshLayout.postDelayed({ footer?.alpha = 1f }, 200L)
        }
    }

    private fun initView() {
        setupViews()

        binding.tvFilter.setOnClickListener {
            Intent(context, JobSubscribeFilterActivity::class.java).apply {
                putExtra("condition_pre_select", filterData)
                ActivityResultFragment.launchActivityResult(
                    (context as? BaseActivity)?.supportFragmentManager, conditionCallback, this
                )
            }
        }

        binding.tvPos.setOnClickListener {
            Intent(context, DistrictActivity::class.java).apply {
                putExtra("max_num", 1)
                // The current district value, not its label, is sent as the preselection, with an
                // empty string when no district is chosen yet.
                putStringArrayListExtra("selected", arrayListOf(district?.value ?: ""))
                ActivityResultFragment.launchActivityResult(
                    (context as? BaseActivity)?.supportFragmentManager, districtCallback, this
                )
            }
        }
        // Stays hidden until a response reports an active subscription.
        binding.subscribeScrollView.gone()
        binding.broadcastView.setOnClickListener {
            backTop()
        }
    }

    private fun setCity(city: String?) {
        // The label is limited to a length of 3 by JointUtil.textMaxLength, with "..." as the
        // marker.
        binding.tvPos.text = JointUtil.textMaxLength(city, 3, "...")
    }

    private fun updateFilterLabel(count: Int) {
        // A count of 0 or less gives "筛选" in gray, and a count of 2 gives "筛选·2" in red. Bounds
        // are set because setCompoundDrawables draws a drawable using its own bounds.
        binding.tvFilter.text = if (count <= 0) "筛选" else "筛选·$count"
        if (count > 0) {
            binding.tvFilter.setTextColor(Color.parseColor("#BA0E14"))
            val d = ResourcesCompat.getDrawable(GlobalContext.getResources(), R.drawable.arrow_down_solid_red, null)
            d?.setBounds(0, 0, DisplayUtil.dip2px(10f), DisplayUtil.dip2px(5f))
            binding.tvFilter.setCompoundDrawables(null, null, d, null)
        } else {
            binding.tvFilter.setTextColor(Color.parseColor("#333333"))
            val d = ResourcesCompat.getDrawable(GlobalContext.getResources(), R.drawable.arrow_down_solid_gray, null)
            d?.setBounds(0, 0, DisplayUtil.dip2px(10f), DisplayUtil.dip2px(5f))
            binding.tvFilter.setCompoundDrawables(null, null, d, null)
        }
    }

    /**
     * The caller must set hasMore first. An empty or null list ends the load-more state and marks
     * the footer finished. A non-empty list is appended and the footer animates back.
     */
    private fun appendItems(list: List<JobSubscribeDetail>?) {
        if (list.isNullOrEmpty()) {
            footer?.loadFinish(true)
            binding.pullRefreshLayout.loadMoreComplete()
            return
        }

        if (!hasMore) {
            footer?.loadFinish(true)
        }

        adapter.addData(list)
        footer?.startBackAnimation()

    }

    /**
     * Replaces the whole list. The empty view appears only when there are no rows and no header,
     * either voice or web.
     */
    private fun applyList(list: List<JobSubscribeDetail>?) {
        items.clear()
        if (!list.isNullOrEmpty()) items += list

        // 仅在无数据且没有 header 时展示缺省页
        if (list.isNullOrEmpty() && adapter.headerLayoutCount <= 0) {
            adapter.setEmptyView(emptyView)
        } else {
            adapter.removeEmptyView()
        }

        adapter.setList(items)

        // Keeps the footer ready for the next page when hasMore is true, and shows it finished
        // otherwise.
        if (hasMore) footer?.holdReset() else footer?.loadFinish(true)
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun showNoSubscribeView() {
        binding.subscribeScrollView.gone()
        binding.pullRefreshLayout.refreshComplete()
        binding.pullRefreshLayout.loadMoreComplete()
        hasMore = false
        // 清空数据
        if (items.isNotEmpty()) {
            items.clear()
            adapter.setList(items)
        }
        if (adapter.hasEmptyView()) {
            adapter.removeEmptyView()
            adapter.notifyDataSetChanged()
        }
        adapter.removeHeaderView(getVoiceHeaderView())

        if (noSubscribeView == null) {
            noSubscribeView = TabWebView(context).apply {
                setUrl(LauncherManager.getIns().launchModel?.job_subscribe_url)
            }
        }
        noSubscribeView?.also {
            if (it.parent == null) {
                adapter.setHeaderView(it)
            }
        }
        footer?.loadFinish(true)
        post {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    private fun requestFirstPage() {
        pageIndex = 1
        subscribeParam.page = pageIndex
        // onErrorReturn turns failures into an eResponse, so errors reach the false branch below
        // instead of the subscriber.
        JobNetApi.reqSubscribeJob(subscribeParam).transformerThread().onErrorReturn { eResponse(it) }
            .doOnNext {
                when (it.succeed(pageSelected) && it.body()?.data != null) {
                    true -> {
                        val data = it.body()?.data
                        binding.broadcastView.setVoiceData(data)
                        subscribed = data?.is_subscribe ?: false
                        if(subscribed){
                            // On page 1 this compares page_size with total: page_size 20 and total
                            // 45 gives true, while total 20 gives false.
                            hasMore = (data?.page_size ?: 0) < (data?.total ?: 0)
                            binding.subscribeScrollView.visible()
                            bindResult(data)
                        }else{
                            showNoSubscribeView()
                        }
                    }
                    false -> {
                        hasMore = false
                        binding.broadcastView.setVoiceData(null)
                        // Clears the list. bindResult removes both headers, so the empty view can
                        // appear.
                        bindResult(null)
                    }
                }
            }
            .subscribe()
    }

    private fun loadNextPage() {
        pageIndex += 1
        subscribeParam.page = pageIndex
        JobNetApi.reqSubscribeJob(subscribeParam).transformerThread().onErrorReturn { eResponse(it) }
            .doOnNext {
                when (it.succeed() && it.body()?.data != null) {
                    true -> {
                        val data = it.body()?.data
                        binding.broadcastView.setVoiceData(data, true)
                        subscribed = data?.is_subscribe ?: false
                        if (subscribed) {
                            // Counts the rows loaded so far. On page 3 with page_size 20 and total
                            // 45, 60 < 45 is false, so the footer shows finished.
                            hasMore = (data?.page_size ?: 0) * pageIndex < (data?.total ?: 0)
                            appendItems(data?.list)
                        } else {
                            showNoSubscribeView()
                        }
                    }
                    false -> {
                        // Rolls the page back so the next load-more asks for the same page: a
                        // failed page 2 leaves pageIndex at 1, and the next onLoading asks for
                        // page 2 again.
                        if (pageIndex > 1) pageIndex -= 1
                        appendItems(null)
                    }
                }
            }
            .subscribe()
    }

    private fun autoRefresh() {
        // A refresh already in progress is not restarted. subscribeParam has already been updated by the
        // callers, so the next refresh uses the new conditions.
        if (binding.pullRefreshLayout.isRefreshing) return
        // Scrolls to the first item only when the adapter has items, then starts the layout's
        // refresh, which calls requestFirstPage through the listener.
        if (adapter.itemCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
        binding.pullRefreshLayout.autoRefresh()
    }

    /**
     * Removes the web header first, so moving from unsubscribed to subscribed leaves no stale
     * page. The voice header shows only when the ads entry has a non-empty content_url. The
     * renewal is replaced only by a response whose link is non-empty, otherwise the previous one
     * is kept.
     */
    private fun bindResult(jobList: JobSubscribeList?) {

        binding.pullRefreshLayout.refreshComplete()
        noSubscribeView?.let {
            adapter.removeHeaderView(it)
        }

        // 广播 header
        if (jobList?.ads_list_by_alias != null && !jobList.ads_list_by_alias?.content_url.isNullOrEmpty()) {
            getVoiceHeaderView().setData(jobList.ads_list_by_alias!!)
            if (getVoiceHeaderView().parent == null) adapter.setHeaderView(getVoiceHeaderView())
        } else {
            adapter.removeHeaderView(getVoiceHeaderView())
        }

        applyList(jobList?.list)

        // 更新续订信息
        if(jobList?.renewal_link?.renewal_link.isNullOrEmpty().not()){
            renewal = jobList?.renewal_link
        }

        showSubscribeTipIfNeeded()
    }

    override fun backTop() {
        if (adapter.itemCount > 0) binding.recyclerView.scrollToPosition(0)
    }

    /**
     * pageSelected is read after super.onPageSelected runs. The voice header is paused whenever
     * the tab is deselected, and the renewal tip is checked on every change.
     */
    override fun onPageSelected(pageSelect: Boolean) {
        super.onPageSelected(pageSelect)
        if (pageSelected && !subscribed) {
            autoRefresh()
        }

        if (!pageSelected) {
            getVoiceHeaderView().onPause()
        }
        showSubscribeTipIfNeeded()
    }

    /**
     * 当前页选中且已订阅时，弹出一次续订提示
     */
    private fun showSubscribeTipIfNeeded(){
        // Does nothing when renewal is null or the empty view is showing. Setting disable to 1
        // before showing the dialog blocks later calls, but a new renewal object from bindResult
        // with disable not equal to 1 would show it again.
        if(pageSelected && subscribed){
            if(adapter.hasEmptyView()){
                return
            }
            if(renewal?.disable != 1){
                renewal?.apply {
                    disable = 1
                }?.run {
                    JobSubscribeTipDialog(context).run {
                        setData(renewal!!)
                        show()
                    }
                }
            }
        }
    }
}
