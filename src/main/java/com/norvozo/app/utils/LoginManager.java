package com.norvozo.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norvozo.app.R;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.gpbean.GPLoginBean;
import com.norvozo.app.hall.MainActivity;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.user.UserDataManager;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Signing in from the older screens (password, SMS code or another app's account) and out: a
 * good reply is kept as the stored login, the sign-in screens close (message 101) and the home
 * screen opens.
 */
public final class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public static boolean isLogin() {
        return AppUtils.isLogin(null);
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    private void login(Activity activity, String url, Map<String, String> params) {
        AppUtils.showLoading(activity);
        HttpClient.getInstance(activity).post(url, params, new GPLoginBean(), new HttpCallback3<GPLoginBean>() {
            @Override
            public void success(GPLoginBean bean) {
                AppUtils.dismissLoading();
                UserDataManager.Companion.getInstance().saveLoginBean(bean);
                String userId = bean.getData() == null ? "" : bean.getData().getUser_id();
                completeLogin(activity, userId, 1);
            }

            @Override
            public void failed(String msg) {
                AppUtils.dismissLoading();
                ToastUtils.show(activity, msg);
            }
        });
    }

    /** Signs in with the phone number and the password's MD5. */
    public void passwordLogin(Activity activity, String phone, String password, String areaCode) {
        Map<String, String> params = new HashMap<>();
        params.put("LoginName", phone);
        params.put("Password", password);
        params.put("AreaCode", areaCode == null ? "" : areaCode);
        login(activity, ApiUrls.GP_LOGIN, params);
    }

    /** Signs in with the code sent by SMS (or by email when the name is an email address). */
    public void loginWithCode(Activity activity, String name, String areaCode, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("LoginName", name);
        params.put("AreaCode", areaCode == null ? "" : areaCode);
        params.put("Code", code);
        login(activity, AppUtils.isEmail(name) ? ApiUrls.LOGIN_BY_EMAIL_CODE : ApiUrls.LOGIN_BY_PHONE_CODE, params);
    }

    /** Signs in with another app's account; the params hold its ids. */
    public void thirdPartyLogin(Activity activity, Object account, Map<String, String> params) {
        login(activity, ApiUrls.GP_LOGIN, params);
    }

    public void loginWithThirdParty(Activity activity, Object account, Map<String, String> params) {
        thirdPartyLogin(activity, account, params);
    }

    /** Closes the sign-in screens and opens the home screen. */
    public void completeLogin(Context context, String userId, int from) {
        EventBus.getDefault().post(new MsgEvent(101));
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        ToastUtils.show(context, R.string.login_success);
    }

    /** Forgets the stored login and user. */
    public void logout() {
        UserDataManager.Companion.getInstance().clearLoginInfo();
        UserDataManager.Companion.getInstance().logout();
    }
}
