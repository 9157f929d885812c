/*
 * Shows a vertically swipeable list of video detail pages, each a DynamicVideoDetailFragment fed
 * from an activity-scoped DynamicDetailActivityViewModel. When the view is created, the fragment
 * reads its arguments, sets up the pager and the refresh layout, registers listeners and asks for
 * page 1. Results come back through LiveData: page 1 replaces the pager's fragments and later
 * pages are appended. The pager, the app-wide activity callbacks and EventBus attention events
 * each fan out to every child page through the adapter's fragment list. Everything registered in
 * onViewCreated is released in onDestroyView.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.norvozo.module_community.R
import com.norvozo.module_community.callback.DynamicDetailLifecycleCallbacks
import com.norvozo.module_community.databinding.FragmentDynamicVideoListContainerBinding
import com.norvozo.module_community.entity.param.VideoDynamicDetailListParam
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.viewmodel.DynamicDetailActivityViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseApplication
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.base.BaseVpAdapter
import com.tool.common.entity.DynamicDetailExtraParamBean
import com.tool.common.manager.EventManager
import com.tool.common.util.AppUtil
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tool.common.util.optional.Action1

class DynamicVideoListContainerFragment : BaseMVVMFragment<DynamicDetailActivityViewModel>(R.layout.fragment_dynamic_video_list_container) {
    companion object {
        fun getInstance(bundle: Bundle): DynamicVideoListContainerFragment {
            val fragment = DynamicVideoListContainerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the child pages; it is assigned in initView, so the callbacks and event handlers below
     * need the view to have been created first.
     */
    private lateinit var baseVpAdapter: BaseVpAdapter
    private val _binding: FragmentDynamicVideoListContainerBinding by FragmentBindingDelegate(FragmentDynamicVideoListContainerBinding::class.java, false)
    private var dynamicId: String? = null
    private var detailFrom: Int = 1
    private var pageNum: Int = 1
    private var extraParams: DynamicDetailExtraParamBean? = null
    /**
     * Set once the first page built for dynamicId has received the comment and reply ids; it is
     * never reset, so later pages never get them again.
     */
    private var targetMatched: Boolean = false
    private var lifecycleCallbacks: DynamicDetailLifecycleCallbacks? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Called when the scroll state changes.
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }

        // This method will be invoked when a new page becomes selected.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Each page carries its own random uuid, so the selected page is identified even when
            // two pages show the same trendsId.
            val uuid = LList.getElement(baseVpAdapter.fragmentList, position)?.arguments?.getString("dynamic_detail_uuid")
            if (!TextUtils.isEmpty(uuid)) {
                // Every video page gets the selected uuid, so each one can compare it with its own
                // and react to being shown or hidden.
                baseVpAdapter.fragmentList.forEach { item ->
                    if (item is DynamicVideoDetailFragment) {
                        item.onPageSelected(uuid!!)
                    }
                }
            }
        }
    }

    private fun initArguments() {
        arguments?.run {
            dynamicId = getString("dynamic_id")
            // Once arguments exist, a missing key gives the Bundle default 0; the field's initial
            // 1 is kept only when there are no arguments at all.
            detailFrom = getInt("dynamic_detail_from")
            extraParams = getSerializable("DYNAMIC_DETAIL_EXTRA_PARAMS") as? DynamicDetailExtraParamBean
        }
    }

    override fun createViewModel(provider: ViewModelProvider?) {
        initArguments()
        // The view model is scoped to the host activity rather than this fragment, so its LiveData
        // and state are shared with the activity.
        mViewModel = ViewModelProvider(mActivity).get(DynamicDetailActivityViewModel::class.java)
    }

    private fun initView() {
        EventBus.getDefault().register(this)
        ViewUtils.changeViewPagerTouchSlop(_binding.vpContainer)
        // Keeps two pages on each side of the current one alive, so neighbouring videos are
        // already built when the user swipes.
        _binding.vpContainer.offscreenPageLimit = 2
        baseVpAdapter = BaseVpAdapter(this)
        _binding.vpContainer.adapter = baseVpAdapter
        // Load-more stays off until page 1 has arrived; the list observer turns it on.
        _binding.refreshLayout.setEnableLoadMore(false)
    }

    private fun initEventListener() {
        _binding.vpContainer.registerOnPageChangeCallback(pageChangeCallback)
        _binding.refreshLayout.setOnLoadMoreListener {
            // The page number is raised before the request; if the result has no data, the
            // observer lowers it again so the same page is asked for next time.
            pageNum++
            requestDetailList()
        }
        lifecycleCallbacks = DynamicDetailLifecycleCallbacks(mActivity).also {
            // Forward the detail page's resume/pause state to every video page
            it.dynamicDetailResumeAction = Action1 { isResume ->
                baseVpAdapter.fragmentList.forEach { item ->
                    if (item is DynamicVideoDetailFragment) {
                        item.onDetailPageResume(isResume)
                    }
                }
            }
        }
        // The callbacks are registered application-wide, so they must be removed in onDestroyView
        // or they would outlive this view.
        BaseApplication.instance().registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    private fun initLiveDataObserve() {
        // The view lifecycle owner is used here, so these observers stay registered only while
        // this view exists.
        mViewModel?.userInputEnableLiveData?.observe(viewLifecycleOwner, Observer<Boolean?> {
            it?.let {
                // Swiping and load-more are switched on and off together, so a page that locks
                // input also blocks pulling the next page.
                _binding.vpContainer.isUserInputEnabled = it
                _binding.refreshLayout.setEnableLoadMore(it)
            }
        })

        mViewModel?.videoDynamicDetailListLiveData?.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            // A null data field means the request failed: pageNum is rolled back, e.g. from 3 to
            // 2, so the next pull asks for page 3 again.
            if (it.data == null) {
                if (pageNum > 1) {
                    pageNum--
                }
                if (it.mPage == 1) {
                    // Without a first page there is nothing to show, so the whole activity closes.
                    mActivity.finish()
                } else {
                    _binding.refreshLayout.finishLoadMore()
                }
                return@Observer
            }
            val list = it.data?.list
            if (it.mPage == 1) {
                if (LList.getCount(list) > 0) {
                    _binding.refreshLayout.setEnableLoadMore(true)
                    setFragments(list?.toMutableList())
                    // Clears an earlier no-more-data state, since a fresh first page can again be
                    // followed by more.
                    _binding.refreshLayout.resetNoMoreData()
                } else {
                    ToastUtils.show("详情数据不存在")
                    mActivity.finish()
                }
            } else {
                if (LList.getCount(list) > 0) {
                    _binding.refreshLayout.setEnableLoadMore(true)
                    // The loader is closed at once, and the new pages are appended only 200 ms
                    // later.
                    _binding.refreshLayout.finishLoadMore(0)
                    AppUtil.runOnUiThreadDelayed({
                        appendFragments(list?.toMutableList())
                    }, 200L)
                } else {
                    // An empty later page marks the end of the list, and no further load-more is
                    // triggered.
                    _binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }

    private fun initData() {
        pageNum = 1
        requestDetailList()
    }

    private fun setFragments(dataList: MutableList<DynamicRecommendBean>?) {
        dataList?.let { list ->
            val fragmentList = buildFragments(list)
            if (LList.getCount(fragmentList) > 0) {
                // The adapter's list is replaced only when at least one page was built; a list
                // whose entries all lack a trendsId leaves the current pages in place.
                baseVpAdapter.setNewFragments(fragmentList)
                baseVpAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun appendFragments(dataList: MutableList<DynamicRecommendBean>?) {
        dataList?.let { list ->
            val fragmentList = buildFragments(list)
            // The old size is read before adding, so it is the index of the first new page: with 5
            // pages and 3 new ones, items 5 to 7 are reported as inserted.
            val listOldSize = LList.getCount(baseVpAdapter.fragmentList)
            val listNewSize = LList.getCount(fragmentList)
            if (listNewSize > 0) {
                baseVpAdapter.addFragments(fragmentList)
                baseVpAdapter.notifyItemRangeInserted(listOldSize, listNewSize)
            }
        }
    }

    private fun buildFragments(dataList: MutableList<DynamicRecommendBean>): ArrayList<BaseFragment> {
        return ArrayList<BaseFragment>().also {
            for (item in dataList) {
                // Entries without a trendsId are skipped, so the pager can have fewer pages than
                // the list has items.
                if (!TextUtils.isEmpty(item.trendsId)) {
                    val bundle = Bundle()
                    bundle.putString("dynamic_id", item.trendsId)
                    bundle.putInt("dynamic_detail_from", detailFrom)
                    // Only the first page whose trendsId equals the opened dynamicId gets the
                    // comment and reply ids, so any later duplicate of the same trendsId does not.
                    if (!targetMatched && TextUtils.equals(item.trendsId, dynamicId)) {
                        targetMatched = true
                        bundle.putString("comment_id", extraParams?.commentId)
                        bundle.putString("reply_id", extraParams?.replyId)
                    }
                    // A fresh uuid per page is the key that onPageSelected matches on.
                    bundle.putString("dynamic_detail_uuid", UUID.randomUUID().toString())
                    bundle.putSerializable("dynamic_detail_info", item)
                    it.add(DynamicVideoDetailFragment.getInstance(bundle))
                }
            }
        }
    }

    /**
     * request dynamic detail list
     */
    private fun requestDetailList() {
        val param = VideoDynamicDetailListParam().apply {
            // The request uses the current pageNum, which load-more has already raised.
            this.pageNum = this@DynamicVideoListContainerFragment.pageNum
            // The scene is worked out by the view model from the entry point and the tab scene
            // passed in the extra params.
            this.scene = mViewModel?.getSceneByFrom(detailFrom, extraParams?.tabScene)
            this.trendsId = dynamicId
            this.searchText = extraParams?.searchText
            this.topicId = extraParams?.topicId
            this.userId = extraParams?.imId
            this.queryType = extraParams?.queryType
            this.tabCode = extraParams?.tabCode
            this.channelCode = extraParams?.channelCode
            this.orderRule = extraParams?.orderRule
            this.activityId = extraParams?.activityId
            this.activityRelationBusinessType = extraParams?.activityRelationBusinessType
        }
        mViewModel?.getVideoDynamicDetailList(param)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendAttention(param: EventManager.FriendAttention) {
        val userBean = param.model
        // Runs on the main thread and needs the adapter, which exists only after initView.
        if (LList.getCount(baseVpAdapter.fragmentList) == 0) {
            return
        }
        baseVpAdapter.fragmentList.forEach { item ->
            if (item is DynamicVideoDetailFragment) {
                val dynamicBean = item.arguments?.getSerializable("dynamic_detail_info") as? DynamicRecommendBean
                dynamicBean?.apply {
                    if (TextUtils.equals(userBean.userImId, this.imId)) {
                        // Matching pages get meFollow 1 when the user is now followed and 0
                        // otherwise.
                        this.meFollow = if (userBean.isAttention == true) 1 else 0
                    } else {
                        // This return only skips to the next page; the loop still goes over every
                        // page.
                        return@forEach
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCompanyAttention(param: EventManager.CompanyAttention) {
        val companyBean = param.model
        if (LList.getCount(baseVpAdapter.fragmentList) == 0) {
            return
        }
        baseVpAdapter.fragmentList.forEach { item ->
            if (item is DynamicVideoDetailFragment) {
                val dynamicBean = item.arguments?.getSerializable("dynamic_detail_info") as? DynamicRecommendBean
                dynamicBean?.apply {
                    if (TextUtils.equals(companyBean.orgId, this.orgId)) {
                        // Matching pages get favorited 1 when the organisation is now followed and
                        // 2 otherwise.
                        this.favorited = if (companyBean.isAttention == true) 1 else 2
                    } else {
                        return@forEach
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initView, so each created view registers and unregisters
        // once.
        EventBus.getDefault().unregister(this)
        lifecycleCallbacks?.let {
            // The callbacks are removed and the field cleared, so a later view creation registers
            // a fresh instance.
            BaseApplication.instance().unregisterActivityLifecycleCallbacks(it)
        }.also { lifecycleCallbacks = null }
    }
}
