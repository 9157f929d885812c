// Stand-in for the Aliyun VOD upload session settings (com.alibaba.sdk.android.vod.upload.session),
// which no registry serves.
package com.alibaba.sdk.android.vod.upload.session;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;

public class VodSessionCreateInfo {
    private String imagePath;
    private String videoPath;
    /**
     * The STS credentials and expiry are held but never read, while the SDK authorizes its uploads
     * with them.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expriedTime;
    /**
     * Storage location, transcode choice, video details and HTTP settings are likewise never read;
     * only the two paths reach the uploader.
     */
    private String storageLocation;
    private boolean transcode;
    private SvideoInfo svideoInfo;
    private VodHttpClientConfig httpClientConfig;

    public String getImagePath() {
        return imagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public static class Builder {
        private final VodSessionCreateInfo info = new VodSessionCreateInfo();

        public Builder setImagePath(String path) {
            info.imagePath = path;
            return this;
        }

        public Builder setVideoPath(String path) {
            info.videoPath = path;
            return this;
        }

        public Builder setAccessKeyId(String accessKeyId) {
            info.accessKeyId = accessKeyId;
            return this;
        }

        public Builder setAccessKeySecret(String accessKeySecret) {
            info.accessKeySecret = accessKeySecret;
            return this;
        }

        public Builder setSecurityToken(String securityToken) {
            info.securityToken = securityToken;
            return this;
        }

        public Builder setExpriedTime(String expriedTime) {
            info.expriedTime = expriedTime;
            return this;
        }

        public Builder setStorageLocation(String storageLocation) {
            info.storageLocation = storageLocation;
            return this;
        }

        public Builder setIsTranscode(boolean transcode) {
            info.transcode = transcode;
            return this;
        }

        public Builder setSvideoInfo(SvideoInfo svideoInfo) {
            info.svideoInfo = svideoInfo;
            return this;
        }

        public Builder setVodHttpClientConfig(VodHttpClientConfig config) {
            info.httpClientConfig = config;
            return this;
        }

        public VodSessionCreateInfo build() {
            return info;
        }
    }
}
