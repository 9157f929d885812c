/*
 * Takes an upload job from the intent, starts one QiniuUploader upload per file path using the
 * job's token, and keeps a list of generated remote names. Success and fail callbacks share an
 * atomic counter, and the callback that brings it to the file count posts a single MsgEvent with
 * code 112 and the remaining names on the default EventBus. onHandleIntent must set the fileBean
 * field before uploadFiles reads it. A null job or an empty path list starts nothing and posts no
 * event.
 */
package com.norvozo.app.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.norvozo.app.beans.UpdateFileBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.QiniuUploader;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class UpdateFileService extends IntentService {
    private UpdateFileBean fileBean;
    private int finishedCount;

    public UpdateFileService() {
        super("UpdateFileService");
    }

    private void uploadFiles() {
        final ArrayList<String> fileNames = new ArrayList<>();
        if (fileBean != null && fileBean.getFiles().size() > 0) {
            final int total = fileBean.getFiles().size();
            // Success and fail both increment this counter, so it reaches total exactly once. With
            // 3 files, whichever callback makes it 3 posts the event.
            final AtomicInteger batchFinished = new AtomicInteger();
            for (final String filePath : fileBean.getFiles()) {
                // The name is built and added before the upload starts, so fileNames lists the
                // names in the same order as the paths.
                final String fileName = "android_" + AppUtils.newFileId() + "0";
                fileNames.add(fileName);
                QiniuUploader.getInstance().upload(filePath, fileName, fileBean.getToken(), new QiniuUploader.UploadCallback() {
                    @Override
                    public void success(String key) {
                        if (batchFinished.incrementAndGet() == total) {
                            MsgEvent msgEvent = new MsgEvent();
                            msgEvent.setMsg(112);
                            msgEvent.setFileNames(fileNames);
                            EventBus.getDefault().post(msgEvent);
                        }
                    }

                    @Override
                    public void fail(String key) {
                        // Removes the failed key so that the posted list holds only names not
                        // reported as failed. If the key matches no entry, remove changes nothing.
                        fileNames.remove(key);
                        if (batchFinished.incrementAndGet() == total) {
                            MsgEvent msgEvent = new MsgEvent();
                            msgEvent.setMsg(112);
                            msgEvent.setFileNames(fileNames);
                            EventBus.getDefault().post(msgEvent);
                        }
                    }

                    @Override
                    public void progress(String key, double percent) {

                    }
                });
            }
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // The job arrives under the "fileData" extra and is stored in the field that uploadFiles
        // reads next.
        fileBean = (UpdateFileBean) intent.getSerializableExtra("fileData");
        uploadFiles();
    }
}
