/*
 * Sets up process-wide services when the app starts. attachBaseContext registers the context with
 * AppContext and installs multidex. onCreate stores static references and then stops early if
 * ConfigChecker.shouldInit() is false. Otherwise it runs Rx, language, utility, analytics and
 * network setup, starts some SDKs only after privacy consent, and builds the global video player
 * config. Image display options are set up on an RxExecutors.Io worker rather than the main
 * thread.
 */
package com.norvozo.app.application;

import android.content.Context;
import android.content.res.Configuration;

import com.alibaba.security.realidentity.RPVerify;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.norvozo.app.MultiColumn.image.ImageOptions;
import com.norvozo.app.base.rx.RxExecutors;
import com.norvozo.app.base.rx.RxSetup;
import com.norvozo.app.base.tools.BuildUtils;
import com.norvozo.app.base.network.NetworkManager;
import com.norvozo.app.base.analytics.AnalyticsManager;
import com.norvozo.app.language.LanguageContextWrapper;
import com.norvozo.app.resource.util.ResourceUtils;
import com.norvozo.app.user.PrivacyManager;
import com.norvozo.app.utils.UtilsManager;
import com.tool.common.base.BaseApplication;
import com.tool.common.config.ConfigChecker;
import com.tool.common.util.AppContext;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class YBApplication extends BaseApplication {

    public static Context appContext;
    private static YBApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppContext.init(this);
        AppContext.attach(this);

        // MultiDex.install belongs here because attachBaseContext runs before onCreate, so classes
        // from secondary dex files can load once startup code begins.
        androidx.multidex.MultiDex.install(this);
    }


    /**
     * Returns null until onCreate has run.
     */
    public static YBApplication getInstance() {
        return instance;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = this;
        instance = this;

        AppContext.init(this);
        AppContext.attach(this);

        // Returning here skips every later step, including the video player config, but appContext
        // and instance are already set.
        if (!ConfigChecker.shouldInit()) return;

        // A failure in RxSetup is rethrown only in debug builds. In other builds it is swallowed
        // and startup continues without it.
        try {
            RxSetup.init();
        }catch (Exception e){
            if (AppContext.isDebug()){
                throw new RuntimeException("impossible", e);
            }
        }

        LanguageContextWrapper.init(this);
        LanguageContextWrapper.getInstance().refresh();

        UtilsManager.UtilsHolder.getInstance().init(this);

        // Only the pre-init depends on this test-build check. The full UMConfigure.init below
        // depends only on privacy consent.
        if (!BuildUtils.Companion.isTestBuild()) {
            //友盟预初始化
            UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "norvozo_android");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO); // 页面数据采集模式为自动采集（MANUAL为手动采集页面的模式）
        }

        // Runs asynchronously, so image display options may not be ready when onCreate returns.
        RxExecutors.Io.execute(() -> initAsync());

        AnalyticsManager.init(null, this);

        NetworkManager.init(this);

        // Without consent, the chat helper, the Umeng init and RPVerify are not started by this
        // method.
        if (PrivacyManager.Companion.getInstance().isAgreed()) {//同意隐私政策后的库
            new DemoHXSDKHelper().onInit(appContext);
            //友盟初始化
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);

            //人脸识别
            RPVerify.init(this);
        }

        // The debug flag, the player factory, and two flags set to false.
        VideoViewConfig.Builder config = VideoViewConfig.newBuilder();
        // Player logging follows AppContext.isDebug().
        config.setLogEnabled(AppContext.isDebug());
        config.setPlayerFactory(ResourceUtils.getPlayerFactory());
        config.setEnableOrientation(false);
        config.setPlayOnMobileNetwork(false);

        VideoViewManager.setConfig(config.build());
    }

    private void initAsync() {
        ImageOptions.DisplayOptions.getInstance().init(this);

    }

}
