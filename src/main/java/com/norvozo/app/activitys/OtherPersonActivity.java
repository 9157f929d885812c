/*
 * Shows, ten rows per page, the members followed by the member passed as ViewedMemberId, with
 * pull-to-refresh and load-more. loadFans appends each page to fansList, which is handed to the
 * adapter. noMoreData and page decide whether another page is requested. initLoadData uses the
 * views that initView finds, so it must run after initView.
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

public class OtherPersonActivity extends BaseActivity {

    private XRecyclerView recyclerView;
    private FansListAdapter adapter;
    private LinearLayout emptyView;
    private ProgressBar loadingProgress;
    /**
     * Starts at 1. refresh resets it, and loadMore raises it before a load-more request.
     */
    private int page = 1;// 页码
    private String viewedMemberId;
    /**
     * True once a page comes back with fewer than 10 rows. It stops further page requests.
     */
    private boolean noMoreData = false;
    private boolean showDivider;
    private ArrayList<MyFansbean> fansList = new ArrayList<>();

    @Override
    public void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);
        // Without this extra, viewedMemberId stays null and is passed to the request as it is.
        if (getIntent().hasExtra("ViewedMemberId")){
            viewedMemberId = getIntent().getStringExtra("ViewedMemberId");
        }

    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FansListAdapter(fansList, getActivity(), 0,showDivider);
        recyclerView.setAdapter(adapter);
        loadingProgress.setVisibility(View.VISIBLE);
        loadFans(false);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getString(R.string.i_follow));
        recyclerView = (XRecyclerView) findViewById(R.id.xrecyclerview);
        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_pb);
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
                // With no network, the loading footer is closed and the page counter is left
                // untouched.
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    loadMore();
                } else {
                    recyclerView.loadMoreComplete();
                }


            }
        });
        this.getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_otherperson);
        init(savedInstanceState);
    }


    private void loadFans(final boolean isLoadMore) {
        // The token, the viewed member id, an empty string, the location and the page number are
        // all sent with every request.
        UserApi.getFollowList(getActivity(), AppUtils.getUserToken(),viewedMemberId, "", AppUtils.getLongitude(getActivity()), AppUtils.getLatitude(getActivity()), page, new ResultCallback<List<MyFansbean>>() {
            @Override
            public void onSuccess(List<MyFansbean> bean, String code, String msg) {
                loadingProgress.setVisibility(View.GONE);
                if (bean == null) {
                    // A null result is treated as an empty page, so noMoreData becomes true.
                    bean = new ArrayList<>();
                }
                noMoreData = bean == null || bean.size() < 10;
                // Shows the empty view only when nothing has been loaded yet and the page is
                // empty. An empty load-more page goes on to mark the list as having no more.
                if(bean.size() == 0 && fansList.size() ==0){
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    return;
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }

                if (!isLoadMore) {
                    fansList.clear();
                    recyclerView.reset();
                }
                fansList.addAll(bean);
                if (noMoreData) {
                    recyclerView.setNoMore();
                } else {
                    recyclerView.loadMoreComplete();
                }

                if (fansList != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            // Any failure, whether on a refresh or a load-more, hides the list and shows the empty
            // view, then toasts the server's message.
            @Override
            public void onFailure(Exception e, String code, String msg) {
                loadingProgress.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                ToastUtils.show(getActivity(), msg + "");
            }
        });
    }



    private void loadMore() {

        // Once no more pages are expected, it closes the footer and toasts instead of making a
        // request.
        if (!noMoreData) {
            page++;
            loadFans(true);
        } else {
            recyclerView.loadMoreComplete();;
            ToastUtils.show(getActivity(),getString(R.string.no_more_data));
        }
    }

    private void refresh() {
        page = 1;
        loadFans(false);
    }

}
