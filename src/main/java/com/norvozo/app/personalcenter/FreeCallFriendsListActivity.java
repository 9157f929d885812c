/*
 * Lists the user's call friends page by page from UserApi, filtered by the text in the search box.
 * A refresh resets to page 1 and replaces the list; a load-more moves to the next page and
 * appends, and a failed load-more steps the page back. The header's right button opens the contact
 * picker, and returning from it (request 100) refreshes. Leaving through the left button or a key
 * press returns RESULT_OK with the friend count as the string extra "isCallFriend".
 */
package com.norvozo.app.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.SelectContactsListActivity;
import com.norvozo.app.adapter.CallFriendsAdapter;
import com.norvozo.app.beans.MemberFriend;
import com.norvozo.app.beans.MemberFriendListBean;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.DialogItemList;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FreeCallFriendsListActivity extends BaseActivity implements View.OnClickListener {

    private XRecyclerView recyclerView;
    /**
     * One-based page number, raised before a load-more request and lowered again if that request
     * fails.
     */
    private int pageIndex = 1;
    /**
     * Set when the last page held fewer than 10 items; while true, loadMore sends no request.
     */
    private boolean noMoreData = false;
    private CallFriendsAdapter friendsAdapter;
    /**
     * The same list object is given to the adapter; this code changes it in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<MemberFriend> friends = new ArrayList<MemberFriend>();
    private LinearLayout emptyLayout;
    private ProgressBar loadingProgress;
    private RelativeLayout searchLayout;
    private EditText searchEdit;

    /**
     * Each call reads the current search text and pageIndex; isLoadMore picks append (true) or
     * replace (false) and which completion the list footer gets.
     */
    private void loadFriends(boolean isLoadMore) {
        UserApi.getMemberCallFriends(this, AppUtils.getToken(), searchEdit.getText().toString(), pageIndex, new ResultCallback<MemberFriendListBean.MemberCallFriends>() {
            @Override
            public void onSuccess(MemberFriendListBean.MemberCallFriends memberCallFriends, String code, String message) {
                loadingProgress.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                // A null response or a null list is treated as an empty page.
                List<MemberFriend> list = memberCallFriends == null ? null : memberCallFriends.getMemberCallFriends();
                if (list == null) {
                    list = new ArrayList<MemberFriend>();
                }
                // Ten items per page marks a full page. Example: 10 items keeps loading open, 7
                // items sets noMoreData and the footer shows no more data.
                if (list == null || list.size() < 10) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
                // Empty state only when this page and the current list are both empty; a refresh
                // returning 0 items while old items exist goes to the else branch, which clears
                // them.
                if (list.size() == 0 && friends.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    loadingProgress.setVisibility(View.GONE);
                    recyclerView.refreshComplete();
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    // A refresh drops the old items before adding page 1; a load-more keeps them
                    // and appends.
                    if (!isLoadMore) {
                        friends.clear();
                        recyclerView.refreshComplete();
                    }
                    friends.addAll(list);
                    if (noMoreData) {
                        recyclerView.showNoMoreData();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    if (friends != null) {
                        friendsAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Exception exception, String errCode, String message) {
                // Rolls the page back so the next load-more asks for the same page again.
                if (isLoadMore) {
                    pageIndex--;
                }
                loadingProgress.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                if (isLoadMore) {
                    recyclerView.loadMoreComplete();
                } else {
                    recyclerView.refreshComplete();
                }
                // Concatenation turns a null message into the text "null" instead of passing null.
                ToastUtils.showToast(getActivity(), "" + message);
            }
        });
    }


    private void loadMore() {
        // At the end only the footer is reset and a toast shown; no request is made.
        if (noMoreData) {
            recyclerView.loadMoreComplete();
            ToastUtils.showToast(getActivity(), getString(R.string.no_more_data));
        } else {
            pageIndex++;
            loadFriends(true);
        }

    }

    private void refresh() {
        // Page 1 with replace mode, the same path used by pull-to-refresh, the search box and the
        // return from the contact picker.
        pageIndex = 1;
        loadFriends(false);
    }

    @Override
    public void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);
    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        // Needs recyclerView, emptyLayout and loadingProgress, which are only assigned in
        // initView, so initView must run first.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        friendsAdapter = new CallFriendsAdapter(friends, getActivity());
        recyclerView.setAdapter(friendsAdapter);
        loadingProgress.setVisibility(View.VISIBLE);
        // Item taps open nothing here; they switch to the empty-state layout and hide the search
        // bar.
        friendsAdapter.setOnItemClickListener(new DialogItemList.OnAdapterItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                emptyLayout.setVisibility(View.VISIBLE);
                loadingProgress.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                recyclerView.loadMoreComplete();
            }
        });
        // First load is a replacing request for page 1, the initial pageIndex.
        loadFriends(false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getString(R.string.free_call_list));
        setRightText(getString(R.string.add));
        getRight().setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));
        getRight().setOnClickListener(this);
        recyclerView = (XRecyclerView) findViewById(R.id.xrecyclerview);
        emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_pb);
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search_free_call);
        searchEdit = (EditText) findViewById(R.id.et_search);
        searchLayout.setVisibility(View.VISIBLE);
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change restarts at page 1 with a replacing request; both branches do
                // the same, so clearing the box reloads with an empty query.
                pageIndex = 1;
                if (s.toString().length() > 0) {
                    loadFriends(false);
                } else {
                    loadFriends(false);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the list is dragged or flinging and resumed once
                // it stops.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: //停止滚动
                        ImageLoader.getInstance().resume();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: //拖动滚动
                        ImageLoader.getInstance().pause();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING: //惯性滚动
                        ImageLoader.getInstance().pause();
                        break;
                }
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // With no network nothing is requested and pageIndex is left unchanged.
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    loadMore();
                }
            }
        });

        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // friendsAdapter is null until initLoadData runs, and then no result is set.
                // Example: 12 loaded friends return "12".
                if (friendsAdapter != null) {
                    Intent intent = new Intent();
                    intent.putExtra("isCallFriend", "" + friendsAdapter.getData().size());
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes on any result code from the contact picker started with request 100 in
        // onClick.
        if (requestCode == 100) {
            refresh();
        }
    }

    @Override
    public void onClick(View view) {
        // right_tv is the header's "add" text, given this listener in initView.
        if (view.getId() == R.id.right_tv) {
            Intent intent = new Intent(this, SelectContactsListActivity.class);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_free_call_friends);
        init(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key, not just back; the result is set first, then default handling
        // decides what the key does.
        if (friendsAdapter != null) {
            Intent intent = new Intent();
            intent.putExtra("isCallFriend", "" + friendsAdapter.getData().size());
            setResult(RESULT_OK, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

}
