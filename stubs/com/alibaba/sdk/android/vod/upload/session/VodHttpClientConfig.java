// Stand-in for the Aliyun VOD upload's HTTP settings (com.alibaba.sdk.android.vod.upload.session),
// which no registry serves.
package com.alibaba.sdk.android.vod.upload.session;

/**
 * Retry count and timeouts are kept but never applied, while the SDK applies them to its uploads.
 */
public class VodHttpClientConfig {
    private int maxRetryCount;
    private int connectionTimeout;
    private int socketTimeout;

    public static class Builder {
        private final VodHttpClientConfig config = new VodHttpClientConfig();

        public Builder setMaxRetryCount(int count) {
            config.maxRetryCount = count;
            return this;
        }

        public Builder setConnectionTimeout(int millis) {
            config.connectionTimeout = millis;
            return this;
        }

        public Builder setSocketTimeout(int millis) {
            config.socketTimeout = millis;
            return this;
        }

        public VodHttpClientConfig build() {
            return config;
        }
    }
}
