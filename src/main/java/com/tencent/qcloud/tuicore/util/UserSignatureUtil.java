/*
 * Shows a conversation row's title, the peer's signature line and a level icon for an IM user. It
 * reads a per-user JSON record from ACache and, on a miss, fetches the profile through
 * V2TIMManager.getUsersInfo. bindSignature writes the plain title at once and records in mBoundIds
 * which user the title view now shows. It then either renders from the cached record or schedules
 * a fetch whose callback parses the profile's custom info, updates the views only if they still
 * show that user, and stores the record through setCacheUser.
 */
package com.tencent.qcloud.tuicore.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvozo.util_base_module.utils.DisplayUtil;
import com.norvozo.util_base_module.utils.LList;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tool.common.storage.cache.ACache;
import com.tool.common.user.UserDataManager;
import com.tool.common.util.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class UserSignatureUtil {

    /**
     * Lifetime passed to ACache for each cached user record (60 * 5 = 300); the throttle marker
     * uses a separate lifetime of 3.
     */
    public static final int CATCH_TIME = 60 * 5;
    /**
     * Prefix of every cache key. A user's record lives under this prefix followed by the IM id,
     * and the throttle marker lives under "check_" plus that key.
     */
    public static final String CATCH_KEY = "im_user_info_cache_20241010_30";
    /**
     * Bound to the main looper, so anything posted through runOnMainThread runs on the UI thread
     * in a later loop turn, even when the caller is already on that thread.
     */
    private static Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily from TUILogin's application context. setCacheUser and bindSignature each
     * check for null first, so either may be the first caller.
     */
    private static ACache mCache;
    /**
     * Maps each title view to the IM id most recently bound to it. Weak keys let discarded views
     * be collected, and the profile callback reads this map to skip views that now show someone
     * else.
     */
    private static final Map<TextView, String> mBoundIds = new WeakHashMap<>();

    private static void runOnMainThread(Runnable runnable){
        if (runnable != null){
            mMainHandler.post(runnable);
        }
    }

    /**
     * Stores or clears one user's record: null removes the entry, and anything else is written as
     * Gson JSON with the CATCH_TIME lifetime for bindSignature to read back.
     */
    public static void setCacheUser(String imUserId, UserSignatureUtil.CatchUserInfo catchUserInfo){
        if (mCache == null){
            mCache = ACache.get(TUILogin.getAppContext());
        }
        String key = CATCH_KEY + imUserId;
        if (catchUserInfo == null){
            mCache.remove(key);
        }else{
            mCache.put(key,GsonUtils.toJson(catchUserInfo), CATCH_TIME);
        }
    }

    /**
     * Fills the views for one IM id. titleView must be non-null because it is written first; view
     * and viewBoleLevel may be null and are then skipped. A cache hit updates everything
     * synchronously. A miss leaves the plain title until the profile callback runs, and only one
     * fetch per id starts while its throttle marker lives.
     */
    public static void bindSignature(TextView titleView, TextView view, ImageView viewBoleLevel,String conversationTitle, String imId){
        // The plain title and the binding are recorded before any lookup so that a later callback
        // can compare against them.
        titleView.setText(conversationTitle);
        mBoundIds.put(titleView, imId);
        // The text as the view actually holds it; the callback's staleness check compares the
        // view's current text against this value.
        String conversationTitle1 = titleView.getText().toString();
        Spannable sp = new SpannableString(conversationTitle1);
        if (mCache == null){
            mCache = ACache.get(TUILogin.getAppContext());
        }
        String cacheKey = CATCH_KEY + imId;
        String cache = mCache.getAsString(cacheKey);
        CatchUserInfo catchUserInfo = null;
        // An absent or empty cache string counts as a miss and leads to the fetch branch.
        if (!TextUtils.isEmpty(cache)){
            catchUserInfo = GsonUtils.fromJson(cache, CatchUserInfo.class);
        }
        if (catchUserInfo != null) {
            // A missing signature is shown as empty text rather than leaving the old text in
            // place.
            String signature = TextUtils.isEmpty(catchUserInfo.getSignature()) ? "" : catchUserInfo.getSignature();
            if (view != null){
                //只能判断两个相同String是否同一引用地址,这里不该使用
                if (view.getText().toString() != signature){
                    view.setText(signature);
                }
            }
            // Levels 1, 2 and 3 each show their own small icon. Any other value hides the icon,
            // including the default 0 when no level was parsed.
            if (viewBoleLevel != null){
                if (catchUserInfo.level == 1) {
                    viewBoleLevel.setVisibility(View.VISIBLE);
                    viewBoleLevel.setImageResource(R.mipmap.icon_bozhu_biaoshi_small_1);
                }else if (catchUserInfo.level == 2) {
                    viewBoleLevel.setVisibility(View.VISIBLE);
                    viewBoleLevel.setImageResource(R.mipmap.icon_bozhu_biaoshi_small_2);
                }else if (catchUserInfo.level == 3) {
                    viewBoleLevel.setVisibility(View.VISIBLE);
                    viewBoleLevel.setImageResource(R.mipmap.icon_bozhu_biaoshi_small_3);
                }else{
                    viewBoleLevel.setVisibility(View.GONE);
                }
            }
            ZxpInfo zxpInfo = catchUserInfo.getZxpInfo();
            List<ZxpInfo> mList = new ArrayList<>();
            String newSignature = "";
            // The course and VIP markup is built only when UserDataManager reports the service as
            // on and the record holds zxpInfo. Otherwise newSignature stays empty and the title is
            // just the escaped conversation title.
            if (UserDataManager.Companion.getIns().isZxpService()){
                if (zxpInfo != null){
                    if (LList.getCount(zxpInfo.getCourseList()) > 0 || LList.getCount(zxpInfo.getVipList()) > 0){
                        String signatureVip = "";
                        String signatureCourse = "";
                        if (LList.getCount(zxpInfo.getVipList()) > 0){
                            // Each VIP entry becomes one fragment. The two names tested here
                            // become an inline image whose src is the drawable id in decimal: the
                            // normal icon for status 1, the _del icon otherwise. Every other name
                            // becomes escaped text, orange for status 1 and grey otherwise,
                            // followed by a comma.
                            for (VipInfo vipInfo : zxpInfo.getVipList()) {
                               if (vipInfo.getName().equals("逐梦") || vipInfo.getName().equals("圆梦")){
                                   int resId = 0;
                                   if (vipInfo.getStatus() == 1){
                                       if (vipInfo.getName().equals("逐梦")){
                                           resId = R.drawable.zxp_zhumeng;
                                       }else if (vipInfo.getName().equals("圆梦")){
                                           resId = R.drawable.zxp_yuanmeng;
                                       }
                                   }else{
                                       if (vipInfo.getName().equals("逐梦")){
                                           resId = R.drawable.zxp_zhumeng_del;
                                       }else if (vipInfo.getName().equals("圆梦")){
                                           resId = R.drawable.zxp_yuanmeng_del;
                                       }
                                   }
                                   signatureVip = signatureVip + "<img src='" + resId + "' />";
                               }else{
                                   String color = vipInfo.getStatus() == 1 ? "#E08D2D" : "#999999";
                                   // Names are HTML-escaped so that characters such as < or & in
                                   // user data show as text instead of being parsed as tags.
                                   signatureVip = signatureVip + "<font color='" + color + "'>" + TextUtils.htmlEncode(vipInfo.getName()) + "</font>" + ",";
                               }
                            }
                        }
                        // Each text fragment ends with a comma, so removing only the final comma
                        // leaves the rest as separators. For names A (status 1) and B (status 0)
                        // the result is <font color='#E08D2D'>A</font>,<font
                        // color='#999999'>B</font>.
                        if (signatureVip.endsWith(",")){
                            signatureVip = signatureVip.substring(0,signatureVip.length() - 1);
                        }
                        if (signatureVip.endsWith(" ")){
                            signatureVip = signatureVip.substring(0,signatureVip.length() - 1);
                        }
                        // The course part starts with "-", then each named course is added with a
                        // comma. Null entries and empty names are skipped, so a list holding only
                        // those leaves a lone "-". Courses X (status 1) and Y (status 2) give
                        // -X,<font color='#cccccc'><del>Y</del></font> once the trailing comma is
                        // removed.
                        if (LList.getCount(zxpInfo.getCourseList()) > 0){
                            signatureCourse = signatureCourse + "-";
                            for (CourseInfo courseInfo : zxpInfo.getCourseList()) {
                                if (courseInfo != null && !TextUtils.isEmpty(courseInfo.courseName)){
                                    if (courseInfo.courseStatus == 2){
                                        signatureCourse = signatureCourse + "<font color='#cccccc'><del>" + TextUtils.htmlEncode(courseInfo.courseName) + "</del></font>" + ",";
                                    }else{
                                        signatureCourse = signatureCourse + TextUtils.htmlEncode(courseInfo.courseName) + ",";
                                    }
                                }
                            }
                        }
                        if (signatureCourse.endsWith(",")){
                            signatureCourse = signatureCourse.substring(0,signatureCourse.length() - 1);
                        }
                        // The VIP part is appended directly after the courses, so courses always
                        // come first.
                        if (!TextUtils.isEmpty(signatureVip)){
                            signatureCourse = signatureCourse + signatureVip;
                        }
                        newSignature = signatureCourse;
                    }
                }
            }
            // The conversation title is escaped and the markup is appended unescaped. A null title
            // renders as the text null through String.valueOf. Html.fromHtml resolves each img src
            // through the getter below.
            titleView.setText(Html.fromHtml(TextUtils.htmlEncode(String.valueOf(conversationTitle)) + newSignature ,new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // Turns an img src back into a drawable. The decimal id is parsed, loaded from
                    // the title view's resources, and bounded from 2dp to 22dp across and 0 to
                    // 20dp down, which gives a 20dp square shifted 2dp right. A non-numeric src,
                    // an id of 0 or any load failure yields null.
                    Drawable drawable = null;
                    try {
                        int id = Integer.parseInt(source);
                        if (id > 0) {
                            drawable = titleView.getResources().getDrawable(id);
                            drawable.setBounds(DisplayUtil.INSTANCE.dip2px(2), 0, DisplayUtil.INSTANCE.dip2px(22), DisplayUtil.INSTANCE.dip2px(20));
                        }
                    } catch (Exception e) {}
                    return drawable;
                }
            },null));
        } else {
            // A marker stored under "check_" plus the cache key, with lifetime 3, throttles
            // fetches. A second bind for the same id while the marker exists does nothing and
            // keeps the plain title. Once the marker expires, a bind that still finds no record
            // fetches again.
            String checkKey = "check_" + cacheKey;
            String cache1 = mCache.getAsString(checkKey);
            if (TextUtils.isEmpty(cache1)){
                mCache.put(checkKey,"ok",3);
                // The request is posted to the main looper instead of being issued inline, so it
                // starts after bindSignature returns.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        List<String> uIdList = new ArrayList<>();
                        uIdList.add(imId);
                        V2TIMManager.getInstance().getUsersInfo(uIdList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                            @Override
                            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                                // An empty result ends here without caching, so a later bind can
                                // retry once the marker has expired.
                                if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() <= 0){
                                    return;
                                }
                                V2TIMUserFullInfo fullInfo = v2TIMUserFullInfos.get(0);
                                // Computed before anything is written: the title view must still
                                // map to this id in mBoundIds and still show the plain text it had
                                // at bind time. It gates only the view updates; the record is
                                // cached either way.
                                boolean stillBound = TextUtils.equals(imId, mBoundIds.get(titleView))
                                        && TextUtils.equals(conversationTitle1, titleView.getText().toString());
                                if (fullInfo == null){
                                    return;
                                }
                                Gson mGson = new Gson();
                                HashMap<String, byte[]> customInfo = fullInfo.getCustomInfo();
                                ZxpInfo zxpInfo;
                                CatchUserInfo catchUserInfo = null;
                                // The zxp payload is decoded with the platform default charset and
                                // parsed as JSON into ZxpInfo. A non-static inner class needs an
                                // outer instance, hence the throwaway UserSignatureUtil. When the
                                // service is off or the key is absent, the record gets no zxpInfo
                                // and the title keeps its plain text.
                                if (UserDataManager.Companion.getIns().isZxpService()){
                                    if (customInfo.containsKey("zxp")) {
                                        byte[] zxpbyte = customInfo.get("zxp");
                                        String json = new String(zxpbyte);
                                        ZxpInfo zxpInfo1 = GsonUtils.fromJson(json, ZxpInfo.class);
                                        zxpInfo = zxpInfo1;
                                        catchUserInfo = new UserSignatureUtil().new CatchUserInfo();
                                        catchUserInfo.setZxpInfo(zxpInfo);
                                        // The markup rules match the cached path, except that
                                        // newSignature and signatureCourse both start as a single
                                        // space. With no courses, the result is therefore a space
                                        // followed by the VIP part.
                                        String newSignature = " ";
                                        if (zxpInfo != null){
                                            if (LList.getCount(zxpInfo.getCourseList()) > 0 || LList.getCount(zxpInfo.getVipList()) > 0){
                                                String signatureVip = "";
                                                String signatureCourse = " ";
                                                if (LList.getCount(zxpInfo.getVipList()) > 0){
                                                    for (VipInfo vipInfo : zxpInfo.getVipList()) {
                                                        if (vipInfo.getName().equals("逐梦") || vipInfo.getName().equals("圆梦")){
                                                            int resId = 0;
                                                            if (vipInfo.getStatus() == 1){
                                                                if (vipInfo.getName().equals("逐梦")){
                                                                    resId = R.drawable.zxp_zhumeng;
                                                                }else if (vipInfo.getName().equals("圆梦")){
                                                                    resId = R.drawable.zxp_yuanmeng;
                                                                }
                                                            }else{
                                                                if (vipInfo.getName().equals("逐梦")){
                                                                    resId = R.drawable.zxp_zhumeng_del;
                                                                }else if (vipInfo.getName().equals("圆梦")){
                                                                    resId = R.drawable.zxp_yuanmeng_del;
                                                                }
                                                            }
                                                            signatureVip = signatureVip + "<img src='" + resId + "' />";
                                                        }else{
                                                            String color = vipInfo.getStatus() == 1 ? "#E08D2D" : "#999999";
                                                            signatureVip = signatureVip + "<font color='" + color + "'>" + TextUtils.htmlEncode(vipInfo.getName()) + "</font>" + ",";
                                                        }
                                                    }
                                                }
                                                if (signatureVip.endsWith(",")){
                                                    signatureVip = signatureVip.substring(0,signatureVip.length() - 1);
                                                }
                                                if (LList.getCount(zxpInfo.getCourseList()) > 0){
                                                    // Any course list resets signatureCourse to "-",
                                                    // replacing the leading space.
                                                    signatureCourse = "-";
                                                    for (CourseInfo courseInfo : zxpInfo.getCourseList()) {
                                                        if (courseInfo != null && !TextUtils.isEmpty(courseInfo.courseName)){
                                                            if (courseInfo.courseStatus == 2){
                                                                signatureCourse = signatureCourse + "<font color='#cccccc'><del>" + TextUtils.htmlEncode(courseInfo.courseName) + "</del></font>" + ",";
                                                            }else{
                                                                signatureCourse = signatureCourse + TextUtils.htmlEncode(courseInfo.courseName) + ",";
                                                            }
                                                        }
                                                    }
                                                }
                                                if (signatureCourse.endsWith(",")){
                                                    signatureCourse = signatureCourse.substring(0,signatureCourse.length() - 1);
                                                }
                                                if (!TextUtils.isEmpty(signatureVip)){
                                                    signatureCourse = signatureCourse + signatureVip;
                                                }
                                                newSignature = signatureCourse;
                                            }
                                        }
                                        // The title is rewritten only for a still-bound view and
                                        // only inside this zxp branch.
                                        if (stillBound) titleView.setText(Html.fromHtml(TextUtils.htmlEncode(String.valueOf(conversationTitle)) + newSignature ,new Html.ImageGetter() {
                                            @Override
                                            public Drawable getDrawable(String source) {
                                                Drawable drawable = null;
                                                try {
                                                    int id = Integer.parseInt(source);
                                                    if (id > 0) {
                                                        drawable = titleView.getResources().getDrawable(id);
                                                        drawable.setBounds(DisplayUtil.INSTANCE.dip2px(2), 0, DisplayUtil.INSTANCE.dip2px(22), DisplayUtil.INSTANCE.dip2px(20));
                                                    }
                                                } catch (Exception e) {}
                                                return drawable;
                                            }
                                        },null));
                                    }
                                }
                                // These start as empty strings, but once Info parses to a map, any
                                // key the map lacks becomes null instead.
                                String signature = "", userId = "", userType = "", companyId = "";
                                int boleLevel = 0;
                                if (customInfo.containsKey("Info")) {
                                    byte[] infoByte = customInfo.get("Info");
                                    String json2 = new String(infoByte);
                                    // Info is parsed as raw JSON into an untyped map, in which
                                    // Gson returns numbers as Double.
                                    Map map2 = mGson.fromJson(json2, new HashMap().getClass());
                                    if (map2 != null){
                                        userId = map2.containsKey("user_id") ? (String) map2.get("user_id") : null;
                                        userType = map2.containsKey("user_type") ? (String) map2.get("user_type") : null;
                                        companyId = map2.containsKey("company_id") ? (String) map2.get("company_id") : null;
                                        if (map2.containsKey("bole_level")) {
                                            try {
                                                // A level arrives as, for example, 2.0, so it passes
                                                // through String.valueOf and Double.valueOf before
                                                // intValue gives 2. A numeric string such as "3"
                                                // also works. Anything unparsable leaves the level
                                                // at 0, which hides the icon.
                                                String boleStr = String.valueOf(map2.get("bole_level"));
                                                boleLevel = Double.valueOf(boleStr).intValue();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                                // The profile's own signature, with null turned into "".
                                signature = TextUtils.isEmpty(fullInfo.getSelfSignature()) ? "" : fullInfo.getSelfSignature();
                                // Without the zxp branch a fresh record is made here, so its
                                // zxpInfo stays null and a later cache hit builds no markup.
                                if (catchUserInfo == null){
                                    catchUserInfo = new UserSignatureUtil().new CatchUserInfo();
                                }
                                catchUserInfo.setSignature(signature);
                                catchUserInfo.setLevel(boleLevel);
                                catchUserInfo.setUserId(userId);
                                catchUserInfo.setUserType(userType);
                                catchUserInfo.setCompanyId(companyId);
                                // The signature and level views, like the title, are written only
                                // while the binding is still current.
                                if (stillBound && view != null){
                                    //只能判断两个相同String是否同一引用地址,这里不该使用
                                    if (view.getText().toString() != signature){
                                        view.setText(signature);
                                    }
                                }
                                if (stillBound && viewBoleLevel != null){
                                    if (catchUserInfo.level == 1) {
                                        viewBoleLevel.setVisibility(View.VISIBLE);
                                        viewBoleLevel.setImageResource(R.mipmap.icon_bozhu_biaoshi_small_1);
                                    }else if (catchUserInfo.level == 2) {
                                        viewBoleLevel.setVisibility(View.VISIBLE);
                                        viewBoleLevel.setImageResource(R.mipmap.icon_bozhu_biaoshi_small_2);
                                    }else if (catchUserInfo.level == 3) {
                                        viewBoleLevel.setVisibility(View.VISIBLE);
                                        viewBoleLevel.setImageResource(R.mipmap.icon_bozhu_biaoshi_small_3);
                                    }else{
                                        viewBoleLevel.setVisibility(View.GONE);
                                    }
                                }
                                // Stored even when the views have moved on, so the next bind for
                                // this id renders from cache without a fetch.
                                setCacheUser(imId,catchUserInfo);
                            }

                            // Failures are dropped and nothing is cached, so only a bind after the
                            // marker expires tries again.
                            @Override
                            public void onError(int code, String desc) {
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Cached profile record that setCacheUser writes as JSON and bindSignature reads back. level
     * picks the icon (1 to 3), signature fills the signature view, and zxpInfo, when present,
     * drives the title markup. userId, userType and companyId are filled from the Info payload,
     * but bindSignature does not read them.
     */
    public class CatchUserInfo implements Serializable {
        private String signature;
        private int level;
        private String userId;
        private String userType;
        private String companyId;

        private ZxpInfo zxpInfo;

        public String getCompanyId() {
            return companyId;
        }

        public int getLevel() {
            return level;
        }

        public String getSignature() {
            return signature;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public ZxpInfo getZxpInfo() {
            return zxpInfo;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setZxpInfo(ZxpInfo zxpInfo) {
            this.zxpInfo = zxpInfo;
        }

    }

    /**
     * Gson target for the zxp payload. bindSignature checks each list's count with LList.getCount
     * before iterating, and it does not use isVip.
     */
    public class ZxpInfo implements Serializable {
        private int isVip;
        private ArrayList<VipInfo> vipList;
        private ArrayList<CourseInfo> courseList;


        public ArrayList<CourseInfo> getCourseList() {
            return courseList;
        }

        public int getIsVip() {
            return isVip;
        }

        public ArrayList<VipInfo> getVipList() {
            return vipList;
        }

        public void setCourseList(ArrayList<CourseInfo> courseList) {
            this.courseList = courseList;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public void setVipList(ArrayList<VipInfo> vipList) {
            this.vipList = vipList;
        }
    }


    /**
     * One VIP entry. name decides between icon and text rendering; status 1 means the active look,
     * and any other value the greyed one.
     */
    public class VipInfo implements Serializable{
        private int status;
        private String name;

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * One course entry. bindSignature reads the private fields directly, which Java allows from
     * the enclosing class, and renders courseStatus 2 grey and struck through.
     */
    public class CourseInfo implements Serializable{
        private String courseName;
        private int courseStatus;

        public String getCourseName() {
            return courseName;
        }

        public int getCourseStatus() {
            return courseStatus;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseStatus(int courseStatus) {
            this.courseStatus = courseStatus;
        }
    }




}
