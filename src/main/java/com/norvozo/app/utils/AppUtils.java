package com.norvozo.app.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.EmUsersInfoBean;
import com.norvozo.app.beans.WaterMarkBean;
import com.norvozo.app.gpbean.DictListBean;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;
import com.tool.common.manager.PageJumpManager;
import com.tool.common.routerservice.AppRouterService;
import com.tool.common.util.AppContext;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Helpers of the older screens: the signed-in user, the shared preference files ("User",
 * "AppInfo", "osinfo"), the one loading dialog, screen sizes, paging and signing of requests,
 * money and time formats. Several names stand for one helper, as the screens call them.
 */
public final class AppUtils {

    private static final String TAG = "AppUtils";
    /** Preference file and keys where the device location is kept. */
    private static final String LOCATION = "AppInfo";
    private static final long CLICK_GAP = 800;

    /** Time of the last accepted click, shared by all the fast-click checks; 0 lets the next one through. */
    public static long timeStamp = 0;
    private static ProgressDialog loading;

    public AppUtils() {
    }

    /** The text of a file under assets/, or "" when it can't be read. */
    public String readAssetFile(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    // ---- the signed-in user ----

    private static UserModel user() {
        return UserDataManager.Companion.getIns().getUserInfo();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** The access token of the signed-in user (sent as "token" and, by the older calls, "UserId"); "" when signed out. */
    public static String getToken() {
        LoginInfo login = LoginDataManager.Companion.getIns().getLoginInfo();
        return login == null ? "" : nz(login.getToken());
    }

    public static String getToken(Context context) {
        return getToken();
    }

    public static String getUserToken() {
        return getToken();
    }

    public static String getUserId() {
        return getToken();
    }

    /** The member id of the signed-in user; "" when signed out. */
    public static String getMemberId(Context context) {
        String id = UserDataManager.Companion.getIns().getUserId();
        if (id == null) {
            LoginInfo login = LoginDataManager.Companion.getIns().getLoginInfo();
            id = login == null || login.getUserinfo() == null ? null : login.getUserinfo().getId();
        }
        return nz(id);
    }

    public static String getUserId(Context context) {
        return getMemberId(context);
    }

    public static String getMemberId() {
        return getMemberId(null);
    }

    public static String getLoginMemberId(Context context) {
        return getMemberId(context);
    }

    public static String getLoginUserId(Context context) {
        return getMemberId(context);
    }

    public static String getCurrentMemberId(Context context) {
        return getMemberId(context);
    }

    public static String getCurrentUserId() {
        return getMemberId(null);
    }

    public static String getNickname(Context context) {
        return nz(UserDataManager.Companion.getIns().getUserNickName());
    }

    public static String getUserName(Context context) {
        return getNickname(context);
    }

    public static String getUserPhone(Context context) {
        UserModel u = user();
        return u == null ? "" : nz(u.getMobile());
    }

    public static String getPhone(Context context) {
        return getUserPhone(context);
    }

    public static String getUserType() {
        return getUserType(null);
    }

    /** "1" for a company account, "0" for a person. */
    public static String getUserType(Context context) {
        return UserDataManager.Companion.getIns().isBossRole() ? "1" : "0";
    }

    public static String getAccountType(Context context) {
        UserModel u = user();
        return u == null ? "" : nz(u.getUser_type());
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken());
    }

    public static boolean isLoggedIn(Context context) {
        return isLogin(context);
    }

    /** True when signed in; otherwise opens the app's start screen, which asks to sign in, and answers false. */
    public static boolean checkNotLogin(Context context) {
        if (isLogin(context)) {
            return true;
        }
        AppRouterService router = AppRouterService.getAppRouterService();
        if (router != null) {
            router.startGPLauncherActivity(context);
        }
        return false;
    }

    /** Opens a member's home page (the app's user home, which finds the member's kind itself). */
    public static void openUserHome(Context context, String memberId) {
        PageJumpManager.Mine.openHomePage(memberId, null);
    }

    public static void openUserHomePage(Context context, String memberId) {
        openUserHome(context, memberId);
    }

    public static void openMemberPage(Context context, String memberId) {
        openUserHome(context, memberId);
    }

    public static void openMemberHome(Context context, String memberId) {
        openUserHome(context, memberId);
    }

    public static void openPersonalPage(Context context, String memberId) {
        openUserHome(context, memberId);
    }

    public static void openUserPage(Context context, String memberId) {
        openUserHome(context, memberId);
    }

    public static void openUserInfo(Context context, String memberId) {
        openUserHome(context, memberId);
    }

    public static void toPersonalPage(Context context, String memberId) {
        openUserHome(context, memberId);
    }

    public static void toUserHomePage(Context context, String memberId) {
        openUserHome(context, memberId);
    }

    // ---- preferences: (file, key) pairs ----

    private static SharedPreferences prefs(Context context, String file) {
        Context c = context != null ? context : AppContext.getContext();
        return c.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** The stored text, "" when there is none. */
    public static String getString(Context context, String file, String key) {
        return prefs(context, file).getString(key, "");
    }

    public static void putString(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static String getSharedString(Context c, String f, String k) { return getString(c, f, k); }
    public static String getSpString(Context c, String f, String k) { return getString(c, f, k); }
    public static String getPreferenceString(Context c, String f, String k) { return getString(c, f, k); }
    public static String getPrefString(Context c, String f, String k) { return getString(c, f, k); }
    public static String getPreference(Context c, String f, String k) { return getString(c, f, k); }
    public static String getSharedValue(Context c, String f, String k) { return getString(c, f, k); }
    public static String getSpValue(Context c, String f, String k) { return getString(c, f, k); }
    public static String getStoredString(Context c, String f, String k) { return getString(c, f, k); }
    public static String readSharedString(Context c, String f, String k) { return getString(c, f, k); }
    public static String readString(Context c, String f, String k) { return getString(c, f, k); }
    public static String readCache(Context c, String f, String k) { return getString(c, f, k); }
    public static String getCacheString(Context c, String f, String k) { return getString(c, f, k); }

    public static void saveString(Context c, String f, String k, String v) { putString(c, f, k, v); }
    public static void putSharedString(Context c, String f, String k, String v) { putString(c, f, k, v); }
    public static void putSpString(Context c, String f, String k, String v) { putString(c, f, k, v); }
    public static void putPreference(Context c, String f, String k, String v) { putString(c, f, k, v); }
    public static void savePreference(Context c, String f, String k, String v) { putString(c, f, k, v); }
    public static void putSharedValue(Context c, String f, String k, String v) { putString(c, f, k, v); }
    public static void setSharedValue(Context c, String f, String k, String v) { putString(c, f, k, v); }
    public static void writeCache(Context c, String f, String k, String v) { putString(c, f, k, v); }
    public static void putCacheString(Context c, String f, String k, String v) { putString(c, f, k, v); }
    public static void saveSharedPreference(Context c, String f, String k, String v) { putString(c, f, k, v); }
    public static void putSharedPreference(Context c, String f, String k, String v) { putString(c, f, k, v); }

    public static long getLong(Context context, String file, String key, long def) {
        return prefs(context, file).getLong(key, def);
    }

    public static void putLong(Context context, String file, String key, long value) {
        prefs(context, file).edit().putLong(key, value).apply();
    }

    /** The watermarks the user set up, kept as JSON in "osinfo". */
    public static List<WaterMarkBean> getWaterMarkList(Context context) {
        String json = getString(context, "osinfo", "WaterMarkList");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<WaterMarkBean>>() { }.getType());
    }

    public static void saveWaterMarkList(Context context, List<WaterMarkBean> list) {
        putString(context, "osinfo", "WaterMarkList", new Gson().toJson(list));
    }

    /** The chat partners' names and avatars last fetched, kept as JSON in "User"; null when none. */
    public static List<EmUsersInfoBean> getEmUsersInfoList(Context context) {
        String json = getString(context, "User", "EmUsersInfoList");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<EmUsersInfoBean>>() { }.getType());
    }

    public static void saveEmUsersInfoList(Context context, List<EmUsersInfoBean> list) {
        putString(context, "User", "EmUsersInfoList", new Gson().toJson(list));
    }

    /** The dictionaries (districts first) last fetched, kept as JSON in "AppInfo"; null when none. */
    public static DictListBean getDistrictConfig(Context context) {
        String json = getString(context, "AppInfo", "DictList");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, DictListBean.class);
    }

    /** The app's settings (log and blacklist pages), kept as JSON in "AppInfo"; null when none. */
    public static AppConfigBean getAppConfig(Context context) {
        String json = getString(context, "AppInfo", "AppConfig");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, AppConfigBean.class);
    }

    /** Whether the system notice has been read: a "NoticeRead" of "1" in "User". */
    public static boolean isNoticeRead() {
        return "1".equals(getString(null, "User", "NoticeRead"));
    }

    // ---- location, stored by LocationHelper ----

    public static String getLatitude(Context context) {
        String v = getString(context, LOCATION, "Lat");
        return TextUtils.isEmpty(v) ? "0" : v;
    }

    public static String getLongitude(Context context) {
        String v = getString(context, LOCATION, "Lon");
        return TextUtils.isEmpty(v) ? "0" : v;
    }

    public static String getLat(Context context) {
        return getLatitude(context);
    }

    public static String getLon(Context context) {
        return getLongitude(context);
    }

    /** "lon,lat" of the device, as the personal page asks for it. */
    public static String getCoTo(Context context) {
        return getLongitude(context) + "," + getLatitude(context);
    }

    // ---- the device and the app ----

    /** "1": the app shows Chinese (the only language it ships). */
    public static String getLanguage() {
        return "1";
    }

    public static String getLanguageType() {
        return getLanguage();
    }

    private static boolean chinese() {
        return "1".equals(getLanguage());
    }

    /** Longer titles fit in languages other than Chinese. */
    public static boolean useLongTitle() {
        return !chinese();
    }

    /** Outside Chinese the counters show without their unit words. */
    public static boolean shouldHideUnits() {
        return !chinese();
    }

    /** The share sheet's kind: 0 with the Chinese apps, 1 with the international ones. */
    public static int getShareDialogType() {
        return chinese() ? 0 : 1;
    }

    public static int getShareDialogMode() {
        return getShareDialogType();
    }

    /** The drawn background is kept for the Chinese layout. */
    public static boolean useCustomBackground() {
        return chinese();
    }

    /** The version name (type 0) or version code (type 1) of the app; "" when unknown. */
    public static String getAppVersion(Context context, int type) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return type == 1 ? String.valueOf(info.versionCode) : nz(info.versionName);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersionName(Context context, int type) {
        return getAppVersion(context, type);
    }

    public static String getVersionName(Context context) {
        return getAppVersion(context, 0);
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getOsVersion() {
        return getSystemVersion();
    }

    public static String getDeviceName(Context context) {
        return Build.MODEL;
    }

    /** The channel the app was shipped through, from the manifest's UMENG_CHANNEL; "" when none. */
    public static String getChannel() {
        try {
            Context c = AppContext.getContext();
            Object v = c.getPackageManager().getApplicationInfo(c.getPackageName(),
                    android.content.pm.PackageManager.GET_META_DATA).metaData.get("UMENG_CHANNEL");
            return v == null ? "" : v.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** A stable id of this install: Android's id, else one made once and kept in "User". */
    public static String getDeviceId(Context context) {
        Context c = context != null ? context : AppContext.getContext();
        String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = getString(c, "User", "deviceId");
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                putString(c, "User", "deviceId", id);
            }
        }
        return id;
    }

    public static String getDeviceId() {
        return getDeviceId(null);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) (context != null ? context : AppContext.getContext())
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkUnavailable(Context context) {
        return !isNetworkAvailable(context);
    }

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean hasSdcard() {
        return hasSdCard();
    }

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Hands cookies (the JSON object's names and values) to the web view for the url's host. */
    public static void syncCookies(Context context, String url, JSONObject cookies) {
        if (url == null) {
            return;
        }
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        if (cookies != null) {
            Iterator<String> keys = cookies.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                manager.setCookie(url, key + "=" + cookies.optString(key));
            }
        }
        manager.setCookie(url, "token=" + getToken());
        manager.flush();
    }

    public static void syncCookie(Context c, String url, JSONObject cookies) { syncCookies(c, url, cookies); }
    public static void setCookies(Context c, String url, JSONObject cookies) { syncCookies(c, url, cookies); }
    public static void prepareUrl(Context c, String url, JSONObject cookies) { syncCookies(c, url, cookies); }

    /** Opens the picture viewer on the given pictures. */
    public static void previewImages(Context context, ArrayList<String> images, ArrayList<String> thumbs, boolean save) {
        Intent intent = new Intent(context, com.norvozo.app.widget.photoview.ImagePagerActivity.class);
        intent.putStringArrayListExtra("image_urls", images);
        intent.putStringArrayListExtra("thumb_urls", thumbs);
        intent.putExtra("save", save);
        context.startActivity(intent);
    }

    // ---- the one loading dialog ----

    public static void showLoading(Context context, String text) {
        dismissLoading();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        loading = new ProgressDialog(context);
        loading.setCancelable(true);
        loading.setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(text)) {
            loading.setMessage(text);
        }
        loading.show();
    }

    public static void showLoading(Context context) {
        showLoading(context, null);
    }

    public static void showLoadingText(Context c, String text) { showLoading(c, text); }
    public static void showLoadingDialog(Context c) { showLoading(c, null); }
    public static void showLoadingDialog(Context c, String text) { showLoading(c, text); }
    public static void showProgress(Context c) { showLoading(c, null); }

    public static boolean isLoadingShowing() {
        return loading != null && loading.isShowing();
    }

    /** Closes the loading dialog; true when one was showing. */
    public static boolean dismissLoading() {
        boolean showing = isLoadingShowing();
        if (loading != null) {
            try {
                loading.dismiss();
            } catch (Exception ignored) {
            }
            loading = null;
        }
        return showing;
    }

    public static boolean dismissLoadingDialog() { return dismissLoading(); }
    public static void hideLoading() { dismissLoading(); }
    public static void hideLoadingDialog() { dismissLoading(); }
    public static void dismissProgress() { dismissLoading(); }
    public static void dismissProgressDialog() { dismissLoading(); }
    public static void cancelLoading() { dismissLoading(); }
    public static void releaseLoading() { dismissLoading(); }
    public static void releaseLoadingDialog() { dismissLoading(); }
    public static void dismissDialog() { dismissLoading(); }
    public static void beforePay(Context c) { showLoading(c, null); }
    public static void onPayStart(Context c) { showLoading(c, null); }
    public static void onPayFailed() { dismissLoading(); }

    // ---- clicks ----

    /** True when this click comes too soon after the last accepted one (and is to be dropped). */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - timeStamp < CLICK_GAP) {
            return true;
        }
        timeStamp = now;
        return false;
    }

    public static boolean isFastDoubleClick() { return isFastClick(); }
    public static boolean isRapidClick() { return isFastClick(); }
    public static boolean isActionBlocked() { return isFastClick(); }
    public static boolean isBusy() { return isFastClick(); }

    // ---- sizes ----

    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context : AppContext.getContext()).getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getWindowWidth(Context c) { return getScreenWidth(c); }
    public static int getWindowHeight(Context c) { return getScreenHeight(c); }
    public static int getDisplayWidth(Context c) { return getScreenWidth(c); }

    /** The width a row of labels may take: the screen less 30dp of margins. */
    public static int getLabelWidth(Context context) {
        return getScreenWidth(context) - dp2px(context, 30);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dp2px(float dp, Resources resources) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static int dip2px(Context c, float dp) { return dp2px(c, dp); }
    public static int dpToPx(Context c, float dp) { return dp2px(c, dp); }
    public static int toPx(Context c, float dp) { return dp2px(c, dp); }
    public static int dpToPx(float dp, Resources r) { return dp2px(dp, r); }
    public static int dipToPx(float dp, Resources r) { return dp2px(dp, r); }

    public static boolean canScrollVertically(EditText editText) {
        return editText.canScrollVertically(1) || editText.canScrollVertically(-1);
    }

    // ---- paging ----

    /** The "Page" parameter of list calls: {"PageIndex":page,"PageSize":size}. */
    public static String getPageParam(int page, int size) {
        return "{\"PageIndex\":" + page + ",\"PageSize\":" + size + "}";
    }

    public static String buildPageParam(int p, int s) { return getPageParam(p, s); }
    public static String buildPageParams(int p, int s) { return getPageParam(p, s); }
    public static String buildPagingParam(int p, int s) { return getPageParam(p, s); }
    public static String buildPage(int p, int s) { return getPageParam(p, s); }
    public static String formatPage(int p, int s) { return getPageParam(p, s); }
    public static String pageParams(int p, int s) { return getPageParam(p, s); }
    public static String getPageJson(int p, int s) { return getPageParam(p, s); }

    // ---- ids, times and keys ----

    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getTimestamp() { return getTimeStamp(); }
    public static String getTimeKey() { return getTimeStamp(); }
    public static String getUniqueId() { return nextUniqueStamp(); }
    public static String getUniqueKey() { return nextUniqueStamp(); }
    public static String getRandomId() { return nextUniqueStamp(); }
    public static String newFileId() { return nextUniqueStamp(); }
    public static String createUploadKey() { return nextUniqueStamp(); }

    private static long lastUniqueStamp = 0;

    /** The time in milliseconds, moved on by one when an earlier call already gave it out. */
    private static synchronized String nextUniqueStamp() {
        lastUniqueStamp = Math.max(System.currentTimeMillis(), lastUniqueStamp + 1);
        return String.valueOf(lastUniqueStamp);
    }
    public static String createSignKey() { return getTimeStamp(); }
    public static String getFileNameSuffix() { return getTimeStamp(); }

    /** A key for an upload: "android_" and the time. */
    public static String createFileKey() {
        return "android_" + getTimeStamp() + "0";
    }

    public static String getUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String getCurrentTime() {
        return now("yyyy-MM-dd HH:mm:ss");
    }

    public static String getNowTime() {
        return getCurrentTime();
    }

    public static String getCurrentDate() {
        return now("yyyy-MM-dd");
    }

    /** True when the remaining time (seconds, as text) has run out. */
    public static boolean isTimeOver(String seconds) {
        try {
            return Double.parseDouble(seconds) <= 0;
        } catch (Exception e) {
            return true;
        }
    }

    public static void logTime(long time, String what) {
        Log.d(TAG, what + ": " + new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date(time)));
    }

    public static void printTime(long time, String what) {
        logTime(time, what);
    }

    public static void logError() {
        Log.e(TAG, "request failed");
    }

    // ---- signing ----

    /** The sign of a request: MD5 of its sorted "key=value&" pairs, in capitals. */
    public static String createSign(SortedMap<Object, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Object, Object> e : params.entrySet()) {
            if (e.getValue() != null && !"".equals(e.getValue())) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        return EncryptUtils.encrypt(sb.toString()).toUpperCase(Locale.ROOT);
    }

    /** The sign of a request's fields and its nonce. */
    public static String sign(Map<String, String> params, String nonce) {
        SortedMap<Object, Object> sorted = new java.util.TreeMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!"YBSign".equals(e.getKey()) && !"Spm".equals(e.getKey())) {
                sorted.put(e.getKey(), e.getValue());
            }
        }
        sorted.put("TimeStamp", nonce);
        return createSign(sorted);
    }

    /** The "Spm" field: the time stamp, Base64-encoded the given number of times. */
    public static String getSpm(String timeStamp, int times) {
        String s = timeStamp;
        for (int i = 0; i < times; i++) {
            s = Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
        }
        return s;
    }

    public static String getSpm(int times) { return getSpm(getTimeStamp(), times); }
    public static String newSpm(int times) { return getSpm(getTimeStamp(), times); }
    public static String buildSpm(String t, int times) { return getSpm(t, times); }
    public static String encodeSpm(String t, int times) { return getSpm(t, times); }
    public static String makeSpm(String t, int times) { return getSpm(t, times); }
    public static String encryptKey(String t, int times) { return getSpm(t, times); }

    // ---- checks of input ----

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNullOrEmpty(String s) {
        return isEmpty(s);
    }

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s.trim()).matches();
    }

    public static boolean isValidEmail(String s) { return isEmail(s); }

    public static boolean isMobileNumber(String s) {
        return s != null && MOBILE.matcher(s.trim()).matches();
    }

    public static boolean isMobile(String s) { return isMobileNumber(s); }
    public static boolean isPhoneValid(String s) { return isMobileNumber(s); }

    /** An Alipay account is a mobile number or an email address. */
    public static boolean isValidAlipayAccount(String s) {
        return isMobileNumber(s) || isEmail(s);
    }

    /** The text cut to its first {@code max} characters and "...", when longer. */
    public static String ellipsize(int max, String s) {
        if (s == null) {
            return "";
        }
        return s.length() > max ? s.substring(0, max) + "..." : s;
    }

    public static String limitLength(int max, String s) {
        return ellipsize(max, s);
    }

    /** "name·job" or the one that is given. */
    /** The same, cut to maxLength characters. */
    public static String formatNameJob(String prefix, String name, String job, int maxLength) {
        String s = formatNameJob(prefix, name, job);
        return s.length() > maxLength ? s.substring(0, maxLength) + "…" : s;
    }

    public static String formatNameJob(String prefix, String name, String job) {
        StringBuilder sb = new StringBuilder(nz(prefix)).append(nz(name));
        if (!TextUtils.isEmpty(job)) {
            sb.append(sb.length() > 0 ? " · " : "").append(job);
        }
        return sb.toString();
    }

    // ---- money ----

    /** The money sign of a coin type: "2" is US dollars, anything else yuan. */
    public static String getCoinSymbol(String coinType) {
        return "2".equals(coinType) ? "$" : "¥";
    }

    public static String getCurrencySymbol(String t) { return getCoinSymbol(t); }
    public static String getCoinTypeText(String t) { return getCoinSymbol(t); }
    public static String formatCurrency(String t) { return getCoinSymbol(t); }
    public static String pricePrefix(String t) { return getCoinSymbol(t); }

    private static BigDecimal dec(String s) {
        try {
            return TextUtils.isEmpty(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** The amount with two decimals ("" is 0.00). */
    public static String formatMoney(String amount) {
        return dec(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatPrice(String amount) {
        return formatMoney(amount);
    }

    public static String addDecimal(String a, String b) {
        return dec(a).add(dec(b)).toPlainString();
    }

    public static float multiply(float a, float b) {
        return new BigDecimal(Float.toString(a)).multiply(new BigDecimal(Float.toString(b)))
                .setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /** The product of two amounts given as text, to two places. */
    public static String multiply(String a, String b) {
        return dec(a).multiply(dec(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static float subtract(float a, float b) {
        return new BigDecimal(Float.toString(a)).subtract(new BigDecimal(Float.toString(b)))
                .setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /** The lowest price allowed: the price times the ratio, two decimals. */
    public static String calcMinPrice(String price, String ratio) {
        return dec(price).multiply(dec(ratio)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A yearly wage from a monthly wage and a number of months, as text. */
    public static String getWageTotal(String wage, String months) {
        return dec(wage).multiply(dec(months)).stripTrailingZeros().toPlainString();
    }

    public static String colorToHex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    // ---- media ----

    public static Bitmap getVideoThumbnail(String path) {
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    public static Bitmap getVideoFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** The length of a sound file in milliseconds; 0 when it can't be read. */
    public static long getAudioDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : (long) Double.parseDouble(d);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Writes the bitmap as a JPEG named {@code name}.jpg under the folder; its path, or "" when it fails. */
    public static String saveBitmap(String dir, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(dir, name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /** The bitmap scaled down to at most 1280 pixels on its long side. */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (max <= 1280) {
            return bitmap;
        }
        float s = 1280f / max;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * s), Math.round(bitmap.getHeight() * s), true);
    }


    // ---- screens' small jobs ----

    /** Saves an empty "CorporateAudit" and the like: the same as putString. */
    public static void logEvent(Context c, String f, String k, String v) { putString(c, f, k, v); }
    public static void trackEvent(Context c, String f, String k, String v) { putString(c, f, k, v); }

    /** Lets the next click through: clears the time of the last accepted one. */
    public static void resetCache() { timeStamp = 0; }
    public static void refreshSession() { timeStamp = 0; }
    public static void clearInvalid() { timeStamp = 0; }
    public static void prepareRequest() { timeStamp = 0; }

    /**
     * After the older screens change the user: the user is read from the app's store at each use,
     * which the app's own screens keep current, so nothing is fetched here.
     */
    public static void refreshUserInfo() {
        timeStamp = 0;
    }

    public static void refreshContact(Context context) { refreshUserInfo(); }
    public static void handleRefreshEvent(Context context) { refreshUserInfo(); }
    public static void refreshAvatar(Context context) { refreshUserInfo(); }

    /** Tells the user the upload went through. */
    public static void showPromptDialog(Context context) {
        ToastUtils.show(context, com.norvozo.app.R.string.uploaded_successfully);
    }

    /** Keeps the keyboard from covering the screen's fields. */
    public static void setupWindow(Activity activity) {
        activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    // ---- order cards in chat ----

    /**
     * Sends the partner a chat message that stands for an order: its title and price as text,
     * and the order's id, picture, title and price as attributes.
     */
    public static void sendOrderMessage(Context context, String to, String orderId, String image, String title, String price) {
        try {
            com.hyphenate.chat.EMMessage msg = com.hyphenate.chat.EMMessage.createTxtSendMessage(
                    nz(title) + (TextUtils.isEmpty(price) ? "" : " " + price), to);
            msg.setAttribute("msgType", "order");
            msg.setAttribute("OrderId", nz(orderId));
            msg.setAttribute("SkillImage", nz(image));
            msg.setAttribute("Title", nz(title));
            msg.setAttribute("Price", nz(price));
            msg.setAttribute("MemberId", getMemberId(context));
            msg.setAttribute("Nickname", getNickname(context));
            com.hyphenate.chat.EMClient.getInstance().chatManager().sendMessage(msg);
        } catch (Throwable e) {
            Log.w(TAG, "order message not sent", e);
        }
    }

    public static void showOrderSuccess(Context c, String to, String orderId, String image, String title, String price) {
        sendOrderMessage(c, to, orderId, image, title, price);
    }

    /** The order card a buyer sends when opening the chat about an order. */
    public static void sendOrderCard(Context c, String to, String image, String madeId, String title) {
        sendOrderMessage(c, to, madeId, image, title, "");
    }

    public static void recordChatStatistics(Context c, String to, String image, String madeId, String title) {
        sendOrderMessage(c, to, madeId, image, title, "");
    }

    /**
     * Posts the skill check form (the pictures as files, the rest as fields) to the url and
     * answers the reply's text, or "" when it fails. Runs on the calling thread.
     */
    public static String submitSkillAuthForm(List<byte[]> images, String url, String token, String detail, Context context,
                                             String typeId, String authId, String audios, String credentials) {
        String boundary = "----norvozo" + System.currentTimeMillis();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(com.norvozo.app.config.host.HostConfig.url(url)).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (DataOutputStream out = new DataOutputStream(conn.getOutputStream())) {
                String[][] fields = {{"UserId", token}, {"token", token}, {"Content", detail}, {"TypeId", typeId},
                        {"AuthId", authId}, {"Audio", audios}, {"CredentialsPicture", credentials},
                        {"YBAppVersion", getAppVersion(context, 0)}, {"language", getLanguage()}};
                for (String[] f : fields) {
                    out.writeBytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f[0] + "\"\r\n\r\n");
                    out.write(nz(f[1]).getBytes("UTF-8"));
                    out.writeBytes("\r\n");
                }
                for (int i = 0; images != null && i < images.size(); i++) {
                    out.writeBytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"Image" + i
                            + "\"; filename=\"image" + i + ".jpg\"\r\nContent-Type: image/jpeg\r\n\r\n");
                    out.write(images.get(i));
                    out.writeBytes("\r\n");
                }
                out.writeBytes("--" + boundary + "--\r\n");
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            Log.w(TAG, "skill form not sent", e);
            return "";
        }
    }

    /** Drops the empty entries a demand list page may hold before it is shown. */
    public static void prepareDemandList(Context context, List<?> demands) {
        if (demands != null) {
            demands.removeIf(d -> d == null);
        }
    }

    // ---- popups ----

    public interface OnPopupSelectListener {
        void onSelect(String text, int position);
    }

    /** A list of the options under the anchor; a pick goes to the listener. */
    public static void showPopupSelector(Context context, List<String> options, View anchor, final OnPopupSelectListener listener) {
        final ListPopupWindow popup = new ListPopupWindow(context);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, options);
        popup.setAdapter(adapter);
        popup.setAnchorView(anchor);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            if (listener != null) {
                listener.onSelect(adapter.getItem(position), position);
            }
        });
        popup.show();
    }

    /** The app's settings as the server gives them: the pages of the log and of the blacklist. */
    public static class AppConfigBean {
        private Data data;

        public Data getData() {
            return data;
        }

        public static class Data {
            private String log_url;
            private String blacklist_url;

            public String getLog_url() {
                return log_url;
            }

            public String getBlacklist_url() {
                return blacklist_url;
            }
        }
    }
}
