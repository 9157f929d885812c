/*
 * Shows a paged group list for one skill, task or class and lets the user pick groups to submit as
 * links. The urlType extra ("1", "2" or "3") picks the list and submit endpoints. It also decides
 * whether relationId, read from the idType extra, is sent as skillId, taskId or classId. initView
 * reads these extras and wires the list, and initLoadData attaches the adapter and loads page 1.
 * Pull-to-refresh, load-more and a result for request code 100 load pages again. The right title
 * button toggles the adapter's edit mode, and finishing with a selection posts the chosen ids and
 * closes the screen.
 */
package com.norvozo.app.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.GroupRelationAdapter;
import com.norvozo.app.beans.GroupRelationListBean;
import com.norvozo.app.beans.MemberFriendListBean;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.OnAdapterItemClickListener;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 关联分组页面
 */
public class GroupRelationListActivity extends BaseActivity implements View.OnClickListener {

    private XRecyclerView recyclerView;
    private LinearLayout emptyView;
    private ProgressBar loadingBar;
    private GroupRelationAdapter adapter;
    /**
     * All three stay null when the intent has no urlType extra. listUrl and submitUrl also stay
     * null for a urlType other than "1" to "3".
     */
    private String listUrl, submitUrl, relationId;
    /**
     * 1-based page index. loadMore raises it before requesting, and a failed or rejected load-more
     * lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Checked by loadMore; while true, no further page is requested.
     */
    private boolean noMoreData = false;
    /**
     * Initial list handed to the adapter constructor. Later pages go through the adapter's setData
     * and addAll.
     */
    private ArrayList<GroupRelationListBean> relations = new ArrayList<>();


    /**
     * Fetches page pageIndex of the group list for relationId. A first page replaces the adapter
     * data with the returned list, and a further page (isLoadMore) is added below it.
     */
    private void loadRelationList(boolean isLoadMore) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("Page", AppUtils.getPageParam(pageIndex, 10));
        // Without a urlType extra, or with a value other than "1" to "3", only the token and the
        // page are sent.
        if (getIntent().hasExtra("urlType")) {
            if(getIntent().getStringExtra("urlType").equals("1")){
                params.put("skillId", relationId);
            }else if(getIntent().getStringExtra("urlType").equals("2")){
                params.put("taskId", relationId);
            }else if(getIntent().getStringExtra("urlType").equals("3")){
                params.put("classId", relationId);
            }
        }
        HttpClient.getInstance(mContext).get(listUrl, params, new JsonCallback() {
            @Override
            public void failed() {
                // Undoes the increment from loadMore so the next load-more asks for the same page
                // again. Example: page 3 fails, and pageIndex goes back to 2.
                if (isLoadMore) {
                    pageIndex--;
                }
                loadingBar.setVisibility(View.GONE);
                recyclerView.refreshComplete();
            }

            @Override
            public void success(JSONObject jsonObject) {
                try {
                    // Only code "1" updates the list. Any other code leaves the list as it is,
                    // ends the loading and shows the server's message.
                    if (jsonObject.getString("code").equals("1")) {
                        // Builds the generic list type for the JSON reader, which a plain class
                        // literal cannot express because of type erasure.
                        Type type = new TypeToken<List<GroupRelationListBean>>() {
                        }.getType();
                        List<GroupRelationListBean> list = JsonUtils.fromJsonList(jsonObject.getJSONArray("data").toString(), type);
                        loadingBar.setVisibility(View.GONE);
                        if (isLoadMore) {
                            adapter.addAll(list);
                        } else {
                            adapter.setData(list);
                        }
                        recyclerView.refreshComplete();
                    } else {
                        if (isLoadMore) {
                            pageIndex--;
                        }
                        loadingBar.setVisibility(View.GONE);
                        recyclerView.refreshComplete();
                        ToastUtils.show(getActivity(), jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply hides the loading bar and leaves the
                    // list and pageIndex as they were.
                    loadingBar.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Requests the next page unless noMoreData is set. In that case it marks the list finished and
     * shows a toast instead.
     */
    private void loadMore() {
        if (!noMoreData) {
            pageIndex++;
            loadRelationList(true);
        } else {
            recyclerView.setNoMoreData();
            ToastUtils.show(getActivity(),getString(R.string.no_more_data));
        }
    }


    /**
     * Starts over at page 1; the success path then replaces the adapter data with that page.
     */
    private void refreshList() {
        pageIndex = 1;
        loadRelationList(false);
    }

    /**
     * Posts the chosen group ids as JSON array text, with the same id parameter as the list
     * request. The screen closes on success and on failure alike.
     */
    private void submitSelection(String ids) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        if (getIntent().hasExtra("urlType")) {
            if(getIntent().getStringExtra("urlType").equals("1")){
                params.put("skillId", relationId);
            }else if(getIntent().getStringExtra("urlType").equals("2")){
                params.put("taskId", relationId);
            }else if(getIntent().getStringExtra("urlType").equals("3")){
                params.put("classId", relationId);
            }
        }
        params.put("groupIds", ids);
        HttpClient.getInstance(this).postWithBean(submitUrl, params, new MemberFriendListBean(), new HttpCallback() {
            @Override
            public void failed(Object errobj) {
                finish();
            }

            @Override
            public void success(Object bean) {
                finish();
            }
        });
    }

    @Override
    public void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);

    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        // Uses the views found in initView, so initView must have run before this.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GroupRelationAdapter(relations, this);
        recyclerView.setAdapter(adapter);
        // The bar stays visible until a load callback hides it.
        loadingBar.setVisibility(View.VISIBLE);
        // Tapping an item shows the empty view, hides the loading bar and marks the list as having
        // no more pages.
        adapter.setOnItemClickListener(new OnAdapterItemClickListener() {
            @Override
            public void onItemClick(View ItemView, int Pos) {
                emptyView.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);
                recyclerView.setNoMoreData();
            }
        });
        loadRelationList(false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitleText(getString(R.string.link_groups));
        setRightText(getString(R.string.cancel_link));
        getRight().setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));
        getRight().setOnClickListener(this);


        recyclerView = findViewById(R.id.xrecyclerview);
        emptyView = findViewById(R.id.empty_view);
        loadingBar = findViewById(R.id.loading_pb);

        // Without urlType, listUrl and submitUrl stay null and relationId is not read.
        if (getIntent().hasExtra("urlType")) {
            if(getIntent().getStringExtra("urlType").equals("1")){
                listUrl = ApiUrls.GROUP_SKILL_LIST;
                submitUrl = ApiUrls.SKILL_RELATION_SUBMIT;
            }else if(getIntent().getStringExtra("urlType").equals("2")){
                listUrl = ApiUrls.GROUP_TASK_LIST;
                submitUrl = ApiUrls.TASK_RELATION_SUBMIT;
            }else if(getIntent().getStringExtra("urlType").equals("3")){
                listUrl = ApiUrls.GROUP_CLASS_LIST;
                submitUrl = ApiUrls.CLASS_RELATION_SUBMIT;
            }
            relationId = getIntent().getStringExtra("idType");
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling both pause image loading. Only the idle state resumes it,
                // so images load once the list stops moving.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_SETTLING://滚动时暂停图片加载
                        ImageLoader.getInstance().pause();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        ImageLoader.getInstance().pause();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        ImageLoader.getInstance().resume();
                        break;
                }
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onLoadMore() {
                // With no network, load-more sends nothing and pageIndex is unchanged.
                if (AppUtils.isNetworkConnected(getActivity())) {
                    loadMore();
                }
            }
        });

        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The result code and data are not checked; any return with request code 100 reloads from
        // page 1.
        if (requestCode == 100) {
            refreshList();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // The button's text, not adapter.isEditMode(), decides whether this tap submits. The code
        // below keeps the two in step.
        if (view.getId() == R.id.right_tv) {
            if (adapter != null) {
                JSONArray idArray = adapter.getSelectedIds();
                if (getRight().getText().toString().equals(getString(R.string.finish))) {
                    // With nothing selected, the tap only shows a toast and returns, so edit mode
                    // and the finish text stay on.
                    if (idArray.size() == 0) {
                        Toast.makeText(this, getString(R.string.no_linking__chosen), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The request runs asynchronously. The code below still leaves edit mode at
                    // once, and the screen closes when the reply arrives.
                    submitSelection(idArray.toString());
                }
                // The first tap enters edit mode and shows the finish text. A tap in edit mode
                // restores the cancel text and leaves edit mode.
                if (!adapter.isEditMode()) {
                    adapter.setEditMode(true);
                    getRight().setText(getString(R.string.finish));
                } else {
                    setRightText(getString(R.string.cancel_link));
                    adapter.setEditMode(false);
                }
                // Rebinds every row after the mode change.
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_group_relation);
        init(savedInstanceState);
    }
}
