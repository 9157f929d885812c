/*
 * Sends a skill authentication form built from a NewSkillAuthBean in the "data" extra, plus the
 * "title" and "audioArray" extras. If the bean's video URI already contains "http", the last path
 * segments of the screenshot and video addresses are posted at once. Otherwise the screenshot and
 * the video are uploaded first, and their stored keys are posted. postSkillAuth sends the form
 * through the shared Volley queue. It posts a MsgEvent3 with message 8 and the returned AuthId
 * when Code is "1". A latch made per intent, counted down by the form's reply or by an upload
 * failure, holds onHandleIntent until then.
 */
package com.norvozo.app.service;

import android.app.IntentService;
import android.content.Intent;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvozo.app.beans.NewSkillAuthBean;
import com.norvozo.app.eventbus.MsgEvent3;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.HttpClient;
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
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishIntentSkillVideoService extends IntentService {

    /**
     * Form values copied from the intent and the bean on each intent; postSkillAuth reads them
     * when it builds the request.
     */
    private String title, userId, typeId, videoUrl,
            audioArray, videoScreenshot, apiUrl, authId;
    private int uploadedCount;
    private RequestQueue requestQueue;
    JSONArray jsonArray = new JSONArray();
    List<String> uploadedUrls = new ArrayList<String>();
    List<String> uploadFiles = new ArrayList<>();
    /** Counted down when the form's reply or an upload failure has come. */
    private CountDownLatch done;

    /**
     * The strings start empty rather than null, except audioArray, which stays null until an
     * intent sets it.
     */
    public PublishIntentSkillVideoService() {
        super("PublishIntentSkillVideoService");
        videoUrl = "";
        videoScreenshot = "";
        userId = "";
        typeId = "";
        title = "";
        apiUrl = "";
        authId = "";
    }

    /**
     * The two string arguments fill VideoImage and VideoUrl; every other field comes from the
     * values set for the current intent.
     */
    private void postSkillAuth(List<byte[]> uploadBytes, String videoScreenshot, String videoUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("Title", title);
        map.put("UserId", userId);
        map.put("TypeId", typeId);
        map.put("AuthId", authId);
        map.put("VideoImage", videoScreenshot);
        map.put("VideoUrl", videoUrl);
        map.put("audioArray", audioArray);
        // Captured now, so the reply releases the latch of the intent that sent the form, even if
        // a later intent has replaced the field.
        final CountDownLatch done = this.done;

        JsonObjectPostRequest skillRequest = new JsonObjectPostRequest(apiUrl,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String code = response.optString("Code");
                            // Only Code "1" posts the event. Any other code, or a Data object
                            // without AuthId (whose JSONException is caught), still reaches the
                            // countDown below, so the worker is released.
                            if (code.equals("1")) {
                                JSONObject datas = response.getJSONObject("Data");
                                String authId = datas.getString("AuthId");
                                MsgEvent3 msgEvent = new MsgEvent3();
                                msgEvent.setAuthId(authId);
                                msgEvent.setMsg(8);
                                EventBus.getDefault().post(msgEvent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        done.countDown();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error releases the latch too, with no event.
                        done.countDown();
                    }
                }, map);
        // Policy of a 15-second timeout, zero retries and a backoff multiplier of 1.0, so a failed
        // send is not repeated.
        skillRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
        requestQueue.add(skillRequest);
    }

    private void uploadVideoFiles(NewSkillAuthBean authBean) {
        UploadManager uploadManager = QiniuUploader.getInstance().getUploadManager();
        // This run's own lists and latch, so uploads of an earlier intent still pending do not mix
        // with this one.
        final List<String> uploadFiles = new ArrayList<>();
        final List<String> uploadedUrls = new ArrayList<>();
        final CountDownLatch done = this.done;
        // Screenshot first, video second; the index sets both the key suffix and the order of the
        // puts.
        uploadFiles.add(authBean.getVideoScreenshot());
        uploadFiles.add(authBean.getVideoUri());
        for (int i = 0; i < uploadFiles.size(); i++) {
            // The key is the timestamp plus the index plus "0"; for example, the video at index 1
            // gets a key ending in "10".
            String key = AppUtils.getTimeStamp() + i + "0";
            uploadManager.put(uploadFiles.get(i).toString(), key, authBean.getBucketname(), new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // A failed upload counts the latch down at once, so onHandleIntent returns and
                    // no form is sent for this intent.
                    if (info != null && info.isOK()) {
                        uploadedCount++;
                        uploadedUrls.add(key);
                        // Text order keeps the screenshot key (for example T00) before the video
                        // key (T10) when both share timestamp T.
                        Collections.sort(uploadedUrls);
                    } else {
                        done.countDown();
                    }
                    // Once both keys are in, get(0) goes out as VideoImage and get(1) as VideoUrl.
                    if (uploadFiles.size() == uploadedUrls.size()) {
                        postSkillAuth(null, uploadedUrls.get(0), uploadedUrls.get(1));
                    }
                }
            }, null);
        }
    }

    /**
     * A missing "data" extra does nothing: no upload and no request. Otherwise it returns once the
     * form's reply or an upload failure has come, so the service lasts as long as its work.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        NewSkillAuthBean authBean = (NewSkillAuthBean) intent.getSerializableExtra("data");
        if (authBean != null) {
            // A new latch per intent means a late reply from an earlier intent cannot release this
            // one.
            done = new CountDownLatch(1);
            title = intent.getStringExtra("title");
            audioArray = intent.getStringExtra("audioArray");
            videoUrl = authBean.getVideoUri();
            videoScreenshot = authBean.getVideoScreenshot();
            authBean.getBucketname();
            userId = authBean.getUserId();
            typeId = authBean.getTypeId();
            authId = authBean.getAuthId();
            authBean.getUpdata();
            apiUrl = ApiUrls.BASE_URL + "SkillsAuthSec";
            // Shared queue from HttpClient, fetched on each intent before postSkillAuth uses it.
            requestQueue = HttpClient.getInstance(AppContext.getContext()).getRequestQueue();
            if (videoUrl.contains("http")) {//判断是否以及是网络视频，若是后立即发布
                String item = videoScreenshot;
                // Only the text after the last "/" is sent; for example, a screenshot address
                // ending in "/a/b.jpg" sends "b.jpg", and an address with no "/" is sent whole.
                String[] split = item.split("/");
                String screenshot = split[split.length - 1];

                String itemPath = videoUrl;
                String[] splitSourth = itemPath.split("/");
                String path = splitSourth[splitSourth.length - 1];
                postSkillAuth(null, screenshot, path);
            } else {//视频还没发布
                uploadVideoFiles(authBean);
            }
            try {
                done.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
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


}
