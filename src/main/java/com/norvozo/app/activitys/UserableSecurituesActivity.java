/*
 * Lets the user pick one coupon from a list passed in the "mSList" extra and hands the choice back
 * to the caller along with a remaining price. The list adapter gets this activity's handler and
 * posts message 158 with the chosen bean. The handler checks that coupon against the "PayPrice"
 * and "content" extras and enables or disables the confirm button. Confirming returns the count,
 * the bean and the computed price with result code 1.
 */
package com.norvozo.app.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvozo.app.R;
import com.norvozo.app.adapter.SecuritiesNoUseAdapter;
import com.norvozo.app.beans.SecuritiesData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class UserableSecurituesActivity extends BaseActivity implements View.OnClickListener {


    private TextView leftView;
    private SecuritiesNoUseAdapter adapter;
    private Button confirmButton;
    /**
     * Last coupon posted by the adapter. It stays null until the user picks one, and in that case
     * confirm closes without a result.
     */
    private SecuritiesData.SecuritiesBean selectedBean;
    private String count;
    /**
     * remainPrice is PayPrice minus the coupon value. coupPrice is its text form and is returned
     * as "CoupPrice".
     */
    private Double remainPrice, payPrice;
    private String coupPrice;
    private ListView listView;


    /**
     * Runs on the main thread, so it can touch the button and the adapter directly. Messages other
     * than 158 are ignored.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 158) {


                selectedBean = (SecuritiesData.SecuritiesBean) msg.obj;
                adapter.notifyDataSetChanged();
                if (getIntent() != null) {
                    count = getIntent().getStringExtra("content");
                    payPrice = getIntent().getDoubleExtra("PayPrice",0);

                    // The order total is unit price times quantity, e.g. PayPrice 30 and content
                    // "2" give 60. The content extra must parse as an integer.
                    double int_count = payPrice * (double) Integer.parseInt(count);
                    Double coupon = Double.parseDouble(selectedBean.getPrice());

                    Double limitpay = Double.parseDouble(selectedBean.getLimitpay());
                    String userIds = selectedBean.getCouponUserid();
                    // A coupon worth at least the whole total is rejected: with a total of 60, a
                    // coupon of 60 disables confirm.
                    if (int_count <= coupon) {
                        confirmButton.setEnabled(false);
                        Toast.makeText(UserableSecurituesActivity.this, getString(R.string.coupons_not_available), Toast.LENGTH_LONG).show();
                    } else if (!selectedBean.getLimitpay().equals("0")) {//不等于0的
                        // Example: total 60, coupon 10 and limitpay 50 pass, and remainPrice is 30
                        // - 10 = 20.
                        if (int_count >= limitpay) {
                            confirmButton.setEnabled(true);
                            remainPrice = payPrice - coupon;
                            // This pattern drops trailing zeros, so 19.50 becomes "19.5" and 20.00
                            // becomes "20".
                            DecimalFormat df = new DecimalFormat("######.##");

                            coupPrice = df.format(remainPrice);

                        } else {
                            confirmButton.setEnabled(false);
                            Toast.makeText(UserableSecurituesActivity.this, getString(R.string.coupons_not_available), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        confirmButton.setEnabled(true);

                        remainPrice = payPrice - coupon;
                        // Rounds half up and always keeps two decimals, so 20 is returned as
                        // "20.00", unlike the minimum-spend branch.
                        BigDecimal bigDecimal = new BigDecimal(remainPrice);
                        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
                        coupPrice = "" + bigDecimal;

                    }


                }

            }
        }
    };


    private List<SecuritiesData.SecuritiesBean> mSList;

    private void initData() {
        Handler hand = new Handler();
        adapter = new SecuritiesNoUseAdapter(this,handler);
        mSList = (List<SecuritiesData.SecuritiesBean>) getIntent().getSerializableExtra("mSList");


        // With no coupons the adapter is never attached, and the ll_empty layout is shown as the
        // list's empty view.
        if (mSList != null && mSList.size() > 0) {
            adapter.setRadioState("1");
            adapter.setData(mSList,"0");
            listView.setAdapter(adapter);
        } else {
            LinearLayout empty =  findViewById(R.id.ll_empty);
            listView.setEmptyView(empty);

        }
    }



    private void initView() {
        listView = (ListView) findViewById(R.id.lv_useable);

        leftView =  findViewById(R.id.left_tv);
        confirmButton =  findViewById(R.id.btn_confirm);

    }

    private void setListener() {
        leftView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.left_tv:
                finish();
                break;

            case R.id.btn_confirm:

                if (this.selectedBean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("lastCount",count);
                    intent.putExtra("bean", this.selectedBean);
                    // 直接跳转 需要返回用户减免优惠
                    intent.putExtra("CoupPrice", coupPrice);
                    // The caller receives result code 1. Confirming with no selection finishes
                    // without calling setResult.
                    setResult(1, intent);
                    finish();
                } else {
                    finish();
                }

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first, because initData uses listView and setListener uses the views
        // that initView finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useable);
        initView();
        initData();
        setListener();
    }


}
