/*
 * Builds the user's own profile tab: a header with name, avatar, verification and member badges, a
 * resume entry, and a list of action rows. The rows live in one shared `cells` list that the
 * adapter is built from; clicks are dispatched by each row's id, and rows are updated in place by
 * mutating a `Cell` and notifying its index. When the tab becomes visible it reloads the user
 * model and redraws the header only when `s_time` changed. `initView` registers for EventBus
 * events, `onDestroyView` unregisters, and a refresh event reloads the user model. The resume list
 * is fetched when the view is created and fetched again on click if the first resume has no URL.
 */
package com.norvozo.app.hall.fragment

import com.tool.common.util.optional.Action1
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.base.share.AppShareDialog
import com.norvozo.app.utils.CaptureActivity
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.FragmentMyBinding
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.app.hall.mine.HelpFeedbackActivity
import com.norvozo.app.hall.mine.SettingActivity
import com.norvozo.app.hall.mine.SwitchWorkStatusDialog
import com.norvozo.app.im.SharePersonalActivity
import com.norvozo.app.user.auth.IdentityAuthActivity
import com.norvozo.app.user.login.LoginUtils
import com.norvozo.app.user.role.JobHunterPerfectActivity
import com.norvozo.app.user.role.RoleSelectActivity
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.base.BaseActivity
import com.tool.common.base.BaseFragment
import com.tool.common.entity.ProguardKeep
import com.tool.common.entity.Resume
import com.tool.common.entity.ResumeListResult
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.login.manager.LoginDataManager
import com.tool.common.manager.EventManager
import com.tool.common.manager.LauncherManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.user.UserDataManager
import com.tool.common.user.UserInfoUtils
import com.tool.common.user.entity.UserModel
import com.tool.common.util.SchemeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFragment : BaseFragment(R.layout.fragment_my) {
    private val _binding: FragmentMyBinding by FragmentBindingDelegate(FragmentMyBinding::class.java, false)
    private var userModel: UserModel? = null
    private val resumeList = arrayListOf<Resume>()
    private var firstVisit = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (LoginDataManager.ins.loginInfo?.role?.clock_in_role != true){
            // The clock-in row (id 4) is removed unless the login role's `clock_in_role` is
            // exactly true, so a null role also removes it; this runs before `initView` attaches
            // the adapter.
            cells.firstOrNull { it.id == 4 }?.apply {
                cells.remove(this)
            }
        }
        initView()
    }

    override fun onVisible(visible: Boolean) {
        if (visible) {
            // Only the first visible call passes true, so the forced job-status dialog can appear
            // at most on the first showing.
            refreshUserInfo(firstVisit)
            firstVisit = false
            _binding.jobRecord.refresh()
            // If the cached user's `s_time` still matches the model last drawn, the header is left
            // as is and only the channel view refreshes if it needs to.
            if (UserDataManager.ins.userInfo?.s_time != userModel?.s_time) {
                refreshUserView()
            } else {
                _binding.channelView.refreshIfNeed()
            }
            // Start of the visible span, logged as a duration when the tab is hidden.
            visibleStartTime = System.currentTimeMillis()
        } else {
            GPLogger.myTabLog(visibleStartTime)
        }
    }

    /**
     * Set at construction, so a hide before any show still logs against a real timestamp.
     */
    private var visibleStartTime: Long = System.currentTimeMillis()

    /**
     * Ids are fixed action keys, not positions: removing id 4 shifts positions but not click
     * handling. The job-status text is read from the cached user once at construction, and is
     * empty when there is none.
     */
    private val cells = arrayListOf(
        Cell(
            "求职状态", 0,
            UserDataManager.ins.userInfo?.job_status_name ?: ""
        ),
        Cell("切换身份", 1, "当前身份 求职者"),
        Cell("拍照打卡", 4),
        Cell("帮助反馈", 2),
        Cell("分享APP", 3)
    )

    private fun initView() {
        // Paired with `unregister` in `onDestroyView`, so each created view holds one
        // registration.
        EventBus.getDefault().register(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BatteryFitUtil.fitBatteryMargin(_binding.scrollView)
        }
        // 扫二维码
        _binding.ivScan.setOnClickListener {
            startActivity(Intent(activity, CaptureActivity::class.java))
            GPLogger.myTabScanQRClickLog()
        }

        // 设置
        _binding.ivSet.setOnClickListener {
            startActivity(Intent(activity, SettingActivity::class.java))
            GPLogger.mySetClickLog()
        }
        // 个人头像
        _binding.headContainer.setOnClickListener {
            PageJumpManager.Mine.openHomePage(UserDataManager.ins.getUserImId(), "personal")
        }
        // 实名认证
        _binding.ivAuth.setOnClickListener {
            IdentityAuthActivity.auth(activity, 2)
            GPLogger.myVerifyClickLog()
        }

        // 我的简历
        _binding.resumeArea.setOnClickListener {
            onResumeClick()
            GPLogger.myResumeClickLog()
        }
        // 名片
        _binding.ivQrcode.setOnClickListener {
            SharePersonalActivity.openPage(mActivity)
        }

        // 智享聘会员
        LauncherManager.ins.launchModel?.apply {
            _binding.ivZxpVip.visibility = if ((zxp_vip_url ?: 0) == 1) View.VISIBLE else View.GONE
        }
        // Opens the member page only when the launch model has a non-empty `zxp_vip_url`;
        // otherwise the click does nothing.
        _binding.ivZxpVip.setOnClickListener {
            LauncherManager.ins.launchModel?.apply {
                if (!zxp_vip_url.isNullOrEmpty()) {
                    PageJumpManager.GuoPin.openWebPage(zxp_vip_url)
                }
            }
        }

        // 列表
        setupRecycler()

        refreshUserView()
        loadResumeList()
    }

    private val cellAdapter = CellAdapter(cells)


    /**
     * Errors are mapped to a response by `eResponse`, so the stream never errors out and `then`
     * runs whether the request succeeded or not. `resumeList` is replaced only on success with a
     * `ResumeListResult` that has a non-null list; otherwise the old contents stay.
     */
    private fun loadResumeList(then: Action0? = null) {
        transformerThread(JobNetApi.reqResumeList(""))
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                if (it.succeed(false)) {
                    if (it.body() is ResumeListResult)
                        (it.body() as ResumeListResult).data?.list?.apply {
                            resumeList.clear()
                            resumeList.addAll(this)
                        }
                }
                if (then != null) {
                    then.call()
                }
            }
            .subscribe()

    }

    /**
     * With no URL cached, for example before the first load returns, the list is reloaded under a
     * loading indicator and the click is resolved afterwards. If there is still no URL, the
     * profile-completion page opens.
     */
    private fun onResumeClick() {
        if (resumeList.firstOrNull()?.supplement_resume_url.isNullOrEmpty()) {
            (activity as? BaseActivity)?.showLoading()
            loadResumeList {
                (activity as? BaseActivity)?.cancelLoading()
                // The reload can finish after the fragment is detached, and `startActivity` on a
                // detached fragment throws, so the click is dropped.
                if (!isAdded) return@loadResumeList
                resumeList.firstOrNull()?.supplement_resume_url.apply {
                    if (isNullOrEmpty()) {
                        startActivity(Intent(context, JobHunterPerfectActivity::class.java))
                    } else {
                        SchemeUtils.openPage(this, activity)
                    }
                }
            }
        } else {
            SchemeUtils.openPage(resumeList.firstOrNull()?.supplement_resume_url, activity)
        }
    }

    private fun setupRecycler() {
        // Dispatches on the row's id rather than its position, so a removed row cannot send clicks
        // to the wrong action.
        cellAdapter.setOnItemClickListener { adapter, view, position ->
            when (cellAdapter.getItem(position).id) {
                0 -> {
                    // 求职状态
                    showSwitchStatusDialog()
                }
                1 -> {
                    // 切换身份
                    val i = Intent(activity, RoleSelectActivity::class.java)
                    i.putExtra("source_from", 2)
                    startActivity(i)
                    GPLogger.mySwitchRoleClickLog()
                }
                4 -> {
                    // 拍照打卡
                    PageJumpManager.Mine.openClockInListPage(1)
                }
                2 -> {
                    // 帮助反馈
                    startActivity(Intent(activity, HelpFeedbackActivity::class.java))
                    GPLogger.myHelpFeedbackClickLog()
                }
                3 -> {
                    // 分享APP
                    activity?.apply {
                        AppShareDialog(this).show()
                    }
                }
            }
        }

        _binding.recycler.apply {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            // With no animator, `notifyItemChanged` from `refreshUserView` redraws a row without a
            // change animation.
            itemAnimator = null
            adapter = cellAdapter
        }
    }

    private fun showSwitchStatusDialog(forceSelectGrade: Boolean = false) {
        val dialog = SwitchWorkStatusDialog(mActivity)
        dialog.forceSelectGrade = forceSelectGrade
        // After a successful status change the user model is reloaded without re-forcing the
        // dialog. `requireActivity` throws if the fragment is detached by then.
        dialog.successAction = Action1 {
            refreshUserInfo()
            LoginUtils.checkPerfectInfo(this.requireActivity())
        }
        dialog.show()
    }

    /**
     * Falls back to the cached user when no model is passed. The stored `userModel` is what
     * `onVisible` compares `s_time` against. If both are null the header is left untouched, but
     * the channel view still refreshes.
     */
    private fun refreshUserView(model: UserModel? = null) {
        userModel = model ?: UserDataManager.ins.userInfo
        userModel?.apply {
            _binding.tvName.text = nick_name
            // Selected state marks verified users, which is `verification_status` 2.
            _binding.ivAuth.isSelected = verification_status == 2

            // 伯主主页
            _binding.tvBoZhuZhuYe.text = if (is_bole == 1) "伯主主页" else "个人主页"

            // 智享聘会员
            _binding.ivZxpVip.visibility = if (is_zxp_vip == 1) View.VISIBLE else View.GONE

            LoadPicUtils.loadPortraitWithDp(
                _binding.ivHead,
                if (show_avatars.isNullOrEmpty()) StringUtil.getDefAvatar(
                    im_id
                ) else show_avatars,
                68F, 68F, R.drawable.gp_user_default
            )

            // The row's index in `cells` is used as the adapter position; if the job-status row is
            // absent, nothing is notified.
            cells.firstOrNull { it.id == 0 }?.apply {
                content = job_status_name ?: ""
                cellAdapter.notifyItemChanged(cells.indexOf(this))
            }
        }


        _binding.channelView.refresh()
    }


    private fun refreshUserInfo(showSelectJobStatusDialog: Boolean = false) {
        // The callback's model may be null; `refreshUserView` then falls back to the cached user,
        // and no dialog is forced.
        UserInfoUtils.refreshUserInfoWithInfoCallback(Action1 {
            refreshUserView(it)
            // Forces grade selection only on the first-visit path and only when the server reports
            // `is_grade_missing` as 1.
            if (showSelectJobStatusDialog && it?.is_grade_missing == 1) {
                showSwitchStatusDialog(true)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, since the refresh touches views; it reloads without the forced
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshGeekUserInfo(param: EventManager.RefreshGeekUserInfo) {
        refreshUserInfo()
    }

    /**
     * Fields are mutable so `refreshUserView` can change `content` in place before notifying the
     * adapter.
     */
    data class Cell(var title: String, var id: Int, var content: String = "") : ProguardKeep

    /**
     * The -1 layout id is never inflated, because `onCreateDefViewHolder` supplies the row layout
     * itself.
     */
    class CellAdapter(data: MutableList<Cell>?) :
        BaseQuickAdapter<Cell, BaseViewHolder>(-1, data) {

        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Every holder is a `BaseItemHolder`, which is what makes the cast in `convert` hold.
            return BaseItemHolder(parent.getItemView(R.layout.hall_mine_cell_item))
        }

        override fun convert(holder: BaseViewHolder, item: Cell) {
            (holder as BaseItemHolder).setData(item)
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            /**
             * Views are looked up once per holder and reused on every bind.
             */
            private val titleView = getView<TextView>(R.id.tvTitle)
            private val contentView = getView<TextView>(R.id.tvContent)
            fun setData(item: Cell) {
                titleView.text = item.title
                contentView.text = item.content
            }
        }

    }
}
