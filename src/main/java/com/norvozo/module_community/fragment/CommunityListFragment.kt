/*
 * Shows a paged, two-column staggered list of dynamic posts whose request and empty state depend
 * on the view model's fromSource and its context checks (community home, topic detail, personal
 * home page, others). onViewCreated wires arguments, views, listeners and LiveData observers in
 * that order, and the first onResume triggers the first page. pageNum goes up on load-more, resets
 * on refresh and rolls back on failure; loadDynamicPage picks the request, and each observer hands
 * results to ListLoadHelper to render success, failure or empty. EventBus handlers, registered in
 * initView and unregistered in onDestroyView, patch or remove items in place; activity-scoped view
 * models pass topic and homepage user data to the hosting page.
 */
package com.norvozo.module_community.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicRecommendAdapter
import com.norvozo.module_community.databinding.FragmentCommunityListBinding
import com.norvozo.module_community.entity.param.AllLivingListRequestParam
import com.norvozo.module_community.entity.param.CommunityHomeDynamicListParam
import com.norvozo.module_community.entity.param.DynamicClickPraiseParam
import com.norvozo.module_community.entity.param.DynamicRecommendListParam
import com.norvozo.module_community.entity.param.DynamicTopicDetailParam
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.manager.DynamicEventManager
import com.norvozo.module_community.model.ClickPraiseModel
import com.norvozo.module_community.model.DynamicRecommendListModel
import com.norvozo.module_community.model.DynamicTopicDetailModel
import com.norvozo.module_community.viewmodel.CommunityListViewModel
import com.norvozo.module_community.viewmodel.DynamicTopicViewModel
import com.norvozo.ui_base_module.helper.ItemHelper
import com.norvozo.ui_base_module.view.placeholder.bean.EmptyBean
import com.norvozo.ui_base_module.view.placeholder.layout.EmptySceneLayout
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.norvozo.util_base_module.utils.OnClickNoFastListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.HomePageUser
import com.tool.common.entity.JumpToDynamicAddParam
import com.tool.common.entity.TopicParamBean
import com.tool.common.expandfun.dp2px
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.EventManager
import com.tool.common.manager.GrayManager
import com.tool.common.manager.ListLoadHelper
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.user.UserDataManager
import com.tool.common.util.optional.Action1
import com.tool.common.viewmodel.HomePageShareViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 社区动态列表
 */
class CommunityListFragment :
    BaseMVVMFragment<CommunityListViewModel>(R.layout.fragment_community_list) {
    companion object {
        /**
         * The bundle becomes the fragment's arguments, which initArguments passes to the view
         * model, so the bundle decides the list's source, tab and behaviour.
         */
        fun getInstance(bundle: Bundle): CommunityListFragment {
            val fragment = CommunityListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding: FragmentCommunityListBinding by FragmentBindingDelegate(
        FragmentCommunityListBinding::class.java,
        false
    )
    /**
     * 1-based page to request next. Refresh sets it to 1, load-more increments it before the
     * request, and a failed response decrements it when above 1. Example: load-more from 2 sends
     * page 3; if that fails, pageNum returns to 2 and the next load-more asks for 3 again.
     */
    private var pageNum = 1
    internal var adapter: DynamicRecommendAdapter? = null
    private var listLoadHelper: ListLoadHelper<DynamicRecommendBean>? = null
    /**
     * Cleared by onResume only after loadFirstPage returns. loadDynamicPage reads it for the
     * personal home page, so the first call there uses getDynamicList and every later one uses the
     * batch request.
     */
    private var firstLoad = true

    /**
     * 排序规则 new最新 hot热门
     */
    private var orderRule: String? = "new"

    //话题详情页数据
    private var dynamicTopicViewModel: DynamicTopicViewModel? = null

    /**
     * 个人主页共享数据
     */
    private var homePageShareViewModel: HomePageShareViewModel? = null

    /**
     * Order matters: initView creates the adapter and the shared view models before
     * initEventListener builds ListLoadHelper around that adapter. initLiveDataObserve registers
     * the pullRefresh observer through a null-safe call on homePageShareViewModel, so that
     * observer exists only if initView ran first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserve()
    }

    /**
     * The first page is loaded on the first onResume of this instance only, because firstLoad is
     * set to false right after.
     */
    override fun onResume() {
        super.onResume()
        if (firstLoad) {
            loadFirstPage()
            firstLoad = false
        }
    }

    private fun initArguments() {
        mViewModel?.handleArguments(arguments)
        // On the ZX member tab the sort bar is hidden and orderRule becomes null, so later list
        // requests and the adapter get no sort order.
        if (mViewModel?.isZXMemberTab() == true) {
            binding.pinTopView.gone()
            orderRule = null
        }
    }

    /**
     * Both shared view models come from ViewModelProvider(mActivity), so they are scoped to the
     * hosting activity and are the same instances that other components of that activity see. At
     * most one of them is created, and which one depends on fromSource.
     */
    private fun initView() {
        EventBus.getDefault().register(this)
        // Pull-to-refresh is off on the personal home page. Reloads there come from
        // pullRefreshLiveData or from loadFirstPage instead.
        binding.refreshLayout.setEnableRefresh(mViewModel?.isFromPersonHomePage() != true)
        //话题详情页下拉刷新使用/个人主页显示数据使用
        if (mViewModel?.fromSource == 6) {
            //话题详情页
            dynamicTopicViewModel =
                ViewModelProvider(mActivity).get(DynamicTopicViewModel::class.java)
        } else if (mViewModel?.isFromPersonHomePage() == true) {
            //个人主页动态列表
            homePageShareViewModel =
                ViewModelProvider(mActivity).get(HomePageShareViewModel::class.java)
        }
        //是否展示添加动态按钮
        if (mViewModel?.isShowAddButton() == true) {
            binding.dynamicAddButtonView.visible()
        } else {
            binding.dynamicAddButtonView.gone()
        }

        // Each of the two spacing arguments given to the decoration is 10dp.
        binding.rvList.layoutManager = createStaggeredLayoutManager()
        binding.rvList.addItemDecoration(
            UltraSpaceItemDecoration.Builder()
                .dividerWidth(10.dp2px(), 10.dp2px())
                .build()
        )
        // The adapter receives fromSource at construction. Later observers also set further
        // context fields on it (imId, tab codes, orderRule, topicId).
        adapter = DynamicRecommendAdapter(mActivity, mViewModel?.fromSource)
        binding.rvList.adapter = adapter
        // dynamicAddPageFrom is set only when the view model returns a non-null source. Otherwise
        // the button keeps its default.
        mViewModel?.getDynamicAddFrom()?.let {
            binding.dynamicAddButtonView.dynamicAddPageFrom = it
        }
    }

    private fun initEventListener() {
        // Refresh always restarts at page 1. Load-more bumps pageNum first, and the failure paths
        // in the observers undo that bump.
        binding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            loadDynamicPage()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            pageNum++
            loadDynamicPage()
        }

        // Built after initView, so the adapter passed here is the one the list uses. Its
        // emptySceneLayout is configured right below.
        listLoadHelper = ListLoadHelper(
            mActivity,
            binding.refreshLayout,
            binding.rvList,
            adapter
        )
        // Empty-state choice: with a button enabled, the ZX member tab shows a plain placeholder,
        // the gray switch allowing community posts shows a "post" button (with its own title for
        // fromSource 2), and otherwise a plain placeholder. Without a button, only fromSource 5
        // gets the collection-specific title.
        if (mViewModel?.isShowEmptyListWithButton() == true) {
            listLoadHelper?.emptySceneLayout?.setEmptyBean(EmptyBean().apply {
                if (mViewModel?.isZXMemberTab() == true) {
                    type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT
                    title = "敬请期待"
                } else if (GrayManager.isShowCommunityAdd()) {
                    type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT_WITH_CLICK_BUTTON
                    title =
                        if (mViewModel?.fromSource == 2) "发布你的第一条动态吧"
                        else "暂无动态，快来发布动态吧"
                    clickButtonText = "发动态"
                } else {
                    type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT
                    title = "暂无相关动态"
                }
            })?.setOnClickListener(object : OnClickNoFastListener() {
                override fun onNoFastClick(v: View?) {
                    // For fromSource 6, the add-post page opens with the current topic's id and
                    // name from the shared topic view model. In both branches nothing opens when
                    // getDynamicAddFrom returns null.
                    if (mViewModel?.fromSource == 6) {
                        //话题动态列表空数据状态，点击发动态跳转发动态界面带上话题数据
                        val param = JumpToDynamicAddParam()
                        param.topicList = arrayListOf(TopicParamBean().apply {
                            topicId = dynamicTopicViewModel?.topicId
                            topicName = dynamicTopicViewModel?.topicName
                        }
                        )
                        mViewModel?.getDynamicAddFrom()?.let {
                            PageJumpManager.Community.openDynamicAddPageWithImageChooser(it, param)
                        }
                    } else {
                        mViewModel?.getDynamicAddFrom()?.let {
                            PageJumpManager.Community.openDynamicAddPageWithImageChooser(it)
                        }
                    }
                }
            })
        } else {
            listLoadHelper?.emptySceneLayout?.setEmptyBean(EmptyBean().apply {
                type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT
                title =
                    if (mViewModel?.fromSource == 5)
                        "暂无收藏的动态" else "暂无相关动态"
            })
        }
        // The retry action calls requestDynamicList. That method sends a request only for the
        // personal home page, so for any other source this action issues nothing.
        listLoadHelper?.clickLoadRefreshAction = com.norvozo.util_base_module.func.Action0 {
            requestDynamicList()
        }

        adapter?.clickPraiseAction = object : Action1<ClickPraiseModel> {
            override fun call(clickPraiseModel: ClickPraiseModel?) {
                // A null model is ignored. The like request uses the post's trendsId, and the
                // model is passed on so a failure can be matched back to the item.
                if (clickPraiseModel == null) return
                val param = DynamicClickPraiseParam()
                param.likeId = clickPraiseModel.trendsId
                mViewModel?.clickPraiseDynamic(param, clickPraiseModel)
            }

        }

        binding.pinTopView.tvNewestView.setOnClickListener {
            // Taps are ignored while a refresh or load-more is running, so orderRule cannot change
            // under an in-flight request. autoRefresh then fires the refresh listener, which
            // resets pageNum and reloads with the new rule.
            if (binding.refreshLayout.state != RefreshState.None) return@setOnClickListener
            updateTabStyle(binding.pinTopView.tvNewestView, true)
            updateTabStyle(binding.pinTopView.tvComprehensiveView, false)
            smoothScrollToTop()
            orderRule = "new"
            binding.refreshLayout.autoRefresh()
        }

        binding.pinTopView.tvComprehensiveView.setOnClickListener {
            if (binding.refreshLayout.state != RefreshState.None) return@setOnClickListener
            updateTabStyle(binding.pinTopView.tvNewestView, false)
            updateTabStyle(binding.pinTopView.tvComprehensiveView, true)
            smoothScrollToTop()
            orderRule = "hot"
            binding.refreshLayout.autoRefresh()
        }

        // Asks another screen over EventBus to switch tabs, using a fixed tab code.
        binding.pinTopView.setClickCheckMoreAction {
            //切换到社区tab
            EventBus.getDefault().post(EventManager.ChangeCommunityTab("TC006"))
        }
    }

    /**
     * Only the personal home page issues a request here. The loading indicator it shows is
     * dismissed by the dynamicListLiveData observer.
     */
    private fun requestDynamicList() {
        if (mViewModel?.isFromPersonHomePage() == true) {
            //个人主页进入
            val param = DynamicRecommendListParam()
            param.pageNum = pageNum
            param.userId = mViewModel?.imId
            showLoading()
            mViewModel?.getDynamicList(param)
        }

    }

    /**
     * Every observer is bound to viewLifecycleOwner, so none outlive the view. Each one renders
     * through listLoadHelper and rolls pageNum back on failure.
     */
    private fun initLiveDataObserve() {
        mViewModel?.dynamicListLiveData?.observe(viewLifecycleOwner, object :
            Observer<DynamicRecommendListModel> {
            override fun onChanged(dataModel: DynamicRecommendListModel?) {
                // cancelLoading runs before the null check, so the indicator from
                // requestDynamicList is dismissed even when the value is null.
                cancelLoading()
                if (dataModel == null) return
                val page = dataModel.mPage
                val success = dataModel.isSuccess
                if (success) {
                    listLoadHelper?.renderSuccessUI(page, dataModel.data?.list)
                    // Page 1 only: the sort bar's visibility is refreshed. On community home, an
                    // empty list that arrives with a server message shows that message as the
                    // empty title and hides the bottom button.
                    if (page == 1) {
                        //第一页更新带排序条目展示情况
                        if (mViewModel?.isSortItemVisible() == true) {
                            binding.pinTopView.clSortItemView.visible()
                        } else {
                            binding.pinTopView.clSortItemView.gone()
                        }
                        if (mViewModel?.isFromCommunityHome() == true) {
                            if (LList.getCount(dataModel.data?.list) == 0 && !TextUtils.isEmpty(
                                    dataModel.message
                                )
                            ) {
                                //控制展示动态空页面标题
                                listLoadHelper?.emptySceneLayout?.hideBottomButton()
                                    ?.setTitle(dataModel.message)
                            }
                        }
                    }
                } else {
                    listLoadHelper?.renderFailureUI(page)
                    if (pageNum > 1) pageNum--
                }
                // Adapter context is written after every response, whether it succeeded or failed.
                if (mViewModel?.isFromPersonHomePage() == true) {
                    //个人主页动态列表
                    adapter?.imId = mViewModel?.imId
                } else if (mViewModel?.isFromCommunityHome() == true) {
                    //社区首页进入
                    adapter?.tabScene = mViewModel?.getTabScene()
                    adapter?.tabCode = mViewModel?.getTabCode()
                    adapter?.channelCode = mViewModel?.getChannelCode()
                    adapter?.orderRule = orderRule
                }
            }

        })
        // The value pairs the user with the list model. The shared view model receives Pair(true,
        // user), or Pair(false, null) when no user came back, and this happens before the list
        // itself is rendered.
        mViewModel?.geekHomePageAndDynamicListLiveData?.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                val homePageUser = it.first
                val dynamicListModel = it.second
                homePageShareViewModel?.geekHomePageDataLiveData?.value =
                    if (homePageUser == null) Pair(false, null) else Pair(true, homePageUser)
                val page = dynamicListModel.mPage
                val success = dynamicListModel.isSuccess
                if (success) {
                    listLoadHelper?.renderSuccessUI(page, dynamicListModel.data?.list)
                    adapter?.imId = mViewModel?.imId

                } else {
                    listLoadHelper?.renderFailureUI(page)
                    if (pageNum > 1) pageNum--
                }
            }

        }
        // Same flow as the geek observer, but it publishes to recruitHomePageDataLiveData.
        mViewModel?.recuritHomePageAndDynamicListLiveData?.observe(viewLifecycleOwner) {
            if (it != null) {
                val homePageUser = it.first
                val dynamicListModel = it.second
                homePageShareViewModel?.recruitHomePageDataLiveData?.value =
                    if (homePageUser == null) Pair(false, null) else Pair(true, homePageUser)
                val page = dynamicListModel.mPage
                val success = dynamicListModel.isSuccess
                if (success) {
                    listLoadHelper?.renderSuccessUI(page, dynamicListModel.data?.list)
                    adapter?.imId = mViewModel?.imId
                } else {
                    listLoadHelper?.renderFailureUI(page)
                    if (pageNum > 1) pageNum--
                }
            }
        }

        // Success here means data is non-null, not an isSuccess flag, and the rows live under
        // pageRes. On page 1 the whole model is posted to the activity-scoped topic view model so
        // the topic header can update.
        mViewModel?.dynamicTopicDetailLiveData?.observe(viewLifecycleOwner, object :
            Observer<DynamicTopicDetailModel> {
            override fun onChanged(dataModel: DynamicTopicDetailModel?) {
                if (dataModel == null) return
                val page = dataModel.mPage
                val data = dataModel.data
                if (data != null) {
                    //刷新话题动态列表
                    listLoadHelper?.renderSuccessUI(page, data.pageRes?.list)
                } else {
                    listLoadHelper?.renderFailureUI(page)
                    if (pageNum > 1) pageNum--
                }
                adapter?.topicId = dynamicTopicViewModel?.topicId
                //第一页，更新话题详情页面数据
                if (page == 1) {
                    dynamicTopicViewModel?.dynamicTopicDetailLiveData?.postValue(dataModel)
                }
            }
        })

        // Reverses a failed like. meLike is first set from isClickPraise and then flipped. For
        // example, with isClickPraise true, meLike becomes 1, then 0, and likeNum goes from 5 to 4
        // (a null or 0 count becomes 0). With false, meLike ends at 1 and likeNum goes from 4 to 5
        // (null becomes 1).
        mViewModel?.clickPraiseDynamicFailLiveData?.observe(viewLifecycleOwner, object :
            Observer<ClickPraiseModel> {
            override fun onChanged(clickPraiseModel: ClickPraiseModel?) {
                if (clickPraiseModel == null) return
                val list = adapter?.data ?: return
                if (LList.getCount(list) == 0) return
                val bean = list.firstOrNull {
                    TextUtils.equals(it.trendsId, clickPraiseModel.trendsId)
                } ?: return
                bean.meLike = if (clickPraiseModel.isClickPraise) 1 else 0
                if (bean.meLike == 1) {
                    //修改为未点过赞
                    bean.meLike = 0
                    bean.likeNum = if (bean.likeNum != null) {
                        if (bean.likeNum!! > 0) bean.likeNum!! - 1
                        else 0
                    } else {
                        0
                    }
                } else {
                    //修改为点过赞
                    bean.meLike = 1
                    bean.likeNum = if (bean.likeNum != null) {
                        bean.likeNum!! + 1
                    } else {
                        1
                    }
                }
                // Only the matched row is redrawn, at its position in the adapter's data.
                adapter?.notifyItemChanged(list.indexOf(bean))
            }
        })
        //主页下拉刷新
        homePageShareViewModel?.pullRefreshLiveData?.observe(viewLifecycleOwner, object :
            Observer<Int?> {
            // Only the value 2 reloads page 1 and every other value is ignored. This observer
            // exists only when homePageShareViewModel was created, which happens on the personal
            // home page.
            override fun onChanged(where: Int?) {
                if (where == null) return
                when (where) {
                    2 -> {
                        pageNum = 1
                        loadDynamicPage()
                    }

                    else -> {}
                }

            }
        })
        mViewModel?.allLivingListLiveData?.observe(viewLifecycleOwner) {
            // The horizontal live list shows only when the view model needs it and the list is
            // non-empty. Otherwise null is passed to clear it.
            if (mViewModel?.isNeedRenderHorizontalLiveList() == true && LList.getCount(it?.list) > 0) {
                binding.pinTopView.renderLiveListData(it?.list)
            } else {
                binding.pinTopView.renderLiveListData(null)
            }
        }
    }

    /**
     * The personal home page loads directly because refresh is disabled there. Other sources use
     * autoRefresh, whose refresh listener resets pageNum and calls loadDynamicPage.
     */
    private fun loadFirstPage() {
        if (mViewModel?.isFromPersonHomePage() == true) {
            pageNum = 1
            loadDynamicPage()
        } else {
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Branches are checked in order: community home, then topic detail (fromSource 6), then
     * personal home page, and otherwise a list filtered by getMyDynamicQueryType. Each branch uses
     * the current pageNum.
     */
    private fun loadDynamicPage() {
        if (mViewModel?.isFromCommunityHome() == true) {
            //社区首页tab列表
            val communityHomeListParam = CommunityHomeDynamicListParam()
            communityHomeListParam.pageNum = pageNum
            communityHomeListParam.tabCode = mViewModel?.getTabCode()
            communityHomeListParam.orderRule = orderRule
            communityHomeListParam.channelCode = mViewModel?.getChannelCode()
            var allLivingListRequestParam: AllLivingListRequestParam? = null
            // The live list is requested only for the all tab of the recommend tab, and always for
            // its page 1, even when the posts request is a load-more.
            if (mViewModel?.isAllTabOfRecommendTab() == true) {
                //需要查询正在直播内容列表
                allLivingListRequestParam = AllLivingListRequestParam().apply {
                    // Inside apply, pageNum and orderRule refer to the request object's own
                    // properties. That is why the fragment's orderRule must be reached through
                    // this@CommunityListFragment.
                    pageNum = 1
                    orderRule = this@CommunityListFragment.orderRule
                }
            }
            mViewModel?.getCommunityHomeDynamicList(communityHomeListParam, allLivingListRequestParam)
        } else if (mViewModel?.fromSource == 6) {
            //话题详情动态列表
            val dynamicTopicParam = DynamicTopicDetailParam()
            dynamicTopicParam.pageNum = pageNum
            dynamicTopicParam.topicId = dynamicTopicViewModel?.topicId
            mViewModel?.getDynamicTopicDetail(dynamicTopicParam)
        } else if (mViewModel?.isFromPersonHomePage() == true) {
            //个人主页
            val param = DynamicRecommendListParam()
            param.pageNum = pageNum
            param.userId = mViewModel?.imId
            // firstLoad is still true only during the call from the first onResume. After that,
            // refreshes and load-more on this page go through the batch request, which also
            // refetches the homepage user.
            if (firstLoad) {
                mViewModel?.getDynamicList(param)
            } else {
                mViewModel?.homePageAndDynamicListBatchRequest(param, mViewModel?.imId)
            }
        } else {
            val param = DynamicRecommendListParam()
            param.pageNum = pageNum
            param.queryType = mViewModel?.getMyDynamicQueryType()
            mViewModel?.getDynamicList(param)
        }
    }

    /**
     * 移除某条动态数据
     */
    private fun removeDynamicById(trendsId: String?) {
        // Does nothing if the list is empty or no item has the id. If removing the item empties
        // the list, the empty state is rendered.
        val list = adapter?.data
        if (list == null || LList.getCount(list) == 0) return
        val index = ItemHelper.getItemModelIndexByCondition(list) {
            TextUtils.equals(it.trendsId, trendsId)
        }
        if (index < 0) return
        adapter?.removeAt(index)
        if (LList.getCount(adapter?.data) == 0) {
            listLoadHelper?.renderEmpty(true)
        }
    }

    /**
     * 切换排序方式选中状态
     */
    private fun updateTabStyle(tvView: TextView, isSelected: Boolean) {
        // A selected tab gets the darker color and bold; an unselected one gets the lighter color
        // and normal weight.
        tvView.setTextColor(
            ContextCompat.getColor(
                mActivity,
                if (isSelected) R.color.color_FF333333 else R.color.color_FF666666
            )
        )
        val typeface =
            if (isSelected) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(
                Typeface.NORMAL
            )
        tvView.typeface = typeface
    }

    /**
     * Public entry that jumps to the first item without animation. It does nothing if the fragment
     * is not added or the list is empty.
     */
    fun smoothScrollToTop() {
        if (!isAdded || binding.rvList == null) return
        if (LList.getCount(adapter?.data) > 0) {
            binding.rvList.scrollToPosition(0)
        }
    }

    /**
     * 博主认证成功，刷新自己动态的认证状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoZhuAuthSuccess(param: EventManager.BoZhuAuthSuccess) {
        // Runs only when the view model asks for it. Every item posted by the current user gets
        // professionalGuide "Y", and then the whole list is redrawn.
        if (mViewModel?.isNeedRefreshWhenBozhuAuthSuccess() != true) return
        if (adapter == null) return
        adapter?.data?.filter {
            TextUtils.equals(it.imId, UserDataManager.getIns().getUserImId())
        }?.forEach {
            it.professionalGuide = "Y"
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 动态删除，移除列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteDynamic(param: DynamicEventManager.DeleteDynamic) {
        removeDynamicById(param.trendsId)
    }

    /**
     * Only the collection list (fromSource 5) reacts, by removing a post whose meCollect became 0.
     * Other lists ignore this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicCollectStateChange(param: DynamicEventManager.DynamicCollectStateChange) {
        val model = param.model
        if (adapter == null) return
        //我的收藏取消收藏
        if (mViewModel?.fromSource == 5) {
            if (model.meCollect == 0) {
                //取消收藏
                removeDynamicById(model.trendsId)
            }
        }
    }

    /**
     * 刷新我的动态列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMyDynamicList(param: DynamicEventManager.RefreshMyDynamicList) {
        // Refreshes only when the event's typeList includes this list's fromSource. autoRefresh
        // goes through the refresh listener, so it restarts at page 1.
        val typeList = param.typeList
        mViewModel?.let {
            if (typeList.contains(it.fromSource)) {
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * 设置公开或私密
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetPrivateOrPublicChange(param: DynamicEventManager.SetPrivateOrPublicChange) {
        // On the list with fromSource 2 the privacy value is updated in place, with a full redraw
        // for each match. Every other list removes the post when privacySetting becomes 2.
        val model = param.model
        if (adapter == null) return
        //我的动态列表，直接刷新状态
        if (mViewModel?.fromSource == 2) {
            ItemHelper.updateItemModelByCondition(
                adapter!!.data,
                { TextUtils.equals(it.trendsId, model.trendsId) },
                { _, it ->
                    it.privacySetting = model.privacySetting
                    adapter?.notifyDataSetChanged()
                }
            )
        } else {
            if (model.privacySetting == 2) {
                //设置为私有的，从列表移除
                removeDynamicById(model.trendsId)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDynamicInfo(param: DynamicEventManager.UpdateDynamicInfo) {
        val list = adapter?.data
        if (list == null || LList.getCount(list) == 0) return
        val bean = param.dynamicRecommendBean ?: return
        val targetBean = list.firstOrNull {
            TextUtils.equals(it.trendsId, bean.trendsId)
        } ?: return
        // Type 1 copies the collect fields and type 2 copies the like fields. Any other type
        // changes nothing, but the row is still redrawn.
        if (param.type == 1) {
            targetBean.meCollect = bean.meCollect
            targetBean.collectNum = bean.collectNum
        } else if (param.type == 2) {
            targetBean.meLike = bean.meLike
            targetBean.likeNum = bean.likeNum
        }
        adapter?.notifyItemChanged(list.indexOf(targetBean))
    }

    /**
     * Unregistering here pairs with registering in initView, so events are received only while a
     * view exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}

/**
 * Two spans laid out vertically give the two-column staggered grid.
 */
private fun createStaggeredLayoutManager(): StaggeredGridLayoutManager {
    return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
}
