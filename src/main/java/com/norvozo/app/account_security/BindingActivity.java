/*
 * Runs one screen with a single input field in nine modes, chosen by the "type" extra: binding,
 * resetting or creating a phone number or email, binding an alternate phone, recovering the
 * payment password and changing the username. initData reads the extras and sets the texts, input
 * type and length watcher for the mode. onClick checks the field against the rules of that same
 * mode and calls one of the request helpers. The code-request helpers open
 * Dynamic_Verification_Code on success with a page type and the entered account, while the
 * alternate-phone and username requests close the screen themselves. The mode in type and the last
 * entered text in account are fields shared by setup, click handling and the network callbacks.
 */
package com.norvozo.app.account_security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.HomeActivity;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.ThirdUserInfoBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.utils.ActivityCollector;
import com.norvozo.app.personalcenter.Dynamic_Verification_Code;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ToastUtils2;

import java.util.HashMap;

/**
 * 绑定手机号/邮箱
 * 重置手机号/邮箱
 * 创建手机号/邮箱
 * 找回支付密码
 */
public class BindingActivity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout closeLayout;
    private TextView titleView,subtitleView,confirmView;
    private EditText phoneEdit,areaCodeEdit;
    private LinearLayout areaCodeLayout;
    /**
     * Stays "1" when the extra is missing or empty. onClick, the watcher, exitPage and
     * sendPhoneCode all branch on this value, so a mode set up in initData must also be handled in
     * those places.
     */
    private String type = "1";//1 绑定手机 2 重置手机 3 绑定邮箱 4 重置邮箱 5 创建手机号 6 创建手机号/邮箱 7, 绑定备用手机号 8 找回支付密码 9修改用户名
    /**
     * Starts as the "phone" extra for pre-filling, then each request helper overwrites it with the
     * trimmed field text. The success callbacks read this field when they run instead of keeping a
     * local copy.
     */
    private String account = "";
    /**
     * Set only when the "mBeanInfo" extra is present, otherwise null. The phone and reset code
     * paths pass it on to the verification page; the email path passes null instead.
     */
    private ThirdUserInfoBean thirdUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be found before listeners are attached, and initData
        // writes into those same views.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_binding);
        initView();
        initListener();
        initData();
    }


    /**
     * Later methods call these views without null checks, so each id must exist in
     * activity_binding.
     */
    private void initView() {
        titleView = findViewById(R.id.tv_title_login);
        subtitleView = findViewById(R.id.tv_str_login);
        closeLayout = findViewById(R.id.rl_close);
        phoneEdit = findViewById(R.id.edit_number);
        confirmView = findViewById(R.id.confirm);
        areaCodeEdit = findViewById(R.id.edit_86);
        areaCodeLayout = findViewById(R.id.ll_86);
    }


    @Override
    public void eventMessage(MsgEvent msgEvent) {
        super.eventMessage(msgEvent);
        if (msgEvent != null) {
            switch (msgEvent.getMsg()) {
                case 122:
                case 101:
                case 203:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        getLeft().setOnClickListener(this);
        confirmView.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                switch (type) {
                    case "1"://绑定手机
                        if(StringUtils.isEmpty(phoneEdit.getText().toString()) || !AppUtils.isMobileNumber(phoneEdit.getText().toString()))
                        {
                            Toast.makeText(this,R.string.input_correct_mobile_phone_number,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Mode 1 asks for a phone code with code type "3" and way "1", and opens
                        // the verification page with page type "1".
                        sendPhoneCode("3","1","1");
                        break;
                    case "2"://重置手机
                        if(StringUtils.isEmpty(phoneEdit.getText().toString()) || !AppUtils.isMobileNumber(phoneEdit.getText().toString()))
                        {
                            Toast.makeText(this,R.string.input_correct_mobile_phone_number,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Mode 2 goes through sendResetCode with the area code field and event
                        // "resetmobile" instead of sendPhoneCode, and passes the area code along.
                        sendResetCode(phoneEdit.getText().toString().trim(),areaCodeEdit.getText().toString().trim(),"resetmobile");

                        break;
                    case "3"://绑定邮箱
                        if(StringUtils.isEmpty(phoneEdit.getText().toString()) || !AppUtils.isEmail(phoneEdit.getText().toString()))
                        {
                            Toast.makeText(this,R.string.input_email_number,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Binding an email uses code type "8" and resetting one (below) uses "10".
                        // Both open the verification page with page type "2".
                        sendEmailCode("8","2");
                        break;
                    case "4"://重置邮箱
                        if(StringUtils.isEmpty(phoneEdit.getText().toString()) || !AppUtils.isEmail(phoneEdit.getText().toString()))
                        {
                            Toast.makeText(this,R.string.input_email_number,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        sendEmailCode("10","2");
                        break;
                    case "5"://创建手机号
                        if(StringUtils.isEmpty(phoneEdit.getText().toString()) || !AppUtils.isMobileNumber(phoneEdit.getText().toString()))
                        {
                            Toast.makeText(this,R.string.input_correct_mobile_phone_number,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Creating a phone uses code type "1" and page type "3". Because type is
                        // "5", sendPhoneCode also sends flag "1".
                        sendPhoneCode("1","1","3");

                        break;
                    case "6"://创建手机号/邮箱
                        account= phoneEdit.getText().toString().trim();
                        if(account.contains("@")){
                            if(StringUtils.isEmpty(phoneEdit.getText().toString()) || !AppUtils.isEmail(phoneEdit.getText().toString()))
                            {
                                Toast.makeText(this,R.string.input_email_number,Toast.LENGTH_SHORT).show();
                                return;
                            }
                            sendEmailCode("7","4");
                        }else{
                            if(StringUtils.isEmpty(phoneEdit.getText().toString()) || !AppUtils.isMobileNumber(phoneEdit.getText().toString()))
                            {
                                Toast.makeText(this,R.string.input_correct_mobile_phone_number,Toast.LENGTH_SHORT).show();
                                return;
                            }
                            sendPhoneCode("7","1","4");
                        }

                        break;
                    case "7"://绑定备用手机号
                        if(StringUtils.isEmpty(phoneEdit.getText().toString()) || !AppUtils.isMobileNumber(phoneEdit.getText().toString()))
                        {
                            Toast.makeText(this,R.string.input_correct_mobile_phone_number,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Mode 7 sends the number straight to the bind request, with no
                        // verification code step.
                        bindAlternatePhone();
                        break;
                    case "8"://找回支付密码
                        // The fast-click guard runs before the check, so a quick repeated tap is
                        // dropped with no toast.
                        if(AppUtils.isFastClick()) return;
                        account = phoneEdit.getText().toString().trim();
                        if(StringUtils.isEmpty(phoneEdit.getText().toString()) || !AppUtils.isMobileNumber(phoneEdit.getText().toString()))
                        {
                            Toast.makeText(this,R.string.input_correct_mobile_phone_number,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        sendResetCode(account,areaCodeEdit.getText().toString().trim(),"resetpwd");

                        break;
                    // Mode 9 does no format check here; the trimmed text goes to the server as the
                    // new username.
                    case "9":
                        if(AppUtils.isFastClick()) return;
                        submitUserName();
                        break;
                }



                break;
            case R.id.rl_close:
            case R.id.left_tv:
                exitPage();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 按下的如果是BACK
            exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * In mode 6 HomeActivity is started first, so closing the create-account screen lands on the
     * home page rather than the screen below.
     */
    private void exitPage() {
        if (type.equals("6")) {
            startActivity(new Intent(BindingActivity.this, HomeActivity.class));
        }
        finish();
    }

    /**
     * Caps the input at 18 characters, except in mode 6, which also accepts an email address.
     * When the text held from beforeTextChanged is longer than
     * 18, the watcher deletes the excess just before the cursor, writes the text back and moves
     * the cursor to the end. For example, typing a 19th character at the end with the cursor at 19
     * deletes the range 18 to 19, which leaves 18 characters.
     */
    TextWatcher maxLengthWatcher = new TextWatcher() {
        // Counted in chars of the field text, area code excluded.
        private int maxLength = 18;
        // Holds the sequence given to beforeTextChanged for the current edit. afterTextChanged
        // only reads its length.
        private CharSequence previousText;
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void afterTextChanged(Editable editable) {
            // The cursor position is read after the edit, because the delete range is measured
            // back from the selection end.
            selectionStart = phoneEdit.getSelectionStart();
            selectionEnd = phoneEdit.getSelectionEnd();
            // The test uses the length seen before the edit, not the current length. Mode 6 skips
            // the cap so a full email address fits.
            if (!type.equals("6") && previousText.length() > maxLength) {
                editable.delete(selectionEnd - (editable.length() - maxLength), selectionEnd);
                phoneEdit.setText(editable);
                phoneEdit.setSelection(editable.length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            previousText = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    };

    /**
     * Runs after initView and initListener. It decides the whole look of the screen from the
     * extras before any click can happen.
     */
    private void initData() {
        // A missing or empty type extra keeps the default mode "1".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
        }
        account = getIntent().getStringExtra("phone");
        if (getIntent().hasExtra("mBeanInfo")) {
            thirdUserInfo = (ThirdUserInfoBean) getIntent().getSerializableExtra("mBeanInfo");
        }
        switch (type) {
            case "1":
                setUpToolBar(getString(R.string.bangding_phone), getString(R.string.bangding_phone), getString(R.string.bangding_email_detail), getString(R.string.input_str_phone), getString(R.string.btn_str_send_sms_code));
                phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
                phoneEdit.addTextChangedListener(maxLengthWatcher);
                // Only modes 1 and 8 register this screen with ActivityCollector.
                ActivityCollector.getInstance().addActivity(this);
                break;
            case "2":
                setUpToolBar(getString(R.string.bangding_phone), getString(R.string.str_change_phone), getString(R.string.bangding_email_detail), getString(R.string.input_str_new_phone), getString(R.string.btn_str_send_sms_code));
                phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
                phoneEdit.addTextChangedListener(maxLengthWatcher);
                break;
            case "3":
                setUpToolBar(getString(R.string.bangding_email), getString(R.string.bangding_email), getString(R.string.bangding_email_detail), getString(R.string.input_str_email), getString(R.string.btn_str_send_sms_code));
                phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case "4":
                setUpToolBar(getString(R.string.bangding_email), getString(R.string.str_change_email), getString(R.string.bangding_email_detail), getString(R.string.input_str_new_email), getString(R.string.btn_str_send_sms_code));
                phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case "5":
                // Modes 5, 6 and 8 hide the base title bar, show the close layout and set their
                // texts directly rather than through setUpToolBar.
                hideTitle();
                closeLayout.setVisibility(View.VISIBLE);
                titleView.setText(getString(R.string.bangding_phone));
                subtitleView.setText(getString(R.string.bangding_email_detail));
                phoneEdit.setHint(getString(R.string.input_str_phone));
                phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
                phoneEdit.addTextChangedListener(maxLengthWatcher);
                break;
            case "6":
                hideTitle();
                closeLayout.setVisibility(View.VISIBLE);
                titleView.setText(getString(R.string.str_create_account));
                subtitleView.setText(getString(R.string.Share_expert_value_Serve_elegant_life));
                phoneEdit.setHint(getString(R.string.input_str_phone));
                // The watcher is attached here too, but its cap is skipped while type is "6". The
                // email input type lets the keyboard offer '@' for the mixed phone/email field.
                phoneEdit.addTextChangedListener(maxLengthWatcher);
                phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case "7":
                phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
                setUpToolBar(getString(R.string.alternate_phone), getString(R.string.alternate_phone), getString(R.string.alternate_phone_detail), getString(R.string.input_str_phone), getString(R.string.save));
                phoneEdit.addTextChangedListener(maxLengthWatcher);
                break;
            case "8"://找回支付密码
                hideTitle();
                closeLayout.setVisibility(View.VISIBLE);
                titleView.setText(getString(R.string.forget_pay_pwd));
                subtitleView.setText(getString(R.string.str_find_pass_detail));
                phoneEdit.setHint(getString(R.string.input_str_phone));
                phoneEdit.addTextChangedListener(maxLengthWatcher);
                phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                ActivityCollector.getInstance().addActivity(this);
                break;
            case "9"://修改用户名
                phoneEdit.addTextChangedListener(maxLengthWatcher);
                phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                confirmView.setText(getString(R.string.submit_str));
                // Mode 9 hides the area code row and passes an empty hint to setUpToolBar.
                areaCodeLayout.setVisibility(View.GONE);
                setUpToolBar(getString(R.string.change_user_name), getString(R.string.change_user_name), getString(R.string.change_user_name_msg), "", getString(R.string.submit_str));
                break;
        }
        // The passed account is written into the field with the cursor at its end in every mode
        // except 2, where the user must type a new number.
        if (!StringUtils.isEmpty(account) && !type.equals("2")) {
            phoneEdit.setText(account);
            phoneEdit.setSelection(account.length());
        }
    }

    /**
     * The title goes to the base toolbar, the subtitle to titleView and the page detail to
     * subtitleView. The close layout is hidden because the toolbar's left view takes its place.
     */
    private void setUpToolBar(String title, String subtitle, String pageDetail, String hint, String btnStr) {
        showTitle();
        closeLayout.setVisibility(View.GONE);
        setTitleText(title);
        titleView.setText(subtitle);
        subtitleView.setText(pageDetail);
        phoneEdit.setHint(hint);
        confirmView.setText(btnStr);
    }

    /**
     * The extra keys here must match the ones initData reads. mInfo is only attached when
     * non-null, so initData then leaves thirdUserInfo null.
     */
    public static void start(Context context, String type, String phone, ThirdUserInfoBean mInfo) {
        Intent intent = new Intent(context, BindingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("phone", phone);
        if (mInfo != null) {
            intent.putExtra("mBeanInfo", mInfo);
        }
        context.startActivity(intent);
    }

    /**
     * 获取修改手机邮箱验证码
     */
    private void sendResetCode(String phone,String areaCode, String event) {
        AppUtils.showLoading(getActivity());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", phone);
        hashMap.put("areaCode", areaCode);
        hashMap.put("event", event);
        HttpClient.getInstance(getContext()).requestWithCode(ApiUrls.SEND_SMS_CODE, hashMap, new ParentBean(), new ResponseCallback() {
            @Override
            public void failed(String code, String msg, Object arg2) {
                AppUtils.dismissLoading();
                if(!TextUtils.isEmpty(msg))
                    ToastUtils2.showToast(msg);
            }

            @Override
            public void success(Object arg0) {
                AppUtils.dismissLoading();
                if (event.equals("resetpwd")) {
                    Dynamic_Verification_Code.start4(BindingActivity.this, phone, "6",thirdUserInfo,areaCode);
                }else if(event.equals("resetmobile")){
                    Dynamic_Verification_Code.start4(BindingActivity.this, phone, "1",thirdUserInfo,areaCode);
                }
                Toast.makeText(BindingActivity.this, R.string.the_verification_code_has_been_sent, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 绑定备用手机号
     */
    private void bindAlternatePhone(){
        HashMap<String, String> hashMap = new HashMap<>();
        account = phoneEdit.getText().toString().trim();
        hashMap.put("phone", account);
        hashMap.put("token", AppUtils.getToken());
        HttpClient.getInstance(this).requestWithBean(ApiUrls.BIND_ALTERNATE_PHONE, hashMap, new ParentBean(), new HttpCallback() {
            @Override
            public void failed(Object arg) {
                AppUtils.dismissLoading();
                ParentBean bean = (ParentBean) arg;
                Toast.makeText(BindingActivity.this, bean.getmsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(Object arg) {
                AppUtils.dismissLoading();
                ParentBean bean = (ParentBean) arg;
                Toast.makeText(BindingActivity.this, bean.getmsg(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
    /**
     * 获取绑定手机验证码
     */
    private void sendPhoneCode(String codeType,String codeWay,String pageType){
        AppUtils.showLoading(BindingActivity.this);
        HashMap<String, String> hashMap = new HashMap<>();
        account = phoneEdit.getText().toString().trim();
        hashMap.put("Phone", account);
        hashMap.put("CodeWay", codeWay);
        hashMap.put("type", codeType);
        // The same timestamp feeds both the signature and the Spm value.
        String timestap = AppUtils.getTimestamp();
        // At this call the map holds only Phone, CodeWay and type. YBSign, Spm and flag are put in
        // after it.
        String signStr = AppUtils.sign(hashMap, timestap);
        hashMap.put("YBSign", signStr);
        hashMap.put("Spm", AppUtils.makeSpm(timestap, 5));

        // Only mode 5 sends flag "1"; every other mode sends an empty flag.
        if(type.equals("5")){
            hashMap.put("flag","1");
        }else{
            hashMap.put("flag","");
        }
        HttpClient.getInstance(this).request(ApiUrls.SEND_PHONE_CODE, hashMap, new ParentBean(), new HttpCallback3() {
            @Override
            public void failed(String arg) {
                AppUtils.dismissLoading();
                if(!TextUtils.isEmpty(arg))
                    Toast.makeText(BindingActivity.this, arg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(Object arg) {
                ParentBean bean = (ParentBean)arg;
                AppUtils.dismissLoading();
                // account is read as the callback runs, and an empty area code is passed because
                // this path sends none.
                Dynamic_Verification_Code.start4(BindingActivity.this, account, pageType,thirdUserInfo,"");
                Toast.makeText(BindingActivity.this, R.string.the_verification_code_has_been_sent, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取绑定邮箱验证码
     */
    private void sendEmailCode(String type,String pageType){
        if(AppUtils.isFastClick()) return;
        HashMap<String, String> hashMap = new HashMap<>();
        account = phoneEdit.getText().toString().trim();
        hashMap.put("email", account);
        hashMap.put("type", type);
        HttpClient.getInstance(this).request(ApiUrls.SEND_EMAIL_CODE, hashMap, new ParentBean(), new HttpCallback3() {
            @Override
            public void failed(String arg) {
                AppUtils.dismissLoading();
                if(!TextUtils.isEmpty(arg))
                    Toast.makeText(BindingActivity.this, arg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(Object arg0) {
                AppUtils.dismissLoading();
                Dynamic_Verification_Code.start4(BindingActivity.this, account, pageType,null,"");
                Toast.makeText(BindingActivity.this, R.string.the_verification_code_has_been_sent, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 更换用户名
     */
    private void submitUserName(){
        HashMap<String, String> hashMap = new HashMap<>();
        account = phoneEdit.getText().toString().trim();
        hashMap.put("username", account);
        HttpClient.getInstance(BindingActivity.this).requestWithCode(ApiUrls.CHANGE_USER_NAME, hashMap, new ParentBean(), new ResponseCallback() {

            @Override
            public void failed(String code, String msg, Object arg2) {
                Toast.makeText(BindingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(Object arg0) {
                ParentBean bean = (ParentBean)arg0;
                Toast.makeText(BindingActivity.this, bean.getmsg(), Toast.LENGTH_SHORT).show();
                UserDataManager.Companion companion = UserDataManager.Companion;
                UserInfoBean info = companion.getInstance().getUserInfo2();
                if(info != null) {
                    info.setGpUserName(account);
                    companion.getInstance().saveUserInfo(info);
                }
                finish();
            }
        });
    }
}
