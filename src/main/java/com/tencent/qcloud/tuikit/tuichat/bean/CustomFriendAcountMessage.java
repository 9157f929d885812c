/*
 * Payload for a custom friend-account message; CustomFriendAcountMessageBean shows fromTitle when
 * the logged-in user is fromUser and toTitle otherwise.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomFriendAcountMessage implements Serializable {

    public static final int CUSTOM_FRIEND_ACOUNT_ACTION_ID = 113;

    public String businessID = "ffaccount";
    public String inviteId = "";
    public String fromUser = "";
    public String toUser = "";
    public String fromTitle = "";
    public String toTitle = "";
    public int action = 0;


    public int version = 0;

}
