/*
 * Sets or changes a payment password from six-digit style input in a GridPasswordView, following
 * the eventType extra. Types "1" and "2" ask for the new password twice and send it with the
 * verification code from the intent. Type "3" first checks the old password with the server, then
 * asks for the new one twice and sends both. Every password sent is first passed through
 * PhoneUtils.encodePassword. Shared fields firstInput and verified record which step the next
 * completed entry belongs to, and a successful save closes the screen.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norvozo.app.R;
import com.norvozo.app.beans.CheckPayPwdBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.PhoneUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.gridpasswordview.GridPasswordView;

import java.util.HashMap;

/**
 * 支付密码
 */
public class AccountPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Only "1", "2" or "3" have branches; with any other value, completed input is ignored.
     */
    private String eventType;
    private GridPasswordView passwordView;
    private TextView tipsText, detailText;

    /**
     * Empty means the next completed entry is the first of the two new-password entries.
     */
    private String firstInput = "";
    private String secondInput = "";
    /**
     * Set only after the server confirms the old password, and stored encoded.
     */
    private String oldPassword;
    private String verifyCode;
    /**
     * For type "3", false sends each entry to verifyOldPassword and true routes entries into the
     * new-password steps.
     */
    private boolean verified = false;
    private String token;
    private UserInfoBean userInfo;

    /**
     * 校验原支付密码是否正确
     */
    private void verifyOldPassword(final String checkPsw) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // The raw entry is encoded before sending, and the same encoding is stored as oldPassword
        // when the server accepts it.
        map.put("password", PhoneUtils.encodePassword(checkPsw));

        HttpClient.getInstance(this).request(ApiUrls.CHECK_PAY_PASSWORD, map, new CheckPayPwdBean(), new HttpCallback3() {
            @Override
            public void failed(String msg) {
                ToastUtils.show(getContext(), getString(R.string.check_psw_fail));
                verified = false;
            }

            @Override
            public void success(Object bean) {
                CheckPayPwdBean checkPayPwdBean = (CheckPayPwdBean) bean;
                if (checkPayPwdBean != null && checkPayPwdBean.getData() != null) {
                    // Only an explicit true moves to the new-password step. A false answer, a
                    // missing body and a request failure all leave verified false, so the next
                    // entry is checked again.
                    if (checkPayPwdBean.getData().isRight()) {
                        oldPassword = PhoneUtils.encodePassword(checkPsw);
                        verified = true;
                        passwordView.clearPassword();
                        getmTv_title().setText(getString(R.string.title_new_password));
                        tipsText.setText(getString(R.string.input_new_pay_password));
                    } else {
                        ToastUtils.show(getContext(), getString(R.string.check_psw_fail));
                        verified = false;
                    }
                } else {
                    ToastUtils.show(getContext(), getString(R.string.check_psw_fail));
                    verified = false;
                }
            }
        });
    }

    /**
     * 修改支付密码
     */
    private void changePassword(String newPwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("oldPwd", oldPassword);
        // newPwd is already encoded by onPasswordEntered; oldPwd was stored encoded during
        // verification.
        map.put("newPwd", newPwd);
        HttpClient.getInstance(getContext()).request(ApiUrls.CHANGE_PAY_PASSWORD, map, new ParentBean(), new HttpCallback3() {
            @Override
            public void failed(String msg) {
                ToastUtils.show(getContext(), getString(R.string.password_set_fail));
                // Both entries are cleared, so the user starts over with the first entry. verified
                // stays true, so the old password is not asked for again.
                firstInput = "";
                secondInput = "";
                passwordView.clearPassword();
                tipsText.setText(getResources().getString(R.string.input_new_pay_password));
            }

            @Override
            public void success(Object bean) {
                ToastUtils.show(getContext(), getString(R.string.password_set_success));
                AccountPasswordActivity.this.finish();
            }
        });

    }

    /**
     * The extras keys "code" and "eventType" are the ones onCreate reads back.
     */
    public static void start(Activity activity, String eventType, String code) {
        Intent intent = new Intent(activity, AccountPasswordActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("eventType", eventType);
        activity.startActivity(intent);
    }

    /**
     * 设置支付密码
     */
    private void onPasswordEntered(String input) {
        // The first entry is kept raw, and the field is cleared 500 ms later so the second entry
        // starts empty.
        if (firstInput.equals("")) {
            firstInput = input;
            tipsText.setText(getString(R.string.input_new_pay_password_again));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    passwordView.clearPassword();
                }
            }, 500);
        } else {
            secondInput = input;
            // The two raw entries are compared before encoding. For example, 123456 then 654321 do
            // not match, both are reset and a toast appears, so the next entry counts as the first
            // again.
            if (firstInput.equals(input)) {
                secondInput = PhoneUtils.encodePassword(secondInput);
                if (eventType.equals("1") || eventType.equals("2")) {
                    resetPaymentPassword(secondInput);
                } else if (eventType.equals("3")) {
                    changePassword(secondInput);//修改支付密码
                }
            } else {
                firstInput = "";
                secondInput = "";
                passwordView.clearPassword();
                tipsText.setText(getResources().getString(R.string.input_new_pay_password));
                Toast.makeText(this, getString(R.string.two_password_not), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 重置支付密码
     */
    private void resetPaymentPassword(String payPassword) {
        HashMap<String, String> map = new HashMap<>();
        map.put("newPwd", payPassword);
        map.put("token", token);
        // The verification code passed to start is sent with the new password.
        map.put("code", verifyCode);
        HttpClient.getInstance(this).request(ApiUrls.SET_PAY_PASSWORD, map, new ParentBean(), new HttpCallback3() {
            @Override
            public void failed(String msg) {
                ToastUtils.show(getContext(), getString(R.string.password_set_fail));
                firstInput = "";
                secondInput = "";
                passwordView.clearPassword();
                tipsText.setText(getResources().getString(R.string.input_new_pay_password));
            }

            @Override
            public void success(Object bean) {
                ToastUtils.show(getContext(), getString(R.string.password_set_success));
                // On success, the cached user info is marked with trade status "1" and saved
                // before the screen closes.
                userInfo.setTradeStatus("1");
                UserDataManager.Companion.getInstance().saveUserInfo(userInfo);
                AccountPasswordActivity.this.finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_tv) finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cached user info is read here and updated in resetPaymentPassword after a successful
        // save.
        userInfo = UserDataManager.Companion.getInstance().getUserInfo2();

        setContentLayout(R.layout.activity_balance_password);

        setTitleText(getString(R.string.payment_password));

        getLeft().setOnClickListener(this);

        hideRight();

        token = AppUtils.getToken();

        passwordView = (GridPasswordView) findViewById(R.id.pswView);
        tipsText = (TextView) findViewById(R.id.pass_tips_tv);
        detailText = (TextView) findViewById(R.id.tv_str_detail);

        // eventType must not be null, because onCreate and the input listener call equals on it.
        eventType = getIntent().getStringExtra("eventType");
        verifyCode = getIntent().getStringExtra("code");

        // Types "1" and "2" start at new-password entry with the detail text shown. Type "3"
        // starts at old-password entry with it hidden.
        if (eventType.equals("1") || eventType.equals("2")) {
            getmTv_title().setText(getString(R.string.title_new_password));
            tipsText.setText(getString(R.string.input_new_pay_password));
            detailText.setVisibility(View.VISIBLE);
        } else if (eventType.equals("3")) {
            getmTv_title().setText(getString(R.string.title_verify_old_password));
            tipsText.setText(getString(R.string.input_old_pay_password));
            detailText.setVisibility(View.GONE);
        }

        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onInputFinish(String psw) {
                // Each completed entry is routed by eventType and, for type "3", by whether the
                // old password has been verified.
                if (eventType.equals("1") || eventType.equals("2")) {//设置支付密码
                    onPasswordEntered(psw);
                } else if (eventType.equals("3")) {//验证旧密码 or 修改支付密码
                    if (verified) {
                        onPasswordEntered(psw);
                    } else {
                        verifyOldPassword(psw);
                    }
                }
            }

            @Override
            public void onTextChanged(String psw) {

            }
        });
        // Focus is requested 500 ms after creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                passwordView.requestInputFocus();
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
