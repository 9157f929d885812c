/*
 * Drives registration in two passes over one form built in code. Without a "code" extra, only the
 * phone field is active, and confirm hands the number to Dynamic_Verification_Code. With a code,
 * the phone is locked, nickname and password appear, and confirm posts them to /api/register with
 * the intent's mode, code, area code and any unfinished user or third-party ids. A successful
 * reply's user id goes to LoginManager before the screen closes. Apart from the typed values,
 * everything sent comes from the intent, so the start methods decide what the request carries.
 */
package com.norvozo.app.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.LoginByPhoneCodeBean;
import com.norvozo.app.beans.RegisterBean;
import com.norvozo.app.beans.ThirdUserInfoBean;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.LoginManager;
import com.norvozo.app.utils.ToastUtils2;

import java.util.HashMap;

/**
 * Registration. Opened bare, it takes the phone number and sends it to be verified by code
 * (Dynamic_Verification_Code, which comes back here with the code). With a verified phone it takes
 * the nickname and password and registers: mode 0 a new account (with a third-party account's
 * ids where one is bound), 1 one met at a code login, 2 a registration left unfinished (the
 * server's user). A registered user is logged in.
 */
public class RegisterActivity extends BaseActivity {

    /** Registers the account; its reply is a LoginByPhoneCodeBean. */
    private static final String REGISTER = "/api/register";

    private EditText phoneEdit;
    private EditText nicknameEdit;
    private EditText passwordEdit;

    /**
     * Sets no mode, so register sends mode 0. The areaCode extra is always set here, so register
     * sends it rather than the "86" fallback.
     */
    public static void startWithPhone(Context context, String phone, String code, String areaCode) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        intent.putExtra("areaCode", areaCode);
        context.startActivity(intent);
    }

    /**
     * Puts no areaCode, so register sends "86". thirdUserInfo and registerBean go in as
     * Serializable extras and are read back by casting.
     */
    public static void start(Context context, int mode, ThirdUserInfoBean thirdUserInfo, String phone, String code, RegisterBean registerBean) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("thirdUserInfo", thirdUserInfo);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        intent.putExtra("registerBean", registerBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        phoneEdit = field(form, R.string.input_phone_number, InputType.TYPE_CLASS_PHONE);
        nicknameEdit = field(form, R.string.please_enter_nickname, InputType.TYPE_CLASS_TEXT);
        passwordEdit = field(form, R.string.input_password, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        TextView submit = new TextView(this);
        submit.setText(R.string.confirm);
        form.addView(submit);
        setContentLayout(form);
        getLeft().setOnClickListener(v -> finish());

        String phone = getIntent().getStringExtra("phone");
        // Any non-empty code counts as verified; the number can then no longer be edited, so the
        // code stays with that number.
        boolean verified = !TextUtils.isEmpty(getIntent().getStringExtra("code"));
        phoneEdit.setText(phone);
        phoneEdit.setEnabled(!verified);
        nicknameEdit.setVisibility(verified ? TextView.VISIBLE : TextView.GONE);
        passwordEdit.setVisibility(verified ? TextView.VISIBLE : TextView.GONE);
        ThirdUserInfoBean third = (ThirdUserInfoBean) getIntent().getSerializableExtra("thirdUserInfo");
        // A third-party account's nickname is offered as the default and can still be changed.
        if (third != null) {
            nicknameEdit.setText(third.getNickName());
        }
        submit.setOnClickListener(v -> {
            if (verified) {
                register();
            } else if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                ToastUtils2.show(R.string.input_phone_number);
            } else {
                // Hands over the trimmed number, with "register" as the event and "86" as the area
                // code; a blank number stops at the toast above.
                Dynamic_Verification_Code.startWithEvent(this, phoneEdit.getText().toString().trim(), "0", null, "register", "86");
            }
        });
    }

    private EditText field(LinearLayout form, int hint, int inputType) {
        EditText edit = new EditText(this);
        edit.setHint(hint);
        edit.setInputType(inputType);
        form.addView(edit);
        return edit;
    }

    private void register() {
        String nickname = nicknameEdit.getText().toString().trim();
        // The password is trimmed too, so spaces at either end are not part of it.
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils2.show(R.string.please_enter_nickname);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils2.show(R.string.input_password);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("mode", String.valueOf(getIntent().getIntExtra("mode", 0)));
        map.put("phone", phoneEdit.getText().toString().trim());
        map.put("code", getIntent().getStringExtra("code"));
        map.put("areaCode", getIntent().hasExtra("areaCode") ? getIntent().getStringExtra("areaCode") : "86");
        map.put("nickName", nickname);
        map.put("password", password);
        RegisterBean unfinished = (RegisterBean) getIntent().getSerializableExtra("registerBean");
        // UserId is sent only for an unfinished registration that has a user id, tying the request
        // to that server user.
        if (unfinished != null && !TextUtils.isEmpty(unfinished.getUserId())) {
            map.put("UserId", unfinished.getUserId());
        }
        ThirdUserInfoBean third = (ThirdUserInfoBean) getIntent().getSerializableExtra("thirdUserInfo");
        if (third != null) {
            map.put("OpenId", third.getOpenId());
            map.put("UnionId", third.getUnionId());
        }
        AppUtils.showLoading(this);
        // The empty LoginByPhoneCodeBean is passed as the type the reply is read into, as the cast
        // in success shows; both callbacks close the loading dialog first.
        HttpClient.getInstance(this).postLogin(REGISTER, map, new LoginByPhoneCodeBean(), new ResponseCallback() {
            @Override
            public void failed(String errorCode, String message, Object data) {
                AppUtils.dismissLoading();
                ToastUtils2.show(message);
            }

            @Override
            public void success(Object responseBean) {
                AppUtils.dismissLoading();
                RegisterBean registered = ((LoginByPhoneCodeBean) responseBean).getdata();
                // A reply without data passes a null id; the screen closes either way after the
                // login hand-off.
                LoginManager.getInstance().completeLogin(RegisterActivity.this, registered == null ? null : registered.getUserId(), 1);
                finish();
            }
        });
    }
}
