/*
 * Runs the screen where a user withdraws their balance to a bank card, an Alipay account or a
 * PayPal account. Setup reads the balance and a currency flag from the launching intent. It then
 * asks the server for the user's Alipay account and bank cards, and keeps the chosen ids and names
 * in static fields that onResume shows and refreshes. The apply button checks the amount against
 * the balance. It then uses PayPal for the dollar flag, or the checked bank card or Alipay option
 * otherwise, signs the request and posts it. A successful withdrawal shows the server message and
 * closes the screen.
 */
package com.norvozo.app.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.payPalManagerActivity;
import com.norvozo.app.beans.AlipayListBean;
import com.norvozo.app.beans.BankCardListBean;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.mine.wallet.activity.AlipayManagerActivity;
import com.norvozo.app.mine.wallet.activity.CardManagerActivity;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.EncryptUtils;
import com.norvozo.app.utils.PopupDialog;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout bankCardLayout, paypalLayout, passwordLayout;
    private CheckBox cardCb, alipayCb, paypalCb;
    private TextView showMoneyTv, noBankTv, noAlipayTv, noPayPalTv;
    private Button applyButton;
    /**
     * These are static, so every instance of this screen shares them and they keep their values
     * between visits. An empty id means no account is selected, and the apply step then stops and
     * asks the user to add one.
     */
    public static String selectedBankId = "", selectedAlipayId = "", selectedBankName = "", selectedAlipayName = "";
    private EditText moneyEdit;
    /**
     * balance starts as the intent's Money text and is reformatted to two decimals after a
     * successful withdrawal. amount is the input text taken when apply was pressed. ybSign is the
     * signature that the bank card and PayPal requests read, so it must be set before those
     * methods run.
     */
    private String balance, amount, userId, ybSign;
    private PopupDialog dialog;
    /**
     * These are set only in onActivityResult from the PayPal manager screen. While either is
     * empty, the PayPal withdrawal is refused.
     */
    private String paypalEmail;
    private String paypalName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_withdrawal_layout);
        // The user id is read before initView and the loads, because every request below sends it.
        userId = AppUtils.getUserId();
        initView();
        // onResume follows onCreate and runs both loads again, so on first start each request is
        // sent twice.
        loadAlipayAccount();
        loadBankCards();
    }


    //加载支付宝账号
    private void loadAlipayAccount() {
        // Asks for the user's Alipay account through the shared HttpClient. On success, the
        // returned account becomes the selection. With no data, the label shows the choose prompt
        // and the id is cleared, which makes apply refuse the Alipay path.
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", userId);
        HttpClient.getInstance(this).request(ApiUrls.GET_ALIPAY_ACCOUNT, map, new AlipayListBean(), new ResponseCallback() {
            @Override
            public void failed(String err_msg, String err, Object data) {
                // On failure only a toast appears; the previous selection and label stay as they
                // were.
                Toast.makeText(WithdrawalActivity.this, err, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(Object res) {
                AlipayListBean bean = (AlipayListBean) res;
                if (bean.getData() != null) {
                    selectedAlipayId = bean.getData().getAlipayId();
                    selectedAlipayName = bean.getData().getName();
                } else {
                    selectedAlipayName = getString(R.string.please_choose_ali_pay);
                    selectedAlipayId = "";
                }
                noAlipayTv.setText(selectedAlipayName);
            }
        });
    }


    //加载银行卡
    private void loadBankCards() {
        // Posts the user id and reads a JSON reply. A Code of "1" means success, and Data holds
        // either an empty object for no cards or a list of cards.
        HashMap map = new HashMap<>();
        map.put("UserId", userId);
        JsonObjectPostRequest bankCardRequest = new JsonObjectPostRequest(ApiUrls.GET_BANK_CARDS, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getString("Code").equals("1")) {
                        String data = response.get("Data").toString();
                        // Data "{}" gives the prompt and a cleared id. A non-empty list selects
                        // the first card's BankId and BankName. An empty list "[]" has size 0 and
                        // is treated like no card.
                        if (data.equals("{}")) {
                            selectedBankName = getString(R.string.please_choose_bank_card);  //无卡时
                            selectedBankId = "";
                        } else {
                            List<BankCardListBean> cardList = new Gson().fromJson(data, new TypeToken<List<BankCardListBean>>() {
                            }.getType());
                            if (cardList.size() > 0) {
                                selectedBankId = cardList.get(0).BankId;
                                selectedBankName = cardList.get(0).BankName;
                            } else {
                                selectedBankName = getString(R.string.please_choose_bank_card);
                                selectedBankId = "";
                            }
                        }
                        noBankTv.setText(selectedBankName);
                    } else {
                        Toast.makeText(WithdrawalActivity.this, response.getString("Msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored here, so the label keeps its last value.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, map);
        // Uses a 15-second timeout with zero retries, so Volley sends the request once and does
        // not resend it after a timeout.
        bankCardRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(bankCardRequest);
    }


    //提现到支付宝
    private void withdrawToAlipay(String alipayId, final String amount, String ybSign, String spm) {
        // The signature arrives as a parameter. The caller builds it from a sorted map of the same
        // UserId, AlipayId, Amount and TimeStamp values. spm is that same timestamp, handed to
        // AppUtils.buildSpm.
        HashMap map = new HashMap<>();
        map.put("UserId", userId);
        map.put("AlipayId", alipayId);
        map.put("Amount", amount);
        map.put("YBSign", ybSign);
        map.put("Spm", AppUtils.buildSpm(spm, 5));
        JsonObjectPostRequest withdrawToAlipayRequest = new JsonObjectPostRequest(ApiUrls.WITHDRAW_TO_ALIPAY, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getString("Code").equals("1")) {
                        double money = Double.parseDouble(balance);
                        double money4use = Double.parseDouble(amount);
                        // Example: balance "100.5" and amount "20" become "100.50" and "20.00".
                        // These are parsed back to floats and passed to AppUtils.subtract, whose
                        // result replaces the balance text just before the screen closes.
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        balance = decimalFormat.format(money);
                        String show = decimalFormat.format(money4use);
                        float x = AppUtils.subtract(Float.parseFloat(balance), Float.parseFloat(show));
                        showMoneyTv.setText(String.valueOf(x));
                        Toast.makeText(WithdrawalActivity.this, response.getString("Msg"), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(WithdrawalActivity.this, response.getString("Msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The loading indicator started by the confirm button is dismissed after any
                // parsed reply, and the error listener dismisses it as well.
                AppUtils.dismissLoading();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.dismissLoading();
            }
        }, map);
        // For a withdrawal, zero retries means a request that times out is not posted a second
        // time.
        withdrawToAlipayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(withdrawToAlipayRequest);
    }


    //提现到银行卡
    private void withdrawToBankCard(String bankId, final String amount, final String spm) {
        // Unlike the Alipay path, the signature is read from the ybSign field and not from a
        // parameter, so the caller sets ybSign just before calling.
        HashMap map = new HashMap<>();
        map.put("UserId", userId);
        map.put("Amount", amount);
        map.put("BankId", bankId);
        map.put("YBSign", ybSign);
        map.put("Spm", AppUtils.buildSpm(spm, 5));
        JsonObjectPostRequest withdrawToBankCardRequest = new JsonObjectPostRequest(ApiUrls.WITHDRAW_TO_BANK_CARD, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Here the indicator is dismissed before parsing, so even a reply missing its keys
                // clears it.
                AppUtils.dismissLoading();
                try {
                    if (response.getString("Code").equals("1")) {
                        double money = Double.parseDouble(balance);
                        double money4use = Double.parseDouble(amount);
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        balance = decimalFormat.format(money);
                        String show = decimalFormat.format(money4use);
                        float x = AppUtils.subtract(Float.parseFloat(balance), Float.parseFloat(show));
                        showMoneyTv.setText(String.valueOf(x));
                        Toast.makeText(WithdrawalActivity.this, response.getString("Msg"), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(WithdrawalActivity.this, response.getString("Msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.dismissLoading();
            }
        }, map);
        withdrawToBankCardRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(withdrawToBankCardRequest);
    }


    /**
     * Sends the user id under the key token and the PayPal account from the fields set by
     * onActivityResult. The signature is the ybSign field set just before the call.
     */
    private void withdrawToPayPal(String amount) {
        HashMap map = new HashMap<>();
        map.put("token", userId);
        map.put("paypalNo", paypalEmail);
        map.put("paypalName", paypalName);
        map.put("Amount", amount);
        map.put("YBSign", ybSign);
        map.put("Spm", AppUtils.newSpm(5));
        JsonObjectPostRequest withdrawToPaypalRequest = new JsonObjectPostRequest(ApiUrls.WITHDRAW_TO_PAYPAL, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // This reply is read with lowercase code and msg keys, unlike the bank card
                    // and Alipay replies.
                    if (response.getString("code").equals("1")) {
                        double money = Double.parseDouble(balance);
                        double money4use = Double.parseDouble(amount);
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        balance = decimalFormat.format(money);
                        String show = decimalFormat.format(money4use);
                        float x = AppUtils.subtract(Float.parseFloat(balance), Float.parseFloat(show));
                        showMoneyTv.setText(String.valueOf(x));
                        Toast.makeText(WithdrawalActivity.this, response.getString("msg"), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(WithdrawalActivity.this, response.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppUtils.dismissLoading();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.dismissLoading();
            }
        }, map);
        withdrawToPaypalRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(withdrawToPaypalRequest);
    }

    /**
     * Looks up the views, attaches this activity as the click listener, and fills the balance
     * label from the intent extras.
     */
    private void initView() {
        setTitleText(getString(R.string.withdrawable_money));
        getLeft().setOnClickListener(this);
        getLeft().setTextSize(17);
        hideRight();
        bankCardLayout = (RelativeLayout) findViewById(R.id.management_of_bank_card);
        paypalLayout = (RelativeLayout) findViewById(R.id.management_of_paypal);
        passwordLayout = (RelativeLayout) findViewById(R.id.password_protectio);
        alipayCb = (CheckBox) findViewById(R.id.pay_alipay_cb);
        cardCb = (CheckBox) findViewById(R.id.pay_card_cb);
        paypalCb = (CheckBox) findViewById(R.id.pay_pal_card_cb);
        alipayCb.setOnClickListener(this);
        cardCb.setOnClickListener(this);
        paypalCb.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        bankCardLayout.setOnClickListener(this);
        showMoneyTv = (TextView) findViewById(R.id.tv_showmoney);
        noBankTv = (TextView) findViewById(R.id.no_bank_tv);
        noAlipayTv = (TextView) findViewById(R.id.no_alipay_tv);
        noPayPalTv = (TextView) findViewById(R.id.no_pay_pal_tv);
        moneyEdit = (EditText) findViewById(R.id.money_value);
        moneyEdit.setSelection(moneyEdit.getText().toString().length());
        applyButton = (Button) findViewById(R.id.apply_money);
        applyButton.setOnClickListener(this);
        paypalLayout.setOnClickListener(this);
        // A non-empty Money extra becomes the balance. A yuanOrDollar value of "1" shows it with
        // ¥, and any other value shows it with the dollar mark string. Without Money the balance
        // is "0" shown in yuan, so any positive amount fails the apply check.
        if (getIntent().getExtras().getString("Money") != null && !getIntent().getExtras().getString("Money").equals("")) {
            balance = getIntent().getExtras().getString("Money");
            if (getIntent().getStringExtra("yuanOrDollar").equals("1")) {
                showMoneyTv.setText("¥" + balance);
            } else {
                showMoneyTv.setText(getString(R.string.dollar_mark) + balance);
            }
        } else {
            balance = "0";
            showMoneyTv.setText("¥" + balance);
        }
        // User type "1" hides the row that opens the Alipay manager, and "2" shows it. Any other
        // type keeps the layout's own visibility.
        if (AppUtils.getUserType(this).equals("1")) {
            passwordLayout.setVisibility(View.GONE);
        } else {
            if (AppUtils.getUserType(this).equals("2")) {
                passwordLayout.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode 1, not on the request code. The PayPal manager is the only
        // screen this activity starts for a result.
        if (resultCode == 1) {
            paypalEmail = data.getStringExtra("payPalEmail");
            paypalName = data.getStringExtra("payPalName");
            noPayPalTv.setText(data.getStringExtra("payPalName"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            // A CheckBox toggles itself before its click listener runs. Forcing true keeps the
            // tapped box checked, and unchecking the other makes the two act as one choice. The
            // PayPal box is not part of this pair.
            case R.id.pay_alipay_cb:
                alipayCb.setChecked(true);
                cardCb.setChecked(false);
                break;
            case R.id.pay_card_cb:
                cardCb.setChecked(true);
                alipayCb.setChecked(false);
                break;
            case R.id.apply_money://申请提现
                amount = moneyEdit.getText().toString();
                // Example: "" or "abc" gives the choose-amount toast. With balance "100.50", "150"
                // gives the over-limit toast, while "20" passes both checks.
                if (amount.equals("") || !isNumber(amount)) {
                    Toast.makeText(WithdrawalActivity.this, R.string.please_choose_withdraw_money, Toast.LENGTH_SHORT).show();
                } else if (Float.parseFloat(amount) > Float.parseFloat(balance)) {
                    Toast.makeText(WithdrawalActivity.this, R.string.amount_exceeds_the_limit, Toast.LENGTH_SHORT).show();
                } else {
                    // Flag "2" allows only PayPal. If the PayPal box is unchecked, the click does
                    // nothing more.
                    if (getIntent().getStringExtra("yuanOrDollar").equals("2")) {//如果是美元标
                        if (paypalCb.isChecked()) {
                            if (TextUtils.isEmpty(paypalEmail) || TextUtils.isEmpty(paypalName)) {
                                Toast.makeText(WithdrawalActivity.this, "请添加PayPal账号", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // The signed text joins the amount, the PayPal name, a fresh
                            // timestamp, the user id and a fixed YBCode. It is encrypted twice
                            // with EncryptUtils to give ybSign.
                            String spm = "Amount=" + amount + "&paypalName=" + paypalName + "&TimeStamp=" + AppUtils.getTimeStamp() + "&token=" + userId + "&YBCode=YB_CODE_PLACEHOLDER";
                            ybSign = EncryptUtils.encrypt(EncryptUtils.encrypt(spm));
                            withdrawToPayPal(amount);
                        }
                    } else {//不是美元标
                        // When the bank card box is unchecked, the Alipay path runs whether or not
                        // the Alipay box is checked.
                        if (cardCb.isChecked()) {//选择的是银行卡
                            if (selectedBankId.equals("")) {
                                Toast.makeText(WithdrawalActivity.this, R.string.toast_add_bank_card, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Builds a yes/no confirm dialog. The dialog field holds it so the
                            // button listeners can dismiss it.
                            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog, null);
                            final TextView btnConfirm = (TextView) dialogView.findViewById(R.id.sp_tv_confirm);
                            final TextView btnCancel = (TextView) dialogView.findViewById(R.id.sp_tv_cancel);
                            TextView dialogTextContent = (TextView) dialogView.findViewById(R.id.title);
                            dialogTextContent.setText(R.string.whether_withdraw);
                            btnConfirm.setText(R.string.yes);
                            btnCancel.setText(R.string.no);
                            dialog = new PopupDialog(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dialogView, R.style.MyAlertDialog);
                            btnConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AppUtils.showLoading(WithdrawalActivity.this);
                                    // One timestamp feeds both the signed text and the Spm
                                    // parameter, so both carry the same moment. The keys in str
                                    // appear in ascending order: Amount, BankId, TimeStamp,
                                    // UserId, YBCode.
                                    String spm = AppUtils.getTimeStamp();
                                    String str = "Amount=" + amount + "&BankId=" + selectedBankId + "&TimeStamp=" + spm + "&UserId=" + userId + "&YBCode=YB_CODE_PLACEHOLDER";
                                    ybSign = EncryptUtils.encrypt(EncryptUtils.encrypt(str));
                                    withdrawToBankCard(selectedBankId, amount, spm);
                                    dialog.dismiss();
                                }
                            });
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {//选择支付宝
                            if (selectedAlipayId.equals("")) {
                                Toast.makeText(WithdrawalActivity.this, R.string.toast_add_ali_pay, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog, null);
                            final TextView btnConfirm = (TextView) dialogView.findViewById(R.id.sp_tv_confirm);
                            final TextView btnCancel = (TextView) dialogView.findViewById(R.id.sp_tv_cancel);
                            TextView dialogTextContent = (TextView) dialogView.findViewById(R.id.title);
                            dialogTextContent.setText(R.string.whether_withdraw);
                            btnConfirm.setText(R.string.yes);
                            btnCancel.setText(R.string.no);
                            dialog = new PopupDialog(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dialogView, R.style.MyAlertDialog);
                            btnConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AppUtils.showLoading(WithdrawalActivity.this);
                                    String timeStamp = AppUtils.getTimeStamp();
                                    // The TreeMap keeps its keys sorted (AlipayId, Amount,
                                    // TimeStamp, UserId), so AppUtils.createSign always sees the
                                    // same key order whatever the insertion order.
                                    SortedMap<Object, Object> map = new TreeMap<>();
                                    map.put("UserId", userId);
                                    map.put("AlipayId", selectedAlipayId);
                                    map.put("Amount", amount);
                                    map.put("TimeStamp", timeStamp);
                                    String sign = AppUtils.createSign(map);
                                    withdrawToAlipay(selectedAlipayId, amount, sign, timeStamp);
                                    dialog.dismiss();
                                }
                            });
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                }
                break;
            case R.id.management_of_bank_card:
                // The card manager is started without a result. A card chosen there reaches this
                // screen through the static fields and the reload in onResume.
                Intent intent3 = new Intent(this, CardManagerActivity.class);
                intent3.putExtra("isClickable", true);
                startActivity(intent3);
                break;
            case R.id.management_of_paypal:
                Intent paypalIntent = new Intent(this, payPalManagerActivity.class);
                paypalIntent.putExtra("isClickable", true);
                // Uses request code 1; the chosen account comes back through onActivityResult.
                startActivityForResult(paypalIntent, 1);
                break;
            case R.id.password_protectio:
                Intent intent = new Intent(this, AlipayManagerActivity.class);
                intent.putExtra("isClickable", true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when Float.parseFloat accepts the text: "12.5" is true, while "12,5" and "abc"
     * are false.
     */
    private static boolean isNumber(String s) {
        try {
            Float.parseFloat(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onResume() {
        // Shows the stored selection at once, for example from an earlier visit, before both are
        // refreshed from the server.
        noBankTv.setText(selectedBankName);
        noAlipayTv.setText(selectedAlipayName);
        loadBankCards();
        loadAlipayAccount();
        super.onResume();
    }
}
