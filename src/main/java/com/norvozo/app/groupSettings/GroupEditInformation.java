/*
 * Lets the user change a group's name, photo, description, labels and service phone, then hands
 * the outcome back to the screen that opened it. initData fills the rows from a
 * GroupSpaceDetailBean passed in the intent and requests a Qiniu upload token. Each row click
 * opens an editor, picker or dialog, and onActivityResult routes request codes 5, 6 and 7 and the
 * picker result back here. Name, description and photo changes all go through updateGroupInfo,
 * which resends every field at once, so the text views and groupImageUrl must already hold the
 * values to keep. The edited flag tracks the latest server outcome.
 */
package com.norvozo.app.groupSettings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.activity.GroupDescribeActivity;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.GroupMemberListBean;
import com.norvozo.app.beans.GroupSpaceDetailBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.personalcenter.InputInformationActivity;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.ImagePickerManager;
import com.norvozo.app.utils.QiniuUploader;
import com.norvozo.app.widget.CircleImageView;
import com.norvozo.app.widget.MutipleLabelLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class GroupEditInformation extends BaseActivity implements View.OnClickListener {

    private RelativeLayout groupNameLayout, groupPhotoLayout, descLayout, labelsLayout, phoneLayout;
    private TextView groupNameText, descText, phoneText;
    private CircleImageView groupPhotoView;
    private String groupId;
    /**
     * Replaced wholesale by the picker result in onActivityResult, so it only ever holds the
     * latest selection.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Set from the cropped path of each picked image and read later by the upload thread.
     */
    private File photoFile;
    /**
     * Empty until requestUploadToken succeeds; uploadGroupPhoto passes whatever value it holds at
     * upload time.
     */
    private String uploadToken = "";
    /**
     * Sent as GroupImage on every update; after an upload it holds the Qiniu key, otherwise the
     * image value from the passed-in detail or an empty string.
     */
    private String groupImageUrl = "";
    /**
     * Set true by a successful save and false by a failed one, so it reflects the most recent
     * request.
     */
    private boolean edited;
    private GroupSpaceDetailBean groupDetail;


    /**
     * Asks for a token scoped to the group bucket; a failure is ignored and uploadToken keeps its
     * previous value.
     */
    private void requestUploadToken() {
        PublicAPIUtils.getInstance(this).getUploadToken(QiNiuBucketNameEnum.Bucket_Name_group.getBucketName(), new HttpCallback3() {
            @Override
            public void success(Object t) {
                UploadTokenBean uploadTokenBean = (UploadTokenBean) t;
                uploadToken = uploadTokenBean.getData().getUploadToken();
            }

            @Override
            public void failed(String msg) {

            }
        });
    }

    /**
     * Posts the phone with the login token and groupId; the loading dialog opened here is closed
     * in both callbacks, and the toasts reuse the password result strings.
     */
    private void updateServicePhone(String value) {
        AppUtils.showLoadingDialog(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("groupId", groupId);
        params.put("servicePhone", value);
        HttpClient.getInstance(this).request(ApiUrls.SET_SERVICE_PHONE, params, new JsonCallback() {
            @Override
            public void failed() {
                edited = false;
                AppUtils.dismissLoadingDialog();
                Toast.makeText(GroupEditInformation.this, getString(R.string.password_set_fail), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(JSONObject json) {
                edited = true;
                AppUtils.dismissLoadingDialog();
                Toast.makeText(GroupEditInformation.this, getString(R.string.password_set_success), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The caller must show the loading dialog first, because both callbacks only dismiss it; type
     * only picks the success toast.
     */
    private void updateGroupInfo(final String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getToken());
        params.put("GroupId", groupId);
        params.put("GroupName", groupNameText.getText().toString());
        params.put("GroupDesc", descText.getText().toString());
        params.put("GroupImage", groupImageUrl);
        // Labels are saved by GroupLablesActivity, so this request always sends an empty value.
        params.put("Labels", "");
        HttpClient.getInstance(this).request(ApiUrls.UPDATE_GROUP_INFO, params, new JsonCallback() {
            @Override
            public void failed() {
                edited = false;
                AppUtils.dismissLoadingDialog();
                Toast.makeText(GroupEditInformation.this, getString(R.string.modify_the_failure), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(JSONObject json) {
                AppUtils.dismissLoadingDialog();
                String s = getString(R.string.modify_the_success);
                // Only "1" gets its own text; "2", "3", "4" and any other value all show the
                // general success message, e.g. a photo update ("2") shows the general message.
                switch (type) {
                    case "1":
                        s = getString(R.string.Modify_the_group_name_successful);
                        break;
                    case "2":
                        s = getString(R.string.modify_the_success);
                        break;
                    case "3":
                        s = getString(R.string.modify_the_success);
                        break;
                    case "4":
                        s = getString(R.string.modify_the_success);
                        break;
                    default:
                        break;
                }
                edited = true;
                Toast.makeText(GroupEditInformation.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * @param file 获取照片并上传到七牛
     */
    private void uploadGroupPhoto(File file) {
        if (file != null) {
            // The key becomes the object name in the bucket and, on success, the new
            // groupImageUrl.
            String key = "android_" + AppUtils.getUniqueKey();
            QiniuUploader.getInstance().getUploadManager().put(file, key, uploadToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    // On success the key is stored before updateGroupInfo("2") runs, since that
                    // request reads groupImageUrl; the dialog is dismissed there, otherwise here.
                    if (info != null && info.error == null) {
                        groupImageUrl = key;
                        updateGroupInfo("2");
                    } else {
                        AppUtils.dismissLoadingDialog();
                        Toast.makeText(GroupEditInformation.this, getString(R.string.modify_the_failure), Toast.LENGTH_SHORT).show();
                    }
                }
            }, null);
        }
    }

    /**
     * Missing extras leave groupId null and the rows unfilled; the token request runs last,
     * whether or not a detail was passed.
     */
    private void initData() {
        setTitleText(getString(R.string.edit_info));
        if (getIntent().hasExtra("groupId")) {
            groupId = getIntent().getStringExtra("groupId");
        }
        if (getIntent().hasExtra("groupSpaceDetailBean")) {
            groupDetail = (GroupSpaceDetailBean) getIntent().getSerializableExtra("groupSpaceDetailBean");
        }
        if (groupDetail != null) {
            groupNameText.setText(groupDetail.getData().getGroupname());
            descText.setText(groupDetail.getData().getGroupdescs());

            ImageLoader.getInstance().displayImage(groupDetail.getData().getGroupImage(), groupPhotoView);
            // A null image leaves groupImageUrl as the empty string, so updates never send null.
            if (groupDetail.getData().getGroupImage() != null) {
                groupImageUrl = groupDetail.getData().getGroupImage();
            }

            // An empty phone keeps the TextView's existing text.
            if (!StringUtils.isEmpty(groupDetail.getData().getServicePhone())) {
                phoneText.setText(groupDetail.getData().getServicePhone());
            }
        }

        requestUploadToken();
    }

    private void initView() {
        groupNameLayout = (RelativeLayout) this.findViewById(R.id.rl_group_name);
        groupNameText = (TextView) this.findViewById(R.id.tv_group_name);
        groupPhotoLayout = (RelativeLayout) this.findViewById(R.id.relativlayout_groupphoto);
        groupPhotoView = (CircleImageView) this.findViewById(R.id.img_groupphoto);
        descLayout = (RelativeLayout) this.findViewById(R.id.rl_context);
        descText = (TextView) this.findViewById(R.id.tv_context);
        labelsLayout = (RelativeLayout) this.findViewById(R.id.rl_labels);
        MutipleLabelLayout labelLayout = (MutipleLabelLayout) this.findViewById(R.id.group_details_label);
        phoneLayout = (RelativeLayout) this.findViewById(R.id.rl_phone);
        phoneText = (TextView) this.findViewById(R.id.tv_phone);
    }

    /**
     * Every row and the left title button share this activity's onClick.
     */
    @Override
    public void initListener() {
        this.getLeft().setOnClickListener(this);
        groupNameLayout.setOnClickListener(this);
        groupPhotoLayout.setOnClickListener(this);
        descLayout.setOnClickListener(this);
        labelsLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Name, description and label results apply only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 5:
                    String result = data.getStringExtra("result");
                    // Empty or unchanged text sends nothing: renaming "Hiking" to "Hiking" makes
                    // no request and leaves the dialog closed.
                    if (!TextUtils.isEmpty(result)) {
                        if (!groupNameText.getText().toString().equals(result)) {
                            groupNameText.setText(result);
                            AppUtils.showLoadingDialog(this);
                            updateGroupInfo("1");
                        }
                    }
                    break;
                case 6:
                    String content = data.getStringExtra("data");
                    if (!TextUtils.isEmpty(content)) {
                        if (!descText.getText().toString().equals(content)) {
                            descText.setText(content);
                            AppUtils.showLoadingDialog(this);
                            updateGroupInfo("3");
                        }
                    }
                    break;
                case 7:
                    // The labels screen reports whether it saved, which overwrites any earlier
                    // edited value.
                    edited = data.getBooleanExtra("isEdit", false);
                    break;
            }
        }
        // The picker result is handled outside the RESULT_OK check.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                selectedMedia.clear();
                // 图片选择结果回调
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                // Each picked image is previewed at once with Glide and uploaded on its own
                // thread; photoFile is a field, so the thread uploads whatever file it holds when
                // it runs.
                for (LocalMedia media : selectedMedia) {
                    photoFile = new File(media.getCutPath());
                    Glide.with(this).load(media.getCutPath()).into(groupPhotoView);
                    AppUtils.showLoadingDialog(this);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            uploadGroupPhoto(photoFile);
                        }
                    }).start();
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.left_tv:
                // Returns isEdit and the shown phone through the activity's intent field, then
                // posts event code 66 carrying the current name before finishing.
                this.intent.putExtra("isEdit", edited);
                this.intent.putExtra("phone", phoneText.getText().toString());
                setResult(Activity.RESULT_OK, this.intent);
                MsgEvent event1 = new MsgEvent();
                event1.setGroupName(groupNameText.getText().toString());
                event1.setMsg(66);
                EventBus.getDefault().post(event1);
                finish();
                break;
            case R.id.rl_group_name:
                intent = new Intent(this, InputInformationActivity.class);
                intent.putExtra("tag", "groupName");
                intent.putExtra("value", groupNameText.getText().toString());
                // Request code 5 is matched by the name case in onActivityResult.
                startActivityForResult(intent, 5);
                break;
            case R.id.relativlayout_groupphoto:
                ImagePickerManager.getInstance().openGallery(this);
                break;
            case R.id.rl_context:
                // Reads the first entry of the member list, so without groupDetail the row does
                // nothing, and the detail must hold at least one member.
                if (groupDetail != null) {
                    GroupDescribeActivity.getInstance(this, descText.getText().toString(), 6, groupDetail.getData().getMemberRole(), groupDetail.getData().getMembers().get(0).getNickname(), groupDetail.getData().getMembers().get(0).getPhoto(), groupDetail.getData().getCreateDuration());
                }
                break;
            case R.id.rl_labels:
                intent = new Intent(this, GroupLablesActivity.class);
                intent.putExtra("groupId", groupId);
                // Request code 7 is matched by the labels case, which reads isEdit.
                startActivityForResult(intent, 7);
                break;
            case R.id.rl_phone:
                DialogUtils.getInstance().showEditDialog(this, getString(R.string.input_sercicephone), getResources().getString(R.string.cancel), getResources().getString(R.string.ok), 3, 11, new DialogUtils.SingleInputListener() {
                    @Override
                    public void onEnter(String item) {
                        // The text is updated before the server replies, so a failed save still
                        // shows the new number.
                        phoneText.setText(item);
                        updateServicePhone(item);
                    }
                }, new DialogUtils.CancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
                break;

        }
    }

    /**
     * Views are bound before listeners and data, since both use the fields initView sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentLayout(R.layout.activity_edit_information);
        initView();
        initListener();
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Event code 53 is posted only after a successful save.
            if (edited) {
                MsgEvent event1 = new MsgEvent();
                event1.setMsg(53);
                EventBus.getDefault().post(event1);
            }
            // The back key always returns isEdit false, unlike the left button, which returns
            // edited; both post event code 66 with the name.
            this.intent.putExtra("isEdit", false);
            this.intent.putExtra("phone", phoneText.getText().toString());
            this.setResult(Activity.RESULT_OK, this.intent);
            MsgEvent event1 = new MsgEvent();
            event1.setGroupName(groupNameText.getText().toString());
            event1.setMsg(66);
            EventBus.getDefault().post(event1);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
