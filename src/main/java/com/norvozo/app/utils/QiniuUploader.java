package com.norvozo.app.utils;

import android.app.Activity;

import com.norvozo.app.config.HostConfig;
import com.norvozo.app.eventbus.MsgEvent;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import org.greenrobot.eventbus.EventBus;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads files to the Qiniu storage with a token the server gave: one file with a callback, or
 * several, whose keys are then posted as message 112.
 */
public final class QiniuUploader {

    /** How an upload goes; a callback answers to the names it knows. */
    public interface UploadCallback {
        default void progress(String key, double percent) {
        }

        default void onSuccess(String key) {
            success(key);
        }

        default void success(String key) {
        }

        default void fail(String msg) {
        }
    }

    private static final QiniuUploader INSTANCE = new QiniuUploader();
    private UploadManager uploadManager;

    public static QiniuUploader getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (uploadManager == null) {
            // The storage's upload host is the server that the norvozo.server setting names.
            URI server = URI.create(HostConfig.secretKey.getHost());
            uploadManager = new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{server.getAuthority()}))
                    .useHttps("https".equals(server.getScheme())).build());
        }
    }

    public UploadManager getUploadManager() {
        init();
        return uploadManager;
    }

    /** Uploads the file under the key. */
    public void upload(String path, String key, String token, UploadCallback callback) {
        getUploadManager().put(path, key, token, (k, info, response) -> {
            if (info != null && info.isOK()) {
                callback.onSuccess(k);
            } else {
                callback.fail(info == null ? "" : info.error);
            }
        }, new com.qiniu.android.storage.UploadOptions(null, null, false,
                (k, percent) -> callback.progress(k, percent), null));
    }

    /** Uploads the files one after another; when all are up, posts their keys as message 112. */
    public void upload(Activity activity, List<String> paths, String token) {
        ArrayList<String> keys = new ArrayList<>();
        next(paths, 0, token, keys);
    }

    private void next(List<String> paths, int i, String token, ArrayList<String> keys) {
        if (i >= paths.size()) {
            MsgEvent event = new MsgEvent(112);
            event.setFileNames(keys);
            EventBus.getDefault().post(event);
            return;
        }
        String key = "android_" + AppUtils.getTimeStamp() + i;
        upload(paths.get(i), key, token, new UploadCallback() {
            @Override
            public void onSuccess(String k) {
                keys.add(k);
                next(paths, i + 1, token, keys);
            }

            @Override
            public void fail(String msg) {
                next(paths, i + 1, token, keys);
            }
        });
    }
}
