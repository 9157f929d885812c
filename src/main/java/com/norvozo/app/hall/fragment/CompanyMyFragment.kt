/*
 * Builds the "my" tab for a recruiting-company user: a profile header, an auth badge, links to
 * pages, a job entry and a list of setting cells. onViewCreated calls initView, which registers
 * with EventBus, wires the clicks, draws the header from cached user data and builds the cells. A
 * RefreshRecruitUserInfo event fetches fresh user info and draws it again through updateUserInfo.
 * When the tab is shown, onVisible compares s_time values to choose between a full redraw and
 * channelView.refreshIfNeed, and it logs how long the tab was visible.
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
import com.norvozo.app.databinding.FragmentCompanyMyBinding
import com.norvozo.app.hall.job.manage.JobManageActivity
import com.norvozo.app.hall.mine.HelpFeedbackActivity
import com.norvozo.app.hall.mine.SettingActivity
import com.norvozo.app.im.SharePersonalActivity
import com.norvozo.app.user.auth.IdentityAuthActivity
import com.norvozo.app.user.role.RoleSelectActivity
import com.norvozo.module_community.helper.MasterHostAuthHelper
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.base.BaseFragment
import com.tool.common.entity.ProguardKeep
import com.tool.common.expandfun.gone
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.login.manager.LoginDataManager
import com.tool.common.manager.EventManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.user.UserDataManager
import com.tool.common.user.UserInfoUtils
import com.tool.common.user.entity.UserModel
import com.tool.common.util.SchemeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *    desc   : 我的页面
 */
class CompanyMyFragment : BaseFragment(R.layout.fragment_company_my) {

    private val _binding by FragmentBindingDelegate(FragmentCompanyMyBinding::class.java, false)

    /**
     * Holds the s_time of the user last drawn, or 0 when no user was drawn; onVisible compares it
     * to spot stale data.
     */
    private var userSTime: Long = 0L
    /**
     * Holds the model last drawn, taken either from the refresh callback or from the
     * UserDataManager cache.
     */
    private var userModel : UserModel? = null

    /**
     * Starts true so the first onResume runs the auth-dialog check, then it is cleared, so the
     * check runs once for each fragment instance.
     */
    private var pendingAuthCheck = true

    //我的tab 展示开始时间
    private var visibleStartTime = System.currentTimeMillis()


    //页面初始化
    private fun initView() {
        // Registration is guarded because initView runs again each time the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // The battery margin fit runs only on API 23 (M) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BatteryFitUtil.fitBatteryMargin(_binding.scrollView)
        }

        _binding.ivScan.setOnClickListener {
            startActivity(Intent(activity, CaptureActivity::class.java))
            GPLogger.myTabScanQRClickLog()
        }
        _binding.ivSet.setOnClickListener {
            startActivity(Intent(activity, SettingActivity::class.java))
            GPLogger.mySetClickLog()
        }
        _binding.ivQrcode.setOnClickListener {
            SharePersonalActivity.openPage(context)
        }
        _binding.headContainer.setOnClickListener {
            PageJumpManager.Mine.openHomePage(UserDataManager.ins.userImId, "company")
        }

        // Called with no argument, so the header is drawn from the cached UserDataManager data.
        updateUserInfo()
        _binding.ivAuth.setOnClickListener {
            IdentityAuthActivity.auth(activity, 2)
        }
        _binding.companyHome.setOnClickListener {
            SchemeUtils.openPage(UserDataManager.ins.userInfo?.company_url, context)
            GPLogger.myCompanyHomeClickLog()
        }
        _binding.jobContainer.setOnClickListener {
            startActivity(Intent(activity,JobManageActivity::class.java))
        }

        initCells()
    }

    //列表项
    data class Cell(
        //名称
        var title: String,
        //ID
        var id: Int,
        //展示的内容
        var content: String = ""
    ) : ProguardKeep

    /**
     * The -1 layout is never inflated, because onCreateDefViewHolder inflates hall_mine_cell_item
     * itself.
     */
    class CellAdapter(data: MutableList<Cell>?) :
        BaseQuickAdapter<Cell, BaseViewHolder>(-1, data) {
        /**
         * Inflates with attachToRoot set to false, which leaves attaching the view to
         * RecyclerView.
         */
        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(context).inflate(layoutResId, this, false)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.hall_mine_cell_item))
        }


        override fun convert(holder: BaseViewHolder, item: Cell) {
            // The cast holds because onCreateDefViewHolder creates only BaseItemHolder instances.
            val baseHolder = holder as BaseItemHolder
            baseHolder.setData(item)
        }


        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            /**
             * Each holder looks up its views once, not on every bind.
             */
            private val titleView: TextView = getView<TextView>(R.id.tvTitle)
            private val contentView: TextView = getView<TextView>(R.id.tvContent)

            fun setData(item: Cell) {
                titleView.text = item.title
                contentView.text = item.content
            }
        }
    }

    /**
     * Clicks are matched on Cell.id, not on position. With clock-in off the list is [1, 2, 3], so
     * position 1 opens help feedback (id 2) rather than clock-in (id 4).
     */
    private fun initCells() {
        val list: MutableList<Cell> = arrayListOf()
        list.add(Cell("切换身份", 1,"当前身份 招聘单位"))
        list.add(Cell("拍照打卡", 4))
        list.add(Cell("帮助反馈", 2))
        list.add(Cell("分享APP", 3))
        // A null login info, role or flag counts as false, which removes the clock-in cell.
        val isClockOpen = LoginDataManager.ins.loginInfo?.role?.clock_in_role ?: false
        if(!isClockOpen) list.removeAll { it.id == 4 }
        val cellAdapter = CellAdapter(list)
        cellAdapter.setOnItemClickListener { adapter, view, position ->
            val cell = cellAdapter.getItem(position)
            when (cell?.id) {
                1 -> {
                    val intent = Intent(activity, RoleSelectActivity::class.java)
                    intent.putExtra("source_from", 2)
                    startActivity(intent)
                    GPLogger.mySwitchRoleClickLog()
                }
                2 -> {
                    startActivity(Intent(activity, HelpFeedbackActivity::class.java))
                    GPLogger.myHelpFeedbackClickLog()
                }
                3 -> {
                    activity?.apply {
                        AppShareDialog(this).show()
                    }
                }
                4 -> PageJumpManager.Mine.openClockInListPage(1)
            }
        }
        _binding.recycler.run {
            layoutManager = LinearLayoutManager(activity)
            // The list is filled once here, so fixed size is declared and item animations are
            // turned off.
            setHasFixedSize(true)
            itemAnimator = null
            adapter = cellAdapter
        }
    }

    //刷新用户信息
    private fun refreshUserInfo() {
        // The callback passes the fresh model straight to updateUserInfo, bypassing the cache
        // fallback.
        UserInfoUtils.refreshUserInfoWithInfoCallback(Action1 {
            updateUserInfo(it)
        })
    }

    //隐藏岗位的引导
    private fun hideJobContainer()
    {
        _binding.jobContainer.gone()
    }

    private fun updateUserInfo(userInfo: UserModel? = null) {
        // An explicit argument takes priority. If it is null and the cache is also null, userModel
        // is null and userSTime becomes 0.
        userModel = userInfo ?: UserDataManager.ins.userInfo
        userSTime = userModel?.s_time ?: 0L
        userModel?.apply {
            _binding.tvName.text = duties?.nick_name
            // The badge is drawn selected only when verification_status equals exactly 2.
            _binding.ivAuth.isSelected = verification_status == 2
            _binding.tvWorkStatus.text = duties?.duties
            LoadPicUtils.loadPortraitWithDp(
                _binding.ivHead,
                if (duties?.show_avatar.isNullOrEmpty())
                    StringUtil.getDefAvatar(im_id) else duties?.show_avatar,
                68f, 68f, R.drawable.gp_user_default
            )
        }
        // This runs even when userModel is null and the header was left unchanged.
        _binding.channelView.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 招聘 个人信息刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRecruitUserInfo(param: EventManager.RefreshRecruitUserInfo) {
        refreshUserInfo()
    }

    override fun onResume() {
        super.onResume()
        if (pendingAuthCheck) {
            // The flag is cleared before the check so that later resumes skip it.
            pendingAuthCheck = false
            MasterHostAuthHelper.checkIsShowGpNumberAuthDialog(mActivity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onVisible(b: Boolean) {
        if(b){
            // The two checks differ only when nothing was drawn. With cached s_time 200 and 200
            // drawn, only refreshIfNeed runs. With 200 cached and 100 drawn, the header is
            // redrawn. With no cached user and none drawn, null != 0L holds, so it redraws every
            // time.
            if (UserDataManager.ins.userInfo?.s_time != userModel?.s_time ||
                UserDataManager.ins.userInfo?.s_time != userSTime
            ) {
                updateUserInfo()
            } else {
                _binding.channelView.refreshIfNeed()
            }

            //展示开始时间
            visibleStartTime = System.currentTimeMillis()
           //隐藏更新岗位引导栏
            hideJobContainer()
        }else{
            //记录展示时长
            GPLogger.myTabLog(visibleStartTime)
        }
    }

}
