/*
 * Lists the groups related to the article whose id arrives in the launch intent, and lets the user
 * select some of them and remove them. Pages of ten come from loadGroups, and the XRecyclerView
 * listener sets pageNo before each call. Failures and empty results end the loading state through
 * finishLoading, which shows the empty view once the adapter holds nothing. The right header
 * button toggles between a label that enters select mode and a finish label that sends the
 * selected ids through submitLinks. After a successful submit, closing the screen posts an
 * EventBus message with the article id and the count of groups left.
 */
package com.norvozo.app.longArticle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.GroupListAdapter;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.RelationGroupListBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.ToastUtils2;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 关联圈子的页面
 */
public class ArticleRelatedGroupActivity extends BaseActivity implements View.OnClickListener {
    private XRecyclerView recyclerView;
    private View emptyView;
    /**
     * One-based page number; onRefresh resets it to 1 and onLoadMore raises it before the request
     * is made.
     */
    private int pageNo = 1;
    private String articleId = "";
    /**
     * Set only after a successful submit; the back button then reports the change through
     * EventBus.
     */
    private boolean isLinked;

    /**
     * Rows accumulated from every loaded page; after each successful non-empty page, the whole
     * list is handed to the adapter.
     */
    List<RelationGroupListBean.RelationGroupListData> groups = new ArrayList<>();

    private GroupListAdapter adapter;

    /**
     * Sends the current pageNo, so the caller must set it first, as the loading listener does.
     */
    private void loadGroups(final boolean loadMore) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("articleId", articleId);
        map.put("Page", AppUtils.buildPageParam(pageNo, 10));
        HttpClient.getInstance(this).post(ApiUrls.ARTICLE_RELATED_GROUPS, map, new RelationGroupListBean(), new ResponseCallback() {
            @Override
            public void failed(String code, String msg, Object baseParseData) {
                ToastUtils2.getInstance().show(ArticleRelatedGroupActivity.this, msg);
                if (loadMore) {
                    // Undoes the increment from onLoadMore. For example, a failed request for page
                    // 3 leaves pageNo at 2, so the next load-more asks for page 3 again.
                    pageNo -= 1;
                }
                finishLoading(loadMore);
            }

            @Override
            public void success(Object baseParseData) {
                RelationGroupListBean result = (RelationGroupListBean) baseParseData;
                List<RelationGroupListBean.RelationGroupListData> list = ((RelationGroupListBean) baseParseData).getData();
                if (result != null) {
                    if (result.getData().size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.refreshComplete();
                        // A refresh replaces everything: both the adapter and the local groups
                        // list are cleared before the new page is appended.
                        if (!loadMore) {
                            adapter.clear();
                            groups.clear();
                        }
                        groups.addAll(list);
                        adapter.setData(groups);
                        // A page shorter than ten rows is treated as the last one, and the list is
                        // told to show that there is no more.
                        if (result.getData().size() < 10) {
                            recyclerView.showNoMore();
                        }
                    } else {
                        // On load-more an empty page keeps the existing rows; on refresh the
                        // adapter is cleared so finishLoading can show the empty view.
                        if (!loadMore) {
                            adapter.clear();
                        }
                        finishLoading(loadMore);
                    }
                } else {
                    finishLoading(loadMore);
                }
            }
        });
    }

    private void submitLinks() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        // The selected ids are serialized to one JSON string and sent as a single parameter.
        map.put("ids", JsonUtils.toJson(adapter.getSelectedIds()));
        HttpClient.getInstance(this).post(ApiUrls.CANCEL_GROUP_LINKS, map, new ParentBean(), new ResponseCallback() {
            @Override
            public void failed(String code, String msg, Object baseParseData) {
                ToastUtils2.getInstance().show(ArticleRelatedGroupActivity.this, msg);
            }

            @Override
            public void success(Object baseParseData) {
                // Leaves select mode and removes the submitted rows from the adapter's list in
                // place instead of reloading from the server.
                isLinked =true;
                getRight().setText(getString(R.string.cancel_link));
                adapter.setSelectMode(false);
                for(int i=0;i<adapter.getData().size();i++){
                    for(int j=0;j<adapter.getSelectedIds().size();j++){
                        // Each selected id is turned into a string by appending "", so the match
                        // is a text comparison against the row's relationId.
                        if(adapter.getData().get(i).getRelationId().equals(adapter.getSelectedIds().get(j)+"")){
                            adapter.getData().remove(i);
                            // the next item now sits at index i, check it again
                            i--;
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // Called with false so that, if every row was removed, the empty view is shown and
                // the recycler view is hidden.
                finishLoading(false);
            }
        });
    }

    private void finishLoading(boolean loadMore) {
        if (loadMore) {
            recyclerView.loadMoreComplete();
        } else {
            recyclerView.refreshComplete();
        }
        // This only ever shows the empty view; it is hidden again only by a later successful
        // non-empty load.
        if (adapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public static void newInstance(Context context, String articleId) {
        Intent intent = new Intent(context, ArticleRelatedGroupActivity.class);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    public void initData() {
        getmTv_title().setVisibility(View.VISIBLE);
        getmTv_title().setText(getString(R.string.link_groups));
        showRight();
        getRight().setText(getString(R.string.cancel_link));
        setBackColor(getResources().getColor(R.color.common_fff6f8fc));
        articleId = getIntent().getStringExtra("articleId");
        adapter = new GroupListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadGroups(false);
            }

            @Override
            public void onLoadMore() {
                pageNo += 1;
                loadGroups(true);
            }
        });
        loadGroups(false);

    }

    @Override
    public void initListener() {
        super.initListener();
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);
    }

    public void initView() {
        recyclerView = (XRecyclerView) findViewById(R.id.x_lv);
        emptyView = findViewById(R.id.view_empty);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                if(isLinked){
                    MsgEvent msgEvent = new MsgEvent();
                    msgEvent.setMsg(130);
                    msgEvent.setArticleId(articleId);
                    // Message code 130 carries the number of rows still in the adapter, sent as a
                    // string.
                    msgEvent.setGroupIdSize(adapter.getData().size()+"");
                    org.greenrobot.eventbus.EventBus.getDefault().post(msgEvent);
                }
                finish();
                break;
            case R.id.right_tv:
                if (ClickUtils.isFastClick()) {
                    return;
                }

                // The button's label works as the mode flag: the cancel-link label means nothing
                // is being selected yet, and any other label means a selection is pending.
                if (getRight().getText().toString().equals(getString(R.string.cancel_link))) {
                    getRight().setText(getString(R.string.finish));
                    adapter.setSelectMode(true);
                } else {
                    if(adapter.getSelectedIds().size()>0){
                        submitLinks();
                    }else{
                        ToastUtils2.getInstance().show(this,getString(R.string.str_please_choose_group));
                    }
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_article_related_group);
        // initView must run before initData, which uses the recycler view and empty view it looks
        // up and then starts the first load.
        initView();
        initListener();
        initData();

    }
}
