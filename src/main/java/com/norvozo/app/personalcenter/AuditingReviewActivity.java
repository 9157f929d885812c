/*
 * Shows the review status of the current user's personal profile, real-name verification and first
 * submitted item (skill, live video, open class or article), and links to the screens that edit or
 * manage them. onCreate binds the views, wires their clicks to onClick and then requests the audit
 * list. The success callback stores the parsed result in authInfo and sets the counts, icons,
 * title and prompt from it. Reject icons open a popup with the stored reason, edit icons open edit
 * screens or an action sheet, and the count rows open management screens. authInfo stays null
 * until that request succeeds, so the click paths that read it check for null first.
 */
package com.norvozo.app.personalcenter;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.LiveActivity;
import com.norvozo.app.activitys.LiveManagementActivity;
import com.norvozo.app.activitys.UpdateTopticActivity;
import com.norvozo.app.beans.AuthListBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.longArticle.ArticleManagementActivity;
import com.norvozo.app.longArticle.LongArticleActivity;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DensityUtils;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.DialogItemList;
import com.norvozo.app.widget.PopupHelper;

/**
 * 审核页
 */
public class AuditingReviewActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {


    /**
     * Returns false for every message, so a Handler using this callback falls back to its own
     * handleMessage.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        return false;
    }

    /**
     * Icons come in groups of three, one per status row: suffix 1 is the personal profile, 2 is
     * real-name verification, and 3 is the first entry of the audit list.
     */
    private ImageView userAuthRejectIcon, realNameRejectIcon, authRejectIcon;
    private ImageView skillAuditIcon;
    private ImageView userAuthEditIcon, realNameEditIcon, authEditIcon;
    private ImageView authPassIcon, realNamePassIcon, userAuthPassIcon;
    private TextView skillAuditTitle;
    private RelativeLayout skillLayout, liveLayout, openClassLayout, articleLayout;
    private TextView skillCountText, liveCountText, openClassCountText, articleCountText;
    private TextView totalCountText, warmPromptText;
    private RelativeLayout classGeekLayout;
    private LinearLayout passLayout;

    /**
     * Null until loadAuditStatus succeeds; showEditOptions and the reject-reason clicks read it
     * and return early while it is null.
     */
    private AuthListBean authInfo; //审核信息

    /**
     * onCreate runs this after setContentLayout, so every findViewById here resolves against
     * activity_auditing_review.
     */
    @Override
    public void initFindViewByIds() {
        super.initFindViewByIds();

        // Starting title only; loadAuditStatus may replace it with the to-begin or rejection title
        // once data arrives.
        getmTv_title().setText(getString(R.string.verify_going));

        userAuthRejectIcon = findViewById(R.id.img_no_pass_prompt1);
        realNameRejectIcon = findViewById(R.id.img_no_pass_prompt2);
        authRejectIcon = findViewById(R.id.img_no_pass_prompt3);
        userAuthEditIcon = findViewById(R.id.img_pencil_edit1);
        realNameEditIcon = findViewById(R.id.img_pencil_edit2);
        authEditIcon = findViewById(R.id.img_pencil_edit3);
        userAuthPassIcon = findViewById(R.id.img_pass_audit1);
        realNamePassIcon = findViewById(R.id.img_pass_audit2);
        authPassIcon = findViewById(R.id.img_pass_audit3);
        skillAuditTitle = findViewById(R.id.tv_skill_audit);
        skillAuditIcon = findViewById(R.id.img_skill_audit);
        warmPromptText = findViewById(R.id.tv_warm_prompt);
        passLayout = findViewById(R.id.ly_pass);

        classGeekLayout = findViewById(R.id.rl_class_geek);
        skillCountText = findViewById(R.id.tv_skill_count);
        liveCountText = findViewById(R.id.tv_live_count);
        openClassCountText = findViewById(R.id.tv_open_class_count);
        articleCountText = findViewById(R.id.tv_article_count);
        // The overall item count is written into the view with id tv_title.
        totalCountText = findViewById(R.id.tv_title);

        skillLayout = findViewById(R.id.rl_skill);
        liveLayout = findViewById(R.id.rl_live);
        openClassLayout = findViewById(R.id.rl_open_class);
        articleLayout = findViewById(R.id.rl_article);

        // The four count rows open the matching management screens in onClick.
        skillLayout.setOnClickListener(this);
        liveLayout.setOnClickListener(this);
        openClassLayout.setOnClickListener(this);
        articleLayout.setOnClickListener(this);
    }

    /**
     * Must run after initFindViewByIds, because it registers listeners on the fields bound there.
     */
    @Override
    public void initListener() {
        super.initListener();
        // The title bar's right and left views route through the same onClick switch as the icons.
        getRight().setOnClickListener(this);
        getLeft().setOnClickListener(this);
        userAuthRejectIcon.setOnClickListener(this);
        realNameRejectIcon.setOnClickListener(this);
        authRejectIcon.setOnClickListener(this);
        userAuthEditIcon.setOnClickListener(this);
        realNameEditIcon.setOnClickListener(this);
        authEditIcon.setOnClickListener(this);
    }

    /**
     * The order matters: the layout is set before views are looked up, views are bound before
     * listeners are set, and the request goes last because its callback writes into those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_auditing_review);
        initFindViewByIds();
        initListener();
        loadAuditStatus();
    }

    private void loadAuditStatus() {
        // Fetches the audit record for the logged-in user; the title and prompt are set in stages,
        // and each later stage can overwrite an earlier one.
        UserApi.getAuthList(this, AppUtils.getUserId(),new ResultCallback<String>() {
            @Override
            public void onSuccess(String data, String msg, String other) {
                // The raw JSON string is parsed into AuthListBean with Gson through JsonUtils.
                authInfo = JsonUtils.fromJson(data, new TypeToken<AuthListBean>() {
                });
                skillCountText.setText("(" + authInfo.getSkillCount() + ")");
                liveCountText.setText("(" + authInfo.getLiveCount() + ")");
                openClassCountText.setText("(" + authInfo.getOpenclassCount() + ")");
                articleCountText.setText("(" + authInfo.getArticleCount() + ")");
                // Sum of the four counts, for example 2 skills + 1 live + 0 open classes + 3
                // articles = 6, passed as the string "6" into online_skill_content.
                int i = authInfo.getSkillCount() + authInfo.getLiveCount() + authInfo.getOpenclassCount() + authInfo.getArticleCount();
                totalCountText.setText(String.format(getString(R.string.online_skill_content), i + ""));
                // Without the state extra, neither passLayout nor classGeekLayout is touched and
                // both keep their layout defaults.
                if (getIntent().hasExtra("state")) {
                    String type = getIntent().getStringExtra("state");
                    String flag = getIntent().getStringExtra("state");
                    // State "1" shows the pass layout and hides the count rows; "2" does the
                    // opposite and sets the rejection texts; any other value shows the count rows
                    // and keeps the current title.
                    if (type.equals("1")) { //待开始
                        getmTv_title().setText(getString(R.string.to_begin));
                        warmPromptText.setText(getString(R.string.prompt_update_review));
                        passLayout.setVisibility(View.VISIBLE);
                        classGeekLayout.setVisibility(View.GONE);
                    } else if (type.equals("2")) { //审核拒绝
                        getmTv_title().setText(getString(R.string.audit_rejection));
                        warmPromptText.setText(getString(R.string.prompt_change_resubmit));
                        classGeekLayout.setVisibility(View.VISIBLE);
                        passLayout.setVisibility(View.GONE);
                    } else {
                        classGeekLayout.setVisibility(View.VISIBLE);
                        passLayout.setVisibility(View.GONE);
                    }
                }
                // 1 审核通过  2 审核拒绝
                //个人基本信息审核
                if (!TextUtils.isEmpty(authInfo.getUserAuth())) {
                    // The personal-profile reject icon appears only for status "2"; any other or
                    // empty status hides it.
                    if (authInfo.getUserAuth().equals("2")) {
                        userAuthRejectIcon.setVisibility(View.VISIBLE);
                    } else {
                        userAuthRejectIcon.setVisibility(View.GONE);
                    }
                } else {
                    userAuthRejectIcon.setVisibility(View.GONE);
                }
                // Only status "1" swaps the edit icon for the pass icon; "2", any other value or
                // an empty status keeps the edit icon shown. For example, "2" shows reject plus
                // edit, "1" shows pass alone, and empty shows edit alone.
                if (!TextUtils.isEmpty(authInfo.getUserAuth())) {
                    if (authInfo.getUserAuth().equals("1")) {
                        userAuthEditIcon.setVisibility(View.GONE);
                        userAuthPassIcon.setVisibility(View.VISIBLE);
                    } else {
                        userAuthEditIcon.setVisibility(View.VISIBLE);
                        userAuthPassIcon.setVisibility(View.GONE);
                    }
                } else {
                    userAuthEditIcon.setVisibility(View.VISIBLE);
                    userAuthPassIcon.setVisibility(View.GONE);
                }
                //实名认证审核
                if (!TextUtils.isEmpty(authInfo.realNameAuth)) {
                    // Real-name status uses the same codes as the profile row and reads the public
                    // realNameAuth field directly.
                    if (authInfo.realNameAuth.equals("2")) {
                        realNameRejectIcon.setVisibility(View.VISIBLE);
                    } else {
                        realNameRejectIcon.setVisibility(View.GONE);
                    }
                } else {
                    realNameRejectIcon.setVisibility(View.GONE);
                }
                // As with the profile row, editing stays open for every real-name status except
                // "1".
                if (!TextUtils.isEmpty(authInfo.realNameAuth)) {
                    if (authInfo.realNameAuth.equals("1")) {
                        realNameEditIcon.setVisibility(View.GONE);
                        realNamePassIcon.setVisibility(View.VISIBLE);
                    } else {
                        realNameEditIcon.setVisibility(View.VISIBLE);
                        realNamePassIcon.setVisibility(View.GONE);
                    }
                } else {
                    realNameEditIcon.setVisibility(View.VISIBLE);
                    realNamePassIcon.setVisibility(View.GONE);
                }
                //技能审核
                if (authInfo.getAuthList().size() > 0) {
                    // Only the first audit-list entry drives the third row; a rejection there also
                    // switches the title and prompt to the rejection texts.
                    if (authInfo.getAuthList().get(0).getAuditStatus().equals("2")) {
                        authRejectIcon.setVisibility(View.VISIBLE);
                        getmTv_title().setText(getString(R.string.audit_rejection));
                        warmPromptText.setText(getString(R.string.prompt_change_resubmit));
                    } else {
                        authRejectIcon.setVisibility(View.GONE);
                    }
                    if (authInfo.getAuthList().get(0).getAuditStatus().equals("1")) {
                        authPassIcon.setVisibility(View.VISIBLE);
                    } else {
                        authPassIcon.setVisibility(View.GONE);
                    }
                    // Auth type picks the row's icon and title: "1" skill (the title text stays as
                    // it is), "2" live video, "3" public class, "4" article; any other type leaves
                    // both unchanged.
                    if (authInfo.getAuthList().get(0).getAuthType().equals("1")) {
                        skillAuditIcon.setBackgroundResource(R.mipmap.skill_audit);
                    } else if (authInfo.getAuthList().get(0).getAuthType().equals("2")) {
                        skillAuditIcon.setBackgroundResource(R.mipmap.live_auditing_img);
                        skillAuditTitle.setText(getString(R.string.live_video_title));
                    } else if (authInfo.getAuthList().get(0).getAuthType().equals("3")) {
                        skillAuditIcon.setBackgroundResource(R.mipmap.class_auditing_img);
                        skillAuditTitle.setText(getString(R.string.public_class_title));
                    } else if (authInfo.getAuthList().get(0).getAuthType().equals("4")) {
                        skillAuditIcon.setBackgroundResource(R.mipmap.article_auditing_img);
                        skillAuditTitle.setText(getString(R.string.article_title));
                    }
                }
                // Runs last, so a profile or real-name rejection overrides the to-begin title that
                // came from the state extra; the constant-first equals also copes with null
                // statuses.
                if ("2".equals(authInfo.realNameAuth) || "2".equals(authInfo.getUserAuth())) {
                    getmTv_title().setText(getString(R.string.audit_rejection));
                    warmPromptText.setText(getString(R.string.prompt_change_resubmit));
                }
            }

            @Override
            public void onFailure(Exception e, String errorCode, String msg) {
                // The view keeps its layout defaults and authInfo stays null, so the reason popups
                // and the edit sheet do nothing until a later load succeeds.
                ToastUtils.show(AuditingReviewActivity.this, "" + msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                // The user-info refresh is only requested when the caller passed postOk; the
                // activity then finishes right away without waiting for the refresh.
                if (getIntent().hasExtra("postOk")) {
                    refreshUserInfo();
                }
                finish();
                break;
            case R.id.img_no_pass_prompt1: //个人资料审核拒绝
                //获得拒绝原因
                if (authInfo == null || TextUtils.isEmpty(authInfo.getUserAuthReason())) return;
                showReasonPopup(userAuthRejectIcon, authInfo.getUserAuthReason());
                break;
            case R.id.img_no_pass_prompt2: //实名认证审核拒绝
                //获得拒绝原因
                if (authInfo == null || TextUtils.isEmpty(authInfo.getRealNameAuthReason())) return;
                showReasonPopup(realNameRejectIcon, authInfo.getRealNameAuthReason());
                break;
            case R.id.img_no_pass_prompt3: //技能、视频、文章审核拒绝
                //获得拒绝原因
                if (authInfo != null && authInfo.getAuthList().size() > 0) {
                    if (TextUtils.isEmpty(authInfo.getAuthList().get(0).getAuditReason()))
                        return;
                    showReasonPopup(authRejectIcon, authInfo.getAuthList().get(0).getAuditReason());
                }
                break;
            case R.id.img_pencil_edit1: //修改个人资料
                //   跳转到 个人资料修改
                Intent intent = new Intent(this, PersonalInfoDetail.class);
                intent.putExtra("AuthType", "1");
                startActivityForResult(intent, 10);
                break;
            case R.id.img_pencil_edit2: //修改实名认证
                //   跳转到 实名认证修改
                startActivity(new Intent(getActivity(), GeekAuthActivity.class));
                break;
            case R.id.img_pencil_edit3: //技能、视频、文章修改
                //   跳转到 技能、视频、文章修改
                showEditOptions();
                break;
            case R.id.rl_skill:
                startActivity(new Intent(this, ManagementSkillsActivity.class));
                break;
            case R.id.rl_live:
                // The live row goes through LiveManagementActivity's own start helper instead of a
                // bare Intent.
                LiveManagementActivity.start(this);
                break;
            case R.id.rl_open_class:
                startActivity(new Intent(this, ClassesManagementActivity.class));
                break;
            case R.id.rl_article:
                startActivity(new Intent(this, ArticleManagementActivity.class));
                break;
        }
    }

    /**
     * Inflates select_prompt, puts the reason into tv_prompt and shows it in a PopupHelper popup
     * anchored below the tapped icon, shifted 100 px left. The 10 dp side margins are set on the
     * content after the popup is shown, and the dismiss listener does nothing.
     */
    private void showReasonPopup(ImageView view, String reason) {
        //拒绝原因 悬浮框提示
        View v = LayoutInflater.from(this).inflate(R.layout.select_prompt, null);
        TextView tvPrompt = v.findViewById(R.id.tv_prompt);
        tvPrompt.setText(reason);
        ViewGroup.LayoutParams bodyParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((FrameLayout.LayoutParams) bodyParams).setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
        PopupHelper.Builder builder = new PopupHelper.Builder(this);
        builder.setContentView(v);
        builder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        builder.create().showAsDropDown(view, -100, 0);
        v.setLayoutParams(bodyParams);
    }

    /**
     * Builds the edit action sheet for the first audit entry; returns with no sheet while authInfo
     * is null.
     */
    private void showEditOptions() {
        //弹窗选择修改的内容
        boolean isGone = false;
        if (authInfo == null) return;
        if (authInfo.getAuthList().size() > 0) {
            if (authInfo.getAuthList().get(0).getAuthType().equals("4")) {
                // The static flag is set before showEditSheet and cleared right after it returns,
                // so article mode does not carry over into sheets opened later.
                ActionSheetDialog.isArticle = true;
            }
            if (authInfo.getAuthList().get(0).getAuthType().equals("2")) { //直播不支持编辑
                // isGone is true only for live items and is passed to the sheet together with the
                // edit and re-edit labels.
                isGone = true;
            }
        }
        ActionSheetDialog.showEditSheet(this, "", getString(R.string.edit), getString(R.string.re_edit),
                isGone,
                new DialogItemList.ItemClickListener<String>() {
                    @Override
                    public void onItemClick(Dialog dialog, View target, String item, int position) {
                        // Edit routes by the first entry's type: "1" opens the skill editor with
                        // the user and skill ids, "2" shows a toast, "3" opens SendPayVideo with
                        // request code 101, and "4" opens the long-article editor in mode 3 with
                        // the entry's id.
                        switch (target.getId()) {
                            case R.id.person_hiding: //编辑
                                //根据类型跳转到对应的编辑页
                                //如果是技能 跳转到技能编辑
                                if (authInfo.getAuthList().get(0).getAuthType().equals("1")) {
                                    intent = new Intent(AuditingReviewActivity.this, UpdateTopticActivity.class);
                                    intent.putExtra("UserId", AppUtils.getUserId());
                                    intent.putExtra("SkillID", authInfo.getAuthList().get(0).getAuthId());
                                    startActivity(intent);
                                } else if (authInfo.getAuthList().get(0).getAuthType().equals("2")) {
                                    //直播视频
                                    ToastUtils.show(AuditingReviewActivity.this, "直播暂不支持编辑");
                                } else if (authInfo.getAuthList().get(0).getAuthType().equals("3")) {
                                    //公开课
                                    intent = new Intent(AuditingReviewActivity.this, SendPayVideo.class);
                                    startActivityForResult(intent, 101);
                                } else if (authInfo.getAuthList().get(0).getAuthType().equals("4")) {
                                    //文章
                                    LongArticleActivity.newInstance(getActivity(), 3, authInfo.getAuthList().get(0).getAuthId(), "");
                                }
                                dialog.dismiss();
                                break;
                            // Re-verify opens GeekAuthActivity whatever the item type.
                            case R.id.person_cancel: //重新认证
                                intent = new Intent(getActivity(), GeekAuthActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                                break;
                            case R.id.person_cancel1: //关闭
                                dialog.dismiss();
                                break;
                        }
                    }
                });
        ActionSheetDialog.isArticle = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 starts LiveActivity only when no result is denied; any denial returns
        // at once. An empty result array also passes, because the loop never runs.
        if (requestCode == 100) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            //权限都已授予
            intent = new Intent(getActivity(), LiveActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Any key press, including Back, first starts a user-info refresh and then falls through to
     * the default handling, which finishes the activity on Back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        refreshUserInfo();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the current user's profile and saves it through the UserDataManager singleton, so
     * screens reading from it see the updated data; a failure only shows a toast with the server
     * message.
     */
    private void refreshUserInfo() {
        UserApi.getUserInfo(this, AppUtils.getUserId(), new ResultCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data, String msg, String other) {
                UserDataManager.Companion.getInstance().saveUserInfo(data);
            }
            @Override
            public void onFailure(Exception e, String errorCode, String msg) {
                ToastUtils.show(AuditingReviewActivity.this, "" + msg);
            }
        });
    }
}
