/*
 * Collects card holder, card number, ID number and phone for a bank-card payment of the order
 * named by the "orderNo" extra. onCreate runs initView, then initData (which can prefill the
 * fields from a "bankCardData" extra), then setListener, then loadOrderInfo, which reads the card
 * field to fetch the price and name to show. Once the next button passes its checks, submitPayment
 * posts the entered details and opens UnionPayWebViewActivity with the returned data as
 * "UnionPayUrl". A static instance field points to the screen while it is alive.
 */
package com.norvozo.app.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norvozo.app.R;
import com.norvozo.app.beans.UnionFirstPaySkillOrderBean;
import com.norvozo.app.beans.UnionPayBankCardBean;
import com.norvozo.app.beans.UnionPaySkillOrderBean;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.http.net.HttpCallback2;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.util.HashMap;

public class UnionPayActivity extends BaseActivity implements View.OnClickListener {
    private EditText cardNumberEdit, phoneEdit, customerNameEdit, idNumberEdit;
    private TextView orderPriceText, orderNameText,  idTypeText;

    private Button nextButton;
    /**
     * Copied from intent extras in initData; any of them is null when its extra is absent.
     */
    private String orderNo,couponUserId,orderType;
    /**
     * Saved card details, set only when the "bankCardData" extra was passed.
     */
    private UnionPayBankCardBean.BankCardData bankCardData;

    /**
     * Fetches the order summary. It runs after initData, so the card number sent is either the
     * prefilled one or empty.
     */
    private void loadOrderInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("orderNo", orderNo);
        // couponUserId is sent only when it is set.
        if (!StringUtils.isEmpty(couponUserId)){
            params.put("couponUserId", couponUserId);

        }
        params.put("acctNo", cardNumberEdit.getText().toString());

        params.put("orderType", orderType);
        ApiService.getInstance(this).requestBean(ApiUrls.UNION_PAY_ORDER_INFO, params, new UnionFirstPaySkillOrderBean(), new HttpCallback2() {
            @Override
            public void success(Object result) {
                // Any exception while reading the reply, such as missing data, is swallowed, and
                // the price and name keep their layout text.
                try {
                    UnionFirstPaySkillOrderBean responseBm = (UnionFirstPaySkillOrderBean) result;
                    // The price gets a "元" suffix, so a value of 12.5 shows as "12.5元".
                    orderPriceText.setText(responseBm.getData().getOrderMoney()+"元");
                    orderNameText.setText(responseBm.getData().getCommodityName());
                    // Stores the account number returned by the server; submitPayment later
                    // overwrites it with the trimmed field text.
                    acctNo=responseBm.getData().getAcctNo();

                } catch (Exception e) {

                }
            }

            @Override
            public void failed() {

            }
        });
    }

    private String acctNo;

    /**
     * Every text field is trimmed before sending. "isMixPay" is forwarded only when the starting
     * intent carried it.
     */
    private void submitPayment() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("orderNo", orderNo);
        if (!StringUtils.isEmpty(couponUserId)){
            params.put("couponUserId", couponUserId);

        }
        if (getIntent().hasExtra("isMixPay")) {
            params.put("isMixPay",getIntent().getStringExtra("isMixPay"));
        }
        acctNo = cardNumberEdit.getText().toString().trim();
        params.put("phoneNo", phoneEdit.getText().toString().trim());
        params.put("acctNo",acctNo);
        params.put("customerName", customerNameEdit.getText().toString().trim());
        // The ID type is sent as a fixed value, independent of idTypeText.
        params.put("cerdType", "01");
        params.put("cerdId", idNumberEdit.getText().toString().trim());
        params.put("orderType", orderType);

        ApiService.getInstance(this).requestBean(ApiUrls.UNION_PAY_SUBMIT_ORDER, params, new UnionPaySkillOrderBean(), new HttpCallback2() {
            @Override
            public void success(Object result) {
                try {
                    // After the web view opens, the button stays unclickable unless
                    // dismissLoadingDialog returns true.
                    nextButton.setClickable(false);
                    UnionPaySkillOrderBean responseBm = (UnionPaySkillOrderBean) result;
                    Intent intent = new Intent(UnionPayActivity.this, UnionPayWebViewActivity.class);
                    intent.putExtra("UnionPayUrl",responseBm.getData());
                    intent.putExtra("orderType", orderType);
                    startActivity(intent);
                    if (AppUtils.dismissLoadingDialog()) {
                        nextButton.setClickable(true);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failed() {
                // On failure only the loading dialog closes; no message is shown and the button is
                // left as it was.
                AppUtils.dismissLoadingDialog();
            }
        });

    }

    /**
     * Needs initView to have run first, because it writes into the edit fields.
     */
    private void initData() {
        setTitleText(getString(R.string.quick_payment));
        orderNo = getIntent().getStringExtra("orderNo");
        couponUserId = getIntent().getStringExtra("couponUserId");
        orderType = getIntent().getStringExtra("orderType");

        if (getIntent().hasExtra("bankCardData")) {
            bankCardData= (UnionPayBankCardBean.BankCardData) getIntent().getSerializableExtra("bankCardData");


            // The saved card fills the name, card, ID and phone fields.
            customerNameEdit.setText(bankCardData.getBankCardName());
            cardNumberEdit.setText(bankCardData.getBankCardNo());
            idNumberEdit.setText(bankCardData.getCerdid());
            phoneEdit.setText(bankCardData.getPhoneno());
        }

    }

    private void initView() {
        cardNumberEdit = (EditText) findViewById(R.id.unionCard);
        phoneEdit = (EditText) findViewById(R.id.phoneNumber);

        orderPriceText = (TextView) findViewById(R.id.orderPrice);
        orderNameText = (TextView) findViewById(R.id.orderName);
        nextButton = (Button) findViewById(R.id.bt_next);

        customerNameEdit = (EditText) findViewById(R.id.customerName);
        idNumberEdit = (EditText) findViewById(R.id.cerdId);
        idTypeText = (TextView) findViewById(R.id.cerdType);
    }

    private void setListener() {
        nextButton.setOnClickListener(this);
        getLeft().setOnClickListener(this);
        idTypeText.setOnClickListener(this);


    }
    public static UnionPayActivity instance = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bt_next:

                // Fields are checked in the order name, card, ID, phone. The first empty one shows
                // its toast and nothing is sent; only when all four are filled does the loading
                // dialog open and the request go out.
                if (StringUtils.isEmpty(customerNameEdit.getText().toString())) {
                    Toast.makeText(this, getString(R.string.str_card_name_none), Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(cardNumberEdit.getText().toString())) {
                    Toast.makeText(this, getString(R.string.str_card_none), Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(idNumberEdit.getText().toString())) {
                    Toast.makeText(this, getString(R.string.str_id_none), Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(phoneEdit.getText().toString())) {
                    Toast.makeText(this, getString(R.string.str_phone_none), Toast.LENGTH_SHORT).show();
                } else {
                    AppUtils.showLoadingDialog(this);
                    submitPayment();
                }
                break;

            case R.id.left_tv:
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is built and cleared in onDestroy.
        instance = this;
        setContentLayout(R.layout.activity_unionpay);
        initView();
        initData();
        setListener();
        loadOrderInfo();
    }

    @Override
    protected void onDestroy() {
        // Clears the field only when it still points here, so a newer screen's reference survives
        // an older screen being destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
