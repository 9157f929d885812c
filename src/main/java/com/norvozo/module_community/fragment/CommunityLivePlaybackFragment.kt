/*
 * Shows a paged vertical list of live playback recordings for one group, with pull-to-refresh and
 * load-more. pageNum drives a reused request object that also carries the group value from
 * livePlaybackGroupBean. The view model's result arrives through playbackListData, and
 * renderPlaybackList either replaces the list (page 1) or appends to it (later pages), using the
 * total page count to decide whether more can load. Tapping a row opens the playback page through
 * the live router service with that row's session, channel and replay ids. The host must set
 * activity before any row is tapped.
 */
package com.norvozo.module_community.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.LivePlaybackAdapter
import com.norvozo.module_community.databinding.FragmentLivePlaybackListBinding
import com.norvozo.module_community.entity.param.LivePlaybackListRequestParam
import com.norvozo.module_community.entity.result.CommunityLivePlaybackBean
import com.norvozo.module_community.entity.result.CommunityLivePlaybackGroupBean
import com.norvozo.module_community.entity.result.CommunityLivePlaybackListData
import com.norvozo.module_community.viewmodel.CommunityLivePlaybackViewModel
import com.norvozo.ui_base_module.view.EmptyView
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.routerservice.LiveRouterService

class CommunityLivePlaybackFragment :
    BaseMVVMFragment<CommunityLivePlaybackViewModel>(R.layout.fragment_live_playback_list) {

    /**
     * Read at every request, so a change takes effect on the next refresh; when null, the group
     * sent is null.
     */
    var livePlaybackGroupBean: CommunityLivePlaybackGroupBean? = null

    /**
     * Must be assigned by the host before any row is tapped; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity

    private val binding by FragmentBindingDelegate(FragmentLivePlaybackListBinding::class.java, false)
    private var layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    /**
     * Holds the rows for a page-1 render and is cleared and refilled on each refresh; later pages
     * are added through the adapter instead.
     */
    private val playbackList = ArrayList<CommunityLivePlaybackBean>()
    private val adapter: LivePlaybackAdapter = LivePlaybackAdapter(playbackList)
    /**
     * Created lazily because requireContext() works only once the fragment is attached.
     */
    private val emptyView: EmptyView by lazy {
        EmptyView(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
            setContent(
                R.drawable.talent_tab_no_data,
                "精彩回放没有内容哦"
            )
        }
    }
    private var pageNum = 1
    /**
     * One instance is reused for every request. pageNum and group are overwritten before each
     * send, while pageSize stays 20.
     */
    private val requestParam = LivePlaybackListRequestParam().apply {
        pageNum = 1
        pageSize = 20
    }

    private fun initView() {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvList.layoutManager = layoutManager
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Looks the row up in the fragment's own adapter by position and ignores the callback's
        // adapter and view arguments.
        val itemBean = this.adapter.getItem(position)
        startWatchPlayback(activity, itemBean)
    }

    private fun startWatchPlayback(activity: Activity, itemBean: CommunityLivePlaybackBean) {
        val service = LiveRouterService.getService()
        service?.startWatchPlaybackPage(
            activity, itemBean.liveSessionNo,
            itemBean.channelCode,
            itemBean.polyReplayId
        )
    }

    private fun initEventListener() {
        with(binding) {
            refreshLayout.setOnRefreshListener(::onRefresh)
            refreshLayout.setOnLoadMoreListener(::onLoadMore)
        }
    }

    private fun initLiveDataObserve() {
        mViewModel?.playbackListData?.observe(viewLifecycleOwner) { liveModel: CommunityLivePlaybackListData? ->
            onPlaybackListChanged(liveModel)
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        pageNum = 1
        requestPlaybackList()
    }

    private fun onLoadMore(it: RefreshLayout) {
        pageNum++
        requestPlaybackList()
    }

    // 请求回放列表
    private fun requestPlaybackList() {
        requestParam.pageNum = pageNum
        requestParam.group = livePlaybackGroupBean?.value
        mViewModel?.getPlaybackList(requestParam)
    }

    private fun onPlaybackListChanged(liveModel: CommunityLivePlaybackListData?) {
        renderPlaybackList(liveModel)
    }

    private fun renderPlaybackList(liveModel: CommunityLivePlaybackListData?) {
        val list = liveModel?.list
        // The branch follows the fragment's current pageNum at render time, not any page number in
        // the response.
        if (pageNum == 1) {
            binding.refreshLayout.finishRefresh()
            // With pages = 3 on page 1, hasNextPage is true. A null model counts as 0 pages and
            // turns load-more off at once.
            val hasNextPage = (liveModel?.pages ?: 0) > pageNum
            playbackList.clear()
            if (!list.isNullOrEmpty()) {
                adapter.removeEmptyView()
                playbackList.addAll(list)
            } else {
                // An empty or null first page shows the empty view, and the earlier rows are
                // cleared as well.
                adapter.setEmptyView(emptyView)
            }
            adapter.setList(playbackList)

            binding.refreshLayout.setNoMoreData(!hasNextPage)

        } else {
            val addDataSuccess: Boolean
            if (!list.isNullOrEmpty()) {
                addDataSuccess = true
                adapter.addData(list)
            } else {
                addDataSuccess = false
            }
            if (addDataSuccess) {
                // Example: with pages = 4 and pageNum = 4 there is no next page, so load-more
                // finishes with no more data.
                if ((liveModel?.pages ?: 0) > pageNum) {
                    binding.refreshLayout.finishLoadMore()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // An empty or null later page counts as a failure. The spinner stops, load-more
                // stays enabled, and pageNum steps back so the same page is requested again.
                binding.refreshLayout.finishLoadMore()
                if (pageNum > 1) pageNum--
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initLiveDataObserve()
        // Runs after the observers are registered, so the first result is received.
        autoRefresh()
    }

    /**
     * A populated list only scrolls back to the top, while an empty one starts a refresh.
     */
    fun autoRefresh(){
        if (adapter.itemCount > 0) {
            binding.rvList.scrollToPosition(0)
        }
        if (adapter.itemCount == 0) {
            binding.refreshLayout.autoRefresh()
        }
    }


}
