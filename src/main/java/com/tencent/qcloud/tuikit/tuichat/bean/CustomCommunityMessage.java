/*
 * Payload for a custom community-post message; CustomCommunityMessageBean builds its preview from
 * title, and string fields start empty so keys missing from the JSON stay empty.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomCommunityMessage implements Serializable {

    public static final int CUSTOM_SYSTEM_COMMUNITY_ACTION_ID = 107;

    public String businessID = "community";

    public String title = "";

    public String content = "";

    /**
     * type starts at 1, not 0, when the JSON leaves it out.
     */
    public int type = 1;
    public String smallUrl = "";
    public String trendsId = "";
    public String shareUrl = "";

    public int version = 0;

}
