/*
 * Payment password settings screen. It shows either a single "set password" row, or "edit" and
 * "retrieve" rows, depending on the user's trade status, and opens the matching screen on tap.
 */
package com.norvozo.app.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.norvozo.app.R;
import com.norvozo.app.user.UserDataManager;

public class PayPasswordSetActivity extends BaseActivity implements View.OnClickListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_pay_password);
        getmTv_title().setText(getString(R.string.pay_set));
        getLeft().setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, so the rows reflect a trade status changed by the screens
        // opened from here.
        initView();
    }

    public void initView(){
        LinearLayout ll_set_psw = (LinearLayout)findViewById(R.id.ll_set_psw);
        LinearLayout ll_edit_psw = (LinearLayout)findViewById(R.id.ll_edit_psw);
        LinearLayout ll_retrieve_psw = (LinearLayout)findViewById(R.id.ll_retrieve_psw);

        // Status "1" shows edit and retrieve, and any other value shows only set. Listeners are
        // attached only to the visible rows, and getTradeStatus must be non-null.
        if(UserDataManager.Companion.getInstance().getUserInfo2().getTradeStatus().equals("1")){
            ll_edit_psw.setVisibility(View.VISIBLE);
            ll_retrieve_psw.setVisibility(View.VISIBLE);
            ll_edit_psw.setOnClickListener(this);
            ll_retrieve_psw.setOnClickListener(this);
            ll_set_psw.setVisibility(View.GONE);
        }else{
            ll_set_psw.setVisibility(View.VISIBLE);
            ll_set_psw.setOnClickListener(this);
            ll_edit_psw.setVisibility(View.GONE);
            ll_retrieve_psw.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_tv:
                finish();
                break;
            case R.id.ll_set_psw://设置支付密码
                // Set and retrieve both open VerificationCodeActivity, told apart by "1" and "2".
                // Edit opens AccountPasswordActivity with mode "3".
                VerificationCodeActivity.launch(this,"1");
                break;
            case R.id.ll_edit_psw://修改支付密码
                AccountPasswordActivity.start(this,"3","");
                break;
            case R.id.ll_retrieve_psw:
                VerificationCodeActivity.launch(this,"2");
                break;
        }
    }
}
