/*
 * Displays the signed-in user's profile and lets the user edit it, then posts the edited values to
 * the server. onCreate starts a silent dictionary prefetch, binds the views, fills them from the
 * cached user info and wires every row to onClick. Each row either opens a picker built from the
 * dictionary data, opens an input activity whose reply comes back through onActivityResult, or
 * starts the avatar flow (permission request, photo chooser, PictureSelector, then a background
 * upload service). Edits only change the displayed TextViews and set hasEdits. On save or back,
 * the code validates the TextViews, copies them into the *Value fields, and sends them with
 * submitProfile. skillAuthStatus, the "AuthType" intent extra and profileEdited together decide
 * which fields are required and whether locked rows need a confirmation dialog before they can be
 * changed.
 */
package com.norvozo.app.personalcenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.easemob.chatuidemo.utils.EMClientUtils;
import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent2;
import com.norvozo.app.eventbus.MsgEvent3;
import com.norvozo.app.gpbean.DictListBean;
import com.norvozo.app.gpbean.DistrictBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.http.net.RequestParams;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.permissions.PermissionCallback;
import com.norvozo.app.permissions.PermissionConstants;
import com.norvozo.app.permissions.PermissionRequest;
import com.norvozo.app.service.PublishIntentPersonalPhoto;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.AccessChecker;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DateUtils2;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.ItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Also implements Handler.Callback, but only handleMessage reacts to messages: what 4 and 5 report
 * an avatar result and 999 reports the phone number visibility. All row clicks, the title-bar left
 * text and the title-bar right text go through onClick.
 */
public class PersonalInfoDetail extends BaseActivity implements View.OnClickListener, Handler.Callback {
    private RelativeLayout headPortraitLayout;
    private RelativeLayout nicknameLayout;
    private RelativeLayout genderLayout;
    private RelativeLayout birthdayLayout;
    private RelativeLayout companyLayout;
    private RelativeLayout introduceLayout;
    private RelativeLayout industryLayout;
    private RelativeLayout educationLayout;
    private RelativeLayout careerExpLayout;
    private RelativeLayout winningLayout;
    private RelativeLayout professionLayout;
    private RelativeLayout locationLayout;
    private RelativeLayout signatureLayout;
    private RelativeLayout positionLayout;
    private RelativeLayout schoolLayout;
    /**
     * Red asterisks that mark required rows. Only initData and showAuthFields change their
     * visibility, so the state the layout declares stays in place until one of those runs.
     */
    private TextView headStar, nameStar, sexStar, birthdayStar, signatureStar, introduceStar;
    private TextView nicknameText, sexText, birthdayText, companyText, introduceText, industryText, schoolText;
    private TextView educationText;

    private ImageView avatarImage;
    /**
     * These fields hold the copy of the on-screen texts that submitProfile sends.
     * snapshotTextValues or collectTextValues fills them from the TextViews right before a save.
     * Each field must be non-null at that point, because submitProfile trims every one of them.
     */
    private String nicknameValue, genderValue, companyValue, birthdayValue, introduceValue, industryValue, educationValue;
    private String careerExpValue, winningValue, professionValue, signatureValue, locationValue, jobValue;

    /**
     * Null until loadDictionaries succeeds. Each click on a dictionary-backed row checks it first
     * and fetches it if needed, so showJobPicker, showEducationPicker and
     * showDistrictOrIndustryPicker can assume it is set.
     */
    private DictListBean dictList;
    /**
     * Set just before shootPhoto or selectPhoto, which pass it to PictureSelector as the theme.
     */
    int pictureTheme;
    private String photoPath;
    /**
     * Passed back into PictureSelector as the preselected media. onActivityResult replaces it with
     * the chooser's result, and uploadAvatar empties it after a successful server update.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Reused by every openInputActivity call; each call overwrites it.
     */
    private Intent intent;
    private UserInfoBean userInfo;
    /**
     * Stays empty until fetchUploadToken's request succeeds. onActivityResult hands the service
     * whatever value it holds at that moment.
     */
    private String uploadToken = "";//网络请求七牛token
    /**
     * Static, so every instance shares it. Only handleMessage reads it here, for message 999, to
     * pick the toast text.
     */
    public static boolean phoneNumberVisible;
    /**
     * Raw map of the last confirmed job selection. It is null before the first selection and is
     * passed to the job picker as the current choice.
     */
    private LinkedHashMap jobSelections;

    /**
     * Refers to the same view as locationText, because both are looked up with
     * R.id.tv_display_location. Setting the city therefore also changes what snapshotTextValues
     * stores in locationValue.
     */
    private TextView nativeCityText;
    private TextView signatureText;
    private TextView winningText;
    private TextView professionText;
    private TextView positionText;
    private TextView careerExpText;
    private TextView locationText;
    private TextView cityStar;
    private TextView educationStar;
    private TextView careerExpStar;
    private TextView positionStar;
    /**
     * Copied from userInfo.IsSkiiAuth in initData. The value "1" turns on the full required-field
     * rules, and it also locks the avatar, nickname, introduction, location, education, birthday
     * and career rows behind confirmEditBeforeChange.
     */
    private String skillAuthStatus;




    /**
     * Only an event whose msg is 11 and that carries a non-empty photo URL reaches uploadAvatar.
     * Every event is still passed to the base class first.
     */
    @Override
    public void eventMessage3(MsgEvent3 msgEvent3) {
        super.eventMessage3(msgEvent3);
        if (msgEvent3.getMsg() == 11) {
           if (!TextUtils.isEmpty(msgEvent3.getUrlPhoto())){
               uploadAvatar(msgEvent3.getUrlPhoto());
           }
        }
    }

    /**
     * 更新头像
     */
    private void uploadAvatar(String PhotoVideoPath) {
        // Needs userInfo to be loaded, because it reads the user id. The request sends only that
        // id and the given photo path. Both outcomes only show a toast; neither changes the
        // displayed avatar.
        Map<String, String> mapParams = RequestParams.buildParams(userInfo.getUserId(), PhotoVideoPath);
        HttpClient.getInstance(getContext()).postRequest(ApiUrls.updateAvatarUrl, mapParams, new ParentBean(), new ResponseCallback() {
            @Override
            public void failed(String code, String msg, Object data) {
                Toast.makeText(PersonalInfoDetail.this, R.string.change_avatar_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(Object result) {
                Toast.makeText(PersonalInfoDetail.this, R.string.change_avatar_succeeded, Toast.LENGTH_SHORT).show();
                // Emptied so the next chooser opens with nothing preselected.
                selectedMedia.clear();
            }
        });
    }

    //是否发生过编辑
    private boolean hasEdits = false;

    //进行初始化数据
    private void initData() {
        // Any later code that reads userInfo depends on this load. When it returns null, the
        // method stops before filling any row, so the rows keep their layout text and genderCode
        // stays "".
        userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        if (userInfo == null) {
            return;
        }
        // For user type "2", the company and profession rows are hidden. Their TextViews are still
        // read and submitted.
        if (userInfo.getUserType().equals("2")) {
            companyLayout.setVisibility(View.GONE);
            professionLayout.setVisibility(View.GONE);
        }
        // Seeds birthdayValue from the cached birth date. A later snapshot overwrites it with the
        // displayed text.
        birthdayValue = userInfo.getBirth();
        userInfo.getBirth();
        //头像加载
        ImageLoader.loadInto(PersonalInfoDetail.this, userInfo.getLittlePhoto(), avatarImage);


        // Which stars show is decided by this order of checks. An AuthType of "1" or "2" shows
        // every required star. Any other non-null AuthType leaves the layout default. With no
        // AuthType, IsSkiiAuth "1" shows every star, another non-null value shows only the avatar,
        // name, gender and position stars, and null leaves the layout default.
        skillAuthStatus = userInfo.IsSkiiAuth;
        if (getIntent().getStringExtra("AuthType") != null) {
            if (getIntent().getStringExtra("AuthType").equals("1") || getIntent().getStringExtra("AuthType").equals("2")) {
                showAuthFields();
            }
        } else {
            if (skillAuthStatus != null) {
                if (skillAuthStatus.equals("1")) {
                    showAuthFields();
                } else {
                    headStar.setVisibility(View.VISIBLE);
                    nameStar.setVisibility(View.VISIBLE);
                    sexStar.setVisibility(View.VISIBLE);
                    positionStar.setVisibility(View.VISIBLE);
                    birthdayStar.setVisibility(View.GONE);
                    signatureStar.setVisibility(View.GONE);
                    introduceStar.setVisibility(View.GONE);
                    cityStar.setVisibility(View.GONE);
                    educationStar.setVisibility(View.GONE);
                    careerExpStar.setVisibility(View.GONE);
                }
            }
        }
        //性别
        if (userInfo.getSex().equals("2")) {
            sexText.setText(getString(R.string.woman));
            genderCode = "2";
        } else if (userInfo.getSex().equals("1")) {
            sexText.setText(getString(R.string.man));
            genderCode = "1";
        } else {
            genderCode = "";
            sexText.setText("");
        }

        // The nickname is set even when empty. The other rows are set only when their value is
        // non-empty, so an empty value leaves the layout's own text in place.
        nicknameText.setText(userInfo.getNicknameSec()); //姓名
        if (!TextUtils.isEmpty(userInfo.getEducat())) educationText.setText(userInfo.getEducat());
        if (!TextUtils.isEmpty(userInfo.getJob())) positionText.setText(userInfo.getJob());
        if (!TextUtils.isEmpty(userInfo.getCompany()))
            companyText.setText(userInfo.getCompany());
        if (!TextUtils.isEmpty(userInfo.getBirth()))
            birthdayText.setText(userInfo.getBirth());
        if (!TextUtils.isEmpty(userInfo.getNativecity()))
            nativeCityText.setText(userInfo.getNativecity());
        if (!TextUtils.isEmpty(userInfo.getSenten()))
            signatureText.setText(userInfo.getSenten());
        if (!TextUtils.isEmpty(userInfo.getIndustry())) industryText.setText(userInfo.getIndustry());
        if (!TextUtils.isEmpty(userInfo.getIntroduce()))
            introduceText.setText(userInfo.getIntroduce());
        if (!TextUtils.isEmpty(userInfo.getEducat())) educationText.setText(userInfo.getEducat());
        if (!TextUtils.isEmpty(userInfo.getCareexp()))
            careerExpText.setText(userInfo.getCareexp());
        if (!TextUtils.isEmpty(userInfo.getWinning()))
            winningText.setText(userInfo.getWinning());
        if (!TextUtils.isEmpty(userInfo.getProfess()))
            professionText.setText(userInfo.getProfess());
        if (!userInfo.getSchoolName().equals("")){
            schoolText.setText(userInfo.getSchoolName());
        }
    }

    /**
     * Fetches four dictionary types in one request. With isDisPlayDialog false, it is a silent
     * prefetch (as onCreate does): no spinner, no error toast and no picker. With true, a
     * successful load opens the picker chosen by type: 1 for jobs, 2 for education, 3 for
     * district, 4 for industry. Any other type opens nothing.
     */
    private void loadDictionaries(final boolean isDisPlayDialog, final int type) {
        //获取字典列表
        if (isDisPlayDialog) {
            AppUtils.showLoading(getActivity());
        }
        PublicAPIUtils.getInstance(getContext()).getDictList("2", "jobs,GP_education,district,industry", new HttpCallback3() {
            @Override
            public void failed(String msg) {
                // Called on every failure, including the silent prefetch that never showed the
                // spinner.
                AppUtils.dismissLoading();
                if (isDisPlayDialog) {
                    ToastUtils.showToast(PersonalInfoDetail.this.getContext(), msg);
                }
            }

            @Override
            public void success(Object o) {
                // Cached even for the silent prefetch, so later row clicks open their pickers
                // without another request.
                dictList = (DictListBean) o;
                AppUtils.dismissLoading();
                if (isDisPlayDialog) {
                    if (type == 1) {
                        showJobPicker();
                    } else if (type == 2) {
                        showEducationPicker();

                    } else if (type == 3) {
                        showDistrictOrIndustryPicker(3);

                    } else if (type == 4) {
                        showDistrictOrIndustryPicker(4);
                    }
                }
            }
        });
    }

    @Override
    public void initFindViewByIds() {
        // Sets up the title bar: a title, a left text used as the back button (left_tv in onClick)
        // and a right "save" text (right_tv).
        setTitleText(getString(R.string.title_user_profile));
        getLeft().setTextSize(17);
        setRightText(getString(R.string.save));
        getRight().setTextColor(ContextCompat.getColor(getContext(),R.color.app_theme_blue));
        setRightColor(getResources().getColor(R.color.colorsF35A5A));
        avatarImage = findViewById(R.id.activity_personinfor_displayRIV);

        headPortraitLayout = findViewById(R.id.rl_head_portrait);

        nicknameLayout = findViewById(R.id.rl_nickname);
        birthdayLayout = findViewById(R.id.rl_birthday);

        genderLayout = findViewById(R.id.rl_gender);

        companyLayout = findViewById(R.id.rl_company);
        introduceLayout = findViewById(R.id.rl_introduce_myself);
        industryLayout = findViewById(R.id.rl_Industry);
        positionLayout = findViewById(R.id.position_rl);
        educationLayout = findViewById(R.id.rl_Educat);
        schoolLayout = findViewById(R.id.rl_school);
        careerExpLayout = findViewById(R.id.rl_Careexp);
        winningLayout = findViewById(R.id.rl_Winning);
        professionLayout = findViewById(R.id.rl_Profess);
        locationLayout = findViewById(R.id.rl_location);
        signatureLayout = findViewById(R.id.rl_signature);
        nicknameText = findViewById(R.id.tv_display_name);
        headStar = findViewById(R.id.tv_head_star);
        nameStar = findViewById(R.id.tv_name_star);
        sexStar = findViewById(R.id.tv_sex_star);
        positionStar = findViewById(R.id.tv_position_star);
        birthdayStar = findViewById(R.id.tv_birthday_star);
        signatureStar = findViewById(R.id.tv_signature_star);
        introduceStar = findViewById(R.id.tv_my_introduced);
        careerExpStar = findViewById(R.id.tv_my_Careexp);
        cityStar = findViewById(R.id.tv_city_star);
        educationStar = findViewById(R.id.tv_my_education);
        sexText = findViewById(R.id.tv_display_sex);
        birthdayText = findViewById(R.id.tv_display_birthday);
        companyText = findViewById(R.id.tv_display_company);
        introduceText = findViewById(R.id.a_word_introduced);
        industryText = findViewById(R.id.a_word_Industry);
        // locationText and nativeCityText are the same view (see the field note), so both names
        // read and write one TextView.
        locationText = findViewById(R.id.tv_display_location);
        schoolText = findViewById(R.id.tv_school);
        educationText = findViewById(R.id.a_word_Educat);
        nativeCityText = findViewById(R.id.tv_display_location);
        signatureText = findViewById(R.id.tv_display_signature);
        careerExpText = findViewById(R.id.a_word_Careexp);
        winningText = findViewById(R.id.a_word_Winning);
        professionText = findViewById(R.id.a_word_Profess);

        positionText = findViewById(R.id.tv_position);
    }

    @Override
    public void initListener() {
        // Every row uses this activity as its listener, so onClick dispatches on the view id. The
        // gender row is wired too, but its click only shows a toast.
        schoolLayout.setOnClickListener(this);
        Calendar.getInstance();

        headPortraitLayout.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        genderLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);

        companyLayout.setOnClickListener(this);
        introduceLayout.setOnClickListener(this);
        industryLayout.setOnClickListener(this);
        educationLayout.setOnClickListener(this);
        careerExpLayout.setOnClickListener(this);
        winningLayout.setOnClickListener(this);
        professionLayout.setOnClickListener(this);
        positionLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        signatureLayout.setOnClickListener(this);

        getRight().setOnClickListener(this);


        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);
    }

    /**
     * Empty until initData or a gender result sets it. snapshotTextValues and collectTextValues
     * copy it into genderValue, so the submitted gender is this code, never the displayed label.
     */
    private String genderCode = ""; //2女 1男

    //显示对应的dialog
    private void showDialog() {
        snapshotTextValues();
        DialogUtils.getInstance().showSendToOpticFinishDialog(PersonalInfoDetail.this, getString(R.string.or_save_it), null, null, false, new DialogUtils.ActionListener() {
            @Override
            public void onEnter() {
                // With AuthType, a complete profile is submitted at once; otherwise full
                // validation runs only to show which field is missing. Without AuthType, a null
                // IsSkiiAuth gets the basic check.
                if (getIntent().getStringExtra("AuthType") != null) {
                    if (isProfileComplete()) {
                        collectTextValues();
                        submitProfile();
                    } else if (validateFullProfile()) {
                        // Reached only when isProfileComplete failed but validateFullProfile
                        // passed. validateFullProfile never checks the avatar or the position, so
                        // one of those must be the missing field, and this names it with a toast.
                        if (TextUtils.isEmpty(userInfo.getLittlePhoto())) {
                            Toast.makeText(PersonalInfoDetail.this, "头像不能为空", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(positionText.getText().toString().trim())) {
                            Toast.makeText(PersonalInfoDetail.this, "职位不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (skillAuthStatus != null) {
                        if (skillAuthStatus.equals("1")) {
                            if (validateFullProfile()) {
                                submitProfile();
                            } else {
                                return;
                            }
                        } else {
                            if (validateBasicProfile()) {
                                submitProfile();
                            } else {
                                return;
                            }
                        }
                    } else if (validateBasicProfile()) {
                        submitProfile();
                    }
                }
            }
        }, new DialogUtils.CancelListener() {
            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    /**
     * Does the same as snapshotTextValues, except that jobValue is trimmed here.
     */
    private void collectTextValues() {
        nicknameValue = nicknameText.getText().toString();
        genderValue = genderCode;
        companyValue = companyText.getText().toString();
        birthdayValue = birthdayText.getText().toString().trim();
        introduceValue = introduceText.getText().toString();
        industryValue = industryText.getText().toString();
        educationValue = educationText.getText().toString();
        careerExpValue = careerExpText.getText().toString();
        winningValue = winningText.getText().toString();
        professionValue = professionText.getText().toString();
        signatureValue = signatureText.getText().toString();
        locationValue = locationText.getText().toString();
        jobValue = positionText.getText().toString().trim();
    }

    /**
     * The minimum rule set: the nickname and gender texts must be non-blank after trimming. It
     * toasts the first failure and returns false; true means both are present.
     */
    private boolean validateBasicProfile() {
        if (nicknameText.getText().toString().trim().equals("")) {
            Toast.makeText(PersonalInfoDetail.this, getString(R.string.nicknames_blank), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (sexText.getText().toString().trim().equals("")) {
            Toast.makeText(PersonalInfoDetail.this, getString(R.string.gender_blank), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Shows nine required stars. It does not touch signatureStar, so the signature star keeps its
     * previous visibility.
     */
    private void showAuthFields() {
        headStar.setVisibility(View.VISIBLE);
        nameStar.setVisibility(View.VISIBLE);
        sexStar.setVisibility(View.VISIBLE);
        positionStar.setVisibility(View.VISIBLE);
        birthdayStar.setVisibility(View.VISIBLE);
        introduceStar.setVisibility(View.VISIBLE);
        educationStar.setVisibility(View.VISIBLE);
        cityStar.setVisibility(View.VISIBLE);
        careerExpStar.setVisibility(View.VISIBLE);
    }

    /**
     * A silent check with no toasts, used to decide whether a save can go straight through. Unlike
     * validateFullProfile, it also requires an avatar and a position, and it treats the literal
     * text "null" as missing for nickname, introduction, education and career. Some fields are not
     * trimmed: a nickname of " " passes here but fails validateFullProfile's trimmed check.
     */
    private boolean isProfileComplete() {
        return !TextUtils.isEmpty(userInfo.getLittlePhoto())
                && !nicknameText.getText().toString().equals("")
                && !nicknameText.getText().toString().equals("null")
                && !sexText.getText().toString().equals("") && !(birthdayText.getText().toString().trim().equals(""))
                && !introduceText.getText().toString().equals("")
                && !introduceText.getText().toString().equals("null")
                && !nativeCityText.getText().toString().equals("")
                && !educationText.getText().toString().equals("null")
                && !educationText.getText().toString().equals("")
                && !careerExpText.getText().toString().trim().equals("")
                && !careerExpText.getText().toString().equals("null")
                && !TextUtils.isEmpty(positionText.getText().toString().trim());
    }

    /**
     * Checks the fields in a fixed order and toasts only the first failure: nickname, gender,
     * birthday, education, introduction, career, city, then the literal "null" for nickname and
     * introduction. Because the blank checks come first, an empty nickname is reported as blank,
     * not as "null".
     */
    private boolean validateFullProfile() {
        if (nicknameText.getText().toString().trim().equals("")) {
            Toast.makeText(PersonalInfoDetail.this, getString(R.string.nicknames_blank), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (sexText.getText().toString().trim().equals("")) {
            Toast.makeText(PersonalInfoDetail.this, getString(R.string.gender_blank), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (birthdayText.getText().toString().trim().equals("")) {
            Toast.makeText(PersonalInfoDetail.this, getString(R.string.date_of_birth_blank), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(educationText.getText().toString().trim())) {
            Toast.makeText(PersonalInfoDetail.this, getString(R.string.education_blank), Toast.LENGTH_SHORT).show();
            return false;
        }


        if (introduceText.getText().toString().trim().equals("")) {
            Toast.makeText(PersonalInfoDetail.this, getString(R.string.self_description_blank), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (careerExpText.getText().toString().trim().equals("")) {
            Toast.makeText(PersonalInfoDetail.this, getString(R.string.business_experience_blank), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (nativeCityText.getText().toString().trim().equals("")) {
            Toast.makeText(PersonalInfoDetail.this, getString(R.string.city_blank), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (nicknameText.getText().toString().trim().equals("null")) {
            Toast.makeText(PersonalInfoDetail.this, getString(R.string.nicknames_illegal), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (introduceText.getText().toString().trim().equals("null")) {
            Toast.makeText(PersonalInfoDetail.this, getString(R.string.self_description_illegal), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 保存编辑资料
     */
    private void submitProfile() {
        AppUtils.showLoading(PersonalInfoDetail.this);
        Map<String, String> requestBody = RequestParams.buildProfileParams(userInfo.getUserId(),
                nicknameValue, genderValue, birthdayValue.trim(), jobValue.trim(), "", companyValue.trim(),
                introduceValue.trim(), educationValue.trim(), careerExpValue.trim(), winningValue.trim(),
                professionValue.trim(), industryValue.trim(), signatureValue.trim(), locationValue.trim(),
                schoolText.getText().toString());
        HttpClient.getInstance(PersonalInfoDetail.this).postMap(ApiUrls.submitProfileUrl, requestBody, new ParentBean(), new HttpCallback3() {
            @Override
            public void failed(final String msg) {
                ToastUtils.showToast(PersonalInfoDetail.this, msg);
                AppUtils.dismissLoading();
            }

            @Override
            public void success(Object result) {
                // On success, the nickname sync starts in the background, result code 11 is set
                // for the caller, and the page closes.
                AppUtils.dismissLoading();
                ToastUtils.showToast(PersonalInfoDetail.this, PersonalInfoDetail.this.getString(R.string.save_succeeded));
                //更新环信昵称
                new ThreadFixNickName().start();
                setResult(11);

                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            return;
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // Selection is limited to one image, so this normally runs once. The cropped path is
            // preferred when present. The new path is saved to the cached user info and shown at
            // once; the service started here receives the path and the current uploadToken.
            for (LocalMedia media : selectedMedia) {
                if (TextUtils.isEmpty(media.getCutPath())) {
                    photoPath = media.getPath();
                } else {
                    photoPath = media.getCutPath();
                }
                userInfo.setLittlePhoto(photoPath);
                UserDataManager.Companion.getInstance().saveUserInfo(userInfo);
                ImageLoader.loadInto(PersonalInfoDetail.this, photoPath, avatarImage);
                Intent photoIntent = new Intent(PersonalInfoDetail.this, PublishIntentPersonalPhoto.class);
                photoIntent.putExtra("urlPhoto", photoPath);
                photoIntent.putExtra("Bucketname", uploadToken);
                PersonalInfoDetail.this.startService(photoIntent);
            }
        } else if (resultCode == RESULT_OK) {
            // The request codes match the ones passed to openInputActivity and to the school
            // search (121). Each input result arrives in the "result" extra, except the school,
            // which uses "schoolName".
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            switch (requestCode) {
                case 1://修改姓名
                    hasEdits = true;
                    nicknameText.setText(result);
                    break;
                case 2:
                    sexText.setText(result);
                    // Any result other than the localized "woman" label maps to code "1".
                    if (result.equals(getString(R.string.woman))) {
                        genderCode = "2";
                    } else {
                        genderCode = "1";
                    }
                    break;
                case 5:
                    hasEdits = true;
                    introduceText.setText(result);

                    break;
                case 8:///careexp
                    hasEdits = true;
                    careerExpText.setText(result);
                    break;
                case 9:
                    hasEdits = true;
                    winningText.setText(result);
                    break;
                case 10:
                    hasEdits = true;
                    professionText.setText(result);
                    break;
                case 11:
                    hasEdits = true;
                    companyText.setText(result);//jobcompany
                    break;
                case 13:
                    hasEdits = true;//signature
                    signatureText.setText(result);
                    break;
                case 121://school
                    hasEdits = true;
                    // The school row is marked as edited even when no name comes back, but its
                    // text changes only when the extra is present.
                    if (data.hasExtra("schoolName")){
                        schoolText.setText(data.getStringExtra("schoolName"));
                    }
                    break;

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_tv) {   /** 返回按钮 **/
            if (profileEdited) {
                showSaveConfirmDialog(getString(R.string.geek_profile_change), getString(R.string.save_review_1_day));
            } else {
                if (hasEdits) {
                    showDialog();
                } else {
                    MsgEvent2 msgEvent2 = new MsgEvent2();
                    msgEvent2.setMsg(65);
                    EventBus.getDefault().post(msgEvent2);
                    finish();
                }
            }
        } else if (v.getId() == R.id.rl_gender) {
            // Gender cannot be changed here; the row only explains that with a toast.
            ToastUtils.showToast(PersonalInfoDetail.this, getString(R.string.not_change_after_sign_up));

        } else if (v.getId() == R.id.position_rl) {
            // Fetches the dictionaries first when needed. loadDictionaries then opens the job
            // picker itself (type 1).
            if (dictList == null) {
                loadDictionaries(true, 1);
            } else {
                showJobPicker();
            }
        } else if (v.getId() == R.id.right_tv) {  /**保存按钮**/
            // The first gate depends on skillAuthStatus. When it is empty or not "1", only
            // nickname and gender are required. When it is "1", the extended list applies, in the
            // same order as validateFullProfile but without the education check, and the career
            // message is a literal string.
            if (TextUtils.isEmpty(skillAuthStatus) || !skillAuthStatus.equals("1")) {
                if (nicknameText.getText().toString().trim().equals("")) {
                    Toast.makeText(PersonalInfoDetail.this, getString(R.string.nicknames_blank), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (sexText.getText().toString().trim().equals("")) {
                    Toast.makeText(PersonalInfoDetail.this, getString(R.string.gender_blank), Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (nicknameText.getText().toString().trim().equals("")) {
                    Toast.makeText(PersonalInfoDetail.this, getString(R.string.nicknames_blank), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (sexText.getText().toString().trim().equals("")) {
                    Toast.makeText(PersonalInfoDetail.this, getString(R.string.gender_blank), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (birthdayText.getText().toString().trim().equals("")) {
                    Toast.makeText(PersonalInfoDetail.this, getString(R.string.date_of_birth_blank), Toast.LENGTH_SHORT).show();
                    return;
                }


                if (introduceText.getText().toString().trim().equals("")) {
                    Toast.makeText(PersonalInfoDetail.this, getString(R.string.self_description_blank), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (careerExpText.getText().toString().trim().equals("")) {
                    Toast.makeText(PersonalInfoDetail.this, "职业经历不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (nativeCityText.getText().toString().trim().equals("")) {
                    Toast.makeText(PersonalInfoDetail.this, getString(R.string.city_blank), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (nicknameText.getText().toString().trim().equals("null")) {
                    Toast.makeText(PersonalInfoDetail.this, getString(R.string.nicknames_illegal), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (introduceText.getText().toString().trim().equals("null")) {
                    Toast.makeText(PersonalInfoDetail.this, getString(R.string.self_description_illegal), Toast.LENGTH_SHORT).show();
                    return;
                }


            }
            // With edits and an AuthType, a complete profile is collected and submitted directly.
            // Otherwise, validation toasts the first gap. Without an AuthType, the save goes
            // through one of the two confirmation dialogs, and the choice depends on whether
            // locked rows were unlocked.
            if (hasEdits) {
                if (getIntent().getStringExtra("AuthType") != null) {
                    if (isProfileComplete()) {
                        collectTextValues();
                        submitProfile();
                    } else if (validateFullProfile()) {
                        if (TextUtils.isEmpty(userInfo.getLittlePhoto())) {
                            Toast.makeText(PersonalInfoDetail.this, "头像不能为空", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(positionText.getText().toString().trim())) {
                            Toast.makeText(PersonalInfoDetail.this, "职位不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (profileEdited) {
                        showSaveConfirmDialog(getString(R.string.save_review), getString(R.string.takes_workday));
                    } else {
                        showDialog();
                    }
                }
            } else {
                // With no edits, nothing is sent. A complete profile finishes, and result 11 is
                // set unless AuthType is "1". An incomplete profile needs only the basic fields,
                // and result 11 is set only when an AuthType is present.
                if (isProfileComplete()) {
                    if ((getIntent().getStringExtra("AuthType") != null) && getIntent().getStringExtra("AuthType").equals("1")) {
                        skillAuthStatus = userInfo.getIsSkiiAuth();
                        finish();
                    } else {
                        setResult(11);
                        finish();
                    }
                } else {
                    if (validateBasicProfile()) {
                        if (getIntent().getStringExtra("AuthType") != null) {
                            setResult(11);
                        }
                        finish();
                    } else {
                        return;
                    }
                }
            }
        } else if (v.getId() == R.id.rl_head_portrait) {//修改头像

            // Continues only when checkAccess returns false. The row is editable right away when
            // skillAuthStatus is not "1" or profileEdited is already true; otherwise the user must
            // confirm first.
            if (!AccessChecker.getChecker().checkAccess(PersonalInfoDetail.this)) {

                if (TextUtils.isEmpty(skillAuthStatus) || !skillAuthStatus.equals("1") || profileEdited) {
                    // The token request starts alongside the permission request. It may still be
                    // pending when the photo result arrives, in which case uploadToken is still
                    // empty.
                    fetchUploadToken();
                    PermissionRequest permissionRequset = PermissionRequest.with(this);
                    permissionRequset.permissions(PermissionConstants.Group.PHOTO);
                    permissionRequset.request(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The chooser opens only when every permission in the photo group is
                            // granted. A permanent denial sends the user to the app settings page;
                            // a partial grant does nothing.
                            if (all) {
                                showPhotoChooser();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                PermissionRequest.openAppSettings(getActivity());
                            }
                        }
                    });
                } else {
                    confirmEditBeforeChange(v);
                }
            }
        } else if (v.getId() == R.id.rl_nickname) {//修改姓名

            // Same lock rule as the avatar row: when skillAuthStatus is "1" and the user has not
            // yet confirmed, confirmEditBeforeChange runs first.
            if (TextUtils.isEmpty(skillAuthStatus) || !skillAuthStatus.equals("1") || profileEdited) {
                openInputActivity("nickname", 1, nicknameText.getText().toString());
            } else {
                confirmEditBeforeChange(v);
            }
        } else if (v.getId() == R.id.rl_school) {//选择学校
            // The school row is never locked. Its reply comes back under request 121 with a
            // "schoolName" extra.
            Intent intent = new Intent(PersonalInfoDetail.this, SearchSchoolActivity.class);
            intent.putExtra("schoolName", schoolText.getText().toString());
            startActivityForResult(intent, 121);
        } else if (v.getId() == R.id.rl_introduce_myself) {//introducemyself修改自我介绍
            if (TextUtils.isEmpty(skillAuthStatus) || !skillAuthStatus.equals("1") || profileEdited) {
                openInputActivity("introducemyself", 5, introduceText.getText().toString());
            } else {
                confirmEditBeforeChange(v);
            }
        } else if (v.getId() == R.id.rl_signature) {//signature修改我的签名签名
            // Signature, awards, profession, industry and company are never locked, whatever
            // skillAuthStatus is.
            openInputActivity("signature", 13, signatureText.getText().toString());

        } else if (v.getId() == R.id.rl_Winning) {//Winning修改我的荣誉奖项
            openInputActivity("winning", 9, winningText.getText().toString());

        } else if (v.getId() == R.id.rl_Profess) {//Profess修改我的专业技能
            openInputActivity("profess", 10, professionText.getText().toString());

        } else if (v.getId() == R.id.rl_Industry) {//Industry修改我的所属行业
            // Type 4 fetches the dictionaries if needed and then shows the industry list.
            if (dictList == null) {
                loadDictionaries(true, 4);
            } else {
                showDistrictOrIndustryPicker(4);
            }

        } else if (v.getId() == R.id.rl_company) {//jobcompany
            openInputActivity("jobcompany", 11, companyText.getText().toString());

        } else if (v.getId() == R.id.rl_location) {
            // Location uses type 3, the district list. It is locked like the other reviewed
            // fields.
            if (TextUtils.isEmpty(skillAuthStatus) || !skillAuthStatus.equals("1") || profileEdited) {
                if (dictList == null) {
                    loadDictionaries(true, 3);
                } else {
                    showDistrictOrIndustryPicker(3);
                }
            } else {
                confirmEditBeforeChange(v);
            }
        } else if (v.getId() == R.id.rl_Educat) {//Educat修改我的教育经历

            // Education uses type 2. showEducationPicker builds its options from the dictionary
            // the first time.
            if (TextUtils.isEmpty(skillAuthStatus) || !skillAuthStatus.equals("1") || profileEdited) {
                if (dictList == null) {
                    loadDictionaries(true, 2);
                } else {
                    showEducationPicker();
                }
            } else {
                confirmEditBeforeChange(v);
            }

        } else if (v.getId() == R.id.rl_birthday) {//生日,year
            // Birthday is locked like the other reviewed fields. The picker rejects future dates.
            if (TextUtils.isEmpty(skillAuthStatus) || !skillAuthStatus.equals("1") || profileEdited) {
                showBirthdayPicker();
            } else {
                confirmEditBeforeChange(v);
            }

        } else if (v.getId() == R.id.rl_Careexp) {//Careexp修改我的职业经历

            if (TextUtils.isEmpty(skillAuthStatus) || !skillAuthStatus.equals("1") || profileEdited) {
                openInputActivity("careexp", 8, careerExpText.getText().toString());
            } else {
                confirmEditBeforeChange(v);
            }
        }
    }

    /**
     * Becomes true once the user confirms in confirmEditBeforeChange and stays true for the rest
     * of this activity. From then on every locked row opens directly, and back and save use
     * showSaveConfirmDialog instead of showDialog.
     */
    private boolean profileEdited;

    /**
     * Warns that changing this field sends the profile back for review. Confirming sets
     * profileEdited and then runs the same action the clicked row would have run, chosen by the
     * view's id. Declining does nothing and leaves profileEdited false.
     */
    private void confirmEditBeforeChange(View v) {
        DialogUtils.getInstance().showDoubleButtonDialog(this,
                getString(R.string.sure_change_profile),
                getString(R.string.changes_profile_reviewed_again),
                getString(R.string.modify), getString(R.string.no_modify), true,
                new DialogUtils.ConfirmListener() {
                    @Override
                    public void onEnter() {
                        profileEdited = true;

                        switch (v.getId()) {
                            case R.id.rl_nickname:
                                openInputActivity("nickname", 1, nicknameText.getText().toString());
                                break;
                            case R.id.rl_birthday:
                                showBirthdayPicker();
                                break;
                            case R.id.rl_introduce_myself:
                                openInputActivity("introducemyself", 5, introduceText.getText().toString());
                                break;

                            case R.id.rl_head_portrait:
                                // Mirrors onClick's gate: the photo flow continues only when
                                // checkAccess returns false.
                                if (AccessChecker.getChecker().checkAccess(PersonalInfoDetail.this)) {
                                    return;
                                }
                                fetchUploadToken();
                                PermissionRequest permissionRequset = PermissionRequest.with(PersonalInfoDetail.this);
                                permissionRequset.permissions(PermissionConstants.Group.PHOTO);
                                permissionRequset.request(new PermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            showPhotoChooser();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        if (never) {
                                            PermissionRequest.openAppSettings(getActivity());
                                        }
                                    }
                                });
                                break;
                            case R.id.rl_Educat:
                                if (dictList == null) {
                                    loadDictionaries(true, 2);
                                } else {
                                    showEducationPicker();
                                }
                                break;

                            case R.id.rl_Careexp:
                                openInputActivity("careexp", 8, careerExpText.getText().toString());
                                break;
                            case R.id.rl_location:
                                if (dictList == null) {
                                    loadDictionaries(true, 3);
                                } else {
                                    showDistrictOrIndustryPicker(3);
                                }
                                break;

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    /**
     * Asynchronous and fire-and-forget. On failure, uploadToken keeps its previous value, which is
     * "" until the first success.
     */
    private void fetchUploadToken() {
        PublicAPIUtils.getInstance(PersonalInfoDetail.this).getUploadToken(QiNiuBucketNameEnum.Bucket_Name_users.getBucketName(), new HttpCallback3() {
            @Override
            public void success(Object o) {
                UploadTokenBean quniuTokenBean = (UploadTokenBean) o;
                uploadToken = quniuTokenBean.getData().getUploadToken();
            }

            @Override
            public void failed(String msg) {

            }
        });
    }

    /**
     * A null date is ignored, and a date after now is rejected with a toast. An accepted date is
     * formatted into the birthday row and counts as an edit.
     */
    private void showBirthdayPicker() {
        ActionSheetDialog.showDatePicker(getActivity(), getString(R.string.date_of_birth), new boolean[]{true, true, true, false, false, false}, new ActionSheetDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                if (date != null) {
                    if (date.after(DateUtils2.now())) {
                        Toast.makeText(getContext(), R.string.select_date_after, Toast.LENGTH_SHORT).show();
                    } else {
                        hasEdits = true;
                        birthdayText.setText(DateUtils2.format(date));
                    }
                }
            }
        });
    }

    /**
     * Snapshots the texts first so submitProfile has values, then asks whether to save. With an
     * AuthType, an incomplete profile only gets validateFullProfile's toast. With no AuthType and
     * a null skillAuthStatus, confirming neither saves nor finishes.
     */
    private void showSaveConfirmDialog(String title, String tips) {
        snapshotTextValues();
        DialogUtils.getInstance().showDoubleButtonDialog(PersonalInfoDetail.this,
                title, tips,
                getString(R.string.save), getString(R.string.no_save), true,
                new DialogUtils.ConfirmListener() {
                    @Override
                    public void onEnter() {
                        if (getIntent().getStringExtra("AuthType") != null) {
                            if (isProfileComplete()) {
                                collectTextValues();
                                submitProfile();
                            } else {
                                validateFullProfile();
                            }
                        } else {
                            if (skillAuthStatus != null) {
                                if (skillAuthStatus.equals("1")) {
                                    if (validateFullProfile()) {
                                        submitProfile();
                                    } else {
                                        return;
                                    }
                                } else {
                                    if (validateBasicProfile()) {
                                        submitProfile();
                                    } else {
                                        return;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                        // Declining closes the page and drops every unsaved edit.
                        finish();
                    }
                });

    }
    /**
     * Copies every editable TextView into its value field. jobValue is left untrimmed here;
     * submitProfile trims it when it sends.
     */
    private void snapshotTextValues() {
        nicknameValue=nicknameText.getText().toString();
        genderValue=genderCode;
        companyValue=companyText.getText().toString();
        birthdayValue=birthdayText.getText().toString().trim();
        introduceValue=introduceText.getText().toString();
        industryValue=industryText.getText().toString();
        educationValue=educationText.getText().toString();
        careerExpValue=careerExpText.getText().toString();
        winningValue=winningText.getText().toString();
        professionValue=professionText.getText().toString();
        signatureValue=signatureText.getText().toString();
        locationValue=locationText.getText().toString();
        jobValue=positionText.getText().toString();
    }

    /**
     * dictList must already be loaded. Type 3 lists districts and type 4 lists industries; any
     * other type shows an empty list.
     */
    private void showDistrictOrIndustryPicker(final int type) {
        List<DistrictBean> districtBeanList = new ArrayList<>();
        if (type == 3) {
            districtBeanList.clear();
            districtBeanList.addAll(dictList.getData().getDistrict());
        } else if (type == 4) {
            districtBeanList.clear();
            districtBeanList.addAll(dictList.getData().getIndustry());
        }
        ActionSheetDialog.showDistrictPicker(getActivity(), districtBeanList, new ActionSheetDialog.DistrictSelectListener() {
            @Override
            public void onDistrictSelected(DistrictBean province, DistrictBean city) {  //选择籍贯
                hasEdits = true;
                if (type == 3) {
                    nativeCityText.setText(province.getCategoryname());
                } else if (type == 4) {
                    industryText.setText(province.getCategoryname());
                    industryValue = province.getCategoryname();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }


    //学历pickview
    private ArrayList<DistrictBean> educationOptions;
    /**
     * The options are built from the GP_education map once, with each entry's key as the id and
     * its value as the label. The order follows the map's iteration order. The cached list is
     * rebuilt only when it is null or empty.
     */
    private void showEducationPicker() {
        if (educationOptions == null || educationOptions.size() == 0) {
            educationOptions = new ArrayList<>();
            for (Map.Entry<String, String> entry : dictList.getData().getGP_education().entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                DistrictBean districtBean = new DistrictBean();
                districtBean.setId(key);
                districtBean.setCategoryname(value);
                educationOptions.add(districtBean);
            }
        }
        ActionSheetDialog.showEducationPicker(getActivity(), "", educationOptions, new ActionSheetDialog.EducationSelectListener() {
            @Override
            public void onEducationSelected(final DistrictBean education) {//学历
                // Only the displayed text changes. educationValue is picked up from it at the next
                // snapshot.
                educationText.setText(education.getCategoryname());
                hasEdits = true;
            }
        });
    }



    /**
     * The previous selection is passed in so the picker can show it. A non-empty result replaces
     * jobSelections with a copy and joins the labels with commas, putting none after the last one.
     * For example, labels "Designer" and "Editor" give "Designer,Editor". An empty result leaves
     * both the text and the stored selection unchanged.
     */
    private void showJobPicker() {
        ActionSheetDialog.showJobPicker(getActivity(), dictList.getData().getJobs(), false, jobSelections, new ActionSheetDialog.JobSelectListener() {
            @Override
            public void onJobSelected(LinkedHashMap<String, String> selections) {
                //求职岗位
                if (selections.size() > 0) {
                    hasEdits = true;
                    jobSelections = new LinkedHashMap<String, String>();
                    jobSelections.putAll(selections);
                    int i = 0;
                    positionText.setText("");
                    for (String selection : selections.values()) {
                        i++;
                        if (i < selections.values().size()) {
                            positionText.append(selection + ",");

                        } else {
                            positionText.append(selection);
                        }

                    }
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 加载头像
     */
    private void showPhotoChooser() {
        // The click is dispatched on the view id: person_hiding opens the camera, person_cancel
        // opens the gallery, and person_cancel1 only closes the dialog. Both launch paths set the
        // theme before starting PictureSelector.
        ActionSheetDialog.showPhotoDialog(this, "", getString(R.string.photos), getString(R.string.choose_from_album), new ItemClickListener<String>() {
            @Override
            public void onItemClick(Dialog dialog, View v, String item, int position) {
                switch (v.getId()) {
                    case R.id.person_hiding:
                        pictureTheme = R.style.picture_white_style;
                        shootPhoto();
                        dialog.dismiss();
                        break;
                    case R.id.person_cancel:
                        pictureTheme = R.style.picture_white_style;
                        selectPhoto();
                        dialog.dismiss();
                        break;
                    case R.id.person_cancel1:
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 调用相册
     */
    private void selectPhoto() {
        // Opens the gallery for exactly one image with a square crop, compression and the current
        // selectedMedia preselected. The result arrives in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(PersonalInfoDetail.this)
                .openGallery(SelectMimeType.ofImage())
                .theme(pictureTheme)//主题样式的设置
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)
                // 列表每行显示个数
                .selectionMode(SelectModeConfig.SINGLE)
                // 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)
                //同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)//是否开启手动放大缩小
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectedMedia)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 调用摄像机
     */
    private void shootPhoto() {
        // Uses the same single-image square crop as the gallery path, except that scaling in the
        // crop screen is turned off.
        PictureSelector.create(PersonalInfoDetail.this)
                .openCamera(SelectMimeType.ofImage())
                .theme(pictureTheme)//主题样式的设置
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 列表每行显示个数 int
                .selectionMode(SelectModeConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)
                //同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .selectionMedia(selectedMedia)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .showCropFrame(true)// 是否显示裁剪矩形边框 ，圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult
    }

    //打开信息输入页面
    private void openInputActivity(String key, int resultCode, String value) {

        intent = new Intent(PersonalInfoDetail.this, InputInformationActivity.class);
        intent.putExtra("tag", key);
        intent.putExtra("value", value);
        startActivityForResult(intent, resultCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before the content is set. The dictionary prefetch
        // can start before the views are found, because its silent callback touches no view.
        // initData needs the bound views, so binding must come first, and the listeners are
        // attached last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_personalinfo_detail);
        loadDictionaries(false, 0);
        initFindViewByIds();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any spinner still showing from a pending request so it does not outlive the
        // activity.
        AppUtils.dismissLoading();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The hardware back key follows the same edit-aware path as the title-bar back button,
        // with one difference: finishing with no edits posts no MsgEvent2. The method returns
        // false for every key, and the base class's onKeyDown is never called.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (hasEdits) {//是否有内容的改变
                if (profileEdited) {
                    showSaveConfirmDialog(getString(R.string.geek_profile_change), getString(R.string.save_review_1_day));
                } else {
                    showDialog();
                }
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean handleMessage(Message msg) {
        // The message codes are local to this class. 4 and 5 close the spinner and report avatar
        // success or failure, and 999 reports the phone number visibility stored in the static
        // flag. No message is marked as consumed.
        switch (msg.what) {

            case 4:
                AppUtils.dismissLoading();
                Toast.makeText(PersonalInfoDetail.this, getString(R.string.revision_avatar_successful), Toast.LENGTH_SHORT).show();
                break;
            case 5:
                AppUtils.dismissLoading();
                Toast.makeText(PersonalInfoDetail.this, getString(R.string.revision_avatar_failed), Toast.LENGTH_SHORT).show();
                break;

            case 999:

                if (phoneNumberVisible) {
                    ToastUtils.showToastRes(PersonalInfoDetail.this, R.string.display_mobile_phone_number);
                } else {
                    ToastUtils.showToastRes(PersonalInfoDetail.this, R.string.hide_phone_number);
                }
                break;

        }
        return false;
    }

    /**
     * Runs off the main thread and reads the nickname view's current text when it starts. A blank
     * nickname is skipped. A failed update is only printed, so the profile save that came before
     * it still counts as successful.
     */
    class ThreadFixNickName extends Thread {
        @Override
        public void run() {
            //同步nickName
            if (!TextUtils.isEmpty(nicknameText.getText().toString().trim())) {
                try {
                    EMClientUtils.getInstance().client().updateCurrentUserNick(nicknameText.getText().toString().trim());
                } catch (com.hyphenate.exceptions.HyphenateException e) {
                    e.printStackTrace();
                }
            }

        }

    }

}
