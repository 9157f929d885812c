/*
 * Shows a form to apply for a task: name, phone and remark, prefilled from the stored user info,
 * beside the task title, price, currency and image parsed from the "result" JSON extra. On
 * creation it asks the server for the blacklist state between the user and the task's member.
 * Submit validates the fields and, when that state is non-zero, asks for confirmation before
 * submitApply. submitApply posts the application and turns the server reply into a Message for the
 * handler: 100 shows a success dialog, then posts a MsgEvent chosen by the intent extras, and 101
 * shows the server message as a toast.
 */
package com.norvozo.app.activitys;

import com.norvozo.app.hall.MainActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvozo.app.R;
import com.norvozo.app.beans.AddSkillBean;
import com.norvozo.app.beans.FriendBlackStateBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.utils.PhoneUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.MaxLengthInputFilter;
import com.tool.common.util.optional.ObjectUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyTaskActivity extends BaseActivity implements View.OnClickListener {
    private ImageView userIcon;
    private EditText nameEdit, phoneEdit, remarkEdit;
    /**
     * The name, phone and remark are copied from the inputs on each submit tap; userId holds the
     * login token.
     */
    private String resultJson, taskId, userId, applicantName, phone, remark, friendUserId;
    private AddSkillBean skillBean;
    private TextView priceTv;
    private TextView taskTitleTv, coinTypeTv, contactsTv;
    private FriendBlackStateBean blackStateBean; // 好友黑名单状态
    /**
     * List position from the "position" extra; it stays 0 when the extra is absent.
     */
    private int position;
    /**
     * Created during construction with no explicit looper, so it binds to the main thread's
     * looper, and the dialog and toasts run there even though the reply arrives in a callback.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) { // handle message
                case 100://成功
                    DialogUtils.getInstance().showAuthenticationDialog(ApplyTaskActivity.this,
                            getString(R.string.need_submit_success_wait_apply), getString(R.string.confirm),new DialogUtils.ActionListener() {
                                @Override
                                public void onEnter() {

                                    // Three routes. With no IsCollectionTask extra and a position
                                    // extra, code 50 is posted with that position. With neither
                                    // extra, MainActivity opens and code 27 is posted with taskId.
                                    // With IsCollectionTask set to true, code 49 is posted with
                                    // the position.
                                    if(!getIntent().hasExtra("IsCollectionTask")){
                                        if (getIntent().hasExtra("position")) {
                                            MsgEvent event = new MsgEvent();
                                            event.setMsg(50);
                                            event.setPosition(position);
                                            eventBus.post(event);
                                        } else {
                                            Intent intent = new Intent(ApplyTaskActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            MsgEvent event = new MsgEvent();
                                            event.setMsg(27);
                                            event.setSkillId(taskId);
                                            eventBus.post(event);
                                        }

                                    }else if (getIntent().getBooleanExtra("IsCollectionTask", true)){
                                        MsgEvent event = new MsgEvent();
                                        event.setMsg(49);
                                        event.setPosition(getIntent().getIntExtra("position", 0));
                                        eventBus.post(event);
                                    }
                                    // Closes the form after confirmation on every route, including
                                    // when no event was posted.
                                    finish();
                                }
                            });
                    break;
                case 101:
                    // msg.obj holds the server's "Msg" text.
                    Toast.makeText(ApplyTaskActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    // Only callers that did not pass IsCollectionTask are sent back to
                    // MainActivity after a failure.
                    if(!getIntent().hasExtra("IsCollectionTask")){
                        Intent intent = new Intent(ApplyTaskActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                    ApplyTaskActivity.this.finish();
                    break;
            }
        }
    };
    /**
     * Sends the values captured in onClick; the login token goes out under the "UserId" key.
     */
    private void submitApply() {
        //申请任务请求参数1.applicantName姓名2.phone手机号码3.remark备注4.任务id
        AppUtils.showLoading(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", userId);
        params.put("Name", applicantName);
        params.put("Phone", phone);
        params.put("Remark", remark);
        params.put("TaskId", taskId);
        // groupId is added only when the extra exists and is non-empty; otherwise the key is left
        // out.
        if(getIntent().hasExtra("groupId") && !TextUtils.isEmpty(getIntent().getStringExtra("groupId"))){
            params.put("groupId",getIntent().getStringExtra("groupId"));
        }

        HttpClient.getInstance(this).requestJson(ApiUrls.APPLY_TASK, params, new JsonCallback() {
            @Override
            public void success(JSONObject jsonObject) {
                AppUtils.dismissLoading();
                try {
                    try {
                        Message message = new Message();
                        // Code "1" produces the success message and any other code the failure
                        // message. A missing field ends with the loading indicator dismissed and
                        // no feedback.
                        if (jsonObject.getString("Code").equals("1")) {
                            message.what = 100; //成功
                            message.obj = jsonObject.getString("Msg");
                            handler.sendMessage(message);
                        } else {
                            message.what = 101;
                            message.obj = jsonObject.getString("Msg");
                            handler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed() {
                // On a network failure the loading indicator closes, but there is no message and
                // the form stays open for another try.
                AppUtils.dismissLoading();

            }
        });
    }

    /**
     * 验证手机号码是否输入正确
     */
    private boolean checkPhoneValid() {
        // Shared by the phone watcher and the submit check: it validates the trimmed number, shows
        // a toast when it is invalid, and returns the result.
        boolean valid = AppUtils.isMobile(phoneEdit.getText().toString().trim());
        if (!valid) {
            ToastUtils.showRes(getActivity(), R.string.input_correct_mobile_phone_number);
        }
        return valid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_apply_task);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        getLeft().setOnClickListener(this);
        hideRight();
        setTitleText(R.string.apply);
        userId = AppUtils.getToken();
        // Any exception while reading these extras is only logged; the fields keep their defaults
        // (null or 0).
        try {
            resultJson = getIntent().getStringExtra("result");
            // Gson maps the "result" JSON into AddSkillBean, which supplies the price, title, coin
            // type and images shown below.
            skillBean = new com.google.gson.Gson().fromJson(resultJson, AddSkillBean.class);
            taskId = getIntent().getExtras().getString("id");// 任务id
            friendUserId = getIntent().getExtras().getString("memberId");
            if (getIntent().hasExtra("position")) {
                position = getIntent().getIntExtra("position", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        nameEdit = (EditText) findViewById(R.id.et_name);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        contactsTv = (TextView) findViewById(R.id.tv_contacts);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Moves the cursor to the end before each change.
                if (s instanceof Spannable) {
                    Selection.setSelection((Spannable) s, s.length());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks only when the text is exactly 11 characters long, e.g. at 10 or 12
                // nothing is shown while typing; submit checks again anyway.
                if (s.length() == 11) {
                    checkPhoneValid();
                }
            }
        });
        remarkEdit = (EditText) findViewById(R.id.et_remark);
        remarkEdit.setFilters( // 输入的文字限制在400字内
                new InputFilter[]{new MaxLengthInputFilter(400, getContext(), this.getResources().getString(R.string.number_exceed))});
        userIcon = (ImageView) findViewById(R.id.icon_user);
        priceTv = (TextView) findViewById(R.id.tv_price);
        coinTypeTv = (TextView) findViewById(R.id.tv_yuan_dollar);
        // Coin type "2" shows the dollar mark; any other value, including empty, shows ¥.
        if (!TextUtils.isEmpty(skillBean.getCoinType()) && skillBean.getCoinType().equals("2")) {
            coinTypeTv.setText(getString(R.string.dollar_mark));
        } else {
            coinTypeTv.setText("¥");
        }
        taskTitleTv = (TextView) findViewById(R.id.tv_task_title);
        // An absent user info yields an empty name instead of a nickname.
        nameEdit.setText(ObjectUtils.of(UserDataManager.Companion.getInstance().getUserInfo2()).map(UserInfoBean::getNicknameSec).orElse(""));
        phoneEdit.setText(PhoneUtils.format(UserDataManager.Companion.getInstance().getUserInfo2().getPhone()));

        Editable etext = nameEdit.getText();
        // Puts the cursor after the prefilled name.
        Selection.setSelection(etext, etext.length());
        priceTv.setText(skillBean.PayPrice);
        taskTitleTv.setText(skillBean.TaskTitle);
        // Falls back to TypeImage when the task has no ImageUrl; the icon is shown in both cases.
        if (TextUtils.isEmpty(skillBean.ImageUrl)) {
            ImageLoader.load(mContext,skillBean.TypeImage,userIcon);
            userIcon.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.load(mContext,skillBean.ImageUrl,userIcon);
            userIcon.setVisibility(View.VISIBLE);
        }
        contactsTv.setText(getString(R.string.applicant)+": ");
        // The request is asynchronous, so blackStateBean stays null until it answers; a submit
        // before then skips the warning dialog.
        getCheckFriendBlackState();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                this.finish();
                break;
            case R.id.tv_submit:
                // Values are taken untrimmed, so the name check rejects only a fully empty field,
                // while the phone check trims.
                remark = remarkEdit.getText().toString();
                phone = phoneEdit.getText().toString();
                applicantName = nameEdit.getText().toString();
                if (applicantName.equals("")) {
                    Toast.makeText(ApplyTaskActivity.this, getString(R.string.enter_a_contact), Toast.LENGTH_SHORT).show();
                    break;
                }
                if (phone.equals("")) {
                    Toast.makeText(ApplyTaskActivity.this, getString(R.string.enter_your_contact_way), Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!checkPhoneValid()) {
                    break;
                }
                // State 1 or 2 selects a warning text, and any other non-zero state shows the
                // dialog with an empty text. Confirming submits; cancelling does nothing.
                if (blackStateBean != null && blackStateBean.getData() != null && blackStateBean.getData().getBlackState() != 0) {
                    String warnfStr = "";
                    if(blackStateBean.getData().getBlackState() == 1){
                        warnfStr = getString(R.string.skill_transaction_msg1);
                    }else if(blackStateBean.getData().getBlackState() == 2){
                        warnfStr = getString(R.string.skill_transaction_msg2);
                    }
                    DialogUtils.getInstance().showSendToOpticFinishDialog(this, warnfStr,
                            "",
                            "", false,  new DialogUtils.ActionListener() {
                                @Override
                                public void onEnter() {
                                    submitApply();
                                }
                            }, new DialogUtils.CancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    submitApply();
                }
                break;
            default:
                break;
        }
    }
    /**
     * 获取好友黑名单列表查询
     */
    private void getCheckFriendBlackState() {
        // friendUserId comes from the "memberId" extra read in onCreate.
        HashMap<String,String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("friendUserId", friendUserId);

        HttpClient.getInstance(this).requestBean(ApiUrls.CHECK_FRIEND_BLACK_STATE, params, new FriendBlackStateBean(), new HttpCallback3() {
            @Override
            public void success(Object data) {
                // A failed request leaves blackStateBean null, and submitting then goes ahead with
                // no warning.
                blackStateBean = (FriendBlackStateBean) data;

            }

            @Override
            public void failed(String err) {

            }
        });
    }
}
