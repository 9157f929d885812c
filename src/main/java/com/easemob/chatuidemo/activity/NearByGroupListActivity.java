/*
 * Shows a paged list of nearby groups from the server, 12 per page, leaving out groups the user
 * has already joined. initView takes a snapshot of the joined groups from the chat SDK, builds the
 * adapter over mList and requests page 1. getNearByGroups filters each reply against that
 * snapshot, fills mList and sends message 0 or 1 to handleMessage. handleMessage keeps requesting
 * further pages while fewer than 12 groups are shown and more pages remain, and a failed load
 * rolls Page back. Tapping a row opens the community space for that group's id.
 */
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.easemob.chatuidemo.adapter.NearByGroupsAdapter;
import com.easemob.chatuidemo.utils.EMClientUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMGroup;
import com.norvozo.app.R;
import com.norvozo.app.activitys.CommunitySpaceActivity;
import com.norvozo.app.beans.NearByGroupsBean;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.myswipe.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NearByGroupListActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnLoadListener, Handler.Callback, AdapterView.OnItemClickListener {

    private ListView mListView;
    /**
     * The adapter reads this same list and it is changed only in place, so notifyDataSetChanged is
     * enough to redraw.
     */
    private List<NearByGroupsBean> mList = new ArrayList<>();
    private ProgressBar mPbLoading;
    private NearByGroupsAdapter mAdapter;
    private SwipeRefreshLayout mSwip;
    private Handler handler;
    private LinearLayout emptyView;
    /**
     * True once the server returned fewer than 12 entries, counted before joined groups are
     * removed.
     */
    private boolean isLoad;
    /**
     * One-based page number. Refresh requests reset it and always send page 1.
     */
    private int Page = 1;
    private ImageView nearbygroup_left;
    /**
     * Groups the user already belongs to; this list is also passed to the adapter.
     */
    protected List<EMGroup> grouplist = new ArrayList<EMGroup>();
    private RequestQueue mRequestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearbygroup);
        initView();
    }

    private void initView() {
        handler = new Handler(this);
        mListView = findViewById(R.id.nearbygroup_list);
        mPbLoading = findViewById(R.id.loading_pb);
        mSwip = findViewById(R.id.nearbygroup_swip);
        mSwip.setRefreshColorScheme(R.color.cb_font_color, R.color.Transparent, R.color.deep_purple,
                R.color.green_mid_spring);
        mSwip.setLoadColorScheme(R.color.cb_font_color, R.color.Transparent,
                R.color.deep_purple, R.color.green_mid_spring);
        mSwip.setOnRefreshListener(this);
        mSwip.setOnLoadListener(this);
        AlphaAnimation alphaAnimation = new AlphaAnimation(100f, 0f);
        mSwip.setAnimation(alphaAnimation);
        nearbygroup_left = findViewById(R.id.nearbygroup_left);
        nearbygroup_left.setOnClickListener(this);
        // Read only once, here; later refreshes filter against this same snapshot.
        grouplist = EMClientUtils.getInstance().groupManager().getAllGroups();


        mAdapter = new NearByGroupsAdapter(this, mList, grouplist);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        getNearByGroups(false);
    }

    /**
     * Requests a page of 12: page Page when isLoading is true, page 1 otherwise. The reply keys
     * read here are the lowercase "code" and "data".
     */
    private void getNearByGroups(boolean isLoading) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        RequestQueue mQueue = mRequestQueue;
        Map<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getUserId());
        if (isLoading) {
            params.put("Page", AppUtils.getPageParam(Page, 12));
        }else {
            params.put("Page", AppUtils.getPageParam(1, 12));
        }

        // Volley's start() stops any running dispatchers before starting new ones, so calling it
        // on every request keeps a single set of them.
        mQueue.start();
        JsonObjectPostRequest request = new JsonObjectPostRequest(ApiUrls.NEARBY_GROUPS,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("code").equals("1")) {
                                Gson gson = new Gson();
                                List<NearByGroupsBean> mListBean = gson.fromJson(response
                                                .getJSONArray("data").toString(),
                                        new TypeToken<List<NearByGroupsBean>>() {
                                        }.getType());
                                // The last-page test uses the raw reply. For example, 12 entries
                                // of which 5 are already joined leave isLoad false, although only
                                // 7 are appended.
                                isLoad = mListBean.size() == 0 || mListBean.size() < 12 ? true : false;
                                // The list is cleared only on the refresh path. Joined groups
                                // are filtered out of every page before it is appended.
                                if (!isLoading) {
                                    mList.clear();
                                }
                                    // 去掉已加入的群组
                                    for (int i = 0; i < mListBean.size(); i++) {
                                        boolean exist = false;
                                        for (int j = 0; j < grouplist.size(); j++) {
                                            // Every "G" is stripped from the server id before it
                                            // is compared with the SDK id; for example, "G123"
                                            // matches a joined group "123".
                                            if(mListBean.get(i).getGroupId().replace("G", "").equals(grouplist.get(j).getGroupId()))
                                                exist = true;
                                        }
                                        if(exist) {
                                            mListBean.remove(i);
                                            i--;
                                        }
                                    }
                                mList.addAll(mListBean);

                                handler.sendEmptyMessage(0);
                            } else {
                                handler.sendEmptyMessage(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mPbLoading.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //查询失败
                String mesage = "VolleyError " + error;
                mPbLoading.setVisibility(View.GONE);
                // A failed load moves Page back (for example from 3 to 2), so the next pull-up
                // asks for the same page again. Refresh requests leave Page at 1.
                if (isLoading && Page > 1) {
                    Page--;
                }
                // Attaches the empty view, which appears only while the adapter has no rows.
                handler.sendEmptyMessage(1);
            }
        }, params);
        mQueue.add(request);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                mListView.setVisibility(View.VISIBLE);
                if (mList == null || mList.size() == 0) {
                    LinearLayout emptyView = (LinearLayout) findViewById(R.id.empty_view);
                    mListView.setEmptyView(emptyView);
                }
                // 不足一页时继续加载下一页
                if (mList.size() < 12 && !isLoad) {
                    Page++;
                    getNearByGroups(true);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                emptyView = (LinearLayout) findViewById(R.id.empty_view);
                mListView.setEmptyView(emptyView);
                mListView.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nearbygroup_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // After a 1.5 s delay Page is reset to 1 and page 1 replaces the list, which may again
        // chain further pages through handleMessage.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Page = 1;
                mSwip.setRefreshing(false);
                getNearByGroups(false);
            }
        }, 1500);
    }

    @Override
    public void onLoad() {
        // After a 1.5 s delay the indicator is hidden. A further page is requested only while
        // isLoad is false; otherwise a "no more data" toast is shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwip.setLoading(false);
                if (!isLoad) {
                    Page++;
                    getNearByGroups(true);
                } else {
                    Toast.makeText(NearByGroupListActivity.this, getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
                }
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        if (mRequestQueue != null) {
            // Stops the queue's dispatchers when the screen closes, so queued requests are no
            // longer handled.
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the id as the server sent it, with any "G" still in it.
        CommunitySpaceActivity.newInstance(this,mList.get(position).getGroupId());
    }
}
