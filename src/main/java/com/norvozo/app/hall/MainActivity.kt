package com.norvozo.app.hall

import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.app.R
import com.norvozo.app.business.router.clipboard.CommandManager
import com.norvozo.app.databinding.ActivityMainBinding
import com.norvozo.app.hall.dialog.NotificationsDialog
import com.norvozo.app.hall.fragment.CompanyHallFragment
import com.norvozo.app.hall.fragment.CompanyMsgFragment
import com.norvozo.app.hall.fragment.CompanyMyFragment
import com.norvozo.app.hall.fragment.CompanyTalentFragment
import com.norvozo.app.hall.fragment.HallFragment
import com.norvozo.app.hall.fragment.JobFragment
import com.norvozo.app.hall.fragment.MsgFragment
import com.norvozo.app.hall.fragment.MyFragment
import com.norvozo.app.hall.job.JobIntentionManager
import com.norvozo.app.helper.HomeAdsHelper
import com.norvozo.app.im.IMTools
import com.norvozo.app.im.net.IMNetApi
import com.norvozo.app.update.UpdateManager
import com.norvozo.app.user.auth.FaceAuthSdkManager
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.app.util.LauncherBadgeUtils
import com.norvozo.app.util.NotificationUtil
import com.norvozo.module_community.fragment.CommunityFragment
import com.norvozo.module_community.fragment.CompanyCommunityFragment
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.PermissionSettingPage
import com.norvozo.util_base_module.permissions.PermissionUtils
import com.norvozo.util_base_module.permissions.XXPermissions
import com.tencent.imsdk.v2.V2TIMManager
import com.tool.common.base.BaseActivity
import com.tool.common.base.BaseFragment
import com.tool.common.dialog.TwoBtnDialog
import com.tool.common.entity.JobSimpleInfo
import com.tool.common.entity.result.ShortLinkAnalysisResult
import com.tool.common.event.HallBottomTabEvent
import com.tool.common.manager.GrayManager
import com.tool.common.manager.LauncherManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.storage.PreferenceStore
import com.tool.common.ui.base.bottom.BottomBar
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf
import com.tool.common.user.UserDataManager
import com.tool.common.util.SchemeUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response

@FitBatterySelf
@Route(path = "/MainActivity/service")
class MainActivity : BaseActivity() {
    private val binding by lazy { ActivityMainInflater(this).invoke() as ActivityMainBinding }
    private var notificationsEnabled: Boolean = false
    private var showNotificationPrompt: Boolean = true
    private val notificationsDenied = PreferenceStore.ofBoolean(NOTIFICATIONS_DENIED_KEY, false)
    private var hallFragment: HallFragment? = null
    private var jobFragment: JobFragment? = null
    private var communityFragment: CommunityFragment? = null
    private var companyCommunityFragment: CompanyCommunityFragment? = null
    private var msgFragment: MsgFragment? = null
    private var myFragment: MyFragment? = null

    private var companyHallFragment: CompanyHallFragment? = null
    private var companyTalentFragment: CompanyTalentFragment? = null
    private var companyMsgFragment: CompanyMsgFragment? = null
    private var companyMyFragment: CompanyMyFragment? = null
    private var currentFragment: BaseFragment? = null

    private val fragmentTags = arrayListOf(
        HallFragment::class.simpleName,
        JobFragment::class.simpleName,
        CommunityFragment::class.simpleName,
        MsgFragment::class.simpleName,
        MyFragment::class.simpleName,

        CompanyHallFragment::class.simpleName,
        CompanyTalentFragment::class.simpleName,
        CompanyCommunityFragment::class.simpleName,
        CompanyMsgFragment::class.simpleName,
        CompanyMyFragment::class.simpleName,
    )
    private var userType = ""

    private var receiver: BroadcastReceiver? = null

    private var lastBackPressTime: Long = 0

    private var firstResume = true

    private var presenter: MainPresenter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        notificationsEnabled = PermissionUtils.areNotificationsEnabled(this)
        isCreated = true
        FaceAuthSdkManager.ins.initAli()

        BatteryFitUtil.setStatusBarLightMode(this)
        presenter = MainPresenter(this)
        removeFragments()
        userType = UserDataManager.ins.userInfo?.user_type ?: ""
        setupBottomBar()
        initData()
        clearNotifications()
        HallGray.ins.grayIfNeed(binding.itemHall, binding.companyHall)
        presenter?.judgeWakeUpJump(this)
        handleSchemeIntent(intent)
        handleShortLink(intent)
    }

    override fun onResume() {
        super.onResume()
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()

        if(firstResume){
            CommandManager.ins.checkCommand(this)
        }
        firstResume = false

        clearNotifications()
    }

    fun toApply() {
        companyTalentFragment?.showWhole()
        binding.bottomBar.checkItem(binding.companyTalent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val fragment = currentFragment
            if (fragment is JobFragment && fragment.jobCardLongPressMode) {
                (currentFragment as? JobFragment)?.cancelJobCardLongPressMode()
            } else if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                finish()
            } else {
                lastBackPressTime = System.currentTimeMillis()
                ToastUtils.show("再按一次退出应用")
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }


    private fun handleTabIntent(intent: Intent?) {
        if (intent == null) return
        val tab = intent.getStringExtra(TAB)
        val job = intent.getSerializableExtra(JOB_INFO)
        selectTab(tab, job as? JobSimpleInfo)
    }

    inner class TabCheckedListener : BottomBar.OnCheckedListener {
        override fun onChecked(view: View, repeat: Boolean) {
            when (view.id) {
                R.id.item_hall -> showHallFragment()
                R.id.item_job -> showJobFragment()
                R.id.item_msg -> showMsgFragment()
                R.id.item_community -> showCommunityFragment()
                R.id.item_mine -> showMyFragment()

                R.id.company_hall -> showCompanyHallFragment()
                R.id.company_msg -> showCompanyMsgFragment()
                R.id.company_mine -> showCompanyMyFragment()
                R.id.company_talent -> showCompanyTalentFragment()
                R.id.company_community -> showCompanyCommunityFragment()
            }

        }

        override fun onDoubleClick(view: View) {
            when (view.id) {
                R.id.item_hall -> hallFragment?.doubleClick()
                R.id.item_job -> jobFragment?.doubleClick()
                R.id.item_msg -> {
                    if (userType == "company") {
                        companyMsgFragment?.doubleClick()
                    } else if (userType == "personal") {
                        msgFragment?.doubleClick()
                    }
                }
                R.id.item_community -> communityFragment?.doubleClick()


                R.id.company_hall -> companyHallFragment?.doubleClick()
                R.id.company_msg -> {
                    if (userType == "company") {
                        companyMsgFragment?.doubleClick()
                    } else if (userType == "personal") {
                        msgFragment?.doubleClick()
                    }
                }

                R.id.company_talent -> companyTalentFragment?.doubleClick()
                R.id.company_community -> companyCommunityFragment?.doubleClick()
            }
        }
    }

    private fun showCommunityFragment() {
        if (communityFragment == null || !communityFragment!!.isAdded) {
            communityFragment = CommunityFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, communityFragment!!, communityFragment!!.javaClass.simpleName)
                .commitAllowingStateLoss()
        }
        communityFragment?.let {
            switchFragment(it)
        }
    }

    private fun showCompanyCommunityFragment() {
        if (companyCommunityFragment == null || !companyCommunityFragment!!.isAdded) {
            companyCommunityFragment = CompanyCommunityFragment()
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fl_container,
                    companyCommunityFragment!!,
                    companyCommunityFragment!!.javaClass.simpleName
                )
                .commitAllowingStateLoss()
        }
        companyCommunityFragment?.let {
            switchFragment(it)
        }
    }

    private fun showCompanyHallFragment() {
        if (companyHallFragment == null || !companyHallFragment!!.isAdded) {
            companyHallFragment = CompanyHallFragment()
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fl_container,
                    companyHallFragment!!,
                    companyHallFragment!!.javaClass.simpleName
                )
                .commitAllowingStateLoss()
        }
        switchFragment(companyHallFragment!!)
    }

    private fun showCompanyMsgFragment() {
        if (companyMsgFragment == null || !companyMsgFragment!!.isAdded) {
            companyMsgFragment = CompanyMsgFragment()
            supportFragmentManager.beginTransaction().add(
                R.id.fl_container, companyMsgFragment!!, companyMsgFragment!!.javaClass.simpleName
            ).commitAllowingStateLoss()
        }
        switchFragment(companyMsgFragment!!)
    }

    private fun showCompanyMyFragment() {
        if (companyMyFragment == null || !companyMyFragment!!.isAdded) {
            companyMyFragment = CompanyMyFragment()
            supportFragmentManager.beginTransaction().add(
                R.id.fl_container,
                companyMyFragment!!,
                companyMyFragment!!.javaClass.simpleName
            ).commitAllowingStateLoss()
        }
        switchFragment(companyMyFragment!!)
    }

    private fun showCompanyTalentFragment() {
        if (companyTalentFragment == null || !companyTalentFragment!!.isAdded) {
            companyTalentFragment = CompanyTalentFragment()
            supportFragmentManager.beginTransaction().add(
                R.id.fl_container,
                companyTalentFragment!!,
                companyTalentFragment!!.javaClass.simpleName
            ).commitAllowingStateLoss()
        }
        switchFragment(companyTalentFragment!!)
    }

    private fun switchFragment(targetFragment: BaseFragment) {
        if (currentFragment == targetFragment) {
            return
        }
        if (currentFragment != null) {
            supportFragmentManager.beginTransaction().hide(currentFragment!!)
                .commitAllowingStateLoss()
        }
        currentFragment = targetFragment
        supportFragmentManager.beginTransaction().show(targetFragment).commitAllowingStateLoss()
    }

    private fun showHallFragment() {
        if (hallFragment == null || !hallFragment!!.isAdded) {
            hallFragment = HallFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, hallFragment!!, hallFragment!!.javaClass.simpleName)
                .commitAllowingStateLoss()
        }
        switchFragment(hallFragment!!)
    }

    private fun showJobFragment() {
        if (jobFragment == null || !jobFragment!!.isAdded) {
            jobFragment = JobFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, jobFragment!!, jobFragment!!.javaClass.simpleName)
                .commitAllowingStateLoss()
        }
        switchFragment(jobFragment!!)
    }


    private fun showMsgFragment() {
        if (msgFragment == null || !msgFragment!!.isAdded) {
            msgFragment = MsgFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, msgFragment!!, msgFragment!!.javaClass.simpleName)
                .commitAllowingStateLoss()
        }
        switchFragment(msgFragment!!)
    }

    private fun showMyFragment() {
        if (myFragment == null || !myFragment!!.isAdded) {
            myFragment = MyFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, myFragment!!, myFragment!!.javaClass.simpleName)
                .commitAllowingStateLoss()
        }
        switchFragment(myFragment!!)
    }

    private fun setupBottomBar() {
        binding.bottomBar.setCheckedListener(TabCheckedListener())

        val showCommunityTab = GrayManager.isShowCommunityTab()
        if (userType == "company") {
            ViewUtils.setVisibility(
                View.GONE,
                binding.itemHall,
                binding.itemJob,
                binding.itemCommunity,
                binding.itemMsg,
                binding.itemMine
            )
            ViewUtils.setVisibility(
                View.VISIBLE,
                binding.companyHall,
                binding.companyTalent,
                binding.companyMsg,
                binding.companyMine,
            )
            binding.companyCommunity.visibility = if (showCommunityTab) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.bottomBar.checkItem(binding.companyHall)
        } else {
            ViewUtils.setVisibility(
                View.GONE,
                binding.companyHall,
                binding.companyTalent,
                binding.companyCommunity,
                binding.companyMsg,
                binding.companyMine
            )
            ViewUtils.setVisibility(
                View.VISIBLE,
                binding.itemHall,
                binding.itemJob,
                binding.itemMsg,
                binding.itemMine,
            )
            binding.itemCommunity.visibility = if (showCommunityTab) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.bottomBar.checkItem(binding.itemHall)

            showResumeDialog()
            //刷新求职意向
            JobIntentionManager.refresh()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    private fun updateUnreadBadge() {
        val keyUnreadNum =
            "user_unread_num_${UserDataManager.ins.userInfo?.im_id}"
        val unreadNum = PreferenceStore.ofInt(keyUnreadNum, 0).get()
        if (userType == "company") {
            binding.companyMsg.setBadgeCount(unreadNum)
        } else {
            binding.itemMsg.setBadgeCount(unreadNum)
        }
        LauncherBadgeUtils.setBadgeNum(this, unreadNum)
    }

    private fun requestHomeAds() {
        presenter?.getHomeAdsData { bean ->
            if (bean.type == "svga") {
                HomeAdsHelper.showHomeAnimAdsDialog(this, bean)
            } else if (bean.type == "image") {
                HomeAdsHelper.checkIsShowHomeAdsDialog(
                    this,
                    bean.id,
                    bean.content_url,
                    bean.link_url
                )
            }
        }
    }

    private fun initIm() {
        IMTools.imInit(MainActivityImInitCallback())
        updateUnreadBadge()
        registerReceiver()
    }

    private fun initData() {
        initIm()

        UpdateManager.getIns().checkUpdate(1, this) {
            if (it != true) {
                requestHomeAds()
            }
        }

        if (intent.hasExtra("ad_url")) {
            val url = intent.getStringExtra("ad_url")
            if (!TextUtils.isEmpty(url)) SchemeUtils.openPage(url, this)
        }

        showNotificationDialog()
    }

    /**
     * 注册消息接收广播
     */
    private fun registerReceiver() {
        if (receiver == null) {
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent) {
                    try {
                        if (intent.hasExtra("unread_count_extra")) {
                            val unreadNumAction =
                                "user_unread_num_${UserDataManager.ins.userInfo?.im_id}"
                            val newMsgNum =
                                intent.getLongExtra("unread_count_extra", 0)
                                    .toString()
                                    .toInt()
                            PreferenceStore.ofInt(unreadNumAction, 0).set(newMsgNum)
                            updateUnreadBadge()
                        } else if (intent.hasExtra("manager_revoke_message_action_seq")
                            && intent.hasExtra("manager_revoke_message_action_groupid")
                        ) {
                            //撤回群消息
                            val msg_seq =
                                intent.getLongExtra("manager_revoke_message_action_seq", 0)
                            val group_id = intent.getStringExtra(
                                "manager_revoke_message_action_groupid"
                            )
                                ?: ""

                            transformerThread(IMNetApi.reqGroupMsgRecall(group_id, longArrayOf(msg_seq)))
                                .onErrorReturn { eResponse(it) }
                                .doOnNext { }
                                .subscribe()
                        } else if (intent.hasExtra("___type___") && intent.getStringExtra("___type___") == "manager_change_group_owner") {
                            //转让群主
                            val member_account =
                                intent.getStringExtra("member_account") ?: ""
                            val group_id = intent.getStringExtra("group_id") ?: ""

                            transformerThread(
                                IMNetApi.reqChangeGroupOwner(
                                    group_id,
                                    member_account
                                )
                            )
                                .onErrorReturn { eResponse(it) }
                                .doOnNext { }
                                .subscribe()
                        } else if (intent.hasExtra("___type___") && intent.getStringExtra("___type___") == "manager_change_group_admin") {
                            //设置群成员管理员
                            val member_account =
                                intent.getStringArrayListExtra("member_account")
                                    ?: ArrayList()
                            val group_id = intent.getStringExtra("group_id") ?: ""
                            val is_admin = intent.getIntExtra("is_admin", 1)

                            transformerThread(
                                IMNetApi.reqChangeGroupAdmin(
                                    group_id,
                                    member_account,
                                    is_admin
                                )
                            )
                                .onErrorReturn { eResponse(it) }
                                .doOnNext { }
                                .subscribe()
                        } else if (intent.hasExtra("___type___") && intent.getStringExtra("___type___") == "manager_change_group_member_name_card") {
                            //设置群内备注
                            val member_account =
                                intent.getStringExtra("member_account") ?: ""
                            val group_id = intent.getStringExtra("group_id") ?: ""
                            val name_card = intent.getStringExtra("name_card") ?: ""

                            transformerThread(
                                IMNetApi.reqChangeGroupMemberNameCard(
                                    group_id,
                                    member_account,
                                    name_card
                                )
                            )
                                .onErrorReturn { eResponse(it) }
                                .doOnNext { }
                                .subscribe()
                        } else if (intent.hasExtra("___type___") && intent.getStringExtra("___type___") == "manager_change_group_shut_up_status") {
                            //设置群禁言模式
                            val group_id = intent.getStringExtra("group_id") ?: ""
                            val shut_up_status =
                                intent.getStringExtra("shut_up_status") ?: ""

                            transformerThread(
                                IMNetApi.reqChangeGroupShutUpStatus(
                                    group_id,
                                    shut_up_status
                                )
                            )
                                .onErrorReturn { eResponse(it) }
                                .doOnNext { }
                                .subscribe()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction("conversation_unread_count_action")
            intentFilter.addAction("manager_revoke_message_action")
            intentFilter.addAction("manager_change_group_owner")
            intentFilter.addAction("manager_change_group_admin")
            intentFilter.addAction("manager_change_group_member_name_card")
            intentFilter.addAction("manager_change_group_shut_up_status")

            LocalBroadcastManager.getInstance(this).registerReceiver(receiver!!, intentFilter)
        }
    }

    private fun showResumeDialog() {
        if (userType != "personal") return
        intent?.getStringExtra(RESUME_URL)?.let {
            if (it.isNullOrEmpty()) return

            TwoBtnDialog(this).apply {
                setContent("是否继续完善简历？", "先看看", "继续完善")
                setRightClick {
                    openResumeUrl(it, this@MainActivity)
                }
            }.show()
        }
    }

    private fun openResumeUrl(url:String?,activity: Activity?) {
        SchemeUtils.openPage(url,activity)
    }

    private fun showNotificationDialog() {
        if (!notificationsEnabled) {
            val desc =
                if (userType == "company") "在线沟通、人才反馈、审核进度、示例快信、活动邀请等" else "在线沟通、应聘反馈、面试通知、示例快信等"
            val dialog = NotificationsDialog(this)
            dialog.setContent(desc)
            dialog.setAction = Action0 {
                requestNotificationPermission()
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    companion object {
        const val JOB_INFO = "job_info"
        const val NOTIFICATIONS_DENIED_KEY = "notifications_denied_key"
        const val RESUME_URL = "resume_url"
        const val TAB = "tab"

        var isCreated: Boolean = false

        fun shortLinkAnalysis(url: String?, act: Activity? = null) {
            if (TextUtils.isEmpty(url)) return
            val prefix = LauncherManager.ins.launchModel?.short_link_prefix ?: ""
            if (!TextUtils.isEmpty(prefix)
                && url?.startsWith(prefix) != true
                && url?.startsWith("http://$prefix") != true
                && url?.startsWith("https://$prefix") != true
            ) {
                SchemeUtils.openPage(url, act)
            } else {
                transformerThread(UserNetApi.shortLinkAnalysis(url!!))
                    .onErrorReturn { eResponse(it) }
                    .doOnNext { openShortLinkResult(act, it) }
                    .subscribe()
            }

        }

        private fun openShortLinkResult(
            act: Activity?,
            response: Response<*>,
        ) {
            if (!succeed(response)) return
            if (!(response.body() as ShortLinkAnalysisResult?)?.data?.tab.isNullOrEmpty()) {
                EventBus.getDefault().post(HallBottomTabEvent((response.body() as ShortLinkAnalysisResult?)?.data?.tab))
            }
            SchemeUtils.openPage((response.body() as ShortLinkAnalysisResult?)?.data?.url, act)
        }
    }

    private fun selectTab(tab: String?, job: JobSimpleInfo? = null) {
        val isGeek = UserDataManager.ins.isGeekRole
        when (tab) {
            "index", "home" -> {
                val item = if (isGeek) {
                    binding.itemHall
                } else {
                    binding.companyHall
                }
                binding.bottomBar.checkItem(item)
            }

            "my", "mine" -> {
                val item = if (isGeek) {
                    binding.itemMine
                } else {
                    binding.companyMine
                }
                binding.bottomBar.checkItem(item)
            }

            "message", "conversation" -> {
                val item = if (isGeek) {
                    binding.itemMsg
                } else {
                    binding.companyMsg
                }
                binding.bottomBar.checkItem(item)
            }

            "job" -> {
                if (isGeek) {
                    binding.bottomBar.checkItem(binding.itemJob)
                }
            }

            "talents", "apply" -> {
                if (!isGeek) {
                    binding.bottomBar.checkItem(binding.companyTalent)
                    companyTalentFragment?.showJob(job)
                }
            }

            "community" -> {
                val view = if (isGeek) {
                    binding.itemCommunity
                } else {
                    binding.companyCommunity
                }
                if (view.visibility == View.VISIBLE) {
                    binding.bottomBar.checkItem(view)
                }
            }
        }
    }

    private fun requestNotificationPermission() {
        XXPermissions.with(this)
            .permission("android.permission.POST_NOTIFICATIONS")
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    notificationsEnabled = true
                    PreferenceStore.ofBoolean(NOTIFICATIONS_DENIED_KEY, false).set(false)
                    ToastUtils.show("通知接收开启成功")
                }


                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    notificationsEnabled = false
                    if (never) {
                        if (!showNotificationPrompt || notificationsDenied.get()) {
                            startActivity(PermissionSettingPage.getNotifyPermissionIntent(this@MainActivity))
                        }
                    }
                    if (never) {
                        notificationsDenied.set(true)
                        showNotificationPrompt = false
                    }
                }

            })
    }

    private fun clearNotifications() {
        NotificationUtil.cancelAllNotifications()
        NotificationUtil.execNotifyClick(this)
    }

    private fun handleShortLink(intent: Intent?) {
        if (getIntent() == null) {
            return
        }
        val data = intent?.data
        if (data != null) {
            val url = data.toString()
            shortLinkAnalysis(url, this)
        }
    }

    private fun handleSchemeIntent(mainIntent: Intent?) {
        if (mainIntent == null) return
        val tab = mainIntent.getStringExtra("scheme_tab")
        selectTab(tab)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun hallBottomTabEvent(event: HallBottomTabEvent) {
        selectTab(event.tab)
    }

    override fun finish() {
        isCreated = false
        super.finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val currentUserType = UserDataManager.ins.userInfo?.user_type ?: ""
        val currentIMId = UserDataManager.ins.userInfo?.im_id ?: ""
        val newIMId = V2TIMManager.getInstance().loginUser ?: ""
        initIm()
        val userChanged = currentIMId != newIMId
        val typeChanged = userType != currentUserType
        if (userChanged || typeChanged) {
            userType = currentUserType
            removeFragments()
            setupBottomBar()
            requestHomeAds()
        }
        handleTabIntent(intent)
        handleSchemeIntent(intent)
        handleShortLink(intent)
    }

    override fun onPause() {
        super.onPause()
        updateUnreadBadge()
    }

    override fun onDestroy() {
        super.onDestroy()
        if(receiver != null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver!!)
            receiver = null
        }
        EventBus.getDefault().unregister(this)
    }

    private fun removeFragments() {
        fragmentTags.forEach {
            supportFragmentManager.findFragmentByTag(it)?.let {
                supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
        clearFragmentRefs()
    }

    private fun clearFragmentRefs() {
        hallFragment = null
        jobFragment = null
        communityFragment = null
        msgFragment = null
        myFragment = null

        companyHallFragment = null
        companyTalentFragment = null
        companyCommunityFragment = null
        companyMsgFragment = null
        companyMyFragment = null
        currentFragment = null
    }
}
