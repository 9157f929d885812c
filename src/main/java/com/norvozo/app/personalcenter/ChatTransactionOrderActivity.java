/*
 * Lists the transaction orders with the member given by the "memberId" extra, ten per page, with
 * pull-to-refresh and load-more from XRecyclerView. loadOrders moves the page counter, requests
 * that page, and either replaces the adapter's rows (refresh) or appends to them (load more).
 * finishLoading ends the refresh or load indicator and shows the empty view when the adapter holds
 * nothing. Tapping an order opens one of two detail screens chosen by its server count.
 */
package com.norvozo.app.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.TransactionOrderAdapter;
import com.norvozo.app.beans.OrderListBean;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatTransactionOrderActivity extends BaseActivity implements View.OnClickListener {
    private XRecyclerView recyclerView;
    private View emptyView;
    private TransactionOrderAdapter orderAdapter;
    /**
     * 1-based number of the page last requested: a refresh resets it to 1, load more adds one
     * before the request, and a failed load more subtracts it again.
     */
    private int page;

    private void loadOrders(final boolean loadMore) {
        if (loadMore) {
            page++;
        } else {
            page = 1;
        }
        String userId = AppUtils.getUserId();
        HashMap<String, String> params = new HashMap<>();
        // The "token" parameter carries the user id.
        params.put("token", userId);
        params.put("memberId", getIntent().getStringExtra("memberId"));
        params.put("Page", AppUtils.getPageParam(page, 10));
        HttpClient.getInstance(this).request(ApiUrls.CHAT_ORDER_LIST, params, new JsonCallback() {
            @Override
            public void success(JSONObject response) {
                // Ends the pull indicator on every reply, whether or not the body parses.
                recyclerView.refreshComplete();
                try {
                    JSONObject data = response.getJSONObject("data");
                    List<OrderListBean> lists = new Gson().fromJson(data.getJSONArray("orderList").toString(), new TypeToken<List<OrderListBean>>() {
                    }.getType());

                    if (lists != null) {
                        if (lists.size() > 0) {
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            if (!loadMore) {
                                orderAdapter.clear();
                            }
                            orderAdapter.addAll(lists);
                            orderAdapter.notifyDataSetChanged();

                            // A short page is taken as the last one: 7 rows on page 2 call
                            // noMoreLoading, while exactly 10 keep load more open.
                            if (lists.size() < 10) {
                                recyclerView.noMoreLoading();


                            } else {
                                recyclerView.refreshComplete();
                            }
                        } else {
                            // An empty refresh clears the old rows so finishLoading shows the
                            // empty view; an empty load more keeps the rows already shown.
                            if (!loadMore) {
                                orderAdapter.clear();
                            }
                            finishLoading(loadMore);
                        }
                    } else {
                        finishLoading(loadMore);
                    }
                } catch (JSONException e) {

                    // A reply missing "data" or "orderList" is handled like an empty page.
                    finishLoading(loadMore);
                }
            }

            @Override
            public void failed() {
                if (loadMore) {
                    // Rolls the counter back so the next load more asks for the same page again: a
                    // failed page 3 leaves page at 2.
                    page--;
                }
                finishLoading(loadMore);
            }
        });
    }

    /**
     * On the load-more path noMoreLoading stops further loading; on refresh only the indicator
     * ends. The empty view is only shown here, never hidden; success hides it when rows arrive.
     */
    private void finishLoading(boolean loadMore) {
        if (loadMore) {
            recyclerView.noMoreLoading();
        } else {
            recyclerView.refreshComplete();
        }
        if (orderAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        setTitleText(getString(R.string.transaction_orders));
        getLeft().setOnClickListener(this);
        getLeft().setTextSize(17);
        hideRight();
        recyclerView = findViewById(R.id.recycler);
        emptyView = findViewById(R.id.view_empty);

        orderAdapter = new TransactionOrderAdapter(this, "3", getIntent().getStringExtra("phone"));
        orderAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<OrderListBean>() {
            @Override
            public void onClick(OrderListBean data, int pos) {
                // More than one server opens OrderDetailsActivity1, otherwise
                // OrderDetailsActivity; both receive the order id and part type.
                if (data.getServerCount() > 1) {
                    Intent intent = new Intent(getActivity(), OrderDetailsActivity1.class);
                    intent.putExtra("OrderId", data.getOrderId());
                    intent.putExtra("PartType", data.getPartType());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                    intent.putExtra("OrderId", data.getOrderId());
                    intent.putExtra("PartType", data.getPartType());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(orderAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadOrders(false);
            }

            @Override
            public void onLoadMore() {
                loadOrders(true);
            }
        });
        // The first load runs as a refresh, requesting page 1.
        loadOrders(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_transaction_order);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }
}
