/*
 * Shows a live center screen with a header (organization logo, name, fans and stream counts) above
 * a paged list built from view model results. On start it fills the header from locally stored
 * user info, sets listeners and observers, then triggers an auto refresh that runs
 * reloadFirstPage. The view model answers through liveCenterDateLiveData with a Triple, which
 * bindLiveCenterData turns into header text and list models. Load-more goes through reqMorePage
 * and comes back through morePageLiveData to appendLiveList. Refresh and load-more share pageIndex
 * and listParam.pageNum, which must stay in step.
 */
package com.norvozo.module_live.activity

import android.annotation.SuppressLint
import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_live.R
import com.norvozo.module_live.adapter.LiveCenterAdapter
import com.norvozo.module_live.databinding.ActivityLiveCenterBinding
import com.norvozo.module_live.entity.param.LiveCenterListParam
import com.norvozo.module_live.entity.result.LiveCenterDate
import com.norvozo.module_live.entity.result.LiveCenterInfo
import com.norvozo.module_live.entity.result.LiveCenterList
import com.norvozo.module_live.entity.result.LiveCenterUiModel
import com.norvozo.module_live.utils.LiveUtils
import com.norvozo.module_live.view.LiveCenterDateInfoView
import com.norvozo.module_live.viewmodel.LiveCenterViewModel
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf
import com.tool.common.user.UserDataManager
import com.tool.common.util.TextViewUtil

// 直播中心
@FitBatterySelf
@Route(path = "/LiveCenterActivity/service")
class LiveCenterActivity : BaseMVVMActivity<LiveCenterViewModel>() {
    /**
     * The first access to binding also calls setContentView, so the layout is attached when
     * initView first touches binding.
     */
    private val binding: ActivityLiveCenterBinding by lazy {
        ActivityLiveCenterBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Converted once and passed as the icon spacing to TextViewUtil.addIconEnd.
     */
    private val itemPaddingPx = DisplayUtil.dip2px(16f)
    private var pageIndex = 1
    /**
     * The adapter is built over this same list instance, and bindLiveCenterData refills it on each
     * refresh.
     */
    private val uiModels = arrayListOf<LiveCenterUiModel>()
    private val adapter = LiveCenterAdapter(uiModels)
    private val listParam = LiveCenterListParam()

    /**
     * Listeners and observers are set before autoRefresh so the refresh callback and its result
     * are both handled.
     */
    override fun initialize() {
        initView()
        bindClickListeners()
        observeViewModel()
        binding.refreshLayout.autoRefresh()
    }

    private fun initView() {
        // Status bar and margin adjustments run only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BatteryFitUtil.setStatusBarLightMode(this)
            BatteryFitUtil.fitBatteryMargin(binding.refreshLayout)
        }

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter

        // 从 adapter 直接点击列表项，打开直播间
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // In this activity only rows of type 3, 4 or 5 carry a liveInfo, so title, date-info
            // and empty rows ignore clicks. A null session number is passed as an empty string.
            val isLiveItem = item.type in 3..5
            if (isLiveItem) {
                PageJumpManager.Live.openLiveDetailPage(item.liveInfo?.liveSessionNo ?: "")
            }
        }

        // Shows locally known company info before the network header arrives.
        bindCompanyInfo()
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvStartLive.setOnClickListener {
            PageJumpManager.Live.openCreateLiveListPage()
        }

        binding.refreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadNextPage()
        }
    }

    private fun observeViewModel() {
        mViewModel?.liveCenterDateLiveData?.observe(this) { data ->
            bindLiveCenterData(data)
        }

        mViewModel?.morePageLiveData?.observe(this) { data ->
            appendLiveList(data)
        }
    }

    private fun reloadFirstPage() {
        // Both counters go back to 1, so a later load-more asks for page 2.
        pageIndex = 1
        listParam.pageNum = 1
        // The date parameter comes from the tab index currently held by the adapter, so a refresh
        // keeps the selected tab.
        val param = LiveCenterDateInfoView.getParam(adapter.dateTabIndex)
        mViewModel?.refreshData(param, listParam)
    }

    private fun loadNextPage() {
        // Pre-increment sets both values to the requested page, e.g. pageIndex 1 becomes 2 and
        // pageNum is 2.
        listParam.pageNum = ++pageIndex
        mViewModel?.reqMorePage(listParam)
    }

    // 加载更多：追加下一页列表数据，没有更多时关闭加载更多功能
    private fun appendLiveList(data: LiveCenterList?) {
        val list = data?.list
        if (list.isNullOrEmpty()) {
            binding.refreshLayout.finishLoadMore()
            // An empty page rolls pageIndex back so the same page number is requested next time.
            if (pageIndex > 1) {
                pageIndex--
            }
            return
        }

        val models = list.map { info ->
            LiveCenterUiModel().apply {
                // Same mapping as convertDataType: "0" and "4" give 3, "1" gives 4, anything else,
                // including null, gives 5.
                type = when (info.liveStreamingStatus) {
                    "0" -> 3
                    "1" -> 4
                    "4" -> 3
                    else -> 5
                }
                liveInfo = info
            }
        }
        adapter.addData(models)

        // Example: pages = 3 and pageIndex = 2 keeps load-more open; pageIndex = 3 marks no more
        // data.
        if ((data?.pages ?: 0) > pageIndex) {
            binding.refreshLayout.finishLoadMore()
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    // 刷新数据：先绑顶部 header，再拼「直播数据 / 日期信息 / 场次列表」
    @SuppressLint("SetTextI18n")
    private fun bindLiveCenterData(
        top: Triple<LiveCenterInfo?, LiveCenterDate?, LiveCenterList?>?
    ) {
        // Nothing is bound for a null result.
        if (top == null) return
        binding.refreshLayout.finishRefresh()

        // 顶部 header
        top.first?.let { info ->
            LoadPicUtils.loadPortraitWithDp(
                binding.companyLogo, info.avatar, 44f, 44f
            )
            // An orgAuth of "Y" adds the blue icon after the name.
            setCompanyName(info.orgNickname, info.orgName, info.orgAuth == "Y")
            binding.tvFans.text = "${LiveUtils.getLiveFansNumResult(info.fans)}粉丝"
            // Missing counts show as 0.
            val all = info.streamsAll ?: 0
            val online = info.streamsOnline ?: 0
            binding.tvLiveCount.text = "已创建${all}场直播，开播${online}场"
        }

        // 组装「直播数据 / 日期信息 / 场次列表」
        val items = arrayListOf<LiveCenterUiModel>()
        items.add(LiveCenterUiModel().apply {
            type = 1
            title = "直播数据"
        })
        items.add(LiveCenterUiModel().apply {
            type = 2
            dateInfo = top.second
        })
        items.add(LiveCenterUiModel().apply {
            type = 1
            title = "直播场次"
        })

        val page = top.third
        // pageIndex was reset to 1 by reloadFirstPage, so with pages = 1 load-more is disabled.
        val hasMore = (page?.pages ?: 0) > pageIndex
        val list = page?.list
        // A missing or empty list yields a single type 6 row with no liveInfo.
        if (list.isNullOrEmpty()) {
            items.add(LiveCenterUiModel().apply {
                type = 6
            })
        } else {
            list.forEach { info ->
                items.add(LiveCenterUiModel().apply {
                    type = convertDataType(info.liveStreamingStatus)
                    liveInfo = info
                })
            }
        }

        // The list is refilled in place rather than replaced, because the adapter was constructed
        // with this instance.
        uiModels.clear()
        uiModels.addAll(items)
        adapter.setList(uiModels)
        // Enables or disables load-more again after each refresh.
        binding.refreshLayout.setNoMoreData(!hasMore)
    }

    @SuppressLint("SetTextI18n")
    private fun bindCompanyInfo() {
        val size = DisplayUtil.dip2px(44f)
        val userInfo = UserDataManager.getIns().userInfo
        // Built lazily, so the default drawable is made only when show_logo is null or empty.
        val defaultLogo by lazy {
            LoadPicUtils.getDrawable(
                userInfo?.company_id, userInfo?.company_name, size / 2, 26f
            )
        }

        val logoUrl = userInfo?.show_logo
        if (logoUrl.isNullOrEmpty()) {
            binding.companyLogo.setImageDrawable(defaultLogo)
        } else {
            LoadPicUtils.loadPortraitWithDp(binding.companyLogo, logoUrl, 44f, 44f)
        }

        // official_nickname is preferred, then company_show_name. The same value is passed as both
        // name arguments.
        val companyName = userInfo?.official_nickname.orEmpty()
            .ifEmpty { userInfo?.company_show_name.orEmpty() }
        setCompanyName(companyName, companyName, UserDataManager.getIns().isOfficial)

        // Placeholder counts until bindLiveCenterData sets the real ones.
        binding.tvLiveCount.text = "已创建0场直播，开播0场"
    }

    private fun setCompanyName(nickname: String?, orgName: String?, showIcon: Boolean) {
        // Falls back to orgName when nickname is null or empty.
        val name = nickname.orEmpty().ifEmpty { orgName.orEmpty() }
        if (showIcon) {
            TextViewUtil.addIconEnd(binding.tvOrganName, name, R.mipmap.icon_blue_v_biaoshi, itemPaddingPx, 3f)
        } else {
            binding.tvOrganName.text = name
        }
    }

    /**
     * Back simply finishes this activity.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun convertDataType(liveStreamingStatus: String?) = when (liveStreamingStatus) {
        "0" -> 3
        "1" -> 4
        "4" -> 3
        else -> 5
    }
}
