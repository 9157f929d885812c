/*
 * Lets the user pick friends from the locally stored friend list and act on the selection, with
 * the action chosen by the intent extras. With "exitingMembers" present, the selected ids are
 * either returned to the caller as "newMembers" or, with "chatInviteFriend", sent to the server as
 * a group invitation. Without that extra, the selection is posted as a call-friends request.
 * Friends are read from FriendDbHelper for the current member and shown in an IndexableLayout
 * through a MemberSelectAdapter. An empty store shows the empty-state view instead.
 */
package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvozo.app.Enum.ViewEmptyTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.adapter.MemberSelectAdapter;
import com.norvozo.app.beans.MemberFriend;
import com.norvozo.app.beans.MemberFriendListBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.EmptyViewHelper;
import com.norvozo.app.utils.FriendDbHelper;
import com.norvozo.app.utils.JsonUtils;
import com.tool.common.util.optional.OptionalValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.keyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class SelectContactsListActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout emptyContainer;
    List<MemberFriend> memberFriends = new ArrayList<>();
    /**
     * Ids of current members, taken from the "exitingMembers" extra; it stays empty when that
     * extra is absent.
     */
    private List<String> exitingMembers = new ArrayList<>();
    private IndexableLayout indexableLayout;
    private MemberSelectAdapter adapter;

    /**
     * 邀请好友加入群组
     */
    private void inviteMembers(final String[] memberList) {
        AppUtils.showLoading(SelectContactsListActivity.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("groupId", getIntent().getStringExtra("groupId"));
        params.put("members", JsonUtils.toJsonArrayString(memberList));
        HttpClient.getInstance(SelectContactsListActivity.this)
                .postForBean(ApiUrls.INVITE_GROUP_MEMBERS, params, new ParentBean(), new HttpCallback() {
                    @Override
                    public void failed(Object err_data) {
                        AppUtils.dismissLoading();
                        ParentBean bean = (ParentBean) err_data;
                        Toast.makeText(getApplicationContext(), bean.getmsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success(Object success_data) {
                        Toast.makeText(SelectContactsListActivity.this, getString(R.string.add_success), Toast.LENGTH_SHORT).show();
                        MsgEvent event = new MsgEvent();
                        event.setReadCount(memberList.length + "");
                        event.setMsg(66);
                        EventBus.getDefault().post(event);
                        AppUtils.dismissLoading();
                        finish();
                    }
                });
    }

    /**
     * Fills the empty container with the empty-state content for type VIew_TYPE__19.
     */
    private void showEmptyView(){
        emptyContainer.setVisibility(View.VISIBLE);
        String type = ViewEmptyTypeEnum.VIew_TYPE__19.getWebType();
        EmptyViewHelper.with(getActivity()).show(emptyContainer,type);
    }

    private void getMemberFriendList() {
        // Falls back to "" when no user info is stored; friends are then looked up under that
        // empty member id.
        String memberId =
                OptionalValue.ofNullable(UserDataManager.Companion.getInstance().getUserInfo2())
                        .map(UserInfoBean::getMemberId)
                        .orElse("");
        FriendDbHelper dbHelper = FriendDbHelper.getInstance(getContext());
        memberFriends = dbHelper.getFriends(memberId);
        // With at least one stored friend the list is built; with none the empty view is shown and
        // no adapter is created.
        if (memberFriends.size() > 0) {
            showFriendList();
        } else {
            emptyContainer.setVisibility(View.VISIBLE);
            showEmptyView();
        }
    }

    /**
     * exitingMembers must be set before getMemberFriendList, because showFriendList passes it to
     * the adapter.
     */
    private void initData() {
        if (getIntent().hasExtra("exitingMembers")) {
            exitingMembers = getIntent().getExtras().getStringArrayList("exitingMembers");
        }
        getMemberFriendList();
    }

    private void initView() {
        findViewById(R.id.tv_groupcontactslist_left).setOnClickListener(this);
        emptyContainer = findViewById(R.id.ll_empty_list);
        ProgressBar progressBar = findViewById(R.id.loading_pb);
        findViewById(R.id.btn_groupcontactslist_confirm).setOnClickListener(this);
        indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    /**
     * The screen closes whether the request succeeds or fails, so the user is not kept waiting for
     * a result.
     */
    private void notifyCallFriends(String fids) {
        HashMap<String, String> params = new HashMap<>();
        params.put("callFriendIds", fids);
        params.put("token", AppUtils.getToken());

        HttpClient.getInstance(SelectContactsListActivity.this)
                .postForBean(ApiUrls.CALL_FRIENDS, params, new MemberFriendListBean(), new HttpCallback() {
                    @Override
                    public void failed(Object err_data) {
                        finish();
                    }

                    @Override
                    public void success(Object success_data) {
                        finish();
                    }
                });
    }

    @SuppressLint("NewApi")
    public void showFriendList() {
        try {
            // The first call builds the adapter and configures the index layout. Later calls only
            // swap in the current friend list and refresh it.
            if (adapter == null) {
                adapter = new MemberSelectAdapter(getActivity(), memberFriends);
                // The flag passed with the existing members is true only when the "exitingMembers"
                // extra was supplied, matching the confirm modes in onClick.
                if (getIntent().hasExtra("exitingMembers")) {
                    adapter.setExistingMembers(exitingMembers, true);
                } else {
                    adapter.setExistingMembers(exitingMembers, false);
                }

                indexableLayout.setAdapter(adapter);
                indexableLayout.setOverlayStyle_Center();
                adapter.setDatas(memberFriends);
                indexableLayout.setOverlayStyle_MaterialDesign(getResources().getColor(R.color.colorsF35A5A));
                indexableLayout.setCompareMode(0);
            } else {
                adapter.setDatas(memberFriends);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_groupcontactslist_confirm:

                // Confirm does nothing until the adapter exists, as is the case when no friends
                // were found.
                if (adapter != null) {
                    JSONArray selectedFriends = adapter.getSelectedFriends();
                    if (getIntent().hasExtra("exitingMembers")) {
                        // The "groupInviteFriend" mode returns the adapter's group-invite ids
                        // rather than member ids. The result is put on the launching intent, which
                        // is then sent back with RESULT_OK.
                        if (getIntent().hasExtra("groupInviteFriend")) {
                            List<String> newMembers = new ArrayList<String>();
                            List<String> list2 = adapter.getSelectedGroupInviteIds();
                            newMembers.addAll(list2);
                            getIntent().putExtra("newMembers", newMembers.toArray(new String[0]));
                            setResult(RESULT_OK, getIntent());
                            finish();
                        } else {

                            List<String> memberList = new ArrayList<>();
                            List<String> list2 = adapter.getSelectedMemberIds();
                            memberList.addAll(list2);
                            if (getIntent().hasExtra("chatInviteFriend")) {
                                inviteMembers(memberList.toArray(new String[0]));
                            } else {

                                // Without "chatInviteFriend", the selected member ids go back to
                                // the caller instead of to the server.
                                getIntent().putExtra("newMembers", memberList.toArray(new String[0]));
                                setResult(RESULT_OK, getIntent());
                                finish();
                            }
                        }
                    } else {
                        // A call-friends request needs at least one selection; with none a toast
                        // is shown and the screen stays open.
                        if (selectedFriends.length() == 0) {
                            Toast.makeText(this, getString(R.string.please_choose_friends), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        notifyCallFriends(selectedFriends.toString());
                    }
                }

                break;

            case R.id.tv_groupcontactslist_left:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contacts_list);
        // initView must run first, because initData may use the empty container and the indexable
        // layout it looks up.
        initView();
        initData();

    }
}
