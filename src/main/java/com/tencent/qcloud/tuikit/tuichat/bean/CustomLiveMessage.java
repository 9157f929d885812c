/*
 * Payload for a custom live-session message, carrying a title, share link, text, avatar and
 * session number.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;

import java.io.Serializable;

public class CustomLiveMessage implements Serializable {

    public static final int CUSTOM_SYSTEM_LIVE_PREVIEW_ACTION_ID = 112;

    public String businessID = "live";

    public String title = "";

    public String shareUrl = "";

    public String content = "";

    public String avatar = "";

    public String liveSessionNo = "";

    /**
     * Unlike most payloads here, version defaults to the shared chat constant instead of 0.
     */
    public int version = TUIChatConstants.version;

}
