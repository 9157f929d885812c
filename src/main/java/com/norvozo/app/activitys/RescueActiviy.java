/*
 * Shows a paged list of rescue entries fetched from the server with Type "1", in an XRecyclerView
 * whose pull-to-refresh and load-more gestures call refresh() and loadMore(). Both methods set the
 * shared page counter and then call requestList. Its Volley callback either replaces or extends
 * the rescues list and hands it to a RescueAdapter, which is created on the first successful
 * response. A page with fewer than 10 items sets noMoreData, so later load-more gestures end
 * without a request. A failed load-more steps page back, so the next attempt asks for the same
 * page again.
 */
package com.norvozo.app.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvozo.app.R;
import com.norvozo.app.adapter.RescueAdapter;
import com.norvozo.app.beans.Rescue;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RescueActiviy extends BaseActivity implements View.OnClickListener{
    XRecyclerView rescueList;
    ImageView emptyView;
    ImageView closeView;
    RescueAdapter adapter;
    /**
     * 1-based page index sent with each request; refresh() resets it and loadMore() advances it.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Set once a response holds fewer than 10 items; only refresh() clears it again.
     */
    boolean noMoreData;
    String type= "1";
    /**
     * The single list shown by the adapter; responses clear or extend it in place rather than
     * replacing it.
     */
    List<Rescue> rescues = new ArrayList<>();
    private void initData() {
        rescueList.setLayoutManager(new LinearLayoutManager(this));
        // Pauses the image loader while the list is dragged or settling and resumes it when idle,
        // so image decoding does not compete with scrolling.
        rescueList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        com.nostra13.universalimageloader.core.ImageLoader.getInstance().resume();
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        com.nostra13.universalimageloader.core.ImageLoader.getInstance().pause();
                        break;

                    case RecyclerView.SCROLL_STATE_SETTLING:
                        com.nostra13.universalimageloader.core.ImageLoader.getInstance().pause();
                        break;
                    default:
                        break;
                }
            }
        });
        rescueList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }

        });
    }

    private void initView() {
        closeView = findViewById(R.id.iv_close);
        rescueList = findViewById(R.id.lv_rescue);
        emptyView = findViewById(R.id.iv_no_data);
    }

    private void setListener() {
        closeView.setOnClickListener(this);
    }
    private void requestList(final boolean isLoadMore) {

        Map<String, String> params = new HashMap<>();
        params.put("Type", type);
        // The page index and page size are combined by AppUtils into the single "Page" parameter.
        params.put("Page", AppUtils.getPageParam(page, pageSize));
        JsonObjectPostRequest request = new JsonObjectPostRequest(ApiUrls.RESCUE_LIST, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject upLoadList2Bean) {
                // Dismisses the spinner that onCreate shows; the error callback dismisses it as
                // well, so it closes on any outcome.
                AppUtils.hideLoading();
                try {
                    String code = upLoadList2Bean.getString("Code");
                    String msg = upLoadList2Bean.getString("Msg");
                    if (code.equals("1")) {
                        JSONArray arr = upLoadList2Bean.getJSONArray("Data");
                        List<Rescue> list = null;
                        if(arr != null){
                            list = JSON.parseArray(arr.toString(), Rescue.class);
                            // The threshold of 10 matches pageSize. For example, if page 3 returns
                            // 4 items, noMoreData becomes true and the next load-more gesture only
                            // shows the no_more_data toast.
                            if (list != null && list.size() < 10){
                                noMoreData = true;
                                if (list.size() == 0){
                                    // The empty image is attached only when a response has no
                                    // items at all.
                                    rescueList.setEmptyView(emptyView);
                                }
                            }
                            // On a refresh, old rows are cleared before the new ones are appended,
                            // so page 1 replaces the list. On a load-more, rows are appended after
                            // the existing ones.
                            if (!isLoadMore) {
                                rescues.clear();
                                rescueList.refreshComplete();
                            }else {
                                rescueList.loadMoreComplete();
                            }
                            rescues.addAll(list);
                        }
                        // The first successful response creates the adapter and attaches it. Later
                        // responses reuse it and only notify it of the changed data.
                        if (adapter == null) {
                            adapter = new RescueAdapter(RescueActiviy.this, eventBus);
                            adapter.setData(rescues);
                            rescueList.setAdapter(adapter);
                        } else {
                            adapter.setData(rescues);
                            adapter.notifyDataSetChanged();

                        }
                    } else {
                        if (!isLoadMore) {
                            rescueList.refreshComplete();
                        }else {
                            rescueList.loadMoreComplete();
                            // Undoes the increment made in loadMore. For example, page 3 goes back
                            // to 2, so a retry requests page 3 again rather than skipping it.
                            page--;
                        }
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    if (!isLoadMore) {
                        rescueList.refreshComplete();
                    }else {
                        rescueList.loadMoreComplete();
                        page--;
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AppUtils.hideLoading();
                if (!isLoadMore) {
                    rescueList.refreshComplete();
                }else {
                    rescueList.loadMoreComplete();
                    page--;
                }
                String string = "VolleyError " + volleyError;
                Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
            }
        },params);
        mRequestQueue.add(request);
    }

    /**
     * Advances page before requesting, so requestList sends the next page with isLoadMore true.
     */
    public void loadMore(){
        if (!noMoreData){
            page++;
            requestList(true);
        }else {
            rescueList.loadMoreComplete();
            Toast.makeText(getActivity(),R.string.no_more_data,Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Starts again from page 1 and clears noMoreData, so load-more works again after a short final
     * page.
     */
    public void refresh(){
        page = 1;
        noMoreData = false;
        requestList(false);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close){
            finish();
        }
    }

    /**
     * initView must run before setListener and requestList, because both use the views it looks
     * up. The spinner shown here is dismissed by either requestList callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_rescue);
        initView();
        setListener();
        requestList(false);
        initData();
        AppUtils.showLoading(this);
    }
}
