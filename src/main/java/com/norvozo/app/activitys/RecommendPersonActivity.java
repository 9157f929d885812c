/*
 * Shows a paged, pull-to-refresh list of recommended people, fetched with the user's token and
 * location. Page 1 loads on start, on a swipe refresh and from the empty or error state, and the
 * adapter's load-more callback asks for the next page. Every response, success or failure, goes
 * through onRecommendResult, which replaces or appends adapter items depending on pageNo and
 * switches the background view between the empty and content states. pageNo is shared state: it is
 * advanced before a request and stepped back when that request fails.
 */
package com.norvozo.app.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvozo.app.R;
import com.norvozo.app.adapter.RecommendPersonAdapter;
import com.norvozo.app.beans.RecommendPersonBean;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.LogUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.commonbackgroudview.CommonBackgroudView;
import com.norvozo.app.widget.home.HomeSwipeRefreshLayout;
import com.norvozo.app.widget.v7pullrecycleview.OnLoadMoreListener;
import com.norvozo.app.widget.v7pullrecycleview.RecyclerDivider;
import com.norvozo.app.widget.v7pullrecycleview.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RecommendPersonActivity extends BaseActivity {
    /**
     * Current page, 1-based; page 1 means replace the list, and any higher page means append to
     * it.
     */
    private int pageNo = 1;
    /**
     * Sent with each request and also given to the adapter constructor.
     */
    private int pageSize = 10;
    private RecommendPersonAdapter adapter;
    /**
     * Records the requested page before the call, so that onRecommendResult can tell replace from
     * append when the response arrives.
     */
    private void loadRecommendPersons(int pageNo1){
        this.pageNo = pageNo1;
        UserApi.getRecommendPersons(this, AppUtils.getToken(), AppUtils.getLatitude(this), AppUtils.getLongitude(this), pageNo1, pageSize, new ResultCallback<List<RecommendPersonBean>>() {
            @Override
            public void onSuccess(List<RecommendPersonBean> t, String code, String msg) {
                LogUtils.logDebug("BaseActivity", "FindRecommdPersons", t.toString() + "onFailure code:" + code + ",msg:" + msg);
                onRecommendResult(true,t,code,msg);
            }

            @Override
            public void onFailure(Exception e, String code, String msg) {
                LogUtils.logDebug("BaseActivity", "FindRecommdPersons", "onFailure code:" + code + ",msg:" + msg);
                // A failure still hands over an empty list, so the shared result path runs and
                // stops the refresh spinner.
                onRecommendResult(false,new ArrayList<RecommendPersonBean>(),code,msg);
            }
        });
    }

    private void onRecommendResult(boolean success,List<RecommendPersonBean> recommentPersons,String code,String msg) {

        refreshLayout.setRefreshing(false);
        // For example, a failed page-1 load calls setItems with the empty list and clears what was
        // shown, while a failed page-3 load appends nothing.
        if (pageNo > 1) {
            adapter.addItems(recommentPersons);
        } else {
            //加载最新的推荐人脉
            adapter.setItems(recommentPersons);
        }
        if (adapter.getItems().size() == 0) {
            backgroundView.showEmptyView();
            ToastUtils.showToast(getContext(), "没有数据");

        } else {
            backgroundView.showContentView();
        }

        // Rolls back the page advanced by onLoadMore: failing on page 3 leaves pageNo at 2, so the
        // next scroll asks for page 3 again.
        if(!success) {
            if (pageNo > 1) {
                pageNo--;
            } else {
                pageNo = 1;
            }
            ToastUtils.showToast(getContext(), msg);
        }
    }

    private HomeSwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CommonBackgroudView backgroundView;
    @Override
    public void initFindViewByIds() {
        refreshLayout = findViewById(R.id.sv_content);
        recyclerView = findViewById(R.id.rv_content);
        backgroundView = findViewById(R.id.lsv_state);
    }

    @Override
    public void initListener() {
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 10 ms after the refresh gesture, posted to a Handler, rather
                // than inside the callback itself.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadRecommendPersons(1);
                    }
                }, 10);
            }
        });
        // adapter is created in initView, so initView must have run before this line or this call
        // has no adapter to use.
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // loadRecommendPersons assigns this same value again, so the increment here is
                // what decides which page is fetched.
                pageNo++;
                loadRecommendPersons(pageNo);
            }
        });
        backgroundView.setOnDataClickListener(new CommonBackgroudView.DataClickListener() {
            @Override
            public void onEmptyClick() {
                // Empty and error taps both show the loading state and restart from page 1.
                backgroundView.showLoadingView();
                initLoadData();
            }

            @Override
            public void onLoadErrorClick() {
                backgroundView.showLoadingView();
                initLoadData();
            }

            @Override
            public void onNetErrorClick() {
            }

            @Override
            public void onLoadingClick() {

            }
        });

    }

    @Override
    public void initLoadData() {
        loadRecommendPersons(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("推荐达人");
        refreshLayout.setColorSchemeResources(R.color.colorsF35A5A);
        adapter = new RecommendPersonAdapter(this,pageSize, recyclerView);
        float spacing = 10;
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL,false) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                // Asks the layout manager to lay out 6000 extra pixels of rows beyond the visible
                // area, so rows are ready before they scroll in.
                return 6000;
            }
        };
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        // The 10 dp gap between rows is converted to pixels for the divider.
        int spacePx = AppUtils.dpToPx(spacing, getResources());
        recyclerView.addItemDecoration(new RecyclerDivider(this, LinearLayoutManager.VERTICAL, spacePx, R.color.gray_line));
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout is set before init, since the findViewById lookups need the views in
        // place.
        setContentLayout(R.layout.activity_recommend_person);
        init(savedInstanceState);
    }
}
