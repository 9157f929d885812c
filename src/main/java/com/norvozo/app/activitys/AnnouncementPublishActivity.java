/*
 * Lets a user write a group announcement of text plus up to three images and send it to the
 * server. Images come from the gallery or the camera through an action sheet, and onActivityResult
 * stores each pick in selectedMedia and the grid adapter. On send, text alone is published at
 * once. With images, the upload token and the media list go to PublishIntentDemandService, and
 * publishing waits for a MsgEvent3 with code 11, which carries the returned nums. The upload token
 * is fetched lazily on the first add-picture tap. After a successful publish the screen closes one
 * second later and posts MsgEvent code 53.
 */
package com.norvozo.app.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.R;
import com.norvozo.app.adapter.PhotoGridAdapter;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.eventbus.MsgEvent3;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.service.PublishIntentDemandService;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.AccessChecker;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.ItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnnouncementPublishActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Taken from the "groupId" intent extra and sent with every publish request; it stays null if
     * the caller omitted the extra.
     */
    private String groupId;
    private TextView countTv; // 字数显示
    private TextView contentEdit; // 发布内容
    private RecyclerView photoRecycler;
    private PhotoGridAdapter photoAdapter;
    private PhotoGridAdapter.OnAddPicClickListener addPicListener;
    /**
     * Current image picks. The picker results replace the whole list, the list is passed back to
     * the picker as a preselection, and its size decides whether send goes through the upload
     * service.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    // 上传图片时候用到
    private String uploadToken = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getIntent().getStringExtra("groupId");
        setContentLayout(R.layout.activity_announcement_publish);
        getmTv_title().setText(getString(R.string.group_announcement_list));
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);
        getRight().setText(getString(R.string.app_send));
        getRight().setTextColor(ContextCompat.getColor(this, R.color.app_theme_blue));
        initView();
    }

    /**
     * Builds form parameters from the token, the group id and the trimmed text, then posts them.
     * onClick calls it with null when there are no images, and eventMessage3 calls it with the
     * nums returned after upload.
     */
    private void publishAnnouncement(List<String> nums) {
        HashMap<String,String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("groupId", groupId);
        params.put("content", contentEdit.getText().toString().trim());
        if(nums != null){
            // A null list leaves out the "images" key entirely; otherwise the list is sent as one
            // JSON string, e.g. ["a","b"] rather than two separate fields.
            params.put("images", JsonUtils.toJson(nums));
        }
        HttpClient.getInstance(this).requestBean(ApiUrls.PUBLISH_GROUP_ANNOUNCEMENT,params,new ParentBean(), new HttpCallback3() {
            @Override
            public void success(Object data) {
                // Closes the loading indicator that onClick opened before either publish path.
                AppUtils.dismissLoading();
                ParentBean bean = (ParentBean) data;
                ToastUtils.show(
                        AnnouncementPublishActivity.this.getContext(), getString(R.string.release_success));
                // Keeps the screen up for 1000 ms after the success toast, then finishes and posts
                // the event on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AnnouncementPublishActivity.this.finish();
                        MsgEvent event = new MsgEvent();
                        event.setMsg(53);
                        eventBus.post(event);
                    }
                },1000L);
            }

            @Override
            public void failed(String err) {
                AppUtils.dismissLoading();
                // An empty error string shows no toast, but the loading indicator is still
                // dismissed and the user stays on the form.
                if (!TextUtils.isEmpty(err)) {
                    ToastUtils.show(getContext(), err);
                }
            }
        });
    }
    private void initView() {
        countTv = (TextView) findViewById(R.id.count_tv);
        contentEdit = (TextView) findViewById(R.id.release_content_edit);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 140, e.g. 25 characters gives "25/140"; the
                // watcher only updates the counter and never changes the text.
                countTv.setText(contentEdit.getText().toString().length() + "/" + 140);
            }
        });
        photoRecycler = (RecyclerView) findViewById(R.id.recycler_photo);
        addPicListener = new PhotoGridAdapter.OnAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The token request is asynchronous, so the action sheet opens without waiting for
                // it; an earlier failure leaves the field empty, and the next tap tries again.
                if(TextUtils.isEmpty(uploadToken)){
                    fetchUploadToken();
                }
                // Hides the soft keyboard before the action sheet appears.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
                showShareDialog();
            }
        };
        // Four columns per row, matching the picker's span count of 4.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, 1, false);
        photoRecycler.setLayoutManager(manager);
        photoAdapter = new PhotoGridAdapter(this,addPicListener,"");
        // Same cap of three as the gallery picker's maxSelectNum, so the grid and the picker
        // agree.
        photoAdapter.setSelectMax(3);
        photoRecycler.setAdapter(photoAdapter);
    }


    /**
     * 选择图片
     */
    private void selectPhoto() {
        // Opens the gallery in multi-select mode with the current picks preselected; the choice
        // returns through onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(3)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(SelectModeConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectedMedia)// 是否传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 拍照
     */
    private void shootPhoto() {
        // Uses the same request code as the gallery, so onActivityResult handles a camera shot
        // exactly like a gallery pick.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(SelectModeConfig.MULTIPLE)// 多选or单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true)// 是否可播放音频
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectedMedia)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    private void showShareDialog() {
        // The switch goes by view id: person_cancel opens the gallery, person_cancel1 only
        // dismisses, and person_hiding opens the camera after the access check.
        ActionSheetDialog.show(this, "", getString(R.string.take_photo), getString(R.string.select_from_local), new ItemClickListener<String>() {
            @Override
            public void onItemClick(Dialog dialog, View v, String item, int pos) {
                switch (v.getId()) {
                    case R.id.person_cancel:
                        selectPhoto();
                        dialog.dismiss();
                        break;
                    case R.id.person_cancel1://取消
                        dialog.dismiss();
                        break;
                    case R.id.person_hiding:
                        // When the checker intercepts, the method returns before dismiss, so the
                        // sheet stays open.
                        if(AccessChecker.getInstance().isIntercepted(getActivity())){
                            return;
                        }
                        shootPhoto();
                        dialog.dismiss();//隐藏
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 获取上传到七牛的token
     */
    private void fetchUploadToken() {
        // Requests a token for the group bucket. On failure nothing is stored and uploadToken
        // stays empty.
        PublicAPIUtils.getInstance(mContext).getUploadToken(QiNiuBucketNameEnum.Bucket_Name_group.getBucketName(),
                new HttpCallback3() {
            @Override
            public void success(Object data) {
                UploadTokenBean responseBody = (UploadTokenBean) data;
                // Kept in the field that onClick later hands to the upload service.
                uploadToken = responseBody.getData().getUploadToken();
            }

            @Override
            public void failed(String err) {

            }
        });
    }
    /**
     * Only code 11 with a non-null, non-empty getAllCredentialsPicture triggers publishing; the
     * images sent are getNums, not that string. Other codes are handled only by the superclass.
     */
    @Override
    public void eventMessage3(MsgEvent3 msgEvent){
        super.eventMessage3(msgEvent);
        if(msgEvent.getMsg() == 11){
            if(msgEvent.getAllCredentialsPicture() != null && !msgEvent.getAllCredentialsPicture().equals("")){
                publishAnnouncement(msgEvent.getNums());
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the gallery and the camera flows arrive here; a result with no items leaves the
        // previous picks and the grid unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST ) {
            if(PictureSelector.obtainMultipleResult(data).size() > 0){
                // Clears and refills the same list instance, then gives it to the adapter, so the
                // adapter and selectedMedia share one list.
                selectedMedia.clear();
                for (LocalMedia pic : PictureSelector.obtainMultipleResult(data)) {
                    selectedMedia.add(pic);
                }

                photoAdapter.setList(selectedMedia);
                photoAdapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                // Trimmed empty text sends nothing and shows no message.
                if(TextUtils.isEmpty(contentEdit.getText().toString().trim())){
                    return;
                }
                if (selectedMedia.size() > 0) {
                    AppUtils.showLoading(getActivity());
                    Intent intent = new Intent(this, PublishIntentDemandService.class);
                    // Carries whatever uploadToken holds at this moment, under the key
                    // "Bucketname"; it is empty until fetchUploadToken's response has arrived.
                    intent.putExtra("Bucketname", uploadToken);
                    // The cast works because selectedMedia is an ArrayList, which is Serializable.
                    intent.putExtra("data", (Serializable) selectedMedia);
                    // The loading indicator stays up; publishing continues only when eventMessage3
                    // receives code 11.
                    startService(intent);
                }else {
                    AppUtils.showLoading(getActivity());
                    publishAnnouncement(null);
                }
                break;
            default:
                break;
        }
    }
}
