// Stand-in for the Polyv live SDK (com.plv.*), which no registry serves. There is no live service
// behind it: logins report the service as unavailable, so no stream reaches the app.
package com.plv.livescenes.feature.login.model;

import com.plv.livescenes.config.PLVLiveChannelType;

/** What a streamer login returns about the channel and the account. */
public class PLVLoginVO {
    private boolean liveStatus;
    private PLVLiveChannelType liveChannelTypeNew;
    private String teacherNickname;
    private String useId;
    private String appId;
    private String appSecret;
    private String channelId;
    private String interactUid;
    private String teacherAvatar;
    private String teacherActor;
    private String channelName;
    private String role;
    private String colinMicType;

    public boolean isLiveStatus() {
        return liveStatus;
    }

    public PLVLiveChannelType getLiveChannelTypeNew() {
        return liveChannelTypeNew;
    }

    public String getTeacherNickname() {
        return teacherNickname;
    }

    public String getUseId() {
        return useId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getInteractUid() {
        return interactUid;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherActor() {
        return teacherActor;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getRole() {
        return role;
    }

    public String getColinMicType() {
        return colinMicType;
    }
}
