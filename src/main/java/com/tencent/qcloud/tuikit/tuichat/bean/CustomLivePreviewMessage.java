/*
 * Payload for a live-preview message, field for field the same as CustomLiveMessage but tagged
 * with its own businessID and action ID.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;

import java.io.Serializable;

public class CustomLivePreviewMessage implements Serializable {

    public static final int CUSTOM_SYSTEM_LIVE_PREVIEW_ACTION_ID = 111;

    public String businessID = "live_preview";

    public String title = "";

    public String shareUrl = "";

    public String content = "";

    public String avatar = "";

    public String liveSessionNo = "";

    /**
     * version defaults to the shared chat constant rather than 0.
     */
    public int version = TUIChatConstants.version;

}
