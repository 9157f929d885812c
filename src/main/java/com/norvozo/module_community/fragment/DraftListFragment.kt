/*
 * Shows the user's drafts in a two-column staggered grid, loaded 20 per page from
 * DraftListViewModel and drawn by DynamicDraftAdapter. The refresh and load-more listeners set
 * page and call requestDrafts, which picks the personal or organization request by tabType.
 * Results come back through draftListLiveData into renderData, which replaces the list on page 1
 * and appends on later pages. A delete asks for confirmation, sends the position and id to the
 * view model, and removes the row only when delDraftLiveData reports success.
 */
package com.norvozo.module_community.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicDraftAdapter
import com.norvozo.module_community.databinding.FragmentDraftListBinding
import com.norvozo.module_community.entity.DynamicEditDataBean
import com.norvozo.module_community.entity.param.DraftListParam
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.entity.result.DynamicRecommendListData
import com.norvozo.module_community.viewmodel.DraftListViewModel
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.ui_base_module.view.EmptyView
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.expandfun.dp2px
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.util.DataTransfer
import com.norvozo.util_base_module.func.Action0

class DraftListFragment : BaseMVVMFragment<DraftListViewModel>(R.layout.fragment_draft_list) {

    companion object {

        const val TAB_TYPE = "tab_type"
        const val TAB_PERSONAL = 1
        const val TAB_ORGAN = 2

        fun getInstance(bundle: Bundle): DraftListFragment {
            return DraftListFragment().apply {
                arguments = bundle
            }
        }
    }

    private val binding by FragmentBindingDelegate(FragmentDraftListBinding::class.java, false)
    /**
     * Backing list handed to the adapter when it is built; renderData clears and refills it on
     * each first-page load.
     */
    private val items = arrayListOf<DynamicRecommendBean>()
    private val adapter: DynamicDraftAdapter = DynamicDraftAdapter(items)
    private val emptyView by lazy {
        EmptyView(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
            setContent(R.drawable.talent_tab_no_data, "草稿箱里面没有内容哦")
        }
    }

    /**
     * These defaults stay when no arguments are given; initArguments overwrites them before
     * initView reads them.
     */
    private var tabType = TAB_PERSONAL
    private var withDelIcon = true
    private var page = 1
    /**
     * One param object is reused for every request; requestDrafts rewrites only pageNum.
     */
    private var param = DraftListParam().apply {
        pageNum = page
        pageSize = 20
    }

    private fun initArguments() {
        arguments?.apply {
            tabType = getInt(TAB_TYPE, TAB_PERSONAL)
            withDelIcon = getBoolean("dynamic_draft_with_del", true)
        }
    }

    private fun initEventListener() {
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            requestDrafts()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request; renderData steps it back if that page comes
            // back empty.
            page++
            requestDrafts()
        }
    }

    private fun initLiveDataObserve() {
        mViewModel?.draftListLiveData?.observe(viewLifecycleOwner) {
            renderData(it)
        }
        // The value pairs a success flag with an adapter position, and nothing changes on failure.
        // Removing the last row starts a refresh, so page 1 reloads and shows the empty view if
        // nothing is left.
        mViewModel?.delDraftLiveData?.observe(viewLifecycleOwner) {
            it?.apply {
                if (first) {
                    adapter.removeAt(second)

                    // 刷新页面
                    if (adapter.itemCount == 0) {
                        autoRefresh()
                    }
                }
            }
        }
    }

    private fun initView() {
        val space = 10.dp2px()

        binding.tvOrganTip.visibility = if (tabType == TAB_ORGAN) View.VISIBLE else View.GONE


        binding.rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // While the empty view is shown, the spacing decoration ignores every position.
        binding.rvList.addItemDecoration(UltraSpaceItemDecoration.Builder()
            .dividerWidth(space, space)
            .padding(space, space)
            .ignore(object : UltraSpaceItemDecoration.IgnorePredict {
                override fun ignore(position: Int): Boolean {
                    return adapter.hasEmptyView()
                }
            })
            .build())

        binding.rvList.adapter = adapter

        adapter.addChildClickViewIds(R.id.icon_del)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = this.adapter.getItem(position)
            when (view.id) {
                R.id.icon_del -> {
                    ConfirmDialog(requireContext()).apply {
                        setContent("确认删除该草稿吗？")
                        setBtn("取消", "删除")
                        rightClickAction = Action0 {
                            mViewModel?.delDraft(position, item.trendsId ?: "")
                        }
                    }.show()
                }
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = this.adapter.getItem(position)
            // A copy of the draft is passed through DataTransfer under this key before the editor
            // opens; drafts of type 4 open with clientForm 2 and all others with 1.
            DataTransfer.openAndSet("DYNAMIC_DETAIL_DATA", DynamicEditDataBean().apply { cloneData(item) })
            val clientForm = if (item.type == 4) 2 else 1
            PageJumpManager.Community.openDynamicAddPageWithImageChooser(17, null, false, clientForm)
        }
        adapter.withDelIcon = withDelIcon

    }

    /**
     * Scrolls to the top only when there are rows, then starts the refresh, whose listener resets
     * page to 1 and requests again.
     */
    fun autoRefresh() {
        if (adapter.itemCount > 0) {
            binding.rvList.scrollToPosition(0)
        }
        binding.refreshLayout.autoRefresh()
    }

    private fun requestDrafts() {
        param.pageNum = page
        when (tabType) {
            TAB_PERSONAL -> mViewModel?.reqPersonalDraft(param)
            TAB_ORGAN -> mViewModel?.reqOrganDraft(param)
        }
    }

    private fun renderData(rsp: DynamicRecommendListData?) {
        // On page 1, hasNextPage compares total pages with page: pages 3 gives true and keeps
        // load-more on, while pages 1 or a null response turns it off. A null or empty list shows
        // the empty view.
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
            val hasNextPage = rsp != null && (rsp.pages ?: 0) > page
            items.clear()
            rsp?.list?.apply {
                if (isEmpty()) {
                    adapter.setEmptyView(emptyView)
                } else {
                    adapter.removeEmptyView()
                    items.addAll(this)
                }
            } ?: kotlin.run {
                adapter.setEmptyView(emptyView)
            }
            adapter.setList(items)
            binding.refreshLayout.setNoMoreData(!hasNextPage)
        } else {
            // An empty later page ends the load and rolls page back, so the next load-more asks
            // for the same page again. Otherwise the rows are appended, and load-more stays open
            // only while pages exceeds page.
            if (rsp?.list.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMore()
                if (page > 1) page--
            } else {
                adapter.addData(rsp!!.list!!)
                if ((rsp.pages ?: 0) > page) {
                    binding.refreshLayout.finishLoadMore()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before initView. Listeners and observers must be attached before
        // autoRefresh, because the refresh callback sends the first request.
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserve()
        autoRefresh()
    }
}
