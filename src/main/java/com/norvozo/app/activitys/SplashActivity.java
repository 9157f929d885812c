/*
 * Shows the launch screen, which first ensures privacy consent and then starts the messaging and
 * push SDKs. If a cached splash ad with an image URL exists, it shows that ad with a skippable
 * countdown. Otherwise it routes the user straight on. Control always ends in proceedToNext, which
 * opens either the guide screen or a login, certification, role or home screen, and then finishes
 * this activity. A main-thread handler joins the background countdown ticks, a 2-second load
 * timeout and the ad-page return, using shared flags so that the routing happens only once.
 */
package com.norvozo.app.activitys;

import com.norvozo.app.hall.MainActivity;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.security.realidentity.RPVerify;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.norvozo.app.R;
import com.norvozo.app.base.BaseConstants;
import com.norvozo.app.base.image.loader.ImageLoader;
import com.norvozo.app.base.rx.RxExecutors;
import com.norvozo.app.beans.ImageViewBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.business.router.clipboard.UnSupportCommand;
import com.norvozo.app.business.splash.SplashManager;
import com.norvozo.app.config.HomeHallGray;
import com.norvozo.app.login.activity.UnitCertificationActivity;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.user.PrivacyManager;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.AnalyticsUtils;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.LoginManager;
import com.mob.MobSDK;
import com.tool.common.ui.statusbar.StatusBarUtils;
import com.tool.common.util.AppContext;
import com.tool.common.util.ClickUtils;
import com.tool.common.util.optional.NullableWrapper;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

/**
 * 闪屏页
 */
@UnSupportCommand
public class SplashActivity extends com.norvozo.app.base.BaseActivity {

    /**
     * Read from preferences in initView, and true when the "isFirstIn" key is absent; it makes
     * proceedToNext open the guide instead of goHome.
     */
    boolean isFirstLaunch = false;
    /**
     * Set while the ad web page is open, so the countdown or timeout cannot route away underneath
     * it; onActivityResult clears it again.
     */
    boolean adLaunched = false;
    /**
     * Set once the image load misses the 2-second limit, so load callbacks that arrive later do
     * nothing.
     */
    boolean adTimedOut = false;

    private SimpleDraweeView splashImageView;
    private TextView countdownView;
    private ImageViewBean adBean;
    private String adImageUrl;

    /**
     * Starts at 4 in initView and is decremented once per tick of message 100.
     */
    private int countdownSeconds;
    private Disposable countdownDisposable;
    /**
     * True when onStop interrupted a live countdown, so onStart knows to restart it.
     */
    private boolean countdownPaused;

    private final Runnable privacyCheckTask = () -> checkPrivacyConsent();

    /**
     * Bound to the main looper, so ticks posted from the IO scheduler update views on the UI
     * thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                countdownView.setVisibility(View.VISIBLE);
                countdownSeconds--;
                // With 4 seconds, the immediate first tick shows "3S", and ticks at 1, 2 and 3
                // seconds show "2S", "1S" and then reach 0 and route on, about 3 seconds after the
                // image appears.
                if (countdownSeconds <= 0) {
                    cancelCountdown();
                    proceedToNext();
                } else {
                    countdownView.setText(countdownSeconds + "S");
                }
            } else if (msg.what == 101) {
                // Timeout from loadSplashAd: the ad image did not arrive within 2 seconds.
                adTimedOut = true;
                proceedToNext();
            }

            super.handleMessage(msg);
        }
    };

    private void cancelCountdown() {
        NullableWrapper.of(countdownDisposable).ifPresent(Disposable::dispose);
    }

    private void proceedToNext() {
        // Routing is suppressed while the ad page is open, which keeps the timer, the skip button
        // and the timeout from leaving the screen at the same time.
        if (adLaunched) return;
        if (!isFirstLaunch) goHome();
        else startGuideThenFinish();
    }

    private void startGuideThenFinish() {
        startActivity(new Intent(this, GuideActivity.class));
        // Finishing 1 second later keeps this screen visible while the next activity starts.
        uiHandler.postDelayed(this::finish, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 11 is the ad page; it returns RESULT_OK from both back and its left button,
        // which lets routing resume.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            adLaunched = false;
            proceedToNext();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 对根视图应用灰度
        final View decor = NullableWrapper.of(getWindow()).map(Window::getDecorView).orElse(null);
        HomeHallGray.Companion.getInstance().applyGray(decor);

        // 窗口背景设为透明
        NullableWrapper.of(getWindow()).ifPresent(window -> window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)));

        setContentView(R.layout.activity_splash_layout);
        initView();
        // Posted rather than called, so the consent check runs after onCreate has finished and the
        // layout is set.
        uiHandler.post(privacyCheckTask);
        reportOsInfo();

        String channel = AppUtils.getChannel();
        AnalyticsUtils.init(getApplicationContext(), channel);
    }

    private void reportOsInfo() {
        // Records platform and app version details in the "osinfo" store for other parts of the
        // app to read.
        AppUtils.saveString(this, "osinfo", "Platform", "2");
        AppUtils.saveString(this, "osinfo", "OSVersion", AppUtils.getOsVersion());
        AppUtils.saveString(this, "osinfo", "AppVersionCode", AppUtils.getAppVersion(this, 1));
        AppUtils.saveString(this, "osinfo", "AppVersionName", AppUtils.getAppVersion(this, 0));
    }

    private void initSdks(String type1, String type2) {
        // Runs only from the consent dialog's accept path: it marks consent, starts the SDKs that
        // need consent, and then continues like an already-consenting launch.
        PrivacyManager.Companion.getInstance().setAgreed();
        DemoHXSDKHelper hxSdkHelper = new DemoHXSDKHelper();
        hxSdkHelper.onInit(AppContext.getContext());
        UMConfigure.init(AppContext.getContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
        com.alibaba.security.realidentity.RPVerify.init(AppContext.getContext());
        initData();
    }

    private void checkPrivacyConsent() {
        if (!PrivacyManager.Companion.getInstance().isAgreed()) {
            DialogUtils.getInstance().showPrivacyDialog(
                    this,
                    (type1, type2) -> initSdks(type1, type2),
                    () -> Process.killProcess(Process.myPid())
            );
        } else {
            initData();
        }
    }

    private void loadSplashAd() {
        // Arms the 2-second timeout; both load callbacks remove it, so only one of the timeout or
        // a callback acts.
        uiHandler.sendEmptyMessageDelayed(101, 2000);
        ImageLoader.INSTANCE.loadImage(splashImageView, adImageUrl, 0, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable t) {
                uiHandler.removeMessages(101);
                if (adTimedOut) return;
                proceedToNext();
            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo info, @Nullable Animatable anim) {
                uiHandler.removeMessages(101);
                if (adTimedOut) return;
                // Initial delay 0 gives an immediate first tick; the subscription is kept so that
                // skip, onStop and the final tick can dispose it.
                countdownDisposable =
                        RxExecutors.Io.schedulePeriodically(
                                () -> uiHandler.sendEmptyMessage(100),
                                0,
                                1,
                                java.util.concurrent.TimeUnit.SECONDS
                        );

                countdownView.setOnClickListener(v -> {
                    // Rapid repeated taps are ignored, so proceedToNext is not called twice from
                    // here.
                    if (ClickUtils.isFastClick(v)) return;
                    cancelCountdown();
                    proceedToNext();
                });

                final String jump = adBean.getJump();
                splashImageView.setOnClickListener(v -> {
                    // With no jump URL the ad cannot be opened; the flag blocks double taps from
                    // opening two pages.
                    if (TextUtils.isEmpty(jump) || adLaunched) return;
                    adLaunched = true;
                    Intent i = new Intent(SplashActivity.this, SplashAdvertisementActivity.class);
                    i.putExtra("url", jump);
                    startActivityForResult(i, 11);
                });
            }
        });
    }

    private void openHomeActivity() {
        // Reuses the launch intent, so any extras it carried reach the home screen; a fresh intent
        // is used when none exists.
        Intent intent = getIntent();
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
    }

    private void initData() {
        MobSDK.submitPolicyGrantResult(true);

        JPushInterface.setDebugMode(AppContext.isDebug());
        JCoreInterface.setWakeEnable(AppContext.getContext(), false);
        JPushInterface.init(this);

        try {
            // A parse failure is swallowed and leaves adBean null, which falls through to plain
            // routing below.
            String splashJson = SplashManager.Companion.getInstance().getCachedSplash();
            Type type = new com.google.gson.reflect.TypeToken<ImageViewBean>() {
            }.getType();
            adBean = new com.google.gson.Gson().fromJson(splashJson, type);
            if (adBean != null) {
                // Integer division: for example 2340/1080 gives 2 and picks the tall image, while
                // 1920/1080 gives 1 and picks the normal one.
                int screenRatio = AppUtils.getScreenHeight(this) / AppUtils.getScreenWidth(this);
                adImageUrl = screenRatio >= 2 ? adBean.getQmUrl() : adBean.getUrl();
            }
        } catch (Exception ignored) {
        }

        // No ad, or no URL for this screen shape, skips the ad and routes at once.
        if (adBean == null || TextUtils.isEmpty(adImageUrl)) {
            proceedToNext();
        } else {
            loadSplashAd();
        }
    }

    private void initView() {
        SharedPreferences preferences = getSharedPreferences("first_pref", Context.MODE_PRIVATE);
        isFirstLaunch = preferences.getBoolean("isFirstIn", true);

        countdownView = findViewById(R.id.tv_showtime);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int topSpacing = StatusBarUtils.getStatusBarHeight(AppContext.getContext());
            ViewGroup.LayoutParams layoutParams = countdownView.getLayoutParams();
            ViewGroup.MarginLayoutParams params = (layoutParams instanceof ViewGroup.MarginLayoutParams)
                    ? (ViewGroup.MarginLayoutParams) layoutParams
                    : new ViewGroup.MarginLayoutParams(layoutParams);
            // Adds the status bar height to the existing margin, so the countdown sits below the
            // status bar.
            params.topMargin += topSpacing;
            countdownView.setLayoutParams(params);
        }
        countdownSeconds = 4;
        splashImageView = findViewById(R.id.iv_splash);
    }

    protected void goHome() {
        boolean isLogined = LoginManager.isLoggedIn();
        UserInfoBean user = UserDataManager.Companion.getInstance().getUserInfo2();
        final UserDataManager.Companion companion = UserDataManager.Companion;
        // Needs a login, a stored user and a non-empty user type; otherwise the user goes to
        // login.
        if (isLogined && user != null && !TextUtils.isEmpty(user.getUserType())) {
            if (TextUtils.equals(user.getUserType(), BaseConstants.USER_TYPE_RELOGIN)) {
                companion.getInstance().logout();
                companion.getInstance().clearLoginInfo();
                LoginActivity.start(this, 0);
            } else {
                // A stored corporate-audit value of "1" goes to certification before any user-type
                // check.
                String type = AppUtils.getString(AppContext.getContext(), "User", "CorporateAudit");
                if ("1".equals(type)) {
                    UnitCertificationActivity.startHidingBack(this, "2", 1, true);
                } else if ("0".equals(user.getUserType())) {
                    UserRolesSelectActivity.start(this, 1);
                } else if ("1".equals(user.getUserType())) {
                    // Type "1" reaches home only when the company audit is "1"; any other audit
                    // value is passed on to the certification screen.
                    if ("1".equals(user.getCompanyAudit())) openHomeActivity();
                    else UnitCertificationActivity.startHidingBack(this, user.getCompanyAudit(), 1, true);
                } else {
                    openHomeActivity();
                }
            }
        } else {
            LoginActivity.start(this, 0);
        }
        // Every branch of goHome ends with the same delayed finish.
        uiHandler.postDelayed(this::finish, 1000);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts with a 1-second initial delay, so the visible count does not drop the moment
        // the screen returns.
        if (countdownPaused && !adLaunched) {
            countdownPaused = false;
            countdownDisposable =
                    RxExecutors.Io.schedulePeriodically(
                            () -> uiHandler.sendEmptyMessage(100),
                            1,
                            1,
                            java.util.concurrent.TimeUnit.SECONDS
                    );
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The paused state is captured before disposing, because after cancelCountdown the
        // disposable reads as disposed.
        countdownPaused = countdownDisposable != null && !countdownDisposable.isDisposed();
        cancelCountdown();
    }

}
