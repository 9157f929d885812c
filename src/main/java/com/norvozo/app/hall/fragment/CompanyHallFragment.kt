/*
 * Shows a company's hall page: a header with the current company's name and logo in a full and a
 * collapsed mini form, a list filled by CompanyHallAdapter, and pull-to-refresh that asks
 * CompanyHallPresenter for data. The presenter answers through handleData and handleCompanyList.
 * onViewCreated must run initView before syncCurrentCompany, so the refresh listener exists before
 * the first autoRefresh. onVisible refreshes again when the data is over a minute old or the
 * selected recruit project changed. Company switching goes from a network list, to a dialog, to a
 * switch request. EventBus messages update comment and viewed state in the adapter.
 */
package com.norvozo.app.hall.fragment

import com.tool.common.util.optional.Action1
import com.norvozo.util_base_module.func.Action0
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.business.manager.RecruitProjectDataManager
import com.norvozo.app.databinding.FragmentCompanyHallBinding
import com.norvozo.app.hall.HallGray
import com.norvozo.app.hall.dialog.CompanyUnAuthDialog
import com.norvozo.app.hall.dialog.SwitchCompanyDialog
import com.norvozo.app.hall.home.CompanyHallAdapter
import com.norvozo.app.hall.home.CompanyHallPresenter
import com.norvozo.app.hall.home.CompanyHomeContract
import com.norvozo.app.hall.view.CompanyHomeGuideView
import com.norvozo.app.user.login.LoginUtils
import com.norvozo.app.user.login.entity.LoginResult
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseFragment
import com.tool.common.entity.ApplyComment
import com.tool.common.entity.CompanyHallItem
import com.tool.common.entity.ResumeProcess
import com.tool.common.entity.SimpleCompanyInfo
import com.tool.common.event.EventMessage
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.storage.PreferenceStore
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.tool.common.user.UserDataManager
import com.tool.common.util.SchemeUtils
import com.yan.pullrefreshlayout.PullRefreshLayout
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements IHallView so the presenter created below can deliver results back through handleData
 * and handleCompanyList.
 */
class CompanyHallFragment : BaseFragment(R.layout.fragment_company_hall), CompanyHomeContract.IHallView {

    /**
     * Set in handleData on every response, even a null or empty one. onVisible measures the 60 *
     * 1000 ms (one minute) staleness window from it.
     */
    private var lastDataTime = 0L
    /**
     * Company shown in the header. It stays null until syncCurrentCompany or handleCompanyList
     * fills it, and it is compared with the user's company_id and with the dialog's choice.
     */
    private var currentCompany: SimpleCompanyInfo? = null

    private val binding: FragmentCompanyHallBinding by FragmentBindingDelegate(
        FragmentCompanyHallBinding::class.java, false)
    private val adapter = CompanyHallAdapter(null)
    private val presenter = CompanyHallPresenter(this)
    /**
     * Written by onVisible and read by handleData, so the guide overlay is only added while the
     * page is visible.
     */
    private var fragmentVisible = true
    /**
     * Reset each time the page becomes visible, and passed to the show log when it is hidden, so
     * the log covers one visible period.
     */
    private var visibleStartTime = System.currentTimeMillis()
    /**
     * Makes the first onVisible call skip the stale-data branch, whatever its argument.
     */
    private var firstVisit = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initLiveDataObserve()
        syncCurrentCompany()
        // 灰色模式
        HallGray.ins.grayIfNeed(binding.root)
    }

    override fun onVisible(b: Boolean) {
        fragmentVisible = b
        // Example: shown again 90 s after the last response, not already loading and not the first
        // visit, so autoRefresh runs. At 30 s, or whenever b is false, the else branch runs and
        // refreshes only if the project changed.
        if (b && !firstVisit && !binding.pullRefreshLayout.isLoading && System.currentTimeMillis() - lastDataTime > 60 * 1000) {
            binding.pullRefreshLayout.autoRefresh()
        } else {
            refreshIfProjectChanged()
        }
        if (b) {
            visibleStartTime = System.currentTimeMillis()
        } else {
            // 退出
            GPLogger.companyHallShowLog(visibleStartTime)
        }
        firstVisit = false
    }

    private fun initLiveDataObserve() {
    }

    private fun syncCurrentCompany() {
        // Without user info nothing is built, so the header stays empty and no refresh starts
        // here.
        UserDataManager.ins.userInfo ?: return
        // 如果 当前信息为空 或者 用户Info 内的companyInfo与当前 不一致
        var needRefresh = false
        if (currentCompany == null) {
            needRefresh = true
            currentCompany = SimpleCompanyInfo().apply {
                company_id = UserDataManager.ins.userInfo?.company_id
                company_name = UserDataManager.ins.userInfo?.company_name
                company_audit_status = UserDataManager.ins.userInfo?.company_audit
            }
        } else if (currentCompany?.company_id != UserDataManager.ins.userInfo?.company_id) {
            needRefresh = true
            currentCompany = SimpleCompanyInfo().apply {
                company_id = UserDataManager.ins.userInfo?.company_id
                company_name = UserDataManager.ins.userInfo?.company_name
                company_audit_status = UserDataManager.ins.userInfo?.company_audit
            }
        }
        if (needRefresh) {
            updateCompanyHeader()
            // initData puts placeholder rows in the adapter before autoRefresh starts the real
            // request.
            initData()
            binding.pullRefreshLayout.autoRefresh()
        }
    }

    private fun refreshIfProjectChanged() {
        // A project the adapter has never been given reads as null, so it differs from any
        // non-null selected id and triggers a refresh.
        val mProjectId = adapter.getRecruitProject()?.id
        val curId = RecruitProjectDataManager.ins.curSelItem.id // 当前选中项
        if (mProjectId != curId) {
            binding.pullRefreshLayout.autoRefresh()
        }
    }

    private fun showGuideIfNeeded() {
        // The key includes the user id, so each user sees the guide once on this device.
        val preferenceStore: PreferenceStore.BooleanStore =
                PreferenceStore.ofBoolean("company_home_guide_key_${UserDataManager.ins.userInfo?.id}",
                        false)
        val parentRootView = mActivity.findViewById<View?>(android.R.id.content) as ViewGroup
        if (preferenceStore.get()) { // 已经显示过了
            return
        }
        // The flag is stored before the view is added, so later data loads return early instead of
        // stacking more guides.
        preferenceStore.set(true)
        // The guide is attached to the activity's content view, so it covers the whole screen
        // rather than just this fragment.
        parentRootView.addView(CompanyHomeGuideView(requireContext()))
    }

    private fun initView() {
        BatteryFitUtil.fitBatteryMargin(binding.coordinator)

        binding.barLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (binding.topContainer.height > 0) {
                // Example: top container 300 px and toolbar 56 px give a threshold of 244. An
                // offset of -234 gives 234 + 10 = 244, which is at least 244, so the mini header
                // shows.
                val showMini = abs(verticalOffset) + 10 >= binding.topContainer.height - binding.toolbar.height
                binding.clMini.visibility = if (showMini) View.VISIBLE else View.GONE
            }
        })
        // Taps on the bar or toolbar open the company switcher, while the name and logo views
        // below open the company home page instead.
        binding.barLayout.setOnClickListener {
            // 打开切换公司
            loadCompanyList()
        }
        binding.toolbar.setOnClickListener {
            // 打开切换公司
            loadCompanyList()
        }

        binding.tvCompanyName.setOnClickListener {
            openCompanyHome()
        }
        binding.ivCompanyLogo.setOnClickListener {
            openCompanyHome()
        }
        binding.ivArrow.setOnClickListener {
            openCompanyHome()
        }
        binding.ivMiniCompanyLogo.setOnClickListener {
            openCompanyHome()
        }
        binding.tvMiniCompanyName.setOnClickListener {
            openCompanyHome()
        }


        binding.recycler.apply {
            layoutManager = GridLayoutManager(activity, 1).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return this@CompanyHallFragment.adapter.getSpanSize(position)
                    }
                }
            }
            addItemDecoration(HallDecoration())
            adapter = this@CompanyHallFragment.adapter
        }

        binding.pullRefreshLayout.apply {
            isLoadMoreEnable = false
            isRefreshEnable = true
            setTargetView(binding.recycler)
            headerView = ClassicsHeader(context, false)
            refreshTriggerDistance = DisplayUtil.dip2px(80f)
            setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
                override fun onRefresh() {
                    // 刷新
                    val curItem = RecruitProjectDataManager.ins.curSelItem // 当前选中项
                    // A daily project sends a null project id; any other project sends its own id.
                    presenter.reqData(if (curItem.isDaily) null else curItem.id)
                }

                override fun onLoading() {}
            })
        }

        // Picking a project in the adapter only starts a refresh, and onRefresh then reads the
        // selected item from RecruitProjectDataManager.
        adapter.selectProjectAction = {
            binding.pullRefreshLayout.autoRefresh()
        }
    }


    private fun openCompanyHome() {
        SchemeUtils.openPage(UserDataManager.ins.userInfo?.company_url, context)
        GPLogger.companyHomeClickLog()
    }

    private fun loadCompanyList() {
        showLoading()
        // onErrorReturn turns a failure into a response, so doOnNext runs in every case and always
        // clears the loading indicator.
        transformerThread(UserNetApi.reqCompanyList())
                .onErrorReturn { t: Throwable ->
                    eResponse(t)
                }
                .doOnNext {
                    cancelLoading()
                    // The dialog is built only when the call succeeded and the fragment is still
                    // attached, since requireContext needs an attached fragment.
                    if (it.succeed() && isAdded) {
                        val companyList = ArrayList<SimpleCompanyInfo>()
                        // A missing list leaves companyList empty, so the dialog is still shown
                        // with no entries.
                        it.body()?.data?.list?.let { list -> companyList.addAll(list) }
                        SwitchCompanyDialog(requireContext()).apply {
                            setData(companyList,
                                UserDataManager.ins.companyId)
                            // Choosing the company already shown does nothing; any other choice
                            // starts a switch.
                            sureAction = Action1 { companyInfo ->
                                // 切换公司
                                if (companyInfo?.company_id != currentCompany?.company_id) {
                                    switchCompany(companyInfo)
                                }
                            }
                            addAction = Action0 {
                                // 添加公司
                                checkUnAuthCompany(companyList)
                            }
                            show()
                        }
                    }
                }.subscribe()
    }

    private fun checkUnAuthCompany(companyList: ArrayList<SimpleCompanyInfo>) {
        // If findUnAuthCompany returns a company, a dialog offers it and its right button switches
        // to it. Otherwise the switch is made at once with a company that has only company_id set
        // to "0".
        SimpleCompanyInfo.findUnAuthCompany(companyList)?.let { company ->
            CompanyUnAuthDialog(requireContext()).apply {
                setData(company)
                rightClick = Action0 {
                    switchCompany(company)
                }
                show()
            }
        } ?: kotlin.run {
            switchCompany(SimpleCompanyInfo().apply {
                company_id = "0"
            })
        }
    }

    private fun switchCompany(company: SimpleCompanyInfo?) {
        // A null choice is ignored before the loading indicator is shown.
        company ?: return
        showLoading()
        transformerThread(UserNetApi.switchCompany(company.company_id ?: ""))
            .onErrorReturn { error ->
                eResponse(error)
            }
            .doOnNext {
                cancelLoading()
                if (it.succeed()) {
                    val body = it.body()
                    // On success the returned login data goes to saveLoginThenJump, which handles
                    // what follows the switch.
                    LoginUtils.saveLoginThenJump(body?.data, activity, 4)
                }
            }
            .subscribe()
        // This log is written right after subscribing, before the response arrives and whether or
        // not the switch succeeds.
        GPLogger.switchCompanyClickLog("1")
    }


    //刷新列表
    override fun handleData(list: List<CompanyHallItem>?) {
        // The spinner is stopped and the time is recorded before the null and empty checks, so a
        // failed or empty load still ends the refresh and restarts the one-minute window.
        binding.pullRefreshLayout.refreshComplete()
        lastDataTime = System.currentTimeMillis()
        list ?: return
        // An empty result leaves the current rows in place, such as the placeholders from
        // initData.
        if (list.isEmpty()) return

        adapter.setList(list)
        // The guide needs both a visible page and a loaded recruit project list.
        if (fragmentVisible && RecruitProjectDataManager.ins.hasRecruitProjectList()) {
            showGuideIfNeeded()
        }
    }

    //公司信息
    override fun handleCompanyList(list: List<SimpleCompanyInfo>?) {
        // 当前公司列表更新
        UserDataManager.ins.companyList = list ?: ArrayList()
        // The shared company list is replaced even with an empty list. currentCompany is filled
        // only if still unset, and the header is not redrawn here.
        if (list.isNullOrEmpty()) return
        if (currentCompany == null) {
            currentCompany = SimpleCompanyInfo.findCompanyById(UserDataManager.ins.userInfo?.company_id,
                    list)
        }
    }

    private fun initData() {
        // Builds placeholder rows with null payloads: types 1 and 3 always, plus 4 and 5 when the
        // selected project is daily. The adapter shows these until handleData replaces them.
        val list = ArrayList<CompanyHallItem>()
        val recruitProject = RecruitProjectDataManager.ins.curSelItem
        list.add(CompanyHallItem().apply {
            mType = 1
            mHomeData = null
        })
        list.add(CompanyHallItem().apply {
            mType = 3
            mBanner = null
        })
        if (recruitProject.isDaily) {
            // 如果是每日打卡
            list.add(CompanyHallItem().apply {
                mType = 4
                mDeliveryCurve = null
            })
            list.add(CompanyHallItem().apply {
                mType = 5
                mApply = null
            })
        }
        adapter.setList(list)
    }

    /**
     * Name and id come from currentCompany, but the logo URL comes from the user info.
     */
    private fun updateCompanyHeader() {
        //公司名称
        val companyName = currentCompany?.company_name
        //公司id
        val companyId = currentCompany?.company_id
        //公司logo
        val companyLogo = UserDataManager.ins.userInfo?.show_logo

        binding.tvCompanyName.text = companyName
        binding.tvMiniCompanyName.text = companyName

        // 当前公司
        val logoSize = DisplayUtil.dip2px(60f)
        val logoBorderSize = DisplayUtil.dip2px(4f)
        // A null or empty show_logo loads a fixed string in place of a URL. The placeholder
        // drawable is built from the company id and name; the large logo is 60 dp and the mini one
        // 40 dp.
        Glide.with(GlobalContext.getAppContext())
            .load(if (companyLogo?.isEmpty() != false) "-1" else companyLogo)
            .apply(RequestOptions().fitCenter())
            .override(logoSize, logoSize)
            .placeholder(LoadPicUtils.getDrawable(companyId, companyName, logoBorderSize, 50f))
            .into(binding.ivCompanyLogo)

        val miniSize = DisplayUtil.dip2px(40f)
        Glide.with(GlobalContext.getAppContext())
            .load(if (companyLogo?.isEmpty() != false) "-1" else companyLogo)
            .apply(RequestOptions().fitCenter())
            .override(miniSize, miniSize)
            .placeholder(LoadPicUtils.getDrawable(companyId, companyName, logoBorderSize, 24f))
            .into(binding.ivMiniCompanyLogo)

    }

    override fun onStart() {
        super.onStart()
        // 注册 EventBus 事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    @Subscribe
    fun onMessageEvent(event: EventMessage<*>?) {
        // A missing id (!!) or an object of the wrong type makes the cast throw. The exception is
        // caught and printed, so a bad event is dropped without a crash.
        try {
            // Event 10001 carries a resume id and its comment list, which the adapter merges in.
            if (event?.event == 10001) { //消息
                val resumeId = event.id!!
                val comments = event.`object` as MutableList<ApplyComment>
                adapter.updateComment(resumeId, comments)
            } else if (event?.event == 10002) { //进展
                val projectId = event.id
                val resumeProcess = event.`object` as ResumeProcess
            } else if (event?.event == 10003) { //简历查看状态更新
                // Event 10003 marks that resume as viewed.
                val resumeId = event.id!!
                adapter.updateViewed(resumeId, true) //修改已查看状态
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //取消订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun doubleClick() {
        // Scrolls to the top only when the list has rows.
        if (adapter.itemCount > 0) {
            binding.recycler.scrollToPosition(0)
        }
    }

    /**
     * Every row gets a top gap of 20 times the 1 dp pixel size. Type-5 rows span the full width;
     * all other rows are inset 12 dp on each side.
     */
    inner class HallDecoration() : RecyclerView.ItemDecoration() {
        private val allSpace = DisplayUtil.dip2px(1f)
        private val paddingSpace = DisplayUtil.dip2px(12f)

        @Deprecated("Deprecated in Java")
        override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
            // A position with no item gives null here, which takes the inset branch.
            val itemViewType = adapter.getItemOrNull(itemPosition)?.mType
            if (itemViewType == 5) {
                val applyPadding = allSpace * 20
                outRect.set(0, applyPadding, 0, 0)
            } else {
                val applyPadding = allSpace * 20
                outRect.set(paddingSpace, applyPadding, paddingSpace, 0)
            }
        }
    }


}
