/*
 * Runs a reward-payment screen: the user picks an amount (one of six presets or a custom value
 * from a dialog), a currency (coinType "1" for yuan, "2" for dollars) and a payment method.
 * submitReward then asks the server for an order and branches on payType. Balance payment goes to
 * CheckTradePasswordActivity. Alipay first fetches a signed order string, then runs PayTask on a
 * worker thread that reports back through payHandler. WeChat and UnionPay are handed to
 * PayManager. The static fields rewardAmount, coinType and sActivity are shared by every instance,
 * and onCreate must run readIntentExtras, initView and initData in that order.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import com.norvozo.app.MultiColumn.image.ImageOptions;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.alipay.PayResult;
import com.norvozo.app.beans.PayRewardBean;
import com.norvozo.app.beans.SendRedPacketBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.RequestParams;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.LogUtils;
import com.norvozo.app.utils.PayManager;
import com.norvozo.app.utils.PopupDialog;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.DialogClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tool.common.util.AppContext;

import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the six preset amount buttons and the currency picker; every
 * other view gets its own anonymous listener.
 */
public class ActivePayRewardActivity1 extends BaseActivity implements OnClickListener {
    /**
     * Built while the instance is being constructed, before onCreate runs, with the activity
     * itself as the context.
     */
    private final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance, so
     * destroying an older instance cannot wipe a newer one's reference; it is the context for the
     * Alipay progress dialog and the low-balance toasts.
     */
    public static Activity sActivity;
    /**
     * onResume reads returnToCaller, which is public static so other code can set it; this class
     * only resets it to false. wxPayStarted is set true when the WeChat branch begins.
     */
    public static boolean returnToCaller, wxPayStarted;
    private Button submitButton;
    private Dialog amountDialog;
    /**
     * account and dollarAccount are the balance strings filled in by loadUserInfo. tradeType comes
     * from the intent and selects the order-type codes sent to the server. orderNo is written only
     * by the WeChat branch.
     */
    private String partId, tradeType, avatarUrl, userName, token, account, dollarAccount, payPrice, orderNo;
    /**
     * Both are static, so they outlive any single screen; readIntentExtras and initView reset
     * them. rewardAmount "0" is the exact string that marks "no amount chosen".
     */
    private static String rewardAmount = "0", coinType = "1";
    private TextView amountBtn1, amountBtn2, amountBtn3, amountBtn4, amountBtn5, amountBtn6, userNameView;
    private EditText amountEdit,congratulationEdit;
    private TextView otherAmountView, confirmView;
    private SendRedPacketBean redPacketBean;
    private InputMethodManager im;
    private ImageView avatarView,arrowView;
    private UserInfoBean userInfo;
    private PayRewardBean payRewardBean;
    private RequestQueue requestQueue;
    /**
     * Holds the chosen method: 0 balance, 1 Alipay, 2 WeChat, 3 UnionPay, 4 PayPal;
     * showPayTypeDialog sets it, and the default 0 picks balance.
     */
    private int payType = 0;
    private RelativeLayout payTypeLayout, alipayLayout, wechatLayout, unionPayLayout,payPalLayout;
    /**
     * Set true when a custom amount is confirmed and when the Alipay signature arrives; nothing in
     * this class sets it back to false.
     */
    public static boolean paySuccess;
    private StringBuffer sbuf;
    private PayReq payReq;
    /**
     * Built on the thread that constructs the activity, which is the main thread, so the Alipay
     * result posted from the worker thread in startAliPay is handled where toasts and finish() may
     * run.
     */
    private Handler payHandler = new Handler(new Handler.Callback() {
        @SuppressWarnings("unused")
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // PayResult wraps the raw string that PayTask.pay returned.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success posts a MsgEvent carrying 9 on the EventBus and closes the
                        // screen, which is the same exit that eventMessage takes.
                        MsgEvent msgEvent = new MsgEvent();
                        msgEvent.setMsg(9);
                        EventBus.getDefault().post(msgEvent);
                        ActivePayRewardActivity1.this.finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(ActivePayRewardActivity1.this, getString(R.string.pay_ing),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ActivePayRewardActivity1.this, getString(R.string.wx_pay_fail),
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run too; this Handler does not
            // override it, so nothing more happens.
            return false;
        }
    });
    /**
     * The tag startAliPay puts on its messages; payHandler ignores messages with any other what
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The signed order string from requestPrepayId; startAliPay hands it to PayTask.pay, so it
     * must be assigned before startAliPay is called.
     */
    private String signs = "";
    /**
     * maxAmount is the cap the custom-amount watcher enforces; minAmount and maxAmount are only
     * checked against -1 there.
     */
    private Double minAmount = 0.01, maxAmount = 200.0;// 送礼上限,-1为不做限制

    /**
     * requestQueue must be assigned before loadUserInfo, because that method adds its request to
     * the queue; avatarUrl and userName come from readIntentExtras, and the views come from
     * initView.
     */
    private void initData() {
        requestQueue = ApiService.getInstance(AppContext.getContext()).getRequestQueue();
        token = AppUtils.getToken();
        loadUserInfo();
        ImageLoader.getInstance().displayImage(avatarUrl, avatarView, ImageOptions.DisplayOptions.getDefaultOptions());
        userNameView.setText(userName);
    }

    /**
     * Resets coinType to "1" because the static value would otherwise carry over the last screen's
     * currency; setContentView has to come before every findViewById below.
     */
    private void initView() {
        coinType = "1";
        im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setContentView(R.layout.activity_active_payreward_layout);
        avatarView = (ImageView) findViewById(R.id.icon_user);
        arrowView = (ImageView) findViewById(R.id.img_select_arrow);
        TextView tvYuanDollar = (TextView) findViewById(R.id.tv_yuan_dollar);
        arrowView.setOnClickListener(this);
        RelativeLayout rlSelectYuanDollar = (RelativeLayout) findViewById(R.id.rl_select_yuan_dollar);
        // The currency row and its arrow both reach the shared onClick, where the
        // rl_select_yuan_dollar and img_select_arrow cases open the same picker.
        findViewById(R.id.rl_select_yuan_dollar).setOnClickListener(this);
        findViewById(R.id.left_iv).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivePayRewardActivity1.this.finish();
            }
        });
        userNameView = (TextView) findViewById(R.id.user_name);
        TextView userTitleView = (TextView) findViewById(R.id.user_title);
        // 红包金额
        otherAmountView = (TextView) findViewById(R.id.tv_showdialog);
        // The amount buttons are looked up a few lines below, but this listener only runs on a
        // click, after initView has finished. It clears the highlight on all six presets before
        // opening the dialog. rewardAmount keeps the earlier preset until the dialog is confirmed
        // or closed.
        otherAmountView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    ToastUtils.show(ActivePayRewardActivity1.this,getString(R.string.not_click_again));
                    return;
                }
                amountBtn1.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn2.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn3.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn4.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn5.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn6.setBackgroundResource(R.mipmap.red_background_line);
                showAmountDialog();
            }
        });
        amountBtn1 = (TextView) findViewById(R.id.tv_bt1);
        amountBtn2 = (TextView) findViewById(R.id.tv_bt2);
        amountBtn3 = (TextView) findViewById(R.id.tv_bt3);
        amountBtn4 = (TextView) findViewById(R.id.tv_bt4);
        amountBtn5 = (TextView) findViewById(R.id.tv_bt5);
        amountBtn6 = (TextView) findViewById(R.id.tv_bt6);
        amountBtn1.setOnClickListener(this);
        amountBtn2.setOnClickListener(this);
        amountBtn3.setOnClickListener(this);
        amountBtn4.setOnClickListener(this);
        amountBtn5.setOnClickListener(this);
        amountBtn6.setOnClickListener(this);

        // 付款方式
        ImageView iv_pay_icon = (ImageView) findViewById(R.id.iv_pay_icon);
        TextView tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
        // All five payment rows open the same picker; which row is visible shows the method
        // currently chosen.
        payTypeLayout = (RelativeLayout) findViewById(R.id.layout_pay_type);
        payPalLayout = (RelativeLayout) findViewById(R.id.layout_pay_type_pay_pal);

        payPalLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showPayTypeDialog();
            }
        });
        payTypeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayTypeDialog();
            }
        });
        alipayLayout = (RelativeLayout) findViewById(R.id.rl_play_type_zfb);
        alipayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayTypeDialog();
            }
        });
        wechatLayout = (RelativeLayout) findViewById(R.id.rl_play_type_wx);
        wechatLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayTypeDialog();
            }
        });
        unionPayLayout = (RelativeLayout) findViewById(R.id.rl_play_type_unionpay);
        unionPayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayTypeDialog();
            }
        });
        // 祝福语
        congratulationEdit = (EditText) findViewById(R.id.ed_congratulations);
        submitButton = (Button) findViewById(R.id.tv_btn);
        ImageView add_v = (ImageView) findViewById(R.id.add_v);
        // Called once here so the button starts disabled, matching rewardAmount "0".
        updateSubmitButton();
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks rewardAmount again on click, even though updateSubmitButton already makes
                // the button unclickable while it is "0".
                if (!rewardAmount.equals("0")) {
                    submitReward(rewardAmount);
                }
            }
        });
    }

    /**
     * Posts OrderNo and OrderType to the signing URL: OrderType is "10" for tradeType "2" and "4"
     * for "0", and is not sent for any other tradeType. On Code "1" it stores Data.Lastsigns and
     * starts Alipay with the price and order number from payRewardBean. Any other code, or a parse
     * exception, just dismisses the progress dialog without a message.
     */
    private void requestPrepayId(final String orderNo) {
        final ProgressDialog progressDialog = ProgressDialog.show(sActivity, getString(R.string.app_tip), getString(R.string.getting_prepayid));
        String url = ApiUrls.PAY_SIGN_URL;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("OrderNo", orderNo);
        if (tradeType.equals("2")) {
            params.put("OrderType", "10");
        } else if (tradeType.equals("0")) {
            params.put("OrderType", "4");
        }
        JsonObjectPostRequest jsonObjectRequest = new JsonObjectPostRequest(url,
                new Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        progressDialog.dismiss();
                        try {
                            if (jsonObject.getString("Code").equals("1")) {
                                JSONObject data = jsonObject.getJSONObject("Data");

                                signs = data.getString("Lastsigns");
                                paySuccess = true;
                                startAliPay(payRewardBean.getData().getPayPrice(), getString(R.string.youbang_tip), payRewardBean.getData().getOrderNO());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
            }
        }, params);
        // A 15-second timeout with zero retries, so the signing request is sent only once.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0F));
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Posts the token and, on code "1", parses data into UserInfoBean to keep the two balance
     * strings. This response uses lowercase code/data keys, unlike the signing response. Errors
     * are ignored. If the reply has not arrived, account stays null; parseFloat in the balance
     * branch then throws, and the catch in submitReward shows pay_fail.
     */
    private void loadUserInfo() {
        String urlInfo = ApiUrls.USER_INFO_URL;
        JsonObjectPostRequest requestInfo = new JsonObjectPostRequest(urlInfo, new Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String code = response.getString("code");
                    String msg = response.getString("msg");
                    if (code.equals("1")) {
                        userInfo = new Gson().fromJson(response.getJSONObject("data").toString(), new TypeToken<UserInfoBean>() {
                        }.getType());
                        account = userInfo.getAccount();
                        dollarAccount = userInfo.getDollarAccount();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, RequestParams.buildTokenParams(AppUtils.getToken()));
        requestInfo.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0F));
        requestQueue.add(requestInfo);
    }

    /**
     * rewardAmount is reset here because it is static and could still hold the previous screen's
     * choice.
     */
    private void readIntentExtras(Intent intent) {
        partId = intent.getStringExtra("partId");
        tradeType = intent.getStringExtra("tradeType");
        avatarUrl = intent.getStringExtra("photo");
        userName = intent.getStringExtra("name");
        rewardAmount = "0";
    }

    /**
     * Sends token, partId, tradeType, the chosen amount and coinType to create an order. The
     * returned PayRewardBean supplies the PayPrice and OrderNO used by every branch, and payPrice
     * is overwritten with the server's figure.
     */
    private void submitReward(String amout) {// 发送红包
        payPrice = amout;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("partId", partId);
        params.put("tradeType", tradeType);
        params.put("rewardPrice", amout);
        params.put("coinType", coinType);
        ApiService.getInstance(getContext()).postRequest(ApiUrls.PAY_REWARD_URL, params, new PayRewardBean(), new HttpCallback3() {
            @Override
            public void failed(String data) {
                Toast.makeText(ActivePayRewardActivity1.this, data, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(Object data) {
                try {
                    payRewardBean = (PayRewardBean) data;
                    if (payRewardBean != null) {
                        LogUtils.debug("payType:", payType + "");
                        payPrice = payRewardBean.getData().getPayPrice();
                        String des = "";
                        if (!StringUtils.isEmpty(congratulationEdit.getText().toString().trim())) {
                            des = congratulationEdit.getText().toString().trim();
                        } else {
                            des = getString(R.string.default_money_greeting);
                        }
                        switch (payType) {
                            case 0:// 余额支付
                                LogUtils.debug("payType:", payType + "");
                                // 查询余额
                                float userAmount = Float.parseFloat(account);
                                float dollarAmount = Float.parseFloat(dollarAccount);
                                float payAmount = Float.parseFloat(payPrice);
                                if (coinType.equals("2")) {
                                    if (dollarAmount < payAmount) {
                                        Toast.makeText(sActivity, getString(R.string.your_balance_insufficient), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (userAmount < payAmount) {
                                        Toast.makeText(sActivity, getString(R.string.your_balance_insufficient), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                String payAmout = payRewardBean.getData().getPayPrice();// 支付金额
                                String orderNo = payRewardBean.getData().getOrderNO();// 订单号
                                Intent intent = new Intent();
                                // Request code 101 is what onActivityResult matches. PartType is
                                // "10" for tradeType "2" and "3" for "0".
                                intent.setClass(ActivePayRewardActivity1.this, CheckTradePasswordActivity.class);
                                if (tradeType.equals("2")) {
                                    intent.putExtra("PartType", "10");
                                } else if (tradeType.equals("0")) {
                                    intent.putExtra("PartType", "3");
                                }
                                intent.putExtra("Price", payAmout);
                                intent.putExtra("OrderId", orderNo);
                                intent.putExtra("coinType", coinType);
                                startActivityForResult(intent, 101);
                                break;
                            case 1:// 支付宝
                                if (amountDialog != null) {
                                    amountDialog.dismiss();
                                }
                                // A String orderNo declared in one case is in scope across the
                                // whole switch block, so this plain name is the local from the
                                // balance case, assigned here before use; the field is not
                                // touched.
                                orderNo = payRewardBean.getData().getOrderNO();
                                requestPrepayId(orderNo);
                                break;
                            case 2:// 微信
                                if (amountDialog != null) {
                                    amountDialog.dismiss();
                                }
                                wxPayStarted = true;
                                // The qualified name is needed to reach the field, because plain
                                // orderNo inside this switch names the switch-scoped local.
                                ActivePayRewardActivity1.this.orderNo = payRewardBean.getData().getOrderNO();
                                payPrice = payRewardBean.getData().getPayPrice();
                                // 微信信息
                                payReq = new PayReq();
                                sbuf = new StringBuffer();

                                // Uses the same tradeType-to-code mapping as requestPrepayId: "2"
                                // sends "10", "0" sends "4", and any other value starts no
                                // payment.
                                if (tradeType.equals("2")) {
                                    PayManager.getInstance().startWxPay(ActivePayRewardActivity1.this, ActivePayRewardActivity1.this.orderNo, "10");
                                } else if (tradeType.equals("0")) {
                                    PayManager.getInstance().startWxPay(ActivePayRewardActivity1.this, ActivePayRewardActivity1.this.orderNo, "4");
                                }
                                break;
                            case 3://银联
                                // Passes the order number with "4" and an empty last argument,
                                // without looking at tradeType.
                                PayManager.getInstance().startUnionPay(ActivePayRewardActivity1.this, payRewardBean.getData().getOrderNO(), "4", "");
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActivePayRewardActivity1.this, R.string.pay_fail, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Uses an exact string comparison. For example, "5" selects the select3 drawable and makes the
     * button clickable; only the literal "0" disables it.
     */
    private void updateSubmitButton() {// 金额不为0时
        if (rewardAmount.equals("0")) {
            submitButton.setBackground(getResources().getDrawable(R.drawable.btn_blue_gray_h40_select4));// 不可点击
            submitButton.setClickable(false);
        } else {
            submitButton.setBackground(getResources().getDrawable(R.drawable.btn_blue_gray_h40_select3));// 可点击
            submitButton.setClickable(true);
        }
    }

    /**
     * Sends the current coinType to the picker and maps the value back: "1" to "5" become payType
     * 0 to 4, and only the matching row is shown. An unknown value matches no case and leaves
     * payType and all rows unchanged.
     */
    private void showPayTypeDialog() {
        DialogUtils.getInstance().showChoosePayDialog(this, true, coinType, new DialogClickListener<String>() {
            @Override
            public void onClick(Dialog dialog, View view, String value) {
                dialog.dismiss();
                switch (value) {
                    case "1":// 余额支付
                        payType = 0;
                        payTypeLayout.setVisibility(View.VISIBLE);
                        alipayLayout.setVisibility(View.GONE);
                        wechatLayout.setVisibility(View.GONE);
                        unionPayLayout.setVisibility(View.GONE);
                        payPalLayout.setVisibility(View.GONE);
                        break;
                    case "2":// 支付宝
                        payType = 1;
                        payTypeLayout.setVisibility(View.GONE);
                        alipayLayout.setVisibility(View.VISIBLE);
                        wechatLayout.setVisibility(View.GONE);
                        unionPayLayout.setVisibility(View.GONE);
                        payPalLayout.setVisibility(View.GONE);
                        break;
                    case "3":// 微信
                        payType = 2;
                        payTypeLayout.setVisibility(View.GONE);
                        alipayLayout.setVisibility(View.GONE);
                        wechatLayout.setVisibility(View.VISIBLE);
                        unionPayLayout.setVisibility(View.GONE);
                        payPalLayout.setVisibility(View.GONE);
                        break;
                    case "4":// 银联
                        payType = 3;
                        payTypeLayout.setVisibility(View.GONE);
                        alipayLayout.setVisibility(View.GONE);
                        wechatLayout.setVisibility(View.GONE);
                        payPalLayout.setVisibility(View.GONE);
                        unionPayLayout.setVisibility(View.VISIBLE);
                        break;
                    case "5": //payPal 支付
                        payType = 4;
                        payTypeLayout.setVisibility(View.GONE);
                        alipayLayout.setVisibility(View.GONE);
                        wechatLayout.setVisibility(View.GONE);
                        unionPayLayout.setVisibility(View.GONE);
                        payPalLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Inflates a fresh dialog on each call and points the amountEdit field at the new dialog's
     * input.
     */
    protected void showAmountDialog() {// 自定义金额
        View dialogview = LayoutInflater.from(this).inflate(R.layout.active_pay_reward_dialog, null);
        ImageView closeView = (ImageView) dialogview.findViewById(R.id.iv_close);
        amountEdit = (EditText) dialogview.findViewById(R.id.editText_value);
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals. For "12.345", indexOf gives 2 and 6-1-2 = 3 > 2, so
                // the text becomes "12.34" and the cursor moves to the end; the setText re-enters
                // the watcher, which then finds only two decimals.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        amountEdit.setText(s);
                        amountEdit.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after it at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    amountEdit.setText(s);
                    amountEdit.setSelection(2);
                }

                // A leading zero may only be followed by a point. For example, "05" has second
                // character "5", so the text is cut back to "0".
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        amountEdit.setText(s.subSequence(0, 1));
                        amountEdit.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that does not parse counts as 0.0 and is never capped. "250" shows the
                // toast and sets "200.00 "; the decimal rule in onTextChanged then cuts that to
                // "200.00", which is not above the cap, so the cycle stops.
                if (s == null || s.equals("") || minAmount == -1 || maxAmount == -1)
                    return;
                Double sum;
                try {
                    sum = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    sum = 0.0;
                }

                if (sum > maxAmount) {
                    ToastUtils.show(ActivePayRewardActivity1.this,getString(R.string.not_exceed_200_yuan));
                    amountEdit.setText("200.00 ");
                    amountEdit.setSelection(amountEdit.getText().toString().trim().length());
                }

            }
        });
        confirmView = (TextView) dialogview.findViewById(R.id.confirm);
        // Sized 300 by 240 dp; the instance lives only in this local, which the two listeners
        // below capture.
        final Dialog dialog = new PopupDialog(this, AppUtils.dp2px(this, 300.0F), AppUtils.dp2px(this, 240.0F), dialogview, R.style.MyAlertDialog);// 创建Dialog并设置样式主题
        dialog.show();
        // Closing sets the amount back to "0" and disables submit; the preset highlights were
        // cleared before the dialog opened, so nothing stays selected.
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardAmount = "0";
                updateSubmitButton();
                dialog.dismiss();
            }
        });
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects empty text and any value that parses to zero, such as "0."; text that
                // does not parse makes parseDouble throw here.
                if (amountEdit.getText().toString() == null || amountEdit.getText().toString().equals("") || Double.parseDouble(amountEdit.getText().toString()) == 0.0) {
                    ToastUtils.show(ActivePayRewardActivity1.this,getString(R.string.amount_must_greater_than_0));
                    return;
                }
                paySuccess = true;
                // The trimmed text becomes both rewardAmount and payPrice, and the label shows it
                // with the dollar unit when coinType is "2" and the yuan unit otherwise.
                rewardAmount = amountEdit.getText().toString().trim();
                updateSubmitButton();
                payPrice = amountEdit.getText().toString().trim();
                if (coinType.equals("2")) {
                    otherAmountView.setText(getString(R.string.other_amount_mark) + amountEdit.getText().toString().trim() + getString(R.string.dollar_unit));
                } else {
                    otherAmountView.setText(getString(R.string.other_amount_mark) + amountEdit.getText().toString().trim() + getString(R.string.money_unit));
                }
                try {
                    // The call to hide the keyboard is wrapped so that a failure there still lets
                    // the dialog close below.
                    im.hideSoftInputFromWindow(amountEdit.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        // Event 46 is forwarded as event 9 and closes the screen, the same exit as an Alipay
        // success.
        if (event.getMsg() == 46) {
            MsgEvent msgEvent = new MsgEvent();
            msgEvent.setMsg(9);
            EventBus.getDefault().post(msgEvent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent returns at once, so even a RESULT_OK for request 101 does not finish the
        // screen unless data was sent back.
        if (data == null)
            return;
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            // 支付 结果
            finish();
        }
        // Checked separately from the 101 case: pay_result is compared without regard to case, and
        // only "success" finishes; "fail" and "cancel" show a toast and stay.
        if (data.hasExtra("pay_result")) {
            String result = data.getExtras().getString("pay_result");
            if (result.equalsIgnoreCase("success")) {
                Toast.makeText(this, R.string.pay_ok, Toast.LENGTH_LONG).show();
                // 支付 结果
                finish();
            } else if (result.equalsIgnoreCase("fail")) {
                Toast.makeText(this, R.string.pay_fail, Toast.LENGTH_LONG).show();

            } else if (result.equalsIgnoreCase("cancel")) {
                Toast.makeText(this, R.string.pay_cancel, Toast.LENGTH_LONG).show();
            }

        }

    }

    @Override
    public void onClick(View v) {
        // The six presets map to amounts 1, 2, 5, 10, 20 and 50. Each highlights its own button,
        // clears the others, resets the custom label and enables submit.
        switch (v.getId()) {
            case R.id.tv_bt1:
                rewardAmount = "1";
                amountBtn1.setBackgroundResource(R.mipmap.red_background_line_checked);
                amountBtn2.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn3.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn4.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn5.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn6.setBackgroundResource(R.mipmap.red_background_line);

                otherAmountView.setText(getString(R.string.other_amount));
                updateSubmitButton();
                break;
            case R.id.tv_bt2:
                rewardAmount = "2";
                amountBtn2.setBackgroundResource(R.mipmap.red_background_line_checked);
                amountBtn1.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn3.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn4.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn5.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn6.setBackgroundResource(R.mipmap.red_background_line);
                otherAmountView.setText(getString(R.string.other_amount));
                updateSubmitButton();
                break;
            case R.id.tv_bt3:
                rewardAmount = "5";
                amountBtn3.setBackgroundResource(R.mipmap.red_background_line_checked);
                amountBtn2.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn1.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn4.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn5.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn6.setBackgroundResource(R.mipmap.red_background_line);
                otherAmountView.setText(getString(R.string.other_amount));
                updateSubmitButton();
                break;
            case R.id.tv_bt4:
                rewardAmount = "10";
                amountBtn4.setBackgroundResource(R.mipmap.red_background_line_checked);
                amountBtn2.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn3.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn1.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn5.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn6.setBackgroundResource(R.mipmap.red_background_line);
                otherAmountView.setText(getString(R.string.other_amount));
                updateSubmitButton();
                break;
            case R.id.tv_bt5:
                rewardAmount = "20";
                amountBtn5.setBackgroundResource(R.mipmap.red_background_line_checked);
                amountBtn2.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn3.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn4.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn1.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn6.setBackgroundResource(R.mipmap.red_background_line);
                otherAmountView.setText(getString(R.string.other_amount));
                updateSubmitButton();
                break;
            case R.id.tv_bt6:
                rewardAmount = "50";
                amountBtn6.setBackgroundResource(R.mipmap.red_background_line_checked);
                amountBtn2.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn3.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn4.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn5.setBackgroundResource(R.mipmap.red_background_line);
                amountBtn1.setBackgroundResource(R.mipmap.red_background_line);
                otherAmountView.setText(getString(R.string.other_amount));
                updateSubmitButton();
                break;
            case R.id.rl_select_yuan_dollar:
            case R.id.img_select_arrow:
                // The currency picked here is the coinType that submitReward sends.
                DialogUtils.getInstance().showListPopup(this, true, Arrays.asList(getString(R.string.yuan_mark),
                        getString(R.string.dollar_mark)), new DialogUtils.ListPopupListener() {
                    // coinType "1" is the yuan option; it chooses which balance the balance branch
                    // checks and the unit on the next custom-amount label.
                    @Override
                    public void onFirstOption() {
                        coinType = "1";
                        ((TextView) findViewById(R.id.tv_yuan_dollar)).setText(R.string.yuan_mark);
                    }

                    // coinType "2" is the dollar option and makes the balance branch compare
                    // against dollarAccount.
                    @Override
                    public void onSecondOption() {
                        coinType = "2";
                        ((TextView) findViewById(R.id.tv_yuan_dollar)).setText(R.string.dollar_mark);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // sActivity is set first, and the extras are read before initView and initData, which use
        // partId, tradeType, the avatar and the name.
        super.onCreate(savedInstanceState);
        sActivity = this;
        readIntentExtras(getIntent());
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only if it still points at this instance, so a newer screen
        // keeps its own.
        super.onDestroy();
        if (sActivity == this) {
            sActivity = null;
        }
    }

    @Override
    public void onResume() {
        // When another component has set returnToCaller, this returns RedId and Money from
        // redPacketBean as RESULT_OK and finishes. The flag is reset so the exit happens only
        // once.
        if (returnToCaller) {
            Intent msgIntent = new Intent();
            msgIntent.putExtra("RedId", redPacketBean.getRedId());// 红包ID
            msgIntent.putExtra("Money", redPacketBean.getPayPrice());// 红包金额
            setResult(Activity.RESULT_OK, msgIntent);
            if (amountDialog != null)
                amountDialog.dismiss();
            returnToCaller = false;
            finish();
        }
        super.onResume();
    }

    /**
     * PayTask.pay blocks until Alipay finishes, so it runs on a new thread. The raw result goes to
     * payHandler tagged SDK_PAY_FLAG, and the true argument asks the SDK to show its loading view.
     * It reads this.signs when the thread runs, so requestPrepayId must have stored the signature
     * first.
     */
    public void startAliPay(final String price, final String title, final String orderNo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 包含支付宝sdk的类
                PayTask alipay = new PayTask(ActivePayRewardActivity1.this);
                // 请求得到的支付宝订单信息
                String result = alipay.pay(ActivePayRewardActivity1.this.signs, true);// 传入上面阿里后台返回的签名
                // 将支付宝返回的信息页传递给Handler;
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
