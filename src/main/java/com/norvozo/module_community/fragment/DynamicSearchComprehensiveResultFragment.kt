/*
 * Runs the comprehensive tab of a post search: a grid of matching posts with a user strip above
 * it, backed by a DynamicSearchViewModel scoped to the activity and shared with the other search
 * tabs. A search arrives through executeSearchLiveData, is stored in searchText and starts a
 * refresh. A refresh resets pageNum to 1 and fetches posts and users together, while load-more
 * fetches only the next page of posts. Results pass through dynamicAndUserListLiveData, which
 * draws or hides the users and forwards the post result to dynamicListLiveData for ListLoadHelper
 * to draw. EventBus events keep the loaded posts in step with likes, collections, privacy changes
 * and deletions.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norvozo.module_community.adpter.DynamicRecommendAdapter
import com.norvozo.module_community.databinding.FragmentDynamicSearchComprehensiveResultBinding
import com.norvozo.module_community.entity.param.DynamicClickPraiseParam
import com.norvozo.module_community.entity.param.DynamicSearchUserParam
import com.norvozo.module_community.entity.param.SearchDynamicListParam
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.manager.DynamicEventManager
import com.norvozo.module_community.R
import com.norvozo.module_community.viewmodel.DynamicSearchViewModel
import com.norvozo.ui_base_module.helper.ItemHelper
import com.norvozo.ui_base_module.view.placeholder.bean.EmptyBean
import com.norvozo.ui_base_module.view.placeholder.layout.EmptySceneLayout
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.expandfun.dp2px
import com.tool.common.expandfun.gone
import com.tool.common.manager.ListLoadHelper
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.util.optional.Action1
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norvozo.util_base_module.func.Action0

class DynamicSearchComprehensiveResultFragment :
    BaseMVVMFragment<DynamicSearchViewModel>(R.layout.fragment_dynamic_search_comprehensive_result) {
    private var listLoadHelper: ListLoadHelper<DynamicRecommendBean>? = null

    private var adapter: DynamicRecommendAdapter? = null

    /**
     * 当前搜索词
     */
    private var searchText: String? = null

    /**
     * Page the next request asks for; it is rolled back by one when a later page fails.
     */
    private var pageNum: Int = 1

    private val _binding: FragmentDynamicSearchComprehensiveResultBinding by FragmentBindingDelegate(
        FragmentDynamicSearchComprehensiveResultBinding::class.java,
        false
    )

    private var isFirstLoad: Boolean = true


    companion object {
        fun getInstance(bundle: Bundle): DynamicSearchComprehensiveResultFragment {
            val fragment = DynamicSearchComprehensiveResultFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Returns the text of the last search this tab accepted, or null after the list was cleared.
     */
    public fun getCurrentTabSearchText(): String? {
        return searchText
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserve()
    }

    override fun createViewModel(provider: ViewModelProvider?) {
        super.createViewModel(provider)
        // The base call runs first, and its view model is then replaced by one scoped to the
        // activity, so all search tabs observe the same LiveData.
        mViewModel = ViewModelProvider(mActivity).get(DynamicSearchViewModel::class.java)
    }

    private fun initArguments() {
        val arguments = arguments
    }

    private fun initView() {
        // Registration here pairs with unregistering in onDestroyView, so events reach only a live
        // view.
        EventBus.getDefault().register(this)
        _binding.rvList.layoutManager = createLayoutManager()
        _binding.rvList.addItemDecoration(
            UltraSpaceItemDecoration.Builder()
                .dividerWidth(10.dp2px(), 10.dp2px())
                .build()
        )
        adapter = DynamicRecommendAdapter(mActivity, 3)
        _binding.rvList.adapter = adapter

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDynamicInfo(param: DynamicEventManager.UpdateDynamicInfo) {
        val data = adapter?.data
        if (data.isNullOrEmpty()) return
        val dynamic = param.dynamicRecommendBean ?: return
        data.forEach {
            if (TextUtils.equals(it.trendsId, dynamic.trendsId)) {
                when (param.type) {
                    1 -> {
                        it.meCollect = dynamic.meCollect
                        it.collectNum = dynamic.collectNum
                    }
                    2 -> {
                        it.meLike = dynamic.meLike
                        it.likeNum = dynamic.likeNum
                    }
                }
                adapter?.notifyItemChanged(data.indexOf(it))
                return
            }
        }
    }

    /**
     * 私密／公开 设置变更事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetPrivateOrPublicChange(param: DynamicEventManager.SetPrivateOrPublicChange) {
        val model = param.model
        if (adapter == null) return
        val optionType = model.privacySetting
        if (optionType == 2) {
            // 设为私密后从搜索结果中移除
            executeDeleteDynamicById(model.trendsId)
        }
    }

    /**
     * 删除动态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteDynamic(param: DynamicEventManager.DeleteDynamic) {
        executeDeleteDynamicById(param.trendsId)
    }

    /**
     * Removes the first post with the given id, and the helper shows its empty state if that
     * leaves the adapter empty. An id that is not in the list changes nothing.
     */
    private fun executeDeleteDynamicById(trendsId: String?) {
        val data = adapter?.data
        if (data.isNullOrEmpty()) return
        val targetItemIndex = ItemHelper.getItemModelIndexByCondition(
            data,
            object : ItemHelper.ICondition<DynamicRecommendBean> {
                override fun getCondition(bean: DynamicRecommendBean): Boolean {
                    return TextUtils.equals(bean.trendsId, trendsId)
                }
            })
        if (targetItemIndex < 0) return
        adapter?.removeAt(targetItemIndex)
        if (LList.getCount(adapter?.data) == 0) {
            listLoadHelper?.renderEmpty(true)
        }
    }

    private fun initEventListener() {
        _binding.refreshLayout.setOnRefreshListener {
            handleRefresh(it)
        }
        _binding.refreshLayout.setOnLoadMoreListener {
            handleLoadMore(it)
        }
        // The helper is given the adapter, so initView must create it before this line runs.
        listLoadHelper = ListLoadHelper(mActivity, _binding.refreshLayout, _binding.rvList, adapter, false, false)
        listLoadHelper?.emptySceneLayout?.setEmptyBean(EmptyBean().apply {
            type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT
            title = "暂无相关动态"
        })

        // A like tap sends the post id and the post itself to the view model; a null post is
        // ignored.
        adapter?.clickPraiseAction = Action1 { model ->
            if (model == null) return@Action1
            val param = DynamicClickPraiseParam()
            param.likeId = model.trendsId
            mViewModel?.clickPraiseDynamic(param, model)
        }
        // 更多用户
        _binding.dynamicSearchUserListView.clickMoreAction = Action0 {
            switchSearchResultTab()
        }
    }

    private fun handleRefresh(it: RefreshLayout) {
        pageNum = 1
        requestSearchData()
    }


    private fun handleLoadMore(it: RefreshLayout) {
        pageNum += 1
        requestSearchData()
    }

    /**
     * Posts 2 to the shared LiveData; whoever observes it carries out the tab switch.
     */
    private fun switchSearchResultTab() {
        mViewModel?.changeSearchResultTabLiveData?.value = 2
    }

    /**
     * Builds a new param on each call; pageNum decides whether a user search with the same text
     * goes along.
     */
    private fun requestSearchData() {
        val param = SearchDynamicListParam()
        param.pageNum = pageNum
        param.searchText = searchText
        // 第一页，同时查询动态列表和用户
        if (pageNum == 1) {
            val userListParam = DynamicSearchUserParam()
            userListParam.pageNum = pageNum
            userListParam.searchText = searchText
            mViewModel?.dynamicAndUserListBatchRequest(param, userListParam)
        } else {
            mViewModel?.getDynamicSearchList(param)
        }
    }

    private fun initLiveDataObserve() {
        mViewModel?.dynamicListLiveData?.observe(this.viewLifecycleOwner) {
            if (it == null) return@observe
            // The page carried by the result, not pageNum, tells the helper how to draw it. On
            // failure pageNum steps back, for example from 3 to 2, so the next load-more retries
            // page 3; page 1 is never lowered.
            val mPage = it.mPage
            if (it.isSuccess) {
                listLoadHelper?.renderSuccessUI(mPage, it.data?.list)
            } else {
                listLoadHelper?.renderFailureUI(mPage)
                if (pageNum > 1) pageNum -= 1
            }
            adapter?.searchText = mViewModel?.searchText
        }
        mViewModel?.dynamicAndUserListLiveData?.observe(this.viewLifecycleOwner) {
            if (it == null) return@observe
            val dynamicListModel = it.first
            val userListModel = it.second
            // The user strip is drawn only for a successful first-page user result. The post
            // result is then posted on, so the single dynamicListLiveData observer draws both
            // request paths.
            if (userListModel.mPage == 1 && userListModel.isSuccess) {
                // 如果第一页，且接口返回数据成功
                _binding.dynamicSearchUserListView.renderData(userListModel.data)
            } else {
                // 隐藏用户列表
                _binding.dynamicSearchUserListView.gone()
            }
            mViewModel?.dynamicListLiveData?.value = dynamicListModel
        }

        mViewModel?.clickPraiseDynamicFailLiveData?.observe(this.viewLifecycleOwner) {
            if (it == null) return@observe
            val list = adapter?.data ?: return@observe
            list.forEach { dc ->
                if (TextUtils.equals(dc.trendsId, it.trendsId)) {
                    // The flag is first set from isClickPraise and then flipped, so the post ends
                    // opposite to it. With isClickPraise true and likeNum 5 it ends at meLike 0
                    // and likeNum 4; with false it ends at meLike 1 and likeNum 6. The count never
                    // goes below 0.
                    dc.meLike = if (it.isClickPraise) 1 else 0
                    if (dc.meLike != 1) {
                        dc.meLike = 1
                        dc.likeNum = (dc.likeNum ?: 0L) + 1L
                    } else {
                        dc.meLike = 0
                        val likeNum = dc.likeNum
                        dc.likeNum = if (likeNum != null && likeNum > 0L) likeNum - 1L else 0L
                    }
                    adapter?.notifyItemChanged(list.indexOf(dc))
                    return@observe
                }
            }

        }
        // 执行搜索
        mViewModel?.executeSearchLiveData?.observe(this.viewLifecycleOwner) {
            if (it == null) return@observe
            val searchText = it.searchText
            val selectTabType = it.selectTabType
            if (TextUtils.isEmpty(searchText)) return@observe
            // 相同搜索词，不进行二次搜索
            if (TextUtils.equals(searchText, this@DynamicSearchComprehensiveResultFragment.searchText)) return@observe
            // Only a search aimed at tab 1 is taken up; otherwise searchText stays as it was, so
            // the same text can still be accepted later.
            if (selectTabType == 1) {
                this@DynamicSearchComprehensiveResultFragment.searchText = searchText
                _binding.refreshLayout.autoRefresh()
            }
        }
        // 监听列表是否需要清空
        mViewModel?.clearListLiveData?.observe(this.viewLifecycleOwner) {
            if (it == null) return@observe
            // Clearing searchText lets the next search with the same text run instead of being
            // skipped as a repeat.
            searchText = null
            adapter?.setNewInstance(null)
            _binding.dynamicSearchUserListView.renderData(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

}

/**
 * Creates a new two-column vertical staggered grid manager on each call.
 */
private fun createLayoutManager() = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
