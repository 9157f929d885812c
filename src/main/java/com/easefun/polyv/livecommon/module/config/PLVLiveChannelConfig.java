package com.easefun.polyv.livecommon.module.config;

/**
 * The live account and state of this app: the Polyv user ID, app ID and secret, and whether the
 * channel was streaming when the streamer logged in.
 */
public class PLVLiveChannelConfig {
    private static final PLVLiveChannelConfig INSTANCE = new PLVLiveChannelConfig();

    private String userId;
    private String appId;
    private String appSecret;
    private boolean liveStreamingWhenLogin;

    public static PLVLiveChannelConfig getInstance() {
        return INSTANCE;
    }

    void setupAccount(String userId, String appId, String appSecret) {
        this.userId = userId;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    void setLiveStreamingWhenLogin(boolean liveStreamingWhenLogin) {
        this.liveStreamingWhenLogin = liveStreamingWhenLogin;
    }
}
