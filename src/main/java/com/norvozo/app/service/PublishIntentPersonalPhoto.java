/*
 * Uploads one photo, read from a path given in the intent, to a Qiniu bucket in the background and
 * reports the outcome on EventBus. onHandleIntent loads the bucket, the regInfo text and the file
 * bytes into fields, then calls uploadPhoto, which starts the upload. Its callback posts a
 * MsgEvent3 carrying the uploaded key. The event code tells receivers which case applies: 11 when
 * regInfo is empty, 12 otherwise.
 */
package com.norvozo.app.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.norvozo.app.eventbus.MsgEvent3;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.FileBytesUtils;
import com.norvozo.app.utils.QiniuUploader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PublishIntentPersonalPhoto extends IntentService {//个人信息照片
    private String bucketName = "";
    List<String> uploadedUrls = new ArrayList<>();
    private String regInfo = "";
    private byte[] photoBytes;
    private String photoPath = "";

    public PublishIntentPersonalPhoto() {
        super("PublishIntentPersonalPhoto");
    }

    private void uploadPhoto() {
        UploadManager uploadManager = QiniuUploader.getInstance().getUploadManager();

        // When photoPath is empty, no upload starts and no event is posted, so receivers get
        // nothing back.
        if (!StringUtils.isEmpty(photoPath)) {

            // A single key with a literal 0 appended: timestamp T gives "android_T0".
            String key = "android_" + AppUtils.getTimestamp() + 0;


            //上传文件
            uploadManager.put(photoBytes, key, bucketName, new UpCompletionHandler() {
                @Override
                public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                    // Cleared on each callback so the event only ever carries this upload's key.
                    // On failure the list stays empty, and the event is still posted with its code
                    // but without a photo URL.
                    uploadedUrls.clear();
                    if (responseInfo != null && responseInfo.isOK()) {
                        uploadedUrls.add(s);
                        Collections.sort(uploadedUrls);
                    }
                    if (StringUtils.isEmpty(regInfo)) {
                        MsgEvent3 msgEvent = new MsgEvent3();
                        if (uploadedUrls != null && uploadedUrls.size() > 0) {
                            msgEvent.setUrlPhoto(uploadedUrls.get(0));
                        }
                        msgEvent.setMsg(11);
                        EventBus.getDefault().post(msgEvent);
                    } else {
                        MsgEvent3 msgEvent = new MsgEvent3();
                        if (uploadedUrls != null && uploadedUrls.size() > 0) {
                            msgEvent.setUrlPhoto(uploadedUrls.get(0));
                        }
                        msgEvent.setMsg(12);
                        EventBus.getDefault().post(msgEvent);
                    }
                }
            }, null);
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        bucketName = intent.getStringExtra("Bucketname");
        regInfo = intent.getStringExtra("regInfo");
        photoPath = intent.getStringExtra("urlPhoto");
        // The bytes are read here, before uploadPhoto runs, and the upload sends these bytes
        // rather than the file path.
        photoBytes = FileBytesUtils.readBytes(photoPath);
        uploadPhoto();
    }
}
