/*
 * Shows a paged list of articles for one community tab, with a toggle between two sort orders.
 * Pull-to-refresh and load-more set pageNum and ask the view model for that page. Results arrive
 * through LiveData in showArticles, which replaces the list when pageNum is 1 and appends
 * otherwise. The first load starts on the first onResume, and each sort change or refresh resets
 * paging to page 1.
 */
package com.norvozo.module_community.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicArticleAdapter
import com.norvozo.module_community.databinding.FragmentCommunityArticleBinding
import com.norvozo.module_community.entity.param.CommunityHomeDynamicListParam
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.entity.result.DynamicRecommendListData
import com.norvozo.module_community.viewmodel.CommunityArticleViewModel
import com.norvozo.ui_base_module.view.EmptyView
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.FirstLevelTabBean
import com.tool.common.entity.SecondLevelTabBean
import com.tool.common.expandfun.visible
import com.tool.common.manager.PageJumpManager

class CommunityArticleFragment : BaseMVVMFragment<CommunityArticleViewModel>(R.layout.fragment_community_article) {
    private var firstLevelTab: FirstLevelTabBean? = null
    private var secondLevelTab: SecondLevelTabBean? = null
    private val _binding: FragmentCommunityArticleBinding by FragmentBindingDelegate(FragmentCommunityArticleBinding::class.java, false)

    private val articles = arrayListOf<DynamicRecommendBean>()

    private val mAdapter: DynamicArticleAdapter by lazy {
        DynamicArticleAdapter(articles).apply {
            // The adapter is built lazily when initView assigns it, so initArguments must run
            // first or firstLevelTab is still null and both flags fall back to false.
            hideViewAndComment = (firstLevelTab?.hideViewNum() ?: false) to (firstLevelTab?.hideCommentNum() ?: false)
        }
    }

    private val listParam = CommunityHomeDynamicListParam().apply {
        pageNum = 1
        pageSize = 20
        // "new" matches tvNewest, which initView marks as selected by default.
        orderRule = "new"
    }

    /**
     * The page most recently requested; showArticles reads it to choose between replacing and
     * appending.
     */
    private var pageNum = 1

    private val emptyView by lazy { EmptyView(requireContext()).apply { setContent(R.drawable.talent_tab_no_data, "暂无文章") } }

    /**
     * Makes only the first onResume start a load, not every later resume.
     */
    private var pendingRefresh = true

    companion object {
        fun getInstance(bundle: Bundle) = CommunityArticleFragment().apply { arguments = bundle }
    }

    private fun initArguments() {
        arguments?.also {
            firstLevelTab = it.getSerializable("FIRST_LEVEL_TAB_BEAN") as? FirstLevelTabBean
            secondLevelTab = it.getSerializable("SECOND_LEVEL_TAB_BEAN") as? SecondLevelTabBean
        }
        // A second-level tab code wins over the first-level one; with neither, tabCode is null.
        listParam.tabCode = secondLevelTab?.tabCode ?: firstLevelTab?.tabCode
    }

    private fun initEventListener() {
        _binding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            loadArticles()
        }
        _binding.refreshLayout.setOnLoadMoreListener {
            // The page number rises before the request; showArticles steps it back if that page
            // comes back empty.
            pageNum++
            loadArticles()
        }
    }

    private fun initLiveDataObserve() {
        mViewModel?.articleListLiveData?.observe(viewLifecycleOwner, ::showArticles)
    }

    private fun initView() {
        _binding.tvNewest.setOnClickListener { changeSort(it, "new") }
        _binding.tvComprehensive.setOnClickListener { changeSort(it, "hot") }
        _binding.tvNewest.isSelected = true
        _binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        _binding.rvList.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            val item: DynamicRecommendBean = mAdapter.getItem(position)
            // A missing id becomes "" and a missing type becomes 4 before the page is opened.
            PageJumpManager.Community.openDynamicDetailPage(17, item.trendsId ?: "", item.type ?: 4)
        }
    }

    private fun loadArticles() {
        listParam.pageNum = pageNum
        mViewModel?.reqArticleList(listParam)
    }

    private fun showArticles(data: DynamicRecommendListData?) {
        _binding.clSortItem.visible()
        if (pageNum == 1) {
            _binding.refreshLayout.finishRefresh()
            // For example, pages = 3 and pageNum = 1 gives true. Null data or null pages counts as
            // 0, so no more pages are offered.
            val hasNextPage = data != null && (data.pages ?: 0) > pageNum
            // Null or empty data still clears the old rows and shows the empty view.
            articles.clear()
            if (!data?.list.isNullOrEmpty()) {
                mAdapter.removeEmptyView()
                articles.addAll(data?.list!!)
            } else {
                mAdapter.setEmptyView(emptyView)
            }
            mAdapter.setList(articles)
            _binding.refreshLayout.setNoMoreData(!hasNextPage)
        } else {
            if (!data?.list.isNullOrEmpty()) {
                mAdapter.addData(data?.list!!)
                // For example, pages = 3 on pageNum = 3 is not greater, so load-more ends with no
                // more data.
                if ((data?.pages ?: 0) > pageNum) {
                    _binding.refreshLayout.finishLoadMore()
                } else {
                    _binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                _binding.refreshLayout.finishLoadMore()
                // Rolls back so the next load-more asks for the same page again, e.g. an empty
                // page 4 sets pageNum to 3, and the next load requests 4.
                if (pageNum > 1) pageNum--
            }
        }
    }

    private fun changeSort(view: View, tab: String) {
        // Taps are ignored while a refresh or load-more is running, so orderRule cannot change
        // under a request that is still pending.
        if (_binding.refreshLayout.state != RefreshState.None) return
        when (view.id) {
            R.id.tv_newest -> {
                _binding.tvNewest.isSelected = true
                _binding.tvNewest.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                _binding.tvComprehensive.isSelected = false
                _binding.tvComprehensive.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            R.id.tv_comprehensive -> {
                _binding.tvNewest.isSelected = false
                _binding.tvNewest.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                _binding.tvComprehensive.isSelected = true
                _binding.tvComprehensive.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }
        smoothScrollToTop()
        listParam.orderRule = tab
        // This fires the refresh listener, which resets pageNum to 1 and reloads with the new
        // orderRule.
        _binding.refreshLayout.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            _binding.refreshLayout.autoRefresh()
            pendingRefresh = false
        }
    }

    /**
     * initArguments must come before initView so the lazy adapter and tabCode see the tab beans.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserve()
    }

    fun smoothScrollToTop() {
        // Skips the scroll when detached or empty, and jumps straight to the top rather than
        // animating.
        if (isAdded && mAdapter.itemCount > 0)
            _binding.rvList.scrollToPosition(0)

    }
}
