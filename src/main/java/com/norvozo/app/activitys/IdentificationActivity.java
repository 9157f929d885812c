/*
 * Runs the real-name identity verification screen. It reads the cached user info and, unless the
 * user is marked unverified, fetches the server's auth record to show one of three views: an
 * editable form, a locked in-review form, or a verified summary with masked name and number. The
 * user picks a document type from a popup and chooses or shoots photos through PictureSelector;
 * results come back in onActivityResult, routed by the static pickSide. On submit the form is
 * validated, the front and then the back photo bytes are uploaded to Qiniu with the token fetched
 * in onCreate, and the returned keys are sent as a JSON list along with the name, number and
 * certType. Results return through messageHandler, which updates the cached auth status and shows
 * a result dialog.
 */
package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.Enum.WebTypeEnum;
import com.norvozo.app.NewTimePickerDialog.data.Type;
import com.norvozo.app.R;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.beans.LableBean;
import com.norvozo.app.beans.RealAuthBackBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.datepicker.DatePickerDialog;
import com.norvozo.app.datepicker.listener.DatePickListener;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.permissions.PermissionCallback;
import com.norvozo.app.permissions.PermissionConstants;
import com.norvozo.app.permissions.PermissionRequest;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.FileBytesUtils;
import com.norvozo.app.utils.InputValidator;
import com.norvozo.app.utils.QiniuUploader;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.PopupHelper;
import com.norvozo.app.widget.ItemClickListener;
import com.norvozo.app.widget.photoview.ImagePagerActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as click listener for every view wired in onCreate and as date callback for the expiry
 * picker; its Handler.Callback method is separate from the handler that processes this screen's
 * messages.
 */
@Deprecated
public class IdentificationActivity extends BaseActivity implements View.OnClickListener, DatePickListener,
        Handler.Callback {
    private EditText nameEditText;
    private EditText idNumberEditText;
    private EditText typeEditText;
    private View submitButton;
    /**
     * Server photo URLs, loaded only when a record exists; onClick casts these lists to ArrayList
     * for the preview screen, so they must stay ArrayList instances.
     */
    private List<String> frontPhotoUrls= new ArrayList<>();
    private List<String> backPhotoUrls= new ArrayList<>();
    private List<String> photoUrls= new ArrayList<>();
    private RealAuthBackBean realAuthBean;
    private LinearLayout contentLayout;
    private LinearLayout frontPlusLayout;
    private LinearLayout backPlusLayout;
    private ImageView frontImageView;
    private ImageView backImageView;
    private ScrollView scrollView;
    private ProgressBar progressBar;
    private InputMethodManager inputMethodManager;
    /**
     * When true, validateAndSubmit skips the ID-number format check, the flag is sent to the
     * server, and the success dialog uses the manual-review wording instead of the system-review
     * wording.
     */
    private boolean skipIdCheck;
    /**
     * Filled asynchronously by getUploadToken; until that call succeeds, uploads are made with an
     * empty token.
     */
    private String uploadToken = "";
    private RelativeLayout typeSelectLayout;
    private PopupHelper typePopup;
    private ImageView typeArrowImage;
    private FrameLayout backImageFrame;
    private LinearLayout idCardLayout;
    private TextView frontHintText;
    /**
     * True means the front and back photos are both required and the back-photo frame is shown; it
     * is always changed together with certType and followed by refreshUploadVisibility.
     */
    private boolean isIdCardType = true;
    private TextView peopleIdentificationText;
    private SpannableString submitSpannable;
    private ClickableSpan submitClickSpan;
    private String submitText = "";
    private UserInfoBean userInfo;
    private LinearLayout unverifiedLayout;
    private LinearLayout verifiedLayout;
    private LinearLayout documentsLayout;
    private TextView verifiedNameText;
    private TextView verifiedIdText;
    private TextView imageStatusText;
    private TextView auditDateText;
    private TextView expiryDateText;
    private DatePickerDialog datePicker;
    private String tag;
    /**
     * Sent to submitRealAuth as the document type; set to "1", "2" or "3" to match the authType
     * values that loadAuthInfo reads.
     */
    private String certType = "1";
    private LableBean labelBean = new LableBean();
    /**
     * Holds the last picker result; shootPhoto passes it back as the preselection, and switching
     * to the ID-card type clears it.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    private List<LocalMedia> galleryMedia = new ArrayList<>();
    /**
     * Style applied by the picker; assigned before every launch of the photo-source sheet.
     */
    int pictureTheme;

    /**
     * Bound to the main looper so network and upload callbacks can post UI work. Codes: 123 submit
     * accepted, 124 photo upload failed, 1 carries a RealAuthBackBean in obj, 125 dismisses the
     * loading dialog after a failed submit.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 123:
                    // Marks the cached user as "2" after a successful submit, so the next
                    // checkRealNameStatus asks the server instead of showing the empty form,
                    // because only "0" skips the server call.
                    UserInfoBean userInfo3 = UserDataManager.Companion.getInstance().getUserInfo2();
                    if(userInfo3 != null) {
                        userInfo3.setRealNameAuth("2");
                        UserDataManager.Companion.getInstance().saveUserInfo(userInfo3);
                    }

                    // The dialog wording depends on which path set skipIdCheck: the text link or a
                    // non-ID type means manual review, and the submit button with an ID card means
                    // system review.
                    if(skipIdCheck) {
                        showResultDialog(getString(R.string.verify_going),R.mipmap.inreview_people,
                                getString(R.string.id_verification_submitted),getString(R.string.audit_takes_business));
                    }else{
                        showResultDialog(getString(R.string.verify_going),R.mipmap.inreview_system,
                                getString(R.string.id_verification_submitted),getString(R.string.system_audit_time));
                    }
                    break;
                case 124:
                    ToastUtils.show(IdentificationActivity.this, getString(R.string.upload_failed_check_network));
                    break;
                case 1:
                    // Status "2" only reveals the submit button; any other status loads photo1 and
                    // photo2 into the previews and locks the fields.
                    realAuthBean = (RealAuthBackBean) msg.obj;
                    //状态为2 是没有认证
                    if ("2".equals(realAuthBean.getStatus())) {
                        submitButton.setVisibility(View.VISIBLE);
                    } else {
                        // Empty photo strings are skipped, so the preview lists hold only real
                        // URLs.
                        if(!realAuthBean.getPhoto1().equals("")){
                            frontPhotoUrls.add(realAuthBean.getPhoto1());
                            Glide.with(IdentificationActivity.this).load(realAuthBean.getPhoto1()).into(frontImageView);
                        }
                        if(!realAuthBean.getPhoto2().equals("")) {
                            backPhotoUrls.add(realAuthBean.getPhoto2());
                            Glide.with(IdentificationActivity.this).load(realAuthBean.getPhoto2()).into(backImageView);
                        }
                        if ("1".equals(realAuthBean.getStatus())) {
                            //状态为 1 审核通过
                            submitButton.setVisibility(View.GONE);
                            nameEditText.setEnabled(false);
                            idNumberEditText.setEnabled(false);
                            // Only 18-character numbers are masked: the nine characters at indexes
                            // 5 to 13 are replaced, so "ABCDEFGHIJKLMNOPQR" shows as
                            // "ABCDE*********OPQR". Other lengths are shown unmasked.
                            if (realAuthBean.getCardNo().length() == 18) {
                                StringBuilder stringBuilder = new StringBuilder(realAuthBean.getCardNo());
                                stringBuilder.replace(5, 14, "*********");
                                idNumberEditText.setText(stringBuilder);
                            } else {
                                idNumberEditText.setText(realAuthBean.getCardNo());
                            }
                            nameEditText.setText(realAuthBean.getName());
                        } else if ("0".equals(realAuthBean.getStatus())) {
                            //状态为 0 审核中
                            submitButton.setVisibility(View.GONE);
                            nameEditText.setEnabled(false);
                            idNumberEditText.setEnabled(false);
                            // The in-review state also disables the photo views, so they cannot
                            // reopen the picker.
                            frontImageView.setClickable(false);
                            backImageView.setClickable(false);
                            if (realAuthBean.getCardNo().length() == 18) {
                                StringBuilder stringBuilder = new StringBuilder(realAuthBean.getCardNo());
                                stringBuilder.replace(5, 14, "*********");
                                idNumberEditText.setText(stringBuilder);
                            } else {
                                idNumberEditText.setText(realAuthBean.getCardNo());
                            }

                            nameEditText.setText(realAuthBean.getName());


                        }
                    }
                    break;

                case 125:
                    AppUtils.dismissLoading();

                    break;
            }
            // Runs after every message code, including unmatched ones, so the content always
            // replaces the loading spinner.
            scrollView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    };

    public IdentificationActivity() {
    }

    /**
     * Not the handler used by messageHandler, which overrides handleMessage itself; this returns
     * false and does nothing.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Binds the three type options in a freshly inflated popup view. Each option dismisses the
     * popup, then sets isIdCardType, certType and the label, and refreshes which upload areas
     * show.
     */
    private void bindTypeOptions(View view) {
        TextView tvIdIdCard = view.findViewById(R.id.tv_id_card);
        TextView tvIdPassport = view.findViewById(R.id.tv_passport);
        TextView tvIdOther = view.findViewById(R.id.tv_other);


        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typePopup != null) {
                    typePopup.dismiss();
                }
                switch (view.getId()) {
                    case R.id.tv_id_card:
                        isIdCardType = true;
                        certType = "1";
                        typeEditText.setText(R.string.str_idcard);
                        refreshUploadVisibility();
                        break;
                    case R.id.tv_passport:
                        isIdCardType = false;
                        certType = "2";
                        typeEditText.setText(R.string.passport);
                        refreshUploadVisibility();
                        break;
                    case R.id.tv_other:

                        isIdCardType = false;
                        certType = "3";
                        typeEditText.setText(R.string.other);
                        refreshUploadVisibility();
                        break;
                }

            }
        };

        view.findViewById(R.id.tv_id_card).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_passport).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_other).setOnClickListener(onClickListener);
    }

    /**
     * The ID-card type shows the back-photo frame and the ID hint. Other types make the frame
     * INVISIBLE rather than GONE, so its space stays in the layout, and make the back image
     * unclickable. Only the ID-card branch clears mediaList.
     */
    private void refreshUploadVisibility() {
        if (isIdCardType) {
            backImageFrame.setVisibility(View.VISIBLE);
            idCardLayout.setVisibility(View.VISIBLE);
            frontHintText.setText(R.string.upload_front_photo_of_id_card);
            backImageView.setClickable(true);
            frontImageView.setBackgroundResource(R.color.app_line);
            mediaList.clear();
        } else {
            backImageFrame.setVisibility(View.INVISIBLE);
            idCardLayout.setVisibility(View.GONE);
            frontHintText.setText(R.string.certificates_photo);
            backImageView.setClickable(false);
        }
    }

    /**
     * Fetches the auth record with the user token. The authType is applied to the type selector
     * first. Then the status picks the view: "2" shows the empty form and resets the type to ID
     * card, overriding authType; "1" shows the verified summary; "0" shows the locked form with an
     * in-review dialog.
     */
    private void loadAuthInfo() {
        UserApi.getRealAuthInfo(this, AppUtils.getToken(), new ResultCallback<RealAuthBackBean>() {
            @Override
            public void onSuccess(RealAuthBackBean result, String code, String data) {
                realAuthBean = result;
                if (realAuthBean != null) {
                    if (realAuthBean.getAuthType().equals("1")) { // 1 身份证，2 护照，3 其他
                        isIdCardType = true;
                        certType = "1";
                        typeEditText.setText(R.string.str_idcard);
                        refreshUploadVisibility();
                    } else if (realAuthBean.getAuthType().equals("2")) {
                        isIdCardType = false;
                        certType = "2";
                        typeEditText.setText(R.string.passport);
                        refreshUploadVisibility();
                    } else if (realAuthBean.getAuthType().equals("3")) {
                        isIdCardType = false;
                        certType = "3";
                        typeEditText.setText(R.string.other);
                        refreshUploadVisibility();
                    }
                    //状态为2 未认证
                    if ("2".equals(realAuthBean.getStatus())) {
                        unverifiedLayout.setVisibility(View.VISIBLE);
                        verifiedLayout.setVisibility(View.GONE);
                        submitButton.setVisibility(View.VISIBLE);
                        isIdCardType = true;
                        certType = "1";
                        typeEditText.setText(R.string.str_idcard);
                        refreshUploadVisibility();
                        setupSubmitLink();
                        // The extra is read only when present. A false value shows the
                        // audit-failed dialog, whose OK button keeps the user on this screen
                        // because showResultDialog does not finish for that title.
                        if (getIntent().hasExtra("IsDemandOrHelp")) {
                            boolean mIsComeFromType = getIntent().getBooleanExtra("IsDemandOrHelp", true);
                            if (!mIsComeFromType) {
                                showResultDialog(getString(R.string.audit_failed), 0, "", getString(R.string.input_your_information_again));
                            }
                        }
                    } else {
                        //状态为 1 审核通过 0 审核中
                        //认证回显
                        if (0 != realAuthBean.getRealPhotos().size()) {
                            // Only the first two entries are used, index 0 as front and index 1 as
                            // back; later entries are ignored.
                            for (int i = 0; i < realAuthBean.getRealPhotos().size(); i++) {
                                if (i == 0) {
                                    if (!realAuthBean.getRealPhotos().get(0).equals("")) {
                                        frontPhotoUrls.add(realAuthBean.getRealPhotos().get(0));
                                        // The response can arrive after the activity is destroyed,
                                        // and Glide rejects a destroyed activity, so the image
                                        // load is skipped then; the list and the plus icon are
                                        // still updated.
                                        if (!isDestroyed()) {
                                            Glide.with(IdentificationActivity.this).load(realAuthBean.getRealPhotos().get(0)).into(frontImageView);
                                        }
                                        frontPlusLayout.setVisibility(View.GONE);
                                    }
                                } else if (i == 1) {
                                    if (!realAuthBean.getRealPhotos().get(1).equals("")) {
                                        backPhotoUrls.add(realAuthBean.getRealPhotos().get(1));
                                        if (!isDestroyed()) {
                                            Glide.with(IdentificationActivity.this).load(realAuthBean.getRealPhotos().get(1)).into(backImageView);
                                        }
                                        backPlusLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                        if (realAuthBean.getCardNo().length()>0) {

                        }
                        if ("1".equals(realAuthBean.getStatus())) {
                            // The keyboard is hidden because the editable form is about to be
                            // replaced by the read-only summary.
                            inputMethodManager.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);
                            inputMethodManager.hideSoftInputFromWindow(idNumberEditText.getWindowToken(), 0);
                            unverifiedLayout.setVisibility(View.GONE);
                            verifiedLayout.setVisibility(View.VISIBLE);
                            if (realAuthBean.getName().length() > 0) {
                                // Keeps only the last character: for "ABC" the range [0,2) becomes
                                // "**", giving "**C". A one-character name has range [0,0) and
                                // zero stars, so it stays unchanged.
                                verifiedNameText.setText(maskString(realAuthBean.getName(), 0, realAuthBean.getName().length() - 1, realAuthBean.getName().length() - 1));
                            }
                            if (realAuthBean.getCardNo().length() > 1) {
                                // Keeps the first and last characters: "A12345Z" (length 7)
                                // replaces [1,6) with five stars, giving "A*****Z". A length of 1
                                // or less skips masking.
                                verifiedIdText.setText(maskString(realAuthBean.getCardNo(), 1, realAuthBean.getCardNo().length() - 1, realAuthBean.getCardNo().length() - 2));
                            } else {
                                verifiedIdText.setText(realAuthBean.getCardNo());
                            }


                            imageStatusText.setText(R.string.uploaded);
                            auditDateText.setText(realAuthBean.getAuditTime());
                            if (!StringUtils.isEmpty(realAuthBean.getExpiryDate())) {
                                expiryDateText.setText(realAuthBean.getExpiryDate());
                                // The arrow shows that the expiry date can be changed through the
                                // date picker opened from documentsLayout. Both bounds use the
                                // minimum width, so the icon is drawn square.
                                Drawable drawable = getResources().getDrawable(R.mipmap.personal_center_right_arrow);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
                                expiryDateText.setCompoundDrawables(null, null, drawable, null);
                            } else {
                                expiryDateText.setText(getString(R.string.To_be_filled_in));
                            }

                        } else if ("0".equals(realAuthBean.getStatus())) {
                            // In review the form stays visible but locked, and the dialog always
                            // uses the manual-review icon and text, whatever path submitted it.
                            unverifiedLayout.setVisibility(View.VISIBLE);
                            verifiedLayout.setVisibility(View.GONE);
                            showResultDialog(getString(R.string.verify_going),R.mipmap.inreview_people,
                                    getString(R.string.id_verification_submitted),getString(R.string.audit_takes_business));
                            nameEditText.setEnabled(false);
                            idNumberEditText.setEnabled(false);
                            frontImageView.setClickable(false);
                            backImageView.setClickable(false);
                            setupSubmitLink();
                            // Uses the same 18-character masking rule as the message handler.
                            if (realAuthBean.getCardNo().length() == 18) {
                                StringBuilder stringBuilder = new StringBuilder(realAuthBean.getCardNo());
                                stringBuilder.replace(5, 14, "*********");
                                idNumberEditText.setText(stringBuilder);
                            } else {
                                idNumberEditText.setText(realAuthBean.getCardNo());
                            }

                            nameEditText.setText(realAuthBean.getName());
                        }
                    }
                    // Reached only for a non-null record; for a null result the unverified form is
                    // shown, but the scroll view and the spinner keep their current visibility.
                    scrollView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }else{
                    unverifiedLayout.setVisibility(View.VISIBLE);
                    verifiedLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Exception ex, String code, String info) {
                // Shows the server message only; the loading views are left unchanged.
                ToastUtils.show(IdentificationActivity.this, "" + info);
            }
        });
    }

    /**
     * Inflates a new option view on each call and anchors it under the arrow with an offset of -85
     * and 25 pixels. The popup is stored in the field so that option clicks can dismiss it; the
     * local variable shadows that field.
     */
    private void showTypePopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.identify_type_layout, null);
        bindTypeOptions(contentView);
        final PopupHelper.Builder builder = new PopupHelper.Builder(this);
        builder.setContentView(contentView);
        builder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        final PopupHelper typePopup = builder.create();
        typePopup.showAsDropDown(typeArrowImage, -85, 25);
        this.typePopup = typePopup;
    }

    /**
     * Sends the raw ID text, not the masked display text, along with the photo keys as JSON. On
     * success only code "1" triggers the accepted flow; any other code just removes the loading
     * dialog.
     */
    private void submitAuth(String photoUrls) {
        UserApi.submitRealAuth(this, AppUtils.getToken(), nameEditText.getText().toString(), idNumberEditText.getText().toString(), photoUrls, skipIdCheck,certType, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result, String code, String data) {
                AppUtils.dismissLoading();
                if (code.equals("1")) {
                    messageHandler.sendEmptyMessage(123);
                }
            }

            @Override
            public void onFailure(Exception ex, String code, String info) {
                AppUtils.dismissLoading();
                // Code "600" gets a resubmit dialog with an empty title; because that title is not
                // the audit-failed text, its OK button closes the screen. The toast and message
                // 125 follow in every failure case.
                if (code.equals("600")) {
                    showResultDialog("", R.mipmap.inreview_people,
                            getString(R.string.system_audit_failed_submit_again), getString(R.string.audit_takes_business));
                }
                ToastUtils.show(IdentificationActivity.this, "" + info);
                messageHandler.sendEmptyMessage(125);
            }
        });
    }

    /**
     * Reads both chosen files into the static byte list, uploads the front with key suffix "00",
     * and starts the back upload with suffix "10" only after the front succeeded. ID cards need
     * both keys before submitting. Other types submit after the back attempt, with one or two
     * keys. Every failure path dismisses loading and posts 124.
     */
    private void uploadImagesAndSubmit() {
        final List<String> resultUrls = new ArrayList<>();
        resultUrls.clear();
        pendingFileBytes.clear();

        byte[] byteArray, byteArray1;
        byteArray = FileBytesUtils.readBytes(frontPath);
        byteArray1 = FileBytesUtils.readBytes(backPath);

        pendingFileBytes.add(0, byteArray);
        pendingFileBytes.add(1, byteArray1);
        //包含点位数00为身份证正面,10为身份证反面
        String key;
        // The key is "android_" plus the device's unique id plus a side suffix, so a device's
        // repeat uploads reuse the same two keys.
        key = "android_" + AppUtils.getUniqueId() + "00";
        QiniuUploader.getInstance().getUploadManager().put(pendingFileBytes.get(0), key, uploadToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                        if (respInfo != null) {
                            if (respInfo.isOK()) {
                                // Stores the key reported by the upload callback, not a URL; the
                                // server gets a JSON array such as ["android_X00","android_X10"].
                                resultUrls.add(0, key.toString());
                            }
                        }

                        // A size of 1 means the front upload succeeded; a failed front leaves the
                        // list empty and goes straight to the error branch.
                        if (resultUrls.size() == 1) {  //正面传完后开始传反面
                            String backKey;
                            backKey = "android_" + AppUtils.getUniqueId() + "10";
                            QiniuUploader.getInstance().getUploadManager().put(pendingFileBytes.get(1), backKey, uploadToken, new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                                            if (respInfo != null) {
                                                if (respInfo.isOK()) {
                                                    // The size check stops a second back key from being
                                                    // added, so the list never grows past two entries.
                                                    if (resultUrls.size() == 1)
                                                        resultUrls.add(1, key.toString());
                                                }
                                            }
                                            if (isIdCardType) {
                                                if (resultUrls.size() == 2) {
                                                    submitAuth(new Gson().toJson(resultUrls).toString());
                                                } else {
                                                    AppUtils.dismissLoading();
                                                    messageHandler.sendEmptyMessage(124);
                                                }
                                            } else {
                                                submitAuth(new Gson().toJson(resultUrls).toString());
                                            }

                                        }
                                    }, null
                            );
                        } else {
                            AppUtils.dismissLoading();
                            messageHandler.sendEmptyMessage(124);
                        }
                    }
                }, null
        );
    }

    /**
     * The OK button closes the screen unless the title is the audit-failed text. Result code 12 is
     * set only when a tag extra was passed and the message is not the system-audit-time text, so a
     * system-review success closes the screen without setting it.
     */
    private void showResultDialog(String title, int resIcon, String titleMsg, String msg) {
        DialogUtils.getInstance().showAuditStatusDialog(this, title, resIcon, titleMsg, msg, new DialogUtils.ActionListener() {
            @Override
            public void onEnter() {
                if(!title.equals(getString(R.string.audit_failed))) {
                    if (!StringUtils.isEmpty(tag) && !msg.equals(getString(R.string.system_audit_time))) {
                        setResult(12);
                    }
                    finish();
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_fragment_identification);
        setTitleText(R.string.title_identification);
        setRightText(getString(R.string.audit_introduction));

        // Year-month-day picker whose selections arrive in onDateSelected.
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder();
        builder.setType(Type.YEAR_MONTH_DAY);
        builder.setCallback(this);
        builder.setThemeColor(getResources().getColor(R.color.white));
        datePicker = builder.build();


        // Clears photo state that the server response fills later, so the lists start empty for
        // this instance.
        frontPhotoUrls.clear();
        backPhotoUrls.clear();
        photoUrls.clear();
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);
        contentLayout = (LinearLayout) findViewById(R.id.ll_layout);
        LinearLayout.LayoutParams scrollViewParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        // Fixes the content height to the screen height minus 50 dp converted to pixels, measured
        // in this activity's context.
        scrollViewParams.height = AppUtils.getScreenHeight(this) - AppUtils.dp2px(this, 50.0F);
        contentLayout.setLayoutParams(scrollViewParams);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        progressBar = (ProgressBar) findViewById(R.id.is_loading);
        // This view id comes from another module's R class, not the app's own.
        scrollView = (ScrollView) findViewById(com.tool.common.R.id.scrollView);
        frontImageView = (ImageView) findViewById(R.id.id_img_front);
        frontImageView.setOnClickListener(this);
        backImageView = (ImageView) findViewById(R.id.id_img_back);
        backImageView.setOnClickListener(this);
        nameEditText = (EditText) findViewById(R.id.identify_name_et);
        idNumberEditText = (EditText) findViewById(R.id.identify_no_et);
        typeSelectLayout = (RelativeLayout) findViewById(R.id.rl_identify_type_select);
        typeEditText = (EditText) findViewById(R.id.identify_type_et);
        submitButton = findViewById(R.id.btn_identification);
        typeArrowImage = (ImageView) findViewById(R.id.iv_identify_type);
        backImageFrame = (FrameLayout) findViewById(R.id.fl_img_back);
        idCardLayout = (LinearLayout) findViewById(R.id.ll_iden_id);
        frontHintText = (TextView) findViewById(R.id.tv_front);
        submitButton.setOnClickListener(this);
        typeSelectLayout.setOnClickListener(this);
        typeArrowImage.setOnClickListener(this);
        typeSelectLayout.setClickable(true);
        typeArrowImage.setClickable(true);
        frontImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        peopleIdentificationText = (TextView) findViewById(R.id.btn_people_identification);
        // The type field is read-only text, changed only through the popup opened by its row or
        // arrow.
        typeEditText.setCursorVisible(false);
        typeEditText.setFocusable(false);
        typeEditText.setFocusableInTouchMode(false);
        // Needed for the ClickableSpan appended by setupSubmitLink to receive taps.
        peopleIdentificationText.setMovementMethod(LinkMovementMethod.getInstance());
        // A non-empty tag later lets showResultDialog set result code 12 before finishing.
        if (getIntent().hasExtra("tag")) {
            tag = getIntent().getStringExtra("tag");
        }
        if (getIntent().hasExtra("labelBean")) {
            labelBean = (LableBean) getIntent().getSerializableExtra("labelBean");
        }
        frontPlusLayout = (LinearLayout) findViewById(R.id.ll_jiahao_front);
        backPlusLayout = (LinearLayout) findViewById(R.id.ll_jiahao_back);
        unverifiedLayout = (LinearLayout) findViewById(R.id.ll_identification);
        verifiedLayout = (LinearLayout) findViewById(R.id.ll_verified);
        documentsLayout = (LinearLayout) findViewById(R.id.ll_identify_documents);
        verifiedNameText = (TextView) findViewById(R.id.tv_identify_name);
        verifiedIdText = (TextView) findViewById(R.id.tv_identify);
        imageStatusText = (TextView) findViewById(R.id.tv_identify_img);
        auditDateText = (TextView) findViewById(R.id.tv_identify_date);
        expiryDateText = (TextView) findViewById(R.id.tv_identify_documents);
        documentsLayout.setOnClickListener(this);
        // Both start asynchronous work; a submit made before the token request returns uploads
        // with an empty token.
        checkRealNameStatus();
        getUploadToken();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A cached status of "0" shows the empty form without a server call, and any other value loads
     * the record from the server. With no cached user, nothing is changed and the layout defaults
     * stay.
     */
    private void checkRealNameStatus() {
        userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        if (userInfo != null) {
            //认证的状态为 0 是没有认证
            if ("0".equals(userInfo.getRealNameAuth().trim())) {
                unverifiedLayout.setVisibility(View.VISIBLE);
                verifiedLayout.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
                setupSubmitLink();
            } else {
                loadAuthInfo();
            }
        }
    }

    /**
     * 获取上传图片token;
     */
    private void getUploadToken() {
        // Requests an upload token for the users bucket. Failure is ignored, so uploadToken keeps
        // its last value, initially empty.
        PublicAPIUtils.getInstance(getContext()).getUploadToken(QiNiuBucketNameEnum.Bucket_Name_users.getBucketName(), new HttpCallback3() {
            @Override
            public void failed(String result) {
            }

            @Override
            public void success(Object result) {
                UploadTokenBean mToken = (UploadTokenBean) result;
                uploadToken = mToken.getData().getUploadToken();
            }
        });
    }

    /**
     * Stops on a fast repeated click, then checks fields. ID cards need a non-empty,
     * validator-approved 18-character number unless skipIdCheck is set, plus two newly picked
     * photos. Other types need a non-empty number and a front photo. Photos loaded from the server
     * do not count, because only frontPath and backPath are checked.
     */
    private void validateAndSubmit() {
        if (AppUtils.isFastClick()) {
            ToastUtils.show(this, getString(R.string.no_click_repeatedly));
            return;
        }

        InputValidator mValidator = new InputValidator();
        String idNumberStr = idNumberEditText.getText().toString();
        if (nameEditText.getText().toString().trim().equals("")) {
            ToastUtils.show(this, getString(R.string.input_correct_name));
            return;
        } else if (isIdCardType) {
            if (!skipIdCheck && (idNumberStr.equals("") || !mValidator.isIdCardNumber(idNumberStr) || idNumberStr.length() != 18)) {
                Toast.makeText(IdentificationActivity.this, R.string.input_correct_id_number, Toast.LENGTH_SHORT).show();
                return;
            } else if (frontPath.equals("") || backPath.equals("")) {
                Toast.makeText(IdentificationActivity.this, R.string.upload_two_pictures_before_submitting, Toast.LENGTH_LONG).show();
                return;
            }
        } else if(!isIdCardType){
            if(idNumberStr.equals("")){
                Toast.makeText(IdentificationActivity.this, R.string.certificate_number_cannot_be_empty, Toast.LENGTH_SHORT).show();
                return;
            }else if(frontPath.equals("")){
                Toast.makeText(IdentificationActivity.this, R.string.upload_the_picture_and_submit_it, Toast.LENGTH_LONG).show();

                return;
            }
        }
        AppUtils.showLoading(IdentificationActivity.this);
        // The upload starts only if the loading dialog reports it is showing; otherwise nothing is
        // sent and no error is shown.
        if (AppUtils.isLoadingShowing()) {
            uploadImagesAndSubmit();
        }


    }

    /**
     * Builds maskCount asterisks and replaces the range [startIndex, endIndex) with them. The star
     * count can differ from the range length, which changes the string's length.
     * StringBuilder.replace throws if startIndex exceeds the length or endIndex.
     */
    private String maskString(String source, int startIndex, int endIndex, int maskCount) {
        String mask = "";
        for (int i = 0; i < maskCount; i++) {
            mask += "*";
        }
        StringBuilder maskedName = new StringBuilder(source);
        maskedName.replace(startIndex, endIndex, mask);
        return maskedName.toString();
    }

    /**
     * Posts the token and the new date. Both callbacks are empty, so the date already shown stays
     * the same whatever the server answers.
     */
    private void updateExpiryDate(String date) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("expiryDate", date);
        HttpClient.getInstance(this).post(ApiUrls.UPDATE_EXPIRY_DATE, map, new JsonCallback() {
            @Override
            public void failed() {
            }

            @Override
            public void success(JSONObject result) {
            }
        });
    }

    /**
     * Makes the whole submit-to-audit text one blue link without underline. It appends rather than
     * replaces, so each call adds one more copy to the text view.
     */
    private void setupSubmitLink() {
        submitText = getString(R.string.submit_to_audit);
        submitSpannable = new SpannableString(submitText);
        submitClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Setting the flag before validating lets this link submit without the ID-number
                // format check and marks the request for manual review.
                skipIdCheck = true;
                validateAndSubmit();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        submitSpannable.setSpan(submitClickSpan, 0, submitText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        submitSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_theme_blue)), 0, submitText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        peopleIdentificationText.append(submitSpannable);
    }

    /**
     * Formats in the device's default time zone as yyyy-MM-dd, for example 2,000,000,000,000 ms
     * formats as a day in May 2033.
     */
    public String formatDate(long timestamp) {
        Date date = new Date(timestamp);
        return dateFormat.format(date);
    }

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式

    /**
     * Only the first timestamp is used. A value earlier than the current moment is rejected with a
     * toast; otherwise the label is updated and the new date is sent to the server.
     */
    @Override
    public void onDateSelected(DatePickerDialog dialog, long selectedTimeInMillis01, long selectedTimeInMillis2, List<String> selectedTimeStringList, List<Integer> selectedTimeTypeList) {
        if(new Date().getTime()>selectedTimeInMillis01){
            Toast.makeText(this, R.string.str_youxiao_data, Toast.LENGTH_SHORT).show();
            return;
        }

        expiryDateText.setText(formatDate(selectedTimeInMillis01));

        updateExpiryDate(formatDate(selectedTimeInMillis01));

    }
    // 上传认证的两张照片的文件内容
    private static List<byte[]> pendingFileBytes = new ArrayList<byte[]>(2);

    /**
     * Set to 0 for the front and 1 for the back before the picker opens, and read when the result
     * returns.
     */
    private static int pickSide = 0;//选择正反面
    /**
     * Local file paths of newly chosen photos; they stay empty until a pick succeeds, which
     * validateAndSubmit relies on.
     */
    String frontPath = "";
    String backPath = "";
    /**
     * Only the picker request code is handled, and resultCode is not checked; a null intent leaves
     * the paths unchanged. With single selection the loop runs at most once, and otherwise the
     * last item wins.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (data != null) {
                    switch (pickSide) {
                        case 0:
                            mediaList.clear();
                            mediaList = PictureSelector.obtainMultipleResult(data);
                            for (LocalMedia media : mediaList) {
                                frontPath = media.getPath();
                                Glide.with(IdentificationActivity.this).load(frontPath).into(frontImageView);
                                frontPlusLayout.setVisibility(View.GONE);
                            }
                            break;
                        case 1:
                            mediaList.clear();
                            mediaList = PictureSelector.obtainMultipleResult(data);
                            for (LocalMedia media : mediaList) {
                                backPath = media.getPath();
                                Glide.with(IdentificationActivity.this).load(backPath).into(backImageView);
                                backPlusLayout.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_img_front:
                // A verified record ("1") turns the photo into a preview of the server URL; any
                // other state, or no record, opens the source sheet for that side.
                if (realAuthBean != null && !realAuthBean.equals("")) {
                    if ("1".equals(realAuthBean.getStatus())) {
                        openImagePreview(0, (ArrayList<String>) frontPhotoUrls);
                    } else {
                        pickSide = 0;
                        inputMethodManager.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);  //隐藏输入法
                        inputMethodManager.hideSoftInputFromWindow(idNumberEditText.getWindowToken(), 0);  //隐藏输入法
                        pictureTheme = R.style.picture_white_style;
                        showShareDialog();
                    }
                } else {
                    pickSide = 0;
                    inputMethodManager.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);  //隐藏输入法
                    inputMethodManager.hideSoftInputFromWindow(idNumberEditText.getWindowToken(), 0);  //隐藏输入法
                    pictureTheme = R.style.picture_white_style;
                    showShareDialog();
                }
                break;
            case R.id.id_img_back:
                if (realAuthBean != null && !realAuthBean.equals("")) {
                    if ("1".equals(realAuthBean.getStatus())) {
                        openImagePreview(0, (ArrayList<String>) backPhotoUrls);
                    } else {
                        pickSide = 1;
                        inputMethodManager.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);  //隐藏输入法
                        inputMethodManager.hideSoftInputFromWindow(idNumberEditText.getWindowToken(), 0);  //隐藏输入法
                        pictureTheme = R.style.picture_white_style;
                        showShareDialog();
                    }
                } else {
                    pickSide = 1;
                    inputMethodManager.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);  //隐藏输入法
                    inputMethodManager.hideSoftInputFromWindow(idNumberEditText.getWindowToken(), 0);  //隐藏输入法
                    pictureTheme = R.style.picture_white_style;
                    showShareDialog();
                }
                break;
            case R.id.btn_identification:
                // Non-ID types always submit with skipIdCheck set, so only the ID-card button path
                // gets the format check and system review.
                if (isIdCardType) {
                    skipIdCheck = false;
                } else {
                    skipIdCheck = true;
                }
                validateAndSubmit();
                break;
            case R.id.left_tv:
                inputMethodManager.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);  //隐藏输入法
                inputMethodManager.hideSoftInputFromWindow(idNumberEditText.getWindowToken(), 0);  //隐藏输入法
                finish();
                break;
            case R.id.right_tv:
                HomeEventPlanActivity.newInstance(this, WebTypeEnum.WEB_TYPE_ENUM_3.getWebType());
                break;
            case R.id.rl_identify_type_select:
            case R.id.iv_identify_type:
                showTypePopup();
                break;
            case R.id.ll_identify_documents:
                // Opens the expiry picker; its result is handled by onDateSelected.
                datePicker.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;

        }
    }
    /**
     * Opens the full-screen viewer at the given index over the URL list.
     */
    protected void openImagePreview(int position, ArrayList<String> imageEntityList) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageEntityList);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * 选择照片来源
     */

    private void showShareDialog() {
        // Items are dispatched by view id, not by position: person_cancel opens the gallery,
        // person_hiding opens the camera, and person_cancel1 only closes. A picker starts only if
        // every requested permission is granted. A permanent denial opens the app settings. The
        // sheet is dismissed right after the request, before its answer.
        ActionSheetDialog.show(this, "", getString(R.string.take_photo),
                getString(R.string.select_from_local), new ItemClickListener<String>() {
                    @Override
                    public void onItemClick(Dialog dialog, View itemView, String item, int position) {
                        switch (itemView.getId()) {
                            case R.id.person_cancel:
                                pictureTheme = R.style.picture_white_style;
                                PermissionRequest request1 = PermissionRequest.with(IdentificationActivity.this);
                                request1.permission(PermissionConstants.Group.PICTURE);
                                request1.request(new PermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissionNames, boolean isAll) {
                                        if (isAll) {
                                            selectPhoto();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissionNames, boolean isNever) {
                                        if (isNever) {
                                            PermissionRequest.openSettings(getActivity());
                                        }
                                    }

                                });

                                dialog.dismiss();
                                break;

                            case R.id.person_hiding:
                                pictureTheme = R.style.picture_white_style;
                                PermissionRequest request2 = PermissionRequest.with(IdentificationActivity.this);
                                request2.permission(PermissionConstants.Group.PICTURE);
                                request2.request(new PermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissionNames, boolean isAll) {
                                        if (isAll) {
                                            shootPhoto();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissionNames, boolean isNever) {
                                        if (isNever) {
                                            PermissionRequest.openSettings(getActivity());
                                        }
                                    }

                                });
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
     * Single-image gallery pick with compression for files of 100 KB or more; the result returns
     * to onActivityResult under request code 188.
     */
    private void selectPhoto() {
        PictureSelector.create(IdentificationActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .theme(pictureTheme)//主题样式
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(SelectModeConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(galleryMedia)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);

    }

    /**
     * Camera capture with the same limits, preselecting the previous result; it also returns under
     * request code 188.
     */
    private void shootPhoto() {
        PictureSelector.create(IdentificationActivity.this)
                .openCamera(SelectMimeType.ofImage())
                .theme(pictureTheme)//主题样式
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(SelectModeConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .selectionMedia(mediaList)//已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);

    }
}
