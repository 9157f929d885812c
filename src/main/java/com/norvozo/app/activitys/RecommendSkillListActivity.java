/*
 * Lists skills, either all of them or those of one type, in a paged XRecyclerView and lets the
 * user open, like, share or act on each one. loadSkills fetches ten per page and either clears or
 * appends depending on whether it is a refresh. Item clicks branch by click type to the detail
 * page, the like toggle or the more-menu, which reports back through SkillActionCallback. The row
 * opened on the detail page is kept in selectedSkill and selectedPosition, so a later event-bus
 * message with code 24 can update it in place, while code 214 applies follow or hide results to
 * the matching row.
 */
package com.norvozo.app.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvozo.app.Dialog.DialogMessages;
import com.norvozo.app.Dialog.ShareDialogManager;
import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.RecommendSkillAdapter;
import com.norvozo.app.application.YBApplication;
import com.norvozo.app.beans.DianDianBean;
import com.norvozo.app.beans.HomeDemandsAndSkillsBean.RecommendSkill;
import com.norvozo.app.beans.HomeSkillAllBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.beans.ShareParameterBean;
import com.norvozo.app.beans.WebShareBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback2;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.ShareUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendSkillListActivity extends BaseActivity {
    /**
     * Filled from the "type" extra; the value "0" selects the all-skills endpoint instead of the
     * by-type one.
     */
    private String typeId = "";//按类型查找专长
    private String typeName = "";
    /**
     * 1-based page: reset to 1 on refresh and advanced before a load-more request.
     */
    private int pageNo = 1;
    private XRecyclerView recyclerView;
    /**
     * Package-private so that SkillActionCallback and RemoveSkillRunnable can reach the list data.
     */
    RecommendSkillAdapter adapter;
    /**
     * Row last opened on the detail page; set on click type 1 and read when event 24 arrives.
     */
    private RecommendSkill selectedSkill;
    private int selectedPosition;

    /**
     * 点赞或取消点赞
     *
     * @param skillBean
     * @param position
     */
    private void updateSkillUp(RecommendSkill skillBean, int position, String isup) {

        // isup is "1" to like and "0" to unlike; the local bean changes only after the server call
        // succeeds.
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", AppUtils.getToken());
        map.put("Skillid", skillBean.getSkillId());
        //0,取消赞 1.赞
        map.put("Uptype", isup);
        HttpClient.getInstance(mContext).post(ApiUrls.SKILL_UP, map, new ParentBean(), new HttpCallback2() {


            @Override
            public void success(Object data) {

                // The local count follows the server change: liking at 5 gives 6, and unliking at
                // 0 stays at 0, so the count never goes negative.
                int Num = Integer.parseInt(skillBean.getSkillUpNum());
                if (isup.equals("1")) {
                    Num++;
                } else if (isup.equals("0")) {
                    if (Num > 0) {
                        Num--;
                    }
                }
                skillBean.setIsUpSkill(isup);
                skillBean.setSkillUpNum(Num + "");

                // Writes the bean back at the same position and redraws the whole list.
                adapter.setObject(position, skillBean);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed() {

            }
        });
    }

    /**
     * loadMore true appends the next page; false restarts from page 1 and replaces the list.
     */
    private void loadSkills(boolean loadMore) {
        if (loadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        String url = "0".equals(typeId) ? ApiUrls.SKILL_ALL : ApiUrls.SKILL_BY_TYPE;
        HashMap<String, String> param = new HashMap<>();
        param.put("token", AppUtils.getToken());
        param.put("lat", AppUtils.getLatitude(this));
        param.put("lon", AppUtils.getLongitude(this));
        param.put("typeId", typeId);
        param.put("pageNo", pageNo + "");
        param.put("pageSize", "10");
        HttpClient.getInstance(mContext).post(url, param, new HomeSkillAllBean(), new HttpCallback2() {
            @Override
            public void failed() {
                AppUtils.dismissLoading();
                recyclerView.refreshComplete();
                // Undoes the advance so that a failed load-more retries the same page: pageNo went
                // from 2 to 3 for the request and drops back to 2.
                if (loadMore) {
                    pageNo--;
                }
            }

            @Override
            public void success(Object data) {
                AppUtils.dismissLoading();
                HomeSkillAllBean bean = (HomeSkillAllBean) data;
                recyclerView.refreshComplete();
                if (bean != null) {
                    // A page shorter than the page size of 10 marks the end. For example, a
                    // load-more that gets 4 items sets no-more and appends them, while a refresh
                    // that gets 4 clears the list and shows just those 4.
                    if (bean.getData().size() < 10) {
                        if (loadMore) {
                            recyclerView.setNoMore();
                        } else {
                            adapter.clear();
                        }
                    } else {
                        // A full page on refresh also clears the old rows before adding the new
                        // ones.
                        if (!loadMore) {
                            adapter.clear();
                        }
                    }
                    adapter.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void showSkillDialog(RecommendSkill skill, int position) {
        // The menu bean carries this row's member id, collect and follow flags and skill id, along
        // with fixed values.
        DianDianBean bean = new DianDianBean(skill.getMemberId() + "", skill.getIsCollect(), "", skill.getIsAttention(), skill.getSkillId(), "1", "1", "", "0", "4", "", "", "");
        // The callback keeps the skill and its position, so the menu results can update or remove
        // this same row.
        DialogUtils.getInstance().showMoreMenu(getActivity(), bean, new SkillActionCallback(this, skill, position));
    }

    /**
     * Called from SkillActionCallback.onRefreshed with the skill id as the share type id.
     */
    final void showShareDialog(WebShareBean webShareBean) {

        ShareParameterBean shareParameterBean = new ShareParameterBean();
        shareParameterBean.setShowDialog(true);
        shareParameterBean.setType(webShareBean.getShareType());
        shareParameterBean.setShareTypeId(webShareBean.getShareTypeId());
        shareParameterBean.setOrderId("");
        shareParameterBean.setGroupId(webShareBean.getGroupId());
        ShareDialogManager.getInstance().show(shareParameterBean, getContext());
        // The callback is registered right after show; its onShareData builds the payload that is
        // handed to ShareUtils.
        ShareDialogManager.getInstance().setShareCallback(new ShareDialogManager.ShareCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
            }

            @Override
            public void onCancel() {
                Toast.makeText(YBApplication.getInstance(),R.string.cancel_the_share,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onShareData(ShareBean shareBean) {

                // If a put throws JSONException, the exception is only printed and whatever was
                // put so far is still shared.
                JSONObject shareData = new JSONObject();
                try {
                    shareData.put("shareDetail", shareBean.getShareDesc());
                    shareData.put("shareImage", shareBean.getShareImg());
                    shareData.put("shareTitlt", shareBean.getShareTitle());
                    shareData.put("shareUrl", shareBean.getBangShareUrl());
                    shareData.put("groupId", "");
                    JSONObject shareEvent = new JSONObject();
                    // The nested event names the shared skill by the share type id of the bean
                    // passed to this method.
                    shareEvent.put("shareType", "2");
                    shareEvent.put("SkillId", webShareBean.getShareTypeId());
                    shareData.put("key_shareEvent", shareEvent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ShareUtils.share(RecommendSkillListActivity.this.getContext(), shareBean.getShareTitle(), shareData, RecommendSkillListActivity.this.eventBus);
            }

            @Override
            public void onMessage(String message) {
                DialogMessages.showMessage(this, message);
            }
        });

    }


    @Override
    public void eventMessage(MsgEvent msgEvent) {
        super.eventMessage(msgEvent);
        if (msgEvent != null) {
            // Code 24 carries the like state, comment count and like count for one skill, and is
            // applied only when it matches selectedSkill.
            if (msgEvent.getMsg() == 24) {

                String isup = msgEvent.getIsUp();
                String commentCount = msgEvent.getCommentCount();
                String skillup = msgEvent.getIsUpCount();
                if (selectedSkill == null || !String.valueOf(msgEvent.getSkillId()).equals(selectedSkill.getSkillId())) {
                    return;
                }
                // An event with all three fields empty changes nothing and causes no redraw.
                if (TextUtils.isEmpty(skillup) && TextUtils.isEmpty(isup) && TextUtils.isEmpty(commentCount)) {
                    return;
                }
                // Each field is applied only when present, so a partial update keeps the other
                // values.
                if (!TextUtils.isEmpty(isup)) {
                    selectedSkill.setIsUpSkill(isup);
                }
                if (!TextUtils.isEmpty(commentCount)) {
                    selectedSkill.setCommentNum(commentCount);
                }
                if (!TextUtils.isEmpty(skillup)) {
                    selectedSkill.setSkillUpNum(skillup);
                }
                adapter.setObject(selectedPosition, selectedSkill);
                adapter.notifyDataSetChanged();

            } else if (msgEvent.getMsg() == 214) {

                // Code 214 carries the menu result; only the first row whose skill id matches is
                // changed, and the loop then stops.
                DianDianBean bean = msgEvent.getDianDianBean();
                //这里处理一下点点的回调（关注，取消关注，屏蔽，刷新）
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (msgEvent.getDianDianBean().getId().equals(adapter.getData().get(i).getSkillId())) {
                        // Type "0" removes the row; type "2" copies the follow value into both the
                        // follow and collect flags without a redraw.
                        if (bean.getCallBackType().equals("0")) {//屏蔽
                            adapter.getData().remove(i);
                            adapter.notifyDataSetChanged();
                        } else if (bean.getCallBackType().equals("2")) {//关注
                            adapter.getData().get(i).setIsAttention(bean.getIsFollow());
                            adapter.getData().get(i).setIsCollect(bean.getIsFollow());
                        }
                        return;
                    }
                }
            }
        }


    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView = findViewById(R.id.recycler_skill);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new RecommendSkillAdapter(this);
        adapter.setOnItemClickListenerType(new BaseListAdapter.OnItemClickListener2<RecommendSkill>() {
            @Override
            public void onItemClick(RecommendSkill object, int position, int clickType) {
                // Click type 1 opens the detail page and remembers the row so event 24 can update
                // it.
                if (clickType == 1) {
                    selectedSkill = object;
                    selectedPosition = position;
                    Intent intent = new Intent(getActivity(), JobPageActivity.class);
                    intent.putExtra("id", object.getSkillId());
                    intent.putExtra("type", "1");
                    RecommendSkillListActivity.this.startActivity(intent);
                } else if (clickType == 2) {
                    // Rapid repeat taps are dropped, so one tap sends only one like request.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    // Without a token the user is sent to login instead of liking.
                    if (TextUtils.isEmpty(AppUtils.getToken())) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // Only "0" counts as not yet liked; any other value sends an unlike.
                    if ("0".equals(object.getIsUpSkill())) {
                        updateSkillUp(object, position, "1");
                    } else {
                        updateSkillUp(object, position, "0");
                    }
                } else if (clickType == 3) {
                    // Click type 3 opens the more-menu for this row.
                    showSkillDialog(object, position);
                }
            }

        });
        recyclerView.setAdapter(adapter);
        // Pulling down reloads from page 1; scrolling to the end requests the next page.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadSkills(false);
            }

            @Override
            public void onLoadMore() {
                loadSkills(true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before loadSkills, which picks its endpoint from it.
        typeId = getIntent().getStringExtra("type");
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentLayout(R.layout.activity_recommend_skill);
        typeName = getIntent().getStringExtra("typeName");

        getmTv_title().setText(typeName);

        initView(savedInstanceState);
        // The loading indicator is dismissed in both the success and the failure callback of
        // loadSkills.
        AppUtils.showLoading(this);
        loadSkills(false);
    }
}
