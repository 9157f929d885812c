/*
 * Runs the launch screen and decides where the app goes next. onCreate may finish at once for a
 * shared image or a link when the main screen already exists. Otherwise it lays out the view and
 * posts a privacy check, which leads to initData once consent is given. initData picks a splash
 * image and either waits one second or loads the image with a two-second timeout and a skippable
 * countdown. Every path ends in navigateNext, which the main-thread handler and the flags
 * adClicked, splashTimedOut and userInfoRefreshed coordinate.
 */
package com.norvozo.app.launch

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Process
import android.view.View
import android.widget.FrameLayout
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.norvozo.app.base.rx.RxExecutors
import com.norvozo.app.base.share.ShareConfigManager
import com.norvozo.app.base.web.x5.PreLoadX5
import com.norvozo.app.business.manager.RecruitProjectDataManager
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.databinding.ActivityLauncherLayoutBinding
import com.norvozo.app.hall.HallGray
import com.norvozo.app.hall.MainActivity
import com.norvozo.app.hall.job.JobIntentionManager
import com.norvozo.app.user.PrivacyManager
import com.norvozo.app.user.login.LoginActivity
import com.norvozo.app.user.login.LoginUtils
import com.norvozo.module_job.manager.JobAgencyManager
import com.norvozo.util_base_module.utils.CurrentActManager
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.mob.MobSDK
import com.tool.common.base.BaseActivity
import com.tool.common.entity.LaunchModel
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.log.UMengUtils
import com.tool.common.manager.LauncherManager
import com.tool.common.storage.PreferenceStore
import com.tool.common.ui.statusbar.FitBatterySelf
import com.tool.common.user.UserDataManager
import com.tool.common.user.UserInfoUtils
import com.tool.common.util.ClickUtils
import com.xuexiang.xui.utils.StatusBarUtils
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 启动欢迎页
 */
@UnSupportCommand
@FitBatterySelf
class GPLauncherActivity : BaseActivity() {
    /**
     * Inflating also calls setContentView, so the first access to binding (in initView) is what
     * puts the layout on screen.
     */
    private val binding by lazy {
        ActivityLauncherLayoutBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /***是否是第一次打开App*/
    private var isFirstLaunch = false

    /***是否点击过广告*/
    private var adClicked = false

    /***启动图加载是否超时*/
    private var splashTimedOut = false

    /***当前剩余下来时间*/
    private var countdown = 0

    /***倒计时句柄*/
    private var countdownDisposable: Disposable? = null

    private var splashUrl: String? = null
    private var launchModel: LaunchModel? = null
    private var userInfoRefreshed = false
    private var schemeUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //处理分享的图片
        if (FileShareToGpUtils.handleShareImage(intent, globalViewModel)) {
            finish()
            return
        }

        // With a live main screen, moveToFront may handle the intent by itself; this activity then
        // has nothing left to do.
        if (LoginUtils.isLogin() && MainActivity.isCreated && IntentParseUtil.moveToFront(intent)) {
            finish()
            return
        }

        // A deep link arriving while the main screen exists is handed straight to it instead of
        // replaying the launch flow.
        if (LoginUtils.isLogin() && MainActivity.isCreated) {
            val extra = intent.data
            if (extra != null) {
                // -1 marks that there is no current activity, in which case no task is moved and
                // only the link is analysed.
                val taskId =
                    CurrentActManager.ins().currentActivity?.taskId ?: -1
                if (taskId != -1) {
                    // 将当前任务切到前台
                    GlobalContext.getActivityManager().moveTaskToFront(taskId, 0)
                }
                MainActivity.shortLinkAnalysis(extra.toString())
                finish()
                return
            }
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
        HallGray.ins.grayIfNeed(binding.root)
        // The scheme URL is kept so an ad click can forward it together with the ad URL.
        val uri: Uri? = intent.data
        if (uri != null) {
            schemeUrl = uri.toString()
        }
        // Posting rather than calling directly makes the privacy check run after onCreate has
        // returned, so the dialog appears over a laid-out window.
        handler.post(privacyCheckTask)
    }

    private val privacyCheckTask = Runnable { this.checkPrivacy() }

    /**
     * Runs on the main looper, so the countdown text and navigation always happen on the UI thread
     * even though ticks come from an IO scheduler.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_COUNTDOWN -> {
                    binding.tvTime.visibility = View.VISIBLE
                    // Example: countdown starts at 4 and the first tick comes at once, showing "跳过
                    // 3"; the fourth tick, about three seconds later, reaches 0 and navigates.
                    countdown--
                    if (countdown <= 0) {
                        cancelCountdown()
                        navigateNext()
                    } else {
                        binding.tvTime.text = "跳过 $countdown"
                    }
                }

                MSG_SPLASH_TIMEOUT -> {
                    // 启动图未及时加载出来，直接进入下一页
                    splashTimedOut = true
                    navigateNext()
                }
            }
            super.handleMessage(msg)
        }
    }

    private fun initData() {
        //这里是第二次进入APP
        if (dataInitialized) {
            // dataInitialized lives in the companion object, so it survives this activity and is
            // only false for the first instance in the process.
            LauncherManager.ins.reqLaunchModel()
        }
        dataInitialized = true
        // 第一次登录默认同意
        MobSDK.submitPolicyGrantResult(true)
        if (LoginUtils.isLogin()) {
            // The callback sets userInfoRefreshed, letting handleAutoLogin skip a second refresh
            // when this one has already finished.
            UserInfoUtils.refreshUserInfo {
                onUserInfoRefreshed()
            }
            ShareConfigManager.ins.reqShareConfig()
            if (UserDataManager.ins.isGeekRole()) {
                JobIntentionManager.refresh()
            } else if (UserDataManager.ins.isBossRole()) {
                RecruitProjectDataManager.ins.initProjectList()
            }
            JobAgencyManager.ins.reqJobAgencyMembers()
        }

        //读取启动数据
        LauncherManager.ins.launchModel?.apply {
            launchModel = this
            //0.区分全面屏
            var isQm = false
            // Example: 2400 by 1080 gives about 2.22, so the full-screen image is used; 1920 by
            // 1080 gives about 1.78, so the regular one is.
            val displayRatio: Float =
                DisplayUtil.getRealScreenHeight() * 1.0f / DisplayUtil.getScreenWidth()
            if (displayRatio >= 2) {
                isQm = true
            }
            splashUrl = if (isQm) {
                this.splash_img_qm_url
            } else {
                this.splash_img_url
            }
        }

        // Without a splash image there is no timeout or countdown; navigation simply happens one
        // second later.
        if (splashUrl.isNullOrEmpty()) {
            //如果不存在 直接等待1s 进入 App
            handler.postDelayed({ onLaunchDelayElapsed() }, 1000)
        } else {
            showSplash()
        }
    }

    private fun initView() {
        // Defaults to true when the key has never been stored; this activity only reads it and
        // sends true cases to the guide.
        isFirstLaunch = PreferenceStore.ofBoolean(
            "first_in_for_guide", true
        ).get()
        countdown = 4

        //根据导航栏高度动态设置底部间距
        val navigationBarHeight =
            StatusBarUtils.getNavigationBarHeight(GlobalContext.getAppContext())
        // The bottom bar sits 70dp above the navigation bar height so the ad strip is not hidden
        // behind it.
        binding.llBottom.layoutParams = (binding.llBottom.layoutParams as? FrameLayout.LayoutParams)
            ?.apply {
                val Marginbottom =
                    (navigationBarHeight + DisplayUtil.dip2px(70f)).toInt()
                bottomMargin = Marginbottom
            }

    }

    private fun cancelCountdown() {
        countdownDisposable?.dispose()
    }

    private fun checkPrivacy() {
        // With earlier consent the dialog is skipped and data loading starts immediately.
        if (!PrivacyManager.ins.hasAffirm()) {
            PrivacyManager.showDialog(this) {
                onPrivacyResult(it)
            }
        } else {
            initData()
        }
    }


    private fun onPrivacyResult(integer: Int?) {
        // 1 means the user accepted; any other value, including null, ends the process.
        if (integer == 1) {
            //确定
            PrivacyManager.ins.recordAffirm()
            LauncherManager.ins.reqLaunchModel()

            GlobalContext.getAppContext().apply {
                UMengUtils.init(this)
                // X5 pre-initialisation runs on the IO executor so it does not block the main
                // thread.
                RxExecutors.Io.execute { initX5() }
            }
            initData()
        } else {
            Process.killProcess(Process.myPid())
        }
    }

    private fun initX5() {
        // 初始化X5
        PreLoadX5.preInit()
    }

    private fun finishAfterDelay() {
        // The next activity is started first, and this one closes a second later.
        handler.postDelayed({ finishActivity() }, 1000)
    }

    private fun finishActivity() {
        this@GPLauncherActivity.finish()
    }

    /**
     * Reached from the countdown end, the skip button, the timeout, load failure, the one-second
     * delay and the return from the web page.
     */
    private fun navigateNext() {
        // While an ad click is being handled, the countdown, timeout and load-failure paths must
        // not navigate. onActivityResult clears the flag when the web page returns.
        if (adClicked) {
            return
        }
        if (!isFirstLaunch) navigateLoginOrHome() else openGuide()
    }

    private fun openGuide() {
        startActivity(Intent(this, GuideActivity::class.java))
        finishAfterDelay()
    }

    private fun navigateLoginOrHome() {
        // Logged-in users go through auto-login; others are sent to the login screen.
        if (LoginUtils.isLogin()) {
            handleAutoLogin()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
            finishAfterDelay()
        }
    }

    private fun onUserInfoRefreshed() {
        userInfoRefreshed = true
    }

    private fun onLaunchDelayElapsed() {
        navigateNext()
    }

    private fun showSplash() {
        // 监听启动图是否超时
        handler.sendEmptyMessageDelayed(MSG_SPLASH_TIMEOUT, 2000)
        LoadPicUtils.loadPortraitFitWH(
            binding.ivSplash, splashUrl,
            0,
            object : BaseControllerListener<ImageInfo>() {
                override fun onFailure(id: String, throwable: Throwable) {
                    handler.removeMessages(MSG_SPLASH_TIMEOUT)
                    if (splashTimedOut) {
                        return
                    }
                    navigateNext()
                }

                override fun onFinalImageSet(
                    id: String,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?,
                ) {
                    handler.removeMessages(MSG_SPLASH_TIMEOUT)
                    if (splashTimedOut) {
                        return
                    }
                    // Ticks are scheduled with no initial delay and a one-second period on the IO
                    // scheduler, but each one only posts a message, leaving view work to the
                    // handler.
                    countdownDisposable = RxExecutors.Io.schedulePeriodically(
                        Runnable {
                            handler.sendEmptyMessage(
                                MSG_COUNTDOWN
                            )
                        },
                        0,
                        1,
                        TimeUnit.SECONDS
                    )
                    binding.tvTime.setOnClickListener {
                        // Rapid repeated taps on the skip text are ignored.
                        if (ClickUtils.isFastDoubleClick(it)) {
                            return@setOnClickListener
                        }
                        cancelCountdown()
                        navigateNext()
                    }
                    // 图片加载成功，接口没有返回跳转就不显示底部广告
                    launchModel?.splash_url?.takeIf { it.isNotEmpty() }?.let { adUrl ->
                        binding.llBottom.visibility = View.VISIBLE
                        // The ad strip is shown only after the image loaded and only when the
                        // launch data carries a non-empty ad URL.
                        binding.llBottom.setOnClickListener {
                            // adClicked stays true after a click, so later taps do nothing and
                            // navigateNext returns early.
                            if (adClicked) return@setOnClickListener else {
                                cancelCountdown()
                                adClicked = true
                                if (LoginUtils.isLogin()) {
                                    // For logged-in users both URLs are put on this activity's
                                    // intent, and navigateLoginOrHome is called directly,
                                    // bypassing the adClicked guard in navigateNext.
                                    intent.putExtra("ad_url", adUrl)
                                    intent.putExtra("scheme_url", schemeUrl)
                                    navigateLoginOrHome()
                                } else {
                                    val webIntent = Intent(
                                        this@GPLauncherActivity,
                                        SimpleWebActivity::class.java
                                    )
                                    webIntent.putExtra("url", adUrl)
                                    // When not logged in, the ad opens in SimpleWebActivity.
                                    // Navigation resumes in onActivityResult when that
                                    // activity returns.
                                    startActivityForResult(webIntent, REQUEST_CODE_WEB)
                                }
                            }
                        }
                    }
                }
            })
    }

    private fun handleAutoLogin() {
        // A completed refresh from initData is reused; otherwise a fresh refresh is started and
        // dispatch waits for its callback.
        if (userInfoRefreshed) {
            LoginUtils.autoLoginDispatch(this)
            finishAfterDelay()
        } else {
            UserInfoUtils.refreshUserInfo {
                onAutoLoginRefreshed()
            }
        }
    }

    private fun onAutoLoginRefreshed() {
        LoginUtils.autoLoginDispatch(this)
        finishAfterDelay()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result code counts, so leaving the web page always clears the ad flag and resumes
        // navigation.
        if (requestCode == REQUEST_CODE_WEB) {//取消广告点击
            adClicked = false
            navigateNext()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStop() {
        super.onStop()
        // Stops periodic ticks while the screen is not visible.
        cancelCountdown()
    }

    companion object {
        /**
         * Static for the process, so later launches in the same process re-request launch data in
         * initData.
         */
        private var dataInitialized = false
        private const val MSG_COUNTDOWN = 100
        private const val MSG_SPLASH_TIMEOUT = 101
        /**
         * Matches the request in the ad click path with its result in onActivityResult.
         */
        private const val REQUEST_CODE_WEB = 11
    }
}
