/*
 * Uploads a video and its screenshot, named by the "videoPath" and "videoScreenshot" extras, to
 * the bucket named in "BucketName". It then posts a MsgEvent3 with message 16 that carries the
 * sorted stored keys, both as a list and as Gson JSON text. onHandleIntent sets the paths and
 * calls uploadVideoFiles, which starts both puts and returns without waiting. The event is posted
 * from the completion handler of the last successful upload. An empty video path uploads nothing.
 * The Volley queue made on the first intent is stopped in onDestroy.
 */
package com.norvozo.app.service;

import android.app.IntentService;
import android.content.Intent;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.norvozo.app.eventbus.MsgEvent3;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.QiniuUploader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 视频上传服务
 */
public class SendPayVideoIntentService extends IntentService {

    private int uploadedCount;
    List<String> uploadPaths = new ArrayList<>();
    private RequestQueue requestQueue;
    JSONArray jsonArray = new JSONArray();
    List<String> uploadedUrls = new ArrayList<String>();
    /**
     * Inputs for each intent, overwritten by onHandleIntent before uploadVideoFiles reads them.
     */
    private String videoPath = "", screenshotPath="",bucketName="";

    public SendPayVideoIntentService() {
        super("AlbumVideoIntentService");
    }

    private void uploadVideoFiles() {
        // Fresh lists and count per call, because one service instance handles queued intents one
        // after another while earlier uploads may still be completing on another thread.
        uploadedUrls = new ArrayList<String>();
        uploadedCount = 0;
        uploadPaths = new ArrayList<>();
        // Final locals let the handlers keep this call's lists and count even after a later call
        // replaces the fields.
        final List<String> urls = uploadedUrls;
        final List<String> paths = uploadPaths;
        final int[] count = {0};
        String s = videoPath;
        // Only the video path is checked; the screenshot path is uploaded as given.
        if(StringUtils.isEmpty(s)){
            return;
        }

        // Screenshot at index 0 and video at index 1.
        uploadPaths.add(screenshotPath);
        uploadPaths.add(videoPath);
        for (int j = 0; j < uploadPaths.size(); j++) {
            UploadManager uploadManager1 = QiniuUploader.getInstance().getUploadManager();
            // The key is "android_" plus the timestamp and the index, so text order puts the
            // screenshot key first when both share a timestamp.
            String key = "android_" + AppUtils.getTimeStamp() + j;
            uploadManager1.put(uploadPaths.get(j), key, bucketName, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // Failed uploads are not counted, so the event comes only when both uploads
                    // succeed.
                    if (info != null && info.isOK()) {
                        count[0]++;
                        urls.add(key);
                        Collections.sort(urls);
                    }
                    if (count[0]==paths.size()) {
                        MsgEvent3 msgEvent = new MsgEvent3();
                        // The JSON text is an array of the keys, for example
                        // ["android_T0","android_T1"].
                        String s1 = new Gson().toJsonTree(urls).toString();
                        msgEvent.setAllCredentialsPicture(s1);
                        msgEvent.setNums(urls);
                        msgEvent.setMsg(16);
                        EventBus.getDefault().post(msgEvent);
                    }
                }
            }, null);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Created and started once per service instance, then reused for later intents.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
            requestQueue.start();
        }
        videoPath = intent.getStringExtra("videoPath");
        screenshotPath = intent.getStringExtra("videoScreenshot");
        bucketName = intent.getStringExtra("BucketName");
        uploadVideoFiles();
    }

    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            // The queue exists only if onHandleIntent ran at least once.
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

}
