/*
 * Lets the user set a new password in one of two ways: by giving the current one, or with a phone
 * number and verification code handed in by whoever starts the screen. The mode string from the
 * intent decides which fields show and which request confirm sends. A mode "0" screen can also
 * request a reset code for the signed-in user's phone and move on to the code screen. The input
 * fields are read into fields on each confirm click, checked, encrypted with CryptoUtils.encrypt
 * and posted through HttpClient. A successful code reset also posts a MsgEvent on the default
 * EventBus.
 */
package com.norvozo.app.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.CryptoUtils;
import com.norvozo.app.utils.DeviceUtils;
import com.norvozo.app.utils.PhoneUtils;
import com.norvozo.app.utils.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private EditText oldPassEdit;
    private CheckBox oldPassCheck;
    private EditText newPassEdit;
    private CheckBox newPassCheck;
    private EditText requeryPassEdit;
    private CheckBox confirmPassCheck;
    private TextView confirmButton;

    /**
     * Request map kept across calls; only changePassword fills it. sendResetCode and
     * resetPasswordByCode build their own local maps instead.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Read once in setupViews from AppUtils.getToken and sent only with the change-password
     * request.
     */
    private String token;
    /**
     * These three hold the trimmed inputs from the latest confirm click. submitPasswordChange then
     * overwrites oldPassword and newPassword with their encrypted forms, so they are only plain
     * text until that point.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;
    /**
     * "0"：输入原密码修改密码；"1"、"2"：凭验证码重置密码（"2" 时隐藏标题栏并显示关闭按钮）
     */
    private String passType = "0";
    private TextView forgotPassword;
    private LinearLayout oldPassLayout;
    private TextView titleView;
    private TextView loginHintView;
    private RelativeLayout closeLayout;
    /**
     * 手机号
     */
    private String phone;

    /**
     * 验证码
     */
    private String code;
    /**
     * The "" default does not survive initView. It is replaced by the intent extra, and
     * getStringExtra gives null when the screen was opened through start rather than
     * startWithArea.
     */
    private String areaCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup, including reading the intent extras, happens in initView.
        initView();
    }

    /**
     * 页面传参跳转
     *
     * @param context
     */
    public static void start(Context context, String type, String mobile, String code) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("passType", type);
        intent.putExtra("phone", mobile);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    /**
     * Same as start, but also passes the area code that resetPasswordByCode sends with the phone
     * number.
     */
    public static void startWithArea(Context context, String type, String mobile, String code, String areaCode) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("passType", type);
        intent.putExtra("phone", mobile);
        intent.putExtra("code", code);
        intent.putExtra("areaCode", areaCode);
        context.startActivity(intent);
    }

    private void initView() {
        // The layout must be set before setupViews looks up views. The extras are read before
        // setupViews because it branches on passType.
        setContentLayout(R.layout.activity_reset_pass);
        passType = getIntent().getStringExtra("passType");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        areaCode = getIntent().getStringExtra("areaCode");
        hideRight();
        // The back view has id left_tv, and onClick closes the screen for it.
        getLeft().setOnClickListener(this);
        setupViews();
    }

    private void setupViews() {
        // Finds the views, shows or hides them by mode, wires listeners, and masks all three
        // password fields.
        oldPassEdit = (EditText) findViewById(R.id.old_pass_edit);
        newPassEdit = (EditText) findViewById(R.id.new_pass_edit);
        requeryPassEdit = (EditText) findViewById(R.id.requery_pass_edit);

        oldPassCheck = (CheckBox) findViewById(R.id.cb_password_1);
        newPassCheck = (CheckBox) findViewById(R.id.cb_password_2);
        confirmPassCheck = (CheckBox) findViewById(R.id.cb_password_3);
        oldPassCheck.setOnCheckedChangeListener(this);
        newPassCheck.setOnCheckedChangeListener(this);
        confirmPassCheck.setOnCheckedChangeListener(this);

        confirmButton = (TextView) findViewById(R.id.confirm_pass);

        oldPassLayout = (LinearLayout) findViewById(R.id.ll_old_password);
        LinearLayout newPassLayout = (LinearLayout) findViewById(R.id.ll_new_password);
        LinearLayout newPassAgainLayout = (LinearLayout) findViewById(R.id.ll_new_password_again);

        forgotPassword = (TextView) findViewById(R.id.forgot_password);
        titleView = (TextView) findViewById(R.id.tv_title_login);
        loginHintView = (TextView) findViewById(R.id.tv_str_login);
        closeLayout = (RelativeLayout) findViewById(R.id.rl_close);
        closeLayout.setOnClickListener(this);
        // "0" shows the old-password row and the forgot link under the normal title bar. "1" hides
        // both. "2" also hides both, hides the title bar and shows the close button instead. Any
        // other value leaves the views as inflated.
        if (passType.equals("0")) {
            setTitleText(getString(R.string.change_your_password));
            titleView.setText(getString(R.string.change_your_password));
            oldPassLayout.setVisibility(View.VISIBLE);
            forgotPassword.setVisibility(View.VISIBLE);
            showTitle();
            closeLayout.setVisibility(View.GONE);
        } else if (passType.equals("1")) {
            setTitleText(getString(R.string.str_input_new_pass));
            titleView.setText(getString(R.string.str_input_new_pass));
            oldPassLayout.setVisibility(View.GONE);
            forgotPassword.setVisibility(View.GONE);
            showTitle();
            closeLayout.setVisibility(View.GONE);
        } else if (passType.equals("2")) {
            setTitleText(getString(R.string.str_input_new_pass));
            titleView.setText(getString(R.string.str_input_new_pass));
            oldPassLayout.setVisibility(View.GONE);
            forgotPassword.setVisibility(View.GONE);
            hideTitle();
            closeLayout.setVisibility(View.VISIBLE);
        }
        loginHintView.setText(getString(R.string.bits));

        forgotPassword.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        token = AppUtils.getToken();

        // Each field starts masked, with the default typeface, before any checkbox is touched.
        oldPassEdit.setTypeface(Typeface.DEFAULT);
        oldPassEdit.setTransformationMethod(new PasswordTransformationMethod());
        newPassEdit.setTypeface(Typeface.DEFAULT);
        newPassEdit.setTransformationMethod(new PasswordTransformationMethod());
        requeryPassEdit.setTypeface(Typeface.DEFAULT);
        requeryPassEdit.setTransformationMethod(new PasswordTransformationMethod());
        // Only on devices that DeviceUtils.needsPasswordInputFix flags and that run API 26 or
        // newer. There the input type is replaced, and the mask is set again right after each
        // setInputType call so the fields stay masked.
        if (DeviceUtils.needsPasswordInputFix()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                oldPassEdit.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                oldPassEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPassEdit.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                newPassEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                requeryPassEdit.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                requeryPassEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    @Override
    public void eventMessage(MsgEvent msgEvent) {
        super.eventMessage(msgEvent);
        if (msgEvent != null && msgEvent.getMsg() == 122) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.cb_password_1:
                if (isChecked) {
                    oldPassEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    oldPassEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 切换后将EditText光标置于末尾
                CharSequence charSequence = oldPassEdit.getText().toString();
                oldPassEdit.setSelection(charSequence.length());
                break;
            case R.id.cb_password_2:
                if (isChecked) {
                    newPassEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    newPassEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 切换后将EditText光标置于末尾
                CharSequence charSequence1 = newPassEdit.getText().toString();
                newPassEdit.setSelection(charSequence1.length());
                break;
            case R.id.cb_password_3:
                if (isChecked) {
                    requeryPassEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    requeryPassEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 切换后将EditText光标置于末尾
                CharSequence charSequence2 = requeryPassEdit.getText().toString();
                requeryPassEdit.setSelection(charSequence2.length());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_pass://确认修改
                // Trimming means "  abc " and "abc" count as equal, and an input made only of
                // spaces counts as empty.
                oldPassword = oldPassEdit.getText().toString().trim();
                newPassword = newPassEdit.getText().toString().trim();
                confirmPassword = requeryPassEdit.getText().toString().trim();
                // Only mode "0" checks the old password; every other mode goes to the code-based
                // reset.
                if (passType.equals("0")) {
                    submitPasswordChange();
                } else {
                    submitResetWithCode();
                }
                break;
            case R.id.forgot_password:
                // A repeated fast tap is dropped, so it cannot fire a second code request.
                if (AppUtils.isFastClick()) {
                    return;
                }
                // Without stored user info the tap does nothing.
                UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
                if (userInfo == null) return;
                // The stored phone goes through PhoneUtils.decode before it is sent, with event
                // type "resetpwd".
                sendResetCode(PhoneUtils.decode(userInfo.getPhone()), userInfo.getAreaCode(), "resetpwd");

                break;
            case R.id.rl_close:
            // The close button of mode "2" and the title-bar back view both just finish the
            // screen.
            case R.id.left_tv:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 验证新旧提提交新密码
     */
    private void submitPasswordChange() {
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.show(this, getString(R.string.input_old_password));
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show(this, getString(R.string.input_new_password));
        } else if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.show(this, getString(R.string.confirm_the_new_password));
        } else if (!newPassword.equals(confirmPassword)) {
            ToastUtils.show(this, getString(R.string.entered_passwords_differ));
        } else if (oldPassword.equals(newPassword)) {
            ToastUtils.show(this, getString(R.string.new_password_cannot_be_the_same_as_the_old_one));
        } else {
            newPassword = com.norvozo.app.utils.CryptoUtils.encrypt(newPassword);
            oldPassword = com.norvozo.app.utils.CryptoUtils.encrypt(oldPassword);
            changePassword(newPassword, oldPassword);
        }
    }

    /**
     * 重置密码发送验证码前往验证码校验界面
     *
     * @param phone     手机号码
     * @param areaCode  电话区号
     * @param eventCode 验证码发送类型
     */
    private void sendResetCode(String phone, String areaCode, String eventCode) {
        AppUtils.showLoading(getActivity());
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("areaCode", areaCode);
        params.put("event", eventCode);
        HttpClient.getInstance(getContext()).get(ApiUrls.SEND_VERIFICATION_CODE, params, new ParentBean(), new ResponseCallback() {
            @Override
            public void failed(String code, String msg, Object data) {
                ToastUtils.show(ResetPasswordActivity.this, msg);
                AppUtils.dismissLoading();
            }

            @Override
            public void success(Object data) {
                AppUtils.dismissLoading();
                Dynamic_Verification_Code.start4(ResetPasswordActivity.this, phone, "5", null, areaCode);
                Toast.makeText(ResetPasswordActivity.this, R.string.the_verification_code_has_been_sent, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 校验两次输入的新密码后凭验证码重置密码
     */
    private void submitResetWithCode() {
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show(this, getString(R.string.input_new_password));
        } else if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.show(this, getString(R.string.confirm_the_new_password));
        } else if (!newPassword.equals(confirmPassword)) {
            ToastUtils.show(this, getString(R.string.entered_passwords_differ));
        } else {
            resetPasswordByCode(CryptoUtils.encrypt(newPassword));
        }
    }


    /**
     * 重置密码
     *
     * @param password 加密后的新密码
     */
    private void resetPasswordByCode(String password) {
        AppUtils.showLoading(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("areaCode", areaCode);
        params.put("password", password);
        params.put("code", code);

        HttpClient.getInstance(getContext()).post(ApiUrls.RESET_PASSWORD, params, new ParentBean(), new ResponseCallback() {

            @Override
            public void failed(String code, String msg, Object data) {
                AppUtils.dismissLoading();
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(Object data) {
                AppUtils.dismissLoading();
                Toast.makeText(getContext(), R.string.password_set_success, Toast.LENGTH_SHORT).show();
                MsgEvent msgEvent = new MsgEvent();
                // Mode "2" posts 203, every other mode posts 122. Because eventMessage finishes on
                // 122, that post also reaches this screen's own handler if it is registered.
                if (passType.equals("2")) {
                    msgEvent.setMsg(203);
                } else {
                    msgEvent.setMsg(122);
                }
                EventBus.getDefault().post(msgEvent);
                finish();
            }
        });
    }

    /**
     * 修改密码
     *
     * @param newPwd 新密码
     * @param oldPwd 原密码
     */
    private void changePassword(final String newPwd, final String oldPwd) {
        AppUtils.showLoading(this);
        params.put("token", token);
        params.put("old_password", oldPwd);
        params.put("new_password", newPwd);
        HttpClient.getInstance(getContext()).post(ApiUrls.CHANGE_PASSWORD, params, new ParentBean(), new ResponseCallback() {
            @Override
            public void failed(String code, String msg, Object data) {
                AppUtils.dismissLoading();
                ToastUtils.show(getContext(), msg);
            }

            @Override
            public void success(Object data) {
                AppUtils.dismissLoading();
                ToastUtils.show(getContext(), getString(R.string.password_changed_successfully));
                finish();
            }
        });
    }
}
