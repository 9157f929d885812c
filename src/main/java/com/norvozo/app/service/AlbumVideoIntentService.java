/*
 * Runs the two-file upload behind a video post. onHandleIntent takes the shared Volley queue and
 * an IntentServiceAlbumBean, and stores the member id, paths and identity in fields. uploadVideo
 * then uploads the screenshot and the first selected path to the bean's bucket. The upload
 * callbacks collect the keys of successful uploads into a list kept for this run. Once that list
 * holds both keys, submitVideo posts them to the album endpoint together with the user id and
 * identity.
 */
package com.norvozo.app.service;

import android.app.IntentService;
import android.content.Intent;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.norvozo.app.beans.IntentServiceAlbumBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonObjectPostRequest;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads a video's screenshot and the first selected video file to Qiniu, then submits both keys.
 * Posts MsgEvent 8 at the start and 6 once the submit ends, answered or not.
 */
public class AlbumVideoIntentService extends IntentService {

    private String memberId;


    List<String> selectPaths = new ArrayList<>();
    List<String> uploadFiles = new ArrayList<>();


    private RequestQueue requestQueue;

    private int uploadedCount = 0;

    /**
     * Set from the bean for each intent, and sent as the identity parameter when submitVideo
     * builds its request.
     */
    private String identity;

    public AlbumVideoIntentService() {
        super("AlbumVideoIntentService");
    }

    List<String> uploadedUrls = new ArrayList<>();

    // 上传视频截图和视频到七牛
    private void uploadVideo(final IntentServiceAlbumBean data) {
        //开始上传相册
        MsgEvent entity = new MsgEvent();
        entity.setMsg(8);
        EventBus.getDefault().post(entity);

        // Fresh lists for each intent so counts and keys from an earlier run do not carry into this one.
        final List<String> urls = new ArrayList<>();
        final List<String> files = new ArrayList<>();
        // The fields are pointed at this run's lists and the count is reset. The callbacks below
        // use the final locals directly.
        uploadedUrls = urls;
        uploadedCount = 0;
        uploadFiles = files;
        if (selectPaths.size() == 0) return;
        if (selectPaths.size() == 0) return;
        // The order fixes the key suffixes: the screenshot gets index 0 and the video index 1.
        // Only the first selected path is uploaded, however many were chosen.
        uploadFiles.add(data.getVideoScreenshot());
        uploadFiles.add(selectPaths.get(0).toString());
        for (int i = 0; i < uploadFiles.size(); i++) {
            UploadManager uploadManager = QiniuUploader.getInstance().getUploadManager();
            final String key = "android_" + AppUtils.createUploadKey() + i;
            uploadManager.put(uploadFiles.get(i), key, data.getBucketname(), new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // Only a successful upload adds its key. Sorting makes the list's order
                    // independent of which upload finishes first.
                    if (info != null && info.isOK()) {
                        uploadedCount++;
                        urls.add(key);
                        Collections.sort(urls);
                    }
                    // Fires once both keys are present (size 2 == 2), sending urls.get(0) as the
                    // image and urls.get(1) as the video URL. If either upload fails, the list
                    // stays short and neither a submit nor event 6 follows for that intent.
                    if (urls.size() == files.size()) {
                        submitVideo(null, urls.get(0), urls.get(1), ApiUrls.UPLOAD_ALBUM, memberId);
                    }
                }
            }, null);

        }
    }

    // 提交视频信息
    private void submitVideo(List<byte[]> uploadedUrls, String videoImage, String VideoUrl, String urlType, final String memberId) {
        Map<String, String> params = new HashMap<String, String>();

        params.put("UserId", AppUtils.getUserId());
        params.put("VideoUrl", VideoUrl);
        params.put("VideoImage", videoImage);
        params.put("identity", identity);

        Request<JSONObject> jsonObjectRequest = new JsonObjectPostRequest(urlType, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    final String msg = response.getString("Msg");
                    // Every parsed reply posts event 6, whatever the Code, and so does a missing
                    // Msg. A network error posts it too.
                    if (response.optString("Code").equals("1")) {
                        MsgEvent entity = new MsgEvent();
                        entity.setMsg(6);
                        EventBus.getDefault().post(entity);
                    } else {
                        MsgEvent entity = new MsgEvent();
                        entity.setMsg(6);
                        EventBus.getDefault().post(entity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MsgEvent entity = new MsgEvent();
                    entity.setMsg(6);
                    EventBus.getDefault().post(entity);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //上传相册失败
                MsgEvent entity = new MsgEvent();
                entity.setMsg(6);
                EventBus.getDefault().post(entity);
            }
        }, params);

        // Makes a single 15-second attempt with no retries before the error listener runs.
        RetryPolicy policy = new DefaultRetryPolicy(15 * 1000, 0, 1f);
        jsonObjectRequest.setRetryPolicy(policy);

        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        requestQueue = HttpClient.getInstance(AppContext.getContext()).getRequestQueue();

        // Without a bean, neither event 8 nor any upload happens.
        IntentServiceAlbumBean data = (IntentServiceAlbumBean) intent.getSerializableExtra("data");
        if (data != null) {
            String userId = data.getUserId();
            memberId = data.getMemberId();
            selectPaths = data.getSelectPath();
            identity = data.getIdentity();
            uploadVideo(data);
        }
    }
}
