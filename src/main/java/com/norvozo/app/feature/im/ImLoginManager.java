package com.norvozo.app.feature.im;

import android.text.TextUtils;

import com.easemob.applib.controller.HXSDKHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * Logs the older chat (Hyphenate) in with the account that the login stored in HXSDKHelper, and
 * runs the given task once the chat is in, from the SDK's thread.
 */
public final class ImLoginManager {

    public static final ImLoginManager INSTANCE = new ImLoginManager();

    private ImLoginManager() {
    }

    public void login(Runnable onLoggedIn) {
        HXSDKHelper helper = HXSDKHelper.getInstance();
        String userName = helper == null ? null : helper.getHXId();
        String password = helper == null ? null : helper.getPassword();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            return;
        }
        boolean started;
        try {
            started = EMClient.getInstance().isSdkInited();
        } catch (LinkageError e) {
            started = false;
        }
        if (!started) {
            return;
        }
        EMClient.getInstance().login(userName, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().chatManager().loadAllConversations();
                onLoggedIn.run();
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
