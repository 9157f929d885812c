package com.easefun.polyv.livecommon.module.config;

/**
 * Fills the live account and state in after a login.
 */
public class PLVLiveChannelConfigFiller {

    public static void setupAccount(String userId, String appId, String appSecret) {
        PLVLiveChannelConfig.getInstance().setupAccount(userId, appId, appSecret);
    }

    public static void setLiveStreamingWhenLogin(boolean liveStreaming) {
        PLVLiveChannelConfig.getInstance().setLiveStreamingWhenLogin(liveStreaming);
    }
}
