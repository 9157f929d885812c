/*
 * Runs a four-step expert application screen: profile completion, a real-name identity check,
 * choosing one of four expert types to post under, and a final platform-review step. Launched with
 * a postSuccess extra, it jumps to step four; otherwise it reads the cached profile, fetches
 * pending-audit counts and lets checkAuthStatus pick a step, fetching the real-name record when
 * the cached status calls for it. updateStepEnabled and the four show methods read the string
 * currentState, "1" to "4", to style the progress bar, so it must be set before they run. Child
 * screens report back through onActivityResult under request codes 11 and 12.
 */
package com.norvozo.app.personalcenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvozo.app.R;
import com.norvozo.app.Enum.WebTypeEnum;
import com.norvozo.app.activitys.AllLabelActivity;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.HomeEventPlanActivity;
import com.norvozo.app.activitys.IdentificationActivity;
import com.norvozo.app.activitys.LiveActivity;
import com.norvozo.app.beans.AuthCountBean;
import com.norvozo.app.beans.RealAuthBackBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.longArticle.LongArticleActivity;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.cardview.CustomCardView;
import com.tool.common.util.optional.NullableWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * One onClick serves every tappable view and dispatches by view id; the Handler.Callback method
 * declines each message by returning false.
 */
public class GeekAuthActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {
    // 视图组件
    private RelativeLayout skillGeekLayout,liveGeekLayout,classGeekLayout, longArticleLayout;
    // 卡片视图
    private CustomCardView skillCard, liveCard, classCard, longArticleCard;

    // 输入框组件
    private EditText identifyNameEdit, identifyNoEdit;

    // 图片组件
    private ImageView frontIdImage, backIdImage, classGeekImage, liveGeekImage, skillGeekImage, longArticleImage;

    // 按钮组件
    private Button goAuthButton, goToPostButton, personalCompleteButton, confirmButton;

    // 布局组件
    private LinearLayout identMessageLayout, identDefaultLayout, loadingLayout, newAuthenLayout, backIdLayout;
    private LinearLayout personalCompleteView, authTwoView, authTypeThreeView, platformReviewFourView;

    // 文本组件
    private TextView frontIdTitleText, backIdTitleText, skillCountText, chatCountText, videoCountText;
    private TextView personalOneText, authTwoText, authTypeThreeText, platformReviewFourText, sloganTitleText, sloganSubtitleText;
    private TextView stepOneText, stepTwoText, stepThreeText, stepFourText;

    // 进度条布局
    private RelativeLayout stepOneLayout, stepTwoLayout, stepThreeLayout, stepFourLayout, roundBackgroundOne, roundBackgroundTwo, roundBackgroundThree, roundBackgroundFour;

    // 数据
    /**
     * Replaced by each successful loadAuthCounts reply. Until one comes its counts are empty, so
     * the post button opens the audit list, as it does for any empty count.
     */
    AuthCountBean authCount = new AuthCountBean();
    /**
     * Each successful loadRealAuthInfo reply with a non-empty first photo URL appends it here;
     * backPhotos gets the second URL the same way.
     */
    private List<String> frontPhotos = new ArrayList<>();
    private List<String> backPhotos = new ArrayList<>();

    // 用户信息
    private UserInfoBean userInfo;
    /**
     * fillPersonalInfo copies these from userInfo. isPersonalInfoFilled needs the first nine all
     * non-empty, and in checkAuthStatus realNameAuthStatus decides whether the server's real-name
     * record is fetched.
     */
    private String photo, nickname, sex, birth, introduce, nativeCity, job, education, careerExperience, realNameAuthStatus;

    // 状态变量
    private String currentState = "1";

    /**
     * Null until a type card is tapped, then "1" skill, "2" live, "3" class or "4" long article,
     * matching the card ids; the post button branches on it and openAuditList passes it on.
     */
    private String selectedCardType;

    /**
     * Views and listeners are set up before either load path runs, since both paths write to the
     * views found here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.geek_auth_identification);
        initFindViewByIds();
        initListener();
        // A postSuccess extra sets the state straight to "4". Step four is shown with every step
        // disabled, and no profile or count request is made.
        if (getIntent().hasExtra("postSuccess")) {
            currentState = "4";
            showPlatformReviewStep();
            updateStepEnabled();
            loadingLayout.setVisibility(View.GONE);
        } else {
            // The cached profile drives the first step choice; loadAuthCounts works independently
            // of it and only fills authCount and the badges.
            loadLocalUserInfo();
            loadAuthCounts();
        }
    }

    /**
     * Handles request code 100, which checkPublishPermission issues.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // A single denied permission ends the handler without opening anything; tapping post
            // again goes through checkPublishPermission and asks once more.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // With the permissions granted, the live screen opens by intent with AuthType "1", not
            // through startActivityForLive as checkPublishPermission does when nothing is missing.
            intent = new Intent(getActivity(), LiveActivity.class);
            intent.putExtra("AuthType", "1");
            startActivity(intent);
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        return false;
    }

    /**
     * Each step is reachable through two views, its layout and its label, which onClick maps to
     * the same case; the title bar's left and right views also go to onClick.
     */
    @Override
    public void initListener() {
        super.initListener();
        getRight().setOnClickListener(this);
        getLeft().setOnClickListener(this);
        skillCard.setOnClickListener(this);
        liveCard.setOnClickListener(this);
        classCard.setOnClickListener(this);
        longArticleCard.setOnClickListener(this);
        stepOneLayout.setOnClickListener(this);
        stepTwoLayout.setOnClickListener(this);
        stepThreeLayout.setOnClickListener(this);
        stepFourLayout.setOnClickListener(this);
        personalOneText.setOnClickListener(this);
        authTwoText.setOnClickListener(this);
        authTypeThreeText.setOnClickListener(this);
        platformReviewFourText.setOnClickListener(this);
        goAuthButton.setOnClickListener(this);
        goToPostButton.setOnClickListener(this);
        personalCompleteButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11 is the profile editor started by the personal-complete button, and only a result
        // code of 11 triggers a refresh. checkAuthStatus runs at once with the fields still held,
        // and again through fillPersonalInfo once the fresh profile arrives.
        if (requestCode == 11 && resultCode == 11) {
            fetchUserInfo();
            checkAuthStatus();
        }

        // Code 12 comes from the identification screen and from the paid-video sender. Whatever
        // the result code, counts and the real-name record are reloaded.
        if (requestCode == 12) {
            loadAuthCounts();
            loadRealAuthInfo();
        }
    }

    @Override
    public void initFindViewByIds() {
        super.initFindViewByIds();

        // The title bar gets the audit title and, on its right, an introduction link coloured with
        // the theme blue.
        getmTv_title().setText(getString(R.string.expert_auditing));
        getRight().setText(getString(R.string.audit_introduction));
        getRight().setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));

        skillGeekLayout = findViewById(R.id.rl_skill_geek);
        liveGeekLayout=findViewById(R.id.rl_live_geek);
        classGeekLayout = findViewById(R.id.rl_class_geek);
        longArticleLayout = findViewById(R.id.rl_long_article);

        skillCard = findViewById(R.id.custom_card_skill);
        liveCard=findViewById(R.id.custom_card_live);
        classCard = findViewById(R.id.custom_card_class);
        longArticleCard = findViewById(R.id.custom_card_long_article);

        identifyNameEdit = findViewById(R.id.identify_name_et);
        identifyNoEdit = findViewById(R.id.identify_no_et);
        frontIdImage = findViewById(R.id.id_img_front);
        backIdImage = findViewById(R.id.id_img_back);
        identDefaultLayout = findViewById(R.id.ll_iden_default);
        identMessageLayout = findViewById(R.id.ll_iden_message);
        frontIdTitleText = findViewById(R.id.tv_auth_or_passport1);
        backIdTitleText = findViewById(R.id.tv_auth_or_passport2);
        stepOneLayout = findViewById(R.id.rl_one);
        stepTwoLayout = findViewById(R.id.rl_two);
        stepThreeLayout = findViewById(R.id.rl_three);
        stepFourLayout = findViewById(R.id.rl_four);
        roundBackgroundOne = findViewById(R.id.rl_round_background_one);
        roundBackgroundTwo = findViewById(R.id.rl_round_background_two);
        roundBackgroundThree = findViewById(R.id.rl_round_background_three);
        roundBackgroundFour = findViewById(R.id.rl_round_background_four);
        stepOneText = findViewById(R.id.tv_one);
        stepTwoText = findViewById(R.id.tv_two);
        stepThreeText = findViewById(R.id.tv_three);
        stepFourText = findViewById(R.id.tv_four);
        personalCompleteView = findViewById(R.id.ll_personal_complete_one);
        authTwoView = findViewById(R.id.ll_auth_two);
        authTypeThreeView = findViewById(R.id.ll_auth_type_three);
        platformReviewFourView = findViewById(R.id.ll_platform_review_four);
        personalOneText = findViewById(R.id.tv_personal_one);
        authTwoText = findViewById(R.id.tv_auth_two);
        authTypeThreeText = findViewById(R.id.tv_auth_type_three);
        platformReviewFourText = findViewById(R.id.tv_platform_review_four);

        // Each card is given its own inner layout, whose background onClick recolours to mark the
        // selection.
        skillCard.setBackground(skillGeekLayout);
        liveCard.setBackground(liveGeekLayout);
        classCard.setBackground(classGeekLayout);
        longArticleCard.setBackground(longArticleLayout);

        skillCountText = findViewById(R.id.tv_no_pass_state1);
        chatCountText = findViewById(R.id.tv_no_pass_state2);
        videoCountText = findViewById(R.id.tv_no_pass_state3);
        TextView noPassStateText = findViewById(R.id.tv_no_pass_state4);
        loadingLayout = findViewById(R.id.ll_isloding);
        newAuthenLayout = findViewById(R.id.ll_new_authen);

        // The loading view stays until fillPersonalInfo or loadLocalUserInfo hides it, or onCreate
        // does on the postSuccess path.
        loadingLayout.setVisibility(View.VISIBLE);

        sloganTitleText = findViewById(R.id.tv_slogan);
        sloganSubtitleText = findViewById(R.id.tv_slogan1);
        goAuthButton = findViewById(R.id.btn_go_auth_and_next);
        goToPostButton = findViewById(R.id.btn_go_to_post);
        personalCompleteButton = findViewById(R.id.btn_personal_complete);
        confirmButton = findViewById(R.id.btn_confirm);
        backIdLayout = findViewById(R.id.ly_back_id);
        classGeekImage=findViewById(R.id.img_class_geek);
        liveGeekImage=findViewById(R.id.img_live_geek);
        skillGeekImage=findViewById(R.id.img_skill_geek);
        longArticleImage=findViewById(R.id.img_long_article);

        // Runs while currentState is still "1", so steps two to four start disabled.
        updateStepEnabled();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each card case stores its type code, gives its own layout the #FBEDED background and
            // resets the other three to #FFFFFF, swaps the slogan pair, and sets all four icons to
            // their default images.
            case R.id.custom_card_skill: {
                selectedCardType = "1";
                skillGeekLayout.setBackgroundColor(Color.parseColor("#FBEDED"));
                liveGeekLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                classGeekLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                longArticleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                sloganTitleText.setText(getString(R.string.slogan_bang_skill));
                sloganSubtitleText.setText(getString(R.string.slogan_bang_skill1));
                skillGeekImage.setBackgroundResource(R.mipmap.skill_geek);
                classGeekImage.setBackgroundResource(R.mipmap.class_geek);
                liveGeekImage.setBackgroundResource(R.mipmap.live_geek);
                longArticleImage.setBackgroundResource(R.mipmap.article_geek);
            }
            break;
            case R.id.custom_card_live:
                selectedCardType = "2";
                skillGeekLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                liveGeekLayout.setBackgroundColor(Color.parseColor("#FBEDED"));
                classGeekLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                longArticleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                sloganTitleText.setText(getString(R.string.slogan_bang_class));
                sloganSubtitleText.setText(getString(R.string.slogan_bang_live1));
                skillGeekImage.setBackgroundResource(R.mipmap.skill_geek);
                classGeekImage.setBackgroundResource(R.mipmap.class_geek);
                liveGeekImage.setBackgroundResource(R.mipmap.live_geek);
                longArticleImage.setBackgroundResource(R.mipmap.article_geek);

                break;
            case R.id.custom_card_class:
                selectedCardType = "3";
                skillGeekLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                liveGeekLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                classGeekLayout.setBackgroundColor(Color.parseColor("#FBEDED"));
                longArticleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                sloganTitleText.setText(getString(R.string.slogan_bang_live));
                sloganSubtitleText.setText(getString(R.string.slogan_bang_class1));
                skillGeekImage.setBackgroundResource(R.mipmap.skill_geek);
                classGeekImage.setBackgroundResource(R.mipmap.class_geek);
                liveGeekImage.setBackgroundResource(R.mipmap.live_geek);
                longArticleImage.setBackgroundResource(R.mipmap.article_geek);

                break;
            case R.id.custom_card_long_article:
                selectedCardType = "4";
                skillGeekLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                liveGeekLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                classGeekLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                longArticleLayout.setBackgroundColor(Color.parseColor("#FBEDED"));
                sloganTitleText.setText(getString(R.string.slogan_bang_article));
                sloganSubtitleText.setText(getString(R.string.slogan_bang_article1));
                skillGeekImage.setBackgroundResource(R.mipmap.skill_geek);
                classGeekImage.setBackgroundResource(R.mipmap.class_geek);
                liveGeekImage.setBackgroundResource(R.mipmap.live_geek);
                longArticleImage.setBackgroundResource(R.mipmap.article_geek);
                break;
            // The right title view opens the audit introduction page through
            // HomeEventPlanActivity.
            case R.id.right_tv:
                HomeEventPlanActivity.newInstance(this, WebTypeEnum.WEB_TYPE_ENUM_4.getWebType());
                break;
            case R.id.btn_go_auth_and_next:
                // The button's label carries its state: the next-step label advances to state "3"
                // and the third panel, and any other enabled label opens the identification
                // screen. loadRealAuthInfo disables the button whenever it sets one of its status
                // labels.
                if (goAuthButton.getText().toString().equals(getString(R.string.btn_next_step))) {
                    currentState = "3";
                    updateStepEnabled();
                    showAuthStep();
                } else {
                    openIdentification();
                }
                break;
            case R.id.btn_go_to_post:
                // Without a chosen card nothing opens; a toast asks the user to pick a type.
                if (TextUtils.isEmpty(selectedCardType)) {
                    ToastUtils.show(this, getString(R.string.choose_to_verify));
                    return;
                }

                // For each type, a count of exactly "0" opens that type's creation screen and any
                // other value opens the audit list for the type. For example, a skill count of "2"
                // opens the list, while "0" opens AllLabelActivity.
                if (selectedCardType.equals("1")) {
                    if (!TextUtils.isEmpty(authCount.getSkillCount()) && authCount.getSkillCount().equals("0")) {
                        Intent intent1 = new Intent();
                        intent1.setClass(getActivity(), AllLabelActivity.class);
                        // IsIden carries the cached real-name status, or "" when no profile is
                        // cached.
                        String auth = NullableWrapper.of(UserDataManager.Companion.getInstance().getUserInfo()).map(UserInfoBean::getRealNameAuth).orElse("");
                        intent1.putExtra("IsIden", auth);
                        startActivity(intent1);
                    } else {
                        openAuditList();
                    }
                } else if (selectedCardType.equals("2")) {
                    if (!TextUtils.isEmpty(authCount.getChatCount()) && authCount.getChatCount().equals("0")) {
                        // Live posting needs storage, camera, microphone and phone-state
                        // permissions first; checkPublishPermission either opens the live screen
                        // or requests what is missing.
                        checkPublishPermission();
                    } else {
                        openAuditList();
                    }
                } else if (selectedCardType.equals("3")) {
                    if (!TextUtils.isEmpty(authCount.getVideoCount()) && authCount.getVideoCount().equals("0")) {
                        // Started for result under code 12, so returning reloads the counts and
                        // the real-name record.
                        startActivityForResult(new Intent(this, SendPayVideo.class), 12);
                    } else {
                        openAuditList();
                    }
                } else if (selectedCardType.equals("4")) {
                    if (!TextUtils.isEmpty(authCount.getArticleCount()) && authCount.getArticleCount().equals("0")) {
                        // Opened without a request code, so coming back does not reload the
                        // counts, as with the skill and live screens.
                        LongArticleActivity.newInstance(getActivity(), 3, "", "");
                    } else {
                        openAuditList();
                    }
                }
                break;
            case R.id.btn_personal_complete:
                // As with goAuthButton, the label picks the action. The next-step label shows the
                // second panel without changing currentState; any other label opens the profile
                // editor under code 11 with AuthType "1".
                if (personalCompleteButton.getText().toString().equals(getString(R.string.btn_next_step))) {
                    showAuthTypeThreeStep();
                } else {
                    Intent infoIntent = new Intent(this, PersonalInfoDetail.class);
                    infoIntent.putExtra("AuthType", "1");
                    startActivityForResult(infoIntent, 11);
                }
                break;
            case R.id.btn_confirm:
                // Opens the review screen with postOk "1" and state "6", clearing activities above
                // an existing instance. It then closes this one, so back does not return here.
                Intent intent2 = new Intent(this, AuditingReviewActivity.class);
                intent2.putExtra("postOk", "1");
                intent2.putExtra("state", "6");
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                finish();
                break;
            // Step taps only switch panels and recolour the bar for the current state;
            // currentState itself is not changed. updateStepEnabled decides which of these taps
            // can arrive, since disabled views ignore clicks.
            case R.id.rl_one:
            case R.id.tv_personal_one:
                showPersonalStep();
                break;
            case R.id.rl_two:
            case R.id.tv_auth_two:
                showAuthTypeThreeStep();
                break;
            case R.id.rl_three:
            case R.id.tv_auth_type_three:
                showAuthStep();
                break;
            case R.id.rl_four:
            case R.id.tv_platform_review_four:
                showPlatformReviewStep();
                break;
            case R.id.left_tv:
                finish();
                break;
            default:
        }
    }

    /**
     * Fetches the profile with the stored token behind a loading indicator. Success caches it in
     * UserDataManager and refills the fields; failure shows a toast. The indicator is hidden on
     * both paths.
     */
    private void fetchUserInfo() {
        AppUtils.showLoading(this);
        UserApi.getUserInfo(this, AppUtils.getToken(), new ResultCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data, String code, String msg) {
                userInfo = data;
                UserDataManager.Companion.getInstance().saveUserInfo(userInfo);

                fillPersonalInfo();
                AppUtils.hideLoading();
            }

            @Override
            public void onFailure(Exception e, String code, String msg) {
                // Concatenating with "" keeps the toast text non-null; a null message shows as
                // "null".
                ToastUtils.show(GeekAuthActivity.this, "" + msg);
                AppUtils.hideLoading();
            }
        });
    }

    /**
     * Hides the loading view, shows the main layout, copies the profile fields, then lets
     * checkAuthStatus choose a step. userInfo must be set before the call.
     */
    private void fillPersonalInfo() {
        loadingLayout.setVisibility(View.GONE);
        newAuthenLayout.setVisibility(View.VISIBLE);
        photo = userInfo.getPhoto();
        nickname = userInfo.getNickname();
        sex = userInfo.getSex();
        birth = userInfo.getBirth();
        introduce = userInfo.getIntroduce();
        nativeCity = userInfo.getNativecity();
        job = userInfo.getJob();
        education = userInfo.getEducat();
        careerExperience = userInfo.getCareexp();
        // The status is read from the public RealNameAuth field. In checkAuthStatus, "1", "2" and
        // "3" send the choice to the server.
        realNameAuthStatus = userInfo.RealNameAuth;
        checkAuthStatus();
    }

    /**
     * With no cached profile, the loading view is hidden and no step is chosen, so the screen
     * keeps its initial step-one state.
     */
    private void loadLocalUserInfo() {
        userInfo = UserDataManager.Companion.getInstance().getUserInfo();
        if (userInfo != null) {
            fillPersonalInfo();
        } else {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the real-name record and sets the step from its status: "0" and "1" move to step
     * three, and "2" moves to step two with a retry dialog. Any other status leaves the step
     * unchanged but still fills the identity fields when photos exist.
     */
    private void loadRealAuthInfo() {
        UserApi.getRealAuth(this, AppUtils.getToken(), new ResultCallback<RealAuthBackBean>() {
            @Override
            public void onSuccess(RealAuthBackBean data, String code, String msg) {
                // The identity fields are filled only when the record has photos; getRealPhotos
                // must not return null here.
                if (data.getRealPhotos().size() != 0) {
                    // For auth type "2", the front title reads as the licence photo and the
                    // back-side slot is made INVISIBLE, which keeps its space. Any other type
                    // shows both ID-card sides.
                    if (data.getAuthType().equals("2")) {
                        backIdLayout.setVisibility(View.INVISIBLE);
                        frontIdTitleText.setText(getString(R.string.licence_photo));
                    } else {
                        backIdLayout.setVisibility(View.VISIBLE);
                        frontIdTitleText.setText(getString(R.string.front_id_card));
                    }

                    // Once a record exists, the name and number fields are locked against editing.
                    backIdTitleText.setText(getString(R.string.back_id_card));
                    identifyNameEdit.setText(data.getName());
                    identifyNameEdit.setEnabled(false);
                    identifyNoEdit.setText(data.getCardNo());
                    identifyNoEdit.setEnabled(false);
                    // An 18-character number keeps its first five and last four characters:
                    // replace(5, 14) swaps indices 5 to 13 for nine asterisks, so
                    // "ABCDE123456789WXYZ" shows as "ABCDE*********WXYZ". Other lengths show in
                    // full.
                    if (data.getCardNo().length() == 18) {
                        StringBuilder builder = new StringBuilder(data.getCardNo());
                        builder.replace(5, 14, "*********");
                        identifyNoEdit.setText(builder);
                    } else {
                        identifyNoEdit.setText(data.getCardNo());
                    }

                    // Only indices 0 and 1 are used, as front and back; empty URLs are skipped and
                    // further photos are ignored.
                    for (int i = 0; i < data.getRealPhotos().size(); i++) {
                        if (i == 0) {
                            if (!data.getRealPhotos().get(0).equals("")) {
                                frontPhotos.add(data.getRealPhotos().get(0));
                                ImageLoader.load(getApplicationContext(), data.getRealPhotos().get(0), frontIdImage);
                            }
                        } else if (i == 1) {
                            if (!data.getRealPhotos().get(1).equals("")) {
                                backPhotos.add(data.getRealPhotos().get(1));
                                ImageLoader.load(getApplicationContext(), data.getRealPhotos().get(1), backIdImage);
                            }
                        }
                    }
                }

                // Status "0" moves to step three with the button disabled and labelled as
                // verification in progress. The three status checks are separate ifs, but a status
                // can match only one.
                if ("0".equals(data.getStatus())) {
                    currentState = "3";
                    updateStepEnabled();
                    showAuthStep();
                    identMessageLayout.setVisibility(View.VISIBLE);
                    identDefaultLayout.setVisibility(View.GONE);
                    goAuthButton.setText(getString(R.string.verification_in_progress));
                    goAuthButton.setEnabled(false);
                    goAuthButton.setBackgroundResource(R.color.article_tv_color);
                }

                // Status "2" goes back to step two with a disabled failure label; the dialog's
                // confirm action reopens the identification screen under code 12.
                if ("2".equals(data.getStatus())) {
                    currentState = "2";
                    updateStepEnabled();
                    showAuthTypeThreeStep();
                    identMessageLayout.setVisibility(View.VISIBLE);
                    identDefaultLayout.setVisibility(View.GONE);
                    goAuthButton.setText(getString(R.string.id_verification_fails));
                    goAuthButton.setEnabled(false);
                    goAuthButton.setBackgroundResource(R.color.article_tv_color);
                    DialogUtils.getInstance().showAuthenticationDialogWithTitle(getActivity()
                            , getString(R.string.id_verification_fails)
                            , getString(R.string.re_auth_edit), getString(R.string.go_edit)
                            , new DialogUtils.ActionListener() {
                                @Override
                                public void onEnter() {
                                    openIdentification();
                                }
                            });
                }

                // Status "1" moves to step three with a verified label. The name and masked number
                // are set again here, so they show even when the record had no photos.
                if ("1".equals(data.getStatus())) {
                    currentState = "3";
                    updateStepEnabled();
                    showAuthStep();
                    identMessageLayout.setVisibility(View.VISIBLE);
                    identDefaultLayout.setVisibility(View.GONE);

                    goAuthButton.setText(getString(R.string.id_verified));
                    identifyNameEdit.setText(data.getName());
                    // Uses the same 18-character masking as above; the StringBuilder goes to
                    // setText directly as a CharSequence.
                    identifyNoEdit.setText(data.getCardNo().length() == 18 ? new StringBuilder(data.getCardNo()).replace(5, 14, "*********") : data.getCardNo());
                    identifyNameEdit.setEnabled(false);
                    identifyNoEdit.setEnabled(false);
                    goAuthButton.setEnabled(false);
                }
            }

            @Override
            public void onFailure(Exception e, String code, String msg) {
                // On failure the step is decided again from the locally held real-name status,
                // unless that status is one that only this request settles ("1", "2" or "3"):
                // checkAuthStatus would ask again, and fail again, without end. The step then
                // stays as it is.
                ToastUtils.show(GeekAuthActivity.this, "" + msg);
                // The "1", "2" and "3" statuses are the ones for which checkAuthStatus would call
                // loadRealAuthInfo again.
                if (!"1".equals(realNameAuthStatus) && !"2".equals(realNameAuthStatus) && !"3".equals(realNameAuthStatus)) {
                    checkAuthStatus();
                }
            }
        });
    }

    /**
     * Collects the four runtime permissions not yet granted. With none missing, it opens the live
     * screen in mode 4 and returns true; otherwise it requests them under code 100 and returns
     * false. Below Android 6.0 there are no runtime grants, so it opens the screen at once.
     */
    private boolean checkPublishPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> mPermissionList = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (mPermissionList.size() == 0) {
                LiveActivity.startActivityForLive(getActivity(), 4, "", null);
                return true;
            } else {
                // onRequestPermissionsResult picks up code 100 and opens the live screen only if
                // every permission was granted.
                ActivityCompat.requestPermissions(getActivity(), mPermissionList.toArray(new String[0]), 100);
                return false;
            }
        } else {
            LiveActivity.startActivityForLive(getActivity(), 4, "", null);
            return true;
        }
    }

    /**
     * Started under code 12, so the real-name record and counts reload when the identification
     * screen closes; the tag extra names this caller.
     */
    private void openIdentification() {
        intent = new Intent(this, IdentificationActivity.class);
        intent.putExtra("tag", "GeekAuthActivity");
        startActivityForResult(intent, 12);
    }

    /**
     * Fetches pending counts with the stored token. On success, authCount is replaced and the
     * skill, chat and video badges are each hidden for an empty or "0" count and shown with the
     * count otherwise. On failure, only a toast appears and the old counts stay.
     */
    private void loadAuthCounts() {
        UserApi.getAuthCount(this, AppUtils.getToken(), new ResultCallback<AuthCountBean>() {
            @Override
            public void onSuccess(AuthCountBean data, String code, String msg) {
                authCount = data;

                // For example, a skill count of "3" shows a badge reading 3, while "" or "0" hides
                // it.
                if (TextUtils.isEmpty(authCount.getSkillCount()) || authCount.getSkillCount().equals("0")) {
                    skillCountText.setVisibility(View.GONE);
                } else {
                    skillCountText.setText(String.valueOf(authCount.getSkillCount()));
                    skillCountText.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(authCount.getChatCount()) || authCount.getChatCount().equals("0")) {
                    chatCountText.setVisibility(View.GONE);
                } else {
                    chatCountText.setText(String.valueOf(authCount.getChatCount()));
                    chatCountText.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(authCount.getVideoCount()) || authCount.getVideoCount().equals("0")) {
                    videoCountText.setVisibility(View.GONE);
                } else {
                    videoCountText.setText(String.valueOf(authCount.getVideoCount()));
                    videoCountText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Exception e, String code, String msg) {
                ToastUtils.show(GeekAuthActivity.this, "" + msg);
            }
        });
    }

    /**
     * An incomplete profile always means step one. With a full profile, a status of "1", "2" or
     * "3" hands the choice to loadRealAuthInfo, and any other non-null status moves to state "2"
     * and the second panel.
     */
    private void checkAuthStatus() {
        if (!isPersonalInfoFilled()) {
            showPersonalStep();
        } else {
            // A null status with a full profile leaves the screen as it is.
            if (realNameAuthStatus != null) {
                if (realNameAuthStatus.equals("1") || realNameAuthStatus.equals("2") || realNameAuthStatus.equals("3")) {
                    loadRealAuthInfo();
                } else {
                    currentState = "2";
                    updateStepEnabled();
                    showAuthTypeThreeStep();
                }
            }
        }
    }

    /**
     * The single | operators evaluate every check, and the result is true only when all nine
     * fields are non-empty; for example, an empty job alone sends the user to step one.
     */
    private boolean isPersonalInfoFilled() {
        return !((StringUtils.isEmpty(photo) | StringUtils.isEmpty(nickname) | TextUtils.isEmpty(sex) | TextUtils.isEmpty(birth)) | (StringUtils.isEmpty(introduce) |
                StringUtils.isEmpty(nativeCity) | TextUtils.isEmpty(job) | TextUtils.isEmpty(education) | TextUtils.isEmpty(careerExperience)));
    }

    /**
     * Opens AuditListByTypeActivity with selectedCardType as its type extra; the post button has
     * already checked that it is non-empty.
     */
    private void openAuditList() {
        intent = new Intent(this, AuditListByTypeActivity.class);
        intent.putExtra("type", selectedCardType);
        startActivity(intent);
    }

    /**
     * 根据当前状态更新步骤的可用性
     */
    private void updateStepEnabled() {
        // 初始状态：第二至第四步不可用
        if (currentState.equals("1")) {
            // State "1" disables steps two to four; step one's views keep whatever enabled state
            // they had.
            authTwoText.setEnabled(false);
            stepTwoLayout.setEnabled(false);
            authTypeThreeText.setEnabled(false);
            stepThreeLayout.setEnabled(false);
            platformReviewFourText.setEnabled(false);
            stepFourLayout.setEnabled(false);
        }
        // 开启第二步
        else if (currentState.equals("2")) {
            // State "2" only enables step two and leaves the others as they were, so step three
            // stays disabled from state "1".
            authTwoText.setEnabled(true);
            stepTwoLayout.setEnabled(true);
        }
        // 开启前三步，关闭平台审核步骤
        else if (currentState.equals("3")) {
            // State "3" enables the first three steps and keeps step four disabled.
            personalOneText.setEnabled(true);
            stepOneLayout.setEnabled(true);
            authTwoText.setEnabled(true);
            stepTwoLayout.setEnabled(true);
            authTypeThreeText.setEnabled(true);
            stepThreeLayout.setEnabled(true);
            platformReviewFourText.setEnabled(false);
            stepFourLayout.setEnabled(false);
        }
        // 所有步骤都不可用
        else if (currentState.equals("4")) {
            // State "4" disables every step, so the progress bar no longer responds to taps. Any
            // other value changes nothing.
            personalOneText.setEnabled(false);
            stepOneLayout.setEnabled(false);
            authTwoText.setEnabled(false);
            stepTwoLayout.setEnabled(false);
            authTypeThreeText.setEnabled(false);
            stepThreeLayout.setEnabled(false);
            platformReviewFourText.setEnabled(false);
            stepFourLayout.setEnabled(false);
        }
    }
    // 显示平台审核步骤
    private void showPlatformReviewStep() {
        // Only state "4" restyles the bar: steps one to three get the grey circle and step four
        // the round_background_app_theme_blue_30_30 marker. In other states only the panels
        // switch.
        if (currentState.equals("4")) {
            stepOneText.setTextColor(getResources().getColor(com.norvozo.app.R.color.black));
            stepTwoText.setTextColor(getResources().getColor(com.norvozo.app.R.color.black));
            stepThreeText.setTextColor(getResources().getColor(com.norvozo.app.R.color.black));
            stepFourText.setTextColor(getResources().getColor(com.norvozo.app.R.color.white));
            roundBackgroundOne.setBackgroundResource(com.norvozo.app.R.drawable.round_background_gray);
            roundBackgroundTwo.setBackgroundResource(com.norvozo.app.R.drawable.round_background_gray);
            roundBackgroundThree.setBackgroundResource(com.norvozo.app.R.drawable.round_background_gray);
            roundBackgroundFour.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue_30_30);
        }
        // Shows the fourth panel and hides the other three, as each show method does for its own
        // panel.
        personalCompleteView.setVisibility(View.GONE);
        authTwoView.setVisibility(View.GONE);
        authTypeThreeView.setVisibility(View.GONE);
        platformReviewFourView.setVisibility(View.VISIBLE);
    }

    // 显示个人完善步骤
    private void showPersonalStep() {
        // Each state branch gives step one the round_background_app_theme_blue_30_30 marker and
        // the other reached steps the plain theme circle, with white text on those circles. In
        // state "4", steps one to three get black text instead. The first panel is shown whatever
        // the state.
        if (currentState.equals("1")) {
            stepOneText.setTextColor(getResources().getColor(com.norvozo.app.R.color.white));
            roundBackgroundOne.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue_30_30);
        } else if (currentState.equals("2")) {
            stepOneText.setTextColor(getResources().getColor(com.norvozo.app.R.color.white));
            stepTwoText.setTextColor(getResources().getColor(com.norvozo.app.R.color.white));
            roundBackgroundOne.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue_30_30);
            roundBackgroundTwo.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue);
        } else if (currentState.equals("3")) {
            stepOneText.setTextColor(getResources().getColor(com.norvozo.app.R.color.white));
            stepTwoText.setTextColor(getResources().getColor(com.norvozo.app.R.color.white));
            stepThreeText.setTextColor(getResources().getColor(com.norvozo.app.R.color.white));
            roundBackgroundOne.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue_30_30);
            roundBackgroundTwo.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue);
            roundBackgroundThree.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue);
        } else if (currentState.equals("4")) {
            stepOneText.setTextColor(getResources().getColor(com.norvozo.app.R.color.black));
            stepTwoText.setTextColor(getResources().getColor(com.norvozo.app.R.color.black));
            stepThreeText.setTextColor(getResources().getColor(com.norvozo.app.R.color.black));
            stepFourText.setTextColor(getResources().getColor(com.norvozo.app.R.color.white));
            roundBackgroundOne.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue_30_30);
            roundBackgroundTwo.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue);
            roundBackgroundThree.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue);
            roundBackgroundFour.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue);
        }
        personalCompleteView.setVisibility(View.VISIBLE);
        authTwoView.setVisibility(View.GONE);
        authTypeThreeView.setVisibility(View.GONE);
        platformReviewFourView.setVisibility(View.GONE);
    }

    // 显示认证步骤
    private void showAuthStep() {
        // In states "3" and "4", step three gets the 30_30 marker and steps one and two the plain
        // theme circle; other states leave the colours alone. The panel shown is
        // authTypeThreeView, the third.
        if (currentState.equals("3")) {
            stepOneText.setTextColor(getResources().getColor(com.norvozo.app.R.color.white));
            stepTwoText.setTextColor(getResources().getColor(com.norvozo.app.R.color.white));
            stepThreeText.setTextColor(getResources().getColor(com.norvozo.app.R.color.white));
            roundBackgroundOne.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue);
            roundBackgroundTwo.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue);
            roundBackgroundThree.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue_30_30);
        } else if (currentState.equals("4")) {
            stepOneText.setTextColor(getResources().getColor(com.norvozo.app.R.color.black));
            stepTwoText.setTextColor(getResources().getColor(com.norvozo.app.R.color.black));
            stepThreeText.setTextColor(getResources().getColor(com.norvozo.app.R.color.black));
            stepFourText.setTextColor(getResources().getColor(com.norvozo.app.R.color.white));
            roundBackgroundOne.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue);
            roundBackgroundTwo.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue);
            roundBackgroundThree.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue_30_30);
            roundBackgroundFour.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue);
        }
        personalCompleteView.setVisibility(View.GONE);
        authTwoView.setVisibility(View.GONE);
        authTypeThreeView.setVisibility(View.VISIBLE);
        platformReviewFourView.setVisibility(View.GONE);
    }

    // 显示身份认证步骤
    private void showAuthTypeThreeStep() {
        // Shows authTwoView, the second panel. In states "2" to "4", step two gets the 30_30
        // marker and the other reached steps the plain theme circle; state "1" leaves the bar's
        // colours as they are.
        if (currentState.equals("2")) {
            stepOneText.setTextColor(getResources().getColor(com.norvozo.app.R.color.white));
            stepTwoText.setTextColor(getResources().getColor(com.norvozo.app.R.color.white));
            roundBackgroundOne.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue);
            roundBackgroundTwo.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue_30_30);
        } else if (currentState.equals("3")) {
            stepOneText.setTextColor(getResources().getColor(com.norvozo.app.R.color.white));
            stepTwoText.setTextColor(getResources().getColor(com.norvozo.app.R.color.white));
            stepThreeText.setTextColor(getResources().getColor(com.norvozo.app.R.color.white));
            roundBackgroundOne.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue);
            roundBackgroundTwo.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue_30_30);
            roundBackgroundThree.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue);
        } else if (currentState.equals("4")) {
            stepOneText.setTextColor(getResources().getColor(com.norvozo.app.R.color.black));
            stepTwoText.setTextColor(getResources().getColor(com.norvozo.app.R.color.black));
            stepThreeText.setTextColor(getResources().getColor(com.norvozo.app.R.color.black));
            stepFourText.setTextColor(getResources().getColor(com.norvozo.app.R.color.white));
            roundBackgroundOne.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue);
            roundBackgroundTwo.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue_30_30);
            roundBackgroundThree.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue);
            roundBackgroundFour.setBackgroundResource(com.norvozo.app.R.drawable.round_background_app_theme_blue);
        }
        personalCompleteView.setVisibility(View.GONE);
        authTwoView.setVisibility(View.VISIBLE);
        authTypeThreeView.setVisibility(View.GONE);
        platformReviewFourView.setVisibility(View.GONE);
    }




}
