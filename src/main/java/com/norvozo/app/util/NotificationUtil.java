/*
 * Helpers for notifications: clearing them, acting on a tapped offline-push notification, checking
 * whether the app may post notifications, and opening the notification settings. execNotifyClick
 * waits one second, then reads and clears the payload held by TUIOfflinePushManager. It routes
 * that payload to a page, a job detail or a chat, and initialises IM first when logged out. The
 * permission checks pick a public API or reflection by Android version, and any failure there
 * reads as disabled.
 */
package com.norvozo.app.util;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norvozo.app.business.log.GPLogger;
import com.norvozo.app.hall.job.JobDetailActivity;
import com.norvozo.app.im.IMTools;
import com.norvozo.util_base_module.utils.GlobalContext;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.tuiofflinepush.TUIOfflinePushManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tool.common.user.UserDataManager;
import com.tool.common.util.SchemeUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class NotificationUtil {
    public static void cancelAllNotifications() {
        // Returns quietly when there is no application context or manager, so it can be called at
        // any time.
        if(GlobalContext.getAppContext() == null) {
            return;
        }
        final NotificationManager nm = (NotificationManager) GlobalContext.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if(nm == null) {
            return;
        }
        try {
            nm.cancelAll();
        }catch (Exception e){e.printStackTrace();}
    }

    public static void execNotifyClick(final Context context){
        try {
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // from a thread that has one; otherwise the constructor throws and the catch below
            // swallows it.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    String notifyJsonStr = TUIOfflinePushManager.getNotify();
                    // Cleared right after reading so the same notification is handled at most
                    // once, even when no user is logged in or later steps fail.
                    TUIOfflinePushManager.setNotify("");
                    if(!TextUtils.isEmpty(notifyJsonStr) && UserDataManager.Companion.getIns().getUserInfo() != null) {
                        Gson gs = new GsonBuilder().disableHtmlEscaping().create();
                        // Gson maps untyped JSON into nested maps with numbers as Double, which is
                        // why entity is cast to a map and chatType is parsed back through its
                        // string form.
                        Map<String,Object> notify = gs.fromJson(notifyJsonStr,new HashMap<String,Object>().getClass());
                        if(notify.containsKey("entity")) {
                            Object entity_obj = notify.get("entity");
                            Map<String,Object> entity = (Map<String,Object>)entity_obj;
                            String notify_type = "";
                            if(entity.containsKey("notify_type")){
                                notify_type = (String)entity.get("notify_type");
                            }
                            // A missing or empty notify_type means a chat notification.
                            if(TextUtils.isEmpty(notify_type)){
                                notify_type = "chat";
                            }
                            notify_type = notify_type.toLowerCase();
                            String notify_content = "";
                            if (entity.containsKey("notify_content")){
                                notify_content = (String)entity.get("notify_content");
                            }
                            String sender = "";
                            if (entity.containsKey("sender")){
                                sender = (String)entity.get("sender");
                            }
                            // A "url" or "job" type with empty content is not opened; it falls
                            // through to the sender branch and may open a chat instead.
                            if(notify_type.equals("url") && !TextUtils.isEmpty(notify_content)){
                                SchemeUtils.Companion.openPage(notify_content,context);
                            }else if(notify_type.equals("job") && !TextUtils.isEmpty(notify_content)){
                                Intent intent = new Intent(context, JobDetailActivity.class);
                                intent.putExtra("job_id",notify_content);
                                context.startActivity(intent);
                            }else if(!TextUtils.isEmpty(sender)){
                                // Example: JSON 2 arrives as 2.0, String.valueOf gives "2.0", and
                                // intValue gives 2, which selects a group chat; a missing value
                                // gives 0, a one-to-one chat.
                                int chatType = entity.get("chatType") != null ? Double.valueOf(String.valueOf(entity.get("chatType"))).intValue() : 0;
                                // When logged in the chat opens at once; when logged out IM is
                                // initialised first and the chat opens only on success; any other
                                // login status opens nothing, though the click is still logged.
                                if(V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED){
                                    if(chatType == 2){
                                        IMTools.sendGroupChat(sender,"",true);
                                    }else {
                                        IMTools.sendC2CChat(sender,"",true);
                                    }
                                }else if(V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT){
                                    // Copied into a final local so the anonymous callback can
                                    // capture it, since sender is reassigned above.
                                    final String senderForChat = sender;
                                    IMTools.imInit(new TUICallback() {
                                        @Override
                                        public void onError(int errorCode, String errorMessage) {
                                            System.out.println(errorMessage);
                                        }

                                        @Override
                                        public void onSuccess() {
                                            if(chatType == 2){
                                                IMTools.sendGroupChat(senderForChat,"",true);
                                            }else {
                                                IMTools.sendC2CChat(senderForChat,"",true);
                                            }
                                        }
                                    });
                                }
                                // Logged only for notifications that reach the sender branch,
                                // whether or not a chat was opened.
                                GPLogger.Companion.notifyMsgClickLog("3");
                            }
                            if(V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT){

                            }
                        }
                    }
                }
            }, 1000);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Names of the hidden AppOpsManager method and constant looked up by reflection in
     * isEnableV19.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    /**
     * 针对8.0以下版本，判断是否开启通知权限
     */
    public static boolean isEnableV19(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            // The field is static, so the argument to get is ignored and the constant's value is
            // returned.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // True only when the op mode is MODE_ALLOWED; any lookup or call failure falls through
            // to return false.
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 针对8.0及以上版本，判断通知权限是否开启
     */
    public static boolean isEnableV26(Context context) {
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if(mNotificationManager == null){
                return false;
            }
            //7.0及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Through isNotificationEnabled this branch always runs, since that path needs at
                // least O. The reflective path below applies only when this method is called
                // directly on older versions, and it queries the manager's service binder.
                return mNotificationManager.areNotificationsEnabled();
            } else {
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                Method m = mNotificationManager.getClass().getDeclaredMethod("getService");
                m.setAccessible(true);
                Object mb = m.invoke(mNotificationManager);
                Method checkOpNoThrowMethod = mb.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);//Binder
                checkOpNoThrowMethod.setAccessible(true);
                return (boolean)checkOpNoThrowMethod.invoke(mb,pkg,uid);
            }
        }catch(Exception e){
        }
        return false;
    }

    public static boolean isNotificationEnabled(Context context) {

        // Chooses the check by version; both return false rather than throw when the state cannot
        // be read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isEnableV26(context);
        } else {
            return isEnableV19(context);
        }
    }

    public static void startNotificationSetting(Context context){
        try{
            Intent intent = new Intent();
            // NEW_TASK lets this start from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            context.startActivity(intent);
        }catch (Exception e){
            // If the notification settings page cannot be started, the app details settings page
            // is tried; if that also fails nothing happens.
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            } catch (Exception ex) {
            }
        }
    }
}
