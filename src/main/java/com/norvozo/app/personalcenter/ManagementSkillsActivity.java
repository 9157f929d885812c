/*
 * Shows the user's skill entries from SKILL_LIST in a pull-to-refresh list, ten per page. Refresh
 * resets to page 1 and replaces the shared list, while load-more raises the page, appends, and
 * steps the page back on failure. The adapter shares the same list and Handler, so a 998 message,
 * bus event 1 or a pull all end in refresh. The right title button checks cached user info and
 * either opens the label screen or shows a dialog for the review or unverified state. Bus event 54
 * closes the screen.
 */
package com.norvozo.app.personalcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.Enum.ViewEmptyTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.AllLabelActivity;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.SkillAdapter;
import com.norvozo.app.beans.EventBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.eventbus.MsgEvent2;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.EmptyViewHelper;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ManagementSkillsActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {

    private LinearLayout loadingLayout;
    private XRecyclerView recyclerView;
    private SkillAdapter skillAdapter;
    /**
     * One-based page number; onLoadMore raises it before a request, and a failed load-more lowers
     * it again.
     */
    private int page = 1;
    /**
     * The same list instance is given to the adapter, so clearing or appending here and then
     * notifying updates the display.
     */
    private List<EventBean> skills = new ArrayList<>();
    private Handler handler;
    /**
     * Reused for every request, with all four keys overwritten on each call.
     */
    private HashMap<String, String> requestParams = new HashMap<>();
    LinearLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadSkills(false);
    }

    private void loadSkills(boolean isMore) {
        requestParams.put("token", AppUtils.getToken());
        requestParams.put("partType", "1");
        // A page size of 10 matches the data.size() < 10 end check below.
        requestParams.put("Page", AppUtils.buildPageParam(page, 10));
        requestParams.put("ishidden", "1");
        HttpClient.getInstance(getActivity()).requestJson(ApiUrls.SKILL_LIST, requestParams, new JsonCallback() {
            @Override
            public void failed() {
                // On failure the loading view is hidden, the indicator is completed and a
                // load-more steps the page back.
                if (isMore) {
                    page--;
                }
                loadingLayout.setVisibility(View.GONE);
                recyclerView.refreshComplete();
            }

            @Override
            public void success(JSONObject jsonObject) {
                try {
                    // The loading view and refresh indicator are ended, and the list is shown
                    // before the code is checked; showEmptyView hides the list again when needed.
                    loadingLayout.setVisibility(View.GONE);
                    recyclerView.refreshComplete();
                    recyclerView.setVisibility(View.VISIBLE);
                    if (jsonObject.getString("code").equals("1")) {
                        Gson gson = new Gson();
                        List<EventBean> data = gson.fromJson(jsonObject.getJSONArray("data").toString(),
                                new TypeToken<List<EventBean>>() {
                                }.getType());
                        // A first-page load replaces the list and a load-more appends to it.
                        // Example: page 3 returning 4 items appends them, and since 4 < 10,
                        // further load-more is stopped.
                        if (!isMore) {
                            skills.clear();
                        }
                        skills.addAll(data);
                        skillAdapter.notifyDataSetChanged();
                        if (data.size() < 10) {
                            recyclerView.setNoMore();
                        }
                        // The empty view appears only when nothing is held after merging, for
                        // example a refresh that returns zero items.
                        if (skills == null || skills.size() == 0) {
                            showEmptyView();
                        }
                    } else {
                        // Any response code other than "1" switches to the empty view.
                        showEmptyView();
                    }
                } catch (Exception e) {
                    // Parse errors, such as a missing data array, are only printed; the loading
                    // view is already hidden by then.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Swaps the list for the empty layout and lets EmptyViewHelper fill it for empty type 8.
     */
    private void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        EmptyViewHelper.getInstance(getActivity()).showEmpty(emptyLayout, ViewEmptyTypeEnum.VIew_TYPE__8.getWebType());
    }

    @SuppressLint({"ResourceAsColor", "WrongConstant"})
    private void initView() {
        // The layout is set before the views below are looked up.
        setContentLayout(R.layout.activity_management_skills);
        setTitleText(getString(R.string.skill_service_management));
        // Created before the adapter because the adapter receives it; a 998 message sent through
        // it refreshes the list in handleMessage.
        handler = new Handler(this);
        getLeft().setOnClickListener(ManagementSkillsActivity.this);
        getLeft().setTextSize(17);
        getRight().setOnClickListener(ManagementSkillsActivity.this);
        getRight().setTextColor(getResources().getColor(R.color.colorsDD0000));
        setRightText(getResources().getString(R.string.str_skill_push));
        showRight();
        loadingLayout = (LinearLayout) findViewById(R.id.is_loading);
        recyclerView = (XRecyclerView) findViewById(R.id.active_list_lv);
        emptyLayout = (LinearLayout) findViewById(R.id.common_empty_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        skillAdapter = new SkillAdapter(skills, this, handler);
        recyclerView.setAdapter(skillAdapter);
        // Both actions run only with a network. Load-more raises the page before requesting, and
        // failed() undoes that.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    refresh();
                }
            }

            @Override
            public void onLoadMore() {
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    page++;
                    loadSkills(true);
                }
            }
        });
    }

    /**
     * Resets to page 1 and reloads, which replaces the whole list.
     */
    public void refresh() {
        page = 1;
        loadSkills(false);
    }

    @Override
    public void eventMessage(MsgEvent eventBusCarrier) {
        super.eventMessage(eventBusCarrier);
        // Bus event 1 reloads from the first page.
        switch (eventBusCarrier.getMsg()) {
            case 1:
                refresh();
                break;
        }
    }

    @Override
    public void eventMessage2(MsgEvent2 eventBusCarrier) {
        super.eventMessage2(eventBusCarrier);
        if (eventBusCarrier != null) {
            // Bus event 54 closes the screen; a null event is ignored.
            if (eventBusCarrier.getMsg() == 54) {
                finish();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
           // Sent through the Handler shared with the adapter; it reloads the list from page 1.
           case 998:
                refresh();
               break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                // Reports RESULT_OK to the caller before closing.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.right_tv:
                {
                    // The path depends on cached user info; when none is cached, the tap does
                    // nothing.
                    UserInfoBean readObject=UserDataManager.Companion.getInstance().getUserInfo2();
                    if (readObject != null) {
                        String isIden = readObject.getIsSkiiAuth();
                        // Member auth "2" is checked first, then skill auth "1"; either opens the
                        // label screen with RealNameAuth as "IsIden". Example: member auth "0"
                        // with skill auth "6" falls through to the review dialog.
                        if (TextUtils.equals(readObject.getMemberAuth(), "2")) {//认证过
                            intent = new Intent();
                            intent.setClass(getActivity(), AllLabelActivity.class);
                            intent.putExtra("IsIden", readObject.RealNameAuth);
                            startActivity(intent);
                        } else if (TextUtils.equals(isIden, "1")) {//已经认证
                            intent = new Intent();
                            intent.setClass(getActivity(), AllLabelActivity.class);
                            intent.putExtra("IsIden", readObject.RealNameAuth);
                            startActivity(intent);
                        } else if (TextUtils.equals(isIden, "6")) {//审核中
                            // Under review: confirming opens the review screen with state "6".
                            DialogUtils.getInstance().showAuthenticationDialogWithTitle(getActivity(),
                                    getString(R.string.in_review), getString(R.string.enjoy_post_after_review),
                                    getString(R.string.ok), new DialogUtils.ActionListener() {
                                        @Override
                                        public void onEnter() {
                                            intent = new Intent(getActivity(), AuditingReviewActivity.class);
                                            intent.putExtra("state", "6");
                                            startActivity(intent);
                                        }
                                    });
                        }  else {
                            // Any other state: confirming opens GeekAuthActivity, and cancelling
                            // does nothing.
                            DialogUtils.getInstance().showDoubleButtonDialog(this,
                                    getString(R.string.not_verified_yet),
                                    getString(R.string.becoming_talent_post), getString(R.string.app_dialog_live_enter_identification), getString(R.string.later),
                                    true, new DialogUtils.ConfirmListener() {
                                        @Override
                                        public void onEnter() {
                                            intent = new Intent(getActivity(), GeekAuthActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
