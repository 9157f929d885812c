/*
 * Shows statistics for one live chatroom and offers a button to start a new live broadcast.
 * initView binds the views, reads the chatRoomId extra and posts it with the token. A reply whose
 * code is "1" has its data object parsed by Gson into LiveDataBean. The parsed values fill the
 * summary text views, and the whole bean is handed to LiveDataAdapter for the list. The right
 * title button runs an access check, a storage permission check, a fast-click guard and the user's
 * live or real-name status before starting LiveActivity.
 */
package com.norvozo.app.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.adapter.LiveDataAdapter;
import com.norvozo.app.beans.LiveDataBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.AccessChecker;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.AppUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveDataActivity extends BaseActivity implements View.OnClickListener {

    private TextView hotView;
    private TextView playCountView;
    private RecyclerView recyclerView;
    private String chatRoomId;
    /**
     * Null until a successful reply is parsed, and replaced on each load.
     */
    private LiveDataBean liveData;
    private TextView likeCountView;
    private TextView followCountView;
    private TextView rewardView;
    private TextView payMoneyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_live_data);
        init(savedInstanceState);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);
        setTitleText(getString(R.string.live_data));
        getRight().setTextColor(getResources().getColor(R.color.app_theme_blue));

        hotView = findViewById(R.id.tv_live_hot);
        playCountView = findViewById(R.id.tv_play_count);
        likeCountView=findViewById(R.id.tv_like_count);
        followCountView=findViewById(R.id.tv_follow_count);
        rewardView=findViewById(R.id.tv_reward);
        payMoneyView=findViewById(R.id.tv_pay_money);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Turns off the RecyclerView's own nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        // Without the extra, chatRoomId stays null and is sent in the request as-is.
        if (getIntent().hasExtra("chatRoomId")) {
            chatRoomId = getIntent().getStringExtra("chatRoomId");
        }
        loadLiveData(chatRoomId);

    }

    /**
     * All five are requested together whenever write storage is not yet granted.
     */
    private static String[] permissions = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public void initLoadData() {
        super.initLoadData();
    }


    private void loadLiveData(String chatroomId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("chatroomId", chatroomId);
        HttpClient.getInstance(mContext).postJson(ApiUrls.LIVE_DATA, params, new JsonCallback() {
            @Override
            public void success(JSONObject object) {
                try {
                    // The code is compared as the string "1". Any other code is ignored without
                    // feedback, failed() does nothing, and a JSONException is only printed.
                    if (object.getString("code").equals("1")) {
                        liveData = new Gson().fromJson(object.getJSONObject("data").toString(), new TypeToken<LiveDataBean>() {
                        }.getType());
                        liveData.getChatroomDataLists();
                        hotView.setText(liveData.getChatroomHot());
                        payMoneyView.setText(liveData.getChatroomPlayCount());
                        likeCountView.setText(liveData.getChatroomLikeCount());
                        followCountView.setText(liveData.getChatroomFollowCount());
                        // Money values get a yuan sign and a space, for example a reward of "12.5"
                        // shows as "¥ 12.5".
                        rewardView.setText("¥ " +liveData.getChatroomReward());
                        payMoneyView.setText("¥ " +liveData.getChatroomPayMoney());
                        playCountView.setText(liveData.getChatroomPlayCount());
                        // The adapter receives the whole bean rather than just the list.
                        LiveDataAdapter dataAdapter = new LiveDataAdapter(LiveDataActivity.this, liveData);
                        recyclerView.setAdapter(dataAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failed() {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                // A true result from the access check stops the click here.
                if (AccessChecker.getInstance().check(this)) {
                    return;
                }
                // Only WRITE_EXTERNAL_STORAGE is tested. When it is missing, the permissions are
                // requested with code 3 and this click ends without starting a broadcast.
                if (ContextCompat.checkSelfPermission(LiveDataActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(LiveDataActivity.this, permissions, 3);
                } else {
                    // Drops repeated taps that arrive too close together.
                    if (ClickUtils.isFastClick()) return;

                    UserInfoBean userinfo = UserDataManager.Companion.getInstance().getUserInfo2();
                    //判断是否可以直播
                    if (userinfo != null && "1".equals(userinfo.getUserType())) {
                        LiveActivity.startActivityForLive(getActivity(), 1, "", null);
                    } else {
                        if (userinfo == null || TextUtils.isEmpty(userinfo.getRealNameAuth())) return;
                        if (userinfo.getRealNameAuth().equals("1")) {
                            //已实名认证
                            LiveActivity.startActivityForLive(getActivity(), 1, "", null);
                        } else if (userinfo.getRealNameAuth().equals("2")) {
                            //审核中
                            DialogUtils.getInstance().showAuthenticationDialogWithTitle(getActivity(), getString(R.string.in_review),
                                    getString(R.string.post_after_review), getString(R.string.ok), new DialogUtils.ActionListener() {
                                        @Override
                                        public void onEnter() {

                                        }

                                    });
                        } else if (userinfo.getRealNameAuth().equals("0")) {
                            //未认证
                            DialogUtils.getInstance().showDoubleButtonDialog(getActivity(), getString(R.string.not_verified_yet),
                                    getString(R.string.post_after_verification), getString(R.string.app_dialog_live_enter_identification),
                                    getString(R.string.later), true, new DialogUtils.ConfirmListener() {
                                        @Override
                                        public void onEnter() {
                                            Intent intent = new Intent();
                                            intent.setClass(getActivity(), IdentificationActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }

                                    });
                        } else {
                            //认证失败
                            DialogUtils.getInstance().showDoubleButtonDialog(getActivity(), getString(R.string.verification_failed),
                                    getString(R.string.not_pass_post_after_review), getString(R.string.re_submit),
                                    getString(R.string.later), true, new DialogUtils.ConfirmListener() {
                                        @Override
                                        public void onEnter() {
                                            Intent intent = new Intent();
                                            intent.setClass(getActivity(), IdentificationActivity.class);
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
        }
    }
}
