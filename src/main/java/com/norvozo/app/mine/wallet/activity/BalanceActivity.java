/*
 * Shows the user's wallet balance in yuan or dollars and links to the withdrawal, points,
 * securities, details, password and card screens. The launching intent supplies the first amount
 * in "Money" and the currency mode in "yuanOrDollar", and its value "1" means yuan. loadUserInfo
 * then posts the user id. On success it stores a parsed UserInfoBean and sends LOAD_USER_INFO
 * through the Handler. handleMessage replaces the shown amount and unit and sets whether the
 * Alipay row shows. Withdrawal needs that loaded userInfo and, for users whose type is not "1", a
 * passed real-name check first.
 */
package com.norvozo.app.mine.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.IdentificationActivity;
import com.norvozo.app.activitys.PartnerDetailActivity;
import com.norvozo.app.activitys.PayPasswordSetActivity;
import com.norvozo.app.activitys.WatchBalanceDetailActivity;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.RequestParams;
import com.norvozo.app.personalcenter.MyPointsActivity;
import com.norvozo.app.personalcenter.SecuritiesActivity;
import com.norvozo.app.personalcenter.WithdrawalActivity;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.tool.common.util.nullable.NullableWrapper;

import org.json.JSONObject;

public class BalanceActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {
    /**
     * The only message code sent to the handler; it tells handleMessage that userInfo has just
     * been filled.
     */
    private static final int LOAD_USER_INFO = 0;
    /**
     * Public static flag kept for the whole process; this class only clears it, and does so when
     * it is launched with an empty "Money" extra.
     */
    public static boolean moneyFromWithdraw = false;
    /**
     * Public static flag read on withdrawal: if it is set when the launch "Money" was empty, the
     * loaded balance is forwarded and the flag is cleared.
     */
    public static boolean withdrawMoneyPending = false;
    private TextView moneyText;
    private RelativeLayout securitiesLayout;
    private RelativeLayout bankCardLayout;
    private RelativeLayout alipayCardLayout;
    private RelativeLayout passwordLayout;
    private RelativeLayout detailsLayout;
    private RelativeLayout pointsLayout;
    private Handler handler;
    private UserInfoBean userInfo;
    /**
     * Amount handed to WithdrawalActivity; it starts as the launch "Money" extra and is
     * overwritten by the server balance once user info loads.
     */
    private String money;
    private TextView unitText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_balance_activity);
        initView();
    }

    private void initView() {
        setTitleText(R.string.pay_youbang);
        getLeft().setOnClickListener(this);
        getLeft().setTextSize(17);
        hideRight();
        hideTitle();
        // Messages sent to this handler are dispatched to handleMessage below, which holds all UI
        // updates made from the user-info response.
        handler = new Handler(this);
        findViewById(R.id.left_iv).setOnClickListener(this);
        //我的合伙人
        RelativeLayout partner = findViewById(R.id.rl_partner);
        //提现
        findViewById(R.id.withdrawal).setOnClickListener(this);
        detailsLayout = findViewById(R.id.rl_check_the_details);
        bankCardLayout = findViewById(R.id.rl_management_of_bank_card);
        alipayCardLayout = findViewById(R.id.rl_management_of_alipay_card);
        passwordLayout = findViewById(R.id.rl_password_protection);
        partner.setOnClickListener(this);
        securitiesLayout = findViewById(R.id.rl_securities);
        pointsLayout = findViewById(R.id.rl_my_points);
        //余额/美圆
        moneyText = findViewById(R.id.tv_showmoney);
        unitText = findViewById(R.id.tv_yuan_dollar);

        pointsLayout.setOnClickListener(this);
        securitiesLayout.setOnClickListener(this);
        detailsLayout.setOnClickListener(this);
        bankCardLayout.setOnClickListener(this);
        alipayCardLayout.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);

        // A missing or empty "Money" extra shows "0" until the server balance replaces it; for
        // example Money="" displays 0 and leaves money null.
        if (getIntent().getExtras().getString("Money") == null || getIntent().getExtras().getString("Money").equals("")) {
            moneyText.setText("0");
            if (moneyFromWithdraw) {
                moneyFromWithdraw = false;
            }
        } else {
            money = getIntent().getExtras().getString("Money");
            moneyText.setText(money + "");
        }

        // The launching intent must carry "yuanOrDollar". Any value other than "1" is treated as
        // dollars, which hides the securities, Alipay and bank-card rows.
        if (!getIntent().getStringExtra("yuanOrDollar").equals("1")) {
            securitiesLayout.setVisibility(View.GONE);
            alipayCardLayout.setVisibility(View.GONE);
            bankCardLayout.setVisibility(View.GONE);
            unitText.setText(getString(R.string.dollar_mark));
        } else {
            unitText.setText(getString(R.string.yuan_mark));
        }

        // Started only after every view field is assigned, because the response path ends in
        // handleMessage writing to those views.
        loadUserInfo();
    }

    private void loadUserInfo() {
        // Posts the user id to the user-info endpoint. Only code "1" parses "data" and signals the
        // handler. Other codes, parse exceptions and network errors are swallowed, which leaves
        // userInfo null, so withdrawal keeps showing the wait toast.
        JsonObjectPostRequest jsonObjectRequest1 = new JsonObjectPostRequest(ApiUrls.USER_INFO, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String state = response.getString("code");
                    if (state.equals("1")) {
                        userInfo = new Gson().fromJson(response.getJSONObject("data").toString(), new TypeToken<UserInfoBean>() {
                        }.getType());
                        handler.sendEmptyMessage(LOAD_USER_INFO);
                    }

                } catch (Exception ex) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, RequestParams.ofUserId(AppUtils.getUserId()));
        // 15000 ms timeout, zero retries and a 1.0 backoff multiplier, so each load is a single
        // attempt.
        jsonObjectRequest1.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(jsonObjectRequest1);
    }

    /**
     * 身份认证提示框
     */
    public void showIdentifyDialog(Activity host) {
        // Confirming opens IdentificationActivity and finishes the given host activity, not
        // necessarily this one; cancelling only dismisses the dialog.
        DialogUtils.getInstance().showSendToOpticFinishDialog(BalanceActivity.this, getString(R.string.apply_for_withdraw), null,
                getString(R.string.app_dialog_live_enter_identification), false, new DialogUtils.ActionListener() {
                    @Override
                    public void onEnter() {
                        intent = new Intent(getActivity(), IdentificationActivity.class);
                        startActivity(intent);
                        host.finish();
                    }
                }, new DialogUtils.CancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case LOAD_USER_INFO:
                // This guards against the handler running with no parsed user; then nothing on
                // screen changes.
                if (userInfo == null) {
                    break;
                }
                // The mode chooses which server field becomes both the shown amount and money. For
                // example "1" uses getAccount, and anything else uses getDollarAccount.
                if (getIntent().getStringExtra("yuanOrDollar").equals("1")) {
                    moneyText.setText(userInfo.getAccount() + "");
                    unitText.setText(getString(R.string.yuan_mark));
                    money = userInfo.getAccount();
                } else {
                    unitText.setText(getString(R.string.dollar_mark));
                    moneyText.setText(userInfo.getDollarAccount() + "");
                    money = userInfo.getDollarAccount();
                }
                // User type "1" hides the Alipay row and every other type shows it. This is set in
                // either currency mode, so it overrides the dollar-mode hiding done in initView.
                if (userInfo.getUserType().equals("1")) {
                    alipayCardLayout.setVisibility(View.GONE);
                } else {
                    alipayCardLayout.setVisibility(View.VISIBLE);
                }
                break;

        }

        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.rl_partner://我的合伙人
                Intent intent = new Intent(this, PartnerDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.withdrawal:
                // userInfo is only set by a successful load, so withdrawal is refused with a toast
                // until then.
                if (userInfo == null) {
                    Toast.makeText(this, getString(R.string.please_wait_while_loading), Toast.LENGTH_SHORT).show();
                    return;
                }
                //判断用户类型是否是企业用户
                if (!"1".equals(userInfo.getUserType())) {
                    //判断用户身份是否认证
                    //0未认证，1已认证，2待审核，3审核失败
                    if (userInfo.getRealNameAuth().equals("0")) {
                        showIdentifyDialog(BalanceActivity.this);
                        return;
                    } else if (userInfo.getRealNameAuth().equals("2")) {
                        Toast.makeText(this, getString(R.string.indentity_is_review), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (userInfo.getRealNameAuth().equals("3")) {
                        Toast.makeText(this, getString(R.string.your_identity_audit_failed), Toast.LENGTH_SHORT).show();
                        showIdentifyDialog(BalanceActivity.this);
                        return;
                    }
                }
                Intent intentWithdraw = new Intent(this, WithdrawalActivity.class);
                intentWithdraw.putExtra("yuanOrDollar", getIntent().getStringExtra("yuanOrDollar"));
                // With a launch "Money" of "" and the pending flag false, an empty amount is
                // forwarded. With the flag true, the loaded balance is forwarded and the flag is
                // reset. With a launch value such as "12.5", money is forwarded, which may by then
                // hold the server balance instead.
                if (getIntent().getExtras().getString("Money") == null || getIntent().getExtras().getString("Money").equals("")) {
                    if (!withdrawMoneyPending) {
                        intentWithdraw.putExtra("Money", "");
                    } else {
                        intentWithdraw.putExtra("Money", money);
                        withdrawMoneyPending = false;
                    }
                } else {
                    intentWithdraw.putExtra("Money", money);
                }
                startActivity(intentWithdraw);
                break;
            case R.id.rl_my_points:
                Intent intent4 = new Intent(mContext, MyPointsActivity.class);
                intent4.putExtra("yuanOrDollar", getIntent().getStringExtra("yuanOrDollar"));
                startActivity(intent4);
                break;
            case R.id.rl_securities:
                startActivity(new Intent(mContext, SecuritiesActivity.class));
                break;
            case R.id.rl_password_protection:
                // Reads the status from UserDataManager's cached user, not this screen's userInfo.
                // A null user becomes "", and that, like any status outside 0 to 3, does nothing.
                String realNameAuth = NullableWrapper.ofNullable(UserDataManager.Companion.getInstance().getUserInfo2())
                        .map(UserInfoBean::getRealNameAuth)
                        .orElse("");
                if (realNameAuth.equals("1")) {
                    startActivity(new Intent(this, PayPasswordSetActivity.class));
                } else if (realNameAuth.equals("0")) {
                    startActivity(new Intent(this, IdentificationActivity.class));
                    Toast.makeText(getApplicationContext(), getString(R.string.please_authenticate_yourself_first), Toast.LENGTH_SHORT).show();
                } else if (realNameAuth.equals("2")) {
                    Toast.makeText(getApplicationContext(), getString(R.string.your_authentication_is_under_review), Toast.LENGTH_SHORT).show();
                } else if (realNameAuth.equals("3")) {
                    Toast.makeText(getApplicationContext(), getString(R.string.your_identity_has_not_passed_please_re_authenticate), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_check_the_details:
                Intent intent6 = new Intent(this, WatchBalanceDetailActivity.class);
                intent6.putExtra("yuanOrDollar", getIntent().getStringExtra("yuanOrDollar"));
                startActivity(intent6);
                break;
            case R.id.rl_management_of_bank_card:
                // Both card-management screens are opened with isClickable set to true.
                Intent bankIntent = new Intent(this, CardManagerActivity.class);
                bankIntent.putExtra("isClickable", true);
                startActivity(bankIntent);
                break;
            case R.id.rl_management_of_alipay_card:
                Intent intent2 = new Intent(this, AlipayManagerActivity.class);
                intent2.putExtra("isClickable", true);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }
}
