/*
 * Shows a paged, pull-to-refresh list of skill entries for one skill type, fetched from the
 * SkillList endpoint and sorted by time or by fee. onCreate binds the views, reads the intent
 * extras into the shared type, title and keyword fields, wires the listeners, then requests page
 * 1. A refresh, a sort tap or a new type returned by LableChooseActivity resets page to 1 and
 * calls loadData(false); a pull-up advances page and calls loadData(true). Every response is
 * merged into skillList, which is handed to the adapter, so the callbacks decide whether to clear
 * it first. Row actions from the DianDian dialog and event-bus messages write follow, collect and
 * removal changes back into the adapter's data.
 */
package com.norvozo.app.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.Dialog.DialogMessages;
import com.norvozo.app.Dialog.ShareDialogManager;
import com.norvozo.app.Enum.YMengEventIDEnum;
import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.SkillListAdapter;
import com.norvozo.app.application.YBApplication;
import com.norvozo.app.beans.DianDianBean;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.beans.ShareParameterBean;
import com.norvozo.app.beans.SkillListBean;
import com.norvozo.app.beans.WebShareBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.utils.AnalyticsUtils2;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.ShareUtils;
import com.norvozo.app.widget.ShadowUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 技能类别列表
 */
public class NewSkillListActivity extends BaseActivity implements View.OnClickListener {
    private TextView recentlyText, priceText, skillTypeText, allSkillText;
    private ImageView emptyImage;
    private LinearLayout priceLayout, skillTopLayout;
    private XRecyclerView recyclerView;
    private String title, skillType, newType, keyword, sortType = "2"; // sortType 2按时间排序 3按费用排序
    /**
     * One-based page number, turned into the request's Page value by AppUtils.getPageParam
     * together with pageSize; a pull-up increments it before requesting, and a failed pull-up
     * decrements it again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Recomputed on every successful response and read only by onLoad to stop further page
     * requests.
     */
    private boolean noMoreData;
    /**
     * Backing list for the adapter; a successful refresh clears it before adding, a successful
     * load-more only appends, and a failed refresh empties it.
     */
    private List<SkillListBean> skillList = new ArrayList<>();
    SkillListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_newskilllist);
        // Order matters: initData uses the views bound here, and setListener uses the adapter
        // created in initData.
        initView();
        initData();
        setListener();
        // The loading indicator is dismissed in both the failed and success callbacks of loadData.
        AppUtils.showLoading(this);
        loadData(false);
    }

    /**
     * isLoadMode true appends the next page to the current rows; false replaces them with a fresh
     * first page.
     */
    private void loadData(boolean isLoadMode) {
        HashMap params = new HashMap<>();
        // NewType follows the title extra: the skill_get string gives "1", the title_do string
        // gives "0", and any other title, including a null one, gives "1". Calling equals on the
        // resource string keeps a null title from throwing.
        if (getString(R.string.skill_get).equals(title)) {
            newType = "1";
        } else if (getString(R.string.title_do).equals(title)) {
            newType = "0";
        } else {
            newType = "1";
        }
        params.put("NewType", "" + newType);
        params.put("UserId", AppUtils.getUserId());
        params.put("Page", AppUtils.getPageParam(page, pageSize));
        params.put("PartType", "1");
        params.put("SkillType", skillType);
        params.put("SortType", sortType);
        params.put("Lat", AppUtils.getLatitude(this));
        params.put("Lon", AppUtils.getLongitude(this));
        ApiService.getInstance(this).post(ApiUrls.BASE_URL + "SkillList", params, new JsonCallback() {
            @Override
            public void failed() {
                AppUtils.dismissLoading();
                // A failed refresh empties the list. A failed pull-up only rolls the page back, so
                // the same page is asked for again: if page 3 fails, page returns to 2 and the
                // next pull-up requests 3 once more.
                if (!isLoadMode) {
                    skillList.clear();
                    adapter.notifyDataSetChanged();
                    recyclerView.refreshComplete();
                } else {
                    page--;
                    recyclerView.loadMoreComplete();
                }
                // The empty image is made visible after either kind of failure.
                emptyImage.setVisibility(View.VISIBLE);
                recyclerView.setEmptyView(emptyImage);
            }

            @Override
            public void success(JSONObject object) {
                AppUtils.dismissLoading();
                // Hidden before parsing, so a success with zero rows also leaves it hidden.
                emptyImage.setVisibility(View.GONE);
                try {
                    org.json.JSONArray jsonArray = object.getJSONArray("Data");
                    // Gson maps the Data array straight onto SkillListBean objects.
                    List<SkillListBean> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<SkillListBean>>() {
                    }.getType());
                    // A page shorter than 10, the same as pageSize, ends paging. A full page keeps
                    // it open, so a final page of exactly 10 rows costs one more request, which
                    // returns fewer rows and sets the flag.
                    if (list != null && list.size() < 10) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                    // Only a first-page load clears the rows; a load-more adds to them.
                    if (!isLoadMode) {
                        skillList.clear();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    skillList.addAll(list);
                    adapter.setData(skillList);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Used by pull-down refresh; the sort taps and the type chooser result repeat the same page
     * reset inline.
     */
    private void refreshData() {
        page = 1;
        loadData(false);
    }

    private void showDianDianDialog(SkillListBean skillListBean, int position) {
        // Built from the row's member id, collect and attention flags and part id; the constant
        // arguments are passed as they stand.
        DianDianBean bean = new DianDianBean(skillListBean.getMemberId() + "",
                skillListBean.getIsCollect(),
                "",
                skillListBean.getIsAttention(),
                skillListBean.getPartId(),
                "1",
                "1",
                "",
                "0",
                "4",
                "",
                "", "");
        DialogUtils.getInstance().showActionDialog(getActivity(), bean, new DialogUtils.DianDianActionListener() {
            @Override
            public void onFollowChanged(String isFollow) {
                // An incoming "0" sets the row's attention flag to "1" with the follow toast; any
                // other value sets it to "0" with the unfollow toast.
                if (isFollow.equals("0")) {
                    skillListBean.setIsAttention("1");
                    Toast.makeText(getContext(), R.string.focus_on_success, Toast.LENGTH_LONG).show();
                } else {
                    skillListBean.setIsAttention("0");
                    Toast.makeText(getContext(), R.string.unfollow_success, Toast.LENGTH_LONG).show();
                }
                // The changed bean is stored back at its index, so later reads of the adapter data
                // see the new flag.
                adapter.getData().set(position, skillListBean);
            }

            @Override
            public void onStatusChanged(String status) {//视频收藏状态
                // Same pattern as follow: "0" marks the row collected, anything else marks it not
                // collected.
                if (status.equals("0")) {
                    Toast.makeText(getContext(), getString(R.string.collection_success), Toast.LENGTH_LONG).show();
                    skillListBean.setIsCollect("1");
                } else {
                    Toast.makeText(getContext(), getString(R.string.successful_cancellation_of_collection), Toast.LENGTH_LONG).show();
                    skillListBean.setIsCollect("0");
                }
                adapter.getData().set(position, skillListBean);

            }

            @Override
            public void onRefreshed() {
                // Repeated taps within the fast-click window are dropped, so only one share dialog
                // opens.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The row's part id becomes the share target, with share type "1" and an empty
                // group id.
                WebShareBean webBean = new WebShareBean();
                webBean.setGroupId("");
                webBean.setShareType("1");
                webBean.setShareTypeId(skillListBean.getPartId());
                showShareDialog(webBean);
            }

            @Override
            public void onStatusRejected() {
            }

            @Override
            public void onDeleted() {
            }

            @Override
            public void onSubmitted() {

            }

            @Override
            public void onShielded() {

            }

            @Override
            public void onHidden() {

            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onReported() {//举报
                // The removal runs 300 ms later through a Handler created on the calling thread's
                // looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.getData().remove(position);
                        // The notify positions are the data index; the list adds its header itself.
                        // With 10 items and position 3, the list drops to 9, item 3 is reported
                        // removed, and 9 - 3 = 6 rows from 3 are reported changed.
                        adapter.notifyItemRemoved(position);
                        adapter.notifyItemRangeChanged(position, adapter.getData().size() - position);
                    }
                }, 300);

            }

            @Override
            public void onCancelledAll() {

            }
        });
    }

    private void initData() {
        // "title" decides NewType in loadData, "id" becomes SkillType and is forwarded to
        // JobPageActivity, and "keyword" is shown both as the screen title and as the type label.
        title = getIntent().getStringExtra("title");
        skillType = getIntent().getStringExtra("id");
        keyword = getIntent().getStringExtra("keyword");
        setTitleText(keyword);
        skillTypeText.setText(keyword);
        // Draws a white card shadow under the sort and type bar.
        ShadowUtils.setShadow(skillTopLayout, ContextCompat.getColor(getContext(), R.color.white), 0, ContextCompat.getColor(getContext(), R.color.shadow), AppUtils.dp2px(getContext(), 1.0F), 0, 5);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created with the same skillList that the load callbacks fill.
        adapter = new SkillListAdapter(this, skillList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListenerType(new BaseListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object o, int position, int requestCode) {
                // Only request code 1 opens the action dialog; other codes from the adapter are
                // ignored.
                if (requestCode == 1) {
                    SkillListBean bean = (SkillListBean) o;
                    showDianDianDialog(bean, position);
                }
            }
        });
    }


    private void initView() {
        // Binds the views kept as fields for the sort, type and empty-state handling.
        recentlyText = (TextView) findViewById(R.id.tv_recently);
        priceText = (TextView) findViewById(R.id.tv_price);
        LinearLayout skillTypeLayout = (LinearLayout) findViewById(R.id.ll_skill_type);
        skillTypeText = (TextView) findViewById(R.id.tv_skill_type);
        recyclerView = (XRecyclerView) findViewById(R.id.xr_listview);
        emptyImage = (ImageView) findViewById(R.id.empty_iv);
        allSkillText = (TextView) findViewById(R.id.tv_skill_all);
        priceLayout = (LinearLayout) findViewById(R.id.ll_price);
        ImageView img_up = (ImageView) findViewById(R.id.bg_price_up);
        ImageView img_down = (ImageView) findViewById(R.id.bg_price_down);
        skillTopLayout = (LinearLayout) findViewById(R.id.ll_skill_top);
    }

    private void onLoad() {
        // The flag holds the result of the last page received. After a page of 7 rows, the next
        // pull-up shows the toast and requests nothing.
        if (noMoreData) {
            recyclerView.loadMoreComplete();
            Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT).show();
            return;
        }
        // The page is advanced before the request; the failed callback steps it back.
        page++;
        loadData(true);
    }

    private void setListener() {
        // Logs the skill-channel analytics event each time the screen is created, because
        // setListener runs only from onCreate.
        AnalyticsUtils2.onEvent(getContext(), YMengEventIDEnum.s_entrepreneurs_skill_channel.getEventID());

        getLeft().setOnClickListener(this);
        recentlyText.setOnClickListener(this);
        priceText.setOnClickListener(this);
        skillTypeText.setOnClickListener(this);
        allSkillText.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        // 设置item事件监听
        adapter.setOnItemClickListener(new SkillListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), JobPageActivity.class);
                intent.putExtra("id", skillList.get(position).getPartId());
                intent.putExtra("typeId", skillType);
                intent.putExtra("type", "1");
                startActivity(intent);

            }
        });

        // Pull-down always reloads from page 1; pull-up goes through onLoad, which may stop
        // without a request.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                onLoad();
            }
        });
    }

    /*分享*/
    final void showShareDialog(WebShareBean webBean) {
        // Describes which item to share; the manager loads the share text and image for it and
        // returns them through the callback set below.
        ShareParameterBean parameterBean = new ShareParameterBean();
        parameterBean.setShowDialog(true);
        parameterBean.setType(webBean.getShareType());
        parameterBean.setShareTypeId(webBean.getShareTypeId());
        parameterBean.setOrderId("");
        parameterBean.setGroupId(webBean.getGroupId());
        ShareDialogManager.getInstance().loadShareInfo(parameterBean, getContext());
        ShareDialogManager.getInstance().setShareCallback(new ShareDialogManager.ShareCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onShareInfoLoaded(ShareBean bean) {
                // If any put throws, the exception is only logged and the partly filled object is
                // still passed to ShareUtils.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("shareDetail", bean.getShareDesc());
                    jsonObject.put("shareImage", bean.getShareImg());
                    jsonObject.put("shareTitlt", bean.getShareTitle());
                    jsonObject.put("shareUrl", bean.getBangShareUrl());
                    jsonObject.put("groupId", "");
                    JSONObject eventObj = new JSONObject();
                    // The analytics sub-object carries share type "2" and the skill's part id as
                    // SkillId.
                    eventObj.put("shareType", "2");
                    eventObj.put("SkillId", webBean.getShareTypeId());
                    jsonObject.put("key_shareEvent", eventObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ShareUtils.share(getContext(), bean.getShareTitle(), jsonObject, eventBus);
            }

            @Override
            public void onCancel() {
                // Uses the application context for the toast rather than the activity.
                Toast.makeText(YBApplication.getInstance(), R.string.cancel_the_share, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
            }

            @Override
            public void onMessage(String message) {
                DialogMessages.show(this, message);
            }
        });
    }


    /*订阅*/
    @Override
    public void eventMessage(MsgEvent event) {
        // The base class handles the event first; this screen then handles only message code 214.
        super.eventMessage(event);
        if (event.getMsg() == 214) {//点点回调
            DianDianBean dianDianBean = event.getDianDianBean();
            for (int i = 0; i < adapter.getData().size(); i++) {
                // Rows are matched by part id against the bean's id, and the loop stops at the
                // first match.
                if (event.getDianDianBean().getId().equals(adapter.getData().get(i).getPartId())) {//先找到对应item
                    // Callback type "0" removes the matched row and redraws the whole list; "2"
                    // copies the follow and collect flags onto it; any other type leaves the row
                    // unchanged.
                    if (dianDianBean.getCallBackType().equals("0")) {
                        adapter.getData().remove(i);
                        adapter.notifyDataSetChanged();
                    } else if (dianDianBean.getCallBackType().equals("2")) {//关注或收藏
                        adapter.getData().get(i).setIsAttention(dianDianBean.getIsFollow());
                        adapter.getData().get(i).setIsCollect(dianDianBean.getIsCollect());
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used when opening the type chooser. On RESULT_OK the type, title
        // and keyword are replaced and page 1 is reloaded; a new title can also switch NewType in
        // loadData. Any other result leaves the current list in place.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            skillType = data.getStringExtra("id");
            title = data.getStringExtra("title");
            keyword = data.getStringExtra("keyword");
            setTitleText(keyword);
            skillTypeText.setText(keyword);
            AppUtils.showLoading(this);
            page = 1;
            loadData(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            // Each sort tap gives the chosen label colorsF35A5A and the other
            // color_red_blank_check, then reloads from page 1 with the new SortType.
            case R.id.tv_recently:
                recentlyText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                priceText.setTextColor(getResources().getColor(R.color.color_red_blank_check));
                AppUtils.showLoading(this);
                sortType = "2";
                page = 1;
                loadData(false);
                break;
            case R.id.tv_price:
            case R.id.ll_price:
                recentlyText.setTextColor(getResources().getColor(R.color.color_red_blank_check));
                priceText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                AppUtils.showLoading(this);
                sortType = "3";
                page = 1;
                loadData(false);
                break;
            case R.id.tv_skill_type:
            case R.id.ll_skill_type:
                // The chooser's answer comes back through onActivityResult with request code 101.
                Intent intent = new Intent(this, LableChooseActivity.class);
                intent.putExtra("IsNewSkillList", true);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_skill_all:
                List<String> titles = new ArrayList<>();
                titles.add(getString(R.string.dynamic_indicator_item_all));
                titles.add(getString(R.string.dynamic_indicator_item_recommendation));
                // Shows the all and recommendation choices in a popup anchored to the top bar.
                DialogUtils.getInstance().showSkillFilterPopup(this, skillTopLayout, titles, new DialogUtils.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                    }
                });
                break;

        }
    }
}
