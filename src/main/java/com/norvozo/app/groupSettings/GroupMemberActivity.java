/*
 * Shows a group's members in an expandable list split into owner, administrator and
 * ordinary-member sections. Depending on the adminType extra, the user can add or delete members,
 * pick members whose ids are returned to the caller, or choose a new owner. initData reads the
 * launch extras and calls loadMembers, which fetches the list from the server and rebuilds the
 * members list, the sections list and the adapter. Searching, adding and deleting each end by
 * calling loadMembers again. Adding goes through SelectContactsListActivity, whose result reaches
 * addMembers; the reload that follows posts a group chat message naming the new members.
 */
package com.norvozo.app.groupSettings;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.easemob.chatuidemo.activity.GroupPickContactsActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.SelectContactsListActivity;
import com.norvozo.app.adapter.MemberListAdapter;
import com.norvozo.app.beans.GroupMemberListBean;
import com.norvozo.app.beans.NewGroupMemberBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMemberActivity extends BaseActivity implements View.OnClickListener{
    private EditText memberSearch;
    private ExpandableListView expandableList;
    /**
     * Placeholder group id, replaced by the "groupId" extra in initData when one is present; every
     * request and chat call uses it.
     */
    private String groupId = "G86031002042369";
    /**
     * Caller's role code. "1" and "2" get an icon button that opens an add/delete menu, while "3"
     * gets a plain "add member" text button that only adds.
     */
    private String roleType = "1";
    private MemberListAdapter memberAdapter;
    /**
     * While true, a tap on the right button confirms deletion of the selected members instead of
     * opening the add/delete menu.
     */
    private boolean deleteMode = false;
    // 是否编辑过所查看的群成员
    private boolean changed;

    /**
     * When true, loadMembers appends the fetched page to members instead of rebuilding the
     * sections, and the flag is cleared after one use.
     */
    private boolean loadingMore;
    /**
     * Phones returned by the contact picker. It must be set before loadMembers runs with isadd
     * true, because sendInviteMessage reads its length.
     */
    private String[] selectedPhones;

    private int page;
    //群成员所有数据集合
    private List<NewGroupMemberBean> sections = new ArrayList<NewGroupMemberBean>();
    //所有群成员集合
    private List<GroupMemberListBean.GroupMember> members = new ArrayList<>();
    //当前权限
    private String adminType = "1";
    //管理员人数
    private int adminSize;

    /**
     * initView must run before setListener, which attaches listeners to the views it finds.
     * initData runs last because it triggers loadMembers, which fills expandableList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_groupmember);
        setBackColor(getResources().getColor(R.color.common_fff6f8fc));
        initView();
        setListener();
        initData();
    }

    /**
     * Posts the picked phone numbers as a JSON array, together with the token and group id. On
     * success it marks the list as changed and reloads with isadd true, so the invite message is
     * built after the new members, and their nicknames, are in members. On failure changed becomes
     * false and the server's message is toasted.
     */
    private void addMembers(String[] members) {
        AppUtils.showLoading(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("groupId", groupId);
        params.put("members", JsonUtils.toJson(members));
        HttpClient.getInstance(this).request(ApiUrls.ADD_GROUP_MEMBERS, params, new ParentBean(), new HttpCallback() {
            @Override
            public void success(Object o) {
                changed = true;
                Toast.makeText(GroupMemberActivity.this, getString(R.string.add_success), Toast.LENGTH_SHORT).show();
                loadMembers("", "", true);
                AppUtils.hideLoading();
            }

            @Override
            public void failed(Object o) {
                AppUtils.hideLoading();
                changed = false;
                ParentBean parentBean = (ParentBean) o;
                Toast.makeText(getApplicationContext(), parentBean.getmsg(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * role filters by role code, where "" sends an empty filter, and key is the search text. No
     * token is sent here. When isadd is true, the invite message is sent once the fresh list is in
     * place.
     */
    private void loadMembers(final String role, String key, final boolean isadd) {
        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("roleType", role);
        params.put("search", key);
        HttpClient.getInstance(this).request(ApiUrls.GROUP_MEMBER_LIST, params, new GroupMemberListBean(), new HttpCallback() {
            @Override
            public void success(Object o) {
                GroupMemberListBean bean = (GroupMemberListBean) o;
                // An empty result leaves members, sections and the adapter untouched, so a search
                // with no matches keeps showing the previous list.
                if (bean.getData().size() > 0) {
                    if (!loadingMore) {
                        sections.clear();
                        members.clear();
                        members.addAll(bean.getData());
                        // Creates one empty section for each member whose role is "1", "2" or "3",
                        // so there are duplicates at first. Members with any other role get no
                        // section and are not shown.
                        for (int i =0;i<members.size();i++){
                            if (members.get(i).getMemberRole().equals("1")){
                                NewGroupMemberBean newGroupMemberBean = new NewGroupMemberBean();
                                newGroupMemberBean.setTitle(getString(R.string.Group_of_Lord));
                                newGroupMemberBean.setMemberRole("1");
                                newGroupMemberBean.setMemberList(new ArrayList<GroupMemberListBean.GroupMember>());
                                sections.add(newGroupMemberBean);
                            }else if (members.get(i).getMemberRole().equals("2")){
                                NewGroupMemberBean newGroupMemberBean = new NewGroupMemberBean();
                                newGroupMemberBean.setTitle(getString(R.string.tv_group_administrator));
                                newGroupMemberBean.setMemberRole("2");
                                newGroupMemberBean.setMemberList(new ArrayList<GroupMemberListBean.GroupMember>());
                                sections.add(newGroupMemberBean);
                            }else if (members.get(i).getMemberRole().equals("3")){
                                NewGroupMemberBean newGroupMemberBean = new NewGroupMemberBean();
                                newGroupMemberBean.setTitle(getString(R.string.group_number));
                                newGroupMemberBean.setMemberRole("3");
                                newGroupMemberBean.setMemberList(new ArrayList<GroupMemberListBean.GroupMember>());
                                sections.add(newGroupMemberBean);
                            }
                        }
                        // Keeps only the first section for each role and removes later ones from
                        // the end backwards. Example: member roles 1,3,3,2 give sections 1,3,3,2,
                        // which become 1,3,2. Section order therefore follows the first appearance
                        // of each role in the server data, not the role number.
                        for (int i =0;i<sections.size();i++){
                            for (int j=sections.size()-1;j>i;j--){
                                if (sections.get(i).getMemberRole().equals(sections.get(j).getMemberRole())){
                                    sections.remove(j);
                                }
                            }
                        }
                    } else {
                        members.addAll(bean.getData());
                        loadingMore = false;
                    }
                    // Runs after members is refilled so that sendInviteMessage can find the
                    // nicknames of the new phones.
                    if (isadd) {
                        sendInviteMessage();
                    }
                    // Puts every member into the list of the section with the same role. This runs
                    // in both branches above, so in the append branch the whole members list is
                    // added to the existing sections again.
                    for (int i =0;i<members.size();i++){
                        if (members.get(i).getMemberRole().equals("1")){
                            for (int j =0;j<sections.size();j++){
                                if (sections.get(j).getMemberRole().equals("1")){
                                    sections.get(j).getMemberList().add(members.get(i));
                                }
                            }

                        }
                        if (members.get(i).getMemberRole().equals("2")){
                            for (int j =0;j<sections.size();j++){
                                if (sections.get(j).getMemberRole().equals("2")){
                                    sections.get(j).getMemberList().add(members.get(i));
                                }
                            }

                        }
                        if (members.get(i).getMemberRole().equals("3")){
                            for (int j =0;j<sections.size();j++){
                                if (sections.get(j).getMemberRole().equals("3")){
                                    sections.get(j).getMemberList().add(members.get(i));
                                }
                            }

                        }
                    }
                    // The adapter is created once with the adminType in force at that point, and
                    // later loads only hand it the rebuilt sections.
                    if (memberAdapter == null) {
                        memberAdapter = new MemberListAdapter(GroupMemberActivity.this, GroupMemberActivity.this.sections,adminType);
                        expandableList.setAdapter(memberAdapter);
                    } else {
                        memberAdapter.setData(GroupMemberActivity.this.sections);
                    }
                    // Expands every section, because the group-click listener consumes clicks and
                    // sections cannot be opened by the user.
                    for( int i=0; i<memberAdapter.getGroupCount(); i++)
                        expandableList.expandGroup(i);
                    // In manage mode, each reload leaves edit and delete mode and restores the
                    // right button to match roleType, as initData does.
                    if (adminType.equals("1")){
                        memberAdapter.setEditable(false);
                        deleteMode = false;
                        if (roleType.equals("1")||roleType.equals("2")){
                            getRight().setCompoundDrawablesWithIntrinsicBounds( getResources().getDrawable(R.mipmap.bg_group_select), null,null, null);
                            getRight().setCompoundDrawablePadding(AppUtils.dp2px(GroupMemberActivity.this,10));
                            setRightText("");
                        }else if (roleType.equals("3")){
                            getRight().setCompoundDrawablesWithIntrinsicBounds(null, null,null, null);
                            setRightText(getString(R.string.addmember));
                        }
                        getRight().setClickable(true);
                    }else {
                        // Limits how many members can be picked so that administrators total at
                        // most 10. Example: with adminSize 3, the cap is 10 - 3 = 7. If adminSize
                        // is above 10, the cap is negative.
                        if (adminType.equals("2")){
                            memberAdapter.setMaxSelectCount(10-adminSize);
                        }
                        memberAdapter.setEditable(true);
                    }

                    memberAdapter.notifyDataSetChanged();
                }else {
                    // An empty page is reported only while loading more. An empty first load or
                    // search shows nothing.
                    if (loadingMore) {
                        Toast.makeText(GroupMemberActivity.this, getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void failed(Object o) {
            }
        });
    }

    /**
     * Builds a group chat text message with an empty body and carries the data in attributes: the
     * group id, the joined nicknames and the sender's nickname. selectedPhones must not be null.
     */
    private void sendInviteMessage() {
        // Example: phones {"a","b"} give ",a,b,". An empty array leaves just ",", which fails the
        // check below, so no message is sent.
        StringBuilder sb = new StringBuilder();
        sb.append(",");
        for (int i = 0; i < selectedPhones.length; i++) {
            sb.append(selectedPhones[i]).append(",");
        }
        if (!sb.toString().equals("") && !sb.toString().equals(",")) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.setChatType(EMMessage.ChatType.GroupChat);
            // Removes every "G" to get the chat group id. For example, "G123" becomes "123". The
            // same form is used for the attribute and the conversation.
            message.setTo(groupId.replace("G", ""));
            String names = "";
            // Matches each member's phone against the picked phones. Picked phones not yet in
            // members add no name.
            for (int i = 0; i < members.size(); i++) {
                for (int j = 0; j < selectedPhones.length; j++) {
                    if (members.get(i).getPhone().equals(selectedPhones[j])) {
                        names += members.get(i).getNickname() + "、";
                    }
                }
            }
            // Drops the trailing separator. Example: "Ann、Bob、" becomes "Ann、Bob". If no phone
            // matched, names stays "".
            if (names.length() > 0) {
                names = names.substring(0, names.length() - 1);
            }
            EMTextMessageBody body = new EMTextMessageBody("");
            message.addBody(body);
            message.setAttribute("GroupId", groupId.replace("G", ""));
            message.setAttribute("sendAddGroupMessage", names);
            UserInfoBean userinfo = UserDataManager.Companion.getInstance().getUserInfo2();
            // Sends "" as the sender when no user info is stored.
            message.setAttribute("sender", userinfo == null ? "" : userinfo.getNickname());
            // Asks for the conversation with create set to true, then appends the message locally
            // before sending it, so the message appears in the conversation at once.
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId.replace("G", ""),EMConversation.EMConversationType.GroupChat, true);
            conversation.appendMessage(message);
            //发送消息
            EMClient.getInstance().chatManager().sendMessage(message);
        }
    }

    /**
     * Sends the member id chosen in the adapter as the new owner. On success it puts isEdit and
     * isTransferGroupOwner in the inherited result intent and finishes. On failure it only toasts
     * the server message and stays open.
     */
    private void transferOwner() {
        HashMap<String, String> prarms = new HashMap<>();
        prarms.put("token", AppUtils.getToken());
        prarms.put("groupId", groupId);
        prarms.put("newOwnerMemberId", memberAdapter.getNewOwnerId());
        HttpClient.getInstance(this).request(ApiUrls.TRANSFER_GROUP_OWNER, prarms, new ParentBean(), new HttpCallback() {
            @Override
            public void success(Object o) {
                Toast.makeText(GroupMemberActivity.this, R.string.transfer_success, Toast.LENGTH_SHORT).show();
                changed = true;
                intent.putExtra("isEdit",changed);
                intent.putExtra("isTransferGroupOwner", true);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void failed(Object o) {
                changed = false;
                ParentBean bean = (ParentBean) o;
                ToastUtils.show(GroupMemberActivity.this, "" + bean.getmsg());
            }
        });
    }

    /**
     * Each extra overrides its field default only when present. adminSize falls back to 0 if the
     * extra has the wrong type.
     */
    private void initData() {
        setTitleText(getString(R.string.group_number));
        if (getIntent().hasExtra("groupId")) {
            groupId = getIntent().getStringExtra("groupId");
        }
        if (getIntent().hasExtra("roleType")) {
            roleType = getIntent().getStringExtra("roleType");
        }
        if (getIntent().hasExtra("adminType")) {
            adminType = getIntent().getStringExtra("adminType");
        }
        if (getIntent().hasExtra("adminSize")) {
            adminSize = getIntent().getIntExtra("adminSize",0);
        }
        // Sets up the right button before the first load, and loadMembers repeats this setup after
        // each successful load. The "1" mode loads every member unfiltered.
        if (adminType.equals("1")){
            if (roleType.equals("1")||roleType.equals("2")){
                getRight().setCompoundDrawablesWithIntrinsicBounds( getResources().getDrawable(R.mipmap.bg_group_select), null,null, null);
                getRight().setCompoundDrawablePadding(AppUtils.dp2px(GroupMemberActivity.this,10));
            }else if (roleType.equals("3")){
                getRight().setCompoundDrawablesWithIntrinsicBounds(null, null,null, null);
                setRightText(getString(R.string.addmember));
            }
            loadMembers("", "", false);
        }else if (adminType.equals("2")){
            // Picker mode loads only role "3" members, so only ordinary members can be chosen, and
            // the right button confirms the choice.
            setRightText(getString(R.string.yes));
            loadMembers("3", "", false);
        }else if (adminType.equals("3")){
            // Owner-transfer mode loads all members and picks the new owner from the child rows.
            setRightText(getString(R.string.yes));
            // An adminType other than "1", "2" or "3" loads nothing, and the list stays empty.
            loadMembers("", "", false);
        }

    }

    private void initView() {
        memberSearch = (EditText) findViewById(R.id.member_search);
        expandableList = (ExpandableListView) findViewById(R.id.expand_list);
    }

    private void setListener() {
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);
        // Every text change sends a new request, and in picker mode the search stays limited to
        // role "3".
        memberSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adminType.equals("2")){
                    loadMembers("3", s.toString(), false);
                }else {
                    loadMembers("", s.toString(), false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        memberSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                // Reloads with the trimmed text when ENTER is pressed. The key action is not
                // checked, so both the down and the up event trigger a reload, and returning true
                // consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    String search = memberSearch.getText().toString().trim();
                    if (adminType.equals("2")){
                        loadMembers("3", search, false);
                    }else {
                        loadMembers("", search.toString(), false);
                    }
                    result = true;
                }
                return result;
            }
        });

        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    // Returning true marks the click as handled, so the list does not expand or
                    // collapse sections on tap. They stay open as loadMembers left them.
                    return true;
                }
            });

        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition,long id) {
                // Only owner-transfer mode reacts to child taps. Section 0, which usually holds
                // the owner, is skipped, so the owner cannot be selected.
                if (adminType.equals("3")){
                    if (groupPosition!=0){
                        memberAdapter.toggleSelect(childPosition,groupPosition);
                        memberAdapter.notifyDataSetChanged();
                    }
                }
               return false;
            }
        });
    }

    /**
     * Sends the adapter's selected members as JSON. On success it clears the adapter's selections,
     * leaves delete mode, restores the menu icon and reloads the full unfiltered list. hideLoading
     * is called on both paths.
     */
    private void deleteMembers() {
        AppUtils.showLoading(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("groupId", groupId);
        params.put("members", JsonUtils.toJson(memberAdapter.getSelectedMembers()));
        HttpClient.getInstance(this).request(ApiUrls.DELETE_GROUP_MEMBERS, params, new ParentBean(), new HttpCallback() {
            @Override
            public void success(Object o) {
                changed = true;
                deleteMode = false;
                // Resets paging state so that the reload rebuilds the sections instead of
                // appending.
                page = 1;
                loadingMore = false;
                memberAdapter.getSelectedMembers().clear();
                memberAdapter.getSelectedIds().clear();
                getRight().setCompoundDrawablesWithIntrinsicBounds( getResources().getDrawable(R.mipmap.bg_group_select), null,null, null);
                getRight().setCompoundDrawablePadding(AppUtils.dp2px(GroupMemberActivity.this,10));
                setRightText("");
                getRight().setClickable(true);
                Toast.makeText(GroupMemberActivity.this, getString(R.string.delete_successful), Toast.LENGTH_SHORT).show();
                loadMembers("", "",  false);
                AppUtils.hideLoading();
            }

            @Override
            public void failed(Object o) {
                changed = false;
                ParentBean bean = (ParentBean) o;
                ToastUtils.show(GroupMemberActivity.this, "" + bean.getmsg());
                AppUtils.hideLoading();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the contact picker launched from onClick. Its "newMembers" array
        // starts the add flow, and other codes and cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    selectedPhones = data.getStringArrayExtra("newMembers");
                    addMembers(selectedPhones);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                // Only after a successful add, delete or transfer does this post event code 53 and
                // put the member count in the result intent.
                if (changed) {
                    MsgEvent event = new MsgEvent();
                    event.setMsg(53);
                    EventBus.getDefault().post(event);
                    intent.putExtra("personalCount", "" + members.size());
                }
                setResult(RESULT_OK, intent);
                // Whether or not anything changed, event code 66 is posted with the current member
                // count.
                MsgEvent event = new MsgEvent();
                event.setReadCount(""+members.size());
                event.setMsg(66);
                EventBus.getDefault().post(event);
                finish();
                break;
            case R.id.right_tv:
                // In manage mode, roleType decides between the add/delete menu ("1" or "2") and a
                // direct jump to the contact picker ("3").
                if (adminType.equals("1")){
                    final List<String> list = new ArrayList<>();
                    list.add(getString(R.string.addmember));
                    list.add(getString(R.string.deletemember));
                    if (roleType.equals("1")||roleType.equals("2")){
                        // The first tap opens the menu. Once delete mode is on, a tap confirms
                        // deletion, but only after a selection makes the button clickable.
                        if (!deleteMode) {
                            DialogUtils.getInstance().showPopupWindow(this, R.drawable.popupwindow_bg_1, list,
                                    null, getRight(), AppUtils.dp2px(this, 125), 0,
                                    14, getResources().getColor(R.color.black), R.style.operation_popwindow_anim_style_down, false,
                                    new DialogUtils.OnItemSelectListener() {
                                        @Override
                                        public void onSelect(int position) {
                                            switch (position){
                                                case 0:
                                                    // Sets the picker's static flag before launching it
                                                    // and passes the phones of the current members as
                                                    // "exitingMembers".
                                                    GroupPickContactsActivity.isGroupPick = true;
                                                    ArrayList<String> exitingPhones = new ArrayList<>();
                                                    for (GroupMemberListBean.GroupMember member : members) {
                                                        exitingPhones.add(member.getPhone());
                                                    }
                                                    // Replaces the inherited intent. The back handlers
                                                    // later return this intent, along with its extras,
                                                    // as the activity result.
                                                    intent = new Intent();
                                                    intent.putStringArrayListExtra("exitingMembers", exitingPhones);
                                                    intent.putExtra("groupInviteFriend","1");
                                                    intent.setClass(GroupMemberActivity.this, SelectContactsListActivity.class);
                                                    startActivityForResult(intent, 0);
                                                    break;
                                                case 1:
                                                    // Enters delete mode: the adapter shows selection,
                                                    // and the right button turns into a disabled grey
                                                    // "delete" label until something is selected.
                                                    deleteMode = true;
                                                    memberAdapter.setRoleType(roleType);
                                                    memberAdapter.setEditable(true);
                                                    memberAdapter.notifyDataSetChanged();
                                                    getRight().setCompoundDrawablesWithIntrinsicBounds(null, null,null, null);
                                                    getRight().setClickable(false);
                                                    getRight().setTextColor(getResources().getColor(R.color.colorFF999999));
                                                    setRightText(getString(R.string.delete));
                                                    memberAdapter.setOnSelectListener(new MemberListAdapter.MemberSelectionListener() {
                                                        @Override
                                                        public void onSelectionChanged(int number, boolean single) {
                                                            // Clearing the last selection leaves delete mode and
                                                            // restores the menu icon. Otherwise the label shows
                                                            // the count, for example "delete(2)", and the button
                                                            // becomes active and red.
                                                            if (number == 0) {
                                                                deleteMode = false;
                                                                getRight().setCompoundDrawablesWithIntrinsicBounds( getResources().getDrawable(R.mipmap.bg_group_select), null,null, null);
                                                                getRight().setCompoundDrawablePadding(AppUtils.dp2px(GroupMemberActivity.this,10));
                                                                setRightText("");
                                                                memberAdapter.setEditable(false);
                                                                memberAdapter.notifyDataSetChanged();
                                                            } else {
                                                                getRight().setClickable(true);
                                                                getRight().setTextColor(getResources().getColor(R.color.colorsF35A5A));
                                                                setRightText(getString(R.string.delete) + "(" + number + ")");
                                                            }
                                                        }
                                                    });
                                                    break;
                                            }


                                        }
                                    });
                        } else {

                            // Asks for confirmation before deleteMembers. The request is sent only
                            // from the confirm callback, and cancel does nothing.
                            if (memberAdapter.getSelectedMembers().size()>0){
                                DialogUtils.getInstance().showConfirmDialog(this, getString(R.string.is_exit_group), getString(R.string.cancel), getString(R.string.yes), false,
                                        new DialogUtils.OnEnterListener() {
                                            @Override
                                            public void onEnter() {
                                                deleteMembers();
                                            }
                                        },
                                        new DialogUtils.OnCancelListener() {
                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }else {
                                Toast.makeText(this,getString(R.string.add_success),Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else if (roleType.equals("3")){
                        // Members with role "3" skip the menu and open the picker directly,
                        // without the "groupInviteFriend" extra.
                        GroupPickContactsActivity.isGroupPick = true;
                        ArrayList<String> tickets = new ArrayList<>();
                        for (GroupMemberListBean.GroupMember member : members) {
                            tickets.add(member.getPhone());
                        }
                        intent = new Intent();
                        intent.putStringArrayListExtra("exitingMembers", tickets);
                        intent.setClass(this, SelectContactsListActivity.class);
                        startActivityForResult(intent, 0);
                    }
                }else if (adminType.equals("2")){
                    // Picker mode returns the selected ids as a String array under "memberIds" and
                    // closes. With no selection it toasts and stays open.
                    if (memberAdapter.getSelectedIds().size()>0){
                        // A local Intent that shadows the inherited field, so only "memberIds" is
                        // returned.
                        Intent intent = new Intent();
                        intent.putExtra("memberIds", memberAdapter.getSelectedIds().toArray(new String[0]));
                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        Toast.makeText(this,getString(R.string.select_member),Toast.LENGTH_SHORT).show();
                    }
                }else if (adminType.equals("3")){
                    // Owner-transfer mode needs an owner id set in the adapter. Confirming calls
                    // transferOwner, which finishes on success.
                    if (!StringUtils.isEmpty(memberAdapter.getNewOwnerId())){
                        DialogUtils.getInstance().showConfirmDialog(this, getString(R.string.is_transfer), getString(R.string.cancel), getString(R.string.yes), false, new DialogUtils.OnEnterListener() {
                            @Override
                            public void onEnter() {
                                transferOwner();
                            }
                        }, new DialogUtils.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                    }else {
                        Toast.makeText(this,getString(R.string.select_member),Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key the same way as the left button. Returning true consumes the key,
        // so the default back handling never runs and finish() is called here instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (changed) {
                MsgEvent event1 = new MsgEvent();
                event1.setMsg(53);
                EventBus.getDefault().post(event1);
                intent.putExtra("personalCount", "" + members.size());
            }
            setResult(RESULT_OK, intent);
            MsgEvent event2 = new MsgEvent();
            event2.setReadCount(""+members.size());
            event2.setMsg(66);
            EventBus.getDefault().post(event2);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
