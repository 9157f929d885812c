/*
 * Shows a paged list of group application entries loaded from the server, with pull-to-refresh and
 * pull-up loading. initView wires the swipe layout and adapter and requests page 1.
 * getGroupApplyList posts the request and, on a reply, fills mList and sends message 0 or 1 to
 * handleMessage, which updates the list view on the main thread. onRefresh resets Page to 1 and
 * replaces the list, while onLoad advances Page and appends as long as isLoad says more pages may
 * exist. Opening the screen and tapping an item both mark every message in one fixed chat
 * conversation as read.
 */
package com.easemob.chatuidemo.activity;

import android.content.Intent;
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

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.easemob.chatuidemo.adapter.GroupMessageAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.norvozo.app.R;
import com.norvozo.app.beans.GroupMessageApplyBean;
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

/**
 * 消息通知
 */
public class GroupMessageActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, SwipeRefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    private ImageView mImg_left;
    private ListView listView;
    private LinearLayout emptyView;
    /**
     * The adapter reads this same list instance, so it is only cleared and refilled in place, and
     * notifyDataSetChanged tells the adapter to redraw.
     */
    private List<GroupMessageApplyBean> mList = new ArrayList<>();
    private ProgressBar mPbLoading;
    private GroupMessageAdapter mAdapter;
    private SwipeRefreshLayout mSwip;
    private Handler handler;
    /**
     * True once a reply held fewer than 10 entries, which makes onLoad stop asking for more pages.
     */
    private boolean isLoad;
    /**
     * One-based page number. It is sent only for load requests, while refresh requests always ask
     * for page 1.
     */
    private int Page = 1;
    private RequestQueue mQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupmessage);
        initView();
    }

    private void initView() {
        handler = new Handler(this);
        mImg_left = findViewById(R.id.img_groupmessage_left);
        mImg_left.setOnClickListener(this);
        listView = findViewById(R.id.groupmessage_lv);
        mPbLoading = findViewById(R.id.loading_pb);
        mSwip = findViewById(R.id.groupmessage_swip);
        mSwip.setRefreshColorScheme(R.color.cb_font_color,
                R.color.Transparent, R.color.deep_purple,
                R.color.green_mid_spring);
        mSwip.setLoadColorScheme(R.color.cb_font_color,
                R.color.Transparent, R.color.deep_purple,
                R.color.green_mid_spring);
        mSwip.setOnRefreshListener(this);
        mSwip.setOnLoadListener(this);
        AlphaAnimation alphaAnimation = new AlphaAnimation(100f, 0f);
        mSwip.setAnimation(alphaAnimation);
        mAdapter = new GroupMessageAdapter(this, mList);
        listView.setOnItemClickListener(this);
        listView.setAdapter(mAdapter);
        // The adapter is attached before this first request, so the reply can be shown by a plain
        // notifyDataSetChanged.
        getGroupApplyList(false);
        //阅读所有消息
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("10000000002", EMConversation.EMConversationType.Chat, true);
        conversation.markAllMessagesAsRead();
    }

    /**
     * Asks for a page of 10: page Page when isLoading is true, page 1 otherwise. A reply whose
     * Code is "1" has its Data array parsed with Gson. It either replaces mList (refresh) or is
     * appended to it (load), and the UI update is handed to the handler. The spinner is hidden
     * after any reply or error.
     */
    private void getGroupApplyList(boolean isLoading) {
        // The request queue is built and started once, on the first call, and reused afterwards.
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(this);
            mQueue.start();
        }
        Map<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getUserId());
        if (isLoading) {
            params.put("Page", AppUtils.getPageParam(Page, 10));
        }else {
            params.put("Page", AppUtils.getPageParam(1, 10));
        }
        JsonObjectPostRequest request = new JsonObjectPostRequest(ApiUrls.GROUP_APPLY_LIST,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("Code").equals("1")) {
                                Gson gson = new Gson();
                                List<GroupMessageApplyBean> mListBean = gson.fromJson(response
                                                .getJSONArray("Data").toString(),
                                        new TypeToken<List<GroupMessageApplyBean>>() {
                                        }.getType());
                                // Fewer than 10 entries means this was the last page. For example,
                                // 10 entries leave isLoad false, while 7 or 0 set it true.
                                isLoad = mListBean.size() != 0 && mListBean.size() >= 10 ? false : true;
                                // A refresh replaces the list; a load keeps the earlier pages and
                                // appends the new one.
                                if (!isLoading) {
                                    mList.clear();
                                }
                                mList.addAll(mListBean);
                                handler.sendEmptyMessage(0);
                            } else {
                                // Any other Code shows the empty view, and mList keeps whatever it
                                // held.
                                handler.sendEmptyMessage(1);
                            }
                        } catch (JSONException e) {
                            // A reply without the expected keys is only logged. The list stays as
                            // it was, though the spinner below is still hidden.
                            e.printStackTrace();
                        }
                        mPbLoading.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only hides the spinner; the list and the empty view are not
                // changed.
                mPbLoading.setVisibility(View.GONE);
            }
        }, params);
        mQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        if (mQueue != null) {
            // Stops the queue's dispatchers when the screen goes away, so queued requests are no
            // longer dispatched.
            mQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Runs on the main thread: what 0 means a page arrived, and 1 means the server answered
        // with a non-success code. Returning false lets the Handler's own handleMessage run as
        // well.
        switch (msg.what) {
            case 0:
                listView.setVisibility(View.VISIBLE);
                // The empty view is attached only when nothing has been loaded, so a filled list
                // never switches to it.
                if (mList == null || mList.size() == 0) {
                    LinearLayout emptyView = (LinearLayout) findViewById(R.id.empty_view);
                    listView.setEmptyView(emptyView);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                emptyView = (LinearLayout) findViewById(R.id.empty_view);
                listView.setEmptyView(emptyView);
                listView.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 101 with result code 999 reloads page 1, so the list reflects the change
        // made on the launched screen.
        if (requestCode == 101 && resultCode == 999) {
            //同意之后刷新列表
            getGroupApplyList(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_groupmessage_left:
                finish();
                break;
            default:
                break;
        }

    }


    @Override
    public void onLoad() {
        // After a 1.5 s delay the loading indicator is hidden. If the last page was full, Page
        // moves on (for example from 1 to 2) and the next 10 entries are requested and appended;
        // otherwise a "no more data" toast is shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwip.setLoading(false);
                if (!isLoad) {
                    Page++;
                    getGroupApplyList(true);
                } else {
                    Toast.makeText(GroupMessageActivity.this, getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
                }
            }
        }, 1500);
    }

    @Override
    public void onRefresh() {
        // After a 1.5 s delay Page is reset to 1 and page 1 replaces the list, so a later load
        // continues from page 2.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Page = 1;
                mSwip.setRefreshing(false);
                getGroupApplyList(false);
            }
        }, 1500);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //将会话的未读消息标记为已读
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("10000000002", EMConversation.EMConversationType.Chat, true);
        // A null conversation only skips the marking; tapping an item does nothing else.
        if (conversation!=null){
            conversation.markAllMessagesAsRead();
        }

    }
}
