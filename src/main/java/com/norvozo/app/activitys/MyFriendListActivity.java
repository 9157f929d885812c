/*
 * Shows the signed-in user's friends, read from the local friend database, in an indexed list with
 * a dismissible banner and a group chat entry. In publish mode, set by a "publish" extra, tapping
 * a friend returns their nickname and member id to the caller. Otherwise a tap opens the friend's
 * home page, or, once the right title button has turned on delete mode, asks whether to delete
 * that friend. A confirmed delete calls the server; on success the friend is removed from the
 * in-memory list, the chat conversations and the local database, and an event is posted.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.easemob.chatuidemo.activity.GroupsActivity;
import com.hyphenate.chat.EMClient;
import com.norvozo.app.Enum.ViewEmptyTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.adapter.FriendIndexAdapter;
import com.norvozo.app.beans.MemberFriend;
import com.norvozo.app.beans.MemberFriendListBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.EmptyViewHelper;
import com.norvozo.app.utils.FriendDbHelper;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.keyword.indexablerv.IndexableLayout;

import org.json.JSONArray;

public class MyFriendListActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout emptyView;
    private FriendIndexAdapter friendAdapter;
    private IndexableLayout indexableLayout;
    private RelativeLayout chatGroupLayout;
    private ImageView closeImage;
    private TextView friendCountText;
    /**
     * True when launched with a "publish" extra; it is passed to the adapter, and in that mode the
     * group chat row is hidden.
     */
    private boolean publishMode;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MyFriendListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_friend);
        setTitleText(getString(R.string.friend));
        // Publish mode hides the group chat entry and gives the right button no text; otherwise
        // the right button is labeled as the delete-mode toggle.
        if (getIntent().hasExtra("publish")) {
            publishMode = true;
            findViewById(R.id.conversatio_qunliao).setVisibility(View.GONE);
        } else {
            getRight().setText(getString(R.string.management));
        }
        getLeft().setOnClickListener(this);

        initView();
        initData();
    }

    private void initData() {
        // The banner stays hidden once "first" is stored as "1", which happens when its close
        // image is tapped.
        if (AppUtils.getPreference(MyFriendListActivity.this, "User", "first").equals("1")) {
            findViewById(R.id.rl_close_gone).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rl_close_gone).setVisibility(View.VISIBLE);
        }
        getMemberFriendList();
    }


    private void initView() {
        findViewById(R.id.et_search).setVisibility(View.GONE);
        emptyView = (LinearLayout) findViewById(R.id.layout_global_empty);
        ProgressBar loadingPb = (ProgressBar) findViewById(R.id.loading_pb);
        indexableLayout=(IndexableLayout)findViewById(R.id.indexableLayout);
        friendCountText = (TextView) findViewById(R.id.tv_friend);
        indexableLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        chatGroupLayout = (RelativeLayout) findViewById(R.id.conversatio_qunliao);
        closeImage = (ImageView) findViewById(R.id.img_close_gone);

        closeImage.setOnClickListener(this);
        chatGroupLayout.setOnClickListener(this);
        getRight().setOnClickListener(this);
        PullRefreshLayout refreshLayout = (PullRefreshLayout) findViewById(R.id.srl_content_refresh);
        // The pull layout wraps the index list's RecyclerView, but both refresh and load-more are
        // switched off, so the list is filled only once from the database.
        refreshLayout.setTargetView(indexableLayout.getRecyclerView());
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setRefreshEnable(false);
    }

    /**
     * Starts empty and is replaced by the database result; the adapter and the delete handler both
     * work on this list.
     */
    List<MemberFriend> friends = new ArrayList<MemberFriend>();

    private void getMemberFriendList() {
        // Any exception while reading or showing friends is swallowed, leaving the screen as it
        // was.
        try {
            UserInfoBean userInfoBean = UserDataManager.Companion.getInstance().getUserInfo2();
            if (userInfoBean != null) {
                // Friends come from the local database, not the server; with no signed-in user the
                // list stays empty and the empty view shows.
                friends =  FriendDbHelper.getInstance(getContext()).getFriends(userInfoBean.getMemberId());
            }
            if (friends.size() > 0) {
                refreshFriendList();
                // The count is the list size followed by the friend_num string, so 12 friends
                // shows "12" and then that suffix.
                friendCountText.setText(friends.size() + getString(R.string.friend_num));
            } else {
                showEmptyView();
            }

        } catch (Exception e) {

        }
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        String webType = ViewEmptyTypeEnum.VIew_TYPE__28.getWebType();
        EmptyViewHelper.getInstance(getActivity()).show(emptyView, webType);

    }

    private void setupItemClickListener() {
        friendAdapter.setOnItemContentClickListener(new me.keyword.indexablerv.IndexableAdapter.OnItemContentClickListener<MemberFriend>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, MemberFriend entity) {
                String nickname = "";
                // A non-empty remark name takes priority over the nickname, both for the delete
                // prompt and for the returned result.
                if (!TextUtils.isEmpty(entity.getRemarkName())) {
                    nickname = entity.getRemarkName();
                } else {
                    nickname = entity.getNickname();
                }
                if (friendAdapter.isDeleteMode()) {
                    // originalPosition is kept because deleteFriend later removes friends at this
                    // index, which assumes it matches the list the adapter was built from.
                    selectedPosition = originalPosition;
                    confirmDelete(entity.getEasemobId(), nickname);
                } else {
                    if (originalPosition >= 0) {
                        if (getIntent().hasExtra("publish")) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("nickname", nickname);
                            bundle.putString("memberid", entity.getMemberId());
                            intent.putExtra("bundle2", bundle);
                            // Result code 200, with a Bundle under "bundle2" holding "nickname"
                            // and "memberid", is what the caller reads back.
                            setResult(200, intent);
                            finish();
                        } else if (!getIntent().hasExtra("partner")) {
                            AppUtils.openMemberHome(MyFriendListActivity.this.getActivity(), entity.getMemberId());
                        }
                    } else {
                        // A negative originalPosition shows the entry's phone number in a toast
                        // instead.
                        Toast.makeText(MyFriendListActivity.this, entity.getPhone(), Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

    }

    /**
     * Index into friends chosen in delete mode; it is set before the confirm dialog and read when
     * the server confirms the delete.
     */
    int selectedPosition;
    private void deleteFriend(final String easemobId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("friendEasemobId", easemobId);
        HttpClient.getInstance(MyFriendListActivity.this).request(ApiUrls.DELETE_FRIEND, map, new MemberFriendListBean(), new HttpCallback() {
            @Override
            public void success(Object baseBean) {

                // Removes the chat conversation with this friend, including its stored messages,
                // before the list is updated.
                EMClient.getInstance()
                        .chatManager()
                        .deleteConversation(easemobId, true);
                // Turning delete mode off before redrawing means the next tap opens profiles
                // again.
                friends.remove(selectedPosition);
                friendAdapter.setDeleteMode(false);
                refreshFriendList();
                friendCountText.setText(friends.size() + getString(R.string.friend_num));
                if (friends.isEmpty()) {
                    showEmptyView();
                }
                // The local database row is removed too, so the friend stays gone the next time
                // the screen loads.
                FriendDbHelper.getInstance(mContext).deleteFriend(UserDataManager.Companion.getInstance().getUserInfo2().getMemberId(), easemobId);

                // Event 226 is posted on the default EventBus for other screens to react to.
                MsgEvent msgEvent = new MsgEvent(226);
                org.greenrobot.eventbus.EventBus.getDefault().post(msgEvent);

            }

            // A failed delete changes nothing, and delete mode stays on.
            @Override
            public void failed(Object baseBean) {

            }
        });
    }

    public void confirmDelete(final String easemobId, String nickname) {
        DialogUtils.getInstance().showDoubleButtonDialog(
                MyFriendListActivity.this,
                getString(R.string.delete_contact),
                String.format(getString(R.string.delete_ok), nickname),
                getString(R.string.delete),
                getString(R.string.cancel),
                true,
                new DialogUtils.ConfirmListener() {
                    @Override
                    public void onEnter() {
                        deleteFriend(easemobId);
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        );
    }

    /**
     * Sends the chosen friend ids as one JSON array string and closes the screen whether the
     * request succeeds or fails.
     */
    private void callFriends(String callFriendIds) {
        HashMap<String, String> map = new HashMap<>();
        map.put("callFriendIds", callFriendIds);
        map.put("token", AppUtils.getToken());
        HttpClient.getInstance(MyFriendListActivity.this).request(ApiUrls.CALL_FRIENDS, map, new MemberFriendListBean(), new HttpCallback() {
            @Override
            public void success(Object baseBean) {
                finish();
            }

            @Override
            public void failed(Object baseBean) {
                finish();
            }
        });
    }


    public void refreshFriendList() {
        try {
            // The first call builds the adapter, sets the overlay styles and compare mode, and
            // attaches the click listener once. Later calls only pass the current friends list in
            // again. Exceptions are swallowed.
            if (null == friendAdapter) {
                friendAdapter = new FriendIndexAdapter(getActivity(), friends, publishMode);
                indexableLayout.setAdapter(friendAdapter);

                indexableLayout.setOverlayStyle_Center();
                friendAdapter.setDatas(friends);

                indexableLayout.setOverlayStyle_MaterialDesign(getResources().getColor(R.color.colorsF35A5A));
                indexableLayout.setCompareMode(0);
                friendAdapter.notifyDataSetChanged();
                setupItemClickListener();
            } else {
                friendAdapter.setDatas(friends);
                friendAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_groupcontactslist_confirm:
                if (friendAdapter != null) {
                    JSONArray array = friendAdapter.getSelectedFriendIds();
                    // An empty selection shows a prompt and sends nothing.
                    if (array.length() == 0) {
                        Toast.makeText(MyFriendListActivity.this, getString(R.string.please_choose_friends), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    callFriends(array.toString());
                }
                break;
            case R.id.conversatio_qunliao:
                startActivity(new Intent(getActivity(), GroupsActivity.class));
                break;
            case R.id.img_close_gone:
                // Storing "1" keeps the banner hidden on later visits, as checked in initData.
                AppUtils.putPreference(this, "User", "first", "1");
                findViewById(R.id.rl_close_gone).setVisibility(View.GONE);
                break;
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                // Toggles delete mode and redraws. Until the friends list has been shown at least
                // once, the adapter is null and the button does nothing.
                if(friendAdapter!=null){
                    if(friendAdapter.isDeleteMode()){
                        friendAdapter.setDeleteMode(false);
                    }else{
                        friendAdapter.setDeleteMode(true);
                    }
                    friendAdapter.notifyDataSetChanged();


                }


                break;
        }
    }
}
