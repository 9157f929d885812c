/*
 * Publishes a user post in the background from an IntentServiceBean passed as the "data" extra,
 * uploading any recorded audio and selected images to Qiniu before sending the post. With no
 * images the post goes through publishDynamic, a signed request whose result comes back as a
 * string. With images, every upload callback adds one entry to imageInfos, and the callback that
 * brings the success count up to the number of selected paths calls pushDynamic. Both routes post
 * a MsgEvent on success. They then either close PublishActivity or fetch share data and hand it to
 * ShareSDK, and finally fetch the post's detail. All steps share the instance fields filled in
 * onHandleIntent, so those fields must be set before uploadAndPublish runs.
 */
package com.norvozo.app.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.application.YBApplication;
import com.norvozo.app.beans.DynamicDetailListBean;
import com.norvozo.app.beans.IntentServiceBean;
import com.norvozo.app.beans.PushDynamicBean;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.beans.SimplePublishBean;
import com.norvozo.app.beans.imageInfoList;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.RequestParams;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.multiphoto.PublishActivity;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.QiniuUploader;
import com.norvozo.app.utils.SignUtils;
import com.norvozo.app.utils.FileBytesUtils;
import com.norvozo.app.utils.ImageUtils2;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tool.common.util.AppContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fields below hold one publish request at a time; onHandleIntent overwrites them from each
 * new intent, and the upload callbacks and request callbacks read them later.
 */
public class PublishIntentService extends IntentService {

    public PublishIntentService() {
        super("PublishIntentService");
    }

    private String address;
    private String userId;
    private String typeId;
    private String text;
    private String lon;
    private String lat;
    private String partId;
    /**
     * -1 means no sharing; 1, 2 and 3 select Weibo, WeChat Moments or both in loadShareInfo.
     */
    private int shareType;
    private ShareBean shareBean;
    private String atTopic;
    /**
     * Filled by the upload callbacks and sent as JSON in the imageInfoList parameter; uploadImages
     * clears it first so a second request does not carry old entries.
     */
    private List<imageInfoList> imageInfos = new ArrayList<>();
    /**
     * Counts only successful image uploads, so the post is sent only when every image has
     * succeeded.
     */
    private int uploadedCount = 0;//已经上传完成的
    private JSONArray jsonArray = new JSONArray();

    /**
     * Replaced wholesale by the bean's list in onHandleIntent; its size is the target that
     * uploadedCount is compared against.
     */
    List<String> selectPaths = new ArrayList<>();
    private String topicData = "";
    private String noticeData = "";
    private String audioTime;
    private String privateState;
    private String audioUrl;
    /**
     * Also read after the uploads, for the bucket name and for the group, open-state and label
     * values sent with the post.
     */
    private IntentServiceBean serviceBean;



    /**
     * Picks one of four routes: no images and no audio, no images with audio, images with audio,
     * or images only. Each route ends in publishDynamic or pushDynamic.
     */
    private void uploadAndPublish(IntentServiceBean bean) {
        // Cancels requests still pending on the shared HttpClient before this publish starts its
        // own.
        HttpClient.getInstance(AppContext.getContext()).cancelRequests();
        // No images: the post is sent through publishDynamic, with or without an audio upload
        // first.
        if (selectPaths.size() == 0) {//没有照片

            final UploadManager uploadManager = QiniuUploader.getInstance().getUploadManager();
            if (!TextUtils.isEmpty(audioUrl)) {//有录音！
                String temp = audioUrl;
                // The suffix is everything after the last dot, so "/rec/a.amr" gives "amr" and the
                // key becomes "android_" + time key + "0amr".
                String suffix = temp.substring(temp.lastIndexOf('.') + 1);

                String key = "android_" + AppUtils.getTimeKey() + "0" + suffix;//上传的名字！
                uploadManager.put(audioUrl, key, bean.getBucketname(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                        // On success the local path in audioUrl is replaced by the uploaded key,
                        // and publishDynamic sends that key. On failure the error is shown,
                        // loading ends, and nothing is published.
                        if (info != null && info.isOK()) {
                            audioUrl = key;
                        } else {
                            showToast(info != null ? info.error : null);
                            AppUtils.dismissLoading();
                            return;
                        }
                        // publishDynamic gets its answer back as a returned string, so it runs on
                        // a fresh thread instead of in the upload callback.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                publishDynamic();
                            }
                        }).start();
                    }
                }, null);

            } else {
                // No images and no audio: the post is sent directly. audioUrl is empty, so
                // RequestParams gets an empty audio value.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        publishDynamic();
                    }
                }).start();
            }
        } else {
            // Images present: the audio is uploaded first, if there is any, and the images follow
            // from its callback.
            final UploadManager uploadManager = QiniuUploader.getInstance().getUploadManager();
            if (!TextUtils.isEmpty(audioUrl)) {//有录音！
                String temp = audioUrl;
                String suffix = temp.substring(temp.lastIndexOf('.') + 1);

                String key = "android_" + AppUtils.getTimeKey() + "0" + suffix;//上传的名字！

                uploadManager.put(audioUrl, key, bean.getBucketname(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                        // Here the uploaded key goes into uploadedAudioUrl, not audioUrl. If the
                        // upload fails it stays "", but the flow still continues to the images.
                        if (info != null && info.isOK()) {
                            uploadedAudioUrl = key;
                        }
                        if (selectPaths.size() == 0) {
                            pushDynamic(null, "", ApiUrls.publishDynamicUrl, userId, typeId, text, lon, lat, address, partId, privateState, uploadedAudioUrl, audioTime);
                        } else {//上传图片
                            // Starts image uploads only after the audio callback, so
                            // uploadedAudioUrl is already set when the last image callback calls
                            // pushDynamic.
                            uploadImages();
                        }
                    }
                }, null);
            } else {
                // No audio: the image callbacks later pass "" for the audio URL and time.
                uploadImages();//上传图片
            }
        }
    }


    /**
     * Starts one Qiniu upload per selected path, all at once. Each path goes one of four ways:
     * compress or not, then GIF or not. GIFs are always sent from the file with a ".gif" key.
     * Non-GIFs are sent as bytes, either from a re-encoded bitmap or raw from the file.
     */
    private void uploadImages() {
        UploadManager uploadManager = QiniuUploader.getInstance().getUploadManager();//七牛云上传
        // Resetting here matters, because the completion checks compare this counter with
        // selectPaths.size().
        uploadedCount = 0;//初始化
        imageInfos.clear();;//初始化
        for (int i = 0; i < selectPaths.size(); i++) {
            // The loop index is appended to the time key, so the third image (i = 2) gets key time
            // key + "2". The callbacks sort on these keys.
            String key = AppUtils.getTimeKey() + i;//上传的名字！
            // Captured by the callbacks below: size[0] is stored as width and size[1] as height.
            int[] size = ImageUtils2.getImageSize(selectPaths.get(i).toString());//获取图片的数据
            Bitmap bitmap = BitmapFactory.decodeFile(selectPaths.get(i).toString());
            //这里是自定义的判断方法，返回值是true或者false
            boolean needCompress = ImageUtils2.needsCompress(selectPaths.get(i).toString());
            if (needCompress) {//需要压缩
                String temp = selectPaths.get(i).toString();
                String suffix = temp.substring(temp.lastIndexOf('.') + 1);
                // The suffix check is case-sensitive, so only a lowercase "gif" ending takes this
                // route.
                if (suffix.equals("gif")) {//如果是gif类型  不压缩
                    uploadManager.put(selectPaths.get(i).toString(), key +".gif", serviceBean.getBucketname(), new UpCompletionHandler() {
                        @Override
                        public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                            // Only success adds an entry and counts. A failure shows the error and
                            // ends loading, but the count stays below the target, so no callback
                            // of this request calls pushDynamic.
                            if (info != null && info.isOK()) {
                                uploadedCount += 1;
                                imageInfoList imageInfo = new imageInfoList();
                                imageInfo.setUrl(key);
                                imageInfo.setHeight(size[1]+"");
                                imageInfo.setWidth(size[0]+"");
                                imageInfos.add(imageInfo);
                                // The list is re-sorted after each add because callbacks can
                                // finish in any order. The sort compares key strings, so with
                                // equal prefixes a key ending in 10 sorts before one ending in 2.
                                Collections.sort(imageInfos, new Comparator<imageInfoList>() {
                                    @Override
                                    public int compare(imageInfoList o1, imageInfoList o2) {
                                        return o1.getUrl().compareTo(o2.getUrl());
                                    }
                                });
                            } else {
                                showToast(info != null ? info.error : null);
                                AppUtils.dismissLoading();
                            }
                            // Only the callback that brings the success count up to the path count
                            // sends the post. With 3 images, the third success calls pushDynamic
                            // and earlier callbacks skip this block.
                            if (selectPaths.size() == uploadedCount) {

                                // audioUrl still holds the local path here; it only decides
                                // whether to send uploadedAudioUrl and audioTime, or empty
                                // strings.
                                if (!TextUtils.isEmpty(audioUrl)) {
                                    String imageJson = JsonUtils.toJson(imageInfos, new TypeToken<List<imageInfoList>>(){});
                                    pushDynamic(null, imageJson, ApiUrls.publishDynamicUrl, userId, typeId, text, lon, lat, address, partId, privateState, uploadedAudioUrl, audioTime);
                                } else {
                                    String imageJson = JsonUtils.toJson(imageInfos, new TypeToken<List<imageInfoList>>(){});
                                    pushDynamic(null, imageJson, ApiUrls.publishDynamicUrl, userId, typeId, text, lon, lat, address, partId, privateState, "", "");
                                }
                            }
                        }
                    }, null);
                } else {
                    //压缩后以byte[]上传
                    uploadManager.put(AppUtils.bitmapToBytes(bitmap),
                            key, serviceBean.getBucketname(), new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                                        // Same bookkeeping as the GIF branch, for the re-encoded
                                        // bitmap bytes; the stored size is still the one read from
                                        // the original file.
                                        if (info != null && info.isOK()) {
                                            uploadedCount += 1;
                                            imageInfoList imageInfo = new imageInfoList();
                                            imageInfo.setUrl(key);
                                            imageInfo.setHeight(size[1]+"");
                                            imageInfo.setWidth(size[0]+"");
                                            imageInfos.add(imageInfo);
                                            Collections.sort(imageInfos, new Comparator<imageInfoList>() {
                                                @Override
                                                public int compare(imageInfoList o1, imageInfoList o2) {
                                                    return o1.getUrl().compareTo(o2.getUrl());
                                                }
                                            });
                                        } else {
                                            showToast(info != null ? info.error : null);
                                            AppUtils.dismissLoading();
                                        }
                                        if (selectPaths.size() == uploadedCount) {
                                            if (!TextUtils.isEmpty(audioUrl)) {
                                                String imageJson = JsonUtils.toJson(imageInfos, new TypeToken<List<imageInfoList>>(){});

                                                pushDynamic(null, imageJson, ApiUrls.publishDynamicUrl, userId, typeId, text, lon, lat, address, partId, privateState, uploadedAudioUrl, audioTime);
                                            } else {
                                                String imageJson = JsonUtils.toJson(imageInfos, new TypeToken<List<imageInfoList>>(){});

                                                pushDynamic(null, imageJson, ApiUrls.publishDynamicUrl, userId, typeId, text, lon, lat, address, partId, privateState, "", "");
                                            }
                                        }


                                    }
                            }, null);
                }
            } else {//不需要压缩。
                String temp = selectPaths.get(i).toString();
                String suffix = temp.substring(temp.lastIndexOf('.') + 1);
                // Uncompressed GIF: the same file upload and ".gif" key as the compressed GIF
                // branch.
                if (suffix.equals("gif")) {//如果是gif类型  不压缩
                    //上传原图
                    uploadManager.put(selectPaths.get(i).toString(), key +".gif", serviceBean.getBucketname(), new UpCompletionHandler() {
                        @Override
                        public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                            if (info != null && info.isOK()) {
                                uploadedCount += 1;
                                imageInfoList imageInfo = new imageInfoList();
                                imageInfo.setUrl(key);
                                imageInfo.setHeight(size[1]+"");
                                imageInfo.setWidth(size[0]+"");
                                imageInfos.add(imageInfo);
                                Collections.sort(imageInfos, new Comparator<imageInfoList>() {
                                    @Override
                                    public int compare(imageInfoList o1, imageInfoList o2) {
                                        return o1.getUrl().compareTo(o2.getUrl());
                                    }
                                });
                            } else {
                                showToast(info != null ? info.error : null);
                                AppUtils.dismissLoading();
                            }
                            if (selectPaths.size() == uploadedCount) {

                                if (!TextUtils.isEmpty(audioUrl)) {
                                    String imageJson = JsonUtils.toJson(imageInfos, new TypeToken<List<imageInfoList>>(){});
                                    pushDynamic(null, imageJson, ApiUrls.publishDynamicUrl, userId, typeId, text, lon, lat, address, partId, privateState, uploadedAudioUrl, audioTime);
                                } else {
                                    String imageJson = JsonUtils.toJson(imageInfos, new TypeToken<List<imageInfoList>>(){});
                                    pushDynamic(null, imageJson, ApiUrls.publishDynamicUrl, userId, typeId, text, lon, lat, address, partId, privateState, "", "");
                                }
                            }
                        }
                    }, null);
                } else {
                    //读取文件字节上传
                    uploadManager.put(FileBytesUtils.readFileBytes(selectPaths.get(i).toString()),
                            key, serviceBean.getBucketname(), new UpCompletionHandler() {
                                @Override
                                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                                    // The file's bytes are sent unchanged, under the bare key with
                                    // no extension.
                                    if (info != null && info.isOK()) {
                                        uploadedCount += 1;
                                        imageInfoList imageInfo = new imageInfoList();
                                        imageInfo.setUrl(key);
                                        imageInfo.setHeight(size[1]+"");
                                        imageInfo.setWidth(size[0]+"");
                                        imageInfos.add(imageInfo);
                                        Collections.sort(imageInfos, new Comparator<imageInfoList>() {
                                            @Override
                                            public int compare(imageInfoList o1, imageInfoList o2) {
                                                return o1.getUrl().compareTo(o2.getUrl());
                                            }
                                        });
                                    } else {
                                        showToast(info != null ? info.error : null);
                                        AppUtils.dismissLoading();
                                    }
                                    if (selectPaths.size() == uploadedCount) {
                                        if (!TextUtils.isEmpty(audioUrl)) {
                                            String imageJson = JsonUtils.toJson(imageInfos, new TypeToken<List<imageInfoList>>(){});
                                            pushDynamic(null, imageJson, ApiUrls.publishDynamicUrl, userId, typeId, text, lon, lat, address, partId, privateState, uploadedAudioUrl, audioTime);
                                        } else {
                                            String imageJson = JsonUtils.toJson(imageInfos, new TypeToken<List<imageInfoList>>(){});
                                            pushDynamic(null, imageJson, ApiUrls.publishDynamicUrl, userId, typeId, text, lon, lat, address, partId, privateState, "", "");
                                        }
                                    }
                                }
                            }, null);
                }
            }
        }
    }

    /**
     * Builds a one-off ShareSDK share for a single platform from the server's ShareBean. The later
     * setSilent call takes the isDialgMode argument, so that value is what applies.
     */
    private void shareToPlatform(boolean isDialgMode, String splatform, ShareBean shareBean) {
        OnekeyShare oks = new OnekeyShare();
        String shareUrl = shareBean.getShareUrl();
        oks.setDialogMode(true);
        oks.setSilent(true);
        // 在自动授权时禁用SSO方式
        oks.disableSSOWhenAuthorize();
        oks.setTitleUrl(shareUrl);
        // The share URL goes in both the title link and the content link.
        oks.setPlatform(splatform);
        oks.setUrl(shareUrl);
        oks.setSite(getString(R.string.app_name));

        //设置静默分享，不跳出分享列表，与setDialogMode()方法互斥
        oks.setSilent(isDialgMode);
        //分享到微信朋友圈
        if (splatform.equals(WechatMoments.NAME)) {
            // When the bean has no image, a fixed default image is used. Moments gets a title,
            // image and description; Weibo gets only the image and description.
            if (!TextUtils.isEmpty(shareBean.getShareImg())) {
                oks.setImageUrl(shareBean.getShareImg());
            } else {
                oks.setImageUrl("https://file.appsite.example/xiaozhushou.png");
            }
            oks.setTitle(shareBean.getShareTitle());
            oks.setText(shareBean.getShareDesc());
        }
        //分享到新浪微博
        if (splatform.equals(SinaWeibo.NAME)) {
            if (!TextUtils.isEmpty(shareBean.getShareImg())) {
                oks.setImageUrl(shareBean.getShareImg());
            } else {
                oks.setImageUrl("https://file.appsite.example/xiaozhushou.png");
            }
            oks.setText(shareBean.getShareDesc());
        }

        //设置分享事件回调
        oks.setCallback(new PlatformActionListener() {
            // Cancel and error only end the loading indicator; any exception from that is logged.
            @Override
            public void onCancel(Platform platform, int i) {
                try {
                    AppUtils.cancelLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(YBApplication.getInstance(), getString(R.string.share_success), Toast.LENGTH_SHORT).show();

                // Closes the publish screen through its static instance once a share finishes.
                PublishActivity.publishActivity.finish();

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                try {
                    AppUtils.cancelLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The service itself is the Context passed to ShareSDK.
        oks.show(this);
    }


    /**
     * Holds the Qiniu key of the audio uploaded before the images; it stays "" when there is no
     * audio or its upload failed.
     */
    String uploadedAudioUrl = "";


    /**
     * 上传动态，首先上传图片，成功之后才发动态
     *
     * @param imageData
     * @param typeId
     * @param content
     */
    private void pushDynamic(List<byte[]> imageData, String imageUrls
            , String dynamicUrl, String userId, String typeId, String content
            , String dynamicLon, String dynamicLat, String address, String partId, String privateState
            , String audioUrl, String audioTime
    ) {
        String time = System.currentTimeMillis() + ":upLoad_over";
        HashMap<String, String> params = new HashMap<>();
        // The token parameter carries the bean's userId value.
        params.put("token", userId);



        // The JSON-encoded list of uploaded image keys and sizes, or "" when this is called
        // without images.
        params.put("imageInfoList", imageUrls);
        params.put("typeId", typeId);
        params.put("content", content);
        params.put("dynamicLon", dynamicLon);
        params.put("dynamicLat", dynamicLat);
        params.put("address",address);
        params.put("partId", partId);
        // The atTopic value is sent under the dynamicData name.
        params.put("dynamicData",atTopic);
        params.put("topicData",topicData);
        params.put("noticeData",noticeData);
        params.put("privateState",privateState);
        // Checks the field audioUrl, still the local path, rather than the parameter, to decide
        // whether audio is attached. The parameter value, the uploaded key, is what gets sent.
        if (!TextUtils.isEmpty(this.audioUrl)) {
            params.put("audioUrl",audioUrl);
            params.put("audioTime",audioTime);
        }
        // Group, open-state and label are sent only when the bean has a non-empty groupId.
        if (serviceBean !=null && !TextUtils.isEmpty(serviceBean.getGroupId())) {//有默认的groupId  openstate/ labelid
            params.put("groupId", serviceBean.getGroupId());
            params.put("openState", serviceBean.getOpenState());
            params.put("labelId", serviceBean.getLabelId());
        }
        // The response is parsed into a PushDynamicBean, which success casts back to read the new
        // post's id.
        HttpClient.getInstance(this).post(dynamicUrl, params, new PushDynamicBean(), new ResponseCallback() {
            @Override
            public void failed(String code, String msg, Object bean) {
                showToast(msg);
                AppUtils.dismissLoading();
            }

            @Override
            public void success(Object bean) {
                // Code 23 is the event sent out here and in publishDynamic after a post succeeds.
                String dynamicId = ((PushDynamicBean) bean).getData().getDynamicId();
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(23);
                EventBus.getDefault().post(msgEvent);

                // The publish screen closes now only when sharing is off; otherwise
                // loadShareInfo's share callbacks or its error path close it.
                if (shareType == -1) {//不分享
                    PublishActivity.publishActivity.finish();
                } else {//分享并关闭
                    loadShareInfo(dynamicId);
                }
                // The detail request runs whether or not sharing was asked for.
                loadDynamicDetail(dynamicId);

            }
        });
    }

    /**
     * Toasts are posted to the main looper so this can be called from the worker thread or from
     * callbacks; null messages are dropped.
     */
    public void showToast(final String text) {
        if (text == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PublishIntentService.this
                        , text, Toast.LENGTH_LONG).show();
            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // onHandleIntent runs on the IntentService worker thread; without a bean the intent is
        // ignored.
        serviceBean = (IntentServiceBean) intent.getSerializableExtra("data");
        if (serviceBean !=null) {
            // This clears the previous list before the field is pointed at the bean's list a few
            // lines down.
            selectPaths.clear();
            address = serviceBean.getAddress();
            serviceBean.getImageItems();
            this.userId = serviceBean.getUserId();
            this.typeId = serviceBean.getTypeId();
            this.text = serviceBean.getText();
            this.lon = serviceBean.getLon();
            this.lat = serviceBean.getLat();
            this.partId = serviceBean.getPartId();
            this.shareType = serviceBean.getShareType();
            selectPaths = serviceBean.getSelectPath();
            atTopic = serviceBean.getAtTopic();
            noticeData = serviceBean.getNoticeData();
            topicData = serviceBean.getTopicData();
            this.audioTime = serviceBean.getAudioTime();
            this.privateState = serviceBean.getPrivateState();
            this.audioUrl = serviceBean.getAudioUrl();
            // Returns once the first upload or thread is started; the rest of the flow runs in
            // callbacks.
            uploadAndPublish(serviceBean);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    DynamicDetailListBean dynamicDetail;
    /**
     * Fetches the new post and keeps the parsed bean in dynamicDetail when the server answers code
     * "1". Request failures, other codes and parse errors leave it unchanged without notice.
     */
    private void loadDynamicDetail(String dynamicId) {

        HashMap<String, String> param = new HashMap<String, String>();
        // Uses the stored app token from AppUtils, not the userId field sent with the post.
        param.put("token", AppUtils.getToken());
        param.put("dynamicId", dynamicId);
        param.put("Lat", AppUtils.getLat(this));
        param.put("Lon", AppUtils.getLon(this));
        param.put("YBAppVersion",AppUtils.getAppVersion(YBApplication.getInstance(), 0));
        HttpClient.getInstance(this).get(ApiUrls.dynamicDetailUrl,param, new JsonCallback() {
            @Override
            public void failed() {
            }

            @Override
            public void success(JSONObject response) {
                try {
                    String code = response.getString("code");
                    if(code.equals("1")){
                        JSONObject data = response.getJSONObject("data");
                        String json = data.toString();
                        // Only the "data" object is parsed into the bean.
                        dynamicDetail = new Gson().fromJson(json, new TypeToken<DynamicDetailListBean>(){}.getType());

                    }
                } catch (Exception e) {
                }

            }
        });

    }

    /**
     * Asks the server for share data on the new post. The shareType parameter sent here is always
     * "3", unlike the service's shareType field, which picks the platforms.
     */
    public void loadShareInfo(String dynamicId) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("token", AppUtils.getToken());
        param.put("shareType", "3");
        param.put("shareTypeId", dynamicId);
        param.put("orderId", "");
        param.put("isShare","1");

        HttpClient.getInstance(this).get(ApiUrls.shareInfoUrl, param, new JsonCallback() {
            @Override
            public void failed() {
                // On a request failure the loading indicator ends, but the publish screen is left
                // open.
                AppUtils.cancelLoading();
            }

            @Override
            public void success(JSONObject response) {
                try {
                    // A response without "data", or a parse failure, is logged. No share
                    // happens, loading is cancelled and PublishActivity is closed.
                    JSONObject data = response.getJSONObject("data");

                    String json = data.toString();
                    shareBean = new Gson().fromJson(json, new TypeToken<ShareBean>(){}.getType());
                    // Values other than 1, 2 and 3 parse the bean but share nothing, and the
                    // publish screen stays open.
                    switch (shareType) {
                        case 1:
//            微博分享
                            shareToPlatform(true, SinaWeibo.NAME, shareBean);
                            break;
                        case 2:
                            //微信朋友圈
                            shareToPlatform(true, WechatMoments.NAME, shareBean);
                            break;
                        // Both platforms get a share, Weibo first, then Moments, each with its own
                        // OnekeyShare.
                        case 3:
//            微信朋友圈，新浪微博分别分享
                            shareToPlatform(true, SinaWeibo.NAME, shareBean);
                            shareToPlatform(true, WechatMoments.NAME, shareBean);
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.cancelLoading();
                    PublishActivity.publishActivity.finish();
                }
            }
        });
    }

    /**
     * The no-image route: builds signed parameters from the stored fields and reads the server's
     * JSON reply from the returned string.
     */
    private void publishDynamic() {
        // The three empty strings fill slots that the image route gives values, such as the image
        // list. Here audioUrl is the uploaded key when audio was uploaded, and otherwise "".
        String result = SignUtils.sign(RequestParams.build(getApplicationContext(), userId, typeId, text, lon, lat, address, "", "", "", partId, atTopic, noticeData, topicData
                        , serviceBean.getGroupId(), serviceBean.getOpenState(), serviceBean.getLabelId(), audioTime, audioUrl, privateState
                )
                , ApiUrls.publishDynamicUrl, getApplicationContext());
        try {
            // An empty result is ignored, as are any codes other than "1" and "0", so the loading
            // indicator stays up in those cases.
            if (!result.equals("")) {
                Gson gson = new Gson();
                SimplePublishBean publishBean = gson.fromJson(result, SimplePublishBean.class);
                if ("1".equals(publishBean.code)) {
                    String dynamicId = publishBean.data.dynamicId;
                    MsgEvent msgEvent = new MsgEvent();
                    msgEvent.setMsg(23);
                    EventBus.getDefault().post(msgEvent);

                    // Same follow-up as pushDynamic's success: close, or fetch share data, and
                    // then always load the detail.
                    if (shareType == -1) {//不分享
                        PublishActivity.publishActivity.finish();
                    } else {//分享并关闭
                        loadShareInfo(dynamicId);
                    }

                    loadDynamicDetail(dynamicId);
                } else if ("0".equals(publishBean.code)) {
                    // Code "0" shows the server's message and ends loading.
                    showToast(publishBean.msg);
                    AppUtils.dismissLoading();
                }
            }
        } catch (JsonSyntaxException e) {
            // A reply that is not valid JSON is only logged.
            e.printStackTrace();
        }
    }
}
