/*
 * Shows a confirm-order page for buying either a public class or a live session, then places the
 * order and sends payment through the account balance, a mixed balance-plus-external flow, or one
 * external method. onCreate binds views and reads the intent to set buyType, price and orderType.
 * It then fetches the user's balance and the server's list of payment methods, and
 * updateBalanceView compares balance with price to set checkoutMode 201, 202 or 203. Submit calls
 * placeOrder or placeLiveOrder; each stores orderNo and calls dispatchPay, which picks the route
 * from checkoutMode, the balance checkbox and payType. Balance routes go through
 * CheckTradePasswordActivity and come back in onActivityResult, while external routes finish
 * through eventMessage or, for PayTask, from a worker thread; successful outcomes seen here end in
 * finishWithResult.
 */
package com.norvozo.app.publicClass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.PayTask;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvozo.app.Enum.WebTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.CheckTradePasswordActivity;
import com.norvozo.app.activitys.HomeEventPlanActivity;
import com.norvozo.app.beans.AllPayTypeBean;
import com.norvozo.app.beans.ChatroomDetailBean;
import com.norvozo.app.beans.OpenClassPlaceOrderBean;
import com.norvozo.app.beans.PublicClassDetailBean;
import com.norvozo.app.beans.SendRedPacketBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.pay.PayResult;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.utils.PayManager;
import com.norvozo.app.utils.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Handles its own clicks through the View.OnClickListener it implements; the payment-method
 * checkboxes, submit, coupon row and agreement link all point here.
 */
public class BuyClassActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_bg;
    private TextView tv_class_title, tv_price, original_price, tv_available_account_balance,
            tv_total_account_balance, tv_price_num, tv_submit, web_youbangdaren, tv_buy_note;
    private CheckBox check_newgroup_private, pay_alipay_cb, pay_weixin_cb, pay_unionpay_cb, newskill_checkbox;
    private LinearLayout left_layout, ll_coupon;
    /**
     * Selected external method: 1 goes to requestPrepayId, 2 to payByWeixin, 3 to payByUnionpay.
     * The default of 1 agrees with pay_alipay_cb being checked once the balance has loaded.
     */
    private int payType = 1;

    /**
     * Set only on the public-class path (buyType 1); placeOrder reads its classId, so that path
     * needs this to be non-null.
     */
    private PublicClassDetailBean.PublicClassDetail publicClassDetail;
    //status 201 余额为0，无法使用余额，按所选方式支付：1、支付宝支付；2、微信支付；3、通联支付
    //status 202 余额充足，可以使用余额，勾选余额时跳转密码页面（余额支付），否则按所选方式支付
    //status 203 余额不足，勾选余额时跳转密码页面（混合支付），否则按所选方式支付
    private int checkoutMode;
    /**
     * 1 means public class, 2 means live session; any other value makes submit do nothing in
     * onClick.
     */
    private int buyType;
    /**
     * Kept as a string and parsed as a float in updateBalanceView; in mixed payment it is also
     * sent as the Price extra for the balance part.
     */
    private String balance = "0";
    /**
     * Amount due, parsed as a float and compared with balance; it must be set before
     * updateBalanceView runs.
     */
    private String price;
    /**
     * Order type code sent with every payment request: "14" for a public class and "6" for a live
     * session, as set in initData.
     */
    private String orderType;
    private ChatroomDetailBean liveDetailBean;

    private String orderNo, chatroomId;
    /**
     * Filled by requestPrepayId from the server response and then read by startAlipay on its
     * worker thread.
     */
    private String paySigns = "";

    /**
     * Opens the page in live-session mode. initData reads buyType only when no PublicClassDetail
     * extra is present, and only buyType 2 fills the live fields, so other values leave the page
     * without a price.
     */
    public static void start5(Activity activity, int buyType, ChatroomDetailBean liveDetailBean, String chatroomId, String groupId) {
        Intent intent = new Intent(activity, BuyClassActivity.class);
        intent.putExtra("buyType", buyType);
        intent.putExtra("liveDetailBean", liveDetailBean);
        intent.putExtra("chatroomId", chatroomId);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_buyclass);
        // initView must run before initData, because initData writes into the views that initView
        // looks up.
        initView();
        initData();
        bindListeners();
        loadPayTypes();
    }


    /**
     * Picks the product from the intent. A PublicClassDetail extra forces buyType 1 whatever
     * buyType extra is present; otherwise the buyType extra decides, and only 2 is handled.
     */
    private void initData() {
        setTitleText(getString(R.string.confirm_order));
        getLeft().setOnClickListener(this);
        if (getIntent().hasExtra("PublicClassDetail")) {
            buyType = 1;
            publicClassDetail = (PublicClassDetailBean.PublicClassDetail) getIntent().getSerializableExtra("PublicClassDetail");
            ImageLoader.loadImage(this, publicClassDetail.getImage(), iv_bg);
            tv_class_title.setText(publicClassDetail.getTitle());
            // A recommendType of "1" charges the special price and shows the normal price struck
            // through; for example, special "9.9" with price "19.9" shows 9.9 as the current price
            // and charges 9.9.
            if (publicClassDetail.getRecommendType().equals("1")) {
                price = publicClassDetail.getSpecialPrice();
                original_price.setVisibility(View.VISIBLE);
                tv_price.setText(AppUtils.pricePrefix("") + publicClassDetail.getSpecialPrice());
                original_price.setText(AppUtils.pricePrefix("") + publicClassDetail.getPrice());
                original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tv_price.setText(AppUtils.pricePrefix("") + publicClassDetail.getPrice());
                price = publicClassDetail.getPrice();
                original_price.setVisibility(View.GONE);
            }
            tv_price_num.setText(AppUtils.pricePrefix("") + price);
            orderType = "14";
        } else {
            // Reaching here with buyType 2 requires the liveDetailBean extra; it is dereferenced
            // without a null check.
            buyType = getIntent().getIntExtra("buyType", 0);
            if (buyType == 2) {
                chatroomId = getIntent().getStringExtra("chatroomId");
                liveDetailBean = (ChatroomDetailBean) getIntent().getSerializableExtra("liveDetailBean");
                price = liveDetailBean.getData().getPrice();
                tv_class_title.setText(liveDetailBean.getData().getChanelName());
                tv_price.setText(AppUtils.pricePrefix("") + price);
                tv_price_num.setText(AppUtils.pricePrefix("") + price);
                ImageLoader.loadImage(this, liveDetailBean.getData().getBackImage(), iv_bg);
                orderType = "6";
                tv_buy_note.setText(getString(R.string.live_buy_note));
            }
        }
        // Runs last so that price is already set when the balance callback calls
        // updateBalanceView.
        loadUserBalance();


    }

    /**
     * 动态加载支付类型
     */
    private void loadPayTypes() {
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map. The reply only relabels and may disable the three fixed
        // payment rows and does not add rows; a failed request leaves the layout's defaults.
        ApiService.getInstance(getContext()).request(ApiUrls.ALL_PAY_TYPES_URL, params, new AllPayTypeBean(), new HttpCallback3() {
            @Override
            public void success(Object o) {
                AllPayTypeBean allPayTypeBean = (AllPayTypeBean) o;
                // An empty or missing list leaves all three rows as the layout defines them.
                if (allPayTypeBean.getData() == null || allPayTypeBean.getData().size() <= 0) {
                    return;
                }

                for (AllPayTypeBean.PayTypeBean item : allPayTypeBean.getData()) {
                    if (item.getTypeId().equals("1")) {
                        // This local iv_bg shadows the field of the same name, so the field's
                        // cover image is not touched here.
                        ImageView iv_bg = findViewById(R.id.pay_alipay_img);
                        TextView tv_type = findViewById(R.id.tv_alipay_name);
                        TextView tv_msg = findViewById(R.id.tv_alipay_msg);
                        ImageLoader.loadIcon(getContext(), item.getLogoUrl(), iv_bg);
                        tv_type.setText(item.getName());
                        tv_msg.setText(item.getRemark());
                        // A hideStatus of "0" makes the method's checkbox unclickable and greys
                        // its name; any other value leaves it usable. Type ids other than "1", "2"
                        // or "3" are skipped.
                        if (item.getHideStatus().equals("0")) {
                            pay_alipay_cb.setClickable(false);
                            tv_type.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFF999999));
                        }
                    } else if (item.getTypeId().equals("2")) {
                        ImageView iv_bg = findViewById(R.id.pay_weixin_img);
                        TextView tv_type = findViewById(R.id.tv_wx_pay_name);
                        TextView tv_msg = findViewById(R.id.tv_wx_pay_msg);

                        ImageLoader.loadIcon(getContext(), item.getLogoUrl(), iv_bg);
                        tv_type.setText(item.getName());
                        tv_msg.setText(item.getRemark());
                        if (item.getHideStatus().equals("0")) {
                            pay_weixin_cb.setClickable(false);
                            tv_type.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFF999999));
                        }
                    } else if (item.getTypeId().equals("3")) {
                        ImageView iv_bg = findViewById(R.id.pay_unionpay_img);
                        TextView tv_type = findViewById(R.id.tv_unionpay_name);
                        TextView tv_msg = findViewById(R.id.tv_unionpay_msg);
                        ImageLoader.loadIcon(getContext(), item.getLogoUrl(), iv_bg);
                        tv_type.setText(item.getName());
                        tv_msg.setText(item.getRemark());
                        if (item.getHideStatus().equals("0")) {
                            pay_unionpay_cb.setClickable(false);
                            tv_type.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFF999999));
                        }
                    }
                }

            }

            @Override
            public void failed(String msg) {

            }
        });
    }

    private void loadUserBalance() {
        // Gets the current balance from the server, falling back to the cached UserInfoBean, then
        // updates the balance section.
        UserApi.getUserInfo(this, new ResultCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data, String errCode, String message) {
                UserDataManager manager = UserDataManager.Companion.getInstance();
                UserInfoBean u = manager.getUserInfo2();

                // With no data, the cached account is used as is, without the "0.00" default that
                // the other branches apply.
                if (data == null) {
                    balance = (u == null) ? "" : u.getAccount();
                } else {
                    balance = data.Account;
                    // An empty server balance becomes "0.00", which updateBalanceView treats as
                    // zero, so checkoutMode becomes 201. The cached user is updated so later
                    // reads, such as in onActivityResult, see the new balance.
                    balance = TextUtils.isEmpty(balance) ? "0.00" : balance;
                    if (u != null) {
                        u.setAccount(balance);
                        UserDataManager.Companion.getInstance().saveUserInfo(u);
                    }
                }

                // Sets the default external method to match payType's default of 1.
                pay_alipay_cb.setChecked(true);
                updateBalanceView(balance);
            }

            @Override
            public void onFailure(Exception e, String errCode, String message) {
                UserDataManager manager = UserDataManager.Companion.getInstance();
                UserInfoBean u = manager.getUserInfo2();
                // On failure the cached balance is used, with empty turned into "0.00" so parsing
                // gets a number.
                balance = (u == null) ? "" : u.getAccount();
                balance = TextUtils.isEmpty(balance) ? "0.00" : balance;

                pay_alipay_cb.setChecked(true);
                updateBalanceView(balance);
            }
        });

    }


    /**
     * Maps balance against price to checkoutMode and sets up the balance checkbox. Example:
     * balance "50.00" with price "30" gives 202; "10" with "30" gives 203; "0.00" gives 201 and
     * disables the checkbox.
     */
    private void updateBalanceView(String balance) {
        float b = Float.parseFloat(balance);
        float p = Float.parseFloat(price);
        // A zero balance unchecks and locks the balance checkbox, so dispatchPay always takes the
        // external route in mode 201.
        if (b == 0) {
            check_newgroup_private.setChecked(false);
            check_newgroup_private.setClickable(false);
            checkoutMode = 201;
            tv_available_account_balance.setText(AppUtils.pricePrefix("") + AppUtils.formatMoney(balance));
            tv_total_account_balance.setText(AppUtils.pricePrefix("") + AppUtils.formatMoney(balance));

        } else {
            check_newgroup_private.setChecked(true);
            check_newgroup_private.setClickable(true);
            // The comparison is done in float, so a balance exactly equal to the price counts as
            // enough.
            if (b >= p) {
                checkoutMode = 202;
                //余额可用
                tv_available_account_balance.setText(AppUtils.pricePrefix("") + AppUtils.formatMoney("" + p));
                tv_total_account_balance.setText(AppUtils.pricePrefix("") + AppUtils.formatMoney(balance));
                left_layout.setVisibility(View.GONE);
                // Only in mode 202 does toggling the balance hide or show the external methods.
                // Checking it clears all three method boxes but leaves payType unchanged, so
                // unchecking shows the rows with nothing ticked while payType still holds the last
                // choice.
                check_newgroup_private.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            left_layout.setVisibility(View.GONE);
                            pay_alipay_cb.setChecked(false);
                            pay_weixin_cb.setChecked(false);
                            pay_unionpay_cb.setChecked(false);
                        } else {
                            left_layout.setVisibility(View.VISIBLE);
                        }
                    }
                });

            } else {
                // In mode 203 the balance stays checked by default and the method rows stay
                // visible, because the external method pays the remainder.
                checkoutMode = 203;
                //余额不足，可混合支付
                tv_available_account_balance.setText(AppUtils.pricePrefix("") + AppUtils.formatMoney(balance));
                tv_total_account_balance.setText(AppUtils.pricePrefix("") + AppUtils.formatMoney(balance));
            }

        }
    }


    private void initView() {
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        tv_class_title = (TextView) findViewById(R.id.tv_class_title);
        tv_price = (TextView) findViewById(R.id.current_price);
        original_price = (TextView) findViewById(R.id.original_price);
        ll_coupon = (LinearLayout) findViewById(R.id.ll_coupon);
        TextView tv_useable = (TextView) findViewById(R.id.tv_useable);
        tv_available_account_balance = (TextView) findViewById(R.id.tv_available_account_balance);
        tv_total_account_balance = (TextView) findViewById(R.id.tv_total_account_balance);
        check_newgroup_private = (CheckBox) findViewById(R.id.check_newgroup_private);
        pay_alipay_cb = (CheckBox) findViewById(R.id.pay_alipay_cb);
        pay_weixin_cb = (CheckBox) findViewById(R.id.pay_weixin_cb);
        pay_unionpay_cb = (CheckBox) findViewById(R.id.pay_unionpay_cb);
        tv_price_num = (TextView) findViewById(R.id.tv_price_num);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        left_layout = (LinearLayout) findViewById(R.id.left_layout);
        web_youbangdaren = (TextView) findViewById(R.id.web_youbangdaren);
        newskill_checkbox = (CheckBox) findViewById(R.id.newskill_checkbox);
        tv_buy_note = findViewById(R.id.tv_buy_note);
    }

    private void bindListeners() {
        ll_coupon.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        check_newgroup_private.setOnClickListener(this);
        pay_alipay_cb.setOnClickListener(this);
        pay_weixin_cb.setOnClickListener(this);
        pay_unionpay_cb.setOnClickListener(this);
        web_youbangdaren.setOnClickListener(this);
        // The newskill_checkbox gates submit: unchecked makes tv_submit unclickable and grey, and
        // checked restores it and its red background.
        newskill_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_submit.setClickable(true);
                    tv_submit.setBackgroundResource(R.color.colorsF35A5A);
                } else {
                    tv_submit.setClickable(false);
                    tv_submit.setBackgroundResource(R.color.article_tv_color);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from the views registered in bindListeners and initData; ids without a
        // case fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.tv_submit:
                if (buyType == 1) {
                    placeOrder();
                } else if (buyType == 2) {
                    placeLiveOrder();
                }
                break;
            case R.id.pay_alipay_cb:
                // Clicking a CheckBox toggles it before this listener runs, so forcing it back to
                // checked keeps one method selected even when the user taps the one already
                // ticked. The other two are cleared so the three act as a radio group.
                pay_alipay_cb.setChecked(true);
                payType = 1;
                pay_weixin_cb.setChecked(false);
                pay_unionpay_cb.setChecked(false);
                break;
            case R.id.pay_weixin_cb:
                pay_weixin_cb.setChecked(true);
                payType = 2;
                pay_alipay_cb.setChecked(false);
                pay_unionpay_cb.setChecked(false);
                break;
            case R.id.pay_unionpay_cb:
                pay_unionpay_cb.setChecked(true);
                payType = 3;
                pay_alipay_cb.setChecked(false);
                pay_weixin_cb.setChecked(false);
                break;
            case R.id.web_youbangdaren:
                HomeEventPlanActivity.newInstance(this, WebTypeEnum.WEB_TYPE_ENUM_9.getWebType());
                break;
            default:
                break;
        }
    }


    /**
     * 下单
     */
    private void placeOrder() {
        // Creates a public-class order from the token, classId and an optional groupId. On success
        // it stores orderNo and hands off to dispatchPay; on failure nothing happens.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("classId", publicClassDetail.getClassId());
        // groupId is sent only when the extra exists and is non-empty.
        if (getIntent().hasExtra("groupId") && !TextUtils.isEmpty(getIntent().getStringExtra("groupId"))) {
            params.put("groupId", getIntent().getStringExtra("groupId"));
        }
        ApiService.getInstance(this).request(ApiUrls.OPEN_CLASS_PLACE_ORDER_URL, params, new OpenClassPlaceOrderBean(), new HttpCallback3() {
            @Override
            public void success(Object o) {
                OpenClassPlaceOrderBean bean = (OpenClassPlaceOrderBean) o;
                // orderNo must be set before dispatchPay, because every payment route sends it.
                orderNo = bean.getData().getOrderNo();
                dispatchPay();
            }

            @Override
            public void failed(String msg) {

            }
        });
    }

    /**
     * Picks the route. Mode 201 always uses payType. Modes 202 and 203 use the balance password
     * page when the balance box is checked, and payType otherwise. All external calls here pass
     * isMixPay false.
     */
    private void dispatchPay() {
        if (checkoutMode == 201) {
            if (payType == 1) {
                //调用支付宝支付
                requestPrepayId(false);
            } else if (payType == 2) {
                //调用微信支付
                payByWeixin(false);
            } else if (payType == 3) {
                //调用通联支付
                payByUnionpay(false);
            }
        } else if (checkoutMode == 202) {
            //余额可以使用
            if (check_newgroup_private.isChecked()) {
                // Full balance payment: the result comes back in onActivityResult with request
                // code 101.
                openTradePasswordPage(false);
            } else {
                if (payType == 1) {
                    //调用支付宝支付
                    requestPrepayId(false);
                } else if (payType == 2) {
                    //调用微信支付
                    payByWeixin(false);
                } else if (payType == 3) {
                    //调用通联支付
                    payByUnionpay(false);
                }
            }
        } else if (checkoutMode == 203) {
            //余额不足
            if (check_newgroup_private.isChecked()) {
                // Mixed payment: the password page takes the balance part, and onActivityResult
                // with request code 102 then starts the external payment for the rest.
                openTradePasswordPage(true);
            } else {
                if (payType == 1) {
                    //调用支付宝支付
                    requestPrepayId(false);
                } else if (payType == 2) {
                    //调用微信支付
                    payByWeixin(false);
                } else if (payType == 3) {
                    //调用通联支付
                    payByUnionpay(false);
                }
            }
        }
    }


    /**
     * Builds the CheckTradePasswordActivity intent and also stores it in the inherited intent
     * field. Live orders send PartType "5" instead of orderType.
     */
    private void openTradePasswordPage(boolean isMixPay) {
        Intent intent = new Intent(this, CheckTradePasswordActivity.class);
        this.intent = intent;
        if (buyType == 2) {
            intent.putExtra("PartType", "5");
        } else {
            intent.putExtra("PartType", orderType);
        }
        intent.putExtra("coinType", "");
        intent.putExtra("OrderId", orderNo);
        // Mixed mode maps payType 1, 2, 3 to PayType "2", "3", "4" and sends the balance as Price.
        // Full-balance mode sends PayType "1" with the whole price.
        if (isMixPay) {
            if (payType == 1) {
                intent.putExtra("PayType", "2");
            } else if (payType == 2) {
                intent.putExtra("PayType", "3");
            } else if (payType == 3) { //余额不足用调用通联支付
                intent.putExtra("PayType", "4");
            }
            intent.putExtra("Price", balance);
            startActivityForResult(intent, 102);
        } else {
            intent.putExtra("Price", price);
            intent.putExtra("PayType", "1");
            startActivityForResult(intent, 101);
        }
    }

    /**
     * 微信支付
     */
    private void payByWeixin(boolean isMixPay) {
        // Hands orderNo and orderType to PayManager; completion is expected back through
        // eventMessage rather than a return value here.
        PayManager.getInstance().payByWeixin(this, orderNo, orderType, "", isMixPay);
    }

    /**
     * 通联支付
     */
    private void payByUnionpay(boolean isMixPay) {
        PayManager.getInstance().payByUnionpay(this, orderNo, orderType, "", isMixPay);

    }

    /**
     * 支付宝支付
     */
    private void requestPrepayId(boolean isMixPay) {
        // Asks the server for a signed order string and, on Code "1", stores it in paySigns and
        // starts startAlipay. Any other code or an error only closes the progress dialog.
        final ProgressDialog pd = ProgressDialog.show(BuyClassActivity.this, getString(R.string.app_tip), getString(R.string.getting_prepayid));
        HashMap<String, String> map = new HashMap<>();
        map.put("OrderNo", orderNo);
        map.put("OrderType", orderType);
        if (isMixPay) {
            map.put("isMixPay", "1");
        } else {
            map.put("isMixPay", "0");
        }
        // The login token is sent under the UserId key.
        map.put("UserId", AppUtils.getToken());
        JsonObjectPostRequest jsonObjectRequest = new JsonObjectPostRequest(ApiUrls.PAY_SIGN_URL,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        pd.dismiss();
                        try {
                            String code = response.getString("Code");
                            if (code.equals("1")) {
                                paySigns = response.getJSONObject("Data").getString("Lastsigns");
                                startAlipay();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();

            }

        }, map);


        // Volley policy: a 15000 ms timeout, zero retries and a backoff multiplier of 1, so one
        // slow attempt fails after 15 seconds.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * Runs the com.alipay.sdk PayTask on a new thread because pay blocks until the user finishes.
     * Each UI update is posted back with runOnUiThread.
     */
    public void startAlipay() {
        AppUtils.beforePay(this);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyClassActivity.this);
                String result = alipay.pay(paySigns, true);
                PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();
                // "9000" shows pay_ok and finishes with a result; "8000" only shows pay_ing and
                // keeps the page open; anything else shows pay_fail and calls
                // AppUtils.onPayFailed.
                if (TextUtils.equals(resultStatus, "9000")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(BuyClassActivity.this, getString(R.string.pay_ok), Toast.LENGTH_SHORT).show();
                            finishWithResult();
                        }
                    });
                } else {
                    // "8000"提示支付处理中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BuyClassActivity.this, getString(R.string.pay_ing), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // 其他值提示支付失败
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BuyClassActivity.this, getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
                                AppUtils.onPayFailed();
                            }
                        });
                    }
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 接收事件
     */
    @Override
    public void eventMessage(MsgEvent msg) {
        super.eventMessage(msg);
        if (msg != null) {
            // Events 71, 48 and 45 all close the page through finishWithResult; other events are
            // left to the base class.
            if (msg.getMsg() == 71) {
                finishWithResult();
            } else if (msg.getMsg() == 48 || msg.getMsg() == 45) {
                finishWithResult();
            }
        }
    }

    /**
     * 支付完成后返回
     */
    private void finishWithResult() {
        // Posts event 77 for a public class or 129 for a live session before closing; with any
        // other buyType it only finishes.
        if (buyType == 1) {
            MsgEvent messageEvent = new MsgEvent();
            messageEvent.setMsg(77);
            EventBus.getDefault().post(messageEvent);
        } else if (buyType == 2) {
            MsgEvent messageEvent = new MsgEvent();
            messageEvent.setMsg(129);
            EventBus.getDefault().post(messageEvent);
        }
        finish();
    }

    /**
     * 页面返回数据处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored even when resultCode is RESULT_OK.
        if (data == null)
            return;
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                //交易密码校验成功返回
                finishWithResult();
            } else if (requestCode == 102) {
                UserDataManager manager = UserDataManager.Companion.getInstance();
                UserInfoBean u = manager.getUserInfo2();
                // Redraws the balance section from the cached user info before the external part
                // of a mixed payment starts.
                updateBalanceView((u == null) ? "" : u.getAccount()); //刷新余额情况
                // Re-ticks the checkbox for payType, because the balance listener in mode 202 may
                // have cleared them, then starts the external payment with isMixPay true.
                if (payType == 1) {
                    pay_alipay_cb.setChecked(true);
                    pay_weixin_cb.setChecked(false);
                    pay_unionpay_cb.setChecked(false);
                    requestPrepayId(true);
                } else if (payType == 2) {
                    pay_alipay_cb.setChecked(false);
                    pay_weixin_cb.setChecked(true);
                    pay_unionpay_cb.setChecked(false);
                    payByWeixin(true);
                } else if (payType == 3) {
                    pay_unionpay_cb.setChecked(true);
                    pay_alipay_cb.setChecked(false);
                    pay_weixin_cb.setChecked(false);
                    payByUnionpay(true);
                }
            }
        }
    }

    /**
     * 购买直播课
     */
    private void placeLiveOrder() {
        // Nothing happens unless the live extras were loaded, which initData does only for buyType
        // 2.
        if (liveDetailBean == null) {
            return;
        }

        String groupId = "";
        if (getIntent().hasExtra("groupId") && !TextUtils.isEmpty(getIntent().getStringExtra("groupId"))) {
            groupId = getIntent().getStringExtra("groupId");
        }
        UserApi.createLiveOrder(this, AppUtils.getToken(), chatroomId, groupId, new ResultCallback<SendRedPacketBean>() {
            @Override
            public void onSuccess(SendRedPacketBean data, String errCode, String message) {
                if (data == null) {
                    return;
                }

                // The live order number comes from a SendRedPacketBean reply; a null reply stops
                // here without a message.
                orderNo = data.getOrderNO();
                //调用下单接口，进行支付
                dispatchPay();
            }

            @Override
            public void onFailure(Exception e, String errCode, String message) {
                ToastUtils.show(getContext(), "" + message);
            }
        });
    }

}
