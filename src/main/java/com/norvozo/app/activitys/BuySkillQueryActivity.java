/*
 * Shows an order's details and lets the user pay for it from the account balance, with an external
 * method, or with both combined. onCreate reads the order from Intent extras, fills a read-only
 * form and starts a payment countdown. It also starts three loads: usable coupons, the account
 * balance and the list of payment types. The balance reply goes to updateBalanceDisplay, which
 * sets payState and the youbang checkbox; submitPayment then branches on payState, that checkbox
 * and payType. Balance payments pass through CheckTradePasswordActivity and return in
 * onActivityResult, while Alipay results come back through payHandler on the main thread.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import com.norvozo.app.MultiColumn.image.ImageOptions;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.Enum.WebTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.adapter.SkillStageAdapter;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.beans.AllPayTypeBean;
import com.norvozo.app.beans.BuySkillBean;
import com.norvozo.app.beans.SecuritiesData.SecuritiesBean;
import com.norvozo.app.beans.SkillStageBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.ObjectCallback;
import com.norvozo.app.pay.PayResult;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.CountDownHelper;
import com.norvozo.app.utils.ImageUtils;
import com.norvozo.app.utils.PayManager;
import com.norvozo.app.widget.CustomLinearLayoutManager;
import com.norvozo.app.widget.MaxLengthInputFilter;
import com.norvozo.app.utils.ImageLoader;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付
 */
public class BuySkillQueryActivity extends BaseActivity implements View.OnClickListener,
        Handler.Callback {
    /** What the order being paid for is, as the order pages set it before they open this page. */
    public static boolean isRecharge, isReward, isVipPay, isSkillOrder;
    /**
     * Pay button. Its clickability and background follow newSkillCheckBox, and taps reach
     * submitPayment through onClick behind a fast-click guard.
     */
    private TextView submitView;
    private TextView timeView;
    /**
     * Shown in place of the countdown when message 1004 finds that the order's 1800-second window
     * has already run out.
     */
    private TextView expiredView;
    private RelativeLayout countdownLayout;
    private RelativeLayout topStateLayout;
    /**
     * Static reference to the most recently created instance. It is set in onCreate and used as
     * the Context for the progress dialog, the stage list, the wx payment and the order-list
     * Intent.
     */
    public static Activity currentActivity;
    /**
     * Order category from the "parttype" extra. "2" hides the coupon and count rows, labels the
     * name as applicant and is the only value that reads coinType. "1" and "2" also set the static
     * isPartType flags that are read after a successful payment.
     */
    public static String partType;
    /**
     * Sent as OrderNo or OrderId to the signing request, coupon query, password page and
     * PayManager calls.
     */
    public static String orderNo;
    private RelativeLayout paypalLayout;
    private CheckBox paypalCheckBox;
    private RelativeLayout alipayLayout;
    private RelativeLayout weixinLayout;
    private RelativeLayout unionpayLayout;
    private LinearLayout tripTimeLayout;
    private LinearLayout tripAddressLayout;
    private LinearLayout destinationLayout;
    private View tripTimeDivider;
    private View tripAddressDivider;
    private TextView tripTimeView;
    private TextView tripAddressView;
    private EditText destinationEdit;
    private TextView titleView;
    private TextView priceNumView;
    private RecyclerView stageRecycler;
    private View stageLine;
    private List<SkillStageBean> stageList;
    private TextView nameLabel;
    private LinearLayout couponLayout;
    private TextView couponNameView;//优惠券名称
    private TextView couponPriceView;//优惠券价格

    /**
     * Usable coupons from loadCoupons. Each successful reply replaces the whole list, and it is
     * passed to the coupon picker as a Serializable extra.
     */
    private List<SecuritiesBean> mSList = new ArrayList<>();

    private final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);

    /** 1.支付宝 2.微信 3.银联 4.PayPal */
    private int payType = 1;

    //价格
    private String price;
    //实付金额, 如果不为空 显示此价格
    private String lastPrice;
    //选择优惠券时传递的实付金额
    private String lastPayText;
    //显示的价格
    private String displayPrice = "";
    /**
     * Signed order string read from the "Lastsigns" field of the PAY_SIGN_URL reply. It must be
     * set before startAlipaySdkPay runs, which is why that call sits inside the request's success
     * branch.
     */
    private String payOrderInfo = "";
    /**
     * Static switch read in onCreate to show or hide the top state bar. onDestroy sets it back to
     * true, so the bar is shown again unless it is cleared before the next open.
     */
    public static boolean topStateVisible = true;
    /**
     * Reused for each page this activity opens: the password check, the coupon picker and the
     * order list.
     */
    Intent intent;

    //优帮会员可用金额
    private String accountBalance = "0";
    //币种, 为2 时使用美元
    private String coinType = "";
    //product coinType 为2 不显示提醒
    private LinearLayout balanceHintLayout;
    private TextView balanceView;
    private CheckBox youbangCheckBox;
    private CheckBox newSkillCheckBox;
    private TextView youbangLinkView;
    //201.无可用余额  202.余额全额支付  203.余额不足, 组合支付
    private int payState;
    /**
     * 份数
     */
    private String count;
    /**
     * True when the page is opened with isModify 0, or after a combined-payment password check
     * returns. With no coupon picked, the coupon picker then gets its PayPrice from the displayed
     * price text instead of lastPayText.
     */
    private boolean fromModify = false;
    private CheckBox alipayCheckBox;
    private CheckBox weixinCheckBox;
    private CheckBox unionpayCheckBox;
    /**
     * Pending account request, kept so onDestroy can cancel it once the screen is gone.
     */
    private Call userInfoCall;
    /**
     * Created in onCreate with this activity as its Callback, so handleMessage runs on the main
     * thread. It receives the Alipay result (what 1) and the restored countdown (what 1004), and
     * it is also handed to countDownHelper.
     */
    private Handler payHandler;
    /** The time left to pay; stopped when the screen goes. */
    private final CountDownHelper countDownHelper = new CountDownHelper(this);
    private String imageUrl;
    private String skillId;
    /**
     * Order start time in Unix seconds, parsed from the start_time extra in message 1004. It stays
     * 0 if parsing fails, which makes the remaining time negative and shows the expired view.
     */
    private long startTimeSeconds;



    /**
     * Requests a signed Alipay order string, and on Code "1" stores it in payOrderInfo and starts
     * the SDK. The modal dialog is dismissed on both success and error. Any other Code, or a JSON
     * failure, ends quietly with no message to the user.
     */
    private void requestAlipayPrepay(boolean isMixPay) {
        final ProgressDialog dialog = ProgressDialog.show(currentActivity,
                getString(R.string.app_tip),
                getString(R.string.getting_prepayid));
        HashMap<String, String> params = new HashMap<>();
        params.put("OrderNo", orderNo);
        params.put("OrderType", partType);
        // The coupon id is sent only after one has been picked in the coupon page.
        if (!TextUtils.isEmpty(couponUserId)) {
            params.put("CouponUserid", couponUserId);
        }
        // Sent as "1" or "0". It is true only on the path that runs after a combined-payment
        // password check returns with request code 102.
        if (isMixPay) {
            params.put("isMixPay", "1");
        } else {
            params.put("isMixPay", "0");
        }
        params.put("UserId", AppUtils.getUserId());
        //用于获取支付宝支付时候的签名字符串
        Request<JSONObject> orderRequest = new JsonObjectPostRequest(
                ApiUrls.PAY_SIGN_URL,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        dialog.dismiss();
                        try {
                            if (jsonObject.getString("Code").equals("1")) {
                                JSONObject jsonObject2 = jsonObject.getJSONObject("Data");
                                payOrderInfo = jsonObject2.getString("Lastsigns");
                                startAlipaySdkPay();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        dialog.dismiss();
                    }
                }, params);
        // 15-second timeout with zero retries, so Volley never resends the signing request.
        orderRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(orderRequest);
    }

    /**
     * Static flags naming the order category of the payment in progress. They are set from
     * partType just before the hand-off to a payment SDK, and read when a success result comes
     * back to decide whether to open the order list. A partType other than "1" or "2" leaves them
     * at their previous values.
     */
    public static boolean isPartTypeOne;
    public static boolean isPartTypeTwo;
    public static boolean isPartTypeThree;

    /**
     * Sets the partType flags, then hands the order, the coupon and the mixed-payment switch to
     * PayManager's wx payment, using currentActivity as the host.
     */
    private void payByWeixin(boolean isMixPay) {
        if (partType.equals("1")) {
            isPartTypeOne = true;
            isPartTypeTwo = false;
            isPartTypeThree = false;
        } else if (partType.equals("2")) {
            isPartTypeOne = false;
            isPartTypeTwo = true;
            isPartTypeThree = false;
        }

        PayManager.getInstance().wxPay(currentActivity, orderNo, partType, couponUserId, isMixPay);
    }

    /**
     * Same flag setup as payByWeixin, then PayManager's unionPay with this activity as the host.
     * Any "pay_result" extra that comes back is read at the end of onActivityResult.
     */
    private void payByUnionpay(boolean isMixPay) {
        if (partType.equals("1")) {
            isPartTypeOne = true;
            isPartTypeTwo = false;
            isPartTypeThree = false;
        } else if (partType.equals("2")) {
            isPartTypeOne = false;
            isPartTypeTwo = true;
            isPartTypeThree = false;
        }

        PayManager.getInstance().unionPay(BuySkillQueryActivity.this, orderNo, partType, couponUserId, isMixPay);
    }


    /**
     * Id of the coupon picked through request 1 in onActivityResult. It is null until then, and
     * every payment path forwards it once it is non-empty.
     */
    private String couponUserId;

    /**
     * Opens the trade-password page for the balance part of a payment. For a combined payment
     * (request 102) it maps payType 1, 2 and 3 to PayType "2", "3" and "4" and sends the whole
     * balance as Price. For a full balance payment (request 101) it sends PayType "1" and the
     * coupon-adjusted lastPrice, or price when lastPrice is empty. onActivityResult finishes the
     * page on 101, and on 102 starts the external part.
     */
    private void openPasswordCheck(boolean isMixPay) {
        intent = new Intent(this, CheckTradePasswordActivity.class);
        intent.putExtra("PartType", partType);
        intent.putExtra("coinType", coinType);
        intent.putExtra("OrderId", orderNo);
        if (isMixPay) {
            if (payType == 1) {
                intent.putExtra("PayType", "2");
            } else if (payType == 2) {
                intent.putExtra("PayType", "3");
            } else if (payType == 3) {
                intent.putExtra("PayType", "4");
            }
            intent.putExtra("Price", accountBalance);
            if (!TextUtils.isEmpty(couponUserId)) {
                intent.putExtra("CouponUserid", couponUserId);
            }
            startActivityForResult(intent, 102);
        } else {
            if (!TextUtils.isEmpty(lastPrice)) {
                intent.putExtra("Price", lastPrice);
            } else {
                intent.putExtra("Price", price);
            }
            intent.putExtra("PayType", "1");
            if (!TextUtils.isEmpty(couponUserId)) {
                intent.putExtra("CouponUserid", couponUserId);
            }
            startActivityForResult(intent, 101);
        }

    }


    /**
     * Fetches the server's payment-type list and fills the logo, name and remark of the rows whose
     * type ids are "1", "2" and "3". A HideStatus of "0" makes that row and its checkbox
     * unclickable and greys the name, leaving its checked state as it is. Other ids and a failed
     * request leave the layout's defaults in place.
     */
    private void loadPayTypes() {
        HashMap<String, String> param = new HashMap<>();

        HttpClient.getInstance(getContext()).requestObject(ApiUrls.PAY_TYPE_LIST_URL, param, new AllPayTypeBean(), new ObjectCallback() {
            @Override
            public void success(Object data2) {
                AllPayTypeBean data = (AllPayTypeBean) data2;
                if (data.getData() != null && data.getData().size() > 0) {
                    for (AllPayTypeBean.PayTypeBean payTypeBean : data.getData()) {
                        if (payTypeBean.getTypeId().equals("1")) {
                            ImageView alipayImg = findViewById(R.id.pay_alipay_img);
                            TextView alipayTitle = findViewById(R.id.tv_alipay_name);
                            TextView alipayMsg = findViewById(R.id.tv_alipay_msg);

                            ImageUtils.loadImage(getContext(), payTypeBean.getLogoUrl(), alipayImg);
                            alipayTitle.setText(payTypeBean.getName());
                            alipayMsg.setText(payTypeBean.getRemark());

                            if(payTypeBean.getHideStatus().equals("0")){
                                alipayCheckBox.setClickable(false);
                                alipayLayout.setClickable(false);
                                alipayTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFF999999));
                            }

                        } else if (payTypeBean.getTypeId().equals("2")) {
                            // These variables keep their alipay names but hold the wx row's views;
                            // the block for id "3" does the same with the unionpay row.
                            ImageView alipayImg = findViewById(R.id.pay_weixin_img);
                            TextView alipayTitle = findViewById(R.id.tv_wx_pay_name);
                            TextView alipayMsg = findViewById(R.id.tv_wx_pay_msg);

                            ImageUtils.loadImage(getContext(), payTypeBean.getLogoUrl(), alipayImg);
                            alipayTitle.setText(payTypeBean.getName());
                            alipayMsg.setText(payTypeBean.getRemark());

                            if(payTypeBean.getHideStatus().equals("0")){
                                weixinCheckBox.setClickable(false);
                                weixinLayout.setClickable(false);
                                alipayTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFF999999));
                            }

                        } else if (payTypeBean.getTypeId().equals("3")) {
                            ImageView alipayImg = findViewById(R.id.pay_unionpay_img);
                            TextView alipayTitle = findViewById(R.id.tv_unionpay_name);
                            TextView alipayMsg = findViewById(R.id.tv_unionpay_msg);

                            ImageUtils.loadImage(getContext(), payTypeBean.getLogoUrl(), alipayImg);
                            alipayTitle.setText(payTypeBean.getName());
                            alipayMsg.setText(payTypeBean.getRemark());

                            if(payTypeBean.getHideStatus().equals("0")){
                                unionpayCheckBox.setClickable(false);
                                unionpayLayout.setClickable(false);
                                alipayTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFF999999));
                            }
                        }
                    }
                }
            }

            @Override
            public void failed(String s) {

            }
        });
    }

    /**
     * Loads the account balance in the order's currency and passes it to updateBalanceDisplay,
     * which sets payState. On success a non-null reply is saved back into the cached user info,
     * and on failure the cached value is used instead. An empty balance becomes "0.00" in every
     * branch except a null reply, where the cached yuan balance is used as it is.
     */
    private void loadUserAccount() {
        userInfoCall = UserApi.getUserInfo(
                this, new ResultCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean data, String msg, String msgId) {
                        UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
                        if (data == null) {
                            accountBalance = userInfo == null ? "" : userInfo.getAccount();
                        } else if (!TextUtils.isEmpty(coinType) && coinType.equals("2")) {
                            accountBalance = data.getDollarAccount();
                            accountBalance = !TextUtils.isEmpty(accountBalance) ? accountBalance : "0.00";
                            if (userInfo != null) {
                                userInfo.setDollarAccount(accountBalance);
                                UserDataManager.Companion.getInstance().saveUserInfo(userInfo);
                            }
                        } else {
                            accountBalance = data.Account;
                            accountBalance = !TextUtils.isEmpty(accountBalance) ? accountBalance : "0.00";
                            if (userInfo != null) {
                                userInfo.setAccount(accountBalance);
                                UserDataManager.Companion.getInstance().saveUserInfo(userInfo);
                            }
                        }
                        // Checking the Alipay box here matches payType's default of 1, so the
                        // external method shown matches the one submitPayment will use.
                        alipayCheckBox.setChecked(true);
                        updateBalanceDisplay(accountBalance);
                    }

                    @Override
                    public void onFailure(Exception exception, String errorMsgId, String errorMsg) {
                        UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
                        if (!TextUtils.isEmpty(coinType) && coinType.equals("2")) {
                            accountBalance = userInfo == null ? "" : userInfo.getDollarAccount();
                            accountBalance = !TextUtils.isEmpty(accountBalance) ? accountBalance : "0.00";
                            alipayCheckBox.setChecked(true);
                            updateBalanceDisplay(accountBalance);
                        } else {
                            accountBalance = userInfo == null ? "" : userInfo.getAccount();
                            accountBalance = !TextUtils.isEmpty(accountBalance) ? accountBalance : "0.00";
                            alipayCheckBox.setChecked(true);
                            updateBalanceDisplay(accountBalance);
                        }
                    }
                }
        );
    }


    /**
     * Fetches the coupons usable for this skill, order and quantity into mSList for the coupon
     * picker, always sending partType "1". With showDefaultCouponMsg set, the coupon row is reset
     * to the grey "please choose" prompt whether or not any coupon came back. A Code other than
     * "1", a failed request or a JSON error leaves mSList as it was.
     */
    private void loadCoupons(String num, boolean showDefaultCouponMsg) {
        String UserId = AppUtils.getUserId();
        HashMap<String, String> param = new HashMap();
        param.put("UserId", UserId);
        param.put("SkillId", skillId);
        param.put("partType", "1");
        param.put("OrderId", orderNo);
        param.put("Num", num);
        HttpClient.getInstance(this).requestJson(ApiUrls.USABLE_COUPON_URL, param, new JsonCallback() {
            @Override
            public void success(JSONObject data) {
                if (data == null || !data.optString("Code").equals("1")) {
                    return;
                }
                try {
                    JSONArray jsonArray = data.getJSONArray("Data");

                    Gson gson = new Gson();
                    mSList = gson.fromJson(jsonArray.toString(), new TypeToken<List<SecuritiesBean>>() {
                    }.getType());


                    if (showDefaultCouponMsg) {
                        if (mSList == null || mSList.size() <= 0) {
                            couponNameView.setText(getString(R.string.please_choose_coupon));
                            couponPriceView.setText("");
                            couponNameView.setTextColor(getResources().getColor(R.color.gray_line));
                            couponPriceView.setTextColor(getResources().getColor(R.color.gray_line));
                        } else {
                            couponNameView.setText(getString(R.string.please_choose_coupon));
                            couponPriceView.setText("");
                            couponNameView.setTextColor(getResources().getColor(R.color.gray_line));
                            couponPriceView.setTextColor(getResources().getColor(R.color.gray_line));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed() {

            }
        });
    }

    /**
     * Builds the screen in a fixed order: views first, then the order extras inside a try, then
     * the countdown, prices and three network loads. An exception while reading extras is caught
     * and setup continues from the statement after the try. coinType has to be read before
     * loadUserAccount runs, because that call chooses the yuan or dollar balance from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_buyskill_query);
        // Must exist before countDownHelper.start or message 1004 further down use it.
        payHandler = new Handler(this);
        // 依次绑定监听器
        submitView = (TextView) findViewById(R.id.tv_submit);
        submitView.setOnClickListener(this);
        getLeft().setOnClickListener(this);
        hideRight();
        currentActivity = this;
        topStateLayout = findViewById(R.id.vg_top_state);

        if (topStateVisible) {
            topStateLayout.setVisibility(View.VISIBLE);
        } else {
            topStateLayout.setVisibility(View.GONE);
        }

        RelativeLayout useableSecurities = (RelativeLayout) findViewById(R.id.rl_usable);
        useableSecurities.setOnClickListener(this);

        LinearLayout countLayout = (LinearLayout) findViewById(R.id.layout_count);
        LinearLayout remarkLayout = (LinearLayout) findViewById(R.id.layout_remark);
        EditText countView = (EditText) findViewById(R.id.et_count);
        countdownLayout = (RelativeLayout) findViewById(R.id.rl_ordertime_show);
        timeView = (TextView) findViewById(R.id.tv_time);
        expiredView = (TextView) findViewById(R.id.tv_show);
        AppUtils.timeStamp = 0;
        // The order fields are display only: each one is disabled and greyed.
        countView.setEnabled(false);
        EditText nameView = (EditText) findViewById(R.id.et_name);
        nameView.setEnabled(false);
        EditText phoneView = (EditText) findViewById(R.id.et_phone);
        phoneView.setEnabled(false);
        EditText remarkView = (EditText) findViewById(R.id.et_remark);
        remarkView.setEnabled(false);
        phoneView.setTextColor(getResources().getColor(R.color.gray_line));
        remarkView.setTextColor(getResources().getColor(R.color.gray_line));
        nameView.setTextColor(getResources().getColor(R.color.gray_line));
        alipayCheckBox = (CheckBox) findViewById(R.id.pay_alipay_cb);
        weixinCheckBox = (CheckBox) findViewById(R.id.pay_weixin_cb);
        unionpayCheckBox = (CheckBox) findViewById(R.id.pay_unionpay_cb);
        nameLabel = (TextView) findViewById(R.id.tv_contacts);

        alipayCheckBox.setOnClickListener(this);
        weixinCheckBox.setOnClickListener(this);
        unionpayCheckBox.setOnClickListener(this);

        alipayLayout = findViewById(R.id.pay_alipay_layout);
        weixinLayout = findViewById(R.id.pay_weixin_layout);
        unionpayLayout = findViewById(R.id.pay_unionpay_layout);

        paypalLayout = findViewById(R.id.paypal_layout);
        paypalCheckBox = findViewById(R.id.pay_pal_cb);

        balanceHintLayout = findViewById(R.id.left_layout);


        alipayLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        unionpayLayout.setOnClickListener(this);
        paypalLayout.setOnClickListener(this);

        TextView dollarMarkView = (TextView) findViewById(R.id.tv_yuan_dollar);
        titleView = findViewById(R.id.tx_title);
        TextView priceView = (TextView) findViewById(R.id.tv_price);
        priceNumView = (TextView) findViewById(R.id.tv_price_num);

        stageLine = findViewById(R.id.line_stage);
        stageRecycler = findViewById(R.id.recycler_stage);

        couponLayout = (LinearLayout) findViewById(R.id.ll_useable);
        couponNameView = (TextView) findViewById(R.id.tv_useable);
        couponPriceView = (TextView) findViewById(R.id.tv_useable_price);

        couponNameView.setText(getString(R.string.please_choose_coupon));
        couponNameView.setTextColor(getResources().getColor(R.color.gray_line));
        couponPriceView.setTextColor(getResources().getColor(R.color.gray_line));

        try {
            //订单号
            orderNo = this.getIntent().getStringExtra("orderno");
            //价格
            price = this.getIntent().getStringExtra("price");

            if (this.getIntent().hasExtra("priceStr")) {
                displayPrice = this.getIntent().getStringExtra("priceStr");
            }
            //份数
            count = this.getIntent().getStringExtra("count");
            //方案类别
            partType = this.getIntent().getStringExtra("parttype");
            // The lastpay extra fills both fields. lastPayText keeps the original value for the
            // coupon picker, while lastPrice is overwritten with the coupon-adjusted price after a
            // pick.
            lastPayText = this.getIntent().getStringExtra("lastpay");
            lastPrice = this.getIntent().getStringExtra("lastpay");
            imageUrl = this.getIntent().getStringExtra("image");

            skillId = this.getIntent().getStringExtra("SkillId");

            //如果是从修改方案的地方过来
            if (getIntent().getIntExtra("isModify", -1) == 0) {
                fromModify = true;
            }

            /**
             * 计费 begin
             */
            if (getIntent().hasExtra("stageValue")) {
                stageList = (List<SkillStageBean>) (getIntent().getSerializableExtra("stageValue"));
                if (stageList != null && stageList.size() > 0) {
                    //累加计费
                    countLayout.setVisibility(View.GONE);
                    stageLine.setVisibility(View.VISIBLE);
                    stageRecycler.setVisibility(View.VISIBLE);

                    CustomLinearLayoutManager manager = new CustomLinearLayoutManager(currentActivity);
                    manager.setScrollEnabled(false);
                    SkillStageAdapter mAdapter = new SkillStageAdapter(currentActivity);
                    mAdapter.setCoinType(getIntent().getStringExtra("coinType"));
                    mAdapter.addAll(stageList);
                    stageRecycler.setLayoutManager(manager);
                    stageRecycler.setAdapter(mAdapter);
                }
            }
            /**
             * 计费 end
             */

			titleView.setText(getIntent().getStringExtra("title"));
            //备注信息
            String remark = getIntent().getStringExtra("remark");
			remarkView.setText(TextUtils.isEmpty(remark) ? "" : remark);
            // Passes a limit of 400 and the number_exceed text to MaxLengthInputFilter for the
            // remark field.
            remarkView.setFilters(new InputFilter[]{new MaxLengthInputFilter(400, getContext(),
                    getResources().getString(R.string.number_exceed))});

            countView.setText(count);

            nameView.setText(getIntent().getStringExtra("mStrName"));

			phoneView.setText(AppUtils.getUserPhone(this));

            //如果出行时间和地址不为空的话，布局显示，使用原来存在的数据
            if (!getIntent().getStringExtra("tripTime").equals("") && !getIntent().getStringExtra("tripAddress").equals("")) {
                tripTimeLayout = (LinearLayout) findViewById(R.id.layout_ttime);
                tripAddressLayout = (LinearLayout) findViewById(R.id.layout_taddress);
                destinationLayout = (LinearLayout) findViewById(R.id.layout_destination);
                tripTimeDivider = findViewById(R.id.view_11);
                tripAddressDivider = findViewById(R.id.view_12);
                tripTimeDivider.setVisibility(View.VISIBLE);
                tripAddressDivider.setVisibility(View.VISIBLE);
                tripTimeLayout.setVisibility(View.VISIBLE);
                tripAddressLayout.setVisibility(View.VISIBLE);

                tripTimeView = (TextView) findViewById(R.id.tv_trip_time);
                tripAddressView = (TextView) findViewById(R.id.tv_taddress);
                destinationEdit = (EditText) findViewById(R.id.ed_destination);
                destinationEdit.setEnabled(false);
                tripTimeView.setTextColor(getResources().getColor(R.color.gray_line));
                tripAddressView.setTextColor(getResources().getColor(R.color.gray_line));
                destinationEdit.setTextColor(getResources().getColor(R.color.gray_line));
                tripTimeView.setText(getIntent().getStringExtra("tripTime"));
                tripAddressView.setText(getIntent().getStringExtra("tripAddress"));
                if (!getIntent().getStringExtra("Destination").equals("")) {
                    destinationLayout.setVisibility(View.VISIBLE);
                    destinationEdit.setText(getIntent().getStringExtra("Destination"));
                } else {
                    destinationLayout.setVisibility(View.GONE);
                }

            }

            // The coupon row is shown only for orders other than "2", and the name label switches
            // between applicant and skill name to match.
            if (partType.equals("2")) {
                couponLayout.setVisibility(View.GONE);
                nameLabel.setText(getString(R.string.applicant) + ": ");
            } else {
                couponLayout.setVisibility(View.VISIBLE);
                nameLabel.setText(getString(R.string.skill_name));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Repeated outside the try, so the coupon row and label are still set when an exception
        // above cut the try short, for example from a missing trip extra.
        if (partType.equals("2")) {
            couponLayout.setVisibility(View.GONE);
            nameLabel.setText(getString(R.string.applicant) + ": ");
        } else {
            couponLayout.setVisibility(View.VISIBLE);
            nameLabel.setText(getString(R.string.skill_name));
        }


        // With tag "1" the remaining time is rebuilt from the start_time extra through message
        // 1004. Any other tag, or none, starts a full 29:59 countdown.
        String tag = this.getIntent().getStringExtra("tag");
        if (tag != null && tag.equals("1")) {
            payHandler.sendEmptyMessage(1004);
        } else {
            countDownHelper.start(topStateLayout, timeView, payHandler, 29, 59);
        }

        // priceStr, when given, is shown in place of the raw price extra.
        if (!displayPrice.isEmpty()) {
            priceView.setText(displayPrice);
        } else {
            priceView.setText(price);
        }
        if (TextUtils.isEmpty(coinType)) {
            dollarMarkView.setText("¥");

            // The payable line shows lastPrice, the lastpay extra, after it is formatted by
            // AppUtils.formatPrice.
            priceNumView.setText("¥" + AppUtils.formatPrice(lastPrice));
        } else {
            dollarMarkView.setText(getString(R.string.dollar_mark));

            priceNumView.setText(getString(R.string.dollar_mark) + AppUtils.formatPrice(lastPrice));
        }

        ImageView userIcon = (ImageView) findViewById(R.id.icon_user);

        /**
         * 添加用户图像
         */
        Glide.with(currentActivity).load(imageUrl).into(userIcon);
        ImageLoader.getInstance().displayImage(imageUrl, userIcon,
                ImageOptions.DisplayOptions.getDefaultOptions());

        // 对标题进行设置
        setTitleText(getString(R.string.select_payment_method));

        // Only partType "2" reads coinType. For other orders it stays empty, which selects yuan
        // amounts and the yuan balance later on.
        if (partType.equals("2")) {
            if (getIntent().hasExtra("coinType")) {
                coinType = getIntent().getStringExtra("coinType");
            }

            // An empty remark hides its row for these orders, and the count row is always hidden
            // for them.
            if (getIntent().getStringExtra("remark").equals("")) {
                remarkLayout.setVisibility(View.GONE);
            }
            countLayout.setVisibility(View.GONE);

        }

        usableBalanceViw = (TextView) findViewById(R.id.tv_usable_balance);
        balanceView = (TextView) findViewById(R.id.tv_balance);
        youbangCheckBox = (CheckBox) findViewById(R.id.pay_youbang_cb);
        newSkillCheckBox = (CheckBox) findViewById(R.id.newskill_checkbox);
        youbangLinkView = (TextView) findViewById(R.id.web_youbangdaren);
        youbangLinkView.setOnClickListener(this);


        // After the first change, the pay button is clickable only while this box is checked, and
        // the background switches to match.
        newSkillCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    submitView.setClickable(true);
                    submitView.setBackgroundResource(R.drawable.btn_blue_gray_h40_select);
                } else {
                    submitView.setClickable(false);
                    submitView.setBackgroundResource(R.drawable.btn_blue_gray_h40_select2);
                }
            }

        });

        // Coupons apply only to orders other than "2", which matches the coupon row hidden above.
        if (!partType.equals("2")) {
            loadCoupons(count, true);
        }


        // Runs after coinType is read, because loadUserAccount picks the currency from it.
        loadUserAccount();
        loadPayTypes();
    }


    /**
     * Same mapping as in payByWeixin and payByUnionpay: "1" and "2" each raise one flag and clear
     * the others, and any other value leaves all three unchanged.
     */
    private void updatePartTypeFlags() {
        if (partType.equals("1")) {
            isPartTypeOne = true;
            isPartTypeTwo = false;
            isPartTypeThree = false;
        } else if (partType.equals("2")) {
            isPartTypeOne = false;
            isPartTypeTwo = true;
            isPartTypeThree = false;
        }
    }


    /**
     * Routes the pay tap using payState and the youbang checkbox. With no balance (201), or with
     * the box unchecked, the chosen external method pays the whole amount with isMixPay false.
     * With the box checked, 202 opens the password page for a full balance payment and 203 opens
     * it for a combined payment. A payState still at 0, before the balance reply arrives, matches
     * no branch, so the tap does nothing.
     */
    private void submitPayment() {
        if (payState == 201) {
            if (payType == 1) {
                requestAlipayPrepay(false);
            } else if (payType == 2) {
                payByWeixin(false);
            } else if (payType == 3) {
                payByUnionpay(false);
            }
        } else if (payState == 202) {
            if (youbangCheckBox.isChecked()) {
                openPasswordCheck(false);

            } else {
                if (payType == 1) {
                    requestAlipayPrepay(false);
                } else if (payType == 2) {
                    payByWeixin(false);
                } else if (payType == 3) {
                    payByUnionpay(false);
                }
            }
        } else if (payState == 203) {
            if (youbangCheckBox.isChecked()) {
                openPasswordCheck(true);

            } else {
                if (payType == 1) {
                    requestAlipayPrepay(false);
                } else if (payType == 2) {
                    payByWeixin(false);
                } else if (payType == 3) {
                    payByUnionpay(false);
                }
            }

        }
    }

    /**
     * Shows the part of the balance that applies to this order: the whole balance, or only the
     * total when the balance covers it.
     */
    private TextView usableBalanceViw;

    /**
     * Compares the balance with the amount due (lastPrice, or price when lastPrice is empty) and
     * sets payState, the youbang checkbox and the balance texts. Example: a balance of 50 against
     * a total of 80 gives 203 and shows 50 as usable. A balance of 100 against 80 gives 202 and
     * shows 80. A balance of 0 gives 201 and locks the box unchecked. Both strings are parsed with
     * Float.parseFloat, so each must hold a number.
     */
    private void updateBalanceDisplay(String AccountA) {
        float balance = Float.parseFloat(AccountA);
        float totalPrice;
        if (!TextUtils.isEmpty(lastPrice)) {
            totalPrice = Float.parseFloat(lastPrice);
        } else {
            totalPrice = Float.parseFloat(price);
        }
        if (balance == 0) {
            youbangCheckBox.setChecked(false);
            youbangCheckBox.setClickable(false);
            payState = 201;

            if (!TextUtils.isEmpty(coinType) && coinType.equals("2")) {
                usableBalanceViw.setText(AppUtils.formatPrice(AccountA) + getString(R.string.dollar_unit));
                balanceView.setText(String.format(getResources().getString(R.string.balance_en_youbang), AppUtils.formatPrice(AccountA)));
            } else {
                usableBalanceViw.setText(AppUtils.formatPrice(AccountA) + getString(R.string.money_unit));
                balanceView.setText(String.format(getResources().getString(R.string.balance_youbang), AppUtils.formatPrice(AccountA) + getString(R.string.money_unit)));
            }

        } else {
            youbangCheckBox.setChecked(true);
            youbangCheckBox.setClickable(true);

            // The checkbox listener is installed only in this branch. Unchecking the box shows the
            // balance hint for yuan orders and keeps it hidden for dollar orders.
            if (balance >= totalPrice) {
                payState = 202;
                if (!TextUtils.isEmpty(coinType) && coinType.equals("2")) {
                    usableBalanceViw.setText(AppUtils.formatPrice("" + totalPrice) + getString(R.string.dollar_unit));
                    balanceView.setText(String.format(getResources().getString(R.string.balance_en_youbang), AppUtils.formatPrice(AccountA)));
                } else {
                    usableBalanceViw.setText(AppUtils.formatPrice("" + totalPrice) + getString(R.string.money_unit));
                    balanceView.setText(String.format(getResources().getString(R.string.balance_youbang), AppUtils.formatPrice(AccountA) + getString(R.string.money_unit)));
                }
                balanceHintLayout.setVisibility(View.GONE);

                youbangCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            balanceHintLayout.setVisibility(View.GONE);
                            // Checking the box unchecks all external methods, since in this branch
                            // the balance covers the whole amount. payType keeps its value, so
                            // unchecking the box again falls back to that method.
                            paypalLayout.setVisibility(View.GONE);
                            alipayCheckBox.setChecked(false);
                            weixinCheckBox.setChecked(false);
                            unionpayCheckBox.setChecked(false);
                        } else {
                            if (!TextUtils.isEmpty(coinType) && coinType.equals("2")) {
                                paypalLayout.setVisibility(View.GONE);
                                balanceHintLayout.setVisibility(View.GONE);
                            } else {
                                balanceHintLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });


            } else {
                payState = 203;//代表要用余额和其它支付，组合支付。
                if (!TextUtils.isEmpty(coinType) && coinType.equals("2")) {
                    usableBalanceViw.setText(AppUtils.formatPrice(AccountA) + getString(R.string.dollar_unit));
                    balanceView.setText(String.format(getResources().getString(R.string.balance_en_youbang), AppUtils.formatPrice(AccountA)));
                } else {
                    usableBalanceViw.setText(AppUtils.formatPrice(AccountA) + getString(R.string.money_unit));
                    balanceView.setText(String.format(getResources().getString(R.string.balance_youbang), AppUtils.formatPrice(AccountA) + getString(R.string.money_unit)));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit://立即支付
                // Ignores a tap that ClickUtils reports as too fast after the previous one, so a
                // double tap cannot start two payments.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                submitPayment();
                break;

            case R.id.left_tv://返回
                finish();
                break;

            case R.id.rl_usable://优惠券
                intent = new Intent(this, UserableSecurituesActivity.class);
                // Right after a modify with no coupon picked, PayPrice is the displayed amount
                // with the ¥ sign stripped; otherwise it is the original lastpay value. Either
                // string must parse as a double. Example: "¥88.00" is sent as 88.0.
                if (fromModify && TextUtils.isEmpty(couponUserId)) {
                    intent.putExtra("PayPrice", Double.parseDouble(priceNumView.getText().toString().replace("¥", "")));
                } else {
                    intent.putExtra("PayPrice", Double.parseDouble(lastPayText));
                }

                intent.putExtra("content", count);
                // The list from the last loadCoupons reply is passed on as it stands; an empty
                // list is passed if no reply has arrived yet.
                intent.putExtra("mSList", (Serializable) mSList);
                startActivityForResult(intent, 1);
                break;
            // The wx, alipay and unionpay choices exclude each other: each one checks its own box,
            // sets payType and unchecks the other two.
            case R.id.pay_weixin_cb://微信支付
            case R.id.pay_weixin_layout:
                weixinCheckBox.setChecked(true);
                payType = 2;

                alipayCheckBox.setChecked(false);
                unionpayCheckBox.setChecked(false);
                break;
            case R.id.pay_alipay_cb://支付宝支付
            case R.id.pay_alipay_layout:
                alipayCheckBox.setChecked(true);
                payType = 1;
                weixinCheckBox.setChecked(false);
                unionpayCheckBox.setChecked(false);
                break;
            // Sets payType 4 and checks its box, but leaves the other boxes as they are.
            case R.id.pay_pal_cb:
            case R.id.paypal_layout:
                paypalCheckBox.setChecked(true);
                payType = 4;
                break;

            case R.id.pay_unionpay_cb://银联
            case R.id.pay_unionpay_layout:
                unionpayCheckBox.setChecked(true);
                payType = 3;
                alipayCheckBox.setChecked(false);
                weixinCheckBox.setChecked(false);

                break;

            case R.id.web_youbangdaren:
                // Opens the web page for WEB_TYPE_ENUM_9 through HomeEventPlanActivity.
                HomeEventPlanActivity.newInstance(this, WebTypeEnum.WEB_TYPE_ENUM_9.getWebType());
                break;
            default:
                break;
        }
    }

    /**
     * Runs the Alipay PayTask on a new thread, because pay blocks until the user leaves the SDK
     * screen. It then posts the raw result string as message 1 so it is handled on the main
     * thread. The flags are set first so the success branch in handleMessage knows whether to open
     * the order list.
     */
    public void startAlipaySdkPay() {//去支付宝支付界面
        updatePartTypeFlags();

        AppUtils.onPayStart(this);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BuySkillQueryActivity.this);
                String result = alipay.pay(payOrderInfo, true);// ***此变量为通过发送请求从服务器获取的payOrderInfo***

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Handles the Alipay result, a check message and the restored countdown on the main thread. It
     * returns false, so the Handler's own handleMessage still runs after this Callback.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // PayResult parses the raw SDK string, and only its status is used here.
                PayResult result = new PayResult((String) msg.obj);
                String resultStatus = result.getResultStatus();

                String resultLogInfo = "resultStatus==" + resultStatus;
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(BuySkillQueryActivity.this, getString(R.string.pay_ok), Toast.LENGTH_SHORT).show();

                    // Success opens the order list only when partType was "1" or "2", and clears
                    // the flags first. Otherwise the page stays open after the toast.
                    if (isPartTypeOne || isPartTypeTwo) {
                        Intent intent = new Intent(currentActivity, OrderListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("alpay", 3);
                        startActivity(intent);
                        isPartTypeOne = false;
                        isPartTypeTwo = false;
                        finish();
                    }

                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // 8000 shows the in-progress toast and keeps the page open; any other status
                    // counts as a failure and calls AppUtils.onPayFailed.
                    Toast.makeText(BuySkillQueryActivity.this, getString(R.string.pay_ing), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BuySkillQueryActivity.this, getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
                    AppUtils.onPayFailed();
                }
                break;
            }
            case 2: {
                Toast.makeText(BuySkillQueryActivity.this, "检查结果为：" + msg.obj,
                        Toast.LENGTH_SHORT).show();
                break;
            }
            case 1001:
                BuySkillBean mBuySkillBean = (BuySkillBean) msg.obj;

                break;
            // Rebuilds the countdown from the order's start time when tag "1" was passed in
            // onCreate.
            case 1004:
                String time = getIntent().getExtras().getString("start_time");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                try {
                    Date data = simpleDateFormat.parse(time);
                    startTimeSeconds = data.getTime() / 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Remaining seconds of an 1800-second window. Example: an order started 600 s ago
                // gives a diff of 1200, so the countdown resumes at 20 minutes 0 seconds. One
                // started 1801 s ago gives -1 and shows the expired view instead.
                int diff = (int) (System.currentTimeMillis() / 1000 - startTimeSeconds);
                diff = 1800 - diff;

                int minute = diff / 60;
                int second = diff - minute * 60;
                if (diff >= 0) {
                    countDownHelper.start(topStateLayout, timeView, payHandler, minute, second);
                } else {
                    countdownLayout.setVisibility(View.GONE);
                    expiredView.setVisibility(View.VISIBLE);
                }
                break;
        }
        return false;
    }

    /**
     * Price after the picked coupon, returned by the picker as "CoupPrice". It becomes lastPrice
     * and is shown as the payable amount.
     */
    private String couponPrice;
    private SecuritiesBean selectedCoupon;

    /**
     * Handles three request codes, then any payment-SDK result. 101 (balance paid in full)
     * finishes with RESULT_OK. 102 (balance part paid) refreshes the balance and starts the
     * external part with isMixPay true. 1 applies a picked coupon. A null data Intent returns
     * early, so such a result is ignored for all three codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (data == null) {
            return;
        }

        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                setResult(RESULT_OK);
                finish();

            } else if (requestCode == 102) {
                //修改方案信息本地account更新。
                fromModify = true;
                UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
                // Recomputes payState from the cached yuan balance before the external part
                // starts.
                updateBalanceDisplay(userInfo == null ? "" : userInfo.getAccount());

                // Re-checks only the chosen method's box so the screen matches the payment now
                // being started; payType 4 has no branch and starts nothing.
                if (payType == 1) {
                    alipayCheckBox.setChecked(true);
                    weixinCheckBox.setChecked(false);
                    unionpayCheckBox.setChecked(false);

                    requestAlipayPrepay(true);
                } else if (payType == 2) {
                    alipayCheckBox.setChecked(false);
                    weixinCheckBox.setChecked(true);
                    unionpayCheckBox.setChecked(false);
                    payByWeixin(true);
                } else if (payType == 3) {
                    unionpayCheckBox.setChecked(true);
                    alipayCheckBox.setChecked(false);
                    weixinCheckBox.setChecked(false);
                    payByUnionpay(true);
                }
            }
        }


        if (requestCode == 1) {
            if (requestCode == 1) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    selectedCoupon = (SecuritiesBean) bundle.getSerializable("bean");
                    couponPrice = bundle.getString("CoupPrice");

                    if (selectedCoupon != null) {

                        //设置优惠券名称以及价格
                        int price = Integer.parseInt(selectedCoupon.getPrice());
                        couponNameView.setText(price + getString(R.string.cny_coupon));
                        // From here on the amount due, the balance comparison and the full-balance
                        // password page all use the coupon-adjusted price.
                        lastPrice = couponPrice;

                        if (TextUtils.isEmpty(coinType)) {
                            couponPriceView.setText("-¥" + AppUtils.formatPrice(selectedCoupon.getPrice()));
                            priceNumView.setText("¥" + couponPrice);
                        } else {
                            priceNumView.setText(getString(R.string.dollar_mark) + couponPrice);
                            couponPriceView.setText("-" + getString(R.string.dollar_mark) + AppUtils.formatPrice(selectedCoupon.getPrice()));
                        }


                        couponNameView.setTextColor(getResources().getColor(R.color.red_font));
                        couponPriceView.setTextColor(getResources().getColor(R.color.red_font));
                        couponUserId = selectedCoupon.getCouponUserid();
                        UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
                        // Re-evaluates payState against the new amount. Example: a balance of 60
                        // with the price cut from 80 to 50 moves payState from 203 to 202.
                        updateBalanceDisplay(userInfo == null ? "" : userInfo.getAccount());
                    }
                }

            }
        }

        // The "pay_result" extra is checked on every result that carries data, whatever its
        // request code. "success", "fail" and "cancel" are matched ignoring case, and any other
        // value is ignored.
        if (data.hasExtra("pay_result")) {
            String result = data.getExtras().getString("pay_result");
            if (result.equalsIgnoreCase("success")) {
                String signedData;
                if (data.hasExtra("result_data")) {
                    signedData = data.getExtras().getString("result_data");
                } else {
                    signedData = "";
                }
                Toast.makeText(this, R.string.pay_ok, Toast.LENGTH_LONG).show();

                // Same order-list step as the Alipay success branch in handleMessage.
                if (isPartTypeOne || isPartTypeTwo) {
                    intent = new Intent(currentActivity, OrderListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("alpay", 3);
                    startActivity(intent);
                    isPartTypeOne = false;
                    isPartTypeTwo = false;
                    finish();
                }

            } else if (result.equalsIgnoreCase("fail")) {
                Toast.makeText(this, R.string.pay_fail, Toast.LENGTH_LONG).show();

            } else if (result.equalsIgnoreCase("cancel")) {
                Toast.makeText(this, R.string.pay_cancel, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Restores the static bar flag, cancels the pending account request and stops the countdown
     * before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        topStateVisible = true;
        if (userInfoCall != null) {
            userInfoCall.cancel();
        }
        countDownHelper.cancel();
        super.onDestroy();
    }
}
