/*
 * Payload that shares a user's main-page card in a chat message: IM id, nickname, avatar, title,
 * subtitle, share link and user type, each defaulting to an empty string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomMainPageMessage implements Serializable {

    public static final int CUSTOM_SYSTEM_RESUME_ACTION_ID = 109;

    public String businessID = "mainpage";

    public String imID = "";

    public String nickName = "";

    public String avatars = "";

    public String title = "";

    public String subtitle = "";

    public String shareUrl = "";

    public String userType = "";

    public int version = 0;

}
