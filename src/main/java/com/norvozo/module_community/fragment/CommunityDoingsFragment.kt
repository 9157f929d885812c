/*
 * Shows an activity's aggregated post page: a header view for the activity above a two-column
 * staggered list of posts loaded page by page. Pull-to-refresh resets to page 1 and also asks for
 * header data, while load-more advances the page. Results come back through the view model's
 * LiveData, and handleRecommendData either replaces or appends the list depending on pageNum.
 * Visibility reported by onVisible decides whether header video plays, whether the header offset
 * is reset and whether activity info is pushed into the activity-scoped CommunityViewModel.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicRecommendAdapter
import com.norvozo.module_community.databinding.FragmentCommunityDoingsBinding
import com.norvozo.module_community.entity.result.DynamicDoingsData
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.entity.result.DynamicRecommendListData
import com.norvozo.module_community.entity.result.ReqDoingsDynamicParam
import com.norvozo.module_community.viewmodel.CommunityDoingsViewModel
import com.norvozo.module_community.viewmodel.CommunityViewModel
import com.norvozo.ui_base_module.view.EmptyView
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.SecondLevelTabBean
import com.tool.common.event.HallBottomEvent
import com.tool.common.expandfun.dp2px
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tool.common.util.optional.Action1

/**
 * @describe 动态-活动 - 活动聚合页
 */
class CommunityDoingsFragment : BaseMVVMFragment<CommunityDoingsViewModel>(R.layout.fragment_community_doings) {

    companion object {
        /**
         * The bundle is expected to hold a serializable SecondLevelTabBean under
         * "SECOND_LEVEL_TAB_BEAN", which initArguments reads after the view is created.
         */
        fun getInstance(bundle: Bundle): CommunityDoingsFragment {
            val mCommunityDoingsParentFragment = CommunityDoingsFragment()
            mCommunityDoingsParentFragment.arguments = bundle
            return mCommunityDoingsParentFragment
        }
    }

    /**
     * Set only by onVisible; it is sent with every request and gates header playback and the
     * sharing of activity info.
     */
    private var visible: Boolean = false
    private val binding by FragmentBindingDelegate<FragmentCommunityDoingsBinding>(FragmentCommunityDoingsBinding::class.java, false)

    /**
     * 标记是否需要主动刷新
     */
    private var needAutoRefresh = true

    private var tabBean: SecondLevelTabBean? = null
    private val recommendList = arrayListOf<DynamicRecommendBean>()
    private val adapter: DynamicRecommendAdapter by lazy { DynamicRecommendAdapter(mActivity, 12) }
    /**
     * One request object is reused and mutated in place: activityId is set once from the tab,
     * pageNum is copied in before each request, and switchTab replaces orderRule.
     */
    private val reqParam = ReqDoingsDynamicParam().apply {
        pageNum = 1
        pageSize = 20
        orderRule = "new"
    }

    /**
     * Page 1 means the next result replaces the list; any higher page means the result is
     * appended.
     */
    private var pageNum = 1
    private val emptyView: EmptyView by lazy {
        EmptyView(requireContext()).apply {
            setContent(R.drawable.talent_tab_no_data, "暂无动态")
        }
    }

    /**
     * Activity scope lets syncActivityInfo hand the current activity to other components sharing
     * this view model.
     */
    private val communityViewModel: CommunityViewModel by lazy {
        getActivityViewModel(CommunityViewModel::class.java)
    }

    /**
     * Lazy so the very same listener instance is added in onResume and removed in onPause.
     */
    private val offsetChangedListener by lazy {
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.headView.onAppBarScroll(verticalOffset)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun initArguments() {
        tabBean = arguments?.getSerializable("SECOND_LEVEL_TAB_BEAN") as? SecondLevelTabBean
        // A missing bean or activityId leaves an empty id rather than null.
        reqParam.activityId = tabBean?.activityId ?: ""
    }

    private fun initEventListener() {
        binding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            // Only a refresh requests header data as well; load-more calls use the default false.
            requestData(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Advanced before the request; handleRecommendData steps it back if that page arrives
            // empty.
            pageNum++
            requestData()
        }
    }

    private fun initLiveDataObserve() {
        mViewModel?.choiceLiveData?.observe(viewLifecycleOwner) {
            binding.headView.setData(it)
            // Header data can arrive while hidden; syncActivityInfo ignores it then, and
            // onVisible(true) shares it later.
            syncActivityInfo()
        }
        mViewModel?.pageLiveData?.observe(viewLifecycleOwner) { data ->
            handleRecommendData(data)
        }

        mViewModel?.showOrHideProgress?.observe(viewLifecycleOwner) { show ->
            show?.let {
                if (show) showLoading() else cancelLoading()
            }
        }
    }

    private fun initView() {
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(
            UltraSpaceItemDecoration.Builder()
                .dividerWidth(10.dp2px(), 10.dp2px())
                .build()
        )
        binding.headView.apply {
            setTabData(tabBean)
            wholeBg = binding.wholeBg
            // Header tab clicks hand an order rule string to switchTab.
            switchAction = Action1 {
                switchTab(it)
            }
        }
        adapter.apply {
            tabCode = tabBean?.tabCode
            activityId = tabBean?.activityId
            tabScene = tabBean?.tabScene
        }
        binding.recyclerView.adapter = adapter
    }

    private fun requestData(withChoice: Boolean = false) {
        reqParam.pageNum = pageNum
        mViewModel?.reqData(reqParam, withChoice, visible)
    }

    private fun syncActivityInfo() {
        // Only the visible page writes its activity into the shared view model, so a hidden page
        // cannot overwrite it.
        if (!visible) return
        mViewModel?.choiceLiveData?.value?.let { data ->
            val activityInfo = DynamicDoingsData().apply {
                activityId = data.activityId
                activityName = data.activityName
                activityTopics = data.activityTopics
            }
            communityViewModel.mDynamicDoingsData = activityInfo
        }
    }

    private fun handleRecommendData(data: DynamicRecommendListData?) {
        // hasMoreData compares total pages with the current page, e.g. pages 3 at page 1 gives
        // true, while null pages counts as 0 and turns the footer into no more data.
        if (pageNum == 1) {
            adapter.orderRule = reqParam.orderRule
            binding.refreshLayout.finishRefresh()
            val hasMoreData = (data?.pages ?: 0) > pageNum
            recommendList.clear()
            // A null or empty first page shows the empty view over an empty list.
            if (data?.list.isNullOrEmpty()) {
                adapter.setEmptyView(emptyView)
            } else {
                adapter.removeEmptyView()
                recommendList.addAll(data!!.list!!)
            }
            adapter.setList(recommendList)
            binding.refreshLayout.setNoMoreData(!hasMoreData)

            if (visible) {
                binding.headView.resetOffset()
            }
        } else {
            if (!data?.list.isNullOrEmpty()) {
                adapter.addData(data!!.list!!)
                // At page 3 with pages 3 this is false, so loading more stops.
                val hasMoreData = (data.pages ?: 0) > pageNum
                if (hasMoreData) binding.refreshLayout.finishLoadMore() else binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
                // Undoing the increment makes the next load-more ask for the same page again; the
                // guard keeps pageNum at 1 or above.
                if (pageNum > 1) {
                    pageNum -= 1
                }
            }
        }
    }

    private fun switchTab(tab: String) {
        // Resetting here makes the result of the new order rule replace the list instead of being
        // appended.
        pageNum = 1
        reqParam.pageNum = pageNum
        reqParam.orderRule = tab
        mViewModel?.switchTab(reqParam)
    }

    /**
     * 监听主 Tab 的切换显示/隐藏状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hallCommunityState(event: HallBottomEvent) {
        // Only events for tab 1 matter, and only while this page is visible.
        if (event.tab != 1) return
        if (!visible) return
        if (event.show) {
            binding.headView.autoPlay()
        } else {
            binding.headView.pauseVideo()
        }
    }

    override fun onPause() {
        // The header only follows app bar scrolling while the fragment is resumed.
        binding.barLayout.removeOnOffsetChangedListener(offsetChangedListener)
        super.onPause()
    }

    override fun onResume() {
        binding.barLayout.addOnOffsetChangedListener(offsetChangedListener)
        super.onResume()

        // Only the first resume refreshes automatically; later resumes keep the list already
        // loaded.
        if (needAutoRefresh) {
            binding.refreshLayout.autoRefresh()
            needAutoRefresh = false
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration matches the unregister in onDestroyView, so events arrive only while the
        // view exists.
        EventBus.getDefault().register(this)

        // initArguments must run first because initView reads tabBean for both the header and the
        // adapter.
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserve()
    }

    override fun onVisible(b: Boolean) {
        super.onVisible(b)
        // Stored before syncActivityInfo so its visibility check sees the new state.
        visible = b

        if (b) {
            binding.headView.autoPlay()
        } else {
            binding.headView.pauseVideo()
        }

        syncActivityInfo()
    }

    fun smoothScrollToTop() {
    }
}
