/*
 * Shows a code-entry screen and routes the entered code to one of several server flows chosen by
 * the code_type extra: sign-in or registration, binding a phone or email, checking a code for a
 * third-party account, code login, and password reset. start4 and startWithEvent put the extras
 * into the intent, and initData copies them into fields during onCreate. The same codeType picks
 * the resend request in onClick and the check request in onCodeFinished. Each successful send
 * restarts a 60-second countdown on the button. An SMS observer, used only with SMS permissions,
 * shows incoming text that a tap copies into the code view.
 */
package com.norvozo.app.personalcenter;

import com.norvozo.app.hall.MainActivity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.applib.controller.HXSDKHelper;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.LoginByPhoneCodeBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.RegisterBean;
import com.norvozo.app.beans.ThirdUserInfoBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.gpbean.GPLoginSIMBean;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.http.net.RequestParams;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.observer.SmsObserver;
import com.norvozo.app.password.PasswordRules;
import com.norvozo.app.permissions.PermissionRequest;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.VerificationCodeView;
import com.norvozo.app.utils.LoginManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.PhoneUtils;
import com.norvozo.app.utils.AppUtils;
import com.tool.common.util.AppContext;
import com.tool.common.util.optional.NullableWrapper;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 输入动态验证码页面
 */
public class Dynamic_Verification_Code extends BaseActivity implements View.OnClickListener, VerificationCodeView.CodeInputListener {
    private LinearLayout smsLayout;
    private TextView smsCodeView;
    private TextView titleView;
    private TextView subtitleView;
    private RelativeLayout closeLayout;
    private VerificationCodeView codeView;

    private TextView voiceView;
    private TextView loginButton;

    /**
     * Holds a phone number or an email address; several methods test it for "@" to choose between
     * the email and the phone request.
     */
    private String phone = "";
    /**
     * Keeps "0" when the intent has no code_type extra, so the screen then behaves as the
     * sign-in/registration flow.
     */
    private String codeType = "0";
    /**
     * Only "login" and "register" are acted on, and only when codeType is "0"; start4 never sets
     * it, so it stays "" on that path.
     */
    private String event = ""; // register 注册   login登陆
    /**
     * Stays null when the intent carries no areaCode extra, and is then sent as null in the phone
     * requests.
     */
    private String areaCode; //区号
    /**
     * Null unless the caller passed a non-null bean; bindThirdPartyAccount reads its OpenId and
     * UnionId, and RegisterActivity receives it as is.
     */
    private ThirdUserInfoBean thirdUserInfo;
    /**
     * Set only in loginByCode, from the server's password rule and bang id, and handed to
     * HXSDKHelper there.
     */
    private String password;

    /**
     * Stays null when SMS permissions are missing, which unregisterSmsObserver checks before
     * unregistering.
     */
    private SmsObserver smsObserver;// 短信监听

    /**
     * Refers to the countdown most recently started by startCountDown; onDestroy cancels that one.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first because initListener and initData both use the views it looks
        // up; initData also starts the first countdown.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.dynamic_verification_code_activity);
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling here keep the observer and the timer from touching views
        // after the activity is gone.
        unregisterSmsObserver();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void eventMessage(MsgEvent event) {
        // Message 122 is posted by bindEmail and bindPhone on success, so a finished bind closes
        // this screen; 101 and 203 close it too, and other values are ignored.
        super.eventMessage(event);
        if (null != event) {
            switch (event.getMsg()) {
                case 122:
                case 101:
                case 203:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void finish() {
        // Unregistering here stops SMS updates as soon as the screen finishes rather than at
        // onDestroy; the observer reference is kept, so the later call in onDestroy unregisters
        // the same observer again.
        super.finish();
        unregisterSmsObserver();
    }

    @Override
    public void initListener() {
        super.initListener();
        closeLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        codeView.setOnCodeFinishListener(this);
        voiceView.setOnClickListener(this);
        smsLayout.setOnClickListener(this);
        // The observer is registered last, once the views its callback writes to are set up.
        registerSmsObserver();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // left_tv and rl_close both go through goBack, tvlogin_btn resends a code, and ll_sms
        // copies the shown SMS text into the code view.
        switch (view.getId()) {
            case R.id.left_tv:
            case R.id.rl_close:
                goBack();
                break;
            case R.id.tvlogin_btn:
                // 点击发送验证码
                if (AppUtils.isFastClick()) return;
                switch (codeType) {
                    case "1": // 绑定手机号
                        sendVerifyCode("3", "1", "");
                        break;
                    case "2": // 绑定邮箱
                        sendEmailCode("8");
                        break;
                    case "0":
                        sendSmsCode();
                        break;
                    case "3":
                        sendVerifyCode("1", "1", "1");
                        break;
                    case "4": // 验证码登陆
                        if (phone.contains("@")) {
                            sendEmailCode("7");
                        } else {
                            sendVerifyCode("7", "1", "");
                        }
                        break;
                    case "5":  // 修改密码
                    case "6":
                        sendResetPasswordCode(phone, areaCode, "resetpwd");
                        break;
                }
                break;
            case R.id.ll_sms:
                // Runs fillCode only when the displayed SMS text is non-null.
                NullableWrapper.of(smsCodeView.getText()).ifPresent(this::fillCode);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through goBack so that code login also reopens MainActivity; returning
        // true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Input focus is requested again on every resume, so returning to the screen puts the
        // cursor back in the code field.
        NullableWrapper.of(codeView).ifPresent(VerificationCodeView::requestInputFocus);

    }



    @Override
    public void onCodeFinished(View view, String code) {
        // Called by the code view once the whole code is entered. codeType "0" with an event other
        // than "login" or "register" does nothing, and "5" and "6" share the registration check
        // rather than verifyCode.
        switch (codeType) {
            case "0":  //注册 & 登录
                if (event.equals("login")) {
                    //验证码登录
                    AppUtils.showLoading(getActivity());
                    LoginManager.getInstance().loginWithCode(getActivity(), phone, "", code);
                } else if (event.equals("register")) {
                    //手机号注册
                    checkPhoneRegistration(codeType, code);
                }
                break;
            case "1":  // 绑定手机号
                bindPhone(code);
                break;
            case "2": // 绑定邮箱
                bindEmail(code);
                break;
            case "3": // 校验验证码
                verifyCode(code);
                break;
            case "4": // 验证码登陆
                loginByCode(code);
                break;
            case "5":  // 修改密码
            case "6":
                checkPhoneRegistration(codeType, code);
                break;
        }

    }

    @Override
    public void onCodeChanged(View view, String code) {
        // 无需处理
    }



    /**
     * 验证验证码是否匹配
     **/
    private void verifyCode(final String code) {
        // Posts phone and code to the phone-code check. On success "3" goes on to
        // checkThirdPartyPhone, "5" opens ResetPasswordActivity in mode "1" and "6" in mode "2";
        // any other codeType does nothing after the loading dialog closes.
        AppUtils.showLoading(getActivity());
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", code);
        HttpClient.getInstance(this).post(ApiUrls.VERIFY_PHONE_CODE,
                map, new ParentBean(), new HttpCallback3() {
                    @Override
                    public void failed(String err) {
                        Toast.makeText(Dynamic_Verification_Code.this, err, Toast.LENGTH_LONG).show();
                        AppUtils.dismissLoading();
                    }

                    @Override
                    public void success(Object data) {
                        AppUtils.dismissLoading();
                        if (codeType.equals("3")) {
                            // The loading dialog is already dismissed here; checkThirdPartyPhone
                            // dismisses it again in both of its callbacks.
                            checkThirdPartyPhone(code);
                        } else if (codeType.equals("5")) {
                            ResetPasswordActivity.start(Dynamic_Verification_Code.this, "1", phone, code);
                        } else if (codeType.equals("6")) {

                            ResetPasswordActivity.start(Dynamic_Verification_Code.this, "2", phone, code);
                        }
                    }
                });
    }
    /**
     * 绑定第三方账号---手机号已注册
     **/
    private void bindThirdPartyAccount() {
        // Reached only after CHECK_MOBILE succeeded in checkThirdPartyPhone; links the third-party
        // OpenId and UnionId to the number, then logs in through the third-party path.
        HashMap<String, String> map = new HashMap<>();
        map.put("Mobile", phone);
        map.put("OpenId", thirdUserInfo.getOpenId());
        map.put("unionId", thirdUserInfo.getUnionId());
        HttpClient.getInstance(this).post(ApiUrls.BIND_THIRD_ACCOUNT,
                map, new ParentBean(), new HttpCallback3() {
                    @Override
                    public void failed(String err) {
                        Toast.makeText(Dynamic_Verification_Code.this, err, Toast.LENGTH_LONG).show();
                        AppUtils.dismissLoading();
                    }

                    @Override
                    public void success(Object data) {
                        AppUtils.dismissLoading();
                        // The area name comes from the "User" shared preferences rather than from
                        // areaCode.
                        String areaName = AppUtils.readSharedString(Dynamic_Verification_Code.this, "User", "area");
                        // Positional login parameters are built from the phone, the stored area
                        // name, the app version, the device id and the third-party ids, with the
                        // remaining slots left empty.
                        HashMap<String, String> map = RequestParams.buildLoginParams(phone, "", areaName, "", "", "1", AppUtils.getVersionName(Dynamic_Verification_Code.this), AppUtils.getDeviceId(Dynamic_Verification_Code.this), "", thirdUserInfo.getOpenId(), thirdUserInfo.getUnionId());
                        LoginManager.getInstance().loginWithThirdParty(Dynamic_Verification_Code.this, thirdUserInfo, map);
                    }
                });
    }

    /**
     * 绑定邮箱
     **/
    private void bindEmail(String code) {
        // The phone field holds the email address on this path; the request also carries the
        // current token and the entered code.
        HashMap<String, String> map = new HashMap<>();
        map.put("email", phone);
        map.put("token", AppUtils.getToken());
        map.put("code", code);
        HttpClient.getInstance(this).postForResult(ApiUrls.BIND_EMAIL,
                map, new ParentBean(), new HttpCallback() {
                    @Override
                    public void failed(Object errorBean) {
                        AppUtils.dismissLoading();
                        ParentBean parentBean = (ParentBean) errorBean;
                        Toast.makeText(Dynamic_Verification_Code.this, parentBean.getmsg(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void success(Object responseBean) {
                        AppUtils.dismissLoading();
                        ParentBean parentBean = (ParentBean) responseBean;
                        // A stored username that is an email address is replaced by the newly
                        // bound one, so the saved login name follows the binding; a phone-style
                        // username stays unchanged.
                        if (AppUtils.getSharedString(Dynamic_Verification_Code.this, "AppInfo", "currentUsername").contains("@")) {
                            AppUtils.putSharedString(Dynamic_Verification_Code.this, "AppInfo", "currentUsername", phone);
                        }
                        Toast.makeText(Dynamic_Verification_Code.this, parentBean.getmsg(), Toast.LENGTH_SHORT).show();
                        MsgEvent msgEvent = new MsgEvent();
                        // Message 122 also reaches this activity's eventMessage, which finishes
                        // the screen.
                        msgEvent.setMsg(122);
                        EventBus.getDefault().post(msgEvent);
                    }
                });
    }

    /**
     * 绑定手机号
     **/
    private void bindPhone(final String code) {
        // Binds the number with its area code; on failure only the server message is shown and the
        // screen stays open for another try.
        AppUtils.showLoading(getActivity());

        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("areaCode", areaCode);
        map.put("code", code);
        HttpClient.getInstance(getContext()).postBody(ApiUrls.BIND_PHONE,
                map, new ParentBean(), new ResponseCallback() {
                    @Override
                    public void failed(String errorCode, String message, Object data) {
                        AppUtils.dismissLoading();
                        Toast.makeText(Dynamic_Verification_Code.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success(Object responseBean) {
                        AppUtils.dismissLoading();
                        ParentBean parentBean = (ParentBean) responseBean;
                        // The cached user info gets the formatted number and is saved back, so
                        // other screens reading UserDataManager see the bound phone.
                        UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
                        userInfo.setPhone(PhoneUtils.formatPhone(phone));
                        UserDataManager.Companion.getInstance().saveUserInfo(userInfo);
                        MsgEvent msgEvent = new MsgEvent();
                        msgEvent.setMsg(122);
                        EventBus.getDefault().post(msgEvent);
                        Toast.makeText(Dynamic_Verification_Code.this, parentBean.getmsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 验证手机验证码----0同时适用于注册验证手机验证码
     * 修改密码----5、6
     **/
    private void checkPhoneRegistration(String type, final String code) {
        // With type "0" the next screen is RegisterActivity with phone, code and area code; "5"
        // and "6" both open ResetPasswordActivity in mode "2" with the area code, unlike
        // verifyCode, where "5" uses mode "1".
        AppUtils.showLoading(getActivity());
        // The check always passes "0" as its type. The type parameter only selects the next screen
        // on success. On failure the loading dialog is dismissed and a non-empty error is shown.
        PublicAPIUtils.getInstance(getContext()).verifySmsCode(phone, areaCode, code, "0", new HttpCallback3() {
            @Override
            public void failed(String err) {
                AppUtils.dismissLoading();
                if (!TextUtils.isEmpty(err)) {
                    Toast.makeText(Dynamic_Verification_Code.this, err, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void success(Object data) {
                AppUtils.dismissLoading();
                if (type.equals("0")) {
                    //进入注册界面
                    RegisterActivity.startWithPhone(Dynamic_Verification_Code.this, phone, code, areaCode);
                } else if (type.equals("5") || type.equals("6")) {
                    ResetPasswordActivity.startWithArea(Dynamic_Verification_Code.this, "2", phone, code, areaCode);
                }
            }
        });
    }

    /**
     * 发送邮箱验证码
     ***/
    private void sendEmailCode(String type) {
        AppUtils.isFastClick();
        // type is "8" for email binding and "7" for email code login, as chosen in onClick;
        // success restarts the countdown so the button is locked again.
        HashMap<String, String> map = new HashMap<>();
        map.put("email", phone);
        map.put("type", type);
        HttpClient.getInstance(this).post(ApiUrls.SEND_EMAIL_CODE,
                map, new ParentBean(), new HttpCallback3() {
                    @Override
                    public void failed(String err) {
                        AppUtils.dismissLoading();
                        if (!TextUtils.isEmpty(err)) {
                            Toast.makeText(Dynamic_Verification_Code.this, err, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void success(Object data) {
                        AppUtils.dismissLoading();
                        startCountDown();
                        Toast.makeText(Dynamic_Verification_Code.this, R.string.the_verification_code_has_been_sent, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // Sends the mobile number and area code as query parameters; only a successful send
        // restarts the countdown, while a failure leaves the button as it is.
        AppUtils.showLoading(this);

        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("areaCode", areaCode);
        HttpClient.getInstance(this).postQuery(ApiUrls.SEND_SMS_CODE,
                map, new GPLoginSIMBean(), new ResponseCallback() {
                    @Override
                    public void failed(String errorCode, String message, Object data) {
                        AppUtils.dismissLoading();
                        if (!TextUtils.isEmpty(message)) {
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void success(Object responseBean) {
                        GPLoginSIMBean bean = (GPLoginSIMBean) responseBean;
                        AppUtils.dismissLoading();
                        startCountDown();
                        Toast.makeText(getContext(), R.string.the_verification_code_has_been_sent, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 发送动态验证码
     **/
    private void sendVerifyCode(String type, String flag, String type2) {
        // type, flag and type2 go out as "type", "CodeWay" and "flag"; for example, codeType "3"
        // sends type "1", CodeWay "1" and flag "1".
        AppUtils.isFastClick();
        AppUtils.showLoading(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("Phone", phone);
        map.put("CodeWay", flag);
        map.put("type", type);
        // The signature is computed over Phone, CodeWay and type only, because YBSign, Spm and
        // flag are added after the sign call; the nonce travels in Spm after encryptKey.
        String nonce = AppUtils.createSignKey();
        map.put("YBSign", AppUtils.sign(map, nonce));
        map.put("Spm", AppUtils.encryptKey(nonce, 5));
        map.put("flag", type2);

        HttpClient.getInstance(this).post(ApiUrls.SEND_VERIFY_CODE,
                map, new ParentBean(), new HttpCallback3() {
                    @Override
                    public void failed(String err) {
                        AppUtils.dismissLoading();
                        if (!TextUtils.isEmpty(err)) {
                            Toast.makeText(Dynamic_Verification_Code.this, err, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void success(Object data) {
                        ParentBean bean = (ParentBean) data;
                        AppUtils.dismissLoading();
                        startCountDown();
                        Toast.makeText(Dynamic_Verification_Code.this, R.string.the_verification_code_has_been_sent, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 填充code
     *
     * @param code
     */
    private void fillCode(CharSequence code) {
         // Passes the full text to the code view; whether that counts as a finished code, and so
         // triggers onCodeFinished, depends on VerificationCodeView.
         codeView.setCode(code.toString());
    }

    /**
     * 显示短信内容
     *
     * @param code
     */
    private void showSmsCode(String code) {
        // Called by SmsObserver with message text; making the layout visible lets the user tap it
        // to run fillCode.
        smsCodeView.setText(code);
        smsLayout.setVisibility(View.VISIBLE);
    }



    /**
     * 验证码登陆
     **/
    private void loginByCode(final String code) {
        // An "@" in the phone field selects the email-code login endpoint and sends the value as
        // "email"; otherwise it goes to the phone-code endpoint as "phone".
        AppUtils.showLoading(getActivity());

        HashMap<String, String> map = new HashMap<>();
        String url;
        // 邮箱登录
        if (phone.contains("@")) {
            map.put("email", phone);
            url = ApiUrls.LOGIN_BY_EMAIL_CODE;

        } else {
            map.put("phone", phone);
            url = ApiUrls.LOGIN_BY_PHONE_CODE;
        }
        map.put("code", code);
        // The signature covers the identifier and the code; YBSign and Spm are added afterwards,
        // so they are not part of what sign receives.
        String nonce = AppUtils.createSignKey();
        map.put("YBSign", AppUtils.sign(map, nonce));
        map.put("Spm", AppUtils.encryptKey(nonce, 5));
        HttpClient.getInstance(this).postLogin(url,
                map, new LoginByPhoneCodeBean(), new ResponseCallback() {
                    @Override
                    public void failed(String errorCode, String message, Object data) {

                        AppUtils.dismissLoading();
                        // Error code "202" is treated as an unregistered account: the error
                        // payload's user name and code open RegisterActivity in mode 2, while any
                        // other error only shows its message.
                        if (errorCode.equals("202")) {
                            RegisterBean bean = ((LoginByPhoneCodeBean) data).getdata();

                            RegisterActivity.start(
                                    Dynamic_Verification_Code.this,
                                    2,
                                    null,
                                    bean.getUserName(),
                                    bean.getCode(),
                                    bean
                            );
                        } else {
                            Toast.makeText(Dynamic_Verification_Code.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void success(Object responseBean) {
                        AppUtils.dismissLoading();
                        LoginByPhoneCodeBean bean = (LoginByPhoneCodeBean) responseBean;
                        RegisterBean login = bean.getdata();
                        // isRegister "0" opens registration, using mode 0 for codeType "0" and
                        // mode 1 for "4", and then closes this screen. "1" completes the login,
                        // and any other value does nothing beyond hiding the loading dialog.
                        if (login.getIsRegister().equals("0")) {
                            switch (codeType) {
                                case "0":
                                            RegisterActivity.start(Dynamic_Verification_Code.this, 0, thirdUserInfo, phone, login.getCode(), login);
                                    break;
                                case "4":
                                    RegisterActivity.start(Dynamic_Verification_Code.this, 1, thirdUserInfo, phone, login.getCode(), login);
                                    break;
                                default:
                                    break;
                            }
                            finish();
                        } else if (login.getIsRegister().equals("1")) {
                            String rule = login.getMobpwdRule();
                            String password1 = login.getBangId();

                            // When the rule is non-empty and decodes to non-empty text, the
                            // password becomes characters 2 through 7 of that text followed by the
                            // bang id; otherwise the field keeps its earlier value, which is null
                            // on a first attempt.
                            if (!TextUtils.isEmpty(rule)) {
                                String password2 = PasswordRules.decode(rule);

                                if (!TextUtils.isEmpty(password2)) {
                                    password = password2.substring(2, 8) + password1;
                                }
                            }

                            // The IM helper receives the user name and password before
                            // completeLogin runs, and the login name is stored as the current
                            // username.
                            HXSDKHelper.getInstance().setHXId(login.getUserName());
                            HXSDKHelper.getInstance().setPassword(password);
                            AppUtils.putSharedString(Dynamic_Verification_Code.this, "AppInfo", "currentUsername", login.getLoginName());
                            LoginManager.getInstance().completeLogin(
                                    Dynamic_Verification_Code.this,
                                    login.getUserId(),
                                    1
                            );
                        }
                    }
                });
    }

    /**
     * 启动验证码页面
     *
     * @param activity
     * @param phone    手机号
     * @param flag     验证码类型
     * @param bean     第三方账号信息，可为空
     */

    public static void start4(Activity activity, String phone, String flag, ThirdUserInfoBean bean, String areaCode) {

        // Puts no event extra, so with code_type "0" onCodeFinished matches neither "login" nor
        // "register" and does nothing; a null bean is left out, so thirdUserInfo stays null.
        Intent intent = new Intent(activity, Dynamic_Verification_Code.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code_type", flag);

        intent.putExtra("areaCode", areaCode);
        if (bean != null) {
            intent.putExtra("mBeanInfo", bean);
        }
        activity.startActivity(intent);
    }

    /**
     * Same extras as start4 plus "event", which selects code login or phone registration when flag
     * is "0".
     */
    public static void startWithEvent(Activity activity, String phone, String flag, ThirdUserInfoBean bean, String eventType, String areaCode) {

        Intent intent = new Intent(activity, Dynamic_Verification_Code.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code_type", flag);
        intent.putExtra("event", eventType);
        intent.putExtra("areaCode", areaCode);
        if (bean != null) {
            intent.putExtra("mBeanInfo", bean);
        }
        activity.startActivity(intent);
    }

    /**
     * For code login ("4") MainActivity is opened before this screen finishes, so leaving does not
     * return to whatever screen started it.
     */
    private void goBack() {
        if (codeType.equals("4")) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    /**
     * 注册短信内容监听
     */
    private void registerSmsObserver() {
        boolean requestPermission = PermissionRequest.hasPermissions(this, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
        if (requestPermission) {
            smsObserver = new SmsObserver(this::showSmsCode);
            this.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
        }
    }




    /**
     * Uses the application's content resolver to unregister; smsObserver is not cleared, so later
     * calls unregister the same instance again.
     */
    private void unregisterSmsObserver() {
        if (smsObserver != null) {
            AppContext.getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    /**
     * 发送修改密码验证码
     * @param mobile 手机号
     * @param areaCode 区号
     * @param appName 事件名称
     */
    private void sendResetPasswordCode(String mobile, String areaCode, String appName) {
        // Sends the mobile number, area code and event name as the request body; on failure the
        // loading dialog closes without any message.
        AppUtils.showLoading(getActivity());
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("areaCode", areaCode);
        map.put("event", appName);

        HttpClient.getInstance(getContext()).postBody(ApiUrls.SEND_EVENT_SMS_CODE,
                map, new ParentBean(), new ResponseCallback() {
                    @Override
                    public void failed(String errorCode, String message, Object data) {
                        AppUtils.dismissLoading();
                    }

                    @Override
                    public void success(Object responseBean) {
                        AppUtils.dismissLoading();

                        startCountDown();
                        Toast.makeText(getContext(), R.string.the_verification_code_has_been_sent, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Runs for 60000 ms with 1000 ms ticks; each tick greys the button, locks it and shows the
     * whole seconds left, for example 45500 ms gives "(45s)". onFinish restores the red
     * background, the plain label and clickability.
     */
    private void startCountDown() {
        timer = new CountDownTimer(1000 * 60, 1000) {
            public void onTick(long millisUntilFinished) {
                loginButton.setBackgroundResource(R.drawable.shape_login_gray_c9c9c9);
                loginButton.setText(getString(R.string.str_send_again) + " (" + millisUntilFinished / 1000 + "s)");
                loginButton.setClickable(false);
            }

            public void onFinish() {
                loginButton.setText(getString(R.string.str_send_again));
                loginButton.setBackgroundResource(R.drawable.btn_selector_red);
                loginButton.setClickable(true);
            }
        }.start();
    }

    /**
     * Null or empty input gives an empty span, so the append in initData adds nothing; otherwise
     * the whole string is coloured.
     */
    private SpannableString highlightPhone(String tempPhone) {
        if (TextUtils.isEmpty(tempPhone)) {
            return new SpannableString("");
        }
        SpannableString span = new SpannableString(tempPhone);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorsF35A5A)), 0,
                span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private void initData() {
        // Each extra is read only when present, so missing ones keep their field defaults ("" for
        // phone and event, "0" for codeType, null otherwise).
        if (getIntent().hasExtra("event")) {
            event = getIntent().getStringExtra("event");
        }
        if (getIntent().hasExtra("areaCode")) {
            areaCode = getIntent().getStringExtra("areaCode");
        }
        if (getIntent().hasExtra("phone")) {
            phone = getIntent().getStringExtra("phone");
        }
        if (getIntent().hasExtra("code_type")) {
            codeType = getIntent().getStringExtra("code_type");
        }
        if (getIntent().hasExtra("mBeanInfo")) {
            thirdUserInfo = (ThirdUserInfoBean) getIntent().getSerializableExtra("mBeanInfo");
        }
        setBackColor(getResources().getColor(R.color.white));

        // "1", "2" and "5" show the title bar with a flow-specific title and hide the close
        // button; "0", "3", "4" and "6" hide the title bar and show the close button. Any other
        // value leaves the layout as inflated.
        switch (codeType) {
            case "1":
                //绑定手机号
                titleView.setText(getString(R.string.enter_four_code));
                subtitleView.setText(getString(R.string.str_code_send));
                subtitleView.append(highlightPhone(phone));
                showTitle();
                setTitleText(getString(R.string.bangding_phone));
                closeLayout.setVisibility(View.GONE);
                break;
            case "2":
                //绑定邮箱
                titleView.setText(getString(R.string.enter_four_code));
                subtitleView.setText(getString(R.string.str_code_send));
                subtitleView.append(highlightPhone(phone));
                showTitle();
                setTitleText(getString(R.string.bangding_email));
                closeLayout.setVisibility(View.GONE);
                break;
            case "0":
            case "4":
            case "3":
            case "6":
                titleView.setText(getString(R.string.enter_four_code));
                subtitleView.setText(getString(R.string.str_code_send));
                subtitleView.append(highlightPhone(phone));
                hideTitle();
                closeLayout.setVisibility(View.VISIBLE);
                break;
            case "5":
                //修改密码
                titleView.setText(getString(R.string.enter_four_code));
                subtitleView.setText(getString(R.string.str_code_send));
                subtitleView.append(highlightPhone(phone));
                showTitle();
                setTitleText(getString(R.string.change_your_password));
                closeLayout.setVisibility(View.GONE);
                break;
        }
        // The title bar's left view is routed into onClick as left_tv, so it also goes through
        // goBack.
        getLeft().setOnClickListener(this);
        // Starting the countdown here locks the resend button as soon as the screen opens.
        startCountDown();
    }

    private void initView() {

        // Looks up every view that initListener and initData use; the voice verification layout is
        // kept only as a local.
        codeView = (VerificationCodeView) findViewById(R.id.verificationcodeview);
        titleView = (TextView) findViewById(R.id.tv_title_login);
        subtitleView = (TextView) findViewById(R.id.tv_str_login);
        closeLayout = (RelativeLayout) findViewById(R.id.rl_close);

        LinearLayout voiceVerificationLayout = (LinearLayout) findViewById(R.id.ll_voice_verification);
        voiceView = (TextView) findViewById(R.id.tv_voice_verification);
        loginButton = (TextView) findViewById(R.id.tvlogin_btn);

        smsLayout = findViewById(R.id.ll_sms);
        smsCodeView = findViewById(R.id.tv_sms_code);


    }

    /**
     * 绑定第三方账号---校验手机号
     **/
    private void checkThirdPartyPhone(final String code) {
        // Checks whether the number is already registered. Success goes on to
        // bindThirdPartyAccount. A failure whose bean code is "0" opens RegisterActivity in mode 0
        // with the third-party info and the verified code, and any other failure only hides the
        // loading dialog.
        HashMap<String, String> map = new HashMap<>();
        map.put("Mobile", phone);
        HttpClient.getInstance(Dynamic_Verification_Code.this).postForResult(ApiUrls.CHECK_MOBILE,
                map, new ParentBean(), new HttpCallback() {
                    @Override
                    public void failed(Object data) {
                        AppUtils.dismissLoading();
                        ParentBean bean = (ParentBean) data;
                        if (bean.getCode().equals("0")) {
                            RegisterActivity.start(
                                    Dynamic_Verification_Code.this,
                                    0,
                                    thirdUserInfo,
                                    phone, code, null
                            );
                        }
                    }

                    @Override
                    public void success(Object data) {
                        AppUtils.dismissLoading();
                        bindThirdPartyAccount();
                    }
                });
    }

}
