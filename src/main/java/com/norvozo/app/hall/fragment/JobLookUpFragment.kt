/*
 * Shows a paged list of majors from JobViewModel, but only once a response says the user is
 * subscribed; otherwise it hides the query bar and puts a web view in the list header instead. The
 * filter page, opened with request code 20007, returns a MajorFilterBean. refreshQueryState copies
 * it into queryParam, restyles the query label and starts a refresh. Pull-to-refresh and load-more
 * set queryParam.page and call requestClassify; results come back through majorLiveData to
 * renderMajorList. EventBus registration follows the view (onViewCreated/onDestroyView), while the
 * header web view lives until onDestroy.
 */
package com.norvozo.app.hall.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvozo.app.R
import com.norvozo.app.databinding.FragmentJobTabLookupBinding
import com.norvozo.app.hall.adapter.JobMajorClassifyAdapter
import com.norvozo.app.hall.job.TabWebView
import com.norvozo.app.hall.viewmodel.JobViewModel
import com.norvozo.ui_base_module.view.EmptyView
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.JobMajorClassifyParam
import com.tool.common.entity.MajorFilterBean
import com.tool.common.entity.MajorForJob
import com.tool.common.entity.MajorListData
import com.tool.common.event.HallBottomEvent
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.LauncherManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.util.AppUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 按专业查询
 */
class JobLookUpFragment : BaseMVVMFragment<JobViewModel>(R.layout.fragment_job_tab_lookup) {
    //是否已订阅，订阅后展示列表
    private var shownList = false
    /**
     * Created on first need in showEmptyState and reused afterwards; it is released only in
     * onDestroy, so it outlives any recreation of the fragment's view.
     */
    private var headerWebView: TabWebView? = null
    private val binding by FragmentBindingDelegate(FragmentJobTabLookupBinding::class.java, false)
    /**
     * Backing list handed to majorAdapter; a first-page render clears and refills it in place.
     */
    private val majorList = mutableListOf<MajorForJob>()
    private val majorAdapter = JobMajorClassifyAdapter(majorList)
    /**
     * page is set to 1 on refresh, raised by one on load-more and stepped back when a later page
     * comes back empty; page_size also decides whether more pages exist.
     */
    private val queryParam = JobMajorClassifyParam().apply {
        page = 1
        page_size = 20
    }

    private val emptyView by lazy { EmptyView(requireContext()).apply {
        setBias(0.5f)
    } }

    /**
     * Replaced as a whole in onActivityResult; a missing or wrongly typed extra resets it to an
     * empty bean, which clears every filter.
     */
    private var filterBean = MajorFilterBean()

    private fun refreshQueryState() {
        // 请求参数整理
        queryParam.unique_code = filterBean.majorSel?.value
        queryParam.edu = filterBean.eduSel?.value
        // The most specific selection wins: major category, then subject category, then education
        // level; e.g. with a subject and an education level both chosen, the subject category's id
        // is sent.
        queryParam.pid = when {
            filterBean.majorCategorySel != null -> filterBean.majorCategorySel?.id
            filterBean.subjectCategorySel != null -> filterBean.subjectCategorySel?.id
            filterBean.eduLevelSel != null -> filterBean.eduLevelSel?.id
            else -> null
        }
        val count = queryParam.getFilterCount()
        // Goes through the refresh listener, which resets page to 1, so the new filters are
        // queried from the first page.
        binding.refreshLayout.autoRefresh()
        binding.tvQuery.text = if (count > 0) "按专业查询·$count" else "按专业查询"

        // Any active filter shows red text and a red arrow, none shows gray; setBounds is needed
        // because setCompoundDrawables draws nothing without bounds, here 10×5 dp.
        if (count > 0) {
            binding.tvQuery.setTextColor(Color.parseColor("#BA0E14"))
            val icon = ResourcesCompat.getDrawable(
                GlobalContext.getResources(), R.drawable.arrow_down_solid_red, null
            )
            icon?.setBounds(0, 0, DisplayUtil.dip2px(10f), DisplayUtil.dip2px(5f))
            binding.tvQuery.setCompoundDrawables(null, null, icon, null)
        } else {
            binding.tvQuery.setTextColor(Color.parseColor("#666666"))
            val icon = ResourcesCompat.getDrawable(
                GlobalContext.getResources(), R.drawable.arrow_down_solid_gray, null
            )
            icon?.setBounds(0, 0, DisplayUtil.dip2px(10f), DisplayUtil.dip2px(5f))
            binding.tvQuery.setCompoundDrawables(null, null, icon, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        headerWebView?.release()
        headerWebView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register call in onViewCreated, so events stop once the binding's views
        // are gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        initEventListener()
        initLiveDataObserve()
    }


    private fun initEventListener() {
        binding.tvQuery.setOnClickListener {
            // 20007 must match the case in onActivityResult; the current filterBean is passed so
            // the filter page can start from the present selection.
            PageJumpManager.Job.openMajorFilterPage(requireActivity(), 20007, filterBean)
        }
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = majorAdapter
        majorAdapter.setOnItemClickListener { _, _, position ->
            val item = majorAdapter.getItem(position)
            PageJumpManager.Job.openMajorDetailPage(item.unique_code)
        }
        binding.refreshLayout.setOnRefreshListener {
            // Resetting page before the request makes renderMajorList take its first-page branch.
            queryParam.page = 1
            requestClassify()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request; renderMajorList undoes this if the page comes back empty.
            queryParam.page += 1
            requestClassify()
        }
    }

    private fun initLiveDataObserve() {
        // Bound to viewLifecycleOwner, so a recreated view observes again without keeping old
        // observers.
        mViewModel?.majorLiveData?.observe(viewLifecycleOwner) {
            renderMajorList(it)
        }
    }

    private fun initView() {
        binding.queryContainer.gone()
    }

    override fun onVisible(visible: Boolean) {
        super.onVisible(visible)
        isVisibleToUser = visible
        // Reloads only while no subscribed list has been shown yet; once the list is up, coming
        // back to the tab keeps the loaded data.
        if (visible && !shownList) {
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Sent with every request and also checked before a HallBottomEvent may trigger a refresh.
     */
    private var isVisibleToUser = false

    private fun requestClassify(){
        mViewModel?.reqClassify(queryParam, isVisibleToUser)
    }

    private fun renderMajorList(it: MajorListData?) {
        // A null response keeps the previous shownList value; a null is_subscribe counts as not
        // subscribed.
        if (it != null) shownList = it.is_subscribe ?: false
        if (!shownList) {
            // 未订阅的情况下显示咨询页面
            showEmptyState()
            return
        }
        // 移除上次的咨询tab
        headerWebView?.let { view ->
            majorAdapter.removeHeaderView(view)
        }
        // 显示查询栏
        binding.queryContainer.visible()
        if (queryParam.page == 1) {
            // 第一页的刷新状态
            binding.refreshLayout.finishRefresh()
            // e.g. total 45 gives 20 < 45, so load-more stays on; total 20 gives no more data.
            val hasMore = queryParam.page_size < (it?.total ?: 0)
            majorList.clear()
            if (it?.list.isNullOrEmpty()) { // 无数据
                majorAdapter.setEmptyView(emptyView)
            } else {
                majorAdapter.removeEmptyView()
                // The non-null assertion relies on the isNullOrEmpty check just above.
                majorList.addAll(it?.list!!)
            }
            majorAdapter.setList(majorList)
            binding.refreshLayout.setNoMoreData(!hasMore)
        } else {
            // 分页
            val listSize = it?.list?.size ?: 0
            if (listSize > 0) {
                majorAdapter.addData(it?.list!!)
                // Compares the items fetched so far with total: page 2 of 45 gives 40 < 45, so
                // more remain; page 3 gives 60 < 45 false, so loading stops.
                if (queryParam.page_size * queryParam.page < (it?.total ?: 0) ) {
                    binding.refreshLayout.finishLoadMore()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // An empty later page still ends the load-more state; lowering page makes the next
                // load-more request that page number again.
                binding.refreshLayout.finishLoadMore()
                // 退回到上一页
                if (queryParam.page > 1) queryParam.page -= 1
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showEmptyState() {
        // 隐藏查询栏
        binding.queryContainer.gone()
        // 清空列表
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMoreWithNoMoreData()
        // The list is reset only when it holds items, which avoids a needless adapter update.
        if (majorList.isNotEmpty()) {
            majorList.clear()
            majorAdapter.setList(majorList)
        }
        // The empty view is removed so that only the header web view shows.
        if (majorAdapter.hasEmptyView()) {
            majorAdapter.removeEmptyView()
            majorAdapter.notifyDataSetChanged()
        }
        // 展示咨询tab
        if (headerWebView == null) {
            headerWebView = TabWebView(requireContext())
            headerWebView?.setUrl(LauncherManager.getIns().launchModel?.job_consultation_url)
        }
        // A null parent means the web view is not attached yet, which keeps it from being added to
        // the header twice.
        if (headerWebView?.parent == null) {
            majorAdapter.setHeaderView(headerWebView!!)
        }
        // Posted to the UI thread so the scroll runs after the header change and the web view ends
        // up at the top.
        AppUtil.runOnUiThread {
            binding.rvList.scrollToPosition(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun hallJobTabState(event: HallBottomEvent) {
        // Only events for tab 2 matter; a refresh also needs this page visible, the tab being
        // shown and no subscribed list yet.
        if (event.tab != 2) return
        if (isVisibleToUser && event.show) {
            if (!shownList) {
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            20007 -> {
                // The extra is read under the key "MAJOR_FILTER_SELECT_DATA" and cast safely, so
                // an unexpected type falls back to an empty filter.
                filterBean = (data?.getSerializableExtra("MAJOR_FILTER_SELECT_DATA") as? MajorFilterBean) ?: MajorFilterBean()
                refreshQueryState()
            }
        }
    }
}
