/*
 * Collects a job seeker's required profile (photo, name, sex, birthday, email, work status,
 * political status, residence, household registration, education, graduation date, school, major
 * and sometimes a work start date) and submits it in one request. Every picker or text change
 * calls updateSubmitButton, which attaches the submit click listener only when all required values
 * are present. Submitting goes through a chain: fetch an upload token if needed, upload the local
 * photo, then call submitPersonalData with either the existing photo URL or the uploaded key. The
 * dictionary lists behind the pickers come from one getDictList call stored in dictList. On a
 * successful submit, onSubmitResult saves the user type, opens the second step, logs out the chat
 * account and posts message 222, which eventMessage answers by finishing this screen.
 */
package com.norvozo.app.user.login;

import android.annotation.SuppressLint;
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
import com.norvozo.app.R;
import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.UserRolesSelectActivity;
import com.norvozo.app.base.BaseConstants;
import com.norvozo.app.base.entity.GPBaseModel;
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
import com.norvozo.app.helper.settings.AppSettingsNavigator;
import com.norvozo.app.permissions.PermissionCallback;
import com.norvozo.app.permissions.PermissionConstants;
import com.norvozo.app.permissions.PermissionRequest;
import com.norvozo.app.personalcenter.TowStepJobSearchActivity;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.user.UserNetApi;
import com.norvozo.app.user.entity.ReqPerfectDataFirstStepBody;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DateUtils2;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.utils.PhoneUtils;
import com.norvozo.app.utils.QiniuUploader;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.ToastUtils2;
import com.norvozo.app.widget.CircleImageView;
import com.norvozo.app.widget.MaxLengthInputFilter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tool.common.util.AppContext;
import com.tool.common.util.optional.NullableWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Response;

/*
 *      求职者必填资料
  */


public class JobHunterPerfectDataActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private CircleImageView userPhoto;
    private EditText nicknameEdit;
    private RadioButton womanRadio;
    private RadioButton manRadio;
    private LinearLayout birthdayLayout;
    private TextView birthdayText;
    private LinearLayout currentStatusLayout;
    private TextView currentStatusText;
    private TextView phoneText;
    private EditText emailEdit;
    private TextView submitButton;
    private RadioGroup sexGroup;

    /**
     * Holds "1" for man or "2" for woman, set only by onSexChanged; submitPersonalData parses it
     * with Integer.parseInt, so it must stay numeric.
     */
    private String sex; // 性别
    /**
     * Either a local file path from the picture result or the remote photo reused by fillUserInfo;
     * updateSubmitButton requires it to be non-empty, and uploadPicture uploads from it.
     */
    private String photoPath; // 图片地址
    /**
     * Replaced with the picker's result list in onActivityResult; only its first element is used.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();//图片选择
    /**
     * A non-empty value means the photo is already remote, so the submit click skips the upload;
     * onActivityResult clears it when a new local image is chosen.
     */
    private String photoUrl;//头像链接

    // 选择照片
    private void selectPhoto() {
        // Opens the gallery for one image with a square crop; request code 188 must match the
        // check in onActivityResult, which reads the result.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .theme(R.style.picture_white_style)// 主题样式
                .maxSelectNum(1)  // 可选择图片的数量
                .minSelectNum(1)
                .imageSpanCount(4)   // 显示列数
                .selectionMode(1) // 单选
                .previewImage(true)  // 是否可预览图片
                .isCamera(false)   //显示相机
                .isZoomAnim(true)    // 图片列表点击 缩放效果 默认true
                .enableCrop(true)   // 是否裁剪
                .compress(true) // 是否压缩
                .synOrAsy(true) //同步true或异步false 压缩

                .glideOverride(160, 160)  // 裁剪的头像的质量
                .withAspectRatio(1, 1)  // 裁剪比例 如16：9 3：2 3：4 1：1 可自定义
                .hideBottomControls(true) // 是否显示uCrop工具栏，默认不显示
                .isGif(false)  // 是否显示gif图片
                .freeStyleCropEnabled(false)  // 裁剪框是否可拖拽
                .circleDimmedLayer(false) // 是否圆形裁剪
                .showCropFrame(true)      // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)
                .openClickSound(false)    // 是否开启点击声音
                .minimumCompressSize(100)  // 最小压缩大小 100kb
                .rotateEnabled(false) //裁剪是否可旋转图片
                .scaleEnabled(true) //裁剪是否可放大缩小图片
                .forResult(188);
    }

    // 拍照
    private void shootPhoto() {
        // Camera variant of selectPhoto with the same square crop and the same request code 188,
        // so both sources share one result path in onActivityResult.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .theme(R.style.picture_white_style)// 主题样式
                .maxSelectNum(1)  // 可选择图片的数量
                .minSelectNum(1)
                .imageSpanCount(4)   // 显示列数
                .selectionMode(1) // 单选
                .previewImage(true)  // 是否可预览图片
                .isZoomAnim(true)    // 图片列表点击 缩放效果 默认true
                .enableCrop(true)   // 是否裁剪
                .compress(true) // 是否压缩
                .synOrAsy(true) //同步true或异步false 压缩

                .glideOverride(160, 160)  // 裁剪的头像的质量
                .withAspectRatio(1, 1)  // 裁剪比例 如16：9 3：2 3：4 1：1 可自定义
                .hideBottomControls(true) // 是否显示uCrop工具栏，默认不显示
                .isGif(false)  // 是否显示gif图片
                .minimumCompressSize(100)  // 最小压缩大小 100kb

                .showCropFrame(true)      // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false).rotateEnabled(false).scaleEnabled(true)
                .forResult(188);
    }

    // 显示拍照/相册选择框
    private void showShareDialog() {

        // Shows an action sheet with a take-photo and a pick-from-local entry; onPhotoDialogClick
        // tells the entries apart by the clicked view's id, not by name or position.
        ActionSheetDialog.showPhotoDialog(this, "", getString(R.string.take_photo), getString(R.string.select_from_local),
                (dialog, v, name, position) -> onPhotoDialogClick(dialog, v, name, position));
    }

    /**
     * Empty until fetchUploadToken succeeds; the submit click and the photo dialog both fetch it
     * again when it is still empty.
     */
    private String uploadToken;
    /**
     * Base address returned with the token; submitPersonalData joins it with the uploaded key as
     * imageUrl + "/" + key.
     */
    private String imageUrl;

    /**
     * Read from UserDataManager in onCreate, used to prefill the form and the phone hint, and
     * changed and saved again in onSubmitResult.
     */
    private UserInfoBean userInfo;
    /**
     * With hasClick true the token fetch is a step of the submit chain and goes straight on to
     * uploadPicture; with false it only caches the token for later.
     */
    private void fetchUploadToken(boolean hasClick)
    {
        HttpCallback3 resp = new HttpCallback3() {
            @Override
            public void failed(String msg) {
            // A failed fetch only hides the loading overlay, so a submit chain that was waiting on
            // the token stops here without a message.
            AppUtils.hideLoading();
            }

            @Override
            public void success(Object data) {
                AppUtils.hideLoading();
                UploadTokenBean uploadTokenBean = (UploadTokenBean)data;
                uploadToken = uploadTokenBean.getData().getUploadToken();
                imageUrl = uploadTokenBean.getData().getImageUrl();
                // Only a fetch started by the submit click continues to the upload; background
                // prefetches stop after storing the token.
                if(hasClick){
                    uploadPicture();
                }
            }
        };
        // Requests a token for the users bucket; uploadPicture uses it for the upload.
        PublicAPIUtils.getInstance(getContext()).getUploadToken(QiNiuBucketNameEnum.Bucket_Name_users.getBucketName(), resp);//token
    }

    /**
     * person_hiding opens the camera and person_cancel opens the gallery, each after a media
     * permission request; person_cancel1 only closes the sheet.
     */
    private void onPhotoDialogClick(Dialog dialog, View view, String name, int position) {
        if (view.getId() == R.id.person_hiding) {
            if(TextUtils.isEmpty(uploadToken))
            {
                // Prefetches the token without uploading, so it is ready by the time the user
                // presses submit.
                fetchUploadToken(false);
            }
            //拍照功能
            PermissionRequest visitQualificationRequest = PermissionRequest.with(this);
            visitQualificationRequest.permission(PermissionConstants.Group.MEDIA);
            // The camera opens only when the callback reports the permission as always granted; a
            // permanent denial shows the settings rationale, and any other outcome does nothing.
            visitQualificationRequest.request(new PermissionCallback() {
                @Override
                public void onDenied(List<String> permission, boolean never) {
                    if (never) {
                        showPermissionRationale();
                    }
                }

                @Override
                public void onGranted(List<String> permission, boolean always) {
                    if (always) {
                        shootPhoto();
                    }
                }
            });
            // The sheet is dismissed right after the permission request starts, whatever its later
            // outcome.
            dialog.dismiss();
        } else if (view.getId() == R.id.person_cancel) {
            if(TextUtils.isEmpty(uploadToken))
            {
                fetchUploadToken(false);
            }
            //从相册中选择
            PermissionRequest visitQualificationRequest = PermissionRequest.with(this);
            visitQualificationRequest.permission(PermissionConstants.Group.MEDIA);
            visitQualificationRequest.request(new PermissionCallback() {
                @Override
                public void onDenied(List<String> permission, boolean never) {
                    if (never) {
                        showPermissionRationale();
                    }
                }

                @Override
                public void onGranted(List<String> permission, boolean always) {
                    if (always) {
                        selectPhoto();
                    }
                }
            });
            dialog.dismiss();
        } else if (view.getId() == R.id.person_cancel1) {
            dialog.dismiss();
        }
    }


    /**
     * Dot-joined ids of the three picked levels, for example "11.1101.110101"; sent as the
     * residence code.
     */
    private String residenceCode;//常住地点Id
    private String residenceName; //常住地点名称
    /**
     * Built the same way as residenceCode by showAddressPicker with type 5.
     */
    private String householdCode;//户口所在地点Id
    private String householdName;//户口所在地点名称
    private DistrictBean educationBean;//选择的教育背景对象
    private List<DistrictBean> educationList;//学历列表
    private List<DistrictBean> politicsList; //政治面貌
    private List<DistrictBean> placeList;  //地区数据
    private List<DistrictBean> personalStatusList; //个人状态list
    private DistrictBean workStatusBean; //工作状态字典对象
    private DistrictBean politicsBean; //政治面貌
    /**
     * Null until loadDictionaries succeeds; every picker except the date pickers reads from it, so
     * onClick loads it first when it is still null.
     */
    private DictListBean dictList;

    /**
     * Type 4 fills the residence fields and type 5 the household fields; any other type only
     * refreshes the button. For picks with ids 11, 1101, 110101 and names A, B, C the code becomes
     * "11.1101.110101" and the name "A/B/C".
     */
    private void showAddressPicker(int type) {
        if (placeList == null || placeList.size() == 0) {
            // The district tree is taken from dictList once and reused while it is non-empty.
            placeList = dictList.getData().getDistrict();
        }
        ActionSheetDialog.showAreaPicker(getActivity(), placeList, new ActionSheetDialog.ThreeLevelSelectListener() {
            @Override
            @SuppressLint("")
            public void onSelected(DistrictBean one, DistrictBean two, DistrictBean three) {
                if (type == 4) {
                    residenceCode = one.getId() + "." + two.getId() + "." + three.getId();
                    residenceName = one.getCategoryname() + "/" + two.getCategoryname() + "/" + three.getCategoryname();
                    placeText.setText(residenceName);
                } else if (type == 5) {
                    householdCode = one.getId() + "." + two.getId() + "." + three.getId();
                    householdName = one.getCategoryname() + "/" + two.getCategoryname() + "/" + three.getCategoryname();
                    householdText.setText(householdName);
                }
                // Refreshes the submit gate, since placeText and householdText are among the
                // required fields.
                updateSubmitButton();
            }

            @Override
            public void cancel() {

            }
        });
    }

    // 政治面貌选择对话框
    private void showPoliticsPicker() {
        // Converts the political-status map into DistrictBean items, using the key as id and the
        // value as label, once per screen; item order follows the map's iteration order.
        DistrictBean district;
        if (politicsList == null || politicsList.size() == 0) {
            politicsList = new ArrayList<>();
            Map<String, String> politicsDic = dictList.getData().getQS_politicalstatus();
            for (Map.Entry<String, String> entry : politicsDic.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                district = new DistrictBean();
                district.setId(key);
                district.setCategoryname(value);
                politicsList.add(district);
            }
        }
        ActionSheetDialog.showSinglePicker(getActivity(), "", politicsList, new ActionSheetDialog.EducationSelectListener() {
            @Override
            public void onSelected(DistrictBean specialty) {
                // The label fills the text the submit gate checks, and the bean keeps the id that
                // submitPersonalData parses as an integer.
                politicsText.setText(specialty.getCategoryname());
                politicsBean = specialty;
                updateSubmitButton();
            }
        });
    }

    // 参加工作时间
    private TextView workTimeText;
    private View workTimeLayout;

    // 工作时间选择对话框
    private void showWorkTimePicker() {
        // A null date is ignored, and a date after today shows a toast and leaves the previous
        // value in place.
        ActionSheetDialog.showDatePicker(getContext(), "选择参加工作时间", new boolean[]{true, true, true, false, false, false}, date -> {
            if (date == null) {
                return;
            }
            if (date.after(DateUtils2.getToday())) {
                Toast.makeText(getContext(), R.string.select_date_after, Toast.LENGTH_SHORT).show();
                return;
            }
            // Written as text only; submitPersonalData later sends this text as time_to_work when
            // the row is visible.
            workTimeText.setText(DateUtils2.formatDate(date));
            updateSubmitButton();
        });
    }

    private TextView graduateTimeText;
    private View graduateLayout;
    //选择毕业时间
    private void showGraduateTimePicker() {
        // No future check here, unlike the birthday and work-time pickers.
        ActionSheetDialog.showDatePicker(getContext(), "选择毕业时间", new boolean[]{true, true, false, false, false, false}, new ActionSheetDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                if (date == null) {
                    return;
                }
                // submitPersonalData splits this text on "-" and parses the first two parts as
                // year and month, so the format must keep that shape, e.g. "2020-06" gives 2020
                // and 6.
                graduateTimeText.setText(DateUtils2.formatYearMonth(date));
                updateSubmitButton();
            }
        });
    }

    private TextView educationText; //用户选择教育背景的TextView
    private View educationLayout;
    //选择用户教育背景
    private void showEducationPicker() {
        // Same map-to-list conversion as showPoliticsPicker, using the education dictionary and
        // caching the result in educationList.
        DistrictBean district;
        if (educationList == null || educationList.size() == 0) {
            educationList = new ArrayList<>();
            Map<String, String> eduDic = dictList.getData().getQS_education();
            for (Map.Entry<String, String> entry : eduDic.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                district = new DistrictBean();
                district.setId(key);
                district.setCategoryname(value);
                educationList.add(district);
            }
        }
        ActionSheetDialog.showSinglePicker(getActivity(), "", educationList, new ActionSheetDialog.EducationSelectListener() {
            @Override
            public void onSelected(DistrictBean specialty) {
                educationText.setText(specialty.getCategoryname());
                educationBean = specialty;
                updateSubmitButton();
            }
        });
    }

    private TextView politicsText;//政治面貌选择TextView
    private View politicsLayout;

    private TextView placeText;//常住地点
    private View placeLayout;
    private TextView householdText; //户口所在地
    private View householdLayout;

    private EditText schoolEdit;
    private EditText majorEdit;

    //更新按钮背景的方法
    private void updateSubmitButton() {
        // Enables submit only when every required value is present: photoPath and sex are checked
        // directly, the other fields by their trimmed text being non-empty. With one field blank,
        // the click listener is removed, so the onClick submit branch cannot run.
        boolean isFillPhoto=true;
        if(StringUtils.isEmpty(photoPath))
        {
            isFillPhoto=false;
        }
        boolean isNicknameFilled = nicknameEdit.getText() != null && !nicknameEdit.getText().toString().trim().isEmpty();
        boolean isSexSelected = !StringUtils.isEmpty(sex); // 性别已选
        boolean isBirthdayFilled = birthdayText.getText() != null && !birthdayText.getText().toString().trim().isEmpty();
        boolean isEmailFilled = emailEdit.getText() != null && !emailEdit.getText().toString().trim().isEmpty();
        boolean isWorkStatusFilled = currentStatusText.getText() != null && !currentStatusText.getText().toString().trim().isEmpty();

        boolean isPoliticsFilled = politicsText.getText() != null && !politicsText.getText().toString().trim().isEmpty();
        boolean isPlaceFilled = placeText.getText() != null && !placeText.getText().toString().trim().isEmpty();
        boolean isHouseholdFilled = householdText.getText() != null && !householdText.getText().toString().trim().isEmpty();
        boolean isEduTextFilled = educationText.getText() != null && !educationText.getText().toString().trim().isEmpty();
        boolean isGraduateFilled = graduateTimeText.getText() != null && !graduateTimeText.getText().toString().trim().isEmpty();
        boolean isSchoolFilled = schoolEdit.getText() != null && !schoolEdit.getText().toString().trim().isEmpty();
        boolean isMajorFilled = majorEdit.getText() != null && !majorEdit.getText().toString().trim().isEmpty();
        // Because && binds tighter than ||, this reads as visible-and-filled or hidden: a hidden
        // work-time row never blocks submit, and a visible one needs text.
        boolean isWorkTimeFilled = workTimeLayout.getVisibility() == View.VISIBLE && workTimeText.getText() != null && !workTimeText.getText().toString().trim().isEmpty() ||
                workTimeLayout.getVisibility() != View.VISIBLE;

        boolean isAllFilled = isFillPhoto&&isNicknameFilled && isSexSelected && isBirthdayFilled && isEmailFilled && isWorkStatusFilled && isPoliticsFilled && isPlaceFilled && isHouseholdFilled && isEduTextFilled && isGraduateFilled && isSchoolFilled && isMajorFilled && isWorkTimeFilled;
        if (isAllFilled) {
            // Attaching and removing the listener is what actually blocks submit; the background
            // and text colour only show the state.
            submitButton.setOnClickListener(this);
            submitButton.setBackgroundResource(R.drawable.btn_selector_red);
            submitButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            submitButton.setOnClickListener(null);
            submitButton.setBackgroundResource(R.drawable.shape_gray_f3f3f7);
            submitButton.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_line));
        }
    }

    /**
     * Filled by loadUserInfo and passed to the second-step screen on success; it stays null if
     * that request fails or has not returned.
     */
    private GPUserInfoBean userInfoResult;
    /**
     * Posts the stored token to the user-info endpoint and prefills the work status only when both
     * its id and label are non-empty, keeping a bean so submitPersonalData has an id to parse.
     * Failures are ignored.
     */
    private void loadUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        HttpClient.getInstance(getContext()).request(ApiUrls.USER_INFO, params, new GPUserInfoBean()
                , new ResponseCallback<Object>() {
            @Override
            public void success(Object response) {
                userInfoResult = (GPUserInfoBean)response;
                if (!TextUtils.isEmpty(userInfoResult.getData().getWork_status()) &&
                        !TextUtils.isEmpty(userInfoResult.getData().getWork_status_cn())) {
                    currentStatusText.setText(userInfoResult.getData().getWork_status_cn());
                    workStatusBean = new DistrictBean();
                    workStatusBean.setId(userInfoResult.getData().getWork_status());
                    workStatusBean.setCategoryname(userInfoResult.getData().getWork_status_cn());
                }
                updateSubmitButton();
            }
            @Override
            public void failed(String s, String s1, Object o) {
            }
        });
    }

    private void hideKeyboard() {
        // peekDecorView returns null before the window's decor exists, in which case there is
        // nothing to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Fetches all four dictionaries the pickers need in one call. With needLoading true, from a
     * click, it shows an overlay, toasts failures and then opens the picker chosen by type; with
     * false, from onCreate, it only caches dictList.
     */
    private void loadDictionaries(boolean needLoading, int type) {
        if (needLoading) {
            AppUtils.showLoading(getActivity());
        }
        PublicAPIUtils.getInstance(getContext()).getDictList(
                "2", "GP_personal_status,QS_politicalstatus,QS_education,district", new HttpCallback3() {
                    @Override
                    public void failed(String msg) {
                        AppUtils.hideLoading();
                        if (needLoading) {
                            ToastUtils.showToast(getContext(), msg);
                        }
                    }

                    @Override
                    public void success(Object data) {
                        dictList = (DictListBean) data;
                        AppUtils.hideLoading();
                        // A silent preload stops after storing the data, so no picker pops up
                        // unasked.
                        if (!needLoading) {
                            return;
                        }
                        // Type codes match the onClick branches: 1 personal status, 2 political
                        // status, 3 education, 4 residence and 5 household registration.
                        switch (type) {
                            case 1:
                                showPersonalStatusPicker();
                                break;

                            case 2:
                                showPoliticsPicker();
                                break;

                            case 3:
                                showEducationPicker();
                                break;

                            case 4:
                            case 5:
                                showAddressPicker(type);
                                break;
                        }
                    }
                });
    }

    // 填充用户信息
    private void fillUserInfo() {
        // Prefills only when fromType is 1 or 3. Any exception, such as a null userInfo, is
        // swallowed and leaves the form partly filled.
        try {
            if (fromType == 1 || fromType == 3) {
                // The stored photo is reused only when the user type is not "1"; setting photoUrl
                // makes the submit click skip the upload.
                if (!"1".equals(userInfo.getUserType())) {
                    if (!TextUtils.isEmpty(userInfo.getPhoto())) {
                        photoUrl=userInfo.getPhoto();
                        photoPath = userInfo.getPhoto();
                        ImageLoader.load(getContext(), photoPath, userPhoto);
                    }
                }
                // 性别
                String sex = userInfo.getSex();
                // Checking a radio button fires the group listener set earlier in initListener, so
                // onSexChanged also sets the sex field and refreshes the button.
                if ("1".equals(sex)) {
                    manRadio.setChecked(true);
                } else if ("2".equals(sex)) {
                    womanRadio.setChecked(true);
                }
                // 生日
                birthdayText.setText(userInfo.getBirth());
                emailEdit.setText(userInfo.getEmail());
            }
        } catch (Exception ignored) {
        }
    }

    private void onSexChanged(RadioGroup group, int checkedId) {
        // Codes match fillUserInfo's mapping: the woman button gives "2" and the man button "1",
        // and the chosen one is highlighted.
        if (checkedId == womanRadio.getId()) {
            sex = "2";
            womanRadio.setTextColor(ContextCompat.getColor(getContext(), R.color.colorsDD0000));
            manRadio.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_line));
        } else if (checkedId == manRadio.getId()) {
            sex = "1";
            womanRadio.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_line));
            manRadio.setTextColor(ContextCompat.getColor(getContext(), R.color.colors3595F7));
        }
        updateSubmitButton();
    }

    private void openAppSettings() {
        AppSettingsNavigator.INSTANCE.open(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras and userInfo are read before initFindViewByIds, which needs userInfo for the
        // phone hint; views must exist before initListener, and the two background fetches run
        // last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_information_for_job_hunter);
        fromType = getIntent().getIntExtra("fromType",-1);
        hxName = getIntent().getStringExtra("hxName");
        hxPassword = getIntent().getStringExtra("hxPassword");
        userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        initFindViewByIds();//初始化控件
        initListener();
        loadDictionaries(false, 0);
        fetchUploadToken(false);
    }

    /**
     * The extra keys must match the ones read in onCreate; hxName and hxPassword end up in
     * logoutChatAccount.
     */
    public static void newInstance(Context context, int fromType,String hxName, String hxPassword) {
        Intent intent = new Intent(context, JobHunterPerfectDataActivity.class);
        intent.putExtra("fromType",fromType);
        intent.putExtra("hxName",hxName);
        intent.putExtra("hxPassword",hxPassword);
        context.startActivity(intent);
    }
    // 显示申请权限提示对话框
    private void showPermissionRationale() {
        // Two-button dialog whose confirm action opens the app's system settings and whose cancel
        // action does nothing.
        DialogUtils.getInstance().showDoubleButtonDialog(this,
                "优职发现您关闭了拍摄/相册信息权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-优职-开启","",
                "",
                false, () -> openAppSettings(), () -> {
                });
    }

    /**
     * -1 when the extra is missing; values 1 and 3 turn on the prefill in fillUserInfo and the
     * loadUserInfo call, and the value is forwarded to the second step.
     */
    private int fromType;
    private String hxName; // 注册环信时候使用
    private String hxPassword; // 注册环信时候使用

    @Override
    protected void onDestroy() {
        // Detaches the shared watcher from the four edit fields it was added to in initListener.
        super.onDestroy();
        nicknameEdit.removeTextChangedListener(textWatcher);
        emailEdit.removeTextChangedListener(textWatcher);
        schoolEdit.removeTextChangedListener(textWatcher);
        majorEdit.removeTextChangedListener(textWatcher);
    }

    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        // Message 222 closes this screen; onSubmitResult posts that same message right after
        // starting the second step.
        switch (event.getMsg()) {
            case 222: {
                finish();
                break;
            }
        }
    }

    @Override
    public void initFindViewByIds() {
        super.initFindViewByIds();
        backButton = findViewById(R.id.iv_back);
        userPhoto = (CircleImageView)findViewById(R.id.im_user_photo);
        nicknameEdit = (EditText)findViewById(R.id.edit_nickname);
        // Limits the nickname to 30 characters, and MaxLengthInputFilter is given the
        // number_exceed text for when the limit is passed.
        nicknameEdit.setFilters(new InputFilter[]{new MaxLengthInputFilter(30, getContext(), getResources().getString(R.string.number_exceed))});
        sexGroup = (RadioGroup)findViewById(R.id.radioGroup);
        womanRadio = (RadioButton)findViewById(R.id.rb_sex_woman);
        manRadio = (RadioButton)findViewById(R.id.rb_sex_man);
        birthdayLayout = (LinearLayout)findViewById(R.id.ll_birthday);
        birthdayText = (TextView)findViewById(R.id.tv_birthday);
        currentStatusLayout = (LinearLayout)findViewById(R.id.ll_current_status);
        currentStatusText = (TextView)findViewById(R.id.tv_current_status);
        phoneText = (TextView)findViewById(R.id.tv_phone);
        if(userInfo!=null)
        {
          // The masked number is only a hint, yet submitPersonalData reads this hint back as the
          // telephone value it sends.
          phoneText.setHint(PhoneUtils.maskPhone(userInfo.getPhone()));//填入屏蔽手机号
        }
        emailEdit = (EditText)findViewById(R.id.edit_email);
        // Email is limited to 26 characters with the same exceed message.
        emailEdit.setFilters(new InputFilter[]{new MaxLengthInputFilter(26, getContext(), getResources().getString(R.string.number_exceed))});

        submitButton = (TextView)findViewById(R.id.tvlogin_btn);
        politicsLayout = findViewById(R.id.clPoliticsStatus);
        politicsText = (TextView)findViewById(R.id.tvPoliticsStatus);
        politicsLayout.setOnClickListener(this);
        educationLayout = findViewById(R.id.clEducation);
        educationText = (TextView)findViewById(R.id.tvEducation);
        educationLayout.setOnClickListener(this);
        placeLayout = findViewById(R.id.clPlaceNow);
        placeText = (TextView)findViewById(R.id.tvPlaceNow);
        placeLayout.setOnClickListener(this);
        householdLayout = findViewById(R.id.clHousehold);
        householdText = (TextView)findViewById(R.id.tvHousehold);
        householdLayout.setOnClickListener(this);
        graduateLayout = findViewById(R.id.clGraduateTime);
        graduateTimeText = (TextView)findViewById(R.id.tvGraduateTime);
        graduateLayout.setOnClickListener(this);
        workTimeLayout = findViewById(R.id.clWorkTime);
        workTimeText = (TextView)findViewById(R.id.tvWorkTime);
        workTimeLayout.setOnClickListener(this);
        schoolEdit = (EditText)findViewById(R.id.etGraduateSchool);
        majorEdit = (EditText)findViewById(R.id.etMajorName);
    }

    @Override
    public void initListener() {
        // The sex listener is registered before fillUserInfo runs so that prefilled radio checks
        // reach onSexChanged.
        super.initListener();
        nicknameEdit.addTextChangedListener(textWatcher);
        emailEdit.addTextChangedListener(textWatcher);
        schoolEdit.addTextChangedListener(textWatcher);
        majorEdit.addTextChangedListener(textWatcher);
        sexGroup.setOnCheckedChangeListener((group, checkedId) -> onSexChanged(group, checkedId));
        userPhoto.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        currentStatusLayout.setOnClickListener(this);
        fillUserInfo();

        if (fromType == 1
                || fromType == 3) {
            loadUserInfo();
        }
    }

    /**
     * One watcher is shared by the nickname, email, school and major fields; every edit re-runs
     * the submit gate.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateSubmitButton();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles both camera and gallery results, which share code 188; an empty result list
        // leaves the previous photo unchanged.
        if (requestCode == 188) {
            // 图片选择结果回调
            selectedMedia.clear();
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // 有裁剪路径时优先使用裁剪后的图片
            if (selectedMedia.size()>0) {
                LocalMedia media = selectedMedia.get(0);

                // The cropped file is preferred, with the original path used only when no crop
                // path exists.
                if (TextUtils.isEmpty(media.getCutPath())){
                    photoPath = media.getPath();
                }else {
                    photoPath = media.getCutPath();
                }
                // Clearing the remote URL forces the next submit to upload the new local file.
                photoUrl="";
                // 显示
                Glide.with(this).load(photoPath).into(userPhoto);
                updateSubmitButton();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard first so it does not cover the photo sheet.
        if (v.getId() == R.id.im_user_photo) {   // 用户头像
            hideKeyboard();
            showShareDialog();

        } else if (v.getId() == R.id.ll_birthday) {    // 用户出生日期
            // Same future-date rule as the work-time picker, with day precision.
            ActionSheetDialog.showDatePicker(getContext(),  getString(R.string.birthday), new boolean[]{true, true,
                            true, false, false, false},
                    new ActionSheetDialog.DateSelectListener() {
                        @Override
                        public void onDateSelected(Date date) {
                            if (date==null) {
                                return;
                            }
                            if (date.after(DateUtils2.getToday())) {
                                Toast.makeText(getContext(), R.string.select_date_after, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            birthdayText.setText(DateUtils2.formatDate(date));
                            updateSubmitButton();
                        }
                    });

        } else if (v.getId() == R.id.tvlogin_btn) {
            // The overlay shown here is hidden at each end of the chain: token failure, upload
            // failure, invalid email, or the request's result or error.
            AppUtils.showLoading(getActivity());
            // An already-remote photo is submitted as is; otherwise the token, if missing, is
            // fetched with hasClick true so the upload follows automatically.
            if(TextUtils.isEmpty(photoUrl))//头像需要上传
            {
                if(TextUtils.isEmpty(uploadToken)){
                    fetchUploadToken(true);
                }else {
                    uploadPicture();
                }
            }else {
                submitPersonalData(photoUrl,"");
            }

        } else if (v.getId() == R.id.iv_back) {
            finish();

        } else if (v.getId() == R.id.ll_current_status) {    // 当前状态
            // Each dictionary-backed row either opens its picker now or loads dictList and opens
            // it afterwards via the matching type code.
            if (dictList == null) {
                loadDictionaries(true, 1);
            } else {
                showPersonalStatusPicker();
            }

        } else if (v.getId() == R.id.clPoliticsStatus) {    // 政治面貌
            if (dictList == null) {
                loadDictionaries(true, 2);
            } else {
                showPoliticsPicker();
            }
        } else if (v.getId() == R.id.clEducation) {    // 学历
            if (dictList == null) {
                loadDictionaries(true, 3);
            } else {
                showEducationPicker();
            }
        } else if (v.getId() == R.id.clPlaceNow) {    // 居住地点
            if (dictList == null) {
                loadDictionaries(true, 4);
            } else {
                showAddressPicker(4);
            }
        } else if (v.getId() == R.id.clHousehold) {    // 户口所在地
            if (dictList == null) {
                loadDictionaries(true, 5);
            } else {
                showAddressPicker(5);
            }
        } else if (v.getId() == R.id.clGraduateTime) {    // 毕业时间
            showGraduateTimePicker();
        } else if (v.getId() == R.id.clWorkTime) {    // 工作时间
            showWorkTimePicker();
        }
    }
    private void uploadPicture() {
        // With no photo path the data is submitted without a photo.
        if(TextUtils.isEmpty(photoPath))
        {
            submitPersonalData("","");
            return;
        }
        // The object key is "android_" + the device's unique id + "0"; on success this key reaches
        // submitPersonalData, which prefixes it with imageUrl.
        String saveKey = "android_" + AppUtils.getUniqueId()+"0";
        QiniuUploader mUploader = QiniuUploader.getInstance();
        mUploader.upload(photoPath, saveKey,uploadToken,new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String key) {
                submitPersonalData("",key);
            }

            @Override
            public void fail(String info) {
                // A failed upload only hides the overlay; nothing is submitted and no message is
                // shown.
                AppUtils.hideLoading();
            }

            @Override
            public void progress(String key, double percent) {
            }
        });
    }
    // 提交必填资料
    private void submitPersonalData(String iconUrl,String key) {
        // Picks the photo from iconUrl when given, otherwise from imageUrl plus the uploaded key.
        // An invalid email stops the chain with a toast before anything is sent.
        String nickname = nicknameEdit.getText().toString().trim();
        String mail = emailEdit.getText().toString().trim();
        ReqPerfectDataFirstStepBody reqBody = new ReqPerfectDataFirstStepBody();
        if (!AppUtils.isEmail(mail)) {
            ToastUtils.showToast(getContext(), getString(R.string.input_email_number));
            AppUtils.hideLoading();
            return;
        }


        //用户选择的工作状态ID
        final String id = workStatusBean.getId();
        // Any exception while filling the body, such as a failed parse, is swallowed; fields after
        // it stay unset and the request is still sent.
        try {
            //设置头像地址
            if(!TextUtils.isEmpty(iconUrl)){
                reqBody.setPhoto_img(iconUrl);
            }else if(!TextUtils.isEmpty(key)){
                // For a base "BASE" and key "android_K0" the photo becomes "BASE/android_K0".
                reqBody.setPhoto_img(imageUrl+"/"+key);
            }
            reqBody.setFullname(nickname);//填入昵称 或者姓名的数据
            reqBody.setSex(Integer.parseInt(sex));// 填选择的性别
            reqBody.setBirthdate(birthdayText.getText().toString().trim());//保存出生日期
            // Uses the phone view's hint, or an empty string when the hint is null.
            String telephone =NullableWrapper.of(phoneText).map(TextView::getHint).map(Objects::toString).orElse("");
            reqBody.setTelephone(telephone);
            reqBody.setEmail(emailEdit.getText().toString().trim());//保存填入的邮箱

            reqBody.setWork_status(Integer.parseInt(id));//保存用户选择的工作状态
            reqBody.setPolitical_status(Integer.parseInt(politicsBean.getId()));//保存政治面貌选择器选择的政治面貌id
            reqBody.setResidence(residenceCode);//保存居住城市的Code
            reqBody.setResidence_cn(residenceName);//保存居住城市的名字
            reqBody.setHousehold_registration(householdCode);//保存户口所在地的Code
            reqBody.setHousehold_registration_cn(householdName);//保存户口所在地的名称
            reqBody.setEducation(Integer.parseInt(educationBean.getId())); //保存教育背景选择的Id
            String time = graduateTimeText.getText().toString().trim();
            // For "2020-06" this gives parts "2020" and "06", parsed to year 2020 and month 6;
            // text without "-" fails at index 1 and is caught below.
            String[] strArray = time.split("-");
            reqBody.setEndyear(Integer.parseInt(strArray[0]));//毕业时间的年
            reqBody.setEndmonth(Integer.parseInt(strArray[1]));//毕业时间的月
            reqBody.setSchool(schoolEdit.getText().toString().trim()); //毕业院校
            reqBody.setSpeciality(majorEdit.getText().toString().trim());//专业名称
            // time_to_work is sent only while the row is visible, matching the rule in
            // updateSubmitButton.
            if (workTimeLayout.getVisibility() == View.VISIBLE) {

                reqBody.setTime_to_work(workTimeText.getText().toString().trim());//保存参加工作的时间

            }
        } catch (Exception ignored) {
        }

        // The request runs on the io scheduler and its result is handled on the main thread;
        // doOnError toasts only when there is no network. An error thrown by the request or by
        // onSubmitResult reaches the subscribe error handler, which hides the overlay.
        UserNetApi.Companion.submitPersonalInfo(reqBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // 网络错误
                    if (!AppUtils.isNetworkConnected(AppContext.getContext())) {
                        ToastUtils2.show(R.string.net_no);
                    }
                })
                .doOnNext(response -> onSubmitResult(id, response))
                .subscribe(response -> { }, throwable -> AppUtils.hideLoading());

    }

    //显示个人状态选择框
    private void showPersonalStatusPicker() {
        // Builds the status list once from the personal-status dictionary, then lets the pick
        // decide whether the work-start-date row is shown.
        if (personalStatusList == null || personalStatusList.size() == 0) {
            personalStatusList = new ArrayList<>();
            Map<String, String> statusDic = dictList.getData().getGP_personal_status();
            DistrictBean district;
            for (Map.Entry<String, String> entry : statusDic.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                district = new DistrictBean();
                district.setId(key);
                district.setCategoryname(value);
                personalStatusList.add(district);
            }
        }
        ActionSheetDialog.showSinglePicker(getActivity(), "", personalStatusList, new ActionSheetDialog.EducationSelectListener() {
            @Override
            public void onSelected(DistrictBean specialty) {
                currentStatusText.setText(specialty.getCategoryname());//显示用户选择的工作状态
                workStatusBean = specialty;
                updateSubmitButton();

                final String id = workStatusBean.getId();
                // 除以下状态外，需填写参加工作时间
                if (!TextUtils.equals("1223", id) && !TextUtils.equals("1224", id)
                        && !TextUtils.equals("1225", id)) {
                    // The button was refreshed before the visibility change, so a newly shown
                    // empty work-time row does not disable submit until the next refresh.
                    workTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    workTimeLayout.setVisibility(View.GONE);
                }

            }
        });
    }

    private void onSubmitResult(String id, Response response) throws Exception {
        AppUtils.hideLoading();
        // Counts as success only when the body exists and its code is 1; a null response or body
        // goes to the failure toast.
        boolean success = response != null && response.body() != null && ((GPBaseModel) response.body()).code == 1;
        if (success) {
            // 填写成功。并且修改个人用户类型
            String updateUserType = "";
            // Working or not working follows the same visibility as the work-time row.
            if (workTimeLayout.getVisibility() == View.VISIBLE) {
                updateUserType = BaseConstants.USER_TYPE_WORKING;
            } else {
                updateUserType = BaseConstants.USER_TYPE_NOT_WORKING;
            }
            String dd;
            userInfo.setUserType(updateUserType);
            // When UserRolesSelectActivity holds a non-empty token, it replaces the saved user id
            // before the user info is persisted.
            if (!TextUtils.isEmpty(UserRolesSelectActivity.userToken)) {
                dd =UserRolesSelectActivity.userToken;
                userInfo.setUserId(dd);
            }
            UserDataManager.Companion.getInstance().saveUserInfo(userInfo);
            //进入二级填写界面
            TowStepJobSearchActivity.startWithWorkStatus(getContext(),fromType, updateUserType,userInfoResult, id);
            AppUtils.logEvent(getActivity(), "User", "CorporateAudit", "");
            MsgEvent event = new MsgEvent(225);
            eventBus.post(event);
            // The chat logout happens between the two event posts, after the second step has been
            // started.
            logoutChatAccount();
            MsgEvent event1 = new MsgEvent(222);
            eventBus.post(event1);
        } else {

            // A default failure text is used unless the body carries a non-empty msg.
            String msg = "操作失败，请重试";
            if (response != null && response.body() != null
                    && !TextUtils.isEmpty(((GPBaseModel) response.body()).msg)) {
                msg = ((GPBaseModel) response.body()).msg;
            }
            ToastUtils.showMessage(getContext(), msg);
        }
    }
  /**
   * Logs out of the chat SDK with empty callbacks, then, if both the name and password from the
   * intent are non-empty, stores them on HXSDKHelper; an empty or missing value leaves the stored
   * credentials unchanged.
   */
  public void logoutChatAccount(){
        //退出环信帐户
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
        if (!TextUtils.isEmpty(hxName) && !TextUtils.isEmpty(hxPassword)) {
            HXSDKHelper.getInstance().setHXId(hxName);
            HXSDKHelper.getInstance().setPassword(hxPassword);
        }
    }
}
