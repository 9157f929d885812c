/*
 * Lists the bank cards handed over by the previous screen and lets the user pick one to continue
 * paying, or swipe one away to delete it. initData reads the order number, coupon id, order type
 * and serialized card list from the intent, then binds that list to the adapter. Picking a card
 * starts UnionPayActivity with the order data and registers this screen with ActivityManager, so
 * the web payment screen can close it after success. Deleting sends the card number to the server
 * and drops the row only when the reply code is "1".
 */
package com.norvozo.app.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvozo.app.R;
import com.norvozo.app.adapter.BankCardAdapter;
import com.norvozo.app.application.ActivityManager;
import com.norvozo.app.beans.UnionPayBankCardBean;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.SwipeItemLayout;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class UnionPay_BankCard_Activity extends BaseActivity implements View.OnClickListener {


    private XRecyclerView bankListView;

    // 订单编号
    private String orderNo;
    // 优惠券id
    private String couponUserId;
    // 订单类型
    private String orderType;

    /**
     * Replaced in initData by the list from the intent; the adapter gets this same instance, so
     * removals here show up in it.
     */
    private List<UnionPayBankCardBean.BankCardData> bankCards = new ArrayList<>();
    private BankCardAdapter adapter;

    private void initData() {
        setTitleText(getString(R.string.bank_card));

        orderNo = getIntent().getStringExtra("orderNo");
        couponUserId = getIntent().getStringExtra("couponUserId");
        orderType = getIntent().getStringExtra("orderType");
        // Unchecked cast of the serialized extra; it is null if the extra is absent.
        bankCards = (List<UnionPayBankCardBean.BankCardData>) getIntent().getSerializableExtra("UnionPayBankCardBean");

        bankListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bankListView.setPullRefreshEnabled(false);
        bankListView.refreshComplete();
        bankListView.loadMoreComplete();

        // Lets rows slide sideways to reveal the delete action reported through
        // OnItemDeleteListener.
        bankListView.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(this));
        adapter = new BankCardAdapter(this, bankCards);
        bankListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BankCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes bankCards directly, so the list and the adapter must stay
                // in the same order.
                UnionPayBankCardBean.BankCardData bankCardData = bankCards.get(position);
                Intent intent = new Intent(UnionPay_BankCard_Activity.this,UnionPayActivity.class);
                intent.putExtra("orderNo",orderNo);
                intent.putExtra("couponUserId",couponUserId);
                intent.putExtra("bankCardData",bankCardData);
                intent.putExtra("orderType",orderType);
                // The mixed-payment flag is forwarded only when the caller supplied it.
                if(getIntent().hasExtra("isMixPay")){
                    intent.putExtra("isMixPay",getIntent().getStringExtra("isMixPay"));
                }
                startActivity(intent);
                // Registered under the name that UnionPayWebViewActivity later finishes by once
                // payment succeeds.
                ActivityManager.Companion.getInstance().putActivity(UnionPay_BankCard_Activity.this,"UnionPay_BankCard_Activity");
            }
        });


        adapter.setOnItemDeleteListener(new BankCardAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position, View view) {
                deleteBankCard(position);
            }
        });
    }


    private void initView() {
        bankListView = (XRecyclerView) findViewById(R.id.bank_listview);

    }


    private void setListener() {
        getLeft().setOnClickListener(this);

    }

    /**
     * Sends the login token and the card number; the list changes only inside the success
     * callback.
     */
    public void deleteBankCard(final int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", AppUtils.getToken());
        // Keeps the card object rather than its position, so the reply can find the row again even
        // if the list shifted while the request was in flight.
        final UnionPayBankCardBean.BankCardData card = bankCards.get(position);
        hashMap.put("acctNo", card.getBankCardNo());

        HttpClient.getInstance(this).request(ApiUrls.DELETE_BANK_CARD, hashMap, new JsonCallback() {
            @Override
            public void success(JSONObject jo) {
                try {
                    // A result of -1 means the card is no longer in the list, and then nothing is
                    // removed.
                    int index = bankCards.indexOf(card);
                    // A reply without a "code" field throws, is caught below, and leaves the list
                    // unchanged.
                    if (jo.getString("code").equals("1") && index >= 0) {

                        bankCards.remove(index);
                        // The single-row removal animation is followed by a full refresh with the
                        // same list.
                        adapter.notifyItemRemoved(index);
                        adapter.setData(bankCards);
                        adapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed() {

            }
        });
    }


    @Override
    public void onClick(View view) {


        switch (view.getId()) {


            case R.id.left_tv:
                finish();

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: views first, then data, which needs bankListView, then the back
        // listener.
        setContentLayout(R.layout.activity_bankcard);
        initView();
        initData();
        setListener();
    }
}
