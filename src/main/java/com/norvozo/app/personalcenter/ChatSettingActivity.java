/*
 * Shows chat settings for one other user, whose id arrives as the "userId" intent extra and is
 * copied into both memberId and userId. On start two loads run side by side: an Rx call fills the
 * avatar and nickname, and a personal-page request fills pageBean, the ID line, the remark and the
 * follow and block boxes. Follow, block, remark and most row actions return early until pageBean
 * is set. The follow, block and remark actions send Volley POSTs whose replies update pageBean, so
 * pageBean holds the state the server last confirmed. The avoidance box is stored only locally.
 * Leaving through the title's left button or a key press hands the current remark back as
 * "otherTitle".
 */
package com.norvozo.app.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.norvozo.app.Dialog.ReportDialog;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.PersonalPageBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.RequestParams;
import com.norvozo.app.user.UserNetApi;
import com.norvozo.app.user.entity.CompanyInfo;
import com.norvozo.app.user.entity.GPUser;
import com.norvozo.app.user.entity.UserHomeInfo;
import com.norvozo.app.user.entity.UserHomeResult;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.YBAvatarImage;
import com.norvozo.app.widget.avoidance.MessageAvoidanceManager;
import com.tool.common.util.optional.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChatSettingActivity extends BaseActivity implements View.OnClickListener {
    private YBAvatarImage avatarImage;
    private TextView nickText;
    private TextView idText;
    private TextView remarkText;
    private CheckBox followBox;
    private CheckBox avoidanceBox;
    private CheckBox blackBox;

    /**
     * Stays "" when the intent has no "userId" extra, and every request then sends an empty member
     * id.
     */
    private String memberId = "";
    private String userId = "";
    /**
     * Null until the personal-page request succeeds; every method that reads it checks for null
     * first.
     */
    private PersonalPageBean pageBean;
    /**
     * Set by the remark dialog just before updateRemark runs, which sends and then displays this
     * value.
     */
    private String newRemark;
    MessageAvoidanceManager messageMuteHelper;
    /**
     * Kept so onDestroy can dispose the header request and stop bindUserHome from touching views
     * after the screen is gone.
     */
    private Disposable userHomeDisposable;

    /**
     * 屏蔽
     */
    private void toggleBlock() {
        // The click has already flipped the box, but no block state is known yet, so the flip is
        // undone and nothing is sent.
        if (pageBean == null) {
            blackBox.setChecked(!blackBox.isChecked());
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getUserId());
        params.put("Memberid", memberId);
        // Asks for the opposite of the confirmed state: IsBlack "0" sends "1", and any other value
        // sends "0".
        params.put("Status", pageBean.getIsBlack().equals("0") ? "1" : "0");

        Request<JSONObject> blockRequest = new JsonObjectPostRequest(ApiUrls.BLOCK_USER, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                try {
                    // On Code "1" the confirmed state in pageBean is flipped and the box set to
                    // match; an IsBlack that is neither "1" nor "0" changes nothing.
                    if (data.getString("Code").equals("1")) {
                        if (pageBean.getIsBlack().equals("1")) {
                            blackBox.setChecked(false);
                            pageBean.IsBlack = "0";
                            Toast.makeText(ChatSettingActivity.this, getString(R.string.remove_blocking), Toast.LENGTH_SHORT).show();
                        } else if (pageBean.getIsBlack().equals("0")) {
                            blackBox.setChecked(true);
                            pageBean.IsBlack = "1";
                            Toast.makeText(ChatSettingActivity.this, getString(R.string.blocking_success), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A refused request puts the box back to the confirmed state, undoing the
                        // click's flip, and shows the server's Msg.
                        blackBox.setChecked(pageBean.getIsBlack().equals("1"));
                        Toast.makeText(ChatSettingActivity.this, data.getString("Msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error resets the box the same way, so the box never shows an
                // unconfirmed state after a failure.
                blackBox.setChecked(pageBean.getIsBlack().equals("1"));
                Toast.makeText(ChatSettingActivity.this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }
        }, params);
        // 15-second timeout with zero retries, so a state-changing POST is sent only once.
        blockRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
        mRequestQueue.add(blockRequest);


    }

    /**
     * 更新备注
     */
    private void updateRemark() {
        // The dialog path sets newRemark before calling this; before the page loads nothing is
        // sent.
        if (pageBean == null) {
            return;
        }

        Request<JSONObject> remarkRequest = new JsonObjectPostRequest(ApiUrls.UPDATE_REMARK, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                try {
                    // Only Code "1" updates pageBean and the visible remark; other codes and
                    // network errors leave both as they were, with no message.
                    if (data.getString("Code").equals("1")) {
                        pageBean.setUserRemark(newRemark);
                        remarkText.setText(newRemark);
                        Toast.makeText(ChatSettingActivity.this, getString(R.string.modify_the_success), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, RequestParams.remarkParams(AppUtils.getUserId(), memberId, newRemark));

        remarkRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
        mRequestQueue.add(remarkRequest);
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // These parameters are for the personal-page request only; the Rx header call below takes
        // just memberId.
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getUserId());
        params.put("Memberid", memberId);
        params.put("Spm", AppUtils.getSpm(5));
        params.put("CoTo",AppUtils.getCoTo(mContext));
        // Runs on the io scheduler and delivers on the main thread, where bindUserHome sets views;
        // the subscriber itself does nothing and errors are only printed.
        userHomeDisposable = UserNetApi.Companion.getUserHome("", memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::bindUserHome)
                .subscribe(response -> { }, Throwable::printStackTrace);
        // Independent of the Rx call; the two can finish in either order because they write
        // different views.
        HttpClient.getInstance(mContext).request(ApiUrls.PERSONAL_PAGE, params, new JsonCallback() {
            @Override
            public void success(JSONObject result) {
                try {
                    // This reply is read through lower-case "code" and "data", unlike the "Code"
                    // key read from the POST replies.
                    if (result.getString("code").equals("1")) {
                        pageBean = new Gson().fromJson(result.getJSONObject("data").toString(), new TypeToken<PersonalPageBean>() {
                        }.getType());
                        idText.setText("ID:" + pageBean.getYouBangId());
                        remarkText.setText(pageBean.getUserRemark());
                        // Values other than "1" and "0" leave the box unchanged.
                        if (pageBean.getIsCollect().equals("1")) {
                            followBox.setChecked(true);
                        } else if (pageBean.getIsCollect().equals("0")) {
                            followBox.setChecked(false);

                        }
                        if (pageBean.getIsBlack().equals("1")) {
                            blackBox.setChecked(true);
                        } else if (pageBean.getIsBlack().equals("0")) {
                            blackBox.setChecked(false);

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failed() {

            }
        });
    }

    /**
     * Ignores any reply without a body or with a code other than 1, and any body without data.
     * Utype 1 takes the name and logo from the company info; every other type takes nickname and
     * photo from the user info; a missing info object yields empty strings.
     */
    private void bindUserHome(retrofit2.Response<UserHomeResult> response) throws Exception {
        if(response == null || response.body() == null || response.body().code != 1){
            return;
        }
        GPUser gpUser = response.body().getData();
        if(gpUser == null){
            return;
        }
        final String nickname;
        final String photo;
        if(gpUser.getUtype() == 1){
            nickname = ObjectUtils.ofNullable(gpUser.getCompanyInfo()).map(CompanyInfo::getCompanyname).orElse("");
            photo = ObjectUtils.ofNullable(gpUser.getCompanyInfo()).map(CompanyInfo::getLogo).orElse("");
        }  else {
            nickname = ObjectUtils.ofNullable(gpUser.getUserInfo()).map(UserHomeInfo::getNickname).orElse("");
            photo = ObjectUtils.ofNullable(gpUser.getUserInfo()).map(UserHomeInfo::getPhoto).orElse("");
        }
        avatarImage.setAvatar(photo, "0");
        nickText.setText(nickname);
    }

    private void initView() {
        messageMuteHelper =  MessageAvoidanceManager.getInstance(this);
        setTitleText(getString(R.string.settings));
        getLeft().setOnClickListener(this);
        getLeft().setTextSize(17);
        hideRight();
        avatarImage = findViewById(R.id.img_head_portrait);
        nickText = findViewById(R.id.tv_nick);
        idText = findViewById(R.id.tv_id);
        remarkText = findViewById(R.id.tv_set_remark);
        followBox = findViewById(R.id.cb_follow);
        CheckBox topChatBox = findViewById(R.id.cb_top_chat);
        avoidanceBox = findViewById(R.id.cb_message_avoidance);
        blackBox = findViewById(R.id.cb_black);
        // memberId must be set before loadUserInfo below, because both loads send it.
        if (getIntent().hasExtra("userId")) {
            memberId = getIntent().getStringExtra("userId");
            userId = getIntent().getStringExtra("userId");

            // The box is checked before its listener is attached further down, so restoring the
            // saved state does not call add again.
            if (messageMuteHelper.isAvoided(userId)){
                avoidanceBox.setChecked(true);
            }
        }
        loadUserInfo();

        followBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFollow();
            }
        });

        // A click flips the box before this runs; on a too-fast repeat the flip is undone and a
        // toast shown instead of sending.
        blackBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    blackBox.setChecked(!blackBox.isChecked());
                    ToastUtils.show(ChatSettingActivity.this, getString(R.string.not_click_again));
                } else {
                    toggleBlock();
                }
            }
        });

        // Applied at once on every change, locally through MessageAvoidanceManager with no server
        // call.
        avoidanceBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    messageMuteHelper.add(userId);
                }else {
                    messageMuteHelper.remove(userId);
                }
            }
        });
    }

    /**
     * 关注/取消关注
     */
    private void toggleFollow() {
        // Same guard as toggleBlock: the click's flip is undone because no follow state is known
        // yet.
        if (pageBean == null) {
            followBox.setChecked(!followBox.isChecked());
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getUserId());
        params.put("MemberId", memberId);
        params.put("Status", pageBean.getIsCollect().equals("0") ? "1" : "0");

        Request<JSONObject> followRequest = new JsonObjectPostRequest(ApiUrls.FOLLOW_USER, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                try {
                    if (data.getString("Code").equals("1")) {
                        // Any IsCollect other than "0" is treated as followed, so success sets it
                        // to "0".
                        if (pageBean.getIsCollect().equals("0")) {

                            pageBean.IsCollect = "1";
                            followBox.setChecked(true);
                            Toast.makeText(ChatSettingActivity.this, getString(R.string.focus_on_success), Toast.LENGTH_LONG).show();
                        } else {
                            pageBean.IsCollect = "0";
                            followBox.setChecked(false);
                            Toast.makeText(ChatSettingActivity.this, getString(R.string.unfollow_success), Toast.LENGTH_LONG).show();

                        }
                    } else {
                        // A refused or failed request resets the box to the confirmed follow
                        // state.
                        followBox.setChecked(pageBean.getIsCollect().equals("1"));
                        Toast.makeText(ChatSettingActivity.this, data.getString("Msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                followBox.setChecked(pageBean.getIsCollect().equals("1"));
                Toast.makeText(ChatSettingActivity.this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }
        }, params);
        followRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
        mRequestQueue.add(followRequest);
    }

    /**
     * The conversation id is the phone number from pageBean, so nothing is deleted before the page
     * loads.
     */
    public void clear_chat_history(View view) {
        if (pageBean == null) {
            return;
        }
        //删除和某个user会话，如果需要保留聊天记录，传false
        EMClient.getInstance().chatManager().deleteConversation(pageBean.getPhone(), true);
        ToastUtils.show(ChatSettingActivity.this, getString(R.string.tv_clean));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returns RESULT_OK with the current remark, which may have changed on this screen, as
            // "otherTitle".
            case R.id.left_tv:
                Intent intent = new Intent();
                if (pageBean != null) {
                    intent.putExtra("otherTitle", pageBean.getUserRemark());
                }

                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_chat_setting);
        initView();
    }

    @Override
    protected void onDestroy() {
        if (userHomeDisposable != null) {
            userHomeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the same result as the left button on any key press, before the default key
        // handling runs.
        Intent intent = new Intent();
        if (pageBean != null) {
            intent.putExtra("otherTitle", pageBean.getUserRemark());
        }
        setResult(RESULT_OK, intent);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Has the signature used by layout onClick handlers; opens the member's home page only after
     * the page data has loaded.
     */
    public void rl_head_portrait(View view) {
        if (pageBean == null) {
            return;
        }
        AppUtils.openUserHomePage(this, memberId);
    }

    /**
     * Finishes this screen and posts a MsgEvent with code 76 on the event bus.
     */
    public void rl_instant_new_group(View view) {
        finish();
        MsgEvent msgEvent = new MsgEvent();
        msgEvent.setMsg(76);
        eventBus.post(msgEvent);
    }

    public void rl_top_chat(View view) {
    }

    public void rl_report(View view) {
        ReportDialog.show(this, memberId, "3");
    }

    public void rl_set_remark(View view) {
        if (pageBean == null) {
            return;
        }
        // The dialog starts with the current remark; confirming stores the text in newRemark and
        // sends it, and cancelling does nothing.
        DialogUtils.getInstance().showEditDialogWithHint("1", getActivity(), getString(R.string.edit_alias), getString(R.string.hint_edit_remarks), pageBean.getUserRemark(), 15, "", "", new DialogUtils.TextEditListener() {
            @Override
            public void onEnter(String value) {
                newRemark = value;
                updateRemark();
            }

            @Override
            public void onCancel(String value) {

            }
        });

    }

    public void rl_follow(View view) {
    }

    public void rl_black(View view) {
    }

    /**
     * Passes memberId and the member's phone, which ChatTransactionOrderActivity reads as its
     * "memberId" and "phone" extras.
     */
    public void rl_transaction_order(View view) {
        if (pageBean == null) {
            return;
        }
        Intent intent = new Intent(this, ChatTransactionOrderActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("phone", pageBean.getPhone());
        startActivity(intent);
    }
}
