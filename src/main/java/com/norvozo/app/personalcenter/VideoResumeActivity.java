/*
 * Shows the signed-in member's video resumes as a two-column grid and lets them add one by
 * recording or picking a single video, which is then handed to a background service for upload. On
 * creation it starts an upload-token request and loads the album list. Tapping the add tile opens
 * a camera/album sheet unless five items are already shown. The picker result arrives in
 * onActivityResult, where large files go through compressVideo first and smaller ones are sent at
 * once, while compressState, shared by these steps, refuses a second pick during compression.
 */
package com.norvozo.app.personalcenter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iceteck.silicompressorr.VideoCompressor;
import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.Dialog.DialogMessages;
import com.norvozo.app.Dialog.ShareDialogManager;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.Enum.ViewEmptyTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.album.AlbumVideoAdapter;
import com.norvozo.app.application.YBApplication;
import com.norvozo.app.beans.AlbumBean;
import com.norvozo.app.beans.IntentServiceAlbumBean;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.beans.ShareParameterBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.progress.CircleTextProgressbar;
import com.norvozo.app.service.AlbumVideoIntentService;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.FileUtils;
import com.norvozo.app.utils.ShareUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.EmptyViewHelper;
import com.norvozo.app.widget.ItemClickListener;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
视频简历页面
 */
public class VideoResumeActivity extends BaseActivity implements View.OnClickListener{
    private XRecyclerView recyclerView;
    private RelativeLayout addVideoLayout;
    /**
     * initView replaces this initial value with the id from AppUtils.getMemberId before the
     * adapter or any upload uses it.
     */
    private String memberId = "31";//会员id
    private CircleTextProgressbar progressBar;
    /**
     * uploadToken is filled asynchronously by fetchUploadToken; identity stays null when the
     * launching intent has no "identity" extra.
     */
    private String uploadToken,identity;//上传视频到七牛云的token,身份
    /**
     * Compressed copies are written here as bang_<timestamp>.mp4; the directory is resolved once,
     * when the activity object is constructed.
     */
    private String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();//本地压缩视频的保存路径;
    /**
     * Starts as the picked file's path and is replaced by the compressed output path after a
     * successful compression, so the upload uses whichever file is final.
     */
    private String videoPath;//要上传的视频路径
    /**
     * Set at compression start and end and used only for the timing log.
     */
    private long startTime,endTime;
    private LinearLayout emptyLayout;
    /**
     * Path of the thumbnail saved from the picked video; it is sent with the upload as the video
     * screenshot.
     */
    String screenshotPath;//视频第一帧
    private int themeStyle;
    AlbumVideoAdapter adapter;
    int compressState = 0;//默认是0，1是代表视频正在压缩，2代表压缩完成，防止出现压缩过程中，误删除数据。
    /**
     * Shared by both upload paths: cleared when a pick result arrives, then given one path just
     * before the service is started.
     */
    List<String>selectedPaths = new ArrayList<>();//存放视频路径
    /**
     * Replaced with the picker's result list on each CHOOSE_REQUEST callback.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();//选择的视频
    /**
     * Passed to the picker as its preselection; the action sheet clears it before each open, so
     * the picker starts with nothing selected.
     */
    private List<LocalMedia> chosenMedia = new ArrayList<>();//选择的视频
    /**
     * Page index for the album request; nothing in this class changes it, so page 1 is the one
     * requested.
     */
    private int pageNumber = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_video_resume);
        initView();
        loadVideoAlbums();
    }

    /*
 1.先去获取七牛云的token信息
  */
    private void fetchUploadToken(){
        // Requests a token for the users bucket; the reply is asynchronous and only stored on
        // success, so an upload built before it arrives carries whatever uploadToken holds at that
        // moment.
        PublicAPIUtils.getInstance(getContext()).getUploadToken(QiNiuBucketNameEnum.Bucket_Name_users.getBucketName(), new HttpCallback3() {
            @Override
            public void success(Object object) {
                UploadTokenBean bean = (UploadTokenBean)object;
                uploadToken = bean.getData().getUploadToken();
            }

            @Override
            public void failed(String errorString) {

            }
        });
    }

    //从相册里面选择视频
    private void chooseVideoFromGallery() {
        // Opens the gallery for exactly one video between 1 and 180 (60*3) seconds long; the pick
        // comes back through onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(getActivity())
                .openGallery(SelectMimeType.ofVideo())
                .theme(themeStyle)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(SelectModeConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(chosenMedia)// 是否传入已选图片
                .videoMaxSecond(60*3)//显示多少秒以内的视频or音频 也可适用于录音
                .videoMinSecond(1)//最短视频秒数
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /*
  请求相册里的视频数据
   */
    private void loadVideoAlbums(){
        // The Page parameter is built by AppUtils.getPageParam from pageNumber and 30; identity is
        // added as-is, null if the intent had none.
        HashMap<String,String>map=new HashMap<>();
        map.put("memberId", AppUtils.getMemberId(getActivity()));
        map.put("token", AppUtils.getToken());
        map.put("identity",identity);
        map.put("Page", AppUtils.getPageParam(pageNumber,30));
        HttpClient.getInstance(getActivity()).request(ApiUrls.VIDEO_ALBUM_LIST, map, new JsonCallback() {
            @Override
            public void success(JSONObject jsonObject) {
                try{
                    // Only code "1" updates the screen; any other code leaves the grid and empty
                    // view as they were.
                    if (jsonObject.getString("code").equals("1")){
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.refreshComplete();
                        // The data array holds albums, each with its own albumList of videos; the
                        // nested loops flatten them into one list, copying five fields per video.
                        // Example: two albums holding 2 and 1 videos give three grid items.
                        List<AlbumBean>albumList = new Gson().fromJson(jsonObject.getJSONArray("data").toString(),new TypeToken<List<AlbumBean>>(){}.getType());
                        List<AlbumBean.VideoAlbumBean>data=new ArrayList<>();
                        for (int i = 0; i < albumList.size(); i++) {
                            for (int j = 0; j < albumList.get(i).albumList.size(); j++) {
                                AlbumBean.VideoAlbumBean bean = new AlbumBean().new VideoAlbumBean();
                                bean.AlbumId = albumList.get(i).albumList.get(j).AlbumId;
                                bean.BigImage = albumList.get(i).albumList.get(j).BigImage;
                                bean.VideoUrl = albumList.get(i).albumList.get(j).VideoUrl;
                                bean.Image = albumList.get(i).albumList.get(j).Image;
                                bean.Createtime = albumList.get(i).albumList.get(j).Createtime;
                                data.add(bean);
                            }
                        }
                        // Clearing before adding makes a reload, such as the one from event 6,
                        // replace the grid rather than append to it.
                        adapter.clear();
                        adapter.addAll(data);
                        adapter.notifyDataSetChanged();
                        // The empty view hidden above comes back only when the flattened list
                        // holds no videos.
                        if(data.size()==0){
                            emptyLayout.setVisibility(View.VISIBLE);
                            EmptyViewHelper.getInstance(VideoResumeActivity.this).showEmptyView(emptyLayout, ViewEmptyTypeEnum.VIew_TYPE__35.getWebType());
                        }
                    }
                }catch (JSONException e){
                    // A missing code or data field ends here, leaving the screen unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed() {

            }
        });
    }

    //压缩视频
    private void compressVideo(){
        // Each compression writes a new file named with the current timestamp, so earlier outputs
        // are not overwritten.
        String outPutDir = downloadDir + File.separator + "bang_" + AppUtils.getTimeStamp() + ".mp4";
        VideoCompressor.compress("1", videoPath, outPutDir,new VideoCompressor.CompressListener() {
            @Override
            public void onStart() {
                startTime = System.currentTimeMillis();
                String result = "压缩前大小 = " + FileUtils.getFormattedFileSize(outPutDir);
                AppUtils.printTime( startTime,getString(R.string.Starting_time));
                // The circular progress shows percent text while compressing; onSuccess and onFail
                // both hide it again.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess() {
                // Marks compression done so the next pick is accepted again.
                compressState = 2;
                videoPath = outPutDir;//压缩成功后，把这个地址赋值给视频地址，以便后期的七牛云的上传
                endTime = System.currentTimeMillis();
                AppUtils.printTime(endTime, getString(R.string.finished_time_mark));
                String result = "压缩后大小 = " + FileUtils.getFormattedFileSize(outPutDir);
                progressBar.setVisibility(View.GONE);
                //调起AlbumIntentService服务上传压缩后的视频文件
                selectedPaths.add(videoPath);
                // This upload bean is built the same way as the one in onActivityResult for small
                // files, except that its path is the compressed output.
                IntentServiceAlbumBean bean = new IntentServiceAlbumBean();
                bean.setSelectPath(selectedPaths);
                bean.setBucketname(uploadToken);
                bean.setAlbumId("");
                bean.setUserId(AppUtils.getToken());
                bean.setMemberId(memberId);
                bean.setVideoScreenshot(screenshotPath);
                bean.setIdentity("2");
                Intent intent = new Intent(getActivity(), AlbumVideoIntentService.class);
                intent.putExtra("data", bean);
                // AlbumVideoIntentService receives the bean under the "data" extra and does the
                // upload outside this activity.
                startService(intent);
            }

            @Override
            public void onFail() {
                endTime = System.currentTimeMillis();
                AppUtils.printTime(endTime, getString(R.string.Failure_time));
                // Resetting to 0 lets the user pick a video again after a failed compression.
                compressState = 0;
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onProgress(float percent) {
                // percent is truncated to an int for display, so 37.8 shows as 37%.
                progressBar.setText((int)percent+"%");
                String progress = String.valueOf(percent) + "%";
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    private void initView() {
        // The token request starts first, running alongside the album load that onCreate triggers
        // next.
        fetchUploadToken();
        // identity must be set here because loadVideoAlbums, called right after this method, sends
        // it.
        if(getIntent().hasExtra("identity")) identity = getIntent().getStringExtra("identity");
        setTitleText(getString(R.string.str_view_jianli));
        progressBar = (CircleTextProgressbar)findViewById(R.id.circle_progress);
        progressBar.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        progressBar.setVisibility(View.GONE);
        getLeft().setOnClickListener(this);
        recyclerView = (XRecyclerView)findViewById(R.id.recycler);
        emptyLayout = (LinearLayout)findViewById(R.id.empty_layout);
        addVideoLayout = (RelativeLayout)findViewById(R.id.rl_add_video_resume);
        addVideoLayout.setOnClickListener(this);
        LinearLayoutManager lm=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        // The grid manager set last is the one the list uses, giving two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.setPullRefreshEnabled(false);
        // The member id must be known before the adapter is built, since the constructor takes it.
        memberId = AppUtils.getMemberId(getActivity());
        adapter = new AlbumVideoAdapter(getActivity(),memberId,2);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onClick(Object object, int position) {
                ShareParameterBean bean = new ShareParameterBean();
                bean.setShowDialog(true);
                bean.setType("25");
                // The share target is the tapped item's AlbumId, read from the adapter's current
                // data by position.
                bean.setShareTypeId(adapter.getData().get(position).AlbumId);
                bean.setOrderId("");
                bean.setGroupId("");
                ShareDialogManager.getInstance().share(bean, VideoResumeActivity.this);
                // The callback is registered on the manager right after share() is called; its
                // onShare builds the payload and passes it to ShareUtils.
                ShareDialogManager.getInstance().setShareCallback(new ShareDialogManager.ShareCallback() {
                    @Override
                    public void onShare(ShareBean bean) {
                        // Collects share text, image, title and URL, plus a nested key_shareEvent
                        // object that repeats the URL with shareType "500".
                        JSONObject clickeventJsonObject = new JSONObject();
                        try {
                            clickeventJsonObject.put("shareDetail",bean.getShareDesc());
                            clickeventJsonObject.put("shareImage",bean.getShareImg());
                            clickeventJsonObject.put("shareTitlt",bean.getShareTitle());
                            clickeventJsonObject.put("shareUrl",bean.getBangShareUrl()); //分享页面链接
                            JSONObject shareEvent = new JSONObject();
                            shareEvent.put("shareType", "500"); //埋点需要的参数
                            shareEvent.put("shareUrl", bean.getBangShareUrl());
                            clickeventJsonObject.put("key_shareEvent",shareEvent);
                        } catch (JSONException js) {
                            js.printStackTrace();
                        }
                        String title = bean.getShareTitle();
                        ShareUtils.share(VideoResumeActivity.this, title, clickeventJsonObject,eventBus);
                    }
                    @Override
                    public void onFailure(String errorMessage) {
                        // Share errors are shown in a message dialog on this screen.
                        DialogMessages.show(VideoResumeActivity.this, errorMessage);
                    }

                    @Override
                    public void onSuccess() {
                        Toast.makeText(YBApplication.getInstance(), getString(R.string.share_success), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        });
    }
    //(拍摄)
    private void shootPhoto() {
        // Opens the camera in video mode with recording capped at 180 seconds; it uses the same
        // CHOOSE_REQUEST code as the gallery, so onActivityResult treats both results alike.
        PictureSelector.create(getActivity())
                .openCamera(SelectMimeType.ofVideo())
                .theme(themeStyle)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(SelectModeConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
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
                .selectionMedia(chosenMedia)// 是否传入已选图片
                .videoMaxSecond(60*3)//显示多少秒以内的视频or音频 也可适用于录音
                .videoMinSecond(1)//最短视频秒数
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(60*3)//录制视频秒数
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //上传简历视频弹出框
    private void showShareDialog(){
        // The sheet offers camera and album entries; the choice is dispatched by the clicked
        // view's id, not by position.
        ActionSheetDialog.show(getActivity(), "", getString(R.string.camera),getString(R.string.choose_from_album),new ItemClickListener<String>() {
            @Override
            public void onItemClick(Dialog dialog, View view, String data, int position) {
                switch (view.getId()) {
                    case R.id.person_hiding://拍摄视频
                        // Clearing chosenMedia first means the picker opens with nothing
                        // preselected.
                        chosenMedia.clear();
                        shootPhoto();
                        dialog.dismiss();
                        break;
                    case R.id.person_cancel1://取消按钮
                        dialog.dismiss();
                        break;
                    case R.id.person_cancel://从相册中选取
                        // Only the album branch sets the white picker theme; the camera branch
                        // uses whatever themeStyle holds, 0 until the album has been opened once.
                        themeStyle = R.style.picture_white_style;
                        chosenMedia.clear();
                        chooseVideoFromGallery();
                        dialog.dismiss();
                        break;
                }
            }
        });
    }
    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        //收到通知刷新用户信息
        if (event.getMsg() == 6){
            // Message 6 refreshes user info and reloads the album grid from page 1.
            AppUtils.refreshUserInfo();
            loadVideoAlbums();
        }
        //上传头像成功时候  收到消息，刷新头像
        if (event.getMsg() == 8){
            // Message 8 refreshes only the avatar; the grid is left as it is.
            AppUtils.refreshAvatar(getActivity());
        }
    };

    /*
    callback
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only picker results are handled here; other request codes go straight to super.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectedMedia.clear();
            selectedPaths.clear();
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // compressState 1 means a compression is running, so the new pick is refused with a
            // toast and dropped; states 0 and 2 fall through.
            if(compressState == 1 && compressState !=2){
                ToastUtils.showToast(this,getString(R.string.video_compressed));
                return;
            }
            if(selectedMedia.size()!=0){
                // Only the first video in the result is handled: non-video entries are skipped and
                // the return after one video ends the method; if none is a video, control reaches
                // super.
                for (LocalMedia media : selectedMedia) {
                    if(PictureMimeType.getMimeType(media.getMimeType()) == SelectMimeType.ofVideo()){
                        compressState = 1;
                        videoPath = media.getPath();
                        // The thumbnail is taken from the original file, before any compression,
                        // and saved in the external storage root under the current milliseconds as
                        // its name.
                        Bitmap bitmap = AppUtils.getVideoThumbnail(media.getPath());
                        screenshotPath = AppUtils.saveBitmap(Environment.getExternalStorageDirectory().getPath(), bitmap, String.valueOf(System.currentTimeMillis()));
                        // Files whose getFileSizeMB value exceeds 200 are compressed and uploaded
                        // from compressVideo's onSuccess; anything else is uploaded as is.
                        // Example: 250 goes through compression, 150 or exactly 200 is sent
                        // directly.
                        if(FileUtils.getFileSizeMB(videoPath)>200){
                            //视频压缩并调用上传视频的接口
                            compressVideo();
                        }else {
                            // No compression is needed, so the state goes straight to done and
                            // later picks stay allowed.
                            compressState = 2;
                            //直接调用上传视频的接口
                            selectedPaths.add(videoPath);
                            IntentServiceAlbumBean bean = new IntentServiceAlbumBean();
                            bean.setSelectPath(selectedPaths);
                            bean.setBucketname(uploadToken);
                            bean.setAlbumId("");
                            bean.setUserId(AppUtils.getToken());
                            bean.setMemberId(memberId);
                            bean.setVideoScreenshot(screenshotPath);
                            bean.setIdentity("2");
                            Intent intent = new Intent(getActivity(), AlbumVideoIntentService.class);
                            intent.putExtra("data", bean);
                            startService(intent);
                        }
                        // Returning here skips super.onActivityResult once a video has been
                        // handled.
                        return;
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_tv:
                finish();
                break;
            case R.id.rl_add_video_resume://添加视频简历
                // The limit counts items currently in the adapter, so with 5 or more shown the
                // sheet does not open.
                if(adapter.getItemCount()>=5){
                    ToastUtils.showText(this,"最多添加5个简历视频");
                    return;
                }
                showShareDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        VideoCompressor.cancel();
        super.onDestroy();
    }
    @Override
    public void onStop() {
        // Compression is cancelled as soon as the activity stops, including when it goes to the
        // background, not only when it is destroyed.
        VideoCompressor.cancel();
        super.onStop();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key cancels a running compression before normal key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            VideoCompressor.cancel();
        }
        return super.onKeyDown(keyCode, event);
    }
}
