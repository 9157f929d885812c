// Stand-in for Aliyun's identity platform (com.aliyun.identity.platform.api), which no registry
// serves. The face check service is not rebuilt: getMetaInfo describes this device and app, and
// faceVerify answers on the main thread with a failure code (not 1000, the success code the app
// checks), so the app's not-verified path runs.
package com.aliyun.identity.platform.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public class IdentityPlatform {
    /** Code reported by faceVerify: the check could not be made here. */
    public static final int CODE_NOT_AVAILABLE = -1;

    private static final IdentityPlatform INSTANCE = new IdentityPlatform();

    public static IdentityPlatform getInstance() {
        return INSTANCE;
    }

    public void install(Context context) {
    }

    public void faceVerify(String certifyId, Map<String, String> extParams, final IdentityCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.response(
                new IdentityResponse(CODE_NOT_AVAILABLE, "face verification is not available")));
    }

    public static String getMetaInfo(Context context) {
        IdentityMetaInfo info = new IdentityMetaInfo();
        info.deviceType = "android";
        info.deviceBrand = Build.BRAND;
        info.deviceManufacturer = Build.MANUFACTURER;
        info.deviceModel = Build.MODEL;
        info.osVersion = Build.VERSION.RELEASE;
        if (context != null) {
            info.appName = context.getPackageName();
            try {
                info.appVersion = context.getPackageManager().getPackageInfo(info.appName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                info.appVersion = null;
            }
        }
        return JSON.toJSONString(info);
    }
}
