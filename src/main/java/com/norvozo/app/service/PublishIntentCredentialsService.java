/*
 * Uploads a batch of image bytes to Qiniu and reports the keys that succeeded through a MsgEvent3
 * with msg 9. A caller must pass the bytes to setPendingImages before starting the service,
 * because onHandleIntent only reads the Bucketname extra and then uploads whatever the static list
 * holds. The upload callbacks count successes and failures, and the callback that completes the
 * count posts the event and clears the list.
 */
package com.norvozo.app.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.norvozo.app.eventbus.MsgEvent3;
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

public class PublishIntentCredentialsService extends IntentService {
    private static List<byte[]> pendingImages = new ArrayList<>(3);

    private String bucketName = "";

    /**
     * Stores the caller's list object itself, so the clear after the last upload empties that list
     * too. It always returns an empty string.
     */
    public static String setPendingImages(List<byte[]> images) {
        pendingImages = images;
        return "";
    }

    public PublishIntentCredentialsService() {
        super("PublishIntentCredentialsService");
    }

    private int uploadedCount = 0;

    private int failedCount = 0;

    private JSONArray uploadedKeys = new JSONArray();

    List<String> uploadedUrls = new ArrayList<>();

    private void uploadCredentials() {
        UploadManager uploadManager = QiniuUploader.getInstance().getUploadManager();
        int i = 0;

        for (final byte[] image : pendingImages) {
            i++;
            // i starts at 1, so the keys of three images end in 10, 20 and 30.
            final String key = "android_" + AppUtils.createUploadKey() + i + "0";
            uploadManager.put(image, key, bucketName, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // Successes and failures are counted separately. Once every upload has
                    // finished, event 9 is posted with the keys that succeeded.
                    if (info != null && info.isOK()) {
                        uploadedCount++;
                        uploadedUrls.add(key);
                        Collections.sort(uploadedUrls);
                    } else {
                        failedCount++;
                    }
                    // With 3 images and one failure, the third callback gives 2 + 1 = 3, and the
                    // event carries the two good keys as a JSON array string. An empty list starts
                    // no upload and posts nothing.
                    if (pendingImages.size() == uploadedCount + failedCount) {
                        MsgEvent3 entity = new MsgEvent3();
                        entity.setAllCredentialsPicture(new Gson().toJsonTree(uploadedUrls).toString());
                        entity.setMsg(9);
                        EventBus.getDefault().post(entity);
                        pendingImages.clear();
                    }
                }
            }, null);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        bucketName = intent.getStringExtra("Bucketname");
        uploadCredentials();
    }
}
