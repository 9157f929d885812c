/*
 * Lets the user choose one of two account roles and switches the identity on the server when the
 * choice differs from the locally stored user type. Tapping a card stores the selection in
 * selectedType and moves the checkmark; the confirm button runs onConfirm, which uses fromType and
 * the stored type to decide whether to just close, post event 231, or call submitIdentity.
 * submitIdentity saves the returned token in the static userToken, then routes on the returned
 * user_type: profile completion, unit certification, or saving the new type and going home,
 * sometimes after a chat re-login. The screen also closes itself on EventBus messages 222 or 223.
 */
package com.norvozo.app.activitys;

import com.norvozo.app.hall.MainActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.easemob.applib.controller.HXSDKHelper;
import com.hyphenate.EMCallBack;
import com.norvozo.app.R;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.gpbean.ChangeUserIdentityBean;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.login.activity.UnitCertificationActivity;
import com.norvozo.app.personalcenter.FirstStepPerfectInformationActivity;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.user.login.JobHunterPerfectDataActivity;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.PreferenceStore;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.ShadowUtils;
import com.tool.common.util.AppContext;
import com.tool.common.util.wrapper.NullableWrapper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserRolesSelectActivity extends com.norvozo.app.base.BaseActivity implements View.OnClickListener {

    /**
     * Static, so it outlives this screen; set from each identity reply and cleared in onResume
     * unless fromType is 4.
     */
    public static String userToken;
    private RelativeLayout workPlaceLayout;
    private RelativeLayout unitLayout;
    private TextView confirmView;
    /**
     * Read from the "fromType" extra and -1 when absent; 1 and 2 make back log the user out, 3
     * preselects from the stored type, and 4 preselects the unit role and posts event 231.
     */
    private int fromType;

    private ImageView workPlaceCheck;
    private ImageView unitCheck;
    private ImageView backButton;

    /**
     * 0 until a card is tapped, then 3 for the work-place card or 1 for the unit card; sent as
     * user_type.
     */
    int selectedType;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows the loading indicator, which is dismissed on failure and in the branches that open
     * another screen.
     */
    private void submitIdentity() {
        AppUtils.showLoading(this);
        HashMap<String, String> params = new HashMap<>();
        // The int becomes the request string, e.g. 3 becomes "3".
        params.put("user_type", selectedType + "");

        HttpClient.getInstance(AppContext.getContext()).requestBean(ApiUrls.CHANGE_USER_IDENTITY, params, new ChangeUserIdentityBean(), new ResponseCallback<Object>() {
            @Override
            public void failed(String code, String msg, Object bean) {
                AppUtils.dismissLoading();
                Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(Object bean) {
                // An unexpected bean or a reply without data ends here with no navigation.
                if (!(bean instanceof ChangeUserIdentityBean)) {
                    return;
                }
                ChangeUserIdentityBean identityBean = (ChangeUserIdentityBean) bean;
                if (identityBean.getData() == null) {
                    return;
                }
                // The token is stored before any branching, so every route below starts with it
                // set.
                userToken = identityBean.getData().getToken();

                UserInfoBean userInfo2 = UserDataManager.Companion.getInstance().getUserInfo2();

                // A returned user_type of "0" means the profile is incomplete; selection 1 goes to
                // unit certification with an empty audit status, 3 to the job-hunter form, and
                // anything else to the first-step form with the type as a string.
                if ("0".equals(identityBean.getData().getUser_type())) {
                    // data是0表明没有完成完善用户信息，进入完善用户信息页面
                    AppUtils.dismissLoading();
                    if (selectedType == 1) {
                        // 去填写企业信息
                        UnitCertificationActivity.startWithAudit(UserRolesSelectActivity.this, "", fromType, identityBean.getData().getHx_username(), identityBean.getData().getHx_password());
                    } else if (selectedType == 3) {
                        JobHunterPerfectDataActivity.newInstance(UserRolesSelectActivity.this, fromType, identityBean.getData().getHx_username(), identityBean.getData().getHx_password());
                    } else {
                        FirstStepPerfectInformationActivity.newInstance(UserRolesSelectActivity.this, fromType, selectedType + "", identityBean.getData().getHx_username(), identityBean.getData().getHx_password());
                    }
                } else if ("1".equals(identityBean.getData().getUser_type())) {
                    // A company_audit of "1" means the unit is approved, so the new type is saved
                    // and the chat account re-logged; any other status reopens certification with
                    // that status.
                    if ("1".equals(identityBean.getData().getCompany_audit())) {
                        saveUserInfo(identityBean, userInfo2, true);
                    } else {
                        UnitCertificationActivity.startWithAudit(UserRolesSelectActivity.this, identityBean.getData().getCompany_audit(),
                                fromType, identityBean.getData().getHx_username(), identityBean.getData().getHx_password());
                        AppUtils.dismissLoading();
                    }
                } else {
                    // 身份切换
                    boolean loginChat = userInfo2 != null && "1".equals(userInfo2.getUserType());
                    saveUserInfo(identityBean, userInfo2, loginChat);
                    if (fromType == 4) {
                        MsgEvent msgEvent = new MsgEvent(231);
                        EventBus.getDefault().post(msgEvent);
                    }
                    // Clears the stored audit status after a switch to a non-unit role.
                    AppUtils.putSharedPreference(AppContext.getContext(), "User", "CorporateAudit", "");
                }
            }
        });
    }

    /**
     * Example: fromType 2, stored type "4" and selection 3 just finishes, while stored "1" and
     * selection 3 calls submitIdentity; types "3" and "4" both count as the work-place role.
     */
    private void onConfirm() {
        if (selectedType == 0) {
            ToastUtils.show(AppContext.getContext(), R.string.choose_identity);
        } else {
            String userType = NullableWrapper.ofNullable(UserDataManager.Companion.getInstance().getUserInfo2())
                    .map(UserInfoBean::getUserType).orElse("");
            if (fromType == 4) {
                // In flow 4, choosing the unit role closes the screen with no request and no
                // event.
                if (selectedType == 1) {
                    finish();
                } else if (selectedType == 3 && ("3".equals(userType) || "4".equals(userType))) {
                    MsgEvent msgEvent = new MsgEvent(231);
                    EventBus.getDefault().post(msgEvent);
                    // The finish is delayed 300 ms on the main thread, after event 231 is posted.
                    mainHandler.postDelayed(this::finish, 300);
                } else if ((selectedType + "").equals(userType)) {
                    {
                        MsgEvent msgEvent = new MsgEvent(231);
                        EventBus.getDefault().post(msgEvent);
                        mainHandler.postDelayed(this::finish, 300);
                    }
                } else {
                    // 本地用户类型与选择不同，则需要发请求切换用户类型
                    submitIdentity();
                }
            } else
                // 已经是这种用户类型 不需要重新选择
                if (selectedType == 3 && ("3".equals(userType) || "4".equals(userType))) {
                    finish();
                } else if ((selectedType + "").equals(userType)) {
                    finish();
                } else {
                    submitIdentity();
                }
        }
    }

    /**
     * 跳转主页
     */
    private void goHome() {
        Intent intent = new Intent(this, MainActivity.class);

        // Clears the task so MainActivity becomes its only screen, and Back cannot return to role
        // selection.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        finish();
    }


    public static void start(Context context, int from) {
        Intent intent = new Intent(context, UserRolesSelectActivity.class);
        intent.putExtra("fromType", from);
        context.startActivity(intent);
    }

    /**
     * 设置卡片阴影背景
     */
    private void applyCardStyle(View view) {
        Context context = AppContext.getContext();
        ShadowUtils.setShadowDrawable(view,
                ContextCompat.getColor(context, R.color.white),
                AppUtils.dp2px(context, 5.0F),
                ContextCompat.getColor(context, R.color.shadow),
                AppUtils.dp2px(context, 5.0F),
                4, 4);
    }

    /**
     * Does nothing without a local user: no save, no event and no navigation. Otherwise it stores
     * the new type and writes the token as the user id, posts event 225, then either re-logs the
     * chat account, which navigates home from its callback, or goes home after 300 ms.
     */
    private void saveUserInfo(ChangeUserIdentityBean identityBean, UserInfoBean userInfo2, boolean loginChat) {
        // 本地user_type和user_id
        if (userInfo2 == null) return;
        userInfo2.setUserType(identityBean.getData().getUser_type());
        userInfo2.setUserId(identityBean.getData().getToken());
        UserDataManager.Companion.getInstance().saveUserInfo(userInfo2);
        MsgEvent msgEvent = new MsgEvent();
        msgEvent.setMsg(225);
        EventBus.getDefault().post(msgEvent);
        if (loginChat) {
            loginEasemob(identityBean.getData().getHx_username(), identityBean.getData().getHx_password());
        } else {
            mainHandler.postDelayed(() -> goHome(), 300);
        }
    }


    private void initListener() {
        workPlaceLayout.setOnClickListener(this);
        unitLayout.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        backButton.setOnClickListener(this);

        // 根据来源确定默认选择
        if (fromType == 3) {
            // performClick is used so onClick sets selectedType and the checkmarks exactly as a
            // tap would; stored types other than "1", "3" and "4" leave nothing selected.
            String userType = NullableWrapper.ofNullable(UserDataManager.Companion.getInstance().getUserInfo2())
                    .map(UserInfoBean::getUserType).orElse("");
            switch (userType) {
                case "3":
                case "4":
                    workPlaceLayout.performClick();
                    break;
                case "1":
                    unitLayout.performClick();
                    break;
            }
        } else if (fromType == 4) {
            unitLayout.performClick();
        }
    }

    private void initView() {
        workPlaceLayout = (RelativeLayout) findViewById(R.id.ll_work_place);
        unitLayout = (RelativeLayout) findViewById(R.id.ll_unit);
        confirmView = (TextView) findViewById(R.id.tv_next);
        workPlaceCheck = (ImageView) findViewById(R.id.iv_check1);
        unitCheck = (ImageView) findViewById(R.id.iv_check2);
        backButton = (ImageView) findViewById(R.id.iv_back);

        applyCardStyle(workPlaceLayout);
        applyCardStyle(unitLayout);
    }

    /**
     * 退出环信，并在账号有效时保存新的环信账号和密码
     */
    public void loginEasemob(String username, String password) {
        // Logs out of the chat SDK first; both callbacks navigate home only when both credentials
        // are non-empty, so the empty strings passed from the back button just log out.
        HXSDKHelper.getInstance().logout(true, new EMCallBack() {
            // Same navigation as goHomeOnSuccess; both clear the task and open MainActivity after
            // the 300 ms delay.
            private void goHomeOnError() {
                Intent intent = new Intent(UserRolesSelectActivity.this, MainActivity.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                finish();
            }

            private void goHomeOnSuccess() {
                Intent intent = new Intent(UserRolesSelectActivity.this, MainActivity.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                finish();
            }

            @Override
            public void onSuccess() {

                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                    mainHandler.postDelayed(() -> goHomeOnSuccess(), 300);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(final int code, final String message) {

                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                    mainHandler.postDelayed(() -> goHomeOnError(), 300);
                }
            }
        });

        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            // The new credentials are stored right after the logout call is issued, without
            // waiting for its callback.
            HXSDKHelper.getInstance().setHXId(username);
            HXSDKHelper.getInstance().setPassword(password);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_work_place:
                selectedType = 3;

                workPlaceCheck.setVisibility(View.VISIBLE);
                unitCheck.setVisibility(View.GONE);
                break;
            case R.id.ll_unit:
                selectedType = 1;

                workPlaceCheck.setVisibility(View.GONE);
                unitCheck.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_next:
                onConfirm();
                break;
            case R.id.iv_back:
                // Back in login flows 1 and 2 logs out of the chat SDK and the user data, clears
                // the "invite" preference and opens login; every flow then finishes this screen.
                if (fromType == 1 || fromType == 2) {
                    loginEasemob("", "");
                    UserDataManager.Companion.getInstance().logout();
                    PreferenceStore.getInstance(AppContext.getContext()).remove("invite");
                    LoginActivity.start(this, 0);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_roles);
        fromType = getIntent().getIntExtra("fromType", -1);
        initView();
        initListener();
        // Registered after the views and listeners are ready; onDestroy unregisters only if still
        // registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
        // 222 and 223 are the only messages handled; each closes this screen.
        if (event.getMsg() == 222 || event.getMsg() == 223) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any token from an earlier identity switch is dropped on each resume unless this is flow
        // 4.
        if (fromType != 4) {
            userToken = null;
        }
    }
}
