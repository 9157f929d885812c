/*
 * Shows a paged list of purchases for one class, fetched from the server ten items at a time into
 * an XRecyclerView that supports pull-to-refresh and load-more. onCreate reads the class id and
 * buy count from the intent, builds the list and requests page 1. A refresh resets page to 1 and
 * replaces the list, while load-more bumps page and appends to it. page and noMoreData carry the
 * paging state from one request to the next.
 */
package com.norvozo.app.publicClass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.ClassesPurchasedAdapter;
import com.norvozo.app.beans.ClassesPurchasedListBean;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 已购买的课程列表页面
 */
public class ClassesPurchasedActivity extends BaseActivity implements View.OnClickListener {

    private XRecyclerView recyclerView;
    private ClassesPurchasedAdapter adapter;

    /**
     * 页码
     */
    private int page = 1;
    // 是否加载完所有数据
    private boolean noMoreData = false;

    private String classId;
    private String buyCount;
    private LinearLayout emptyView;
    /**
     * Cleared and refilled in place and never reassigned, because the adapter is constructed with
     * this same list object and is only told to refresh.
     */
    private ArrayList<ClassesPurchasedListBean> purchasedList = new ArrayList<>();

    private void loadData(final boolean isLoadMore) {
        Map<String, String> param = new HashMap<>();
        param.put("classId", classId);
        // Requests page number page with a page size of 10. The same 10 is the threshold that sets
        // noMoreData below.
        param.put("Page", AppUtils.buildPageParam(page, 10));
        HttpClient.getInstance(getActivity()).request(ApiUrls.CLASSES_PURCHASED_LIST, param, new JsonCallback() {
            @Override
            public void success(JSONObject result) {
                try {
                    recyclerView.refreshComplete();
                    Gson gson = new Gson();
                    // A reply without a data array throws JSONException. The catch below only logs
                    // it, so the list stays as it was.
                    ArrayList<ClassesPurchasedListBean> partTimeBeans = gson.fromJson(result.getJSONArray("data").toString(), new TypeToken<List<ClassesPurchasedListBean>>() {
                    }.getType());
                    // A first load or a refresh replaces the whole list, while a load-more appends
                    // the new page after the rows already shown.
                    if (!isLoadMore) {
                        purchasedList.clear();
                        purchasedList.addAll(partTimeBeans);
                    } else {
                        purchasedList.addAll(partTimeBeans);
                    }
                    // An empty merged list shows the empty view instead of the list and leaves
                    // noMoreData unchanged.
                    if (purchasedList.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        // A short page means nothing further is left. For example, 7 items is
                        // fewer than 10, so noMoreData becomes true and the next load-more only
                        // shows a toast.
                        noMoreData = partTimeBeans == null || partTimeBeans.size() < 10;
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed() {
                // Undoes the increment from loadMore so the next attempt asks for the same page.
                // If page 3 fails, page drops back to 2 and the retry bumps it to 3 again.
                if (isLoadMore) {
                    page--;
                }
            }
        });
    }

    // 加载更多
    private void loadMore() {
        // After a short page, load-more stops requesting, ends the footer's loading state and
        // shows a toast instead.
        if (!noMoreData) {
            page++;
            loadData(true);
        } else {
            recyclerView.loadMoreComplete();
            ToastUtils.show(getActivity(), R.string.no_more_data);
        }
    }

    // 下拉刷新
    private void refreshData() {
        page = 1;
        loadData(false);
    }

    private void initData() {
        // The title ends with the count in parentheses, so a buyCount of "5" appends "(5)".
        // initView must run first because it reads buyCount from the intent.
        setTitleText(getString(R.string.classes_purchased) + "(" + buyCount + ")");
        getLeft().setOnClickListener(this);
    }

    private void initView() {
        // Both extras are read only when classId is present. Otherwise both stay null.
        if (getIntent().hasExtra("classId")) {
            classId = getIntent().getStringExtra("classId");
            buyCount = getIntent().getStringExtra("buyCount");
        }
        recyclerView = findViewById(R.id.xrecyclerview);
        emptyView = findViewById(R.id.empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ClassesPurchasedAdapter(purchasedList, getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // When offline, no request starts and page is left unchanged.
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    loadMore();
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views. loadData runs last because its
        // callback uses recyclerView, emptyView and adapter.
        setContentLayout(R.layout.activity_classes_purchased);
        initView();
        initData();
        loadData(false);

    }
}
