/*
 * Shows the user's balance transactions in a pull-to-refresh list that loads ten records per page
 * through a Volley POST. refreshRecords and loadNextPage both go through requestRecords, which
 * either replaces the shared records list (refresh) or appends to it (next page), then notifies
 * the adapter and updates the list's refresh, load-more and empty states. page and noMoreData are
 * shared across these calls. page is advanced before a next-page request and stepped back if that
 * request fails, while noMoreData is set from the size of the last page parsed. Tapping a record
 * opens a detail screen chosen by its part type.
 */
package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.adapter.BalanceDetailAdapter;
import com.norvozo.app.beans.BalanceDetailBean;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.longArticle.LongArticleDetailActivity;
import com.norvozo.app.personalcenter.OrderDetailsActivity;
import com.norvozo.app.personalcenter.OrderDetailsActivity1;
import com.norvozo.app.publicClass.PublicClassDetailActivity;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看余额明细
 */
public class WatchBalanceDetailActivity extends BaseActivity implements BalanceDetailAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Number of the most recently requested page, starting at 1.
     */
    private int page = 1;
    private List<BalanceDetailBean> records;
    private BalanceDetailAdapter adapter;
    private ProgressBar progressBar;
    private XRecyclerView recyclerView;
    private String userId;
    private String memberId;
    private LinearLayout emptyView;
    /**
     * Set when the last page parsed had fewer than 10 rows. It stops further load-more requests.
     */
    private boolean noMoreData;
    /**
     * next true asks for the page held in page and appends it; false reloads page 1 and replaces
     * the list.
     */
    private void requestRecords(final boolean next) {
        HashMap params = new HashMap<>();
        params.put("UserId",userId);
        // The currency type comes from the "yuanOrDollar" extra given by the caller.
        params.put("coinType",getIntent().getStringExtra("yuanOrDollar"));

        if (next){
            // Both branches ask for 10 rows, the same size that the response check uses to set
            // noMoreData.
            params.put("Page",AppUtils.buildPageParam(page,10));
        } else {
            params.put("Page",AppUtils.buildPageParam(1,10));
        }

        JsonObjectPostRequest request = new JsonObjectPostRequest(ApiUrls.BALANCE_DETAIL, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String code = response.getString("Code");
                    if (code.equals("1")) {
                        String data = response.getJSONArray("Data").toString();
                        List<BalanceDetailBean> tmps = new Gson().fromJson(data, new TypeToken<List<BalanceDetailBean>>() {

                        }.getType());
                        progressBar.setVisibility(View.GONE);

                        // Example: a full page of 10 rows means more may follow, while 4 rows, or
                        // none, mark the end.
                        noMoreData = tmps == null || tmps.size() < 10;
                        if (!next) {
                            // Clearing only on refresh lets a next-page response append after the
                            // pages already shown.
                            records.clear();
                            recyclerView.refreshComplete();
                        }
                        records.addAll(tmps);
                        // When no records exist after merging, the empty view is shown; the
                        // adapter is notified either way.
                        adapter.notifyDataSetChanged();
                        if (records.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            if (noMoreData) {
                                recyclerView.noMoreLoading();
                            } else {
                                recyclerView.loadMoreComplete();
                            }

                        }
                    } else {
                        // On any code other than "1" the list is left as it was. Only the loading
                        // states are closed, and the server's Msg is shown.
                        progressBar.setVisibility(View.GONE);
                        if (!next) {
                            recyclerView.refreshComplete();
                        }
                        // noMoreData keeps its earlier value here, because no page was parsed.
                        if (noMoreData) {
                            recyclerView.noMoreLoading();
                        } else {
                            recyclerView.loadMoreComplete();
                        }
                        Toast.makeText(WatchBalanceDetailActivity.this, response.getString("Msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed response closes the refresh and load-more indicators the same
                    // way, so the list does not stay in a loading state.
                    if (!next) {
                        recyclerView.refreshComplete();
                    }
                    if (noMoreData) {
                        recyclerView.noMoreLoading();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure, refresh is closed, and undoing the increment made in
                // loadNextPage lets the same page be requested again.
                progressBar.setVisibility(View.GONE);
                recyclerView.refreshComplete();
                if (next) {
                    page--;
                }
            }
        }, params);
        // 15-second timeout, no retries, backoff multiplier 1.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(request);
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // Example: once page 2 has returned 4 rows, noMoreData is true, and another load-more only
        // shows a toast.
        if (noMoreData) {
            Toast.makeText(this, getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
        } else {
            // page is bumped before the request, because requestRecords reads the new value when
            // building its params.
            page++;
            requestRecords(true);
        }
    }

    public void refreshRecords() {
        // noMoreData keeps its old value until the page-1 response recomputes it.
        page = 1;
        requestRecords(false);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_balance_detail_layout);

        setTitleText(getString(R.string.transaction_record));

        getLeft().setOnClickListener(this);
        getLeft().setTextSize(17);
        // The right title button is sized and given this listener, then hidden.
        getRight().setHeight(20);
        getRight().setWidth(25);
        getRight().setPadding(10, 5, 25, 5);
        getRight().setOnClickListener(this);
        hideRight();

        Handler handler = new Handler();

        // userId goes into every request, and memberId is passed to dynamic detail screens.
        userId = AppUtils.getUserId();
        memberId = AppUtils.getMemberId();
        // records must exist before the adapter is built from it and before the first request
        // fills it.
        records = new ArrayList<>();

        emptyView =  findViewById(R.id.ll_empty);
        progressBar = findViewById(R.id.progressbar_balance);
        // 初始化控件
        recyclerView = findViewById(R.id.balance_detail_lv);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Image loading pauses while the list is dragged or settling and resumes once it stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 恢复图片加载
                        ImageLoader.getInstance().resume();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        ImageLoader.getInstance().pause();
                        break;

                    case RecyclerView.SCROLL_STATE_SETTLING:
                        ImageLoader.getInstance().pause();
                        break;
                }
            }
        });
        // A pull-down refresh reloads page 1, and reaching the bottom requests the next page.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                WatchBalanceDetailActivity.this.refreshRecords();
            }

            @Override
            public void onLoadMore() {
                WatchBalanceDetailActivity.this.loadNextPage();
            }
        });
        adapter = new BalanceDetailAdapter(records, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Loads the first page. The progress bar is hidden when a response or error arrives.
        requestRecords(false);
    }

    @Override
    public void onItemClick(int pos, View view) {
        BalanceDetailBean bean = records.get(pos);
        if (bean == null) {
            return;
        }

        // Null fields become "" so the string comparisons below never see null.
        String partType = bean.getPartType() == null ? "":bean.getPartType();  //1普通订单，2课程订单',3 动态单 4红包
        String orderId = bean.getOrderId() == null ? "":bean.getOrderId();   //OrderId 订单单号
        String isJump = bean.getIsjump() == null?"":bean.getIsjump();
        String  contentId = bean.getContentId() == null?"":bean.getContentId();


        int type =-1;
        // Order records open only when they have an order id. An order state of "1" picks
        // OrderDetailsActivity1, and any other state picks OrderDetailsActivity.
        if (partType.equals("1")) { //普通订单
            if (orderId != null && !orderId.equals("")) {
                if ("1".equals(bean.getOrderState())){
                    intent = new Intent(this,OrderDetailsActivity1.class);
                }else {
                    intent = new Intent(this,OrderDetailsActivity.class);
                }

                intent.putExtra("OrderId", orderId);
                intent.putExtra("PartType", partType);
                startActivity(intent);
            }
        } else if (partType.equals("2")) {
            // Course orders also need isjump "1" and an order id before any screen opens.
            if (isJump.equals("1") && !TextUtils.isEmpty(orderId)) {
                if ("1".equals(bean.getOrderState())){
                    intent = new Intent(this,OrderDetailsActivity1.class);
                }else {
                    intent = new Intent(this,OrderDetailsActivity.class);
                }
                intent.putExtra("OrderId", orderId);
                intent.putExtra("PartType", partType);
                startActivity(intent);
            }
        }else if(partType.equals("3")) {
            // Dynamic records pass the order id as the dynamic id. The static enableRefresh flag
            // is cleared before launching.
            Intent detailIntent = new Intent(this, ActiveListDetailActivity.class);
            detailIntent.putExtra("DynamicId", orderId);
            detailIntent.putExtra("MemberId", memberId);
            ActiveListDetailActivity.enableRefresh = false;
            startActivity(detailIntent);
        }else if(partType.equals("4") ) {
            // Red packet records pass the order id as the scene id.
            String sceneid = bean.getOrderId() == null ? "" : bean.getOrderId();
            RPDetailActivity.start3(this,sceneid,0);
        } else if (partType.equals("8")){
            Intent intent = new Intent(this, JobPageActivity.class);
            // Job records open JobPageActivity by skill id with type "1".
            intent.putExtra("id", bean.getSkillId() + "");
            intent.putExtra("type","1");
            startActivity(intent);
        } else if(partType.equals("10")){
            PublicClassDetailActivity.start(this,bean.getVideoId()+"","");
        } else if(partType.equals("16") ){
            LongArticleDetailActivity.newInstance(getContext(),2,"",bean.getContentId(),"",false,"");
        } else if(partType.equals("11")){
            HomeEventPlanActivity.startWithUrl(this,bean.getActivityUrl());
        }
        // Live part types are mapped separately: "5" maps to 0 and "7" to 1, and both of these
        // open the live room by RoomId. A partType not listed in any case here or above opens
        // nothing.
        switch (partType) {
            case "5": //直播
                type = 0;
                break;
            case "6": //公开课直播回放
                type = 2;
                break;
            case "7": //专家直播
                type = 1;
                break;
        }

        if (type == 0  || type == 1 ){
            LiveDetailActivity.startLive(getActivity(),bean.getRoomId(),"");
        }
    }
}
