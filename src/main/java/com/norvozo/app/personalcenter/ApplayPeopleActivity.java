/*
 * Lists the applicants for one task in a list with pull-to-refresh and load-more, ten per page.
 * onCreate builds the header and list from intent extras and then loads page 1; refresh resets
 * pageNo to 1, and loadMore moves pageNo forward and asks for that page. A response either
 * replaces or extends applicantList, which the adapter shares. A page with fewer than ten entries
 * sets lastPage, which stops further load-more. On failure, onLoadFailed undoes the page step so
 * the same page is asked for again.
 */
package com.norvozo.app.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.ApplayPeopleAdapter;
import com.norvozo.app.beans.ApplyPeopleBean;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 申请者
 */
public class ApplayPeopleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Number of the last page asked for by load-more. onLoadFailed moves it back when a request
     * fails.
     */
    private int pageNo = 1;
    private XRecyclerView recyclerView;
    /**
     * Becomes true when a page returns fewer than ten entries, or none on load-more. While it is
     * true, loadMore shows "no more" and does not request.
     */
    private boolean lastPage;
    private String memberId = "";
    private String title = "";
    private String phone = "";
    private String bigImage = "";
    private String num = "";
    /**
     * Entries parsed from the most recent response, before they are merged into applicantList.
     */
    private List<ApplyPeopleBean> applicants;
    ApplayPeopleAdapter adapter;
    String taskId = "";
    /**
     * The adapter holds this same list object, so it is changed in place (cleared and extended)
     * and never reassigned.
     */
    private List<ApplyPeopleBean> applicantList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_applay_people);
        initView();// 初始化标题、申请者列表控件等
        loadApplicants(false);// 加载申请者数据
    }

    /**
     * 加载申请者
     *
     * @param isLoadMore 是否加载更多
     */
    private void loadApplicants(final boolean isLoadMore) {
        // The task id is read from the intent on every load. If the extra is missing it stays "".
        if (getIntent().hasExtra("TaskId")) {
            taskId = getIntent().getStringExtra("TaskId");
        }
        // 开始请求
        ApiService.getInstance(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getUserId());
        params.put("TaskId", taskId);
        // A refresh always asks for page 1, whatever pageNo holds.
        if (isLoadMore) {
            params.put("PageNo", "" + pageNo);
            params.put("PageSize", "10");
        } else {
            params.put("PageNo", "1");
            params.put("PageSize", "10");
        }
        JsonObjectPostRequest mJsonObjectRequest1 = new JsonObjectPostRequest(
                ApiUrls.APPLY_PEOPLE_LIST, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getString("code").equals("1")) {
                        JSONArray array = response.getJSONArray("data");
                        Gson gson = new Gson();
                        applicants = gson.fromJson(array.toString(), new TypeToken<List<ApplyPeopleBean>>() {
                        }.getType());
                        // An empty page clears the list on refresh, and marks the last page on
                        // load-more.
                        if (applicants.size() > 0) {
                            // Example: 7 entries set lastPage to true. Exactly 10 leave it false,
                            // so the next load-more asks again and may get the empty page handled
                            // below.
                            lastPage = applicants != null && applicants.size() < 10 ? true : false;
                            if (!isLoadMore) {
                                applicantList.clear();
                                recyclerView.refreshComplete();
                            } else {
                                recyclerView.loadMoreComplete();
                                if (lastPage) {
                                    recyclerView.showNoMore();
                                }
                            }
                            // On refresh the old entries were just cleared, so the list shows only
                            // page 1. On load-more the new page is added to the end.
                            applicantList.addAll(applicants);
                            adapter.notifyDataSetChanged();
                        } else if (!isLoadMore) {
                            applicantList.clear();
                            adapter.notifyDataSetChanged();
                            recyclerView.refreshComplete();
                        } else {
                            lastPage = true;
                            recyclerView.loadMoreComplete();
                            recyclerView.showNoMore();
                        }
                    } else {
                        // Any code other than "1" is handled the same way as a network error.
                        onLoadFailed(isLoadMore);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed(isLoadMore);
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError arg0) {
                onLoadFailed(isLoadMore);
            }
        }, params);
        // 15-second timeout with no retries, so a failure reaches onLoadFailed quickly.
        mJsonObjectRequest1.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(mJsonObjectRequest1);
    }

    /**
     * Rolls back the step that loadMore made. For example, if the request for page 3 fails, pageNo
     * goes back to 2 and the next load-more asks for page 3 again.
     */
    private void onLoadFailed(boolean isLoadMore) {
        if (isLoadMore) {
            pageNo -= 1;
            recyclerView.loadMoreComplete();
        } else {
            recyclerView.refreshComplete();
        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // pageNo is raised before the request, so loadApplicants sends the new page number.
        if (!lastPage) {
            pageNo += 1;
            loadApplicants(true);
        } else {
            recyclerView.showNoMore();
            Toast.makeText(getActivity(), getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 刷新
     */
    private void refresh() {
        pageNo = 1;
        loadApplicants(false);
    }

    /**
     * 初始化标题、申请者列表控件等
     */
    private void initView() {
        // Extras are read only when "MemberId" is present. Without it, num stays "" and the title
        // reads as the applicant label followed by "()"; with num "5" it ends in "(5)".
        applicantList.clear();
        //返回按钮
        getLeft().setOnClickListener(this);
        getLeft().setTextSize(17);
        getRight().setHeight(20);
        getRight().setWidth(25);
        getRight().setPadding(10, 5, 25, 5);
        getRight().setOnClickListener(this);
        hideRight();
        //接收参数
        if (getIntent().hasExtra("MemberId")) {
            memberId = getIntent().getStringExtra("MemberId");
            title = getIntent().getStringExtra("Title");
            phone = getIntent().getStringExtra("Phone");
            bigImage = getIntent().getStringExtra("BigImage");
            num = getIntent().getStringExtra("num");
        }
        //设置标题 申请者(*)
        setTitleText(getString(R.string.applicant) + "(" + num + ")");
        //申请者列表
        recyclerView = findViewById(R.id.recycler);
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(this);
        rvLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(rvLayoutManager);
        // The adapter gets applicantList itself, which is why notifyDataSetChanged is enough after
        // each load.
        adapter = new ApplayPeopleAdapter(this, applicantList, 0, memberId);
        adapter.setHeaderInfo(bigImage, title, phone);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Without a network connection, refresh and load-more only end their indicator.
                if(AppUtils.isNetworkConnected(getActivity())){
                    refresh();
                } else {
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
                if(AppUtils.isNetworkConnected(getActivity())){
                    loadMore();
                } else {
                    recyclerView.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the left title view is handled. Clicks on the right view, which is hidden, do
        // nothing.
        if (v.getId() == R.id.left_tv) {
            finish();
        }
    }

}
