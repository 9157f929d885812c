/*
 * Payload for a system tip about a friend account, naming the invite, both users, a title and the
 * text within it to highlight.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomSystemFriendAccountTipMessage implements Serializable {

    public static final int CUSTOM_SYSTEM_RESUME_ACTION_ID = 114;

    public String businessID = "ffaccount_system";

    public String inviteId = "";
    public String fromUser = "";
    public String toUser = "";
    public String title = "";
    public String highlightText = "";

    public int status = 1;


    public int version = 0;

}
