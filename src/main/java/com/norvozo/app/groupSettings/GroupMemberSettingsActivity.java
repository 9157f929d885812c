/*
 * Shows a group member's settings screen and lets them leave, mute or report the group. It fills
 * the group attribute, specification and member count from a serialized group detail passed in the
 * intent, and toggles message avoidance for the group. It can also clear the local chat history,
 * leave the group through an HTTP request, open the member list for a result, or report the group.
 * initView must run before initData, because initData writes into the found views and attaches
 * their listeners. Leaving by the back key or the title's left button posts event 53 when the
 * member list reported an edit; a successful exit posts 55 before finishing.
 */
package com.norvozo.app.groupSettings;

import android.content.Intent;
import android.os.Bundle;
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
import com.hyphenate.chat.EMConversation;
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
import com.norvozo.app.widget.avoidance.MessageAvoidanceManager;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class GroupMemberSettingsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Raw group id from the intent; avoidance and chat lookups call replace("G",""), which removes
     * every "G", while the exit request sends the id unchanged.
     */
    private String groupId;
    private TextView groupPropertyView;
    private TextView groupSpecificationView;
    private CheckBox messageAvoidanceCheckBox;
    MessageAvoidanceManager avoidanceManager;
    private RelativeLayout emptyChatRecordLayout;
    private RelativeLayout exitLayout;
    private RelativeLayout groupMemberLayout;
    private TextView exitGroupChatText;
    private TextView memberCountText;
    private GroupSpaceDetailBean groupDetail;
    /**
     * Taken from the member list's result; when true, both back paths post event 53 before
     * finishing.
     */
    private boolean edited;
    private RelativeLayout reportLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_group_member_setting);
        ll_view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_fff6f8fc));
        // Views are looked up first so initData can fill them and attach listeners without
        // touching unset fields.
        initView();
        initData();
    }

    /**
     * Posts the group info only when groupDetail is non-null; it is only set when the intent carries
     * "groupSpaceDetailBean". The member count is sent as a string.
     */
    private void publishGroupInfoAndFinish(){
        if (groupDetail!=null){
            MsgEvent event=new MsgEvent();
            event.setGroupName(groupDetail.getData().getGroupname());
            event.setReadCount(groupDetail.getData().getPersoncount()+"");
            event.setMsg(66);
            eventBus.post(event);
        }
        finish();
    }

    private void reportGroup(){
        // A user who is not logged in goes to the login screen with backType 0 and sees no report
        // dialog.
        if (!AppUtils.isLoggedIn(getContext())) {
            Intent intent =  new Intent(getContext(), LoginActivity.class);
            intent.putExtra("backType", 0);
            startActivity(intent);
            return;
        }
        // Passes the raw group id and the fixed type "5" to the shared report dialog.
        DialogUtils.getInstance().showReportDialog(GroupMemberSettingsActivity.this,groupId,"5");
    }

    private void initData() {
        setTitleText(getString(R.string.groups_info));
        if (getIntent().hasExtra("groupId")){
            groupId=getIntent().getStringExtra("groupId");
        }
        if (getIntent().hasExtra("groupSpaceDetailBean")){
            groupDetail= (GroupSpaceDetailBean) getIntent().getSerializableExtra("groupSpaceDetailBean");
        }
        // The text fields are filled only when the caller supplied the detail bean; otherwise they
        // keep their layout defaults.
        if (groupDetail!=null){
            groupPropertyView.setText(groupDetail.getData().getGroupProperty());
            groupSpecificationView.setText(groupDetail.getData().getGroupSpecification());
            memberCountText.setText(groupDetail.getData().getPersoncount()+getString(R.string.people_unit));
        }
        avoidanceManager=MessageAvoidanceManager.getInstance(this);
        // The stored state is applied before the listener below is attached, so this setChecked
        // does not call addAvoided a second time.
        if (avoidanceManager.isAvoided(groupId.replace("G",""))){
            messageAvoidanceCheckBox.setChecked(true);

        }
        // Each toggle updates the avoidance store with the stripped id, for example "G123" becomes
        // "123".
        messageAvoidanceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    avoidanceManager.addAvoided(groupId.replace("G",""));

                }else{
                    avoidanceManager.removeAvoided(groupId.replace("G",""));
                }
            }
        });
        setListener();
    }

    private void initView() {
        groupPropertyView=(TextView)findViewById(R.id.tv_group_attribute);
        groupSpecificationView=(TextView)findViewById(R.id.tv_group_specification);
        messageAvoidanceCheckBox=(CheckBox) findViewById(R.id.cb_message_avoidance);
        emptyChatRecordLayout=(RelativeLayout)findViewById(R.id.rl_empty_the_chat_record);
        exitLayout=(RelativeLayout)findViewById(R.id.rl_exit);
        exitGroupChatText=(TextView) findViewById(R.id.exit_the_group_chat);
        groupMemberLayout=(RelativeLayout) findViewById(R.id.rl_group_member);
        memberCountText=(TextView) findViewById(R.id.tv_personinfor_signature_count);
        reportLayout=(RelativeLayout) findViewById(R.id.rl_report);
    }


    /**
     * Every listed view routes to onClick; the checkbox has no case there, so its click falls to
     * default and only the checked-change listener acts.
     */
    private void setListener(){

        getLeft().setOnClickListener(this);
        emptyChatRecordLayout.setOnClickListener(this);
        exitLayout.setOnClickListener(this);
        exitGroupChatText.setOnClickListener(this);
        groupMemberLayout.setOnClickListener(this);
        messageAvoidanceCheckBox.setOnClickListener(this);
        reportLayout.setOnClickListener(this);
    }

    /**
     * Sends the token and the unstripped group id. On success it closes any open ChatActivity
     * instance, posts event 55, then publishes the group info and finishes; on failure it only
     * shows a toast and stays open.
     */
    private void exitGroup(){
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("groupId", groupId);
        HttpClient.getInstance(this).request(ApiUrls.EXIT_GROUP, map, new ParentBean(), new HttpCallback() {
            @Override
            public void success(Object data) {
                if (ChatActivity.activityInstance != null) {
                    ChatActivity.activityInstance.finish();
                }

                MsgEvent event=new MsgEvent();
                event.setMsg(55);
                eventBus.post(event);
                publishGroupInfoAndFinish();
            }

            @Override
            public void failed(Object data) {
                Toast.makeText(GroupMemberSettingsActivity.this, getString(R.string.Exit_the_group_chat_failure), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 删除群组记录
     */
    public void clearGroupHistory() {
        // The false argument asks the chat manager not to create a conversation, so the toast
        // appears only when local messages existed to clear.
        EMConversation conversation = EMClientUtils.getInstance().chatManager().getConversation(groupId.replace("G",""), EMConversation.EMConversationType.GroupChat, false);
        if (conversation != null) {
            conversation.clearAllMessages();
            Toast.makeText(this, R.string.tv_clean, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the member list launch below. edited is overwritten by each
        // result, so a result without "isEdit" resets it to false.
        if (resultCode==RESULT_OK&&requestCode==1){
            edited=data.getBooleanExtra("isEdit",false);
            if (data.hasExtra("personalCount")){
                // The new count arrives as a string and gets the same people-unit suffix as the
                // initial value.
                memberCountText.setText(data.getStringExtra("personalCount")+getString(R.string.people_unit));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            // Left title button: same path as the back key, posting 53 only after an edit.
            case R.id.left_tv:
                if (edited){
                    MsgEvent msgEvent=new MsgEvent();
                    msgEvent.setMsg(53);
                    EventBus.getDefault().post(msgEvent);
                }
                finish();
                break;
            case R.id.rl_empty_the_chat_record:
                String st5 = getResources().getString(R.string.sure_to_empty_this);
                // History is cleared only on confirm; cancelling does nothing.
                DialogUtils.getInstance().showSendToOpticFinishDialog(this, st5,
                        "", "", false,new DialogUtils.ActionListener() {
                            @Override
                            public void onEnter() {
                                clearGroupHistory();
                            }
                        },new DialogUtils.CancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.rl_exit:
            case R.id.exit_the_group_chat:
                // Both the row and its text open the same confirmation, and only confirming sends
                // the exit request.
                DialogUtils.getInstance().showSendToOpticFinishDialog(this, getString(R.string.is_exit_group_chat),
                        getString(R.string.cancel), getString(R.string.yes) , false,new DialogUtils.ActionListener() {
                            @Override
                            public void onEnter() {
                                exitGroup();
                            }
                        },new DialogUtils.CancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.rl_group_member:
                // Opens the member list for result code 1; the role is read from groupDetail, so
                // this branch relies on the intent having supplied it.
                intent=new Intent(this,GroupMemberActivity.class);
                intent.putExtra("adminType", "1");
                intent.putExtra("roleType",groupDetail.getData().getMemberRole());

                intent.putExtra("groupId",groupId);
                startActivityForResult(intent,1);
                break;
            case R.id.rl_report:
                reportGroup();
                break;

            default:
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on key-down and returns true, so the superclass does not also handle it;
        // other keys go to super.
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
            if (edited){
                MsgEvent msgEvent=new MsgEvent();
                msgEvent.setMsg(53);
                EventBus.getDefault().post(msgEvent);
            }

            finish();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
