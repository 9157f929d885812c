/*
 * Shows the paged list of posts for one topic, lets the user post a short text entry with an
 * optional area, and keeps list rows in step with like, comment and collect events. onCreate reads
 * the launch extras and builds the Handler and views. Only when the type extra is "4" does it set
 * a #topic# title and load the first page through loadActives. Pages of ten are appended to
 * dataList, which the adapter shares, while page and noMoreData drive the XRecyclerView
 * pull-to-refresh and load-more footer. Messages 1, 100, 102 and 104 sent to the Handler reach
 * handleMessage, which updates the character counter or the empty view, reloads after a post, or
 * deletes an entry.
 */
package com.norvozo.app.personalcenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.Enum.ViewEmptyTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.DynamicRecycleViewAdapter;
import com.norvozo.app.beans.CommentItem;
import com.norvozo.app.beans.FavortItem;
import com.norvozo.app.beans.NewDynamicBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.eventbus.MsgEvent3;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.multiphoto.PublishActivity;
import com.norvozo.app.utils.ActivityStackManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.EmptyViewHelper;
import com.norvozo.app.widget.CircleImageView;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicActiveActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, AdapterView.OnItemClickListener {
    private XRecyclerView activeList;
    LinearLayout emptyLayout;
    private DynamicRecycleViewAdapter adapter;
    private Handler handler;
    private ProgressBar loadingProgress;

    /**
     * The same list instance is handed to the adapter in initView, so it is always changed in
     * place (cleared, appended to, set) and followed by notifyDataSetChanged, never replaced.
     */
    private ArrayList<NewDynamicBean.NewDynamicData> dataList = new ArrayList<>();
    /**
     * Used only by publishActive, where each post overwrites the same five keys; deleteActive and
     * loadActives build their own local maps instead.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Holds the last page parsed by loadActives and is replaced on every successful load.
     */
    List<NewDynamicBean.NewDynamicData> responseList;
    /**
     * 1-based page number: loadMore raises it before requesting, a failed load-more lowers it
     * again, and refresh, deletes and posting reset it to 1.
     */
    private int page = 1;
    /**
     * Set once a page comes back with fewer than ten items; it stops loadMore from requesting and
     * makes the footer show the end state instead of loadMoreComplete.
     */
    private boolean noMoreData;
    private LinearLayout musicLayout;
    private CircleImageView musicImage;
    private String groupId;
    /**
     * Comes from the "type" extra; only "4" makes onCreate, refresh, loadMore and pull-to-refresh
     * request data, and it decides whether PublishActivity receives the topic.
     */
    private String activityType;
    //发表相关
    private TextView addActiveView;
    /**
     * A new ActiveDialog is built on each showDiglog call; iv_close, message 102 and a successful
     * publish dismiss whichever one was built last.
     */
    private ActiveDialog dialog;
    private TextView fontNumView;
    private EditText contentEdit;
    /**
     * Character budget of 150, recomputed by handleMessage case 1 on each edit; it goes negative
     * when the text is over the limit.
     */
    private int remainingChars = 150;
    private String content;
    private ImageView closeImage;
    private TextView addressView;
    private CheckBox addressCheckBox;
    private String area;

    private String address;

    private String topicName;
    private String topicId;

    private PopupWindow popupWindow;
    private TextView publishView;

    /**
     * Builds a Volley queue on the application context rather than on the Activity, stores it in
     * the inherited mRequestQueue and starts it.
     */
    private RequestQueue createRequestQueue() {
        mRequestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        mRequestQueue.start();
        return mRequestQueue;
    }

    //弹出窗体
    private void initPopupWindow() {
        // Inflates the same layout the post dialog uses; contentEdit points at this copy only
        // until showDiglog points it at the dialog's field.
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.view_active_alertdialog3, null);
        contentEdit = (EditText) popupWindowView.findViewById(R.id.et_context);  //填写内容
        // The final true makes the window focusable; together with setOutsideTouchable and the
        // background drawable, a touch outside closes it.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.popupAnimation2);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_gray_bg));

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        publishView = (TextView) popupWindowView.findViewById(R.id.tv_active);
        publishView.setOnClickListener(this);
    }



    /**
     * Type "4" marks a topic list; title and id are the topic name and id sent with list requests
     * and passed on to PublishActivity, and groupId goes with list requests.
     */
    public static void launch(Activity activity, String type, String title, String id,String groupId) {
        Intent intent = new Intent(activity, TopicActiveActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("title",title);
        intent.putExtra("id",id);
        intent.putExtra("groupId",groupId);
        activity.startActivity(intent);
    }

    /**
     * Stores the changed entry, then redraws only when it lies in the visible range. Subtracting 1
     * maps the layout manager's positions onto dataList indices, which sit one slot lower.
     * Example: visible positions 3 to 8 become indices 2 to 7, so updating index 5 redraws, while
     * index 10 is only stored and shows once scrolled into view.
     */
    private void updateItem(int position, NewDynamicBean.NewDynamicData memberActive) {
        dataList.set(position, memberActive);
        int firstRealPosition = ((LinearLayoutManager) activeList.getLayoutManager()).findFirstVisibleItemPosition() - 1;
        int lastRealPosition = ((LinearLayoutManager) activeList.getLayoutManager()).findLastVisibleItemPosition() - 1;
        if (position - firstRealPosition >= 0 && position <= lastRealPosition) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Dialog with the given style and content view whose window gravity is set to NO_GRAVITY.
     */
    class ActiveDialog extends Dialog {

        public ActiveDialog(Context context, int width, int height,
                            View layout, int style) {
            super(context, style);
            setContentView(layout);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.NO_GRAVITY;
            window.setAttributes(params);
        }
    }

    /**
     * Posts the user id, text, coordinates and address to the AddActive endpoint. Only a "Code" of
     * "1" counts as success: it sends message 102, which reloads page 1, and closes the dialog.
     * Any other code, a parse exception or a Volley error shows the failure toast and leaves the
     * dialog open with its text.
     */
    public void publishActive(String content, String address) {
        params.put("UserId", AppUtils.getUserId());
        params.put("Content", content);
        params.put("Lon", AppUtils.getLongitude(this));
        params.put("Lat", AppUtils.getLatitude(this));
        params.put("Address", address);
        JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(ApiUrls.BASE_URL + "AddActive",
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("Code").equals("1")) {
                                handler.sendEmptyMessage(102);
                                Toast.makeText(TopicActiveActivity.this, R.string.release_success, Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            } else {
                                Toast.makeText(TopicActiveActivity.this, R.string.publishing_failure, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            Toast.makeText(TopicActiveActivity.this, R.string.publishing_failure, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.toString();
                Toast.makeText(TopicActiveActivity.this, R.string.publishing_failure, Toast.LENGTH_SHORT).show();
            }
        }, params);
        // 15 second timeout, zero retries and backoff multiplier 1.0, so a post that times out is
        // not sent a second time.
        jsonObjectPostRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));

        // Uses the inherited mRequestQueue as it stands at this point.
        mRequestQueue.add(jsonObjectPostRequest);


    }

    /**
     * Posts the user id and the entry's id to the delete endpoint. A "Code" of "1" calls refresh,
     * which reloads page 1 so the removed entry drops out; any failure only shows a toast and
     * leaves dataList as it is.
     */
    public void deleteActive(NewDynamicBean.NewDynamicData activeList) {
        Map<String, String> params;
        params = new HashMap<String, String>();
        params.put("UserId", AppUtils.getUserId());
        params.put("ActiveId", activeList.getId());

        JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(ApiUrls.DELETE_ACTIVE_URL,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            response.toString();
                            if (response.getString("Code").equals("1")) {
                                refresh();
                                Toast.makeText(TopicActiveActivity.this, R.string.delete_successful, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(TopicActiveActivity.this, R.string.delete_failed, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            Toast.makeText(TopicActiveActivity.this, R.string.delete_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.toString();
                Toast.makeText(TopicActiveActivity.this, R.string.delete_failed, Toast.LENGTH_SHORT).show();
            }
        }, params);
        // Same single-attempt policy as publishing: 15 seconds and no retry.
        jsonObjectPostRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));

        // The existing mRequestQueue is reused; createRequestQueue runs only when there is none
        // yet, and then later publishes go through that queue.
        (mRequestQueue != null ? mRequestQueue : createRequestQueue()).add(jsonObjectPostRequest);
    }

    /**
     * 加载话题动态列表
     */
    public void loadActives(boolean loadMore) {
        // A local map that shadows the params field, so list loads never disturb the publish
        // parameters; the user id is sent under the key "token".
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppUtils.getUserId());
        params.put("topicId", topicId);
        params.put("groupId", groupId);
        params.put("topicName", topicName);
        // A load-more sends the page loadMore has already advanced; a refresh always asks for page
        // 1 regardless of the page field.
        if (loadMore) {
            params.put("Page", AppUtils.getPageParam(page, 10));
        } else {
            params.put("Page", AppUtils.getPageParam(1, 10));
        }
        HttpClient.getInstance(mContext).request(ApiUrls.TOPIC_ACTIVE_LIST_URL, params, new JsonCallback() {
            @Override
            public void failed() {
                // On failure the footer state follows the last known noMoreData, and the progress
                // bar is hidden. A failed load-more steps the page back.
                if (loadMore) {
                    page--;
                }
                AppUtils.dismissLoading();
                if (!loadMore) {
                    activeList.refreshComplete();
                }
                if (noMoreData) {
                    activeList.showNoMore();
                } else {
                    activeList.loadMoreComplete();
                }
                loadingProgress.setVisibility(View.GONE);
            }

            @Override
            public void success(JSONObject response) {
                try {
                    AppUtils.dismissLoading();
                    Message message = new Message();
                    response.getString("code");
                    // The list service answers with lowercase "code", unlike the "Code" key read
                    // by publish and delete.
                    if (response.getString("code").equals("1")) {
                        //获取数据成功
                        responseList = new Gson().fromJson(response.getJSONArray("data").toString(), new TypeToken<List<NewDynamicBean.NewDynamicData>>() {
                        }.getType());
                        //判断是否还有数据
                        if (responseList == null || responseList.size() < 10) {
                            // A short page is taken as the last one. Example: 7 results set the
                            // flag, while exactly 10 leave it false, so one more request may come
                            // back empty before the footer shows the end.
                            noMoreData = true;
                        } else {
                            noMoreData = false;
                        }
                        // Page 1 replaces the list and ends the pull-to-refresh spinner; a
                        // load-more only appends.
                        if (!loadMore) {
                            //加载第一页,清空已有数据
                            dataList.clear();
                            activeList.refreshComplete();
                        }
                        dataList.addAll(responseList);
                        adapter.notifyDataSetChanged();
                        // Message 100 is sent after dataList is updated, so handleMessage sees the
                        // new size when it chooses between the list and the empty view.
                        message.what = 100;
                        message.obj = response.getString("msg");
                        handler.sendMessage(message);
                        if (noMoreData) {
                            activeList.showNoMore();
                        } else {
                            activeList.loadMoreComplete();
                        }
                        loadingProgress.setVisibility(View.GONE);
                    } else {
                        // Any code other than "1" leaves dataList untouched and only resets the
                        // refresh state, footer and spinner.
                        if (!loadMore) {
                            activeList.refreshComplete();
                        }
                        if (noMoreData) {
                            activeList.showNoMore();
                        } else {
                            activeList.loadMoreComplete();
                        }
                        loadingProgress.setVisibility(View.GONE);
                    }
                } catch (JSONException e1) {
                    // Raised when "code" or "data" is missing or "data" is not an array; the list
                    // is kept and only the footer and spinner are reset.
                    e1.printStackTrace();

                    if (noMoreData) {
                        activeList.showNoMore();
                    } else {
                        activeList.loadMoreComplete();
                    }
                    loadingProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // The page advances before the request. Example: after the first load page is 1, so the
        // next load-more asks for page 2.
        if (!noMoreData) {
            page++;
            if (activityType.equals("4")) {
                loadActives(true);
            }
        } else {
            // Ends the footer's loading state and tells the user there is nothing more.
            activeList.loadMoreComplete();
            Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Resets paging before reloading so a later load-more continues from page 2.
        page = 1;
        if (activityType.equals("4")) {
            loadActives(false);
        }
    }

    @Override
    public void eventMessage(MsgEvent3 messageEvent) {
        super.eventMessage(messageEvent);
        if (null != messageEvent) {
            if (messageEvent != null && messageEvent.getMsg() == 201) {
                //点赞

                messageEvent.getTabIndex();
                int position = messageEvent.getPosition();
                boolean isPraise = messageEvent.isPraise();
                int praiseCount = messageEvent.getPraiseCount();
                String nickName = messageEvent.getStore_Name();
                String userId = messageEvent.getStore_UserId();

                NewDynamicBean.NewDynamicData data = dataList.get(position);

                // The like count is stored as a string; isStore holds "1" or "0" for the current
                // state.
                data.setStore(praiseCount + "");
                FavortItem item = new FavortItem();
                item.setMemberId(userId);
                item.setNickname(nickName);
                List<FavortItem> favortList = data.getDynamicStoreList();

                // A like appends a FavortItem for the given user; an unlike drops every entry
                // whose member id matches.
                if (isPraise) {
                    data.setIsStore("1");
                    favortList.add(item);
                } else {
                    data.setIsStore("0");
                    for (int i = 0; i < data.getDynamicStoreList().size(); i++) {
                        if (data.getDynamicStoreList().get(i).getMemberId().equals(userId)) {
                            favortList.remove(i);
                            // After a removal, i is stepped back, so the slot just vacated is
                            // checked again on the next pass.
                            i--;
                        }
                    }
                }

                data.setDynamicStoreList(favortList);
                dataList.set(position, data);

                adapter.notifyDataSetChanged();
            } else if (messageEvent.getMsg() == 202) {
                //评论
                messageEvent.getTabIndex();
                int position = messageEvent.getPosition();
                int commentCount = messageEvent.getCommentCount();
                List<CommentItem> commentItems = messageEvent.getCommentItemsList();
                List<CommentItem> resultComment = new ArrayList<>();
                NewDynamicBean.NewDynamicData data = dataList.get(position);
                data.setComment(commentCount + "");
                // The event's comments come first and the stored ones follow, then only the first
                // two are kept. Example: one new comment plus two stored makes three, and the row
                // keeps the new one and the first stored one. The event's own list is extended in
                // the process.
                commentItems.addAll(data.getDynamicCommentList());
                if (commentItems.size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        resultComment.add(commentItems.get(i));
                    }
                } else {
                    resultComment.addAll(commentItems);
                }
                data.setDynamicCommentList(resultComment);
                dataList.set(position, data);
                adapter.notifyDataSetChanged();

            } else if (messageEvent.getMsg() == 203) {
                //收藏
                messageEvent.getTabIndex();
                int position = messageEvent.getPosition();
                // The collect flag is copied unchanged from the event.
                String isLike = messageEvent.getIsLike();
                NewDynamicBean.NewDynamicData data = dataList.get(position);
                data.setIsCollect(isLike);
                dataList.set(position, data);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                //更新剩余字数
                content = contentEdit.getText().toString();
                // Example: 160 characters give -10, shown in red; 120 give 30, shown in the gray
                // line color.
                remainingChars = 150 - content.length();
                if (remainingChars < 0) {
                    fontNumView.setTextColor(Color.RED);
                } else {
                    fontNumView.setTextColor(getResources().getColor(R.color.gray_line));
                }
                fontNumView.setText(String.format(getString(R.string.less), "" + remainingChars));
                break;
            case 100:
                // Case 100 follows each successful load and shows the list, switching to the empty
                // placeholder when dataList holds nothing.
                emptyLayout.setVisibility(View.GONE);
                activeList.setVisibility(View.VISIBLE);
                if (dataList != null) {
                    adapter.notifyDataSetChanged();
                }
                if (dataList == null || dataList.size() == 0) {
                    activeList.loadMoreComplete();
                    emptyLayout.setVisibility(View.VISIBLE);
                    EmptyViewHelper.getInstance(getActivity()).showEmptyView(emptyLayout, ViewEmptyTypeEnum.VIew_TYPE__12.getWebType());
                }
                break;
            case 101:
                // Shows the placeholder while leaving the list visible.
                emptyLayout.setVisibility(View.VISIBLE);
                activeList.setVisibility(View.VISIBLE);
                EmptyViewHelper.getInstance(getActivity()).showEmptyView(emptyLayout, ViewEmptyTypeEnum.VIew_TYPE__12.getWebType());
                break;
            case 102:
                // Sent by publishActive on success, so the new post appears after page 1 reloads.
                dialog.dismiss();
                page = 1;
                refresh();
                break;
            case 104:
                // msg.obj must hold a NewDynamicData or the cast throws ClassCastException; the
                // steps match the adapter's onDelete listener.
                NewDynamicBean.NewDynamicData data = (NewDynamicBean.NewDynamicData) msg.obj;
                deleteActive(data);
                page = 1;
                adapter.notifyDataSetChanged();
                break;
        }
        return false;
    }

    public void initView() {
        activeList = (XRecyclerView) findViewById(R.id.active_list);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        // Image loading in both Universal Image Loader and Glide is paused while the list is
        // dragged or settling and resumed once it is idle.
        activeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        ImageLoader.getInstance().resume();
                        Glide.with(TopicActiveActivity.this).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        ImageLoader.getInstance().pause();
                        Glide.with(TopicActiveActivity.this).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        ImageLoader.getInstance().pause();
                        Glide.with(TopicActiveActivity.this).pauseRequests();
                        break;
                }
            }
        });
        // Pull-to-refresh does the same as refresh(), and reaching the end goes through loadMore
        // with its noMoreData check.
        activeList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                TopicActiveActivity.this.page = 1;
                if (activityType.equals("4")) {
                    TopicActiveActivity.this.loadActives(false);
                }
            }

            @Override
            public void onLoadMore() {
                TopicActiveActivity.this.loadMore();
            }
        });
        loadingProgress = (ProgressBar) findViewById(R.id.loading_pb);
        activeList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the Handler, which is why onCreate creates it before calling
        // initView.
        adapter = new DynamicRecycleViewAdapter(this, dataList, handler, 0 ,eventBus,"1","1","","1");
        activeList.setAdapter(adapter);
        // Only the request is sent here; the row leaves the screen when deleteActive sees success
        // and reloads page 1.
        adapter.setOnDeleteListener(new DynamicRecycleViewAdapter.OnDeleteListener() {
            @Override
            public void onDelete(NewDynamicBean.NewDynamicData listBean) {
                deleteActive(listBean);
                page = 1;
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemUpdateListener(new DynamicRecycleViewAdapter.OnItemUpdateListener() {
            @Override
            public void onItemUpdate(NewDynamicBean.NewDynamicData listBean, int position) {
                // Skips updates that arrive while the list is empty.
                if (dataList.size() > 0) {
                    updateItem(position, listBean);
                }
            }
        });
        addActiveView = (TextView) findViewById(R.id.tv_addactive);

        // The in-page add button is hidden, so posting normally starts from the right title
        // button.
        addActiveView.setVisibility(View.GONE);

        addActiveView.setOnClickListener(this);
        musicLayout = (LinearLayout) findViewById(R.id.ll_music);
        musicImage = (CircleImageView) findViewById(R.id.music_img);
        musicLayout.setOnClickListener(this);
        if (getIntent().hasExtra("userId")) {
            getIntent().getStringExtra("userId");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.ll_music:
                DialogUtils.getInstance().showMusicPopup(this, false, "");
                break;
            case R.id.left_tv:
                // The back button deregisters the page from ActivityStackManager before finishing,
                // as onKeyDown does for the hardware key.
                ActivityStackManager.getInstance().onPageFinish(TopicActiveActivity.class.getSimpleName());
                TopicActiveActivity.this.finish();
                break;
            case R.id.tv_addactive:
                showDiglog();
                break;
            case R.id.right_tv:
                // In topic mode the publish screen receives the topic name and id.
                if (activityType.equals("4")) {
                    //发布时带上当前话题
                    intent = new Intent(getActivity(), PublishActivity.class);
                    intent.putExtra("title", topicName);
                    intent.putExtra("id", topicId);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), PublishActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLeft().setOnClickListener(this);
        activityType = getIntent().getStringExtra("type");
        getRight().setOnClickListener(this);
        showRight();
        if (getIntent().hasExtra("title")) {
            topicName = getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("id")) {
            topicId = getIntent().getStringExtra("id");
        }

        if (getIntent().hasExtra("groupId")) {
            groupId = getIntent().getStringExtra("groupId");
        }

        // Must exist before initView hands it to the adapter and before any text change posts
        // message 1.
        handler = new Handler(this);
        // Must come before initView, whose findViewById calls need this layout.
        super.setContentLayout(R.layout.activity_activelist);
        getRight().setTextColor(getResources().getColor(R.color.app_theme_blue));
        super.setRightText(getResources().getString(R.string.str_dynamic_push));
        initView();
        initPopupWindow();

        // The "type" extra is required here, since equals on a missing value throws
        // NullPointerException.
        if (activityType.equals("4")) {
            super.setTitleText("#" + topicName + "#");
            loadActives(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press after deregistering the page, so the default back handling does
        // not run.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityStackManager.getInstance().onPageFinish(TopicActiveActivity.class.getSimpleName());
            TopicActiveActivity.this.finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void showDiglog() {
        // Each call inflates a fresh layout and dialog and repoints the contentEdit and
        // fontNumView fields, so handleMessage case 1 reads and writes this dialog's views.
        View layout = LayoutInflater.from(this).inflate(
                R.layout.view_active_alertdialog3, null);
        contentEdit = (EditText) layout.findViewById(R.id.et_context);  //填写内容
        fontNumView = (TextView) layout.findViewById(R.id.pa_tv_fontnum);//字数
        closeImage = (ImageView) layout.findViewById(R.id.iv_close);
        closeImage.setOnClickListener(this);
        addressView = (TextView) layout.findViewById(R.id.tv_address);
        addressCheckBox = (CheckBox) layout.findViewById(R.id.checkBox1);
        // Shows the stored area from the "AppInfo" preferences, the same value publishing sends
        // when the box is checked.
        addressView.setText(AppUtils.getSharedValue(this, "AppInfo", "area"));
        dialog = new ActiveDialog(this, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, layout, R.style.MyAlertDialog);
        contentEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            private int selectionStart;

            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit posts message 1 so the remaining-characters label follows the text.
                handler.sendMessage(handler.obtainMessage(1));
                selectionStart = contentEdit.getSelectionStart();

                selectionEnd = contentEdit.getSelectionEnd();

                // temp holds the text seen before the change. Past 150 characters, the characters
                // over 150 just before the selection end are cut, and the cursor
                // moves to the end.
                if (temp.length() > 150) {

                    Toast.makeText(TopicActiveActivity.this, R.string.number_exceed, Toast.LENGTH_SHORT).show();

                    // Example: with 155 characters and the cursor at 155, this deletes from 150 to
                    // 155, leaving exactly 150.
                    s.delete(selectionEnd - (s.length() - 150), selectionEnd);

                    contentEdit.setText(s);

                    contentEdit.setSelection(s.length());

                }
            }
        });

        // The content must not be empty; otherwise the text is published with the stored area when
        // the box is checked, or with an empty address when it is not.
        layout.findViewById(R.id.tv_active).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //内容为空
                if (AppUtils.isEmpty(contentEdit.getText().toString())) {
                    Toast.makeText(TopicActiveActivity.this, R.string.content_cannot_empty, Toast.LENGTH_SHORT).show();

                } else {
                    if (addressCheckBox.isChecked()) {
                        //选中要显示地址信息
                        area = AppUtils.getSharedValue(TopicActiveActivity.this, "AppInfo", "area");
                        publishActive(contentEdit.getText().toString(), area);
                    } else {
                        address = "";
                        publishActive(contentEdit.getText().toString(), address);
                    }

                }
            }
        });
        dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void eventMessage(MsgEvent messageEvent) {
        super.eventMessage(messageEvent);
        if (null != messageEvent) {
            if (messageEvent.getMsg() == 56) {
                musicLayout.setVisibility(View.GONE);
            } else if (messageEvent.getMsg() == 57) {
                musicLayout.setVisibility(View.VISIBLE);
                ActivityStackManager.getInstance().bindMusicImage(this, TopicActiveActivity.class.getSimpleName(), musicImage);
            } else if (messageEvent.getMsg() == 58) {
                ActivityStackManager.getInstance().updateMusicImage(this, musicImage);
            }
            else if (messageEvent.getMsg() == 23) {
                // Waits 500 ms on a Handler bound to the calling thread's looper, then shows the
                // loading indicator, which loadActives dismisses on completion, and reloads page
                // 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.showLoading(getActivity());
                        refresh();
                    }
                }, 500);

            }
        }
    }
}
