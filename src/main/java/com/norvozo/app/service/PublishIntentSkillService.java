/*
 * Takes the ImageItem list from the intent's "data" extra and keeps the source paths that do not
 * contain "http". It uploads each kept path to the bucket named by the "Bucketname" extra. When
 * every upload has answered, it posts one MsgEvent3 with message 10 and the stored keys.
 * onHandleIntent gives each intent fresh lists and then calls uploadImages. uploadImages blocks on
 * a latch until that event is posted, so the next queued intent starts only after this one's
 * uploads have answered.
 */
package com.norvozo.app.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.norvozo.app.eventbus.MsgEvent3;
import com.norvozo.app.multiphoto.ImageItem;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.FileBytesUtils;
import com.norvozo.app.utils.QiniuUploader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 技能超市发布服务
 */
public class PublishIntentSkillService extends IntentService {

    /**
     * Replaced on each intent by the list from the "data" extra.
     */
    private List<ImageItem> imageItems;
    /**
     * Local paths to upload, rebuilt on each intent; uploadImages keeps its own reference to the
     * list of its run.
     */
    private List<String> sourcePaths;
    private int uploadedCount;
    /**
     * Bucket used by every put of the current intent.
     */
    private String bucketName = "";

    static List<String> nums = new ArrayList<>();

    JSONArray jsonArray = new JSONArray();
    /**
     * Keys of successful uploads; a new list is made per intent, so an event posted for one intent
     * keeps its own keys.
     */
    List<String> uploadedUrls = new ArrayList<String>();

    /**
     * Uploads every path in sourcePaths and posts one MsgEvent3 with the stored keys once
     * uploadedCount equals the number of paths. Failed uploads count too, so the event still
     * comes and lists the keys that uploaded. An empty list uploads nothing and posts nothing.
     * Returns once the event is posted, so the service lasts as long as its uploads.
     */
    private void uploadImages() {
        UploadManager uploadManager = QiniuUploader.getInstance().getUploadManager();
        // This run's own paths, keys and count, so uploads of an earlier intent still pending do
        // not mix with this one.
        final List<String> sourcePaths = this.sourcePaths;
        final List<String> uploadedUrls = this.uploadedUrls;
        final int[] uploadedCount = {0};
        // The count is 1 when there is work and 0 otherwise, so the await at the end returns at
        // once for an empty list.
        final CountDownLatch done = new CountDownLatch(sourcePaths.size() > 0 ? 1 : 0);
        if (sourcePaths.size() > 0) {
            for (int i = 0; i < sourcePaths.size(); i++) {
                // The key is "android_" plus the timestamp, the index and "0"; for example, index
                // 2 gives a key ending in the timestamp followed by "20".
                String key = "android_" + AppUtils.getTimeStamp() + i + "0";
                // Paths containing "gif" take this branch. Both branches read the file into bytes
                // and use the same key, bucket and completion rules.
                if (sourcePaths.get(i).toString().contains("gif")) {
                    uploadManager.put(FileBytesUtils.readBytes(sourcePaths.get(i).toString()), key, bucketName, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // Every reply is counted, OK or not, so the event still fires after
                            // the last reply when some uploads failed.
                            uploadedCount[0]++;
                            if (info != null && info.isOK()) {
                                uploadedUrls.add(key);
                                // Keys are sorted as text after each add, so the event lists them
                                // in key order rather than in the order the replies arrived.
                                Collections.sort(uploadedUrls);
                            }
                            // Only the reply that brings the count up to the number of paths posts
                            // the event and releases the latch.
                            if (sourcePaths.size() == uploadedCount[0]) {
                                MsgEvent3 msgEvent = new MsgEvent3();
                                msgEvent.setSkillPictures(uploadedUrls);
                                msgEvent.setMsg(10);
                                EventBus.getDefault().post(msgEvent);
                                done.countDown();
                            }
                        }
                    }, null);
                } else {
                    uploadManager.put(FileBytesUtils.readBytes(sourcePaths.get(i).toString()), key, bucketName, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            uploadedCount[0]++;
                            if (info != null && info.isOK()) {
                                uploadedUrls.add(key);
                                Collections.sort(uploadedUrls);
                            }
                            if (sourcePaths.size() == uploadedCount[0]) {
                                MsgEvent3 msgEvent = new MsgEvent3();
                                msgEvent.setSkillPictures(uploadedUrls);
                                msgEvent.setMsg(10);
                                EventBus.getDefault().post(msgEvent);
                                done.countDown();
                            }
                        }
                    }, null);
                }
            }
        }
        try {
            // Blocks the worker thread until the last reply, which needs the completion handlers
            // to be delivered on a thread other than this one.
            done.await();
        } catch (InterruptedException e) {
            // On interrupt, the stack trace is printed and the method returns without waiting any
            // longer.
            e.printStackTrace();
        }
    }

    public PublishIntentSkillService() {
        // The name labels the IntentService worker thread.
        super("PublishIntentSkillService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        bucketName = intent.getStringExtra("Bucketname");
        // Fresh lists for each intent, so this run's paths and keys start empty.
        imageItems = new ArrayList<ImageItem>();
        sourcePaths = new ArrayList<String>();
        uploadedUrls = new ArrayList<String>();
        if (intent != null) {
            // The unchecked cast takes the "data" extra as a serialized List of ImageItem.
            imageItems = (List<ImageItem>) intent.getSerializableExtra("data");
        }
        for (int i = 0; i < imageItems.size(); i++) {
            // Paths containing "http" are already remote and are skipped; for example, three items
            // with one remote path give two uploads.
            if (!imageItems.get(i).sourcePath.contains("http")) {
                sourcePaths.add(imageItems.get(i).sourcePath);
            }
        }
        uploadImages();
    }

}
