/*
 * Shows a calendar of live sessions as two linked lists: a strip of dates and a list of sessions.
 * initialize builds the views and adapters, binds listeners, observes the view model and then
 * starts a refresh. The refresh listener asks the view model for the calendar, and the observed
 * result fills both adapters or shows an empty or error scene. Clicking a date scrolls the live
 * list to that date's first session, and scrolling the live list highlights the date of its top
 * visible row; isScrollLocked keeps these two paths apart. Reservation taps send a toggled status,
 * and the observed reply patches the matching row in place.
 */
package com.norvozo.module_live.activity

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_live.adapter.AudienceLiveAdapter
import com.norvozo.module_live.adapter.LiveDateAdapter
import com.norvozo.module_live.databinding.LiveActivityLiveCalendarBinding
import com.norvozo.module_live.entity.param.LiveCalendarListRequestParam
import com.norvozo.module_live.entity.result.LiveCalendarBean
import com.norvozo.module_live.viewmodel.LiveCalendarViewModel
import com.norvozo.ui_base_module.view.placeholder.bean.EmptyBean
import com.norvozo.ui_base_module.view.placeholder.layout.EmptySceneLayout
import com.norvozo.ui_base_module.view.placeholder.layout.GPPlaceHolderManager
import com.norvozo.util_base_module.utils.LList
import com.norvozo.util_base_module.utils.OnClickNoFastListener
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.bean.CommunityLiveBean
import com.tool.common.entity.param.ReservationLiveRequestParam
import com.tool.common.expandfun.dp2px
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.ListLoadHelper
import com.tool.common.routerservice.AppRouterService
import com.tool.common.routerservice.LiveRouterService
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.util.AppUtil
import com.tool.common.util.optional.Action1

/**
 * @Description: 直播日历页面
 */
@Route(path = "/LiveCalendarActivity/service")
class LiveCalendarActivity : BaseMVVMActivity<LiveCalendarViewModel>() {

    /**
     * The first access inflates the layout and calls setContentView, so initView's first touch of
     * binding is what puts the layout on screen; later accesses reuse the same binding.
     */
    private val binding by lazy {
        LiveActivityLiveCalendarBinding.inflate(layoutInflater).let {
            setContentView(it.root)
            return@lazy it
        }
    }
    // The date list only scrolls along with the live list after the first scroll event
    private var isFirstLoad = true
    private var dateAdapter: LiveDateAdapter? = null
    private var liveAdapter: AudienceLiveAdapter? = null
    private var listLoadHelper: ListLoadHelper<CommunityLiveBean>? = null
    private var refreshPlaceHolder: GPPlaceHolderManager? = null
    private var livePlaceHolder: GPPlaceHolderManager? = null
    // Set while jumping to a clicked date so the scroll listener does not re-select a date
    private var isScrollLocked = false

    /**
     * Fills and shows the date strip and its divider when the list has items; otherwise hides
     * both.
     */
    private fun showDateList(calendarList: List<LiveCalendarBean>?) {
        if (LList.getCount(calendarList) > 0) {
            dateAdapter?.setNewInstance(calendarList as MutableList<LiveCalendarBean>?)
            binding.rvDateList.visible()
            binding.viewDividerLine1.visible()
        } else {
            binding.rvDateList.gone()
            binding.viewDividerLine1.gone()
        }
    }

    /**
     * Shows the sessions, or hides the list and shows the empty scene that livePlaceHolder draws
     * over rvLiveList. The empty branch is reached when the response has dates but no sessions,
     * because a response with neither goes to updateEmptyState instead.
     */
    private fun showLiveList(liveList: List<CommunityLiveBean>?) {
        if (LList.getCount(liveList) > 0) {
            liveAdapter?.setNewInstance(liveList as MutableList<CommunityLiveBean>?)
            binding.rvLiveList.visible()
            updateLiveEmptyState(false)
        } else {
            binding.rvLiveList.gone()
            updateLiveEmptyState(true)
        }
    }

    /**
     * Clearing the adapter before showing the empty scene means later date clicks and scroll
     * lookups find no sessions.
     */
    private fun updateLiveEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            liveAdapter?.setNewInstance(null)
            livePlaceHolder?.showEmptyScene()
        } else {
            livePlaceHolder?.dismiss()
        }
    }

    /**
     * Called by the refresh listener; the result arrives through liveCalendarListLiveData, not as
     * a return value.
     */
    private fun requestCalendarList() {
        mViewModel?.getLiveCalendarList(
            LiveCalendarListRequestParam()
        )
    }

    private fun initData() {
        // autoRefresh fires the refresh listener set in bindListeners, which is why initialize
        // calls this last.
        binding.refreshLayout.autoRefresh()
    }

    private fun initView() {
        binding.commonTitleView.setBottomLineVisibility(View.GONE)
        // refreshPlaceHolder covers the whole refresh layout for empty and failed loads; tapping
        // its error layout retries by starting another refresh.
        refreshPlaceHolder = GPPlaceHolderManager(this, binding.refreshLayout)
        refreshPlaceHolder?.errorLayout?.setOnClickListener(object : OnClickNoFastListener() {
            override fun onNoFastClick(v: View?) {
                binding.refreshLayout.autoRefresh()
            }
        })
        // A second placeholder over only the live list, used when dates exist but no sessions.
        livePlaceHolder = GPPlaceHolderManager(this, binding.rvLiveList)
        // Adds 20dp of spacing between date items.
        binding.rvDateList.addItemDecoration(
            UltraSpaceItemDecoration.Builder()
                .dividerWidth(20.dp2px(), 0)
                .build()
        )
        dateAdapter = LiveDateAdapter()
        binding.rvDateList.adapter = dateAdapter

        // The adapters are created here because bindListeners hands liveAdapter to ListLoadHelper
        // and attaches click listeners to both; running bindListeners first would pass null.
        liveAdapter = AudienceLiveAdapter()
        binding.rvLiveList.adapter = liveAdapter
    }

    /**
     * Opens the player for the session number; if the live router service is unavailable, nothing
     * happens.
     */
    private fun watchLive(itemBean: CommunityLiveBean) {
        var liveRouterService = LiveRouterService.getService()
        liveRouterService?.startWatchLivePage(this, itemBean.liveSessionNo)
    }

    private fun bindListeners() {
        binding.commonTitleView.setLeftIconClickAction {
            onBackPressed()
        }
        binding.refreshLayout.setOnRefreshListener {
            requestCalendarList()
        }
        // Only pull-to-refresh is used; the live list has no load-more paging.
        binding.refreshLayout.setEnableLoadMore(false)
        listLoadHelper = ListLoadHelper(
            this,
            binding.refreshLayout,
            binding.rvLiveList,
            liveAdapter
        )
        // Configures the helper's empty scene with the default type and a fixed title.
        listLoadHelper?.emptySceneLayout?.apply {
            val emptyBean = EmptyBean()
            emptyBean.type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT
            emptyBean.title = "暂无直播"
            setEmptyBean(
                emptyBean
            )
        }
        // Dates whose total is null or zero are ignored, so with totals [2, 0, 1] a tap on the
        // second date changes nothing.
        dateAdapter?.setOnItemClickListener { adapter, view, position ->
            val timeItemBean = LList.getElement(dateAdapter?.data, position) ?: return@setOnItemClickListener
            val hasData = timeItemBean.total != null && timeItemBean.total!! > 0
            if (!hasData) {
                return@setOnItemClickListener
            }
            // The date is highlighted before the session lookup, so it stays highlighted even when
            // no session carries its time and the method returns at the position check.
            dateAdapter?.currentItemBean = timeItemBean
            dateAdapter?.notifyDataSetChanged()
            var liveTimeBean: CommunityLiveBean? = null
            // Finds the first session whose time equals the date's time; the null check keeps
            // later matches from replacing it, since return@forEach only skips to the next
            // element.
            liveAdapter?.data?.forEach { it ->
                if (liveTimeBean == null && TextUtils.equals(it.time, timeItemBean.time)) {
                    liveTimeBean = it
                    return@forEach
                }
            }
            val position = liveAdapter?.data?.indexOf(liveTimeBean) ?: -1
            if (position < 0) {
                return@setOnItemClickListener
            }
            // The lock makes onScrolled ignore the scroll this jump causes, which would otherwise
            // re-select a date from the top row; it is released 100 ms later on the UI thread.
            isScrollLocked = true
            val layoutManager = binding.rvLiveList.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // Offset 0 puts the matched session at the top of the list, so it becomes the
                // first visible item.
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
            AppUtil.runOnUiThreadDelayed({ isScrollLocked = false }, 100)
        }
        binding.rvLiveList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Keeps the date highlight in step with the session at the top of the live list.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isScrollLocked) {
                    return
                }
                val layoutManager = binding.rvLiveList.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition >= 0) {
                        val liveItemBean = LList.getElement(liveAdapter?.data, firstVisibleItemPosition)
                        if (liveItemBean != null) {
                            // Sessions without a time leave the highlight unchanged and return
                            // before isFirstLoad is cleared.
                            if (TextUtils.isEmpty(liveItemBean.time)) {
                                return
                            }
                            var timeItemBeanChecked: LiveCalendarBean? = null
                            dateAdapter?.data?.forEach { liveCalendarBean ->
                                if (timeItemBeanChecked == null && TextUtils.equals(liveCalendarBean.time, liveItemBean.time)) {
                                    timeItemBeanChecked = liveCalendarBean
                                    return@forEach
                                }
                            }
                            // The highlight below is still updated on the first scroll event, even
                            // though the strip does not scroll then.
                            if (timeItemBeanChecked != null && !isFirstLoad) {
                                val checkedTimeItemPosition = dateAdapter?.data?.indexOf(timeItemBeanChecked) ?: -1
                                if (checkedTimeItemPosition >= 0) {
                                    binding.rvDateList.smoothScrollToPosition(checkedTimeItemPosition)
                                }
                            }
                            // timeItemBeanChecked is null when no date matches, which clears the
                            // current highlight.
                            dateAdapter?.currentItemBean = timeItemBeanChecked
                            dateAdapter?.notifyDataSetChanged()
                        }
                        isFirstLoad = false
                    }
                }
            }
        })
        // Status "1" opens the live player; every other status opens the session's share URL as a
        // web page.
        liveAdapter?.setOnItemClickListener { adapter, view, position ->
            val liveItemData = LList.getElement(liveAdapter?.data, position) ?: return@setOnItemClickListener
            if (TextUtils.equals(liveItemData.liveStreamingStatus, "1")) {
                watchLive(liveItemData)
            } else {
                var appRouterService = AppRouterService.getAppRouterService()
                appRouterService?.openWebPage(this, liveItemData.shareUrl)
            }
        }
        // Sends the opposite of the row's current reservation: "1" becomes "0", and any other
        // value, including null, becomes "1". The row is not changed here; it is updated when
        // reservationLiveLiveData reports back.
        liveAdapter?.clickReservationAction = Action1 {
            mViewModel?.reservationLive(
                ReservationLiveRequestParam().also { param ->
                    param.liveSessionNo = it?.liveSessionNo
                    param.appointmentStatus = if (TextUtils.equals(it?.appointmentStatus, "1")) "0" else "1"
                }
            )
        }
    }

    private fun observeViewModel() {
        // The emitted pair holds a success flag and the response; finishRefresh runs first in
        // every case so the refresh indicator stops whatever the outcome.
        mViewModel?.liveCalendarListLiveData?.observe(this) { pair ->
            val success = pair?.first
            val response = pair?.second
            binding.refreshLayout.finishRefresh()
            if (success == true) {
                val timeList = response?.times
                val liveList = response?.sessions
                // Only a response with neither dates nor sessions counts as empty; with dates but
                // no sessions the live-list placeholder is used instead, and with sessions but no
                // dates the date strip is hidden.
                val isEmpty = LList.getCount(timeList) == 0 && LList.getCount(liveList) == 0
                if (isEmpty) {
                    updateEmptyState(true)
                } else {
                    updateEmptyState(false)
                    showDateList(timeList)
                    showLiveList(liveList)
                }
            } else {
                // A null pair and a false flag both land here.
                showErrorState()
            }
        }
        // The reply pair carries the session number and its new status; if either is empty,
        // nothing is updated.
        mViewModel?.reservationLiveLiveData?.observe(this) {
            var sessionNo = it?.first
            var appointmentStatus = it?.second
            if ((!TextUtils.isEmpty(sessionNo)) && (!TextUtils.isEmpty(appointmentStatus))) {
                var liveItemBeanChecked: CommunityLiveBean? = null
                liveAdapter?.data?.forEach {
                    if (liveItemBeanChecked == null && TextUtils.equals(it.liveSessionNo, sessionNo)) {
                        liveItemBeanChecked = it
                        return@forEach
                    }
                }
                // Updates the bean in place and refreshes only its row; when no session matches,
                // indexOf returns -1 and no row is notified.
                liveItemBeanChecked?.let {
                    it.appointmentStatus = appointmentStatus
                }
                val position = liveAdapter?.data?.indexOf(liveItemBeanChecked) ?: -1
                if (position >=0) {
                    liveAdapter?.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * The empty case clears both adapters and covers the whole refresh layout; the non-empty case
     * only removes that cover, leaving the list-level states to showDateList and showLiveList.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            dateAdapter?.setNewInstance(null)
            liveAdapter?.setNewInstance(null)
            refreshPlaceHolder?.showEmptyScene()
        } else {
            refreshPlaceHolder?.dismiss()
        }
    }

    /**
     * Clears both lists behind the error scene; tapping the error layout starts a new refresh.
     */
    private fun showErrorState() {
        refreshPlaceHolder?.showErrorScene()
        dateAdapter?.setNewInstance(null)
        liveAdapter?.setNewInstance(null)
    }

    /**
     * The layout and adapters come first, then the listeners that use them, then the observers,
     * and the refresh last, once its listener and observer are in place.
     */
    override fun initialize() {
        this.initView()
        this.bindListeners()
        this.observeViewModel()
        this.initData()
    }
}
