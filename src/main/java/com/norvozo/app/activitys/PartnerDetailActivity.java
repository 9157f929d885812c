/*
 * Shows a paged list of partners fetched by POST request, using swipe-down refresh and pull-up
 * load. onCreate wires the views and listeners, queues the first page and shows a loading
 * indicator. Each successful response appends to the shared partners list that the adapter
 * displays. noMoreData stops further page requests once a short page arrives, and failed requests
 * roll pageNo back. Tapping a row opens JobPageActivity with that partner's skill id and order
 * type.
 */
package com.norvozo.app.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvozo.app.R;
import com.norvozo.app.adapter.PartnerListAdapter;
import com.norvozo.app.beans.Partner;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.myswipe.SwipeRefreshLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartnerDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnLoadListener, View.OnClickListener {
    ImageView closeButton;
    SwipeRefreshLayout refreshLayout;
    ListView listView;
    ImageView noDataView;

    /**
     * Set once a page returns fewer than pageSize items. It is cleared only in onRefresh.
     */
    boolean noMoreData;
    /**
     * Accumulates every loaded page. The adapter is handed this same list on each response.
     */
    List<Partner> partners = new ArrayList<>();
    PartnerListAdapter adapter;

    /**
     * pageNo is 1-based and is raised by onLoad before the request is sent. After one pull-up, for
     * example, page 2 is requested with a size of 10.
     */
    int pageNo = 1;
    int pageSize = 10;

    /**
     * The body carries the user id and a page parameter built from pageNo and pageSize. Success
     * requires Code "1" and a Data array.
     */
    private void loadPartners() {
        HashMap params = new HashMap<>();
        params.put("UserId", AppUtils.getUserId());
        params.put("Page", AppUtils.getPageParam(pageNo, pageSize));
        JsonObjectPostRequest getRequest = new JsonObjectPostRequest(ApiUrls.PARTNER_LIST, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AppUtils.dismissLoading();
                refreshLayout.setRefreshing(false);
                try {
                    String code = response.getString("Code");
                    String msg = response.getString("Msg");
                    if (code != null && code.equals("1")) {
                        JSONArray dataArr = response.getJSONArray("Data");
                        if (dataArr != null) {
                            List<Partner> _partners = JSON.parseArray(dataArr.toString(), Partner.class);
                            // Example with pageSize 10: a page of 7 sets noMoreData, so the next
                            // pull-up only shows the toast. A page of 0 also sets the empty view.
                            // A full page of 10 leaves the flag false, so one more request is
                            // made.
                            if (_partners != null && _partners.size() < pageSize) {
                                noMoreData = true;
                                if (_partners.size() == 0) {
                                    listView.setEmptyView(noDataView);
                                }
                            }
                            partners.addAll(_partners);
                        }
                        // The adapter is created on the first successful response and reused
                        // afterwards with notifyDataSetChanged.
                        if (adapter == null) {
                            adapter = new PartnerListAdapter();
                            adapter.setData(partners);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.setData(partners);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-"1" code shows the server's Msg but leaves pageNo unchanged,
                        // unlike the two failure paths.
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Undoes the increment made by onLoad, so the next pull-up asks for the same
                    // page again. Page 1 is never decremented.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.dismissLoading();
                refreshLayout.setRefreshing(false);
                String s = "VolleyError " + error;
                if (pageNo > 1) {
                    pageNo--;
                }
                // Network failures roll back pageNo the same way as parse failures, but show a
                // generic message.
                Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
            }
        }, params);
        mRequestQueue.add(getRequest);
    }

    private void initData() {
        // Pauses image loading while the list scrolls or flings.
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        refreshLayout.setColorSchemeResources(R.color.cb_font_color, R.color.Transparent, R.color.deep_purple, R.color.green_mid_spring);
        refreshLayout.setLoadColorSchemeResources(R.color.cb_font_color, R.color.Transparent, R.color.deep_purple, R.color.green_mid_spring);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as an index into partners. intent is a field
                // shared from the base activity.
                if (partners != null && partners.size() > 0) {
                    intent.setClass(mContext, JobPageActivity.class);
                    intent.putExtra("id", partners.get(position).getSkillId());
                    intent.putExtra("type", partners.get(position).getOrderType());
                    startActivity(intent);
                }
            }
        });
    }

    private void initView() {
        closeButton = (ImageView) findViewById(R.id.iv_close);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        listView = (ListView) findViewById(R.id.lv_rescue);
        noDataView = (ImageView) findViewById(R.id.iv_no_data);
    }

    private void setListener() {
        closeButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_partner);
        initView();
        setListener();
        loadPartners();
        // The request is queued before initData sets the item listener and before showLoading is
        // called. Both response callbacks dismiss the loading indicator.
        initData();
        AppUtils.showLoading(this);
    }

    @Override
    public void onLoad() {
        // Waits 1.5 s, then clears the loading spinner before sending the request, so the spinner
        // does not stay up while the request runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!noMoreData) {
                    refreshLayout.setLoading(false);
                    pageNo++;
                    loadPartners();
                } else {
                    refreshLayout.setLoading(false);
                    Toast.makeText(getActivity(), getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
                }
            }
        }, 1500);
    }

    @Override
    public void onRefresh() {
        // Resets the page, the list and noMoreData before reloading page 1. The refreshing
        // indicator is cleared later by the response callbacks.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setLoading(false);
                pageNo = 1;
                partners.clear();
                noMoreData = false;
                loadPartners();
            }
        }, 1500);
    }
}
