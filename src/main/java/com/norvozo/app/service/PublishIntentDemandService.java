/*
 * Uploads a batch of locally picked media files to a Qiniu bucket in the background and reports
 * the result over EventBus. onHandleIntent turns the intent's LocalMedia list into file paths and
 * fresh result lists, then calls uploadFiles, which starts one asynchronous put per path. Each
 * completion callback counts itself and keeps the returned key on success. The callback that
 * brings the count up to the number of paths posts a single MsgEvent3 with code 11 that holds the
 * successful keys.
 */
package com.norvozo.app.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.norvozo.app.eventbus.MsgEvent3;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.FileBytesUtils;
import com.norvozo.app.utils.QiniuUploader;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PublishIntentDemandService extends IntentService {
    private String bucketName = "";
    private int completedCount = 0;//记录已完成上传的图片个数（含失败）
    List<String> uploadedUrls = new ArrayList<>();
    List<String> filePaths = new ArrayList<>();

    public PublishIntentDemandService() {
        super("PublishIntentDemandService");
    }

    private void uploadFiles() {
        UploadManager uploadManager = QiniuUploader.getInstance().getUploadManager();
        // The batch lists are captured as locals so the callbacks keep working on this batch's
        // lists even after a later intent reassigns the fields. The counter is a one-element array
        // because anonymous classes can only capture effectively final variables.
        final List<String> batchPaths = filePaths;
        final List<String> batchUrls = uploadedUrls;
        final int[] batchCompleted = {0};
        for (int i = 0; i < filePaths.size(); i++) {
            // Because the left operand is a String, i and 0 are appended as text: timestamp T and
            // index 2 give "android_T20".
            String key = "android_" + AppUtils.getTimestamp() + i + 0;

            // The extension is the text after the last dot, compared case-sensitively, so "a.GIF"
            // takes the byte-array branch, and a path with no dot yields the whole path. GIFs are
            // uploaded straight from their path; everything else is read into memory first.
            if (filePaths.get(i).toString().substring(filePaths.get(i).toString().lastIndexOf('.') + 1).equals("gif")) {
                uploadManager.put(filePaths.get(i).toString(), key, bucketName, new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                        // Failures still raise the counter so the batch can finish; they just add
                        // no key. The list is re-sorted after each add, so the posted order is by
                        // key text rather than by completion order.
                        if (responseInfo != null && responseInfo.isOK()) {
                            batchCompleted[0]++;
                            batchUrls.add(s);
                            Collections.sort(batchUrls);
                        } else {
                            batchCompleted[0]++;
                        }
                        // Only the callback that makes the count equal the path count posts, so
                        // each batch gets one event: with 3 files and 1 failure, the third
                        // callback posts a list of 2 keys. An empty batch starts no uploads and
                        // posts nothing.
                        if (batchPaths.size() == batchCompleted[0]) {
                            MsgEvent3 msgEvent = new MsgEvent3();
                            msgEvent.setNums(batchUrls);
                            // The same keys are sent twice: as the list itself and as a JSON array
                            // string.
                            String s1 = new Gson().toJsonTree(batchUrls).toString();
                            msgEvent.setAllCredentialsPicture(s1);
                            msgEvent.setMsg(11);
                            EventBus.getDefault().post(msgEvent);
                        }
                    }
                }, null);
            } else {
                //上传文件
                byte[] data = FileBytesUtils.readBytes(filePaths.get(i).toString());
                // Both branches share one counter toward the single batch event, so their
                // completion logic must stay identical.
                uploadManager.put(data, key, bucketName, new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                        if (responseInfo != null && responseInfo.isOK()) {
                            batchCompleted[0]++;
                            batchUrls.add(s);
                            Collections.sort(batchUrls);
                        } else {
                            batchCompleted[0]++;
                        }
                        if (batchPaths.size() == batchCompleted[0]) {
                            MsgEvent3 msgEvent = new MsgEvent3();
                            msgEvent.setNums(batchUrls);
                            String s1 = new Gson().toJsonTree(batchUrls).toString();
                            msgEvent.setAllCredentialsPicture(s1);
                            msgEvent.setMsg(11);
                            EventBus.getDefault().post(msgEvent);
                        }
                    }
                }, null);
            }
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        bucketName = intent.getStringExtra("Bucketname");

        List<LocalMedia> dataList = new ArrayList<>();
        if (intent != null) {
            dataList = (List<LocalMedia>) intent.getSerializableExtra("data");
        }

        // Fresh lists for each intent, so each batch reports only its own paths and keys.
        filePaths = new ArrayList<>();
        uploadedUrls = new ArrayList<>();
        for (LocalMedia media : dataList) {
            filePaths.add(media.getPath());
        }
        uploadFiles();
    }
}
