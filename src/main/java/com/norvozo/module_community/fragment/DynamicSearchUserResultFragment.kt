/*
 * Shows the user results of a dynamic search as a paged list with pull-to-refresh and load-more,
 * and lets the user open a profile or web page and toggle follow or favorite on a row. The search
 * text arrives through the activity-scoped view model's executeSearchLiveData; a new non-empty
 * text for tab type 2 is stored and autoRefresh is triggered, and the refresh listener resets
 * pageNum to 1 and calls loadUsers. Pages come back through userListLiveData and are drawn by
 * ListLoadHelper. Follow and favorite results come back through their own LiveData and patch only
 * the matching row in place.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicSearchUserHorizontalAdapter
import com.norvozo.module_community.databinding.FragmentDynamicSearchUserResultBinding
import com.norvozo.module_community.entity.param.DynamicSearchUserParam
import com.norvozo.module_community.entity.result.SearchUserBean
import com.norvozo.module_community.viewmodel.DynamicSearchViewModel
import com.norvozo.ui_base_module.helper.ItemHelper
import com.norvozo.ui_base_module.view.placeholder.bean.EmptyBean
import com.norvozo.ui_base_module.view.placeholder.layout.EmptySceneLayout
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.FriendAttentionParam
import com.tool.common.manager.ListLoadHelper
import com.tool.common.manager.PageJumpManager
import com.tool.common.routerservice.AppRouterService
import com.tool.common.util.optional.Action1

/**
 * 动态-搜索结果-用户页面
 */
class DynamicSearchUserResultFragment :
    BaseMVVMFragment<DynamicSearchViewModel>(R.layout.fragment_dynamic_search_user_result) {
    private val binding: FragmentDynamicSearchUserResultBinding by FragmentBindingDelegate(
        FragmentDynamicSearchUserResultBinding::class.java, false
    )
    private var listLoadHelper: ListLoadHelper<SearchUserBean>? = null
    private var adapter: DynamicSearchUserHorizontalAdapter? = null
    /**
     * Last accepted query, sent with every page request and used to drop repeated search events;
     * null before the first search and after a clear.
     */
    private var currentSearchText: String? = null
    /**
     * One-based page index, changed before each request and rolled back by the list observer when
     * a load-more fails.
     */
    private var pageNum = 1
    private var firstLoad = true


    private fun initEventListener() {
        binding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            loadUsers()
        }
        // The page is advanced before the request; if page 3 fails, the observer drops pageNum
        // back to 2, so the next load-more asks for page 3 again.
        binding.refreshLayout.setOnLoadMoreListener {
            pageNum++
            loadUsers()
        }
        // The helper is built with the current adapter, so initView must run first or it receives
        // null.
        listLoadHelper = ListLoadHelper<SearchUserBean>(
            mActivity, binding.refreshLayout, binding.rvList, adapter
        ).apply {
            emptySceneLayout?.apply {
                val emptyBean = EmptyBean()
                emptyBean.type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT
                emptyBean.title = "暂无相关数据"
                setEmptyBean(emptyBean)
            }
        }
        //点击事件
        adapter?.apply {
            //item
            setOnItemClickListener { adapter, view, position ->
                LList.getElement(this@DynamicSearchUserResultFragment.adapter?.data, position)
                    ?.apply {
                        // Blue V rows open the company home page in a web view; all other rows
                        // open the personal home page by imId and userType.
                        if (isBlueV()) {//跳转h5
                            AppRouterService.getAppRouterService()?.openWebPage(
                                mActivity, companyHomePage
                            )
                        } else {//跳转个人主页
                            PageJumpManager.Mine.openHomePage(imId, userType)
                        }
                    }
            }
            //关注
            attentionClickAction = Action1 { bean ->
                if (bean.isBlueV()) {//取消，收藏企业
                    if (bean.isFavorited()) {
                        // A null orgId is sent as an empty string.
                        mViewModel?.cancelFavorited((bean.orgId ?: ""))
                    } else {
                        mViewModel?.addFavorited((bean.orgId ?: ""))
                    }
                } else {//取消/添加 关注/好友
                    val friendAttentionParam = FriendAttentionParam()
                    friendAttentionParam.followed_imid = bean.imId
                    // The current followType is passed to the view model, which reports it back as
                    // the third value of friendAttentionLiveData; a null followType, or any value
                    // other than 0 to 3, sends nothing.
                    bean.followType?.let { followType ->
                        when (followType) {
                            1, 2 -> {//取消好友，取消关注
                                mViewModel?.cancelFriendAttention(   //取消
                                    friendAttentionParam, followType
                                )
                            }
                            0, 3 -> {//添加关注，添加好友
                                mViewModel?.addFriendAttention(friendAttentionParam, followType)
                            }
                            else -> {}
                        }
                    }


                }
            }
        }
        // Receives the orgId and whether it was added; only a blue V row with that orgId is
        // updated, and a result for a row not in the list is ignored.
        mViewModel?.companyFavoriteLiveData?.observe(viewLifecycleOwner) {
            it?.apply {
                val contents = adapter?.data
                if (LList.getCount(contents) == 0 || TextUtils.isEmpty(it.first)) return@observe
                val id: String = it.first!!
                val index = ItemHelper.getItemModelIndexByCondition(
                    contents!!, object : ItemHelper.ICondition<SearchUserBean> {
                        override fun getCondition(bean: SearchUserBean): Boolean {
                            return TextUtils.equals(bean.orgId, id) && bean.isBlueV()
                        }
                    })
                if (index < 0) return@observe
                LList.getElement(contents, index)?.apply {
                    if (it.second) {//添加收藏
                        // Favorited is stored as 1 when added and 2 when removed, and isFavorited
                        // is read back from it.
                        favorited = 1
                    } else { //取消收藏
                        favorited = 2
                    }
                    adapter?.notifyItemChanged(index)
                }
            }
        }
        // Matches by imId among non-blue-V rows only, so a company row with the same id is never
        // touched here.
        mViewModel?.friendAttentionLiveData?.observe(viewLifecycleOwner) {
            it?.apply {
                val contents = adapter?.data
                if (LList.getCount(contents) == 0 || TextUtils.isEmpty(it.first)) return@observe
                val id: String = it.first!!
                val index = ItemHelper.getItemModelIndexByCondition(
                    contents!!, object : ItemHelper.ICondition<SearchUserBean> {
                        override fun getCondition(bean: SearchUserBean): Boolean {
                            return TextUtils.equals(bean.imId, id) && !bean.isBlueV()
                        }
                    })
                if (index < 0) return@observe
                LList.getElement(contents, index)?.apply {
                    //t1=被关注人ID ；t2=是否执行添加操作 ；t3=操作前的关注类型
                    val addAction = it.second
                    val action = it.third.toInt()
                    // New followType comes from the type before the action: adding from 3 gives 2
                    // and adding from any other type gives 1; removing from 1 gives 0 and removing
                    // from any other type gives 3. For example, a row at 3 that is followed moves
                    // to 2.
                    if (addAction) {//添加关注，添加好友
                        if (action == 3) {
                            followType = 2
                        } else {
                            followType = 1
                        }
                    } else { //取消好友，取消关注
                        if (action == 1) {
                            followType = 0
                        } else {
                            followType = 3
                        }
                    }
                    // Only the changed row is redrawn, which keeps the list's scroll position and
                    // the other rows as they are.
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    private fun initLiveDataObserver() {
        //用户列表数据
        mViewModel?.userListLiveData?.observe(viewLifecycleOwner) {
            it?.apply {
                //重置加载中状态
                if (isSuccess) {
                    listLoadHelper?.renderSuccessUI(mPage, data?.list)
                } else {
                    listLoadHelper?.renderFailureUI(mPage)
                    // Only load-more failures roll back; a failed refresh leaves pageNum at 1.
                    if (pageNum > 1) {
                        pageNum--
                    }
                }
            }
        }
        //监听搜索数据
        mViewModel?.executeSearchLiveData?.observe(viewLifecycleOwner) {
            it ?: return@observe
            val searchText = it.searchText
            val selectTabType = it.selectTabType
            // Empty and repeated texts are dropped before the tab check. Text is stored only when
            // tab type 2 is selected, so a search made while another tab is selected leaves this
            // tab free to run it later.
            if (TextUtils.isEmpty(searchText)) return@observe
            if (TextUtils.equals(searchText, currentSearchText)) {//相同数据不处理
                return@observe
            }
            //查看用户tab，才执行搜索操作
            if (selectTabType != 2) return@observe
            //记录新的搜索符
            currentSearchText = searchText
            //调用接口，
            binding.refreshLayout.autoRefresh()
        }
        //清除数据加载状态
        mViewModel?.clearListLiveData?.observe(viewLifecycleOwner) {
            // Clearing the stored text lets the same query trigger a fresh search afterwards.
            currentSearchText = null
            adapter?.setNewInstance(null)
        }

    }

    private fun initView() {
        adapter = DynamicSearchUserHorizontalAdapter(mActivity)
        binding.rvList.adapter = adapter
    }

    private fun loadUsers() {
        //查询参数
        val param: DynamicSearchUserParam = DynamicSearchUserParam().apply {
            // The label is needed because inside apply a bare pageNum refers to the param's own
            // field.
            pageNum = this@DynamicSearchUserResultFragment.pageNum
            searchText = currentSearchText
        }
        mViewModel?.getSearchUserList(param)
    }

    override fun createViewModel(provider: ViewModelProvider?) {
        super.createViewModel(provider)
        // Scoped to the activity rather than the fragment, so this fragment shares one view model
        // and its LiveData with everything else in that activity.
        mViewModel = ViewModelProvider(mActivity).get(DynamicSearchViewModel::class.java)
    }

    /**
     * Returns null before any search and after the list is cleared.
     */
    fun getCurrentTabSearchText(): String? {
        return currentSearchText
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter must exist before the listeners and the helper capture it,
        // and observers are attached last.
        initView()
        initEventListener()
        initLiveDataObserver()
    }


    companion object {
        /**
         * The bundle is only set as arguments; nothing here reads it back.
         */
        fun getInstance(bundle: Bundle): DynamicSearchUserResultFragment {
            val fragment = DynamicSearchUserResultFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
