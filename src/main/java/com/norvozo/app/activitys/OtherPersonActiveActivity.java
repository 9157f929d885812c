/*
 * Shows another member's posts (type "3" for the MemberId in the intent extras) in a paged
 * pull-to-refresh list and keeps the rows in step with like, comment and collect events from the
 * event bus. loadActives fetches ten posts per page. loadMore and refresh move the page counter,
 * and onLoadFailed moves it back when a load-more fails. Handler messages carry UI updates: 1
 * recounts the characters left in the post dialog, 101 shows the empty view, and 102 closes the
 * dialog and reloads after a post succeeds. onCreate must create the handler before initView,
 * because initView hands it to the adapter.
 */
package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.adapter.ActiveAdapter;
import com.norvozo.app.application.YBApplication;
import com.norvozo.app.beans.ActiveListBean2;
import com.norvozo.app.beans.CommentItem;
import com.norvozo.app.beans.FavortItem;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.eventbus.MsgEvent3;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.ActivityStackManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.widget.CircleImageView;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own Handler.Callback, so every message sent through handler ends up in
 * handleMessage on the main thread.
 */
public class OtherPersonActiveActivity extends BaseActivity implements View.OnClickListener, Handler.Callback,
        AdapterView.OnItemClickListener {


    private XRecyclerView recyclerView;

    private ActiveAdapter adapter;


    private Handler handler;


    private ActiveAlertDialog dialog;

    private ProgressBar loadingProgress;

    private TextView addActiveButton; //发布动态按钮

    /**
     * Mirrors the rows given to the adapter, page by page. The MsgEvent3 handlers look up rows
     * here by the event's position, so it must stay in the same order as the adapter.
     */
    private ArrayList<ActiveListBean2> activeList = new ArrayList<ActiveListBean2>(); //动态列表
    /**
     * Starts at 1. loadMore raises it before a load-more request and onLoadFailed lowers it if
     * that request fails.
     */
    private int page = 1;  //页码
    private String emptyAddress;

    private String address;   //地址

    private EditText contentEdit; //输入内容

    private String content;      //提交内容
    private String memberId;
    private String activeType;
    /**
     * The post limit is 150 characters. Case 1 of handleMessage sets this to 150 minus the typed
     * length, so it goes negative once the text is too long.
     */
    private int remainingCount = 150;
    private CircleImageView musicImage;
    private LinearLayout musicLayout;
    /**
     * Dialog used for writing a post. It takes the inflated layout as its content and sets the
     * window gravity to NO_GRAVITY, so the window manager places it in its default position.
     */
    class ActiveAlertDialog extends Dialog {
        public ActiveAlertDialog(Context context, int width, int height,
                                 View layout, int style) {
            super(context, style);

            setContentView(layout);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();

            params.gravity = Gravity.NO_GRAVITY;

            window.setAttributes(params);

        }

    }

    private TextView addressText;// 地址
    private CheckBox addressCheckBox;// 用于显示提交动态时显示地址与不显示地址
    /**
     * Set to true when a page comes back null or with fewer than 10 posts. While it is true,
     * loadMore only shows a toast.
     */
    private boolean noMoreData;

    private TextView fontNumText;// 剩余字数

    private TextView activeButton;// 弹窗里的发布按钮

    private PopupWindow popupWindow;
    private ImageView closeButton;

    /**
     * 这个popupWindow的初始化
     */
    private void initPopup() {
        // Inflates its own copy of the post layout. The contentEdit set here is replaced whenever
        // showDiglog inflates a new copy.
        View view = LayoutInflater.from(this).inflate(R.layout.view_active_alertdialog3, null);

        contentEdit = (EditText) view.findViewById(R.id.et_context);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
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
        activeButton = (TextView) view.findViewById(R.id.tv_active);
        activeButton.setOnClickListener(this);
    }


    /**
     * Posts a new activity using the shared params field, so each call overwrites the same five
     * keys. Only Code "1" counts as success; other codes, parse errors and network errors show the
     * failure toast.
     */
    public void addActive(String content, String address) {

        // Written into the shared params field, so keys from an earlier call are overwritten and
        // never cleared.
        params.put("UserId", AppUtils.getUserToken());
        params.put("Content", content);
        params.put("Lon", AppUtils.getLongitude(OtherPersonActiveActivity.this));
        params.put("Lat", AppUtils.getLatitude(OtherPersonActiveActivity.this));
        params.put("Address", address);

        Request<JSONObject> request = new JsonObjectPostRequest(ApiUrls.BASE_URL + "AddActive",
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                            // The key here is "Code", while the list response uses "code". A
                            // missing key throws, and the catch below shows the failure toast.
                            if (jsonObject.getString("Code").equals("1")) {
                                handler.sendEmptyMessage(102);
                                Toast.makeText(OtherPersonActiveActivity.this, R.string.release_success, Toast.LENGTH_SHORT).show();

                                dialog.dismiss();

                            } else {
                                Toast.makeText(OtherPersonActiveActivity.this, R.string.publishing_failure, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(OtherPersonActiveActivity.this, R.string.publishing_failure, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                String error = volleyError.toString();
                Toast.makeText(OtherPersonActiveActivity.this, R.string.publishing_failure, Toast.LENGTH_SHORT).show();
            }
        }, params);

        // 15-second timeout, zero retries and a backoff multiplier of 1, so Volley sends each post
        // once and does not resend it after a timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1f));
        mRequestQueue.add(request);
    }

    /**
     * Builds a fresh params map on every call. A load-more asks for the current page; a refresh
     * always asks for page 1, ten rows per page. On code "1" the data array is parsed with Gson
     * and appended. Any other code sends message 101 with the server's msg, and a JSONException
     * goes to onLoadFailed.
     */
    public void loadActives(final boolean isLoadMore) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getUserToken());
        params.put("Type", activeType);
        params.put("MemberId", memberId);


        if (isLoadMore) {
            params.put("Page", AppUtils.getPageParam(page, 10));
        } else {
            params.put("Page", AppUtils.getPageParam(1, 10));
        }


        params.put("YBSysName", "android");
        params.put("YBAppVersion", AppUtils.getAppVersion(YBApplication.getInstance(), 0));
        HttpClient.getInstance(mContext).post(ApiUrls.BASE_URL + "ActiveList", params, new JsonCallback() {
            @Override
            public void success(JSONObject object) {
                try {
                        Message message = new Message();
                        if (object.getString("code").equals("1")) {

                            Gson gson = new Gson();
                            List<ActiveListBean2> tempActiveList;

                            tempActiveList = gson.fromJson(object.getJSONArray("data").toString(),
                                    new TypeToken<List<ActiveListBean2>>() {
                                    }.getType());


                            // Example: a page of 7 posts sets noMoreData, so the footer shows no
                            // more. A full page of 10 leaves it false, and the next loadMore asks
                            // for page + 1.
                            noMoreData = tempActiveList == null || tempActiveList.size() < 10;

                            // A refresh clears both the adapter and activeList before appending,
                            // so the first page replaces the old rows instead of adding to them.
                            if (!isLoadMore) {
                                adapter.clear();
                                activeList.clear();
                                recyclerView.reset();
                            }
                            // The same page goes into the adapter and into activeList, which keeps
                            // positions aligned for the event handlers.
                            adapter.addAll(tempActiveList);
                            if (tempActiveList != null) {
                                activeList.addAll(tempActiveList);
                            }

                            if (noMoreData) {
                                recyclerView.setNoMore();
                            } else {
                                recyclerView.loadMoreComplete();
                            }

                            recyclerView.setVisibility(View.VISIBLE);
                            if (activeList != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            message.what = 101;
                            message.obj = object.getString("msg").toString();
                            handler.sendMessage(message);
                        }
                        // Reached on both code branches. When parsing throws, onLoadFailed hides
                        // the progress bar instead.
                        loadingProgress.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onLoadFailed(isLoadMore);
                }
            }

            @Override
            public void failed() {
                onLoadFailed(isLoadMore);
            }
        });
    }

    /**
     * Lowering the page number undoes the increment made in loadMore, so the next attempt asks for
     * the same page. Example: a failed request for page 3 puts the counter back to 2. A failed
     * refresh only resets the list's header state.
     */
    private void onLoadFailed(boolean isLoadMore) {
        loadingProgress.setVisibility(View.GONE);
        if (isLoadMore) {
            page--;
            recyclerView.loadMoreComplete();
        } else {
            recyclerView.reset();
        }
    }

    /**
     * Only asks for the next page while the last page was full. Otherwise it shows a toast, and
     * the counter is left unchanged.
     */
    public void loadMore() {
        if (!noMoreData) {
            page++;
            loadActives(true);
        } else {
            Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT).show();
        }
    }


    public void refresh() {
        page = 1;
        loadActives(false);
    }


    /**
     * 56 hides the music bar. 57 shows it and registers the floating player under this activity's
     * simple name. 58 only updates the player image.
     */
    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        if (event != null) {
            if (event.getMsg() == 56) {
                musicLayout.setVisibility(View.GONE);
            } else if (event.getMsg() == 57) {
                musicLayout.setVisibility(View.VISIBLE);
                ActivityStackManager.getInstance().showMusicFloat(this, OtherPersonActiveActivity.class.getSimpleName(), musicImage);
            } else if (event.getMsg() == 58) {
                ActivityStackManager.getInstance().updateMusicFloat(this, musicImage);
            }
        }
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public boolean handleMessage(Message msg) {

        // Always returns false after handling a message.
        switch (msg.what) {
            case 100:
                recyclerView.setVisibility(View.VISIBLE);
                if (activeList != null) {
                    adapter.notifyDataSetChanged();
                }
                if (activeList == null || activeList.size() == 0) {
                    findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                }
                break;

            case 1:
                content = contentEdit.getText().toString();
                // Example: 160 typed characters give -10, which is shown in red. 140 characters
                // give 10, shown in gray.
                remainingCount = 150 - content.length();
                // 内容超出字数时，剩余字数显示红色字体

                if (remainingCount < 0) {
                    fontNumText.setTextColor(Color.RED);
                } else {// 否则显示灰色字体
                    fontNumText.setTextColor(getResources().getColor(R.color.gray_line));
                }
                fontNumText.setText(String.format(getString(R.string.less), remainingCount + ""));
                break;
            case 101:
                findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                break;

            // Sent by addActive on success. refresh sets page to 1 itself and reloads the first
            // page.
            case 102:
                dialog.dismiss();
                page = 1;
                refresh();

                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Used only by addActive and reused on every call.
     */
    private Map<String, String> params = new HashMap<String, String>();

    @SuppressLint("ResourceAsColor")
    public void initView() {

        recyclerView = (XRecyclerView) findViewById(R.id.active_list);
        // Image loading in both loaders pauses while the list is dragged or settling and resumes
        // once it is idle.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        ImageLoader.getInstance().resume();
                        Glide.with(OtherPersonActiveActivity.this).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        ImageLoader.getInstance().pause();
                        Glide.with(OtherPersonActiveActivity.this).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        ImageLoader.getInstance().pause();
                        Glide.with(OtherPersonActiveActivity.this).pauseRequests();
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
                loadMore();
            }
        });
        loadingProgress = (ProgressBar) findViewById(R.id.loading_pb);

        // Sent as the Type parameter of every list request.
        activeType = "3";

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given the handler and eventBus, so handler must already exist at this
        // point.
        adapter = new ActiveAdapter(this, handler, 4, "", eventBus, "");
        recyclerView.setAdapter(adapter);

        addActiveButton = (TextView) findViewById(R.id.tv_addactive);
        addActiveButton.setOnClickListener(this);
        // The add-post button is hidden on this screen. Its click case in onClick is only
        // reachable if the button is made visible.
        addActiveButton.setVisibility(View.GONE);

        // The intent must carry extras with MemberId. getExtras() returns null when there are
        // none, and this line would then throw.
        memberId = this.getIntent().getExtras().getString("MemberId");

        musicLayout = (LinearLayout) findViewById(R.id.ll_music);
        musicImage = (CircleImageView) findViewById(R.id.music_img);
        musicLayout.setOnClickListener(this);

        adapter.setShowMusic(true);
        // Whichever state is reported, the music bar and floating player are shown first. The flag
        // then decides between play and pause.
        adapter.setOnMusicStateListener(new ActiveAdapter.OnMusicStateListener() {
            @Override
            @RequiresApi
            public void onMusicStateChanged(boolean isShow) {
                musicLayout.setVisibility(View.VISIBLE);
                ActivityStackManager.getInstance().showMusicFloat(OtherPersonActiveActivity.this, OtherPersonActiveActivity.class.getSimpleName(), musicImage);
                if (isShow) {
                    ActivityStackManager.getInstance().onMusicPlay();
                } else {
                    ActivityStackManager.getInstance().onMusicPause();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_music:
                DialogUtils.getInstance().showMusicPopup(OtherPersonActiveActivity.this, false, "");
                break;
            // Removes this screen from ActivityStackManager before finishing, just as the back key
            // does.
            case R.id.left_tv:
                ActivityStackManager.getInstance().removeActivity(OtherPersonActiveActivity.class.getSimpleName());
                this.finish();
                break;
            case R.id.tv_addactive:
                showDiglog();
                break;
            case R.id.iv_close:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the handler comes before initView, initView builds the list before the
        // first load, and initPopup follows initView.
        super.onCreate(savedInstanceState);
        getLeft().setOnClickListener(this);
        handler = new Handler(this);
        hideRight();
        setContentLayout(R.layout.activity_activelist);

        setTitleText(getString(R.string.dynamics_of_ta));

        initView();
        initPopup();
        loadActives(false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key on ACTION_DOWN removes the screen from the stack, finishes it and consumes
        // the event. Any other key or action falls through to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    ActivityStackManager.getInstance().removeActivity(OtherPersonActiveActivity.class.getSimpleName());
                    OtherPersonActiveActivity.this.finish();
                    return true;
                }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each call inflates a new layout and creates a new ActiveAlertDialog. It reassigns
     * contentEdit, fontNumText and dialog, so handleMessage and addActive work on the most recent
     * dialog.
     */
    public void showDiglog() {

        View view = LayoutInflater.from(this).inflate(R.layout.view_active_alertdialog3, null);

        contentEdit = (EditText) view.findViewById(R.id.et_context);

        fontNumText = (TextView) view.findViewById(R.id.pa_tv_fontnum);

        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);

        addressText = (TextView) view.findViewById(R.id.tv_address);
        addressCheckBox = (CheckBox) view.findViewById(R.id.checkBox1);
        // The location shown comes from the "area" value in the "AppInfo" shared preferences, the
        // same value that is posted when the checkbox is ticked.
        addressText.setText(AppUtils.getSharedString(this, "AppInfo", "area"));

        dialog = new ActiveAlertDialog(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.MyAlertDialog);


        contentEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence text;

            private int selectionStart;

            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text as it was before the edit, so afterTextChanged can test the
                // length.
                text = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The recount runs later through the handler, after the truncation below, so it
                // sees the final text.
                handler.sendMessage(handler.obtainMessage(1));
                selectionStart = contentEdit.getSelectionStart();
                selectionEnd = contentEdit.getSelectionEnd();

                // Over 150 characters, the characters past 150 just before the selection end are
                // cut. Typing the 151st at the end removes index 150–151. setText runs the
                // watcher again, now at 150, and the cursor moves to the end.
                if (text.length() > 150) {
                    Toast.makeText(OtherPersonActiveActivity.this, R.string.number_exceed, Toast.LENGTH_SHORT).show();

                    s.delete(selectionEnd - (s.length() - 150), selectionEnd);
                    contentEdit.setText(s);
                    contentEdit.setSelection(s.length());
                }
            }
        });

        view.findViewById(R.id.tv_active).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty content is refused with a toast. The location is attached only when the
                // checkbox is ticked; otherwise an empty address is sent.
                if (AppUtils.isEmpty(contentEdit.getText().toString())) {
                    Toast.makeText(OtherPersonActiveActivity.this, R.string.content_cannot_empty, Toast.LENGTH_SHORT).show();
                } else {
                    if (addressCheckBox.isChecked()) {
                        address = AppUtils.getSharedString(OtherPersonActiveActivity.this, "AppInfo", "area");
                        addActive(contentEdit.getText().toString(), address);
                    } else {
                        emptyAddress = "";
                        addActive(contentEdit.getText().toString(), emptyAddress);
                    }
                }

            }
        });

        dialog.show();
    }

    @Override
    public void eventMessage(MsgEvent3 event) {
        super.eventMessage(event);
        if (event != null) {
            if (event.getMsg() == 201) {// 点赞更新
                int tabIndex = event.getTabIndex();
                int position = event.getPosition();

                boolean isAdd = event.isPraise();
                int count = event.getPraiseCount();
                String userName = event.getStore_Name();
                String userId = event.getStore_UserId();

                ActiveListBean2 bean = activeList.get(position);
                bean.setStore(count + "");
                FavortItem item = new FavortItem();

                item.setMemberId(userId);
                item.setNickname(userName);

                List<FavortItem> favortItems = bean.getDynamicStoreList();
                // A like appends the user to the like list. An unlike removes every entry with
                // that user's id, and stepping i back after each removal rechecks the item that
                // shifted into that slot. Example: [A, B, B] without B leaves [A].
                if (isAdd) {
                    bean.setIsStore("1");

                    favortItems.add(item);
                } else {
                    bean.setIsStore("0");

                    for (int i = 0; i < bean.getDynamicStoreList().size(); i++) {
                        if (bean.getDynamicStoreList().get(i).getMemberId().equals(userId)) {
                            favortItems.remove(i);
                            i--;
                        }
                    }
                }
                bean.setDynamicStoreList(favortItems);
                activeList.set(position, bean);
                adapter.notifyDataSetChanged();
            } else if (event.getMsg() == 202) {// 评论后更新
                int tabIndex = event.getTabIndex();
                int position = event.getPosition();
                int count = event.getCommentCount();

                List<CommentItem> eventList = event.getCommentItemsList();
                List<CommentItem> listTemp = new ArrayList<CommentItem>();

                ActiveListBean2 bean = activeList.get(position);
                bean.setComment(count + "");

                // The event's new comments come first, followed by the existing ones, and only the
                // first two are kept as the preview. Example: 1 new and 3 old give 4, so the new
                // one and the first old one stay. The event's own list is extended by this call.
                eventList.addAll(bean.getDynamicCommentList());

                if (eventList.size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        listTemp.add(eventList.get(i));
                    }
                } else {
                    listTemp.addAll(eventList);
                }

                bean.setDynamicCommentList(listTemp);
                activeList.set(position, bean);

                adapter.notifyDataSetChanged();
            } else if (event.getMsg() == 203) {// 收藏广播
                int tabIndex = event.getTabIndex();
                int position = event.getPosition();
                String isLike = event.getIsLike();

                ActiveListBean2 bean = activeList.get(position);
                // The collect flag is copied from the event as a string, with no check.
                bean.setIsCollect(isLike);
                activeList.set(position, bean);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
