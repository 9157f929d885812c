/*
 * Shows a paged, two-column staggered grid of live sessions with pull-to-refresh and load-more,
 * plus entry points to a live calendar page and a playback page. Refresh and load-more adjust
 * pageNum and ask the view model for that page. The result comes back through liveListLiveData and
 * goes to ListLoadHelper, which renders success or failure for the page reported in the model. A
 * reservation tap sends a toggled status to the view model, and the session number and status it
 * reports back patch one adapter row in place. Only the first onResume starts the initial refresh.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.CommunityLiveAdapter
import com.norvozo.module_community.databinding.FragmentCommunityLiveBinding
import com.norvozo.module_community.entity.param.AudienceLiveListRequestParam
import com.norvozo.module_community.model.LiveListModel
import com.norvozo.module_community.viewmodel.CommunityLiveViewModel
import com.norvozo.ui_base_module.view.placeholder.bean.EmptyBean
import com.norvozo.ui_base_module.view.placeholder.layout.EmptySceneLayout
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.bean.CommunityLiveBean
import com.tool.common.entity.param.ReservationLiveRequestParam
import com.tool.common.expandfun.dp2px
import com.tool.common.manager.ListLoadHelper
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.routerservice.AppRouterService
import com.tool.common.util.optional.Action1

class CommunityLiveFragment :
    BaseMVVMFragment<CommunityLiveViewModel>(R.layout.fragment_community_live) {

    companion object {
        /**
         * The bundle is stored directly as the fragment's arguments.
         */
        fun getInstance(bundle: Bundle): CommunityLiveFragment {
            val fragment = CommunityLiveFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding by FragmentBindingDelegate(FragmentCommunityLiveBinding::class.java, false)
    private var adapter: CommunityLiveAdapter? = null

    /**
     * Built in initEventListener once the adapter exists, and null until onViewCreated has run, so
     * every use of it is null-safe.
     */
    private var loadHelper: ListLoadHelper<CommunityLiveBean>? = null

    // 页码
    private var pageNum: Int = 1

    // 是否需要自动刷新
    private var needsAutoRefresh: Boolean = true

    private fun initArguments() {
        arguments
    }

    private fun initView() {
        with(binding) {
            // Two columns scrolling vertically; the decoration is given 10dp, converted to pixels,
            // for both divider arguments.
            rvLiveList.layoutManager = createStaggeredLayoutManager()
            rvLiveList.addItemDecoration(
                UltraSpaceItemDecoration.Builder()
                    .dividerWidth(10.dp2px(), 10.dp2px())
                    .build()
            )
            adapter = CommunityLiveAdapter().apply {
                rvLiveList.adapter = this
            }
        }
    }

    private fun initEventListener() {
        with(binding) {
            clLiveCalendar.setOnClickListener(::onCalendarClick)
            clPlayBack.setOnClickListener(::onPlaybackClick)
            refreshLayout.setOnRefreshListener(::onRefresh)
            refreshLayout.setOnLoadMoreListener(::onLoadMore)
            // Must run after initView so the helper receives a non-null adapter; the empty-scene
            // layout configured next belongs to this helper.
            loadHelper = ListLoadHelper(mActivity, refreshLayout, rvLiveList, adapter)
            loadHelper?.emptySceneLayout?.setEmptyBean(EmptyBean().apply {
                type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT
                title = "暂无直播"
            })
            // The adapter calls these actions with the tapped bean; row taps and reservation taps
            // go to separate handlers.
            adapter?.itemClickAction = Action1 { onItemClick(it) }
            adapter?.reversationClickAction = Action1 { onReservationClick(it) }
        }
    }

    // 直播日历点击
    private fun onCalendarClick(view: View) {
        PageJumpManager.Live.openLiveCalendarPage()
    }

    // 回放点击
    private fun onPlaybackClick(view: View) {
        PageJumpManager.Community.openLivePlaybackPage()
    }

    private fun onRefresh(it: RefreshLayout) {
        // Refresh always restarts at page 1, whatever page was loaded last.
        pageNum = 1
        requestLiveList()
    }

    private fun onLoadMore(it: RefreshLayout) {
        // Incremented before the request is sent. If the response fails, onLiveListChanged steps
        // it back, so a failed page 3 leaves pageNum at 2 and the next load-more asks for page 3
        // again.
        pageNum++
        requestLiveList()
    }

    // 请求直播列表
    private fun requestLiveList() {
        // Only the page number is set; every other field keeps its default.
        val requestParam = AudienceLiveListRequestParam()
        requestParam.pageNum = pageNum

        mViewModel?.getAudienceLiveList(requestParam)
    }

    private fun initLiveDataObserve() {
        // Observers are tied to the view lifecycle, so they detach when the view is destroyed and
        // are registered again for a new view.
        mViewModel?.liveListLiveData?.observe(viewLifecycleOwner) { liveModel: LiveListModel? ->
            onLiveListChanged(liveModel)
        }
        mViewModel?.reservationLiveLiveData?.observe(viewLifecycleOwner) { reservationInfo ->
            onReservationChanged(reservationInfo)
        }

        mViewModel?.showOrHideProgress?.observe(viewLifecycleOwner) { show ->
            show ?: return@observe
            if (show) {
                showLoading()
            } else {
                cancelLoading()
            }

        }

    }

    private fun onItemClick(bean: CommunityLiveBean) {
        // Routing depends only on the status string. "0" or "4" opens the bean's shareUrl in a web
        // page, "1" goes to the live watch page and "3" goes to playback. Any other value,
        // including null, does nothing.
        if (TextUtils.equals(bean.liveStreamingStatus, "0") || TextUtils.equals(
                bean.liveStreamingStatus,
                "4"
            )
        ) {
            // 打开分享链接页面
            val appRouterService = AppRouterService.getAppRouterService()
            appRouterService?.openWebPage(mActivity, bean.shareUrl)
        } else if (TextUtils.equals(bean.liveStreamingStatus, "1")) {
            mViewModel?.jumpToWatchLivePage(mActivity, bean)
        } else if (TextUtils.equals(bean.liveStreamingStatus, "3")) {
            mViewModel?.jumpToWatchPlayBackPage(mActivity, bean)
        }
    }

    private fun onReservationClick(bean: CommunityLiveBean) {
        mViewModel?.let {
            val requestParam = ReservationLiveRequestParam()
            requestParam.liveSessionNo = bean.liveSessionNo
            // Sends the opposite of the current state: "1" becomes "0", and anything else (null,
            // empty, "0") becomes "1". The row itself is not changed here; it changes only when
            // the view model reports back.
            requestParam.appointmentStatus = if (TextUtils.equals(bean.appointmentStatus, "1")) {
                "0"
            } else {
                "1"
            }
            it.reservationLive(requestParam)
        }
    }

    private fun onReservationChanged(reservationInfo: Pair<String?, String?>?) {
        val liveSessionNo = reservationInfo?.first
        val appointmentStatus = reservationInfo?.second

        // Both parts must be non-empty, so a null pair or a partly filled pair is ignored.
        if (!TextUtils.isEmpty(liveSessionNo) && !TextUtils.isEmpty(appointmentStatus)) {
            // The first row with the same session number is used. If none matches, bean is null
            // and indexOf(null) gives -1, so no row is refreshed.
            val bean = adapter?.data?.find {
                TextUtils.equals(it.liveSessionNo, liveSessionNo)
            }
            bean?.appointmentStatus = appointmentStatus

            val indexOf = adapter?.data?.indexOf(bean) ?: -1
            if (indexOf >= 0) {
                adapter?.notifyItemChanged(indexOf)
            }

        }

    }


    private fun onLiveListChanged(liveModel: LiveListModel?) {
        // The page passed to the helper is mPage from the model, not the fragment's pageNum.
        liveModel ?: return
        val currentPage = liveModel.mPage
        if (liveModel.isSuccess) {
            loadHelper?.renderSuccessUI(currentPage, liveModel.data?.list)
        } else {
            loadHelper?.renderFailureUI(currentPage)
            // Undoes the increment made by onLoadMore; the page never drops below 1.
            if (pageNum > 1) pageNum--
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter is created first, then the listeners and loadHelper that need
        // it, then the observers that feed loadHelper.
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserve()
    }

    override fun onResume() {
        super.onResume()
        if (needsAutoRefresh) {
            // The flag is cleared before refreshing so later resumes do not reload. autoRefresh
            // fires the refresh listener, which leads into onRefresh.
            needsAutoRefresh = false
            binding.refreshLayout.autoRefresh()
        }
    }
}

/**
 * Creates a new manager on each call, because a layout manager cannot be shared between
 * RecyclerViews.
 */
private fun createStaggeredLayoutManager(): StaggeredGridLayoutManager {
    return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
}
