/*
 * Shows a paged list of the user's created live sessions, with pull-to-refresh and load-more, and
 * with buttons to start, end or open each session. Refresh and load-more listeners set pageNum and
 * call requestPage, and the view model's list result comes back through handleListResult, which
 * either replaces the list or appends to it. Ending a session goes through a confirmation dialog,
 * then setLiveEnd. A non-empty end-state result, like every onResume, calls autoRefresh to reload
 * from page one.
 */
package com.norvozo.module_live.activity

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_live.R
import com.norvozo.module_live.adapter.CreateLiveListAdapter
import com.norvozo.module_live.databinding.ActivityCreateLiveListBinding
import com.norvozo.module_live.entity.param.ReqCreateLiveListParam
import com.norvozo.module_live.entity.result.CreateLiveData
import com.norvozo.module_live.entity.result.CreateLiveList
import com.norvozo.module_live.manager.CreateLiveManager
import com.norvozo.module_live.viewmodel.CreateLiveListViewModel
import com.norvozo.ui_base_module.view.EmptyView
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.param.LiveTimeDurationRequestParam
import com.tool.common.manager.PageJumpManager
import com.tool.common.util.ClickUtils

/**
 * Registers this screen with ARouter under this path so it can be opened by route.
 */
@Route(path = "/CreateLiveListActivity/service")
class CreateLiveListActivity : BaseMVVMActivity<CreateLiveListViewModel>() {
    //绑定 view
    private val binding: ActivityCreateLiveListBinding by lazy {
        // The content view is set only when binding is first read, which happens in initView.
        ActivityCreateLiveListBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    /**
     * The page being requested; requestPage copies it into reqParam, and handleListResult uses it
     * to tell a first page from a later one.
     */
    private var pageNum = 1
    private val reqParam = ReqCreateLiveListParam().apply {
        this.pageNum = 1
        this.pageSize = 20
    }
    private val listData = ArrayList<CreateLiveData>()
    private val adapter = CreateLiveListAdapter(listData)

    private val emptyView: EmptyView by lazy {
        EmptyView(this).apply {
            setContent(R.drawable.talent_tab_no_data, "直播列表暂无内容")
        }
    }

    private fun openLiveInfoEdit(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        PageJumpManager.Live.openLiveInfoEditPage()
    }

    private fun requestPage() {
        reqParam.pageNum = pageNum
        mViewModel?.reqList(reqParam)
    }

    /**
     * 处理列表请求结果
     */
    private fun handleListResult(data: CreateLiveList?) {
        if (pageNum == 1) {
            binding.refreshLayout.finishRefresh()
            // The elvis binds tighter than the comparison. With pages 3 and pageNum 1, the result
            // is false and load-more stays on; with null data, 0 <= 1 disables it.
            val isLastPage = data?.pages ?: 0 <= pageNum
            listData.clear()
            val list = data?.list
            if (!list.isNullOrEmpty()) {
                adapter.removeEmptyView()
                listData.addAll(list)
            } else {
                adapter.setEmptyView(emptyView)
            }
            adapter.setList(listData)
            binding.refreshLayout.setNoMoreData(isLastPage)
        } else {
            val list = data?.list
            // A null result is handled like an empty page. pageNum is moved back so the next
            // load-more asks for the same page again; for example, an empty page 3 sets pageNum to
            // 2, and the next load-more requests 3.
            if (list.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMore()
                // 空数据 恢复页码
                if (pageNum > 1) pageNum--
            } else {
                adapter.addData(list)
                // With pages 4, a load of page 3 leaves load-more on, and a load of page 4 ends
                // it.
                if (data?.pages ?: 0 > pageNum) {
                    binding.refreshLayout.finishLoadMore()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    private fun initView() {
        binding.commonTitleView.setBottomLineVisibility(View.GONE)
        binding.commonTitleView.setLeftIconClickAction {
            onBackPressed()
        }

        binding.tvCreate.setOnClickListener {
            // 开启直播
            openLiveInfoEdit(it)
        }

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        // Child clicks fire only for views registered here.
        adapter.addChildClickViewIds(R.id.tv_start_live, R.id.tv_end_live, R.id.recycler)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_start_live -> {

                    // The let block runs only when getElement yields an item for the position.
                    LList.getElement(adapter.data, position)?.let {
                        CreateLiveManager.ins.checkAndStartLive(
                            this,
                            it.liveSessionNo,
                            it.polyChannelId,
                            it.roomPassword
                        )
                    }
                }

                R.id.tv_end_live -> {
                    LList.getElement(adapter.data, position)?.let {
                        //显示直播时 确认是否结束直播
                        mViewModel?.showConfirmEndDialog(this) {
                            // 结束直播
                            val param = LiveTimeDurationRequestParam()
                            param.liveSessionNo = it.liveSessionNo
                            mViewModel?.setLiveEnd(param)
                        }
                    }
                }

                R.id.recycler -> {
                    // Here getItem is used directly, and a null session number opens the detail
                    // page with an empty string.
                    val liveSessionNo = adapter.getItem(position).liveSessionNo
                    PageJumpManager.Live.openLiveDetailPage(liveSessionNo ?: "")
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val liveSessionNo = adapter.getItem(position).liveSessionNo
            PageJumpManager.Live.openLiveDetailPage(liveSessionNo ?: "")
        }
    }

    private fun bindRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            requestPage()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // pageNum is raised before the request, and handleListResult lowers it again if that
            // page comes back empty.
            pageNum++
            requestPage()
        }
    }

    private fun observeLiveData() {
        mViewModel?.liveListLiveData?.observe(this) { list -> handleListResult(list) }
        mViewModel?.setLiveEndStateLiveData?.observe(this) {
            // Only a non-empty end-state value reloads the list.
            if (!TextUtils.isEmpty(it)) {
                autoRefresh()
            }
        }
    }

    //刷新列表
    fun autoRefresh() {
        // Scrolling to the top first makes the refresh header visible when the list already has
        // items.
        if (adapter.itemCount > 0) {
            binding.rvList.scrollToPosition(0)
        }
        // This starts a refresh, which runs the refresh listener from bindRefreshListeners: it
        // resets pageNum to 1 and requests the first page.
        binding.refreshLayout.autoRefresh()
    }

    override fun initialize() {
        initView()
        bindRefreshListeners()
        observeLiveData()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The list reloads from page one on every resume, so it reflects changes made on pages
        // opened from here.
        autoRefresh()
    }
}
