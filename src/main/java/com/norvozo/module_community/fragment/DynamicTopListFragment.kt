/*
 * Shows a paged leaderboard for one tab, taking its leaderboardId from the Serializable argument
 * "dynamic_rank_data". Pull-to-refresh resets pageNum to 1 and load-more increments it. Both copy
 * pageNum into the shared param and ask the ViewModel for that page. The LiveData result reaches
 * updateTopListView, which uses the current pageNum to decide whether to replace the list or
 * append to it. Tapping the account area opens that user's home page, and tapping a row opens the
 * dynamic detail page.
 */
package com.norvozo.module_community.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicTopListAdapter
import com.norvozo.module_community.databinding.FragmentDynamicTopListBinding
import com.norvozo.module_community.entity.param.DynamicTopListParam
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.entity.result.DynamicTopListData
import com.norvozo.module_community.entity.result.DynamicTopListTabData
import com.norvozo.module_community.viewmodel.DynamicTopListModel
import com.norvozo.ui_base_module.view.EmptyView
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.manager.PageJumpManager

/**
 * 动态 - 活动榜单
 */
class DynamicTopListFragment : BaseMVVMFragment<DynamicTopListModel>(R.layout.fragment_dynamic_top_list) {

    companion object {
        fun getInstance(bundle: Bundle): DynamicTopListFragment {
            val f = DynamicTopListFragment()
            f.arguments = bundle
            return f
        }
    }

    private var tabData: DynamicTopListTabData? = null
    private val _binding by FragmentBindingDelegate(FragmentDynamicTopListBinding::class.java, true)
    private val recommendList = ArrayList<DynamicRecommendBean>()
    /**
     * The adapter is built over recommendList, which the page-1 branch clears and refills before
     * calling setList.
     */
    private val adapter = DynamicTopListAdapter(recommendList)
    /**
     * This is lazy, so requireContext runs only when the empty view is first needed, after the
     * fragment is attached.
     */
    private val emptyView by lazy { EmptyView(requireContext()).apply { setBackgroundColor(Color.WHITE); setContent(R.drawable.talent_tab_no_data, "活动榜单没有内容哦") } }
    /**
     * This is the page counter. It is copied into param.pageNum before every request, so the
     * param's own initial value is overwritten.
     */
    private var pageNum = 1
    private val param = DynamicTopListParam().apply {
        pageNum = 1
        pageSize = 20
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initArguments()
        initView()
        initEventListener()
        initLiveDataObserve()

        autoRefresh()
    }

    private fun initArguments() {
        // A missing or wrongly typed argument leaves tabData null, and the request is then sent
        // with a null leaderboardId.
        tabData = arguments?.run { return@run getSerializable("dynamic_rank_data") }
                             as? DynamicTopListTabData
        param.leaderboardId = tabData?.leaderboardId
    }

    private fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvList.adapter = adapter
        // Child clicks are delivered only for the view ids registered here, so the listener below
        // sees only account_container.
        adapter.addChildClickViewIds(R.id.account_container)
        adapter.setOnItemChildClickListener { _, view, position ->
            val baseData = adapter.getItem(position)
            if (R.id.account_container == view.id) { // 主页
                PageJumpManager.Mine.openHomePage(baseData.imId, baseData.userIdentity, baseData.companyHomePage)
            }
        }

        adapter.setOnItemClickListener { _, _, position -> openTrendsDetail(adapter.getItem(position)) }
    }

    private fun openTrendsDetail(trends: DynamicRecommendBean?) {
        // Without a trendsId the tap does nothing. Otherwise the type falls back to 2 when it is
        // null.
        if (trends?.trendsId == null) return
        PageJumpManager.Community.openDynamicDetailPage(
                23,
            trends.trendsId?: "",
            trends.type?.toInt() ?: 2)
    }

    private fun initEventListener() {
        binding.refreshLayout.setOnRefreshListener { refreshLayout -> onRefresh() }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore() }
    }

    private fun initLiveDataObserve() {
        mViewModel?.run {
            // updateTopListView reads pageNum at the moment the result arrives, so the result is
            // assumed to belong to the most recent request.
            getTopListData().observe(viewLifecycleOwner, Observer<DynamicTopListData?> { onTopListChanged(it) })
        }
    }

    private val binding: FragmentDynamicTopListBinding
        get() = _binding


    private fun onTopListChanged(data: DynamicTopListData?) {
        updateTopListView(data)
    }

    private fun onLoadMore() {
        pageNum++
        requestTopList()
    }

    private fun onRefresh() {
        pageNum = 1
        requestTopList()
    }

    private fun requestTopList() {
        param.pageNum = pageNum
        mViewModel?.getTopList(param)
    }


    /**
     * 更新榜单视图
     */
    private fun updateTopListView(data: DynamicTopListData?) {
        // For the first page, hasNextPage is true when pages exceeds pageNum. For example, pages 3
        // gives true, and null data gives false, which marks no more data.
        if (pageNum == 1) {
            binding.refreshLayout.finishRefresh()
            var hasNextPage = false
            if (data != null) {
                hasNextPage = data.pages?.toInt()?:0 > pageNum
            }
            recommendList.clear()
            // A null or empty first page shows the empty view instead of rows.
            if (data?.list.isNullOrEmpty()) {
                // 展示空布局
                adapter.setEmptyView(emptyView)
            } else {
                // 填入数据
                adapter.removeEmptyView()
                recommendList.addAll(data!!.list!!)
            }
            adapter.setList(recommendList)
            binding.refreshLayout.setNoMoreData(!hasNextPage)
        } else { // 加载更多
            if (data?.list.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMore()
                // When a load-more result is empty, pageNum steps back so that the next load-more
                // requests the same page again. For example, a failed page 3 sets pageNum to 2,
                // and the retry asks for page 3.
                if (pageNum > 1) pageNum-- //失败回退
            } else {
                val dataList = data!!.list ?: listOf()
                adapter.addData(dataList)
                // For example, with pages 4, loading page 4 gives false, so the footer switches to
                // no more data.
                val hasNextPage = data.pages?.toInt()?:0 > pageNum
                if (hasNextPage) // 有下一页
                    binding.refreshLayout.finishLoadMore()
                else // 没有下一页了
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    fun autoRefresh() {
        // The list scrolls to the top only when it has items. The header refresh then fires the
        // refresh listener, which resets to page 1.
        if (adapter.itemCount > 0) binding.rvList.scrollToPosition(0)
        binding.refreshLayout.autoRefresh()
    }

}
