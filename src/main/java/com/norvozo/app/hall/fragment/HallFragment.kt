/*
 * Shows the hall home feed in a six-span grid with pull-to-refresh and load-more, driven by
 * HallPresenter through the HomeContract.IHallView callbacks handleData and handleMoreData. A
 * reload replaces the adapter's list, a further page is appended, and the footer's state follows
 * presenter.hasMore. A periodic timer re-binds one item on the main thread, using the position in
 * presenter.vScrollInfo. The timer is started after data arrives or when the page becomes visible,
 * and it is disposed when the page is hidden. Becoming visible also reloads the feed when the list
 * is empty or the presenter reports a type change, and hiding reports exposure time.
 */
package com.norvozo.app.hall.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bolts.Task
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.app.R
import com.norvozo.app.base.rx.RxExecutors
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.FragmentHallBinding
import com.norvozo.app.hall.HallGray
import com.norvozo.app.hall.home.HallAdapter
import com.norvozo.app.hall.home.HallItem
import com.norvozo.app.hall.home.HallPresenter
import com.norvozo.app.hall.home.HomeContract
import com.norvozo.app.hall.job.search.JobSearchRecActivity
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseFragment
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.LauncherManager
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsFooterView
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.tool.common.util.SchemeUtils
import com.yan.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class HallFragment : BaseFragment(R.layout.fragment_hall), HomeContract.IHallView {

    private val bindingDelegate = FragmentBindingDelegate(FragmentHallBinding::class.java, false)
    private val _binding by bindingDelegate

    private val presenter = HallPresenter(this)

    /**
     * Created with no initial data; handleData fills it and handleMoreData extends it, and the
     * grid and the decoration read span sizes and item types from it.
     */
    private val adapter = HallAdapter(null)
    /**
     * Holds the footer built in initViews, so it stays null until then and every use goes through
     * a safe call.
     */
    private var footerView: ClassicsFooterView? = null

    /**
     * The rolling timer's subscription; a non-null, undisposed value marks the timer as running,
     * which startRollingTimer checks so it never schedules a second one.
     */
    private var pollDisposable: Disposable? = null

    // 页面可见的开始时间，隐藏时上报
    private var visibleStartMillis: Long = System.currentTimeMillis()

    /**
     * Scrolls the list back to the top, doing nothing while the adapter is empty.
     */
    fun doubleClick() {
        if (adapter.itemCount > 0) {
            _binding.recycler.scrollToPosition(0)
        }
    }

    /*
    加载完成，刷新数据
     */
    override fun handleData(list: List<HallItem>?) {
        // Ends the refresh animation before the null and empty checks, so an empty reload still
        // stops the header while keeping the items already shown.
        _binding.pullRefreshLayout.refreshComplete()
        list ?: return
        if (list.isEmpty()) {
            return
        }
        adapter.setList(list)

        // With more pages the footer is reset for another load; otherwise it is put into its
        // finished state.
        if (presenter.hasMore()) {
            footerView?.holdReset()
        } else {
            footerView?.loadFinish(true)
        }

        // Disposing first lets startRollingTimer schedule anew, so a changed gap or rolling count
        // in the fresh data takes effect instead of being skipped by its already-running check.
        pollDisposable?.dispose()
        startRollingTimer()
    }

    /*
    加载更多
     */
    override fun handleMoreData(list: List<HallItem>?) {
        // A null or empty page marks the footer finished and ends the load-more state, leaving the
        // list unchanged.
        if (list.isNullOrEmpty()) {
            footerView?.loadFinish(true)
            _binding.pullRefreshLayout.loadMoreComplete()
            return
        }
        if (!presenter.hasMore()) { // 没有更多了
            footerView?.loadFinish(true)
        }
        // New items go after the existing ones, and the footer then plays its back animation.
        adapter.addData(list)
        footerView?.startBackAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BatteryFitUtil.fitBatteryMargin(_binding.topContainer)
        _binding.searchBg.setOnClickListener { onSearchClick(it) }

        initViews()
        HallGray.ins.grayIfNeed(_binding.root)
    }

    override fun onVisible(visible: Boolean) {
        if (visible) {
            // 判断类型是否变化
            if (presenter.crowedTypeChange() || adapter.itemCount<=0) {
                // An empty list is reloaded too, so the first time the page shows it fetches its
                // data.
                autoRefresh()
            }
            // 注册热点位轮播定时器
            startRollingTimer()
            // The time of each show is kept so that the hide branch can pass it to the exposure
            // log.
            visibleStartMillis = System.currentTimeMillis()
        } else {
            // 上报区块曝光
            GPLogger.hallShowLog(visibleStartMillis)

            // 去除热点位轮播定时器
            pollDisposable?.dispose()
        }
    }

    private fun initViews() {
        // 搜索右侧组件
        if (LauncherManager.ins.launchModel?.home_search_right_ad != null) {
            // The icon and its click target both read home_search_right_ad from the launcher
            // model; when that is null the view is hidden and no listener is set.
            _binding.ivSearchRightAd.visible()
            Glide.with(_binding.ivSearchRightAd.context)
                .load(LauncherManager.ins.launchModel?.home_search_right_ad?.icon)
                .centerInside()
                .into(_binding.ivSearchRightAd)
            _binding.ivSearchRightAd.setOnClickListener { onSearchAdClick(it) }
        } else {
            _binding.ivSearchRightAd.gone()
        }

        val recycler = _binding.recycler

        // 列表布局
        recycler.layoutManager = GridLayoutManager(activity, 6).apply {
            // Each position takes as many of the 6 spans as the adapter reports, so items of
            // different types can share a row or fill it.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return adapter.getSpanSize(position)
                }
            }
        }

        // 设置内边距
        recycler.addItemDecoration(
            HallDecoration()
        )
        // 设置列表
        recycler.adapter = adapter

        // Only tvMore is registered as a child click target, so onItemChildClick sees taps on that
        // view alone.
        adapter.addChildClickViewIds(R.id.tvMore)
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }

        // 刷新加载逻辑
        _binding.pullRefreshLayout.apply {
            setLoadMoreEnable(true)
            setRefreshEnable(true)
            setTargetView(_binding.recycler)
            setHeaderView(ClassicsHeader(context, false))
            // Built locally and stored in the fragment field, so handleData and handleMoreData can
            // change its state later.
            val footerView = ClassicsFooterView(context, _binding.pullRefreshLayout)
            this@HallFragment.footerView = footerView
            setFooterView(footerView)
            // 80dp converted to pixels; the pull must travel this far before it triggers a
            // refresh.
            this.setRefreshTriggerDistance(DisplayUtil.dip2px(80f))
            setOnRefreshListener(object :
                PullRefreshLayout.OnRefreshListenerAdapter() {
                override fun onLoading() {
                    presenter.reqMoreData()
                }

                override fun onRefresh() {
                    presenter.reqData()
                }
            })
            // The footer starts in its finished state until handleData finds that more pages
            // exist.
            footerView?.loadFinish(true)
        }
    }

    private fun onSearchAdClick(view: View) {
        val url = LauncherManager.ins.launchModel?.home_search_right_ad?.url

        // Reads the ad url at click time rather than when the icon was bound.
        SchemeUtils.openPage(url, activity)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the item from the fragment's own adapter, and the listener's adapter and view
        // arguments go unused. Each handled type opens the link of its own payload object and logs
        // the click with its position. Types 8 and 5 also send a click report tagged with a kind
        // string, and any other type does nothing.
        val item = this.adapter.getItem(position)
        when (item.mType) {
            8 -> {
                SchemeUtils.openPage(item.specialItem?.link_url, activity)

                GPLogger.hallSpecialRecClickLog(item.specialItem, position)
                UserNetApi.clickReport(item.specialItem?.id, "special_subject")
            }

            9 -> {
                SchemeUtils.openPage(item.companyItem?.company_url_v5, activity)
                GPLogger.hotCompanyClickLog(item.companyItem, position)
            }

            10 -> {
                SchemeUtils.openPage(item.jobFairItem?.inter_choice_url, activity)
                GPLogger.hallMutualSelectClickLog(item.jobFairItem, position)
            }

            5 -> {
                SchemeUtils.openPage(item.adLongBannerItem?.link_url, activity)
                GPLogger.hallLongBannerClickLog(item.adLongBannerItem, position)
                UserNetApi.clickReport(item.adLongBannerItem?.id, "ad")
            }
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        when (view.id) {
            R.id.tvMore -> {
                // The more-link opens for any subType; only the two listed subTypes also log a
                // click.
                SchemeUtils.openPage(item.moreUrl, activity)
                when (item.subType) {
                    10 -> { // 互选
                        GPLogger.hallMutualSelectMoreClickLog()
                    }

                    4 -> { // 新闻
                        GPLogger.hallNewsMoreClickLog()
                    }
                }
            }
        }
    }

    private fun onSearchClick(view: View?) {
        startActivity(Intent(activity, JobSearchRecActivity::class.java))
        GPLogger.hallSearchClickLog()
    }

    /**
     * Gives horizontal margins only to the outer cells of rows of types 8, 10 and 9, chosen by
     * each item's span index in the 6-span grid; all other items get zero offsets.
     */
    inner class HallDecoration : RecyclerView.ItemDecoration() {
        /**
         * One dp in pixels, used as the unit for the margins below.
         */
        private val spacing = DisplayUtil.dip2px(1f)

        /**
         * RecyclerView's default getItemOffsets(Rect, View, RecyclerView, State) forwards to this
         * older overload with the view's layout position, so overriding it still takes effect.
         */
        @Deprecated("Deprecated in Java")
        override fun getItemOffsets(
            outRect: Rect,
            itemPosition: Int,
            parent: RecyclerView
        ) {
            // getItemOrNull returns null for a position outside the adapter's data, and such a
            // position falls to the zero-offset branch.
            val item = adapter.getItemOrNull(itemPosition)
            val type = item?.mType
            when (type) {
                8, 10 -> {
                    val layoutManager = _binding.recycler.layoutManager as GridLayoutManager
                    // For example, if two span-3 cells share a row their span indexes are 0 and 3,
                    // so the first gets an 8dp left margin and the second an 8dp right margin.
                    val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(itemPosition, 6)
                    if (spanIndex == 0) {
                        outRect.left = spacing * 8
                        outRect.right = 0
                    } else {
                        outRect.left = 0
                        outRect.right = spacing * 8
                    }
                }
                9 -> {
                    val layoutManager = _binding.recycler.layoutManager as GridLayoutManager
                    // If three span-2 cells share a row their indexes are 0, 2 and 4: the left one
                    // gets 5dp on the left, the middle one none and the right one 5dp on the
                    // right.
                    when (layoutManager.spanSizeLookup.getSpanIndex(itemPosition, 6)) {
                        0 -> {
                            outRect.left = spacing * 5
                            outRect.right = 0
                        }
                        2 -> {
                            outRect.left = 0
                            outRect.right = 0
                        }
                        else -> {
                            outRect.left = 0
                            outRect.right = spacing * 5
                        }
                    }
                }
                else -> {
                    outRect.set(0, 0, 0, 0)
                }
            }
        }
    }

    private fun autoRefresh() {
        // Jumps to the top only when there are items, then starts the pull layout's refresh.
        if (adapter.itemCount > 0) {
            _binding.recycler.scrollToPosition(0)
        }
        _binding.pullRefreshLayout.autoRefresh()
    }

    private fun startRollingTimer() {
        val rollingGapTime = presenter.rollingGapTime // 轮询时间间隔
        val rollingItemCount = presenter.vScrollInfo.second // 滚动项数
        // No timer is needed with one or no rolling items or with a gap of zero or less, and a
        // running timer is cancelled.
        if (rollingItemCount <= 1 || rollingGapTime <= 0) {
            pollDisposable?.dispose()
            return
        }
        // 已经注册过
        if (pollDisposable != null && pollDisposable?.isDisposed == false) {
            return
        }
        // The first tick comes after one full gap and then every gap, in seconds; with a gap of 3,
        // ticks fall at 3s, 6s, 9s and so on. The tick itself only posts work and leaves the view
        // change to the UI-thread step below.
        pollDisposable = RxExecutors.Io.schedulePeriodically(
            {
                onRollingTick()
            },
            rollingGapTime.toLong(),
            rollingGapTime.toLong(),
            TimeUnit.SECONDS
        )
    }

    private fun onRollingTick() {
        postRollingUpdate()
    }

    private fun postRollingUpdate() {
        // 切到主线程刷新轮播项
        Task.UI_THREAD_EXECUTOR.execute {
            // Posting keeps the adapter notification on the main thread, whichever thread the tick
            // ran on.
            updateRollingItem()
        }
    }

    private fun updateRollingItem() {
        // Reads vScrollInfo again on each tick, so the values reflect the presenter's latest data.
        // The first value is the adapter position to refresh and the second is the number of
        // rolling entries. The non-null payload 100 makes the adapter do a partial rebind of that
        // one item instead of a full one.
        val vScrollInfo = presenter.vScrollInfo
        val pos = vScrollInfo.first
        val size = vScrollInfo.second
        // If the count has dropped to one or fewer, the timer stops itself here and no further
        // ticks follow.
        if (size <= 1) {
            pollDisposable?.dispose()
            return
        }
        // 刷新当前项
        adapter.notifyItemChanged(pos, 100)
    }

}
