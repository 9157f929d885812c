/*
 * Shows and edits the settings of one chat group. The group id and a serialized detail bean come
 * from the launching intent, and the bean's member role decides which rows and which leave action
 * are offered. Checkbox rows call server endpoints directly; blocking and clearing history also
 * use the Hyphenate chat SDK, and message avoidance is kept through MessageAvoidanceManager.
 * Sub-screens open for result with request code 1 or 2, and their results set the groupInfoEdited
 * and functionEdited flags. The title-bar back, the hardware back key and a completed owner
 * transfer each post MsgEvent 53 and/or 54 from those flags before finishing, while leaving or
 * dissolving the group posts 55.
 */
package com.norvozo.app.groupSettings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.utils.EMClientUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.exceptions.HyphenateException;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.GroupSpaceDetailBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.avoidance.MessageAvoidanceManager;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Handles every clickable row itself through onClick, which switches on the clicked view's id.
 */
public class GroupOwnerSettingActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout editInfoLayout;
    private RelativeLayout groupMemberLayout;
    private TextView memberCountText;
    private RelativeLayout administratorLayout;
    private RelativeLayout transferOwnerLayout;
    private CheckBox verificationCheckBox;
    private CheckBox pushStateCheckBox;
    private RelativeLayout functionSettingLayout;
    private RelativeLayout feedTypeLayout;
    private RelativeLayout blockMessageLayout;
    private CheckBox blockMessageCheckBox;
    private RelativeLayout clearChatLayout;
    private RelativeLayout dissolveGroupLayout;
    private TextView dissolveGroupText;
    /**
     * Group id as passed in the intent and sent unchanged to the server; SDK and avoidance calls
     * strip every "G" from it, so "G42" becomes "42".
     */
    private String groupId;
    /**
     * Detail bean from the intent, whose data holds the role, count and flag strings compared
     * against "0", "1" and "2"; it stays null if the extra is absent, and initData then skips all
     * role setup.
     */
    private GroupSpaceDetailBean groupDetail;
    /**
     * Set from an isEdit result extra or by a successful join-audit or push-state request; when
     * true, leaving the screen posts MsgEvent 53.
     */
    private boolean groupInfoEdited;
    /**
     * Set from the isEditFunction extra of the function-settings result (request code 2); when
     * true, leaving the screen posts MsgEvent 54.
     */
    private boolean functionEdited;
    private RelativeLayout reportLayout;

    private RelativeLayout pushStateLayout;
    /**
     * Obtained in initView and queried, added to and removed from with the stripped group id.
     */
    MessageAvoidanceManager messageAvoidance;
    private CheckBox messageAvoidanceCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_groupownersetting);
        ll_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_fff6f8fc));
        // initView must run first, because initData reads the views and the avoidance manager that
        // initView assigns.
        initView();
        initData();
    }

    private void initData() {
        setTitleText(getString(R.string.groups_info));
        getLeft().setOnClickListener(this);

        // Each extra is read only when present, so a missing one leaves its field null.
        if (getIntent().hasExtra("groupId")) {
            groupId = getIntent().getStringExtra("groupId");
        }

        if (getIntent().hasExtra("groupSpaceDetailBean")) {
            groupDetail = (GroupSpaceDetailBean) getIntent().getSerializableExtra("groupSpaceDetailBean");
        }

        if (groupDetail != null) {
            // Role "2" hides the transfer and admin rows, shows the block row and labels the leave
            // row as exit; role "1" does the opposite and labels it as quit. Any other role keeps
            // the layout's own visibility and text.
            if (groupDetail.getData().getMemberRole().equals("2")) {
                //普通成员：群成员，屏蔽群消息
                transferOwnerLayout.setVisibility(View.GONE);
                administratorLayout.setVisibility(View.GONE);
                blockMessageLayout.setVisibility(View.VISIBLE);
                dissolveGroupText.setText(getString(R.string.Exit_the_group_chat));
            } else if (groupDetail.getData().getMemberRole().equals("1")) {
                //管理员：群成员，管理员
                transferOwnerLayout.setVisibility(View.VISIBLE);
                administratorLayout.setVisibility(View.VISIBLE);
                blockMessageLayout.setVisibility(View.GONE);
                dissolveGroupText.setText(getString(R.string.quit_group));
            }

            // Shown as the count followed by the unit string, so a count of 12 reads as 12 plus
            // the unit text.
            memberCountText.setText(groupDetail.getData().getPersoncount() + getString(R.string.people_unit));
            // Only an exact "1" or "0" changes a checkbox; any other value leaves the layout
            // default. Setting the state here sends no request, because these checkboxes react to
            // clicks rather than to checked changes.
            if (groupDetail.getData().getBlockMessage().equals("1")) {
                blockMessageCheckBox.setChecked(true);
            } else if (groupDetail.getData().getBlockMessage().equals("0")) {
                blockMessageCheckBox.setChecked(false);
            }
            if (groupDetail.getData().getJoinAudit().equals("1")) {
                verificationCheckBox.setChecked(true);
            } else if (groupDetail.getData().getJoinAudit().equals("0")) {
                verificationCheckBox.setChecked(false);
            }

            // The push-state row is shown only for role "1".
            if (groupDetail.getData().getMemberRole().equals("1")) {
                pushStateLayout.setVisibility(View.VISIBLE);
            } else {
                pushStateLayout.setVisibility(View.GONE);
            }
            // Push state is inverted: server "0" means checked and "1" unchecked, which matches
            // onClick sending "0" when the box becomes checked.
            if (!TextUtils.isEmpty(groupDetail.getData().getPushState())) {
                if (groupDetail.getData().getPushState().equals("0")) {
                    pushStateCheckBox.setChecked(true);
                } else if (groupDetail.getData().getPushState().equals("1")) {
                    pushStateCheckBox.setChecked(false);
                }
            }
        }

        // The saved avoidance state is applied before the change listener is attached below, so
        // restoring it does not add the id again.
        if (messageAvoidance.isAvoided(groupId.replace("G", "")))
            messageAvoidanceCheckBox.setChecked(true);

        blockMessageCheckBox.setOnClickListener(this);

        // Unlike the other checkboxes, avoidance is local only: each change adds or removes the
        // stripped id and sends no server request.
        messageAvoidanceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    messageAvoidance.add(groupId.replace("G", ""));
                else
                    messageAvoidance.remove(groupId.replace("G", ""));
            }
        });

        // Listeners for the remaining rows are attached last, after every view has its initial
        // state.
        initListener();
    }

    private void initView() {
        // The manager has to exist before initData asks it whether the group is avoided.
        messageAvoidance = MessageAvoidanceManager.getInstance(this);
        editInfoLayout = (RelativeLayout) findViewById(R.id.rl_edit_information);
        groupMemberLayout = (RelativeLayout) findViewById(R.id.rl_group_member);
        memberCountText = (TextView) findViewById(R.id.tv_personinfor_signature_count);
        administratorLayout = (RelativeLayout) findViewById(R.id.rl_group_administrator);
        transferOwnerLayout = (RelativeLayout) findViewById(R.id.rl_transfer_owner);
        verificationCheckBox = (CheckBox) findViewById(R.id.check_verification);
        pushStateCheckBox = (CheckBox) findViewById(R.id.check_set_push_state);
        functionSettingLayout = (RelativeLayout) findViewById(R.id.rl_function_setting);
        feedTypeLayout = (RelativeLayout) findViewById(R.id.rl_feed_type_setting);
        blockMessageLayout = (RelativeLayout) findViewById(R.id.rl_block_group_message);
        blockMessageCheckBox = (CheckBox) findViewById(R.id.check_block_group_message);
        clearChatLayout = (RelativeLayout) findViewById(R.id.rl_empty_the_chat_record);
        dissolveGroupLayout = (RelativeLayout) findViewById(R.id.rl_dissolution_group);
        dissolveGroupText = (TextView) findViewById(R.id.dissolution_group);
        messageAvoidanceCheckBox = (CheckBox) findViewById(R.id.cb_message_avoidance);
        reportLayout = (RelativeLayout) findViewById(R.id.rl_report);
        pushStateLayout = (RelativeLayout) findViewById(R.id.rl_set_push_state);
    }

    @Override
    public void initListener() {
        // The block checkbox is registered separately in initData, and the avoidance checkbox uses
        // its own change listener instead of this one.
        editInfoLayout.setOnClickListener(this);
        groupMemberLayout.setOnClickListener(this);
        administratorLayout.setOnClickListener(this);
        transferOwnerLayout.setOnClickListener(this);
        functionSettingLayout.setOnClickListener(this);
        feedTypeLayout.setOnClickListener(this);
        clearChatLayout.setOnClickListener(this);
        dissolveGroupLayout.setOnClickListener(this);
        verificationCheckBox.setOnClickListener(this);
        pushStateCheckBox.setOnClickListener(this);
        reportLayout.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is shared by the member, admin, transfer and edit-info screens, so each
        // extra is checked on its own and one result may carry several. Code 2 comes only from
        // function settings. Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (intent.hasExtra("isEdit")) {
                        groupInfoEdited = intent.getBooleanExtra("isEdit", false);
                    }
                    if (intent.hasExtra("personalCount")) {
                        memberCountText.setText(intent.getStringExtra("personalCount") + getString(R.string.people_unit));
                    }
                    // A member screen that reports exitChatGroup runs the dissolve path directly,
                    // without the confirmation dialog.
                    if (intent.hasExtra("exitChatGroup")) {
                        boolean exitChatGroup = intent.getBooleanExtra("exitChatGroup", false);
                        if (exitChatGroup) {
                            dissolveGroup();
                        }
                    }
                    // After an owner transfer the screen closes, first posting the pending refresh
                    // events, 53 before 54.
                    if (intent.hasExtra("isTransferGroupOwner")) {
                        boolean isTransferGroupOwner = intent.getBooleanExtra("isTransferGroupOwner", false);
                        if (isTransferGroupOwner) {
                            if (groupInfoEdited) {
                                //编辑过群组信息时，通知刷新群聊页面
                                MsgEvent msgEvent = new MsgEvent();
                                msgEvent.setMsg(53);
                                EventBus.getDefault().post(msgEvent);
                            }
                            if (functionEdited) {
                                MsgEvent msgEvent = new MsgEvent();
                                msgEvent.setMsg(54);
                                EventBus.getDefault().post(msgEvent);
                            }
                            // finish() does not return, so a phone extra in the same result is
                            // still applied to the bean below.
                            finish();
                        }
                    }

                    // Updates only the in-memory bean, which is what the edit-info screen receives
                    // when it is opened again.
                    if (intent.hasExtra("phone")) {
                        groupDetail.getData().setServicePhone(intent.getStringExtra("phone"));
                    }
                    break;
                case 2:
                    if (intent.hasExtra("isEditFunction")) {
                        functionEdited = intent.getBooleanExtra("isEditFunction", false);
                    }
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Checkbox cases see the state after the toggle, so isChecked already holds the value the
        // user just chose.
        switch (v.getId()) {
            // Title-bar back runs the same exit sequence as the hardware back key in onKeyDown.
            case R.id.left_tv:
                if (groupInfoEdited) {
                    //编辑过群组信息时，通知刷新群聊页面
                    MsgEvent msgEvent = new MsgEvent();
                    msgEvent.setMsg(53);
                    EventBus.getDefault().post(msgEvent);
                }
                if (functionEdited) {
                    MsgEvent msgEvent = new MsgEvent();
                    msgEvent.setMsg(54);
                    EventBus.getDefault().post(msgEvent);
                }
                finish();
                break;
            case R.id.rl_group_member:
                //点击群成员：群成员，管理员，群组，群聊
                intent = new Intent(GroupOwnerSettingActivity.this, GroupMemberActivity.class);
                // adminType is "1" here and "3" for the transfer row; both launches pass the role
                // and group id and return through request code 1.
                intent.putExtra("adminType", "1");
                intent.putExtra("roleType", groupDetail.getData().getMemberRole());
                intent.putExtra("groupId", groupId);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_group_administrator:
                //点击管理员：群成员，管理员，群组
                intent = new Intent(GroupOwnerSettingActivity.this, GroupAddAdminsActivity.class);
                intent.putExtra("roleType", groupDetail.getData().getMemberRole());
                intent.putExtra("groupId", groupId);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_transfer_owner:
                //转让群主:管理员
                intent = new Intent(this, GroupMemberActivity.class);
                intent.putExtra("adminType", "3");
                intent.putExtra("roleType", groupDetail.getData().getMemberRole());
                intent.putExtra("groupId", groupId);
                startActivityForResult(intent, 1);
                break;
            // Sends the new state, "1" when checked and "0" when cleared.
            case R.id.check_verification:
                //入群验证
                if (verificationCheckBox.isChecked()) {
                    setJoinAudit("1");
                } else {
                    setJoinAudit("0");
                }
                break;
            case R.id.rl_function_setting:
                //功能设置
                intent = new Intent(this, FunctionsettingActivity.class);
                intent.putExtra("groupId", groupId);
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_feed_type_setting:
                // Feed labels open without a result, so changes made there set neither flag.
                intent = new Intent(this, FeedLablesActivity.class);
                intent.putExtra("groupId", groupId);
                startActivity(intent);
                break;
            // "1" blocks the group's messages and "0" unblocks them.
            case R.id.check_block_group_message:
                //群屏蔽
                if (blockMessageCheckBox.isChecked()) {
                    setMessageBlocked("1");
                } else {
                    setMessageBlocked("0");
                }
                break;
            case R.id.rl_empty_the_chat_record:
                // Confirmation with empty button texts; only the enter action clears history, and
                // cancel does nothing.
                String emptyMessage = getResources().getString(R.string.sure_to_empty_this);
                DialogUtils.getInstance().showSendToOpticFinishDialog(this, emptyMessage,
                        "", "", false, new DialogUtils.ActionListener() {
                            @Override
                            public void onEnter() {
                                clearGroupHistory();
                            }
                        }, new DialogUtils.CancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.rl_dissolution_group:
                //群组没有退出群组按钮，按钮是解散群组，如果是群成员，按钮是退出群组
                String title = "";
                // The title follows the role: "2" asks about exiting and "1" about dissolving. Any
                // other role leaves the title empty, and confirming then does nothing.
                if (groupDetail.getData().getMemberRole().equals("2")) {
                    title = getString(R.string.is_exit_group_chat);
                } else if (groupDetail.getData().getMemberRole().equals("1")) {
                    title = getString(R.string.is_releaseGroup);
                }
                DialogUtils.getInstance().showSendToOpticFinishDialog(this, title,
                        getString(R.string.cancel), getString(R.string.yes), false, new DialogUtils.ActionListener() {
                            @Override
                            public void onEnter() {
                                // The role is read again at confirm time: "2" leaves the group and
                                // "1" dissolves it.
                                if (groupDetail.getData().getMemberRole().equals("2")) {
                                    //退出群聊
                                    exitGroup();
                                } else if (groupDetail.getData().getMemberRole().equals("1")) {
                                    //解散群聊
                                    dissolveGroup();
                                }
                            }
                        }, new DialogUtils.CancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });

                break;

            // Passes the current bean, so the edit screen starts from any phone number set by an
            // earlier result.
            case R.id.rl_edit_information:
                intent = new Intent(GroupOwnerSettingActivity.this, GroupEditInformation.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("groupSpaceDetailBean", groupDetail);
                startActivityForResult(intent, 1);
                break;

            case R.id.rl_report:
                reportGroup();
                break;

            // Inverted mapping: a checked box sends "0" and a cleared one sends "1", matching how
            // initData reads the value.
            case R.id.check_set_push_state:
                if (pushStateCheckBox.isChecked()) {
                    setPushState("0");
                } else {
                    setPushState("1");
                }
                break;
        }
    }

    /**
     * 群屏蔽
     */
    private void setMessageBlocked(final String blocked) {
        // Runs on a new thread to keep the SDK block or unblock call off the main thread. The
        // server request is sent only after that call returns, so a HyphenateException skips it
        // and is only logged.
        new Thread(new Runnable() {
            public void run() {
                try {
                    if (blocked.equals("1")) {
                        EMClient.getInstance().groupManager().blockGroupMessage(groupId.replace("G", ""));
                    } else {
                        //取消屏蔽
                        EMClient.getInstance().groupManager().unblockGroupMessage(groupId.replace("G", ""));
                    }


                    // The server keeps its own block flag and receives the unstripped group id
                    // along with "1" or "0".
                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", AppUtils.getToken());
                    params.put("groupId", groupId);
                    params.put("block", blocked);
                    HttpClient.getInstance(GroupOwnerSettingActivity.this).request(ApiUrls.BLOCK_GROUP_MESSAGE, params, new ParentBean(), new HttpCallback() {
                        @Override
                        public void failed(Object response) {
                            ParentBean bean = (ParentBean) response;
                            ToastUtils.showToast(GroupOwnerSettingActivity.this, bean.getmsg());
                        }

                        @Override
                        public void success(Object response) {
                            // The success toast depends on the direction that was requested, not
                            // on the response body.
                            if (blocked.equals("1")) {
                                Toast.makeText(GroupOwnerSettingActivity.this, getString(R.string.shielding_success), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(GroupOwnerSettingActivity.this, getString(R.string.cancel_shielding_successful), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * 解散群
     */
    private void dissolveGroup() {
        // Sends the same QUIT_GROUP request that exitGroup uses. On success, notifyGroupDissolved
        // closes the chat, posts 55 and 66 and finishes; on failure only a toast appears and the
        // screen stays open.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("groupId", groupId);
        HttpClient.getInstance(this).request(ApiUrls.QUIT_GROUP, params, new ParentBean(), new HttpCallback() {
            @Override
            public void failed(Object response) {
                Toast.makeText(GroupOwnerSettingActivity.this, getString(R.string.group_dissolution_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(Object response) {
                notifyGroupDissolved();
            }
        });
    }

    /**
     * 通知群解散操作
     */
    private void notifyGroupDissolved() {
        // Closes the open ChatActivity through its static instance, if there is one, and posts
        // event 55 before handing off to finishWithGroupUpdate.
        if (ChatActivity.activityInstance != null)
            ChatActivity.activityInstance.finish();
        MsgEvent eventEntity = new MsgEvent();
        eventEntity.setMsg(55);
        eventBus.post(eventEntity);
        finishWithGroupUpdate();
    }

    /**
     * 通知群信息更新并关闭页面
     */
    private void finishWithGroupUpdate() {
        // Posts event 66 with the group name and the member count as a string (12 becomes "12"),
        // then finishes. Both values come from the bean as received, not from a count shown after
        // a personalCount result.
        MsgEvent eventEntity = new MsgEvent();
        eventEntity.setGroupName(groupDetail.getData().getGroupname());
        eventEntity.setReadCount("" + groupDetail.getData().getPersoncount());
        eventEntity.setMsg(66);
        eventBus.post(eventEntity);
        finish();
    }

    /**
     * 入群验证
     */
    private void setJoinAudit(final String audit) {

        // On success it marks groupInfoEdited, so leaving posts 53. On failure it shows the server
        // message, with "" prepended so that a null message becomes the text "null".
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("groupId", groupId);
        params.put("audit", audit);
        HttpClient.getInstance(this).request(ApiUrls.SET_JOIN_AUDIT, params, new ParentBean(), new HttpCallback() {
            @Override
            public void failed(Object response) {
                ParentBean bean = (ParentBean) response;
                ToastUtils.showToast(GroupOwnerSettingActivity.this, "" + bean.getmsg());
            }

            @Override
            public void success(Object response) {
                groupInfoEdited = true;
                if (audit.equals("1")) {
                    Toast.makeText(GroupOwnerSettingActivity.this, getString(R.string.password_set_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(GroupOwnerSettingActivity.this, getString(R.string.password_set_success), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 设置推送提示
     */
    private void setPushState(final String pushState) {
        // On success it marks groupInfoEdited and shows a toast; on failure nothing is shown.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("groupId", groupId);
        params.put("pushState", pushState);
        HttpClient.getInstance(this).request(ApiUrls.SET_PUSH_STATE, params, new ParentBean(), new HttpCallback() {
            @Override
            public void success(Object response) {
                groupInfoEdited = true;
                ToastUtils.showToast(GroupOwnerSettingActivity.this, getString(R.string.password_set_success));
            }

            @Override
            public void failed(Object response) {

            }
        });
    }

    /**
     * 退出群聊
     */
    private void exitGroup() {
        // Same QUIT_GROUP request as dissolveGroup, but on success it only closes the chat, posts
        // 55 and finishes, without the 66 update event.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("groupId", groupId);
        HttpClient.getInstance(this).request(ApiUrls.QUIT_GROUP, params, new ParentBean(), new HttpCallback() {
            @Override
            public void failed(Object response) {
                Toast.makeText(GroupOwnerSettingActivity.this, getString(R.string.Exit_the_group_chat_failure), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(Object response) {
                if (ChatActivity.activityInstance != null)
                    ChatActivity.activityInstance.finish();
                MsgEvent eventEntity = new MsgEvent();
                eventEntity.setMsg(55);
                eventBus.post(eventEntity);
                finish();
            }
        });
    }

    /**
     * 清空群聊天记录
     */
    public void clearGroupHistory() {
        // Looks up the local group conversation by the stripped id without creating one (last
        // argument false). If none exists, nothing is cleared and no toast appears. Only local
        // messages are touched, and no server call is made.
        final EMConversation conversation;
        conversation = EMClientUtils.getInstance().chatManager().getConversation(groupId.replace("G", ""), EMConversation.EMConversationType.GroupChat, false);
        if (conversation != null) {
            conversation.clearAllMessages();
            Toast.makeText(this, R.string.tv_clean, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 后退事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key on ACTION_DOWN and returns true, so the default back handling does
        // not also run; any other key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (groupInfoEdited) {
                //编辑过群组信息时，通知刷新群聊页面
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(53);
                EventBus.getDefault().post(msgEvent);
            }
            if (functionEdited) {
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(54);
                EventBus.getDefault().post(msgEvent);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requires a login: without one it opens LoginActivity with backType 0 and returns without
     * showing the dialog. Otherwise the report dialog gets the unstripped group id and type "5".
     */
    private void reportGroup() {
        if (!AppUtils.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("backType", 0);
            startActivity(intent);
            return;
        }
        DialogUtils.getInstance().showReportDialog(this, groupId, "5");
    }

}
