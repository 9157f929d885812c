/*
 * Payload for a custom topic message; CustomCommunityTopicBean previews it by topicName, and each
 * string starts empty so keys missing from the JSON stay empty.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomCommunityTopic implements Serializable {

    public static final int CUSTOM_SYSTEM_COMMUNITY_ACTION_ID = 108;

    public String businessID = "topic";

    public String topicName = "";

    public String topicId = "";

    public String content = "";


    public int version = 0;

}
