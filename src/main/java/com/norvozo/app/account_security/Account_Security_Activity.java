/*
 * Shows the account security screen. onCreate binds the layout rows and click listeners, and
 * onResume reloads the user from UserDataManager each time the screen returns, filling in
 * username, formatted phone and email. Row clicks open ResetPasswordActivity, BindingActivity with
 * a mode string chosen by row and by whether a value is shown, or a confirmation dialog whose
 * callback dials customer service or goes on. Logoff goes through LogoffReasonActivity under
 * request code 10, and onActivityResult passes a back_and_finish flag of 1 on to this screen's
 * caller while closing. handleMessage turns codes 3, 4, 6 and 7 into toasts.
 */
package com.norvozo.app.account_security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.personalcenter.ResetPasswordActivity;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.user.logoff.LogoffReasonActivity;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.PhoneUtils;

/**
 * function:账号安全
 */
public class Account_Security_Activity extends BaseActivity implements View.OnClickListener, Handler.Callback {

    private LinearLayout ll_login,ll_phone,ll_alternate_phone,ll_email,ll_chat,ll_username,ll_logout;
    private TextView tv_phone,tv_alternate_phone,tv_email,tv_username;


    /**
     * Refreshed in every onResume; the logoff row does nothing while this is null.
     */
    private UserInfoBean userInfoBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up before initListener runs, because it dereferences them.
        setContentLayout(R.layout.account_security);
        initView();
        initListener();
        initData();
    }

    private void initData() {
        setTitleText(getString(R.string.str_account_security));
        setBackColor(getResources().getColor(R.color.common_fff6f8fc));
    }

    private void initView() {
        ll_login = (LinearLayout) findViewById(R.id.ll_login);
        ll_phone = (LinearLayout) findViewById(R.id.ll_phone);
        ll_alternate_phone = (LinearLayout) findViewById(R.id.ll_alternate_phone);
        ll_email = (LinearLayout) findViewById(R.id.ll_email);
        ll_chat = (LinearLayout) findViewById(R.id.ll_chat);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_alternate_phone = (TextView) findViewById(R.id.tv_alternate_phone);
        tv_email = (TextView) findViewById(R.id.tv_email);
        TextView tv_chat = (TextView) findViewById(R.id.tv_chat);
        tv_username = (TextView) findViewById(R.id.tv_username);
        ll_username = (LinearLayout) findViewById(R.id.ll_username);
        ll_logout = (LinearLayout) findViewById(R.id.ll_logout);
    }

    /**
     * As a Handler.Callback, returning false lets the Handler's own handleMessage still run after
     * these toasts. Codes 6 and 7 call msg.obj.toString(), so they expect a non-null obj. Code 6
     * also closes the screen, while 3, 4 and 7 first dismiss the loading indicator.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                AppUtils.dismissLoading();
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
                break;
            case 4:
                AppUtils.dismissLoading();
                Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
                break;
            case 6:
                Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                finish();
                break;
            case 7:
                AppUtils.dismissLoading();
                Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void initListener() {
        super.initListener();
        ll_login.setOnClickListener(this);
        ll_phone.setOnClickListener(this);
        ll_alternate_phone.setOnClickListener(this);
        ll_email.setOnClickListener(this);
        ll_chat.setOnClickListener(this);
        ll_username.setOnClickListener(this);
        ll_logout.setOnClickListener(this);
        // The title bar's left view from BaseActivity also reports its clicks to onClick.
        getLeft().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_login:
                // Mode "0" with the phone as displayed, which is after PhoneUtils formatting in
                // onResume.
                ResetPasswordActivity.start(Account_Security_Activity.this, "0",
                        tv_phone.getText().toString().trim(), "");
                break;
            case R.id.ll_phone:
                // With no phone shown, tapping the row does nothing.
                if (!StringUtils.isEmpty(tv_phone.getText().toString().trim())) {
                    // User type "1" always goes through the dialog. Its callback dials customer
                    // service on "0", opens binding mode "2" on "1", and ignores other values.
                    if (AppUtils.getUserType(this).equals("1")) {
                        DialogUtils.getInstance().showPhoneConfirmDialog(
                                this, "", getString(R.string.str_qiye_change_phone) + getString(R.string.customer_phone),
                                getString(R.string.str_change_yes), new DialogUtils.StringResultListener() {
                                    @Override
                                    public void onEnter(String type) {
                                        switch (type) {
                                            case "0":
                                                AppUtils.callPhone(Account_Security_Activity.this,
                                                        getString(R.string.customer_phone));
                                                break;
                                            case "1":
                                                BindingActivity.start(Account_Security_Activity.this, "2", tv_phone
                                                        .getText().toString().trim(), null);
                                                break;
                                        }
                                    }
                                });

                    } else {
                        // For other user types the dialog appears only when getExistCompany is
                        // "1"; otherwise binding mode "2" opens directly with the current phone.
                        if (UserDataManager.Companion.getInstance().getUserInfo2().getExistCompany().equals("1")) {
                            DialogUtils.getInstance().showPhoneConfirmDialog(
                                    this, "", getString(R.string.str_other_change_phone) + getString(R.string.customer_phone),
                                    getString(R.string.str_change_yes), new DialogUtils.StringResultListener() {
                                        @Override
                                        public void onEnter(String type) {
                                            switch (type) {
                                                case "0":
                                                    AppUtils.callPhone(Account_Security_Activity.this,
                                                            getString(R.string.customer_phone));
                                                    break;
                                                case "1":
                                                    BindingActivity.start(Account_Security_Activity.this, "2", tv_phone
                                                            .getText().toString().trim(), null);
                                                    break;
                                            }
                                        }
                                    });

                        } else {
                            BindingActivity.start(Account_Security_Activity.this, "2", tv_phone
                                    .getText().toString().trim(), null);
                        }
                    }
                }
                break;
            case R.id.ll_alternate_phone:
                // Both branches use mode "7"; they differ only in passing the shown number or an
                // empty string.
                if (!StringUtils.isEmpty(tv_alternate_phone.getText().toString().trim())) {
                    BindingActivity.start(Account_Security_Activity.this, "7", tv_alternate_phone
                            .getText().toString().trim(), null);
                } else {
                    BindingActivity.start(Account_Security_Activity.this, "7", "", null);
                }
                break;
            case R.id.ll_email:
                // Here the mode depends on the value: "4" when an email is shown, "3" with an
                // empty value when none is.
                if (!StringUtils.isEmpty(tv_email.getText().toString().trim())) {
                    BindingActivity.start(Account_Security_Activity.this, "4", tv_email
                            .getText().toString().trim(), null);
                } else {
                    BindingActivity.start(Account_Security_Activity.this, "3", "", null);
                }
                break;
            case R.id.ll_chat:

                break;
            case R.id.ll_username:
                // Mode "9" in both branches, with the shown username or an empty string.
                if (!StringUtils.isEmpty(tv_username.getText().toString().trim())) {
                    BindingActivity.start(Account_Security_Activity.this, "9", tv_username
                            .getText().toString().trim(), null);
                } else {
                    BindingActivity.start(Account_Security_Activity.this, "9", "", null);
                }
                break;
            case R.id.ll_logout:
                // Returns without any dialog when no user info was loaded.
                if (userInfoBean==null)
                    return;
                String userType = userInfoBean.getUserType();
                // Calling equals on the constant "1" is null-safe, so a null user type takes the
                // other branch.
                if (String.valueOf(1).equals(userType)) {
                    DialogUtils.getInstance().showPhoneConfirmDialog(
                            this,
                            getString(R.string.str_customer_guopin_service),
                            "010-12345678",
                            getString(R.string.str_call_now),
                            type -> callCustomerService(type)
                    );
                } else {
                    // The callback goes to openLogoffReason, which does not check the type it
                    // receives.
                    DialogUtils.getInstance().showDoubleButtonWithColor(this,"账号注销","确定要注销星航账号吗？注销后所有账户信息将全部清除且无法找回，请慎重考虑！","注销账号", "我再想想",
                            type -> openLogoffReason(type)
                    );
                }

                break;
            case R.id.left_tv:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on each resume so the rows match the stored user whenever the screen returns; a
        // null result leaves the earlier texts in place.
        userInfoBean = UserDataManager.Companion.getInstance().getUserInfo2();
        if (userInfoBean != null) {
            tv_username.setText(userInfoBean.getGpUserName());
            tv_phone.setText(PhoneUtils.formatPhone(userInfoBean.getPhone()));
            tv_email.setText(userInfoBean.getEmail());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so backing out of the logoff reason screen keeps this
        // screen open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 10 && data != null) {
            // A missing extra reads as 0 and keeps this screen. Only 1 forwards the flag in this
            // screen's own result and finishes it, so the caller gets the same flag.
            final int backAndFinish = data.getIntExtra("back_and_finish", 0);
            if (backAndFinish == 1) {
                setResult(RESULT_OK, new Intent().putExtra("back_and_finish", backAndFinish));
                finish();
            }
        }
    }

    private void callCustomerService(String type) {
        // Both "0" and "1" dial the customer phone resource; any other value does nothing.
        switch (type) {
            case "0":
            case "1":
                AppUtils.callPhone(Account_Security_Activity.this,
                        getString(R.string.customer_phone));
                break;
        }
    }

    private void openLogoffReason(String type) {
        final Intent to_Reason = new Intent(this, LogoffReasonActivity.class);
        // Request code 10 is the one onActivityResult checks for the back_and_finish flag.
        startActivityForResult(to_Reason, 10);
    }
}
