/*
 * Lists a group's announcements in a paged recycler, ten items per request, keyed by the groupId
 * extra. loadList resets to page 1 for the first load or advances one page for load-more.
 * finishLoad closes the spinner, steps the page back when load-more brought nothing, and swaps in
 * the empty view when nothing is listed.
 */
package com.norvozo.app.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvozo.app.R;
import com.norvozo.app.adapter.AnnouncementAdapter;
import com.norvozo.app.beans.AnnouncementListBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.HashMap;

public class AnnouncementListActivity extends BaseActivity{
    private XRecyclerView recyclerView;
    private View emptyView;
    private String groupId;
    /**
     * Page most recently requested; load-more adds one before the call, and finishLoad subtracts
     * it again when that page is empty or fails.
     */
    private int pageNo = 1;
    private AnnouncementAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.group_list_view);
        groupId = getIntent().getStringExtra("groupId");
        getmTv_title().setText(getString(R.string.group_announcement_list));
        getLeft().setOnClickListener(view -> finish());
        initView();
    }

    private void initView() {
        recyclerView = this.findViewById(R.id.recycler);
        emptyView = this.findViewById(R.id.view_empty);
        recyclerView.initLoading();
        // Pull-to-refresh has no action here; only load-more triggers a request.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadList(true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AnnouncementAdapter(this);
        recyclerView.setAdapter(adapter);
        loadList(false);
    }

    /**
     * load_more false restarts at page 1 and clears the adapter on success; true appends the next
     * page to what is already shown.
     */
    private void loadList(boolean load_more){
        if(load_more){
            pageNo = pageNo + 1;
        }else{
            pageNo = 1;
        }
        HashMap map = new HashMap<>();
        map.put("groupId",groupId);
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "10");
        HttpClient.getInstance(this.getContext()).postForBean(ApiUrls.GROUP_ANNOUNCEMENT_LIST, map, new AnnouncementListBean(), new HttpCallback3() {
            @Override
            public void failed(String msg) {
                finishLoad(load_more);
            }
            @Override
            public void success(Object o)
            {
                AnnouncementListBean bean = (AnnouncementListBean) o;
                if(bean != null) {
                    // An empty page is treated like a failure, e.g. requesting page 3 and getting
                    // nothing returns pageNo to 2.
                    if (bean.getData().size() > 0) {
                        if (!load_more) {
                            adapter.clear();
                        }
                        adapter.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                        // A page shorter than 10 ends load-more, since no further page is
                        // expected.
                        if(bean.getData().size()<10){
                            recyclerView.finishLoadMore();
                        }else {
                            recyclerView.finishRefresh();
                        }
                    }else {
                        finishLoad(load_more);
                    }
                }else {
                    finishLoad(load_more);
                }
            }
        });
    }

    /**
     * Ends whichever spinner the request started. A load-more that brought nothing steps pageNo
     * back so the same page is requested again. The empty view replaces the list only when the
     * adapter holds no items.
     */
    private void finishLoad(boolean load_more){
        if(load_more){
            pageNo = pageNo - 1;
            recyclerView.finishLoadMore();
        }else {
            recyclerView.finishRefresh();
        }
        // The empty view is only ever shown here; a later successful load does not hide it again.
        if(adapter.getData().size() == 0){
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
