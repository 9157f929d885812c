/*
 * Hosts the signed-in main screen: a bottom bar of five items swaps fragments inside the single
 * container R.id.fl_container. Every show method first hides the fragment held in currentFragment,
 * then adds a fragment (first time) or shows it again, and finally records it as current, so at
 * most one tab fragment is visible through these methods. The static userType, read in onCreate
 * from stored user info, decides which fragment the first two items open, which analytics event is
 * sent and whether item 1 is visible. onCreate starts permissions, IM login, login and user-info
 * refresh, a network receiver and a gray-mode stream; network changes, event-bus messages and IM
 * counts then drive the badges on items 2 and 3, the call screen and finishing.
 */
package com.norvozo.app.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import bolts.Task;

import com.aliyun.identity.platform.api.IdentityPlatform;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.activity.CallActivity;
import com.easemob.chatuidemo.activity.VideoCallActivity;
import com.easemob.chatuidemo.activity.VoiceCallActivity;
import com.easemob.chatuidemo.utils.EMClientUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMConversation;
import com.norvozo.app.Enum.YMengEventIDEnum;
import com.norvozo.app.R;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.beans.CallTimeBean;
import com.norvozo.app.beans.NewDynamicBean;
import com.norvozo.app.beans.SelectNewDynamicNumBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.beans.VersionBean;
import com.norvozo.app.base.BaseConstants;
import com.norvozo.app.business.main.mine.MineFragment;
import com.norvozo.app.business.push.PushManager;
import com.norvozo.app.business.splash.SplashManager;
import com.norvozo.app.business.video.data.VideoRepository;
import com.norvozo.app.config.HomeHallGray;
import com.norvozo.app.config.HomePageColorMode;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.eventbus.MsgEvent2;
import com.norvozo.module_community.fragment.CommunityFragment;
import com.norvozo.app.feature.im.ImLoginManager;
import com.norvozo.app.feature.link.LinkHandler;
import com.norvozo.app.feature.settings.AppSettingsNavigator;
import com.norvozo.app.feature.startup.StartupInitializer;
import com.norvozo.app.gpbean.GPLoginBean;
import com.norvozo.app.home.CompanyIndexFragment;
import com.norvozo.app.home.EntrepreneursFragment;
import com.norvozo.app.home.FoundFragment;
import com.norvozo.app.home.SettingFragment;
import com.norvozo.app.home.SocietyIndexFragment;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.RequestParams;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.permissions.PermissionCallback;
import com.norvozo.app.permissions.PermissionRequest;
import com.tool.common.storage.PreferenceStore;
import com.norvozo.app.remote.VideoApi;
import com.norvozo.app.service.NetBroadcastReceiver;
import com.norvozo.app.socia_recruitment.SocialSearchFragment;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.update.UpdateManager;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.AccessChecker;
import com.norvozo.app.utils.ActivityStackManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AnalyticsUtils2;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.DownloadManager;
import com.norvozo.app.utils.FriendDbHelper;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.LoginManager;
import com.norvozo.app.utils.MusicPlayerManager;
import com.norvozo.app.widget.CircleImageView;
import com.tool.common.ui.base.bottom.BottomBar;
import com.tool.common.util.AppContext;
import com.tool.common.util.ClickUtils;
import com.tool.common.util.optional.NullableWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Fragments are created lazily and kept in fields; each transaction uses commitAllowingStateLoss,
 * so tab switches still commit after the instance state has been saved.
 */
public class HomeActivity extends BaseActivity {
    /**
     * When this is true at onResume, showIndexTab runs again and the flag is reset to false, so
     * one request gives one refresh.
     */
    public static boolean needRefresh = false;
    /**
     * Starts empty and is replaced in onCreate only when the stored user info has a non-empty
     * type; if it matches none of the BaseConstants types, showIndexTab and showTab hide the
     * current fragment and show nothing new.
     */
    public static String userType = "";
    /**
     * Set true by showIndexTab and false by hideCurrentFragment when the fragment being hidden is
     * an EntrepreneursFragment.
     */
    public static boolean homeVisible = true;

    // 定义当前选中的Fragment
    private Fragment currentFragment;

    /**
     * Assigned in initBottomBar; updateUnreadBadge and refreshDynamicBadge dereference it, so in
     * onCreate initBottomBar must run before the first badge update.
     */
    private BottomBar bottomBar;
    /**
     * Hidden and shown by event messages 56 and 57; clicking it opens the music popup.
     */
    private LinearLayout musicLayout;
    private CircleImageView musicImage;

    // 主要Fragment
    private CompanyIndexFragment companyFragment;
    /**
     * Each of these stays null until its tab is first shown, and clearFragments resets all of them
     * except companyFragment back to null.
     */
    private EntrepreneursFragment entrepreneursFragment;
    private SocietyIndexFragment societyFragment;
    private SocialSearchFragment jobListFragment;
    private CommunityFragment communityFragment;//社区
    private SettingFragment settingFragment;
    private MineFragment mineFragment;
    private FoundFragment foundFragment;

    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long lastBackPressTime;
    private UserInfoBean userInfo;
    /**
     * Bound to the main looper, so the delayed call-screen start, the delayed found position and
     * the runnables handed to linkHandler and pushHelper run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LinkHandler linkHandler = new LinkHandler(this);

    /**
     * Registered in onCreate and unregistered in onDestroy; its listener is onNetworkChanged.
     */
    private NetBroadcastReceiver netReceiver;
    /**
     * Subscription of the home-hall color request, disposed in onDestroy so applyHomeHallGray does
     * not run after the activity is gone.
     */
    private io.reactivex.disposables.Disposable homeHallDisposable;

    /**
     * Intent extra key read by handleIntentExtra; a non-empty value opens HomeEventPlanActivity
     * with that URL.
     */
    public static String perfectResumeUrlExtra = "perfect_resume_url";

    /**
     * Kept in one field so every new EntrepreneursFragment gets the same listener, which forwards
     * to onFragmentCallback.
     */
    private final EntrepreneursFragment.TabListener tabListener = this::onFragmentCallback;

    /**
     * The confirm action opens the app settings through openPermissionSettings; the cancel action
     * does nothing.
     */
    private void showPermissionDialog() {
        DialogUtils.getInstance().showSendToOpticFinishDialog(this,
                getString(R.string.run_permission_msg), "", "",
                false,
                this::openPermissionSettings,
                () -> {
                });
    }

    /**
     * 显示个人主页Tab
     */
    private void showMineTab() {
        // Hiding first keeps the previous tab from staying visible under the personal page.
        hideCurrentFragment();
        // Records whether an existing fragment is reused, because only a reused fragment gets
        // onTabShown(true) at the end; a freshly added one does not.
        boolean isAdded;
        if (mineFragment != null && mineFragment.isAdded()) {
            isAdded = true;
        } else {
            isAdded = false;
            mineFragment = MineFragment.newInstance(getString(R.string.app_personal));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container, mineFragment);
            transaction.commitAllowingStateLoss();
        }

        // Each known user type sends its own "me" analytics event; an unknown type sends none.
        if (BaseConstants.COMPANY_TYPE.equals(HomeActivity.userType)) {
            AnalyticsUtils2.trackEvent(getContext(), YMengEventIDEnum.s_company_me.getEventID());
        } else if (BaseConstants.ENTREPRENEURS_TYPE.equals(HomeActivity.userType)) {
            AnalyticsUtils2.trackEvent(getContext(), YMengEventIDEnum.s_entrepreneurs_me.getEventID());
        } else if (BaseConstants.SOCIETY_TYPE.equals(HomeActivity.userType)) {
            AnalyticsUtils2.trackEvent(getContext(), YMengEventIDEnum.s_sociaty_me.getEventID());
        } else if (BaseConstants.CAMPUS_TYPE.equals(HomeActivity.userType)) {
            AnalyticsUtils2.trackEvent(getContext(), YMengEventIDEnum.s_campus_me.getEventID());
        }
        // Showing is committed as its own transaction after any add, so both the new and the
        // reused fragment pass through the same show step.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(mineFragment);
        transaction.commitAllowingStateLoss();
        currentFragment = mineFragment;

        if (isAdded) {
            mineFragment.onTabShown(true);
        }
    }

    /**
     * 检查IM登录状态
     */
    private void checkImLogin() {
        // The IM credentials read here are the ones refreshLoginInfo stores from the login
        // response.
        String userName = HXSDKHelper.getInstance().getHXId();
        String password = HXSDKHelper.getInstance().getPassword();
        if (!StringUtils.isEmpty(userName) && !StringUtils.isEmpty(password)) {
            // Login is attempted only when both credentials are non-empty and the IM client
            // reports no earlier login.
            if (!EMClientUtils.getInstance().client().isLoggedInBefore()) {
                loginIm();
            }
        }
        // The settings tab is shown and the unread badge refreshed whether or not a login was
        // started; loginIm is asynchronous and refreshes the badge again when it finishes.
        showSettingTab();
        updateUnreadBadge();
    }

    /**
     * 获取新动态数量并根据新动态显示状态显示红点
     */
    private void refreshDynamicBadge() {
        // The request sends LastDynamicTime as the create time of the first cached dynamic, or the
        // current date when the cache is empty or holds an empty list; the server answers with the
        // count of newer dynamics.
        HashMap<String, String> map = new HashMap<>();
        String jsonCache = AppUtils.readCache(getActivity(), "User", "DynamicCache");
        if (!StringUtils.isEmpty(jsonCache)) {
            Gson gson = new Gson();
            List<NewDynamicBean.NewDynamicData> datas = gson.fromJson(jsonCache, new TypeToken<List<NewDynamicBean.NewDynamicData>>() {
            }.getType());
            if (datas.size() > 0) {
                map.put("LastDynamicTime", datas.get(0).getCreatetime());
            } else {
                String time = AppUtils.getCurrentDate();
                map.put("LastDynamicTime", time);
            }
        } else {
            String time = AppUtils.getCurrentDate();
            map.put("LastDynamicTime", time);
        }
        // UserId carries the user token, not a numeric id.
        map.put("UserId", AppUtils.getUserToken());
        HttpClient.getInstance(this).post(ApiUrls.SELECT_NEW_DYNAMIC_NUM, map, new SelectNewDynamicNumBean(), new ResponseCallback<Object>() {
            @Override
            public void success(Object data) {
                // Any response that did not parse into SelectNewDynamicNumBean is ignored and
                // leaves the badge unchanged.
                if (!(data instanceof SelectNewDynamicNumBean)) {
                    return;
                }
                // A missing data object counts as 0; for example a count of 3 shows the badge on
                // item 2, while 0 or null hides it.
                int newDynamicNum = NullableWrapper.of(((SelectNewDynamicNumBean) data).getData())
                        .map(SelectNewDynamicNumBean.SelectNewDynamicNumBeanData::getNewDynamicNum)
                        .orElse(0);
                bottomBar.setBadgeVisible(2, newDynamicNum > 0);
            }

            // A failed request leaves the item 2 badge as it was.
            @Override
            public void failed(String status, String message, Object data) {

            }
        });
    }

    /**
     * Asks for phone-state and both location permissions in one request; which denials lead to the
     * settings dialog is decided in onDenied.
     */
    private void requestPhonePermissions() {
        PermissionRequest request = PermissionRequest.with(this);
        request.addPermission(Manifest.permission.READ_PHONE_STATE);
        request.addPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        request.addPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        request.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> deniedPermissions, boolean alwaysDenied) {
                // A permanent denial of any of the three permissions shows the settings dialog;
                // otherwise the dialog appears only when phone state is among the denied ones,
                // matched by searching the list's string form.
                if (alwaysDenied) {
                    showPermissionDialog();
                    return;
                }

                String permissionStr = deniedPermissions.toString();
                if (permissionStr.contains(Manifest.permission.READ_PHONE_STATE)) {
                    showPermissionDialog();
                }
            }

            @Override
            public void onGranted(List<String> grantedPermissions, boolean gotAll) {
                // Event 30 is posted once when coarse location is in the granted list; fine
                // location alone posts nothing.
                for (int i = 0; i < grantedPermissions.size(); i++) {
                    if (grantedPermissions.get(i).equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        MsgEvent messageEvent = new MsgEvent();
                        messageEvent.setMsg(30);
                        eventBus.post(messageEvent);
                    }
                }
            }
        });
    }

    /**
     * Called from onCreate and onNewIntent, so the URL extra is handled both on first launch and
     * when the activity is reused.
     */
    private void handleIntentExtra() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        String url = intent.getStringExtra(perfectResumeUrlExtra);
        if (!TextUtils.isEmpty(url)) {
            HomeEventPlanActivity.startWithUrl(this, url);
        }
    }

    /**
     * Leaves outState empty and skips the super call, so no fragment or view state is put into the
     * bundle for a later recreation.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(@NonNull Bundle outState) {
    }

    /**
     * Runs only after user info has been parsed in fetchUserInfo.
     */
    private void checkAppUpdate() {
        UpdateManager manager = UpdateManager.Companion.getIns();
        manager.checkUpdate(UpdateManager.TYPE_HALL, this, null);
    }

    /**
     * Removes the listed fragments and clears their fields so the next tab switch builds fresh
     * ones; companyFragment and currentFragment are not touched here.
     */
    private void clearFragments() {
        removeFragments(entrepreneursFragment, foundFragment, societyFragment, jobListFragment, communityFragment, settingFragment, mineFragment);
        entrepreneursFragment = null;
        foundFragment = null;
        societyFragment = null;
        jobListFragment = null;
        communityFragment = null;
        settingFragment = null;

        mineFragment = null;
    }

    /**
     * Null entries are skipped, and each fragment is removed in its own transaction.
     */
    private void removeFragments(Fragment... fragments) {
        if (fragments == null || fragments.length == 0) {
            return;
        }

        for (Fragment f : fragments) {
            if (f == null) {
                continue;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(f);
            transaction.commitAllowingStateLoss();
        }
    }

    private void initStartup() {
        StartupInitializer.INSTANCE.init();
    }

    /**
     * 启动页广告
     */
    private void showSplashAd() {
        SplashManager.Companion.getInstance().fetchSplash(this);
    }


    /**
     * 获取未读消息数量
     */
    private int getUnreadCount() {
        // Starts from the total unread count and subtracts the unread counts of two fixed
        // conversation ids, so those conversations do not count toward the badge; for example a
        // total of 10 with 4 unread in one of them gives 6.
        int unreadMsgCount = EMClientUtils.getInstance().chatManager().getUnreadMessageCount();
        for (EMConversation item : EMClientUtils.getInstance().chatManager().getAllConversations().values()) {
            if (item.conversationId().equals("10000000001") || item.conversationId().equals("10000000002")) {
                unreadMsgCount = unreadMsgCount - (item.getUnreadMsgCount());
            }
        }
        return unreadMsgCount;
    }

    /**
     * Posts the token as a form; any success first refreshes the cached user home, then a
     * GPLoginBean is saved and, when its data is present, the IM user name and password are stored
     * for checkImLogin.
     */
    private void refreshLoginInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getUserToken());
        HttpClient.getInstance(getContext()).postForm(ApiUrls.GP_LOGIN, map, new GPLoginBean(), new ResponseCallback<Object>() {
            @Override
            public void success(Object data) {
                UserDataManager.Companion.getInstance().refreshUserHome();
                if (!(data instanceof GPLoginBean)) {
                    return;
                }
                GPLoginBean loginBean = (GPLoginBean) data;
                UserDataManager.Companion.getInstance().saveLoginBean(loginBean);
                if (loginBean.getData() != null) {
                    HXSDKHelper.getInstance().setHXId(loginBean.getData().getHx_username());
                    HXSDKHelper.getInstance().setPassword(loginBean.getData().getHx_password());
                }
            }

            @Override
            public void failed(String status, String message, Object data) {

            }
        });
    }

    /**
     * 获取会员信息
     */
    private void fetchUserInfo() {
        // Parses the data object of the response into UserInfoBean; when it is missing, the
        // JSONException is swallowed and the event, cache refresh and update check below are all
        // skipped.
        HttpClient.getInstance(mContext).get(ApiUrls.USER_INFO, RequestParams.ofToken(AppUtils.getUserToken()), new JsonCallback() {
            @Override
            public void success(JSONObject response) {
                try {
                    Gson gson = new Gson();
                    userInfo = gson.fromJson(response.getJSONObject("data").toString(), new TypeToken<UserInfoBean>() {
                    }.getType());

                    // A parsed user is saved and the static UserRolesSelectActivity.userToken is
                    // cleared.
                    if (userInfo != null) { // 保存用户信息
                        UserDataManager.Companion.getInstance().saveUserInfo(userInfo);
                        UserRolesSelectActivity.userToken = null;
                    }

                    // Event 235 is posted even when parsing produced null.
                    MsgEvent messageEvent = new MsgEvent(235);
                    eventBus.post(messageEvent);

                    refreshUserCache();
                    checkAppUpdate();
                } catch (JSONException e) {
                }
            }

            @Override
            public void failed() {

            }
        });
    }

    /**
     * 隐藏当前Fragment
     */
    private void hideCurrentFragment() {
        // Nothing happens when no tab has been shown yet.
        if (currentFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(currentFragment);
            transaction.commitAllowingStateLoss();

            // Leaving the entrepreneurs home also marks homeVisible false and pauses its content;
            // showIndexTab resumes it.
            if (currentFragment instanceof EntrepreneursFragment) {
                homeVisible = false;

                if (entrepreneursFragment != null) {
                    entrepreneursFragment.pauseContent();
                }
            }
        }
    }

    /**
     * 初始化底部导航栏
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void initBottomBar() {
        // Must run after userType is set in onCreate, because the item 1 icon, text and visibility
        // depend on it.
        bottomBar = findViewById(R.id.bottom_bar);
        // For entrepreneurs, item 1 becomes the found tab, matching the FoundFragment that showTab
        // opens for them.
        if (BaseConstants.ENTREPRENEURS_TYPE.equals(HomeActivity.userType)) {
            Drawable theme_icon = AppContext.getResources().getDrawable(R.drawable.theme_selector);
            bottomBar.setItemIcon(1, theme_icon);
            bottomBar.setItemText(1, AppContext.getString(R.string.app_found));
        }

        boolean isCompanyType = BaseConstants.COMPANY_TYPE.equals(HomeActivity.userType);
        // Company users get no item 1, so showTab is not reached for them through the bar.
        bottomBar.getChildAt(1).setVisibility(isCompanyType ? View.GONE : View.VISIBLE);

        bottomBar.setCheckedListener(new TabCheckedListener());
    }

    /**
     * Posts event 114 only when the version's hide flag equals "0"; a null bean or any other value
     * posts nothing.
     */
    private void handleVersion(VersionBean versionBean) {
        if (versionBean == null) {
            return;
        }

        if (TextUtils.equals("0", versionBean.getIsHide())) {
            MsgEvent messageEvent = new MsgEvent(114);
            eventBus.post(messageEvent);
        }
    }

    /**
     * Hands the badge update to the bolts UI-thread executor, so the bar is touched on the main
     * thread whatever thread the IM login callback arrives on.
     */
    private void runUnreadRefreshAsync() {
        Task.UI_THREAD_EXECUTOR.execute(this::updateUnreadBadge);
    }

    /**
     * Only callback code 0 is handled; it opens the second tab with a position id of 0 and the
     * given content as the job-list tab value.
     */
    private void onFragmentCallback(int n, String content) {
        if (n == 0) {
            showTab(0, true, content);
        }
    }

    private void onMusicClick(View v) {
        DialogUtils.getInstance().showMusicPopup(HomeActivity.this, false, "");
    }

    /**
     * callType 1 opens the voice screen and 2 the video screen; any other value starts nothing.
     * NEW_TASK is added to the intent.
     */
    private void startCallActivity() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (CallActivity.callType == 1) {
            intent.setClass(this, VoiceCallActivity.class);
            startActivity(intent);
        } else if (CallActivity.callType == 2) {
            intent.setClass(this, VideoCallActivity.class);
            startActivity(intent);
        }
    }

    private void applyHomeHallGray(Response<HomePageColorMode> resp) throws Exception {
        // Only a non-null body with code 0 is applied; anything else leaves the current colors.
        boolean response = resp != null && resp.body() != null && resp.body().getCode() == 0;
        if (!response) {
            return;
        }

        HomePageColorMode mode = resp.body();
        // Fragments that were never created pass a null gray view, so only existing home pages and
        // bar item 0 are recolored.
        HomeHallGray.Companion.getInstance().setColorMode(mode,
                NullableWrapper.of(societyFragment).map(SocietyIndexFragment::getGrayView).orElse(null),
                NullableWrapper.of(entrepreneursFragment).map(EntrepreneursFragment::getGrayView).orElse(null),
                NullableWrapper.of(companyFragment).map(CompanyIndexFragment::getGrayView).orElse(null),
                bottomBar.findViewById(R.id.item_0));
    }

    /**
     * Only a reconnect does work: it stops the loading state and uploads call times stored while
     * offline.
     */
    private void onNetworkChanged(boolean connected) {
        if (connected) {
            toggleLoading(false);

            UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
            if (userInfo == null) {
                return;
            }

            // Stored call times are kept per member under "CallTime" plus the member id, as a JSON
            // map from key to CallTimeBean.
            String callTimeStr = AppUtils.readString(getApplicationContext(), "User", "CallTime" + userInfo.getMemberId());
            if (TextUtils.isEmpty(callTimeStr)) {
                return;
            }

            Map<String, CallTimeBean> callMap = JsonUtils.fromJson(callTimeStr, new TypeToken<Map<String, CallTimeBean>>() {
            });
            Set<String> keys = callMap.keySet();
            // Each map key is passed as the token argument; for example an entry "k" with record r
            // and time t calls uploadCallTime("k", r, t). Null beans are skipped.
            for (String key : keys) {
                CallTimeBean bean = callMap.get(key);
                if (bean == null) {
                    continue;
                }

                uploadCallTime(key, bean.getRecordId(), bean.getCallTime());
            }

            // The stored map is overwritten with an empty string right after the uploads are
            // issued, not after they succeed.
            AppUtils.writeCache(getApplicationContext(), "User", "CallTime" + userInfo.getMemberId(), "");
        }
    }

    /**
     * Called 500 ms after a new FoundFragment is added.
     */
    private void applyFoundPosition(int positionId) {
        foundFragment.setPosition(positionId);
    }

    private void openPermissionSettings() {
        AppSettingsNavigator.INSTANCE.openSettings(this);
    }

    /**
     * When the IM login finishes, the unread badge is refreshed on the UI thread.
     */
    private void loginIm() {
        ImLoginManager.INSTANCE.login(this::runUnreadRefreshAsync);
    }

    private void loadHomeHallData() {
        // Applies the stored gray state to bar item 0 at once, before the network answer arrives.
        HomeHallGray.Companion.getInstance().applyGray(bottomBar.findViewById(R.id.item_0));

        VideoApi api = VideoApi.create(AppContext.getAppContext());
        // The request runs on the io scheduler and its result is applied on the main thread in
        // doOnNext; errors are only printed.
        homeHallDisposable = VideoRepository.INSTANCE.load(api)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(this::applyHomeHallGray)
                .subscribe(resp -> {
                }, Throwable::printStackTrace);
    }

    private void registerNetReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netReceiver = new NetBroadcastReceiver();
        netReceiver.setListener(this::onNetworkChanged);
        registerReceiver(netReceiver, filter);
    }

    /**
     * 显示社区Tab
     */
    private void showCommunityTab(boolean enabled) {
        // An already added community fragment is shown again; otherwise a new one is created and
        // added, which also makes it visible.
        hideCurrentFragment();
        if (communityFragment != null && communityFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(communityFragment);
            transaction.commitAllowingStateLoss();
        } else {
            communityFragment = new CommunityFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container, communityFragment);
            transaction.commitAllowingStateLoss();
        }
        currentFragment = communityFragment;
        // enabled is the bar's first-open flag: it clears the item 2 badge and, if the notice is
        // unread, posts event 69 on the default EventBus.
        if (enabled) {
            bottomBar.setBadgeVisible(2, false);
            if (!AppUtils.isNoticeRead()) {
                MsgEvent2 messageEvent = new MsgEvent2();
                messageEvent.setMsg(69);
                org.greenrobot.eventbus.EventBus.getDefault().post(messageEvent);
            }
        }
    }

    /**
     * 显示职位Tab
     */
    private void showJobTab() {
        // Passing "0" as the tab value makes showTab show an existing job list instead of
        // rebuilding it.
        showTab(0, false, "0");
    }

    /**
     * 显示首页Tab
     */
    private void showIndexTab() {
        // The settings fragment is added and then hidden the first time, so it exists in the
        // container before any home page is shown.
        if (settingFragment == null) {
            settingFragment = SettingFragment.newInstance(getString(R.string.app_setting));
            FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
            transaction1.add(R.id.fl_container, settingFragment);
            transaction1.commitAllowingStateLoss();

            FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
            transaction2.hide(settingFragment);
            transaction2.commitAllowingStateLoss();
        }
        hideCurrentFragment();
        homeVisible = true;
        boolean isCompany = BaseConstants.COMPANY_TYPE.equals(HomeActivity.userType);
        if (isCompany) {
            // The company home is recreated when missing or no longer added.
            if (companyFragment == null || !companyFragment.isAdded()) {
                companyFragment = new CompanyIndexFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fl_container, companyFragment);
                transaction.commitAllowingStateLoss();
            }
            AnalyticsUtils2.trackEvent(getContext(), YMengEventIDEnum.s_company_index.getEventID());

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(companyFragment);
            transaction.commitAllowingStateLoss();
            currentFragment = companyFragment;
        } else if (BaseConstants.ENTREPRENEURS_TYPE.equals(HomeActivity.userType)) {
            // An existing entrepreneurs home is paused and resumed to restart its content, because
            // hideCurrentFragment paused it when it was left.
            if (entrepreneursFragment != null && entrepreneursFragment.isAdded()) {
                entrepreneursFragment.pauseContent();
                entrepreneursFragment.resumeContent();
            } else {
                // The new fragment gets tabListener so its callbacks can switch to the found tab.
                entrepreneursFragment = new EntrepreneursFragment();
                entrepreneursFragment.setTabListener(tabListener);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fl_container, entrepreneursFragment);
                transaction.commitAllowingStateLoss();
            }

            AnalyticsUtils2.trackEvent(getContext(), YMengEventIDEnum.s_entrepreneurs_index.getEventID());

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(entrepreneursFragment);
            transaction.commitAllowingStateLoss();
            currentFragment = entrepreneursFragment;
        } else if (BaseConstants.SOCIETY_TYPE.equals(HomeActivity.userType) || BaseConstants.CAMPUS_TYPE.equals(HomeActivity.userType)) {
            // The society home is created only when the field is null, and is shared by society
            // and campus users with separate analytics events.
            if (societyFragment == null) {
                societyFragment = new SocietyIndexFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fl_container, societyFragment);
                transaction.commitAllowingStateLoss();
            }
            if (BaseConstants.SOCIETY_TYPE.equals(HomeActivity.userType)) {
                AnalyticsUtils2.trackEvent(getContext(), YMengEventIDEnum.s_sociaty_index.getEventID());
            } else if (BaseConstants.CAMPUS_TYPE.equals(HomeActivity.userType)) {
                AnalyticsUtils2.trackEvent(getContext(), YMengEventIDEnum.s_campus_index.getEventID());
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(societyFragment);
            transaction.commitAllowingStateLoss();
            currentFragment = societyFragment;
        }

        // Item 0 is selected on the bar even when the home tab is opened from code rather than by
        // a click.
        bottomBar.selectItem(0);
    }

    /**
     * 显示设置页面
     */
    private void showSettingTab() {
        hideCurrentFragment();
        // A null or detached settings fragment is replaced by a new one before showing.
        if (settingFragment == null || !settingFragment.isAdded()) {
            settingFragment = SettingFragment.newInstance(getString(R.string.app_setting));
            FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
            transaction1.add(R.id.fl_container, settingFragment);
            transaction1.commitAllowingStateLoss();
        }
        FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
        transaction2.show(settingFragment);
        transaction2.commitAllowingStateLoss();
        currentFragment = settingFragment;
    }

    public void updateUnreadBadge() {
        // Item 3 shows the filtered IM unread count from getUnreadCount.
        bottomBar.setBadgeCount(3, getUnreadCount());
    }

    public void refreshUserCache() {
        // Also run after a successful user-info fetch and after logout.
        UserDataManager.Companion.getInstance().refreshUserHome();
    }

    /**
     * Event总线
     */
    @Override
    public void eventMessage(MsgEvent messageEvent) {
        // The base class handles the event first; here a null message is ignored and each known
        // code triggers one action.
        super.eventMessage(messageEvent);
        if (messageEvent != null) {
            if (messageEvent.getMsg() == 52) {
                // Code 52 opens the second tab without a position and with an empty tab value,
                // which rebuilds the job list for society and campus users.
                showTab(0, false, "");
            } else if (messageEvent.getMsg() == 56) {
                musicLayout.setVisibility(View.GONE);
            } else if (messageEvent.getMsg() == 57) {
                musicLayout.setVisibility(View.VISIBLE);
                // The music image is attached under this activity's simple name; code 58 detaches
                // it.
                ActivityStackManager.getInstance().attach(this, HomeActivity.class.getSimpleName(), musicImage);

            } else if (messageEvent.getMsg() == 58) {
                ActivityStackManager.getInstance().detach(this, musicImage);
            } else if (messageEvent.getMsg() == 124) {
                // Code 124 starts the same call screens as startCallActivity, chosen by callType 1
                // or 2.
                if (CallActivity.callType == 1) {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(this, VoiceCallActivity.class);
                    startActivity(intent);
                } else if (CallActivity.callType == 2) {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(this, VideoCallActivity.class);
                    startActivity(intent);
                }
            } else if (messageEvent.getMsg() == 0) {
                // Codes 0 and 225 both remove the tab fragments before finishing.
                clearFragments();
                finish();
            } else if (messageEvent.getMsg() == 224) {
                refreshDynamicBadge();
            } else if (messageEvent.getMsg() == 225) {
                clearFragments();
                finish();
            } else if (messageEvent.getMsg() == 232 || messageEvent.getMsg() == 233
                    || messageEvent.getMsg() == 234) {
                // Codes 232 to 234 cancel the download whose id the event carries.
                DownloadManager.getInstance(getApplicationContext()).cancel(messageEvent.getDownloadId());
            }
        }
    }

    /**
     * eventbus2
     */
    @Override
    public void eventMessage2(MsgEvent messageEvent) {
        // Code 35 logs out and then refreshes the cached user home.
        if (messageEvent.getMsg() == 35) {
            LoginManager.getInstance().logout();
            refreshUserCache();
        }
    }

    /**
     * 初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: user type is read before the layout and bottom bar are set up,
        // and the bar exists before badges or tabs are touched.
        super.onCreate(savedInstanceState);

        // The friend database is opened before any other work.
        FriendDbHelper.open(getContext());

        PushManager.Helper pushHelper = PushManager.INSTANCE;
        pushHelper.init();

        // 阿里云人脸验证
        IdentityPlatform.getInstance().install(AppContext.getAppContext());
        // Without stored user info or type, userType keeps its previous value, which is empty on a
        // fresh process.
        userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserType())) {
            HomeActivity.userType = userInfo.getUserType();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setContentView(R.layout.activity_main_layout);

        // The runtime permission prompt is shown at most once per stored flag and never for
        // company users; the flag is set even if the user denies.
        PreferenceStore.BooleanStore permissionShown = PreferenceStore.ofBoolean("home_has_show_permission", false);
        if (!permissionShown.get() && !TextUtils.equals(userType, BaseConstants.COMPANY_TYPE)) {
            requestPhonePermissions();
            permissionShown.set(true);
        }

        AppSettingsNavigator.Helper settingsNavigator = AppSettingsNavigator.INSTANCE;
        // A second permission is checked separately through the settings navigator and requested
        // only when missing.
        if (!settingsNavigator.hasPermission(this)) {
            settingsNavigator.requestPermission(this);
        }

        musicLayout = findViewById(R.id.ll_music);
        musicImage = findViewById(R.id.music_img);
        // 初始化底部导航栏
        initBottomBar();
        // The first badge update runs before the IM login started on the next line completes.
        updateUnreadBadge();
        // 登录IM
        loginIm();
        toggleLoading(true);
        // 显示首页Tab
        showIndexTab();
        // 刷新登录信息
        refreshLoginInfo();
        initStartup();

        // User info is fetched only when a token exists.
        if (!TextUtils.isEmpty(AppUtils.getUserToken())) {
            fetchUserInfo();
        }

        registerNetReceiver();

        musicLayout.setOnClickListener(this::onMusicClick);

        // The splash ad, home-hall colors, link intent and extras are handled after the home tab
        // is already shown.
        showSplashAd();

        loadHomeHallData();

        linkHandler.handleIntent(getIntent(), handler);

        handleIntentExtra();

        // Push binding is done last, with the main-thread handler.
        pushHelper.bind(handler);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration and subscription made in onCreate before the base teardown runs.
        unregisterReceiver(netReceiver);
        if (homeHallDisposable != null) {
            homeHallDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms finish the activity; for example a press at 10000 ms
        // shows the toast, one at 11500 ms finishes, one at 13000 ms would show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.Home_Back_Toast), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {

                // Only when AccessChecker.mode is 3 are the checker released and both music
                // players stopped before finishing.
                if (AccessChecker.mode == 3) {
                    AccessChecker.getInstance().release();
                    if (MusicPlayerManager.getInstance().getBackgroundPlayer() != null) {
                        MusicPlayerManager.getInstance().getBackgroundPlayer().stop();
                    }
                    if (MusicPlayerManager.getInstance().getForegroundPlayer() != null) {
                        MusicPlayerManager.getInstance().getForegroundPlayer().stop();
                    }
                }
                setResult(RESULT_OK);
                finish();
            }
            // The back key is always consumed here, so the base handling never sees it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which the link handler and
        // handleIntentExtra read.
        setIntent(intent);
        linkHandler.handleIntent(getIntent(), handler);
        handleIntentExtra();
        // An eventType extra equal to "0" switches to the home tab.
        if (this.getIntent().hasExtra("eventType") && (this.getIntent().getStringExtra("eventType")).equals("0")) {
            showIndexTab();
        }
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1000, permissions are rechecked directly: missing phone state shows the
        // settings dialog, granted coarse location posts event 30.
        if (requestCode == 1000) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
            }
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                MsgEvent messageEvent = new MsgEvent();
                messageEvent.setMsg(30);
                eventBus.post(messageEvent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUnreadBadge();

        // The flag is cleared after showIndexTab so the refresh happens once.
        if (needRefresh) {
            showIndexTab();
            needRefresh = false;
        }

        // An active call state reopens the call screen 1500 ms later, but only when
        // AccessChecker.mode is 0.
        EMCallStateChangeListener.CallState callState = EMClientUtils.getInstance().callManager().getCallState();
        if (callState == EMCallStateChangeListener.CallState.ACCEPTED || callState == EMCallStateChangeListener.CallState.CONNECTING ||
                callState == EMCallStateChangeListener.CallState.CONNECTED || callState == EMCallStateChangeListener.CallState.ANSWERING) {
            // 适当延时 切换CallActivity
            if (AccessChecker.mode == 0) {
                handler.postDelayed(this::startCallActivity, 1500);
            }
        }
    }

    /**
     * 显示目标tab
     */
    public void showTab(int positionid, boolean haspositionid, String tabCurrent) {
        // Entrepreneurs get FoundFragment and society or campus users the job list; for any other
        // type only the current fragment is hidden before item 1 is selected.
        hideCurrentFragment();
        if (BaseConstants.ENTREPRENEURS_TYPE.equals(HomeActivity.userType)) {
            if (foundFragment != null && foundFragment.isAdded()) {
                // On a reused found fragment the position is set only when haspositionid is true;
                // a new one always gets positionid after 500 ms, whatever the flag.
                if (haspositionid) {
                    foundFragment.setPosition(positionid);
                }

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.show(foundFragment);
                transaction.commitAllowingStateLoss();
            } else {
                foundFragment = FoundFragment.newInstance();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fl_container, foundFragment);
                transaction.commitAllowingStateLoss();

                handler.postDelayed(() -> {
                    applyFoundPosition(positionid);
                }, 500);
            }
            currentFragment = foundFragment;
        } else if (BaseConstants.SOCIETY_TYPE.equals(HomeActivity.userType) || BaseConstants.CAMPUS_TYPE.equals(HomeActivity.userType)) {
            if (jobListFragment != null && jobListFragment.isAdded()) {
                // A tab value other than "0" removes the existing job list and adds a new one
                // built with that value; "0" simply shows it again.
                if (!tabCurrent.equals("0")) {
                    getSupportFragmentManager().beginTransaction().remove(jobListFragment).commitAllowingStateLoss();
                    jobListFragment = SocialSearchFragment.newInstance(tabCurrent, "");
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.fl_container, jobListFragment);
                    transaction.commitAllowingStateLoss();
                } else {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.show(jobListFragment);
                    transaction.commitAllowingStateLoss();
                }

            } else {
                jobListFragment = SocialSearchFragment.newInstance(tabCurrent, "");
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fl_container, jobListFragment);
                transaction.commitAllowingStateLoss();
            }
            if (BaseConstants.SOCIETY_TYPE.equals(HomeActivity.userType)) {
                AnalyticsUtils2.trackEvent(getContext(), YMengEventIDEnum.s_sociaty_job_list.getEventID());
            } else if (BaseConstants.CAMPUS_TYPE.equals(HomeActivity.userType)) {
                AnalyticsUtils2.trackEvent(getContext(), YMengEventIDEnum.s_campus_job_list.getEventID());
            }
            currentFragment = jobListFragment;
        }
        bottomBar.selectItem(1);
    }

    /**
     * 上传通话时长
     */
    public void uploadCallTime(String token, String recordId, String callTime) {
        // Forwards to UserApi with a null callback, so the result is not handled here.
        UserApi.uploadCallTime(this, token, recordId, callTime, null);
    }

    private void toggleLoading(boolean show) {
    }

    /**
     * Routes bar clicks; rapid repeat clicks are dropped by ClickUtils before any tab change.
     */
    class TabCheckedListener implements BottomBar.OnItemCheckedListener {
        @Override
        public void onItemChecked(@NonNull View view, boolean isFirstOpen) {
            if (ClickUtils.isFastClick(view)) {
                return;
            }
            int id = view.getId();
            // Item 0 refreshes both badges before showing the home tab.
            if (id == R.id.item_0) {
                updateUnreadBadge();
                refreshDynamicBadge();
                showIndexTab();
            } else if (id == R.id.item_1) {
                refreshDynamicBadge();
                showJobTab();
                updateUnreadBadge();
            } else if (id == R.id.item_2) {
                // The first-open flag decides whether the community badge is cleared and the
                // notice event sent.
                showCommunityTab(isFirstOpen);
                updateUnreadBadge();
            } else if (id == R.id.item_3) {
                refreshDynamicBadge();
                // Item 3 opens settings through checkImLogin only when AccessChecker reports no
                // restriction; otherwise just the badge is refreshed.
                if (AccessChecker.getInstance().isRestricted(HomeActivity.this)) {
                    updateUnreadBadge();
                } else {
                    checkImLogin();
                }
            } else if (id == R.id.item_4) {
                // Item 4 refreshes the dynamic badge and opens the personal page.
                refreshDynamicBadge();
                showMineTab();
            }
        }
    }
}
