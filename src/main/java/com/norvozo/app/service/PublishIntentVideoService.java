/*
 * Publishes a feed post carrying either one audio file or a video with its screenshot.
 * onHandleIntent copies the IntentServiceBean from the "data" extra into fields and calls
 * uploadDynamicFiles. That method uploads the files and, once every upload has succeeded, calls
 * publishDynamic with the stored keys. A reply with code "1" starts requestShareInfo and
 * fetchDynamicDetail for the new dynamicId, finishes PublishActivity.publishActivity and posts a
 * MsgEvent with message 23. Code "0" or a network error shows a toast and dismisses the loading
 * view. onHandleIntent returns once the uploads are started, and the rest runs in callbacks.
 */
package com.norvozo.app.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.application.YBApplication;
import com.norvozo.app.beans.DynamicDetailListBean;
import com.norvozo.app.beans.IntentServiceBean;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.multiphoto.PublishActivity;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.QiniuUploader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tool.common.util.AppContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布服务(语音和视频)
 */
public class PublishIntentVideoService extends IntentService {

    /**
     * Post values set from the bean on each intent. Most are passed to publishDynamic as
     * arguments, but atTopic is read there directly.
     */
    private String text, lat, lon, partId, userId, typeId, address, atTopic, videoUri;
    /**
     * shareType chooses the platforms in requestShareInfo.
     */
    private int uploadedCount, shareType;
    /**
     * Filled by fetchDynamicDetail from a code "1" detail reply.
     */
    DynamicDetailListBean dynamicDetail;
    private RequestQueue requestQueue;
    JSONArray jsonArray = new JSONArray();
    /**
     * Bean of the latest intent; publishDynamic reads its group fields when it builds the form.
     */
    private IntentServiceBean serviceBean;
    List<String> uploadedUrls = new ArrayList<String>();
    List<String> uploadFiles = new ArrayList<>();
    List<String> uploadDynamicUrls = new ArrayList<String>();
    /**
     * A non-empty audioUrl means an audio post; an empty one means a video post.
     */
    private String topicData = "", noticeData = "", audioUrl, audioTime, privateState;
    public PublishIntentVideoService() {
        super("PublishIntentService");
        videoUri = "";
    }

    /**
     * userId is sent as "token" and atTopic as "dynamicData". Audio posts send empty video fields,
     * and video posts send empty audio fields.
     */
    private void publishDynamic(List<byte[]> uploadBytes, String videoScreenshot, String videoUrl, String audioUrl, String audioTime, String api, String userId, String typeId, String content, String dynamicLon, String dynamicLat, String address, String partId, String privateState) {
        String upload_over = System.currentTimeMillis() + ":upLoad_over";
        Map<String, String> map = new HashMap<>();
        map.put("token", userId);
        map.put("videoUrl", videoUrl);
        map.put("videoImage", videoScreenshot);
        map.put("typeId", typeId);
        map.put("content", content);
        map.put("dynamicLon", dynamicLon);
        map.put("dynamicLat", dynamicLat);
        map.put("address", address);
        map.put("partId", partId);
        map.put("dynamicData", atTopic);
        map.put("noticeData", noticeData);
        map.put("topicData", topicData);
        map.put("audioUrl", audioUrl);
        map.put("audioTime", audioTime);
        map.put("privateState", privateState);

        // The group keys are added only when the current bean has a non-empty groupId; otherwise
        // the form has none of them.
        if (serviceBean != null && !TextUtils.isEmpty(serviceBean.getGroupId())) {
            map.put("groupId", serviceBean.getGroupId());
            map.put("openState", serviceBean.getOpenState());
            map.put("labelId", serviceBean.getLabelId());
        }

        JsonObjectPostRequest dynamicRequest = new JsonObjectPostRequest(api,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String post_succ = System.currentTimeMillis() + ":end";
                        try {
                            String msg = response.optString("msg");
                            // Code "1" needs data.dynamicId; if it is missing, the JSONException
                            // is caught and none of the steps below run.
                            if (response.optString("code").equals("1")) {
                                JSONObject datas = response.getJSONObject("data");
                                String dynamicId = datas.getString("dynamicId");
                                // Share info is requested first, then the activity is finished,
                                // the event is posted and the detail is fetched, all for the same
                                // id.
                                requestShareInfo(dynamicId);

                                //发布成功关闭视频编辑界面
                                PublishActivity.publishActivity.finish();
                                MsgEvent msgEvent = new MsgEvent();
                                msgEvent.setMsg(23);
                                EventBus.getDefault().post(msgEvent);

                                fetchDynamicDetail(dynamicId);

                            } else if (response.optString("code").equals("0")) {
                                // Code "0" shows the server's msg; codes other than "1" and "0"
                                // take neither branch.
                                showToast(msg);
                                AppUtils.dismissLoading();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showToast(getString(R.string.publishing_failure));
                        AppUtils.dismissLoading();
                    }
                }, map);
        // Policy of a 15-second timeout, zero retries and a backoff multiplier of 1.0.
        dynamicRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
        requestQueue.add(dynamicRequest);
    }

    /**
     * Sends the current token, location and app version with the new id. The loading view is
     * dismissed here only on a parse failure or a network error.
     */
    private void fetchDynamicDetail(String dynamicId) {
        HashMap<String, String> params1 = new HashMap<String, String>();
        params1.put("token", AppUtils.getToken());
        params1.put("dynamicId", dynamicId);
        params1.put("Lat", AppUtils.getLatitude(PublishIntentVideoService.this));
        params1.put("Lon", AppUtils.getLongitude(PublishIntentVideoService.this));
        String versionName = AppUtils.getVersionName(YBApplication.getInstance(), 0);
        params1.put("YBAppVersion", versionName);

        JsonObjectPostRequest request = new JsonObjectPostRequest(ApiUrls.DYNAMIC_DETAIL,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String code = response.getString("code");
                            if (code.equals("1")) {
                                JSONObject data = response.getJSONObject("data");
                                dynamicDetail = new Gson().fromJson(data.toString(), new TypeToken<DynamicDetailListBean>() {
                                }.getType());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppUtils.dismissLoading();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppUtils.dismissLoading();
                    }
                }, params1);
        request.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
        requestQueue.add(request);
    }

    private void uploadDynamicFiles(IntentServiceBean serviceBean) {
        // The queue is fetched here because publishDynamic and fetchDynamicDetail both send
        // through it later.
        requestQueue = HttpClient.getInstance(AppContext.getContext()).getRequestQueue();
        UploadManager uploadManager = QiniuUploader.getInstance().getUploadManager();
        // This run's own lists, so uploads of an earlier intent still pending do not mix with
        // this one.
        final List<String> uploadFiles = new ArrayList<>();
        final List<String> uploadedUrls = new ArrayList<>();
        // Audio mode uploads one file; video mode uploads the screenshot, then the video.
        if (!TextUtils.isEmpty(audioUrl)) {//语音
            uploadFiles.add(audioUrl);
        } else {
            uploadFiles.add(serviceBean.getVideoScreenshot());
            uploadFiles.add(videoUri);
        }
        for (int i = 0; i < uploadFiles.size(); i++) {
            // The key is "android_" plus the timestamp and the index; for example, index 1 gives
            // the timestamp followed by "1".
            String key = "android_" + AppUtils.getTimeStamp() + i;
            uploadManager.put(uploadFiles.get(i).toString(), key, serviceBean.getBucketname(), new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // Failures are not counted, so if any upload fails the sizes never match and
                    // nothing is published.
                    if (info != null && info.isOK()) {
                        uploadedCount++;
                        uploadedUrls.add(key);
                        // Text order keeps the screenshot key ("android_T0") before the video key
                        // ("android_T1") when both share timestamp T.
                        Collections.sort(uploadedUrls);
                    }
                    if (uploadFiles.size() == uploadedUrls.size()) {
                        // Audio mode sends its one key as audioUrl together with audioTime; video
                        // mode sends key 0 as the screenshot and key 1 as the video.
                        if (!TextUtils.isEmpty(audioUrl)) {
                            publishDynamic(null, "", "", uploadedUrls.get(0), audioTime, ApiUrls.PUBLISH_DYNAMIC, userId, typeId, text, lon, lat, address, partId, privateState);
                        } else {
                            publishDynamic(null, uploadedUrls.get(0), uploadedUrls.get(1), "", "", ApiUrls.PUBLISH_DYNAMIC, userId, typeId, text, lon, lat, address, partId, privateState);
                        }
                    }
                }
            }, null);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        IntentServiceBean serviceBean_ = (IntentServiceBean) intent.getSerializableExtra("data");
        // Stored before the null check, so an intent without the extra sets serviceBean to null.
        serviceBean=serviceBean_;
        if (serviceBean_ != null) {
            noticeData=serviceBean_.getNoticeData();
            topicData = serviceBean_.getTopicData();
            address = serviceBean_.getAddress();
            userId = serviceBean_.getUserId();
            typeId = serviceBean_.getTypeId();
            text = serviceBean_.getText();
            lon = serviceBean_.getLon();
            lat = serviceBean_.getLat();
            partId = serviceBean_.getPartId();
            shareType = serviceBean_.getShareType();
            videoUri = serviceBean_.getVideoUri();
            serviceBean_.getVideoScreenshot();
            serviceBean_.getSelectPath();
            atTopic = serviceBean_.getAtTopic();
            audioUrl = serviceBean_.getAudioUrl();
            audioTime = serviceBean_.getAudioTime();
            privateState = serviceBean_.getPrivateState();
            // Only starts the uploads; the worker thread does not wait for them to finish.
            uploadDynamicFiles(serviceBean_);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Share info most recently parsed by requestShareInfo.
     */
    private ShareBean shareBean;

    /**
     * Asks for share info with shareType "3" and isShare "1" for the given id, then shares by the
     * shareType field: 1 to SinaWeibo, 2 to WechatMoments, 3 to both in that order, and any other
     * value shares nothing.
     */
    public void requestShareInfo(String apply_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppUtils.getToken());
        params.put("shareType", "3");
        params.put("shareTypeId", apply_id);
        //订单id
        params.put("orderId", "");
        params.put("isShare", "1");

        HttpClient.getInstance(PublishIntentVideoService.this).post(ApiUrls.SHARE_INFO, params, new JsonCallback() {
            @Override
            public void failed() {
                // On failure, only the dialog is dismissed.
                AppUtils.dismissDialog();
            }

            @Override
            public void success(JSONObject jsonObject) {
                try {
                    // A reply without a data object throws and is caught, so nothing is shared.
                    JSONObject data = jsonObject.getJSONObject("data");
                    shareBean = new Gson().fromJson(data.toString(), new TypeToken<ShareBean>() {
                    }.getType());
                    switch (shareType) {
                        case 1://微博
                            shareToPlatform(true, SinaWeibo.NAME, shareBean);
                            break;
                        case 2://微信
                            shareToPlatform(true, WechatMoments.NAME, shareBean);

                            break;
                        case 3://同时分享微信和微博
                            shareToPlatform(true, SinaWeibo.NAME, shareBean);
                            shareToPlatform(true, WechatMoments.NAME, shareBean);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a one-key share whose title link and link are the share URL. WechatMoments gets a
     * title, text and image, and SinaWeibo gets text and image. An empty share image falls back to
     * a fixed image address.
     */
    private void shareToPlatform(boolean silent, String platform, ShareBean shareBean) {
        OnekeyShare oks = new OnekeyShare();
        String shareImageUrl;
        String shareUrl = shareBean.getShareUrl();
        oks.setDialogMode(true);
        oks.setSilent(true);
        oks.disableSSOWhenAuthorize();
        oks.setTitleUrl(shareUrl);

        oks.setPlatform(platform);

        // 分享链接
        oks.setUrl(shareUrl);
        oks.setSite(getString(R.string.app_name));
        // Set after the earlier setSilent(true), so the argument decides; every caller in this
        // class passes true.
        oks.setSilent(silent);
        if (platform.equals(WechatMoments.NAME)) {
            if (!TextUtils.isEmpty(shareBean.getShareImg())) {
                shareImageUrl = shareBean.getShareImg();
                oks.setImageUrl(shareImageUrl);
            } else {
                oks.setImageUrl("https://files.example/xiaozhushou.png");
            }
            oks.setTitle(shareBean.getShareTitle());

            oks.setText(shareBean.getShareDesc());
        }
        if (platform.equals(SinaWeibo.NAME)) {
            if (!TextUtils.isEmpty(shareBean.getShareImg())) {
                shareImageUrl = shareBean.getShareImg();
                oks.setImageUrl(shareImageUrl);
            } else {
                oks.setImageUrl("https://files.example/xiaozhushou.png");
            }
            oks.setText(shareBean.getShareDesc());
        }
        // Only success reacts, with a toast through the application context and finishing
        // PublishActivity.publishActivity; errors and cancels do nothing.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(YBApplication.getInstance(), getString(R.string.share_success), Toast.LENGTH_SHORT).show();
                PublishActivity.publishActivity.finish();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // Shown with the service as the context.
        oks.show(this);
    }

    /**
     * The toast is posted to the main looper because callers run on network callback threads; a
     * null msg shows nothing.
     */
    public void showToast(final String msg) {
        if (msg == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                Toast.makeText(PublishIntentVideoService.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }


}
