/*
 * Asks the signed-in user to enter an SMS code sent to their stored phone number before moving on
 * to the pay-password screen. launch passes an eventType, which onCreate reads before initView so
 * the title can depend on it: "1" for setting and "2" for retrieving the pay password. Tapping
 * send posts a code request. On success, a java.util.Timer ticks once a second on its own thread
 * and hands each tick to the UI thread to run a 60-second countdown, during which further sends
 * are ignored. Confirm checks the code with the server and, on success, opens
 * AccountPasswordActivity with the eventType and code, then closes this screen.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.PhoneUtils;
import com.norvozo.app.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class VerificationCodeActivity extends BaseActivity implements View.OnClickListener {


    public static void launch(Activity activity, String eventType){
        Intent intent = new Intent(activity,VerificationCodeActivity.class);
        intent.putExtra("eventType",eventType);
        activity.startActivity(intent);
    }

    private TextView msgView;
    private TextView phoneTitleView;
    private TextView phoneText;
    private EditText codeEdit;
    private TextView sendCodeView;
    private TextView confirmView;
    private UserInfoBean userInfo;
    private String eventType;
    /**
     * Seconds left before another code may be requested. counting is true while this runs down.
     */
    private int countdown = 60;
    private boolean counting = false;
    private Timer timer;
    /**
     * Builds a fresh task for each request, because a TimerTask that has already been scheduled
     * cannot be scheduled again.
     */
    TimerTask newTimerTask() { return new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The decrement and label updates happen on the UI thread. The first tick
                    // shows 59, and after the sixtieth tick countdown reaches 0, the timer is
                    // cancelled and the send label comes back.
                    countdown--;
                    if (countdown <= 0) {
                        counting = false;
                        timer.cancel();
                        timer.purge();
                        sendCodeView.setText(getString(R.string.receive_verification_code1));
                    } else {
                        sendCodeView.setText(String.format(getString(R.string.after_second),""+countdown));
                    }
                }
            });
        }
    }; }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Any other eventType leaves the title untouched here.
        if (eventType.equals("1")){
            getmTv_title().setText(getText(R.string.set_pay_password));
        } else if(eventType.equals("2")){
            getmTv_title().setText(getText(R.string.retrieve_pay_password));
        }

        msgView = findViewById(R.id.tv_verity_msg);
        phoneTitleView = findViewById(R.id.tv_phone_title);
        phoneText = findViewById(R.id.tv_phone);
        codeEdit = findViewById(R.id.et_verify);
        sendCodeView = findViewById(R.id.tv_verify);
        confirmView = findViewById(R.id.btn_verify);


        msgView.setText(getString(R.string.verify_msg));
        phoneTitleView.setText(getString(R.string.skill_phone));
        // Shows the stored number formatted. submitCode later sends this displayed text as the
        // phone number.
        phoneText.setText(PhoneUtils.formatPhone(userInfo.getPhone()));

        sendCodeView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        getLeft().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_verify:
                // Taps during the countdown are dropped, so a second timer is not started on top
                // of the running one.
                if (counting) {
                    return;
                }
                requestCode();
                break;
            case R.id.btn_verify:


                // Input made only of spaces counts as empty, since it is trimmed. The trimmed text
                // is what gets verified.
                if (codeEdit.getText().toString().trim().length() == 0 ) {
                    ToastUtils.showToast(this,getString(R.string.please_input_code));
                    return;
                }
                submitCode(codeEdit.getText().toString().trim());



                break;
            case R.id.left_tv:
                finish();
                break;
        }
    }

    private void submitCode(String code) {
        AppUtils.showLoading(getActivity());
        // Sends the displayed phone text, the area code, the code and "0". A failure only hides
        // the loading indicator, leaving the user here to try again.
        PublicAPIUtils.getInstance(getContext()).verifySmsCode(phoneText.getText().toString().trim(), userInfo.getAreaCode(), code, "0", new HttpCallback3() {
            @Override
            public void failed(String message) {
                AppUtils.hideLoading();
            }

            @Override
            public void success(Object data) {
                AppUtils.hideLoading();

                // The entered code goes on to the password screen along with eventType. finish
                // removes this screen so back does not return to it.
                AccountPasswordActivity.start(VerificationCodeActivity.this,eventType,codeEdit.getText().toString().trim());

                finish();
            }
        });
    }

    private void requestCode() {
        AppUtils.showLoading(this);
        Map<String,String> params = new HashMap<>();
        // The send request uses the formatted phone number and the fixed event "common". On
        // failure the server's message is shown as a toast.
        params.put("mobile",PhoneUtils.formatPhone(userInfo.getPhone()));
        params.put("areaCode",userInfo.getAreaCode());
        params.put("event","common");
        HttpClient.getInstance(this).request(ApiUrls.SEND_VERIFY_CODE, params, new ParentBean(), new ResponseCallback() {
            @Override
            public void failed(String errorCode, String errorMsg, Object t) {
                ToastUtils.showToast(getContext(),errorMsg);
                AppUtils.hideLoading();
            }

            @Override
            public void success(Object response) {
                AppUtils.hideLoading();
                ParentBean bean = (ParentBean) response;
                // A cancelled Timer cannot schedule again, so each successful send creates a new
                // one and resets countdown to 60. The first tick comes one second later.
                countdown = 60;
                timer = new Timer();
                timer.schedule(newTimerTask(),1000,1000);
                // This label only stays until the first tick replaces it with the countdown text.
                sendCodeView.setText(getString(R.string.receive_verification_code1));
                counting = true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // User info and eventType must be loaded before initView, which reads both.
        userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        setContentLayout(R.layout.activity_verification_code);
        eventType = getIntent().getStringExtra("eventType");
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no further ticks post updates to the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        super.onDestroy();
    }

}
