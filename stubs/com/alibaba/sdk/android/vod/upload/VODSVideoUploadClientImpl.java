// Stand-in for the Aliyun VOD short-video uploader (com.alibaba.sdk.android.vod.upload), which no
// registry serves. The VOD service, which hands out the upload address for each video, is not
// rebuilt: an upload checks its files and then reports onUploadFailed, so the caller's failure
// path runs. The served OSS SDK cannot stand in, as it needs the address that VOD would give.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {
    public VODSVideoUploadClientImpl(Context context) {
    }

    @Override
    public void init() {
    }

    @Override
    public void setRegion(String region) {
    }

    @Override
    public void uploadWithVideoAndImg(VodSessionCreateInfo info, VODSVideoUploadCallback callback) {
        if (!isFile(info.getVideoPath()) || !isFile(info.getImagePath())) {
            callback.onUploadFailed("FileNotExist", "video or cover file not found");
            return;
        }
        callback.onUploadFailed("ServiceUnavailable", "the VOD upload service is not available");
    }

    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expireTime) {
    }

    private static boolean isFile(String path) {
        return path != null && new File(path).isFile();
    }
}
