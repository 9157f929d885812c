/*
 * Runs the login screen in two modes held in loginMode: "0" for an account plus password, and "1"
 * for sending an SMS code to a phone number with an area code. The text watchers and the two
 * switch methods keep the login button's clickability and colour in step with the fields of the
 * active mode. onClick reads the fields and either hands an encrypted password to LoginManager or
 * posts a send-code request, whose reply opens the code entry screen. A third-party button
 * authorizes through ShareSDK, whose listener fills the shared ThirdUserInfoBean and passes it to
 * LoginManager. Bus messages 122 or 101 close the screen.
 */
package com.norvozo.app.personalcenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.norvozo.app.R;
import com.norvozo.app.account_security.BindingActivity;
import com.norvozo.app.beans.ThirdUserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.gpbean.GPLoginSIMBean;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.RequestParams;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.utils.ActivityCollector;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.CryptoUtils;
import com.norvozo.app.utils.DeviceUtils;
import com.norvozo.app.utils.KeyboardUtils;
import com.norvozo.app.utils.KeyboardUtils2;
import com.norvozo.app.utils.LoginManager;

import java.util.HashMap;

/**
 * Acts as the click listener for every button wired in initView, and as the callback of the
 * Handler built in onCreate.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {

    private EditText phoneEdit;// 用户名输入框
    private EditText passwordEdit;// 密码输入框
    private ImageView closePhoneImage;
    private TextView loginButton;// 登录按钮
    private TextView forgotPasswordText;//忘记密码
    /**
     * Trimmed copies of the two fields, taken only when the login button is tapped; sendSmsCode
     * and the code screen read phone from here, so it is set before either runs.
     */
    private String phone;
    private String password;
    /**
     * Assigned in initView and used by onTouchEvent to hide the soft keyboard.
     */
    private InputMethodManager inputMethodManager = null;
    private CheckBox passwordCheckBox;
    private TextView dynamicCodeText;//动态验证码、手机密码登录
    private LinearLayout passwordLayout;
    private RelativeLayout closeLayout;
    private LinearLayout phoneLoginLayout;
    private LinearLayout areaCodeLayout;
    private EditText areaCodeEdit;
    private TextView titleText;
    private TextView subtitleText;
    /**
     * Only "0" (password login) and "1" (SMS code login) are ever assigned; the watchers, onClick
     * and the switch methods all branch on it.
     */
    private String loginMode = "0";
    /**
     * Area code read from storage in initView and sent only with third-party login; the SMS
     * request reads the area code field instead.
     */
    private String areaCode;
    /**
     * Created once in initView, filled by the platform callback, cleared of its ids on each
     * resume, and also handed to the forgot-password screen.
     */
    private ThirdUserInfoBean thirdUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Handler handler = new Handler(this);
            HXSDKHelper.getInstance().isLogined();
            setContentView(R.layout.activity_new_login_layout);

            // initView looks up views in the layout just set, and the watchers below need the
            // fields it assigns, so this order is required.
            initView();

            phoneEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any edit to the account clears the password, and that clearing fires the
                    // password watcher, so in mode "0" the button goes grey until a password is
                    // typed again.
                    passwordEdit.setText(null);
                    if (s.length() > 0) {
                        closePhoneImage.setVisibility(View.VISIBLE);
                    } else {
                        closePhoneImage.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable edt) {
                    // Mode "0" needs both fields non-empty, while mode "1" needs only the phone.
                    // Example: phone "138" with an empty password gives a grey, unclickable button
                    // in mode "0" but a red, clickable one in mode "1".
                    if (loginMode.equals("0")) {
                        if (edt.toString().length() > 0 && passwordEdit.getText().toString().length() > 0) {
                            loginButton.setClickable(true);
                            loginButton.setBackgroundResource(R.drawable.btn_selector_red);
                        } else {
                            loginButton.setClickable(false);
                            loginButton.setBackgroundResource(R.drawable.shape_login_gray_c9c9c9);
                        }
                    } else {
                        if (edt.toString().length() > 0) {
                            loginButton.setClickable(true);
                            loginButton.setBackgroundResource(R.drawable.btn_selector_red);
                        } else {
                            loginButton.setClickable(false);
                            loginButton.setBackgroundResource(R.drawable.shape_login_gray_c9c9c9);
                        }
                    }


                    phoneEdit.getSelectionStart();
                    phoneEdit.getSelectionEnd();
                }
            });
            passwordEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable edt) {
                    // Only mode "0" reacts here; in mode "1" the password row is hidden and the
                    // button follows the phone field alone.
                    if (loginMode.equals("0")) {
                        if (edt.toString().length() > 0 && phoneEdit.getText().toString().length() > 0) {
                            loginButton.setClickable(true);
                            loginButton.setBackgroundResource(R.drawable.btn_selector_red);
                        } else {
                            loginButton.setClickable(false);
                            loginButton.setBackgroundResource(R.drawable.shape_login_gray_c9c9c9);
                        }
                    }
                }
            });

            // 填入上次登录的用户名
            if (!StringUtils.isEmpty(AppUtils.getPreferenceString(this, "AppInfo", "currentUsername"))) {
                // Setting the saved name runs the phone watcher, which also shows the close icon.
                // The cursor is then moved to the end, so a saved name of 5 characters leaves it
                // at 5.
                phoneEdit.setText(AppUtils.getPreferenceString(this, "AppInfo", "currentUsername"));
                Editable text = phoneEdit.getText();
                Selection.setSelection(text, text.length());
                closePhoneImage.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        phoneEdit = findViewById(R.id.edit_phone);
        passwordEdit = findViewById(R.id.edit_password);
        passwordCheckBox = findViewById(R.id.cb_password);

        // Masking is on from the start; the checkbox listener below toggles it.
        passwordEdit.setTypeface(Typeface.DEFAULT);
        passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
        passwordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the plain text and unchecked masks it again; either way the cursor
                // is put back at the end of the text.
                if (isChecked) {
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                passwordEdit.setSelection(passwordEdit.getText().toString().length());
            }

        });
        closePhoneImage = findViewById(R.id.close_phone);
        closePhoneImage.setOnClickListener(this);
        findViewById(R.id.left_tv).setOnClickListener(this);//登录界面返回按钮
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        forgotPasswordText = findViewById(R.id.forgot_password);//忘记密码

        forgotPasswordText.setOnClickListener(this);

        loginButton = findViewById(R.id.tvlogin_btn);//登录
        findViewById(R.id.tvregistered_btn).setOnClickListener(this);//注册
        loginButton.setOnClickListener(this);

        RelativeLayout weChatLoginButton = findViewById(R.id.rl_wechat_btn);
        titleText = findViewById(R.id.tv_title_login);
        subtitleText = findViewById(R.id.tv_str_login);
        closeLayout = findViewById(R.id.rl_close);
        phoneLoginLayout = findViewById(R.id.ll_phone_login);
        dynamicCodeText = findViewById(R.id.dynamic_verification_code);
        passwordLayout = findViewById(R.id.ll_password);
        areaCodeLayout = findViewById(R.id.ll_86);
        areaCodeEdit = findViewById(R.id.edit_86);
        closeLayout.setOnClickListener(this);
        dynamicCodeText.setOnClickListener(this);
        weChatLoginButton.setOnClickListener(this);

        // In password mode the account field takes email-style text, so the account need not be a
        // phone number; switchToDynamicLogin swaps it for a phone keypad.
        phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        thirdUserInfo = new ThirdUserInfoBean();
        areaCode = AppUtils.getStoredString(this, "User", "area");
        AppUtils.getStoredString(this, "yunuserid", "yunuserid");
        AppUtils.getPreferenceString(this, "yunuserid", "yunchannelid");
        // On devices matched by DeviceUtils running Android O or later, the password input type is
        // replaced, and masking is applied again so the field stays hidden after that change.
        if (DeviceUtils.isSpecialDevice() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }


    PlatformActionListener platformListener = new PlatformActionListener() {

        @Override
        public void onError(Platform arg0, int arg1, Throwable arg2) {
            arg2.printStackTrace();
        }

        @Override
        public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
            // Only the user-info result is used. It copies the id, icon, name and the unionid
            // field from the platform's stored data, then submits; other actions are ignored.
            if (action == Platform.ACTION_USER_INFOR) {
                thirdUserInfo.setOpenId(plat.getDb().getUserId());
                thirdUserInfo.setHeadImageUrl(plat.getDb().getUserIcon());
                thirdUserInfo.setNickName(plat.getDb().getUserName());
                thirdUserInfo.setUnionId(plat.getDb().get("unionid"));
                submitThirdPartyLogin();
            }
        }

        @Override
        public void onCancel(Platform arg0, int arg1) {
            // Dismisses the loading shown when the third-party button was tapped.
            AppUtils.dismissLoading();
        }
    };

    /**
     * Drops any stored authorization first so each tap authorizes again; showUser(null) then asks
     * for the current user's info, which arrives in onComplete as ACTION_USER_INFOR.
     */
    private void authorizeWithPlatform(Platform plat) {
        plat.removeAccount(true);
        plat.setPlatformActionListener(platformListener);
        plat.SSOSetting(true);
        plat.showUser(null);
    }

    /**
     * Requests a login code for the phone read in onClick and the trimmed area code field, showing
     * loading until either callback runs.
     */
    private void sendSmsCode() {
        AppUtils.showLoading(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("areaCode", areaCodeEdit.getText().toString().trim());
        HttpClient.getInstance(this).requestBean(ApiUrls.SEND_LOGIN_SMS_CODE, params, new GPLoginSIMBean(), new ResponseCallback() {
            @Override
            public void failed(String type, String msg, Object result) {
                AppUtils.dismissLoading();
                // A failure with no message only hides the loading.
                if (!TextUtils.isEmpty(msg))
                    Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(Object result) {
                GPLoginSIMBean gpLoginSIMBean = (GPLoginSIMBean) result;
                AppUtils.dismissLoading();
                // The event value from the reply, the phone and the trimmed area code are passed
                // on to the code entry screen, together with the fixed arguments "0" and null.
                Dynamic_Verification_Code.startWithEvent(LoginActivity.this, phone, "0", null, gpLoginSIMBean.getData().getEvent(), areaCodeEdit.getText().toString().trim());
                Toast.makeText(LoginActivity.this, R.string.the_verification_code_has_been_sent, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void startForResult(Activity context, int requestCode, int resultCode) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivityForResult(intent, resultCode);
    }

    public static void start(Context context, int requestCode) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Hides the keyboard before finishing; both the close area and the back key use it.
     */
    private void hideKeyboardAndFinish() {
        KeyboardUtils2.hideKeyboard(this, phoneEdit);
        finish();
    }

    /**
     * Also registers this activity with ActivityCollector. The button state follows the phone
     * field alone, the area code row appears, the password row and forgot link are hidden, and the
     * keyboard opens on a phone keypad.
     */
    private void switchToDynamicLogin() {
        ActivityCollector.getInstance().addActivity(this);
        loginMode = "1";
        titleText.setText(getString(R.string.str_dynamic_code_login));
        subtitleText.setText(getString(R.string.str_dynamic_code_login_detail));
        loginButton.setText(getString(R.string.btn_str_send_sms_code));
        phoneLoginLayout.setVisibility(View.VISIBLE);
        dynamicCodeText.setVisibility(View.VISIBLE);
        dynamicCodeText.setText(getString(R.string.str_phone_login));
        passwordLayout.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(phoneEdit.getText().toString())) {
            loginButton.setClickable(true);
            loginButton.setBackgroundResource(R.drawable.btn_selector_red);
        } else {
            loginButton.setClickable(false);
            loginButton.setBackgroundResource(R.drawable.shape_login_gray_c9c9c9);
        }
        areaCodeLayout.setVisibility(View.VISIBLE);
        phoneEdit.setHint(getString(R.string.str_please_input_phone));
        forgotPasswordText.setVisibility(View.GONE);
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        KeyboardUtils.getInstance().showKeyboard(this);
    }

    /**
     * Restores the password row, the forgot link and email-style input. The button state here is
     * taken from the password field alone.
     */
    private void switchToPasswordLogin() {
        loginMode = "0";
        titleText.setText(getString(R.string.str_phone_login));
        subtitleText.setText(getString(R.string.str_phone_login_detail));
        loginButton.setText(getString(R.string.login));
        phoneLoginLayout.setVisibility(View.VISIBLE);
        dynamicCodeText.setVisibility(View.VISIBLE);
        dynamicCodeText.setText(getString(R.string.str_dynamic_verification_code));
        forgotPasswordText.setVisibility(View.VISIBLE);
        passwordLayout.setVisibility(View.VISIBLE);
        forgotPasswordText.setText(getString(R.string.forget_pay_pwd));
        phoneEdit.setHint(getString(R.string.input_phone_number));
        phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        areaCodeLayout.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(passwordEdit.getText().toString())) {
            loginButton.setClickable(true);
            loginButton.setBackgroundResource(R.drawable.btn_selector_red);
        } else {
            loginButton.setClickable(false);
            loginButton.setBackgroundResource(R.drawable.shape_login_gray_c9c9c9);

        }
    }

    /**
     * Builds the login params with empty strings for the unused fields, the stored area code, the
     * "1" flag, this device's id and name, and the platform's open and union ids, then lets
     * LoginManager finish. The toast is shown right after this hand-off, before any server result.
     */
    private void submitThirdPartyLogin() {
        HashMap<String, String> params = RequestParams.buildLoginParams("", "", areaCode, "", "", "1", AppUtils.getDeviceId(LoginActivity.this), AppUtils.getDeviceName(LoginActivity.this), "", thirdUserInfo.getOpenId(), thirdUserInfo.getUnionId());
        LoginManager.getInstance().thirdPartyLogin(this, thirdUserInfo, params);
        Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void eventMessage(MsgEvent eventBusCarrier) {
        super.eventMessage(eventBusCarrier);
        if (eventBusCarrier != null) {
            // Messages 122 and 101 close the screen; a null event is ignored.
            if (eventBusCarrier.getMsg() == 122 || eventBusCarrier.getMsg() == 101) {
                finish();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message falls to default, and returning false lets the Handler's own handleMessage
        // run.
        switch (msg.what) {
            default:
                break;
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // 点击提交按钮
            case R.id.tvlogin_btn:
                // Stored in the fields so that sendSmsCode and the code screen see the same
                // trimmed values.
                phone = phoneEdit.getText().toString().trim();
                password = passwordEdit.getText().toString().trim();
                // Checks run in this order: empty phone, empty password, no network, then fast
                // click. The first failing check shows its toast, except the fast-click check,
                // which returns silently.
                if (loginMode.equals("0")) {
                    if (StringUtils.isEmpty(phone)) {
                        Toast.makeText(this, R.string.input_phone_number, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (StringUtils.isEmpty(password)) {
                        Toast.makeText(this, R.string.input_password, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (AppUtils.isNetworkAvailable(LoginActivity.this)) {
                        // Rapid repeat taps return here, so no second request is started.
                        if (AppUtils.isFastClick()) {
                            return;
                        }

                        AppUtils.showLoading(this);
                        // The password is encrypted with CryptoUtils before LoginManager sends it.
                        LoginManager.getInstance().passwordLogin(this, phone, CryptoUtils.encrypt(password), "");
                        return;
                    }
                    Toast.makeText(LoginActivity.this, getString(R.string.net_no), Toast.LENGTH_SHORT).show();
                    return;
                }
                // In code mode only the phone is checked before the code request is sent.
                if (loginMode.equals("1")) {
                    if (StringUtils.isEmpty(phone)) {
                        Toast.makeText(this, getString(R.string.str_input_true_phone), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendSmsCode();
                }
                break;
            case R.id.close_phone:
                // Clearing the text fires the phone watcher, which hides this icon and empties the
                // password.
                phoneEdit.setText("");
                break;
            case R.id.forgot_password:
                // Acts only in mode "0". It passes "8", the current trimmed account and the shared
                // bean to BindingActivity.
                if (loginMode.equals("0")) {
                    BindingActivity.start(this, "8", phoneEdit.getText().toString().trim(), thirdUserInfo);
                }
                break;
            case R.id.dynamic_verification_code:
                // The link switches between the two modes, and its text is changed by each switch
                // method.
                if (loginMode.equals("0")) {
                    switchToDynamicLogin();
                } else if (loginMode.equals("1")) {
                    switchToPasswordLogin();
                }
                break;
            case R.id.tvregistered_btn:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.rl_close:
                hideKeyboardAndFinish();
                break;
            case R.id.rl_wechat_btn:
                // Looks up the platform by name in ShareSDK and shows loading; onCancel dismisses
                // it if the user backs out.
                Platform pf = ShareSDK.getPlatform("Wechat");
                AppUtils.showLoading(this);
                authorizeWithPlatform(pf);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the shared loading view before the activity is torn down.
        AppUtils.releaseLoading();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A back press goes through the same keyboard-hiding finish and is consumed, so the
        // default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            hideKeyboardAndFinish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no view consumed reach here; on press-down, the soft keyboard of the
        // focused view is hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume empties the platform ids, so the bean only carries ids set by a later
        // platform callback.
        thirdUserInfo.setOpenId("");
        thirdUserInfo.setUnionId("");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
