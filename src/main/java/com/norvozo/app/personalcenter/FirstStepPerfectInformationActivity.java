/*
 * Collects a user's basic profile (avatar, nickname, sex, birthday, email, plus a work status when
 * userType is "3" or jobs when it is "2") and posts it to one of two endpoints. onCreate reads the
 * launch extras, binds the views, wires the listeners, then fetches the dictionary and an upload
 * token in the background. When fromType is 1 or 3 it prefills the form from the cached user and
 * from the user-info endpoint. Every input change runs refreshSubmitButton, which attaches the
 * submit click handler only once all required fields are filled. Submitting either reuses an
 * existing remote photo URL or uploads the local image first, then saves the user, opens the next
 * screen and posts events 225 and 222.
 */
package com.norvozo.app.personalcenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.easemob.applib.controller.HXSDKHelper;
import com.hyphenate.EMCallBack;
import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.RegisterChooseLabelActivity;
import com.norvozo.app.activitys.UserRolesSelectActivity;
import com.norvozo.app.beans.SubmitBaseInfoBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.gpbean.DictListBean;
import com.norvozo.app.gpbean.DistrictBean;
import com.norvozo.app.gpbean.GPUserInfoBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.permissions.PermissionCallback;
import com.norvozo.app.permissions.PermissionConstants;
import com.norvozo.app.permissions.PermissionRequest;
import com.norvozo.app.helper.settings.AppSettingsNavigator;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DateUtils2;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.utils.PhoneUtils;
import com.norvozo.app.utils.QiniuUploader;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.CircleImageView;
import com.norvozo.app.widget.MaxLengthInputFilter;
import com.norvozo.app.widget.ItemClickListener;
import com.norvozo.app.timeselector.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善基本信息：第一步
 */
public class FirstStepPerfectInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Launch mode from the intent, -1 when the extra is absent; values 1 and 3 make the screen
     * prefill existing data.
     */
    private int fromType;
    private ImageView iv_back;
    private CircleImageView im_user_photo;      //用户头像
    private EditText edit_nickname;             //用户昵称
    private RadioGroup radioGroup;              //性别
    private RadioButton rb_sex_woman, rb_sex_man;
    /**
     * Read by refreshSubmitButton and sent with the submission; the radio group listener assigns
     * it on every gender change.
     */
    private String sexValue;

    private LinearLayout ll_birthday;           //生日
    private TextView tv_birthday;

    private LinearLayout ll_current_status;     //当前状况
    private TextView tv_current_status;

    private TextView tv_phone;                  //当前绑定手机号
    private EditText edit_email;                //邮箱
    private TextView tvlogin_btn;               //提交
    /**
     * A non-empty remotePhotoUrl is submitted as it is and skips uploading; otherwise
     * localPhotoPath is uploaded. uploadToken and uploadImageUrl are filled together by
     * getUploadToken, and an uploaded photo's URL is uploadImageUrl + "/" + key.
     */
    private String localPhotoPath, remotePhotoUrl, uploadToken, uploadImageUrl, hxUsername, hxPassword;

    private LinearLayout ll_job;                //岗位
    private TextView tv_job;                    //岗位
    /**
     * Null until the first job pick; it is passed back into the job picker so the dialog receives
     * the previous choice.
     */
    LinkedHashMap<String, String> selectedJobs;   //已经选择的岗位

    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private UserInfoBean userInfo;
    private String userType;
    /**
     * Null until loadDictionary succeeds; both pickers check it and fetch on demand when it is
     * missing.
     */
    private DictListBean dictList;
    /**
     * Built lazily from the dictionary the first time the status picker opens, then reused.
     */
    private List<DistrictBean> workStatusOptions;
    /**
     * Chosen status whose id is sent as work_status; set either by the picker or by loadUserInfo.
     */
    private DistrictBean selectedWorkStatus;
    /**
     * Result of loadUserInfo, handed on to the second step; it stays null if the request was not
     * made or failed.
     */
    private GPUserInfoBean gpUserInfo;

    /**
     * The chat credentials are stored under the keys "hxName" and "hxPassword", which onCreate
     * reads back.
     */
    public static void newInstance(Context context, int fromType, String userType, String hxUsername, String hxPassword) {
        Intent intent = new Intent(context, FirstStepPerfectInformationActivity.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("userType", userType);
        intent.putExtra("hxName", hxUsername);
        intent.putExtra("hxPassword", hxPassword);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_information);
        Intent intent = getIntent();
        fromType = intent.getIntExtra("fromType", -1);
        userType = getIntent().getStringExtra("userType");
        hxUsername = getIntent().getStringExtra("hxName");
        hxPassword = getIntent().getStringExtra("hxPassword");
        // userInfo must be loaded before initFindViewByIds and initListener, because they read it
        // for the phone hint and for prefilling.
        userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        initFindViewByIds();
        initListener();
        // Both requests start without a loading dialog; their results are only cached so that
        // later clicks can skip a fetch.
        loadDictionary(false);
        getUploadToken(false);
    }

    @Override
    public void initFindViewByIds() {
        super.initFindViewByIds();
        iv_back = (ImageView) findViewById(R.id.iv_back);

        im_user_photo = (CircleImageView) findViewById(R.id.im_user_photo);
        edit_nickname = (EditText) findViewById(R.id.edit_nickname);
        // The nickname is capped at 30 characters, and the email below at 26, with the same
        // over-length message.
        edit_nickname.setFilters(new InputFilter[]{new MaxLengthInputFilter(30, getContext(), getResources().getString(R.string.number_exceed))});

        //性别
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        rb_sex_woman = (RadioButton) findViewById(R.id.rb_sex_woman);
        rb_sex_man = (RadioButton) findViewById(R.id.rb_sex_man);

        ll_birthday = findViewById(R.id.ll_birthday);
        tv_birthday = findViewById(R.id.tv_birthday);

        ll_current_status = findViewById(R.id.ll_current_status);
        tv_current_status = findViewById(R.id.tv_current_status);

        tv_phone = (TextView) findViewById(R.id.tv_phone);
        // The bound phone is shown masked, as a hint rather than as editable text.
        if (userInfo != null) {
            tv_phone.setHint(PhoneUtils.maskPhone(userInfo.getPhone()));
        }

        edit_email = (EditText) findViewById(R.id.edit_email);
        edit_email.setFilters(new InputFilter[]{new MaxLengthInputFilter(26, getContext(), getResources().getString(R.string.number_exceed))});
        ll_job = findViewById(R.id.ll_job);
        tv_job = (TextView) findViewById(R.id.tv_job);
        tvlogin_btn = (TextView) findViewById(R.id.tvlogin_btn);
        // userType "3" shows the status row and relabels submit as next page, and "2" shows the
        // job row. Any other value shows neither row, and refreshSubmitButton then never enables
        // submit.
        if (TextUtils.equals(userType, "3")) {
            tv_birthday.setHint(R.string.select_birthday);
            tvlogin_btn.setText(R.string.next_page);
            ll_current_status.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(userType, "2")) {
            ll_job.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each edit re-evaluates whether submit may be enabled.
        edit_nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitButton();
            }
        });
        edit_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitButton();
            }
        });

        //性别
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Highlights the chosen option in its own color and greys the other.
                if (checkedId == rb_sex_woman.getId()) {
                    sexValue = "";
                    refreshSubmitButton();
                    rb_sex_woman.setTextColor(ContextCompat.getColor(getContext(), R.color.colorsDD0000));
                    rb_sex_man.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_line));
                } else if (checkedId == rb_sex_man.getId()) {
                    sexValue = "";
                    refreshSubmitButton();
                    rb_sex_woman.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_line));
                    rb_sex_man.setTextColor(ContextCompat.getColor(getContext(), R.color.colors3595F7));
                }
            }
        });

        im_user_photo.setOnClickListener(this);
        ll_birthday.setOnClickListener(this);
        ll_job.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        ll_current_status.setOnClickListener(this);
        // fillUserInfo runs after the listeners are attached, so checking a radio button or
        // setting the email text there also fires refreshSubmitButton.
        fillUserInfo();
        // Modes 1 and 3 also fetch server-side data, which fills the work status asynchronously.
        if (fromType == 1 || fromType == 3) {
            loadUserInfo();
        }
    }

    private void fillUserInfo() {
        // The catch swallows any exception, for example a null userInfo when no user is cached,
        // and leaves the remaining fields empty.
        try {
            if (fromType == 1 || fromType == 3) {
                // Users of type "1" don't get the cached photo. Otherwise the cached URL becomes
                // both the remote URL and the local path, so submit reuses it without uploading.
                if (!"1".equals(userInfo.getUserType()) && !TextUtils.isEmpty(userInfo.getPhoto())) {
                    remotePhotoUrl = userInfo.getPhoto();
                    localPhotoPath = userInfo.getPhoto();
                    ImageLoader.load(getContext(), localPhotoPath, im_user_photo);
                }

                // Sex "1" checks man and "2" checks woman; any other value leaves neither checked.
                if ("1".equals(userInfo.getSex())) {
                    rb_sex_man.setChecked(true);
                } else if ("2".equals(userInfo.getSex())) {
                    rb_sex_woman.setChecked(true);
                }
                tv_birthday.setText(userInfo.getBirth());
                edit_email.setText(userInfo.getEmail());
                if (TextUtils.equals(userType, "2")) {
                    tv_job.setText(userInfo.getJob());
                }
            }
        } catch (Exception exception) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_birthday:
                boolean[] type2 = new boolean[]{true, true, true, false, false, false};
                ActionSheetDialog.showDatePickerDialog(getContext(), getString(R.string.birthday), type2, new ActionSheetDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // A null date is ignored, and a date after the current date is rejected
                        // with a toast and leaves the field unchanged.
                        if (date != null) {
                            Date curDate = DateUtils2.getCurrentDate();
                            if (date.after(curDate)) {
                                Toast.makeText(getContext(), R.string.select_date_after, Toast.LENGTH_SHORT).show();
                            } else {
                                tv_birthday.setText(DateUtils2.formatDate(date));
                                refreshSubmitButton();
                            }
                        }
                    }
                });
                break;
            case R.id.ll_job:
                // Without the dictionary, loadDictionary(true) fetches it behind a loading dialog
                // and opens this picker on success.
                if (dictList != null) {
                    showJobPicker();
                } else {
                    loadDictionary(true);
                }
                break;
            case R.id.im_user_photo:
                hideKeyboard();
                showShareDialog();
                break;
            case R.id.ll_current_status:
                if (dictList == null) {
                    loadDictionary(true);
                } else {
                    showWorkStatusPicker();
                }
                break;
            case R.id.tvlogin_btn:
                // Each path below dismisses this loading dialog: a token failure, an upload
                // failure, an invalid email, or the submit response.
                AppUtils.showLoading(getActivity());
                // An existing remote URL is sent directly. Otherwise a missing token is fetched
                // first, and getUploadToken(true) continues into the upload; with a token already
                // cached the upload starts at once.
                if (!TextUtils.isEmpty(remotePhotoUrl)) {
                    submitBaseInfo(remotePhotoUrl, "");
                } else {
                    if (TextUtils.isEmpty(uploadToken)) {
                        getUploadToken(true);
                    } else {
                        uploadPhotoThenSubmit();
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void getUploadToken(boolean toUpload) {
        // Requests a token for the users bucket. With toUpload true it chains into
        // uploadPhotoThenSubmit only after the token and the image base URL have been stored.
        PublicAPIUtils.getInstance(getContext()).getUploadToken(QiNiuBucketNameEnum.Bucket_Name_users.getBucketName(), new HttpCallback3() {
            @Override
            public void failed(String msg) {
                AppUtils.dismissLoading();
            }

            @Override
            public void success(Object data) {
                AppUtils.dismissLoading();
                UploadTokenBean uploadTokenBean = (UploadTokenBean) data;
                uploadToken = uploadTokenBean.getData().getUploadToken();
                uploadImageUrl = uploadTokenBean.getData().getImageUrl();
                if (toUpload) {
                    uploadPhotoThenSubmit();
                }
            }
        });
    }

    private void uploadPhotoThenSubmit() {
        // With no photo chosen both photo arguments are empty, so submitBaseInfo sends no photo
        // field.
        if (TextUtils.isEmpty(localPhotoPath)) {
            submitBaseInfo("", "");
        } else {
            // The key is "android_" followed by the device id and a literal 0, so a given device
            // always produces the same key.
            String photoName = "android_" + AppUtils.getDeviceId() + 0;
            QiniuUploader.getInstance().upload(localPhotoPath, photoName, uploadToken, new QiniuUploader.UploadCallback() {
                @Override
                public void fail(String msg) {
                    AppUtils.dismissLoading();
                }

                @Override
                public void progress(String key, double percent) {
                }

                @Override
                public void onSuccess(String key) {
                    // The returned key becomes photoName, which submitBaseInfo joins to
                    // uploadImageUrl.
                    submitBaseInfo("", key);
                }
            });
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // peekDecorView returns null when the window has no decor yet, and then there is no
        // keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Switches submit between active (this activity as click listener, red background) and
     * inactive (listener removed, grey). Gating is done through the listener rather than
     * setEnabled, so the tvlogin_btn case in onClick is reachable only while the checks below pass
     * on trimmed values.
     */
    private void refreshSubmitButton() {
        String nickname = edit_nickname.getText().toString().trim();
        String birthday = tv_birthday.getText().toString().trim();
        String email = edit_email.getText().toString().trim();

        // Both types need nickname, sex, birthday and email; type "3" also needs a status and type
        // "2" a job text. Other types leave the button untouched.
        if (TextUtils.equals(userType, "3")) {
            String status = tv_current_status.getText().toString().trim();
            if (!TextUtils.isEmpty(nickname) && !StringUtils.isEmpty(sexValue) &&
                    !TextUtils.isEmpty(birthday) && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(status)) {
                tvlogin_btn.setOnClickListener(this);
                tvlogin_btn.setBackgroundResource(R.drawable.btn_selector_red);
                tvlogin_btn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                tvlogin_btn.setOnClickListener(null);
                tvlogin_btn.setBackgroundResource(R.drawable.shape_gray_f3f3f7);
                tvlogin_btn.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_line));
            }
        } else if (TextUtils.equals(userType, "2")) {
            String job = tv_job.getText().toString().trim();
            if (!TextUtils.isEmpty(nickname) && !StringUtils.isEmpty(sexValue) &&
                    !TextUtils.isEmpty(birthday) && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(job)) {
                tvlogin_btn.setOnClickListener(this);
                tvlogin_btn.setBackgroundResource(R.drawable.btn_selector_red);
                tvlogin_btn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                tvlogin_btn.setOnClickListener(null);
                tvlogin_btn.setBackgroundResource(R.drawable.shape_gray_f3f3f7);
                tvlogin_btn.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_line));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 188 is the request code passed to forResult in both selectPhoto and shootPhoto.
            case 188:
                //选图
                selectedMedia.clear();
                // Only a non-empty selection changes the photo; a cropped path is preferred over
                // the original path.
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                if (selectedMedia.size() > 0) {
                    LocalMedia localMedia = selectedMedia.get(0);
                    if (TextUtils.isEmpty(localMedia.getCutPath())) {
                        localPhotoPath = localMedia.getPath();
                    } else {
                        localPhotoPath = localMedia.getCutPath();
                    }
                    // Clearing the remote URL makes the next submit upload the newly chosen image.
                    remotePhotoUrl = "";
                    Glide.with(this).load(localPhotoPath).into(im_user_photo);
                    refreshSubmitButton();
                }

                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 打开相册
     */
    private void selectPhoto() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)// 主题样式设置
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 拍照
     */
    private void shootPhoto() {
        //单独拍照
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                .theme(R.style.picture_white_style)// 主题样式设置
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 展示头像来源选择dialog（拍照 / 相册）
     */
    private void showShareDialog() {
        // Shows a bottom menu with take photo and choose from local; the id of the tapped view
        // decides the action.
        String[] titles = {getString(R.string.take_photo), getString(R.string.select_from_local)};
        ActionSheetDialog.showBottomMenuDialog(this, "", titles[0], titles[1], new ItemClickListener<String>() {
            @Override
            public void onItemClick(Dialog dialog, View view, String item, int position) {
                switch (view.getId()) {
                    // person_hiding fetches a missing token in the background, then requests the
                    // photo permission group and opens the camera only if every permission is
                    // granted. A denial marked do-not-ask-again shows the settings dialog, and any
                    // other denial does nothing.
                    case R.id.person_hiding:
                        if (TextUtils.isEmpty(uploadToken)) {
                            getUploadToken(false);
                        }
                        // 拍照
                        PermissionRequest request = PermissionRequest.with(FirstStepPerfectInformationActivity.this);
                        request.permission(PermissionConstants.Group.PHOTO);
                        request.request(new PermissionCallback() {
                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                if (doNotAskAgain) {
                                    showPermissionDeniedDialog();
                                }
                            }

                            @Override
                            public void onGranted(List<String> permissions, boolean isAllGranted) {
                                if (isAllGranted) {
                                    shootPhoto();
                                }
                            }
                        });
                        // The menu closes at once; the permission result arrives later through the
                        // callback.
                        dialog.dismiss();
                        break;
                    // person_cancel follows the same token and permission steps but opens the
                    // gallery instead.
                    case R.id.person_cancel:
                        // 打开系统相册
                        if (TextUtils.isEmpty(uploadToken)) {
                            getUploadToken(false);
                        }
                        PermissionRequest request1 = PermissionRequest.with(FirstStepPerfectInformationActivity.this);
                        request1.permission(PermissionConstants.Group.PHOTO);
                        request1.request(new PermissionCallback() {
                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                if (doNotAskAgain) {
                                    showPermissionDeniedDialog();
                                }
                            }

                            @Override
                            public void onGranted(List<String> permissions, boolean isAllGranted) {
                                if (isAllGranted) {
                                    selectPhoto();
                                }
                            }
                        });
                        dialog.dismiss();
                        break;
                    // person_cancel1 only closes the menu.
                    case R.id.person_cancel1:
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 显示权限被拒绝时对话框
     */
    private void showPermissionDeniedDialog() {
        // The first callback opens the app's settings screen and the second does nothing.
        DialogUtils.getInstance().showSendToOpticFinishDialog(FirstStepPerfectInformationActivity.this, "星辰发现您关闭了拍摄/相册信息权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-星辰-开启", "", "", false, () -> openAppSettings(), () -> {});
    }

    private void openAppSettings() {
        AppSettingsNavigator.INSTANCE.open(this);
    }

    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        // This screen posts 222 itself after a successful submit, so a successful submit ends with
        // this screen closing.
        if (event.getMsg() == 222) {
            finish();
        }
    }

    /**
     * 提交基本信息
     *
     * @param photoUrl  已有的头像地址
     * @param photoName 新上传头像的文件名
     */
    private void submitBaseInfo(String photoUrl, String photoName) {
        HashMap<String, String> map = new HashMap<>();
        // The email is validated before anything is sent; on failure a toast is shown and the
        // loading dialog opened by the click is dismissed.
        if (!AppUtils.isValidEmail(edit_email.getText().toString().trim())) {
            ToastUtils.showToast(getContext(), getString(R.string.input_email_number));
            AppUtils.dismissLoading();
            return;
        }
        String url = "";
        if (TextUtils.equals(userType, "3")) {
            url = ApiUrls.GP_SUBMIT_BASE_INFO;
            map.put("token", AppUtils.getUserToken());
            // photoUrl takes precedence over photoName, and with both empty no photo field is
            // added; a photoName of "abc" becomes uploadImageUrl + "/abc".
            if (!TextUtils.isEmpty(photoUrl)) {
                map.put("photo_img", photoUrl);
            } else if (!TextUtils.isEmpty(photoName)) {
                map.put("photo_img", uploadImageUrl + "/" + photoName);
            }
            map.put("fullname", edit_nickname.getText().toString().trim());
            map.put("", sexValue);
            map.put("birthdate", tv_birthday.getText().toString().trim());
            map.put("email", edit_email.getText().toString().trim());
            if (selectedWorkStatus != null) {
                map.put("work_status", selectedWorkStatus.getId());
            }
        } else if (TextUtils.equals(userType, "2")) {
            url = ApiUrls.SUBMIT_BASE_INFO;
            // Type "2" sends the user token as UserId together with a fixed UserType of "1".
            map.put("UserId", AppUtils.getUserToken());
            map.put("UserType", "1");
            if (!TextUtils.isEmpty(photoUrl)) {
                map.put("Photo", photoUrl);
            } else if (!TextUtils.isEmpty(photoName)) {
                map.put("Photo", uploadImageUrl + "/" + photoName);
            }
            map.put("Nickname", edit_nickname.getText().toString().trim());
            map.put("", sexValue);
            map.put("Birth", tv_birthday.getText().toString().trim());
            map.put("Email", edit_email.getText().toString().trim());
            map.put("Job", tv_job.getText().toString().trim());
        }
        HttpClient.getInstance(getContext()).post(url, map, new SubmitBaseInfoBean(), new ResponseCallback() {
            @Override
            public void failed(String code, String msg, Object data) {
                AppUtils.dismissLoading();
                ToastUtils.showErrorToast(getContext(), msg);
            }

            @Override
            public void success(Object object) {
                AppUtils.dismissLoading();
                // Type "3" stores the user type returned by the server and goes to step two with
                // gpUserInfo, which may be null. Type "2" sets the type to "2" locally and opens
                // label selection.
                if (TextUtils.equals(userType, "3")) {
                    SubmitBaseInfoBean baseInfoBean = (SubmitBaseInfoBean) object;
                    FirstStepPerfectInformationActivity.this.userInfo.setUserType(baseInfoBean.getData().getUser_type());
                    // A non-empty static token from UserRolesSelectActivity replaces the user id
                    // before the user is saved.
                    if (!TextUtils.isEmpty(UserRolesSelectActivity.userToken)) {
                        FirstStepPerfectInformationActivity.this.userInfo.setUserId(UserRolesSelectActivity.userToken);
                    }
                    UserDataManager.Companion.getInstance().saveUserInfo(FirstStepPerfectInformationActivity.this.userInfo);
                    TowStepJobSearchActivity.start(getContext(), fromType, baseInfoBean.getData().getUser_type(), gpUserInfo);
                } else if (TextUtils.equals(userType, "2")) {
                    FirstStepPerfectInformationActivity.this.userInfo.setUserType("2");
                    if (!TextUtils.isEmpty(UserRolesSelectActivity.userToken)) {
                        FirstStepPerfectInformationActivity.this.userInfo.setUserId(UserRolesSelectActivity.userToken);
                    }
                    UserDataManager.Companion.getInstance().saveUserInfo(FirstStepPerfectInformationActivity.this.userInfo);
                    RegisterChooseLabelActivity.launch(getActivity());
                }
                // Runs for both types: tracks the event, posts 225, logs out of the chat SDK, then
                // posts 222, which finishes this activity through eventMessage.
                AppUtils.trackEvent(getActivity(), "User", "CorporateAudit", "");
                MsgEvent event = new MsgEvent(225);
                eventBus.post(event);
                logoutHuanxin();
                MsgEvent loginEvent = new MsgEvent(222);
                eventBus.post(loginEvent);
            }
        });
    }

    /**
     * Starts a chat SDK logout whose callbacks do nothing, then, if both credentials came with the
     * launch intent, stores them in the helper. The setters run right after the logout call
     * without waiting for its result.
     */
    public void logoutHuanxin() {

        HXSDKHelper.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        if (!TextUtils.isEmpty(hxUsername) && !TextUtils.isEmpty(hxPassword)) {
            HXSDKHelper.getInstance().setHXId(hxUsername);
            HXSDKHelper.getInstance().setPassword(hxPassword);
        }
    }

    /**
     * 加载字典表数据
     */
    private void loadDictionary(boolean showDialog) {
        // showDialog true marks a user-triggered load: it shows a loading dialog, toasts on
        // failure and opens the matching picker on success.
        if (showDialog) {
            AppUtils.showLoading(getActivity());
        }
        // The category follows userType; for any other type it stays empty.
        String category = "";
        if (TextUtils.equals(userType, "3")) {
            category = "GP_personal_status";
        } else if (TextUtils.equals(userType, "2")) {
            category = "jobs";
        }
        PublicAPIUtils.getInstance(getContext()).getDictList("2", category, new HttpCallback3() {
            @Override
            public void failed(String msg) {
                AppUtils.dismissLoading();
                if (showDialog) {
                    ToastUtils.showToast(getContext(), msg);
                }
            }

            @Override
            public void success(Object data) {
                // dictList is stored even for the background load, so a later click opens the
                // picker without another fetch.
                dictList = (DictListBean) data;
                AppUtils.dismissLoading();
                if (showDialog) {
                    if (TextUtils.equals(userType, "3")) {
                        // 工作状态（当前状况）
                        showWorkStatusPicker();
                    } else if (TextUtils.equals(userType, "2")) {
                        // 工作岗位
                        showJobPicker();
                    }
                }
            }
        });
    }

    private void showWorkStatusPicker() {
        // Builds the options once from the id-to-name entries, one DistrictBean per entry; if the
        // list came out empty it is rebuilt on the next show.
        if (workStatusOptions == null || workStatusOptions.size() == 0) {
            workStatusOptions = new ArrayList<>();
            for (Map.Entry<String, String> entry : dictList.getData().getGP_personal_status().entrySet()) {
                String id = entry.getKey();
                String value = entry.getValue();
                DistrictBean bean = new DistrictBean();
                bean.setId(id);
                bean.setCategoryname(value);
                workStatusOptions.add(bean);
            }
        }
        ActionSheetDialog.showSingleSelectDialog(getActivity(), "", workStatusOptions, new ActionSheetDialog.EducationSelectListener() {
            @Override
            public void onSelected(DistrictBean bean) {
                // Shows the name and keeps the bean so that its id is the one submitted.
                tv_current_status.setText(bean.getCategoryname());
                selectedWorkStatus = bean;
                refreshSubmitButton();
            }
        });
    }

    private void showJobPicker() {
        ActionSheetDialog.showJobSelectDialog(getActivity(), dictList.getData().getJobs(), false, selectedJobs, new ActionSheetDialog.JobSelectListener() {
            @Override
            public void onJobsSelected(LinkedHashMap<String, String> linkedHashMap) {
                // An empty selection leaves the text and selectedJobs unchanged. Otherwise the
                // values are joined in insertion order with no separator, so {a:"Cook",
                // b:"Driver"} shows "CookDriver".
                if (linkedHashMap.size() > 0) {
                    tv_job.setText("");
                    selectedJobs = linkedHashMap;
                    for (String value : selectedJobs.values()) {
                        tv_job.append(value);
                    }
                    refreshSubmitButton();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 加载个人信息
     */
    private void loadUserInfo() {
        // Fetches the server profile. It is kept for step two, and for type "3" it prefills the
        // work status when both its id and name are non-empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getUserToken());
        HttpClient.getInstance(getContext()).post(ApiUrls.GP_USER_INFO, map, new GPUserInfoBean(), new ResponseCallback() {
            @Override
            public void success(Object object) {
                gpUserInfo = (GPUserInfoBean) object;
                if (TextUtils.equals(userType, "3")) {
                    // 工作状态
                    if (!TextUtils.isEmpty(gpUserInfo.getData().getWork_status()) && !TextUtils.isEmpty(gpUserInfo.getData().getWork_status_cn())) {
                        tv_current_status.setText(gpUserInfo.getData().getWork_status_cn());
                        selectedWorkStatus = new DistrictBean();
                        selectedWorkStatus.setId(gpUserInfo.getData().getWork_status());
                        selectedWorkStatus.setCategoryname(gpUserInfo.getData().getWork_status_cn());
                    }
                }
                // Re-evaluated because the status may just have been filled.
                refreshSubmitButton();
            }

            @Override
            public void failed(String code, String msg, Object data) {

            }
        });
    }
}
