/*
 * Shows one member's activity posts in a refreshable list loaded ten per page, and lets the user
 * publish a text post from a dialog or delete one of the posts. Loading goes through
 * loadActiveList, which either replaces or extends both the adapter and the activeItems copy,
 * while pageIndex holds the page to ask for and is rolled back when a next-page request fails.
 * Work after text edits and publish replies is sent through a Handler whose message codes the
 * activity handles itself. Event-bus messages patch the praise, comment and collect state of one
 * list item in place, and show, hide or refresh a floating music view kept by
 * ActivityStackManager.
 */
package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.Enum.ViewEmptyTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.adapter.ActiveAdapter;
import com.norvozo.app.beans.ActiveListBean2;
import com.norvozo.app.beans.CommentItem;
import com.norvozo.app.beans.FavortItem;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.eventbus.MsgEvent3;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonObjectPostRequest;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人的动态列表
 */
public class PersonActiveActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {
    /**
     * Kept in step with the adapter's data so event-bus handlers can look up and change an item by
     * its list position.
     */
    private ArrayList<ActiveListBean2> activeItems = new ArrayList<ActiveListBean2>();
    /**
     * Shared request body for publishActive only; the load and delete methods build their own
     * local maps, so entries put here persist between publishes and are overwritten key by key.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * One-based page number; loadNextPage raises it before a request and a failed next-page
     * request lowers it again, so it always names the last page asked for.
     */
    private int pageIndex = 1;
    // 发布动态
    private TextView addActiveView, activeButton;
    LinearLayout emptyView;
    private PopupWindow popupWindow;
    private Handler handler;
    private ActiveAdapter adapter;
    private XRecyclerView activeList;
    private ProgressBar loadingProgressBar;
    private String contentText;
    /**
     * Characters left out of a 150-character limit; goes negative when the text is longer, which
     * handleMessage shows in red.
     */
    private int remainingCount = 150;
    private ActiveAlertDialog dialog;
    private EditText contentEdit;
    private CheckBox addressCheckBox;
    private ImageView closeView;
    private TextView addressView;
    private String addressText;
    private String areaName, type;
    private LinearLayout musicLayout;
    private CircleImageView musicImage;
    private TextView fontNumView;
    /**
     * Member whose posts are listed, taken from the "userId" intent extra, or an empty string when
     * the extra is absent.
     */
    private String memberId;

    private void initPopupWindow() {
        // This inflated layout's edit field becomes contentEdit until showDiglog inflates its own
        // copy and reassigns the field.
        View layout = LayoutInflater.from(this).inflate(R.layout.view_active_alertdialog3, null);
        contentEdit = (EditText) layout.findViewById(R.id.et_context);
        popupWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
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
        activeButton = (TextView) layout.findViewById(R.id.tv_active);
      // Clicks on this button go to onClick, whose switch has no case for this id.
      activeButton.setOnClickListener(this);
    }

    /**
     * Hides the list and fills the empty placeholder; called only when a first-page or appended
     * load leaves the adapter with no data.
     */
    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        activeList.setVisibility(View.GONE);
        EmptyViewHelper.getInstance(getActivity()).show(emptyView, ViewEmptyTypeEnum.VIew_TYPE__12.getWebType());
    }

    /**
     * Sends the post with the user id, stored longitude and latitude and the given address;
     * address is an empty string when the user left the address box unchecked.
     */
    public void publishActive(final String content, final String address) {
        params.put("UserId", AppUtils.getUserId());
        params.put("Content", content);
        params.put("Lon", AppUtils.getLongitude(this));
        params.put("Lat", AppUtils.getLatitude(this));
        params.put("Address", address);
        Request<JSONObject> jsonObjectRequest = new JsonObjectPostRequest(
                ApiUrls.BASE_URL + "AddActive", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // On code "1" message 102 makes handleMessage reset to page one and reload, so
                    // the new post shows at the top.
                    if (response.getString("Code").equals("1")) {
                        handler.sendEmptyMessage(102);
                        Toast.makeText(PersonActiveActivity.this, R.string.release_success, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    } else {
                        Toast.makeText(PersonActiveActivity.this, R.string.publishing_failure, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(PersonActiveActivity.this, R.string.publishing_failure, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                String mess = arg0.toString();
                Toast.makeText(PersonActiveActivity.this, R.string.publishing_failure, Toast.LENGTH_SHORT).show();
            }
        }, params);
        // A 15000 ms timeout with zero retries means a slow publish goes straight to the error
        // listener and is never resent by Volley.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * Asks the server to delete one post by its id; the list is reloaded from page one only when
     * the reply code is "1".
     */
    public void deleteActive(ActiveListBean2 item) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("UserId", AppUtils.getUserId());
        params.put("ActiveId", item.getActiveId());
        HttpClient.getInstance(getActivity()).request(ApiUrls.DELETE_ACTIVE_URL, params, new JsonCallback() {
            @Override
            public void success(JSONObject jsonobject) {
                try {
                    jsonobject.toString();
                    if (jsonobject.getString("Code").equals("1")) {
                        refreshList();
                        Toast.makeText(PersonActiveActivity.this, R.string.delete_successful, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PersonActiveActivity.this, R.string.delete_failed, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(PersonActiveActivity.this, R.string.delete_failed, Toast.LENGTH_SHORT).show();
                }
            }

            // Network failure is silent here: no toast and no reload.
            @Override
            public void failed() {

            }
        });
    }

    /**
     * Items parsed from the most recent successful page, also used to decide whether more pages
     * exist.
     */
    List<ActiveListBean2> loadedList;

    /**
     * With isLoadNext false the first page is requested and the adapter and activeItems are
     * cleared before the new items are added; with true, page pageIndex is requested and its items
     * are appended.
     */
    public void loadActiveList(final boolean isLoadNext) {
        final Map<String, String> params = new HashMap();
        params.put("token", AppUtils.getUserId());
        // The "Page" key is written again below, so the value sent is always the one from
        // buildPageParam.
        params.put("Page", AppUtils.buildPage(1, 10));
        params.put("Type", type);
        params.put("MemberId", memberId);
        if (isLoadNext) {
            params.put("Page", AppUtils.buildPageParam(pageIndex, 10));
        } else {
            params.put("Page", AppUtils.buildPageParam(1, 10));
        }
        HttpClient.getInstance(mContext).request(ApiUrls.BASE_URL + "ActiveList", params, new JsonCallback() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    // Every UI indicator is reset before the code check, so a reply whose code is
                    // not "1" still ends the refresh spinner and shows the list.
                    AppUtils.dismissProgressDialog();
                    loadingProgressBar.setVisibility(View.GONE);
                    activeList.refreshComplete();
                    activeList.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    if (jsonObject.getString("code").equals("1")) {
                        Gson gson = new Gson();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Gson turns the "data" array into beans through a TypeToken, because a
                        // plain List class would lose the element type.
                        loadedList = gson.fromJson(jsonArray.toString(), new TypeToken<List<ActiveListBean2>>() {
                        }.getType());
                        if (!isLoadNext) {
                            adapter.clear();
                            activeItems.clear();
                        }
                        // The same items go to both the adapter and activeItems, keeping positions
                        // aligned for the event-bus updates.
                        adapter.addAll(loadedList);
                        activeItems.addAll(loadedList);
                        adapter.notifyDataSetChanged();
                        // This checks the size of the page just loaded. For example, any page of
                        // fewer than 10 items stops further loading.
                        if (loadedList.size() < 10) {
                            activeList.noMoreLoading();
                        }
                        if (adapter.getData().size() == 0) {
                            showEmptyView();
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    loadingProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed() {
                loadingProgressBar.setVisibility(View.GONE);
                activeList.refreshComplete();
                // Undoes the increment made by loadNextPage, so the next load-more asks for the
                // same page again; for example a failed request for page 3 leaves pageIndex at 2.
                if (isLoadNext) {
                    pageIndex -= 1;
                }
            }
        });
    }

    /**
     * The page number is raised before the request so loadActiveList sends the new page.
     */
    public void loadNextPage() {
        pageIndex += 1;
        loadActiveList(true);
    }

    /**
     * Reloads from page one and replaces the current contents; used after a delete and after event
     * 23.
     */
    public void refreshList() {
        pageIndex = 1;
        loadActiveList(false);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // Reads whichever edit field contentEdit holds now, which is the publish dialog's
                // once showDiglog has run.
                contentText = contentEdit.getText().toString();
                // For example 160 typed characters give -10 and a red counter; 120 give 30 in
                // gray.
                remainingCount = 150 - contentText.length();
                if (remainingCount < 0) {
                    fontNumView.setTextColor(Color.RED);
                } else {
                    Resources resources = this.getResources();
                    fontNumView.setTextColor(resources.getColor(R.color.gray_line));
                }
                // The count is passed as a string into the "less" format text.
                fontNumView.setText(String.format(getString(R.string.less), remainingCount + ""));
                break;
            case 102:
                // publishActive's success listener also dismisses the dialog; dismissing a dialog
                // that is already closed does nothing.
                dialog.dismiss();
                pageIndex = 1;
                refreshList();
                break;

            case 101:
                emptyView.setVisibility(View.VISIBLE);
                activeList.setVisibility(View.VISIBLE);
                EmptyViewHelper.getInstance(getActivity()).show(emptyView, ViewEmptyTypeEnum.VIew_TYPE__12.getWebType());
                break;

            case 104:
                // The delete is asynchronous; notifying the adapter here only redraws current
                // data, and the real reload happens in deleteActive's success callback.
                deleteActive((ActiveListBean2) message.obj);
                pageIndex = 1;
                adapter.notifyDataSetChanged();
                break;
        }
        return false;
    }

    //初始化视图和点击事件
    public void initView() {
        // May be null when the caller passes no "type" extra; it is sent unchanged as the Type
        // parameter.
        type = getIntent().getStringExtra("type");
        emptyView = (LinearLayout) findViewById(R.id.ll_empty_view);
        activeList = (XRecyclerView) findViewById(R.id.active_list);
        // Image loading in both Universal Image Loader and Glide is paused while the list is
        // dragged or settling and resumed once it is idle, so images are fetched only for rows
        // that stay on screen.
        activeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 开启加载
                        ImageLoader.getInstance().resume();
                        Glide.with(PersonActiveActivity.this).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //滚动的时候，开启暂停加载
                        ImageLoader.getInstance().pause();
                        Glide.with(PersonActiveActivity.this).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        ImageLoader.getInstance().pause();
                        Glide.with(PersonActiveActivity.this).pauseRequests();
                        break;
                    default:
                        break;
                }
            }
        });
        // Pull-to-refresh replaces the list from page one; reaching the end fetches and appends
        // the next page.
        activeList.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadActiveList(false);

            }

            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        loadingProgressBar = (ProgressBar) findViewById(R.id.loading_pb);
        activeList.setLayoutManager(new LinearLayoutManager(mContext));
        // handler must already exist when the adapter is built, which is why onCreate creates it
        // before calling initView.
        adapter = new ActiveAdapter(PersonActiveActivity.this, handler, 3, "", eventBus, "");
        adapter.setOnItemChangedListener(new ActiveAdapter.OnItemChangedListener() {
            @Override
            public void onItemChanged(ActiveListBean2 newItem, String contentStr, int position) {
                adapter.notifyDataSetChanged();
            }
        });
        activeList.setAdapter(adapter);
        // Same steps as message 104 in handleMessage: start the delete, reset the page number,
        // redraw.
        adapter.setOnDeleteListener(new ActiveAdapter.OnDeleteListener() {
            @Override
            public void onDelete(ActiveListBean2 itemBean) {
                deleteActive(itemBean);
                pageIndex = 1;
                adapter.notifyDataSetChanged();
            }
        });
        //发布动态按钮
        addActiveView = (TextView) findViewById(R.id.tv_addactive);
        // The in-list publish button is hidden; publishing from the title bar opens
        // PublishActivity instead.
        addActiveView.setVisibility(View.GONE);
        addActiveView.setOnClickListener(this);
        musicLayout = (LinearLayout) findViewById(R.id.ll_music);
        musicImage = (CircleImageView) findViewById(R.id.music_img);
        musicLayout.setOnClickListener(this);
        // memberId is set only after the adapter and listeners are wired, but before onCreate's
        // first loadActiveList, which sends it.
        if (getIntent().hasExtra("userId")) {
            memberId = getIntent().getStringExtra("userId");
        } else {
            memberId = "";
        }
        adapter.setShowMusic(true);
        // When any item starts or stops music, the floating music view is shown and bound to this
        // screen before play or stop is called.
        adapter.setOnMusicListener(new ActiveAdapter.OnMusicListener() {
            @Override
            public void onMusicStateChanged(boolean isStop) {
                musicLayout.setVisibility(View.VISIBLE);
                ActivityStackManager.getInstance().attachMusicView(PersonActiveActivity.this, PersonActiveActivity.class.getSimpleName(), musicImage);
                if (isStop) {
                    ActivityStackManager.getInstance().stopMusic();
                } else {
                    ActivityStackManager.getInstance().playMusic();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Detaches this screen's music view before finishing, the same as the back key path in
            // onKeyDown.
            case R.id.left_tv:
                ActivityStackManager.getInstance().detachMusicView(PersonActiveActivity.class.getSimpleName());
                finish();
                break;
            case R.id.ll_music:
                DialogUtils.getInstance().showMusicPopup(this, false, "");
                break;
            case R.id.tv_addactive:
                showDiglog();
                break;
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.right_tv:
                // intent is a field inherited from the base class, reused for this launch.
                intent = new Intent(getActivity(), PublishActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the handler must exist before initView builds the adapter, the content
        // layout must be set before initView looks up views, and initView must set memberId and
        // type before the first load.
        super.onCreate(savedInstanceState);
        getLeft().setOnClickListener(this);
        handler = new Handler(this);
        setContentLayout(R.layout.activity_activelist);
        setTitleText(R.string.personal_dynamic);
        getRight().setOnClickListener(this);
        showRight();
        getRight().setTextColor(getResources().getColor(R.color.colorsDD0000));
        setRightText(getResources().getString(R.string.str_dynamic_push));
        initView();
        initPopupWindow();
        loadActiveList(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is consumed, so the music view is detached once and the screen
        // finishes without the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
            ActivityStackManager.getInstance().detachMusicView(PersonActiveActivity.class.getSimpleName());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a fresh dialog each time it is called and points contentEdit and fontNumView at the
     * new views, so handler message 1 always reads the latest dialog.
     */
    public void showDiglog() {
        //这里是个dialog，里面有个输入字符串的动态提交
        View layout = LayoutInflater.from(this).inflate(R.layout.view_active_alertdialog3, null);
        contentEdit = (EditText) layout.findViewById(R.id.et_context);
        fontNumView = (TextView) layout.findViewById(R.id.pa_tv_fontnum);
        closeView = (ImageView) layout.findViewById(R.id.iv_close);
        closeView.setOnClickListener(this);
        addressView = (TextView) layout.findViewById(R.id.tv_address);
        addressCheckBox = (CheckBox) layout.findViewById(R.id.checkBox1);
        // Shows the area last stored under "area" in the "AppInfo" preferences, the same value
        // sent if the address box is checked.
        addressView.setText(AppUtils.getSharedString(this, "AppInfo", "area"));
        dialog = new ActiveAlertDialog(this, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, layout, R.style.MyAlertDialog);
        contentEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence beforeText;
            private int selStart;
            private int selEnd;

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change posts message 1, so the counter is recomputed on the main
                // thread after each edit.
                handler.sendMessage(handler.obtainMessage(1));
                selStart = contentEdit.getSelectionStart();
                selEnd = contentEdit.getSelectionEnd();
                // If the text before the edit was over 150 characters, the characters past 150 just
                // before the cursor are removed and the cursor moves to the end.
                if (beforeText.length() > 150) {
                    Toast.makeText(PersonActiveActivity.this, R.string.number_exceed, Toast.LENGTH_SHORT).show();
                    // The range removed is as long as the overflow and ends at the cursor; for
                    // example 155 characters with the cursor at 100 remove positions 95 to 100,
                    // leaving 150.
                    s.delete(selEnd - (s.length() - 150), selEnd);
                    // Setting the text again fires this watcher once more, which then finds at
                    // most 150 characters and changes nothing.
                    contentEdit.setText(s);
                    contentEdit.setSelection(s.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the sequence handed to beforeTextChanged, which afterTextChanged then
                // measures.
                beforeText = s;
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }
        });
        layout.findViewById(R.id.tv_active).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank content is refused with a toast and no request is sent.
                if (AppUtils.isEmpty(contentEdit.getText().toString())) {
                    Toast.makeText(PersonActiveActivity.this, R.string.content_cannot_empty, Toast.LENGTH_SHORT).show();
                } else {
                    // Checked sends the stored area name as the address; unchecked sends an empty
                    // address.
                    if (addressCheckBox.isChecked()) {
                        areaName = AppUtils.getSharedString(PersonActiveActivity.this, "AppInfo", "area");
                        publishActive(contentEdit.getText().toString(), areaName);
                    } else {
                        addressText = "";
                        publishActive(contentEdit.getText().toString(), addressText);
                    }
                }
            }
        });
        dialog.show();
    }


    @Override
    public void eventMessage(MsgEvent3 event3) {
        super.eventMessage(event3);
        if (event3 != null) {
            if (event3.getMsg() == 201) {
                int tabIndex = event3.getTabIndex();
                int position = event3.getPosition();
                boolean isPraise = event3.isPraise();
                int praiseCount = event3.getPraiseCount();
                String store_Name = event3.getStore_Name();
                String store_UserId = event3.getStore_UserId();
                // The position must be within activeItems, or get throws
                // IndexOutOfBoundsException.
                ActiveListBean2 bean = activeItems.get(position);
                bean.setStore(praiseCount + "");
                FavortItem item = new FavortItem();
                item.setMemberId(store_UserId);
                item.setNickname(store_Name);
                List<FavortItem> dynamicStoreList = bean.getDynamicStoreList();
                // A praise adds the praising member to the list; an unpraise removes every entry
                // whose member id matches.
                if (isPraise) {
                    bean.setIsStore("1");
                    dynamicStoreList.add(item);
                } else {
                    bean.setIsStore("0");
                    for (int i = 0; i < bean.getDynamicStoreList().size(); i++) {
                        if (bean.getDynamicStoreList().get(i).getMemberId().equals(store_UserId)) {
                            dynamicStoreList.remove(i);
                            // Steps the index back after a removal so the entry that slid into
                            // slot i is checked as well.
                            i--;
                        }
                    }
                }
                bean.setDynamicStoreList(dynamicStoreList);
                activeItems.set(position, bean);
                adapter.notifyDataSetChanged();
            } else if (event3.getMsg() == 202) {
                int tabIndex = event3.getTabIndex();
                int position = event3.getPosition();
                int commentCount = event3.getCommentCount();
                List<CommentItem> commentItemsList = event3.getCommentItemsList();
                List<CommentItem> subList = new ArrayList<>();
                ActiveListBean2 bean = activeItems.get(position);
                bean.setComment(commentCount + "");
                // The event's new comments come first and the bean's existing ones follow; for
                // example one new comment and two old ones give three, and the first two kept are
                // the new one and the newest old one.
                commentItemsList.addAll(bean.getDynamicCommentList());
                // Only two comments are kept on the bean, as the list row shows a short preview.
                if (commentItemsList.size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        subList.add(commentItemsList.get(i));
                    }
                } else {
                    subList.addAll(commentItemsList);
                }
                bean.setDynamicCommentList(subList);
                activeItems.set(position, bean);
                adapter.notifyDataSetChanged();
            } else if (event3.getMsg() == 203) {
                int tabIndex = event3.getTabIndex();
                int position = event3.getPosition();
                String isLike = event3.getIsLike();
                ActiveListBean2 bean = activeItems.get(position);
                // Stores the collect flag sent in the event as it is.
                bean.setIsCollect(isLike);
                activeItems.set(position, bean);
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void eventMessage(MsgEvent eventBus) {
        super.eventMessage(eventBus);
        if (eventBus != null) {
            if (eventBus.getMsg() == 56) {
                musicLayout.setVisibility(View.GONE);
            } else if (eventBus.getMsg() == 57) {
                musicLayout.setVisibility(View.VISIBLE);
                ActivityStackManager.getInstance().attachMusicView(this, PersonActiveActivity.class.getSimpleName(), musicImage);
            } else if (eventBus.getMsg() == 58) {//显示浮层音乐
                ActivityStackManager.getInstance().refreshMusicView(this, musicImage);
            }else if(eventBus.getMsg() == 23){
                // The reload waits 500 ms on a new Handler bound to the calling thread's Looper
                // before running the app-wide refresh helper and reloading page one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.handleRefreshEvent(getActivity());
                        refreshList();
                    }
                },500);

            }
        }
    }

    /**
     * Dialog that shows the publish layout in the given style; the width and height arguments are
     * not applied to the window.
     */
    class ActiveAlertDialog extends Dialog {
        public ActiveAlertDialog(Context context, int wight, int height, View layout, int style) {
            super(context, style);
            setContentView(layout);
            Window window = this.getWindow();
            // The window attributes are read, changed and written back, because changing the copy
            // alone does not update the window.
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.NO_GRAVITY;// 设置重力
            window.setAttributes(wl);
        }
    }
}
