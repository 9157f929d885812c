// Stand-in for the old Easemob applib helper (com.easemob.applib.controller.HXSDKHelper), which no
// registry serves. It keeps the chat account (Hyphenate ID and password) in the app's preferences
// and logs out through the served Hyphenate SDK; the app's DemoHXSDKHelper starts the SDK.
package com.easemob.applib.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

public class HXSDKHelper {
    private static final String PREFS = "hx_sdk_helper";
    private static final String KEY_ID = "hx_id";
    private static final String KEY_PASSWORD = "hx_password";

    private static HXSDKHelper instance;

    protected Context appContext;

    /** The helper made last is the one getInstance hands out. */
    public HXSDKHelper() {
        instance = this;
    }

    public static HXSDKHelper getInstance() {
        return instance;
    }

    public synchronized boolean onInit(Context context) {
        appContext = context.getApplicationContext();
        return true;
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getHXId() {
        return appContext == null ? null : prefs().getString(KEY_ID, null);
    }

    public void setHXId(String hxId) {
        prefs().edit().putString(KEY_ID, hxId).apply();
    }

    public String getPassword() {
        return appContext == null ? null : prefs().getString(KEY_PASSWORD, null);
    }

    public void setPassword(String password) {
        prefs().edit().putString(KEY_PASSWORD, password).apply();
    }

    /** Whether an account is stored, as after a login. */
    public boolean isLogined() {
        return getHXId() != null && getPassword() != null;
    }

    /** Forgets the password and logs the chat SDK out; with no SDK started there is nothing to log out of. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        if (appContext != null) {
            prefs().edit().remove(KEY_PASSWORD).apply();
        }
        if (EMClient.getInstance().isSdkInited()) {
            EMClient.getInstance().logout(unbindDeviceToken, callback);
        } else if (callback != null) {
            callback.onSuccess();
        }
    }
}
