/*
 * Screen for creating, editing or restarting a live broadcast: the user picks a cover image,
 * enters a title, description and price, chooses a start time and submits. onCreate binds the
 * views, wires the listeners, fills the form from the intent extras according to liveType, and
 * requests an upload token in the background. The create button runs validateAndSubmit, which
 * hands the chosen cover file (or the key of the existing cover) to uploadCover. uploadCover then
 * calls submitLive when liveType is 1 and updateShowFlag otherwise. The start time comes from a
 * popup of PickerViews that write the shared selected* fields and startTime, and the cover comes
 * back through onActivityResult into coverFile.
 */
package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import com.norvozo.app.MultiColumn.image.ImageOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.R;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.beans.LiveDetailsBean;
import com.norvozo.app.beans.LiveManagementBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.AccessChecker;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.PhotoUtils;
import com.norvozo.app.utils.QiniuUploader;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.PickerView;
import com.norvozo.app.widget.ItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 发布直播
 */

public class NewLiveActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Placeholder with the camera prompt; it is hidden and liveBgImage is shown once a cover
     * exists, either one loaded from the intent bean or one picked by the user.
     */
    private LinearLayout bgImageLayout;
    private ImageView cameraButton;
    private ImageView liveBgImage;
    private EditText titleEdit;
    private EditText contentEdit;
    private TextView dateText;
    private LinearLayout dateSelectLayout;

    private ImageView dateSelectArrow;

    private EditText priceEdit;

    /**
     * Label is replaced with a save text for liveType 1 and a retry text for liveType 2; clicks
     * always go to validateAndSubmit.
     */
    private TextView createButton;
    private TextView groupText;
    /**
     * Hidden when a non-empty GroupId extra is present; otherwise a click opens the quick-post
     * dialog in onClick.
     */
    private ImageView fastLiveButton;

    /**
     * Read at submit time: checked maps showFlag to "1" and unchecked maps it to "0".
     */
    private CheckBox showCheckBox;

    private PickerView yearPicker;
    private PickerView monthPicker;
    private PickerView dayPicker;
    /**
     * Despite its name, this picker is filled with hourList (00 to 23), and its listener writes
     * selectedHour.
     */
    private PickerView minutePicker;
    /**
     * Despite its name, this picker is filled with minuteList (00 to 59), and its listener writes
     * selectedMinute.
     */
    private PickerView secondPicker;

    /**
     * Recreated on each showTimer call; the confirm and finish buttons dismiss it.
     */
    private PopupWindow timePopup;

    private List<String> hourList = new ArrayList<>();//时
    private List<String> minuteList = new ArrayList<>();//分
    private List<String> yearList = new ArrayList<>();//年
    private List<String> monthList = new ArrayList<>();//月
    /**
     * Replaced with a new list whenever the month or the February leap state changes, so it must
     * stay the list last passed to dayPicker.setData; the confirm handler indexes it with
     * dayPicker's current position.
     */
    private List<String> dayList = new ArrayList<>();//天

    /**
     * selectedHour and selectedMinute keep "01" until their picker listener fires, and that value
     * goes into the confirmed start string.
     */
    private String selectedHour = "01";
    private String selectedMinute = "01";
    private String selectedYear = "2017";
    private String selectedMonth = "";
    private String selectedDay = "";
    /**
     * Shared by the initial day-list build and the year and month listeners, so February's length
     * follows the most recently picked or opened year.
     */
    private boolean isLeapYear = true;
    private String liveTitle = "";
    private String liveDescription="";
    /**
     * Sent unchanged as the fifth argument to UserApi.updateLive and updateShowFlag; nothing in
     * this class changes it.
     */
    private String startYear="2000";
    private String priceText = "";
    /**
     * Required, in "yyyy-MM-dd HH:mm" form, by validateAndSubmit; set by initData for liveType 1
     * or 2, or by the picker's confirm button.
     */
    private String startTime="";
    /**
     * Set only from a cropped pick in onActivityResult; when it is null, the existing
     * liveBean.BackImage is reused as the cover.
     */
    private File coverFile;

    private File tempPhotoFile = new File(Environment.getExternalStorageDirectory()
            .getPath() + "/photo.jpg");
    /**
     * Empty until fetchUploadToken succeeds; uploadCover passes whatever value it holds at that
     * moment.
     */
    private String uploadToken = "";
    private String showFlag="1";//是否显示在个人主页。
    private int liveType=0;//0:新建，1：修改,2:重新开起直播
    /**
     * Starts as an empty bean, so a new live has a null Descri, BackImage and RoomId unless the
     * intent supplies a bean.
     */
    private LiveManagementBean liveBean = new LiveManagementBean();
    /**
     * A non-empty value switches the screen to group mode: different visibility in initData and a
     * different success event in submitLive.
     */
    private String groupId="";

    /**
     * Passed to the picture selector so the last pick is preselected, and replaced with the result
     * list in onActivityResult.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    String dialogTitle = "";
    String dialogMessage="";
    /**
     * "2" is set only when the incoming bean's coinType is "2"; otherwise "1" is sent.
     */
    String coinTypeCode = "1";//1元，2美元
    private InputMethodManager inputMethodManager;
    private RelativeLayout yuanDollarSelector;
    private TextView currencyText;
    private TextView yuanText;
    private TextView numText;


    /**
     * Checks the form in a fixed order and stops at the first failure with a toast; only when
     * every check passes does it show the loading indicator and start the upload chain.
     */
    private void validateAndSubmit() {

        liveTitle = titleEdit.getText().toString().trim();
        liveDescription = contentEdit.getText().toString().trim();

        // An empty description falls back to the stored bean's description; for a new live that is
        // null, and TextUtils.isEmpty then rejects it below.
        if (liveDescription.equals("")){

            liveDescription = liveBean.Descri;
        }

        priceText = priceEdit.getText().toString().trim();
        // 验证图片、标题、内容、日期、金额是否符合条件

        if (coverFile==null&&(liveBean==null||TextUtils.isEmpty(liveBean.BackImage))) {
            // 没有选择图片
            ToastUtils.show(this,getString(R.string.pictures_not_exist));
            return;
        }


        if (TextUtils.isEmpty(liveTitle)) {
            Toast.makeText(mContext, getString(R.string.live_title_not_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        // Titles of up to 15 characters (after trimming) pass; 16 or more are rejected.
        if (liveTitle.length()>15){
            Toast.makeText(mContext, getString(R.string.live_title_up_10_words), Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(liveDescription)) {
            Toast.makeText(mContext, getString(R.string.des_not_empty), Toast.LENGTH_SHORT).show();
            return;
        }


        if (TextUtils.isEmpty(priceText)){
            Toast.makeText(mContext, getString(R.string.amount_not_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(startTime)){
            Toast.makeText(mContext, getString(R.string.amount_not_empty), Toast.LENGTH_SHORT).show();
            return;
        }

            // The loading indicator is dismissed by a failed cover upload or by submitLive's callbacks.
            AppUtils.showLoading(NewLiveActivity.this);
            uploadCover(coverFile);


    }

    /**
     * Hides the keyboard for the focused view unless the window's soft input mode is already
     * SOFT_INPUT_STATE_HIDDEN; with no focused view nothing happens.
     */
    private void hideKeyboard(){
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN){
            if (getCurrentFocus()!=null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Must run after initView, because it writes to the bound views; it reads the extras "type",
     * "bean", "liveDetailsBean" and "GroupId".
     */
    private void initData() {

        setTitleText(getString(R.string.i_want_live));

        ClickUtils.setup(priceEdit);
       inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (getIntent().hasExtra("type")) {
            liveType = getIntent().getIntExtra("type",0);
        }

        // The "bean" extra has to be present before either bean is read; when "liveDetailsBean" is
        // also present, it takes priority and is copied field by field into a LiveManagementBean.
        if (getIntent().hasExtra("bean")) {

            //因为直播管理首页是LiveDetailsBean
            if (getIntent().hasExtra("liveDetailsBean")){

                LiveDetailsBean tempBean = (LiveDetailsBean) getIntent().getSerializableExtra("liveDetailsBean");
                liveBean = new LiveManagementBean();


                liveBean.BackImage = tempBean.getBackimage();
                liveBean.Cid = tempBean.getChatroomId();
                // Both Cid and RoomId take the chatroom id; RoomId is the value later sent to
                // UserApi.updateLive.
                liveBean.RoomId = tempBean.getChatroomId();
                liveBean.coinType = tempBean.getCoinType();
                liveBean.Descri = tempBean.getDescrible();
                liveBean.IsBuy = tempBean.getIsPay();
                liveBean.Livingtime = tempBean.getBroadcastTime();
                liveBean.Ttile = tempBean.getChanelName();
                liveBean.Price = tempBean.getPrice();

            } else {
                liveBean = (LiveManagementBean) getIntent().getSerializableExtra("bean");
            }

            //老数据都是1，但是新数据是2，如果是美金，不显示人民币
            if (!TextUtils.isEmpty(liveBean.coinType)&&liveBean.coinType.equals("2")){
                currencyText.setText(getString(R.string.dollar_mark));
                yuanText.setVisibility(View.GONE);
                coinTypeCode = "2";
            }

            // For liveType 0 the form stays empty; any other value loads the bean's cover, title
            // and price, and only 1 and 2 also set the start time and button text.
            if (liveType != 0) {

                switch (liveType) {

                    case 1:
                        createButton.setText(getString(R.string.save));
                        // 判断是否是过去时间，如果是过去时间就自动设置为第二天
                        startTime = liveBean.Livingtime;
                        dateText.setText(startTime);

                        // getTimeDifferenceHour(stored, now) is positive when the stored time is
                        // in the past; for example, a stored time of 10:00 and a current time of
                        // 13:30 on the same day gives 3.5, which is above 1, so the start moves to
                        // 01:01 tomorrow.
                        if (getTimeDifferenceHour(liveBean.Livingtime, AppUtils.getCurrentTime()) > 1) {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            Calendar c = Calendar.getInstance();
                            c.add(Calendar.DATE, 1);
                            startTime = formatter.format(c.getTime()) + " 01:01";
                            dateText.setText(startTime);
                        }


                        break;

                    // A restarted live always starts from 01:01 on the next calendar day, whatever
                    // the stored time was.
                    case 2:
                        createButton.setText(getString(R.string.try_again));
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DATE, 1);
                        startTime = formatter.format(c.getTime()) + " 01:01";
                        dateText.setText(startTime);
                        break;

                }

                // The cover is loaded into liveBgImage by ImageLoader; the Glide request below
                // loads the same URL into a target whose callback is empty.
                ImageLoader.getInstance().displayImage(liveBean.BackImage, liveBgImage, ImageOptions.DisplayOptions.getDefaultOptions());
                RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap().load(liveBean.BackImage);

                requestBuilder.into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    }
                });

                bgImageLayout.setVisibility(View.GONE);
                liveBgImage.setVisibility(View.VISIBLE);
                titleEdit.setText(liveBean.Ttile);
                priceEdit.setText(liveBean.Price);
            }
        }

        // In group mode the group label replaces the quick-post button, and the show-on-profile
        // row and its divider are hidden.
        if (getIntent().hasExtra("GroupId")){

            groupId = getIntent().getStringExtra("GroupId");

            if (!TextUtils.isEmpty(groupId)){
                groupText.setVisibility(View.VISIBLE);
                fastLiveButton.setVisibility(View.GONE);
                findViewById(R.id.ll_live_show).setVisibility(View.GONE);
                findViewById(R.id.view_line_bottom).setVisibility(View.GONE);
            }

        }

        // Outside group mode, for users whose getIsSkiiAuth() is not "1", the profile row is
        // hidden and the price field becomes click-only and opens an explanation dialog.
        if (TextUtils.isEmpty(groupId)&&!UserDataManager.Companion.getInstance().getUserInfo2().getIsSkiiAuth().equals("1")){
            findViewById(R.id.ll_live_show).setVisibility(View.GONE);
            findViewById(R.id.view_line_bottom).setVisibility(View.GONE);

            //非人才认证用户，不能编辑价格
            priceEdit.setFocusable(false);
            priceEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DialogUtils.getInstance().showAuthenticationDialogWithTitle(getActivity(), getString(R.string.it_free_exclusive_live_broadcasting), getString(R.string.you_can_post_verified_as_talent), getString(R.string.ok), new DialogUtils.ActionListener() {
                        @Override
                        public void onEnter() {

                        }
                    });

                }
            });

        }


    }

    /**
     * Binds every view field this class uses; priceLayout and arrowIcon are local and not kept.
     */
    private void initView() {
        bgImageLayout = (LinearLayout) findViewById(R.id.bg_img);
        cameraButton = (ImageView) findViewById(R.id.img_camrea);
        liveBgImage = (ImageView) findViewById(R.id.img_live_bg);
        titleEdit = (EditText) findViewById(R.id.ed_live_title);
        contentEdit = (EditText) findViewById(R.id.ed_live_cotent);

        dateText = (TextView) findViewById(R.id.ed_live_data);
        dateSelectLayout = (LinearLayout)findViewById(R.id.ll_data_select);

        dateSelectArrow = (ImageView) findViewById(R.id.img_data_select);
        LinearLayout priceLayout = (LinearLayout) findViewById(R.id.price_live);
        priceEdit = (EditText) findViewById(R.id.ed_live_price);
        createButton = (TextView) findViewById(R.id.creation_live);
        groupText = (TextView) findViewById(R.id.tv_group);
        numText = (TextView) findViewById(R.id.tv_num);

        fastLiveButton = (ImageView)findViewById(R.id.img_fast_live);
        showCheckBox = (CheckBox)findViewById(R.id.cb_show);
        yuanDollarSelector = (RelativeLayout)findViewById(R.id.rl_select_yuan_dollar);
        currencyText = (TextView) findViewById(R.id.tv_yuan_dollar);
        ImageView arrowIcon = (ImageView) findViewById(R.id.img_select_arrow);
        yuanText = (TextView) findViewById(R.id.tv_yuan);

    }

    /**
     * 判断手机是否拥有Sd卡
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Runs asynchronously from onCreate; on success it stores the token for uploadCover, and on
     * failure it shows the server message.
     */
    private void fetchUploadToken() {
        PublicAPIUtils.getInstance(this).getUploadToken(QiNiuBucketNameEnum.Bucket_Name_ybadvancelive.getBucketName(), new HttpCallback3<UploadTokenBean>() {
            @Override
            public void success(UploadTokenBean bean) {
                uploadToken = bean.getData().getUploadToken();
            }

            @Override
            public void failed(String errMsg) {
                ToastUtils.show(NewLiveActivity.this, "" + errMsg);
            }
        });
    }

    /**
     * With a file, uploads it to Qiniu under a new key and continues only on success; without one,
     * derives the key from the existing BackImage URL. Either way the key goes to submitLive for
     * liveType 1 and to updateShowFlag otherwise.
     */
    private void uploadCover(File coverFile) {

        final String key = AppUtils.createFileKey();
        if (coverFile != null) {
                QiniuUploader.getInstance().getUploadManager().put(coverFile, key, uploadToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {

                    // A null info or a non-null error ends the chain here: the loading indicator
                    // is dismissed and the error text is shown.
                    if (info != null && info.error == null) {

                        if (liveType!=1) {
                          updateShowFlag(liveTitle, liveDescription, AppUtils.getUuid(), startYear, priceText, startTime, key);
                        }else {
                          submitLive(key);
                        }


                    } else {
                        AppUtils.dismissLoading();
                        ToastUtils.show(NewLiveActivity.this, "" + (info == null ? "" : info.error));
                    }
                }
            }, null);
        } else {

            if (liveBean!=null&&!TextUtils.isEmpty(liveBean.BackImage)){

                // The key is the last path segment of the stored URL, so a value ending in
                // "/covers/abc.jpg" yields "abc.jpg".
                String[] tempStr = liveBean.BackImage.split("/");

                if (tempStr.length>0){

                    String tempKey = tempStr[tempStr.length-1];

                    if (liveType!=1) {
                        updateShowFlag(liveTitle, liveDescription, AppUtils.getUuid(), startYear, priceText, startTime, tempKey);
                    }else {
                        submitLive(tempKey);
                    }

                }

            }

        }

    }

    /**
     * Opens the gallery for a single image that is cropped to a fixed 16:9 frame and compressed;
     * the result arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void selectPhoto() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())//图片
                .theme(themeStyle)//主题样式
                .maxSelectNum(1)
                .minSelectNum(1)//最小选择
                .imageSpanCount(4)
                .selectionMode(SelectModeConfig.SINGLE)
                .previewImage(true)//是否可预览图片
                .isCamera(false)//是否显示拍照按钮
                .isZoomAnim(true)//图片动画效果
                .enableCrop(true)//是否裁剪
                .compress(true)//是否压缩
                .synOrAsy(true)//同步还是异步压缩
                .glideOverride(160,160)
                .withAspectRatio(16,9)
                .hideBottomControls(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)//是否显示剪裁矩形
                .showCropGrid(false)//是否显示剪裁网格
                .openClickSound(false)//是否开启点击声音
                .selectionMedia(selectedMedia)
                .minimumCompressSize(100)
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Routes clicks on the title-bar buttons, cover views, date controls, create button,
     * quick-post button and currency selector to onClick, and touches on the description field to
     * onTouch.
     */
    private void setListener() {
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);
        bgImageLayout.setOnClickListener(this);
        liveBgImage.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        dateSelectLayout.setOnClickListener(this);
        dateSelectArrow.setOnClickListener(this);
        createButton.setOnClickListener(this);
        contentEdit.setOnTouchListener(this);
        fastLiveButton.setOnClickListener(this);
        yuanDollarSelector.setOnClickListener(this);
        // Keeps the counter label showing the trimmed length out of 1000 and cuts the text back to
        // 1000 characters when it grows past that.
        contentEdit.addTextChangedListener(new TextWatcher() {
            private int selectionEnd;
            private int selectionStart;
            private CharSequence temp;

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                String trimmed =contentEdit.getText().toString().trim();
                numText.setText(trimmed.length()+"/1000");

                selectionStart = contentEdit.getSelectionStart();
                selectionEnd = contentEdit.getSelectionEnd();
                // When over 1000, the excess characters just before the selection end are
                // removed. setText then runs this watcher again on the shortened text.
                if (temp.length() > 1000) {
                    ToastUtils.show(NewLiveActivity.this,getString(R.string.not_exceed_1000));
                    // For example, with 1003 characters and the selection end at 500, the range
                    // 497 to 500 is deleted, which removes the 3 characters typed just before the
                    // cursor.
                    s.delete(selectionEnd - (s.length() - 1000), selectionEnd);
                    contentEdit.setText(s);
                    contentEdit.setSelection(s.length());
                }

            }
        });
    }

    /**
     * Same crop and compression settings as selectPhoto, but it captures from the camera, and
     * cropping does not allow scaling.
     */
    private void shootPhoto() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())//图片
                .theme(themeStyle)//主题样式
                .maxSelectNum(1)
                .minSelectNum(1)//最小选择
                .imageSpanCount(4)
                .selectionMode(SelectModeConfig.SINGLE)
                .previewImage(true)//是否可预览图片
                .isZoomAnim(true)//图片动画效果
                .enableCrop(true)//是否裁剪
                .compress(true)//是否压缩
                .synOrAsy(true)//同步还是异步压缩
                .glideOverride(160,160)
                .withAspectRatio(16,9)
                .hideBottomControls(true)
                .selectionMedia(selectedMedia)
                .minimumCompressSize(100)
                .showCropFrame(true)//是否显示剪裁矩形
                .showCropGrid(false)//是否显示剪裁网格
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(false)// 裁剪是否可放大缩小图片 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Set to the white picture style just before either picker opens, and passed to the picker's
     * theme().
     */
    int themeStyle;

    /**
     * 弹窗显示
     */
    private void showShareDialog() {
        ActionSheetDialog.show(this, "", getString(R.string.take_photo),
                getString(R.string.choose_from_album), new ItemClickListener<String>() {

                    @Override
                    public void onItemClick(Dialog dialog, View view, String s, int postion) {

                        switch (view.getId()) {
                            case R.id.person_cancel1:
                                dialog.dismiss();
                                break;

                            case R.id.person_hiding:

                                if (AccessChecker.getInstance().isRestricted(getActivity())) {
                                    return;
                                }
                                themeStyle = R.style.picture_white_style;
                                shootPhoto();
                                dialog.dismiss();
                                break;

                            case R.id.person_cancel:

                                themeStyle = R.style.picture_white_style;
                                selectPhoto();
                                dialog.dismiss();
                                break;

                            default:
                                break;

                        }

                    }
                });

    }

    /**
     * Sets showFlag from the checkbox.
     */
    private void updateShowFlag(String liveTitle, String liveText, String uuid, String purchaseDuration, String
            amount, String time, String uploadUrl){

        if (showCheckBox.isChecked()){
            showFlag = "1";
        } else {
            showFlag = "0";
        }


    }

    // ------业务逻辑---------

    public void submitLive(String uploadUrl) {
        UserInfoBean userInfoData = UserDataManager.Companion.getInstance().getUserInfo2();
        // With no cached user the method returns before any request is made.
        if (userInfoData == null) {
            return;
        }
        String uuid = userInfoData.UserId;

        if (showCheckBox.isChecked()){

            showFlag = "1";
        }else {

            showFlag="0";
        }

        UserApi.updateLive(NewLiveActivity.this, uuid, liveTitle,
                liveDescription, AppUtils.getUuid(), startYear,
                priceText, startTime, uploadUrl, liveBean.RoomId,coinTypeCode,showFlag,new ResultCallback<String>() {

                    @Override
                    public void onSuccess(String object, String status, String info) {
                        AppUtils.dismissLoading();

                        // Only status "1" counts as success; any other status shows the server's
                        // info text and leaves the screen open.
                        if (status.equals("1")) {

                            if (!StringUtils.isEmpty(groupId)){

                                 dialogTitle = getString(R.string.app_dialog_title);
                                 dialogMessage = getString(R.string.success_post_of_group_live);

                                //创建直播成功（更新群主页界面置顶的直播）
                                MsgEvent event = new MsgEvent();
                                // Group mode posts event 40 carrying a bean built from the
                                // submitted fields, so that receivers get the new title, time,
                                // price and cover key.
                                event.setMsg(40);
                                LiveManagementBean bean = new LiveManagementBean();
                                bean.Ttile = liveTitle;
                                bean.Descri = liveDescription;
                                bean.Livingtime=startTime;
                                bean.Price = priceText;
                                bean.BackImage = uploadUrl;

                                event.setObject(bean);
                                EventBus.getDefault().post(event);

                            }else {

                                MsgEvent msgEvent = new MsgEvent();

                                 dialogTitle = getString(R.string.app_dialog_live_title);
                                 dialogMessage = getString(R.string.app_dialog_live_msg);

                                // Outside group mode, event 67 is posted with no payload, and a
                                // toast is shown as well as the dialog.
                                msgEvent.setMsg(67);

                                EventBus.getDefault().post(msgEvent);

                                ToastUtils.show(NewLiveActivity.this,getString(R.string.modify_the_success));

                            }

                            // The dialog cannot be cancelled, and its confirm button finishes the
                            // activity.
                            DialogUtils.getInstance().showOneButtonNonCancelable(NewLiveActivity.this, dialogTitle, dialogMessage, null, new DialogUtils.ConfirmListener() {
                                @Override
                                public void onEnter() {
                                    finish();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                        } else {

                            ToastUtils.show(NewLiveActivity.this,""+info);
                        }
                    }

                    @Override
                    public void onFailure(Exception e, String status, String info) {
                        AppUtils.dismissLoading();

                        ToastUtils.show(NewLiveActivity.this,""+info);
                    }
                });


    }



    /**
     * Returns (laterTime minus formerTime) in hours, parsed as "yyyy-MM-dd HH:mm"; for example,
     * 09:15 to 11:45 on the same day gives 2.5. If either string fails to parse, 0.0 is returned.
     */
    public float getTimeDifferenceHour(String formerTime, String laterTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        float timeBetweenHour = 0.0f;
        try {

            Date formerDate = dateFormat.parse(formerTime);
            long timeut = dateFormat.parse(laterTime).getTime() - formerDate.getTime();
            timeBetweenHour = Float.parseFloat(Long.toString(timeut)) / (1000 * 60 * 60);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeBetweenHour;
    }
    @SuppressLint("SimpleDateFormat")
    public String currentTimeText(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date curDate = new Date(System.currentTimeMillis());

        return formatter.format(curDate);
    }

    @SuppressLint("SimpleDateFormat")
    public long parseTimeMillis(String time) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date curDate = new Date();

        try {
            curDate = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return curDate.getTime();
    }

    private Uri photoUri;

    /**
     * Writes the camera image to a new timestamped file on external storage; from Android N
     * onward, the file is exposed through a FileProvider content URI with the authority
     * "<package>.fileProvider" in place of a file URI.
     */
    public void openCamera2() {
        if (isSdCardMounted()) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory()
                    .getPath() + "/photo" + System.currentTimeMillis() + ".jpg");
            photoUri = Uri.fromFile(tempPhotoFile);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(this,  getApplication().getPackageName() + ".fileProvider", tempPhotoFile);
            }
            PhotoUtils.takePhoto(this, photoUri, 1001);
        } else {
            ToastUtils.show(this, getString(R.string.device_without_sd_card));
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Only the picture-selector request is handled; the cropped path becomes both the
            // upload file and the preview. With a single-image limit, the loop sees at most one
            // item, and the last one would win.
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                selectedMedia.clear();
                selectedMedia = PictureSelector.obtainMultipleResult(data);

                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                for (LocalMedia media : selectedMedia) {

                    bgImageLayout.setVisibility(View.GONE);
                    liveBgImage.setVisibility(View.VISIBLE);

                    coverFile = new File(media.getCutPath());
                    Glide.with(this)
                            .load(media.getCutPath())
                            .into(liveBgImage);

                }


                break;

            default:
                break;

        }

    }

    // ------事件监听----------

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;

            case R.id.img_camrea:
            case R.id.bg_img:
            case R.id.img_live_bg:
                hideKeyboard();

                showShareDialog();


                break;

            case R.id.ll_data_select:
            case R.id.img_data_select:
                // The keyboard is hidden after the popup is shown, so it does not flash up after
                // the calendar is picked.
                showTimer(dateText);
                //新增 刚选择完日历时，键盘闪出然后收缩
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null)
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                break;

            case R.id.img_fast_live:

                String nickname = UserDataManager.Companion.getInstance().getUserInfo2().getNickname();

                // Both branches confirm through the same dialog and pass the same arguments,
                // except that the title uses a live-post text for liveType 0 and a group-live-post
                // text otherwise; the price is "0.00", the time is now and the cover key is
                // "DefaultLivingPic".
                if (liveType==0) {

                    DialogUtils.getInstance().showOneButtonDialog(this, getString(R.string.app_dialog_title), getString(R.string.app_dialog_live_group_live_title), getString(R.string.ok), new DialogUtils.ConfirmListener() {
                        @Override
                        public void onEnter() {

                            updateShowFlag(nickname + AppUtils.getCurrentDate() + getString(R.string.Live_was_post), getString(R.string.no_introduction), AppUtils.getUuid(), startYear, "0.00", currentTimeText(), "DefaultLivingPic");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                } else {

                    DialogUtils.getInstance().showOneButtonDialog(this, getString(R.string.app_dialog_title), getString(R.string.app_dialog_live_group_live_title), getString(R.string.ok), new DialogUtils.ConfirmListener() {
                        @Override
                        public void onEnter() {

                            updateShowFlag(nickname + AppUtils.getCurrentDate() + getString(R.string.group_live_was_post), getString(R.string.no_introduction), AppUtils.getUuid(), startYear, "0.00", currentTimeText(), "DefaultLivingPic");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                }

                break;

            case R.id.creation_live:
                validateAndSubmit();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_newlive);
        initView();
        setListener();
        initData();
        fetchUploadToken();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera2();
                } else {
                    Toast.makeText(this, getString(R.string.authorization_failure), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.ed_live_cotent) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }

        return false;
    }

    /**
     * Builds the date-time popup fresh on each call: it resets the selection to today, fills the
     * year, month, day, hour and minute lists, wires listeners that keep the selected* fields and
     * dayList in step, preselects the date, and shows the popup at the bottom of parent.
     */
    public void showTimer(View parent) {

        hourList.clear();
        minuteList.clear();
        yearList.clear();
        monthList.clear();
        dayList.clear();

        selectedYear = currentTimeText().substring(0,4);

        selectedMonth = currentTimeText().substring(5,7);

        selectedDay = currentTimeText().substring(8,10);

        View outerView = View.inflate(this, R.layout.setting_pickerview_pw, null);
        TextView titleTv = (TextView)outerView.findViewById(R.id.tv_title);
        titleTv.setText(getString(R.string.start_live_time));

        yearPicker = (PickerView) outerView.findViewById(R.id.year_pv);
        yearPicker.setOnClickListener(this);
        monthPicker = (PickerView) outerView.findViewById(R.id.month_pv);
        monthPicker.setOnClickListener(this);
        dayPicker = (PickerView) outerView.findViewById(R.id.day_pv);
        dayPicker.setOnClickListener(this);
        minutePicker = (PickerView) outerView.findViewById(R.id.minute_pv);
        minutePicker.setOnClickListener(this);
        secondPicker = (PickerView) outerView.findViewById(R.id.second_pv);
        secondPicker.setOnClickListener(this);

        int selectedYearInt = Integer.parseInt(selectedYear);
        // 初始化判断是否为闰年
        if ((selectedYearInt % 4 == 0 && selectedYearInt % 100 != 0) || selectedYearInt % 400 == 0) {
            isLeapYear = true;
        } else {
            isLeapYear = false;
        }

        // Selectable years run from 2015 through 2025 or through next year, whichever is later.
        for (int i = 2015; i< Math.max(2026, selectedYearInt + 2); i++) {
            yearList.add(""+i);
        }

        for (int i = 1; i < 13; i++) {
            if (i<10){
                monthList.add("0"+i);
            }else {
                monthList.add(""+i);
            }
        }


        // The first day list follows today's month: 31 days, 30 days, or 28 or 29 for February
        // depending on isLeapYear.
        int monthInt = Integer.parseInt(selectedMonth);
        switch(monthInt){
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                List<String> tempList = new ArrayList<>();
                for (int i = 1; i<32;i++){
                    if (i<10){
                        tempList.add("0"+i);
                    }else {
                        tempList.add(""+i);
                    }
                }
                dayList = tempList;
                break;

            case 2:
                List<String> tempList2 = new ArrayList<>();
                // 2月大小
                if (isLeapYear) {
                    for (int i = 1; i < 30; i++) {
                        if (i<10){
                            tempList2.add("0"+i);
                        }else {
                            tempList2.add(""+i);
                        }
                    }
                } else {
                    for (int i = 1; i < 29; i++) {
                        if (i<10){
                            tempList2.add("0"+i);
                        }else {
                            tempList2.add(""+i);
                        }
                    }
                }
                dayList = tempList2;
                break;

            case 4:
            case 6:
            case 9:
            case 11:
                List<String> tempList3 = new ArrayList<>();
                tempList3.clear();
                for (int i = 1; i < 31; i++){
                    if (i<10){
                        tempList3.add("0"+i);
                    }else {
                        tempList3.add(""+i);
                    }
                }
                dayList = tempList3;
                break;
        }

        for (int i = 0; i < 24; i++) {

            if (i<10) {
                hourList.add("0"+i);
            }else {
                hourList.add(""+i);
            }
        }

        for (int i = 0; i < 60; i++) {
            if (i<10) {
                minuteList.add("0"+i);
            }else {
                minuteList.add(""+i);
            }
        }

        minutePicker.setData(hourList);
        minutePicker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedHour = text;
            }
        });

        secondPicker.setData(minuteList);
        secondPicker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {

                selectedMinute = text;
            }
        });

        yearPicker.setData(yearList);
        yearPicker.setOnSelectListener(new PickerView.OnSelectListener() {

            @Override
            public void onSelect(String text) {
                // Picking a year updates isLeapYear and, when February is shown, rebuilds its day
                // list.
                int tempInt = Integer.parseInt(text);
                // 判断是否为闰年
                if ((tempInt % 4 == 0 && tempInt % 100 != 0) || tempInt % 400 == 0) {
                    isLeapYear = true;
                } else {
                    isLeapYear = false;
                }
                // Only a February shown in the month picker needs a rebuild, because the other
                // months' lengths do not depend on the year.
                if (monthList.get(monthPicker.getmCurrentSelected()).equals("02")) {
                    List<String> febList = new ArrayList<>();
                    for (int i = 1; i < (isLeapYear ? 30 : 29); i++) {
                        febList.add(i < 10 ? "0" + i : "" + i);
                    }
                    dayList = febList;
                    dayPicker.setData(dayList);
                }
                selectedYear = text;
            }
        });

        monthPicker.setData(monthList);
        monthPicker.setOnSelectListener(new PickerView.OnSelectListener() {

            // Rebuilds dayList for the picked month and pushes it to dayPicker, so that dayList
            // and the picker's data stay the same list.
            @Override
            public void onSelect(String text) {
                int monthInt = Integer.parseInt(text);
                switch(monthInt){
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                        List<String> tempList = new ArrayList<>();
                        for (int i = 1; i<32;i++){
                            if (i<10){
                                tempList.add("0"+i);
                            }else {
                                tempList.add(""+i);
                            }
                        }
                        dayList = tempList;
                        dayPicker.setData(dayList);
                        break;

                    case 2:
                        List<String> tempList2 = new ArrayList<>();
                        tempList2.clear();
                        // 2月大小
                        if (isLeapYear) {
                            for (int i = 1; i < 30; i++) {
                                if (i<10){
                                    tempList2.add("0"+i);
                                }else {
                                    tempList2.add(""+i);
                                }
                            }
                        } else {
                            for (int i = 1; i < 29; i++) {
                                if (i<10){
                                    tempList2.add("0"+i);
                                }else {
                                    tempList2.add(""+i);
                                }
                            }
                        }
                        dayList = tempList2;
                        dayPicker.setData(dayList);

                        break;

                    case 4:
                    case 6:
                    case 9:
                    case 11:
                        List<String> tempList3 = new ArrayList<>();
                        tempList3.clear();
                        for (int i = 1; i < 31; i++){
                            if (i<10){
                                tempList3.add("0"+i);
                            }else {
                                tempList3.add(""+i);
                            }
                        }
                        dayList = tempList3;
                        dayPicker.setData(dayList);
                        break;
                }

                selectedMonth = text;
            }
        });

        yearPicker.setSelected(selectedYear);
        dayPicker.setData(dayList);
        // The index equals today's day number in a 0-based list, so on the 15th the item "16", the
        // next day, is preselected.
        dayPicker.setSelected(Integer.parseInt(selectedDay));

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        //获取当前月最后一天
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        String lastDay = formatter.format(ca.getTime()).substring(8,10);

        // On the last day of the month, the month index equals the month number, which in the
        // 0-based list is the following month; on other days it is the current month.
        if (selectedDay.equals(lastDay)){

            monthPicker.setSelected(Integer.parseInt(selectedMonth));
        }else {

            monthPicker.setSelected(Integer.parseInt(selectedMonth)-1);
        }


        dayPicker.setOnSelectListener(new PickerView.OnSelectListener() {

            @Override
            public void onSelect(String text) {
                selectedDay = text;
            }
        });

        timePopup = new PopupWindow(outerView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View viewById = outerView.findViewById(R.id.tv_finish);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePopup.dismiss();
            }
        });

        outerView.findViewById(R.id.tv_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds "yyyy-MM-dd HH:mm" from the year field, the month and day at the pickers'
                // current positions, and the hour and minute fields, for example "…-05-16 01:01"
                // with untouched hour and minute.
                String selectedTime = selectedYear+"-"+monthList.get(monthPicker.getmCurrentSelected())+"-"+dayList.get(dayPicker.getmCurrentSelected())+" "+selectedHour+":"+selectedMinute;

                // Times in the current minute or later are accepted; earlier times keep the popup
                // open and show a toast.
                if (parseTimeMillis(currentTimeText())<=parseTimeMillis(selectedTime)) {

                    dateText.setText(selectedTime);
                    startTime = selectedTime;
                    timePopup.dismiss();

                }else {
                    Toast.makeText(mContext, getString(R.string.not_less_current_time),Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Focusable and outside-touchable, so a tap outside closes the popup without changing
        // startTime.
        timePopup.setFocusable(true);
        timePopup.setOutsideTouchable(true);
        timePopup.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_gray_bg));
        timePopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }

}
