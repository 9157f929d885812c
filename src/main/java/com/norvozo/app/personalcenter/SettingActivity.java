/*
 * Runs the settings screen: it shows cache size, online status, version and toggles, opens related
 * screens, clears caches and logs the user out. onCreate inflates the layout and calls initView,
 * which fills views from UserDataManager's user info, shared preferences and UpdateManager before
 * attaching listeners; onClick dispatches every tap by view id. A status pick goes from
 * showShareDialog through updateStatus, and the icon and label change only after the server
 * answers with Code "1". Logout runs exitLogin, then logout2 on server success, then
 * logoutLocally, which clears local user state, opens LoginActivity and finishes half a second
 * later. The static cache helpers measure the internal cache plus, when external storage is
 * mounted, the external cache, and clearAppCache deletes both trees through deleteRecursive.
 */
package com.norvozo.app.personalcenter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.easemob.applib.controller.HXSDKHelper;
import com.hyphenate.EMCallBack;
import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.R;
import com.norvozo.app.account_security.Account_Security_Activity;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.HomeEventPlanActivity;
import com.norvozo.app.activitys.IdentificationActivity;
import com.norvozo.app.activitys.PersonalLabelActivity;
import com.norvozo.app.application.YBApplication;
import com.norvozo.app.base.rx.RxExecutors;
import com.norvozo.app.base.tools.BuildUtils;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.update.UpdateManager;
import com.norvozo.module_mine.activity.PersonalPrivacySetActivity;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.PreferenceStore;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.DialogItemList;
import com.tool.common.util.AppContext;
import com.tool.common.util.ObjectUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 设置1
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Views are looked up once in initView and stay null until it runs.
     */
    private TextView versionText;
    private ImageView newVersionIcon;
    private View checkUpdateView;

    private TextView statusText;
    private LinearLayout blacklistLayout;
    private ImageView statusIcon;
    //清除缓存 相关
    private TextView cacheText;// 显示已经缓存大小
    /**
     * Reused for each screen launched from onClick; every launch assigns a fresh Intent to it.
     */
    private Intent intent = new Intent();
    private CheckBox pushCheckBox;
    private CheckBox speakerCheckBox;
    /**
     * Environment label, shown only when setupEnvView finds a debug build.
     */
    private TextView envText;

    /**
     * The label starts hidden and stays so unless AppContext reports a debug build and the build
     * type is not 1; then it says whether the test or production environment is active, and a tap
     * runs logoutAndRestart.
     */
    @SuppressLint("SetTextI18n")
    private void setupEnvView() {
        envText = findViewById(R.id.tvEnv);
        envText.setVisibility(View.GONE);
        if (!AppContext.isDebug() || BuildUtils.Companion.getBuildType() == 1) return;
        envText.setVisibility(View.VISIBLE);
        envText.setText("当前环境：" + (BuildUtils.Companion.isTestEnv() ? "测试" : "生产") + "-点击切换");
        envText.setOnClickListener(this::logoutAndRestart);
    }

    /**
     * 清除整个整个应用程序缓存的数据
     */
    public static void clearAppCache(Context context) {
        // 删除内部缓存
        deleteRecursive(context.getCacheDir());
        // 删除外部缓存
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // External cache is only touched when storage reports MEDIA_MOUNTED, the same
            // condition getCacheSize uses when measuring.
            deleteRecursive(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes depth first, because File.delete fails on a non-empty directory; the first failing
     * child stops the walk and returns false, leaving the remaining entries. The starting
     * directory itself is deleted last, so clearAppCache removes the cache directories along with
     * their contents.
     */
    private static boolean deleteRecursive(File f) {
        if (f != null && f.isDirectory()) {
            String[] files = f.list();
            for (int i = 0; i < files.length; i++) {
                boolean success = deleteRecursive(new File(f, files[i]));
                if (!success) {
                    return false;
                }
            }
        }

        // A null f counts as success; a plain file skipped the loop above and is deleted below.
        if(f == null) {
            return true;
        }

        return f.delete();
    }

    private void logoutLocally() {
        // Local logout order: close the loading dialog, broadcast MsgEvent code 0, clear the user
        // in UserDataManager, drop the "invite" preference, then open LoginActivity with argument
        // 0.
        AppUtils.dismissLoadingDialog();
        MsgEvent msgEvent = new MsgEvent();
        msgEvent.setMsg(0);
        eventBus.post(msgEvent);
        UserDataManager.Companion.getInstance().logout();
        PreferenceStore.getInstance(this).remove("invite");
        LoginActivity.start(getContext(), 0);
        // finish() is delayed 500 ms through a Handler on the calling thread's looper, after
        // LoginActivity has been started.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 500);

    }

    /**
     * Shows a loading dialog and posts the user id as "token" to ApiUrls.LOGOUT; only server
     * success continues to logout2, while failure closes the dialog, shows the server tips and
     * leaves the user logged in.
     */
    private void exitLogin() {
        AppUtils.showLoadingDialog(this, getResources().getString(R.string.Are_logged_out));
        Map<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getUserId());
        HttpClient.getInstance(getContext()).post(ApiUrls.LOGOUT, map, new ParentBean(), new ResponseCallback() {
            @Override
            public void success(Object object) {
                logout2();
            }

            @Override
            public void failed(String code, String tips, Object object) {
                AppUtils.dismissLoadingDialog();
                ToastUtils.show(getContext(), tips);
            }
        });
    }

    // 递归计算目录大小
    public static long getDirSize(File dir) throws Exception {
        // Sums file lengths in bytes, recursing into subdirectories.
        long size = 0;
        // Any exception is caught and printed, so the method returns the sum reached so far; a
        // null dir or a null listing from listFiles yields 0 for that level instead of throwing.
        try {
            File[] fileList = dir.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getDirSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    // 转换文件大小
    public static String formatSize(double data) {
        // Divides by 1024 per step and stops at the first unit below 1: under 1024 bytes gives
        // "0KB", 1536 bytes gives 1.5 shown as "1.50KB", 5242880 bytes gives "5.00MB".
        double kiloByte = data / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString turns the double into its shortest decimal text before HALF_UP
            // rounding to two places, e.g. 1.125 becomes "1.13".
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Only values of 1024 GB or more reach here; this branch builds the BigDecimal from the
        // double directly, still rounded HALF_UP to two places with a "TB" suffix.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * Last status code chosen in the sheet, one of "0", "1" or "2", passed on to updateStatus.
     */
    private String status = "1";

    /**
     * Posts UserId and MemStatus to ApiUrls.UPDATE_MEM_STATUS in a single 15-second attempt with
     * no retries.
     */
    private void updateStatus(final String memStatus) {
        Map<String, String> map = new HashMap<>();
        map.put("UserId", AppUtils.getUserId());
        map.put("MemStatus", memStatus);
        JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(ApiUrls.UPDATE_MEM_STATUS,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {

                        try {
                            // A missing Code field throws JSONException, caught below; any code
                            // other than "1", and any network error, leaves the icon and label as
                            // they were.
                            String code = jsonObject.getString("Code");
                            if (code.equals("1")) {
                                // Mapping: "0" shows the stealth icon with the hiding text, "1"
                                // the free icon with the accept text, "2" the busy icon with the
                                // busy text; initView applies the same mapping to the stored ison
                                // value.
                                if (memStatus.equals("0")) {
                                    statusIcon
                                            .setBackgroundResource(R.mipmap.personal_status_stealth);
                                    statusText.setText(R.string.person_hiding);
                                } else if (memStatus.equals("1")) {
                                    statusIcon
                                            .setBackgroundResource(R.mipmap.personal_status_free);
                                    statusText.setText(R.string.person_accept);
                                } else if (memStatus.equals("2")) {
                                    statusIcon
                                            .setBackgroundResource(R.mipmap.personal_status_busy);
                                    statusText.setText(R.string.person_busy);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }, map);
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 0, 1.0f);
        jsonObjectPostRequest.setRetryPolicy(retryPolicy);
        mRequestQueue.add(jsonObjectPostRequest);
    }

    // 调用此方法来获取缓存大小
    public static String getCacheSize(Context ctx) throws Exception {
        // Sums both caches in bytes before formatting, e.g. 800 KB internal plus 300 KB external
        // gives 1126400 bytes, shown as "1.07MB".
        long cacheSize = getDirSize(ctx.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getDirSize(ctx.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }

    private void logoutAndRestart(View view) {
        // Flips the environment, logs out of the HX SDK, finishes this activity and those below it
        // sharing its affinity, then ends the process with exit code -1 after 500 ms on
        // RxExecutors.Computation.
        BuildUtils.Companion.toggleEnv();
        HXSDKHelper.getInstance().logout(true, null);
        this.finishAffinity();
        RxExecutors.Computation.delay(() -> {
            System.exit(-1);
        }, 500, TimeUnit.MILLISECONDS);
    }

    @SuppressLint("InflateParams")
    private void clearCache() {
        //清理缓存，包括内部存储和外部存储的缓存
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiskCache();
        // The image loader's disk cache is cleared first, then the app cache trees, and the
        // displayed size is measured afresh afterwards.
        SettingActivity.clearAppCache(this);
        try {
            // An exception while measuring is only printed, leaving the previous size on screen.
            cacheText.setText(getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        setTitleText(getString(R.string.settings));
        getLeft().setOnClickListener(this);
        getLeft().setTextSize(17);
        this.hideRight();;

        statusText = (TextView) findViewById(R.id.status_tv);
        statusIcon = (ImageView) findViewById(R.id.personal_status_icon);
        findViewById(R.id.status_setting).setOnClickListener(this);//切换状态
        findViewById(R.id.relativeLayout_identification).setOnClickListener(this);//认证
        findViewById(R.id.relativeLayout_personallabel).setOnClickListener(this);//标签
        findViewById(R.id.privacy_setting).setOnClickListener(this);//隐私设置
        findViewById(R.id.change_the_password).setOnClickListener(this);//修改密码
        findViewById(R.id.clear_the_cache).setOnClickListener(this);//清除缓存
        findViewById(R.id.exit_login).setOnClickListener(this);//退出登录
        findViewById(R.id.login_url_setting).setOnClickListener(this);//登录日志

        blacklistLayout = (LinearLayout) findViewById(R.id.company_black_setting);

        cacheText = (TextView) findViewById(R.id.txt_cache);
        checkUpdateView = findViewById(R.id.check_update);
        newVersionIcon = (ImageView) findViewById(R.id.ivCheckNew);

        // The new-version badge is shown only when UpdateManager already reports an update;
        // otherwise it keeps its layout visibility.
        if (UpdateManager.Companion.getIns().getUpdateAvailable()) {
            newVersionIcon.setVisibility(View.VISIBLE);
        }

        AppUtils.getVersionName(this, 0);
        pushCheckBox = findViewById(R.id.tb_comment_push);
        speakerCheckBox = findViewById(R.id.ear_phone_speaker);

        versionText = findViewById(R.id.tv_versioncode_current);

        //初始化清除缓存大小
        try {
            // Cache size and status share this try, so an exception while measuring the cache also
            // skips the status icon setup.
            cacheText.setText(getCacheSize(this));

            String ison = "";
            // Missing user info yields "", and "" or any value other than "0", "1" or "2" leaves
            // the status views as laid out.
            ison = ObjectUtils.NullableWrapper.ofNullable(UserDataManager.Companion.getInstance().getUserInfo2())
                    .map(UserInfoBean::getIson).orElse("");
            switch (ison) {
                case "0":
                    statusIcon.setBackgroundResource(R.mipmap.personal_status_stealth);
                    statusText.setText(R.string.person_hiding);
                    break;

                case "1":
                    statusIcon.setBackgroundResource(R.mipmap.personal_status_free);
                    statusText.setText(R.string.person_accept);
                    break;

                case "2":
                    statusIcon.setBackgroundResource(R.mipmap.personal_status_busy);
                    statusText.setText(R.string.person_busy);
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         *  动态通知推送
         */
        UserInfoBean userInfoBean = UserDataManager.Companion.getInstance().getUserInfo2();
        // Both checkbox states are set before their listeners are attached further down, so
        // restoring them sends no push update and rewrites no preference.
        if (userInfoBean != null) {
            // Only "0" and "1" change the push checkbox; any other value leaves its layout
            // default.
            if ("0".equals(userInfoBean.getDyPush())) {
                pushCheckBox.setChecked(false);
            } else if ("1".equals(userInfoBean.getDyPush())) {
                pushCheckBox.setChecked(true);
            }
        }

        /**
         * 听筒设置
         */
        if (AppUtils.getSharedString(this, "osinfo", "earPhoneSpeaker").equals("1")) {
            // Only a stored value of exactly "1" turns the earpiece option on.
            speakerCheckBox.setChecked(true);
        } else {
            speakerCheckBox.setChecked(false);
        }

        /**
         * 动态推送
         */
        pushCheckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // Every user toggle immediately sends "1" or "0" to the server through
                        // updatePushStatus.
                        if (isChecked) {
                            updatePushStatus("1");
                        } else {
                            updatePushStatus("0");
                        }
                    }
                });

        /**
         * 听筒设置
         */
        speakerCheckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // The earpiece choice is kept only locally, under the "osinfo" store's
                        // "earPhoneSpeaker" key, with no server call.
                        if (isChecked) {
                            AppUtils.putSharedString(SettingActivity.this, "osinfo", "earPhoneSpeaker", "1");
                        } else {
                            AppUtils.putSharedString(SettingActivity.this, "osinfo", "earPhoneSpeaker", "0");
                        }
                    }
                });

        // Shown as "V " followed by the application's version name.
        versionText.setText("V " + AppUtils.getVersionName(YBApplication.getInstance(), 0));


        /**
         * 隐藏黑名单
         */
        if (AppUtils.getUserType(this).equals("1") || AppUtils.getUserType(this).equals("2")) {
            // User types "1" and "2" hide the blacklist entry; every other type shows it.
            blacklistLayout.setVisibility(View.GONE);
        } else {
            blacklistLayout.setVisibility(View.VISIBLE);
        }

        // Both views route through the same onClick switch as the other rows.
        blacklistLayout.setOnClickListener(this::onClick);
        checkUpdateView.setOnClickListener(this::onClick);

        // setupEnvView runs last and keeps the environment label hidden outside debug builds.
        setupEnvView();
    }

    private void showShareDialog() {
        // Labels are passed in the order accept, busy, hiding.
        ActionSheetDialog.show(
                this,
                getString(R.string.person_accept),
                getString(R.string.person_busy),
                getString(R.string.person_hiding),
                new DialogItemList.ItemClickListener<String>() {
            @Override
            public void onItemClick(Dialog dialog, View v, String item, int position) {

                // The clicked view id decides the code sent: person_cancel sends "0", bt_1 sends
                // "1", person_hiding sends "2", and person_cancel1 only closes the sheet; every
                // choice closes it.
                if (v.getId() == R.id.person_cancel) {
                    status = "0";
                    updateStatus(status);
                    dialog.dismiss();
                } else if (v.getId() == R.id.bt_1) {
                    status = "1";
                    updateStatus(status);
                    dialog.dismiss();
                } else if (v.getId() == R.id.person_hiding) {
                    status = "2";
                    updateStatus(status);
                    dialog.dismiss();
                } else if (v.getId() == R.id.person_cancel1) {
                    dialog.dismiss();
                }
            }
        });

    }


    /**
     * 动态推送开关
     */
    private void updatePushStatus(final String status) {
        // Posts UserId and Status through postSimple; success toasts the open or close message
        // depending on the status sent, failure toasts the server's tips.
        Map<String, String> map = new HashMap<>();
        map.put("UserId", AppUtils.getUserId());
        map.put("Status", status);
        HttpClient.getInstance(this).postSimple(ApiUrls.UPDATE_DYNAMIC_PUSH, map,
                new ParentBean(), new HttpCallback3() {
                    @Override
                    public void success(Object object) {
                        if (status.equals("1")) {
                            Toast.makeText(SettingActivity.this, getString(R.string.str_open), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SettingActivity.this, getString(R.string.str_close), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failed(final String tips) {
                        Toast.makeText(SettingActivity.this, tips, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 退出登录
     */
    public void logout2() {
        // The HX logout callbacks are empty; logoutLocally runs right after the logout call rather
        // than from a callback, so the local logout does not wait on onSuccess or onError.
        HXSDKHelper.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onProgress(int arg0, String arg1) {
            }

            @Override
            public void onError(int arg0, String arg1) {

            }
        });
        logoutLocally();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; any other result code returns here.
        if (resultCode != RESULT_OK) {//RESULT_OK
            return;
        }

        // Request 10 is the password screen; a "back_and_finish" extra of 1 closes settings too.
        if (requestCode == 10 && data != null) {
            int backAndFinish = data.getIntExtra("back_and_finish", 0);
            if (backAndFinish == 1) {
                finish();
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.status_setting:
                showShareDialog();
                break;

            case R.id.login_url_setting:
                // Without an app config the tap is ignored; otherwise the log URL from it opens in
                // HomeEventPlanActivity.
                if (AppUtils.getAppConfig(getActivity()) == null) return;
                HomeEventPlanActivity.startWithUrl(this, AppUtils.getAppConfig(this).getData().getLog_url());
                break;
            case R.id.company_black_setting://黑名单
                // Same guard as above, opening the blacklist URL instead.
                if (AppUtils.getAppConfig(this) == null) return;
                HomeEventPlanActivity.startWithUrl(this, AppUtils.getAppConfig(getActivity()).getData().getBlacklist_url());
                break;
            case R.id.check_update:
                // TYPE_SETTING with two null arguments; the check and any prompt are left to
                // UpdateManager.
                UpdateManager.Companion.getIns().checkUpdate(
                        UpdateManager.TYPE_SETTING, null, null);

                break;

            case R.id.left_tv:
                //返回
                setResult(RESULT_OK);
                finish();
                break;

            case R.id.exit_login:
                exitLogin();
                break;

            case R.id.relativeLayout_identification:
               //身份认证
                intent = new Intent(getActivity(), IdentificationActivity.class);
                startActivity(intent);

                break;

            case R.id.relativeLayout_personallabel:
                PersonalLabelActivity.start(getActivity());
                break;
            case R.id.privacy_setting:
                intent = new Intent(this, PersonalPrivacySetActivity.class);
                startActivity(intent);
                break;

            case R.id.change_the_password:
                intent = new Intent(this, Account_Security_Activity.class);
                // Started for result with request 10 so onActivityResult can close settings when
                // the password screen asks.
                startActivityForResult(intent, 10);

                break;

            case R.id.clear_the_cache:
                clearCache();
                break;


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.menu_layout_main);
        // initView must come after setContentLayout because it looks up views in the inflated
        // layout.
        initView();

    }

    @Override
    protected void onDestroy() {
        // The loading dialog used by logout is released before the activity is destroyed.
        AppUtils.releaseLoadingDialog();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is acted on at ACTION_DOWN: the result is set to RESULT_OK, the screen finishes
            // and true stops default handling; other keys fall through to the superclass.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                setResult(RESULT_OK);
                finish();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }


}
