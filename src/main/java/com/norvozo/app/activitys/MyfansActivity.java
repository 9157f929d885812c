/*
 * Shows a paged list of members from UserApi.getFansList for viewedMemberId, sent along with the
 * user's stored coordinates. initLoadData attaches the adapter over the shared fansList and
 * requests page 1. Pull-to-refresh resets page to 1 and replaces the list, while load-more
 * advances page and appends. A page with fewer than 10 items ends paging, and a failed load-more
 * steps page back so the same page is asked for again.
 */
package com.norvozo.app.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.adapter.FansListAdapter;
import com.norvozo.app.beans.MyFansbean;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyfansActivity extends BaseActivity {

    private XRecyclerView recyclerView;

    private LinearLayout emptyView;

    private ProgressBar loadingBar;

    /**
     * Passed to the adapter; nothing in this class assigns it, so it keeps its default false.
     */
    private boolean showOnly;

    /**
     * Member whose list is shown; stays null when the "ViewedMemberId" extra is absent and is sent
     * to the API as it is.
     */
    private String viewedMemberId;

    private int page = 1;

    /**
     * Set once a page comes back null or with fewer than 10 items; load-more then stops sending
     * requests.
     */
    private boolean noMore = false;

    private FansListAdapter adapter;

    /**
     * Passed to the adapter at creation; loadFans clears it or appends to it and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<MyFansbean> fansList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_otherperson);
        init(savedInstanceState);
    }

    @Override
    public void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);
        if(getIntent().hasExtra("ViewedMemberId")){
            viewedMemberId=getIntent().getStringExtra("ViewedMemberId");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getString(R.string.i_follow));
        recyclerView = (XRecyclerView) findViewById(R.id.xrecyclerview);
        emptyView = findViewById(R.id.text_empty_view);
        loadingBar = (ProgressBar) findViewById(R.id.loading_pb);
        // Pauses ImageLoader while the list is dragged or settling and resumes it on idle, so
        // images load when scrolling stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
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
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // Offline, load-more is closed without a request, so the footer stops and page is
                // not advanced.
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    loadMore();
                } else {
                    recyclerView.loadMoreComplete();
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
    public void initLoadData() {
        super.initLoadData();
        // Uses recyclerView and loadingBar from initView, so initView must have run before this.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FansListAdapter(fansList, getActivity(), 1, showOnly);
        recyclerView.setAdapter(adapter);
        loadingBar.setVisibility(View.VISIBLE);
        loadFans(false);
    }

    private void loadMore() {

        // At the end of the data, the footer is completed and a toast is shown instead of sending
        // a request.
        if (!noMore) {
            page++;
            loadFans(true);
        }else{
            recyclerView.loadMoreComplete();
            ToastUtils.show(getActivity(), getString(R.string.no_more_data));
        }
    }

    private void refresh() {
        page = 1;
        loadFans(false);
    }

    private void loadFans(final boolean isAppend){

        UserApi.getFansList(getActivity(),AppUtils.getUserId(), viewedMemberId, AppUtils.getLon(getActivity()), AppUtils.getLat(getActivity()), page, new ResultCallback<List<MyFansbean>>() {
            @Override
            public void onSuccess(List<MyFansbean> response, String path, String msg) {
               loadingBar.setVisibility(View.GONE);
                // The end of the data is a page of under 10 items: 10 items keeps paging, while 7
                // items sets noMore and shows the no-more footer.
                noMore = response == null || response.size() < 10;
                if (response == null) {
                    response = new ArrayList<>();
                }
                // An empty page with nothing loaded yet shows the empty view and returns before
                // the list is touched. An empty load-more page after earlier items falls through
                // and only shows the no-more footer.
                if (response.size() == 0&&fansList.size()==0) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    if (!isAppend) {
                        recyclerView.refreshComplete();
                    }
                    return;
                }
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // A refresh replaces the old items; a load-more keeps them and appends after them.
                if (!isAppend) {
                    fansList.clear();
                    recyclerView.refreshComplete();
                }
                fansList.addAll(response);
                if (noMore) {
                    recyclerView.showNoMore();
                } else {
                    recyclerView.loadMoreComplete();
                }
                if (fansList != null) {
                    adapter.notifyDataSetChanged();
                }

            }
            @Override
            public void onFailure(Exception e, String code, String msg) {
                loadingBar.setVisibility(View.GONE);
                if (isAppend) {
                    // Undoes the increment in loadMore so the next load-more asks for the same
                    // page again.
                    page--;
                    recyclerView.loadMoreComplete();
                } else {
                    recyclerView.refreshComplete();
                }
                // Any failure hides the list, including items already loaded, and shows the empty
                // view with the server's message.
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                ToastUtils.show(getActivity(), "" + msg);
            }
        });
    }



}
