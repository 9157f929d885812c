/*
 * Lists the users who liked a class or a chat room, paged ten at a time. start passes likeType and
 * likeId, and initView reads them, attaches the adapter and issues the first request.
 * Pull-to-refresh resets to page 1 and replaces the list, while load-more advances pageNo and
 * appends.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvozo.app.R;
import com.norvozo.app.adapter.LikeListAdapter;
import com.norvozo.app.beans.LikeListBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 点赞列表
 */
public class ClassLikeActivity extends BaseActivity implements View.OnClickListener {
    private XRecyclerView recyclerView;
    private LikeListAdapter adapter;
    private List<Object> dataBeans = new ArrayList<>();
    private int pageNo = 1;
    private String likeId;
    private int likeType;
    private boolean hasMore = false;
    private LinearLayout emptyView;

    /**
     * likeType 1 sends token, classId and numeric paging to the class list URL. likeType 2 sends
     * chatroomId and a Page value built by AppUtils to the chat room URL, and any other value
     * leaves the URL empty.
     */
    private void loadData(boolean isLoadMore) {
        HashMap params = new HashMap<>();
        String url = "";
        if (likeType == 1) {
            params.put("token", AppUtils.getToken());
        }
        if (likeType == 1) {
            params.put("classId", likeId);
            params.put("pageNo", pageNo + "");
            params.put("pageSize", "10");
            url = ApiUrls.CLASS_LIKE_LIST;
        } else if (likeType == 2) {
            params.put("chatroomId", likeId);
            params.put("Page", AppUtils.buildPageParams(pageNo, 10));
            url = ApiUrls.CHATROOM_LIKE_LIST;
        }
        HttpClient.getInstance(getContext()).request(url, params, new LikeListBean(), new HttpCallback3() {
            @Override
            public void failed(String message) {
                // A failed request stops the loading indicator and keeps the list; a failed
                // load-more steps pageNo back so the same page is requested again.
                if (isLoadMore) {
                    pageNo--;
                }
                recyclerView.refreshComplete();
            }

            @Override
            public void success(Object model) {
                LikeListBean response = (LikeListBean) model;
                recyclerView.refreshComplete();
                if (response != null) {
                    if (!isLoadMore) {
                        adapter.clear();
                    }
                    adapter.addAll(response.getData());

                    // The empty view depends on the whole adapter list, not just this page.
                    if (adapter.getData().size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        adapter.notifyDataSetChanged();
                        // hasMore is true when the page is null or shorter than 10, and then the
                        // no-more footer is shown. Example: a page of 7 items gives 7 < 10, so the
                        // footer appears, while a page of 10 leaves loading open.
                        hasMore = response.getData() == null || response.getData().size() < 10 ? true : false;
                        if (hasMore) {
                            recyclerView.showNoMore();
                        }
                    }
                }
            }
        });
    }

    /**
     * @param likeType 1 课程   2 聊天室
     * @param likeId   课程id 或 聊天室id
     */
    public static void start(Activity activity, int likeType, String likeId) {
        Intent intent = new Intent(activity, ClassLikeActivity.class);
        intent.putExtra("likeType", likeType);
        intent.putExtra("likeId", likeId);
        activity.startActivity(intent);
    }

    /**
     * pageNo is raised before the request, and the failed callback lowers it again.
     */
    private void loadMore() {
        pageNo++;
        loadData(true);
    }

    private void refresh() {
        pageNo = 1;
        loadData(false);
    }

    private void initView() {
        setTitleText(getString(R.string.article_store_member));
        getLeft().setOnClickListener(this);
        likeId = getIntent().getStringExtra("likeId");
        // A missing extra gives -1, which matches neither request branch.
        likeType = getIntent().getIntExtra("likeType", -1);
        recyclerView = findViewById(R.id.xrecyclerview);
        emptyView = findViewById(R.id.empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LikeListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // When offline, no request is issued and pageNo stays unchanged.
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    loadMore();
                }
            }
        });
        loadData(false);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.left_tv) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_class_like);
        initView();
        initListener();
        initLoadData();
    }
}
